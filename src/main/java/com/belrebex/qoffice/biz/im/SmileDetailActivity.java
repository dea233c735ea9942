/*
 * Opens a full-screen view of one custom smile. startActivity packs the smile and a secure flag
 * into the intent, and onCreate reads them back, closing at once when no smile came. The image
 * loads from the local file when its path exists on disk, otherwise from the smile's url. A tap on
 * the image closes the screen.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Shows one custom smile large; in a secure chat the screen may not be captured.
 */
public class SmileDetailActivity extends SwipeBackActivity {

    public static void startActivity(Context context, CustomSmileVo customSmileVo, boolean isSecurity) {
        Intent intent = new Intent(context, SmileDetailActivity.class);
        intent.putExtra("data", customSmileVo);
        intent.putExtra("isSecurity", isSecurity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomSmileVo smileVo = getIntent().getParcelableExtra("data");
        if (smileVo == null) {
            finish();
            return;
        }
        // FLAG_SECURE is added before setContentView, so the window is protected from its first
        // frame. Without the extra the flag defaults to false and the screen can be captured.
        if (getIntent().getBooleanExtra("isSecurity", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_smile_detail);
        initBack();
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.image);
        String url = smileVo.getUrl();
        // A path that is empty, or that names a file no longer on disk, falls back to the url kept
        // in the smile, so a deleted local copy still shows from its url.
        if (!TextUtils.isEmpty(smileVo.getPath()) && new File(smileVo.getPath()).exists()) {
            url = "file://" + smileVo.getPath();
        }
        AppCommonUtils.setPicture(url, true, image, true);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
