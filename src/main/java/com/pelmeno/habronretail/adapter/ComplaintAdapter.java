/*
 * Binds a list of ComplaintDbModel rows into complaint cards and handles each card's actions: a
 * per-row voice recording started and stopped through RecordingService, playback and sharing of a
 * stored recording, a star rating that opens a feedback dialog, and a full-screen zoomable view of
 * the complaint image. Recording state lives in adapter fields (recordingPosition,
 * mStartRecording, mHolder), so only one row records at a time and a rebound row can show its stop
 * icon again. A record click shows a confirmation whose callback is this adapter, and its
 * onProceed calls onRecord. A rating change picks one of three dialogs by star count, and their
 * save button runs UpdateFeedbackAsync, which writes the feedback remotely on a background thread,
 * copies it into the local ComplaintBox table after a one-row update, and reports success to the
 * hosting activity.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.ComplaintActivity;
import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.StatusCallBackListner;
import com.pelmeno.habronretail.services.RecordingService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConnectionClassFtp;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Objects;

import pl.polidea.view.ZoomView;

/**
 * Implements AlertMessageBoxOkClickCallback so the recording confirmation dialog can call back
 * into this adapter's onProceed and onCancel with the row position it was opened for.
 */
public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder>implements AlertMessageBoxOkClickCallback {
    /**
     * Tag passed to LogUtils for the image URL log lines.
     */
    static String TAG=ComplaintAdapter.class.getSimpleName();
    Activity mActivity;
    /*Recording*/
    private int recordingPosition=-1;
    /**
     * Step counter for the animated "recording" title; the chronometer tick handler in onRecord
     * cycles it through 0, 1, 2 to show one, two or three trailing dots.
     */
    private int mRecordPromptCount=0;
    /**
     * True when the next onRecord call should start a recording, false while one runs; it flips
     * together with recordingPosition, which is -1 when no row is recording and the row index
     * otherwise.
     */
    private boolean mStartRecording=true;
    /**
     * Holder of the row whose record button was last clicked; onProceed reads it, so the click
     * must happen before the confirmation returns.
     */
    private ViewHolder mHolder;
    /**
     * Holder whose MediaPlayer was started last, kept so starting playback in another row can
     * pause this one first.
     */
    private ViewHolder mPlayingHolder;
    private List<ComplaintDbModel>complaintDbModels;
    /**
     * Self reference handed to AlertDialogMethod as the OK/cancel callback for the recording
     * prompt.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback=this;

    /**
     * The feedback dialog opened most recently; UpdateFeedbackAsync.onPostExecute dismisses it on
     * success, so opening a new dialog replaces the one that a running update will close.
     */
    AlertDialog alertDialog;
    /**
     * Text of the chosen feedback option; reset to null on each user rating change and set by the
     * dialog's radio group, and the save button refuses to proceed while it is null.
     */
    private String  feedback=null;
    /**
     * Whole-star rating as text, set from the rating bar before a dialog opens and passed on to
     * the update task.
     */
    private String ratting=null;
    private String userComment=null;
    /**
     * Complaint id and IMEI of the row being rated, copied from the model at save time and passed
     * to UpdateFeedbackAsync.
     */
    private String ComplaintId=null;
    private String ImeiNo=null;
    /**
     * Adapter position of the last tapped card, written by ViewHolder.onClick.
     */
    int mPosition;
    /**
     * Used as the parent argument when inflating dialog layouts; with attachToRoot false it only
     * affects how layout params are read.
     */
    ViewGroup viewGroup;
    /**
     * Activity callback told when a feedback update succeeds.
     */
    private StatusCallBackListner statusCallBackListner;

    /**
     * The activity is cast to StatusCallBackListner here, so an activity that does not implement
     * it fails with ClassCastException at construction. The list is held by reference, not copied.
     */
    public  ComplaintAdapter(Activity activity, List<ComplaintDbModel>databaseList){
        this.mActivity=activity;
        this.complaintDbModels=databaseList;
        statusCallBackListner=(StatusCallBackListner)activity;
    }

    /**
     * Inflates one complaint card and forces full-width, content-height params so the card fills
     * the list width whatever the inflated layout declared.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_complaint_list,parent,false);
        RecyclerView.LayoutParams params=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(params);
        return new ViewHolder(mView);
    }

    /**
     * Fills every view from the model at this position and resets whatever a recycled holder
     * showed before; the click listeners capture this position, so they act on this row until the
     * holder is bound again.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(complaintDbModels.size()!= 0){
            // Serial number is one-based: position 0 shows "1".
            holder.srNo.setText(String.valueOf(position+1));
        }else {
            holder.srNo.setText("");
        }
        if(complaintDbModels.get(position).getComplaintId()!=null){
            holder.complaintNumber.setText(complaintDbModels.get(position).getComplaintId());
        }else {
            holder.complaintNumber.setText("");
        }

        if(complaintDbModels.get(position).getComplaint()!=null){
            holder.complaint.setText(complaintDbModels.get(position).getComplaint());
        }else {
            holder.complaint.setText("");
        }
        if(complaintDbModels.get(position).getHandleBy()!=null){
            // The handler name is trimmed and shown in parentheses, e.g. " Ravi " becomes "( Ravi
            // )".
            holder.handleBy.setText("( "+complaintDbModels.get(position).getHandleBy().trim()+" )");
        }else {
            holder.handleBy.setText("");
        }

        // Hidden first so a recycled card never keeps the rating row; only status "2" shows it
        // again below.
        holder.linearLayoutRate.setVisibility(View.GONE);
        if(complaintDbModels.get(position).getStatus()!=null){
            // Maps the status text to a number so the second switch can pick the icon; any value
            // other than "0" to "3" becomes -1.
            String status=complaintDbModels.get(position).getStatus();
            int id;
            switch (status){
                case "0": id=0; break;
                case "1": id=1; break;
                case "2": id=2; break;
                case "3": id=3; break;
                default: { id=-1; }
            }
            switch (id){
                // Status "0" hides both the status icon and the handled-by row.
                case 0:{
                    holder.status.setVisibility(View.GONE);
                    holder.linearLayoutHandleBy.setVisibility(View.GONE);
                }
                break;
                // Status "3" shows the handled-by row and the ic_deny icon.
                case 3:{
                    holder.status.setVisibility(View.VISIBLE);
                    holder.linearLayoutHandleBy.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.drawable.ic_deny);
                }
                break;
                // Status "2" shows the ic_solved icon and is the only status that makes the rating
                // bar reachable.
                case 2:{
                    holder.status.setVisibility(View.VISIBLE);
                    holder.linearLayoutHandleBy.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.drawable.ic_solved);
                    holder.linearLayoutRate.setVisibility(View.VISIBLE);
                }
                break;
                // Status "1" shows the handled-by row and the ic_process icon.
                case 1:{
                    holder.linearLayoutHandleBy.setVisibility(View.VISIBLE);
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.drawable.ic_process);
                }
                break;
                default: {
                    holder.status.setVisibility(View.GONE);
                }
            }
        }else {
            holder.status.setVisibility(View.GONE);
        }

        // Stored rating must be numeric text, since Float.parseFloat throws on anything else; null
        // shows zero stars. Setting it here does not open a dialog because the rating listener
        // ignores non-user changes.
        if(complaintDbModels.get(position).getRatting()!=null){
            holder.ratingBar.setRating(Float.parseFloat(complaintDbModels.get(position).getRatting()));
        }else {
            holder.ratingBar.setRating(0);
        }

        // The recording file sits under HrbnRetail/Recording on external storage, named by the
        // model's recording field.
        if(complaintDbModels.get(position).getRecording()!=null){
            File file = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/Recording/"+
                    complaintDbModels.get(position).getRecording());
            // File.length() is 0 both for a missing file and an empty one, so play, seek and share
            // controls appear only when real audio data exists.
            if(file.length()!=0){
                holder.playAudio.setVisibility(View.VISIBLE);
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.shareMp3.setVisibility(View.VISIBLE);
            }else {
                holder.playAudio.setVisibility(View.GONE);
                holder.seekBar.setVisibility(View.GONE);
                holder.shareMp3.setVisibility(View.GONE);
            }

        }else {
            holder.playAudio.setVisibility(View.GONE);
            holder.seekBar.setVisibility(View.GONE);
            holder.shareMp3.setVisibility(View.GONE);
        }


        if(complaintDbModels.get(position).getImageName()!=null){
            LogUtils.logE(TAG, "Client Image Url : " + ConstantString.COMPLAINT_HTTP_URL+complaintDbModels.get(position).getImageName());
            // Loads the complaint image from COMPLAINT_HTTP_URL plus the stored image name.
            Glide.with(mActivity).load(ConstantString.COMPLAINT_HTTP_URL+complaintDbModels.get(position).getImageName())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.circleImageView.setImageResource(R.drawable.ic_no_image);
                            return true;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.circleImageView);
        }else {
            holder.circleImageView.setImageResource(R.drawable.ic_no_image);
        }

        if(complaintDbModels.get(position).getAppType()!=null){
            // App type shown in parentheses, e.g. "( Retail )".
            holder.appType.setText("( "+complaintDbModels.get(position).getAppType()+" )");
        }else {
            holder.appType.setText("");
        }

        // Restores the stop icon and recording indicators when the recording row is rebound; every
        // other row gets the start icon and hidden, cleared indicators.
        if (recordingPosition==position){
            holder.imageButtonRecording.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_record_stop));
            holder.textViewRecordingTitle.setVisibility(View.VISIBLE);
            holder.chronometerRecording.setVisibility(View.VISIBLE);
        }else{
            holder.textViewRecordingTitle.setText("");
            holder.chronometerRecording.setText("");
            holder.imageButtonRecording.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_record_start));
            holder.textViewRecordingTitle.setVisibility(View.INVISIBLE);
            holder.chronometerRecording.setVisibility(View.INVISIBLE);
        }
        holder.imageButtonRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered before the dialog so onProceed can later update this row's views.
                mHolder=holder;
                String complaitnoId=complaintDbModels.get(position).getComplaintId();
                String imeino=complaintDbModels.get(position).getImeino();
                String status=complaintDbModels.get(position).getAppType();
                // Recording needs a complaint id, IMEI and app type, since they are passed to
                // RecordingService; any empty value shows an error instead.
                if(!TextUtils.isEmpty(complaitnoId) && !TextUtils.isEmpty(imeino) && !TextUtils.isEmpty(status)){
                    // No recording yet: ask for confirmation, passing the position so onProceed
                    // knows which row to record.
                    if(recordingPosition==-1){
                        AlertDialogMethod.alertDialogBox(mActivity,
                                mActivity.getResources().getString(R.string.title_recording),
                                mActivity.getResources().getString(R.string.dialog_recording_message),
                                mActivity.getResources().getString(R.string.btn_ok),
                                mActivity.getResources().getString(R.string.btn_cancel),position,alertMessageBoxOkClickCallback);
                    }else if(recordingPosition==position){
                        // Same row as the running recording: mStartRecording is false, so onRecord
                        // stops it.
                        LogUtils.logE(TAG,"RecordingPosition: "+recordingPosition+" position: "+position);
                        onRecord(position,mStartRecording,mHolder,complaitnoId,imeino,status);
                    }else {
                        // Another row is already recording; only one recording may run at a time.
                        MethodSingleton.getInstance().messageLong(mActivity,mActivity.getResources().getString(R.string.error_recording_running));
                    }
                }else {
                    MethodSingleton.getInstance().messageLong(mActivity,mActivity.getResources().getString(R.string.error_call_report_sync_can_not_record));
                }
            }
        });

        holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Skips changes made by setRating during binding, so only a user's touch opens a
                // dialog.
                if(!fromUser){
                    return;
                }
                // Cleared so a choice from an earlier dialog cannot be saved with the new rating.
                feedback=null;
                // Ratings below 3 open alertBox12, exactly 3 opens alertBox3, above 3 opens
                // alertBox45. The float is cut to an int, so 2.5 goes to alertBox12 with "2".
                if(rating<3){
                    ratting=String.valueOf((int)(holder.ratingBar.getRating()));
                    alertBox12(position,ratting);
                }else if(rating==3){
                    ratting=String.valueOf((int)(holder.ratingBar.getRating()));
                    alertBox3(position,ratting);
                }else {
                    ratting=String.valueOf((int)(holder.ratingBar.getRating()));
                    alertBox45(position,ratting);
                }
            }
        });

        holder.playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioManager audioManager=(AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);
                // Plays only in normal ringer mode; silent or vibrate shows a volume message
                // instead.
                if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
                    // Drag handler maps the bar's percent to a playback time: with a 200000 ms
                    // track, dragging to 50 seeks to 200000*50/100 = 100000 ms. The long cast
                    // keeps the product from overflowing int.
                    holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (holder.mp3!=null && fromUser) {
                                holder.mp3.seekTo((int)((long)holder.mp3.getDuration()*progress/100));
                            }
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) { }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) { }
                    });
                    File file = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/Recording/"+complaintDbModels.get(position).getRecording());
                    // Pausing through the other row's pause button also stores that row's resume
                    // position in its length field.
                    if (mPlayingHolder!=null && mPlayingHolder!=holder && mPlayingHolder.mp3!=null && mPlayingHolder.mp3.isPlaying()) {
                        mPlayingHolder.pauseAudio.performClick();
                    }
                    mPlayingHolder=holder;
                    // Releases any previous player for this row before creating a new one, so a
                    // repeated play does not leave the old player's resources held.
                    if (holder.mp3!=null) {
                        holder.mp3.release();
                    }
                    holder.mp3 = new MediaPlayer();
                    try {
                        if(holder.mp3.isPlaying()) {
                            holder.mp3.stop();
                        }
                        // prepare() is synchronous; a missing or unreadable file is only logged,
                        // and start() below then runs on the unprepared player.
                        holder.mp3.setDataSource(file.getPath());
                        holder.mp3.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Resumes from the position saved by pause; 0 on the first play.
                    holder.mp3.seekTo(holder.length);
                    holder.mp3.start();
                    holder.playAudio.setVisibility(View.GONE);
                    holder.pauseAudio.setVisibility(View.VISIBLE);
                    // Drops any earlier progress loop for this row so two loops never update the
                    // same views.
                    if (holder.mHandler!=null) {
                        holder.mHandler.removeCallbacksAndMessages(null);
                    }
                    holder.mHandler = new Handler();
                    // Called from a click handler already on the UI thread, so the runnable runs
                    // at once; it then reposts itself every second through holder.mHandler while
                    // the player is playing.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.mp3!=null) {
                                long totalDuration = holder.mp3.getDuration();
                                int progress = 0;
                                if(totalDuration!=0){
                                    // Milliseconds per percent of the track: a 200000 ms track
                                    // gives 2000, so at 100000 ms the bar shows 100000/2000 = 50.
                                    // Tracks under 100 ms give 0, and the bar then stays at 0.
                                    progress = (int)totalDuration /100;
                                }
                                long currentPossition=holder.mp3.getCurrentPosition();
                                holder.duration.setText(milliSecondsToTimer(currentPossition));
                                holder.totalduration.setText(milliSecondsToTimer(totalDuration));
                                int  progresss = progress != 0 ? holder.mp3.getCurrentPosition()/progress : 0;
                                holder.seekBar.setProgress(progresss);
                            }
                            // Stops rescheduling once playback is paused or finishes, which ends
                            // the loop.
                            if (holder.mp3!=null && holder.mp3.isPlaying()) {
                                holder.mHandler.postDelayed(this, 1000);
                            }
                        }
                    });
                }else {
                    MethodSingleton.getInstance().message(mActivity,"Please turn the volume up");
                }
            }
        });

        holder.pauseAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on play having created mp3; the shown code makes the pause button visible
                // only in the play handler.
                holder.mp3.pause();
                // Saved so the next play resumes from this point.
                holder.length=holder.mp3.getCurrentPosition();
                holder.playAudio.setVisibility(View.VISIBLE);
                holder.pauseAudio.setVisibility(View.GONE);
            }
        });

        holder.shareMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    File file = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/Recording/"+complaintDbModels.get(position).getRecording());
                    // Shares only a non-empty file, using REQUEST_CODE_SHARE for the share
                    // request.
                    if(file.length()!=0){
                        MethodSingleton.getInstance().shareFile(mActivity,file,ConstantString.REQUEST_CODE_SHARE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full-screen viewer only when the row has an image name.
                if (complaintDbModels.get(position).getImageName() != null) {
                    displayImageDialog(complaintDbModels.get(position).getImageName());
                }
            }
        });
    }

    /**
     * Feedback dialog for ratings of 1 or 2 stars; the choice is taken from the radio button's
     * index in the group, and the save button stays inside the dialog until the update succeeds.
     */
    private void alertBox12(final int poss, String rating){
        ratting=rating;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching; the builder owns the view from here.
        View view = layoutInflaterAndroid.inflate(R.layout.dialog_feedback, viewGroup,false);
        builder.setView(view);
        final RadioGroup radioGroupAppType = (RadioGroup) view.findViewById(R.id.radioGroupAppType_id);
        final EditText editTextComment=(EditText) view.findViewById(R.id.editText_complaintfeedback_id);
        radioGroupAppType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Index of the checked button among the group's children picks the feedback text;
                // an index with no case leaves feedback unchanged.
                RadioButton radioButton = radioGroupAppType.findViewById(checkedId);
                int index = radioGroupAppType.indexOfChild(radioButton);
                switch (index) {
                    case 0: {
                        feedback="Should have taken lesser time";
                    }break;
                    case 1: {
                        feedback="Missbehave";
                    }break;
                    case 2: {
                        feedback="Not responding";
                    }break;
                    case 3: {
                        feedback="Should have taken lesser time";
                    }break;
                    case 4: {
                        feedback="Person not relevent to me";
                    }break;
                }
            }
        });
        // Empty listeners still make the builder create the buttons; their real handlers are set
        // after show below.
        builder.setPositiveButton(mActivity.getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog = builder.create();
        alertDialog.setTitle("Add Feedback");
        // Applies the dialog animation style through the window attributes before showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.animationdialog;
        }
        alertDialog.show();
        // Resize mode keeps the comment field visible above the soft keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Objects.requireNonNull(alertDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        //Button handlers set after show so a click does not close the dialog automatically
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A feedback option must be chosen; ratting is always set at the top of this
                // method, so the second branch runs whenever feedback is set.
                if(feedback==null){
                    MethodSingleton.getInstance().message(mActivity,"select feedback");
                }else if(ratting!=null){
                   userComment=editTextComment.getText().toString();
                    ComplaintId=complaintDbModels.get(poss).getComplaintId();
                    ImeiNo =complaintDbModels.get(poss).getImeino();
                    // The dialog stays open here; UpdateFeedbackAsync dismisses it only on
                    // success, so a failure leaves it open for another try.
                    new UpdateFeedbackAsync(feedback,userComment,ratting,ComplaintId,ImeiNo).execute();
                }
            }
        });
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        // Hides the keyboard left open by the comment field whenever the dialog closes.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MethodSingleton.getInstance().hideKeyboard(mActivity);
            }
        });
    }

    /**
     * Feedback dialog for exactly 3 stars, offering two radio choices; the rest follows the same
     * flow as alertBox12.
     */
    private void alertBox3(final int poss, String rating){
        ratting=rating;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses its own layout and comment field id, separate from the 1-2 star dialog.
        View view = layoutInflaterAndroid.inflate(R.layout.dialog_feedback_rating3, viewGroup,false);
        builder.setView(view);
        final RadioGroup radioGroupAppType = (RadioGroup) view.findViewById(R.id.radioGroupAppType_id);
        final EditText editTextComment3=(EditText) view.findViewById(R.id.editText_complaint3_id);
        radioGroupAppType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroupAppType.findViewById(checkedId);
                int index = radioGroupAppType.indexOfChild(radioButton);
                switch (index) {
                    case 0: {
                        feedback="Satisfy";
                    }break;
                    case 1: {
                        feedback="Satisfy but need to improve";
                    }break;

                }
            }
        });
        builder.setPositiveButton(mActivity.getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog = builder.create();
        alertDialog.setTitle("Add Feedback");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.animationdialog;
        }
        alertDialog.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Objects.requireNonNull(alertDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        //Button handlers set after show so a click does not close the dialog automatically
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the prompt when nothing is chosen, otherwise starts the update with the
                // typed comment.
                if(feedback==null){
                    MethodSingleton.getInstance().message(mActivity,"select feedback");
                }else if(ratting!=null){
                    userComment=editTextComment3.getText().toString();
                    ComplaintId=complaintDbModels.get(poss).getComplaintId();
                    ImeiNo =complaintDbModels.get(poss).getImeino();
                    new UpdateFeedbackAsync(feedback,userComment,ratting,ComplaintId,ImeiNo).execute();
                }
                // Closes the dialog after either branch, so the update result is shown by
                // onPostExecute with the dialog already gone.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MethodSingleton.getInstance().hideKeyboard(mActivity);
            }
        });
    }

    /**
     * Feedback dialog for 4 or 5 stars, with five radio choices; saving follows the same flow as
     * alertBox3.
     */
    private void alertBox45(final int poss, String rating){
        ratting=rating;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses its own layout and comment field id.
        View view = layoutInflaterAndroid.inflate(R.layout.dialog_feedback_rating45, viewGroup,false);
        builder.setView(view);
        final RadioGroup radioGroupAppType = (RadioGroup) view.findViewById(R.id.radioGroupAppType_id);
        final EditText editTextComment45=(EditText) view.findViewById(R.id.editText_complaint45_id);
        radioGroupAppType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroupAppType.findViewById(checkedId);
                int index = radioGroupAppType.indexOfChild(radioButton);
                switch (index) {
                    case 0: {
                        feedback="Person relevent to me";
                    }break;
                    case 1: {
                        feedback="Good work with this person";
                    }break;
                    case 2: {
                        feedback="Very helpful to understand";
                    }break;
                    case 3: {
                        feedback="giving a right solution";
                    }break;
                    case 4: {
                        feedback="Good suggestion to solve a problem";
                    }break;
                }
            }
        });
        builder.setPositiveButton(mActivity.getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog = builder.create();
        alertDialog.setTitle("Add Feedback");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.animationdialog;
        }
        alertDialog.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Objects.requireNonNull(alertDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        //Button handlers set after show so a click does not close the dialog automatically
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the prompt when nothing is chosen, otherwise starts the update with the
                // typed comment.
                if(feedback==null){
                    MethodSingleton.getInstance().message(mActivity,"select feedback");
                }else if(ratting!=null){
                    userComment=editTextComment45.getText().toString();
                    ComplaintId=complaintDbModels.get(poss).getComplaintId();
                    ImeiNo =complaintDbModels.get(poss).getImeino();
                    new UpdateFeedbackAsync(feedback,userComment,ratting,ComplaintId,ImeiNo).execute();
                }
                // Closes the dialog after either branch, as in alertBox3.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MethodSingleton.getInstance().hideKeyboard(mActivity);
            }
        });
    }

    /**
     * Sends one feedback update off the UI thread and shows the outcome on it; the values are
     * copied in at construction, so later changes to the shared adapter fields do not affect a
     * running task.
     */
    private class UpdateFeedbackAsync extends AsyncTask<String,String,String>{
        String result = null;
        Connection connection;
        int resultSet;
        PreparedStatement preparedStatement;
        String mFeedback;
        String mUserComment;
        String mRatting;
        String mComplaintId;
        String mImeiNo;

        private UpdateFeedbackAsync(String feedback, String userComment,String ratting,String complaintId,String imeino) {
            this.mFeedback=feedback;
            this.mUserComment=userComment;
            this.mRatting=ratting;
            this.mComplaintId=complaintId;
            this.mImeiNo=imeino;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses ComplaintActivity's static progress bar, which must exist while the task runs.
            ComplaintActivity.materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            String SqlQuery;
            try {
                // A null connection is turned into the SQL server error text rather than an
                // exception.
                connection = ConnectionClassFtp.CONN();
                if (connection == null) {
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // SqlServerQuery builds the full statement text from the five values; the
                    // prepared statement runs it with no bound parameters.
                    SqlQuery = SqlServerQuery.UpdateComplaintFeedback(mFeedback,mUserComment,mRatting,mComplaintId,mImeiNo);
                    preparedStatement = connection.prepareStatement(SqlQuery);
                    resultSet = preparedStatement.executeUpdate();
                    // Only a count of exactly one changed row counts as success; then the rating,
                    // feedback and comment are copied into the local ComplaintBox row with this
                    // complaint id. With 0 or more rows the result stays null.
                    if(resultSet==1){
                        result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                        DbHelper.getInstance(mActivity).UpdateStatusUser("ComplaintBox",ComplaintList.COMPLAINT_ID,
                                mComplaintId,ComplaintList.RATTING,mRatting);
                        DbHelper.getInstance(mActivity).UpdateStatusUser("ComplaintBox",ComplaintList.COMPLAINT_ID,
                                mComplaintId,ComplaintList.FEEDBACK,mFeedback);
                        DbHelper.getInstance(mActivity).UpdateStatusUser("ComplaintBox",ComplaintList.COMPLAINT_ID,
                                mComplaintId,ComplaintList.USER_COMMENT,mUserComment);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception message becomes the result, so onPostExecute shows it as the error
                // text.
                result=e.getMessage();
            } finally {
                try {
                    // Runs on every path, including the null connection case, so
                    // DbUtils.closeConnection receives whatever connection was obtained.
                    DbUtils.closeConnection(connection);
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        private void dismissDialog() {
            ComplaintActivity.materialProgressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Success is detected by comparing the result with the success string resource, so
            // doInBackground must return exactly that text.
            if(mActivity.getResources().getString(R.string.error_in_sql_server_success).equals(s)){
                dismissDialog();
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // Tells the hosting activity the update succeeded, passing the same success text.
                statusCallBackListner.onStatusCallBackListner(mActivity.getResources().getString(R.string.error_in_sql_server_success));
            }else {
                dismissDialog();
                // Shows the error text, which may be null when no row was updated.
                MethodSingleton.getInstance().messageLong(mActivity,s);
            }
        }
    }

    /**
     * Formats milliseconds as [h:]m:ss for the playback labels: 65000 gives "1:05"; 3725000 gives
     * 1 hour, 125000 ms left, so 2 minutes and 5 seconds, "1:2:05". Only seconds are zero-padded.
     */
    private String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString;

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Holds one card's views plus its playback state: the MediaPlayer, the handler driving the
     * progress loop, and the resume position in length.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        public TextView srNo;
        TextView complaintNumber;
        TextView complaint;
        TextView textViewRecordingTitle;
        ImageButton imageButtonRecording;
        Chronometer chronometerRecording;
        public ImageView status;
        TextView appType;
        CircleImageView circleImageView;
        SeekBar seekBar;
        ImageView playAudio;
        ImageView pauseAudio;
        ImageView  shareMp3;
        /**
         * Created by the play handler and replaced on each play; null until the first play.
         */
        MediaPlayer mp3;
        public TextView duration;
        TextView totalduration;
        Handler mHandler;
        /**
         * Resume position in milliseconds, stored on pause and used by seekTo on the next play.
         */
        int length = 0;
        TextView handleBy;
        RatingBar ratingBar;
        LinearLayout linearLayoutHandleBy;
        LinearLayout linearLayoutRate;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            srNo=(TextView)itemView.findViewById(R.id.textView_SrNo_id);
            complaintNumber=(TextView)itemView.findViewById(R.id.textView_complaintNumber_id);
            complaint=(TextView)itemView.findViewById(R.id.textView_complaint_id);
            circleImageView = (CircleImageView)itemView.findViewById(R.id.circularImageViewClientImage_Id) ;
            textViewRecordingTitle=(TextView)itemView.findViewById(R.id.textViewRecordingTitle_Id);
            imageButtonRecording=(ImageButton) itemView.findViewById(R.id.imageButtonRecording_Id);
            chronometerRecording=(Chronometer)itemView.findViewById(R.id.chronometerRecording_Id);
            appType=(TextView) itemView.findViewById(R.id.textView_AppType_id);
            status = (ImageView) itemView.findViewById(R.id.imageView_status_id);
            shareMp3 =(ImageView)itemView.findViewById(R.id.ImageView_ServiceAudioStop_id);
            seekBar=(SeekBar)itemView.findViewById(R.id.seekBar_id);
            duration=(TextView)itemView.findViewById(R.id.textView_duration_id);
            totalduration=(TextView)itemView.findViewById(R.id.textView_totalduration_id);
            linearLayoutHandleBy=(LinearLayout)itemView.findViewById(R.id.layoutHandleby_id);
            playAudio=(ImageView)itemView.findViewById(R.id.ImageView_PlayAudio_id);
            pauseAudio=(ImageView)itemView.findViewById(R.id.ImageView_PausAudio_id);
            handleBy=(TextView)itemView.findViewById(R.id.textViewHandleBy_id);
            ratingBar=(RatingBar)itemView.findViewById(R.id.complaintRating);
            linearLayoutRate=(LinearLayout)itemView.findViewById(R.id.linearlayoutRate_id);
            // Range 0 to 99, matching the percent values the play loop and seek handler work with.
            seekBar.setMax(99);
        }

        /**
         * Tapping anywhere on the card records its current adapter position in the adapter's
         * mPosition.
         */
        @Override
        public void onClick(View v) {
            mPosition=getAdapterPosition();
        }
    }

    /**
     * Opens a full-screen dialog with the complaint image in a ZoomView; the image views come from
     * a separately inflated layout placed inside the dialog's container, while the close button
     * and container come from the dialog's own layout.
     */
    public void displayImageDialog(String image){
        final Dialog dialogDisplayImage = new Dialog(mActivity);
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        // Outside touches do not close the dialog; only the close button does.
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        Window window = dialogDisplayImage.getWindow();
        if(window!=null){
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Both dimensions MATCH_PARENT make the dialog cover the screen.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        // Shown before its views are looked up; setContentView above has already made them
        // findable.
        dialogDisplayImage.show();
        LayoutInflater inflater = (LayoutInflater)  mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.layout_inflate_my_shop_view, viewGroup,false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        final ImageView imageViewDisplayMyShop = (ImageView) inflate.findViewById(R.id.imageViewDisplayViewMyShop_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) inflate.findViewById(R.id.progressBarViewFullScreenImageLoading_Id);
        ImageButton imageButtonCloseImage= (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);
        RelativeLayout scrollViewMainContainer=(RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);
        // Wrapping the image layout in ZoomView enables zoom on it before it joins the dialog
        // container.
        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(inflate);
        scrollViewMainContainer.addView(zoomView);
        if (image != null) {
            // The spinner shows until Glide reports success or failure, and is also hidden if the
            // load call throws.
            progressBarViewFullScreenImageLoading.setVisibility(View.VISIBLE);
            try {
                LogUtils.logE(TAG, "Client Image Url : " + ConstantString.COMPLAINT_HTTP_URL+image);
                Glide.with(mActivity).load(ConstantString.COMPLAINT_HTTP_URL+image).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        // Handled here by showing the no-image icon, so Glide sets no error
                        // drawable of its own.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageViewDisplayMyShop);
            }catch (Exception e){
                e.printStackTrace();
                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
            }
        } else {
            imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
        }
        imageButtonCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogDisplayImage.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return complaintDbModels.size();
    }

    /**
     * Confirmation accepted: starts recording for the position the dialog was opened with, on the
     * UI thread since it updates views. mStartRecording is true here because the dialog is only
     * offered when no recording runs.
     */
    @Override
    public void onProceed(final int position) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String complaitnoId=complaintDbModels.get(position).getComplaintId();
                String imeino=complaintDbModels.get(position).getImeino();
                String status=complaintDbModels.get(position).getAppType();
                onRecord(position,mStartRecording,mHolder,complaitnoId,imeino,status);
            }
        });
    }

    /**
     * Cancelling the confirmation leaves all recording state unchanged.
     */
    @Override
    public void onCancel() {

    }

    /*Recording*/

    private void onRecord(int mPosition,boolean start,ViewHolder holder,String complaintId,String imeiNo,String status) {
        //Starting the intent for the RecordingService class
        Intent intentRecording=new Intent(mActivity, RecordingService.class);
        // Start path: marks this row as recording, passes complaintId, imeino and status to
        // RecordingService, starts the chronometer from zero and keeps the screen on. The stop
        // path reverses each of these.
        if (start) {
            mStartRecording=false;
            recordingPosition=mPosition;
            //define complaintId and imeino here for starting recording
            intentRecording.putExtra("complaintId",complaintId);
            intentRecording.putExtra("imeino",imeiNo);
            intentRecording.putExtra("status",status);
            holder.chronometerRecording.setVisibility(View.VISIBLE);
            holder.textViewRecordingTitle.setVisibility(View.VISIBLE);
            holder.imageButtonRecording.setImageResource(R.drawable.ic_record_stop);
            holder.chronometerRecording.setBase(SystemClock.elapsedRealtime());
            holder.chronometerRecording.start();
            holder.chronometerRecording.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener(){
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Dot animation: count 0 shows one dot, 1 two dots, 2 three dots and sets -1,
                    // so the increment below returns it to 0.
                    if(mRecordPromptCount==0){
                        holder.textViewRecordingTitle.setText((mActivity.getResources().getText(R.string.title_recording)) + ".");
                    }else if(mRecordPromptCount==1){
                        holder.textViewRecordingTitle.setText((mActivity.getResources().getText(R.string.title_recording)) + "..");
                    }else if(mRecordPromptCount==2){
                        holder.textViewRecordingTitle.setText((mActivity.getResources().getText(R.string.title_recording)) + "...");
                        mRecordPromptCount = -1;
                    }
                    mRecordPromptCount++;
                }
            });
            //Starting the recording service
            mActivity.startService(intentRecording);
            //Keeping screen on
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // First title with one dot shown right away, with the counter moved to 1 so the next
            // tick shows two dots.
            holder. textViewRecordingTitle.setText((mActivity.getResources().getText(R.string.title_recording)) + ".");
            mRecordPromptCount++;
        } else {
            mStartRecording=true;
            // Frees the single recording slot, so any row's record button may prompt again.
            recordingPosition=-1;
            holder. imageButtonRecording.setImageResource(R.drawable.ic_record_start);
            holder.chronometerRecording.stop();
            // Resets the chronometer base so the next start counts from zero again.
            holder.chronometerRecording.setBase(SystemClock.elapsedRealtime());
            holder.textViewRecordingTitle.setVisibility(View.INVISIBLE);
            holder.chronometerRecording.setVisibility(View.INVISIBLE);
            //stopping recording service
            mActivity.stopService(intentRecording);
            //allowing the screen to turn off
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
