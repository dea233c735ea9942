/*
 * Lists the calls that show or hide each part of the speaker screen by visibility int. It also
 * sets names and avatar images, hands out the large and small containers and the watermark image,
 * and exposes whether the small window was dragged. No state is held here; the implementing screen
 * owns all of it.
 */
package com.huawei.hwmconf.presentation.view;


/**
 * Screen of the webinar speaker view as its presenter drives it.
 */
public interface AudienceSpeakerView {
    void setVisibility(int visibility);

    boolean isSmallWindowDragged();

    android.view.ViewGroup getLargeView();

    void updateNamePosition(boolean value);

    android.view.ViewGroup getSmallView();

    void setSmallViewLayoutVisibility(int smallViewLayoutVisibility);

    void setLargeViewImgLayoutVisibility(int largeViewImgLayoutVisibility);

    void setNameVisibility(int nameVisibility);

    void setZeroAttendeesLayoutVisibility(int zeroAttendeesLayoutVisibility);

    android.app.Activity getActivity();

    android.widget.ImageView getWatermarkImg();

    void removeAllLargeViews();

    void setWatermarkImgVisibility(int watermarkImgVisibility);

    void setVideoName(String videoName);

    void setShareName(String shareName);

    void setSmallViewImg(String accountId, String thirdAccount, String number);

    void setLargeViewImg(String accountId, String thirdAccount, String number);

    void setSmallViewImgLayoutVisibility(int smallViewImgLayoutVisibility);

    /**
     * Paired with isSmallWindowDragged, which reports whether there is a moved position to undo.
     */
    void resetSmallViewLayoutPosition();
}
