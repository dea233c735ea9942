/*
 * Shows, on a swipe-back screen, whether the device has a usable network: onCreate asks
 * NetworkUtils once and puts an ok or a fail string into one text view.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

/**
 * 网络检测: shows whether the device has a connected network, from the login help menu.
 */
public class CheckNetActivity extends SwipeBackActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CheckNetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_net);
        initBack();
        TextView result = findViewById(R.id.check_net_result);
        // The check runs only here, so the text is not refreshed while the screen stays open.
        result.setText(NetworkUtils.isNetworkAvailable(this) ? R.string.check_net_ok : R.string.check_net_fail);
    }
}
