/*
 * Shows one titled MemberStatusLayout per answer status, filling each by scanning the invite's
 * members for that status. The invite and the group to show first arrive as Intent extras written
 * by startActivityFromMeet. When the invite belongs to the current user, a header button sends a
 * reminder through the presenter. The presenter reports back through onPromptSuccess and is
 * released in onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetMembersStatusPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetMembersStatusView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a meeting invite grouped by their answer: unread (0), read (1), attending (2)
 * and not attending (3). The owner can remind the unread members again.
 */
public class MeetMembersStatusActivity extends SwipeBackActivity implements MeetMembersStatusView {
    /**
     * Parallel to TITLES: index i pairs a status value with the heading of its group.
     */
    private static final int[] STATUSES = {0, 1, 2, 3};
    private static final int[] TITLES = {R.string.unread, R.string.meet_member_read, R.string.meet_member_accept, R.string.refuse};

    private MeetInviteVo mMeetInviteVo;
    private MeetMembersStatusPresenter mPresenter;

    public static void startActivityFromMeet(Context context, MeetInviteVo vo) {
        startActivityFromMeet(context, vo, 0);
    }

    /** status: 1 (the detail header's refuse tap) shows the refusals first, 0 the groups in their order. */
    public static void startActivityFromMeet(Context context, MeetInviteVo vo, int status) {
        // These extra keys must match the ones read in onCreate.
        Intent intent = new Intent(context, MeetMembersStatusActivity.class);
        intent.putExtra("meetInviteVo", vo);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_status);
        mMeetInviteVo = (MeetInviteVo) getIntent().getSerializableExtra("meetInviteVo");
        // Only status 1 changes the order; any other value keeps the unread group first.
        int first = getIntent().getIntExtra("status", 0) == 1 ? 3 : 0;
        mPresenter = new MeetMembersStatusPresenter(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.meeting_meet_member);
        LinearLayout content = findViewById(R.id.content_layout);
        List<MeetInviteMemberVo> members = mMeetInviteVo == null ? null : mMeetInviteVo.getMembers();
        // Groups are appended in STATUSES order, except the group matching first, which is
        // inserted at the top. With status 1, not attending (3) goes to index 0, giving not
        // attending, unread, read, attending. With 0, unread is inserted into the still empty
        // layout, so the listed order stays.
        for (int i = 0; i < STATUSES.length; i++) {
            List<MemberAble> group = new ArrayList<>();
            // A missing invite or an empty member list still gives four empty groups; members with
            // a status outside 0–3 appear in no group.
            if (!CollectionsUtil.isEmpty(members)) {
                for (MeetInviteMemberVo member : members) {
                    if (member.getStatus() == STATUSES[i]) {
                        group.add(member);
                    }
                }
            }
            MemberStatusLayout layout = new MemberStatusLayout(this);
            layout.setTitleAndContent(getString(TITLES[i]), group);
            if (STATUSES[i] == first) {
                content.addView(layout, 0);
            } else {
                content.addView(layout);
            }
        }
        TextView rightTv = findViewById(R.id.right_tv);
        // Only the invite's owner gets the reminder button; for anyone else, or with no invite, it
        // is hidden.
        if (mMeetInviteVo != null && mMeetInviteVo.belongMe()) {
            rightTv.setText(R.string.meet_remind);
            rightTv.setOnClickListener(v -> mPresenter.sendPrompt(mMeetInviteVo));
        } else {
            rightTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPromptSuccess(String msg) {
        // Shows the message the presenter passes back on success.
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        mPresenter.onDestroy();
    }
}
