/*
 * Shows the video meeting home screen: a conference list that is polled while the screen is in
 * front, plus buttons that open screens to launch, join or book a meeting. The list reaches the
 * screen through showMeetingList, which the presenter calls after getVideoMeetingList and the
 * CustomNotificationHandler listener calls on pushes. showMeetingList refills meetingInfos, the
 * one list instance the adapter shares. Tapping a row opens details; tapping a row's child view
 * joins that conference, only while the HWM user state is idle, and asks for a password first for
 * webinars. A touch listener on the list slides the top panel in or out as the finger drags.
 */
package com.belrebex.hwm.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.hwm.adapter.VideoMeetingAdapter;
import com.belrebex.hwm.animation.BottomTopMoveGradually;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.custom.CustomNotificationHandler;
import com.belrebex.hwm.custom.IConfListUpdate;
import com.belrebex.hwm.dialog.AlertDialog;
import com.belrebex.hwm.manager.MMKVManager;
import com.belrebex.hwm.model.MeetingInfo;
import com.belrebex.hwm.presenter.VideoMeetingPresenter;
import com.belrebex.hwm.presenter.VideoMeetingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RouterUri(path = "/hwm/home")
public class VideoMeetingHomeActivity extends SwipeBackActivity<VideoMeetingPresenter> implements VideoMeetingView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_area)
    TitleTopBar toolBarArea;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Set by ButterKnife.bind in onCreate; the touch listener checks it for null because the
     * binding's unbind sets it back to null.
     */
    @BindView(R.id.valid_conference)
    RecyclerView validConference;

    /**
     * Slides llTop in and out; its isVisible flag decides whether the touch listener shows or
     * hides the panel.
     */
    private BottomTopMoveGradually mPanelMove;

    private VideoMeetingAdapter mAdapter;

    /**
     * Handed to the adapter in initView and refilled in place by showMeetingList, so a click
     * position indexes the same row the adapter shows.
     */
    private ArrayList<MeetingInfo> meetingInfos;

    private static final String TAG = "VideoMeetingHomeActivity";

    /**
     * Held in a field because the dialog's own button lambdas need it to dismiss and to find the
     * password field.
     */
    private AlertDialog dialog;

    /**
     * Polling subscription, created in onResume and disposed in onPause so the list is fetched
     * only while the screen is in front.
     */
    private Disposable mInterval;

    /**
     * Kept in one field so the same instance is passed to both the register and the remove call.
     */
    private IConfListUpdate confListUpdate = data -> showMeetingList(data);

    @Override
    public int provideLayout() {
        return R.layout.activity_video_meeting_home;
    }

    @Override
    public VideoMeetingPresenter createPresenter() {
        return new VideoMeetingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so pushed list updates still reach the screen while
        // polling is paused.
        CustomNotificationHandler.registerConfListUpdateListener(confListUpdate);
        initView();
        setHwmAvatar();
    }

    /**
     * Downloads the account avatar only when MMKVManager has no flag for this user id;
     * setHwmAvatarSuccess sets that flag, so later launches skip the download, while a failure
     * leaves it unset and the next onCreate tries again.
     */
    private void setHwmAvatar() {
        if (!MMKVManager.getInstance().isSetHwmAvatar(AccountUtils.getInstance().getUserId())) {
            mPresenter.downloadAvatar(AccountUtils.getInstance().getAvatarUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; because onPause disposes the previous subscription, resumes never
        // stack two pollers.
        initData();
    }

    private void initData() {
        // First tick after 1 second, then one every 60 seconds; observeOn moves each tick to the
        // main thread before the presenter is asked for the list.
        mInterval = Observable.interval(1, 60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (null != mPresenter) {
                mPresenter.getVideoMeetingList();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearInterval();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomNotificationHandler.removeConfListUpdateListener(confListUpdate);
    }

    /**
     * Skips a subscription that is already disposed, so repeated pauses do no harm.
     */
    private void clearInterval() {
        if (mInterval != null && !mInterval.isDisposed()) {
            mInterval.dispose();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        //初始化面板移动
        mPanelMove = new BottomTopMoveGradually(llTop, null);
        mPanelMove.durationTomeSecond = 200;

        //初始化列表
        validConference.setLayoutManager(new LinearLayoutManager(this));
        meetingInfos = new ArrayList<>();
        mAdapter = new VideoMeetingAdapter(meetingInfos);
        validConference.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // The adapter shows this view in place of rows while the list is empty.
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        mAdapter.setEmptyView(emptyView);

        // Always returns false, so the RecyclerView still gets every event and scrolls normally;
        // the listener only watches drag direction to toggle the panel.
        validConference.setOnTouchListener(new View.OnTouchListener() {
            final int MOVE_THRESHOLD = 10; // 隐藏、显示Top的滑动距离阈值
            // A value of 0 means no gesture start is recorded; a MOVE that arrives without a DOWN
            // records its own position as the start.
            int downY = 0;
            int changedY = 0;
            int lastY = 0;


            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (validConference == null) {
                    return false;
                }

                // While canScrollVertically(0) is false and the panel is showing, the gesture is
                // ignored, so the panel stays shown.
                if (!validConference.canScrollVertically(0) && mPanelMove.isVisible) {
                    return false;
                }

                // 忽略过小的移动
                if (event.getAction() == MotionEvent.ACTION_MOVE && downY != 0 && Math.abs(event.getRawY() - lastY) < 5) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = (int) event.getRawY();
                        changedY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        downY = 0;
                        lastY = 0;
                        changedY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (downY == 0) {
                            downY = (int) event.getRawY();
                            changedY = downY;
                        }
                        // Example: down at 500 and finger at 515 gives 15 > 10; 515 minus changedY
                        // 500 is positive, a downward drag, so the panel is shown. changedY then
                        // becomes 515, so the next direction is measured from there.
                        if (Math.abs(event.getRawY() - downY) > MOVE_THRESHOLD) {
                            if (event.getRawY() - changedY > 0) {
                                if (mPanelMove.isVisible == false) {
                                    mPanelMove.visible();
                                }
                            } else {
                                if (mPanelMove.isVisible == true) {
                                    mPanelMove.gone();
                                }
                            }
                            changedY = (int) event.getRawY();
                        }
                        break;
                }
                // Records the position for the small-move filter on the next event.
                lastY = (int) event.getRawY();
                return false;
            }
        });

        toolBarTitle.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes meetingInfos directly because the adapter shares that list.
        MeetingDetailActivity.launch(this, meetingInfos.get(position).getConfId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String confId = meetingInfos.get(position).getConfId();
        boolean isWebinar = meetingInfos.get(position).isWebinar();
        joinMeeting(confId, AccountUtils.getInstance().getName(), isWebinar);
    }

    private void joinMeeting(String confId, String nickname, boolean webinar) {
        // Joining is refused with a toast unless the SDK reports the user as idle, so a second
        // meeting can't start while one is running.
        if (HwmApi.getInstance().getUserState() != HWMUserState.HWM_STATE_IDLE) {
            ToastUtil.show(this, R.string.hwm_is_in_meeting1);
            return;
        }

        // A webinar needs a password: an entry that is empty after trimming shows a toast and
        // keeps the dialog open, and any other entry closes it and joins.
        if(webinar) {
            dialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.layout_dialog_enter_password)
                    .setOnClickListener(R.id.dialog_cancel, view -> dialog.dismiss())
                    .setOnClickListener(R.id.dialog_confirm, view -> {
                        EditText etPassword = dialog.getView(R.id.et_password);
                        String password = etPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.show(this, "请输入会议密码");
                        } else {
                            dialog.dismiss();
                            enterMeeting(confId, nickname, password);
                        }
                    })
                    .show();
        } else {
            // A non-webinar joins straight away with an empty password.
            enterMeeting(confId, nickname, "");
        }
    }

    private void enterMeeting(String confId, String nickname, String password) {
        // Every callback branch below calls hideLoading, so the indicator ends on cancel, failure
        // and success alike.
        showLoading();
        PasswordJoinConfParam param = new PasswordJoinConfParam()
                .setConfId(confId)
                .setNickname(nickname)
                .setPassword(password)
                .setCameraOn(true)
                .setMicOn(true);
        HwmApi.getInstance().joinConf(param, new HwmCancelableCallBack<Void>() {

            @Override
            public void onCancel() {
                hideLoading();
                LogUtil.e(TAG, "joinConf onCancel");
                ToastUtil.show(VideoMeetingHomeActivity.this, R.string.meeting_cancel);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // The toast appends the text ErrorMessageFactory maps from the SDK error code.
                String message = ErrorMessageFactory.create(code);
                LogUtil.e(TAG, "joinConf onFailed-------code = " + code + ", msg = " + message);
                ToastUtil.show(VideoMeetingHomeActivity.this, getString(R.string.join_meeting_failure) + message);
            }

            @Override
            public void onSuccess(Void unused) {
                hideLoading();
                LogUtil.e(TAG, "joinConf onSuccess");
            }
        });
    }

    @OnClick({R.id.ll_launch_meeting, R.id.ll_join_meeting, R.id.ll_make_appointment_meeting})
    @Override
    public void onClick(View v) {
        // Calls the base class first, then picks the screen to open from the clicked view's id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_launch_meeting) {//发起会议
            startActivity(new Intent(this, LaunchMeetingActivity.class));
        } else if (id == R.id.ll_join_meeting) {//加入会议
            startActivity(new Intent(this, JoinMeetingActivity.class));
        } else if (id == R.id.ll_make_appointment_meeting) {//预约会议
            startActivity(new Intent(this, BookMeetingActivity.class));
        }
    }

    @Override
    public void showMeetingList(List<ConfBaseInfo> meetingInfos) {
        // The parameter shadows the field; this.meetingInfos is the adapter's list, and the loop
        // converts each ConfBaseInfo into a MeetingInfo.
        LogUtil.e(TAG, "getConfList size = " + meetingInfos.size());
        // Clears and refills the same instance rather than assigning a new list, so the adapter
        // and the click handlers keep sharing one list.
        this.meetingInfos.clear();
        for (ConfBaseInfo infosInfo : meetingInfos) {
            this.meetingInfos.add(new MeetingInfo(infosInfo));
        }
        mAdapter.replaceData(this.meetingInfos);
    }

    @Override
    public void setHwmAvatarSuccess() {
        LogUtil.e(TAG, "setHwmAvatarSuccess");
        // The flag is stored per user id, so another account on the device still gets its own
        // avatar download.
        MMKVManager.getInstance().setHwmAvatar(AccountUtils.getInstance().getUserId(), true);
    }

    @Override
    public void setHwmAvatarFailure(String msg) {
        LogUtil.e(TAG, "setHwmAvatarFailure" + msg);
    }
}
