/*
 * Handles the choice made in the forward-mode list dialog, which is shown when several messages
 * are selected for forwarding. The first entry forwards the messages at once with the flag false.
 * Any other entry first scans every message and rejects merged forwarding with a simple dialog if
 * it finds image-text, multi image-text, rich text, mini-app image-text, shared-file or
 * multi-message content. Otherwise it forwards with the flag true.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.AdapterView;

import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.ArrayList;
import java.util.Iterator;

class ChatForwardModeItemListener implements AdapterView.OnItemClickListener {
    final ChatInputFragmentListener inputListener;
    final ListDialog listDialog;
    final ArrayList messageVos;

    ChatForwardModeItemListener(ChatInputFragmentListener inputListener, ListDialog listDialog, ArrayList messageVos) {
        this.inputListener = inputListener;
        this.listDialog = listDialog;
        this.messageVos = messageVos;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list dialog is dismissed before branching, so it also closes when a check below
        // rejects the forward.
        this.listDialog.dismiss();
        if (position == 0) {
            this.inputListener.activity.forward(this.messageVos, false);
        } else {
            Iterator iterator = this.messageVos.iterator();

            MessageVo vo;
            while(iterator.hasNext()) {
                vo = (MessageVo)iterator.next();
                // The first disallowed message ends the method and nothing is forwarded. For
                // example, a text message followed by a shared file shows only the shared-file
                // notice.
                if (vo.type == MessageVo.TYPE_TXT_IMAGE || vo.type == MessageVo.TYPE_MULTI_IMAGETXT || vo.type == MessageVo.TYPE_RICH_TEXT || vo.type == MessageVo.TYPE_MINIAPP_TXTIMAGE) {
                    DialogUtils.showSimpleDialog(this.inputListener.activity, "图文消息不支持合并转发");
                    return;
                }

                if (vo.type == MessageVo.TYPE_SHARE_FILE) {
                    DialogUtils.showSimpleDialog(this.inputListener.activity, "分享文件不支持合并转发");
                    return;
                }

                if (vo.type == MessageVo.TYPE_MULTI_MSG) {
                    DialogUtils.showSimpleDialog(this.inputListener.activity, this.inputListener.activity.getString(R.string.message_not_forward));
                    return;
                }
            }

            this.inputListener.activity.forward(this.messageVos, true);
        }

    }
}
