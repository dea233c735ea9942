package com.belrebex.qoffice.biz.redpacket;

import android.content.Intent;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.presenter.SendSinglePacketPresenter;
import com.belrebex.qoffice.biz.redpacket.presenter.SendSinglePacketView;

/**
 * Shared part of the send-packet screens: sends the built packet and returns its id as the
 * "packetId" result.
 */
public abstract class SendBasePacketActivity extends SwipeBackActivity<SendSinglePacketPresenter> implements SendSinglePacketView {

    /**
     * Event type 2: paid through Alipay, the request signed with MD5.
     */
    private static final int EVENT_TYPE_ALIPAY = 2;

    @Override
    public SendSinglePacketPresenter createPresenter() {
        return new SendSinglePacketPresenter();
    }

    protected void createPacket(RedPacketCreation creation) {
        getPresenter().createRedpacket(creation, EVENT_TYPE_ALIPAY);
    }

    @Override
    public void onCreateSuccess(CreateResultVO resultVO) {
        Intent data = new Intent();
        data.putExtra("packetId", resultVO.id);
        setResult(RESULT_OK, data);
        finish();
    }
}
