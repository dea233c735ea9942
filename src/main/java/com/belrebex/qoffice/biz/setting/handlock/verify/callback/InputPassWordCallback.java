package com.belrebex.qoffice.biz.setting.handlock.verify.callback;

/**
 * Handed on with a password entered instead of a fingerprint.
 */
public interface InputPassWordCallback {
}
