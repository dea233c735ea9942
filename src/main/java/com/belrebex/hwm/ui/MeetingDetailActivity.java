/*
 * Shows the details of one scheduled video conference and lets the user open its attendee list,
 * join it or cancel it. onCreate reads the conference id from the launching intent and asks the
 * presenter for the details. The presenter answers through showConfDetailSuccess or
 * showConfDetailError, and the success path stores the ConfDetailModel in confDetail, which every
 * click path then reads. Joining runs joinMeeting, which asks for a password for webinars, and
 * then enterMeeting. Cancelling runs a confirmation dialog, then cancelMeeting, then
 * sendNotificationMsg, and the presenter callbacks for that notification close the screen.
 */
package com.belrebex.hwm.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.core.HwmException;
import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.dialog.AlertDialog;
import com.belrebex.hwm.presenter.MeetingDetailPresenter;
import com.belrebex.hwm.presenter.MeetingDetailView;
import com.belrebex.hwm.utils.HwmUtils;
import com.belrebex.qoffice.widget.CommonItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen opens either through this router path or through launch; in both cases onCreate
 * expects a "confId" string extra, which it passes straight to the presenter.
 */
@RouterUri(path = "/hwm/detail")
public class MeetingDetailActivity extends SwipeBackActivity<MeetingDetailPresenter> implements MeetingDetailView {

