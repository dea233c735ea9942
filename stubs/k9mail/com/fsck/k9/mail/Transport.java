// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: sends messages over SMTP with javax.mail.
package com.fsck.k9.mail;

import android.content.Context;

import com.fsck.k9.mail.internet.MimeMessage;
import com.fsck.k9.mail.store.ServerSettings;
import com.fsck.k9.mail.store.StoreConfig;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;

public class Transport {
    private final ServerSettings mSettings;

    private Transport(ServerSettings settings) {
        mSettings = settings;
    }

    public static Transport getInstance(Context context, StoreConfig config) throws MessagingException {
        ServerSettings settings = ServerSettings.decode(config.getTransportUri());
        // Only a transport URI whose type starts with smtp gives a transport in this stub; K-9
        // also returns a WebDAV transport for a webdav URI, where this stub throws.
        if (!settings.type.startsWith("smtp")) {
            throw new MessagingException("Unable to locate an applicable Transport for " + settings.type);
        }
        return new Transport(settings);
    }

    private javax.mail.Transport connect() throws MessagingException {
        Session session = mSettings.session();
        try {
            javax.mail.Transport t = session.getTransport(mSettings.javaProtocol());
            t.connect(mSettings.host, mSettings.port, mSettings.username, mSettings.password);
            return t;
        } catch (javax.mail.AuthenticationFailedException e) {
            throw new AuthenticationFailedException(e.getMessage(), e);
        } catch (javax.mail.MessagingException e) {
            if (e.getNextException() instanceof java.io.IOException) {
                throw new MessagingException("Unable to open connection to SMTP server", e);
            }
            throw new MessagingException(e.getMessage(), e);
        }
    }

    /** Logs in and out again, to check the settings. */
    public void open() throws MessagingException {
        close(connect());
    }

    public void sendMessage(Message message) throws MessagingException {
        List<Address> all = new ArrayList<Address>();
        for (Message.RecipientType type : Message.RecipientType.values()) {
            for (Address a : message.getRecipients(type)) {
                all.add(a);
            }
        }
        if (all.isEmpty()) {
            throw new MessagingException("Message has no recipients");
        }
        InternetAddress[] to = Address.toJava(all.toArray(new Address[0]));
        javax.mail.Transport t = connect();
        try {
            t.sendMessage(((MimeMessage) message).toJavaMessage(true), to);
        } catch (javax.mail.SendFailedException e) {
            throw new MessagingException(e.getMessage(), e);
        } catch (javax.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        } finally {
            close(t);
        }
    }

    private static void close(javax.mail.Transport t) {
        try {
            t.close();
        } catch (javax.mail.MessagingException ignored) {
        }
    }
}
