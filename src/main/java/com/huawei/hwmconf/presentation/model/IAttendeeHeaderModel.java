package com.huawei.hwmconf.presentation.model;

/**
 * A group header row of the participant list: its title (a format taking the group's count) and
 * which controls it shows.
 */
public interface IAttendeeHeaderModel {
    boolean isShowArrowImage();

    int getTitleStringResourceId();

    boolean isShowAdmitButton();

    boolean isShowMoreButton();
}
