/*
 * Holder for a received schedule message. It inflates the received layout and lets its own
 * ScheduleItem cache the views. On each bind it runs the base binding, then passes the message,
 * this holder and the inherited long-click listener to the item.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class ScheduleReceiveHolder extends BaseReceiveViewHolder {
    ScheduleItem scheduleItem = new ScheduleItem();
    public ScheduleReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_schedule, null);
        super.initView(view);
        scheduleItem.initView(view);
        return view;
    }

    protected void initContent(int position, MessageVo msg) {
        super.initContent(position, msg);
        scheduleItem.initContent(mContext, msg, this, mOnLongClickListener);
    }

}
