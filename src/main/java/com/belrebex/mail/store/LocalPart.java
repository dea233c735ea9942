/*
 * Wraps another Part together with the local message it came from, passing each Part call straight
 * to the wrapped part.
 */
package com.belrebex.mail.store;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.Part;

/**
 * A part of a message kept in the local store, knowing the message it belongs to.
 */
public class LocalPart implements Part {
    private final Part mPart;
    private final LocalMessage mMessage;

    public LocalPart(Part part, LocalMessage message) {
        mPart = part;
        mMessage = message;
    }

    /**
     * The only addition to the wrapped part; the extractor passes in the message each attachment
     * leaf was taken from.
     */
    public LocalMessage getMessage() {
        return mMessage;
    }

    @Override
    public Body getBody() {
        return mPart.getBody();
    }

    @Override
    public String getMimeType() {
        return mPart.getMimeType();
    }

    @Override
    public String getContentType() {
        return mPart.getContentType();
    }

    @Override
    public String getContentId() {
        return mPart.getContentId();
    }

    @Override
    public String getDisposition() {
        return mPart.getDisposition();
    }

    @Override
    public String[] getHeader(String name) {
        return mPart.getHeader(name);
    }
}
