/*
 * Shows a received log message in the same row layout as a received mail. initView inflates the
 * layout once and wraps it in a CommonViewHolder. Each bind runs the base content first, then lets
 * that wrapper fill the row, passing this holder along.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class LogReceiveHolder extends BaseReceiveViewHolder {
    private CommonViewHolder commonViewHolder;

    public LogReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_receive_mail, null);
        super.initView(v);
        // The wrapper is created once per inflated row and reused on every later bind.
        commonViewHolder = new CommonViewHolder(v);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        commonViewHolder.initContent(message, this);
    }
}
