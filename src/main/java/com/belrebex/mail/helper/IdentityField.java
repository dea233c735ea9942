/*
 * Gives each field of the identity header written into drafts a short key string, read back
 * through value().
 */
package com.belrebex.mail.helper;

/**
 * Fields of the identity header written into drafts.
 */
public enum IdentityField {
    LENGTH("l"),
    OFFSET("o"),
    FOOTER_OFFSET("fo"),
    PLAIN_LENGTH("pl"),
    PLAIN_OFFSET("po"),
    MESSAGE_FORMAT("f"),
    MESSAGE_READ_RECEIPT("r"),
    SIGNATURE("s"),
    NAME("n"),
    EMAIL("e"),
    ORIGINAL_MESSAGE("m"),
    CURSOR_POSITION("p"),
    QUOTED_TEXT_MODE("q"),
    QUOTE_STYLE("qs");

    private final String value;

    IdentityField(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Returns a new array on each call, holding the five length and offset fields, so a caller
     * changing it leaves later calls unchanged.
     */
    public static IdentityField[] getIntegerFields() {
        return new IdentityField[]{LENGTH, OFFSET, FOOTER_OFFSET, PLAIN_LENGTH, PLAIN_OFFSET};
    }
}
