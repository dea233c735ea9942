/*
 * Shows and closes the host's invitation dialogs for mic, camera and sharing, plus toasts and a
 * share popup, on in-meeting screens. Each invitation kind has its own Dialog field. The show
 * methods store what showInviteDialog returns, and the hide methods reset the field to null
 * through dismiss. Dialog creation is skipped while the activity is finishing. The share popup has
 * a single builder field, and the previous popup is dismissed before a new one is built.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Dialog;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.share.SharePopupBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

/**
 * Base of the screens shown during a meeting: holds the host's invitations to open the mic, open the
 * camera or share, one dialog of each kind at a time.
 */
public abstract class InMeetingBaseActivity extends ConfBaseActivity {
    /**
     * Null until shown, after a hide call, or when the show call came while the activity was
     * finishing.
     */
    private Dialog inviteOpenMicDialog;

    private Dialog inviteOpenCameraDialog;

    private Dialog inviteShareDialog;

    private SharePopupBuilder sharePopupBuilder;

    /**
     * The meeting or call behind this screen ended.
     */
    public void finishUi() {
        finish();
    }

    public void showToast(String message, int duration, int gravity) {
        // runOnUiThread lets callers on any thread show a toast, with this activity as its
        // context.
        runOnUiThread(() -> ToastBuilder.getInstance()
                .setmContextReference(this)
                .setmDuration(duration)
                .setmGravity(gravity)
                .setmText(message)
                .showToast());
    }

    public boolean isInviteOpenMicDialogShowing() {
        // False after a hide, or when the show ran on a finishing screen and stored null.
        return inviteOpenMicDialog != null && inviteOpenMicDialog.isShowing();
    }

    public void showInviteOpenMic(String title, String message, String cancelText, OnDialogButtonClick cancelClick,
            String confirmText, OnDialogButtonClick confirmClick) {
        inviteOpenMicDialog = showInviteDialog(title, message, cancelText, cancelClick, confirmText, confirmClick);
    }

    public void hideInviteOpenMicDialog() {
        // dismiss returns null in every case, so the field is cleared whether or not a dialog was
        // showing.
        inviteOpenMicDialog = dismiss(inviteOpenMicDialog);
    }

    public void showInviteOpenCamera(String title, String message, String cancelText, OnDialogButtonClick cancelClick,
            String confirmText, OnDialogButtonClick confirmClick) {
        inviteOpenCameraDialog = showInviteDialog(title, message, cancelText, cancelClick, confirmText,
                confirmClick);
    }

    public void hideInviteOpenCameraDialog() {
        inviteOpenCameraDialog = dismiss(inviteOpenCameraDialog);
    }

    public void showInviteShareDialog(String title, String message, String cancelText, OnDialogButtonClick cancelClick,
            String confirmText, OnDialogButtonClick confirmClick) {
        inviteShareDialog = showInviteDialog(title, message, cancelText, cancelClick, confirmText, confirmClick);
    }

    public void hideInviteShareDialog() {
        inviteShareDialog = dismiss(inviteShareDialog);
    }

    /**
     * The meeting duration has no place on this screen; the main meeting screen shows it.
     */
    public void updateConfDuration(int duration) {
    }

    /**
     * Offers the share channels the share handle builds for this meeting.
     */
    public void showSharePopWindow(ConfInfo confInfo, ShareTypeEnum shareType) {
        // Without a share handle, or on a finishing screen, no popup is built.
        if (ConfUI.getShareHandle() == null || isFinishing()) {
            return;
        }
        List<IShareModel> items = ConfUI.getShareHandle().buildShareItems(this, confInfo, shareType);
        // A null or empty list means there are no channels, so nothing opens and any earlier popup
        // stays.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Closing the earlier popup before replacing the field keeps it from being left open with
        // no reference.
        if (sharePopupBuilder != null) {
            sharePopupBuilder.dismiss();
        }
        sharePopupBuilder = new SharePopupBuilder(this);
        sharePopupBuilder.addShareItems(items);
        sharePopupBuilder.show();
    }

    private Dialog showInviteDialog(String title, String message, String cancelText, OnDialogButtonClick cancelClick,
            String confirmText, OnDialogButtonClick confirmClick) {
        // Returns null for a closing screen, and the callers store that null.
        if (isFinishing()) {
            return null;
        }
        return new BaseDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .addAction(cancelText, cancelClick)
                .addAction(confirmText, confirmClick)
                .show();
    }

    private static Dialog dismiss(Dialog dialog) {
        // Skips null or already closed dialogs, so the hide methods can be called more than once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return null;
    }
}
