/*
 * Runs when the user confirms the delete dialog. It deletes the messages selected in the chat
 * adapter from the conversation, then clears the selection and leaves select mode, reaching the
 * activity through the held input listener.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.ArrayList;

class ChatDeleteConfirmListener implements CommonDialog.onConfirmListener {
    final ChatInputFragmentListener inputListener;

    ChatDeleteConfirmListener(ChatInputFragmentListener inputListener) {
        this.inputListener = inputListener;
    }

    public void onConfirm() {
        ArrayList<MessageVo> selectList = this.inputListener.activity.mChatAdapter.getSelectList();
        // A null or empty selection skips the delete but still resets select mode below.
        if (selectList != null && selectList.size() > 0) {
            this.inputListener.activity.mConversation.deleteMessage(selectList);
        }

        this.inputListener.activity.mChatAdapter.resetSelectList();
        this.inputListener.activity.setIsSelect(false);
    }
}
