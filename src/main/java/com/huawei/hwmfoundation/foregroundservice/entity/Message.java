/*
 * Mutable notification content whose setters return this, so a message is built in one chain such
 * as new Message().setContentTitle(t).setContentText(s). Unset fields stay null, and smallIcon
 * stays 0.
 */
package com.huawei.hwmfoundation.foregroundservice.entity;

import android.app.PendingIntent;

/**
 * What the foreground notification shows: title, text, small icon and the intent it opens.
 */
public class Message {
    private String contentTitle;

    private String contentText;

    private int smallIcon;

    private PendingIntent intent;

    public Message setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Message setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public Message setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public Message setIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    public PendingIntent getIntent() {
        return intent;
    }

    /**
     * Leaves the PendingIntent out, so only the title, text and icon appear in the string.
     */
    @Override
    public String toString() {
        return "Message{contentTitle=" + contentTitle + ", contentText=" + contentText + ", smallIcon=" + smallIcon + "}";
    }
}
