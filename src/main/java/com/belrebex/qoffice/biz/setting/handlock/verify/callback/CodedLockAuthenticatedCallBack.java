package com.belrebex.qoffice.biz.setting.handlock.verify.callback;

/**
 * Told when the code (password) check of the lock screen fails.
 */
public interface CodedLockAuthenticatedCallBack {

    void onCodedLockAuthenticationFailed();
}
