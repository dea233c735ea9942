package com.belrebex.mail.vo;

import java.io.Serializable;

/**
 * Server settings of a mail domain, shared through the server so the next login of the same
 * domain finds them: incoming and outgoing server URIs without user name and password.
 */
public class MailConfig implements Serializable {
    private String incoming;
    private String outgoing;

    public MailConfig() {
    }

    public MailConfig(String incoming, String outgoing) {
        this.incoming = incoming;
        this.outgoing = outgoing;
    }

    public String getIncoming() {
        return incoming;
    }

    public void setIncoming(String incoming) {
        this.incoming = incoming;
    }

    public String getOutgoing() {
        return outgoing;
    }

    public void setOutgoing(String outgoing) {
        this.outgoing = outgoing;
    }
}
