package com.huawei.contact.presenter;

/**
 * Which contact page is shown; the description is the page's name in router URLs ("contactType",
 * "type") and in the search page's type checks.
 */
public enum ContactPageType {
    CONTACT_PAGE_TYPE_ALL("all"),
    CONTACT_PAGE_TYPE_ENTERPRISE("enterprise"),
    CONTACT_PAGE_TYPE_MY_FAVOURITE("myFavourite"),
    CONTACT_PAGE_TYPE_PHONE_CONTACT("phoneContact"),
    CONTACT_PAGE_TYPE_HARD_TERMINAL("hardTerminal"),
    CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL("enterpriseExternal");

    private final String typeDesc;

    ContactPageType(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * The page named by the description; an unknown one gives the all-contacts page.
     */
    public static ContactPageType valueOfDesc(String desc) {
        for (ContactPageType type : values()) {
            if (type.typeDesc.equals(desc)) {
                return type;
            }
        }
        return CONTACT_PAGE_TYPE_ALL;
    }
}
