package com.belrebex.mail.message;

import java.io.Serializable;

/**
 * Quoted html of a mail being answered, with the points where the quote header and the user's
 * own text go.
 */
public class InsertableHtmlContent implements Serializable {
    private int headerInsertionPoint = 0;
    private int footerInsertionPoint = 0;
    private StringBuilder quotedContent = new StringBuilder();

    public void setHeaderInsertionPoint(int headerInsertionPoint) {
        this.headerInsertionPoint = headerInsertionPoint;
    }

    public void setFooterInsertionPoint(int footerInsertionPoint) {
        this.footerInsertionPoint = footerInsertionPoint;
    }

    public void setQuotedContent(StringBuilder content) {
        this.quotedContent = content;
    }

    public String getQuotedContent() {
        return quotedContent.toString();
    }

    /** Puts text at the header point; the footer point moves with it. */
    public void insertIntoQuotedHeader(final String content) {
        quotedContent.insert(headerInsertionPoint, content);
        footerInsertionPoint += content.length();
    }

    public void insertIntoQuotedFooter(final String content) {
        quotedContent.insert(footerInsertionPoint, content);
    }

    @Override
    public String toString() {
        return getQuotedContent();
    }
}
