/*
 * Hosts the in-meeting bullet-screen chat overlay: it inflates one child layout holding the
 * message area, a toolbar with a chat-input button and a collapse button, and a separate expand
 * button. While attached, it listens to the SDK for role and chat-mute changes and to the chat
 * manager for new messages. Messages go to the item container for display, and an unread-count
 * notice makes the expand button flash. The collapsed or shown state is stored in ConfUIConfig,
 * which also drives toolbar visibility and the area's margins. isForbiddenChat is recomputed from
 * the mute flag and the local role, and decides whether tapping the chat button opens input or
 * shows a toast.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmchat.ChatListener;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;

import java.util.List;

public class BulletScreenLayout extends LinearLayout implements View.OnClickListener {
    private static final String TAG = BulletScreenLayout.class.getSimpleName();
    /**
     * True only when the conference forbids chat and the local role is neither HOST nor COHOST; it
     * is set at init and on each mute or role change, and read when the chat button is tapped.
     */
    private boolean isForbiddenChat = false;

    private LinearLayout mBulletScreenArea;
    private BulletScreenItemContainer mBulletScreenItemContainer;
    private LinearLayout mChatText;
    private LinearLayout mChatPick;
    private ImageView mChatImage;
    private ChatInputAndSendView mChatInputAndSendView;
    private RelativeLayout mChatToolbarContainer;
    private ImageView mChatExpandLayout;

    /**
     * Only forwards the two notifications to handlers that recompute isForbiddenChat; it receives
     * them only between attach and detach.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole role) {
            handleSelfRoleChanged(role);
        }

        @Override
        public void onConfIsForbiddenChatChanged(boolean isMute) {
            handleMessageMuteStatusChanged(isMute);
        }
    };

    public BulletScreenLayout(Context context) {
        super(context);
        init(context);
    }

    public BulletScreenLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BulletScreenLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BulletScreenLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removals in onDetachedFromWindow, so neither the SDK nor the chat
        // manager keeps calling into a detached view.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        ImChatManager.getInstance().addListener(mChatListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        ImChatManager.getInstance().removeListener(mChatListener);
    }

    private void init(Context context) {
        View chatLayout = LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_bullet_screen_layout, this, false);
        addView(chatLayout);
        // These lookups must follow addView, because findViewById searches this view's children.
        mBulletScreenItemContainer = findViewById(R.id.bullet_screen_item_container);
        mChatInputAndSendView = findViewById(R.id.chat_input_and_send_view);
        mBulletScreenArea = findViewById(R.id.bullet_screen_area);
        initBulletScreenToolbar();
    }

    private void initBulletScreenToolbar() {
        mChatText = findViewById(R.id.chat_text);
        mChatText.setOnClickListener(this);
        mChatPick = findViewById(R.id.chat_pick);
        mChatPick.setOnClickListener(this);
        mChatImage = findViewById(R.id.chat_image);
        mChatToolbarContainer = findViewById(R.id.chat_toolbar_container);
        mChatExpandLayout = findViewById(R.id.bullet_screen_expand);
        // The toolbar and the expand button are shown alternately from the stored flag, so the
        // overlay reopens in its last chosen state.
        if (ConfUIConfig.getInstance().isShowBulletScreen()) {
            mChatToolbarContainer.setVisibility(VISIBLE);
            mChatExpandLayout.setVisibility(INVISIBLE);
        } else {
            mChatToolbarContainer.setVisibility(INVISIBLE);
            mChatExpandLayout.setVisibility(VISIBLE);
        }
        setBulletScreenAreaLocation(ConfUIConfig.getInstance().isShowBulletScreen());
        mChatExpandLayout.setOnClickListener(this);

        // The starting lock state is read directly so the icon is right before any change
        // notification arrives.
        boolean allMute = NativeSDK.getConfStateApi().getConfIsForbiddenChat();
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Example: chat forbidden and role HOST gives isHost true, so chat is allowed; chat
        // forbidden and any other role gives isForbiddenChat true and the lock icon.
        boolean isHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        isForbiddenChat = !isHost && allMute;
        setChatTextImg(isForbiddenChat);
    }

    private void setChatTextImg(boolean isForbidden) {
        if (mChatImage == null) {
            HCLog.e(TAG, "mChatImage is null");
            return;
        }
        // The lock icon stands in for the normal chat icon while chat is forbidden for this user.
        int resId = isForbidden ? R.drawable.hwmconf_chat_lock : R.drawable.hwmconf_chat_text;
        Drawable drawable = Utils.getApp().getDrawable(resId);
        mChatImage.setImageDrawable(drawable);
    }

    private void handleMessageMuteStatusChanged(boolean isMute) {
        HCLog.i(TAG, " handleMessageMuteStatusChanged isMute: " + isMute);
        // The mute callback carries only the mute flag, so the role is queried here;
        // handleSelfRoleChanged does the reverse and queries the mute flag.
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        isForbiddenChat = isMute && !(isHost);
        setChatTextImg(isForbiddenChat);
    }

    private void handleSelfRoleChanged(ConfRole confRole) {
        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + confRole);
        boolean allMute = NativeSDK.getConfStateApi().getConfIsForbiddenChat();
        boolean isHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        isForbiddenChat = allMute && !(isHost);
        setChatTextImg(isForbiddenChat);
    }

    /**
     * Feeds incoming chat messages to the item container and starts the flash on unread-count
     * changes; it is registered only while attached.
     */
    private ChatListener mChatListener = new ChatListener() {
        @Override
        public void onMsgUpdate(ChatItemModel chatItemModel) {
            if (mBulletScreenItemContainer == null) {
                return;
            }
            mBulletScreenItemContainer.createBulletScreenView(chatItemModel);
        }

        @Override
        public void onMsgUpdate(List<ChatItemModel> chatItems, boolean isTop) {
            // Only the last item of a batch is considered, and isTop is not used.
            if (mBulletScreenItemContainer == null || chatItems == null || chatItems.isEmpty()) {
                return;
            }
            ChatItemModel chatItem = chatItems.get(chatItems.size() - 1);
            // Only these two status codes cause the last item to be recorded as unread and shown;
            // items with any other status are ignored.
            if (chatItem.getStatus().equals("0102")
                    || chatItem.getStatus().equals("0201")) {
                mBulletScreenItemContainer.setUnReadMessageList(chatItem);
                mBulletScreenItemContainer.createBulletScreenView(chatItem);
            }
        }

        @Override
        public void onUnReadMessageUpdate(ChatItemModel chatItemModel) {
        }

        @Override
        public void notifyUnReadCount(int count) {
            // Any count, zero included, starts the flash; the count value itself is not used.
            setButtonFlash();
        }

        @Override
        public void onQueryRtmMessageState(boolean result, String errorCode) {
            // 不处理该回调
        }
    };

    @Override
    public void onClick(View v) {
        if (v == null) {
            HCLog.e(TAG, "mListener or view is null");
            return;
        }
        int viewId= v.getId();
        if (viewId == R.id.chat_text) {
            // Passes the current field value; the handler's parameter shadows the field.
            onClickChatText(isForbiddenChat);
        } else if (viewId == R.id.chat_pick) {
            onClickChatPick();
        } else if (viewId == R.id.bullet_screen_expand) {
            onClickChatExpand();
        }
    }

    private void onClickChatText(boolean isForbiddenChat) {
        HCLog.i(TAG, "userClick chat img");
        // While forbidden, a centred toast shown for 2000 ms replaces the input view.
        if (isForbiddenChat) {
            showToast(Utils.getResContext().getString(R.string.hwmconf_chat_only_chairman_can_send_msg),
                    2000, Gravity.CENTER);
        } else {
            if (mChatInputAndSendView != null) {
                mChatInputAndSendView.showInputAndSendView();
            }
        }
    }

    private void onClickChatPick() {
        HCLog.i(TAG, "userClick chat pick");
        if (mChatToolbarContainer == null || mChatExpandLayout == null || mBulletScreenItemContainer == null) {
            return;
        }
        // Collapsing hides the toolbar, shows the expand button, stops the container from showing,
        // and stores false so later inits and layout updates keep the collapsed state.
        mChatToolbarContainer.setVisibility(INVISIBLE);
        mChatExpandLayout.setVisibility(VISIBLE);
        mBulletScreenItemContainer.setBulletScreenContainerShow(false);
        ConfUIConfig.getInstance().setShowBulletScreen(false);
        setBulletScreenAreaLocation(false);
    }

    private void onClickChatExpand() {
        HCLog.i(TAG, "userClick chat expand");
        if (mChatToolbarContainer == null || mChatExpandLayout == null || mBulletScreenItemContainer == null) {
            return;
        }
        // Expanding reverses onClickChatPick: the container is re-enabled before
        // showBulletScreenView redraws it, and true is stored.
        mChatToolbarContainer.setVisibility(VISIBLE);
        mChatExpandLayout.setVisibility(GONE);
        mBulletScreenItemContainer.setBulletScreenContainerShow(true);
        mBulletScreenItemContainer.showBulletScreenView();
        ConfUIConfig.getInstance().setShowBulletScreen(true);
        setBulletScreenAreaLocation(true);
    }

    // 设置弹幕区域的位置
    private void setBulletScreenAreaLocation(boolean isShow) {
        if (mBulletScreenArea != null) {
            // This cast requires mBulletScreenArea to sit inside a FrameLayout; otherwise it
            // throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBulletScreenArea.getLayoutParams();
            int orientation = BulletScreenLayout.this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Only landscape with the overlay shown gets a left margin equal to the status-bar
                // height; every other case uses the hwmconf_dp_0 dimension.
                layoutParams.leftMargin = isShow ? LayoutUtil.getStatusBarHeight(BulletScreenLayout.this.getContext()) :
                        getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0);
            } else {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0);
            }
            mBulletScreenArea.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called from outside with the wanted toolbar state and orientation; it sets the bottom and
     * left margins of the area.
     */
    public void updateBulletScreenLayout(boolean isShow, int orientation) {
        if (mBulletScreenArea == null || mChatToolbarContainer == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBulletScreenArea.getLayoutParams();
        if (isShow) {
            // Shown toolbar: bottom margin hwmconf_dp_76 in landscape, hwmconf_dp_101 in portrait;
            // hidden toolbar: hwmconf_dp_30 or hwmconf_dp_74.
            layoutAboutShowToolbar(orientation, layoutParams, R.dimen.hwmconf_dp_76, R.dimen.hwmconf_dp_101);
        } else {
            layoutAboutShowToolbar(orientation, layoutParams, R.dimen.hwmconf_dp_30, R.dimen.hwmconf_dp_74);
        }
        // The toolbar is visible only when the stored flag and the isShow argument are both true.
        mChatToolbarContainer.setVisibility(ConfUIConfig.getInstance().isShowBulletScreen() && isShow ? VISIBLE : INVISIBLE);
        mBulletScreenArea.setLayoutParams(layoutParams);
    }

    private void layoutAboutShowToolbar(int orientation, FrameLayout.LayoutParams layoutParams, int marginBottomLand, int marginBottomPort) {
        boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The left margin follows the stored flag, not the caller's isShow, and uses the same rule
        // as setBulletScreenAreaLocation.
        boolean isShow = ConfUIConfig.getInstance().isShowBulletScreen();
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(isLand ? marginBottomLand : marginBottomPort);
        layoutParams.leftMargin = isLand ? (isShow ? LayoutUtil.getStatusBarHeight(BulletScreenLayout.this.getContext()) :
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0)) : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0);
    }

    public boolean isSoftBoardShow() {
        // False when the input view is missing.
        return mChatInputAndSendView != null && mChatInputAndSendView.isSoftBoardShow();
    }

    public void setButtonFlash() {
        if (mChatExpandLayout != null) {
            // This replaces the expand icon with the flash drawable and starts it only if it is an
            // AnimationDrawable; nothing here restores the old icon.
            mChatExpandLayout.setImageResource(R.drawable.hwmconf_flash);
            Drawable frameDrawable = mChatExpandLayout.getDrawable();
            if (frameDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) frameDrawable).start();
            }
        }
    }

    public void clearSource() {
        if (mBulletScreenItemContainer != null) {
            mBulletScreenItemContainer.clearSource();
        }
    }

    private void showToast(String msg, int duration, int gravity) {
        // Uses the application context, allows several lines with no truncation, and passes 0 as
        // the maximum text width.
        ToastBuilder.getInstance()
                .setmContextReference(Utils.getApp())
                .setmText(msg)
                .setSingleLine(false)
                .setTruncateAt(null)
                .setMaxTextWidth(0)
                .setmDuration(duration)
                .setmGravity(gravity)
                .showToast();
    }

    public void enableSoftBoardState(boolean isEnable) {
        if (mChatInputAndSendView != null) {
            mChatInputAndSendView.setEnableSoftBoardState(isEnable);
        }
    }

    public void setBulletScreenAreaShow(boolean isShow) {
        if (mBulletScreenArea != null) {
            // INVISIBLE rather than GONE, so the area keeps its place in the layout while hidden.
            mBulletScreenArea.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
