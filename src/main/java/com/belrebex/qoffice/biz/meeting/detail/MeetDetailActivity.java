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

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlInit;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.meeting.adapter.MeetItemType;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailAdapter;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailListener;
import com.belrebex.qoffice.biz.meeting.data.MeetManager;
import com.belrebex.qoffice.biz.meeting.data.MeetingInviteGenApiWrapper;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.data.impl.MeetRemindManagerImpl;
import com.belrebex.qoffice.biz.workbench.meetremind.ForceRemindActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.dialog.SignCodeDialog;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.uban.R;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议通知详情: the invite's title, time, place, people, content and attachments, with its sign-in, minutes and
 * comments. Opening the sign-in mode goes through MeetManager. Its bottom bar is the one of
 * MeetRemindDetailActivity: a member signs in or can't attend, the maker cancels, edits or reminds,
 * both comment; the detail is read again when their screens return.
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

    private static final int REQUEST_EDIT = 1004, REQUEST_REMIND = 1005, REQUEST_COMMENT = 1006;

    private long mMeetId;
    private MeetDetailAdapter mAdapter;
    private MeetInviteVo mMeetInviteVo;
    private SignCodeDialog mSignCodeDialog;
    /** the values the detail shows, under the keys of the meeting form's controls, for its edit */
    private final Map<String, PackStruct> mValues = new HashMap<>();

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
                    meetInviteVo.setSignModelBy(pair.first.getSignType());
                    List<CreateMeetingListVo> list = new ArrayList<>();
                    // the invitation's title, time, place, people, content and attachments, as the form's rows show them
                    list.add(row(MeetItemType.TYPE_SINGLE_TEXT, R.string.meet_detail_subject, value("title", text(loaded.second.getTitle()))));
                    TimeBeginEndCtrlData time = new TimeBeginEndCtrlData();
                    time.setBeginTime(meetInviteVo.getBeginTime());
                    time.setEndTime(meetInviteVo.getEndTime());
                    list.add(row(MeetItemType.TYPE_TIME_BEGIN_END, R.string.meet_time, value("startEndTime", time)));
                    RoomCtrlData room = new RoomCtrlData();
                    room.setRoomId(meetInviteVo.getMeetingRoomId());
                    room.setRoomName(TextUtils.isEmpty(meetInviteVo.getRoomName()) ? meetInviteVo.getAddress() : meetInviteVo.getRoomName());
                    list.add(row(MeetItemType.TYPE_ROOM, R.string.meet_invite_address_hint, value("room", room)));
                    UserCtrlData people = new UserCtrlData();
                    people.setValues(pair.first.getDetail().getMembers());
                    CreateMeetingListVo<UserCtrlInit, UserCtrlData> members = row(MeetItemType.TYPE_SELECT_USER, R.string.meeting_meet_member, value("members", people));
                    // a type other than 0 opens the members by their answer (未读, 已读, 不参加), not their names alone
                    members.setData(new UserCtrlInit());
                    members.getData().setType(1);
                    list.add(members);
                    list.add(row(MeetItemType.TYPE_MULTI_TEXT, R.string.meet_detail_content, value("content", text(meetInviteVo.getContent()))));
                    if (CollectionsUtil.isNotEmpty(pair.first.getDetail().getAttachments())) {
                        AttachmentCtrlData files = new AttachmentCtrlData();
                        files.setValues(pair.first.getDetail().getAttachments());
                        list.add(row(MeetItemType.TYPE_ATTACHMENT, R.string.mail_detail_attachment_word, value("attachment", files)));
                    }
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
                    mMeetInviteVo = meetInviteVo;
                    updateBottomUI();
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }

    private <T extends PackStruct> T value(String key, T value) {
        mValues.put(key, value);
        return value;
    }

    private static void show(boolean shown, View... views) {
        for (View view : views) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** As MeetRemindDetailActivity's: a member's 签到 and 不能参加 (or the refusal), the maker's 取消, 编辑 and 强提醒, and 评论. */
    private void updateBottomUI() {
        MeetInviteVo vo = mMeetInviteVo;
        boolean member = vo.isInMember(), maker = !member && vo.belongMe(), refused = vo.isRefusedMeetWithoutApply();
        show(vo.includeMe(), bottomContainer);
        show(vo.shouldShowSmallSign(), tvSmallSignTv);
        show(vo.isCancel(), rlStatus);
        show(maker, cancelTv, cancelVerticalLine, editTv, editVerticalLine, forceRemindTv, forceRemindVerticalLine);
        show(member && (refused || !vo.isCancel() && vo.notDealWithoutApply() && !vo.isSign()), refuseTv, refuseVerticalLine);
        refuseTv.setText(refused ? R.string.refused : R.string.meet_cant_attend);
        refuseTv.setEnabled(!refused);
        boolean open = !vo.isPersonDelete() && vo.getStatus() != MeetInviteVo.MEET_STATUS_CANCEL;
        editTv.setEnabled(open && !TimeUtil2.isOverdueRealTime(vo.getBeginTime()));
        cancelTv.setEnabled(open && !TimeUtil2.isOverdueRealTime(vo.getEndTime()));
        forceRemindTv.setEnabled(!vo.isCancel() && !remindable().isEmpty());
    }

    /** The members who have not refused, whom a 强提醒 may reach. */
    private List<PinyinMemberAble> remindable() {
        List<PinyinMemberAble> members = new ArrayList<>();
        for (MeetInviteMemberVo member : mMeetInviteVo.getMembers()) {
            if (!member.isRefuse()) {
                members.add(member);
            }
        }
        return members;
    }

    /** A change the bar made through the first commit's managers, then the detail read again. */
    private void reload(Completable change) {
        mCompositeSubscription.add(change.compose(TransformUtils.completablesSchedule())
                .subscribe(this::changed, ErrorCodeUtil.getErrorConsumer(this)));
    }

    /** The meeting changed: read again, and the list that opened it reads its day again when this screen ends. */
    private void changed() {
        setResult(RESULT_OK);
        load();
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
        if (requestCode == REQUEST_COMMENT) {
            // the comment sent (not a draft left), added as MeetRemindDetailActivity adds it, then read back
            CommentObject sent = resultCode == RESULT_OK ? (CommentObject) data.getSerializableExtra(AddCommentActivity.sCommentObject) : null;
            if (sent != null && sent.isSendComment()) {
                CommentVO comment = CommentMapper.INSTANCE.convertToMeetComment(sent);
                comment.setTaskId(mMeetId);
                mCompositeSubscription.add(MeetRemindManagerImpl.getInstance().addMeetComment(comment)
                        .compose(TransformUtils.schedule())
                        .subscribe(id -> changed(), ErrorCodeUtil.getErrorConsumer(this)));
            }
        } else if (resultCode == RESULT_OK || requestCode == REQUEST_REMIND) {
            // the minutes row's screens (minutes added, 1002, or opened and changed, 1003), the edit, the reminder: read back
            changed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from a screen that gives no result (the QR code's scan): read back
        load();
    }

    void viewClick(View view) {
        int id = view.getId();
        if (id == com.belrebex.hwm.R.id.fi_menu) {
            finish();
        } else if (id == R.id.small_sign_tv && mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_QR) {
            QrcodeActivity.startActivity(this);
        } else if (id == R.id.small_sign_tv) {
            signByCode();
        } else if (id == R.id.refuse_tv) {
            ShowDialogUtil.showInputDialog(this, getString(R.string.meet_refuse_reason_dialog_title), null,
                    getString(R.string.meet_refuse_reason_dialog_hint), null, 30,
                    reason -> reload(MeetRemindManagerImpl.getInstance().refuseMeetingInvite(mMeetInviteVo, reason)));
        } else if (id == R.id.cancel_tv) {
            ShowDialogUtil.showInputDialog(this, getString(R.string.dialog_cancel_meet_invite), null,
                    getString(R.string.meet_refuse_reason_dialog_hint), null, 50,
                    reason -> reload(MeetRemindManagerImpl.getInstance().cancelMeetingInvite(mMeetInviteVo, reason)));
        } else if (id == R.id.edit_tv) {
            edit();
        } else if (id == R.id.force_remind_tv) {
            ForceRemindActivity.startActivity(this, mMeetId, remindable(), REQUEST_REMIND);
        } else if (id == R.id.comment_tv) {
            AddCommentActivity.startActivity(this, new CommentObject(), REQUEST_COMMENT);
        }
    }

    /** The number code typed into SignCodeDialog, signed in with; a wrong code is typed again. */
    private void signByCode() {
        if (mSignCodeDialog == null) {
            mSignCodeDialog = new SignCodeDialog(this, code -> {
                mMeetInviteVo.setSignCode(code);
                mCompositeSubscription.add(MeetManager.getInstance().signMeetingInvite(mMeetInviteVo)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribe(() -> {
                            mSignCodeDialog.dismiss();
                            showToast(getString(R.string.meet_sign_success));
                            load();
                        }, e -> ErrorCodeUtil.handleRemindCode(e, (error, msg) -> {
                            if (error == 1011) {
                                mSignCodeDialog.setHintTextAndColor(getString(R.string.meet_sign_code_error_hint), getResources().getColor(R.color.c_caution), true);
                                mSignCodeDialog.clearCode();
                            } else {
                                mSignCodeDialog.dismiss();
                                showToast(msg);
                                load();
                            }
                        })));
            });
        }
        mSignCodeDialog.show();
        mSignCodeDialog.setHintTextAndColor(getString(R.string.meet_sign_code_hint), getResources().getColor(R.color.c_gray4), false);
        mSignCodeDialog.clearCode();
    }

    /** The org's meeting form with the values the detail shows, opened in CreateMeetActivity's edit. */
    private void edit() {
        mCompositeSubscription.add(MeetingInviteGenApiWrapper.getInstance().getMeetingConf(mMeetInviteVo.getOrgId())
                .compose(TransformUtils.schedule())
                .subscribe(conf -> {
                    for (MeetingGroupData group : conf.first) {
                        for (MeetingCtrlData control : group.getControls()) {
                            for (MeetingSubCtrlData sub : control.getChilds() == null ? new ArrayList<MeetingSubCtrlData>() : control.getChilds()) {
                                if (mValues.containsKey(sub.getKey())) {
                                    sub.setInputValue(PackData.struct2String(mValues.get(sub.getKey())));
                                }
                            }
                        }
                    }
                    CreateMeetActivity.startActivity(this, conf.first, mMeetId, mMeetInviteVo.getOrgId(), REQUEST_EDIT);
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }

    @Override
    public void openSignModel(MeetInviteVo meetInviteVo, int index) {
        mCompositeSubscription.add(MeetManager.getInstance().openSignModel(meetInviteVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(() -> mAdapter.notifyItemChanged(index), ErrorCodeUtil.getErrorConsumer(this)));
    }

    @Override
    public void updateSignCode(MeetInviteVo meetInviteVo, int index) {
        mCompositeSubscription.add(MeetManager.getInstance().refreshSignCode(meetInviteVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(() -> mAdapter.notifyItemChanged(index), ErrorCodeUtil.getErrorConsumer(this)));
    }

    @Override
    public void deleteComment(long commentId, int adapterPosition) {
        mCompositeSubscription.add(com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper.getInstance()
                .delComment(mMeetId, commentId)
                .compose(TransformUtils.schedule())
                .subscribe(code -> load(), ErrorCodeUtil.getErrorConsumer(this)));
    }
}
