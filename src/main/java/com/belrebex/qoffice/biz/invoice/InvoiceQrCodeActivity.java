/*
 * Builds a white full-screen layout in code, draws the QR code for the "codeInfo" extra into a
 * centred square sized from the screen, and closes on a tap of the background.
 */
package com.belrebex.qoffice.biz.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrebex.base.core.utils.CommonUtils;

/**
 * Shows an invoice title's QR code full size; a tap closes it.
 */
public class InvoiceQrCodeActivity extends Activity {

    public static void startActivity(Context context, String codeInfo) {
        Intent intent = new Intent(context, InvoiceQrCodeActivity.class);
        intent.putExtra("codeInfo", codeInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFFFFFFFF);
        ImageView imageView = new ImageView(this);
        // The side is four fifths of the shorter screen edge, so the square fits in either
        // orientation; e.g. 1080x1920 gives 1080 * 4 / 5 = 864 px.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 4 / 5;
        String codeInfo = getIntent().getStringExtra("codeInfo");
        // A missing or empty extra skips encoding and leaves the image blank; the white screen
        // still shows and still closes on tap.
        if (codeInfo != null && !codeInfo.isEmpty()) {
            Bitmap bitmap = CommonUtils.encodeAsBitmap(codeInfo, size);
            imageView.setImageBitmap(bitmap);
        }
        root.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        root.setOnClickListener(v -> finish());
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
