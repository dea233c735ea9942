/*
 * Holder for birthday cards without a sender bubble: it uses only initCommon from
 * ChatBaseViewHolder and passes itself as the card's click listener. The position argument is
 * unused.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class BirthCardHolder extends ChatBaseViewHolder {
    BirthCardItem birthCardItem = new BirthCardItem();

    public BirthCardHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_system_birthcard, null);
        initCommon(view);
        birthCardItem.initView(view);
        return view;
    }

    @Override
    protected void initContent(int postion, MessageVo msgVo) {
        birthCardItem.initContent(mContext,msgVo,this,mOnLongClickListener);
    }
}
