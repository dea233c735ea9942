package com.belrebex.mail.vo;

/**
 * A new-mail push handed over by IM as JSON: the sender's name, the subject and the receiving address.
 */
public class MailBeanForIm {
    public String name;
    public String subject;
    public String toAddress;
}
