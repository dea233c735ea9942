/*
 * Builds two PacketRecordsFragment pages that share this screen's presenter and puts them in a
 * tabbed ViewPager. The first page of both lists and the bound account are requested at creation.
 * Presenter callbacks are routed to the right page by record type. On a restore, the pages the
 * system brings back are removed first, so the adapter serves the fresh pages that hold the
 * presenter.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketRecordsFragment;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.presenter.PacketRecordsPresenter;
import com.belrebex.qoffice.biz.redpacket.presenter.PacketRecordsView;

/**
 * The red packet records: one tab of sent packets and one of received ones, each a
 * PacketRecordsFragment sharing this screen's presenter.
 */
public class PacketRecordsActivity extends SwipeBackActivity<PacketRecordsPresenter> implements PacketRecordsView {

    /**
     * Created in every onCreate, and the only pages the adapter hands out.
     */
    private PacketRecordsFragment mSendFragment;
    private PacketRecordsFragment mReceiveFragment;
    /**
     * The latest bound account, from the presenter or from a new binding.
     */
    private AliInfoVO mAliInfoVO;
    private ViewPager mViewPager;

    /**
     * Opens on tab 0, the sent packets.
     */
    public static void startActivity(Context context) {
        startActivity(context, 0);
    }

    /**
     * tab 0 opens the sent packets, 1 the received ones.
     */
    public static void startActivity(Context context, int tab) {
        Intent intent = new Intent(context, PacketRecordsActivity.class);
        // The tab goes straight to setCurrentItem, which clamps it to the pages that exist, so 5
        // opens the last tab.
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public PacketRecordsPresenter createPresenter() {
        return new PacketRecordsPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_packet_records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mSendFragment = PacketRecordsFragment.newInstance(getPresenter(), PacketRecordsFragment.TYPE_SEND, 1);
        mReceiveFragment = PacketRecordsFragment.newInstance(getPresenter(), PacketRecordsFragment.TYPE_RECEIVE, 1);
        // The tab count comes from this array's length: "sent by me" and "received by me".
        final String[] titles = {"我发出的", "我收到的"};
        if (savedInstanceState != null) {
            // Restored pages have no presenter; drop them so the adapter uses the new ones.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < titles.length; i++) {
                // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
                // this finds the restored page for each position.
                Fragment old = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
                if (old != null) {
                    ft.remove(old);
                }
            }
            // Running the removal right away matters: otherwise the adapter would find the old
            // fragment by its tag and reuse it instead of calling getItem.
            ft.commit();
            getSupportFragmentManager().executePendingTransactions();
        }
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the received page.
                return position == 0 ? mSendFragment : mReceiveFragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
        getPresenter().getAliInfo();
        // Both tabs load from offset 0, COUNT_NUM_EACH items each, up front, so each tab has data
        // before it is first shown.
        getPresenter().getRecords(PacketRecordsFragment.TYPE_SEND, 0, PacketRecordsFragment.COUNT_NUM_EACH, true);
        getPresenter().getRecords(PacketRecordsFragment.TYPE_RECEIVE, 0, PacketRecordsFragment.COUNT_NUM_EACH, true);
    }

    /**
     * Any type other than TYPE_SEND maps to the received page.
     */
    private PacketRecordsFragment fragmentOf(int type) {
        return type == PacketRecordsFragment.TYPE_SEND ? mSendFragment : mReceiveFragment;
    }

    @Override
    public void onGetSuccess(RedPacketDetailVO vo, int position, int buizCode) {
        // The tapped record is in the tab on show.
        fragmentOf(mViewPager.getCurrentItem() == 0 ? PacketRecordsFragment.TYPE_SEND : PacketRecordsFragment.TYPE_RECEIVE)
                .notifyItemChanged(vo, position);
        // The row is refreshed before the detail screen opens, so it is already up to date on
        // return.
        PacketDetailActivity.startActivity(this, vo);
    }

    @Override
    public void onGetSuccess(int type, RedPacketRecordsDetailVO vo, boolean clear) {
        // The clear flag from the presenter goes straight to the page, which decides whether to
        // replace or append.
        fragmentOf(type).updateData(vo, clear);
    }

    @Override
    public void onGetAliInfo(AliInfoVO aliInfoVO) {
        mAliInfoVO = aliInfoVO;
    }

    @Override
    public void onPreBindAccount(String url) {
    }

    @Override
    public void onBindAccount(AliInfoVO aliInfoVO) {
        mAliInfoVO = aliInfoVO;
        // Also stored through RedPacketUtil as JSON under the current user's key, so it outlasts
        // this screen.
        RedPacketUtil.saveAliInfo(aliInfoVO);
    }
}
