package com.huawei.hwmconf.presentation.model;

public class LanguageModel {
    private int languageName;

    private String custom;

    private Object abbreviation;

    private String darkImageId;

    private String code;

    private String inMeetingImageId;

    public int getLanguageName() {
        return languageName;
    }

    public String isCustom() {
        return custom;
    }

    public Object getAbbreviation() {
        return abbreviation;
    }

    public String getDarkImageId() {
        return darkImageId;
    }

    public String getCode() {
        return code;
    }

    public String getInMeetingImageId() {
        return inMeetingImageId;
    }

}
