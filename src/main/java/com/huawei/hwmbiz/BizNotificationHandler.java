package com.huawei.hwmbiz;

public interface BizNotificationHandler {
    void onConfListChanged(java.util.List confBaseInfos);

    void onIsSelfChairManChanged(boolean b);

    void onAttendeeListChanged(java.util.List list);

    void onRecordPermissionChanged(boolean b);

    void onBookConfSmsPermissionChanged(boolean b);

    void onAIConfRecordStateChanged(int i);

    void onRecordTypeChanged(int i);
}
