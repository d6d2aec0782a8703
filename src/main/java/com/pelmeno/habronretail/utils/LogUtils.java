/*
 * Logging hooks whose bodies are empty, so every call does nothing.
 */
package com.pelmeno.habronretail.utils;

public class LogUtils {

    public static void logV(String str, String msg) {
    }

    public static void logI(String str, String msg) {
    }

    public static void logE(String str, String msg) {
    }
}
