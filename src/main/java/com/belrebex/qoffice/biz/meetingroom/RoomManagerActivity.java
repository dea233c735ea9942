/*
 * Lists an org's meeting rooms for management and refetches the whole list after every change
 * instead of patching rows. RoomListPresenter does the fetching and the changes and reports back
 * through RoomListContract.MView, and row actions arrive through
 * MeetingRoomListAdapter.MoreAction. Adding, editing and booking a room are all started for result
 * under REQUEST_ROOM, and a RESULT_OK from any of them reloads the list.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomListAdapter;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomListContract;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomListPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室管理: 添加, 编辑, 删除, 停用和启用会议室
 */
public class RoomManagerActivity extends AppBaseActivity<Presenter> implements RoomListContract.MView, MeetingRoomListAdapter.MoreAction {

    /**
     * Shared by AddRoomActivity, in both add and edit, and by the booking screen. onActivityResult
     * cannot tell them apart and reloads after each.
     */
    private static final int REQUEST_ROOM = 1000;

    private long orgId;
    private RoomListPresenter mRoomPresenter;
    private MeetingRoomListAdapter mAdapter;
    /**
     * Handed to the adapter when it is built. onGetRoomList refills this same list and then calls
     * notifyDataSetChanged.
     */
    private final List<RoomVo> mRooms = new ArrayList<>();

    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, RoomManagerActivity.class);
        intent.putExtra("orgId", orgId);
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
        ((TextView) findViewById(R.id.title)).setText(R.string.room_manager);
        orgId = getIntent().getLongExtra("orgId", 0);
        mRoomPresenter = new RoomListPresenter(this, this, orgId);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingRoomListAdapter(this, mRooms, this, MeetingRoomListAdapter.TYPE_MANAGER_ROOM_LIST);
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        // Asks for the manager room-list type, and the result arrives in onGetRoomList.
        mRoomPresenter.getMeetingRoomList(MeetingRoomListAdapter.TYPE_MANAGER_ROOM_LIST, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the list untouched.
        if (requestCode == REQUEST_ROOM && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onGetReservationList(List<BookRoomVo> books, boolean hasMore) {
    }

    @Override
    public void onGetRoomList(int type, List<RoomVo> rooms, boolean hasMore) {
        // A null result counts as empty, and an empty list shows the empty view with its title.
        mRooms.clear();
        if (rooms != null) {
            mRooms.addAll(rooms);
        }
        mAdapter.notifyDataSetChanged();
        StandardEmptyView emptyView = findViewById(R.id.sev_empty);
        emptyView.setVisibility(mRooms.isEmpty() ? View.VISIBLE : View.GONE);
        if (mRooms.isEmpty()) {
            emptyView.setTitle(R.string.meeting_room_empty_title);
        }
    }

    @Override
    public void onRmRoom(long id) {
        load();
    }

    @Override
    public void onEnableMeetingRoom(long id) {
        load();
    }

    @Override
    public void onDisableMeetingRoom(RoomVo roomVo) {
        load();
    }

    @Override
    public void onGetApproveList(List<BookingApproval> approvalRoom) {
    }

    @Override
    public void onClickItem(RoomVo currRoom) {
        // Tapping a row opens the same edit screen as the edit action.
        AddRoomActivity.startActivityForEdit(this, orgId, currRoom, REQUEST_ROOM);
    }

    @Override
    public void onClickMeetingRoom(RoomVo currRoom) {
        // Books with the current time as the selected date. GovOrderRoomActivity passes the call
        // on to OrderRoomActivity.
        GovOrderRoomActivity.startOrderMeetForResult(this, currRoom, System.currentTimeMillis(), REQUEST_ROOM);
    }

    @Override
    public void onClickSuspendItem(RoomVo currRoom) {
        RoomUtils.showSuspendDialog(this, currRoom);
    }

    @Override
    public void onClickEdit(RoomVo currRoom) {
        AddRoomActivity.startActivityForEdit(this, orgId, currRoom, REQUEST_ROOM);
    }

    @Override
    public void onClickDel(RoomVo currRoom) {
        // The row disappears when onRmRoom reloads the list.
        mRoomPresenter.delRoom(currRoom);
    }

    @Override
    public void onSuspend(RoomVo currRoom) {
        mRoomPresenter.disableMeetingRoom(currRoom);
    }

    @Override
    public void onOpen(RoomVo currRoom) {
        // Enabling sends the org and the room id, while disabling sends the whole room.
        mRoomPresenter.enableMeetingRoom(orgId, currRoom.getRoomId());
    }

    @Override
    public void onAdd() {
        // Opens AddRoomActivity for a new room under REQUEST_ROOM, so a save reloads the list.
        AddRoomActivity.startActivity(this, orgId, false, REQUEST_ROOM);
    }
}
