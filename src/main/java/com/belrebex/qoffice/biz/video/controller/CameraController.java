/*
 * Declares activity-style lifecycle hooks plus video recording, camera switching and access to the
 * last recording's file.
 */
package com.belrebex.qoffice.biz.video.controller;

import android.os.Bundle;

import java.io.File;

public interface CameraController {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void startVideoRecord();

    void stopVideoRecord();

    void switchCamera();

    File getOutputFile();
}
