package com.huawei.hwmconf.presentation.view;


public interface AudienceSpeakerView {
    void setVisibility(Object visibility);

    boolean isSmallWindowDragged();

    Object getLargeView();

    void updateNamePosition(boolean value);

    Object getSmallView();

    void setSmallViewLayoutVisibility(int smallViewLayoutVisibility);

    void setLargeViewImgLayoutVisibility(int largeViewImgLayoutVisibility);

    void setNameVisibility(Object nameVisibility);

    void setZeroAttendeesLayoutVisibility(Object zeroAttendeesLayoutVisibility);

    android.app.Activity getActivity();

    Object getWatermarkImg();

    void removeAllLargeViews();

    void setWatermarkImgVisibility(Object watermarkImgVisibility);

    void setVideoName(String videoName);

    void setShareName(String shareName);

    void setSmallViewImg(String str, String str2, String str3);

    void setLargeViewImg(String str, String str2, String str3);

    void setSmallViewImgLayoutVisibility(int smallViewImgLayoutVisibility);

    void resetSmallViewLayoutPosition();
}
