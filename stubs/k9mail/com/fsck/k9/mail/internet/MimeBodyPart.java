// Stand-in for the K-9 mail library (com.fsck.k9.mail.internet), not served: one part of a MIME
// message, read through javax.mail.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.mail.Multipart;
import javax.mail.internet.ContentType;

public class MimeBodyPart implements Part {
    protected final javax.mail.Part mPart;
    private Body mBody;

    public MimeBodyPart(javax.mail.Part part) {
        mPart = part;
    }

    javax.mail.Part javaPart() {
        return mPart;
    }

    static String mimeTypeOf(javax.mail.Part part) {
        try {
            String ct = part.getContentType();
            if (ct == null) {
                return "text/plain";
            }
            return new ContentType(ct).getBaseType().toLowerCase(Locale.US);
        } catch (javax.mail.MessagingException e) {
            return "text/plain";
        }
    }

    /** The decoded content of a leaf part, kept in a temp file; a multipart has no body here. */
    static Body bodyOf(javax.mail.Part part) {
        try {
            if (part.isMimeType("multipart/*")) {
                return null;
            }
            BinaryTempFileBody body = new BinaryTempFileBody(null);
            InputStream in = part.getInputStream();
            try {
                OutputStream out = body.getOutputStream();
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return body;
        } catch (Exception e) {
            return null;
        }
    }

    /** Drops 8bit and binary transfer encodings so that saveChanges picks 7-bit safe ones. */
    static void reencode(javax.mail.Part part) throws javax.mail.MessagingException, IOException {
        if (part.isMimeType("multipart/*")) {
            Multipart mp = (Multipart) part.getContent();
            for (int i = 0; i < mp.getCount(); i++) {
                reencode(mp.getBodyPart(i));
            }
            return;
        }
        String[] cte = part.getHeader("Content-Transfer-Encoding");
        if (cte != null && cte.length > 0) {
            String e = cte[0].trim();
            if (e.equalsIgnoreCase("8bit") || e.equalsIgnoreCase("binary")) {
                part.setDataHandler(new javax.activation.DataHandler(
                        new javax.mail.util.ByteArrayDataSource(part.getInputStream(), part.getContentType())));
                part.removeHeader("Content-Transfer-Encoding");
            }
        }
    }

    @Override
    public synchronized Body getBody() {
        if (mBody == null) {
            mBody = bodyOf(mPart);
        }
        return mBody;
    }

    @Override
    public String getMimeType() {
        return mimeTypeOf(mPart);
    }

    @Override
    public String getContentType() {
        try {
            return mPart.getContentType();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    @Override
    public String getContentId() {
        String[] h = getHeader("Content-ID");
        return h.length == 0 ? null : h[0];
    }

    @Override
    public String getDisposition() {
        try {
            return mPart.getDisposition();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    public String getFileName() {
        try {
            String name = mPart.getFileName();
            return name == null ? null : javax.mail.internet.MimeUtility.decodeText(name);
        } catch (Exception e) {
            return null;
        }
    }

    public int getSize() {
        try {
            return mPart.getSize();
        } catch (javax.mail.MessagingException e) {
            return -1;
        }
    }

    @Override
    public String[] getHeader(String name) {
        try {
            String[] h = mPart.getHeader(name);
            return h == null ? new String[0] : h;
        } catch (javax.mail.MessagingException e) {
            return new String[0];
        }
    }

    static MessagingException wrap(javax.mail.MessagingException e) {
        return new MessagingException(e.getMessage(), e);
    }
}
