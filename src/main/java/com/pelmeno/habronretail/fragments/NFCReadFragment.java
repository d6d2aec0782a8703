/*
 * Shows, in a dialog, the text held in the first record of an NFC tag. On attach, the host
 * activity is cast to ReadNfcCardDataActivity and used as the Listener, which is told when the
 * dialog is displayed and when it is dismissed. onNfcDetected takes a tag's Ndef handle and shows
 * the progress bar. It connects, reads the NDEF message, decodes the first record into the message
 * view and closes the connection in a finally block.
 */
package com.pelmeno.habronretail.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.ReadNfcCardDataActivity;
import com.pelmeno.habronretail.interfaceclass.Listener;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

public class NFCReadFragment extends DialogFragment {
    public static final String TAG = NFCReadFragment.class.getSimpleName();
    private Listener mListener;
    private ProgressBar mProgress;
    private TextView mTvMessage;

    public static NFCReadFragment newInstance() {
        return new NFCReadFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mProgress = view.findViewById(R.id.progress);
        mTvMessage = view.findViewById(R.id.tv_message);
    }

    /**
     * The cast throws ClassCastException if any other activity hosts this dialog.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (ReadNfcCardDataActivity) context;
        mListener.onDialogDisplayed();
    }

    /**
     * Pairs with onAttach so the listener learns the dialog is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener.onDialogDismissed();
    }

    /**
     * Uses the views set in initViews, so it must only be called while the dialog's view exists.
     */
    public void onNfcDetected(Ndef ndef) {
        mProgress.setVisibility(View.VISIBLE);
        readFromNFC(ndef);
    }

    /**
     * Connecting and reading run on the calling thread; a null handle does nothing, leaving the
     * progress bar visible.
     */
    private void readFromNFC(Ndef ndef) {
        if (ndef != null) {
            try {
                ndef.connect();
                String mimeType = "text/plain";
                byte[] payload = "message".getBytes(Charset.forName("US-ASCII"));
                NdefRecord.createMime(mimeType, payload);

                NdefMessage ndefMessage = ndef.getNdefMessage();
                // An empty tag carries no NDEF message
                if (ndefMessage != null) {
                    // An NdefMessage always holds at least one record. A well-known text record
                    // has its status byte and language code skipped; other payloads are decoded
                    // with the default charset.
                    NdefRecord record = ndefMessage.getRecords()[0];
                    byte[] data = record.getPayload();
                    String message = new String(data);
                    if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN
                            && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)
                            && data.length > 0 && 1 + (data[0] & 0x3F) <= data.length) {
                        // Example: payload 0x02 'e' 'n' 'H' 'i' has bit 7 clear, so it is UTF-8,
                        // with a language length of 2, so the text starts at index 3 with length 5
                        // - 3 = 2, giving "Hi". The check above ensures 1 + 2 <= 5.
                        int langLength = data[0] & 0x3F;
                        Charset cs = Charset.forName((data[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
                        message = new String(data, 1 + langLength, data.length - 1 - langLength, cs);
                    }
                    // Logs the decoded text together with the tag's maximum NDEF size in bytes.
                    Log.d(TAG, "readFromNFC: " + message + "=" + (ndef.getMaxSize()));
                    mTvMessage.setText(message);
                }
                // Also reached for an empty tag, where the message view keeps whatever text it had
                // before.
                mProgress.setVisibility(View.GONE);
            } catch (IOException | FormatException e) {
                e.printStackTrace();
                mProgress.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(getActivity(), "Try Again !");
            } finally {
                // Closing in finally releases the tag connection whether or not the read
                // succeeded; a failure to close is only logged.
                try {
                    ndef.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
