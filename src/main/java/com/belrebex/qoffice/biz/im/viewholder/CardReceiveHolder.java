/*
 * Holder for received card messages: inflates the receive card layout, lets BaseReceiveViewHolder
 * bind its common parts first, then hands the message to a CardItem with this holder as click
 * listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class CardReceiveHolder extends BaseReceiveViewHolder {
    private CardItem cardItem=new CardItem();

    public CardReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_receive_card, null);
        super.initView(view);
        cardItem.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        cardItem.initContent(message,this,mOnLongClickListener);

    }
}
