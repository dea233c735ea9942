// Stand-in for the K-9 mail library (com.fsck.k9.mail.internet), not served: a multipart body built
// from a text and file attachments.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MimeMultipart implements Body {
    private final javax.mail.internet.MimeMultipart mMultipart = new javax.mail.internet.MimeMultipart("mixed");

    public void addText(TextBody text) throws MessagingException {
        try {
            javax.mail.internet.MimeBodyPart part = new javax.mail.internet.MimeBodyPart();
            part.setText(text.getText(), "UTF-8", text.getSubtype());
            mMultipart.addBodyPart(part);
        } catch (javax.mail.MessagingException e) {
            throw MimeBodyPart.wrap(e);
        }
    }

    public void addAttachment(File file, String name, String contentType) throws MessagingException {
        try {
            javax.mail.internet.MimeBodyPart part = new javax.mail.internet.MimeBodyPart();
            part.attachFile(file, contentType, "base64");
            part.setFileName(javax.mail.internet.MimeUtility.encodeText(name, "UTF-8", null));
            part.setDisposition(javax.mail.Part.ATTACHMENT);
            mMultipart.addBodyPart(part);
        } catch (javax.mail.MessagingException e) {
            throw MimeBodyPart.wrap(e);
        } catch (IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    javax.mail.internet.MimeMultipart toJava() {
        return mMultipart;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeTo(out);
        } catch (IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
        return new java.io.ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void setEncoding(String encoding) throws MessagingException {
        throw new MessagingException("A multipart has no transfer encoding of its own");
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        try {
            mMultipart.writeTo(out);
        } catch (javax.mail.MessagingException e) {
            throw MimeBodyPart.wrap(e);
        }
    }
}
