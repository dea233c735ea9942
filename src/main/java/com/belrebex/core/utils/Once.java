/*
 * Runs a callback at most once per key and then stores a true flag for that key in shared
 * preferences. show uses the default preference instance and showCommon uses the common one, so
 * the same key is tracked separately in each.
 */
package com.belrebex.core.utils;

import android.content.Context;

import com.belrebex.base.core.utils.SharePrefsManager;

public class Once {

    private Context mContext;

    public Once(Context context) {
        this.mContext = context;
    }

    @Deprecated
    public void show(String key, OnceCallback callback) {
        boolean showed = SharePrefsManager.getInstance().getBoolean(key, false);
        if (!showed) {
            if (callback != null)
                callback.onOnce();
            SharePrefsManager.getInstance().putBoolean(key, true);
        }
    }

    public void showCommon(String key, OnceCallback callback) {
        boolean showed = SharePrefsManager.getCommonInstance().getBoolean(key, false);
        if (!showed) {
            if (callback != null)
                callback.onOnce();
            SharePrefsManager.getCommonInstance().putBoolean(key, true);
        }
    }

    public interface OnceCallback {
        void onOnce();
    }
}
