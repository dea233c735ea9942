package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.ArrayList;

class ChatDetailActivity$4$2 implements CommonDialog.onConfirmListener {
    final ChatDetailActivity$4 parent;

    ChatDetailActivity$4$2(ChatDetailActivity$4 parent) {
        this.parent = parent;
    }

    /**
     * Deletion runs only for a non-null, non-empty selection. The selection is cleared and select
     * mode exits on every confirm, even if there was nothing to delete.
     */
    public void onConfirm() {
        ArrayList<MessageVo> selectList = this.parent.outer.mChatAdapter.getSelectList();
        if (selectList != null && selectList.size() > 0) {
            this.parent.outer.mConversation.deleteMessage(selectList);
        }

        this.parent.outer.mChatAdapter.resetSelectList();
        this.parent.outer.setIsSelect(false);
    }
}
