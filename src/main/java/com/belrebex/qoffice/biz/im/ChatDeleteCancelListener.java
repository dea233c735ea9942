/*
 * Cancel handler for the delete-confirmation dialog built in ChatInputFragmentListener.onDelete;
 * it only dismisses the dialog, and the selected messages stay as they are.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;

class ChatDeleteCancelListener implements CommonDialog.OnCancelListener {
    final ChatInputFragmentListener inputListener;
    final CommonDialog commonDialog;

    ChatDeleteCancelListener(ChatInputFragmentListener inputListener, CommonDialog commonDialog) {
        this.inputListener = inputListener;
        this.commonDialog = commonDialog;
    }

    public void onCancel() {
        this.commonDialog.dismiss();
    }
}
