package com.huawei.hwmconf.presentation.model;

import java.util.List;

/**
 * One page of the gallery video view: the attendees shown on it and its page number.
 */
public class GalleryVideoPagerEntity {
    private List<ConfAttendeeEntity> attendeeList;

    private int pagerNo;

    public GalleryVideoPagerEntity(List<ConfAttendeeEntity> attendeeList, int pagerNo) {
        this.attendeeList = attendeeList;
        this.pagerNo = pagerNo;
    }

    public List<ConfAttendeeEntity> getAttendeeList() {
        return attendeeList;
    }

    public int getPagerNo() {
        return pagerNo;
    }
}
