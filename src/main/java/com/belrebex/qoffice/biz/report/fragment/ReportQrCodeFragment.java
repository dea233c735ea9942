/*
 * Builds its view in code: a FrameLayout holding one centred, square ImageView. The image is a QR
 * bitmap encoded from the current user id, which is read from AccountManager. The bitmap is made
 * again each time the view is created.
 */
package com.belrebex.qoffice.biz.report.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

/**
 * Shows the user's id as a QR code; a phone scanning it in the report screen sends its file to
 * this user.
 */
public class ReportQrCodeFragment extends Fragment {

    public static ReportQrCodeFragment newInstance() {
        return new ReportQrCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        // The side of the square is two thirds of the screen width, for example 720 px on a screen
        // 1080 px wide.
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        imageView.setImageBitmap(CommonUtils.encodeAsBitmap(AccountManager.getInstance().getUserId(), size));
        root.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }
}
