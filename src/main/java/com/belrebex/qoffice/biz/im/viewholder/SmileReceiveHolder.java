/*
 * Displays an incoming sticker or GIF message on top of the shared receive base. initContent runs
 * the base binding, then plays the animation from the structured SmileMessageVo or, for any other
 * message type, from the raw content string. Long clicks on the image go to the shared listener
 * with the message in its tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.uban.R;

public class SmileReceiveHolder extends BaseReceiveViewHolder {

    private SimpleDraweeView smileView;

    public SmileReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_smile, null);
        super.initView(view);
        smileView = (SimpleDraweeView) view.findViewById(R.id.smile_receive_image);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        if (messageVo instanceof SmileMessageVo) {
            playGif((SmileMessageVo) messageVo, smileView);
        } else {
            playGif(messageVo.content, smileView);
        }
        smileView.setTag(messageVo);
        smileView.setOnLongClickListener(mOnLongClickListener);
    }
}
