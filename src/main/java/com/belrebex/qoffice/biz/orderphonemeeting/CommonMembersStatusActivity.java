/*
 * Shows several member lists as tabs, one page per list, each page a MeetSignStatusFragment.
 * Callers go through startActivity, which packs the creator uid, title, tab titles, member lists
 * and starting tab into the intent. onCreate reads them back, creates one fragment per list and
 * hands them to a pager adapter, which also supplies each tab title. The adapter gives each
 * fragment its member list and the creator uid when the pager asks for that page.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.MeetSignStatusFragment;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.MemberAble;

import java.util.ArrayList;
import java.util.List;

@RouterUri(
        path = "/app/commonMembersStatusActivity"
)
public class CommonMembersStatusActivity extends SwipeBackActivity {
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled once in onCreate, one fragment per member list. Its size is the page count, and its
     * indices line up with mMemberList and mTitleList.
     */
    private List<MeetSignStatusFragment> mFragment = new ArrayList<>();
    private String mCreatorUid;
    private List<List<MemberAble>> mMemberList;
    private List<String> mTitleList;

    public static void startActivity(Context context, String creatorUid, String title, List<String> titleList, List<List<MemberAble>> memberList, int currentItem) {
        Intent intent = new Intent(context, CommonMembersStatusActivity.class);
        intent.putExtra("creatorUid", creatorUid);
        intent.putExtra("title", title);
        IntentWrapper.putExtra(intent, "titles", titleList);
        IntentWrapper.putExtra(intent, "members", memberList);
        intent.putExtra("currentItem", currentItem);
        context.startActivity(intent);
    }

    /**
     * Passes an empty creator uid and an empty title, so onCreate falls back to the default title
     * string.
     */
    public static void startActivity(Context context, List<String> titleList, List<List<MemberAble>> memberList, int currentItem) {
        startActivity(context, "", "", titleList, memberList, currentItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderphone_member_status);

        ButterKnife.bind(this);
        mCreatorUid = getIntent().getStringExtra("creatorUid");
        // The raw List casts rely on startActivity having stored these values under the same keys.
        mMemberList = (List)IntentWrapper.getExtra(this.getIntent(), "members");
        mTitleList = (List)IntentWrapper.getExtra(this.getIntent(), "titles");
        String title = this.getIntent().getStringExtra("title");
        int currentItem = this.getIntent().getIntExtra("currentItem", 0);
        // Both lists must be non-empty and of equal length, because page i reads title i and
        // member list i; otherwise the screen closes at once. For example, 3 titles with 2 member
        // lists finishes the activity.
        if (!CollectionsUtil.isEmpty(mMemberList) && !CollectionsUtil.isEmpty(mTitleList) && mMemberList.size() == mTitleList.size()) {
            if (!TextUtils.isEmpty(title)) {
                this.titleTv.setText(title);
            } else {
                this.titleTv.setText(R.string.order_phone_member);
            }

            MyViewPagerAdapter myViewPageradapter = null;
            for(int i = 0 ; i < mMemberList.size() ; i ++){
                mFragment.add(MeetSignStatusFragment.newInstance());
            }
            myViewPageradapter = new MyViewPagerAdapter(getSupportFragmentManager());
            this.viewPager.setAdapter(myViewPageradapter);
            //设置缓存的Fragment个数
            this.viewPager.setOffscreenPageLimit(1);
            this.tabLayout.setupWithViewPager(this.viewPager);
            // currentItem is 0 when the caller did not supply one.
            this.viewPager.setCurrentItem(currentItem);
        } else {
            this.finish();
        }

    }

    @OnClick({R.id.back})
    public void onClick() {
        this.hideKeyBoard();
        this.finish();
    }

    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        /**
         * Returns the fragment already built at index i rather than a new one, after first
         * refreshing it with member list i and the creator uid.
         */
        @Override
        public Fragment getItem(int i) {
            MeetSignStatusFragment fragment = mFragment.get(i);
            fragment.refresh(mMemberList.get(i));
            fragment.setCreatorUid(mCreatorUid);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
    }
}
