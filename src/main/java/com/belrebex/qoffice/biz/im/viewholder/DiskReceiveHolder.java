/*
 * Builds and fills the chat row for a received disk file message. initView inflates the row once,
 * passes it to the base holder, and caches the icon, name, size and clickable root views.
 * initContent runs on each bind after the base content and fills those cached views from a
 * DiskMessageVo. The root view carries the message as its tag, so the holder's own click listener
 * and the shared long-click listener can tell which message was touched.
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

public class DiskReceiveHolder extends BaseReceiveViewHolder {
    private FileIcon icon;
    private TextView title;
    private TextView size;
    private View root;

    public DiskReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_receive_disk, null);
        super.initView(v);
        icon = (FileIcon) v.findViewById(R.id.chat_disk_icon);
        title = (TextView) v.findViewById(R.id.chat_disk_name);
        size = (TextView) v.findViewById(R.id.chat_disk_size);
        root = v.findViewById(R.id.message_receive_disk);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        // Messages of any other type leave this holder's icon, name and size views as they were.
        if (message instanceof DiskMessageVo) {
            DiskMessageVo messageVo = (DiskMessageVo) message;
            title.setText(messageVo.content);
            // The icon is chosen from the same text shown as the name, so the file name drives
            // both views.
            FileIconHelper.setFileIconRes(icon, messageVo.content, "");
            // With no disk details the size text is cleared, so a recycled row does not show
            // the size of an earlier file.
            if (messageVo.disk != null) {
                size.setText(FileUtil.convertFileSize(messageVo.disk.getFileSize()));
            } else {
                size.setText("");
            }
            // Tagging the root with the message lets this holder, as the click listener, read back
            // the message bound last to the touched row.
            root.setTag(messageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            setNeedbackView(root, message.isNeedBack);

            title.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
            size.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
        }
    }
}
