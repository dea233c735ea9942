/*
 * initView inflates chat_new_system, runs the base class's initCommon on it, and wraps the view in
 * a CommonViewHolder. initContent then passes each message, with this holder, to that
 * CommonViewHolder. initView must therefore run before initContent, or commonViewHolder is still
 * null.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

/**
 * Row for a system notice card, shown without sender; the card is bound by CommonViewHolder.
 */
public class NewSystemHolder extends ChatBaseViewHolder {
    private CommonViewHolder commonViewHolder;

    public NewSystemHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_new_system, null);
        initCommon(view);
        commonViewHolder = new CommonViewHolder(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        commonViewHolder.initContent(message, this);
    }
}
