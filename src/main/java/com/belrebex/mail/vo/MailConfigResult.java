package com.belrebex.mail.vo;

/**
 * The answer to a domain config query; no config means the user fills in the servers.
 */
public class MailConfigResult {
    private final MailConfig mailConfig;

    public MailConfigResult(MailConfig mailConfig) {
        this.mailConfig = mailConfig;
    }

    public MailConfig getMailConfig() {
        return mailConfig;
    }
}
