package com.huawei.contact.presenter;

public class ExternalContactType {
    public static final boolean EXTERNAL_CONTACT_TYPE_ENTERPRISE = false;

}
