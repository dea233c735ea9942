// Stand-in for the hcmobileframework library's SnoResponseEvent, not served: an EventBus answer to the request with the same sequence number.
package com.mapp.hcmobileframework.eventbus;

public class SnoResponseEvent {
    private final int sno;

    private final String data;

    public SnoResponseEvent(int sno, String data) {
        this.sno = sno;
        this.data = data;
    }

    public int getSno() {
        return sno;
    }

    public String getData() {
        return data;
    }
}
