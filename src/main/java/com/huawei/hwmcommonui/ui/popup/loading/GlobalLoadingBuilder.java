/*
 * Holds a context, a description and a focus flag. show creates a GlobalLoading from them,
 * registers it with GlobalLoadingController before showing it, and returns it.
 */
package com.huawei.hwmcommonui.ui.popup.loading;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds and shows a GlobalLoading: full-screen with focus, or with a text and the focus choice.
 */
public class GlobalLoadingBuilder {
    private final Context context;

    private final String desc;

    private final boolean isNeedFocus;

    public GlobalLoadingBuilder(Context context) {
        // Empty description with focus, so show skips setDesc.
        this(context, "", true);
    }

    public GlobalLoadingBuilder(Context context, String desc, boolean isNeedFocus) {
        this.context = context;
        this.desc = desc;
        this.isNeedFocus = isNeedFocus;
    }

    public GlobalLoading show() {
        GlobalLoading loading = new GlobalLoading(context, isNeedFocus);
        // A null or empty description leaves the loading's own text untouched.
        if (!TextUtils.isEmpty(desc)) {
            loading.setDesc(desc);
        }
        GlobalLoadingController.addLoading(loading);
        loading.show();
        return loading;
    }
}
