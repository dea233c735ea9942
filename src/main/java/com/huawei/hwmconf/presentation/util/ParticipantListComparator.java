package com.huawei.hwmconf.presentation.util;

public class ParticipantListComparator {
    public ParticipantListComparator() {
    }

}
