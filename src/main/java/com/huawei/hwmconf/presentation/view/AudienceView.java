/*
 * Lists what the audience screen must offer its caller: dialogs, toasts and a bottom sheet for
 * prompts, plus updates to the audience list, the speakers, the waiting count and the
 * before-meeting view. The caller passes the button and item callbacks, so every user choice flows
 * back through them and not through return values.
 */
package com.huawei.hwmconf.presentation.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.adapter.AudienceAdapter;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.presenter.AudiencePresenter;
import com.huawei.hwmconf.presentation.view.AudienceView;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.component.BeforeMeetingView;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface AudienceView {
    /**
     * The two callbacks belong to the two buttons. entity is passed between them as the right-hand
     * side's argument.
     */
    void showBaseDialog(String title, ButtonParams.OnDialogButtonClick leftClick, String entity, ButtonParams.OnDialogButtonClick rightClick);

    void showBaseTitleDialog(String title, String content, ButtonParams.OnDialogButtonClick leftClick, String entity, ButtonParams.OnDialogButtonClick rightClick);

    /**
     * The callback receives the button press. mNameSaveHint and mObjName are passed through
     * unchanged to the implementing screen.
     */
    void showChangeNickNameDialog(ButtonParams.OnDialogButtonClick onDialogButtonClick, boolean mNameSaveHint, String mObjName);

    /**
     * Duration and gravity are handed through to the toast, so callers choose both.
     */
    void showToast(String pMsg, int pDuration, int pGravity);

    /**
     * The list is shown as given; any filtering or ordering happens before this call.
     */
    void updateAudienceList(List<AttendeeInfo> list);

    /**
     * Paired with updateBeforeMeetingViewVisible, so the caller can switch between the list and
     * the before-meeting view.
     */
    void updateAudienceListVisible(boolean show);

    void updateAudienceSpeaker(List<ConfSpeaker> pSpeaker);

    void updateBeforeMeetingViewVisible(boolean show);

    void updateWaitingAudienceSize(int size);

    /**
     * callBack receives the chosen item from itemList. isShowPortraitHeader chooses whether a
     * header for attendeeInfo is shown.
     */
    void showParticipantBottomSheet(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo,
            List<com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem> itemList, String title,
            com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack callBack,
            boolean isShowPortraitHeader);

    /**
     * Takes the search text as a plain string; an empty string is still a valid argument here.
     */
    void searchParticipant(String name);
}
