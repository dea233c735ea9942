package com.huawei.hwmconf.presentation.util;

public class ParticipantFilterUtil {
    public static void filterLeftAttendees(com.huawei.hwmsdk.model.result.AttendeeList attendeeList) {
    }

    public static java.util.List filterAttendeeList(Object obj, CharSequence charSequence) {
        return null;
    }

    public static Object filterAudienceList(java.util.List list, CharSequence charSequence) {
        return null;
    }

    public static String processAttendeeName(Object obj) {
        return null;
    }

}
