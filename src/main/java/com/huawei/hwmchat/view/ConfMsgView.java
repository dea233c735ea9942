/*
 * Contract for the screen that hosts the chat: on top of the base meeting view it can close
 * itself, hide the keyboard, open or close a titled option popup, and show a toast with a given
 * length and gravity.
 */
package com.huawei.hwmchat.view;

import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.view.InMeetingBaseView;

import java.util.List;

/**
 * 会中聊天页面（承载聊天Fragment的Activity）
 */
public interface ConfMsgView extends InMeetingBaseView {
    void finishUi();

    void hideSoftBoard();

    void showPopWindow(List<PopWindowItem> setting, String title, PopupDialogItemCallBack callBack);

    void showToast(String msg, int length, int gravity);

    void setSureTextBgImg(int imageRes);

    void hidePopWindow();
}
