/*
 * Callbacks for the start and end of a video recording, the end carrying the output file.
 */
package com.belrebex.qoffice.biz.video.manager.listener;

import java.io.File;

public interface CameraVideoListener {
    void onVideoRecordStarted();

    void onVideoRecordStopped(File outputFile);
}
