/*
 * Reads a stored list of image URLs from the common preferences and shows one full-size image per
 * ViewPager page. The enter button appears only on the last page, or at once when there are zero
 * or one images. It calls enter(): when started from the splash, that opens login if the token is
 * empty and the main screen otherwise. It then always finishes, so when not started from the
 * splash the guide simply closes.
 */
package com.belrebex.qoffice.biz.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide of a new version: the images stored under "upgrade_version_images1.3.8", one page
 * each. The enter button on the last page leaves; started from the splash it goes on the way the
 * splash would (login without a token, else the main screen).
 */
public class GuideActivity extends AppBaseActivity {

    /**
     * Read once in onCreate from the "from_splash" extra. It decides whether enter() starts a next
     * screen or only closes.
     */
    private boolean mFromSplash;

    public static void startActivity(Context context, boolean fromSplash) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("from_splash", fromSplash);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromSplash = getIntent().getBooleanExtra("from_splash", false);
        List<String> images = SharePrefsManager.getCommonInstance().getBean("upgrade_version_images1.3.8",
                new TypeToken<List<String>>() {
                }.getType());
        // A missing list becomes an empty one so the pager and the size checks below keep working.
        final List<String> urls = images == null ? new ArrayList<>() : images;
        final View enter = findViewById(R.id.tv_enter);
        enter.setOnClickListener(v -> enter());
        // ViewPager does not call onPageSelected for the first page, so the starting visibility is
        // set here. With zero or one image the user can leave at once; with three the button waits
        // for the last page.
        enter.setVisibility(urls.size() <= 1 ? View.VISIBLE : View.GONE);
        ViewPager viewPager = findViewById(R.id.vp_guide);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the image view that instantiateItem returns, so
                // comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                // An empty URL still makes a page, but a blank one, so page count and positions
                // stay tied to the list.
                if (!TextUtils.isEmpty(urls.get(position))) {
                    CommonUtils.setImgUrl(image, urls.get(position));
                }
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same image view that instantiateItem added and returned.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 3 images, only position 2 (the last) shows the button; moving back to 0 or
                // 1 hides it again.
                enter.setVisibility(position == urls.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void enter() {
        if (mFromSplash) {
            // A null or empty token sends the user to login; any other token opens the main
            // screen.
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                LoginActivity.startActivity(this);
            } else {
                MainActivity.startActivity(this);
            }
        }
        // Runs in both branches, after any next screen has been started, so the guide does not
        // stay in the back stack.
        finish();
    }
}
