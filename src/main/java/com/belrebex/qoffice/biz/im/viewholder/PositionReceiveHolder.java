/*
 * Shows a received location message as a preview picture with a title. initView inflates the row,
 * gives it to the base receive holder, and finds the text, preview image, clickable root and mask.
 * initContent sets the preview from the thumbnail URL of the message content and the title from
 * its position value. It then puts the message on root with the click listeners and applies the
 * need-back state to the mask.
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

public class PositionReceiveHolder extends BaseReceiveViewHolder {
    private SimpleDraweeView avatarImageView;
    private TextView mTextView;

    private View root;

    private View mask;

    public PositionReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_position, null);
        super.initView(view);

        mTextView = (TextView) view.findViewById(R.id.chat_send_position);
        root = view.findViewById(R.id.chat_position_layout);
        avatarImageView = (SimpleDraweeView) view.findViewById(R.id.csp_img);

        mask = view.findViewById(R.id.position_image_mask);

        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        if (messageVo instanceof PositionMessageVo) {
            PositionMessageVo positionMessageVo = (PositionMessageVo) messageVo;

            // Empty content skips the preview; likewise a null positionVo leaves the title text
            // from the message shown before.
            if (!TextUtils.isEmpty(positionMessageVo.content)) {
                setPicture(AppCommonUtils.getThumbleUrl(positionMessageVo.content), avatarImageView);
            }

            PositionVo positionVo = positionMessageVo.positionVo;
            if (positionVo != null) {
                mTextView.setText(positionVo.getTitle());
            }

            root.setTag(positionMessageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);

            setPictureNeedbackView(mask, messageVo.isNeedBack);
        }
    }
}
