/*
 * Supplies a report entry for the participant popup that is shown for every attendee except the
 * local user, with fixed id, icon, label and action key and no checked state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class ReportMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_report;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_report_warning;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_report;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_report;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_report;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        // A null attendee hides the entry instead of throwing, so this method can be called before
        // attendee data exists.
        return attendeeInfo != null && !attendeeInfo.getIsSelf();
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return "CONF_REPORT";
    }

    @Override
    public boolean isChecked(AttendeeInfo info) {
        return false;
    }

}
