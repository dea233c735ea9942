/*
 * Renders an outgoing video message: the send base holder handles the shared parts of the row, and
 * a VedioItem binds the thumbnail, duration and listeners with this holder as the click target.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class VedioSendHolder extends BaseSendViewHolder {


    VedioItem vedioItem = new VedioItem();

    public VedioSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View item = View.inflate(mContext, R.layout.chat_send_vedio, null);
        super.initView(item);
        vedioItem.initView(item);
        return item;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        vedioItem.initContent(message, this);
    }
}
