/*
 * Carries one mail-related event: an integer type taken from the constants below, plus an optional
 * uid and flagged state that callers set after construction, since the constructor takes only the
 * type.
 */
package com.belrebex.base.eventbus;

public class EventMail {
    /**
     * Codes run from 0x01 to 0x0F with no repeats, so a receiver can switch on type to tell the
     * events apart.
     */
    public static final int set_msg_unread = 0x01;
    public static final int mail_is_new = 0x02;
    public static final int del_mail = 0x03;
    public static final int mail_send_fail = 0x04;
    public static final int mail_get_new_msg = 0x05;
    public static final int mail_save_drafts = 0x06;
    public static final int mail_send_success = 0x07;
    public static final int mail_out_box = 0x08;
    public static final int mail_sending = 0X09;
    public static final int mail_read_status_change = 0x0A;
    public static final int mail_delete = 0x0B;
    public static final int mail_setFlag = 0x0C;
    public static final int mail_pull = 0x0D;
    public static final int mail_pulling = 0x0E;
    public static final int set_msg_read = 0x0F;

    public int type;
    public String uid;

    public boolean isFlagged = false;

    public EventMail(int type) {
        this.type = type;
    }
}
