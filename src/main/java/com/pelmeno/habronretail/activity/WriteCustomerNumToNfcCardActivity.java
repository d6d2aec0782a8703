package com.pelmeno.habronretail.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Writes the customer mobile number typed on screen to a tapped tag, as one text/plain NDEF record
 * whose payload is the number. The card readers (ExitFromShopCustomerNfcCardActivity,
 * ReadCustomerNfcCardActivity, NFCReadFragment) read that payload back as the number.
 */
public class WriteCustomerNumToNfcCardActivity extends AppCompatActivity {
    public static final String TAG = WriteCustomerNumToNfcCardActivity.class.getSimpleName();
    int ViewTab = 1;
    private EditText editTextCustomerMobileNo;
    private TextView mTvMessage;
    private ProgressBar mProgress;
    private NfcAdapter mNfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_customer_num_to_nfc_card);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        editTextCustomerMobileNo = findViewById(R.id.editTextCustomerMobileNo_Id);
        mTvMessage = findViewById(R.id.tv_message);
        mProgress = findViewById(R.id.progress);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A tag that started this screen is written at once.
        writeTag(getIntent());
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
        writeTag(intent);
    }

    private void writeTag(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            writeToNfc(Ndef.get(tag));
        }
    }

    private void writeToNfc(Ndef ndef) {
        String mobileNo = editTextCustomerMobileNo.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNo)) {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_mobile_no));
            return;
        }
        if (mobileNo.length() != 10) {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_mobile_len));
            return;
        }
        if (ndef == null) {
            MethodSingleton.getInstance().message(this, "Try Again !");
            return;
        }
        mProgress.setVisibility(View.VISIBLE);
        try {
            ndef.connect();
            NdefRecord mimeRecord = NdefRecord.createMime("text/plain", mobileNo.getBytes(Charset.forName("US-ASCII")));
            ndef.writeNdefMessage(new NdefMessage(mimeRecord));
            Log.d(TAG, "writeToNfc: " + mobileNo);
            mTvMessage.setText(mobileNo);
            MethodSingleton.getInstance().playSound(this, ConstantString.ADD_TONE);
        } catch (IOException | FormatException e) {
            e.printStackTrace();
            MethodSingleton.getInstance().message(this, "Try Again !");
        } finally {
            try {
                ndef.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mProgress.setVisibility(View.GONE);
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
