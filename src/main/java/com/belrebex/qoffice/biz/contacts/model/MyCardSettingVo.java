/*
 * Holds four independent visibility flags for the user's card, each read and written through its
 * own getter and setter. The class keeps no rules linking one flag to another.
 */
package com.belrebex.qoffice.biz.contacts.model;

/**
 * Which fields the user's card shows: title, phone, mail and address; all shown by default.
 */
public class MyCardSettingVo {

    /**
     * A new instance shows every field until a setter turns one off.
     */
    private boolean titleVisiable = true;
    private boolean phoneVisiable = true;
    private boolean mailVisiable = true;
    private boolean addressVisiable = true;

    public boolean isTitleVisiable() {
        return titleVisiable;
    }

    public void setTitleVisiable(boolean titleVisiable) {
        this.titleVisiable = titleVisiable;
    }

    public boolean isPhoneVisiable() {
        return phoneVisiable;
    }

    public void setPhoneVisiable(boolean phoneVisiable) {
        this.phoneVisiable = phoneVisiable;
    }

    public boolean isMailVisiable() {
        return mailVisiable;
    }

    public void setMailVisiable(boolean mailVisiable) {
        this.mailVisiable = mailVisiable;
    }

    public boolean isAddressVisiable() {
        return addressVisiable;
    }

    public void setAddressVisiable(boolean addressVisiable) {
        this.addressVisiable = addressVisiable;
    }
}
