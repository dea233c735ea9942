/*
 * A sent-message row for card messages. initView inflates the card layout, lets the base holder
 * bind its views, and then hands the same view to a CardItem. initContent binds the base fields
 * first and then passes this holder and its long-click listener to the CardItem.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class CardSendHolder extends BaseSendViewHolder {

    private CardItem cardItem =new CardItem();

    public CardSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_card, null);
        super.initView(view);
        cardItem.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        cardItem.initContent(messageVo,this,mOnLongClickListener);
    }

}
