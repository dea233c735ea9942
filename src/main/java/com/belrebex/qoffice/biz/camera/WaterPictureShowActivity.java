/*
 * Started for a result with the shot's path and details as extras. onCreate decodes the file named
 * by filepath into the image view and wires the retake and confirm buttons, and the user's choice
 * reaches the caller as the result code.
 */
package com.belrebex.qoffice.biz.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

/**
 * Shows the shot with its watermark; confirming returns RESULT_OK, retaking closes with no result.
 */
public class WaterPictureShowActivity extends SwipeBackActivity {

    /**
     * The extras are keyed position, filepath, width and height. requestCode comes back in the
     * caller's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int position, String filePath, int width, int height, int requestCode) {
        Intent intent = new Intent(activity, WaterPictureShowActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("filepath", filePath);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_picture_show);
        ImageView picture = findViewById(R.id.water_picture);
        // decodeFile loads the file at full size and returns null if it cannot be decoded, which
        // leaves the image view empty.
        picture.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filepath")));
        // Finishing without setResult gives the caller RESULT_CANCELED.
        findViewById(R.id.water_picture_retake).setOnClickListener(v -> finish());
        findViewById(R.id.water_picture_confirm).setOnClickListener(v -> {
            // The result is set before finish so it reaches the caller. No data intent is
            // attached.
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
