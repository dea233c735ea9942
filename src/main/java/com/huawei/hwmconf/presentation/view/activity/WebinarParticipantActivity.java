/*
 * Shows a webinar's members in two switchable lists and forwards taps and lifecycle events to
 * WebinarParticipantPresenter, which drives this view back through the WebinarParticipantView
 * methods. The counts, title, menu visibility and bottom tips are set through runOnUiThread, so
 * the presenter may call them from any thread. The presenter reference is the shared state: it is
 * created in setPresenter and nulled in destroy. Every callback that uses it checks it first, so
 * taps, back presses and lifecycle calls made after destroy do nothing. The more popup is kept in
 * a field so that a new popup or destroy can dismiss it.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationMenu;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.WebinarParticipantPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.WebinarParticipantView;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.fragment.AudienceFragment;
import com.huawei.hwmconf.presentation.view.fragment.GuestFragment;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;

import java.util.List;

/**
 * Member list of a webinar: a guests tab and an audience tab, each with its count, plus share and
 * add buttons in the navigation bar.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=webinarconfparticipant")
public class WebinarParticipantActivity extends InMeetingBaseActivity implements WebinarParticipantView {
    private static final String TAG = WebinarParticipantActivity.class.getSimpleName();

    /**
     * The same id both routes a tap in menuClickListener and picks the item in
     * setShareBtnVisibility.
     */
    static final int MENU_SHARE_ID = R.id.hwmconf_participant_download_link_share;

    /**
     * The same id both routes a tap in menuClickListener and picks the item in
     * setAddAttendeesBtnVisibility.
     */
    static final int MENU_ADD_ID = R.id.hwmconf_participant_participants_add;

    private WebinarParticipantPresenter mWebinarParticipantPresenter;

    private TextView mGuestTab;

    private TextView mAudienceTab;

    private GuestFragment mGuestFragment;

    private AudienceFragment mAudienceFragment;

    private BottomTips mBottomTips;

    private PopupWindow mMorePopupWindow;

    /**
     * Taps are dropped while the presenter is null, before setPresenter or after destroy. Ids the
     * presenter does not handle are only logged.
     */
    private final NavigationMenu.MenuClickListener menuClickListener = (view, menuId) -> {
        if (mWebinarParticipantPresenter == null) {
            return;
        }
        if (menuId == MENU_SHARE_ID) {
            mWebinarParticipantPresenter.onClickShareBtn(view);
        } else if (menuId == MENU_ADD_ID) {
            mWebinarParticipantPresenter.onClickAddAttendeesBtn(view);
        } else {
            HCLog.w(TAG, "onMenuItemClick unknown menu id: " + menuId);
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_webinar_participant_layout;
    }

    @Override
    public void initView() {
        // Screen-on is held while this list is open and is released in destroy.
        LayoutUtil.setKeepScreenOn(this);
        mGuestTab = findViewById(R.id.hwmconf_webinar_participant_guest_tab);
        mAudienceTab = findViewById(R.id.hwmconf_webinar_participant_audience_tab);
        mBottomTips = findViewById(R.id.hwmconf_webinar_participant_bottom_tips);
        // Both tabs get a zero count label straight away. This must come after findViewById,
        // because the update lambdas dereference the tab fields.
        updateAttendeeCount(0);
        updateAudienceCount(0);
        mGuestFragment = GuestFragment.newInstance(true);
        mAudienceFragment = AudienceFragment.newInstance();
        // Both fragments are added once to the same container, with the audience one hidden. Tab
        // switches then only show or hide them, so each keeps its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.hwmconf_webinar_participant_container, mGuestFragment)
                .add(R.id.hwmconf_webinar_participant_container, mAudienceFragment)
                .hide(mAudienceFragment)
                .commit();
        // Starts on the guests tab, which also sets both tab colours.
        selectTab(true);
        mGuestTab.setOnClickListener(v -> selectTab(true));
        mAudienceTab.setOnClickListener(v -> selectTab(false));
    }

    /**
     * Shows the guests' list or the audience list.
     */
    private void selectTab(boolean isGuest) {
        // For example, isGuest false shows the audience fragment, hides the guest one, colours the
        // audience tab 0xFF0D94FF and turns the guest tab dark grey.
        Fragment show = isGuest ? mGuestFragment : mAudienceFragment;
        Fragment hide = isGuest ? mAudienceFragment : mGuestFragment;
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        mGuestTab.setTextColor(isGuest ? 0xFF0D94FF : Color.DKGRAY);
        mAudienceTab.setTextColor(isGuest ? Color.DKGRAY : 0xFF0D94FF);
    }

    @Override
    public void setPresenter() {
        mWebinarParticipantPresenter = new WebinarParticipantPresenter(this);
    }

    @Override
    public void initNavigation() {
        // The title starts with a count of 0 until setNavigationBarTitle supplies the real one.
        initNavigationBar(getString(R.string.hwmconf_webinar_participant_title_confview, 0), null);
        // Which items appear comes from the participant menu strategy. Clicks go to
        // menuClickListener, which matches only the share and add ids.
        setMenuList(ConfUI.getParticipantMenuStrategy().buildParticipantMoreMenuItems(), menuClickListener);
    }

    @Override
    public void initData() {
        if (mWebinarParticipantPresenter != null) {
            mWebinarParticipantPresenter.initDataWithIntent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebinarParticipantPresenter != null) {
            mWebinarParticipantPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebinarParticipantPresenter != null) {
            mWebinarParticipantPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebinarParticipantPresenter != null) {
            mWebinarParticipantPresenter.onStop();
        }
    }

    @Override
    public void destroy() {
        // Releases what initView and showMorePopupWindow took. Nulling the presenter makes later
        // menu, back and lifecycle callbacks no-ops.
        LayoutUtil.releaseScreenOn(this);
        if (mMorePopupWindow != null) {
            mMorePopupWindow.dismiss();
            mMorePopupWindow = null;
        }
        if (mWebinarParticipantPresenter != null) {
            mWebinarParticipantPresenter.onDestroy();
            mWebinarParticipantPresenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only does what the presenter decides. With no presenter,
        // back does nothing.
        if (mWebinarParticipantPresenter != null) {
            mWebinarParticipantPresenter.onBackPressed();
        }
    }

    @Override
    public void setAddAttendeesBtnVisibility(int visibility) {
        // Posted to the UI thread because the presenter may call from elsewhere; visibility is one
        // of the View visibility constants.
        runOnUiThread(() -> setMenuVisiable(MENU_ADD_ID, visibility));
    }

    @Override
    public void setShareBtnVisibility(int visibility) {
        runOnUiThread(() -> setMenuVisiable(MENU_SHARE_ID, visibility));
    }

    @Override
    public void updateAudienceCount(int audienceCount) {
        // The tab label embeds the count through a format string, for example 12 audience members
        // yields that string formatted with 12.
        runOnUiThread(() -> mAudienceTab.setText(getString(R.string.hwmconf_webinar_audience_tab_confview,
                audienceCount)));
    }

    @Override
    public void updateAttendeeCount(int attendeeCount) {
        runOnUiThread(() -> mGuestTab.setText(getString(R.string.hwmconf_webinar_guest_tab_confview,
                attendeeCount)));
    }

    @Override
    public void setNavigationBarTitle(int participantCount) {
        // Uses the same format string as initNavigation, now filled with the real count.
        runOnUiThread(() -> setTitle(getString(R.string.hwmconf_webinar_participant_title_confview,
                participantCount)));
    }

    /**
     * Back to the meeting screen while the meeting or call goes on.
     */
    @Override
    public void leaveParticipantActivity(boolean isDismissConf) {
        // The activity always finishes. InMeetingActivity is started again only while a conference
        // or call is still active; otherwise leaving just closes this screen.
        finish();
        if (NativeSDK.getConfMgrApi().isInConf() || PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            // NEW_TASK lets the start go through even though this activity has already called
            // finish.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The entries are shown under the anchor, one per row; a tap passes the entry's tag.
     */
    @Override
    public void showMorePopupWindow(View anchorView, List<ViewGroup> items, OnMoreItemClickListener listener) {
        // Nothing is shown once finishing or when there are no entries.
        if (isFinishing() || items == null || items.isEmpty()) {
            return;
        }
        // Only one popup exists at a time, so the previous one is dismissed first.
        if (mMorePopupWindow != null) {
            mMorePopupWindow.dismiss();
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so it takes touches and key events while
        // open.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            ViewGroup item = items.get(i);
            // An item may still sit inside an earlier popup's layout. A View can have only one
            // parent, so it is detached before addView.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            // The index is captured per item, so a tap on the third entry reports position 2.
            final int position = i;
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                // The popup always closes on tap. The listener is called only when the tapped
                // view's tag is a String.
                if (listener != null && v.getTag() instanceof String) {
                    listener.onItemClick((String) v.getTag(), position);
                }
            });
            content.addView(item);
        }
        // A background drawable together with outside touchable lets a tap outside dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Kept so the next call or destroy can dismiss it.
        mMorePopupWindow = popupWindow;
        popupWindow.showAsDropDown(anchorView);
    }

    @Override
    public void setBottomTipsParams(String text, int bubbleId, int yOffset) {
        runOnUiThread(() -> {
            // Nothing happens unless BottomTips accepts the parameters. Then empty or null text
            // hides the bubble and any other text shows it.
            if (mBottomTips != null && mBottomTips.checkBottomTipsParams(text, bubbleId, yOffset)) {
                if (TextUtils.isEmpty(text)) {
                    mBottomTips.hideAnimation(bubbleId);
                } else {
                    mBottomTips.showAnimation(bubbleId);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to the add-attendees handler. Request code 116 with data also
        // passes the chosen contacts on.
        ConfUI.getAddAttendees().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116 && data != null) {
            ConfUI.getAddAttendees().dealContactSelect(data);
        }
    }
}
