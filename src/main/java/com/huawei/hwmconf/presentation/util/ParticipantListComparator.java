/*
 * compare goes through the tiers in turn and stops at the first that differs. Example: two
 * non-self co-hosts, one with a raised hand, put the raised hand first; with equal hands, pinyin
 * decides without regard to case.
 */
package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Comparator;

/**
 * Orders the participant list: self first, then host, co-hosts, raised hands, and the rest by
 * pinyin of the name.
 */
public class ParticipantListComparator implements Comparator<AttendeeInfo> {
    public ParticipantListComparator() {
    }

    @Override
    public int compare(AttendeeInfo o1, AttendeeInfo o2) {
        if (o1.getIsSelf() != o2.getIsSelf()) {
            return o1.getIsSelf() ? -1 : 1;
        }
        // Example: host (0) against co-host (1) gives -1. Any other role, null included, ranks 2.
        int rank = roleRank(o1.getRole()) - roleRank(o2.getRole());
        if (rank != 0) {
            return rank;
        }
        if (o1.getIsHandup() != o2.getIsHandup()) {
            return o1.getIsHandup() ? -1 : 1;
        }
        // A null pinyin counts as "", so it sorts before any non-empty pinyin.
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
        return p1.compareToIgnoreCase(p2);
    }

    private static int roleRank(ConfRole role) {
        if (role == ConfRole.ROLE_HOST) {
            return 0;
        }
        if (role == ConfRole.ROLE_COHOST) {
            return 1;
        }
        return 2;
    }
}
