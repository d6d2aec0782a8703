/*
 * Collects the app's shared helpers behind one lazily created instance. It covers toasts and field
 * validators for the entry screens, and conversions between dd-MM-yyyy, yyyy-MM-dd and yyyy-MM-dd
 * HH:mm:ss text. It also builds file paths for photos, reports and recordings, starts camera and
 * share intents, and handles keyboard, animation, network, document-series, backup-zip and PDF
 * tasks. The validators stop at the first failing check, report it as a short centred toast
 * through message and return false. Most path builders follow one pattern: they pick the
 * app-specific pictures folder on Android Q and later, or the external storage root before that,
 * then create the folder, drop a .nomedia marker and return a File that nothing has written yet.
 * The instance also holds the date-picker state and a UserInfo accessor, whose stored device value
 * goes into photo names, recording names and getUuid.
 */
package com.pelmeno.habronretail.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.GetBackupDir;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Reached only through getInstance, because the constructor is private, so every screen that calls
 * it shares the date-picker fields and the UserInfo accessor below rather than getting its own
 * copy.
 */
public class MethodSingleton {

    //Single ton class
    private static MethodSingleton instance;
    /**
     * Two-digit month text built by the date pickers' switch, because DatePicker reports months as
     * 0 to 11; it is written in onDateSet and read straight away when the field text is assembled.
     */
    private String months;
    /**
     * Day, 0-based month and year passed to the next DatePickerDialog as its first selection, then
     * overwritten with the user's pick; both datePicker overloads write these same three fields.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Target fields for the two datePicker overloads. The listener reads these fields when a date
     * is set, not the argument at open time, so the most recent call of an overload decides which
     * EditText receives the text.
     */
    private EditText editTextDate, editTextDateToDate;
    String IMEINumber="";
    /**
     * Built once, together with the instance, from the application context and the UserInfo
     * database helper; selectOneField(UserInfo.IMEI) on it supplies the stored device value used
     * in photo names, recording names and getUuid.
     */
    UserInfo userInfo = new UserInfo(RetailAppApplication.getInstance().getApplicationContext(), UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());

    //Single ton method
    private MethodSingleton() {

    }//constructor

    /**
     * Creates the instance on the first call, which also builds the UserInfo accessor above, and
     * returns that same object on every later call.
     */
    public static MethodSingleton getInstance() {
        if (instance == null) {
            instance = new MethodSingleton();

        }
        return instance;
    }//getInstance

    /**
     * Short toast centred on screen; every validator in this class reports its first failing check
     * through this method, so each failure shows exactly one toast.
     */
    public void message(Context context, String str_msg) {
        Toast toast = Toast.makeText(context, str_msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * True only for a string of ASCII digits at least three characters long: "123" passes, "12"
     * fails on length and "12a" fails the pattern. A null argument throws NullPointerException
     * from matches.
     */
    public boolean isDigitOnly(String data) {
        return data.matches("[0-9]+") && data.length() > 2;

    }

    /**
     * Local time as eight date digits, an underscore and six 24-hour time digits; Locale.US keeps
     * the digits ASCII so the text is safe to use inside file names on any device language.
     */
    public String timeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        return sdf.format(new Date());
    }

    /**
     * Copies java.io.InputStream to java.io.OutputStream.
     *
     * @param input  InputStream to read from.
     * @param output OutputStream to write to.
     * @throws IOException In case of an I/O problem.
     */
    public void copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Reads up to 1024 bytes at a time and writes exactly the count read until read returns
        // -1; neither stream is flushed or closed here, so the caller owns both and must close
        // them.
        final byte[] buffer = new byte[1024];
        int octetsLus;
        while ((octetsLus = input.read(buffer)) != -1) {
            output.write(buffer, 0, octetsLus);
        }
    }

