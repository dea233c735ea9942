/*
 * Shows a received mail message. initView inflates the received mail layout and wraps it in a
 * CommonViewHolder. initContent runs the base content first, then delegates the row's own fields
 * to that wrapper together with this holder.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class MailReceiveHolder extends BaseReceiveViewHolder {
    private CommonViewHolder commonViewHolder;

    public MailReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_receive_mail, null);
        super.initView(v);
        // Built once per inflated row, so each bind reuses the same wrapper and views.
        commonViewHolder = new CommonViewHolder(v);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        commonViewHolder.initContent(message, this);
    }
}
