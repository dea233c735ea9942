/*
 * Shows a portal on its own screen: the title from the portal_name extra and the portal's
 * HomepageFragment in the container. When a splash URL is given, a splash image covers the page
 * and hides itself after two seconds. The fragment is added only on a fresh start; after
 * re-creation the fragment manager brings back the one it had.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.homepage.HomepageFragment;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A portal opened on its own (from a mini app or a link): the portal's home page under its
 * name, with the splash image shown over it until the page is created.
 */
public class HomePortalActivity extends AppBaseActivity {

    public static void startActivity(Context context, long portalId, String portalName, String splash) {
        Intent intent = new Intent(context, HomePortalActivity.class);
        intent.putExtra("portal_id", portalId);
        intent.putExtra("portal_name", portalName);
        intent.putExtra("splash", splash);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_home_portal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(getIntent().getStringExtra("portal_name"));
        SimpleDraweeView splashSdv = findViewById(R.id.sdv_splash);
        String splash = getIntent().getStringExtra("splash");
        if (!TextUtils.isEmpty(splash)) {
            splashSdv.setVisibility(View.VISIBLE);
            CommonUtils.setImgUrl(splashSdv, splash);
            // Hidden after a fixed 2000 ms, whether or not the image or the page has finished
            // loading. Posting on the view runs the hide on the main thread.
            splashSdv.postDelayed(() -> splashSdv.setVisibility(View.GONE), 2000);
        } else {
            splashSdv.setVisibility(View.GONE);
        }
        // Skipped when restoring from saved state, so the restored fragment is not replaced by a
        // second new one.
        if (savedInstanceState == null) {
            // The portal_id extra falls back to 0 when it is missing.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, HomepageFragment.newInstance(getIntent().getLongExtra("portal_id", 0)))
                    .commit();
        }
    }
}
