/*
 * Shows a tabbed list of topic-collection entries whose tab set depends on a role that is only
 * known after a server call. onCreate reads the launch extras and then asks
 * checkMeetingTopicApplyUser for a flag that picks an admin or a normal-user role. The success
 * callback builds three CollectListFragment pages with matching titles, and only then attaches the
 * adapter to the ViewPager. The add button opens IssueCollectAddActivity for a result, and a
 * successful save makes every page reload. mListFragments is the state shared between the network
 * callback and onActivityResult.
 */
package com.belrebex.qoffice.biz.issue.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.issue.collect.fragment.CollectListFragment;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.widget.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssueCollectActivity extends AppBaseActivity {

    /**
     * Only this request code, together with RESULT_OK, makes onActivityResult reload the lists.
     */
    public static final int REQUEST_CODE_ADD = 1001;

    /**
     * Filters passed to CollectListFragment.newInstance: TYPE_ALL is used for both roles, DOING
     * and DONE only for admins, and UPLOADED and NOT_UPLOAD only for normal users.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_DOING = 2;
    public static final int TYPE_DONE = 3;
    public static final int TYPE_UPLOADED = 4;
    public static final int TYPE_NOT_UPLOAD = 5;

    public static final int ROLE_ADMIN = 1;
    public static final int ROLE_NORMAL = 2;

    /**
     * Type 0 matches no TYPE_ constant, so the title keeps its layout default.
     */
    public static void startActivity(Context context, boolean isAdmin){
        startActivity(context, isAdmin, 0);
    }

    /**
     * isAdmin only decides whether the add button is shown. The role that shapes the tabs comes
     * from the server check in onCreate.
     */
    public static void startActivity(Context context, boolean isAdmin,int type){
        Intent intent = new Intent(context, IssueCollectActivity.class);
        intent.putExtra("isShowAdd", isAdmin);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.belrebex.uban.R.id.vp_container)
    ViewPager vpContainer;
    @BindView(com.belrebex.uban.R.id.tv_collect)
    TextView tvCollect;
    @BindView(com.belrebex.uban.R.id.ttb_title)
    TitleTopBar ttbTitle;

    /**
     * Filled once, in the server callback, with three pages in tab order. It stays empty until
     * that callback runs.
     */
    private List<Fragment> mListFragments = new ArrayList<>();
    private int role = 2;
    private int type = 0;

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_issue_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        type = getIntent().getIntExtra("type", 0);
        if(type == TYPE_ALL){
            ttbTitle.setTitle("议题申报");
        }
        if(getIntent().getBooleanExtra("isShowAdd", false)){
            tvCollect.setVisibility(View.VISIBLE);
        }

        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");

        // A limit of 3 covers both neighbours of any of the three pages, so all of them stay alive
        // for the reload in onActivityResult.
        vpContainer.setOffscreenPageLimit(3);
        showLoading();
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        mCompositeSubscription.add(MeetingTopicApiWrapper.getInstance().checkMeetingTopicApplyUser(orgId, 11)
                .compose(TransformUtils.schedule())
                .subscribe(result -> {
                    hideLoading();
                    // true selects the admin tabs, and anything else selects the normal-user tabs.
                    if (result.first.get()) {
                        role = ROLE_ADMIN;
                        mTitles.add("进行中");
                        mTitles.add("已完成");
                    } else {
                        role = ROLE_NORMAL;
                        mTitles.add("已申报");
                        mTitles.add("未申报");
                    }

                    // The adapter pairs titles and fragments by index, so the fragments must be
                    // added in the same order as the titles above.
                    CollectListFragment listFragment = CollectListFragment.newInstance(TYPE_ALL, role);
                    CollectListFragment freeFragment = null;
                    CollectListFragment consumeFragment = null;
                    if(role == ROLE_ADMIN){
                        freeFragment = CollectListFragment.newInstance(TYPE_DOING, role);
                        consumeFragment = CollectListFragment.newInstance(TYPE_DONE, role);
                    }else{
                        freeFragment = CollectListFragment.newInstance(TYPE_UPLOADED, role);
                        consumeFragment = CollectListFragment.newInstance(TYPE_NOT_UPLOAD, role);
                    }
                    mListFragments.add(listFragment);
                    mListFragments.add(freeFragment);
                    mListFragments.add(consumeFragment);

                    tabLayout.setupWithViewPager(vpContainer);
                    TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(),mTitles,mListFragments);
                    vpContainer.setAdapter(adapter);

                }, ErrorCodeUtil.getErrorConsumer(this)));

    }

    @OnClick({com.belrebex.uban.R.id.tv_collect})
    public void onViewClicked() {
        IssueCollectAddActivity.startActivity(this, REQUEST_CODE_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the server callback has run, the list is empty and this loop reloads nothing.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_ADD:{
                    for(Fragment fragment : mListFragments){
                        CollectListFragment listFragment = (CollectListFragment)fragment;
                        listFragment.reload();
                    }
                }
                    break;
            }
        }
    }
}
