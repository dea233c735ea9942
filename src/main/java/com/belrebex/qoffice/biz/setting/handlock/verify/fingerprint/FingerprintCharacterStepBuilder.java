/*
 * Builds a fingerprint dialog and the key-store cipher it unlocks. The builder only collects an
 * alias, a fragment tag and a callback, and build() copies them into a new FingerprintStep. Each
 * time the step resumes, it gets or makes the AES key for the alias, starts fingerprint
 * authentication with a fresh cipher and cancellation signal, and cancels it again on pause.
 * Success dismisses the dialog and sends the unlocked CryptoObject to the callback. A missing
 * manager or cipher, a SecurityException or an authentication error that was not caused by a
 * cancel all go through fail(), which dismisses the dialog and reports an error.
 */
package com.belrebex.qoffice.biz.setting.handlock.verify.fingerprint;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.belrebex.qoffice.biz.setting.handlock.verify.callback.FingerprintAuthenticatedCallback;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Builds the fingerprint check: a dialog that asks for a fingerprint and unlocks an AES cipher
 * kept in the Android key store under the given alias; the callback hears the result.
 */
public class FingerprintCharacterStepBuilder {

    private String mKeystoreAlias;
    private String mDialogTag;
    private FingerprintAuthenticatedCallback mCallback;

    public static FingerprintCharacterStepBuilder newBuilder() {
        return new FingerprintCharacterStepBuilder();
    }

    public FingerprintCharacterStepBuilder setKeystoreAlias(String keystoreAlias) {
        mKeystoreAlias = keystoreAlias;
        return this;
    }

    public FingerprintCharacterStepBuilder setDialogTag(String dialogTag) {
        mDialogTag = dialogTag;
        return this;
    }

    public FingerprintCharacterStepBuilder setFingerprintCallback(FingerprintAuthenticatedCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Each call makes a new step with the current values; setting the builder again later does not
     * change steps already built.
     */
    public FingerprintStep build() {
        FingerprintStep step = new FingerprintStep();
        step.mKeystoreAlias = mKeystoreAlias;
        step.mDialogTag = mDialogTag;
        step.mCallback = mCallback;
        return step;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static class FingerprintStep extends DialogFragment {

        /**
         * Set only by build(), never from arguments or saved state.
         */
        private String mKeystoreAlias;
        private String mDialogTag;
        private FingerprintAuthenticatedCallback mCallback;
        /**
         * Non-null only between onResume and onPause.
         */
        private CancellationSignal mCancellationSignal;

        public void show(FragmentManager manager) {
            // The tag set on the builder becomes the fragment tag.
            show(manager, mDialogTag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A plain dialog: its only button dismisses it, and it does not call the callback.
            return new AlertDialog.Builder(getActivity())
                    .setTitle("指纹验证")
                    .setMessage("请验证指纹")
                    .setNegativeButton("取消", (dialog, which) -> dismiss())
                    .create();
        }

        @Override
        public void onResume() {
            super.onResume();
            FingerprintManager manager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            // The key is made or loaded here, before authentication, so a key-store failure ends
            // the step through fail() without asking for a fingerprint.
            Cipher cipher = createCipher();
            if (manager == null || cipher == null) {
                fail();
                return;
            }
            mCancellationSignal = new CancellationSignal();
            // The callback checks this local copy because onPause sets the field to null; it still
            // sees the signal of this round after cancel.
            final CancellationSignal signal = mCancellationSignal;
            try {
                // A fingerprint that does not match goes to onAuthenticationFailed, which is not
                // overridden, so the sensor keeps waiting until success or an error.
                manager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0,
                        new FingerprintManager.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                                // The dialog is closed before the callback, so the callback may
                                // show other UI at once.
                                dismiss();
                                if (mCallback != null) {
                                    mCallback.onFingerprintAuthenticatedSucceed(result.getCryptoObject(), true);
                                }
                            }

                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                // Cancelling the signal in onPause makes the system report an
                                // error; that error is ignored here so pausing is not reported as
                                // a failure.
                                if (signal.isCanceled()) {
                                    return;
                                }
                                fail();
                            }
                        }, null);
            } catch (SecurityException e) {
                fail();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // The system sensor is released on every pause. The next onResume starts a new round
            // with a new signal and cipher.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
                mCancellationSignal = null;
            }
        }

        private void fail() {
            // dismissAllowingStateLoss is used because fail() can run from onResume or a system
            // callback after state has been saved; the isAdded check skips a step that is not
            // attached.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
            if (mCallback != null) {
                mCallback.onFingerprintAuthenticatedErr();
            }
        }

        private Cipher createCipher() {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // A KeyStore must be loaded before use; AndroidKeyStore takes no stream, so null
                // is passed.
                keyStore.load(null);
                // The key is made once per alias and reused later.
                if (!keyStore.containsAlias(mKeystoreAlias)) {
                    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                    generator.init(new KeyGenParameterSpec.Builder(mKeystoreAlias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
                    generator.generateKey();
                }
                SecretKey key = (SecretKey) keyStore.getKey(mKeystoreAlias, null);
                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                try {
                    // Android throws KeyPermanentlyInvalidatedException here when the enrolled
                    // fingerprints have changed since the key was made.
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                } catch (KeyPermanentlyInvalidatedException e) {
                    // The old key is dropped, and the repeated call finds no alias and generates a
                    // new one.
                    keyStore.deleteEntry(mKeystoreAlias);
                    return createCipher();
                }
                return cipher;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
