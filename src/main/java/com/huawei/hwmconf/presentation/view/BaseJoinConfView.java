/*
 * Lists what a join-meeting page offers its presenter. showLoadingDialog and hideLoadingDialog are
 * meant to be called as a pair around a join. The visibility setters take View visibility ints,
 * and the dialog reports each choice through its two button callbacks.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;

import java.util.List;

/**
 * A join-meeting page: the meeting id input with its history, and the join button.
 */
public interface BaseJoinConfView {
    void showLoadingDialog();

    void setJoinConfBtnEnable(boolean joinConfBtnEnable);

    void hideLoadingDialog();

    Activity getActivity();

    void showToast(String message, int duration, int gravity);

    void showBaseDialog(String message, String cancelText, OnDialogButtonClick cancelListener, String confirmText,
            OnDialogButtonClick confirmListener);

    void setConfHistoryBtnVisibility(int visibility);

    /**
     * Replaces the shown history with the given models.
     */
    void updateHistoryConfList(List<ConfInfoDaoModel> confInfoDaoModels);

    void setClearConfIdBtnVisibility(int visibility);

    void clearConfIdText();
}
