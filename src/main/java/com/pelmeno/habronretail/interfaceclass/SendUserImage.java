package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface SendUserImage {
    /**
     * Called back with the user image passed as one string.
     */
    void onSendingImage(String string);
}
