/*
 * Builds and fills the chat row for a disk file message sent by the local user; it mirrors the
 * received row but inflates the send layout. initView caches the icon, name, size and root views
 * once. Each initContent call runs the base content first, then fills those views from a
 * DiskMessageVo and hooks the root to this holder's click handling and the shared long-click
 * listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class DiskSendHolder extends BaseSendViewHolder {
    private FileIcon icon;
    private TextView title;
    private TextView size;
    private View root;

    public DiskSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_send_disk, null);
        super.initView(v);
        icon = (FileIcon) v.findViewById(R.id.chat_disk_icon);
        title = (TextView) v.findViewById(R.id.chat_disk_name);
        size = (TextView) v.findViewById(R.id.chat_disk_size);
        root = v.findViewById(R.id.message_send_disk);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        // When the message is not a DiskMessageVo, none of this row's views are updated.
        if (message instanceof DiskMessageVo) {
            DiskMessageVo messageVo = (DiskMessageVo) message;
            title.setText(messageVo.content);
            // The file-type icon is derived from the message content, which is also the displayed
            // file name.
            FileIconHelper.setFileIconRes(icon, messageVo.content, "");
            // If disk details are null the size label is cleared so a recycled row shows no old text.
            if (messageVo.disk != null) {
                size.setText(FileUtil.convertFileSize(messageVo.disk.getFileSize()));
            } else {
                size.setText("");
            }
            // The tag is what the click and long-click listeners read to find the bound message.
            root.setTag(messageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            setNeedbackView(root, message.isNeedBack);

            title.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
            size.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
        }
    }
}
