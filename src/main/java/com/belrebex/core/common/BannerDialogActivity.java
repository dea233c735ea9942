/*
 * Shows a banner image dialog loaded from a local file path passed in the launching intent.
 * Tapping the image logs a click event, hands the stored action to CommonRedirectActivity and
 * closes. The close button closes and logs an event built from the mid and eid query parameters of
 * the passed url. Taps on the root layout are consumed without effect. The @BindView field and
 * @OnClick handler are wired by BannerDialogActivity_ViewBinding, so onClick depends on those
 * three ids.
 */
package com.belrebex.core.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.hwm.R;

public class BannerDialogActivity extends AppBaseActivity {

    private String action;
    @BindView(R.id.intro_image_view)
    SimpleDraweeView introImageView;

    /**
     * The extra keys action, path and url must match the keys read back in onCreate and onClick,
     * and path is a plain file path, not a URI.
     */
    public static void startActivity(Context context, String action, String imagPath, String url) {
        Intent intent = new Intent(context, BannerDialogActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("path", imagPath);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getStringExtra("action");
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            introImageView.setImageURI("file://" + path);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.banner_dialog;
    }

    @OnClick({R.id.intro_image_view, R.id.close_btn, R.id.root_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.intro_image_view:
                DataClick.onEvent(EventConstant.popup_picture_click);
                CommonRedirectActivity.startActivity(this, action);
                finish();
                break;
            // Background taps reach this listener and do nothing.
            case R.id.root_layout:
                break;
            case R.id.close_btn:
                finish();
                String url = getIntent().getStringExtra("url");
                // Any parse failure, including a null url, is ignored, and finish has already run,
                // so closing never depends on the tracking data; for example "x?mid=3&eid=7" logs
                // an event with mid 3 and eid 7.
                try {
                    Uri uri = Uri.parse(url);
                    String mid = uri.getQueryParameter("mid");
                    String eid = uri.getQueryParameter("eid");
                    Event ev = new Event("", mid, eid);
                    ev.setFourth("2");
                    DataClick.onEvent(ev);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
