/*
 * Shows a sent log message in the mail send layout. initView wraps the inflated row in a
 * CommonViewHolder, and each bind fills the base content before handing the message and this
 * holder to that wrapper.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class LogSendHolder extends BaseSendViewHolder {
    private CommonViewHolder commonViewHolder;

    public LogSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_send_mail, null);
        super.initView(v);
        commonViewHolder = new CommonViewHolder(v);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        // The holder itself is passed so the wrapper can attach it to the row's views.
        commonViewHolder.initContent(message, this);
    }
}
