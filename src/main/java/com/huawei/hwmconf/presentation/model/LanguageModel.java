package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

/**
 * A language of simultaneous interpretation: its channel code, shown name, the abbreviation a
 * custom language shows instead of an icon, and its icons in the channel list and in the meeting.
 */
public class LanguageModel {
    private String languageName;

    private boolean custom;

    private String abbreviation;

    private int darkImageId;

    private ConfSupportLanguageType code;

    private int inMeetingImageId;

    public LanguageModel(ConfSupportLanguageType code, String languageName, String abbreviation, int darkImageId,
                         int inMeetingImageId, boolean custom) {
        this.code = code;
        this.languageName = languageName;
        this.abbreviation = abbreviation;
        this.darkImageId = darkImageId;
        this.inMeetingImageId = inMeetingImageId;
        this.custom = custom;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getDarkImageId() {
        return darkImageId;
    }

    public ConfSupportLanguageType getCode() {
        return code;
    }

    public int getInMeetingImageId() {
        return inMeetingImageId;
    }

}
