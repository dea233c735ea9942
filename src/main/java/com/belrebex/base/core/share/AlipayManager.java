/*
 * Lazily created singleton whose checkApkExist looks up the Alipay package name from resources,
 * shows a toast if that app is not installed, and returns the result. pay and auth run that check
 * first and return early when it fails.
 */
package com.belrebex.base.core.share;

import android.app.Activity;
import android.content.Context;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.PackageUtils;
import com.belrebex.component.util.ToastUtil;

/**
 * 支付宝支付相关
 */
public class AlipayManager {

    private static AlipayManager sInstance;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static AlipayManager getInstance() {
        if (sInstance == null) {
            sInstance = new AlipayManager();
        }
        return sInstance;
    }

    /**
     * 检测是否安装 支付宝客户端
     */
    public boolean checkApkExist(Context ctx) {
        // The package name comes from the application context; ctx is used only to show the toast.
        boolean result = PackageUtils.checkApkExist(ApplicationContext.getInstance().getString(R.string.alipay_packageName));
        if (!result) {
            ToastUtil.show(ctx, ApplicationContext.getInstance().getString(R.string.no_alipay));
        }
        return result;
    }

    public void pay(final Activity activity, final String orderInfo, final ApiCallback<PayResult> apiCallback) {
        if (!checkApkExist(activity)) {
            return;
        }

    }

    public void auth(final Activity activity, final String authInfo, final ApiCallback<AuthResult> apiCallback) {
        if (!checkApkExist(activity)) {
            return;
        }

    }

}
