/*
 * Starts one of two mini-app activity classes, chosen by CommonUtils.isHuaWeiMagic, and copies
 * every incoming extra into it. It then finishes, so the bridge does not stay on the back stack.
 */
package com.belrebex.miniapp;

import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;

public class MiniAppBridgeActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MiniAppActivity.NormalActivity.class);
        if(CommonUtils.isHuaWeiMagic(this)){
            intent = new Intent(this, MiniAppActivity.HWActivity.class);
        }
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
