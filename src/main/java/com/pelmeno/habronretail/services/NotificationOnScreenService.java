/*
 * Shows in-app notifications as draggable overlay views drawn over other apps. Each start intent
 * supplies a message and a key. The key UPDATE_APP_NOTIFY_TAG labels the button "Update" and opens
 * the store listing for this package; any other non-empty key is loaded as a class to launch.
 * onStartCommand builds the view with the profile picture or a blank placeholder, wires up the
 * button and drag handling, and adds it through addChatHead. chatHeads tracks the overlays still
 * on screen so that onDestroy can remove them.
 */
package com.pelmeno.habronretail.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NotificationOnScreenService extends Service {

    static String TAG = NotificationOnScreenService.class.getSimpleName();
    private WindowManager windowManager;
    /**
     * Holds every view added to windowManager and not yet removed; addChatHead and removeChatHead
     * keep this list and the window in step.
     */
    private List<View> chatHeads;
    private LayoutInflater inflater;
    UserInfo userInfo;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        inflater = LayoutInflater.from(this);
        chatHeads = new ArrayList<>();
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if (intent != null) {

            String receivedMessage = intent.getStringExtra(ConstantString.INTENT_NOTIFY_KEY);
            String message = intent.getStringExtra(ConstantString.INTENT_NOTIFY_MESSAGE_KEY);


            try {
                // Updated just before createProfileImagePath is called. If the IMEI read fails,
                // the static name keeps its previous value.
                ConstantString.MY_PROFILE_FILE_NAME = userInfo.selectOneField(UserInfo.IMEI) + "_profileImage.jpg";
            } catch (DAOException e) {
                e.printStackTrace();
            }
            final File myProfileFile = MethodSingleton.getInstance().createProfileImagePath(this);


            //Inflate the chat head layout we created
            final View chatHead = inflater.inflate(R.layout.layout_inflate_notification, null);


            CircleImageView circularImageViewNotificationImage = (CircleImageView) chatHead.findViewById(R.id.circularImageViewNotificationImage_Id);
            TextView textViewNotificationMsg = (TextView) chatHead.findViewById(R.id.textViewNotificationMsg_Id);
            Button buttonCloseNotification = (Button) chatHead.findViewById(R.id.buttonCloseNotification_Id);


            textViewNotificationMsg.setText(message);

            // With no key, the button keeps the layout's own text and a press only dismisses the
            // overlay.
            if (!TextUtils.isEmpty(receivedMessage)) {

                if (receivedMessage.equals(ConstantString.UPDATE_APP_NOTIFY_TAG)) {

                    buttonCloseNotification.setText("Update");

                } else {

                    buttonCloseNotification.setText("OK");

                }
            }


            buttonCloseNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (!TextUtils.isEmpty(receivedMessage)) {

                        if (receivedMessage.equals(ConstantString.UPDATE_APP_NOTIFY_TAG)) {

                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + RetailAppApplication.getInstance().getApplicationContext().getPackageName()));
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            } catch (ActivityNotFoundException anfe) {
                                Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + RetailAppApplication.getInstance().getApplicationContext().getPackageName()));
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }

                        } else {
                            try {
                                // The key must be a fully qualified class name the app can load.
                                // An unknown name is only logged, and the overlay still closes
                                // below.
                                Class classNameDynamic = Class.forName(receivedMessage);
                                Intent i = new Intent(RetailAppApplication.getInstance().getApplicationContext(), classNameDynamic);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                LogUtils.logE(TAG, " NotificationService : ClassNotFoundException");
                            }
                        }
                    }
                    // Runs on every press after any launch attempt. It cancels all of the app's
                    // notifications and removes this overlay, even when the class lookup fails.
                    removeNotification();
                    removeChatHead(chatHead);
                }
            });


            // Only a null path or a missing file sets profile_blank. A file that exists but fails
            // to decode leaves the layout's default image.
            if (myProfileFile != null) {
                if (myProfileFile.isFile()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(myProfileFile.getPath());
                    if (bitmap != null) {
                        circularImageViewNotificationImage.setImageBitmap(bitmap);
                    }

                } else {
                    circularImageViewNotificationImage.setImageResource(R.drawable.profile_blank);
                }
            } else {
                circularImageViewNotificationImage.setImageResource(R.drawable.profile_blank);
            }


            // Full width and pinned to the top of the screen. TYPE_PHONE draws over other apps,
            // which needs the overlay permission. Replacing the flags with FLAG_TURN_SCREEN_ON
            // alone makes the window wake the screen when it appears.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    0,
                    PixelFormat.TRANSLUCENT);
            params.flags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
            params.gravity = Gravity.TOP;
            params.windowAnimations = R.anim.trans_right_out;
            //this code is for dragging the chat head
            chatHead.setOnTouchListener(new View.OnTouchListener() {
                // The window position and raw touch point captured on ACTION_DOWN; each move adds
                // the finger's travel to that starting position.
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //remember the initial position.
                            initialX = params.x;
                            initialY = params.y;

                            //get the touch location
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            // ACTION_DOWN must be consumed for this listener to receive the MOVE
                            // and UP events that follow.
                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            //Calculate the X and Y coordinates of the view.
                            params.x = initialX + (int) (event.getRawX() - initialTouchX);
                            params.y = initialY + (int) (event.getRawY() - initialTouchY);
                            //Update the layout with new X & Y coordinate
                            windowManager.updateViewLayout(chatHead, params);
                            return true;

                    }
                    return false;
                }
            });
            addChatHead(chatHead, params);
        }


        // Returns Service's default start mode, START_STICKY on current platforms. A restart after
        // the process is killed can therefore deliver a null intent, which the check above skips.
        return super.onStartCommand(intent, flags, startId);

    }

    //it is a method to add an overlay views to the screen
    //it takes a view data type and layout param
    public void addChatHead(View chatHead, ViewGroup.LayoutParams params) {
        // Listed before it is added, so onDestroy and removeChatHead can find it.
        chatHeads.add(chatHead);
        windowManager.addView(chatHead, params);
    }

    //it is a method to remove an overlays from the screen
    public void removeChatHead(View chatHead) {
        chatHeads.remove(chatHead);
        windowManager.removeView(chatHead);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // iterate over a copy, removeChatHead modifies the list
        for (View view : new ArrayList<>(chatHeads)) {
            removeChatHead(view);
        }
    }

    private void removeNotification() {
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll clears every notification this app has posted, not only the one behind this
        // overlay.
        nMgr.cancelAll();
    }


}
