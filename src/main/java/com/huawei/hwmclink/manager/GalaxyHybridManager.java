/*
 * Starts the hybrid web container from a lazily created singleton. After checking the config
 * model, it URL-encodes the model's request URL in place, then launches the container activity
 * with the model as the "config_model" extra and a custom transition. WebLoaderControl.loadPage
 * decodes the URL again before loading it.
 */
package com.huawei.hwmclink.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmclink.R;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.GalaxyHybridActivity;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

public class GalaxyHybridManager {
    private static final String TAG = GalaxyHybridManager.class.getSimpleName();

    private static volatile GalaxyHybridManager instance;

    private GalaxyHybridManager() {
        HCLog.i(TAG, "GalaxyHybridManager");
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized GalaxyHybridManager getInstance() {
        if (instance == null) {
            instance = new GalaxyHybridManager();
        }
        return instance;
    }

    public void startH5Container(Activity activity, GHConfigModel ghConfigModel) {
        if (ghConfigModel == null || StringUtil.isEmpty(ghConfigModel.getRequestURL())) {
            HCLog.i(TAG, "ghConfigModel is null or ghConfigModel.getRequestURL is empty ");
            return;
        }

        // Changes the caller's model, and Uri.encode also escapes '/' and spaces, e.g. "a/b c"
        // becomes "a%2Fb%20c".
        ghConfigModel.setRequestURL(Uri.encode(ghConfigModel.getRequestURL()));
        Intent intent = new Intent(activity, GalaxyHybridActivity.class);
        intent.putExtra("config_model", ghConfigModel);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }
}
