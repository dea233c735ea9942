/*
 * Names each kind of search result row and pairs it with a fixed int code, running from 0 to 10 in
 * declaration order.
 */
package com.huawei.contact.presenter;

public enum ContactSearchResultItemType {
    ITEM_TYPE_CONTENT(0),
    ITEM_TYPE_PHONE_CONTACT(1),
    ITEM_TYPE_TITLE(2),
    ITEM_TYPE_PHONE_NUMBER(3),
    ITEM_TYPE_SHOW_ALL_PHONE_NUMBER(4),
    ITEM_TYPE_SHOW_ALL_PHONE_CONTACT(5),
    ITEM_TYPE_SHOW_ALL_MINE_CONTACT(6),
    ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT(7),
    ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL(8),
    ITEM_TYPE_DEPARTMENT(9),
    ITEM_TYPE_EMAIL(10);

    private final int value;

    ContactSearchResultItemType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }

    /**
     * Maps a code back to its kind, for example 9 to ITEM_TYPE_DEPARTMENT; a code outside 0 to 10
     * gives null rather than an exception.
     */
    public static ContactSearchResultItemType valueOf(int value) {
        for (ContactSearchResultItemType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
