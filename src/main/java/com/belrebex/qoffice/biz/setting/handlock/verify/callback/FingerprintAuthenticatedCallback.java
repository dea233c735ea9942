package com.belrebex.qoffice.biz.setting.handlock.verify.callback;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Results of the fingerprint check started by FingerprintCharacterStepBuilder.
 */
public interface FingerprintAuthenticatedCallback {

    /**
     * The fingerprint was accepted; the crypto object holds the cipher unlocked by it.
     */
    void onFingerprintAuthenticatedSucceed(FingerprintManager.CryptoObject cryptoObject, boolean withFingerprint);

    /**
     * The user chose the password instead and entered it.
     */
    void onFingerprintAuthenticatedSucceed(String password, InputPassWordCallback inputPassWordCallback);

    void onFingerprintAuthenticatedErr();

    /**
     * The user leaves the fingerprint check to use another way.
     */
    void onChangeFinger();
}
