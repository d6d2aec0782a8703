package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives one boolean result through isDeleted.
 */
public interface IsUserDeleted {
    void isDeleted(boolean result);
}
