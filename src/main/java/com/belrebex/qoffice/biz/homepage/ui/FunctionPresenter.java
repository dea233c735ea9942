/*
 * Holds the shared PortalServiceManager and has no behavior of its own.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import com.belrebex.qoffice.biz.homepage.data.PortalServiceManager;

public class FunctionPresenter {
    private PortalServiceManager manager = PortalServiceManager.getInstance();

    public FunctionPresenter( ) {
    }
}
