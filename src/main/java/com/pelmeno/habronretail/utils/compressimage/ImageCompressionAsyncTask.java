/*
 * Compresses an image file off the UI thread and shows the result in an ImageView, with a progress
 * dialog covering the work. onPreExecute creates and shows the dialog. doInBackground compresses
 * only the first file passed to execute. onPostExecute, back on the UI thread, loads the returned
 * file with Glide and closes the dialog. The caller supplies the target view and the destination
 * file, and the dialog needs a Context that can show it.
 */
package com.pelmeno.habronretail.utils.compressimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.CheckImageResultListener;
import com.pelmeno.habronretail.utils.AlertDialogProgress;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class ImageCompressionAsyncTask extends AsyncTask<File, Void, File> {

    Context mContext;
    ImageView mImageViewCaptureProduct;
    File mFileTemp;
    String mFilePath;
    CheckImageResultListener mCheckImageResultListener;
    AlertDialogProgress alertDialogProgress;

    public ImageCompressionAsyncTask(Context context, ImageView imageViewCaptureProduct, File fileTemp, String filePath, CheckImageResultListener checkImageResultListener) {
        mContext = context;
        mImageViewCaptureProduct = imageViewCaptureProduct;
        mFileTemp = fileTemp;
        mFilePath = filePath;
        mCheckImageResultListener = checkImageResultListener;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created here rather than in the constructor. onPostExecute reads this field without a
        // null check, which holds because onPreExecute runs before it on every execution.
        alertDialogProgress = new AlertDialogProgress();
        alertDialogProgress.showDialog(mContext,
                mContext.getResources().getString(R.string.progress_dialog_loading_image),
                mContext.getResources().getString(R.string.progress_dialog_message_please_wait), true);

    }

    @Override
    protected File doInBackground(File... params) {
        try {
            // Output is at most 600x720, JPEG at quality 80, written as mFileTemp itself: the file
            // the caller keeps and saves with its row. If compression throws, mFileTemp is
            // returned and shown as it is.
            mFileTemp = new Compressor(mContext)
                    .setMaxWidth(600)
                    .setMaxHeight(720)
                    .setQuality(80)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(mFileTemp.getParent())
                    .compressToFile(params[0], mFileTemp.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same File object comes back whether compression succeeded or threw, so onPostExecute
        // cannot tell the two cases apart.
        return mFileTemp;
    }

    @Override
    protected void onPostExecute(File compressedImage) {
        super.onPostExecute(compressedImage);
        try {
            // Glide loads the file URI asynchronously, so the dialog is dismissed before the image
            // actually appears in the view.
            Uri compressedImageUri = Uri.fromFile(compressedImage);

            Glide
                    .with(mContext)
                    .load(compressedImageUri)
                    .into(mImageViewCaptureProduct);

            if (alertDialogProgress.isShowing()) {
                alertDialogProgress.dismissDialog(mContext);
            }

        }catch (Exception e){
            // Dismissing here as well keeps a failure in building the URI or starting Glide from
            // leaving the dialog on screen.
            if (alertDialogProgress.isShowing()) {
                alertDialogProgress.dismissDialog(mContext);
            }
            e.printStackTrace();
        }
    }

}
