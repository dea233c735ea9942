package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted whenever a call or conference starts or stops ringing in.
 */
public class IncomingState {
    private boolean incoming;

    public IncomingState(boolean incoming) {
        this.incoming = incoming;
    }

    public boolean isIncoming() {
        return incoming;
    }

}
