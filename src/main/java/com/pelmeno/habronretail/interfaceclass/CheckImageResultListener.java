package com.pelmeno.habronretail.interfaceclass;

import android.graphics.Bitmap;

/**
 * Callback that receives one Bitmap through onResultImage.
 */
public interface CheckImageResultListener {
    void onResultImage(Bitmap resultImage);
}
