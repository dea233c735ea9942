/*
 * Shows one meeting invitation: its content and comment list, the sign-in controls, an overflow
 * menu, and a bottom action bar that differs for invitees and for the creator. onCreate reads the
 * meeting id from the intent and asks the presenter for the detail, comments and sign state. The
 * presenter answers through the View callbacks, which replace mMeetInviteVo and call updateUI, and
 * updateUI rebuilds every control's visibility from that one object. User actions go to the
 * presenter, to dialogs or to other screens, and their outcomes return through these callbacks,
 * onActivityResult or EventBus events. isEdited records changes so that leaving returns RESULT_OK
 * to a caller that started this screen for a result.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.MeetDetailAdapter;
import com.belrebex.qoffice.biz.workbench.meetremind.dialog.SignCodeDialog;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetRemindDetailContract;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetRemindDetailPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MeetRemindDetailActivity extends SwipeBackActivity implements MeetRemindDetailContract.View {
    /**
     * REQUEST_CODE_ADD_COMMENT and REQUEST_CODE_ADD_MINUTES are public, as is
     * REQUEST_CODE_MINUTES_DETAIL, so other classes can use them. onActivityResult handles all six
     * codes here except REQUEST_CODE_CREATE, which only needs to be distinct from the others.
     */
    public static final int REQUEST_CODE_ADD_COMMENT = 1000;
    public static final int REQUEST_CODE_ADD_MINUTES = 1001;
    private static final int REQUEST_CODE_EDIT = 20000;
    private static final int REQUEST_CODE_CREATE = 20001;
    public static final int REQUEST_CODE_MINUTES_DETAIL = 20002;
    private static final int REQUEST_CODE_LEAVE = 20003;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.ll_container)
    LinearLayout bottomContainer;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.rv_comments)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.force_remind_tv)
    TextView forceRemindTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.refuse_tv)
    TextView refuseTv;
    @BindView(R.id.small_sign_tv)
    TextView smallSignTv;
    @BindView(R.id.big_sign_tv)
    TextView bigSignTv;
    @BindView(R.id.sign_dialog_root_layout)
    LinearLayout signDialogRootLayout;
    @BindView(R.id.later_sign_tv)
    TextView laterSignTv;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.uv_widget)
    UnionView unionView;
    @BindView(R.id.cancel_vertical_line)
    View cancelVerticalLine;
    @BindView(R.id.edit_vertical_line)
    View editVerticalLine;
    @BindView(R.id.refuse_vertical_line)
    View refuseVerticalLine;
    @BindView(R.id.force_remind_vertical_line)
    View forceRemindVerticalLine;
    @BindView(R.id.bottom_top_line)
    View bottomTopLine;
    @BindView(R.id.staff_mark_tv)
    View staffMarkTv;

    /**
     * Presenter built in onCreate with this activity as its view; it is released in onDestroy.
     */
    private MeetRemindDetailPresenter mPresent;
    /**
     * Single source of truth for updateUI, updateBottomUI and the popup menu. It starts as a
     * placeholder holding only the meeting id and is replaced whole when the presenter delivers a
     * loaded object or when the minutes screen returns one.
     */
    private MeetInviteVo mMeetInviteVo;
    /**
     * Read from the "meetingId" extra; -1 means the extra was missing, and onCreate then closes
     * the screen.
     */
    private long meetingId;
    /**
     * Read from the optional "bookRoomId" extra, defaulting to -1. It is only passed on as bId in
     * EventRoom posts and as the "del_bookId" result extra.
     */
    private long bookRoomId;
    private TopRightPopupView popupWindow;
    /**
     * One list object reused for every popup opening. The click listener looks entries up in it by
     * index when a click happens, so showPopupWindow clears and refills it rather than assigning a
     * new list.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    private Unbinder unbind;
    private MeetDetailAdapter mAdapter;
    /**
     * Created lazily by the first code-sign path that runs, either the big sign button or
     * sighByCode, and reused after that. Its submit and cancel callbacks are therefore those of
     * whichever path built it.
     */
    private SignCodeDialog signCodeDialog;
    /**
     * Set by copy, edit, cancel, refuse and an immediate sign-mode opening. Back and onBackPressed
     * then call setResult(RESULT_OK).
     */
    private boolean isEdited = false;
    /**
     * Comment draft passed to AddCommentActivity. It is replaced by the object that screen returns
     * and reset to a fresh one after a comment is added, so an unsent draft survives reopening the
     * comment screen.
     */
    private CommentObject mCommentObject = new CommentObject();
    /**
     * Launch mode taken from the "sigh" extra, default 0. Value 1 offers the sign-type choice once
     * the data loads, and 2 opens sighByCode. Both are reset to 0 after use, and the big sign
     * panel only shows while the value is 0.
     */
    private int sigh;

    /**
     * Plain entry point that passes only the meeting id.
     */
    public static void startActivity(Context context, long meetingId) {
        Intent intent = new Intent(context, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        context.startActivity(intent);
    }

    /**
     * Entry point that also passes the "sigh" mode; see the sigh field for how values 1 and 2 act
     * once the data has loaded.
     */
    public static void startActivityForSigh(Activity activity, long meetingId, int sigh) {
        Intent intent = new Intent(activity, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("sigh", sigh);
        activity.startActivity(intent);
    }

    /**
     * Starts this screen for a result. The caller gets RESULT_OK when isEdited is set, or a
     * "del_bookId" extra after a delete.
     */
    public static void startActivity(Activity activity, long meetingId, int requestCode) {
        Intent intent = new Intent(activity, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Entry point carrying a sign code, which onCreate forwards to getDetailAndSign. When
     * isEncrypted is true, the raw code is run through MeetRemindUtil.encryptSignCode with the
     * meeting id as text before it is stored; otherwise it is stored as given.
     */
    public static void startActivity(Context context, long meetingId, String signCode, boolean isEncrypted) {
        Intent intent = new Intent(context, MeetRemindDetailActivity.class);
        String signCodeEncrypted;
        if (isEncrypted) {
            signCodeEncrypted = MeetRemindUtil.encryptSignCode(String.valueOf(meetingId), signCode);
        } else {
            signCodeEncrypted = signCode;
        }
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("signCode", signCodeEncrypted);
        context.startActivity(intent);
    }

    /**
     * Entry point that adds the room-booking id echoed in the EventRoom posts and in the delete
     * result.
     */
    public static void startActivity(Context context, long meetingId, long bookRoomId) {
        Intent intent = new Intent(context, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("bookRoomId", bookRoomId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the theme applies to the window being
        // created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetremind_detail);
        // Registers for the onEventMainThread handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        unbind = ButterKnife.bind(this);
        mPresent = new MeetRemindDetailPresenter(this);
        meetingId = getIntent().getLongExtra("meetingId", -1);
        bookRoomId = getIntent().getLongExtra("bookRoomId", -1);

        String signCode = getIntent().getStringExtra("signCode");
        sigh = getIntent().getIntExtra("sigh", 0);
        // A missing id cannot be loaded, so the screen shows a toast and closes before any views
        // or the presenter request are set up.
        if (meetingId == -1) {
            showToast(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }

        // The placeholder carries the id before any data arrives. onStart's first updateUI then
        // finds no content and voice and hides the body, and MeetChangeEvent filtering can already
        // compare ids.
        if (mMeetInviteVo == null) {
            mMeetInviteVo = new MeetInviteVo();
        }
        mMeetInviteVo.setMeetingId(meetingId);
        titleTv.setText(getString(R.string.meet_remind));
        moreFi.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and gets its invite object and comments later through
        // updateMeetInviteVo and updateComments.
        mAdapter = new MeetDetailAdapter(new ArrayList<>(0), mPresent, this, meetingId);
        recyclerView.setAdapter(mAdapter);
        // Load-more asks the presenter for further comments with -1 and false; results come back
        // through showCommentList.
        recyclerView.setLoadMoreListener(() -> mPresent.loadComments(meetingId, -1, false));

        // Loads detail and comments together with 20 and the optional sign code. The answer
        // normally comes through onGetMeetInviteVoAndCommentsVoSuccess.
        mPresent.getDetailAndSign(meetingId, 20, signCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the union widget on every resume with the current org id, 2 and the meeting id
        // as a string, sharing the activity's subscription holder.
        unionView.requestWorkUnion(this, mCompositeSubscription, AccountManager.getInstance().getCurrentOrgId(), 2, meetingId + "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws from whatever mMeetInviteVo holds when the screen returns to view, before any
        // reload finishes.
        updateUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            // Stops any voice playback the adapter started once the screen leaves the foreground.
            mAdapter.stopPlayRecord();
        }
    }

    /**
     * Builds the menu from the current invite. The remind item toggles between the no-remind and
     * remind labels based on isPersonRemind. Approval status 0 adds the scan-approve item and -2
     * adds the start-approval item.
     */
    private void showPopupWindow(View view) {
        popupList.clear();
        if (mMeetInviteVo.showRemindOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", mMeetInviteVo.isPersonRemind() ? getString(R.string.no_remind_meetinvite) :
                    getString(R.string.remind_meetinvite)));
        }
        if (mMeetInviteVo.showForwardOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.forward_meetinvite)));
        }
        if (mMeetInviteVo.showCopyOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.copy_meetinvite)));
        }
        if (mMeetInviteVo.showDeleteOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        }
        if (mMeetInviteVo.getMeetRoomApproveStatus() == 0) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.scan_approve)));
        }
        if (mMeetInviteVo.getMeetRoomApproveStatus() == -2) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.start_approval)));
        }

        // With no items the popup is not shown and updateUI runs instead, which hides the more
        // icon when none of the four remind, forward, copy or delete options apply.
        if (CollectionsUtil.isNotEmpty(popupList)) {
            initPopupWindow();
            popupWindow.showPopWindow(view, this);
        } else {
            updateUI();
        }
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * Builds the popup only once. Later openings reuse it over the refilled popupList.
     */
    public void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList, v -> {
                // The clicked view's tag is its index in popupList. The action is chosen by
                // comparing that entry's text with the same string resources used to build it, so
                // labels and branches must stay in step.
                int index = (Integer) v.getTag();
                String operatorName = popupList.get(index).text;
                if (operatorName.equals(getString(R.string.no_remind_meetinvite))) {
                    mPresent.closeRemind(mMeetInviteVo);
                    if (mMeetInviteVo.belongMe()) {
                        DataClick.onEvent(EventConstant.workbench_meetinginvite_mysent_detail_more_noreceive_click);
                    } else {
                        DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_more_noreceive_click);
                    }
                } else if (operatorName.equals(getString(R.string.remind_meetinvite))) {
                    mPresent.openRemind(mMeetInviteVo);
                } else if (operatorName.equals(getString(R.string.forward_meetinvite))) {
                    if (mMeetInviteVo != null) {
                        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                        ImScheduleVo imScheduleVo = new ImScheduleVo();
                        imScheduleVo.setUid(mMeetInviteVo.getCreatorUid());
                        imScheduleVo.setName(mMeetInviteVo.getCreatorName());
                        imScheduleVo.setTime(mMeetInviteVo.getCreateTime());
                        imScheduleVo.setAudioUrl(mMeetInviteVo.getVoiceUrl());
                        imScheduleVo.setDuration(mMeetInviteVo.getVoiceLength());
                        // The voice wave list is turned into an int array for the forwarded card;
                        // the card also takes the creator, creation time and audio URL and length.
                        imScheduleVo.setVoice(CollectionsUtil.toIntArray(mMeetInviteVo.getVoiceWave()));
                        imScheduleVo.setBizName(getString(R.string.invite_meeting));
                        imScheduleVo.setAction(CommonUtils.getWorkAction(3, mMeetInviteVo.getMeetingId()));
                        imScheduleVo.setColor("#4E9AFA");
                        imScheduleVo.setTitle(mMeetInviteVo.getContent());
                        List<String> scheduleContent = new ArrayList<>();
                        scheduleContent.add(getString(R.string.meet_time));
                        // The card body holds a label line and a "begin - end" range, both times
                        // formatted with TimeUtils.formatSimpleDate2.
                        scheduleContent.add(TimeUtils.formatSimpleDate2(mMeetInviteVo.getBeginTime()) + " - " + TimeUtils.formatSimpleDate2(mMeetInviteVo.getEndTime()));
                        imScheduleVo.setContent(scheduleContent);
                        forwardMessageVo.setContent("[" + getString(R.string.invite_meeting) + "]");
                        forwardMessageVo.setType(27);
                        forwardMessageVo.setScheduleVo(imScheduleVo);
                        // Opens chat selection with the forward payload of type 27 and a bracketed
                        // invite label as its text.
                        SelectChatActivity.startActivity(this, forwardMessageVo);
                        if (mMeetInviteVo.belongMe()) {
                            DataClick.onEvent(EventConstant.workbench_meetinginvite_mysent_detail_more_forward_click);
                        } else {
                            DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_more_forward_click);
                        }
                    }

                } else if (operatorName.equals(getString(R.string.copy_meetinvite))) {
                    // Copying copies content, voice, members and recorders into a new object, with
                    // no id or times, and opens the create screen. The voice wave and recorders
                    // are copied only when they are non-empty.
                    isEdited = true;
                    MeetInviteVo meetInviteVoEdited = new MeetInviteVo();
                    meetInviteVoEdited.setContent(mMeetInviteVo.getContent());
                    meetInviteVoEdited.setVoiceUrl(mMeetInviteVo.getVoiceUrl());
                    meetInviteVoEdited.setVoiceLength(mMeetInviteVo.getVoiceLength());
                    if (!CollectionsUtil.isEmpty(mMeetInviteVo.getVoiceWave())) {
                        meetInviteVoEdited.setVoiceWave(new ArrayList<>(mMeetInviteVo.getVoiceWave()));
                    }

                    meetInviteVoEdited.setMembers(new ArrayList<>(mMeetInviteVo.getMembers()));
                    if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getRecorders())) {
                        meetInviteVoEdited.setRecorders(new ArrayList<>(mMeetInviteVo.getRecorders()));
                    }

                    CreateOrEditMeetActivity.startCreateActivityForResult(this, meetInviteVoEdited, REQUEST_CODE_CREATE);
                } else if (operatorName.equals(getString(R.string.delete))) {
                    showDeleteDialog();
                } else if (operatorName.equals(getString(R.string.start_approval))) {
                    // Starts the room approval flow for this meeting in the invite's room
                    // organisation.
                    MeetRemindUtil.startRoomApprove(this, meetingId, mMeetInviteVo.getRoomOrgId());
                } else if (operatorName.equals(getString(R.string.scan_approve))) {
                    // Opens the approval detail page by appending the approve id to
                    // Constants.URL_APPROVE_DETAIL.
                    CommonWebViewActivity.startActivity(this, Constants.URL_APPROVE_DETAIL + mMeetInviteVo.getApproveId(), mMeetInviteVo.getRoomOrgId());
                }
                // Runs after every branch, including labels that match no branch, so each click
                // closes the popup.
                hidePopupWindow();
            });
        }
    }

    @OnClick({R.id.more_fi, R.id.cancel_tv, R.id.edit_tv,
            R.id.refuse_tv, R.id.small_sign_tv, R.id.big_sign_tv,
            R.id.later_sign_tv, R.id.back, R.id.force_remind_tv, R.id.comment_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_fi:
                clickMore(v);
                break;
            case R.id.back:
                // Back through the title-bar icon mirrors onBackPressed: RESULT_OK only when
                // something changed, then finish.
                if (isEdited) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.cancel_tv:
                showCancelDialog();
                break;
            case R.id.refuse_tv:
                // The refuse button's action is chosen from its current text, which updateBottomUI
                // sets. The "can't attend" label opens the refuse dialog, and both leave-approval
                // labels open the leave approval detail. Any other text, such as the plain refused
                // label, does nothing.
                if (this.getString(R.string.meet_cant_attend).equals(refuseTv.getText().toString())) {
                    showRefuseDialog();
                } else if (this.getString(R.string.refused_wait_approve).equals(refuseTv.getText().toString())) {
                    MeetRemindUtil.lookLeaveApproveDetail(this, mMeetInviteVo.leaveApproveId(), mMeetInviteVo.getOrgId());
                } else if (this.getString(R.string.refused_success_approve).equals(refuseTv.getText().toString())) {
                    MeetRemindUtil.lookLeaveApproveDetail(this, mMeetInviteVo.leaveApproveId(), mMeetInviteVo.getOrgId());
                }
                break;
            case R.id.edit_tv:
                // Editing returns through REQUEST_CODE_EDIT, where a RESULT_OK reloads the detail
                // and sets isEdited.
                CreateOrEditMeetActivity.startEditActivityForResult(this, mMeetInviteVo, REQUEST_CODE_EDIT);
                break;
            case R.id.small_sign_tv:
                sighByCode();
                break;
            case R.id.big_sign_tv:
                // The big button picks its flow by sign type. With a code it hides the small sign
                // and the big panel and shows the code dialog. With a QR code it opens the
                // scanner. Without a code it signs at once, with no confirmation.
                if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
                    if (signCodeDialog == null) {
                        signCodeDialog = new SignCodeDialog(this, code -> {
                            mMeetInviteVo.setSignCode(code);
                            mPresent.signMeetingInvite(mMeetInviteVo);
                        }, () -> {
                            mPresent.hideBigSign(mMeetInviteVo);
                            smallSignTv.setVisibility(View.VISIBLE);
                        });
                    }
                    smallSignTv.setVisibility(View.GONE);
                    signDialogRootLayout.setVisibility(View.GONE);
                    signCodeDialog.show();
                    // Each opening resets the hint to the neutral prompt and clears any previously
                    // typed code.
                    signCodeDialog.setHintTextAndColor(getString(R.string.meet_sign_code_hint), getResources().getColor(R.color.c_gray4), false);
                    signCodeDialog.clearCode();
                } else if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_QR) {
                    QrcodeActivity.startActivity(this);
                } else if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITHOUT_CODE) {
                    DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_meetingcheckin_click);
                    mPresent.signMeetingInvite(mMeetInviteVo);
                }
                break;
            case R.id.later_sign_tv:
                hideBigSignView();
                break;
            case R.id.comment_tv:
                // A comment count of 200 or more blocks adding, and the count is decremented by
                // deleteCommentSuccess.
                if (mMeetInviteVo.getComments() >= 200) {
                    showToast(getString(R.string.meet_max_attachment_hint));
                    return;
                }
                AddCommentActivity.startActivity(this, mCommentObject, REQUEST_CODE_ADD_COMMENT);
                break;
            case R.id.force_remind_tv:
                // Force-remind targets every member not marked as refused; the last argument
                // passed to ForceRemindActivity is 0.
                List<PinyinMemberAble> unSignList = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getMembers())) {
                    for (MeetInviteMemberVo meetInviteMemberVo : mMeetInviteVo.getMembers()) {
                        if (!meetInviteMemberVo.isRefuse()) {
                            unSignList.add(meetInviteMemberVo);
                        }
                    }
                }
                ForceRemindActivity.startActivity(this, meetingId, unSignList, 0);
                break;
            default:
                break;
        }
    }

    private void hideBigSignView() {
        // INVISIBLE, not GONE, keeps the button's layout space while the animator moves from the
        // big sign to the small sign.
        laterSignTv.setVisibility(View.INVISIBLE);
        MeetRemindUtil.playSignAnimator(bigSignTv, smallSignTv, signDialogRootLayout);
        // Tells the presenter to hide the big sign for this invite.
        mPresent.hideBigSign(mMeetInviteVo);
    }

    private void clickMore(View v) {
        // The more icon toggles: a second tap closes an open popup instead of rebuilding it.
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (isEdited) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void showCancelDialog() {
        // Cancel asks for an optional reason, using the refuse-reason hint and the value 50 where
        // the refuse dialogs pass 30, then sends it to the presenter. The outcome arrives in
        // onCancelSuccess.
        ShowDialogUtil.showInputDialog(this, getString(R.string.dialog_cancel_meet_invite), null, getString(R.string.meet_refuse_reason_dialog_hint),
                null, 50, reason -> {
                    mPresent.cancel(mMeetInviteVo, reason);
                    DataClick.onEvent(EventConstant.workbench_meetinginvite_mysent_detail_more_cancle_click);
                });
    }

    private void showDeleteDialog() {
        // The confirm dialog's body is a plain TextView inflated from a shared layout.
        TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        textView.setText(getText(R.string.dialog_delete_team_invite));

        CommonDialog commonDialog = new CommonDialog(this, () -> {
            // On confirm the presenter deletes the invite; success arrives in onDeleteSuccess,
            // which closes the screen.
            mPresent.delete(mMeetInviteVo);
            if (mMeetInviteVo.belongMe()) {
                DataClick.onEvent(EventConstant.workbench_meetinginvite_mysent_detail_more_delete_click);
            } else {
                DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_more_delete_click);
            }
        });
        commonDialog.setView(textView);
        commonDialog.show();
    }

    private void showRefuseDialog() {
        // Without leave approval, refusing sends the reason straight to the presenter. With it,
        // the reason starts a leave approval request for REQUEST_CODE_LEAVE, and a RESULT_OK from
        // there reloads the detail.
        if (!mMeetInviteVo.getOpenLeaveApprove()) {
            ShowDialogUtil.showInputDialog(this, getString(R.string.meet_refuse_reason_dialog_title), null,
                    getString(R.string.meet_refuse_reason_dialog_hint), null, 30, reason -> {
                        mPresent.refuse(mMeetInviteVo, reason);
                        DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_refuse_click);
                    });
        } else {
            ShowDialogUtil.showInputDialog(this, getString(R.string.meet_refuse_reason_dialog_title_1), null,
                    getString(R.string.meet_refuse_reason_dialog_hint_1), getString(R.string.meet_refuse_reason_dialog_hint_1), 30,
                    reason -> {
                        MeetRemindUtil.startLeaveApprove(this, mMeetInviteVo.getMeetingId(), mMeetInviteVo.getOrgId(), reason, REQUEST_CODE_LEAVE);
                        DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_refuse_click);
                    });
        }
    }

    @Override
    public void onGetDetailSuccess(MeetInviteVo meetInviteVo) {
        // Replaces the whole invite object; updateUI then derives every control from it.
        mMeetInviteVo = meetInviteVo;
        updateUI();
    }

    @Override
    public void onOpenSignModelSuccess() {
        updateUI();
        if (mAdapter != null) {
            // Plays the adapter's sign-open animation after the redraw, so it runs on the updated
            // rows.
            mAdapter.playOpenSignAnimator();
        }
        showToast(getString(R.string.meet_sign_be_opened));
    }

    @Override
    public void onSignMeetingInviteSuccess() {
        // Only the code flow has a dialog to close; QR and no-code signing just redraw and toast.
        if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
            if (signCodeDialog != null) {
                signCodeDialog.dismiss();
            }
        }
        updateUI();
        showToast(getString(R.string.meet_sign_success));
    }

    @Override
    public void onSignMeetingInviteFailed(String msg, boolean isCancel) {
        // With a code, a failure that isCancel marks closes the dialog and shows the message.
        // Other failures keep the dialog open with the error hint and a cleared field so the user
        // can retry. With no dialog, or another sign type, showError redraws and toasts.
        if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
            if (signCodeDialog != null) {
                if (isCancel) {
                    signCodeDialog.dismiss();
                    showError(msg);
                } else {
                    signCodeDialog.setHintTextAndColor(getString(R.string.meet_sign_code_error_hint), getResources().getColor(R.color.c_caution), true);
                    signCodeDialog.clearCode();
                }
            } else {
                showError(msg);
            }
        } else {
            showError(msg);
        }
    }

    private void updateSignDialog() {
        // The big sign panel shows only when the invite asks for it and no launch mode is pending.
        // The small sign is INVISIBLE there, keeping its space for the collapse animation.
        if (mMeetInviteVo.shouldShowBigSign() && sigh == 0) {
            smallSignTv.setVisibility(View.INVISIBLE);
            signDialogRootLayout.setVisibility(View.VISIBLE);
        } else {
            if (mMeetInviteVo.shouldShowSmallSign()) {
                smallSignTv.setVisibility(View.VISIBLE);
            } else {
                smallSignTv.setVisibility(View.GONE);
            }
            signDialogRootLayout.setVisibility(View.GONE);
        }
    }

    private void updateUI() {
        // An invite with neither text content nor a voice URL, such as the placeholder before
        // loading, hides the body, bottom bar, more icon and both sign controls.
        if (StringUtils.isEmpty(mMeetInviteVo.getContent()) && StringUtils.isEmpty(mMeetInviteVo.getVoiceUrl())) {
            staffMarkTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            smallSignTv.setVisibility(View.GONE);
            signDialogRootLayout.setVisibility(View.GONE);
        } else {
            if (mMeetInviteVo.isStaff()) {
                staffMarkTv.setVisibility(View.VISIBLE);
            } else {
                staffMarkTv.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter gets the new object before the sign controls and bottom bar are redrawn.
            mAdapter.updateMeetInviteVo(mMeetInviteVo);
            updateSignDialog();

            updateBottomUI();
            // The more icon depends only on the four remind, forward, copy and delete checks.
            if (!mMeetInviteVo.showRemindOp() &&
                    !mMeetInviteVo.showForwardOp() &&
                    !mMeetInviteVo.showCopyOp() &&
                    !mMeetInviteVo.showDeleteOp()) {
                moreFi.setVisibility(View.GONE);
            } else {
                moreFi.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateBottomUI() {
        // The bottom bar appears only for invites that include the current user. Inside it, the
        // invitee layout is checked before the creator layout. If neither isInMember nor belongMe
        // is true, the buttons keep their previous visibility.
        if (!mMeetInviteVo.includeMe()) {
            bottomContainer.setVisibility(View.GONE);
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            commentTv.setVisibility(View.VISIBLE);
            // Invitee layout: only the comment and refuse buttons, with the refuse label showing
            // the refusal or leave-approval state.
            if (mMeetInviteVo.isInMember()) {
                cancelTv.setVisibility(View.GONE);
                cancelVerticalLine.setVisibility(View.GONE);
                editTv.setVisibility(View.GONE);
                editVerticalLine.setVisibility(View.GONE);
                forceRemindTv.setVisibility(View.GONE);
                forceRemindVerticalLine.setVisibility(View.GONE);
                refuseTv.setVisibility(View.VISIBLE);
                refuseVerticalLine.setVisibility(View.VISIBLE);

                // With leave approval on, the states are checked in order: approval pending,
                // approval granted, then still refusable. A request refused or cancelled before
                // counts as refusable again. Anything else hides the refuse button.
                if (mMeetInviteVo.getOpenLeaveApprove()) {
                    if (mMeetInviteVo.isRefusedMeetApproveIng()) {
                        refuseTv.setText(R.string.refused_wait_approve);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_dark));
                        refuseTv.setClickable(true);
                    } else if (mMeetInviteVo.isRefusedMeetApproveSuccess()) {
                        refuseTv.setText(R.string.refused_success_approve);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_dark));
                        refuseTv.setClickable(true);
                    } else if (!mMeetInviteVo.isCancel() && !mMeetInviteVo.isSign()
                            && (mMeetInviteVo.notRefuseAndAccept() || mMeetInviteVo.isRefusedMeetApproveRefused()
                            || mMeetInviteVo.isRefusedMeetApproveCancel())) {
                        refuseTv.setText(R.string.meet_cant_attend);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_caution));
                        refuseTv.setClickable(true);
                    } else {
                        refuseTv.setVisibility(View.GONE);
                        refuseVerticalLine.setVisibility(View.GONE);
                    }
                } else {
                    // Without leave approval, a completed refusal shows a grey, unclickable label.
                    // A refusal is offered only while the invite is not cancelled, undecided and
                    // not signed.
                    if (mMeetInviteVo.isRefusedMeetWithoutApply()) {
                        refuseTv.setText(R.string.refused);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                        refuseTv.setClickable(false);
                    } else if (!mMeetInviteVo.isCancel()
                            && mMeetInviteVo.notDealWithoutApply() && !mMeetInviteVo.isSign()) {
                        refuseTv.setText(R.string.meet_cant_attend);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_caution));
                        refuseTv.setClickable(true);
                    } else {
                        refuseTv.setVisibility(View.GONE);
                        refuseVerticalLine.setVisibility(View.GONE);
                    }
                }

            } else if (mMeetInviteVo.belongMe()) {

                // Creator layout: cancel, edit and force-remind are shown, and refuse is hidden.
                cancelTv.setVisibility(View.VISIBLE);
                cancelVerticalLine.setVisibility(View.VISIBLE);
                editTv.setVisibility(View.VISIBLE);
                editVerticalLine.setVisibility(View.VISIBLE);
                forceRemindTv.setVisibility(View.VISIBLE);
                forceRemindVerticalLine.setVisibility(View.VISIBLE);
                refuseTv.setVisibility(View.GONE);
                refuseVerticalLine.setVisibility(View.GONE);

                // Edit is enabled until the meeting's begin time, and cancel below until its end
                // time. Both also require the invite not to be personally deleted or cancelled.
                // For example, a meeting that has begun but not ended can still be cancelled but
                // no longer edited.
                if (!mMeetInviteVo.isPersonDelete()
                        && mMeetInviteVo.getStatus() != MeetInviteVo.MEET_STATUS_CANCEL
                        && !TimeUtil2.isOverdueRealTime(mMeetInviteVo.getBeginTime())) {
                    editTv.setTextColor(getResources().getColor(R.color.c_dark));
                    editTv.setClickable(true);
                } else {
                    editTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                    editTv.setClickable(false);
                }
                if (!mMeetInviteVo.isPersonDelete()
                        && mMeetInviteVo.getStatus() != MeetInviteVo.MEET_STATUS_CANCEL
                        && !TimeUtil2.isOverdueRealTime(mMeetInviteVo.getEndTime())) {
                    cancelTv.setTextColor(getResources().getColor(R.color.c_dark));
                    cancelTv.setClickable(true);
                } else {
                    cancelTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                    cancelTv.setClickable(false);
                }

                // Force-remind is enabled only while the meeting is not cancelled and at least one
                // member has not refused.
                if (!mMeetInviteVo.isCancel() && needForceRemind()) {
                    forceRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
                    forceRemindTv.setClickable(true);
                } else {
                    forceRemindTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                    forceRemindTv.setClickable(false);
                }
            }
        }
    }

    /**
     * Returns true on the first member whose isRefuse is false, and false for a null or empty
     * member list. It uses the same filter as the force_remind_tv click.
     */
    private boolean needForceRemind() {
        if (CollectionsUtil.isEmpty(mMeetInviteVo.getMembers())) {
            return false;
        }
        for (MeetInviteMemberVo meetInviteMemberVo : mMeetInviteVo.getMembers()) {
            if (!meetInviteMemberVo.isRefuse()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled edit or comment leaves state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                    mPresent.getDetail(meetingId);
                    isEdited = true;
                    break;
                case REQUEST_CODE_ADD_COMMENT:
                    // The returned draft replaces mCommentObject even when it is not sent, keeping
                    // it for the next opening. A sent draft becomes a CommentVO tied to this
                    // meeting id and goes to the presenter.
                    mCommentObject = (CommentObject) data.getSerializableExtra("commentObject");
                    if (mCommentObject.isSendComment()) {
                        CommentVO commentVO = CommentMapper.INSTANCE.convertToMeetComment(mCommentObject);
                        commentVO.setTaskId(meetingId);
                        mPresent.addComment(commentVO);
                    }
                    break;
                case REQUEST_CODE_ADD_MINUTES:
                    mPresent.getDetail(meetingId);
                    break;
                case REQUEST_CODE_MINUTES_DETAIL:
                    // The minutes screen can return an updated invite, which replaces the current
                    // one without a network reload; a missing extra changes nothing.
                    MeetInviteVo meetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(data, "meetInviteVo");
                    if (meetInviteVo != null) {
                        mMeetInviteVo = meetInviteVo;
                        updateUI();
                    }
                    break;
                case REQUEST_CODE_LEAVE:
                    mPresent.getDetail(meetingId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCancelSuccess() {
        // Notifies schedule listeners and posts an EventRoom of type 8 carrying the booking id. It
        // then reloads the detail so the cancelled state comes from the server.
        EventBus.getDefault().post(new EventUpdateSchedule());
        showToast("取消成功");
        isEdited = true;
        updateUI();
        EventRoom room = new EventRoom();
        room.type = 8;
        room.bId = bookRoomId;
        EventBus.getDefault().post(room);
        mPresent.getDetail(mMeetInviteVo.getMeetingId());
    }

    @Override
    public void onDeleteSuccess() {
        // Deleting sets the result extra "del_bookId" and posts an EventRoom of type 6 before
        // finishing, so the caller and room listeners can drop the booking.
        EventBus.getDefault().post(new EventUpdateSchedule());
        Intent intent = new Intent();
        intent.putExtra("del_bookId", bookRoomId);
        setResult(RESULT_OK, intent);
        EventRoom room = new EventRoom();
        room.type = 6;
        room.bId = bookRoomId;
        EventBus.getDefault().post(room);
        finish();
    }

    @Override
    public void onAcceptSuccess() {
        updateUI();
    }

    @Override
    public void onRefuseSuccess() {
        // A refusal counts as a change for the caller, unlike accept, remind and sign-mode
        // callbacks, which only redraw.
        isEdited = true;
        updateUI();
    }

    @Override
    public void onOpenRemindSuccess() {
        updateUI();
    }

    @Override
    public void onCloseRemindSuccess() {
        updateUI();
    }

    @Override
    public void onCloseSignModel() {
        updateUI();
    }

    @Override
    public void showCommentList(List<MeetCommentListVo> commentsVo, boolean doRefresh, boolean hasMore) {
        // Refreshed comment lists scroll to index 1 when non-empty. setLoading gets hasMore to
        // control further auto-loading.
        mAdapter.updateComments(commentsVo);
        if (doRefresh && !CollectionsUtil.isEmpty(commentsVo)) {
            recyclerView.scrollToPosition(1);
        }
        recyclerView.setLoading(hasMore);
    }

    @Override
    public void onGetMeetInviteVoAndCommentsVoSuccess(MeetInviteVo meetInviteVo, List<MeetCommentListVo> commentsVo, boolean hasMore) {
        mMeetInviteVo = meetInviteVo;
        // Users the invite does not include see no comments; the list is emptied before it reaches
        // the adapter.
        if (!mMeetInviteVo.includeMe() && !CollectionsUtil.isEmpty(commentsVo)) {
            commentsVo.clear();
        }
        // Launch mode 1 offers the sign-type choice only while sign-in is not yet open. Mode 2
        // goes straight to sighByCode. Either way the mode resets to 0 first, so a later reload
        // does not repeat it.
        if (sigh == 1) {
            sigh = 0;
            if (mMeetInviteVo.isSignUnopen()) {
                ListDialog listDialog = new ListDialog(MeetRemindDetailActivity.this, getResources().getStringArray(R.array.meetSignType));
                listDialog.setOnItemListener((parent, view, position, id) -> {
                    // Item 0 selects QR sign-in and item 1 selects code sign-in; any other
                    // position keeps the current sign type before sign mode opens.
                    switch (position) {
                        case 0:
                            DataClick.onEvent(EventConstant.schedule_meetinginvite_qr_checkin_click);
                            mMeetInviteVo.setSignType(MeetInviteVo.SIGN_TYPE_WITH_QR);
                            break;
                        case 1:
                            DataClick.onEvent(EventConstant.schedule_meetinginvite_number_checkin_click);
                            mMeetInviteVo.setSignType(MeetInviteVo.SIGN_TYPE_WITH_CODE);
                            break;
                        default:
                            break;
                    }

                    // meeting starts at least a day from now: confirm before opening sign-in
                    if ((mMeetInviteVo.getBeginTime() - AccountManager.getInstance().getNowTime() >= 86400000L)) {
                        ShowDialogUtil.showDialog(this, getText(R.string.meet_open_sign_tip), () -> {
                            mPresent.openSignModel(mMeetInviteVo);
                        });
                    } else {
                        isEdited = true;
                        mPresent.openSignModel(mMeetInviteVo);
                    }
                    listDialog.dismiss();
                });
                listDialog.show();
            }
        } else if (sigh == 2) {
            sigh = 0;
            sighByCode();
        }
        // The redraw happens after the sign-mode handling and before the comments are handed to
        // the adapter.
        updateUI();
        mAdapter.updateComments(commentsVo);
        recyclerView.setLoading(hasMore);
        if (!CollectionsUtil.isEmpty(commentsVo)) {
            // A full load scrolls to the adapter's last item so the newest entries are visible.
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        if (!mMeetInviteVo.belongMe()) {
            DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_opendetail_click);
        }
    }

    /**
     * Starts signing by sign type, like the big button, but no-code signing asks for confirmation
     * first. If this path builds the code dialog, its cancel only restores the small sign and does
     * not hide the big sign.
     */
    private void sighByCode() {
        if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
            if (signCodeDialog == null) {
                signCodeDialog = new SignCodeDialog(MeetRemindDetailActivity.this, code -> {
                    mMeetInviteVo.setSignCode(code);
                    mPresent.signMeetingInvite(mMeetInviteVo);
                }, () -> {
                    smallSignTv.setVisibility(View.VISIBLE);
                });
            }
            signCodeDialog.show();
            smallSignTv.setVisibility(View.GONE);
            signCodeDialog.setHintTextAndColor(getString(R.string.meet_sign_code_hint), getResources().getColor(R.color.c_gray4), false);
            signCodeDialog.clearCode();
        } else if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_QR) {
            QrcodeActivity.startActivity(this);
        } else if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITHOUT_CODE) {
            TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            textView.setText(getText(R.string.meet_sign_confirm));
            CommonDialog commonDialog = new CommonDialog(this, () -> {
                DataClick.onEvent(EventConstant.workbench_meetinginvite_myreceived_detail_meetingcheckin_click);
                mPresent.signMeetingInvite(mMeetInviteVo);
            });
            commonDialog.setView(textView);
            commonDialog.show();
        }
    }

    @Override
    public void deleteCommentSuccess(int position) {
        // Keeps the local count used by the 200-comment limit in step with the removed row.
        mMeetInviteVo.setComments(mMeetInviteVo.getComments() - 1);
        mAdapter.deleteComment(position);
    }

    @Override
    public void showError(String error) {
        // Every error redraws first, so controls changed optimistically return to what the current
        // invite object says.
        updateUI();
        showToast(error);
    }

    @Override
    public void onDetailNotExist() {
        // A meeting that no longer exists is handled exactly like a delete: result extra, room
        // event and finish.
        onDeleteSuccess();
    }

    @Override
    public void showToast(int id) {
        ToastUtil.show(this, id);
    }

    @Override
    public void addCommentSuccess() {
        // After a successful send the draft is cleared and detail plus comments are reloaded with
        // the add-comment request code and no sign code.
        mCommentObject = new CommentObject();
        mPresent.getDetailAndSign(meetingId, REQUEST_CODE_ADD_COMMENT, null);
    }

    @Override
    public void onUpdateSignCode() {
        showToast("已生成新签到口令");
        updateUI();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases views, the presenter and the EventBus registration, matching the setup in
        // onCreate.
        unbind.unbind();
        mPresent.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for meeting changes. Events for other meeting ids are
     * ignored. Status 1 only stores the remind-again time and returns without redrawing. Statuses
     * 2 to 4 update the sign mode, signed flag or sign code, and any other status just redraws.
     */
    public void onEventMainThread(MeetChangeEvent event) {
        if (event.meetId != mMeetInviteVo.getMeetingId()) {
            return;
        }
        switch (event.status) {
            case 1:
                mMeetInviteVo.setRemindAgainTime(event.remindAgainTime);
                return;
            case 2:
                mMeetInviteVo.setSignModel(event.signModel);
                break;
            case 3:
                mMeetInviteVo.setSign(event.isSign);
                break;
            case 4:
                mMeetInviteVo.setSignCode(event.signCode);
                break;
            default:
                break;
        }
        updateUI();
    }

    public void onEventMainThread(EventWorkDataChanged eventWorkDataChanged) {
        // Only work-data changes with id 41 trigger a detail reload; a null event is ignored.
        if (eventWorkDataChanged != null && eventWorkDataChanged.getDataId() == 41) {
            mPresent.getDetail(meetingId);
        }
    }
}
