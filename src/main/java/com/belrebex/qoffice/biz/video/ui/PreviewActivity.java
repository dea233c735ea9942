/*
 * Loops the video at the given path and offers two buttons. Retake deletes the file and finishes
 * with RESULT_CANCELED. Use uploads the file on a new thread through upload, adds the length in
 * seconds, and finishes with RESULT_OK and the map under "video_result". The path, the upload url
 * and the length in milliseconds arrive as intent extras built by newIntent.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plays back a just-recorded video; "使用" uploads it to the url it was taken for and returns
 * "video_result" (path, size, length in seconds, the server's answer); "重拍" records again.
 */
public class PreviewActivity extends Activity {

    /**
     * videoTime is in milliseconds; onCreate turns it into seconds for the result.
     */
    public static Intent newIntent(Context context, String videoPath, String uploadUrl, long videoTime) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("upload_url", uploadUrl);
        intent.putExtra("video_time", videoTime);
        return intent;
    }

    /**
     * Posts the file (multipart field "file") to url when one is given; the map holds the local
     * path, the size and, once posted, the server's answer under "response".
     */
    public static HashMap<String, String> upload(String url, String path) {
        HashMap<String, String> result = new HashMap<>();
        result.put("path", path);
        File file = path == null ? null : new File(path);
        // With no path the size is "0"; File.length() also gives 0 for a file that does not exist.
        result.put("size", String.valueOf(file == null ? 0 : file.length()));
        // Without a file or a url, the map holds only path and size, and nothing is sent.
        if (file == null || TextUtils.isEmpty(url)) {
            return result;
        }
        try {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            // execute() blocks until the reply arrives, so this method must not run on the main
            // thread; the Use button calls it from its own thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute();
            result.put("response", response.body() == null ? "" : response.body().string());
        } catch (Exception e) {
            // Any failure is stored under "error" in place of "response"; a null message becomes
            // the text "null".
            result.put("error", String.valueOf(e.getMessage()));
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra("path");
        final long videoTime = getIntent().getLongExtra("video_time", 0);
        FrameLayout root = new FrameLayout(this);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout buttons = new LinearLayout(this);
        Button retake = new Button(this);
        retake.setText("重拍");
        Button use = new Button(this);
        use.setText("使用");
        buttons.addView(retake, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(use, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        retake.setOnClickListener(v -> {
            if (path != null) {
                // Retake deletes the recording, so the caller gets RESULT_CANCELED and no file
                // left behind.
                new File(path).delete();
            }
            setResult(RESULT_CANCELED);
            finish();
        });
        use.setOnClickListener(v -> {
            // Disabled so a second tap cannot start a second upload while the first runs.
            use.setEnabled(false);
            final String uploadUrl = getIntent().getStringExtra("upload_url");
            new Thread(() -> {
                HashMap<String, String> result = upload(uploadUrl, path);
                // Whole seconds, rounded down: 12500 ms becomes "12".
                result.put("duration", String.valueOf(videoTime / 1000));
                // setResult and finish run on the main thread once the upload has returned.
                runOnUiThread(() -> {
                    Intent data = new Intent();
                    data.putExtra("video_result", result);
                    setResult(RESULT_OK, data);
                    finish();
                });
            }).start();
        });
        if (path != null) {
            videoView.setVideoPath(path);
            // Looping is set once the player is prepared, so the clip replays until the user
            // chooses.
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.start();
        }
    }
}
