// Stand-in for the hcmobileframework library's SnoRequestEvent, not served: an EventBus request tagged with a sequence number.
package com.mapp.hcmobileframework.eventbus;

public class SnoRequestEvent {
    private final String action;

    private final int sno;

    private final Object data;

    public SnoRequestEvent(String action, int sno, Object data) {
        this.action = action;
        this.sno = sno;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public int getSno() {
        return sno;
    }

    public Object getData() {
        return data;
    }
}
