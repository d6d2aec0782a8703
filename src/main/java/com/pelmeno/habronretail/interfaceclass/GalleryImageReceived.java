package com.pelmeno.habronretail.interfaceclass;

import android.graphics.Bitmap;

/**
 * Callback that receives one Bitmap through ongalleryImageReceived.
 */
public interface GalleryImageReceived {
    void ongalleryImageReceived(Bitmap bitmap);
}
