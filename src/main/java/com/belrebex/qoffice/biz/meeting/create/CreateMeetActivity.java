/*
 * Drives a form for creating or editing a meeting invitation. The form rows come from a list of
 * MeetingGroupData. In add mode that list is fetched from the server, and in edit mode it arrives
 * in the intent. MeetingUtils.genCreateList flattens the groups into mCreateMeetingListVos, which
 * CreateMeetAdapter displays. The adapter calls back through the CreateOptListener methods. Each
 * select method stores the control object it targets and the row position in fields, then starts a
 * picker for result. onActivityResult writes the picked values into that stored object and
 * refreshes the row, so a select call must come before its matching result. On submit,
 * onViewClicked checks required rows, collects local attachments for upload, then sends either the
 * add or the modify request.
 */
package com.belrebex.qoffice.biz.meeting.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlInit;
import com.belrebex.protocol.meetinginvite.DeptCtrlData;
import com.belrebex.protocol.meetinginvite.MeetTopicCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingCommonDept;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingExtraInit;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingInviteTopicInfo;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.issue.collect.select.IssueSelectActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.MeetingUtils;
import com.belrebex.qoffice.biz.meeting.adapter.MeetItemType;
import com.belrebex.qoffice.biz.meeting.adapter.create.CreateMeetAdapter;
import com.belrebex.qoffice.biz.meeting.data.MeetingInviteGenApiWrapper;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.meeting.multiselect.CheckBoxActivity;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements CreateOptListener so the rows built by CreateMeetAdapter can hand picks, switch
 * toggles and begin-time changes back to this screen.
 */
public class CreateMeetActivity extends AppBaseActivity implements CreateOptListener {

