package com.huawei.hwmconf.presentation.dependency;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmfoundation.callback.HwmCallback;

import java.util.List;

/**
 * Opens the page that picks attendees to add and hands the picked ones back through the callback.
 */
public interface IAddAttendeesHandle {
    void doAddAttendees(Activity activity, List<AttendeeModel> attendeeModels, String addAttendeeConfId,
                        boolean isSchedule, HwmCallback<List<AttendeeModel>> callback);

    void dealContactSelect(Intent data);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
