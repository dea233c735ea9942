/*
 * Names the two formats a message body can take: plain text or HTML.
 */
package com.belrebex.mail.message;

public enum SimpleMessageFormat {
    TEXT,
    HTML
}
