/*
 * Decodes the picture named by the "path" extra and shows it in a CropImageView, with the crop
 * frame first covering the whole view. On confirm, it crops asynchronously, writes the crop as a
 * JPEG named after the current time, and finishes. "a_path" is returned with RESULT_OK only when
 * the write succeeds; otherwise the activity finishes without setting a result.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.uban.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Crops a captured page: the user frames the page and confirms; the cropped picture is saved in
 * the cropper folder (the app's own one for mode 2) and its path returned as "a_path".
 */
public class CropActivity extends AppBaseActivity {

    public static Intent getJumpIntent(Context context, int from, File file, int mode) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra("from", from);
        // file must not be null, since its absolute path is read here.
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rolodex_crop);
        String path = getIntent().getStringExtra("path");
        int mode = getIntent().getIntExtra("mode", 0);
        // A missing or unreadable file decodes to null, and the screen closes at once.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            finish();
            return;
        }
        CropImageView cropImageView = findViewById(R.id.civ_image);
        cropImageView.setImageBitmap(bitmap);
        // Posted so that it runs after layout, when the view's width and height are known.
        cropImageView.post(() -> cropImageView.setCropRect(new Rect(0, 0, cropImageView.getWidth(), cropImageView.getHeight())));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.right_tv).setOnClickListener(v -> {
            // The listener is installed on confirm, just before getCroppedImageAsync, which
            // delivers its result to it.
            cropImageView.setOnCropImageCompleteListener((view, result) -> {
                // Mode 2 saves into the app's private cropper folder; every other mode saves into
                // the external pictures one.
                String dir = mode == 2 ? FileUtils.getAppCropperPath(this) : FileUtils.getCropperPath(this);
                String out = dir + File.separator + System.currentTimeMillis() + ".jpg";
                if (ImageUtils.writeBitmap(out, result.getBitmap(), 100)) {
                    Intent data = new Intent();
                    data.putExtra("a_path", out);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
            });
            cropImageView.getCroppedImageAsync();
        });
    }
}
