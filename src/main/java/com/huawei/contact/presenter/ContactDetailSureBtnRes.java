package com.huawei.contact.presenter;

import com.huawei.hwmclink.R;

/**
 * The contact detail's top-right button: the image it shows (0 for none) and the view id it takes,
 * by state: the external contact menu, nothing, favourited, not favourited.
 */
public enum ContactDetailSureBtnRes {
    RESOURCES_ID_MENU(R.drawable.hwmconf_contact_detail_menu, R.id.hwmconf_contact_detail_sure_menu),
    RESOURCES_ID_EMPTY(0, R.id.hwmconf_contact_detail_sure_empty),
    RESOURCES_ID_FAVOURTITE(R.drawable.hwmconf_contact_detail_favourite, R.id.hwmconf_contact_detail_sure_favourite),
    RESOURCES_ID_UNFAVOURTITE(R.drawable.hwmconf_contact_detail_unfavourite,
        R.id.hwmconf_contact_detail_sure_unfavourite);

    private final int resourcesId;

    private final int id;

    ContactDetailSureBtnRes(int resourcesId, int id) {
        this.resourcesId = resourcesId;
        this.id = id;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public int getId() {
        return id;
    }
}
