package com.belrebex.mail.vo;

import com.belrebex.mail.Account;

import java.io.Serializable;

/**
 * One message of a list, for stepping to the previous or next mail in the detail view.
 */
public class SwitchBean implements Serializable {
    public Account mAccount;
    public String uid;
    public String folderName;

    public SwitchBean(Account account, String uid, String folderName) {
        this.mAccount = account;
        this.uid = uid;
        this.folderName = folderName;
    }
}
