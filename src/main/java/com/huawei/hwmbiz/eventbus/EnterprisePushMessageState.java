/*
 * Carries a corporate-info notify type and whether a corporation is being registered, plus two
 * mutable UI fields: a dialog-shown flag and a message text. These start as false and empty and
 * change only through their setters.
 */
package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;

/**
 * 企业信息推送通知
 *
 */
public class EnterprisePushMessageState {

    private UserCorpInfoNotifyType message;
    private boolean isRegisterCorp;
    private boolean isDialogShow;
    private String messageStr;

    public EnterprisePushMessageState(boolean isRegisterCorp, UserCorpInfoNotifyType message) {
        this.message = message;
        this.isRegisterCorp = isRegisterCorp;
        // A new state never counts as shown until setDialogShow is called, and messageStr is never
        // null until a setter passes null.
        this.isDialogShow = false;
        this.messageStr = "";
    }

    public UserCorpInfoNotifyType getMessage() {
        return message;
    }

    public boolean isRegisterCorp() {
        return isRegisterCorp;
    }

    public String getMessageStr() {
        return messageStr;
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }
}
