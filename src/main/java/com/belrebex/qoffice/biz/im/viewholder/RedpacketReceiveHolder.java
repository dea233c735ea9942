/*
 * Shows a received red-packet message. Finding views and binding are handed to a
 * CommonRedpacketItem that this holder owns, and the holder passes itself in as the click target.
 * initView must run first so the item has found its views before initContent binds a
 * RedpacketMessageVo. Other message types get only the base binding.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.uban.R;

/**
 * 处理玩耍红包消息
 */
public class RedpacketReceiveHolder extends BaseReceiveViewHolder {
    private CommonRedpacketItem redpacketItem = new CommonRedpacketItem();

    public RedpacketReceiveHolder(Context context) {
        super(context);

    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_redpacket, null);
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
