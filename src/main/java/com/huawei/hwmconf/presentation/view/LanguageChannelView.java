package com.huawei.hwmconf.presentation.view;


public interface LanguageChannelView extends InMeetingBaseView {
    void finishUi();

    void setSelectedLanguage(int position);

    void updateLanguageList(java.util.List items);

}
