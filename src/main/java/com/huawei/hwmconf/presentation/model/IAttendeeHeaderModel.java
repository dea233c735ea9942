package com.huawei.hwmconf.presentation.model;

public interface IAttendeeHeaderModel {
    boolean isShowArrowImage();

    Object getTitleStringResourceId();

    boolean isShowAdmitButton();

    boolean isShowMoreButton();
}
