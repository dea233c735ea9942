/*
 * Displays an outgoing sticker or GIF message on top of the shared send base. It plays the
 * animation from a SmileMessageVo or, for other types, from the message's raw content string, and
 * hands long clicks to the shared listener with the message in the tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.uban.R;

public class SmileSendHolder extends BaseSendViewHolder {


    private SimpleDraweeView smileView;

    public SmileSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_smile, null);
        super.initView(view);
        smileView = (SimpleDraweeView) view.findViewById(R.id.smile_send_image);

        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        if (messageVo instanceof SmileMessageVo) {
            SmileMessageVo smileMessageVo = (SmileMessageVo) messageVo;
            playGif(smileMessageVo, smileView);
            // For an animated sticker the progress bar is hidden and the image is made INVISIBLE,
            // which keeps its layout space without drawing it. A non-animated sticker is made
            // visible. Messages that are not SmileMessageVo leave both views as they were.
            if (smileMessageVo.smileVo != null && smileMessageVo.smileVo.isAnimate) {
                progressBar.setVisibility(View.GONE);
                smileView.setVisibility(View.INVISIBLE);
            } else {
                smileView.setVisibility(View.VISIBLE);
            }
        } else {
            playGif(messageVo.content, smileView);
        }
        smileView.setTag(messageVo);
        smileView.setOnLongClickListener(mOnLongClickListener);
    }

}
