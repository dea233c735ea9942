/*
 * Drives the chat screen's chat-permission controls during a meeting. It listens to conference
 * state callbacks, shows a two-item popup to allow or forbid chat, and sends the choice to the
 * private conference control API. The constructor registers the state callback and turns unread
 * counting off, and onDestroy undoes both, so each presenter must be destroyed. Role changes,
 * whether from the callback or from initDataWithIntent, decide if the view shows the settings
 * button and whether an open popup is closed. Changes to chat muting show a toast only to hosts
 * and co-hosts.
 */
package com.huawei.hwmchat.presenter;

import android.content.Intent;
import android.view.Gravity;

import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmchat.view.ConfMsgView;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.AllowChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.NotAllowChatMenu;
import com.huawei.hwmconf.presentation.presenter.InMeetingBasePresenter;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayList;
import java.util.List;

public class ConfMsgPresenter extends InMeetingBasePresenter {

    private static final String TAG = ConfMsgPresenter.class.getSimpleName();
    /**
     * View passed to the constructor; the handlers check it for null before they use it.
     */
    ConfMsgView mConfMsgView;

    /**
     * Kept in a field so onDestroy can remove the same instance that was registered. Both events
     * are forwarded to the private handlers below.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole role) {
            handleSelfRoleChanged(role);

        }

        @Override
        public void onConfIsForbiddenChatChanged(boolean isForbiddenChat) {
            handleMessageMuteStatusChanged(isForbiddenChat);
        }
    };

    public ConfMsgPresenter(ConfMsgView confMsgView) {
        super(confMsgView);
        HCLog.i(TAG, " ConfMsgPresenter " + this);
        mConfMsgView = confMsgView;
        //监听存在消息功能，onSelfRoleChanged
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        // Unread-message counting stays off while this chat presenter exists. onDestroy turns it
        // back on.
        ImChatManager.getInstance().setUnReadCountEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除存在消息功能，onSelfRoleChanged
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        ImChatManager.getInstance().setUnReadCountEnabled(true);
    }

    /**
     * 统一处理初始化逻辑
     * @param intent 传入的intent
     */
    public void initDataWithIntent(Intent intent) {
        // The intent is not read. The current role is fetched once so the view matches it before
        // any onSelfRoleChanged event arrives.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        handleSelfRoleChanged(selfRole);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    public void onBackPressed() {
        if (mConfMsgView != null) {
            mConfMsgView.finishUi();
        }
    }

    /**
     * 会议群聊静音点击事件
     */
    public void onMuteMessageBtnClicked() {
        if (mConfMsgView != null) {
            // Builds one popup item for each menu entry, in the order allow then forbid. It then
            // hides the keyboard before the popup is scheduled.
            List<PopWindowItem> dataList = new ArrayList<>();
            List<IConfMenu> menuList = buildChatMenuItems();
            if (menuList != null && menuList.size() > 0) {
                for (IConfMenu menu : menuList) {
                    dataList.add(buildPopWindowItem(menu));
                }
            }

            mConfMsgView.hideSoftBoard();
            showAllowChatSettingPopWindows(dataList);
        }
    }

