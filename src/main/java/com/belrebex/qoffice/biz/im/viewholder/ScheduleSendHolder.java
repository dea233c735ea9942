/*
 * Holder for a sent schedule message, following the same flow as the received one but with the
 * send layout. The base binding runs first, then the ScheduleItem fills the views. This holder
 * handles clicks and the inherited listener handles long-clicks.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class ScheduleSendHolder extends BaseSendViewHolder {
    ScheduleItem scheduleItem = new ScheduleItem();
    public ScheduleSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_schedule, null);
        super.initView(view);
        scheduleItem.initView(view);
        return view;
    }

    protected void initContent(int position, MessageVo msg) {
        super.initContent(position, msg);
        scheduleItem.initContent(mContext, msg, this, mOnLongClickListener);
    }
}
