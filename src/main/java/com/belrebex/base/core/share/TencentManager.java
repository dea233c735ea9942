/*
 * Lazily created singleton for sharing to QQ. Each share method first looks up the QQ package name
 * and, if that app is not installed, shows a toast and returns.
 */
package com.belrebex.base.core.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belrebex.base.R;
import com.belrebex.component.util.PackageUtils;
import com.belrebex.component.util.ToastUtil;

public class TencentManager {

    private static TencentManager sInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TencentManager getInstance() {
        if (sInstance == null) {
            sInstance = new TencentManager();
        }
        return sInstance;
    }

    /**
     * 分享图片
     */
    public void shareImage(Activity activity,Bitmap bitmap){
        if (!PackageUtils.checkApkExist(activity.getString(R.string.qq_packageName))) {
            ToastUtil.show(activity, activity.getString(R.string.no_qq));
            return;
        }
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ(Activity activity,String packUrl,String title,String content,String imageUrl){
        if (!PackageUtils.checkApkExist(activity.getString(R.string.qq_packageName))) {
            ToastUtil.show(activity, activity.getString(R.string.no_qq));
            return;
        }
    }
}
