package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * A menu entry whose visibility, checked state and action type depend on the attendee it is shown
 * for.
 */
public interface IConfMenuWithState extends IConfMenu {
    boolean isVisible(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo);

    boolean isChecked(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo);

    String getItemType(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo);
}
