/*
 * Lists who has and has not signed in for a meeting or an activity on two tabs whose titles carry
 * the counts, and lets the user close sign-in. onCreate reads the object, finishes if there is
 * none, and builds the two fragment pages. It sets the close button from the current sign state,
 * draws empty counts and then asks the presenter for the member lists. The presenter answers
 * through onGetSignedUsers, which recounts and refreshes both pages, and onCloseSignModel, which
 * disables the button. The titles and mFragment lists are shared with the inner pager adapter,
 * with index 0 for signed members and index 1 for unsigned ones.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.MeetSignStatusFragment;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetSignStatusContract;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetSignStatusPresent;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.router.model.MemberAble;

import java.util.ArrayList;
import java.util.List;

public class MeetSignStatusActivity extends SwipeBackActivity implements MeetSignStatusContract.View {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Unbinder unbind;
    private MeetSignStatusPresent mPresent;
    /**
     * Both lists hold exactly two entries, set up in onCreate; the adapter reads them for the page
     * count, pages and titles, and updateUI writes them by index.
     */
    private List<MeetSignStatusFragment> mFragment = new ArrayList<>(2);
    private List<String> titles = new ArrayList<>(2);

    private MeetInviteVo mMeetInviteVo;
    private ActivityVO mActivityVO;

    /**
     * This variant uses a plain putExtra that onCreate reads back with getSerializableExtra, while
     * the activity variant goes through IntentWrapper, so each key must match its own reader.
     */
    public static void startActivityFromMeet(Context context, MeetInviteVo vo) {
        Intent intent = new Intent(context, MeetSignStatusActivity.class);
        intent.putExtra("meetInviteVo",vo);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, ActivityVO vo){
        Intent intent = new Intent(context, MeetSignStatusActivity.class);
        IntentWrapper.putExtra(intent,"activityVO",vo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_meetremind_sign_status);
        unbind = ButterKnife.bind(this);

        // Created before the extras check so onDestroy can release it even after the early finish.
        mPresent = new MeetSignStatusPresent(this);

        mMeetInviteVo = (MeetInviteVo) getIntent().getSerializableExtra("meetInviteVo");
        mActivityVO = (ActivityVO) IntentWrapper.getExtra(getIntent(),"activityVO");

        if (mMeetInviteVo ==null && mActivityVO ==null) {
            finish();
            return;
        }

        // Count-0 placeholders give updateUI's set(0) and set(1) entries to replace.
        titles.add(getString(com.belrebex.uban.R.string.sign_num, 0));
        titles.add(getString(com.belrebex.uban.R.string.unsign_num, 0));

        MeetSignStatusFragment fragment = MeetSignStatusFragment.newInstance();
        mFragment.add(fragment);

        MeetSignStatusFragment fragment2 = MeetSignStatusFragment.newInstance();
        mFragment.add(fragment2);

        init();

        // When sign-in is already closed the button is gray and disabled and gets no listener;
        // otherwise a click opens the confirmation dialog.
        if (isSignClosed()) {
            rightTv.setText(com.belrebex.uban.R.string.meet_sign_be_closed_1);
            rightTv.setEnabled(false);
            rightTv.setTextColor(getResources().getColor(R.color.c_gray3));
        } else {
            rightTv.setText(com.belrebex.uban.R.string.meet_close_sign_detail);
            rightTv.setTextColor(getResources().getColor(R.color.title_text_color_select));
            rightTv.setEnabled(true);
            rightTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    closeSignDialog();
                }
            });
        }

        // Called with nulls so the tabs show 0 and 0 before the presenter answers.
        updateUI(null, null);

        if (mMeetInviteVo != null) {
            mPresent.getSignedUsers(mMeetInviteVo);
        } else {
            mPresent.getSignedUsers(mActivityVO);
        }


    }

    /**
     * For an activity, a cancelled or invalid state also counts as closed, so the button starts
     * disabled in those cases too.
     */
    private boolean isSignClosed() {
        if (mMeetInviteVo != null) {
            return mMeetInviteVo.isSignClosed();
        } else {
            return mActivityVO.isSignClosed() || mActivityVO.isCancelOrInvalid();
        }
    }

    private void closeSignDialog() {
        MeetSignStatusActivity activity = MeetSignStatusActivity.this;
        // The callback asks the presenter to close sign-in for whichever object is set; success
        // comes back through onCloseSignModel.
        CommonDialog dialog = new CommonDialog(this, () -> {
            if (mMeetInviteVo != null) {
                activity.mPresent.closeSignModel(mMeetInviteVo);
            } else {
                activity.mPresent.closeSignModel(mActivityVO);
            }
        });
        dialog.setTitle(getString(com.belrebex.uban.R.string.meet_sign_close_title), getString(com.belrebex.uban.R.string.meet_sign_close_hint));
        dialog.show();
    }

    private void init() {
        titleTv.setText(com.belrebex.uban.R.string.meet_sign_status);
        tabLayout.setTabMode(1);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the other page alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * A null or empty list counts as 0. For example, three signed members and a null unsigned list
     * give titles with 3 and 0, and the first page gets an empty refresh of the second list. Only
     * the signed page receives the creator uid. setupWithViewPager is called after the titles
     * change, so any titles it reads from the adapter carry the new counts.
     */
    private void updateUI(List<MemberAble> sign, List<MemberAble> unSign) {
        int signNum = CollectionsUtil.isEmpty(sign) ? 0 : sign.size();
        titles.set(0, getString(com.belrebex.uban.R.string.sign_num, signNum));

        int unSignNum = CollectionsUtil.isEmpty(unSign) ? 0 : unSign.size();
        titles.set(1, getString(com.belrebex.uban.R.string.unsign_num, unSignNum));

        adjustHost();

        mFragment.get(0).setCreatorUid(getCreatorUid());
        mFragment.get(0).refresh(sign);
        mFragment.get(1).refresh(unSign);

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * For a meeting this returns the creator; for an activity it returns the sponsor.
     */
    private String getCreatorUid(){
        if(mMeetInviteVo !=null){
            return mMeetInviteVo.getCreatorUid();
        }else {
            return mActivityVO.getSponsorUid();
        }
    }

    // Moves the creator to the top of the sign member list
    private void adjustHost() {
        // Only meeting data is reordered; activities return at once. The list changed in place is
        // the one held by mMeetInviteVo. With an empty creator uid every index is skipped.
        // Example: [a, b, c] with creator c becomes [c, a, b] when i is 2, and the loop then ends
        // at i = 3.
        if (mMeetInviteVo == null) {
            return;
        }
        List<SignMemberVo> list = mMeetInviteVo.getSignMemberList();
        if (CollectionsUtil.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(mMeetInviteVo.getCreatorUid())) {
                continue;
            }
            if (mMeetInviteVo.getCreatorUid().equals(list.get(i).getUid())) {
                SignMemberVo model = list.remove(i);
                list.add(0, model);
            }
        }
    }

    /**
     * Wired by the binding class through a debouncing listener; hides the keyboard before
     * finishing.
     */
    @OnClick(R.id.back)
    public void onClick() {
        hideKeyBoard();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the back-button listener and nulls the bound view fields before the presenter
        // is released.
        unbind.unbind();
        mPresent.onDestroy();
    }

    @Override
    public void onGetSignedUsers(List<MemberAble> sign, List<MemberAble> unSign) {
        updateUI(sign, unSign);
    }

    @Override
    public void onCloseSignModel() {
        showToast(getString(com.belrebex.uban.R.string.meet_sign_be_closed_1));
        rightTv.setText(com.belrebex.uban.R.string.meet_sign_be_closed_1);
        rightTv.setEnabled(false);
        rightTv.setTextColor(getResources().getColor(R.color.c_gray3));
    }

    @Override
    public void showError(String str) {
        showToast(str);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager may hand back a restored fragment; keep the list in step.
            MeetSignStatusFragment fragment = (MeetSignStatusFragment) super.instantiateItem(container, position);
            // Replaces the instance made in onCreate with the one the pager actually shows, so
            // updateUI's get(0) and get(1) refresh the visible pages.
            mFragment.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 2, the number of entries onCreate adds.
            return mFragment.size();
        }
    }

}
