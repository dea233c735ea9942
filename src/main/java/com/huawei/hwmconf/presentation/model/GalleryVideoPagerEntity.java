package com.huawei.hwmconf.presentation.model;

public class GalleryVideoPagerEntity {
    private java.util.List attendeeList;

    private boolean pagerNo;

    public GalleryVideoPagerEntity(java.util.List list, Object obj) {
        this.attendeeList = list;
    }

    public java.util.List getAttendeeList() {
        return attendeeList;
    }

    public boolean getPagerNo() {
        return pagerNo;
    }

}
