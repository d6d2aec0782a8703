/*
 * Stand-in for BluetoothService of the receipt-printer package `printer` (no registry serves it),
 * written from the app's calls. It keeps the connection state the app reads (0 none, 1 listening,
 * 2 connecting, 3 connected) and reports to the app's Handler as the app expects (1 state change
 * with the state in arg1, 4 device name under "device_name", 7 unable to connect, 6 connection lost).
 * There is no Bluetooth socket: connecting opens the file "bluetooth_printer.bin" in the app's files
 * dir (Context.getFilesDir()) and every byte the app writes is appended to it, so a printed receipt
 * can be read back from that file.
 */
package printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BluetoothService {
    public static final String OUTPUT_FILE_NAME = "bluetooth_printer.bin";
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int MESSAGE_CONNECTION_LOST = 6;
    private static final int MESSAGE_UNABLE_CONNECT = 7;

    private final Handler mHandler;
    private final File mOutputFile;
    private OutputStream mOutStream;
    private int mState = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        mHandler = handler;
        mOutputFile = new File(context.getFilesDir(), OUTPUT_FILE_NAME);
    }

    public synchronized int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /** Waits for a connection: the state becomes listening. */
    public synchronized void start() {
        closeStream();
        setState(STATE_LISTEN);
    }

    /** Connects to the printer device: opens the output file for appending. */
    public synchronized void connect(BluetoothDevice device) {
        closeStream();
        setState(STATE_CONNECTING);
        try {
            mOutStream = new FileOutputStream(mOutputFile, true);
        } catch (IOException e) {
            mHandler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
            setState(STATE_LISTEN);
            return;
        }
        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    /** Sends bytes to the printer: appends them to the output file while connected. */
    public synchronized void write(byte[] out) {
        if (mState != STATE_CONNECTED) return;
        try {
            mOutStream.write(out);
            mOutStream.flush();
        } catch (IOException e) {
            closeStream();
            mHandler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
            setState(STATE_LISTEN);
        }
    }

    /** Stops the service: closes the output file; the state becomes none. */
    public synchronized void stop() {
        closeStream();
        setState(STATE_NONE);
    }

    private void closeStream() {
        if (mOutStream == null) return;
        try {
            mOutStream.close();
        } catch (IOException ignored) {
        }
        mOutStream = null;
    }
}
