package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives one boolean telling whether recording started.
 */
public interface RecordingCallBackListener {
    void isRecordingStarted(boolean isStarted);
}
