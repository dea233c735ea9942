package com.huawei.hwmconf.presentation.view;


public interface WebinarParticipantView extends InMeetingBaseView {
    void setAddAttendeesBtnVisibility(Object addAttendeesBtnVisibility);

    void setShareBtnVisibility(Object shareBtnVisibility);

    void updateAudienceCount(int value);

    void updateAttendeeCount(int value);

    void setNavigationBarTitle(String navigationBarTitle);

    void finishUi();

    void leaveParticipantActivity(boolean value);

    void showMorePopupWindow(android.view.View view, java.util.List list, Object obj);

    void showSharePopWindow(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo confInfo, com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum shareTypeEnum);

    void setBottomTipsParams(String str, int value, Object obj);

    void showToast(Object obj, int value, Object obj2);

    Object getActivity();
}
