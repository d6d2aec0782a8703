package com.pelmeno.habronretail.interfaceclass;

import java.util.List;

/**
 * Callback that receives a list of image names as strings.
 */
public interface CaptureImageListener {
    void onCaptureImage(List<String> imageName);
}
