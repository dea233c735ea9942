/*
 * Shows one advert image, read from a local file path, as a dialog-style screen. Tapping the image
 * hands the advert's action string to CommonRedirectActivity when that string is non-empty, then
 * closes the screen. The close icon only closes it.
 */
package com.belrebex.qoffice.biz.advert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.uban.R;

import java.io.File;

/**
 * A pushed advert shown as a dialog: the downloaded image, opening its action on a tap, and a
 * close mark.
 */
public class AdDialogActivity extends AppBaseActivity {

    /**
     * Both values ride as intent extras. imagePath must name a local file, because onCreate builds
     * a file Uri from it.
     */
    public static void startActivity(Context context, String imagePath, String action) {
        Intent intent = new Intent(context, AdDialogActivity.class);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_ad_dialog;
    }

    @Override
    protected boolean getIsSetColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the click lambda below.
        final String action = getIntent().getStringExtra("action");
        ImageView image = findViewById(R.id.iv_ad);
        // The image is set straight from the file passed in; nothing is fetched here.
        image.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("image_path"))));
        image.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(action)) {
                CommonRedirectActivity.startActivity(this, action);
            }
            // finish runs whether or not an action was opened, so any tap on the image dismisses
            // the advert.
            finish();
        });
        findViewById(R.id.fi_close).setOnClickListener(v -> finish());
    }
}
