package com.belrebex.core.eventbus;

/**
 * A QR code login finished.
 */
public class EventQrcodeSuccess {
    public boolean isSuccess;

    public EventQrcodeSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
