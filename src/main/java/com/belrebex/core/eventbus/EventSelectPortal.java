/*
 * Carries an origin portal id, the selected AppMenuVo and a data-change flag, all fixed at
 * construction and exposed only through getters.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;

public class EventSelectPortal {
    private long originPortalId;
    private AppMenuVo menu;
    private boolean dataChange;


    /**
     * menu is stored as given, so a null passes straight through to getMenu.
     */
    public EventSelectPortal(long originPortalId, AppMenuVo menu, boolean dataChange) {
        this.originPortalId = originPortalId;
        this.menu = menu;
        this.dataChange = dataChange;
    }

    public long getOriginPortalId() {
        return originPortalId;
    }

    public AppMenuVo getMenu() {
        return menu;
    }

    public boolean isDataChange() {
        return dataChange;
    }
}
