/*
 * Declares the callbacks that the in-meeting toolbars and the detail bar use to report taps and
 * visibility changes; every method is a notification except isMorePopupWindowShow, which the
 * caller queries for the state of the more-menu popup.
 */
package com.huawei.hwmconf.presentation.view.component;

/**
 * Actions of the in-meeting toolbars, handled by the in-meeting presenter.
 */
public interface ConfToolbarListener {
    void onClickMic();

    void onClickCamera();

    void onClickSpeaker();

    void onClickLeave();

    void onToolbarVisibilityChanged(boolean isVisible);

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

    void onClickShare();

    /**
     * Receives the View that was tapped, so the implementer has it at hand when opening the menu.
     */
    void showMoreMenu(android.view.View view);

    void onClickTransVideo();

    boolean isMorePopupWindowShow();

    void onClickShowOrHideGuestPwd(boolean isShow);
}
