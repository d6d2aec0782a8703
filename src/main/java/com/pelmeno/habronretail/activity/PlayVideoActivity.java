package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.FtpImageDownloadListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FtpVideosDownloaderAsync;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.io.File;

/**
 * Plays the training video named by the "playVideo" extra (TrainingVideosAdapter). A video not yet
 * on the device is first fetched from the FTP folder of training videos by FtpVideosDownloaderAsync.
 */
public class PlayVideoActivity extends AppCompatActivity implements FtpImageDownloadListener {
    VideoView videoViewPlayVideo;
    ProgressBar progressBarRefreshData;
    String mVideoName;
    File mVideoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        videoViewPlayVideo = findViewById(R.id.videoViewPlayVideo_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        videoViewPlayVideo.setMediaController(new MediaController(this));
        mVideoName = getIntent().getStringExtra(ConstantString.INTENT_VIDEO_URL);
        if (mVideoName == null) {
            return;
        }
        mVideoFile = MethodSingleton.getInstance().findImagesPath(this, mVideoName, ConstantString.VIDEO_FILE_PATH_FULL);
        if (mVideoFile.exists() && mVideoFile.length() > 0) {
            play();
        } else if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            progressBarRefreshData.setVisibility(View.VISIBLE);
            new FtpVideosDownloaderAsync(this, mVideoName, ConstantString.FTP_VIDEO_FILE_PATH,
                    ConstantString.VIDEO_FILE_PATH_FULL, this).execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    private void play() {
        videoViewPlayVideo.setVideoPath(mVideoFile.getAbsolutePath());
        videoViewPlayVideo.start();
    }

    @Override
    public void onFtpImageDownloading(String result) {
        progressBarRefreshData.setVisibility(View.GONE);
        if (getResources().getString(R.string.error_in_sql_server_success).equals(result)) {
            play();
        } else {
            // A failed download leaves no partial file to be played next time.
            mVideoFile.delete();
            MethodSingleton.getInstance().message(this, result);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, TrainingVideosActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", 5);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }
}
