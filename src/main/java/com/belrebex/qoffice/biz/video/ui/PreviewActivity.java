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

import java.io.File;

/**
 * Plays back a just-recorded video; "使用" returns it to the camera screen (path, length in
 * seconds, size, and the upload url it was taken for), "重拍" goes back to record again.
 */
public class PreviewActivity extends Activity {

    public static Intent newIntent(Context context, String videoPath, String uploadUrl, long videoTime) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("upload_url", uploadUrl);
        intent.putExtra("video_time", videoTime);
        return intent;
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
                new File(path).delete();
            }
            setResult(RESULT_CANCELED);
            finish();
        });
        use.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("vediopath", path);
            data.putExtra("duration", (int) (videoTime / 1000));
            data.putExtra("size", path == null ? 0 : new File(path).length());
            data.putExtra("upload_url", getIntent().getStringExtra("upload_url"));
            setResult(RESULT_OK, data);
            finish();
        });
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.start();
        }
    }
}
