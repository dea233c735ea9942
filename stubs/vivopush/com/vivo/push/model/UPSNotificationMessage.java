// Stand-in for the vivo push SDK (com.vivo.push), not served: no registry artifact. A plain stand-in: no push service here.
package com.vivo.push.model;

/**
 * A clicked notification.
 */
public class UPSNotificationMessage {

    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
