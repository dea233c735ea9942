package com.huawei.contact.presenter;

public class ContactDetailSureBtnRes {
    public static final int RESOURCES_ID_MENU = 0;

    public static final int RESOURCES_ID_EMPTY = 1;

    public static final int RESOURCES_ID_FAVOURTITE = 2;

    public static final int RESOURCES_ID_UNFAVOURTITE = 3;

}
