/*
 * Runs in one of two modes picked by the launch extras: a nonzero teamId edits that team, and
 * otherwise the room admins of orgId are listed. Both modes drive one RoomManagerPresenter, whose
 * results come back through the RoomManagerContract.View callbacks, while row taps arrive through
 * MeetingRoomAdminAdapter.MoreAction. Adding admins goes out to SelectPersonActivity and comes
 * back in onActivityResult, which hands the picked users to addAdmin. In team mode,
 * onModifySuccess and a successful onDelTeam post EventModifyTeam, set RESULT_OK and finish.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.ListUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomAdminAdapter;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomManagerContract;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomManagerPresenter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.data.wrapper.TeamScheduleApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室管理员 (角色 9): 查看, 添加, 删除. Started for a team (startActivityTeam) it shows the
 * team's name and members, saves a change of them (modifyTeamSchedule) and offers deleting the team.
 */
public class RoomAdminManagerActivity extends AppBaseActivity<Presenter> implements RoomManagerContract.View, MeetingRoomAdminAdapter.MoreAction {

    /**
     * Role code given to both addAdmin and delAdmin, so adds and removals act on the same role.
     */
    private static final int ROLE_ROOM_ADMIN = 9;
    private static final int REQUEST_ADD_ADMIN = 1001;
    /**
     * Request codes that pick the onActivityResult branch: admin picking or team member picking.
     */
    private static final int REQUEST_TEAM_MEMBERS = 1002;

    private long orgId;
    /**
     * Both are zero when their extra is absent. teamId != 0 is the test for team mode, used here
     * and in provideLayout.
     */
    private long teamId;
    private RoomManagerPresenter mManagerPresenter;
    /**
     * Set only in list mode, while mMembersView is set only in team mode, so each callback must
     * belong to the mode that created its view.
     */
    private MeetingRoomAdminAdapter mAdapter;
    private SelectMemberView mMembersView;

    /**
     * Puts no teamId, so the screen opens in list mode.
     */
    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, RoomAdminManagerActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    public static void startActivityTeam(Context context, long teamId) {
        Intent intent = new Intent(context, RoomAdminManagerActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        // Uses the same teamId test as onCreate, so the layout and the setup below agree on the
        // mode.
        return getIntent().getLongExtra("teamId", 0) != 0 ? R.layout.activity_team_manage : R.layout.activity_officea_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        orgId = getIntent().getLongExtra("orgId", 0);
        teamId = getIntent().getLongExtra("teamId", 0);
        mManagerPresenter = new RoomManagerPresenter(this);
        TextView titleTv = findViewById(R.id.title);
        if (teamId != 0) {
            // The team comes from local storage. The save handler later writes the edited name and
            // members into this same object before sending it.
            TeamMemberDetailVo team = TeamScheduleApiWrapper.getInstance().getTeamDetailMapFromLocal(teamId);
            EditText nameEt = findViewById(R.id.team_name);
            nameEt.setText(team.getTeamName());
            ArrayList<UserVo> users = new ArrayList<>();
            for (MemberVo member : team.getMembers()) {
                UserVo user = new UserVo();
                // Member uids are strings but UserVo holds a long, so a uid that is not a decimal
                // number throws NumberFormatException here.
                user.setUid(Long.parseLong(member.getUid()));
                user.setName(member.getName());
                users.add(user);
            }
            mMembersView = findViewById(R.id.add_member_view);
            mMembersView.setSelectMember(users);
            // Both request-code arguments are REQUEST_TEAM_MEMBERS, which is the code whose result
            // replaces the selection in onActivityResult.
            mMembersView.initView(this, REQUEST_TEAM_MEMBERS, REQUEST_TEAM_MEMBERS);
            findViewById(R.id.right_tv).setOnClickListener(v -> {
                // An empty name stops the save with a toast, and nothing is sent.
                if (StringUtils.isEmpty(nameEt.getText().toString())) {
                    ToastUtil.show(this, R.string.teamremind_no_input_name);
                    return;
                }
                team.setTeamName(nameEt.getText().toString());
                ArrayList<MemberVo> members = new ArrayList<>();
                for (UserVo user : mMembersView.getSelectMember()) {
                    // Turns the uid back into a string: for example, "1024" became 1024L above and
                    // returns here as "1024".
                    members.add(new MemberVo(String.valueOf(user.uid), user.getName()));
                }
                team.setMembers(members);
                mManagerPresenter.modifyTeamSchedule(team);
            });
            // delTeam runs only from the dialog's confirm callback.
            findViewById(R.id.title_btn).setOnClickListener(v -> ShowDialogUtil.showDialog(this, getString(R.string.team_delete_confirm), () -> mManagerPresenter.delTeam(teamId)));
            // Returns so the admin-list setup below never runs in team mode.
            return;
        }
        titleTv.setText(R.string.room_admin_title);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingRoomAdminAdapter(new ArrayList<>(), this, 1);
        recyclerView.setAdapter(mAdapter);
        mManagerPresenter.getRoomAdminList(orgId);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both RESULT_OK and data, so backing out of the picker changes nothing. The
        // userList extra is cast without a check.
        if (requestCode == REQUEST_ADD_ADMIN && resultCode == Activity.RESULT_OK && data != null) {
            List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            mManagerPresenter.addAdmin(orgId, ROLE_ROOM_ADMIN, users);
        } else if (requestCode == REQUEST_TEAM_MEMBERS && resultCode == Activity.RESULT_OK && data != null) {
            mMembersView.setSelectMember((List<UserVo>) IntentWrapper.getExtra(data, "userList"));
        }
    }

    @Override
    public void onGetAdminList(List<AdminInfo> list) {
        List<ListUserVo> users = new ArrayList<>();
        // A null list clears the adapter instead of failing.
        if (list != null) {
            for (AdminInfo info : list) {
                users.add(new ListUserVo(info));
            }
        }
        mAdapter.setData(users);
    }

    @Override
    public void onDelAdmin(ArrayList<String> ids) {
        // Rows are removed only when the presenter reports their ids, not when delete is tapped.
        mAdapter.rmData(ids);
    }

    @Override
    public void onAddAdmin(List<AdminInfo> list) {
        // shown as added: the stored admins that getRoomAdminList reads are refreshed in the background
        List<ListUserVo> users = new ArrayList<>();
        for (AdminInfo info : list) {
            users.add(new ListUserVo(info));
        }
        mAdapter.addData(users);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onModifySuccess() {
        // Any subscribers of the default EventBus receive the change, and RESULT_OK then tells the
        // caller.
        EventBus.getDefault().post(new EventModifyTeam());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDelTeam(boolean isSuccess, String message) {
        // The message is shown either way, but only a success posts the event and closes the
        // screen.
        ToastUtil.show(this, message);
        if (isSuccess) {
            EventBus.getDefault().post(new EventModifyTeam());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDel(ListUserVo vo) {
        ArrayList<String> uids = new ArrayList<>();
        // delAdmin takes a list, so the single uid is wrapped in one. The row goes away later, in
        // onDelAdmin.
        uids.add(vo.getUid());
        mManagerPresenter.delAdmin(orgId, uids, ROLE_ROOM_ADMIN);
    }

    @Override
    public void onItemClick(ListUserVo vo) {
        PersonDetailActivity.startActivity(this, vo.getName(), vo.getUid());
    }

    @Override
    public void onAddBtnClick() {
        // The picker's result comes back under REQUEST_ADD_ADMIN and is passed to addAdmin.
        SelectPersonActivity.startCommonActivityForResult(this, 1, 100, 0, 49, REQUEST_ADD_ADMIN);
    }
}