    /**
     * Sent as the "type" extra. onCreate treats a missing extra as TYPE_ADD, so the edit overload
     * is the only launcher that produces TYPE_EDIT.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    /**
     * Each request code pairs one select method, which stores its target, with one branch of
     * onActivityResult, which fills that target.
     */
    public static final int REQUEST_CODE_SELECT_DEPT = 1001;
    public static final int REQUEST_CODE_SELECT_MULTI = 1002;
    public static final int REQUEST_CODE_SELECT_PERSON = 1003;
    public static final int REQUEST_CODE_SELECT_ROOM = 1004;
    public static final int REQUEST_CODE_SELECT_PIC = 1005;
    public static final int REQUEST_CODE_SELECT_DISK = 1006;
    public static final int REQUEST_CODE_SELECT_ISSUE = 1007;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ttb_title)
    TitleTopBar ttbTitle;

    /**
     * The adapter is built on this same LinkedList, so checkedChange can insert and remove rows in
     * place and indexes stay shared. Both fields stay null until the configuration is available.
     */
    CreateMeetAdapter mAdapter;
    LinkedList<CreateMeetingListVo> mCreateMeetingListVos;

    /**
     * Pending pick targets. Each is set by its select method and mutated in place by
     * onActivityResult, so the row that owns the object shows the new value once it is notified.
     */
    private DeptCtrlData mDeptCtrlData;
    private CheckBoxCtrlData mCheckBoxCtrlData;
    private UserCtrlData mUserCtrlData;
    private RoomCtrlData mRoomCtrlData;
    private TimeBeginEndCtrlData mTimeBeginEndCtrlData;
    private AttachmentCtrlData mAttachmentCtrlData;
    private MeetTopicCtrlData mMeetTopicCtrlData;

    /**
     * Index of the begin/end time row, found in selectRoom so both the room row and the time row
     * can be refreshed after a room is picked.
     */
    private int mTimePosition;
    /**
     * Row of the most recent pick. A single field serves every picker, so only the last launched
     * picker's row is remembered.
     */
    private int mPosition;
    private int mType;
    /**
     * Configuration behind the form. After validation it is passed as-is as the group controls of
     * the request, and after a successful add it is scanned for content and start time.
     */
    ArrayList<MeetingGroupData> mMeetingGroupData;

    /**
     * Invite id in edit mode. It stays 0 when creating, and a 0 here sends even TYPE_EDIT down the
     * create path in onViewClicked. It is also passed to ChooseRoomActivity.
     */
    long mMeetId;
    /**
     * Starts at the default remind time and is replaced through setBeginTime. It is returned to
     * the caller as "createTime" after an add.
     */
    long mBeginTime = TimeUtils.getDefaultRemindTime();

    /**
     * Plain create with no preset values, so onCreate fetches the organisation's default meeting
     * configuration.
     */
    public static void startActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, CreateMeetActivity.class);
        intent.putExtra("type", TYPE_ADD);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Sets no "type" extra, so onCreate defaults to add mode. A non-empty topic list makes it
     * request the configuration with those topics preloaded.
     */
    public static void startActivity(Activity activity, ArrayList<MeetingInviteTopicInfo> topics, int code) {
        Intent intent = new Intent(activity, CreateMeetActivity.class);
        intent.putExtra("topicInfoList", topics);
        activity.startActivityForResult(intent, code);
    }

    /**
     * A begin date of 0 or -1 falls back to the plain create. An end time of 0 becomes begin plus
     * 2 * 60 * 60 * 1000 = 7,200,000 ms; for example, a begin of 1,000,000 gives an end of
     * 8,200,000.
     */
    public static void startActivity(Activity activity, long beginDate, long endTime, int code) {
        if (beginDate == -1 || beginDate == 0) {
            startActivity(activity, code);
        } else {
            if (endTime == 0) {
                endTime = beginDate + 2 * 60 * 60 * 1000;
            }
            Intent intent = new Intent(activity, CreateMeetActivity.class);
            intent.putExtra("beginTime", beginDate);
            intent.putExtra("endTime", endTime);
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * Unlike the overload above, this one never defaults the end time. If beginDate is 0, onCreate
     * takes the plain configuration path and the title is not used.
     */
    public static void startActivity(Activity activity, long beginDate, long endTime, String title, int code) {
        Intent intent = new Intent(activity, CreateMeetActivity.class);
        intent.putExtra("beginTime", beginDate);
        intent.putExtra("endTime", endTime);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Shares its parameter types with the title overload, which is why it needs a different method
     * name. It fills "content" instead of "title".
     */
    public static void startActivity1(Activity activity, long beginDate, long endTime, String content, int code) {
        Intent intent = new Intent(activity, CreateMeetActivity.class);
        intent.putExtra("beginTime", beginDate);
        intent.putExtra("endTime", endTime);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, code);
    }


    /**
     * Presets a room as well as the time span and title. onCreate forwards roomId and roomName in
     * the MeetingExtraInit.
     */
    public static void startActivity(Activity activity, long beginDate, long endTime, long roomId, String roomName, String title, int code) {
        Intent intent = new Intent(activity, CreateMeetActivity.class);
        intent.putExtra("beginTime", beginDate);
        intent.putExtra("endTime", endTime);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Only edit launcher. The group data goes through IntentWrapper rather than a plain extra.
     * orgId is read back only to build the approval page link after a modify.
     */
    public static void startActivity(Activity activity, ArrayList<MeetingGroupData> meetingGroupData, long meetId, long orgId, int code) {
        Intent intent = new Intent(activity, CreateMeetActivity.class);
        IntentWrapper.putExtra(intent, "data", meetingGroupData);
        intent.putExtra("type", TYPE_EDIT);
        intent.putExtra("meetId", meetId);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rvList.setLayoutManager(new LinearLayoutManager(this));


        Intent intent = getIntent();
        // Defaults to TYPE_ADD, which covers every launcher except the edit one.
        mType = intent.getIntExtra("type", TYPE_ADD);
        if (mType == TYPE_ADD) {
            long beginTime = intent.getLongExtra("beginTime", 0);
            ArrayList<MeetingInviteTopicInfo> topicInfoList = (ArrayList<MeetingInviteTopicInfo>) intent.getSerializableExtra("topicInfoList");
            Observable<Pair<ArrayList<MeetingGroupData>, MutableString>> observable;
            // Plain configuration is used only when there is neither a begin time nor any topics.
            // If both are present, the begin time wins and the topic list is ignored, because
            // topics are set only in the beginTime == 0 branch.
            if (beginTime == 0 && !CollectionsUtil.isNotEmpty(topicInfoList)) {
                observable = MeetingInviteGenApiWrapper.getInstance().getMeetingConf(AccountManager.getInstance().getCurrentOrgId());
            } else {
                MeetingExtraInit meetingExtraInit = new MeetingExtraInit();
                if (beginTime != 0) {
                    // Absent extras give an end time and room id of 0 and null strings. The
                    // overloads that set only title or only content leave the other one null.
                    long endTime = intent.getLongExtra("endTime", 0);
                    long roomId = intent.getLongExtra("roomId", 0);
                    String roomName = intent.getStringExtra("roomName");
                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    meetingExtraInit.setBeginTime(beginTime);
                    meetingExtraInit.setEndTime(endTime);
                    meetingExtraInit.setRoomId(roomId);
                    meetingExtraInit.setRoomName(roomName);
                    meetingExtraInit.setTitle(title);
                    meetingExtraInit.setContent(content);
                } else {
                    meetingExtraInit.setTopicInfos(topicInfoList);
                }
                observable = MeetingInviteGenApiWrapper.getInstance().getMeetingConfWithExtra(AccountManager.getInstance().getCurrentOrgId(), meetingExtraInit);
            }
            // The list and adapter exist only once this callback runs; before that, taps and
            // checkedChange find no data.
            addApi(observable, new BaseRxPresenter.Callback<Pair<ArrayList<MeetingGroupData>, MutableString>>() {
                @Override
                public void processData(Pair<ArrayList<MeetingGroupData>, MutableString> data) {
                    mMeetingGroupData = data.first;
                    // Flattens the server groups into the display rows that the adapter and
                    // onViewClicked share.
                    mCreateMeetingListVos = MeetingUtils.genCreateList(data.first, TYPE_ADD);
                    mAdapter = new CreateMeetAdapter(mCreateMeetingListVos, CreateMeetActivity.this, CreateMeetActivity.this);
                    rvList.setAdapter(mAdapter);
                    Log.d("tag", "@@@@ size:" + mCreateMeetingListVos.size());
                }

                @Override
                public void processError(Throwable t) {
                    // The screen has no form to show without configuration, so an error closes it
                    // after the message.
                    ErrorCodeUtil.handleCommon(t, ((code, msg) -> {
                        ToastUtil.show(CreateMeetActivity.this, msg);
                        finish();
                    }));

                }
            });
        } else {
            // Missing meetId reads as 0. The title switches to the edit text only for a real id,
            // matching the create-or-modify choice at submit.
            mMeetId = getIntent().getLongExtra("meetId", 0);
            if (mMeetId != 0) {
                ttbTitle.setTitle(R.string.edit_meet_invite);
            }
            // Same extraction key as the edit launcher. The rows are built the same way as in the
            // add branch, directly and without a network call.
            mMeetingGroupData = (ArrayList<MeetingGroupData>) IntentWrapper.getExtra(getIntent(), "data");
            mCreateMeetingListVos = MeetingUtils.genCreateList(mMeetingGroupData, TYPE_ADD);
            mAdapter = new CreateMeetAdapter(mCreateMeetingListVos, this, this);
            rvList.setAdapter(mAdapter);
        }
    }

    /**
     * Submit handler. It validates every row, collects local attachments, then creates or modifies
     * the invite.
     */
    @OnClick(R.id.right_view)
    public void onViewClicked() {

        //去掉隐藏的
        MeetingUtils.processMeetingSubCtrl(mCreateMeetingListVos);
        //检查下数据
        List<MeetingAttachment> attachmentList = new ArrayList<>();
        for (CreateMeetingListVo createMeeting : mCreateMeetingListVos) {
            MeetingSubCtrlData meetingSubCtrlData = createMeeting.getMeetingSubCtrlData();
            // A checkbox row whose forced values are non-empty skips the required check below,
            // because forced choices count as filled.
            if (createMeeting.getType() == MeetItemType.TYPE_CHECK_BOX) {
                CheckBoxCtrlInit data = (CheckBoxCtrlInit) createMeeting.getData();
                if (CollectionsUtil.isNotEmpty(data.getForceValues())) {
                    continue;
                }
            }
            // A required row counts as empty when its packed input is null, has zero bytes, or is
            // exactly one NUL byte ({0}). The method returns before showLoading, so no loading
            // state needs undoing. Rows with no sub-control data are never checked.
            if (createMeeting.isRequired() && meetingSubCtrlData != null) {
                byte[] inputValue = meetingSubCtrlData.getInputValue();
                if (inputValue == null || inputValue.length == 0 || (inputValue.length == 1 && inputValue[0] == '\0')) {
                    ToastUtil.show(this, createMeeting.getName() + "不能为空");
                    return;
                }
            }

            // Only attachments whose source is 1 go into attachmentList for upload; attachments
            // from other sources are left as they are.
            if (createMeeting.getType() == MeetItemType.TYPE_ATTACHMENT) {
                AttachmentCtrlData createData = (AttachmentCtrlData) createMeeting.getCreateData();
                // a row never scrolled into view was never bound: it holds no attachments
                for (MeetingAttachment meetingAttachment : createData == null ? new ArrayList<MeetingAttachment>() : createData.getValues()) {
                    //来源1为本地附件
                    if (meetingAttachment.getSource() == 1) {
                        //需要上传附件
                        attachmentList.add(meetingAttachment);
                    }
                }
            }
        }

        // Holds a reference to mMeetingGroupData, not a copy built here, so it carries the control
        // values as they are at this moment.
        MeetingCreateInfo createInfo = new MeetingCreateInfo();
        createInfo.setGroupControls(mMeetingGroupData);
        // Shown before both branches. Each callback and the edit dialog's cancel path hide it
        // again.
        showLoading();

        // New invite for add mode, or for edit mode without an id.
        if (mType == TYPE_ADD || mMeetId == 0) {
            //这种情况下，是创建会议邀约
            long currentOrg = AccountManager.getInstance().getCurrentOrgId();
            String name = AccountManager.getInstance().getName();
            // The add request is built inside the callback handed to
            // MeetingUtils.uploadAttachment, so it is sent only when that method invokes it. The
            // createInfo and attachment list captured here are used then.
            MeetingUtils.uploadAttachment(mCompositeSubscription, this, attachmentList, mCreateMeetingListVos,
                    () -> addApi(MeetingInviteGenApiWrapper.getInstance().addMeetingInviteWithConf(currentOrg, name, Constants.APP_TYPE, createInfo), false,
                            new BaseRxPresenter.Callback<ThreeContainer<MutableLong, MutableBoolean, MutableString>>() {
                                @Override
                                public void processData(ThreeContainer<MutableLong, MutableBoolean, MutableString> data) {
                                    // The result holds the new invite id in the first slot and the
                                    // needs-approval flag in the second. The string slot is not
                                    // read.
                                    hideLoading();
                                    boolean hasApprove = data.getSecond().get();
                                    ToastUtil.show(CreateMeetActivity.this, "保存成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("createTime", mBeginTime);
                                    intent.putExtra("isApprove", hasApprove);
                                    ScheduleModel scheduleModel = new ScheduleModel();
                                    // Walks groups, then controls, then children to find the
                                    // "content" and "startEndTime" sub-controls and decode their
                                    // packed bytes. The break leaves only the innermost loop once
                                    // content is non-empty and the begin time is positive. Any
                                    // decode exception is caught so the result is still returned.
                                    try {
                                        for (MeetingGroupData meetingGroupData : mMeetingGroupData) {
                                            for (MeetingCtrlData meetingCtrlData : meetingGroupData.getControls()) {
                                                if (meetingCtrlData.getChilds() != null) {
                                                    for (MeetingSubCtrlData meetingSubCtrlData : meetingCtrlData.getChilds()) {
                                                        if ("content".equals(meetingSubCtrlData.getKey()) || "startEndTime".equals(meetingSubCtrlData.getKey())) {
                                                            if ("content".equals(meetingSubCtrlData.getKey())) {
                                                                TextCtrlData dataText = new TextCtrlData();
                                                                // Unpacks the row's stored input bytes into a
                                                                // TextCtrlData to read its text.
                                                                PackData.string2Struct(meetingSubCtrlData.getInputValue(), dataText);
                                                                scheduleModel.setContent(dataText.getValue());
                                                            } else if ("startEndTime".equals(meetingSubCtrlData.getKey())) {
                                                                TimeBeginEndCtrlData dataTime = new TimeBeginEndCtrlData();
                                                                PackData.string2Struct(meetingSubCtrlData.getInputValue(), dataTime);
                                                                scheduleModel.setBeginTime(dataTime.getBeginTime());
                                                            }

                                                            if (!TextUtils.isEmpty(scheduleModel.getContent()) && scheduleModel.getBeginTime() > 0) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Set after the scan, so id and type are filled even if
                                    // decoding failed. The id is the server-assigned invite id.
                                    scheduleModel.setId(data.getFirst().get());
                                    scheduleModel.setType(3);

                                    intent.putExtra("schedule", scheduleModel);
                                    // The result is set and the screen finishes before the
                                    // approval page opens. The page URL carries isGov=1, the new
                                    // invite id and the current organisation id.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    if (hasApprove) {//需要审批
                                        CommonWebViewActivity.startActivity(CreateMeetActivity.this, Constants.URL_MEET_APPROVE + "?isGov=1&meetingInviteId=" +
                                                data.getFirst().get() + "&orgId=" + currentOrg, currentOrg);
                                    }

                                }

                                @Override
                                public void processError(Throwable t) {
                                    hideLoading();
                                    // The screen stays open after an error, so the user can
                                    // correct the form and submit again.
                                    ErrorCodeUtil.handleCommon(t, (code, msg) -> {
                                        ToastUtil.show(CreateMeetActivity.this, msg);
                                    });
                                }
                            }));
        } else {
            // Edit path. A confirmation dialog comes first, and the upload and modify calls run
            // only from its confirm action.
            TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            textView.setText(getText(R.string.dialog_confirm_edit_meet_invite));
            final CreateMeetActivity activity = this;
            CommonDialog commonDialog = new CommonDialog(this, () ->
                    MeetingUtils.uploadAttachment(mCompositeSubscription, activity, attachmentList, mCreateMeetingListVos, ()
                            -> addApi(MeetingInviteGenApiWrapper.getInstance().modMeetingInviteWithConf(mMeetId, createInfo), false,
                            new BaseRxPresenter.Callback<Pair<MutableBoolean, MutableString>>() {
                                @Override
                                public void processData(Pair<MutableBoolean, MutableString> data) {
                                    hideLoading();
                                    // Modify returns the approval flag in the first slot; there is
                                    // no new id, so mMeetId is used in the approval link.
                                    boolean hasApprove = data.first.get();
                                    ToastUtil.show(CreateMeetActivity.this, "保存成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("isApprove", hasApprove);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    if (hasApprove) {//需要审批
                                        // Comes from the edit launcher's extra, or 0 if absent. It
                                        // is used instead of the current organisation for the
                                        // approval page.
                                        long orgId = getIntent().getLongExtra("orgId", 0);
                                        CommonWebViewActivity.startActivity(CreateMeetActivity.this, Constants.URL_MEET_APPROVE + "?isGov=1&meetingInviteId=" + mMeetId + "&orgId=" + orgId, orgId);
                                    }
                                }

                                @Override
                                public void processError(Throwable t) {
                                    hideLoading();
                                    ErrorCodeUtil.handleCommon(t, (code, msg) -> {
                                        ToastUtil.show(CreateMeetActivity.this, msg);
                                    });
                                }
                            })));
            commonDialog.setView(textView);
            // Loading was already shown at submit time, so declining the dialog must hide it.
            commonDialog.setCancelListener(() -> hideLoading());
            commonDialog.show();
        }


    }

    @Override
    public void checkedChange(int position) {
        if (CollectionsUtil.isEmpty(mCreateMeetingListVos)) {
            return;
        }
        // Out-of-range positions, for example from a stale adapter callback, are ignored rather
        // than thrown on.
        if (position < 0 || position >= mCreateMeetingListVos.size()) {
            return;
        }
        CreateMeetingListVo createMeetingListVo = mCreateMeetingListVos.get(position);
        if (createMeetingListVo.getType() != MeetItemType.TYPE_SWITCH) {
            return;
        }
        //列表增加或者删除子项
        List<CreateMeetingListVo> children = createMeetingListVo.getChildren();
        for (int i = 0; i < children.size(); i++) {
            CreateMeetingListVo createMeetingListVo1 = children.get(i);
            createMeetingListVo1.setShow(createMeetingListVo.isShow());
            if (createMeetingListVo.isShow()) {
                mCreateMeetingListVos.add(position + 1 + i, createMeetingListVo1);
            } else {
                mCreateMeetingListVos.remove(position + 1);
            }
        }
        if (createMeetingListVo.isShow()) {
            mAdapter.notifyItemRangeInserted(position + 1, children.size());
        } else {
            mAdapter.notifyItemRangeRemoved(position + 1, children.size());

        }
    }

    @Override
    public void selectDept(DeptCtrlData deptCtrlData, int position) {
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        ArrayList<IBranchVo> select = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(deptCtrlData.getValues())) {
            for (MeetingCommonDept dept : deptCtrlData.getValues()) {
                select.add(new BranchVo(currentOrgId, dept.getId(), dept.getName()));
            }
        }
        SelectDepartActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(), select, 1000, REQUEST_CODE_SELECT_DEPT);
        mDeptCtrlData = deptCtrlData;
        mPosition = position;
    }

    @Override
    public void selectMulti(String title, CheckBoxCtrlInit checkBoxCtrlInit, CheckBoxCtrlData createData, int position) {
        mCheckBoxCtrlData = createData;
        mPosition = position;
        ArrayList<Long> has = new ArrayList<>();
        if (mCheckBoxCtrlData != null && !CollectionsUtil.isEmpty(mCheckBoxCtrlData.getValues())) {
            has = mCheckBoxCtrlData.getValues();
        }
        CheckBoxActivity.startActivity(this, title, checkBoxCtrlInit.getForceValues(), has, checkBoxCtrlInit.getValues(), REQUEST_CODE_SELECT_MULTI);
    }

    @Override
    public void selectUser(UserCtrlData userCtrlData, int minCount, int position) {
        mUserCtrlData = userCtrlData;
        mPosition = position;
        if (userCtrlData != null && !CollectionsUtil.isEmpty(userCtrlData.getValues())) {
            ArrayList<UserVo> has = new ArrayList<>();
            for (MemberUser user : userCtrlData.getValues()) {
                has.add(new UserVo(Long.parseLong(user.getUid()), user.getName()));
            }
            SelectReceiverActivity.startCommonActivityForResult(this, 1, minCount, 2, 433, has, REQUEST_CODE_SELECT_PERSON);
        } else {
            SelectPersonActivity.startCommonActivityForResult(this, 1, minCount, 2, 433, REQUEST_CODE_SELECT_PERSON);
        }
    }

    @Override
    public void selectRoom(RoomCtrlData roomCtrlData, int position) {
        mRoomCtrlData = roomCtrlData;
        mPosition = position;
        Pair<CreateMeetingListVo, Integer> pair = getListVoByType(MeetItemType.TYPE_TIME_BEGIN_END);
        if (pair == null) {
            ToastUtil.show(this, "未找到会议时间组件，请检查会议配置");
            return;
        }
        mTimePosition = pair.second;
        TimeBeginEndCtrlData createData = (TimeBeginEndCtrlData) pair.first.getCreateData();
        // A time row never filled gets a default span, from the default remind time to two hours
        // later. That data is attached to the row so the room result can update it.
        if (createData == null) {
            createData = new TimeBeginEndCtrlData();
            pair.first.setCreateData(createData);
            createData.setBeginTime(TimeUtils.getDefaultRemindTime());
            createData.setEndTime(createData.getBeginTime() + 2 * 60 * 60 * 1000);
        }
        mTimeBeginEndCtrlData = createData;

        ChooseRoomActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(),
                createData.getBeginTime(), createData.getEndTime(), "", mMeetId, REQUEST_CODE_SELECT_ROOM);
    }

    @Override
    public void selectAttachment(int allCount, int selectType, AttachmentCtrlData attachmentCtrlData, int position) {
        mAttachmentCtrlData = attachmentCtrlData;
        mPosition = position;
        if (selectType == 0) {
            MultiPictureSelectorActivity.startActivity(this, 0, allCount, 5, REQUEST_CODE_SELECT_PIC);
        } else if (selectType == 1) {
            if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                DiskSelectDirOrFileActivity.start(this, REQUEST_CODE_SELECT_DISK);
            } else {
                showToast(getResources().getString(R.string.disk_is_preparing));
            }
        }
    }

    @Override
    public void setBeginTime(long currentBeginTime) {
        mBeginTime = currentBeginTime;
    }

    @Override
    public void selectTopic(MeetTopicCtrlData meetTopicCtrlData, int position) {
        mPosition = position;
        if (meetTopicCtrlData == null) {
            meetTopicCtrlData = new MeetTopicCtrlData();
        }
        mMeetTopicCtrlData = meetTopicCtrlData;
        IssueSelectActivity.startActivity(this, 3, REQUEST_CODE_SELECT_ISSUE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Cancelled or failed pickers leave every control unchanged, since only RESULT_OK is
        // handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_DEPT) {
                // Department selections replace the previous values wholesale, so returning an
                // empty list clears them; a null list leaves them untouched.
                List<BranchVo> selects = (List<BranchVo>) IntentWrapper.getExtra(intent, "userList");
                if (selects == null) {
                    return;
                }
                if (mDeptCtrlData != null) {
                    ArrayList<MeetingCommonDept> values = new ArrayList<>();
                    for (BranchVo branchVo : selects) {
                        MeetingCommonDept meetingCommonDept = new MeetingCommonDept();
                        meetingCommonDept.setId(branchVo.getDepartmentId());
                        meetingCommonDept.setName(branchVo.getName());
                        values.add(meetingCommonDept);
                    }
                    mDeptCtrlData.setValues(values);
                    mAdapter.notifyItemChanged(mPosition);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_MULTI) {
                // The returned id list becomes the row's values directly, replacing the earlier
                // selection.
                ArrayList<Long> selects = (ArrayList<Long>) IntentWrapper.getExtra(intent, "check_box_result");
                if (selects == null) {
                    return;
                }
                if (mCheckBoxCtrlData != null) {
                    mCheckBoxCtrlData.setValues(selects);
                    mAdapter.notifyItemChanged(mPosition);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_PERSON) {
                // Unlike departments, a null user list still clears the row to an empty member
                // list.
                List<UserVo> selects = (List<UserVo>) IntentWrapper.getExtra(intent, "userList");
                if (mUserCtrlData != null) {
                    ArrayList<MemberUser> data = new ArrayList<>();
                    if (selects != null) {
                        for (UserVo user : selects) {
                            MemberUser memberUser = new MemberUser();
                            memberUser.setName(user.getName());
                            memberUser.setUid(user.getUid());
                            data.add(memberUser);
                        }
                    }
                    mUserCtrlData.setValues(data);
                    mAdapter.notifyItemChanged(mPosition);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_ROOM) {
                RoomChoiceVo roomChoiceVo = (RoomChoiceVo) intent.getSerializableExtra("roomChoiceVo");
                String roomName = intent.getStringExtra("addressString");
                // Both times default to -1, so only positive times from the picker overwrite the
                // shared time data; missing or non-positive ones keep the current span.
                long beginTime = intent.getLongExtra("beginTime", -1);
                long endTime = intent.getLongExtra("endTime", -1);
                if (beginTime > 0) {
                    mTimeBeginEndCtrlData.setBeginTime(beginTime);
                }
                if (endTime > 0) {
                    mTimeBeginEndCtrlData.setEndTime(endTime);
                }
                //选择的某一个会议室
                RoomVo roomInfoById = roomChoiceVo == null ? null : roomChoiceVo.getRoomVo();
                if (roomInfoById != null) {
                    mRoomCtrlData.setRoomName(roomInfoById.getName());
                    mRoomCtrlData.setRoomId(roomInfoById.getRoomId());
                } else {
                    mRoomCtrlData.setRoomName(roomName);
                    mRoomCtrlData.setRoomId(0);
                }
                mAdapter.notifyItemChanged(mPosition);
                mAdapter.notifyItemChanged(mTimePosition);

            } else if (requestCode == REQUEST_CODE_SELECT_PIC) {
                String[] bitmapUrls = intent.getStringArrayExtra("bitmapUrls");
                // Pictures are deduplicated by file name among local attachments only. Picking
                // /a/x.jpg twice adds it once, and /b/x.jpg is skipped as well because the name
                // matches. Each new item is inserted at index 0, so the last picked file ends up
                // first.
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    ArrayList<MeetingAttachment> values = mAttachmentCtrlData.getValues();
                    if (values == null) {
                        values = new ArrayList<>();
                        mAttachmentCtrlData.setValues(values);
                    }
                    for (String bitmapUrl : bitmapUrls) {
                        String name = FileIconHelper.getFileName(bitmapUrl);
                        boolean has = false;
                        for (MeetingAttachment meetingAttachment : values) {
                            if (meetingAttachment.getSource() == 1 && meetingAttachment.getName().equals(name)) {
                                has = true;
                                break;
                            }
                        }
                        if (!has) {
                            MeetingAttachment meetingAttachment = new MeetingAttachment();
                            meetingAttachment.setName(name);
                            // java.io.File.length returns 0 for a missing file, so the size can be
                            // 0.
                            meetingAttachment.setFilesize(new File(bitmapUrl).length());
                            // Type is the text after the last dot: "photo.jpg" gives "jpg". With
                            // no dot, lastIndexOf returns -1 and the whole name is kept.
                            meetingAttachment.setFiletype(name.substring(name.lastIndexOf(".") + 1));
                            meetingAttachment.setSource(1);
                            meetingAttachment.setOriginalUrl("file://" + bitmapUrl);
                            values.add(0, meetingAttachment);
                        }
                    }
                    mAdapter.notifyItemChanged(mPosition);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_DISK) {

                DiskVo diskVo = intent.getParcelableExtra("info");

                // "content" is the chosen file's name; without it nothing is added. Duplicates are
                // matched by name among cloud-disk attachments only.
                String content = intent.getStringExtra("content");

                if (content != null) {

                    ArrayList<MeetingAttachment> values = mAttachmentCtrlData.getValues();

                    if (values == null) {
                        values = new ArrayList<>();
                        mAttachmentCtrlData.setValues(values);
                    }
                    boolean has = false;
                    for (MeetingAttachment meetingAttachment : values) {
                        //来源2为云盘附件
                        if (meetingAttachment.getSource() == 2 && meetingAttachment.getName().equals
                                (content)) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        MeetingAttachment meetingAttachment = new MeetingAttachment();
                        meetingAttachment.setName(content);
                        meetingAttachment.setFilesize(diskVo.getFileSize());
                        meetingAttachment.setFiletype(content.substring(content.lastIndexOf(".") + 1));
                        meetingAttachment.setSource(2);

                        // The disk file's identifiers are serialised to JSON and stored as the
                        // attachment's URL, marked with source 2.
                        CloudFileNew cloudFile = new CloudFileNew();
                        cloudFile.setNid(diskVo.getFileId());
                        cloudFile.setUid(diskVo.getUserId());
                        cloudFile.setUserId(diskVo.getUserId());
                        cloudFile.setCode(diskVo.getCode());
                        cloudFile.setOrgId(diskVo.getOrgId());
                        cloudFile.setMd5(diskVo.getMd5());
                        cloudFile.setType(diskVo.getType());

                        meetingAttachment.setOriginalUrl(Jsons.toJson(cloudFile));
                        values.add(0, meetingAttachment);

                        // Refreshed only when something was added, since a duplicate leaves the
                        // row unchanged.
                        mAdapter.notifyItemChanged(mPosition);
                    }
                }

            } else if (requestCode == REQUEST_CODE_SELECT_ISSUE) {
                // An empty or missing selection returns without touching the topic list.
                List<MeetingTopicDetail> selects = (List<MeetingTopicDetail>) IntentWrapper.getExtra(intent, "selects");
                if (CollectionsUtil.isEmpty(selects)) {
                    return;
                }
                ArrayList<MeetingInviteTopicInfo> topicInfos = mMeetTopicCtrlData.getValues();
                if (topicInfos == null) {
                    topicInfos = new ArrayList<>();
                    mMeetTopicCtrlData.setValues(topicInfos);
                }
                for (MeetingTopicDetail meetingTopicDetail : selects) {
                    MeetingInviteTopicInfo meetingInviteTopicInfo = new MeetingInviteTopicInfo();
                    meetingInviteTopicInfo.setMeetingTopicId(meetingTopicDetail.getMeetingTopicId());
                    meetingInviteTopicInfo.setDeptName(meetingTopicDetail.getCreatorDept() == null ? "" : meetingTopicDetail.getCreatorDept().getName());
                    meetingInviteTopicInfo.setTopicTitle(meetingTopicDetail.getTopicTitle());
                    meetingInviteTopicInfo.setUserName(meetingTopicDetail.getCreator() == null ? "" : meetingTopicDetail.getCreator().getName());
                    //防止重复添加
                    if (!topicInfos.contains(meetingInviteTopicInfo)) {
                        topicInfos.add(meetingInviteTopicInfo);
                    }
                }
                mAdapter.notifyItemChanged(mPosition);
            }
        }
    }

    /**
     * Returns the first row of the given type with its index, scanning from the top. It returns
     * null for an empty list or when no row matches.
     */
    private Pair<CreateMeetingListVo, Integer> getListVoByType(int type) {
        if (CollectionsUtil.isEmpty(mCreateMeetingListVos)) {
            return null;
        }
        int p = 0;
        for (CreateMeetingListVo createMeetingListVo : mCreateMeetingListVos) {
            if (createMeetingListVo.getType() == type) {
                return new Pair<>(createMeetingListVo, p);
            }
            p++;
        }
        return null;
    }

    /**
     * The toolbar back button takes the same confirmation path as the system back key.
     */
    @OnClick(R.id.left_view)
    void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Edit mode and create mode show different warning text. Confirming finishes without
     * setResult, so the caller receives the default cancelled result.
     */
    private void showCancelDialog() {
        TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (mType == TYPE_EDIT) {
            textView.setText(getText(R.string.not_finish_content));
        } else {
            textView.setText(getText(R.string.dialog_cancel_create_meet_invite));
        }
        CommonDialog commonDialog = new CommonDialog(this, () ->
                finish());
        commonDialog.setView(textView);
        commonDialog.show();

    }

    @Override
    public int provideLayout() {
        return R.layout.activity_create_meet;
    }
}
