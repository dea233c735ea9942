package com.huawei.hwmconf.presentation.view;

public interface DataView {
    void hideLoadingOverlay();

    void showLoadingOverlay();

    void dataLayoutRemoveView();

    void setAnnotbtnVisibility(int visibility);

    void setAnnoToolBarVisibility(int visibility);

    android.widget.FrameLayout getDataLayout();

    void updateNamePosition(boolean isToolbarShow);

    boolean isSmallWindowDragged();

    void resetLocalViewLayoutPosition();

    android.support.v4.app.Fragment getCurrentFragment();

    void setSmallViewLayoutVisibility(int visibility);

    void setShareRemindVisibility(int visible);

    void setShareName(String name);

    void setShareRemindName(String name);

    void hideToolBar();

    void resetAnnoToolBar(boolean isPortrait);

    void resetToolbarPosition();

    void resetAnnotBtnPosition();

    android.view.ViewGroup getLocalVideoContainer();

    void setRemoteAvatar(String accountId, String displayName, String resid);

    void setRemoteAvatarLayoutVisibility(int visibility);

    void updateProcessCircleLayout(boolean isProcess);
}
