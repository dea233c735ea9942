package com.belrebex.qoffice.biz.camera;

/**
 * Result of taking a picture: whether it was saved, the file, and two size or orientation values
 * of the picture.
 */
public interface OnCaptureCallback {

    void onCapture(boolean success, String filePath, int width, int height);
}
