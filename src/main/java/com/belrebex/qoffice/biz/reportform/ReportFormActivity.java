/*
 * Hosts the report-form screen, where a tab strip sits over a swipeable pager whose two pages come
 * from ReportFormAdapter. The presenter comes from createPresenter and the layout from
 * provideLayout. After the base class's onCreate runs, initBack and initView wire back navigation
 * and the pager.
 */
package com.belrebex.qoffice.biz.reportform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.reportform.adapter.ReportFormAdapter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportFormPresenter;
import com.belrebex.uban.R;

public class ReportFormActivity extends SwipeBackActivity<ReportFormPresenter> {
    public static final int TYPE_DAILY = 1;
    public static final int TYPE_TOPIC = 2;

    @BindView(R.id.tab_layout_container)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager_container)
    ViewPager mViewPager;

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReportFormActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ReportFormPresenter createPresenter() {
        return new ReportFormPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_report_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // initView dereferences mTabLayout and mViewPager, so it has to run after super.onCreate.
        initView();
    }

    private void initView() {
        // A limit of 2 keeps pages up to two positions away alive, and with only two pages both
        // fragments stay attached, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        // The tab strip is linked to the pager, and then the adapter supplies the pages and titles
        // it shows.
        mTabLayout.setupWithViewPager(mViewPager);
        ReportFormAdapter adapter = new ReportFormAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
    }
}
