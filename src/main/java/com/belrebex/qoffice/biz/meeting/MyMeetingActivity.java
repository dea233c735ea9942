/*
 * Hosts a tabbed pager in the activity_officea_list layout. onCreate sets the title, makes the tab
 * layout and the pager visible, and gives the pager a MeetListAdapter built on the support
 * fragment manager.
 */
package com.belrebex.qoffice.biz.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.qoffice.biz.meeting.adapter.MeetListAdapter;
import com.belrebex.uban.R;

/**
 * 我的会议: 我发起的和我收到的
 */
public class MyMeetingActivity extends AppBaseActivity<Presenter> {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyMeetingActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_officea_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(R.id.title)).setText(R.string.my_meeting_title);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Both views are made visible here rather than left to the layout.
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new MeetListAdapter(getSupportFragmentManager()));
        // Linked after the adapter is set, so the tabs can be built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
