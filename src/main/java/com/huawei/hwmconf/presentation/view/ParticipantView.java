/*
 * Declares what the meeting's participant list offers its presenter: speaker updates, a bottom
 * sheet of actions, share and add buttons, a checkbox dialog, a route to a QR code screen and
 * bottom tips. It does not extend InMeetingBaseView. Its speaker update and share popup
 * declarations match signatures in GuestView and InMeetingView, so one class implementing several
 * of these needs one method for each.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationBar;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationMenu;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.presenter.ParticipantPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.KeyboardUtil;
import com.huawei.hwmconf.presentation.view.ParticipantView;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.fragment.GuestFragment;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import java.util.List;

public interface ParticipantView {
    void updateParticipantSpeaker(List<ConfSpeaker> speakerList);

    /**
     * Chosen actions come back through a PopupWindowItemCallBack; the head string is passed in
     * beside the items.
     */
    void showParticipantBottomSheet(List<PopWindowItem> items, String headStr, PopupWindowItemCallBack iCallBack);

    void setShareBtnVisibility(int visibility);

    void setAddAttendeesBtnVisibility(int visibility);

    void setSpeakerAreaVisibility(int visibility);

    void leaveParticipantActivity(boolean isWatch);

    /**
     * Takes one callback and the checkbox's starting state.
     */
    void showCheckboxDialog(String title, String content, boolean isCheckboxChecked, ButtonParams.OnDialogButtonClick dialogButtonClick);

    /**
     * Receives the guest URI as a plain String from the presenter.
     */
    void goRouteQRCodeActivity(String guestUri);

    /**
     * Has the same parameter types as InMeetingView's three-argument setBottomTipsParams, though
     * the names differ.
     */
    void setBottomTipsParams(String viewData, int type, int oritation);

    /**
     * Returns the Activity under its own name; an Activity subclass inherits no method of this
     * name.
     */
    Activity getParticipantActivity();

    void showSharePopWindow(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo confInfo,
            com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum shareType);
}
