/*
 * Hosts the in-meeting chat screen: a ChatFragment for the messages and a ChatInputAndSendView for
 * typing, with a ConfMsgPresenter handling back, mute-message and data setup. The activity acts as
 * the presenter's view (popups, toasts, closing) and as the listener of both widgets, largely
 * forwarding events between fragment, input view and presenter. Layout follows device orientation:
 * landscape gets a transparent fullscreen window and a settings popup from the right, portrait a
 * white windowed one and a bottom popup. The fragment is kept across recreation through the
 * saved-state bundle and is restored only while a conference is active.
 */
package com.huawei.hwmchat.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmchat.presenter.ConfMsgPresenter;
import com.huawei.hwmchat.view.ConfMsgView;
import com.huawei.hwmchat.view.fragment.ChatFragment;
import com.huawei.hwmchat.view.widget.ChatInputAndSendView;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;

import java.util.List;

@CloudlinkRouter("cloudlink://hwmeeting/conf?action=confmsg")
public class ConfMsgActivity extends InMeetingBaseActivity implements ConfMsgView,
        ChatFragment.ChatFragmentClickListener, ChatInputAndSendView.ChatInputAndSendViewListener {
    private static final String TAG = ConfMsgActivity.class.getSimpleName();

    /**
     * Created lazily by showPopWindow and reset to null on dismissal, so the next show builds a
     * fresh one.
     */
    private PopupLayout mSettingPopupLayout;
    private FrameLayout mChatLayout;
    private ChatInputAndSendView chatInputAndSendView;
    private ChatFragment mChatFragment;   // 会议消息界面
    private PopupWindowBuilder mPopupWindow = null; // 下拉菜单
    /**
     * Created in setPresenter and nulled in destroy; each use checks for null.
     */
    private ConfMsgPresenter mConfMsgPresenter;

    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        // Keeps the keyboard hidden when the window opens, and pans rather than resizes the layout
        // when it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.hwmconf_activity_confmsg_layout;
    }

    @Override
    public void initView() {
        // Released again in destroy.
        LayoutUtil.setKeepScreenOn(this);
        mChatLayout = findViewById(R.id.hwmconf_chat_layout);
        chatInputAndSendView = findViewById(R.id.hwmconf_confmsg_chat_input);
        chatInputAndSendView.setChatInputAndSendViewListener(this);

        chatInputAndSendView.setHideSoftBoardOnSend(false);
        // A fragment obtained from saved state is already attached, so the isAdded check stops it
        // being added twice; the field stays null when restoreView closed the screen early.
        if (mChatFragment != null && !mChatFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, mChatFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity directly; the
        // presenter and fragment handle it.
        if (mConfMsgPresenter != null) {
            mConfMsgPresenter.onBackPressed();
        }
        if (mChatFragment != null) {
            mChatFragment.hideChatFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on each resume so a screen opened in either orientation starts with the matching
        // background and fullscreen flag; an undefined orientation leaves both unchanged.
        // onConfigurationChanged repeats these branches and must stay in step.
        final int shotHeightMediumCapacity = getResources().getConfiguration().orientation;
        if (shotHeightMediumCapacity == Configuration.ORIENTATION_LANDSCAPE) {
            mChatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (shotHeightMediumCapacity == Configuration.ORIENTATION_PORTRAIT) {
            mChatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mChatFragment != null && mChatFragment.isAdded()) {
            // This key must match the one read back in restoreFragments.
            getSupportFragmentManager().putFragment(outState, "ChatFragment", mChatFragment);
        }
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        HCLog.i(TAG, " restoreView ");
        // Outside a conference the screen closes at once and no fragment is restored.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.i(TAG, " restoreView not is not in conf finish ");
            finishUi();
            return;
        }
        restoreFragments(savedInstanceState);
    }

    private void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // Reuses the fragment the framework recreated; a new instance is made on first launch
            // or when nothing was saved.
            mChatFragment = (ChatFragment) fragmentManager.getFragment(savedInstanceState, "ChatFragment");
        }

        if (mChatFragment == null) {
            HCLog.i(TAG, " restoreFragments mChatFragment is null ");
            mChatFragment = ChatFragment.newInstance();
        }
        // Set on both paths, so clicks from a restored fragment also reach this activity.
        mChatFragment.setChatFragmentClickListener(this);
    }

    @Override
    public void initData() {
        if (mConfMsgPresenter != null) {
            mConfMsgPresenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    public void setPresenter() {
        mConfMsgPresenter = new ConfMsgPresenter(this);
    }

    @Override
    protected int getScreenOrientation() {
        // The screen rotates with the sensor, which is why onResume and onConfigurationChanged
        // branch on orientation.
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    @Override
    protected void onSureClicked() {
        if (mConfMsgPresenter != null)
            mConfMsgPresenter.onMuteMessageBtnClicked();
    }

    @Override
    public void finishUi() {
        if (mChatFragment != null)
            mChatFragment.hideSoftBoard();
        // overridePendingTransition has to follow finish directly for this closing animation to
        // replace the default one.
        super.finish();
        overridePendingTransition(R.anim.hwmconf_close_enter_anim, R.anim.hwmconf_exit_alpha);
    }

    @Override
    public void initNavigation() {
    }

    @Override
    public void showPopWindow(final List<PopWindowItem> setting, String title, PopupDialogItemCallBack callBack) {
        if (isFinishing()) {
            return;
        }
        if (mSettingPopupLayout == null) {
            // The constructor's list only counts on creation; setItemList below refreshes the
            // items on each call, so a reused layout shows the current list.
            mSettingPopupLayout = new PopupLayout(Utils.getResContext(), R.style.hwmconf_popupLayout_dialog, setting);
        }

        // Read before posting to the UI thread, so the popup uses the orientation at call time.
        final int shotHeightMediumCapacity = getResources().getConfiguration().orientation;
        final ConfMsgActivity activity = ConfMsgActivity.this;
        runOnUiThread(() -> {
            // With an undefined orientation nothing is shown, though the layout created above is
            // kept.
            if (shotHeightMediumCapacity != Configuration.ORIENTATION_PORTRAIT && shotHeightMediumCapacity != Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }

            HCLog.i(TAG,"showPopWindow rotation : " + shotHeightMediumCapacity);
            // Portrait shows the popup at the bottom with touch events disabled; landscape shows
            // it from the right with them enabled.
            boolean baseShot = shotHeightMediumCapacity == Configuration.ORIENTATION_PORTRAIT;
            // The dismiss listener clears the field so a dismissed layout is never shown again.
            activity.mSettingPopupLayout.setPopupDialogItemCallBack(callBack)
                    .setDismissListener(() -> activity.mSettingPopupLayout = null)
                    .setShowMask(true)
                    .setBackgroundRes(R.color.hwmconf_white)
                    .setmWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setItemList(setting)
                    .setTitleText(title)
                    .setFootText(Utils.getResContext().getString(R.string.hwmconf_cancel_text))
                    .setHasHeadLayout(false)
                    .setHasTitleLayout(true)
                    .setHasFootLayout(true)
                    .setHasBottomLayout(false);
            activity.mSettingPopupLayout.setmHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            activity.mSettingPopupLayout.setEnableTouchEvent(!baseShot);
            activity.mSettingPopupLayout.show(baseShot ? Gravity.BOTTOM : Gravity.RIGHT);
        });
    }

    @Override
    public void showToast(String hwmconf_toast_chat_send_long, int length, int gravity) {
        // Built on the application context rather than this activity.
        ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(hwmconf_toast_chat_send_long)
                .setmDuration(length).setmGravity(gravity).showToast();
    }

    @Override
    public void hidePopWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismissPop();
            mPopupWindow = null;
        }
        if (mSettingPopupLayout != null) {
            mSettingPopupLayout.dismiss();
            // Both popups are dropped after dismissal so the next showPopWindow creates new ones.
            mSettingPopupLayout = null;
        }
    }

    @Override
    public void hideSoftBoard() {
        if (mChatFragment != null)
            mChatFragment.hideSoftBoard();
    }

    @Override
    public void destroy() {
        HCLog.i(TAG, " start onDestroy  task no: " + getTaskId());
        // Balances setKeepScreenOn from initView.
        LayoutUtil.releaseScreenOn(this);
        if (mConfMsgPresenter != null) {
            mConfMsgPresenter.onDestroy();
            // Nulled after onDestroy so later callbacks skip the presenter.
            mConfMsgPresenter = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration attrs) {
        super.onConfigurationChanged(attrs);
        if (attrs.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mChatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (attrs.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mChatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Open popups are closed because their gravity and touch setting were chosen for the old
        // orientation.
        hidePopWindow();
    }


    ///////////////////////////////////////////////////////////////////////////
    // ChatFragment 点击事件回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onSettingImageClicked() {
        // The settings image and onSureClicked both lead to the presenter's mute-message handler.
        onSureClicked();
    }

    @Override
    public void onClickEdit(String mCurSelEmotion) {
        if (chatInputAndSendView != null) {
            // Hands the selected emotion text to the input view.
            chatInputAndSendView.showAndSetText(mCurSelEmotion);
        }
    }

    @Override
    public void onNavigationColorChange(int color) {
        // color is a resource id, resolved here before it is applied to the status bar.
        getWindow().setStatusBarColor(getResources().getColor(color));
    }

    @Override
    public void onInputSendViewHide(String content) {
        // Passes the input view's text back to the fragment when the input closes.
        if (mChatFragment != null)
            mChatFragment.onInputSendViewHide(content);
    }

    @Override
    public void setSureTextBgImg(int imageRes) {
        if (mChatFragment != null) {
            mChatFragment.setSureBgImg(imageRes);
        }
    }
}
