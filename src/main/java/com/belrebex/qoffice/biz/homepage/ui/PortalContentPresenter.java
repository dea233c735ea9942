/*
 * Fetches the content for one portal element through PortalServiceManager. It reports the result
 * either to the attached PortalContentView or to a caller-supplied callback. The view variant
 * passes the original request back with the content. The callback variant turns any failure into a
 * null result.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.CallbackT;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.data.PortalServiceManager;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;

public class PortalContentPresenter extends BaseRxPresenter<PortalContentView> {

    private PortalServiceManager manager;


    public PortalContentPresenter(PortalContentView view) {
        attachView(view);
        manager = PortalServiceManager.getInstance();
    }

    /**
     * 查询首页的卡片信息
     */
    public void getPortalContent(AppRequest request) {
        // The final false argument goes to the base class's subscribe method, as in the other
        // presenters.
        subscribe(manager.getPortalContent(request),
                new Callback<PortalContentVo>() {
                    @Override
                    public void processData(PortalContentVo portalComponentList) {
                        if (null != getView()) {
                            // The request is passed back with the content, so the view can match
                            // the result to the request that produced it.
                            getView().onGetPortalContent(request, portalComponentList);
                        }
                    }

                    @Override
                    public void processError(Throwable e) {
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                            if (null != getView()) {
                                getView().showError(msg);
                            }
                        });
                    }
                }, false);
    }

    /**
     * 查询首页的卡片信息
     */
    public void getPortalContent(AppRequest request, CallbackT<PortalContentVo> callback) {
        // Callers of this overload must handle null, because a failed request calls the callback
        // with null instead of an error.
        subscribe(manager.getPortalContent(request),
                new Callback<PortalContentVo>() {
                    @Override
                    public void processData(PortalContentVo portalComponentList) {
                        callback.call(portalComponentList);
                    }

                    @Override
                    public void processError(Throwable e) {
                        callback.call(null);
                    }
                }, false);
    }
}
