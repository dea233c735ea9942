// Stand-in for the K-9 mail library (com.fsck.k9.mail.internet), not served: a MIME message, parsed,
// built and written by javax.mail.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;

import javax.mail.Session;

public class MimeMessage extends Message {
    private static final Session SESSION = Session.getInstance(new Properties());

    protected transient javax.mail.internet.MimeMessage mMessage;

    public MimeMessage() {
        mMessage = new javax.mail.internet.MimeMessage(SESSION);
    }

    public MimeMessage(InputStream in, boolean recurse) throws IOException, MessagingException {
        parse(in);
    }

    public static MimeMessage fromJava(javax.mail.internet.MimeMessage message) {
        MimeMessage m = new MimeMessage();
        m.mMessage = message;
        return m;
    }

    protected void parse(InputStream in) throws IOException, MessagingException {
        try {
            mMessage = new javax.mail.internet.MimeMessage(SESSION, in);
        } catch (javax.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    static MessagingException wrap(javax.mail.MessagingException e) {
        return new MessagingException(e.getMessage(), e);
    }

    /** The javax.mail message, with its headers brought up to date when asked. */
    public javax.mail.internet.MimeMessage toJavaMessage(boolean saveChanges) throws MessagingException {
        if (saveChanges) {
            try {
                String id = mMessage.getMessageID();
                mMessage.saveChanges();
                if (id != null) {
                    mMessage.setHeader("Message-ID", id);
                }
            } catch (javax.mail.MessagingException e) {
                throw wrap(e);
            }
        }
        return mMessage;
    }

    @Override
    public String getSubject() {
        try {
            return mMessage.getSubject();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    public void setSubject(String subject) throws MessagingException {
        try {
            mMessage.setSubject(subject, "UTF-8");
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    @Override
    public Address[] getFrom() {
        try {
            return Address.fromJava(mMessage.getFrom());
        } catch (javax.mail.MessagingException e) {
            return new Address[0];
        }
    }

    public void setFrom(Address from) throws MessagingException {
        try {
            mMessage.setFrom(Address.toJava(new Address[]{from})[0]);
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    private static javax.mail.Message.RecipientType toJava(RecipientType type) {
        switch (type) {
            case CC:
                return javax.mail.Message.RecipientType.CC;
            case BCC:
                return javax.mail.Message.RecipientType.BCC;
            default:
                return javax.mail.Message.RecipientType.TO;
        }
    }

    @Override
    public Address[] getRecipients(RecipientType type) throws MessagingException {
        try {
            return Address.fromJava(mMessage.getRecipients(toJava(type)));
        } catch (javax.mail.MessagingException e) {
            return new Address[0];
        }
    }

    public void setRecipients(RecipientType type, Address[] addresses) throws MessagingException {
        try {
            if (addresses == null || addresses.length == 0) {
                mMessage.setRecipients(toJava(type), (javax.mail.Address[]) null);
            } else {
                mMessage.setRecipients(toJava(type), Address.toJava(addresses));
            }
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    @Override
    public Date getSentDate() {
        try {
            return mMessage.getSentDate();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    public void setSentDate(Date date) throws MessagingException {
        try {
            mMessage.setSentDate(date);
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    public String getMessageId() {
        try {
            return mMessage.getMessageID();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    public void setHeader(String name, String value) throws MessagingException {
        try {
            mMessage.setHeader(name, value);
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    @Override
    public String[] getHeader(String name) {
        try {
            String[] h = mMessage.getHeader(name);
            return h == null ? new String[0] : h;
        } catch (javax.mail.MessagingException e) {
            return new String[0];
        }
    }

    /** Sets the body: a TextBody becomes the message text, a MimeMultipart its parts. */
    public void setBody(Body body) throws MessagingException {
        try {
            if (body instanceof TextBody) {
                TextBody t = (TextBody) body;
                mMessage.setText(t.getText(), "UTF-8", t.getSubtype());
            } else if (body instanceof MimeMultipart) {
                mMessage.setContent(((MimeMultipart) body).toJava());
            } else {
                throw new MessagingException("Unsupported body " + body);
            }
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    @Override
    public Body getBody() {
        return MimeBodyPart.bodyOf(mMessage);
    }

    @Override
    public String getMimeType() {
        return MimeBodyPart.mimeTypeOf(mMessage);
    }

    @Override
    public String getContentType() {
        try {
            return mMessage.getContentType();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    @Override
    public String getContentId() {
        try {
            return mMessage.getContentID();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    @Override
    public String getDisposition() {
        try {
            return mMessage.getDisposition();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    javax.mail.Part javaPart() {
        return mMessage;
    }

    /** Makes every 8bit or binary part be sent with a 7-bit safe transfer encoding. */
    public void setUsing7bitTransport() throws MessagingException {
        try {
            MimeBodyPart.reencode(mMessage);
            mMessage.saveChanges();
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        } catch (IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void writeTo(OutputStream out) throws IOException, MessagingException {
        try {
            mMessage.writeTo(out);
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            mMessage.writeTo(bytes);
        } catch (javax.mail.MessagingException e) {
            throw new IOException(e);
        }
        out.writeObject(bytes.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        try {
            mMessage = new javax.mail.internet.MimeMessage(SESSION, new ByteArrayInputStream(bytes));
        } catch (javax.mail.MessagingException e) {
            throw new IOException(e);
        }
    }
}
