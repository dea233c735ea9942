/*
 * Shows who took part in a vote: for the sponsor, two tabs of members who have and have not voted,
 * and for anyone else, one list of the users behind a single option. startActivity packs the vote
 * id, option id, earlier member count and sponsor flag into the intent, and onCreate reads them
 * back, builds one or two VoteMemberFragment pages and calls initData. initData fetches from the
 * vote manager and hands the lists to refresh. refresh fills the fragments and sets needRefresh by
 * comparing a fresh count with the earlier one, and finish turns that flag into RESULT_OK for the
 * caller.
 */
package com.belrebex.qoffice.biz.vote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.widget.adapter.MyViewPagerAdapter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.vote.data.IVoteManager;
import com.belrebex.qoffice.biz.vote.model.VoteMembers;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ActVoteMember extends MBaseActivity {

    private TabLayout mTabLayout;

    private ViewPager mViewPager;
    TextView title;


    /**
     * Holds the pages in tab order: index 0 is the not-voted list, or the only list for a
     * non-sponsor, and index 1 is the voted list, which exists only for the sponsor.
     */
    private List<Fragment> mFragment = new ArrayList<>(2);

    /**
     * Tab titles that match mFragment by index. The list stays empty for non-sponsors, whose tab
     * bar is hidden; initData overwrites indexes 0 and 1 with counted titles, so it relies on
     * onCreate having added both.
     */
    private List<String> titles = new ArrayList<>(2);

    private MyViewPagerAdapter myAdapter;

    private IVoteManager mIVoteManager;
    private long voteId;

    private int optionId;
    /**
     * Member count the caller already showed, which refresh compares with the fresh count. It is
     * -1 when the extra is missing, which never equals a real list size.
     */
    private int oldMemberSize;

    private boolean isSponsor;

    /**
     * Set only by refresh; when it is true, finish reports RESULT_OK so the caller knows the count
     * changed.
     */
    private boolean needRefresh = false;

    /**
     * Opens this screen for a result with request code 10002, so the caller must match that code
     * to see the RESULT_OK sent from finish.
     */
    public static void startActivity(Activity context, long voteId, int optionId, int oldMemberSize, boolean isSponsor) {
        Intent intent = new Intent(context, ActVoteMember.class);
        intent.putExtra("voteId", voteId);
        intent.putExtra("optionId", optionId);
        intent.putExtra("isSponsor", isSponsor);
        intent.putExtra("oldMemberSize", oldMemberSize);

        context.startActivityForResult(intent, 10002);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vote_member);
        title = findViewById(com.belrebex.hwm.R.id.title);
        // The header shows a count of 0 until data arrives; initData then replaces it with the
        // real total.
        title.setText(getString(com.belrebex.hwm.R.string.allVote_member_list, String.valueOf(0)));
        mIVoteManager = ServiceManager.getInstance().getVoteManager();
        voteId = getIntent().getLongExtra("voteId", -1);
        optionId = getIntent().getIntExtra("optionId", -1);
        oldMemberSize = getIntent().getIntExtra("oldMemberSize", -1);
        // Missing extras fall back to -1 for the ids and count and to false for the sponsor flag,
        // and false selects the single-list layout.
        isSponsor = getIntent().getBooleanExtra("isSponsor", false);

            initBack();
        showProgressDialog();
        mTabLayout = (TabLayout) findViewById(com.belrebex.hwm.R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(com.belrebex.hwm.R.id.view_pager);
        VoteMemberFragment voteMemberFragment = VoteMemberFragment.newInstance();
        mFragment.add(voteMemberFragment);
        // Only the sponsor gets two pages with titles; passing "" leaves the count out of each
        // label until initData fills it in.
        if (isSponsor) {
            titles.add(getString(com.belrebex.hwm.R.string.notvoted_member_list, ""));
            titles.add(getString(com.belrebex.hwm.R.string.voted_member_list, ""));
            VoteMemberFragment voteMemberFragment1 = VoteMemberFragment.newInstance();
            mFragment.add(voteMemberFragment1);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        myAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragment, titles);
        mViewPager.setAdapter(myAdapter);
        // This first binding builds tabs from the uncounted titles; refresh binds again after the
        // titles change so the counts appear.
        mTabLayout.setupWithViewPager(mViewPager);
        //设置viewpager保留界面不重新加载的页面数量
        mViewPager.setOffscreenPageLimit(1);
        initData();
    }


    /**
     * Picks the request by role: the sponsor fetches both member lists of the vote, and others
     * fetch only the users who chose optionId. Both paths hide the progress dialog on a result or
     * an error.
     */
    private void initData() {
        if (isSponsor) {
            mIVoteManager.getVoteMembersDetail(voteId)
                    .compose(TransformUtils.schedule())
                    .subscribe(new DisposableObserver<VoteMembers>() {

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            toast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(VoteMembers voteMembers) {
                            hideProgressDialog();
                            // The header total is not-voted plus voted: for example, 3 pending and
                            // 5 done give 8, and the tabs become "(3)" and "(5)".
                            title.setText(getString(com.belrebex.hwm.R.string.allVote_member_list, String.valueOf(voteMembers.notVoted.size() + voteMembers.voted.size())));
                            titles.set(0, getString(com.belrebex.hwm.R.string.notvoted_member_list, "(" + voteMembers.notVoted.size() + ")"));
                            titles.set(1, getString(com.belrebex.hwm.R.string.voted_member_list, "(" + voteMembers.voted.size() + ")"));
                            refresh(voteMembers.notVoted, voteMembers.voted);
                        }

                    });
        } else {
            mIVoteManager.getVoteMemberDetail(voteId, optionId)
                    .compose(TransformUtils.schedule())
                    .subscribe(new DisposableObserver<List<VoteUser>>() {

                               @Override
                               public void onComplete() {

                               }

                               @Override
                               public void onNext(List<VoteUser> voteUsers) {
                                   hideProgressDialog();
                                   title.setText(getString(com.belrebex.hwm.R.string.allVote_member_list, String.valueOf(voteUsers.size())));
                                   refresh(voteUsers, null);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Errors go through ErrorCodeUtil.handleVote, and its callback
                                   // hides the dialog and toasts the message it supplies.
                                   ErrorCodeUtil.handleVote(e, (code, message) -> {
                                       hideProgressDialog();
                                       toast(message);
                                   });
                               }
                           }
                    );
        }
    }

    @Override
    public void finish() {
        // The result is set only when the counts differed; otherwise the activity's default
        // RESULT_CANCELED stays.
        if (needRefresh) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * Fills page 0 with the first list and, for the sponsor, page 1 with the second; votedMembers
     * is read only in the sponsor branch, so a non-sponsor may pass null. The count checked
     * against oldMemberSize is the voted list for the sponsor and the single list otherwise; for
     * example, oldMemberSize 4 with 5 voters sets needRefresh.
     */
    final void refresh(List<VoteUser> notVotedMembers, List<VoteUser> votedMembers) {
        ((VoteMemberFragment) mFragment.get(0)).refresh(notVotedMembers);
        if (isSponsor) {
            ((VoteMemberFragment) mFragment.get(1)).refresh(votedMembers);
            needRefresh = oldMemberSize != votedMembers.size();
        } else {
            needRefresh = oldMemberSize != notVotedMembers.size();
        }
        // Rebinds so the tab labels pick up the counted titles that initData set before calling
        // refresh.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
