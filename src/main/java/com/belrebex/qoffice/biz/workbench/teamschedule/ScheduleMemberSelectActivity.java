/*
 * Shows a list for picking schedule participants or a leader from the user's teams, built from the
 * locally cached team details. onCreate reads the list type, the preselected team and, for type 3,
 * a preselected user id. It then asks the team schedule manager for a network refresh, builds the
 * list once and attaches the adapter. Later, an EventGetTeamDetail or EventModifyTeam delivered on
 * the main thread, or a new team created through CreateTeamActivity, makes refreshList rebuild
 * mList in place, and the adapter is then notified. The activity is registered with EventBus from
 * onCreate until onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.adapter.ScheduleMemberAdapter;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScheduleMemberSelectActivity extends SwipeBackActivity {

    @BindView(R.id.create_team_tv)
    TextView  createTeamTv;
    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Team passed in by the caller; its rows are the only ones that can be preselected. It may be
     * null, in which case nothing below the header is selected.
     */
    private TeamMemberDetailVo teamMemberDetailVo;

    /**
     * Read from the intent with a default of 1. Type 1 preselects the all-members header, type 2
     * the matching team row, and type 3 also reads selectUserId.
     */
    private int listType;

    /**
     * Assigned only when listType is 3 and stays null otherwise.
     */
    private String selectUserId;

    /**
     * The adapter receives this same list instance, so refreshList must clear and refill it rather
     * than assign a new list.
     */
    private List<SelectScheduleMemberVO> mList = new ArrayList<>();
    /**
     * Request code for CreateTeamActivity; onActivityResult rebuilds the list only when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_ADD_TEAM = 20000;

    /**
     * 默认成员显示
     */
    public static void startActivity(Context context, TeamMemberDetailVo teamMemberDetailVo, int type, String selectUserId) {
        // The team object travels through IntentWrapper, and onCreate reads it back with
        // IntentWrapper.getExtra under the same key.
        Intent intent = new Intent(context, ScheduleMemberSelectActivity.class);
        IntentWrapper.putExtra(intent, "teamMemberDetailVo", teamMemberDetailVo);
        intent.putExtra("listType", type);
        intent.putExtra("selectUserId", selectUserId);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_select_schedule_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the network fetch below, so the EventGetTeamDetail it leads
        // to can reach this activity.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        listType = intent.getIntExtra("listType", 1);
        teamMemberDetailVo = (TeamMemberDetailVo) IntentWrapper.getExtra(intent, "teamMemberDetailVo");
        if(listType == 3){
            selectUserId = intent.getStringExtra("selectUserId");
        }
        // The fetch result is not used here; it comes back as an EventGetTeamDetail, while the
        // first list is built from the local cache.
        ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailsFromNet();
        initBack();
        CommonUtils.setOnClickListener(createTeamTv, view -> CreateTeamActivity.startActivityForResult(this, REQUEST_CODE_ADD_TEAM));
        // The list is filled before the adapter is created, so the first layout already shows the
        // cached teams.
        refreshList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ScheduleMemberAdapter(this, mList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refreshList(){
        // Cleared on every rebuild; if the cache is empty, the list stays empty and not even the
        // header row is added.
        mList.clear();
        Map<Long, TeamMemberDetailVo> teamMap = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailMapFromLocal();
        if(CollectionsUtil.isNotEmpty(teamMap)){
            //构造选择参与人或者选择负责人的头部选项
            SelectScheduleMemberVO allMembersVo = new SelectScheduleMemberVO(1,  listType == 1);
            mList.add(allMembersVo);
            for (Map.Entry<Long, TeamMemberDetailVo> entry : teamMap.entrySet()) {
                // A team with no members gets neither a team row nor member rows.
                if(CollectionsUtil.isNotEmpty(entry.getValue().getMembers())){
                    boolean  select = false;
                    // A team matches when its map key equals the passed team's id.
                    if(teamMemberDetailVo != null && teamMemberDetailVo.getTeamId() == entry.getKey()){
                        select = true;
                    }
                    // The team row is preselected only for listType 2 and only for the matching
                    // team.
                    SelectScheduleMemberVO teamVo = new SelectScheduleMemberVO(entry.getValue(), select && listType == 2);
                    mList.add(teamVo);
                    for (MemberVo memberVo : entry.getValue().getMembers()) {
                        // A member row is selected only inside the matching team and when its uid
                        // equals selectUserId. Example: listType 3, team 7 passed and selectUserId
                        // "u1" select u1's row under team 7, but not u1's rows under other teams.
                        SelectScheduleMemberVO member =  new SelectScheduleMemberVO(entry.getValue(), memberVo, select && StringUtils.equals(memberVo.getUid(),selectUserId));
                        mList.add(member);
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so the list and the adapter
     * are changed on the UI thread.
     */
    public void onEventMainThread(EventGetTeamDetail eventGetTeamDetail) {
        refreshList();
        // The adapter is checked for null before notifying, so an event that arrives while no
        // adapter is attached only rebuilds mList.
        if(recyclerView.getAdapter() != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    public void onEventMainThread(EventModifyTeam eventModifyTeam) {
        refreshList();
        if(recyclerView.getAdapter() != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and other request codes, leave the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_TEAM) {//新建了团队
                refreshList();
                if(recyclerView.getAdapter() != null){
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

        }
    }
}
