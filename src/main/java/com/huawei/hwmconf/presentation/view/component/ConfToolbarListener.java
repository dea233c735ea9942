package com.huawei.hwmconf.presentation.view.component;

public interface ConfToolbarListener {
    void onClickMic();

    void onClickCamera();

    void onClickSpeaker();

    void onClickLeave();

    void onToolbarVisibilityChanged(boolean isVisible);

    void startAutoHide(Object obj);

    boolean onTopBarClick(android.view.View view);

    boolean onBottomBarPartOneClick(android.view.View view);

    boolean onBottomBarPartTwoClick(android.view.View view);

    void onDetailBarVisibilityChanged(boolean visibility);

    void onClickConfDetail();

    void onClickExit();

    void onClickQos();

    void onClickShowOrHideChairmanPwd(boolean isShow);

    void onClickCopy(String copyStr);

    void onClickQrShare();

    void onClickSwitchCamera();

    void onClickParticipant();

    void onClickInvite();

    void onClickChat();

    void onClickHands();

    void onClickShareConfLink();

    void onClickAudienceJoin();

    void onClickBubbleTips();

    void onClickInviteBubbleTips();
}
