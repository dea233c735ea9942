/*
 * Holds one NavigationBar built by the nested Builder. The builder stores text, size, colour,
 * image and callback settings, then builder() creates the bar's view from a weak reference to the
 * context. It applies only the settings that were given and ends by setting the callback. The
 * outer class just exposes the finished bar.
 */
package com.huawei.hwmcommonui.ui.popup.navigation;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * Builds a screen's navigation bar: back text, sure text or image, and the click callback.
 */
public class NavigationUtil {
    private final NavigationBar navigationBar;

    private NavigationUtil(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Collects the bar's settings; builder() creates the bar's view and applies them.
     */
    public static class Builder {
        private final Context context;

        private String backStr;

        private String sureStr;

        /**
         * 0 by default; only a positive size is applied.
         */
        private int sureTextSize;

        /**
         * -1 marks the colour as unset, and sureImgResp uses -1 the same way.
         */
        private int sureTextColor = -1;

        private int sureImgResp = -1;

        private NavigationCallback navigationCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackStr(String backStr) {
            this.backStr = backStr;
            return this;
        }

        public Builder setSureStr(String sureStr) {
            this.sureStr = sureStr;
            return this;
        }

        public Builder setSureTextSize(int sureTextSize) {
            this.sureTextSize = sureTextSize;
            return this;
        }

        public Builder setSureTextColor(int sureTextColor) {
            this.sureTextColor = sureTextColor;
            return this;
        }

        public Builder setSureImgResp(int sureImgResp) {
            this.sureImgResp = sureImgResp;
            return this;
        }

        public Builder setNavigationCallBack(NavigationCallback navigationCallback) {
            this.navigationCallback = navigationCallback;
            return this;
        }

        /**
         * Each call creates a new bar and view, so calling it twice gives two separate bars.
         */
        public NavigationUtil builder() {
            NavigationBar bar = new NavigationBar();
            bar.createView(new WeakReference<>(context));
            // A null back text skips the call, but an empty string is still applied.
            if (backStr != null) {
                bar.setBackTextView(backStr);
            }
            // Text size and colour apply only when there is sure text to style.
            if (!TextUtils.isEmpty(sureStr)) {
                bar.setSureTextView(sureStr);
                if (sureTextSize > 0) {
                    bar.setSureTextSize(sureTextSize);
                }
                if (sureTextColor != -1) {
                    bar.setSureTextColor(sureTextColor);
                }
            }
            // The image is set even without sure text; when there is text, it is also aligned to
            // the start of the text.
            if (sureImgResp != -1) {
                bar.setSureTextBgImg(sureImgResp);
                if (!TextUtils.isEmpty(sureStr)) {
                    bar.alignSureImgToTextStart();
                }
            }
            // Set even when null, so a missing callback is passed to the bar as null.
            bar.setNavigationCallback(navigationCallback);
            return new NavigationUtil(bar);
        }
    }
}
