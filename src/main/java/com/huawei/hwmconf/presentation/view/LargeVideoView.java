package com.huawei.hwmconf.presentation.view;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;

/**
 * The large video page: the big window, the small (draggable) window with the other picture, the
 * name and mute marks, and the avatars shown when a picture has no video.
 */
public interface LargeVideoView {
    void updateNamePosition(boolean isToolbarVisible);

    boolean isSmallWindowDragged();

    void resetLocalViewLayoutPosition();

    RelativeLayout.LayoutParams getLocalVideoLayoutParams();

    void setLocalVideoLayoutParams(RelativeLayout.LayoutParams localVideoLayoutParams);

    void removeSurfaceView();

    /**
     * The page the meeting screen shows now.
     */
    BaseFragment getCurrentFragment();

    void setNameVisibility(int visibility);

    void setConfName(String confName);

    void setMuteVisibility(int visibility);

    void setSmallWindowVisibility(int visibility);

    void setAvatarVisibilityInLargeWindow(int visibility);

    void setAvatarVisibilityInSmallWindow(int visibility);

    ViewGroup getLocalVideoContainer();

    ViewGroup getRemoteVideoContainer();

    void setRemoteAvatar(String accountId, String userId, String number);

    void addRemoteAvatarInLargeWindow();

    void addRemoteAvatarInSmallWindow();

    void setLocalAvatar();

    void addLocalAvatarInSmallWindow();

    void addLocalAvatarInLargeWindow();

    void switchCircles();
}
