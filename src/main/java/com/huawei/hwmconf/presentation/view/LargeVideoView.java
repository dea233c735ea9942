package com.huawei.hwmconf.presentation.view;


public interface LargeVideoView {
    void updateNamePosition(boolean value);

    boolean isSmallWindowDragged();

    void resetLocalViewLayoutPosition();

    android.widget.RelativeLayout.LayoutParams getLocalVideoLayoutParams();

    void setLocalVideoLayoutParams(android.widget.RelativeLayout.LayoutParams localVideoLayoutParams);

    void removeSurfaceView();

    boolean getCurrentFragment();

    void setNameVisibility(Object nameVisibility);

    void setConfName(String confName);

    void setMuteVisibility(Object muteVisibility);

    void setSmallWindowVisibility(Object smallWindowVisibility);

    void setAvatarVisibilityInLargeWindow(Object avatarVisibilityInLargeWindow);

    void setAvatarVisibilityInSmallWindow(Object avatarVisibilityInSmallWindow);

    android.view.ViewGroup getLocalVideoContainer();

    android.view.ViewGroup getRemoteVideoContainer();

    void setRemoteAvatar(String str, String str2, String str3);

    void addRemoteAvatarInLargeWindow();

    void addRemoteAvatarInSmallWindow();

    void setLocalAvatar();

    void addLocalAvatarInSmallWindow();

    void addLocalAvatarInLargeWindow();

    void switchCircles();
}
