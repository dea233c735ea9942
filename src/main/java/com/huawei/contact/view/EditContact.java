package com.huawei.contact.view;

public class EditContact {
    public static Object ContactParam = null;

    private com.huawei.contact.model.ContactDetailModel contactParam;

    private boolean editContact;

    private String countryCode;

    private Object listener;

    private String componentHelper;

    public void setContactParam(com.huawei.contact.model.ContactDetailModel contactParam) {
        this.contactParam = contactParam;
    }

    public void setEditContact(boolean editContact) {
        this.editContact = editContact;
    }

    public String getComponentHelper() {
        return componentHelper;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public static Object Listener() {
        return null;
    }

}
