/*
 * Loads the main screen's tab menu and hands it to the attached MainView. getMenuConfig discards
 * its own result and calls getTabList whether it succeeds or fails. getTabList sends a request
 * time, 0 by default, to PortalServiceManager and calls onGetPortalTree only while a view is
 * attached.
 */
package com.belrebex.qoffice.biz.main.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.qoffice.biz.homepage.data.PortalServiceManager;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.homepage.model.AppSiteVo;

import java.util.List;

public class MainPresenter extends BaseRxPresenter<MainView> {

    private PortalServiceManager portalServiceManager;
    
    public MainPresenter(MainView mainView){
        attachView(mainView);
        portalServiceManager = PortalServiceManager.getInstance();
    }

    public void getTabList() {
        getTabList(0);
    }


    public void getTabList(long reqTime){
        subscribe(portalServiceManager.getTabList(reqTime), new BaseRxPresenter.Callback<List<AppMenuVo>>() {
            @Override
            public void processData(List<AppMenuVo> appMenuVos) {
                if (getView() != null) {
                    getView().onGetPortalTree(appMenuVos);
                }
            }

            @Override
            public void processError(Throwable t) {
				// Errors reach the view as a null list rather than an exception, so
				// onGetPortalTree must accept null.
				if (getView() != null) {
					getView().onGetPortalTree(null);
                }
            }
        }, false);
    }

    public void getMenuConfig() {
        subscribe(portalServiceManager.getMenuConfig(), new BaseRxPresenter.Callback<AppSiteVo>() {
            @Override
            public void processData(AppSiteVo appSiteVo) {
                getTabList();
            }

            @Override
            public void processError(Throwable t) {
                //返回为空直接获取菜单接口
                getTabList();
            }
        },false);
    }

}