    private void showAllowChatSettingPopWindows(final List<PopWindowItem> menuList) {
        // The popup is posted 200 ms later through ConfMsgHandler, after the keyboard hide was
        // requested. The runnable uses mConfMsgView directly because onMuteMessageBtnClicked has
        // already checked it for null.
        ConfMsgHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mConfMsgView.showPopWindow(menuList, Utils.getResContext().getString(R.string.hwmconf_chat),
                        new PopupDialogItemCallBack() {
                    @Override
                    public void onItemClicked(PopWindowItem clickedItem, int position) {
                        // Any item whose type is not ALLOW_CHAT mutes chat. For example, picking
                        // the NOT_ALLOW_CHAT item gives isMuteCMessage true and calls
                        // muteMessage(true).
                        boolean isMuteCMessage = !(clickedItem.getPopWindowItemType().equals("ALLOW_CHAT"));
                        muteMessage(isMuteCMessage);
                    }
                });
            }
        }, 200);
    }

    /**
     * Always returns the same two entries, allow first and forbid second, so the popup has exactly
     * two items.
     */
    private List<IConfMenu> buildChatMenuItems() {
        List<IConfMenu> menuList = new ArrayList<>();
        menuList.add(new AllowChatMenu());
        menuList.add(new NotAllowChatMenu());
        return menuList;
    }

    /**
     * Copies text, id, image and checked and unchecked names from the menu entry into a
     * right-marked item without an icon. The type string and checked state come from the current
     * SDK chat state.
     */
    private static PopWindowItem buildPopWindowItem(IConfMenu menuItem) {
        PopWindowItem popWindowItem = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(menuItem.getTextRes()));
        popWindowItem.setId(menuItem.getId());
        popWindowItem.setItemImageRes(menuItem.getImage());
        popWindowItem.setItemCheckedName(Utils.getResContext().getString(menuItem.getCheckedText()));
        popWindowItem.setItemUnCheckedName(Utils.getResContext().getString(menuItem.getUnCheckedText()));
        popWindowItem.setHasItemIcon(false);
        popWindowItem.setHasRightMark(true);
        popWindowItem.setItemLayoutRes(R.drawable.hwmconf_popupdialog_item_bg);

        // Read from the SDK for each item. When chat is not forbidden, the allow item is checked
        // and blue and the forbid item is gray. When chat is forbidden it is the reverse, so
        // exactly one of the two known items is checked.
        boolean isAllowChat = !NativeSDK.getConfStateApi().getConfIsForbiddenChat();
        if (menuItem instanceof AllowChatMenu) {
            popWindowItem.setPopWindowItemType("ALLOW_CHAT");
            popWindowItem.setTextColor(isAllowChat ? R.color.hwmconf_color_blue
                : R.color.hwmconf_color_gray_333333);
            popWindowItem.setChecked(isAllowChat);
        } else if (menuItem instanceof NotAllowChatMenu) {
            popWindowItem.setPopWindowItemType("NOT_ALLOW_CHAT");
            popWindowItem.setTextColor(isAllowChat ? R.color.hwmconf_color_gray_333333
                : R.color.hwmconf_color_blue);
            popWindowItem.setChecked(!isAllowChat);
        } else {
            HCLog.w(TAG, " buildPopWindowItem un support type ");
        }
        return popWindowItem;
    }

    final void muteMessage(boolean isMute) {
        // The outcome is only logged, both on success and on failure; no view state changes here.
        PrivateNativeSDK.getPrivateConfCtrlApi().muteChat(isMute,
            new SdkCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    HCLog.i(TAG, " muteMessage onSuccess b: " + result);
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    HCLog.i(TAG, " muteMessage onFailed retCode: " + sdkerr);
                }
            });
    }

    /**
     * 会议中禁止聊天或允许聊天状态改变
     * 只有主持人和联席主持人才接收此通知
     *
     * @param isForbiddenChat boolean 是否禁言
     */
    private void handleMessageMuteStatusChanged(boolean isForbiddenChat) {
        HCLog.i(TAG, " handleMessageMuteStatusChanged: " + isForbiddenChat);
        // The role is read again from the SDK instead of being passed in. Participants who are not
        // host or co-host get no toast.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isNeedNotifyChanged = (selfRole == ConfRole.ROLE_HOST
                || selfRole == ConfRole.ROLE_COHOST);
        if (!isNeedNotifyChanged || mConfMsgView == null) {
            return;
        }

        // Picks the muted or unmuted text from the permission module's resources and shows it
        // centered for 2000 ms.
        String tipString = isForbiddenChat
                ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_is_mute)
                : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_is_unmute);
        mConfMsgView.showToast(tipString, 2000, Gravity.CENTER);
    }

    /**
     * 身份改变
     *
     * @param role 自身角色
     */
    private void handleSelfRoleChanged(ConfRole role) {
        if (mConfMsgView == null) {
            HCLog.e(TAG, " handleSelfRoleChanged mConfMsgView is null ");
            return;
        }

        // Hosts and co-hosts get the settings selector as the button background. Everyone else
        // gets background 0, and any open chat-setting popup is closed.
        boolean isHostOrCoHost = (role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST);
        if (isHostOrCoHost) {
            mConfMsgView.setSureTextBgImg(R.drawable.hwmconf_chat_setting_selector);
        } else {
            mConfMsgView.setSureTextBgImg(0);
            mConfMsgView.hidePopWindow();
        }
    }
}
