package com.pelmeno.habronretail.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.io.IOException;

/**
 * Reads the customer mobile number from the first NDEF record of a tapped card and opens
 * CustomerKundaliByNfcCardActivity for that number.
 */
public class ReadCustomerNfcCardActivity extends AppCompatActivity {
    public static final String TAG = ReadCustomerNfcCardActivity.class.getSimpleName();
    int ViewTab = 1;
    private TextView mTvMessage;
    private ProgressBar mProgress;
    private NfcAdapter mNfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_customer_nfc_card);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        mTvMessage = findViewById(R.id.tv_message);
        mProgress = findViewById(R.id.progress);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A card that started this screen is read at once.
        readTag(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter[] intentFiltersArray = {new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED), new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)};
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null)
            mNfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readTag(intent);
    }

    private void readTag(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            readFromNFC(Ndef.get(tag));
        }
    }

    private void readFromNFC(Ndef ndef) {
        String message = null;
        if (ndef != null) {
            mProgress.setVisibility(View.VISIBLE);
            try {
                ndef.connect();
                NdefMessage ndefMessage = ndef.getNdefMessage();
                // An empty card carries no NDEF message.
                if (ndefMessage != null) {
                    message = new String(ndefMessage.getRecords()[0].getPayload()).trim();
                }
            } catch (IOException | FormatException e) {
                e.printStackTrace();
            } finally {
                try {
                    ndef.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mProgress.setVisibility(View.GONE);
        }
        Log.d(TAG, "readFromNFC: " + message);
        if (TextUtils.isEmpty(message)) {
            MethodSingleton.getInstance().message(this, "Try Again !");
            return;
        }
        mTvMessage.setText(message);
        Intent intent = new Intent(this, CustomerKundaliByNfcCardActivity.class);
        intent.putExtra("CustomerMobileNo", message);
        startActivity(intent);
        MethodSingleton.getInstance().activityOpenAnimation(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }
}
