/*
 * Sent-side twin of the received red-packet holder. It inflates the send layout and lets its own
 * CommonRedpacketItem find views in it. On each bind it hands a RedpacketMessageVo to that item,
 * with this holder as listener. Messages of any other type receive only the base binding from
 * BaseSendViewHolder.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.uban.R;

/**
 * 处理发送玩耍红包消息
 */
public class RedpacketSendHolder extends BaseSendViewHolder {
    private CommonRedpacketItem redpacketItem = new CommonRedpacketItem();

    public RedpacketSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_redpacket, null);
        super.initView(view);
        redpacketItem.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);

        if (messageVo instanceof RedpacketMessageVo) {
            RedpacketMessageVo redpacketMessageVo = (RedpacketMessageVo) messageVo;
            redpacketItem.initContent(mContext, redpacketMessageVo, this);
        }
    }

}
