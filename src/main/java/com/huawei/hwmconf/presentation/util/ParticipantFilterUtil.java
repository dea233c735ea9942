/*
 * filterLeftAttendees edits the given list in place. The two search filters share filter, which
 * builds a new list and leaves its input untouched. Matching is a case-insensitive substring test
 * on name, pinyin and number, with both sides lower-cased in Locale.ENGLISH.
 */
package com.huawei.hwmconf.presentation.util;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.model.IAttendeeHeaderModel;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Filters of the participant and audience lists: drops departed attendees and matches a search
 * text against name, pinyin and number. Group headers in the participant list always pass.
 */
public class ParticipantFilterUtil {
    public static void filterLeftAttendees(List<AttendeeInfo> attendeeList) {
        if (attendeeList == null) {
            return;
        }
        Iterator<AttendeeInfo> iterator = attendeeList.iterator();
        while (iterator.hasNext()) {
            AttendeeInfo info = iterator.next();
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is walked. Null entries are dropped as well.
            if (info == null || info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
                iterator.remove();
            }
        }
    }

    public static List<AttendeeInfo> filterAttendeeList(List<AttendeeInfo> attendeeList, CharSequence charSequence) {
        return filter(attendeeList, charSequence);
    }

    public static List<AttendeeInfo> filterAudienceList(List<AttendeeInfo> audienceList, CharSequence charSequence) {
        return filter(audienceList, charSequence);
    }

    public static String processAttendeeName(String name) {
        return StringUtil.formatContent(name);
    }

    /**
     * The list is raw so that header items and AttendeeInfo items can share it. A null list gives
     * an empty result, and an empty search text gives a copy of every item.
     */
    private static List<AttendeeInfo> filter(List list, CharSequence charSequence) {
        List result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        if (TextUtils.isEmpty(charSequence)) {
            result.addAll(list);
            return result;
        }
        // Example: "Li" becomes "li" and matches the name "Lily" or the pinyin "lixiao". Items
        // that are neither headers nor AttendeeInfo are dropped.
        String key = charSequence.toString().toLowerCase(Locale.ENGLISH);
        for (Object item : list) {
            if (item instanceof IAttendeeHeaderModel) {
                result.add(item);
                continue;
            }
            if (!(item instanceof AttendeeInfo)) {
                continue;
            }
            AttendeeInfo info = (AttendeeInfo) item;
            if (contains(info.getName(), key) || contains(info.getPinyin(), key) || contains(info.getNumber(), key)) {
                result.add(info);
            }
        }
        return result;
    }

    private static boolean contains(String value, String key) {
        // A null field never matches.
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(key);
    }
}
