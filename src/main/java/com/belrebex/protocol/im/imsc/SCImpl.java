/*
 * Supplies empty handlers for the three SC push notifications, so a subclass overrides only the
 * ones it needs.
 */
package com.belrebex.protocol.im.imsc;

/**
 * SC推送的默认处理：不做任何事，由子类覆盖需要的通知
 */
public class SCImpl extends SCInterface {

    @Override
    public void forceDisconnect(int reason) {
    }

    @Override
    public void renewLoginSession(int serviceId, byte[] data) {
    }

    @Override
    public void logoff() {
    }
}
