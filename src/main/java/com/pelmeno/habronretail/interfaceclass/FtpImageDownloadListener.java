package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives an image name string through onFtpImageDownloading.
 */
public interface FtpImageDownloadListener {
    void onFtpImageDownloading(String ftpImageName);
}
