/*
 * Shows the in-meeting participant list: a search box that filters an embedded guest fragment, a
 * strip naming up to two current speakers, share and add-attendee menu items, and animated bottom
 * tips. Lifecycle events, back presses and menu clicks are passed to a ParticipantPresenter. The
 * presenter drives the screen back through the ParticipantView methods, most of which post to the
 * UI thread with runOnUiThread. The view fields are filled in initView, and the speaker and tip
 * methods use them from there on. destroy clears the presenter reference, so later callbacks and
 * clicks do nothing.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationBar;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationMenu;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.presenter.ParticipantPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.KeyboardUtil;
import com.huawei.hwmconf.presentation.view.ParticipantView;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.fragment.GuestFragment;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.List;

/**
 * 成员列表界面
 *
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=confparticipant")
public class ParticipantActivity extends InMeetingBaseActivity implements ParticipantView {
    static final String TAG = "ParticipantActivity";

    /**
     * Static, so other code can check it without an instance; set in initData and cleared in
     * destroy.
     */
    public static boolean isInParticipantActivity = false;

    /**
     * These two ids are used both to route menu clicks and to show or hide the matching items
     * through setMenuVisiable.
     */
    static final int MENU_SHARE_ID = R.id.hwmconf_participant_download_link_share;

    static final int MENU_ADD_ID = R.id.hwmconf_participant_participants_add;

    ParticipantPresenter mParticipantPresenter;

    private RelativeLayout mParticipantPage;

    private SearchLayout mSearchLayout;

    private LinearLayout mSpeakerArea;

    private View mNoSpeakerArea;

    private LinearLayout mHasSpeakerArea;

    private LinearLayout mSpeakerOneArea;

    private TextView mSpeakerOneName;

    private LinearLayout mSpeakerTwoArea;

    private TextView mSpeakerTwoName;

    private BottomTips mBottomTips;


    /**
     * Share and add-attendee ids go to the presenter. Any other id is treated as a custom menu
     * item: the clicked view's tag must be an IConfMenu, and it is handed to the listener
     * registered on ConfUI.
     */
    private NavigationMenu.MenuClickListener menuClickListener = new NavigationMenu.MenuClickListener() {
        @Override
        public void onClick(View view, int menuId) {
            // The presenter is null after destroy, so a click arriving late is ignored.
            if (mParticipantPresenter == null) {
                return;
            }
            if (menuId == MENU_SHARE_ID) {
                mParticipantPresenter.onClickShareBtn(view);
            } else if (menuId == MENU_ADD_ID) {
                mParticipantPresenter.onClickAddAttendeesBtn(view);
            } else {
                // Built on each click from the native conference state, so the custom listener
                // sees the meeting info as it is at that moment.
                ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
                OnMenuItemClickListener menuItemClickListener = ConfUI.getOnMenuItemClickListener();
                if (menuItemClickListener != null && view.getTag() != null
                    && view.getTag() instanceof IConfMenu) {
                    menuItemClickListener.onCustomMenuItemClick((IConfMenu) view.getTag(), confInfo);
                }
                HCLog.w(TAG, "onMenuItemClick unknown menu id: " + menuId);
            }
        }
    };

    @Override
    public void initView() {
        HCLog.i(TAG, " enter initView ");
        // 设置屏幕常亮
        LayoutUtil.setKeepScreenOn(this);
        mParticipantPage = findViewById(R.id.participant_page);
        mSearchLayout = findViewById(R.id.conf_participant_search_layout);
        mSpeakerArea = findViewById(R.id.conf_participant_spokesman);
        mNoSpeakerArea = findViewById(R.id.conf_participant_no_spokesman);
        mHasSpeakerArea = findViewById(R.id.conf_participant_has_spokesman);
        mSpeakerOneArea = findViewById(R.id.spokesman_one);
        mSpeakerOneName = findViewById(R.id.spokesman_one_name);
        mSpeakerTwoArea = findViewById(R.id.spokesman_two);
        mSpeakerTwoName = findViewById(R.id.spokesman_two_name);
        // The speaker strip starts on the "no speaker" placeholder until the first
        // updateParticipantSpeaker call.
        mNoSpeakerArea.setVisibility(View.VISIBLE);
        mHasSpeakerArea.setVisibility(View.GONE);
        mBottomTips = findViewById(R.id.bottom_tips);

        // The text watcher below captures this same instance, so search text always reaches the
        // fragment that was added here.
        final GuestFragment mGuestFragment = GuestFragment.newInstance(false);

        if (!mGuestFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.participant_container, mGuestFragment).commit();
        }

        mSearchLayout.setEmptyView(findViewById(R.id.conf_empty_view));

        mSearchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed on each change, not just the typed part; typing
                // "ab" sends "a" and then "ab".
                mGuestFragment.searchParticipant(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        // Keeps the soft keyboard closed when the screen opens, even though the search field is on
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void setPresenter() {
        mParticipantPresenter = new ParticipantPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_participant_layout;
    }

    @Override
    public void initNavigation() {
        NavigationBar navigationBar = initNavigationBar(Utils.getResContext().getString(
            com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_participant_str), null);
        View view = navigationBar.getmNavigationView();
        if (view != null) {
            // Only the left and right padding change, to 4dp each; top and bottom keep their
            // current values.
            view.setPadding(DensityUtil.dp2px(4), view.getPaddingTop(),
                DensityUtil.dp2px(4), view.getPaddingBottom());
        }
        ConfUI.getInstance().getiThmeHandle().setThemeFont(navigationBar.getBackTextView());
        // The menu items come from ConfUI's participant menu strategy, and every click on them
        // goes to menuClickListener.
        setMenuList(ConfUI.getParticipantMenuStrategy().buildParticipantMoreMenuItems(), menuClickListener);
    }

    @Override
    public void initData() {
        isInParticipantActivity = true;
        if (mParticipantPresenter != null) {
            // initDataWithIntent takes no argument, unlike onResume and the other forwards; the
            // presenter reads the start data itself.
            mParticipantPresenter.initDataWithIntent();
        }
    }

    @Override
    protected void onResume() {
        HCLog.i(TAG, " start onResume  task no: " + this.getTaskId());
        super.onResume();
        if (mParticipantPresenter != null) {
            mParticipantPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        HCLog.i(TAG, " start onPause  task no: " + this.getTaskId());
        super.onPause();
        if (mParticipantPresenter != null) {
            mParticipantPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        HCLog.i(TAG, " start onStop  task no: " + this.getTaskId());
        super.onStop();
        if (mParticipantPresenter != null) {
            mParticipantPresenter.onStop();
        }
    }

    @Override
    public void destroy() {
        isInParticipantActivity = false;
        HCLog.i(TAG, " start onDestroy  task no: " + this.getTaskId());
        // 释放屏幕常亮
        LayoutUtil.releaseScreenOn(this);
        if (mParticipantPresenter != null) {
            mParticipantPresenter.onDestroy();
            // Dropping the presenter makes onResume, onPause, onBackPressed and menu clicks after
            // this point no-ops.
            mParticipantPresenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides whether and how to leave, for
        // example through leaveParticipantActivity.
        if (mParticipantPresenter != null) {
            mParticipantPresenter.onBackPressed();
        }
    }

    public void setNavigationBarTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void updateParticipantSpeaker(List<ConfSpeaker> speakerList) {
        runOnUiThread(() -> {
            if (speakerList == null || speakerList.isEmpty()) {
                mNoSpeakerArea.setVisibility(View.VISIBLE);
                mHasSpeakerArea.setVisibility(View.GONE);
            } else {
                mNoSpeakerArea.setVisibility(View.GONE);
                mHasSpeakerArea.setVisibility(View.VISIBLE);
                mSpeakerOneArea.setVisibility(View.VISIBLE);
                mSpeakerOneName.setText(speakerList.get(0).getName());
                // The name is set first and then passed with the same text to ellipsizeEmoji,
                // which handles shortening names that hold emoji.
                TextViewUtil.ellipsizeEmoji(mSpeakerOneName, speakerList.get(0).getName());
                if (speakerList.size() > 1) {
                    mSpeakerTwoArea.setVisibility(View.VISIBLE);
                    mSpeakerTwoName.setText(speakerList.get(1).getName());
                    TextViewUtil.ellipsizeEmoji(mSpeakerTwoName, speakerList.get(1).getName());
                } else {
                    mSpeakerTwoArea.setVisibility(View.GONE);
                    // The old second name is cleared so it does not reappear when a later list has
                    // two speakers again.
                    mSpeakerTwoName.setText("");
                }
            }
        });
    }

    @Override
    public void showParticipantBottomSheet(List<PopWindowItem> items, String headStr, PopupWindowItemCallBack iCallBack) {
        // A full-size popup with a header, a root layout and a dimmed outside, anchored at the
        // bottom of the page's root layout.
        new PopupWindowBuilder(this).
                setItemList(items).
                setPopupWindowItemCallBack(iCallBack).
                setmWidth(ViewGroup.LayoutParams.MATCH_PARENT).
                setmHeight(ViewGroup.LayoutParams.MATCH_PARENT).
                setHasHeadLayout(true).setHeadStr(headStr).
                setHasRootLayout(true).
                setOutsideDark(true).showAtLocation(mParticipantPage, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setShareBtnVisibility(int visibility) {
        // Posted to the UI thread so the presenter may call this from any thread.
        runOnUiThread(() -> setMenuVisiable(MENU_SHARE_ID, visibility));
    }

    @Override
    public void setAddAttendeesBtnVisibility(int visibility) {
        runOnUiThread(() -> setMenuVisiable(MENU_ADD_ID, visibility));
    }

    @Override
    public void setSpeakerAreaVisibility(int visibility) {
        runOnUiThread(() -> {
            if (null != mSpeakerArea) {
                mSpeakerArea.setVisibility(visibility);
            }
        });
    }

    @Override
    public void leaveParticipantActivity(boolean isWatch) {
        // The screen is always closed. Only if a conference or private call is still active does
        // it reopen InMeetingActivity with the return-to-conference action and the isWatch extra.
        // NEW_TASK is set on the intent; without an active call or conference nothing further is
        // opened.
        finish();
        if (NativeSDK.getConfMgrApi().isInConf() || PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.putExtra("isWatch", isWatch);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void showCheckboxDialog(String title, String content, boolean isCheckboxChecked, ButtonParams.OnDialogButtonClick dialogButtonClick) {
        // Shown through ConfUI's dialog handler, with this activity passed as the host.
        runOnUiThread(() -> ConfUI.getInstance().getiBaseDailogHandle().showCheckBoxDialog(title, null, content, -1,
                isCheckboxChecked, null, dialogButtonClick, this));
    }

    @Override
    public void goRouteQRCodeActivity(String guestUri) {
        // The guest URI is percent-encoded so that characters such as & or = in it stay inside the
        // guesturi parameter of the route URL.
        Router.openUrl("cloudlink://hwmeeting/" + "conf?action=" + "confqr&guesturi=" + Uri.encode(guestUri));
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the add-attendees handler, whatever its request code.
        ConfUI.getAddAttendees().onActivityResult(requestCode, resultCode, data);

        // The extra handling runs only for this request code and only when a result intent came
        // back.
        if (requestCode == 116 && data != null) {
            // 处理选择联系人的结果
            ConfUI.getAddAttendees().dealContactSelect(data);
        }
    }

    @Override
    public void setBottomTipsParams(String viewData, int type, int oritation) {
        runOnUiThread(() -> {
            // Nothing happens unless BottomTips accepts the parameters; then empty text hides the
            // tip of that type with an animation, and any other text shows it.
            if (null != mBottomTips && mBottomTips.checkBottomTipsParams(viewData, type, oritation)) {
                if (TextUtils.isEmpty(viewData)) {
                    if (null != mBottomTips) {
                        mBottomTips.hideAnimation(type);
                    }
                } else {
                    if (null != mBottomTips) {
                        mBottomTips.showAnimation(type);
                    }
                }
            }
        });
    }

    /**
     * 点击外面收起键盘
     * 
     * @return dispatchTouchEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event is always passed on to
        // super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // KeyboardUtil decides from the currently focused view and the touch position; hiding
            // also clears focus from the edit field.
            if (KeyboardUtil.isShouldHideKeyboard(getCurrentFocus(), ev)) {
                hideSoftInput();
                clearEditTextFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Activity getParticipantActivity() {
        return ParticipantActivity.this;
    }

    @Override
    protected int getScreenOrientation() {
        // Lets the screen rotate with the device sensor.
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    @Override
    public boolean isRegisterOrientationChangedListener() {
        // Registers this screen for orientation change callbacks.
        return true;
    }
}
