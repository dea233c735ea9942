/*
 * The three ways quoted text is treated: none, shown, or hidden.
 */
package com.belrebex.mail.vo;

public enum QuotedTextMode {
    NONE,
    SHOW,
    HIDE
}
