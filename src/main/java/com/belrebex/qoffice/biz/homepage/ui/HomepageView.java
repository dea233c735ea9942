/*
 * Callbacks that HomepagePresenter uses to hand the portal layout to the screen and to signal that
 * all element content has been fetched.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;

public interface HomepageView extends LoadDataView {
    void onGetPortalComponentList(AppPortalVo portalComponentList);

    void onGetElementDatas();
}
