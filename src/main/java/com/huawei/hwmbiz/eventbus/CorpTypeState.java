/*
 * Event built from an SDK corp type, which it reduces to the type's int value and a personal-user
 * flag.
 */
package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.enums.LoginCorpType;

/**
 * 企业类型通知: 公有注册企业的用户为个人用户; 未知类型为 -1
 */
public class CorpTypeState {
    private int type;

    private boolean personalUser;

    public CorpTypeState(LoginCorpType corpType) {
        this.type = corpType == null ? -1 : corpType.getValue();
        // This is a reference comparison, so a null corp type gives false.
        this.personalUser = corpType == LoginCorpType.LOGIN_CORP_TYPE_PUBLIC_REGISTER;
    }

    public int getType() {
        return type;
    }

    public boolean isPersonalUser() {
        return personalUser;
    }

}
