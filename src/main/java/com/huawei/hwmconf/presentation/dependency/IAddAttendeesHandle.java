package com.huawei.hwmconf.presentation.dependency;

public interface IAddAttendeesHandle {
    void doAddAttendees(android.app.Activity activity, java.util.List attendeeModels, String searchKey, boolean searchOuterContact, com.huawei.hwmfoundation.callback.HwmCallback hwmCallback);

    void dealContactSelect(android.content.Intent intent);

    void onActivityResult(int requestCode, int resultCode, android.content.Intent intent);
}
