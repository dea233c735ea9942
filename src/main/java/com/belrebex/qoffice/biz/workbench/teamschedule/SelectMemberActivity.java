/*
 * Lets the user choose the leaders of a team schedule entry, either the whole team or some of its
 * members. The state is split between the isAll flag here and the adapter's selection. Tapping the
 * all row toggles isAll and clears the adapter's picks when switching it on. Tapping a single
 * member makes the adapter call onMemberClick, which switches isAll off. The confirm button
 * returns both the flag and the adapter's current selection.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 选择团队日程的负责人: 团队全体成员或其中几位, 结果放在 "ISALL" 与 "memberVos" 里返回
 */
public class SelectMemberActivity extends SwipeBackActivity implements SelectMemberAdapter.MoreAction {

    /**
     * The request code the caller receives in onActivityResult. startActivity always uses this
     * value.
     */
    public static final int requestCode = 1006;

    @BindView(R.id.all_select_iv)
    View allSelectIv;
    @BindView(R.id.list_view)
    ListView listView;

    private SelectMemberAdapter mAdapter;
    /**
     * The whole-team choice. Every change to it also updates the visibility of allSelectIv so the
     * check mark matches.
     */
    private boolean isAll;

    public static void startActivity(Activity activity, long teamId, ArrayList<MemberVo> selectMembers, boolean isAll) {
        Intent intent = new Intent(activity, SelectMemberActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("memberVos", selectMembers);
        intent.putExtra("ISALL", isAll);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_team_select_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(com.belrebex.hwm.R.id.title)).setText(R.string.teamremind_select_leader);
        isAll = getIntent().getBooleanExtra("ISALL", false);
        // An unchecked cast of the passed picks. A null extra reaches the adapter as null when
        // isAll is false.
        ArrayList<MemberVo> selectMembers = (ArrayList<MemberVo>) getIntent().getSerializableExtra("memberVos");
        TeamMemberDetailVo team = WbUtils.getTeamInfo(getIntent().getLongExtra("teamId", 0));
        // A missing team or member list gives an empty list to choose from.
        ArrayList<MemberVo> members = team == null || team.getMembers() == null ? new ArrayList<>() : team.getMembers();
        // When the whole team was chosen, the earlier picks are not passed, so the list opens with
        // no single member selected.
        mAdapter = new SelectMemberAdapter(this, this, members, isAll ? null : selectMembers);
        listView.setAdapter(mAdapter);
        allSelectIv.setVisibility(isAll ? View.VISIBLE : View.GONE);

        setOnClickListener(findViewById(R.id.all_layout), v -> {
            isAll = !isAll;
            allSelectIv.setVisibility(isAll ? View.VISIBLE : View.GONE);
            if (isAll) {
                // Switching all on empties the single picks. Switching it off leaves them empty
                // rather than restoring the earlier picks.
                mAdapter.setSelect(null);
            }
        });
        setOnClickListener(findViewById(R.id.right_tv), v -> {
            Intent data = new Intent();
            data.putExtra("ISALL", isAll);
            // Both extras are set in every case, so the caller must look at ISALL to know how to
            // read memberVos.
            data.putExtra("memberVos", mAdapter.getSelectMembers());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onMemberClick() {
        // Called by the adapter on a single pick. It ends the whole-team choice so that picked
        // members and the whole team are not both on at once.
        isAll = false;
        allSelectIv.setVisibility(View.GONE);
    }
}
