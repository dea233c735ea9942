/*
 * Receives the content fetched for one portal element, along with the request that produced it.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;

public interface PortalContentView extends LoadDataView {
    void onGetPortalContent(AppRequest request, PortalContentVo portalComponentList);
}
