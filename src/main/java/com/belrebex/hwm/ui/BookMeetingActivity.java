/*
 * Screen for booking a video meeting: the user enters a topic, picks a start time, types a
 * duration and selects attendees, and publishing validates these inputs before booking the
 * conference through HwmApi. When the booking succeeds, the presenter is asked to send a create
 * notification, and the screen closes on either reported notification outcome. State flows through
 * two fields. startTime is written by the time picker. selectedUsers is replaced by the selector
 * result in onActivityResult and drawn by updateMemberUI. A failed booking only shows a toast and
 * leaves the form open for another attempt.
 */
package com.belrebex.hwm.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.presenter.LaunchMeetingPresenter;
import com.belrebex.hwm.presenter.LaunchMeetingView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.Navigator.SelectPersonNavigator;
import com.belrebex.router.Navigator.SelectReceiverNavigator;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookMeetingActivity extends SwipeBackActivity<LaunchMeetingPresenter> implements LaunchMeetingView {
    private static final String TAG = BookMeetingActivity.class.getSimpleName();
    /**
     * Only changes the counter colour; longer input is neither cut nor rejected by checkItemsOk.
     */
    private static final int CONTENT_MAX_LIMIT = 20;//内容上限字数
    /**
     * Both selector launches use this code, so onActivityResult treats either result the same way.
     */
    private static final int REQUEST_CODE = 0x2712;

    @BindView(R.id.content_et)
    SmileEditText contentEt;

    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;

    @BindView(R.id.publish_tv)
    TextView publishTv;

    @BindView(R.id.input_layout)
    LinearLayout inputLayout;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.et_duration)
    EditText etDuration;

    @BindView(R.id.select_person_title_tv)
    TextView selectPersonTitleTv;

    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;

    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;

    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;

    @BindView(R.id.members_count_tv)
    TextView membersCountTv;

    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;

    @BindView(R.id.members_layout)
    LinearLayout membersLayout;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;

    private TimePickerDialog startTimeDialog;

    /**
     * Epoch milliseconds from the picker; 0 means nothing was picked yet, which checkItemsOk
     * rejects.
     */
    private long startTime;
    /**
     * Never reassigned, only cleared and refilled, so the same list can be handed to the receiver
     * selector as the current selection.
     */
    private ArrayList<IUserVo> selectedUsers = new ArrayList<>();

    @Override
    public int provideLayout() {
        return R.layout.activity_book_meeting;
    }

    @Override
    public LaunchMeetingPresenter createPresenter() {
        return new LaunchMeetingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        scrollView.setOnScrollListener(this::hideKeyBoard);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches build the same text and differ only in the first colour: c_caution
                // above 20 characters, c_dark otherwise. For example, 21 characters gives count
                // "21", and its digit length 2 is passed to colorString with c_gray4 as the second
                // colour.
                String str = getString(R.string.hint_content_length,s.length(),CONTENT_MAX_LIMIT);
                String count = "" + s.length();

                if (s.length() > CONTENT_MAX_LIMIT) {
                    CharSequence newStr = StringUtils.colorString(str,count.length(),getResources().getColor(R.color.c_caution),getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(newStr);
                } else {
                    CharSequence newStr = StringUtils.colorString(str,count.length(),getResources().getColor(R.color.c_dark),getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(newStr);
                }

                if (s.length() < -10) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.publish_tv, R.id.ll_start_time, R.id.members_layout})
    @Override
    public void onClick(View v) {
        hideKeyBoard();

        int id = v.getId();
        if (id == R.id.publish_tv) {
            // Booking starts only when every check passes; each failed check shows its own toast
            // and stops the remaining checks.
            if (checkItemsOk()) {
                bookMeeting();
            }
        } else if (id == R.id.ll_start_time) {
            //选择开始时间
            showStartTimeDialog();
        } else if (id == R.id.members_layout) {
            hideKeyBoard();
            // With no selection, the organisation picker opens. Otherwise the receiver selector
            // opens, seeded with selectedUsers so the current list can be edited. Both results
            // arrive under REQUEST_CODE.
            if (CollectionsUtil.isEmpty(selectedUsers)) {
                SelectPersonNavigator.startOrgActivityForResult(this, 1, 100, 2, 
                        CommonUtils.getCurrentOrgId(), 1393, null, REQUEST_CODE);
            } else {
                SelectReceiverNavigator.startOrgActivityForResult(this, 1, 100, 2, 
                        CommonUtils.getCurrentOrgId(), 1, selectedUsers, REQUEST_CODE);
            }
        }
    }

    /**
     * 判断数据是否合法
     */
    private boolean checkItemsOk() {
        //会议主题
        String topic = contentEt.getText().toString().trim();
        // The checks run in a fixed order: topic, start time, duration, attendees, then start time
        // against the clock. Only the first failure is reported.
        if (TextUtils.isEmpty(topic)) {
            ToastUtil.show(this, "请输入会议主题");
            return false;
        }

        //开始时间
        if (startTime == 0) {
            // startTime is still 0 only when no time was ever confirmed in the picker.
            ToastUtil.show(this, "请选择开始时间");
            return false;
        }

        //会议时长
        String duration = etDuration.getText().toString().trim();
        if (TextUtils.isEmpty(duration)) {
            ToastUtil.show(this, "请输入会议时长");
            return false;
        } else {
            // The field takes digits only, so input that does not parse as int is beyond int
            // range and is clamped like any value above the maximum.
            int durationInt;
            try {
                durationInt = Integer.parseInt(duration);
            } catch (NumberFormatException e) {
                durationInt = Integer.MAX_VALUE;
            }
            // A value out of range is rewritten to the nearest bound but still fails this pass, so
            // the user must press publish again. For example, 10 becomes 15, and 2000 or an
            // over-long digit string becomes 1425.
            if (durationInt < 15) {
                etDuration.setText(String.valueOf(15));
                ToastUtil.show(this, "会议时长最小值为15");
                return false;
            } else if (durationInt > 1425) {
                etDuration.setText(String.valueOf(1425));
                ToastUtil.show(this, "会议时长最大值为1425");
                return false;
            }
        }

        if (selectedUsers.isEmpty()) {
            ToastUtil.show(this, "请选择参会人");
            return false;
        }

        //判断会议开始时间合法性
        if ((System.currentTimeMillis() / 1000 - startTime / 1000) > 0) {
            // The picked time can pass while the form stays open, so it is checked again here. The
            // comparison uses whole seconds: at now = 1000.9 s and a start of 1000.2 s, both
            // truncate to 1000, the difference is 0, and the check passes.
            ToastUtil.show(this, "开始时间需晚于当前时间");
            return false;
        }

        return true;
    }

    /**
     * Relies on checkItemsOk having just passed: the topic is non-empty and the duration text
     * parses to 15..1425. The loading indicator shown here is hidden in both callback branches.
     */
    private void bookMeeting() {
        showLoading();
        String topic = Objects.requireNonNull(contentEt.getText()).toString().trim();
        int duration = Integer.parseInt(etDuration.getText().toString().trim());
        
        List<AttendeeModel> attendeeModels = new ArrayList<>();
        for (IUserVo userVo : selectedUsers) {
            AttendeeModel attendeeModel = new AttendeeModel();
            // Each attendee is identified to the conference by the selected user's uid as its
            // third-party user id.
            attendeeModel.setThirdUserId(userVo.getUid());
            attendeeModel.setName(userVo.getName());
            attendeeModels.add(attendeeModel);
        }
        // startTime goes through TimeUtils.reduce8Hours and is divided by 1000, so the booking
        // receives seconds. The field itself stays in unshifted milliseconds for the notification
        // below.
        BookConfParam confParam = new BookConfParam()
                .setConfSubject(topic)
                .setStartTime(TimeUtils.reduce8Hours(startTime) / 1000)
                .setTimeZone(26)
                .setDuration(duration)
                .setConfType(MeetingType.CONF_VIDEO)
                .setNeedConfPwd(false)
                .setJoinConfRestrictionType(JoinConfPermissionType.PERMIT_EVERYONE)
                .setRecordOn(true)
                .setMailOn(false)
                .setSmsOn(false)
                .setEmailCalenderOn(false)
                .setAttendees(attendeeModels);
        LogUtil.e(TAG, "bookConf param = " + confParam.toString());
        
        // On failure the toast appends the text that ErrorMessageFactory maps from the error code,
        // and the screen stays open. On success the screen is left to the notification outcome
        // callbacks to close.
        HwmApi.getInstance().bookConf(confParam, new HwmCallback<ConfInfo>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                hideLoading();
                String msg = ErrorMessageFactory.create(errorCode);
                LogUtil.e(TAG, "bookConf onFailed-------code = " + errorCode + ", msg = " + msg);
                ToastUtil.show(BookMeetingActivity.this, getString(R.string.book_meeting_failure) + msg);
            }

            @Override
            public void onSuccess(ConfInfo confInfo) {
                hideLoading();
                LogUtil.e(TAG, "bookConf onSuccess");

                //预约成功，发送会议通知消息
                long orgId = HwmServiceImpl.orgId;
                // The conference id from the booking result becomes the notification's event id.
                String eventId = confInfo.getConfId();
                String userId = AccountUtils.getInstance().getUserId();
                String userName = AccountUtils.getInstance().getName();

                ArrayList<String> pushUids = new ArrayList<>();
                for (IUserVo userVo : selectedUsers) {
                    pushUids.add(userVo.getUid());
                }
                // The current user's uid is appended after all the selected attendees' uids.
                pushUids.add(userId);

                // The raw millisecond startTime is passed here, not the shifted seconds value sent
                // to the booking.
                mPresenter.sendNotificationMsg(orgId, eventId, topic, startTime, userId, userName, pushUids, true);
            }
        });
    }

    private void showStartTimeDialog() {
        // The dialog is built once and reused, and setSelectedTime makes later openings start at
        // the last accepted time.
        if (startTimeDialog == null) {
            startTimeDialog = new TimePickerDialog(this, time-> {
                // The value is stored before the past-time check, so a rejected past pick still
                // replaces startTime. checkItemsOk then reports that pick, while the label keeps
                // showing the earlier accepted time.
                startTime = time;
                if ((System.currentTimeMillis() / 1000 - startTime / 1000) > 0) {
                    ToastUtil.show(BookMeetingActivity.this, "开始时间需晚于当前时间");
                } else {
                    showTvStartTime(time);
                    startTimeDialog.setSelectedTime(startTime);
                }
            }, "yyyy-MM-dd HH:mm");
        }
        startTimeDialog.show();
    }

    private void dismissStartTimeDialog() {
        // Called from onDestroy; it does nothing if the picker was never opened or is already
        // closed.
        if (startTimeDialog != null) {
            if (startTimeDialog.isShowing()) {
                startTimeDialog.dismiss();
            }
        }
    }

    /**
     * 显示开始时间
     */
    private void showTvStartTime(long time) {
        String str = TimeUtils.formateTime2(time);
        String weekStr = TimeUtils.getWeekName(time);

        // The label is the formatted time followed by the week name, and its colour switches to
        // s_text_main_color once a time has been chosen.
        tvStartTime.setText(str + " " + weekStr);
        tvStartTime.setTextColor(ContextCompat.getColor(this,R.color.s_text_main_color));
    }

    /**
     * 显示会议成员
     */
    private void updateMemberUI() {
        // Everything is hidden first so a smaller new selection leaves no stale avatars. Then the
        // avatars for up to the first three users are shown. For example, 5 users show three
        // avatars plus the count text formatted with 5.
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        if (!CollectionsUtil.isEmpty(selectedUsers)) {
            // This branch and the empty branch set the same icon.
            addMemberFi.setText(R.string.icon_font_xiayibu);
            switch (selectedUsers.size()) {
                case 1:
                    member1AvatarView.setAvatar(selectedUsers.get(0).getName(), selectedUsers.get(0).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatar(selectedUsers.get(0).getName(), selectedUsers.get(0).getUid());
                    member2AvatarView.setAvatar(selectedUsers.get(1).getName(), selectedUsers.get(1).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatar(selectedUsers.get(0).getName(), selectedUsers.get(0).getUid());
                    member2AvatarView.setAvatar(selectedUsers.get(1).getName(), selectedUsers.get(1).getUid());
                    member3AvatarView.setAvatar(selectedUsers.get(2).getName(), selectedUsers.get(2).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                default:
                    member1AvatarView.setAvatar(selectedUsers.get(0).getName(), selectedUsers.get(0).getUid());
                    member2AvatarView.setAvatar(selectedUsers.get(1).getName(), selectedUsers.get(1).getUid());
                    member3AvatarView.setAvatar(selectedUsers.get(2).getName(), selectedUsers.get(2).getUid());
                    membersCountTv.setText(String.format(getString(R.string.video_meet_member_count), selectedUsers.size()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            addMemberFi.setText(R.string.icon_font_xiayibu);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or foreign result leaves the selection untouched. An OK result replaces the
        // whole selection with the "ret_data" list instead of adding to it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            List<IUserVo> users = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            selectedUsers.clear();
            selectedUsers.addAll(users);
            updateMemberUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a picker that is still showing, so it does not outlive the activity.
        dismissStartTimeDialog();
    }

    @Override
    public void showSendNotificationSuccess() {
        LogUtil.e(TAG, "showSendNotificationSuccess");
        // Both notification outcomes finish the screen; a failure is only logged.
        finish();
    }

    @Override
    public void showSendNotificationFailure(Throwable throwable) {
        LogUtil.e(TAG, "showSendNotificationFailure " + throwable.getMessage());
        finish();
    }
}
