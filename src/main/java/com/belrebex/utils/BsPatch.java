/*
 * Binds a native bspatch routine and loads the bsdiff library when the class initializes.
 */
package com.belrebex.utils;

public class BsPatch {
    public static native int bspatch(String origFilePath, String newFilePath, String patchFilePath);

    static {
        System.loadLibrary("bsdiff");
    }
}
