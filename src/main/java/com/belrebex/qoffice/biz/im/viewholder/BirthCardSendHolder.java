/*
 * Holder for sent birthday cards: inflates the send layout, lets BaseSendViewHolder bind its
 * common parts first, then has BirthCardItem fill the card with this holder as the click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class BirthCardSendHolder extends BaseSendViewHolder {
    BirthCardItem item=new BirthCardItem();
    public BirthCardSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_birthcard, null);
        super.initView(view);
        item.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        item.initContent(mContext,message,this,mOnLongClickListener);
    }

}
