package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.ListUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomAdminAdapter;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomManagerContract;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomManagerPresenter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室管理员 (角色 9): 查看, 添加, 删除. Started for a team (startActivityTeam) it manages the
 * team's schedule instead and offers deleting the team.
 */
public class RoomAdminManagerActivity extends AppBaseActivity<Presenter> implements RoomManagerContract.View, MeetingRoomAdminAdapter.MoreAction {

    private static final int ROLE_ROOM_ADMIN = 9;
    private static final int REQUEST_ADD_ADMIN = 1001;

    private long orgId;
    private long teamId;
    private RoomManagerPresenter mManagerPresenter;
    private MeetingRoomAdminAdapter mAdapter;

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
        return R.layout.activity_officea_list;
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
            TextView delTv = findViewById(R.id.title_btn);
            delTv.setText(R.string.task_remove);
            delTv.setOnClickListener(v -> ShowDialogUtil.showDialog(this, getString(R.string.team_delete_confirm), () -> mManagerPresenter.delTeam(teamId)));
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
        if (requestCode == REQUEST_ADD_ADMIN && resultCode == Activity.RESULT_OK && data != null) {
            List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            mManagerPresenter.addAdmin(orgId, ROLE_ROOM_ADMIN, users);
        }
    }

    @Override
    public void onGetAdminList(List<AdminInfo> list) {
        List<ListUserVo> users = new ArrayList<>();
        if (list != null) {
            for (AdminInfo info : list) {
                users.add(new ListUserVo(info));
            }
        }
        mAdapter.setData(users);
    }

    @Override
    public void onDelAdmin(ArrayList<String> ids) {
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
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDelTeam(boolean isSuccess, String message) {
        ToastUtil.show(this, message);
        if (isSuccess) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDel(ListUserVo vo) {
        ArrayList<String> uids = new ArrayList<>();
        uids.add(vo.getUid());
        mManagerPresenter.delAdmin(orgId, uids, ROLE_ROOM_ADMIN);
    }

    @Override
    public void onItemClick(ListUserVo vo) {
        PersonDetailActivity.startActivity(this, vo.getName(), vo.getUid());
    }

    @Override
    public void onAddBtnClick() {
        SelectPersonActivity.startCommonActivityForResult(this, 1, 100, 0, 49, REQUEST_ADD_ADMIN);
    }
}
