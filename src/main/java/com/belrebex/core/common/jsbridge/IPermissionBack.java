package com.belrebex.core.common.jsbridge;

/**
 * The user's answer to a dialog asking to grant a permission in the settings.
 */
public interface IPermissionBack {

    void onCancel();

    void onConfirm();
}