    private static final String TAG = "MeetingDetailActivity";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.conf_access_number)
    TextView confAccessNumber;
    @BindView(R.id.begin_time_tv)
    TextView beginTimeTv;
    @BindView(R.id.begin_date_tv)
    TextView beginDateTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.during_view)
    CommonItemView duringView;
    @BindView(R.id.creator_view)
    CommonItemView creatorView;
    @BindView(R.id.member_view)
    CommonItemView memberView;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.join_tv)
    TextView joinTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * True when the user hosts the conference, or when no role is reported and the account name
     * matches the scheduler name; set by showConfDetailSuccess and read only by setBottomView.
     */
    private boolean isCreator;
    /**
     * Set from the conference type when the details load; when true, joinMeeting asks for a
     * password before entering.
     */
    private boolean isWebinar;
    /**
     * Stays null until showConfDetailSuccess runs, so each click path checks it before use.
     */
    private ConfDetailModel confDetail;
    /**
     * Kept in a field so the dialog's own click lambdas can dismiss it and read its password
     * EditText after the builder has returned.
     */
    private AlertDialog dialog;

    /**
     * Puts the conference id under the "confId" key, the same key onCreate reads back.
     */
    public static void launch(Context context, String confId) {
        Intent intent = new Intent(context, MeetingDetailActivity.class);
        intent.putExtra("confId", confId);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_meeting_detail;
    }

    @Override
    public MeetingDetailPresenter createPresenter() {
        return new MeetingDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the detail request so they exist when showConfDetailSuccess fills
        // them.
        ButterKnife.bind(this);
        String confId = getIntent().getStringExtra("confId");
        mPresenter.getMeetingDetail(confId);
    }

    /**
     * One handler serves all three clickable views and dispatches on the view id. Clicks made
     * before the details load do nothing, and cancel checks confDetail only after the user
     * confirms the dialog.
     */
    @OnClick({R.id.member_view, R.id.join_tv, R.id.cancel_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_view:
                if (confDetail != null) {
                    HwmUtils.startRecordersListActivity(this, confDetail.getAttendeeModels());
                }
                break;
            case R.id.join_tv:
                if (confDetail != null) {
                    joinMeeting(confDetail.getConfId(), AccountUtils.getInstance().getName());
                }
                break;
            case R.id.cancel_tv:
                ShowDialogUtil.showDialog(this, getString(R.string.cancel_the_meeting), () -> {
                    if (confDetail != null) {
                        cancelMeeting(confDetail.getConfId());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading state and asks the conference API to cancel. On failure it only hides the
     * loading state, logs and shows a toast, so the screen stays open. On success it notifies the
     * attendees, and the notification callbacks then close the screen.
     */
    private void cancelMeeting(String confId) {
        showLoading();
        HwmApi.getInstance().cancelConf(confId, new HwmCallback<Integer>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                hideLoading();
                LogUtil.e(TAG, "cancelConf onFailed code = " + errorCode + ", msg = " + errorMessage);
                ToastUtil.show(MeetingDetailActivity.this, "会议取消失败");
            }

            @Override
            public void onSuccess(Integer data) {
                hideLoading();
                LogUtil.e(TAG, "cancelConf onSuccess");
                ToastUtil.show(MeetingDetailActivity.this, "会议取消成功");
                // With no details loaded there is nobody to notify, so the screen closes at once.
                if (confDetail == null) {
                    finish();
                    return;
                }
                sendNotificationMsg();
            }
        });
    }

    /**
     * Builds a notification from the loaded details and the current account, then hands it to the
     * presenter, which reports back through showSendNotificationSuccess or
     * showSendNotificationFailure.
     */
    private void sendNotificationMsg() {
        if (confDetail == null) {
            return;
        }
        long orgId = HwmServiceImpl.orgId;
        String confId = confDetail.getConfId();
        String topic = confDetail.getConfSubject();
        // As in showConfDetailSuccess, the seconds value is turned into milliseconds before
        // add8Hours is applied.
        long startTime = TimeUtils.add8Hours(confDetail.getStartTime() * 1000L);
        String creatorId = AccountUtils.getInstance().getUserId();
        String creatorName = AccountUtils.getInstance().getName();
        ArrayList<String> recipientList = new ArrayList<>();

        List<AttendeeModel> attendeeModels = confDetail.getAttendeeModels();
        // Each attendee adds its getThirdUserId value, so the list holds one entry per attendee,
        // with duplicates kept.
        for (AttendeeModel model : attendeeModels) {
            recipientList.add(model.getThirdUserId());
        }
        mPresenter.sendNotificationMsg(orgId, confId, topic, startTime, creatorId, creatorName, recipientList, false);
    }

    private void joinMeeting(String confId, String nickName) {
        // Joining is refused, with a toast, unless the user state is HWM_STATE_IDLE.
        if (HwmApi.getInstance().getUserState() != HWMUserState.HWM_STATE_IDLE) {
            ToastUtil.show(this, R.string.hwm_is_in_meeting1);
            return;
        }
        // A webinar needs a password. The dialog stays open until a non-blank password is entered
        // and trims surrounding spaces. Any other conference joins with an empty password.
        if (isWebinar) {
            dialog = new AlertDialog.Builder(this).setContentView(R.layout.layout_dialog_enter_password)
                    .setOnClickListener(R.id.dialog_cancel, v -> dialog.dismiss())
                    .setOnClickListener(R.id.dialog_confirm, v -> {
                        String password = ((EditText) dialog.getView(R.id.et_password)).getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.show(MeetingDetailActivity.this, "请输入会议密码");
                        } else {
                            dialog.dismiss();
                            enterMeeting(confId, nickName, password);
                        }
                    }).show();
        } else {
            enterMeeting(confId, nickName, "");
        }
    }

    /**
     * Joins with the camera and microphone on and the given nickname. All three callbacks clear
     * the loading state. Only cancel and failure show a toast, and the failure toast carries a
     * message mapped from the error code.
     */
    private void enterMeeting(String confId, String nickName, String password) {
        showLoading();
        PasswordJoinConfParam joinConfParam = new PasswordJoinConfParam()
                .setConfId(confId)
                .setPassword(password)
                .setNickname(nickName)
                .setCameraOn(true)
                .setMicOn(true);

        HwmApi.getInstance().joinConf(joinConfParam, new HwmCancelableCallBack<Void>() {
            @Override
            public void onCancel() {
                hideLoading();
                LogUtil.e(TAG, "joinConf onCancel");
                ToastUtil.show(MeetingDetailActivity.this, R.string.meeting_cancel);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                hideLoading();
                String errMsg = ErrorMessageFactory.create(errorCode);
                LogUtil.e(TAG, "joinConf onFailed-------code = " + errorCode + ", msg = " + errMsg);
                ToastUtil.show(MeetingDetailActivity.this, getString(R.string.join_meeting_failure) + errMsg);
            }

            @Override
            public void onSuccess(Void aVoid) {
                hideLoading();
                LogUtil.e(TAG, "joinConf onSuccess");
            }
        });
    }

    @Override
    public void showConfDetailSuccess(ConfDetailModel confDetail) {
        this.confDetail = confDetail;
        isWebinar = confDetail.getConfType() == ConfType.WEBINAR;
        scrollView.setVisibility(View.VISIBLE);
        isCreator = selfIsCreator(confDetail);
        titleTv.setText(confDetail.getConfSubject());
        confAccessNumber.setText(String.format("会议号：%s", confDetail.getConfId()));
        long startTime = TimeUtils.add8Hours(confDetail.getStartTime() * 1000L);
        long endTime = TimeUtils.add8Hours(confDetail.getEndTime() * 1000L);
        beginTimeTv.setText(TimeUtils.getHourAndMin(startTime));
        beginDateTv.setText(String.format("%s%s", TimeUtils.formatChineseMonthDay(startTime), TimeUtil2.getWeekDay(startTime)));
        endTimeTv.setText(TimeUtils.getHourAndMin(endTime));
        endDateTv.setText(String.format("%s%s", TimeUtils.formatChineseMonthDay(endTime), TimeUtil2.getWeekDay(endTime)));
        // Gives whole minutes, truncated. For example, if endTime minus startTime is 3,630,000 ms,
        // that is 3630 s and then 60 minutes, with the 30 s dropped.
        int duration = (int) ((endTime - startTime) / 1000 / 60);
        duringView.setContent(duration + "分钟");
        creatorView.setContent(confDetail.getScheduserName());
        int meetingState = getMeetingState(startTime);
        updateStatusUI(meetingState);
        memberView.setContent(getMemberNumStatus(confDetail));
        setBottomView(meetingState);
    }

    /**
     * A HOST role counts as creator and any other non-null role does not. With no role reported,
     * the user counts as creator only if the account name equals the scheduler name.
     */
    private boolean selfIsCreator(ConfDetailModel confDetail) {
        ConfRole confRole = confDetail.getConfRole();
        if (confRole == ConfRole.HOST) {
            return true;
        } else if (confRole == null) {
            return AccountUtils.getInstance().getName().equals(confDetail.getScheduserName());
        }
        return false;
    }

    /**
     * Before the start, only a creator sees the bottom bar, and it holds just the cancel button.
     * From the start onward, everyone sees the bar with just the join button.
     */
    private void setBottomView(int meetingState) {
        if (meetingState == 0/*会议未开始*/) {
            joinTv.setVisibility(View.GONE);
            llBottom.setVisibility(isCreator ? View.VISIBLE : View.GONE);
            cancelTv.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            joinTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
        }
    }

    /**
     * Compares only the start time with the current time. It returns 0 while the start is still in
     * the future and 1 otherwise, so a start equal to now gives 1; the end time is not checked.
     */
    private int getMeetingState(long startTime) {
        long nowTime = System.currentTimeMillis();
        if (startTime > nowTime) {//未开始:0; 进行中:1
            return 0;
        }
        return 1;
    }

    /**
     * Each state sets its own text, background and text colour. Any value other than 0 or 1 leaves
     * the status view as it was.
     */
    private void updateStatusUI(int meetingState) {
        switch (meetingState) {
            case 0:
                statusTv.setText(R.string.video_meet_wait_start);
                statusTv.setBackgroundResource(R.drawable.video_meet_status_wait_bg);
                statusTv.setTextColor(Color.parseColor("#FF8022"));
                break;
            case 1:
                statusTv.setText(R.string.video_meet_during);
                statusTv.setBackgroundResource(R.drawable.video_meet_status_during_bg);
                statusTv.setTextColor(Color.parseColor("#2DC888"));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the only attendee's name when there is one. Otherwise it returns the first name
     * followed by 等, the total count and 人; for example, three attendees give the first name, 等,
     * 3, 人.
     */
    private String getMemberNumStatus(ConfDetailModel confDetailModel) {
        if (confDetailModel.getAttendeeModels().size() == 1) {
            return confDetailModel.getAttendeeModels().get(0).getName();
        }
        return confDetailModel.getAttendeeModels().get(0).getName() + "等" + confDetailModel.getAttendeeModels().size() + "人";
    }

    /**
     * Hides the details and logs the error. For an HwmException only, it also shows a toast mapped
     * from the exception's code. It then closes this screen and opens VideoMeetingHomeActivity.
     */
    @Override
    public void showConfDetailError(Throwable e) {
        scrollView.setVisibility(View.GONE);
        if (e instanceof HwmException) {
            HwmException hwmException = (HwmException) e;
            LogUtil.e(TAG, "showConfDetailError code = " + hwmException.getCode() + ", message = " + hwmException.getMessage());
            ToastUtil.show(this, ErrorMessageFactory.create(hwmException.getCode()));
        } else {
            LogUtil.e(TAG, "showConfDetailError message = " + e.getMessage());
        }
        finish();
        startActivity(new Intent(this, VideoMeetingHomeActivity.class));
    }

    @Override
    public void showSendNotificationSuccess() {
        LogUtil.e(TAG, "showSendNotificationSuccess");
        finish();
    }

    @Override
    public void showSendNotificationFailure(Throwable e) {
        LogUtil.e(TAG, "showSendNotificationFailure " + e.getMessage());
        finish();
    }
}
