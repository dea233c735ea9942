package com.huawei.hwmbiz;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * Business notifications the host app receives through BizSdkConfig: conference list, own chair
 * role, attendees and the record / SMS permissions of the account.
 */
public interface BizNotificationHandler {
    void onConfListChanged(List<ConfBaseInfo> confBaseInfos);

    void onIsSelfChairManChanged(boolean b);

    void onAttendeeListChanged(List<AttendeeInfo> list);

    void onRecordPermissionChanged(boolean b);

    void onBookConfSmsPermissionChanged(boolean b);

    void onAIConfRecordStateChanged(int i);

    void onRecordTypeChanged(int i);
}
