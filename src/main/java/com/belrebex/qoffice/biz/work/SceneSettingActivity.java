package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;

/**
 * Entry to the scene settings, which WorkSceneSettingActivity shows for all scene cards at once.
 */
public final class SceneSettingActivity {

    private SceneSettingActivity() {
    }

    public static void startActivity(Context context, HomeCardVo homeCardVo, int requestCode) {
        if (context instanceof Activity) {
            WorkSceneSettingActivity.startActivity((Activity) context, requestCode);
        } else {
            WorkSceneSettingActivity.startActivity(context);
        }
    }
}
