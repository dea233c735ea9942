/*
 * Submits a one-to-one red packet creation: createRedpacket passes the RedPacketCreation and
 * business code to the shared RedPacketManager. On success it hands the CreateResultVO to
 * SendSinglePacketView; on failure ErrorCodeUtil.handleCommon shows the message through the view.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.source.RedPacketManager;
import com.belrebex.qoffice.common.ServiceManager;

public class SendSinglePacketPresenter extends BaseRxPresenter<SendSinglePacketView> {
    /**
     * Obtained once from the ServiceManager singleton at construction.
     */
    private RedPacketManager manager = ServiceManager.getInstance().getRedPacketManager();

    public void createRedpacket(RedPacketCreation packetCreation,int buizCode){
        subscribe(manager.createRedPacket(packetCreation, buizCode), new Callback<CreateResultVO>() {
            @Override
            public void processData(CreateResultVO vo) {
                getView().onCreateSuccess(vo);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        });
    }
}
