/*
 * Shows the members passed in the intent in two sections, each a MemberStatusLayout with its own
 * title, for unread and read. Callers start the screen with startActivityFromTeam, which stores
 * the list through IntentWrapper under "members", and onCreate reads it back under the same key.
 * The title bar's right button is hidden.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a team remind or calendar grouped by read status: unread (0) and read (any
 * other status).
 */
public class TeamMembersStatusActivity extends SwipeBackActivity {

    public static void startActivityFromTeam(Activity activity, ArrayList<TeamRemindMemberVo> members) {
        Intent intent = new Intent(activity, TeamMembersStatusActivity.class);
        IntentWrapper.putExtra(intent, "members", members);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_status);
        List<TeamRemindMemberVo> members = IntentWrapper.getExtra(getIntent(), "members");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.screens_w_member);
        findViewById(R.id.right_tv).setVisibility(View.GONE);
        List<MemberAble> unread = new ArrayList<>();
        List<MemberAble> read = new ArrayList<>();
        // A null or empty list still builds both sections, each with an empty member list.
        if (!CollectionsUtil.isEmpty(members)) {
            for (TeamRemindMemberVo member : members) {
                if (member.getStatus() == 0) {
                    unread.add(member);
                } else {
                    read.add(member);
                }
            }
        }
        LinearLayout content = findViewById(R.id.content_layout);
        // The unread section is added first, so it comes before the read section in
        // content_layout.
        MemberStatusLayout unreadLayout = new MemberStatusLayout(this);
        unreadLayout.setTitleAndContent(getString(R.string.unread), unread);
        content.addView(unreadLayout);
        MemberStatusLayout readLayout = new MemberStatusLayout(this);
        readLayout.setTitleAndContent(getString(R.string.meet_member_read), read);
        content.addView(readLayout);
    }
}
