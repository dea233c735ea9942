/*
 * Holder for sent Bida messages, with the same delegation as the receive side. It uses the send
 * layout and passes isFrom true, so BidaItem shows the read state and uses converType to pick
 * single-chat or group labels.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class BidaSendHolder extends BaseSendViewHolder {
    BidaItem item = new BidaItem();
    public BidaSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_bida, null);
        super.initView(view);
        item.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        item.initContent(mContext,message,position,converType,this,mBidaClick,mOnLongClickListener,true);
    }
}
