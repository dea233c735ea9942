/*
 * Declares what a screen that lists attendees offers its presenter. It covers button and area
 * visibility, dialogs that report back through OnDialogButtonClick callbacks, popups and bottom
 * sheets, search, and refreshes of the attendee, waiting room and speaker lists. The presenter
 * drives the screen only through these calls and hears back only through the callbacks it passes
 * in. Several declarations share their parameter types with ones in InMeetingView or
 * ParticipantView, so a class implementing more than one of these interfaces writes a single
 * method for each such pair.
 */
package com.huawei.hwmconf.presentation.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.ParticipantAdapter;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.presenter.GuestPresenter;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.presentation.view.GuestView;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.component.StickyHeadersLinearLayoutManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * It does not extend InMeetingBaseView, so the showToast below is its own declaration, although
 * its parameter types match the inherited one there.
 */
public interface GuestView {
    void leaveParticipantActivity(boolean disMissConf);

    void setAllMuteBtnVisibility(int visibility);

    void setBottomAreaVisibility(int visibility);

    void setCancelMuteBtnVisibility(int visibility);

    void setHandsDownBtnVisibility(int visibility);

    void setHandsUpBtnVisibility(int visibility);

    void setMoreBtnVisibility(int visibility);

    void setParticipantOperAreaVisibility(int visibility);

    void setRequestChairmanBtnVisibility(int visibility);

    /**
     * There are two overloads. The three-argument form takes one callback; the five-argument form
     * adds a second button label with its own callback and has the same types as InMeetingView's
     * showBaseDialog with two listeners.
     */
    void showBaseDialog(String title, String content, OnDialogButtonClick onDialogButtonClick);

    void showBaseDialog(String title, String content, OnDialogButtonClick firstBtnListener, String secondBtn, OnDialogButtonClick secondBtnListener);

    void showChangeNickNameDialog(OnDialogButtonClick onDialogButtonClick, boolean needSave, String defaultNickname, boolean needHistory);

    /**
     * Unlike ParticipantView's checkbox dialog, this one also takes the label of a second button.
     */
    void showCheckboxDialog(String title, String content, String secondBtn, boolean checkBoxValue, OnDialogButtonClick onDialogButtonClick);

    /**
     * Has the same signature as the three-argument showPwdEditDialog in InMeetingView; no overload
     * here takes a separate cancel callback.
     */
    void showPwdEditDialog(String title, String hint, OnDialogButtonClick onDialogButtonClick);

    void showToast(String str, int duration, int gravity);

    /**
     * Attendees in the meeting and those in the waiting room arrive through two calls with the
     * same element type; an implementation tells them apart only by which method is called.
     */
    void updateAttendee(List<AttendeeInfo> attendeeList);

    void updateAttendeeInWaitingRoom(List<AttendeeInfo> attendeeInfoList);

    /**
     * Has the same signature as ParticipantView.updateParticipantSpeaker.
     */
    void updateParticipantSpeaker(List<ConfSpeaker> confspeakerList);

    /**
     * Takes the attendee itself and a PopupDialogItemCallBack, whereas ParticipantView's bottom
     * sheet takes no attendee and a PopupWindowItemCallBack.
     */
    void showParticipantBottomSheet(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo,
            List<com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem> itemList, String title,
            com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack callBack,
            boolean isShowPortraitHeader);

    void searchParticipant(String searchWord);

    /**
     * Has the same signature as InMeetingView.showMorePopupWindow; the webinar list's variant
     * instead takes a list of views and its own click listener.
     */
    void showMorePopupWindow(android.view.View view, List<com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem> itemList,
            com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack callBack);

    /**
     * Has the same types as InMeetingView.showEditDialog, whose first parameter has another name;
     * parameter names do not affect overriding.
     */
    void showEditDialog(String title, String hint, OnDialogButtonClick onDialogButtonClick);

    /**
     * Takes the arguments of showCheckboxDialog without the checkbox value.
     */
    void promptDialog(String title, String content, String secondBtn, OnDialogButtonClick onDialogButtonClick);
}
