package com.pelmeno.habronretail.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import printer.BluetoothService;
import printer.Command;
import printer.DeviceListActivity;

import static com.pelmeno.habronretail.utils.DbUtils.closeConnection;
import static com.pelmeno.habronretail.utils.DbUtils.closePreparedStatement;
import static com.pelmeno.habronretail.utils.DbUtils.closeResultSet;

/**
 * Prints a token of today by its number: the token's lines are read from the server
 * (getRePrintToken) and sent to the Bluetooth receipt printer, after a printer is chosen when none
 * is connected yet.
 */
public class PrintTokenActivity extends AppCompatActivity {

    private static final int REQUEST_CONNECT_DEVICE = 1;

    Toolbar toolbar;
    EditText editTextTokenNumber, editTextMobileNumber;
    Button buttonPrint;
    UserInfo userInfo;
    BluetoothService mService;
    /**
     * The text of the last token read, kept until a printer is connected.
     */
    String tokenText;
    int ViewTab = 2;

    /**
     * Set while a printer is being connected to for the last token read.
     */
    boolean printPending;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (printPending && mService != null && mService.getState() == 3) {
                printPending = false;
                printToken();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_token);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(PrintTokenActivity.this));
        inIt();
    }

    private void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        mService = new BluetoothService(this, mHandler);

        toolbar = findViewById(R.id.toolbar);
        editTextTokenNumber = findViewById(R.id.editTextTokenNumber_Id);
        editTextMobileNumber = findViewById(R.id.editTextMobileNumber_Id);
        buttonPrint = findViewById(R.id.buttonPrint_Id);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }

        buttonPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationPrintToken(PrintTokenActivity.this, editTextTokenNumber, editTextMobileNumber)) {
                    if (editTextTokenNumber.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(PrintTokenActivity.this, getResources().getString(R.string.error_enter_token));
                    } else {
                        new GetTokenAsync(editTextTokenNumber.getText().toString().trim()).execute();
                    }
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class GetTokenAsync extends AsyncTask<Void, Void, String> {
        String tokenNumber;

        GetTokenAsync(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    return null;
                }
                String tokenDate = MethodSingleton.getInstance().dateTimeSqlFormat(new Date());
                preparedStatement = connection.prepareStatement(SqlServerQuery.getRePrintToken(tokenDate, tokenNumber));
                resultSet = preparedStatement.executeQuery();
                StringBuilder builder = new StringBuilder();
                double total = 0;
                while (resultSet.next()) {
                    if (builder.length() == 0) {
                        builder.append(nullToEmpty(userInfo.selectOneField(UserInfo.CLA1))).append("\n");
                        builder.append("Token No: ").append(resultSet.getString("TokenNo")).append("\n");
                        builder.append("Date: ").append(resultSet.getString("SalesBillDate")).append("\n");
                        builder.append("Mobile: ").append(nullToEmpty(resultSet.getString("MobileNo"))).append("\n");
                    }
                    double qty = resultSet.getDouble("SQty");
                    double rate = resultSet.getDouble("Rate");
                    total += qty * rate;
                    builder.append(nullToEmpty(resultSet.getString("ItemName"))).append(" ").append(resultSet.getString("Barcode"))
                            .append("\n").append(MethodSingleton.getInstance().convertIntoStringFormat(qty)).append(" x ")
                            .append(MethodSingleton.getInstance().convertIntoStringFormat(rate)).append("\n");
                }
                if (builder.length() == 0) {
                    return "";
                }
                builder.append("Total: ").append(MethodSingleton.getInstance().convertIntoStringFormat(total)).append("\n");
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    closeResultSet(resultSet);
                    closePreparedStatement(preparedStatement);
                    closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                MethodSingleton.getInstance().message(PrintTokenActivity.this, getResources().getString(R.string.error_in_sql_server));
            } else if (result.isEmpty()) {
                MethodSingleton.getInstance().message(PrintTokenActivity.this, getResources().getString(R.string.error_enter_token));
            } else {
                tokenText = result;
                printToken();
            }
        }
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * 3 is the connected state; until then the printer is chosen first and the token printed on
     * its return.
     */
    private void printToken() {
        if (mService.getState() != 3) {
            Intent serverIntent = new Intent(this, DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
        } else {
            Command.ESC_ALIGN_LEFT[2] = 0x00;
            SendDataByte(Command.ESC_ALIGN_LEFT);
            SendDataString(tokenText + "\n\n");
        }
    }

    private void SendDataByte(byte[] data) {
        if (mService.getState() != 3) {
            return;
        }
        mService.write(data);
    }

    private void SendDataString(String data) {
        if (mService.getState() != 3) {
            return;
        }
        try {
            mService.write(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONNECT_DEVICE && resultCode == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
                printPending = tokenText != null;
                mService.connect(bluetoothAdapter.getRemoteDevice(address));
            }
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    @Override
    protected void onDestroy() {
        if (mService != null) {
            mService.stop();
        }
        super.onDestroy();
    }

    public void callBack() {
        Intent intent = new Intent(PrintTokenActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PrintTokenActivity.this);
    }
}
