package com.pelmeno.habronretail.interfaceclass;

/**
 * Interface with no methods, so implementing it adds no obligations.
 */
public interface CameraPermissionListener {
}
