/*
 * Drives a red packet records list: getRecords fetches a page of records, getDetail fetches one
 * packet's detail for a row, and the Ali account methods work as in PacketDetailPresenter. Each
 * request goes through the shared RedPacketManager and reports its result to PacketRecordsView,
 * and every failure is routed to ErrorCodeUtil.handleCommon with a callback that shows the
 * message.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.source.RedPacketManager;
import com.belrebex.qoffice.common.ServiceManager;

public class PacketRecordsPresenter extends BaseRxPresenter<PacketRecordsView> {
    private RedPacketManager manager = ServiceManager.getInstance().getRedPacketManager();

    /**
     * Only id is sent to the manager; position and bizCode are captured by the callback and echoed
     * back, so the view can tell which row and business code the detail belongs to.
     */
    public void getDetail(long id,int position,int bizCode){
        subscribe(manager.getRedPacketDetail(id), new Callback<RedPacketDetailVO>() {
            @Override
            public void processData(RedPacketDetailVO data) {
                // Stamps the requested id onto the result so the view gets it with the detail; a
                // null result skips this and is still passed on.
                if(data!=null){
                    data.setId(id);
                }
                getView().onGetSuccess(data,position,bizCode);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        });
    }

    public void getRecords(int type, long timestamp, int page, boolean loading) {
        // Unlike the other requests here, this one forwards the caller's loading flag to
        // subscribe.
        subscribe(manager.getRedPacketRecords(type,timestamp,page), new Callback<RedPacketRecordsDetailVO>() {
            @Override
            public void processData(RedPacketRecordsDetailVO data) {
                // clear is true only when timestamp is 0: a request with timestamp 0 tells the
                // view to clear, while a nonzero timestamp such as 1500 yields clear false.
                getView().onGetSuccess(type,data,timestamp==0);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleCommon(t, (code, msg) -> getView().showError(msg));
            }
        },loading);
    }

    public void getAliInfo() {
        // Shows the locally held AliInfoVO first; a successful server reply then arrives as a
        // second onGetAliInfo call.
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
