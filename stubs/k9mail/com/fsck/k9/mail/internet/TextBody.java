// Stand-in for the K-9 mail library (com.fsck.k9.mail.internet), not served: a text body, plain or html.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class TextBody implements Body {
    private final String mText;
    private final String mSubtype;
    private String mEncoding;

    /** subtype is "plain" or "html" */
    public TextBody(String text, String subtype) {
        mText = text == null ? "" : text;
        mSubtype = subtype;
    }

    public String getText() {
        return mText;
    }

    public String getSubtype() {
        return mSubtype;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        return new ByteArrayInputStream(mText.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public void setEncoding(String encoding) throws MessagingException {
        mEncoding = encoding;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        out.write(mText.getBytes(Charset.forName("UTF-8")));
    }
}
