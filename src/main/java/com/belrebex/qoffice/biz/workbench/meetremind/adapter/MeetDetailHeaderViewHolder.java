/*
 * Renders the header of a meeting detail list from one MeetInviteVo and routes taps on it to other
 * screens or to the detail presenter. The owning adapter builds the holder with the hosting
 * activity and presenter, then calls bindValue, which stores the meeting and runs updateUI;
 * updateUI calls the content, cancel, member-status and needs helpers in turn, and each shows or
 * hides its own group of views. The click handlers, the sign-in animation and the record stop all
 * read the same stored meeting, so bindValue must run before any of them. Views that one branch
 * hides are shown again by the opposite branch on the next bind.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMembersStatusActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMinutesDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignQrCodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignStatusActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.RecordersListActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetRemindDetailPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCancelVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One holder serves as the click listener for every tappable header view; onClick tells them apart
 * by view id.
 */
class MeetDetailHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.divide_line)
    View divideLine;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.cancel_reason_layout)
    LinearLayout cancelReasonLayout;
    @BindView(R.id.cancel_avatar)
    AvatarImageView cancelAvatar;
    @BindView(R.id.cancel_name_tv)
    TextView cancelNameTv;
    @BindView(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.mark_tv)
    TextView markTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.number_code_tv)
    TextView numberCodeTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.show_qr_code_layout)
    RelativeLayout showQrCodeLayout;
    @BindView(R.id.update_no_code_tv)
    TextView updateNoCodeTv;
    @BindView(R.id.show_number_code_layout)
    RelativeLayout showNumberCodeLayout;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;
    @BindView(R.id.alert_time_tv)
    TextView alertTimeTv;
    @BindView(R.id.alert_time_layout)
    LinearLayout alertTimeLayout;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.mail_fi)
    FontIcon mailFi;
    @BindView(R.id.mail_tv)
    TextView mailTv;
    @BindView(R.id.mail_layout)
    LinearLayout mailLayout;
    @BindView(R.id.msg_mail_layout)
    LinearLayout msgMailLayout;
    /**
     * Separator between the needs section and the rest of the header; the needs logic toggles it
     * together with needText.
     */
    @BindView(R.id.view_separate)
    View sepatateView;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.open_sign_layout)
    LinearLayout openSignLayout;
    @BindView(R.id.open_sign_tv)
    TextView openSignTv;
    @BindView(R.id.sign_status_tv)
    TextView signStatusTv;
    @BindView(R.id.sign_number_tv)
    TextView signNumberTv;
    @BindView(R.id.sign_status_layout)
    RelativeLayout signStatusLayout;
    @BindView(R.id.refuse_status_layout)
    MemberStatusLayout refuseStatusLayout;
    @BindView(R.id.unread_status_layout)
    MemberStatusLayout unreadStatusLayout;
    @BindView(R.id.member_statuses_layout)
    LinearLayout memberStatusesLayout;
    @BindView(R.id.sign_desc_tv)
    TextView signDescTv;
    @BindView(R.id.member_status_layout)
    RelativeLayout memberStatusLayout;
    @BindView(R.id.minutes_statue_tv)
    TextView minutesStatueTv;
    @BindView(R.id.minutes_title_tv)
    TextView minutesTitleTv;
    /**
     * Shows the member count or the all-read label; its layout id differs from the field name.
     */
    @BindView(R.id.member_statue_tv)
    TextView memberNumTv;
    @BindView(R.id.recorder_layout)
    RelativeLayout recorderLayout;
    @BindView(R.id.minutes_layout)
    RelativeLayout minutesLayout;
    @BindView(R.id.device_list)
    FlowLayoutTagView<Device> deviceList;
    @BindView(R.id.recorder_count_tv)
    TextView recorderCountTv;
    @BindView(R.id.attach_title_layout)
    RelativeLayout attachTitleLayout;
    @BindView(R.id.attach_title_tv)
    TextView attachTitleTv;
    @BindView(R.id.member_arrow_iv)
    FontIcon memberArrowIv;
    @BindView(R.id.bottom_space)
    View bottomSpace;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.staff_view)
    CommonItemView staffView;
    @BindView(R.id.need_text)
    View needText;

    /**
     * The hosting activity, used for strings, toasts, dialogs and as the context for every screen
     * this holder starts.
     */
    private SwipeBackActivity mContext;
    /**
     * Receives the sign-in open and sign-code update requests raised from the header.
     */
    private MeetRemindDetailPresenter mPresenter;
    /**
     * The meeting being shown; null until bindValue runs, and bindValue with null hides the whole
     * header.
     */
    private MeetInviteVo mMeetInviteVo;
    private List<MeetCommentListVo> mCommentVOs;

    /**
     * ButterKnife.bind runs first because every listener below is set on a bound field, which is
     * still null before binding.
     */
    MeetDetailHeaderViewHolder(final SwipeBackActivity context, MeetRemindDetailPresenter presenter, View headerView) {
        super(headerView);
        ButterKnife.bind(this, headerView);
        mContext = context;
        mPresenter = presenter;
        // Long press on the content block or its text copies the content text, and returning true
        // consumes the press so no click follows it.
        contentLayout.setOnLongClickListener(v -> {
            CommandUtils.copyText(contentTv.getText().toString());
            mContext.showToast(mContext.getString(R.string.copy_success));
            return true;
        });
        contentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(contentTv.getText().toString());
            mContext.showToast(mContext.getString(R.string.copy_success));
            return true;
        });
        // The location copy takes the full displayed text, including whatever wrapping the
        // meet_address_info format adds around the address.
        locationTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(locationTv.getText().toString());
            mContext.showToast(mContext.getString(R.string.copy_success));
            return true;
        });
        // Short taps on these views all go to onClick below; views not listed here have no click
        // handling.
        memberStatusLayout.setOnClickListener(this);
        unreadStatusLayout.setOnClickListener(this);
        refuseStatusLayout.setOnClickListener(this);
        openSignTv.setOnClickListener(this);
        signStatusLayout.setOnClickListener(this);
        updateNoCodeTv.setOnClickListener(this);
        showQrCodeLayout.setOnClickListener(this);
        minutesLayout.setOnClickListener(this);
        hostAvatarView.setOnClickListener(this);
        recorderLayout.setOnClickListener(this);
        staffView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The unread row has no break, so it falls through and opens the same member status
            // screen as the member row.
            case R.id.unread_status_layout:
                //未读
            case R.id.member_status_layout:
                MeetMembersStatusActivity.startActivityFromMeet(mContext, mMeetInviteVo);
                break;
            case R.id.refuse_status_layout:
                // Same screen as the member row, with the extra argument 1 passed along.
                MeetMembersStatusActivity.startActivityFromMeet(mContext, mMeetInviteVo, 1);
                break;
            case R.id.open_sign_tv:
                DataClick.onEvent(EventConstant.workbench_meetinginvite_mysent_detail_startmeetingcheckin_click);
                // Builds a picker from the meetSignType string array; the item position decides
                // the sign type.
                final ListDialog dialog = new ListDialog(mContext,
                        mContext.getResources().getStringArray(R.array.meetSignType));
                dialog.setOnItemListener((parent, view, position, id) -> {
                    // Position 0 selects QR sign-in and 1 selects number-code sign-in; any other
                    // position leaves the type unchanged but still goes on to open sign-in.
                    switch (position) {
                        case 0:
                            DataClick.onEvent(EventConstant.schedule_meetinginvite_qr_checkin_click);
                            // The type is written onto the shared meeting object before the
                            // presenter call, so openSignModel receives the chosen type.
                            mMeetInviteVo.setSignType(MeetInviteVo.SIGN_TYPE_WITH_QR);
                            break;
                        case 1:
                            DataClick.onEvent(EventConstant.schedule_meetinginvite_number_checkin_click);
                            mMeetInviteVo.setSignType(MeetInviteVo.SIGN_TYPE_WITH_CODE);
                            break;
                        default:
                            break;
                    }
                    // If the meeting starts at least 24 * 60 * 60 * 1000 = 86,400,000 ms (one day)
                    // from now, the user confirms first; e.g. a start 30 hours away shows the tip,
                    // while one 2 hours away opens sign-in at once.
                    if (mMeetInviteVo.getBeginTime() - AccountManager.getInstance().getNowTime() >=
                            24 * 60 * 60 * 1000) {
                        ShowDialogUtil.showDialog(mContext, mContext.getText(R.string.meet_open_sign_tip),
                                () -> mPresenter.openSignModel(mMeetInviteVo));
                    } else {
                        mPresenter.openSignModel(mMeetInviteVo);
                    }
                    // The picker closes right after the choice on both paths; the confirmation
                    // dialog is a separate dialog and stays up by itself.
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.sign_status_layout:
                DataClick.onEvent(EventConstant.workbench_meetinginvite_mysent_detail_viewmeetingcheckin_click);
                MeetSignStatusActivity.startActivityFromMeet(mContext, mMeetInviteVo);
                break;
            case R.id.update_no_code_tv:
                // Asks for confirmation with two hint strings before the presenter regenerates the
                // sign code.
                ShowDialogUtil.showDialog(mContext, mContext.getString(R.string.meet_no_code_update_hint_1),
                        mContext.getString(R.string.meet_no_code_update_hint_2),
                        () -> mPresenter.updateNOSignCode(mMeetInviteVo));
                break;
            case R.id.show_qr_code_layout:
                MeetSignQrCodeActivity.startActivity(mContext, mMeetInviteVo);
                break;
            case R.id.minutes_layout:
                // Mirrors the minutes row in updateUI: non-empty minutes open the detail screen,
                // otherwise the add screen opens only if the meeting allows minutes operations,
                // and with neither the tap does nothing.
                MeetingMinutesVo minutesVo = mMeetInviteVo.getMinutes();
                if (minutesVo != null && !minutesVo.isEmpty()) {
                    MeetMinutesDetailActivity.startActivity(mContext, mMeetInviteVo,
                            20002);
                } else {
                    if (mMeetInviteVo.hasMinutesOp()) {
                        Navigator.getInstance().navigateToAddMeetMinutes(mContext, mMeetInviteVo.getMeetingId(),
                                1001);
                    }
                }
                break;
            case R.id.host_avatar_view:
                // Opens the creator's profile, passing an empty string and SourceEnum.SOURCE_NULL
                // as the remaining arguments.
                PersonDetailActivity.startActivity(mContext, mMeetInviteVo.getCreatorName(),
                        mMeetInviteVo.getCreatorUid(), "", SourceEnum.SOURCE_NULL);
                break;
            case R.id.recorder_layout:
                // The recorder list is copied into a new ArrayList before it is handed to the list
                // screen.
                RecordersListActivity.startActivity(mContext, mContext.getString(R.string.meeting_meet_recorder),
                        new ArrayList<>(mMeetInviteVo.getRecorders()));
                break;
            case R.id.staff_view:
                // The staff row is visible only when the needs object exists and its staff list is
                // non-empty, so this path has both to read.
                RecordersListActivity.startActivity(mContext, mContext.getString(R.string.meet_need_staff),
                        new ArrayList<>(mMeetInviteVo.getMeetNeedVO().getStaffList()));
                break;
        }
    }

    /**
     * Stops playback only when the record view is on screen and holds a record path; otherwise the
     * call does nothing.
     */
    void stopPlayRecord() {
        if (recordView.isShown() && !StringUtils.isEmpty(recordView.getmRecordPath())) {
            recordView.stopPlay();
        }
    }

    /**
     * Flashes the code block of the current sign type; it returns at once for sign-in without a
     * code, as there is nothing to highlight.
     */
    void playOpenSignAnimator() {
        if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITHOUT_CODE) {
            return;
        }
        // Emits ticks 0, 1, 2, ... every 300 ms after a first 300 ms delay, delivered on the main
        // thread so the handlers can change views.
        Flowable.interval(300, 300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread(), true).
                subscribe(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long integer) {
                        // Ticks 0 to 3 paint gray, white, gray, white at 300, 600, 900 and 1200
                        // ms; tick 4 at 1500 ms disposes the subscription, so the block ends
                        // white.
                        if (integer >= 4) {
                            dispose();
                            return;
                        }
                        // The type is read again on each tick, so only the layout that matches the
                        // current type flashes.
                        if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
                            if (integer % 2 == 0) {
                                showNumberCodeLayout.setBackgroundResource(R.color.c_gray3);
                            } else {
                                showNumberCodeLayout.setBackgroundResource(R.color.c_white);
                            }
                        } else if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_QR) {
                            if (integer % 2 == 0) {
                                showQrCodeLayout.setBackgroundResource(R.color.c_gray3);
                            } else {
                                showQrCodeLayout.setBackgroundResource(R.color.c_white);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The comment list is only stored here; the rendering below reads just the meeting object.
     */
    public void bindValue(MeetInviteVo meetInviteVo, List<MeetCommentListVo> commentVOs) {
        mMeetInviteVo = meetInviteVo;
        mCommentVOs = commentVOs;
        updateUI();
    }

    @SuppressLint("SetTextI18n")
    private void updateUI() {
        // A null meeting hides the entire header and skips every helper, which all read the
        // meeting without null checks.
        if (mMeetInviteVo == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        // Month, day and weekday all come from the begin time.
        dateMonthTv.setText(TimeUtil2.getMonthWithToday(mMeetInviteVo.getBeginTime()));
        dateDayTv.setText(TimeUtil2.getDayOfMonth(mMeetInviteVo.getBeginTime()));
        weekdayTv.setText(TimeUtil2.getWeekDay(mMeetInviteVo.getBeginTime()));

        // The cancelled emblem wins over the signed one, and the signed emblem appears only on
        // meetings the user does not own; otherwise no emblem shows.
        statusIv.setVisibility(View.VISIBLE);
        if (mMeetInviteVo.isCancel()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else if (mMeetInviteVo.isSign() && !mMeetInviteVo.belongMe()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_sign);
        } else {
            statusIv.setVisibility(View.GONE);
        }
        // The helpers run in this order, and each one sets only its own views.
        updateContentUI();

        updateCancelUI();

        updateMemberStatusUI();

        // The recorder row needs both minutes rights and at least one recorder, and shows the
        // recorder count, e.g. "3" for three recorders.
        if (mMeetInviteVo.hasMinutesOp() && CollectionsUtil.isNotEmpty(mMeetInviteVo.getRecorders())) {
            recorderLayout.setVisibility(View.VISIBLE);
            recorderCountTv.setText("" + mMeetInviteVo.getRecorders().size());
        } else {
            recorderLayout.setVisibility(View.GONE);
        }

        MeetingMinutesVo minutesVo = mMeetInviteVo.getMinutes();

        // Existing minutes show as the minutes entry with its status line only to included users;
        // otherwise users with minutes rights see an add entry without the status line, and
        // everyone else sees no row.
        if (minutesVo != null && !minutesVo.isEmpty() && mMeetInviteVo.includeMe()) {
            minutesLayout.setVisibility(View.VISIBLE);
            minutesTitleTv.setText(R.string.meet_minutes);
            minutesStatueTv.setVisibility(View.VISIBLE);
        } else {
            if (mMeetInviteVo.hasMinutesOp()) {
                minutesLayout.setVisibility(View.VISIBLE);
                minutesTitleTv.setText(R.string.meet_minutes_add);
                minutesStatueTv.setVisibility(View.GONE);
            } else {
                minutesLayout.setVisibility(View.GONE);
            }
        }

        updateNeedUI();

        // Shows the comment count title only for a positive count and an included user; the bottom
        // spacer takes its place when the title is hidden.
        if (mMeetInviteVo.getComments() > 0 && mMeetInviteVo.includeMe()) {
            attachTitleLayout.setVisibility(View.VISIBLE);
            attachTitleTv.setText(mContext.getString(R.string.meet_comment_num, mMeetInviteVo.getComments()));
            bottomSpace.setVisibility(View.GONE);
        } else {
            attachTitleLayout.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the meeting needs only when the needs flag is set and the needs object exists. Owners
     * and staff see devices and remark, other included users see only the section frame, and
     * everyone else sees nothing. The staff row is placed after this.
     */
    private void updateNeedUI() {

        if (mMeetInviteVo.getMeetNeed() && mMeetInviteVo.getMeetNeedVO() != null) {
            if (mMeetInviteVo.belongMe() || mMeetInviteVo.isStaff()) {
                needLayout.setVisibility(View.VISIBLE);
                sepatateView.setVisibility(View.VISIBLE);
                needText.setVisibility(View.VISIBLE);
                if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getMeetNeedVO().getDevices())) {
                    deviceList.setVisibility(View.VISIBLE);
                    // The device tags are shown read-only, so taps on them do nothing.
                    deviceList.setEnabled(false);
                    deviceList.setData(mMeetInviteVo.getMeetNeedVO().getDevices());
                } else {
                    deviceList.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mMeetInviteVo.getMeetNeedVO().getRemark())) {
                    // The remark is passed through SmileUtils.getSmiledText before display, like
                    // the meeting content.
                    markTv.setText(SmileUtils.getSmiledText(mContext, mMeetInviteVo.getMeetNeedVO().getRemark()));
                    markTv.setVisibility(View.VISIBLE);
                } else {
                    markTv.setVisibility(View.GONE);
                }
            } else {
                if (mMeetInviteVo.includeMe()) {
                    needLayout.setVisibility(View.VISIBLE);
                    deviceList.setVisibility(View.GONE);
                    markTv.setVisibility(View.GONE);
                    // These views are hidden here; the owner and staff branch shows them again
                    // after a rebind.
                    sepatateView.setVisibility(View.GONE);
                    needText.setVisibility(View.GONE);
                }  else {
                    needLayout.setVisibility(View.GONE);
                }
            }

            // Null and empty staff lists both count as 0, which hides the staff row.
            int staffNum = 0;
            if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getMeetNeedVO().getStaffList())) {
                staffNum = mMeetInviteVo.getMeetNeedVO().getStaffList().size();
            }
            // This check reads needLayout's visibility as set just above, so it must stay after
            // that branch. With the needs section hidden the row gets a 15 dp top margin and 0 as
            // the third set argument; with it shown, no margin and 1.
            if ((mMeetInviteVo.includeMe() || mMeetInviteVo.isStaff()) && staffNum > 0) {
                if (needLayout.getVisibility() == View.GONE) {
                    ((ViewGroup.MarginLayoutParams) staffView.getLayoutParams()).topMargin = CommonUtils.dip2px(mContext, 15);
                    staffView.set(mContext.getString(R.string.meet_need_staff), String.valueOf(staffNum), 0);
                } else {
                    ((ViewGroup.MarginLayoutParams) staffView.getLayoutParams()).topMargin = 0;
                    staffView.set(mContext.getString(R.string.meet_need_staff), String.valueOf(staffNum), 1);
                }
                staffView.setVisibility(View.VISIBLE);
            } else {
                staffView.setVisibility(View.GONE);
            }

        } else {
            // Without needs data both the section and the staff row are hidden, so stale values
            // from a previous bind don't show.
            needLayout.setVisibility(View.GONE);
            staffView.setVisibility(View.GONE);
        }
    }

    /**
     * The cancel block appears only for a cancelled meeting whose cancel info has a non-empty
     * reason; a cancellation with no reason shows no block.
     */
    private void updateCancelUI() {
        boolean isCancel = mMeetInviteVo.isCancel();
        if (isCancel) {
            MeetCancelVO meetCancelVO = mMeetInviteVo.getCancelInfo();
            if (meetCancelVO != null && !TextUtils.isEmpty(meetCancelVO.getReason())) {
                cancelReasonLayout.setVisibility(View.VISIBLE);
                cancelAvatar.setAvatar(meetCancelVO.getName(), meetCancelVO.getUid());
                // The canceller's name becomes the localized "me" string when their uid equals the
                // logged-in user id.
                if (AccountManager.getInstance().getUserId().equals(meetCancelVO.getUid())) {
                    cancelNameTv.setText(R.string.me);
                } else {
                    cancelNameTv.setText(meetCancelVO.getName());
                }
                cancelReasonTv.setText(meetCancelVO.getReason());
                cancelTimeTv.setText(TimeUtil2.getMeetAttachmentTime(meetCancelVO.getCancelTime()));
            } else {
                cancelReasonLayout.setVisibility(View.GONE);
            }
        } else {
            cancelReasonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lets MeetRemindUtil fill the attachment container, then shows the divider line only when the
     * attachment list is null or empty.
     */
    private void updateAttachmentUI() {
        MeetRemindUtil.updateAttachmentUI(mContext, mMeetInviteVo.getAttachments(), contentAttachLayout);
        if (CollectionsUtil.isEmpty(mMeetInviteVo.getAttachments())) {
            divideLine.setVisibility(View.VISIBLE);
        } else {
            divideLine.setVisibility(View.GONE);
        }
    }

    /**
     * The count label shows the all-read text only to the owner when every member has read;
     * otherwise it shows the member count, with "0" for a null or empty list. The rest of this
     * method applies to the owner only.
     */
    private void updateMemberStatusUI() {

        if (mMeetInviteVo.isAllReaded() && mMeetInviteVo.belongMe()) {
            memberNumTv.setText(R.string.meet_all_readed_label);
        } else {
            int visitServantIvSize = 0;
            if (!CollectionsUtil.isEmpty(mMeetInviteVo.getMembers())) {
                visitServantIvSize = mMeetInviteVo.getMembers().size();
            }
            memberNumTv.setText("" + visitServantIvSize);
        }
        // Non-owners see no member status rows, no sign-in controls and no codes.
        if (!mMeetInviteVo.belongMe()) {
            memberStatusesLayout.setVisibility(View.GONE);
            openSignLayout.setVisibility(View.GONE);
            signStatusLayout.setVisibility(View.GONE);
            showNumberCodeLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
            return;
        }
        memberStatusesLayout.setVisibility(View.VISIBLE);


        List<MemberAble> refuses = new ArrayList<>();
        List<MemberAble> unReadMembers = new ArrayList<>();

        // Status 0 goes to the unread list and status 3 to the refused list; members with any
        // other status are in neither list.
        if (!CollectionsUtil.isEmpty(mMeetInviteVo.getMembers())) {
            for (MeetInviteMemberVo member : mMeetInviteVo.getMembers()) {
                // 未读列表
                if (member.getStatus() == 0) {
                    unReadMembers.add(member);
                }
                // 拒绝列表
                else if (member.getStatus() == 3) {
                    refuses.add(member);
                }
            }
        }

        refuseStatusLayout.setTitle(mContext.getString(R.string.refuse));
        refuseStatusLayout.setMembers(refuses);

        unreadStatusLayout.setTitle(mContext.getString(R.string.unread));
        unreadStatusLayout.setMembers(unReadMembers);

        // Three sign-in states: not yet opened shows only the open button; closed shows the status
        // row with the sign count; otherwise sign-in is open and the status row comes with the
        // number code or the QR code.
        if (mMeetInviteVo.isSignUnopen()) {
            openSignLayout.setVisibility(View.VISIBLE);
            signStatusLayout.setVisibility(View.GONE);
            showNumberCodeLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
        } else if (mMeetInviteVo.isSignClosed()) {
            showNumberCodeLayout.setVisibility(View.GONE);
            signStatusLayout.setVisibility(View.VISIBLE);
            showQrCodeLayout.setVisibility(View.GONE);
            openSignLayout.setVisibility(View.GONE);
            signStatusTv.setText(R.string.meet_sign_closed);
            signNumberTv.setText(mContext.getString(R.string.meet_sign_count_detail, mMeetInviteVo.getSigns()));
        } else {
            openSignLayout.setVisibility(View.GONE);
            signStatusLayout.setVisibility(View.VISIBLE);
            signStatusTv.setText(R.string.meet_sign_2);
            signNumberTv.setText(mContext.getString(R.string.meet_sign_count_detail, mMeetInviteVo.getSigns()));
            if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
                showNumberCodeLayout.setVisibility(View.VISIBLE);
                showQrCodeLayout.setVisibility(View.GONE);
                numberCodeTv.setText(mMeetInviteVo.getSignCode());
            } else if (mMeetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_QR) {
                showNumberCodeLayout.setVisibility(View.GONE);
                showQrCodeLayout.setVisibility(View.VISIBLE);
                // The QR image encodes the URL built from the meeting id and sign code, at the
                // pixel size of meet_sign_qr_code_size.
                Bitmap codeBmp = CommonUtils.encodeAsBitmap(MeetRemindUtil.genSignCodeURL(mMeetInviteVo.getMeetingId(),
                        mMeetInviteVo.getSignCode()),
                        mContext.getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_size));
                qrCodeIv.setImageBitmap(codeBmp);
                signDescTv.setText(mContext.getString(R.string.meet_sign_qr_code_title_common_hint,
                        mContext.getString(R.string.app_name)));
            } else {
                showNumberCodeLayout.setVisibility(View.GONE);
                showQrCodeLayout.setVisibility(View.GONE);
            }
        }
        // Runs last so that a cancelled meeting never offers to open sign-in, whatever the sign
        // state set above.
        if (mMeetInviteVo.isCancel()) {
            openSignLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A meeting that starts and ends on the same day shows "begin - end" with no day count; one
     * spanning days shows only the begin time plus a count from TimeUtils.lengthByDay.
     */
    private void updateBeginAndEndTime() {
        long beginTime = mMeetInviteVo.getBeginTime();
        long endTime = mMeetInviteVo.getEndTime();

        if (TimeUtils.isInSameDay(mMeetInviteVo.getBeginTime(), mMeetInviteVo.getEndTime())) {
            String startTimeStr = TimeUtils.formatMinutesSecond(beginTime);
            String endTimeStr = TimeUtils.formatMinutesSecond(endTime);
            timePeriodTv.setText(startTimeStr + " - " + endTimeStr);
            timeCountTv.setVisibility(View.GONE);
        } else {
            timePeriodTv.setText(TimeUtils.formatMinutesSecond(beginTime));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(mContext.getString(R.string.days_count, TimeUtils.
                    lengthByDay(beginTime, endTime)));
        }
    }

    /**
     * Fills the voice note, content, time, location, attachments, creator, publish time and the
     * reminder line with its channel icons.
     */
    private void updateContentUI() {
        if (!TextUtils.isEmpty(mMeetInviteVo.getVoiceUrl())) {
            // A voice note loads from its URL, length and wave data, and its delete control is
            // hidden because the note is shown read-only.
            recordView.loadRecordUrl(mMeetInviteVo.getVoiceUrl(), mMeetInviteVo.getVoiceLength(), mMeetInviteVo.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
            recordView.setDeleteViewVisible(false);
        } else {
            recordView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mMeetInviteVo.getContent())) {
            contentTv.setText(SmileUtils.getSmiledText(mContext, mMeetInviteVo.getContent()));
            contentTv.setVisibility(View.VISIBLE);
            // Called after setText, so the handler works on the new content.
            TextHandler.getInstance().handleTextMessage(mContext, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        updateBeginAndEndTime();
        if (!TextUtils.isEmpty(mMeetInviteVo.getAddress())) {
            locationTv.setText(mContext.getString(R.string.meet_address_info, mMeetInviteVo.getAddress()));
            locationTv.setVisibility(View.VISIBLE);
        } else {
            locationTv.setVisibility(View.GONE);
        }
        updateAttachmentUI();
        // The creator is shown as the localized "me" string when the creator uid equals the
        // logged-in user id.
        if (AccountManager.getInstance().getUserId().equals(mMeetInviteVo.getCreatorUid())) {
            ownerNameTv.setText(mContext.getString(R.string.me));
        } else {
            ownerNameTv.setText(mMeetInviteVo.getCreatorName());
        }
        hostAvatarView.setAvatar(mMeetInviteVo.getCreatorName(), mMeetInviteVo.getCreatorUid());
        publishTimeTv.setText(mContext.getString(R.string.publish_time,
                TimeUtil2.getDetailDateString(mMeetInviteVo.getCreateTime())));
        boolean msgRemindOpen = false;
        // The reminder time shows when the user has a personal reminder, or when the user is
        // neither included nor staff; otherwise the closed-reminder text shows.
        if (mMeetInviteVo.isPersonRemind() || (!mMeetInviteVo.includeMe() && !mMeetInviteVo.isStaff())) {
            String postfix = mContext.getString(R.string.remind);
            switch (mMeetInviteVo.getRemindMin()) {
                // 0 reads "at time" with no postfix; 30, 60 and 24 * 60 = 1440 minutes use preset
                // strings plus the remind postfix.
                case 0:
                    alertTimeTv.setText(mContext.getString(R.string.remind_at_time));
                    break;
                case 30:
                    alertTimeTv.setText(mContext.getString(R.string.remind_before_30min) + postfix);
                    break;
                case 60:
                    alertTimeTv.setText(mContext.getString(R.string.remind_before_60min) + postfix);
                    break;
                case 24 * 60:
                    alertTimeTv.setText(mContext.getString(R.string.remind_before_1day) + postfix);
                    break;
                default:
                    // Other values go into the remind_before_xmin format, e.g. 15 becomes that
                    // text for 15 minutes followed by the postfix.
                    String minStr = String.format(mContext.getString(R.string.remind_before_xmin),
                            mMeetInviteVo.getRemindMin());
                    alertTimeTv.setText(minStr + postfix);
                    break;
            }
        } else {
            alertTimeTv.setText(mContext.getString(R.string.team_remind_time_close));
        }

        // remind type 1: in-app message reminder
        if (mMeetInviteVo.getRemindType() == 1 && (!mMeetInviteVo.includeMe()
                || mMeetInviteVo.isPersonRemind())) {
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            msgRemindOpen = true;
        } else {
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
        }
        boolean phoneRemindOpen = false;
        // The phone icon follows the same include and personal-reminder test as the message icon,
        // but with the voice reminder flag.
        if (mMeetInviteVo.getIsVoiceRemind() && (!mMeetInviteVo.includeMe() || mMeetInviteVo.isPersonRemind())) {
            phoneRemindFi.setVisibility(View.VISIBLE);
            phoneRemindTv.setVisibility(View.VISIBLE);
            phoneRemindOpen = true;
        } else {
            phoneRemindFi.setVisibility(View.GONE);
            phoneRemindTv.setVisibility(View.GONE);
        }
        // The channel row is hidden when neither the message nor the phone reminder is shown.
        if ((phoneRemindOpen || msgRemindOpen)) {
            msgMailLayout.setVisibility(View.VISIBLE);
        } else {
            msgMailLayout.setVisibility(View.GONE);
        }
    }
}
