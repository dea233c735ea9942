package com.belrebex.qoffice.biz.meeting.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlInit;
import com.belrebex.qoffice.biz.meeting.adapter.MeetItemType;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailAdapter;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailListener;
import com.belrebex.qoffice.biz.meeting.data.MeetManager;
import com.belrebex.qoffice.biz.meeting.data.MeetingInviteGenApiWrapper;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.uban.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议通知详情: the invite's title, time, place, people and content, with its sign-in, minutes and
 * comments. Opening the sign-in mode goes through MeetManager.
 */
public class MeetDetailActivity extends AppBaseActivity<Presenter> implements MeetDetailListener {

    RecyclerView rvList;
    FontIcon mFiMenu;
    FontIcon fiIcon;
    TextView tvStatus;
    RelativeLayout rlStatus;
    View staffMarkTv;
    LinearLayout bottomContainer;
    TextView cancelTv;
    TextView editTv;
    TextView forceRemindTv;
    TextView refuseTv;
    TextView commentTv;
    View cancelVerticalLine;
    View editVerticalLine;
    View forceRemindVerticalLine;
    View refuseVerticalLine;
    TextView tvSmallSignTv;

    private long mMeetId;
    private MeetDetailAdapter mAdapter;

    public static void startActivity(Context context, long meetId) {
        Intent intent = new Intent(context, MeetDetailActivity.class);
        intent.putExtra("meetId", meetId);
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, long meetId, int requestCode) {
        Intent intent = new Intent(activity, MeetDetailActivity.class);
        intent.putExtra("meetId", meetId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_meet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(R.id.title)).setText(R.string.meet_detail_title);
        mMeetId = getIntent().getLongExtra("meetId", 0);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetDetailAdapter(new ArrayList<>(), this, this);
        rvList.setAdapter(mAdapter);
        bottomContainer.setVisibility(View.GONE);
        load();
    }

    private void load() {
        mCompositeSubscription.add(Observable.zip(MeetManager.getInstance().loadMeetDetailAndComment(mMeetId),
                MeetingInviteGenApiWrapper.getInstance().getMeetingSimpleInfo(mMeetId), Pair::new)
                .compose(TransformUtils.schedule())
                .subscribe(loaded -> {
                    Pair<MeetingInviteInfo, List<MeetingComment>> pair = loaded.first;
                    MeetInviteVo meetInviteVo = MeetInviteMapper.INSTANCE.ace2Vo(pair.first);
                    // the reply carries no id: the invitation is the one this screen was opened for
                    meetInviteVo.setMeetingId(mMeetId);
                    // sign-in is open once the detail carries the type it was opened with
                    meetInviteVo.setSignModel(pair.first.getSignType() == 0 ? MeetInviteVo.SIGN_STATUS_UNOPEN : MeetInviteVo.SIGN_STATUS_OPENED);
                    List<CreateMeetingListVo> list = new ArrayList<>();
                    // the invitation's title, time, place, people and content, as the form's rows show them
                    list.add(row(MeetItemType.TYPE_SINGLE_TEXT, R.string.meet_detail_subject, text(loaded.second.getTitle())));
                    TimeBeginEndCtrlData time = new TimeBeginEndCtrlData();
                    time.setBeginTime(meetInviteVo.getBeginTime());
                    time.setEndTime(meetInviteVo.getEndTime());
                    list.add(row(MeetItemType.TYPE_TIME_BEGIN_END, R.string.meet_time, time));
                    RoomCtrlData room = new RoomCtrlData();
                    room.setRoomId(meetInviteVo.getMeetingRoomId());
                    room.setRoomName(TextUtils.isEmpty(meetInviteVo.getRoomName()) ? meetInviteVo.getAddress() : meetInviteVo.getRoomName());
                    list.add(row(MeetItemType.TYPE_ROOM, R.string.meet_invite_address_hint, room));
                    UserCtrlData people = new UserCtrlData();
                    people.setValues(pair.first.getDetail().getMembers());
                    CreateMeetingListVo<UserCtrlInit, UserCtrlData> members = row(MeetItemType.TYPE_SELECT_USER, R.string.meeting_meet_member, people);
                    members.setData(new UserCtrlInit());
                    list.add(members);
                    list.add(row(MeetItemType.TYPE_MULTI_TEXT, R.string.meet_detail_content, text(meetInviteVo.getContent())));
                    if (meetInviteVo.belongMe()) {
                        list.add(new CreateMeetingListVo(MeetItemType.TYPE_SIGN));
                    }
                    list.add(new CreateMeetingListVo(MeetItemType.TYPE_MINUTES));
                    if (pair.second != null) {
                        for (MeetingComment comment : pair.second) {
                            CreateMeetingListVo<Void, Void> vo = new CreateMeetingListVo<>(MeetItemType.TYPE_COMMENT);
                            vo.setComment(comment);
                            list.add(vo);
                        }
                    }
                    mAdapter.setData(list, meetInviteVo);
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }

    private <D, C> CreateMeetingListVo<D, C> row(int type, int name, C value) {
        CreateMeetingListVo<D, C> vo = new CreateMeetingListVo<>(type);
        vo.setName(getString(name));
        vo.setCreateData(value);
        return vo;
    }

    private static TextCtrlData text(String value) {
        TextCtrlData text = new TextCtrlData();
        text.setValue(value);
        return text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the minutes row's screens: minutes added (1002), or opened and changed (1003), read back
        if (resultCode == RESULT_OK && (requestCode == 1002 || requestCode == 1003)) {
            load();
        }
    }

    void viewClick(View view) {
        if (view.getId() == com.belrebex.hwm.R.id.fi_menu) {
            finish();
        }
    }

    @Override
    public void openSignModel(MeetInviteVo meetInviteVo, int index) {
        mCompositeSubscription.add(MeetManager.getInstance().openSignModel(meetInviteVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(() -> mAdapter.notifyItemChanged(index), ErrorCodeUtil.getErrorConsumer(this)));
    }

    @Override
    public void updateSignCode(MeetInviteVo meetInviteVo, int index) {
        load();
    }

    @Override
    public void deleteComment(long commentId, int adapterPosition) {
        mCompositeSubscription.add(com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper.getInstance()
                .delComment(mMeetId, commentId)
                .compose(TransformUtils.schedule())
                .subscribe(code -> load(), ErrorCodeUtil.getErrorConsumer(this)));
    }
}
