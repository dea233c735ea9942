/*
 * Shows the meeting-room home as tabs over a ViewPager. The rooms, my bookings and approvals tabs
 * are always present, and a settings tab is added when AccountManager.isRoomAdmin reports the
 * current user as admin of the org. Titles and fragments go into two lists in step, so titles[i]
 * labels fragments[i]. An optional tab extra chooses the page shown first.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentApproveList;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentBookList;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentSetting;
import com.belrebex.qoffice.biz.meetingroom.fragment.RoomListFragment;
import com.belrebex.qoffice.widget.TabLayoutAdapter;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室预订首页: 会议室, 我的预订, 审批; 会议室管理员还有设置
 */
public class RoomIndexActivity extends AppBaseActivity<Presenter> {

    public static void start(Context context, long orgId) {
        // Tab 0 is the first page, the one shown by default.
        start(context, orgId, 0);
    }

    /**
     * @param tab 打开时选中的页
     */
    public static void start(Context context, long orgId, int tab) {
        Intent intent = new Intent(context, RoomIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_officea_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(R.id.title)).setText(R.string.room_index_title);
        // Falls back to the current org when the intent carries no orgId.
        long orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.room_tab_list));
        fragments.add(new RoomListFragment());
        titles.add(getString(R.string.room_tab_book));
        fragments.add(FragmentBookList.newInstance(1, false));
        titles.add(getString(R.string.room_tab_approval));
        fragments.add(new FragmentApproveList());
        // Decides whether the pager gets three pages or four.
        if (AccountManager.getInstance().isRoomAdmin(orgId, AccountManager.getInstance().getUserId())) {
            titles.add(getString(R.string.room_tab_setting));
            fragments.add(new FragmentSetting());
        }

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // The limit equals the page count, so no page is dropped when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setupWithViewPager(viewPager);
        int tab = getIntent().getIntExtra("tab", 0);
        // Index 0 is already current, and an index past the end is ignored. For example, a
        // non-admin has pages 0 to 2, so tab 3 leaves the first page shown.
        if (tab > 0 && tab < fragments.size()) {
            viewPager.setCurrentItem(tab);
        }
    }
}
