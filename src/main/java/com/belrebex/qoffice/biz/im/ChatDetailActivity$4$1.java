package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;

class ChatDetailActivity$4$1 implements CommonDialog.OnCancelListener {
    final ChatDetailActivity$4 parent;
    final CommonDialog commonDialog;

    ChatDetailActivity$4$1(ChatDetailActivity$4 parent, CommonDialog commonDialog) {
        this.parent = parent;
        this.commonDialog = commonDialog;
    }

    /**
     * Cancel only dismisses the dialog. The selection and select mode are left untouched, so the
     * user can still act on the chosen messages.
     */
    public void onCancel() {
        this.commonDialog.dismiss();
    }
}
