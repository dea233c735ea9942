/*
 * Renders a sent location message in the chat list. initView inflates the layout and caches the
 * title text, the preview image, the clickable container and a mask. initContent then binds a
 * PositionMessageVo to those views. The preview comes from a local file when one exists, otherwise
 * from a thumbnail of the message content URL. initView must run before initContent, since binding
 * writes to the cached views.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.uban.R;

import java.io.File;

public class PositionSendHolder extends BaseSendViewHolder {
    private SimpleDraweeView avatarImageView;
    private TextView         mTextView;
    private View             root;
    private View             mask;

    public PositionSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_position, null);
        super.initView(view);
        mTextView = (TextView) view.findViewById(R.id.chat_send_position);
        root = view.findViewById(R.id.chat_position_layout);
        avatarImageView = (SimpleDraweeView) view.findViewById(R.id.csp_img);
        mask = view.findViewById(R.id.position_image_mask);
        return view;
    }

    protected void initContent(int position, MessageVo msg) {
        super.initContent(position, msg);
        if (msg instanceof PositionMessageVo) {
            PositionMessageVo vo = (PositionMessageVo) msg;
            String url = vo.content;
            PositionVo position1 = vo.positionVo;
            if (position1 != null) {
                mTextView.setText(position1.getTitle());
                int hasLocalFile = 0;
                String path = position1.getPath();
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    url = "file://" + path;
                    hasLocalFile = 1;
                }
                // Without a local file, url keeps the raw content, and a non-empty content is
                // replaced by its thumbnail form.
                if (hasLocalFile == 0) {
                    if (!TextUtils.isEmpty(vo.content)) {
                        url = AppCommonUtils.getThumbleUrl(vo.content);
                    }
                }
                setPicture(url, avatarImageView);
            }
            // The tag carries the message so this holder's click handler and the long-click
            // listener can tell which item was touched; this runs even when positionVo is null.
            root.setTag(vo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            setPictureNeedbackView(mask, msg.isNeedBack);
        }
    }

}
