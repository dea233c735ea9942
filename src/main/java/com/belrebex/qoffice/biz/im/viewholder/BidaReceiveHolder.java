/*
 * Holder for received Bida messages: it inflates the received layout, lets the base receive holder
 * bind its common views, then delegates to a BidaItem with isFrom false, so the read-state label
 * is hidden.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class BidaReceiveHolder extends BaseReceiveViewHolder {
    BidaItem item = new BidaItem();
    public BidaReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_bida, null);
        super.initView(view);
        item.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        item.initContent(mContext,message,position,converType,this,mBidaClick,mOnLongClickListener,false);
    }
}
