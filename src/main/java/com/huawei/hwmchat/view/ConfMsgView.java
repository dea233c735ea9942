package com.huawei.hwmchat.view;


public interface ConfMsgView extends com.huawei.hwmconf.presentation.view.InMeetingBaseView {
    void finishUi();

    void hideSoftBoard();

    void showPopWindows(java.util.List list, Object obj);

    void showToast(String hwmconf_toast_chat_send_long, int length, int gravity);

    void setSureTextBgImg(int imageRes);

    void hidePopWindow();
}
