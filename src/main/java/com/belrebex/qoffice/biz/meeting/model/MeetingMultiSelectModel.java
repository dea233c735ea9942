/*
 * Wraps one id/value option with two flags: whether it is currently selected and whether it is
 * forced. CheckBoxActivity builds one model per option. It flips the selected flag on taps and
 * reads both flags to draw the check icon and to keep a selected forced row from being cleared.
 */
package com.belrebex.qoffice.biz.meeting.model;

import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;

public class MeetingMultiSelectModel {

    /**
     * This stays null after the no-argument constructor, but CheckBoxActivity dereferences it
     * without a check when it binds a row and when it confirms.
     */
    private MeetingCommonIdValue mMeetingCommonIdValue;

    /**
     * Both flags start false, so the two-argument constructor always produces an unforced option.
     */
    private boolean isSelected = false;

    private boolean isForceValue = false;

    public MeetingMultiSelectModel() {
    }

    public MeetingMultiSelectModel(MeetingCommonIdValue meetingCommonIdValue, boolean isSelected) {
        mMeetingCommonIdValue = meetingCommonIdValue;
        this.isSelected = isSelected;
    }

    public MeetingMultiSelectModel(MeetingCommonIdValue meetingCommonIdValue, boolean isSelected, boolean isForceValue) {
        mMeetingCommonIdValue = meetingCommonIdValue;
        this.isSelected = isSelected;
        this.isForceValue = isForceValue;
    }

    public MeetingCommonIdValue getMeetingCommonIdValue() {
        return mMeetingCommonIdValue;
    }

    public void setMeetingCommonIdValue(MeetingCommonIdValue meetingCommonIdValue) {
        mMeetingCommonIdValue = meetingCommonIdValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isForceValue() {
        return isForceValue;
    }

    public void setForceValue(boolean forceValue) {
        isForceValue = forceValue;
    }
}
