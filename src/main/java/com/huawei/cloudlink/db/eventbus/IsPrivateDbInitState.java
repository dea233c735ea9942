package com.huawei.cloudlink.db.eventbus;

/**
 * Sticky EventBus event: whether the user's private database is ready.
 */
public class IsPrivateDbInitState {
    private final boolean privateDbInit;

    public IsPrivateDbInitState(boolean privateDbInit) {
        this.privateDbInit = privateDbInit;
    }

    public boolean isPrivateDbInit() {
        return privateDbInit;
    }
}
