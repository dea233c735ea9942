/*
 * Lets the user start a new video meeting with a subject, toggles for mic, camera and speaker, and
 * a list of invited people picked in a separate selector screen. Each toggle flips a boolean flag
 * and restyles its icon, and onActivityResult refills the invite list from the selector's result.
 * Starting the meeting checks that the SDK user is idle, turns the invite list into attendees and
 * sends a create request with the mic and camera flags. After creation succeeds, the presenter is
 * asked to notify the invitees and the creator. The activity finishes whichever way that
 * notification reports back through the view callbacks.
 */
package com.belrebex.hwm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.presenter.LaunchMeetingPresenter;
import com.belrebex.hwm.presenter.LaunchMeetingView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.Navigator.SelectPersonNavigator;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LaunchMeetingActivity extends SwipeBackActivity<LaunchMeetingPresenter> implements LaunchMeetingView {

    private static final String TAG = "LaunchMeetingActivity";
    /**
     * Links the person-selector launch in onClick to the result handling in onActivityResult.
     * Results with any other request code are ignored there.
     */
    private static final int REQUEST_CODE = 10002;

    @BindView(R.id.content_et)
    SmileEditText contentEt;

    @BindView(R.id.audio_fiw)
    FontIconWidget audioFiw;
    @BindView(R.id.video_fiw)
    FontIconWidget videoFiw;
    @BindView(R.id.speaker_fiw)
    FontIconWidget speakerFiw;

    @BindView(R.id.invite_tv)
    TextView inviteTv;
    @BindView(R.id.now_tv)
    TextView nowTv;

    /**
     * The ids are passed as background colors to the icon widgets, while the resolved ints below
     * are used as text colors. Both sets are filled in onCreate, before any click can toggle.
     */
    private int whiteId;
    private int darkId;
    private int redId;
    private int white;
    private int dark;
    private int red;
    /**
     * The mic and camera flags feed the create request. speakerOpen is read only by its own
     * toggle, to pick the icon.
     */
    private boolean audioOpen = true;
    private boolean videoOpen = true;
    private boolean speakerOpen = true;
    /**
     * Holds the current invite selection. It is passed to the selector as the starting selection
     * and is replaced, not merged, when a result comes back.
     */
    private ArrayList<IUserVo> userVoList = new ArrayList<>();

    @Override
    public LaunchMeetingPresenter createPresenter() {
        return new LaunchMeetingPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_launcher_meeting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.video_meet_control_bg).init();

        whiteId = R.color.c_white;
        darkId = R.color.c_dark_70;
        redId = R.color.c_ff4d4d;
        white = ContextCompat.getColor(this, whiteId);
        dark = ContextCompat.getColor(this, darkId);
        red = ContextCompat.getColor(this, redId);
    }

    @Override
    @OnClick({R.id.close_fi, R.id.audio_fiw, R.id.video_fiw, R.id.speaker_fiw, R.id.invite_tv, R.id.now_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_fi) {
            finish();
        } else if (id == R.id.audio_fiw) {
            audioToggle();
        } else if (id == R.id.video_fiw) {
            videoToggle();
        } else if (id == R.id.speaker_fiw) {
            speakerToggle();
        } else if (id == R.id.invite_tv) {
            SelectPersonNavigator.startOrgActivityForResult(this, 1, 100, 2, CommonUtils.getCurrentOrgId(),
                    1393, userVoList, REQUEST_CODE);
        } else if (id == R.id.now_tv) {
            // An empty or blank subject falls back to the user's name followed by a fixed suffix
            // string. For example, the name "Lee" gives "Lee" with that suffix appended.
            String content = Objects.requireNonNull(contentEt.getText()).toString().trim();
            String subject = TextUtils.isEmpty(content) ? AccountUtils.getInstance().getName() +
                    getString(R.string.hwm_launch_meeting_endfix) : content;
            launchMeeting(subject);
        }
    }

    private void launchMeeting(String subject) {
        if (HwmApi.getInstance().getUserState() != HWMUserState.HWM_STATE_IDLE) {
            //正在其他会议中，不让操作
            ToastUtil.show(this, R.string.hwm_is_in_meeting);
            return;
        }

        // The loading indicator stays up until one of the three callbacks below hides it.
        showLoading();

        List<AttendeeModel> attendeeModelList = new ArrayList<>();
        // Each invited user becomes an attendee keyed by their uid as a third-party user id. An
        // empty list creates a meeting with no preset attendees.
        for (IUserVo vo : userVoList) {
            AttendeeModel attendeeModel = new AttendeeModel();
            attendeeModel.setThirdUserId(vo.getUid());
            attendeeModel.setName(vo.getName());
            attendeeModelList.add(attendeeModel);
        }
        // No password is set and anyone may join. Recording is always requested on, and camera and
        // mic follow the current toggles.
        CreateConfParam createConfParam = new CreateConfParam()
                .setSubject(subject)
                .setConfType(ConfType.CONF_VIDEO_AND_DATA)
                .setNeedPassword(false)
                .setAttendeeMembers(attendeeModelList)
                .setCameraOn(videoOpen)
                .setMicOn(audioOpen)
                .setRecordOn(true)
                .setJoinConfRestrictionType(JoinConfPermissionType.PERMIT_EVERYONE);
        HwmApi.getInstance().createConf(createConfParam, new HwmCancelableCallBack<ConfInfo>() {
            @Override
            public void onCancel() {
                hideLoading();
                LogUtil.e(TAG, "createConf onCancel");
                ToastUtil.show(LaunchMeetingActivity.this, R.string.meeting_cancel);
            }

            @Override
            public void onFailed(int errorCode, String errorDesc) {
                hideLoading();
                String errorMessage = ErrorMessageFactory.create(errorCode);
                LogUtil.e(TAG, "createConf onFailed-------code = " + errorCode + ", msg = " + errorMessage);
                ToastUtil.show(LaunchMeetingActivity.this,
                        getString(R.string.create_meeting_failure) + errorMessage);
            }

            @Override
            public void onSuccess(ConfInfo result) {
                // Loading is hidden before the notification is sent, so nothing is shown while the
                // presenter works. The screen closes when the presenter reports back.
                hideLoading();
                LogUtil.e(TAG, "createConf onSuccess " + result.getConfId());

                long orgId = HwmServiceImpl.orgId;
                String conferenceId = result.getConfId();
                String userId = AccountUtils.getInstance().getUserId();
                String userName = AccountUtils.getInstance().getName();
                // Recipients are the invited uids with the current user appended last. If the
                // current user was also invited, their id appears twice.
                ArrayList<String> userIds = new ArrayList<>();
                for (IUserVo vo : userVoList) {
                    userIds.add(vo.getUid());
                }
                userIds.add(userId);
                boolean isNotice = true;

                // Sends the subject captured at the click and the current time, together with the
                // conference id from the result.
                mPresenter.sendNotificationMsg(orgId, conferenceId, subject, System.currentTimeMillis(),
                        userId, userName, userIds, isNotice);
            }
        });
    }

    /**
     * Each toggle flips its flag first and then draws the icon for the new state: a white icon on
     * a dark background when on, and red on white when off.
     */
    private void audioToggle() {
        audioOpen = !audioOpen;
        if (audioOpen) {
            setFiwStatus(audioFiw, R.string.icon_font_jingyin1, white, darkId);
        } else {
            setFiwStatus(audioFiw, R.string.icon_font_guanbijingyin, red, whiteId);
        }
    }

    private void videoToggle() {
        videoOpen = !videoOpen;
        if (videoOpen) {
            setFiwStatus(videoFiw, R.string.icon_font_shexiangtou, white, darkId);
        } else {
            setFiwStatus(videoFiw, R.string.icon_font_guanbishexiangtou, red, whiteId);
        }
    }

    private void speakerToggle() {
        speakerOpen = !speakerOpen;
        if (speakerOpen) {
            setFiwStatus(speakerFiw, R.string.icon_font_mianti, white, darkId);
        } else {
            setFiwStatus(speakerFiw, R.string.icon_font_guanbimianti, red, whiteId);
        }
    }

    /**
     * textColor is a resolved color value, while bgColor receives a color resource id and is
     * passed with the icon string resource to setTextAndColor.
     */
    private void setFiwStatus(FontIconWidget fontIconWidget, int icResId, int textColor, int bgColor) {
        fontIconWidget.setTextColor(textColor);
        fontIconWidget.setTextAndColor(bgColor, icResId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector or another request code leaves the current list untouched. An OK
        // result with no list clears it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // The extra is cast without any check, so it must hold IUserVo items.
            List<IUserVo> selectList = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            userVoList.clear();
            if (selectList != null) {
                userVoList.addAll(selectList);
            }
        }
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
