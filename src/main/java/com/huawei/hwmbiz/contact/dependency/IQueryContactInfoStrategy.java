package com.huawei.hwmbiz.contact.dependency;

public interface IQueryContactInfoStrategy {

    /**
     * The contact's head portrait for the account, third-party id or number.
     */
    android.graphics.Bitmap queryContactAvatar(String accountId, String thirdAccount, String number);
}