    /**
     * Looks up the installed package by its own name; if the lookup fails the exception is logged
     * and null is returned, so callers must handle a null version.
     */
    public String versionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Enter transition for a newly started activity; it takes effect only when called right after
     * startActivity or finish, replacing the default animation.
     */
    public void activityOpenAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.trans_right_in,
                R.anim.trans_right_out);
    }

    /**
     * Same two animation resources as activityOpenAnimation with their roles swapped, used when
     * leaving a screen.
     */
    public void activityBackAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.trans_right_out,
                R.anim.trans_right_in);
    }

    /**
     * Sets a ListView's height to fit every row, so it can sit inside another scrolling container
     * without its own scrolling, by measuring each row with no size limit and summing the results.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the current height stays unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A fresh row view is inflated for each position with no view recycling, so the cost
            // of this method grows with the item count.
            View view = listAdapter.getView(i, null, listView);
            // ViewGroup rows are given wrap_content params before measuring, so their own content
            // decides the measured size instead of any missing or inherited params.
            if (view instanceof ViewGroup) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider per gap between rows: 4 rows of 50px with 2px dividers and no padding
        // give 200 + 2*3 = 206. With zero rows, count - 1 is -1 and one divider height is
        // subtracted from the padding.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Used to get image from camera to application folder store in camera location
     *
     * @param context      application context
     * @param imageFolder image folder path
     */
    public File createImagePath(Context context, String imageFolder) {
        // Only computes the File a camera photo should be written to; the image file itself is
        // created by the camera app that writes to it.
        File mFileTemp = null;
        try {
            // Sets the shared static ConstantString.TEMP_PHOTO_FILE_NAME to timestamp_<stored
            // device value>.jpeg, so other code reading it sees the latest call's name. If the
            // database lookup throws, the assignment is skipped and the previous name stays.
            ConstantString.TEMP_PHOTO_FILE_NAME = MethodSingleton.getInstance().timeStamp() + "_" + userInfo.selectOneField(UserInfo.IMEI) + ".jpeg";
        } catch (DAOException e) {
            e.printStackTrace();
        }
        File mFolderPath;
        // From Android Q the folder sits inside the app-specific pictures directory; before Q it
        // is placed under the external storage root, and imageFolder may be a single name or a
        // relative path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFolder);
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), imageFolder);
        }
        // mkdirs creates every missing folder along the path on first use and does nothing once it
        // exists.
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        // The empty .nomedia marker makes media scanners skip this folder; it is created once, and
        // an IOException is only logged, so the path is still returned.
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.TEMP_PHOTO_FILE_NAME);
        Log.e("createImagePath: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    /**
     * Same folder and .nomedia steps as createImagePath, but under the app cache directory and
     * with the caller's file name, so no name is generated and the API level plays no part.
     */
    public File findImagesPath(Context context, String fileImageTemp, String imageFolder) {
        File mFileTemp = null;
        File mFolderPath = null;
        mFolderPath = new File(context.getCacheDir(), imageFolder);
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, fileImageTemp);
        Log.e("createImagePath: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    /**
     * This is used to capture pic by camera on action performed by user
     *
     * @param context activity context which camera open
     * @param cameraIntent  camera intent
     * @param imageCaptureUri file of temp image create in application cache location
     * @param imageFolder    image folder for temp image
     */

    public Uri takePicture(Context context, Intent cameraIntent, Uri imageCaptureUri, String imageFolder) {
        // Each call builds a new photo path and, through createImagePath, updates
        // TEMP_PHOTO_FILE_NAME.
        File file = MethodSingleton.getInstance().createImagePath(context, imageFolder);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mImageUri = Uri.fromFile(file);
            } else {
                mImageUri = FileProvider.getUriForFile(context, ConstantString.IMAGE_FILE_AUTHORITIES, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // EXTRA_OUTPUT tells the camera app to save the full-size photo to this Uri rather
            // than return only a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            intent.putExtra("return-data", true);

            ((Activity) context).
                    startActivityForResult(intent, ConstantString.REQUEST_CODE_TAKE_PICTURE);

            // The Uri is returned so the caller can keep it until onActivityResult arrives with
            // REQUEST_CODE_TAKE_PICTURE. The context must be an Activity, or the cast above throws
            // ClassCastException, which is not caught here.
            return mImageUri;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when no installed activity handles ACTION_IMAGE_CAPTURE; the caller then
        // gets null.
        return null;
    }

    /**
     * Same steps as takePicture, but the result arrives with
     * REQUEST_CODE_TAKE_PICTURE_MY_PRODUCT_ENTRY, so one onActivityResult can tell the
     * product-entry capture from the general one.
     */
    public Uri takePictureMyProduct(Context context, Intent cameraIntent, Uri imageCaptureUri, String imageFolder) {
        File file = MethodSingleton.getInstance().createImagePath(context, imageFolder);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mImageUri = Uri.fromFile(file);
            } else {
                mImageUri = FileProvider.getUriForFile(context, ConstantString.IMAGE_FILE_AUTHORITIES, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            intent.putExtra("return-data", true);

            ((Activity) context).
                    startActivityForResult(intent, ConstantString.REQUEST_CODE_TAKE_PICTURE_MY_PRODUCT_ENTRY);

            return mImageUri;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This is used to show the drop down when the text is cleared
     *
     * @param textView auto complete text view to show drop dawn
     */

    public void dropDown(AutoCompleteTextView textView) {
        // Adds a watcher instead of replacing one, so each call stacks another listener on the
        // same view.
        final AutoCompleteTextView autoCompleteTextView = textView;
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // When the text becomes empty, showDropDown is posted 100 ms later on the current
                // thread's looper, so it runs after this text-change callback has returned rather
                // than inside it.
                if (autoCompleteTextView.getText().toString().isEmpty()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoCompleteTextView.showDropDown();
                        }
                    }, 100);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * This is used to dismiss the drop down when the text is cleared
     *
     * @param textView auto complete text view to dismiss drop dawn
     */
    public void dropDownDismiss(AutoCompleteTextView textView) {
        // Mirror of dropDown: when the text is emptied, the suggestion list is dismissed 100 ms
        // later through the same kind of posted Runnable, and each call adds another watcher.
        final AutoCompleteTextView autoCompleteTextView = textView;
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (autoCompleteTextView.getText().toString().isEmpty()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoCompleteTextView.dismissDropDown();
                        }
                    }, 100);
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * This is used to conversion of date time in dd-mm-yyyy format
     *
     * @param date input date format in String format
     */
    public String dateTimeFormatExpiry(String date) throws ParseException {
        // Keeps only the date part, as dd-MM-yyyy, of yyyy-MM-dd HH:mm:ss text. It throws
        // ParseException when the start does not match, and any text after the seconds is ignored
        // by parse.
        Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
        String str = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date1);
        return str;
    }

    /**
     * This is used to get current date time
     */
    public String dateTime() {
        // Current local time in the yyyy-MM-dd HH:mm:ss form that date, time and
        // changeCurrentDateInToDateFormat parse back.
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /**
     * This is used to format a date as dd-MM-yyyy
     *
     * @param date input date format in Date format
     */
    public String dateTime(Date date) {
        // Gives the same output as dateOnly; getDocSr uses this overload to get dd-MM-yyyy text
        // that trimDate then splits on '-'.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * This is used to format a date as dd-MM-yyyy
     *
     * @param date input date format
     */
    public String dateOnly(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * Formats hours and minutes in a fixed GMT+5:30 offset whatever the device time zone is,
     * unlike the other formatters here, which use the default zone.
     */
    public String CurrentTime(Date date) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm",Locale.US);
        TimeZone timezone = TimeZone.getTimeZone("GMT+5:30");
        outputFormat.setTimeZone(timezone);
        return outputFormat.format(date);
    }

    /**
     * This is used to format a date for SQL use
     *
     * @param date input date format
     */
    public String dateTimeSqlFormat(Date date) {
        // yyyy-MM-dd text sorts in date order when compared as plain strings, which is what makes
        // it suitable for SQL comparisons and ORDER BY.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /**
     * This is used to get current date time format a
     */

    public String currentTimeA() {

        Date date = new Date();
        String strDateFormat = "hh:mm:ss a";
        // No locale is given, so the AM/PM marker and digits follow the device language, unlike
        // the Locale.ENGLISH formatters around it; hh is 12-hour with a leading zero.
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
        return dateFormat.format(date);
    }

    /**
     * This is used to convert yyyy-MM-dd HH:mm:ss to dd-MM-yyyy
     *
     * @param date input date format
     */
    public String date(String date) {
        // If parsing fails, the exception is logged and null is passed to format, which then
        // throws instead of returning text.
        Date date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to get current time
     */
    public String currentTime() {
        Date date = new Date();
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /**
     * This is used to convert dd-MM-yyyy to yyyy-MM-dd
     *
     * @param date input date format
     */
    public String formatDate(String date)
            throws ParseException {
        // Reverse of convertDateDmy; input that does not start in dd-MM-yyyy form throws
        // ParseException to the caller.
        Date date1 = null;
        date1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to convert yyyy-MM-dd to dd-MM-yyyy
     *
     * @param date input date format
     */

    public String convertDateDmy(String date)
            throws ParseException {
        // Reverse of formatDate: yyyy-MM-dd text in, dd-MM-yyyy text out, with ParseException
        // passed to the caller.
        Date date1 = null;
        date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to convert date time in format dd-MM-yyyy HH:mm:ss to format yyyy-MM-dd HH:mm:ss
     *
     * @param date input date format
     */
    public String expensesDateTime(String date)
            throws ParseException {
        // Only the field order changes between input and output; seconds are required in the input
        // or parse throws.
        Date date1 = null;
        date1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to convert date in format dd-MM-yyyy to format yyyy-MM-dd
     *
     * @param date input date format
     */
    public String expensesDateTimeToYYMMDD(String date)
            throws ParseException {
        // Produces the same result as formatDate for the same input, under a separate name.
        Date date1 = null;
        date1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to convert date time in format yyyy-MM-dd HH:mm:ss to dd-MM-yyyy h:mm a
     *
     * @param date input date format
     */
    public String dateTimeFormat(String date)
            throws ParseException {
        // h:mm a gives 12-hour time with no leading zero and an English AM/PM marker, so 14:05:00
        // becomes 2:05 PM after the date part.
        Date date1 = null;
        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("dd-MM-yyyy h:mm a", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to get time format from date time
     *
     * @param date input date format
     */
    public String time(String date) {
        // If parsing fails, the exception is logged and format receives null and throws; on
        // success 09:30:00 gives 9:30 AM.
        Date date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date1);
    }

    /**
     * This is used to get date format from date time
     *
     * @param date input date format
     */
    public Date dateFormat(String date) {
        // Returns null when the text is not dd-MM-yyyy; datePicker passes the result straight to
        // Calendar.setTime, which throws on null.
        Date date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }
    /**
     * Same as dateFormat but for slash-separated dd/MM/yyyy text; the result is null when parsing
     * fails.
     */
    public Date dateFormatExpiry(String date) {
        Date date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * This is used to subtract 1 year from date
     *
     * @param date input date to subtract year
     */
    public String getSubStractYear(String date) {

        try {
            // Only a bare year is expected: year N is parsed as the first of January of N and
            // formatted back as N-1. Any failure, including a null argument, returns an empty
            // string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.ENGLISH); // Set format
            Date date1 = format.parse(date); // Parse String to Date

            Calendar c1 = Calendar.getInstance(); // Create calendar
            c1.setTime(date1);

            c1.add(Calendar.YEAR, -1); // Subtract 1 years

            return format.format(c1.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * This is used to get current year for  date
     */

    public String currentYear() {

        // Four-digit current year in the default time zone.
        Date date = new Date();
        return new SimpleDateFormat("yyyy", Locale.ENGLISH).format(date);
    }


    /**
     * This is used to get the date 15 days after the given date
     *
     * @param date input date in dd/MM/yyyy format
     */
    public String CheckExpiryBy15(String date) {
        // Adds 15 calendar days with month and year roll-over, so day 20 of a 30-day month becomes
        // day 5 of the next. If parsing fails, the exception is logged and the count starts from
        // today, because the Calendar still holds now.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 15);
        String resultdate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(c.getTimeInMillis()));
        System.out.println("String date:" + resultdate);
        return resultdate;
    }

    /**
     * This is used to get date from date string format
     *
     * @param date input date to convert from string to date object
     */
    public Date changeCurrentDateInToDateFormat(String date) {
        // Returns null when the text is not yyyy-MM-dd HH:mm:ss; getDocSr passes the result
        // directly to dateTime.
        Date date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date1;
    }

    /**
     * This is used to get yesterday date
     */
    public String getYesterdayDate() {
        // Calendar.add rolls back across month and year, so the first day of a month gives the
        // last day of the previous one.
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());

    }

    public String getTomorrowDate(String dateForAdd) {
        //tomorrow date for offline report
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);

        // If dateForAdd is not dd-MM-yyyy, date stays null and Calendar.setTime then throws
        // NullPointerException.
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        try {
            date = sdf.parse(dateForAdd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(date);
        // Adding one day rolls month and year as needed, so the last day of a month gives the
        // first of the next.
        cal.add(java.util.Calendar.DATE, +1);
        return dateFormat.format(cal.getTime());
    }

    /**
     * This is used to check whether the selected date lies outside from date and to date
     *
     * @param curDate is current date
     */
    public boolean isWithinRange(Date curDate, Date c1, Date c2) {
        // Returns true when curDate lies outside the closed range from c1 to c2, that is, before
        // c1 or after c2; a date equal to either bound counts as inside and returns false.
        if (c1.getTime() > curDate.getTime()) {
            return true;
        } else if (curDate.getTime() > c2.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is used for connected with network (mobile or WIFI)
     *
     * @param context application context
     */
    public boolean getConnectivityStatus(Context context) {
        // True only when the active network is mobile or Wi-Fi; a device on some other transport
        // alone, such as Ethernet, gives false.
        boolean result = false;
        ConnectivityManager connectivityMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr != null) {
            // Below Android M the NetworkInfo type and isConnected are checked; from M on, the
            // active Network's transport capabilities are checked instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                NetworkInfo activeNetwork = connectivityMgr
                        .getActiveNetworkInfo();
                if (activeNetwork != null) {
                    result = activeNetwork.isConnected()
                            && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                            || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);

                }
            } else {
                Network network = connectivityMgr.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityMgr.getNetworkCapabilities(network);
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * This is used to get last digit from long number
     *
     * @param number  input long number
     */

    public long lastDigit(long number) {
        // Java's % keeps the sign of the dividend, so 123 gives 3 and -123 gives -3.
        return number % 10;
    }

    /**
     * This is used to vaildate  add products fields like item name,hsn code,article,mrp,size group.
     *
     * @param mContext  application context
     * @param objNameTextView autocomplete text view for product name
     * @param objCodeTextView autocomplete text view for hsn code
     * @param objCommonEdit edit text view for article name
     * @param objMrpTextView autocomplete text view for mrp
     * @param objSizeTextView autocomplete text view for size group
     * @param objAddProductQty  quantity text view required
     */
    public boolean validationAddProductsFields(Context mContext, AutoCompleteTextView objNameTextView, AutoCompleteTextView objCodeTextView, EditText objCommonEdit, AutoCompleteTextView objMrpTextView, AutoCompleteTextView objSizeTextView, TextView objAddProductQty) {
        // The checks run in a fixed order and stop at the first failure: all empty, name, code,
        // visible article field, MRP, quantity, then size group. The all-empty test also reads
        // objCommonEdit when it is hidden.
        if (objNameTextView.getText().toString().isEmpty() && objCodeTextView.getText().toString().isEmpty() && objCommonEdit.getText().toString().isEmpty() && objMrpTextView.getText().toString().isEmpty() && objSizeTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_fields));
            return false;
        } else if (objNameTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_item_name));
            return false;
        } else if (objCodeTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_item_hsn_code));
            return false;
        } else if (objCommonEdit.getVisibility() == View.VISIBLE && objCommonEdit.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_article));
            return false;
        } else if (objMrpTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_mrp));
            return false;
        } else if (objAddProductQty.getText().toString().equals("0") || objAddProductQty.getText().toString().equals("0.0")) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_qty));
            return false;
        } else if (objSizeTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_size_group));
            return false;
        } else
            return true;
    }

    /**
     * This is used to vaildate  purchase order products fields like item name,hsn code,article,mrp,size group.
     *
     * @param mContext  application context
     * @param objNameTextView auto complete text view for product name
     * @param objCodeTextView auto complete text view for hsn code
     * @param objCommonEdit edit text view for article name
     * @param objMrpTextView auto complete text view for mrp
     * @param objSizeTextView auto complete text view for size group
     * @param objAddProductQty  text view for quantity required
     */
    public boolean validationAddProductsFieldsInPurchaseOrderForm(Context mContext, AutoCompleteTextView objNameTextView, AutoCompleteTextView objCodeTextView, EditText objCommonEdit, AutoCompleteTextView objMrpTextView, AutoCompleteTextView objSizeTextView, TextView objAddProductQty) {
        // Same checks in the same order as validationAddProductsFields, including the visibility
        // rule for the article field and the literal "0"/"0.0" quantity test.
        if (objNameTextView.getText().toString().isEmpty() && objCodeTextView.getText().toString().isEmpty() && objCommonEdit.getText().toString().isEmpty() && objMrpTextView.getText().toString().isEmpty() && objSizeTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_fields));
            return false;
        } else if (objNameTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_item_name));
            return false;
        } else if (objCodeTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_item_hsn_code));
            return false;
        } else if (objCommonEdit.getVisibility() == View.VISIBLE && objCommonEdit.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_article));
            return false;
        } else if (objMrpTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_mrp));
            return false;
        } else if (objAddProductQty.getText().toString().equals("0") || objAddProductQty.getText().toString().equals("0.0")) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_qty));
            return false;
        } else if (objSizeTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_size_group));
            return false;
        } else
            return true;
    }

    /**
     * This is used to validate expenses details fields like paid by,paid to,amount, sub account
     *
     * @param mContext  application context
     * @param objPaidByTextView autocomplete text view for paid by
     * @param objPaidToTextView autocomplete text view for paid to
     * @param objSubAccountTextView auto complete text view for subAccount code
     * @param objAmountEditText  edit text view for amount
     */
    public boolean validationExpensesFields(Context mContext, AutoCompleteTextView objPaidByTextView, AutoCompleteTextView objPaidToTextView, AutoCompleteTextView objSubAccountTextView, EditText objAmountEditText) {
        // All four empty gives one combined message; after that, paid-by, paid-to, the sub account
        // (only while its view is visible) and then the amount are checked for emptiness only, not
        // for valid values.
        if (objPaidByTextView.getText().toString().isEmpty() && objPaidToTextView.getText().toString().isEmpty() && objSubAccountTextView.getText().toString().isEmpty() && objAmountEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_expensesfields));
            return false;
        } else if (objPaidByTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_paid_by));
            return false;
        } else if (objPaidToTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_paid_to));
            return false;
        } else if (objSubAccountTextView.getVisibility()==View.VISIBLE && objSubAccountTextView.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_sub_account));
            return false;
        } else if (objAmountEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_amount));
            return false;
        } else
            return true;
    }

    /**
     * This is used to validate tour details fields like tour name,from date,to date.
     *
     * @param mContext  application context
     * @param objTourNameEditText    edit text view for to store tour name
     * @param objFromDateEditText  edit text view for to store from date
     * @param objToDateEditText     edit text view for to store to date.
     */
    public boolean validationTourFields(Context mContext, EditText objTourNameEditText, EditText objFromDateEditText, EditText objToDateEditText) {
        // Only emptiness is checked; the from and to dates are not compared with each other here.
        if (objTourNameEditText.getText().toString().isEmpty() && objFromDateEditText.getText().toString().isEmpty() && objToDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_tourfields));
            return false;
        } else if (objTourNameEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_tourname));
            return false;
        } else if (objFromDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_fromdate));
            return false;
        } else if (objToDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_todate));
            return false;
        } else
            return true;
    }

    /**
     * This is used to validate sales report details fields like  from date,to date.
     *
     * @param mContext  application context
     * @param objFromDateEditText    edit text view for to store from date
     * @param objToDateEditText     edit text view for to store to date.
     */
    public boolean validationSaleReport(Context mContext, EditText objFromDateEditText, EditText objToDateEditText) {
        // Both dates empty gives a combined message; otherwise the first empty field is reported.
        // Their order is not checked.
        if (objFromDateEditText.getText().toString().isEmpty() && objToDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_sale_report_date));
            return false;
        } else if (objFromDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_fromdate));
            return false;
        } else if (objToDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_todate));
            return false;
        } else
            return true;
    }

    /**
     * This is used to vaildate vendor details fields like vendor name,vendor city.
     *
     * @param mContext  application context
     * @param vendorNameText    edit text view for to store vendor name
     * @param vendorCityText   edit text view for to store vendor city
     */
    public boolean validationVendorFields(Context mContext, EditText vendorNameText, EditText vendorCityText) {
        // Only emptiness is checked, with name before city.
        if (vendorNameText.getText().toString().isEmpty() && vendorCityText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_vendor_field_empty));
            return false;
        } else if (vendorNameText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_vendor_name));
            return false;
        } else if (vendorCityText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_vendor_city));
            return false;
        } else
            return true;
    }

    /**
     * This is used to vaildate sale bill fields like token number,mobile number,sales man name
     *
     * @param mContext  application context
     * @param tokenNumberText    edit text view for to store token number
     * @param mobileNumberText   edit text view for to store mobile number
     * @param salesManText       edit text view for to store sales
     */
    public boolean validationSaleBill(Context mContext, EditText tokenNumberText, EditText mobileNumberText, EditText salesManText) {
        // The checks run as all empty, token, salesman, mobile length and then token length. The
        // mobile number is optional, but when given it must be exactly 10 characters, digits or
        // not. The token must be at least 3 characters.
        if (tokenNumberText.getText().toString().isEmpty() && mobileNumberText.getText().toString().isEmpty() && salesManText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_salsbill_fields));
            return false;
        } else if (tokenNumberText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_token));
            return false;
        } else if (salesManText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_SalesManName));
            return false;
        } else if (! mobileNumberText.getText().toString().isEmpty() && mobileNumberText.getText().toString().length() != 10) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_mobile_len));
            return false;
        } else if (tokenNumberText.getText().toString().length() < 3) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_token_range));
            return false;
        } else
            return true;
    }

    /**
     * This is used to validate print token fields like token number,mobile number
     *
     * @param mContext  application context
     * @param tokenNumberText    edit text view for to store token number
     * @param mobileNumberText   edit text view for to store mobile number
     */
    public boolean validationPrintToken(Context mContext, EditText tokenNumberText, EditText mobileNumberText) {
        // Mobile length is checked before token emptiness, so a 9-character mobile with no token
        // reports the mobile message first.
        if (tokenNumberText.getText().toString().isEmpty() && mobileNumberText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_printToken_fields));
            return false;
        } else if (! mobileNumberText.getText().toString().isEmpty() && mobileNumberText.getText().toString().length() != 10) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_mobile_len));
            return false;
        } else if (tokenNumberText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_token));
            return false;
        } else if (tokenNumberText.getText().toString().length() < 3) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_token_range));
            return false;
        } else
            return true;
    }

    /**
     * This is used to validate sale bill fields like mobile number
     *
     * @param mContext  application context
     * @param mobileNumberText   edit text view for to store mobile number
     */
    public boolean validationSaleBillMobileNum(Context mContext, EditText mobileNumberText) {
        // The number is required here, unlike in validationSaleBill; only length 10 is checked,
        // not that the characters are digits.
        if (mobileNumberText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_mobile_num));
            return false;
        } else if (mobileNumberText.getText().toString().length() != 10) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_mobile_len));
            return false;
        } else
            return true;
    }

    /**
     * This is used to validate  enter supplier code
     *
     * @param mContext  application context
     * @param supplierCodeEdittext   edit text view for to supplier code
     */
    public boolean validationSupplierVerification(Context mContext, EditText supplierCodeEdittext) {
        // trim makes a code of only spaces count as empty.
        if (supplierCodeEdittext.getText().toString().trim().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_supplier_code ));
            return false;
        } else
            return true;
    }

    /**
     * This is used to vaildate bill details fields like bill number,bill date, vendor name.
     *
     * @param mContext  application context
     * @param objBillNumberEditText    edit text view for to store bill number
     * @param objBillDateEditText   edit text view for to store bill date
     * @param objAddBillVendorName    auto complete text view for to store vendor name
     */
    public boolean validationAddBill(Context mContext, EditText objBillNumberEditText, EditText objBillDateEditText, AutoCompleteTextView objAddBillVendorName) {
        // Each failure also hides the keyboard, which casts mContext to Activity; the vendor is
        // checked before the bill number and date, not in parameter order.
        if (objBillNumberEditText.getText().toString().isEmpty() && objBillDateEditText.getText().toString().isEmpty() && objAddBillVendorName.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_add_bill_field_empty));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objAddBillVendorName.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_vendor_name));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objBillNumberEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_bill_number));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objBillDateEditText.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_bill_date));
            getInstance().hideKeyboard((Activity) mContext);
            return false;

        } else
            return true;
    }

    /**
     * This is used to validate bilty details fields like bilty number,bilty date,transport name, party name, address, mobile,no of parcel, freight, product description.
     *
     * @param mContext  application context
     * @param objBiltyNumber   edit text view for to store bilty number
     * @param objBiltyDate   edit text view for to store bilty date
     * @param objBiltyTransportName    auto complete text view for to store transport name
     * @param objBiltyPartyName         auto complete text view for to store party name
     * @param edBiltyAddress          edit text view for to store bilty address
     * @param edBiltyNoOfParcel     edit text view for to store no of parcel
     * @param edBiltyFreight            edit text view for to store freight
     * @param edBiltyProductDescription  edit text view for to store product description
     */
    public boolean validationAddBilty(Context mContext, EditText objBiltyNumber, EditText objBiltyDate, AutoCompleteTextView objBiltyTransportName, AutoCompleteTextView objBiltyPartyName, EditText edBiltyAddress, EditText edBiltyNoOfParcel, EditText edBiltyFreight, EditText edBiltyProductDescription) {
        // Transport and party names are checked before the bilty number and date, then the
        // remaining fields in parameter order; each failure also hides the keyboard through the
        // Activity cast.
        if (objBiltyNumber.getText().toString().isEmpty() && objBiltyDate.getText().toString().isEmpty() && objBiltyTransportName.getText().toString().isEmpty() && objBiltyPartyName.getText().toString().isEmpty() && edBiltyAddress.getText().toString().isEmpty() && edBiltyNoOfParcel.getText().toString().isEmpty() && edBiltyFreight.getText().toString().isEmpty() && edBiltyProductDescription.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_add_bilty_field_empty));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objBiltyTransportName.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_transport_name));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objBiltyPartyName.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_party_name));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objBiltyNumber.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_bilty_number));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (objBiltyDate.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_bilty_date));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (edBiltyAddress.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_biltyAddress));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (edBiltyNoOfParcel.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_no_of_parcel));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (edBiltyFreight.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_freight));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else if (edBiltyProductDescription.getText().toString().isEmpty()) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_product_description));
            getInstance().hideKeyboard((Activity) mContext);
            return false;
        } else

            return true;
    }

    /**
     * This is used to validate expensses fields like paid by,paid to,sub account.
     *
     * @param mContext  application context
     * @param objPaidByTextView   autocompletex text view contain paid by name and amount for display
     * @param objPaidToTextView   autocomplete text view contain paid to account and amount for display
     * @param objSubAccountTextView    autocomplete text view contain paid to sub accounts and amount for display
     * @param accountTextCode   selected account code
     */
    public boolean isCheckExpensesField(Context mContext, AutoCompleteTextView objPaidByTextView, AutoCompleteTextView objPaidToTextView, AutoCompleteTextView objSubAccountTextView, String accountTextCode) throws DAOException {
        // Unlike the emptiness validators, this checks typed names against the account master
        // tables. Paid-by and paid-to must match a MstAcc name, and a visible sub account must
        // match a MstSubAcc name under accountTextCode. Lookup errors propagate as DAOException.
        MstAcc mstAcc = new MstAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        MstSubAcc mstSubAcc = new MstSubAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());

        // Text is compared untrimmed here, so a trailing space is part of the looked-up name.
        if (!mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, objPaidByTextView.getText().toString())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_paid_by));
            return false;
        } else if (!mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, objPaidToTextView.getText().toString())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_paid_to));
            return false;
        }
        else if (objSubAccountTextView.getVisibility() == View.VISIBLE && !mstSubAcc.isExistFields(MstSubAcc.SUB_ACCOUNT_AM_CODE, MstSubAcc.SUB_ACCOUNT_NAME, accountTextCode, objSubAccountTextView.getText().toString())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_sub_account));
            return false;
        } else {
            return true;
        }
    }

    /**
     * This is used to validate  payment method fields like paid by,paid to, sub account.
     *
     * @param mContext  application context
     * @param objPaidByTextView   autocompletex text view contain paid by name and amount for display
     * @param objPaidToTextView   autocomplete text view contain paid to account and amount for display
     * @param objSubAccountTextView    autocomplete text view for account name and amount for display
     * @param accountTextCode   selected account code
     */
    public boolean isCheckPaymentField(Context mContext, AutoCompleteTextView objPaidByTextView, AutoCompleteTextView objPaidToTextView, AutoCompleteTextView objSubAccountTextView, String accountTextCode) throws DAOException {
        // Same lookups and order as isCheckExpensesField, but each text is trimmed first, so "
        // Cash " is looked up as "Cash".
        MstAcc mstAcc = new MstAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        MstSubAcc mstSubAcc = new MstSubAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());

        if (!mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, objPaidByTextView.getText().toString().trim())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_paid_by));
            return false;

        } else if (!mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, objPaidToTextView.getText().toString().trim())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_paid_to));
            return false;

        } else if (objSubAccountTextView.getVisibility() == View.VISIBLE && !mstSubAcc.isExistFields(MstSubAcc.SUB_ACCOUNT_AM_CODE, MstSubAcc.SUB_ACCOUNT_NAME, accountTextCode, objSubAccountTextView.getText().toString().trim())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_sub_account));
            return false;
        } else {
            return true;
        }
    }

    /**
     * This is used to vaildate payment method  fields like paid by,paid to
     *
     * @param mContext  application context
     * @param objPaidByTextView   autocompletex text view contain paid by name and amount for display
     * @param strAccountCode   paid to account code
     * @param strSubAccountCode   paid to sub account code
     * @param strAmcode   account code the sub account belongs to
     */
    public boolean isCheckForPaymentField(Context mContext, AutoCompleteTextView objPaidByTextView, String strAccountCode, String strSubAccountCode, String strAmcode) throws DAOException {
        // Paid-to is matched by account code rather than name, and the sub account by its code
        // within strAmcode. The sub-account check applies every time, with no visibility
        // condition.
        MstAcc mstAcc = new MstAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        MstSubAcc mstSubAcc = new MstSubAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());


        if (!mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, objPaidByTextView.getText().toString().trim())) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_paid_by));
            return false;

        } else if (!mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_CODE, strAccountCode)) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_paid_to));
            return false;

        } else if (!mstSubAcc.isExistFields(MstSubAcc.SUB_ACCOUNT_AM_CODE, MstSubAcc.SUB_ACCOUNT_CODE, strAmcode,strSubAccountCode )) {
            getInstance().message(mContext, mContext.getResources().getString(R.string.error_enter_correct_sub_account));
            return false;
        } else {
            return true;
        }
    }


    /**
     * This is used to create image path in external storage
     *
     * @param context   application context
     */
    public File createImagePath(Context context) {
        // Like the folder-argument overload, but the folder is always the fixed app root folder;
        // it also overwrites the shared TEMP_PHOTO_FILE_NAME and logs the new name.
        File mFileTemp = null;
        try {
            ConstantString.TEMP_PHOTO_FILE_NAME = MethodSingleton.getInstance().timeStamp() + "_" + userInfo.selectOneField(UserInfo.IMEI) + ".jpeg";
        } catch (DAOException e) {
            e.printStackTrace();
        }
        Log.e("createImagePath: "," ConstantString.TEMP_PHOTO_FILE_NAME: "+ConstantString.TEMP_PHOTO_FILE_NAME);

        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.TEMP_PHOTO_FILE_NAME);
        Log.e("createImagePath: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    /**
     * This is used to create image path for shop data in external storage
     *
     * @param context application context
     * @param strShopPath file path for shop image
     */
    public File createImagePathShopImageList(Context context, String strShopPath) {
        // strShopPath is appended under the fixed app root folder, so mkdirs creates nested shop
        // folders, and each call generates a new timestamped name into TEMP_PHOTO_FILE_NAME.
        File mFileTemp = null;
        try {
            ConstantString.TEMP_PHOTO_FILE_NAME = MethodSingleton.getInstance().timeStamp() + "_" + userInfo.selectOneField(UserInfo.IMEI) + ".jpeg";
        } catch (DAOException e) {
            e.printStackTrace();
        }
        LogUtils.logE("createImagePath: ", " ConstantString.TEMP_PHOTO_FILE_NAME: " + ConstantString.TEMP_PHOTO_FILE_NAME);
        File mFolderPath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/" + strShopPath);
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/" + strShopPath);
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.TEMP_PHOTO_FILE_NAME);
        LogUtils.logE("createImagePath: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }


    /**
     * This is used to create image for product details.
     *
     * @param context application context
     * @param fileImageTemp file path of product image
     */
    public File createImagePathMyShop(Context context, String fileImageTemp) {
        // No name is generated here; the caller's fileImageTemp is placed in the MyShop subfolder,
        // so an existing file with that name is the one returned.
        File mFileTemp = null;
        File mFolderPath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/MyShop");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/MyShop");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, fileImageTemp);
        Log.e("createImagePath: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    /**
     * This is used for encoded the image convert into string
     *
     * @param f input file image
     */
    public String getEncoded64Image(File f) {
        // Re-encodes the picture as JPEG at quality 70 before Base64, so the output is not the
        // file's original bytes; NO_WRAP leaves out line breaks. decodeFile returns null for a
        // missing or undecodable file, and compress then throws.
        Bitmap bmp = BitmapFactory.decodeFile(f.getPath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    /**
     * This is used to get image from file for byte format
     */
    public byte[] getByteFormatImage(File f) {
        // Same decode and quality-70 JPEG step as getEncoded64Image, returning the compressed
        // bytes without Base64.
        Bitmap bmp = BitmapFactory.decodeFile(f.getPath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        return baos.toByteArray();
    }

    /**
     * This is used to open date picker for get date.
     *
     * @param context context used to show the dialog
     * @param etDate edit text view for update date
     */
    public void datePicker(Context context, final EditText etDate) {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        // A filled field opens the dialog on its own dd-MM-yyyy date; text in any other form makes
        // dateFormat return null and setTime throw.
        if (!etDate.getText().toString().isEmpty()) {
            c.setTime(dateFormat(etDate.getText().toString()));
        }
        // Seeds the shared fields that the dialog constructor below reads as its first selection.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        editTextDate = etDate;
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // DatePicker months are 0-based, so index 0 maps to "01" and 11 to "12";
                        // the day is appended without padding, so day 5 with month index 2 gives
                        // "5-03-" followed by the year.
                        switch (mMonth) {
                            case 0:
                                months = "01";
                                break;
                            case 1:
                                months = "02";
                                break;
                            case 2:
                                months = "03";
                                break;
                            case 3:
                                months = "04";
                                break;
                            case 4:
                                months = "05";
                                break;
                            case 5:
                                months = "06";
                                break;
                            case 6:
                                months = "07";
                                break;
                            case 7:
                                months = "08";
                                break;
                            case 8:
                                months = "09";
                                break;
                            case 9:
                                months = "10";
                                break;
                            case 10:
                                months = "11";
                                break;
                            case 11:
                                months = "12";
                                break;
                        }
                        // Skips the update when the picker view is no longer displayed, so a
                        // callback delivered after the dialog has gone leaves the field as it was.
                        if (view.isShown()) {
                            StringBuilder stringBuilder = new StringBuilder().append(mDay)
                                    .append("-").append(months).append("-")
                                    .append(mYear);
                            editTextDate.setText(stringBuilder);
                        }
                    }

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * This is used to open date picker for get date.
     *
     * @param context context used to show the dialog
     * @param etToDate edit text view for update date
     */
    public void datePicker(Context context, final EditText etToDate, final AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback) {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();

        // Unlike the other overload, this dialog always opens on today and ignores any text
        // already in etToDate.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        editTextDateToDate = etToDate;
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        switch (mMonth) {
                            case 0:
                                months = "01";
                                break;
                            case 1:
                                months = "02";
                                break;
                            case 2:
                                months = "03";
                                break;
                            case 3:
                                months = "04";
                                break;
                            case 4:
                                months = "05";
                                break;
                            case 5:
                                months = "06";
                                break;
                            case 6:
                                months = "07";
                                break;
                            case 7:
                                months = "08";
                                break;
                            case 8:
                                months = "09";
                                break;
                            case 9:
                                months = "10";
                                break;
                            case 10:
                                months = "11";
                                break;
                            case 11:
                                months = "12";
                                break;
                        }
                        if (view.isShown()) {
                            StringBuilder stringBuilder = new StringBuilder().append(mDay)
                                    .append("-").append(months).append("-")
                                    .append(mYear);
                            editTextDateToDate.setText(stringBuilder);


                            // Right after filling the field, a confirmation dialog with OK and
                            // Cancel opens; the caller's callback goes to
                            // AlertDialogMethod.alertDialogBox together with the value 1.
                            AlertDialogMethod.alertDialogBox(context, context.getResources().getString(R.string.dialog_offline_report_download_title), context.getResources().getString(R.string.dialog_offline_report_download_message_one), context.getResources().getString(R.string.btn_ok), context.getResources().getString(R.string.btn_cancel), 1, alertMessageBoxOkClickCallback);
                        }
                    }

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * This is used to close keyboard
     */
    public void hideKeyboard(Activity activity) {
        // With no focused view a new, detached View is used; it has no window token, so the hide
        // request has no window to act on in that case.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * This is used to open keyboard
     */

    public void openKeyboard(Activity activity) {
        // SHOW_IMPLICIT is only a request; the system may ignore it, for example when the view is
        // not a focused text editor.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

    }

    public void openKeyboardNew(Activity activity) {
        // Using InputMethodManager to open soft key board
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        // toggleSoftInputFromWindow flips the keyboard state, so calling this while the keyboard
        // is already open hides it; SHOW_FORCED keeps the keyboard shown even after the user
        // leaves the field.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }



    /**
     * This is used to generating 7 digit number
     */
    public int genSevenDigit() {
        int max = 1999999;
        int min = 1000000;

        // Math.random is in [0, 1), so floor(r * 1000000) lies in 0..999999 and the result in
        // 1000000..1999999 inclusive; the leading digit is always 1.
        return (int) Math.floor(Math.random() * (max - min + 1)) + min;
    }

    /**
     * This is used to generating 5 digit number
     */
    public int genFiveDigit() {
        // Same formula with a span of 10000, so the result lies in 10000..19999 and always starts
        // with 1.
        int max = 19999;
        int min = 10000;

        return (int) Math.floor(Math.random() * (max - min + 1)) + min;
    }

    /**
     * This is used to generating 6 digit number
     */
    public int genSixDigit() {
        // Span 100000, giving 100000..199999 inclusive, leading digit 1.
        int max = 199999;
        int min = 100000;

        return (int) Math.floor(Math.random() * (max - min + 1)) + min;
    }

    /**
     * This is used to generating 3 digit number
     */

    public int genThreeDigit() {
        // Span 100, giving 100..199 inclusive, leading digit 1.
        int max = 199;
        int min = 100;

        return (int) Math.floor(Math.random() * (max - min + 1)) + min;
    }

    /**
     * This is used to generating 4 digit number
     */
    public int genFourDigit() {
        // Span 1000, giving 1000..1999 inclusive, leading digit 1.
        int max = 1999;
        int min = 1000;

        return (int) Math.floor(Math.random() * (max - min + 1)) + min;
    }

    /**
     * This is used to play notification sound
     */
    public void playSound(Context context, int resId) {
        // Sound plays only when the stored "sound_notification" flag is false or absent; storing
        // true silences every call.
        boolean checkNotificationone = SharedPreference.getInstance(RetailAppApplication.getInstance().getBaseContext())
                .getBoolean("sound_notification",false);
        if (!checkNotificationone) {
            try {
                // MediaPlayer.create returns null when the resource cannot be prepared; the next
                // call then throws, and the catch only logs it.
                MediaPlayer mPlayer = MediaPlayer.create(context, resId);
                // No reference to the player is kept after this method returns, so releasing it
                // when playback completes is what frees it.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This is used to hide tool bar view on animation
     *
     * @param toolbar input tool bar view
     * @param relativelayout input relative layout view
     */
    public void hideViews(FrameLayout toolbar, LinearLayout relativelayout) {
        // The slide-up animation is started and then both views are set GONE at once. Their
        // translationY ends at minus the toolbar height, which showViews later animates back to 0.
        toolbar.animate()
                .translationY(-toolbar.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        toolbar.setVisibility(View.GONE);
        relativelayout.setVisibility(View.GONE);
        relativelayout.animate()
                .translationY(-toolbar.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));

    }

    /**
     * This is used to show tool bar view on animation
     *
     * @param toolbar input tool bar view
     * @param relativelayout input relative layout view
     */
    public void showViews(FrameLayout toolbar, LinearLayout relativelayout) {
        // Visibility is restored before animating, so the slide back to translation 0 can be seen.
        toolbar.setVisibility(View.VISIBLE);
        relativelayout.setVisibility(View.VISIBLE);
        toolbar.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        relativelayout.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * This is used for sql string replace data like single quots
     */
    public String replaceSingleQuotes(String strDataToReplace) {
        String strReplace = "'";
        String strSecondReplace = "''";

        // Doubles every single quote, the SQL string-literal escape: it's becomes it''s. A null
        // argument throws.
        return strDataToReplace.replace(strReplace, strSecondReplace);
    }

    /**
     * This is used to get image size with in kb
     */

    public int getImageSize(File bm) {
        // Integer division rounds down to whole kilobytes: 1500 bytes gives 1, and anything under
        // 1024 gives 0. A missing file has length 0, so it also gives 0.
        long imageSize = (bm.length()) / 1024;

        return Integer.parseInt(String.valueOf(imageSize));
    }


    /**
     * This is used to identify what is the device Model name
     */
    public String getDeviceName() {
        // model already holds model name, brand, release and API level, so startsWith compares the
        // manufacturer with the model name at its front. With manufacturer X and model name "X
        // 10", the manufacturer is not repeated.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL + " " + Build.BRAND + "(" + Build.VERSION.RELEASE + ") API-" + Build.VERSION.SDK_INT;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first character of the given text
     */
    private String capitalize(String s) {
        // Null or empty input gives an empty string; only the first character changes case, and
        // only when it is not already upper case.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * This is used to get Device IP Address
     */
    public String getDeviceIP(Context mContext) {


        // Returns null when there is no active mobile or Wi-Fi network.
        String strCurrentIP = null;
        ConnectivityManager connectivityMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                NetworkInfo activeNetwork = connectivityMgr
                        .getActiveNetworkInfo();
                if (activeNetwork != null) {
                    boolean result = activeNetwork.isConnected();
                    if (result
                            && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)) {
                        // On this path the address always comes from WifiManager, even when the
                        // active network is mobile. WifiInfo stores IPv4 with the first octet in
                        // the low byte, so 0x04030201 formats as 1.2.3.4.
                        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        int ip = wifiInfo.getIpAddress();

                        strCurrentIP = String.format(
                                "%d.%d.%d.%d",
                                (ip & 0xff),
                                (ip >> 8 & 0xff),
                                (ip >> 16 & 0xff),
                                (ip >> 24 & 0xff));
                    }

                }
            } else {
                Network network = connectivityMgr.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityMgr.getNetworkCapabilities(network);
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        // IPv6 addresses are not filtered out, so the result may be an IPv6
                        // string, depending on interface and address order.
                        try {
                            // the last non-loopback address found is kept
                            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                                NetworkInterface intf = en.nextElement();
                                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                                    InetAddress inetAddress = enumIpAddr.nextElement();
                                    if (!inetAddress.isLoopbackAddress()) {
                                        strCurrentIP = inetAddress.getHostAddress();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("Current IP", ex.toString());
                        }
                    }
                }
            }
        }


        return strCurrentIP;
    }


    /**
     * This is used to vaildate registration fields like user mobile, password, full name and email.
     *
     * @param context   application context
     * @param edMobile   edit text view for user mobile number
     * @param edPassword   edit text view for to user password
     * @param edFullName   edit text view for to full name of user
     * @param edEmail       edit text view for for to applied user email id
     */
    @SuppressLint("WrongConstant")
    public boolean validationRegistration(Context context, EditText edMobile, EditText edPassword, EditText edFullName, EditText edEmail) {

        // The checks run as all empty, mobile empty, mobile length exactly 10, password, full
        // name, email empty and email pattern; every failure except the pattern one also hides the
        // keyboard, which requires an Activity context.
        if (edMobile.getText().toString().isEmpty() && edPassword.getText().toString().isEmpty() && edFullName.getText().toString().isEmpty() && edEmail.getText().toString().isEmpty()) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_registration_field_empty));
            getInstance().hideKeyboard((Activity) context);
            return false;
        } else if (edMobile.getText().toString().isEmpty()) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_enter_mobile_no));
            getInstance().hideKeyboard((Activity) context);
            return false;
        } else if (edMobile.getText().toString().length() != 10) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_enter_mobile_len));
            getInstance().hideKeyboard((Activity) context);
            return false;
        } else if (edPassword.getText().toString().isEmpty()) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_enter_user_passward));
            getInstance().hideKeyboard((Activity) context);
            return false;
        } else if (edFullName.getText().toString().isEmpty()) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_enter_user_fullname));
            getInstance().hideKeyboard((Activity) context);
            return false;
        } else if (edEmail.getText().toString().isEmpty()) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_enter_user_email_id));
            getInstance().hideKeyboard((Activity) context);
            return false;
        } else if (!edEmail.getText().toString().isEmpty() && !edEmail.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+") && edEmail.getText().toString().trim().length() > 0) {
            MethodSingleton.getInstance().message(context, context.getResources().getString(R.string.error_enter_invalid_email_id));
            return false;

        } else
            return true;
    }

    /**
     * This is used to delete the contents of the app data folder, except 'lib'.
     */
    public void clearApplicationData() {
        // The parent of the cache directory is the app's private data folder, so databases, shared
        // preferences, files and cache are all removed; only an entry named lib is kept.
        File cacheDirectory = RetailAppApplication.getInstance().getApplicationContext().getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + fileName + " DELETED *******************");
                }
            }
        }
    }

    /**
     * This is used to delete a file or a directory recursively.
     *
     * @param dir   input directory file path to delete.
     */
    public boolean deleteDir(File dir) {
        // Depth-first: children are removed before their folder, because File.delete only removes
        // empty directories. The first child that fails to delete stops the walk and returns
        // false, leaving later siblings in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                LogUtils.logE("delete file:", String.valueOf(success));

                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file this delete is the only step; for a folder it runs after all children
        // are gone.
        return dir.delete();
    }

    /**
     * This is used to split  date in dd,mm,yyyy
     *
     * @param strDate   date to string
     */
    public String[] trimDate(String strDate) {
        // Splits on '-' when present, otherwise on '/', so both dd-MM-yyyy and dd/MM/yyyy give
        // day, month, year at indexes 0, 1 and 2, the order getDocSr relies on.
        if (strDate.contains("-"))
            return strDate.split("-");
        else
            return strDate.split("/");
    }

    /**
     * This is used to generate unique id
     */

    public String getUuid() {
        String uid=null;

        try {
            // Prefixes a random UUID with the stored device value and an underscore; if the lookup
            // throws, null is returned.
            uid = userInfo.selectOneField(UserInfo.IMEI) + "_" + UUID.randomUUID().toString();
        } catch (DAOException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * This is used to get DocSr type as per day, month, year
     * Like : 290618, 06-18, 18-19
     */

    @SuppressLint("ResourceAsColor")
    public String getDocSr(String strDateTime) {
        // The stored PREF_DSRTS_TKT mode picks the format: y/Y for a financial-year range, m/M for
        // month-year, d/D for day-month-year. A missing preference leaves fsd_docsr null, and the
        // first equals call then throws NullPointerException.
        String fsd_docsr = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.PREF_DSRTS_TKT, null);

        String currentdate = "", futuredate = "", pastdate = "";
        // Turns the given yyyy-MM-dd HH:mm:ss text into dd-MM-yyyy, so that trimDate can split it
        // into day, month and year.
        currentdate = dateTime(changeCurrentDateInToDateFormat(strDateTime));
        // c and pc both start at the current moment, not at strDateTime, so the neighbouring years
        // come from today's date while the month comes from the given date.
        Calendar c = Calendar.getInstance();
        if (fsd_docsr.equals("y") || fsd_docsr.equals("Y")) {

            // In yearly mode c moves one year ahead; the zero additions leave the other fields as
            // they were.
            c.add(Calendar.YEAR, 1);
            c.add(Calendar.MONTH, 0);
            c.add(Calendar.DAY_OF_MONTH, 0);
        }
        if (fsd_docsr.equals("m") || fsd_docsr.equals("M")) {

            c.add(Calendar.YEAR, 0);
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, 0);
        }
        if (fsd_docsr.equals("d") || fsd_docsr.equals("D")) {

            c.add(Calendar.YEAR, 0);
            c.add(Calendar.MONTH, 0);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }

        // In yearly mode pc moves a year back. In monthly and daily modes it gets the same forward
        // shift as c, and neither calendar is read in those modes.
        Calendar pc = Calendar.getInstance();
        if (fsd_docsr.equals("y") || fsd_docsr.equals("Y")) {

            pc.add(Calendar.YEAR, -1);
            pc.add(Calendar.MONTH, 0);
            pc.add(Calendar.DAY_OF_MONTH, 0);
        }
        if (fsd_docsr.equals("m") || fsd_docsr.equals("M")) {

            pc.add(Calendar.YEAR, 0);
            pc.add(Calendar.MONTH, 1);
            pc.add(Calendar.DAY_OF_MONTH, 0);
        }
        if (fsd_docsr.equals("d") || fsd_docsr.equals("D")) {

            pc.add(Calendar.YEAR, 0);
            pc.add(Calendar.MONTH, 0);
            pc.add(Calendar.DAY_OF_MONTH, 1);
        }

        Date futdate = c.getTime();
        Date past = pc.getTime();

        futuredate = dateTime(futdate);
        pastdate = dateTime(past);


        String current[] = trimDate(currentdate);
        String future[] = trimDate(futuredate);
        String prev[] = trimDate(pastdate);

        // Month of the given date, 1 to 12, taken from the middle part of the dd-MM-yyyy text.
        int month = Integer.parseInt(current[1]);
        String prevdate = null, futureyear;

        // Financial years run April to March. From April on, the pair is the current and next
        // year; before April, the previous and current year, each cut to two digits. A given June
        // date with today in year N gives N's and N+1's last two digits, such as 24-25.
        if (fsd_docsr.contentEquals("y") || fsd_docsr.contentEquals("Y")) {

            if (month == 4) {
                prevdate = current[2].substring(Math.max(current[2].length() - 2, 0));
                futureyear = future[2].substring(Math.max(future[2].length() - 2, 0));
                currentdate = prevdate + "-" + futureyear;
                Log.e("currentdate", "" + currentdate);

            } else if (month > 4) {
                prevdate = current[2].substring(Math.max(current[2].length() - 2, 0));
                futureyear = future[2].substring(Math.max(future[2].length() - 2, 0));
                currentdate = prevdate + "-" + futureyear;
                Log.e("currentdate", "" + currentdate);
            } else {
                prevdate = prev[2].substring(Math.max(prev[2].length() - 2, 0));
                futureyear = current[2].substring(Math.max(current[2].length() - 2, 0));
                currentdate = prevdate + "-" + futureyear;
                Log.e("currentdate", "" + currentdate);
            }
        } else {
            // Any non-yearly mode clears the value here; the monthly or daily block below then
            // sets it, so an unknown mode returns null.
            currentdate = null;
        }
        if (fsd_docsr.contentEquals("m") || fsd_docsr.contentEquals("M")) {

            // Monthly text is MM-yy from the given date: month 03 of a year ending 21 gives 03-21.
            // substring(2) assumes a four-digit year.
            prevdate = current[1] + "-" + current[2].substring(2);
            currentdate = prevdate;

            LogUtils.logE("Moth DocSr: ", currentdate + "");


        }
        if (fsd_docsr.contentEquals("d") || fsd_docsr.contentEquals("D")) {

            // Daily text is day, month and two-digit year joined with no separators, so day 07,
            // month 11 of a year ending 23 gives 071123.
            prevdate = current[0] + current[1] + current[2].substring(2);
            currentdate = prevdate;


            LogUtils.logE("Date DocSr: ", currentdate + "");


        }


        return currentdate;


    }


    /**
     * This is used to view animate image view
     */

    public void animationImage(Context context, ImageView imageView) {
        // Loads the bounce animation, starts it and then swaps its interpolator for
        // MyBounceInterpolator with amplitude 0.2 and frequency 20.0; how those values shape the
        // motion is decided inside that class.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        imageView.startAnimation(animation);
        animation.startNow();

        double ampl = 0.2;
        double freq = 20.0;
        MyBounceInterpolator objBounceInterpolator = new MyBounceInterpolator(ampl, freq);

        animation.setInterpolator(objBounceInterpolator);
    }

    public void animationClear(ImageView imageView) {
        imageView.clearAnimation();
    }

    /**
     * This is used to replace path for image file
     */

    public File getFilePath(String strPath, String strFileName) {
        // strPath and the trimmed file name are joined with no separator, so strPath must end with
        // '/' to name a subfolder of the cache directory.
        Log.e("TestImagePath: ", strPath + strFileName.trim());
        return new File(RetailAppApplication.getInstance().getApplicationContext().getCacheDir(), strPath + strFileName.trim());
    }

    public File createExcel(Context context, String strFileName) {
        File mFileTemp = null;
        // .xls is appended here, so callers pass a bare name; createPDF, by contrast, uses its
        // name exactly as given.
        strFileName = strFileName + ".xls";
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/ReportsExcel");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/ReportsExcel");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store the report
        mFileTemp = new File(mFolderPath, strFileName);
        Log.e("Create Excel Report: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    /**
     * Same folder and .nomedia steps for the ReportsPdf subfolder; the caller must include any
     * extension in strFileName.
     */
    public File createPDF(Context context, String strFileName) {
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/ReportsPdf");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/ReportsPdf");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store the report
        mFileTemp = new File(mFolderPath, strFileName);
        Log.e("Create Pdf Report: ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    /**
     * Same centred toast as message, but shown for the long duration.
     */
    public void messageLong(Context context, String strMessage) {
        // It is used to show error message
        Toast toast = Toast.makeText(context, strMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * It is used to share any file to any another application
     *
     * @param context     Current Activity Context
     * @param fileAddress Any file address which one you want to share with another application
     * @param requestcode Request code which one you want to used to get result
     */
    public void shareFile(Activity context, File fileAddress, int requestcode) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("*/*");
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileAddress));

        }else {
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, ConstantString.IMAGE_FILE_AUTHORITIES, fileAddress));

        }

        // The chooser's result comes back to the calling activity with requestcode.
        context.startActivityForResult(Intent.createChooser(sharingIntent, ConstantString.SHARE_FILE_TITLE), requestcode);

    }

    /**
     * Delete report file from specific path
     */

    public boolean isReportFileDeleted(File strFilePath) {
        // Short-circuit order means delete runs only for a non-null file that exists; the result
        // is whether that delete worked, so a non-empty directory gives false.
        if (strFilePath != null && strFilePath.exists() && strFilePath.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delete ExcelReport folder automatically
     */
    public boolean isExcelFolderDeleted() {


        // Deletes the top-level files of the ReportsExcel folder and then the folder itself.
        // Subfolders go to isReportFileDeleted, which removes them only if empty; if one stays,
        // the final folder delete fails and returns false.
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(RetailAppApplication.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/ReportsExcel");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/ReportsExcel");
        }
        if (mFolderPath.exists()) {
            File[] files = mFolderPath.listFiles();
            if (files == null) {
                // listFiles gives null on an I/O error or when the path is not a folder; this
                // returns true without deleting anything.
                return true;
            }

            for (int i = 0; i < files.length; i++) {

                if (files[i].isDirectory()) {
                    isReportFileDeleted(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }

        // Also false when the folder never existed, since there is nothing to delete.
        return (mFolderPath.delete());
    }

    /**
     * This is used to get date diff
     */
    public String getDateDiffString(Date dateOne, Date dateTwo) {
        // Only whole days are returned, truncated toward zero from elapsed milliseconds: 47 hours
        // gives 1, and dateTwo before dateOne gives zero or a negative count. A daylight-saving
        // change inside the range can shift the count by an hour's worth.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(dateOne);
        c2.setTime(dateTwo);


        long diff = 0;
//Get msec from each, and subtract.
        long diff1 = c1.getTimeInMillis();
        long diff2 = c2.getTimeInMillis();
        diff = diff2 - diff1;
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (60 * 60 * 1000) / 24;

        return String.valueOf(diffDays);
    }

    /**
     * Always two decimals with DecimalFormat's default HALF_EVEN rounding: 1.5f gives 1.50. The
     * decimal separator follows the default locale.
     */
    public String getValueInDecimalFormat(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    /**
     * get financial date
     */

    public String getFinancialDate() {
        // Start of the current financial year as dd-MM-yyyy. Calendar months are 0-based and APRIL
        // is 3, so April to December give 01-04 of this year, and January to March give 01-04 of
        // last year.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        String date = "01-04-" + year;
        if (month >= Calendar.APRIL) {
            date = "01-04-" + year;
        } else {
            date = "01-04-" + (year - 1);
        }
        return date;
    }

    /**
     * Integer overload with the same pattern: 5 gives 5.00.
     */
    public String getValueInDecimalFormat(int value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    /**
     * Accepts anything Double.parseDouble does, including " 12 ", "1e3", "NaN" and "Infinity"; a
     * null argument throws NullPointerException rather than returning false.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Change Network Connection
     */

    public void changeNetworkConnection(Context context, SwitchCompat switchCompat, boolean isChecked) {

        // Points the stored sharPrefDbIp and sharePrefFtp values at either the CSI or the CSL
        // field from UserInfo. It records the choice in the PREF_VIA_INTERNET_IP /
        // PREF_VIA_LOCAL_IP pair, setting one true and the other false.
        UserInfo objuser = new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase());
        try {
            // With no CAB value, or with "B", the switch decides: checked selects CSI, unchecked
            // CSL. "L" always selects CSL and "I" always selects CSI, resetting the switch to
            // match. Any other CAB value changes nothing.
            if (TextUtils.isEmpty(objuser.selectOneField(UserInfo.CAB))) {
                if (isChecked) {
                    switchCompat.setChecked(true);
                    // sharPrefDbIp is stored with a trailing '/' and sharePrefFtp without it, both
                    // from the same field.
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", objuser.selectOneField(UserInfo.CSI) + "/");
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", objuser.selectOneField(UserInfo.CSI));
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, true);
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, false);

                } else {
                    switchCompat.setChecked(false);
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", objuser.selectOneField(UserInfo.CSL) + "/");
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", objuser.selectOneField(UserInfo.CSL));
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, false);

                }
            }else {
                if (objuser.selectOneField(UserInfo.CAB).equals("B")) {
                if (isChecked) {
                    switchCompat.setChecked(true);
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", objuser.selectOneField(UserInfo.CSI) + "/");
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", objuser.selectOneField(UserInfo.CSI));
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, true);
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, false);

                } else {
                    switchCompat.setChecked(false);
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", objuser.selectOneField(UserInfo.CSL) + "/");
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", objuser.selectOneField(UserInfo.CSL));
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, false);

                }
            } else if (objuser.selectOneField(UserInfo.CAB).equals("L")) {
                    switchCompat.setChecked(false);
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", objuser.selectOneField(UserInfo.CSL) + "/");
                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", objuser.selectOneField(UserInfo.CSL));
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, false);

            } else if (objuser.selectOneField(UserInfo.CAB).equals("I")) {
                    switchCompat.setChecked(true);
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", objuser.selectOneField(UserInfo.CSI) + "/");
                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", objuser.selectOneField(UserInfo.CSI));
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, true);
                    SharedPreference.getInstance(context).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, false);

                }
            }
        } catch (DAOException e) {
            // A lookup failure part-way leaves any preference already written in place, so the
            // pair of flags and the two addresses can disagree afterwards.
            e.printStackTrace();
        }
    }


    /**
     * Check Network type as per internet and Local IP
     */

    public void checkNetworkType(Context context, SwitchCompat switchCompat) {

        // Internet wins when both flags are set; with neither set the switch defaults to checked,
        // the same as the internet choice.
        boolean isChecked_inter = SharedPreference.getInstance(context).getBoolean(ConstantString.PREF_VIA_INTERNET_IP, false);
        boolean isChecked_Local = SharedPreference.getInstance(context).getBoolean(ConstantString.PREF_VIA_LOCAL_IP, false);
        if (isChecked_inter) {
            switchCompat.setChecked(true);
        } else if(isChecked_Local){
            switchCompat.setChecked(false);
        }else {
            switchCompat.setChecked(true);//isChecked_inter is defult network
        }
    }

    /**
     * Shifts each character up by 19 code units, so 'A' (65) becomes 'T' (84). AtoTLong subtracts
     * the same 19, so applying it to this result gives back the input for characters that do not
     * wrap past 0xFFFF.
     */
    public String TtoALong(String tokenString) {
        StringBuilder encryptedString = new StringBuilder();
        for (int i = 0; i < tokenString.length(); i++) {
            int key = 19;
            encryptedString.append(Character.toString((char) (tokenString.charAt(i) + key)));
        }
        return encryptedString.toString();
    }
    /**
     * Reverse of TtoALong: each character moves down by 19, so 'T' becomes 'A'.
     */
    public String AtoTLong(String encryptedString) {
        StringBuilder decryptedString = new StringBuilder();
        for (int i = 0; i < encryptedString.length(); i++) {
            int key = 19;
            decryptedString.append(Character.toString((char) (encryptedString.charAt(i) - key)));
        }
        return decryptedString.toString();
    }

    /**
     * Subtracts 19 plus the character's index: index 0 'T' gives 'A', and index 2 'V' (86) gives
     * 86 - 21 = 65, 'A'. TtoAsimple adds the same amounts back. The direction of this pair is the
     * opposite of the Long pair.
     */
    public String AtoTsimple(String tokenString) {
        StringBuilder encryptedString = new StringBuilder();
        for (int i = 0; i < tokenString.length(); i++) {
            int key = 19;
            encryptedString.append(Character.toString((char) (tokenString.charAt(i) - key-i)));
        }
        return encryptedString.toString();
    }
    /**
     * Adds 19 plus the index, reversing AtoTsimple position by position; the index must line up,
     * so both must see the whole string from its start.
     */
    public String TtoAsimple(String encryptedString) {
        StringBuilder decryptedString = new StringBuilder();
        for (int i = 0; i < encryptedString.length(); i++) {
            int key = 19;
            decryptedString.append(Character.toString((char) (encryptedString.charAt(i) + key+i)));
        }
        return decryptedString.toString();
    }

    /**
     * Adds 128 plus three times the index: 'A' (65) becomes char 193 at index 0 and char 196 at
     * index 1. AtoT subtracts the same amounts to reverse it.
     */
    public String TtoA(String tokenString) {
        StringBuilder encryptedString = new StringBuilder();
        for (int i = 0; i < tokenString.length(); i++) {
            int key = 128;
            encryptedString.append(Character.toString((char) (tokenString.charAt(i) + key+i+i+i)));
        }
        return encryptedString.toString();
    }

    /**
     * Reverse of TtoA; it relies on each character's position, so cutting or joining the text
     * before calling it changes the result.
     */
    public String AtoT(String encryptedString) {
        StringBuilder decryptedString = new StringBuilder();
        for (int i = 0; i < encryptedString.length(); i++) {
            int key = 128;
            decryptedString.append(Character.toString((char) (encryptedString.charAt(i) - key-i-i-i)));
        }
        return decryptedString.toString();
    }

    public boolean hasUsbHostFeature(Context context) {
        // True when the device declares USB host support.
        return context.getPackageManager().hasSystemFeature( android.content.pm.PackageManager.FEATURE_USB_HOST);
    }

    public void callBackActivity(Context context, String className) {
        // Strips "class" from a Class.toString() value such as "class a.b.Foo", so the stored
        // setting is the qualified name "a.b.Foo".
        SharedPreference.getInstance(context).putString(ConstantString.SETTING_CALL_BACK,className.replace("class","").trim());
    }

    /**
     * Zips each direct child of sourceFolder as a top-level entry into
     * <copyFilePath>/<strImeiNo>backup.zip under the external storage root. An IOException is
     * logged and the destination File is still returned, whether or not the zip was finished.
     */
    public File zipFolder(File sourceFolder, String copyFilePath, String strImeiNo ) {
        File destination= null;
        try {
            final String inputFolderPath = sourceFolder.getPath();
            final String outputZipFileName = copyFilePath +"/"+strImeiNo + "backup.zip";
            destination = new File(Environment.getExternalStorageDirectory(), outputZipFileName);
            FileOutputStream fos = null;
            fos = new FileOutputStream(destination);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
            File srcFile = new File(inputFolderPath);
            File[] files = srcFile.listFiles();
            Log.d("", "Zip directory: " + srcFile.getName());
            for (int i = 0; i < files.length; i++) {
                Log.d("", "Adding file: " + files[i].getName());
                byte[] buffer = new byte[1024];
                FileInputStream fis = new FileInputStream(files[i]);
                zos.putNextEntry(new ZipEntry(files[i].getName()));
                int length;
                // read returns -1 at end of file, so the > 0 test ends each entry's copy at EOF.
                while ((length = fis.read(buffer)) > 0) {
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
                fis.close();
            }
            zos.close();

        } catch (IOException ioe) {
            Log.e("", ioe.getMessage());

        }
       return  destination;
    }

    /**
     * Copies the matching database and preference files into <path>/BackUp/ and zips that folder
     * into <path>/<strImeiNo>backup.zip. It returns the zip File with a success string or the
     * IOException message; the File is null if the failure came before the zip was opened.
     */
    public GetBackupDir BackUpDb(String strCopyFilePath, String strImeiNo) {
        // getDatabasePath("x").getParent() yields the app's databases folder without needing a
        // real database name.
        String inFileName = RetailAppApplication.getInstance().getDatabasePath("x").getParent();

        File dbFile = new File(inFileName);
        // Shared preferences are stored as XML files in dataDir/shared_prefs.
        String inFileNamePref = RetailAppApplication.getInstance().getApplicationInfo().dataDir + "/shared_prefs";

        File prefFile = new File(inFileNamePref);

        final String outDir = strCopyFilePath+"/BackUp/";
        final String strBackupZip = strCopyFilePath+"/"+strImeiNo + "backup.zip";

        File copyBackup = new File(Environment.getExternalStorageDirectory(), outDir);

        // The copy-and-zip branch below runs only when external storage reports MEDIA_MOUNTED.
        boolean var = Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
        File destination = null;
        String message;

        if (var) {
            try {
                // Preferences are copied first and databases second into the same flat folder;
                // copyDirectory keeps only names ending in its three fixed suffixes.
                copyDirectory(prefFile, copyBackup);
                copyDirectory(dbFile, copyBackup);
                destination = new File(Environment.getExternalStorageDirectory(), strBackupZip);
                FileOutputStream fos = new FileOutputStream(destination);
                ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
                File srcFile = new File(copyBackup.getPath());
                File[] files = srcFile.listFiles();
                Log.d("", "Zip directory: " + srcFile.getName());
                for (int i = 0; i < files.length; i++) {
                    Log.d("", "Adding file: " + files[i].getName());
                    byte[] buffer = new byte[1024];
                    FileInputStream fis = new FileInputStream(files[i]);
                    zos.putNextEntry(new ZipEntry(files[i].getName()));
                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zos.write(buffer, 0, length);
                    }
                    zos.closeEntry();
                    fis.close();
                }
                zos.close();
                message = RetailAppApplication.getInstance().getResources().getString(R.string.error_in_sql_server_success);
            } catch (IOException e) {
                e.printStackTrace();
                message = e.getMessage();
            }
        } else {
            // When storage is not mounted, only databases are copied, into a folder under the
            // system root directory, while the zip is still read from and written to the external
            // paths.
            File rootBackup = new File(Environment.getRootDirectory(), outDir);
            try {
                copyDirectory(dbFile, rootBackup);
                destination = new File(Environment.getExternalStorageDirectory(), strBackupZip);
                FileOutputStream fos = new FileOutputStream(destination);
                ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
                // the external backup folder is the one that gets zipped
                File srcFile = new File(copyBackup.getPath());
                File[] files = srcFile.listFiles();
                Log.d("", "Zip directory: " + srcFile.getName());
                for (int i = 0; i < files.length; i++) {
                    Log.d("", "Adding file: " + files[i].getName());
                    byte[] buffer = new byte[1024];
                    FileInputStream fis = new FileInputStream(files[i]);
                    zos.putNextEntry(new ZipEntry(files[i].getName()));
                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zos.write(buffer, 0, length);
                    }
                    zos.closeEntry();
                    fis.close();
                }
                zos.close();
                message = RetailAppApplication.getInstance().getResources().getString(R.string.error_in_sql_server_success);
            } catch (IOException e) {
                e.printStackTrace();
                message = e.getMessage();
            }
        }

        return new GetBackupDir(destination, message);
    }


    /**
     * A file source is copied byte for byte to targetLocation, overwriting it. A directory source
     * creates targetLocation and recurses only into children whose names end with one of three
     * fixed suffixes.
     */
    private void copyDirectory(File sourceLocation, File targetLocation)
            throws IOException {
  // the source is not a directory, copy the file
        if (!sourceLocation.isDirectory()) {
            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = null;
            try {
                out = new FileOutputStream(targetLocation);
                // Copy the bits from instream to outstream
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // The nested finally blocks close the output even when closing the input throws.
                try {
                    in.close();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
            return;
        }

        // create the target directory if it does not exist
        if (!targetLocation.exists()) {
            targetLocation.mkdirs();
        }

        String[] children = sourceLocation.list();
        for (String child : children) {
            // The suffix filter applies at every level, so a subfolder is followed only if its own
            // name ends with one of the suffixes.
            if (child != null && (child.endsWith("DB.db") || child.endsWith("Ret.db") || child.endsWith("habPref.xml"))) {
                copyDirectory(new File(sourceLocation, child), new File(
                        targetLocation, child));
            }
        }
    }

    /**
     * This is used to play a notification ringtone from a raw resource
     */
    public void playNotificationRingtone(int  notificationRingtone) {


        Uri uri = Uri.parse("android.resource://"+ RetailAppApplication.getInstance().getApplicationContext().getPackageName()+"/"+notificationRingtone);

        Ringtone r = RingtoneManager.getRingtone(RetailAppApplication.getInstance().getApplicationContext(), uri);

        r.play();
    }

    /**
     * This is used to get GPS status, like GPS enable or dsibale
     */
    public void turnOnGps(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        // Only the GPS provider is checked; network-based location being on does not stop the
        // dialog.
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            buildAlertMessageNoGps(activity);
        }
    }

    /**
     * This is used to ask the user to enable GPS
     */
    private void buildAlertMessageNoGps(Activity activity) {
        // Non-cancelable dialog: the user must choose Yes, which opens location settings, or No,
        // which just closes it. The negative request code means no result comes back to the
        // activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS seems to be disabled,please enable it for better performance.")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), -1);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The pivot is set before scaling, so the view grows or shrinks around that point, in its own
     * pixel coordinates, rather than around its centre.
     */
    public void zoom(View view, float scaleX, float scaleY, PointF pivot) {
        view.setPivotX(pivot.x);
        view.setPivotY(pivot.y);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    public void VibratePhone(Context context) {
        // Vibrates for 100 ms; the call needs the VIBRATE permission.
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * new BigDecimal(double) keeps the double's exact binary value, and DecimalFormat then rounds
     * HALF_EVEN to two places: 2.5 gives 2.50, and 0.125 gives 0.12.
     */
    public String convertIntoStringFormat(double wpprValue) {
        DecimalFormat dformatwp =new DecimalFormat("0.00");

        BigDecimal v = new BigDecimal(wpprValue);
        return String.valueOf(dformatwp.format(v));
    }

    //convert the date from 10/11/2019 to 2019-10-11
    public Date convertSlashFormatDate(String date) {
        // Parses month-first MM/dd/yyyy and round-trips through yyyy-MM-dd text, which yields
        // midnight of that day; if the first parse fails, format receives null and throws.
        Date date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date1);
        SimpleDateFormat sr = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = sr.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }
    //current date with this format 10/11/2019
     public String getCurrentDateSlashFormat(){
        // Month comes first, then day and year, matching convertSlashFormatDate's input.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
     }

    /**
     * Always uses the fixed name ConstantString.MY_PROFILE_FILE_NAME in ProfileImages, so a new
     * profile picture replaces the previous one; the overload below takes the name from the
     * caller.
     */
    public File createProfileImagePath(Context context ) {
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/ProfileImages");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/ProfileImages");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.MY_PROFILE_FILE_NAME);
        return mFileTemp;
    }

    public boolean isServiceRunning(Context mContext,String ServiceName) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the class name, after the same "class" removal as callBackActivity, against each
        // running service; from Android O, getRunningServices returns only the caller's own
        // services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceName.replace("class","").trim().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same ProfileImages folder as the overload above, but with a caller-chosen file name.
     */
    public File createProfileImagePath(Context context, String strImageName) {
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/ProfileImages");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/ProfileImages");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, strImageName);
        return mFileTemp;
    }

    /**
     * strMyShopMainImages is the whole folder path below the chosen base directory, not a
     * subfolder of the fixed app root folder.
     */
    public File createMyShopMainImagePath(Context context, String strImageName, String strMyShopMainImages) {
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), strMyShopMainImages);
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), strMyShopMainImages);
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, strImageName);
        return mFileTemp;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the fixed MY_PROFILE_FILE_NAME in ProfileImages,
     * replacing any earlier file there.
     */
    public File saveCropImageToFolder(Context mContext, Bitmap finalBitmap, String ImageName) {
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/ProfileImages");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/ProfileImages");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.MY_PROFILE_FILE_NAME);

        try {
            // The File is returned even when opening or writing failed, so the result alone does
            // not show whether the image was saved.
            FileOutputStream out = new FileOutputStream(mFileTemp);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            LogUtils.logE("Save Bitmap to file error: ", "Error writing bitmap" + e);
        }
        return mFileTemp;
    }

    /**
     * The file name is the fixed ConstantString.MY_SHOP_MAIN_PIC_NAME inside the caller's folder
     * path, so each save replaces the previous main picture there.
     */
    public File saveCropShopImageToFolder(Context mContext, Bitmap finalBitmap, String ImageName, String shopImagePath) {
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shopImagePath);
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), shopImagePath);
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.MY_SHOP_MAIN_PIC_NAME);
        try {
            FileOutputStream out = new FileOutputStream(mFileTemp);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            LogUtils.logE("Save Bitmap to file error: ", "Error writing bitmap" + e);
        }
        return mFileTemp;
    }

    /**
     * Unlike the two methods above, this one saves under the caller's ImageName inside the
     * caller's folder path.
     */
    public File saveCropImageToFolderAll(Context mContext, Bitmap finalBitmap, String ImageName, String shopImagePath) {
        File mFileTemp = null;
        File mFolderPath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shopImagePath);
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), shopImagePath);
        }

        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ImageName);
        try {
            FileOutputStream out = new FileOutputStream(mFileTemp);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            LogUtils.logE("Save Bitmap to file error: ", "Error writing bitmap" + e);

        }
        return mFileTemp;
    }

    public File saveShareImageToFolder(Context mContext, Bitmap finalBitmap, String ImageName) {
        // The shared static MY_SHARE_FILE_NAME is set before the path is built, so other code
        // reading it sees the latest shared image's name.
        ConstantString.MY_SHARE_FILE_NAME=ImageName;
        File mFileTemp = null;
        File mFolderPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/Share/");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/Share/");
        }

        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store image
        mFileTemp = new File(mFolderPath, ConstantString.MY_SHARE_FILE_NAME);
        try {
            FileOutputStream out = new FileOutputStream(mFileTemp);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            LogUtils.logE("Save Bitmap to file error: ", "Error writing bitmap" + e);
        }
        return mFileTemp;
    }

    public boolean isTurnOnTimeZone(Context context) {
        // Both automatic date/time and automatic time zone have to be on.
        if (Build.VERSION.SDK_INT >= 17) {
            // A missing setting reads as 0 and counts as off. Below API 17, AUTO_TIME is read from
            // Settings.System, but the time-zone flag still comes from Settings.Global.
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) == 1
                    && Settings.Global.getInt(context.getContentResolver(),
                            Settings.Global.AUTO_TIME_ZONE, 0) == 1;
        }else {
            return Settings.System.getInt(context.getContentResolver(),
                    android.provider.Settings.System.AUTO_TIME, 0) == 1
                    && Settings.Global.getInt(context.getContentResolver(),
                            Settings.Global.AUTO_TIME_ZONE, 0) == 1;
        }

    }

    public void startActivityTimeZoneSetting(Activity context) {
        // Opens the system date and time settings; the result comes back to the activity with
        // request code 114.
        Intent intent1 = new Intent(Settings.ACTION_DATE_SETTINGS);
        context.startActivityForResult(intent1, 114);
    }

    public File createRecordingPath(Context context) {
        File mFileTemp = null;
        File mFolderPath;
        String recordingName = null;
        try {
            // The name is timestamp_<stored device value>_REC.amr. If the lookup throws,
            // recordingName stays null, and new File(folder, null) below throws
            // NullPointerException.
            recordingName = MethodSingleton.getInstance().timeStamp() + "_" + userInfo.selectOneField(UserInfo.IMEI) +"_REC"+ ".amr";
        } catch (DAOException e) {
            e.printStackTrace();
        }
        LogUtils.logE("Recording FileName: ",recordingName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mFolderPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/Recording/");
        } else {
            mFolderPath = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/Recording/");
        }
        if (!mFolderPath.exists()) {
            mFolderPath.mkdirs();
        }
//create nomedia file to hide image from gallery
        File noMedia = new File(mFolderPath, "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
//create a path to store the recording
        mFileTemp = new File(mFolderPath, recordingName);
        LogUtils.logE("recordingName : ", "mFileTemp: " + mFileTemp);
        return mFileTemp;
    }

    //it is used to put an image file on a single-page pdf
    public File ConvertlayoutToImage(Context context, File path, String fileName) {
        // Creates the PDF in ReportsPdf with fileName used as given and puts the image file at the
        // top, scaled to the printable width. The File is returned even when an exception was only
        // logged.
        File fnew = createPDF(context, fileName);
        Document document = new Document();
        String dirpath = android.os.Environment.getExternalStorageDirectory().toString();
        try {
            PdfWriter.getInstance(document, new FileOutputStream(fnew));
            document.open();

            Image image = Image.getInstance(path.toURI().toURL());
            // scalePercent takes a percentage: with iText's default A4 width of 595pt, 36pt
            // margins and an 800-pixel-wide image, (595 - 72) / 800 * 100 is about 65.4, so the
            // image spans exactly the width between the margins.
            float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                    - document.rightMargin() - 0) / image.getWidth()) * 100;
            image.scalePercent(scaler);
            image.setAlignment(Image.ALIGN_CENTER | Image.ALIGN_TOP);

            document.add(image);

            document.close();

        } catch (DocumentException de) {
            de.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return fnew;
    }

    /**
     * The view must already be laid out: a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Fits the image to the printable width in the same way as ConvertlayoutToImage, but from
     * encoded bytes; decoding errors are logged and the add is still attempted.
     */
    private static void addImage(Document document, byte[] byteArray) {
        Image image = null;
        try {
            image = Image.getInstance(byteArray);
            float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                    - document.rightMargin() - 0) / image.getWidth()) * 100;
            image.scalePercent(scaler);
            image.setAlignment(Image.ALIGN_CENTER | Image.ALIGN_TOP);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            document.add(image);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    public boolean isVideoFilePathExists(String videoLocalPath,String folderName) {
        // folderName is appended straight after the root folder name, so it must start with '/'.
        // The check always looks under the external storage root, not the app-specific folder the
        // path builders use from Android Q on.
        File file = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail" + folderName +"/"+videoLocalPath);
        return file.exists();
    }

    public static long getDaysBetweenDates(String strDateFrom, String strDateTo) {
        long diff=0;
        // d-M-yyyy also accepts zero-padded dd-MM-yyyy. The count is inclusive: the same day gives
        // 1 and consecutive days give 2. A parse failure is logged, and the result is then 1.
        SimpleDateFormat myFormat = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        try {
          diff = getUnitBetweenDates(myFormat.parse(strDateFrom), myFormat.parse(strDateTo), TimeUnit.DAYS);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff+1;
    }


    /**
     * TimeUnit.convert truncates toward zero, so 47 hours counts as 1 day, and a start after the
     * end gives a negative count.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    //current date and time as dd-MM-yyyy HH:mm:ss a in GMT+5:30
    public static String GetToday() {
        Date toDate = Calendar.getInstance().getTime();
        // HH is 24-hour, yet an AM/PM marker is appended, giving for example 14:05:00 PM; the text
        // uses the default locale and the fixed GMT+5:30 offset.
        SimpleDateFormat currentTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");
        TimeZone tzAmerica = TimeZone.getTimeZone("GMT+5:30");
        currentTime.setTimeZone(tzAmerica);
        return currentTime.format(toDate);
    }

    /**
     * Adds a 00:00:00 time to a dd-MM-yyyy date to match the stored yyyy-MM-dd HH:mm:ss form;
     * ParseException goes to the caller.
     */
    public String enterDateDMY(String date) throws ParseException {
        Date date1;
        date1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date1);
    }

    public  String convertStreamToString(InputStream is) {
        // Reads line by line with the platform default charset. Every line, including the last,
        // ends with \n in the result, and \r\n endings become \n. The stream is closed here even
        // after a read error, and the text read so far is returned.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String convert(String productNameParam) {
        // Wraps the text in double quotes without escaping any quotes inside it, so ab becomes
        // "ab" and null becomes "null" in quotes.
        String productNameQuote = "\"";
        return productNameQuote + productNameParam+ productNameQuote;
    }
}
