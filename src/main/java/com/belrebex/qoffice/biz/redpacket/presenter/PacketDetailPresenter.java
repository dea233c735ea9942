/*
 * Drives a red packet detail screen: each public method starts an asynchronous request through the
 * shared RedPacketManager and forwards the result to the attached PacketDetailView. All four
 * requests report failures the same way, by handing the throwable to ErrorCodeUtil.handleCommon
 * with a callback that shows the message on the view. The presenter keeps no state of its own
 * besides the manager reference, so the calls do not depend on one another.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.source.RedPacketManager;
import com.belrebex.qoffice.common.ServiceManager;

public class PacketDetailPresenter extends BaseRxPresenter<PacketDetailView> {
    /**
     * Taken from the ServiceManager singleton when the presenter is created; every request below
     * goes through this one instance.
     */
    private RedPacketManager manager = ServiceManager.getInstance().getRedPacketManager();

    public void getDetail(long id) {
        subscribe(manager.getRedPacketDetail(id), new Callback<RedPacketDetailVO>() {
            @Override
            public void processData(RedPacketDetailVO data) {
                getView().onGetSuccess(data);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        });
    }

    public void getAliInfo() {
        // Pushes the locally held AliInfoVO from RedPacketUtil to the view at once, then asks the
        // server; on success the view receives onGetAliInfo a second time, so it must accept two
        // calls and let the later value replace the first.
        getView().onGetAliInfo(RedPacketUtil.getAliInfo());
        subscribe(manager.getAliInfo(), new Callback<AliInfoVO>() {
            @Override
            public void processData(AliInfoVO data) {
                getView().onGetAliInfo(data);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        });
    }

    public void preBindAccount() {
        subscribe(manager.preBindAliAccount(), new Callback<String>() {
            @Override
            public void processData(String data) {
                getView().onPreBindAccount(data);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        });
    }

    public void bindAccount(String authCode) {
        subscribe(manager.bindAliAccount(authCode), new Callback<AliInfoVO>() {
            @Override
            public void processData(AliInfoVO data) {
                getView().onBindAccount(data);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        });
    }

}
