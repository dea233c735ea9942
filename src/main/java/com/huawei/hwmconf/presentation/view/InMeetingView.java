/*
 * Declares everything the presenter may ask of the in-meeting screen. This includes toolbar
 * buttons, the video pager, the audio call pages, dialogs, popups, toasts, routes to other screens
 * and permission requests. It extends InMeetingBaseView, so implementers also supply finishUi and
 * the three-argument showToast. The presenter reaches the screen only through these methods, and
 * results come back through the OnDialogButtonClick, popup and permission callbacks it passes in.
 * Many calls come as show/hide, set/get or configure/unregister pairs, and several names are
 * overloaded, so the argument types choose which variant runs.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.hicar.HiCarDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelperImpl;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.SensorTracker;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface InMeetingView extends InMeetingBaseView {
    void changeSpeaker();

    void clearVideoPage();

    void closePopWindow();

    /**
     * Pairs with unRegisterProximityMonitoring further down.
     */
    void configProximityMonitoring();

    void dismissResourceInactivePromptDialog();

    /**
     * Orientation is handled through four declarations: this listener switch, a query for the
     * current display rotation, setCurrentScreenOrientation with no argument, and
     * setScreenOrientation with an explicit int value.
     */
    void enableOrientationListener(boolean enable);

    void endCtd();

    /**
     * Several declarations can close or leave the screen: finishOrGoHome, justFinish,
     * moveTaskToBack and the inherited finishUi.
     */
    void finishOrGoHome();

    int getCurrDisplayRotation();

    /**
     * Has the same signature as LargeVideoView.getCurrentFragment, so on a class implementing both
     * interfaces one method serves both.
     */
    BaseFragment getCurrentFragment();

    /**
     * The pager is read through getFragmentItem, getViewPageCurrentItem and getViewPageItemCount,
     * and moved with setViewPageCurrentItem and switchViewPage; each takes or returns an int
     * position.
     */
    Fragment getFragmentItem(int position);

    FrameLayout getLocalVideoHideView();

    int getViewPageCurrentItem();

    int getViewPageItemCount();

    void goRouteConfMsgActivity();

    void goRouteConfSettingActivity();

    void goRouteLanguageChannelActivity();

    void goRouteLoginActivity();

    void goRouteParticipantActivity();

    void goRouteVirtualBackgroundActivity();

    void hideBubbleTips();

    void hideCTDMenu();

    void hideInMeetingTopDialog();

    /**
     * initViewPager and refreshViewPager take the same entity list and mode types; the interface
     * fixes no difference between them beyond their names.
     */
    void initViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntityList, GalleryVideoMode galleryVideoMode);

    boolean isMorePopupWindowShow();

    void justFinish();

    void onPageSelected(int position);

    void refreshPageIndex(int currentPosition);

    void refreshViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntities, GalleryVideoMode mode);

    void reloadAudioCallPageMenu();

    void reloadToolbarMenu();

    void removeLocalVideoHideView();

    void seConfCtdHintVisibility(int visibility);

    void setAttendeeMenuBadgeText(String badgeText);

    /**
     * Overloaded on String and int. An int argument selects the resource id form and a String
     * selects the text form; a null literal can only match the String form.
     */
    void setAudioCallDesc(String desc);

    void setAudioCallDesc(int resId);

    void setAudioCallDescVisibility(int visibility);

    void setAudioCallPageVisibility(int visibility);

    void setAudioCallTitle(String title);

    void setAudioConfPageVisibility(int visibility);

    void setAudioConfTitle(String title);

    void setBottomChatShow(boolean isShow);

    /**
     * The three-argument overload adds an int named textId. ParticipantView and
     * WebinarParticipantView declare a (String, int, int) form with other parameter names, which a
     * single class would implement once.
     */
    void setBottomTipsParams(String text, int bubbleId);

    void setBottomTipsParams(String text, int bubbleId, int textId);

    void setBulletScreenLayoutVisibility(int visibility);

    void setCameraBtnEnable(boolean enable);

    void setCameraBtnImage(int resId);

    void setCameraBtnVisibility(int visibility);

    void setChairPasswordShowOrHide(boolean isShow);

    void setChatBtnEnable(boolean enable);

    void setConfAudioCallToolBarVisibility(int visibility);

    void setConfCtdNumberHint(String confCtdNumberHint);

    void setConfHangUpBtnVisibility(int visibility);

    void setConfToolbarEnable(boolean enable);

    void setCurrentScreenOrientation();

    void setDetailPageVisibility(int visibility);

    void setExitBtnVisibility(int visibility);

    void setGuestPasswordShowOrHide(boolean isShow);

    void setIncomingPage(String btName, String deviceModel, boolean isConflictAcceptCall, boolean isConflictHoldCall, boolean isTwoCallReverse);

    void setIncomingPageVisibility(int visibility);

    void setInterpretingTip(String text, int resId);

    void setInterpretingTipVisibility(int visibility);

    void setInviteBtnVisibility(int visibility);

    void setIsDoingTransToConf(boolean isDoingTrans);

    void setLeaveBtnText(String leaveBtnText);

    void setMessageNum(int messageNum);

    void setMicBtnEnable(boolean enable);

    void setPageIndexVisibility(int visibility);

    void setParticipantBtnImg(int resId);

    void setParticipantBtnText(String participantBtnText);

    void setParticipantBtnVisibility(int visibility, boolean isAttendee);

    void setPopupDialogHidden();

    void setQosImgVisibility(int visibility);

    void setQosVisibility(int visibility);

    void setRecordingView();

    void setShareBtnEnable(boolean enable);

    void setShareBtnVisibility(int visibility);

    void setShareLockStatus(boolean isLock);

    void setSpeakerBtnEnable(boolean enable);

    void setSpeakerBtnVisibility(int visibility, int marginLeftDesc);

    void setSwitchRoleOverlayViewVisibility(int visibility);

    /**
     * The two-argument overload adds a boolean after the visibility value.
     */
    void setToolbarVisibility(int visibility);

    void setToolbarVisibility(int visibility, boolean isShow);

    void setTransVideoBtnVisibility(int visibility);

    void setViewPageCurrentItem(int item);

    /**
     * showAlertDialog has four overloads: message and callback here; a five-argument form with a
     * tag, checkbox flag and button type; a form with an int button type; and one with a boolean
     * cancelable flag. An int or boolean second argument picks between the last two.
     */
    void showAlertDialog(String notificationContent, OnDialogButtonClick click);

    void showAlertDialog(String TAG, String content, boolean hasCheckbox, int buttonType, OnDialogButtonClick click);

    /**
     * The five-argument overload further down takes a title, content, two listeners and a second
     * button label instead of a confirm text.
     */
    void showBaseDialog(String content, String confirmText, OnDialogButtonClick click);

    void showBubbleTips(String tips);

    /**
     * Takes separate cancel and confirm callbacks, where most dialogs here take one.
     */
    void showCheckboxDialog(String dialogCode, String content, String checkboxTitle, int showNum, boolean checked, OnDialogButtonClick cancelClick, OnDialogButtonClick confirmClick);

    void showCreateEnterpriseDialog();

    void showEncryptCallInfo(String encryptInfo);

    /**
     * Pairs with hideInMeetingTopDialog and takes its own cancel text and cancel callback.
     */
    void showInMeetingTopDialog(String dialogCode, String dialogMsg, OnDialogButtonClick confirmClick, String cancelText, OnDialogButtonClick cancelClick);

    /**
     * Popups here use two callback families: the leave popup and the more popup take a
     * PopupWindowItemCallBack, while showPopupLayout takes a PopupDialogItemCallBack.
     */
    void showLeavePopupWindow(List<PopWindowItem> items, String title, boolean hasCheckBox, PopupWindowItemCallBack callBack);

    void showMoreRedPoint(boolean hasNotReadMessage);

    void showOrHideToolbar();

    void showParticipantInviteBubble();

    void showPopupLayout(List<PopWindowItem> items, PopupDialogItemCallBack callBack);

    /**
     * The four-argument overload further down adds a cancel callback.
     */
    void showPwdEditDialog(String title, String hint, OnDialogButtonClick click);

    void showTitleDialog(String title, String content, String confirmText, OnDialogButtonClick confirmClick, String cancelText, OnDialogButtonClick cancelClick);

    /**
     * Has the same parameter types as the showToast inherited from InMeetingBaseView, so it
     * redeclares that method rather than adding one. The six-argument overload adds maxWidth,
     * single-line and ellipsize settings.
     */
    void showToast(String toastMessage, int roundType, int yOffset);

    /**
     * Takes a page number; WaitingRoomView declares a method of the same name with no argument.
     */
    void startMultiStreamScanRequest(int pageNo);

    void switchAttendeeWaitingRoomToolbar(boolean isSupportRaiseHandAndChat);

    void switchOnlyAttendeeWaitingRoom();

    void switchOnlyLargeVideo();

    void switchViewPage(int position);

    void transCallToConfUI();

    void unRegisterProximityMonitoring();

    void updateAudienceJoinBtn(boolean isResourceInactive);

    void updateAudienceWatchTips(boolean isInvalid, boolean isResourceInactive);

    void updateBottomTipsLayout(boolean isShow);

    void updateCallInfo(CallInfoModel callInfoModel);

    void updateCameraBtn(boolean enable);

    void updateChatMenuStatus(boolean chatCameraEnable);

    void updateConfInfo(MeetingInfo meetingInfo);

    void updateDataCodecInfo(DataQosInfo dataQosInfo);

    void updateHandsBtn(boolean isRaiseHands);

    void updateLockImageVisibility(int visibility);

    void updateMicBtn(boolean enable);

    void updateMicImage(int resId);

    void updateQosView(List<VideoStatsInfo> videoStats, List<AudioStatsInfo> audioStats);

    void updateResourceInactivePromptStatus(boolean isEnable);

    void updateShareBtn(boolean isShare);

    void updateSignalImg(int resId);

    void updateSpeakerBtn(AudioRouteType audioRouteType);

    void updateWaitingAudienceSize(int waitingSize);

    void updateWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo);
    /**
     * An Activity implementing this inherits a matching public isFinishing, but getActivity is not
     * an Activity method, so each concrete implementer writes it.
     */
    android.app.Activity getActivity();

    boolean isFinishing();

    void setScreenOrientation(int orientation);

    void hideInviteShareDialog();

    void showInviteShareDialog(String title, String message, String cancelText,
            com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick cancelClick, String confirmText,
            com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmClick);

    void showBaseDialog(String title, String content,
            com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick firstBtnListener, String secondBtn,
            com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick secondBtnListener);

    /**
     * Has the same signature as ParticipantView.showSharePopWindow and the one in
     * WebinarParticipantView.
     */
    void showSharePopWindow(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo confInfo,
            com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum shareType);

    void updateConfDuration(int duration);

    int getCurrentGalleryVideoPagerNo();

    void moveTaskToBack();

    void setLeaveBtnEnable(boolean enable);

    void setExitBtnEnable(boolean enable);

    void showToast(String toastMessage, int roundType, int yOffset, int maxWidth, boolean isSingle,
            TextUtils.TruncateAt ellipsize);

    void setTipsLayoutVisibility(int visibility);

    void setHandsBtnEnable(boolean isCanRaiseHands);

    void setAudioConfDesc(String desc);

    void setBottomChatText(String content, String authorUserId, boolean scroll, boolean messageReceived);

    void showAlertDialog(String dialogMsg, int bottonType, OnDialogButtonClick click);

    void showAlertDialog(String notificationContent, boolean isCancelable, OnDialogButtonClick click);

    void showMorePopupWindow(View anchorView, List<PopWindowItem> items, PopupWindowItemCallBack callBack);

    void maskAnimation(boolean isMaskShowing);

    void showEditDialog(String dialogCode, String confName, OnDialogButtonClick click);

    void showPwdEditDialog(String title, String hint, OnDialogButtonClick confirmBtnClick,
            OnDialogButtonClick cancelBtnClick);

    void switchOnlyWaitingRoom();

    boolean isToolbarShow();

    /**
     * Returns nothing; the outcome reaches the caller only through the listener.
     */
    void requestPermission(String permission, int requestCode, CLPPermissionGrentListener listener);
}
