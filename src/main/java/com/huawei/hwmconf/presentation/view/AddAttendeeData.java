package com.huawei.hwmconf.presentation.view;

import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the attendees between the meeting and the contact picker: the meeting puts in who is
 * already there, the picker reads them and puts back who was chosen.
 */
public class AddAttendeeData {
    private static List<AttendeeModel> attendeeModels = new ArrayList<>();

    public static void setAttendeeModels(List<AttendeeModel> models) {
        attendeeModels = models == null ? new ArrayList<>() : new ArrayList<>(models);
    }

    public static List<AttendeeModel> getAttendeeModels() {
        return attendeeModels;
    }
}
