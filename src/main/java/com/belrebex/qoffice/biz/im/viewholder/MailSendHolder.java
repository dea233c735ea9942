/*
 * Shows a sent mail message. initView inflates the send mail layout and wraps it in a
 * CommonViewHolder, which each bind uses after the base content to fill the row, with this holder
 * passed along.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class MailSendHolder extends BaseSendViewHolder {
    private CommonViewHolder commonViewHolder;

    public MailSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_send_mail, null);
        super.initView(v);
        // One wrapper per inflated row, reused on every bind.
        commonViewHolder = new CommonViewHolder(v);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        commonViewHolder.initContent(message, this);
    }
}
