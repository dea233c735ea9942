// Stand-in for the K-9 mail library (com.fsck.k9.mail.store), not served: a server URI such as
// imap+ssl+://user:password@host:993 taken apart, and the javax.mail session built from it.
package com.fsck.k9.mail.store;

import com.fsck.k9.mail.MessagingException;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Properties;

import javax.mail.Session;

public class ServerSettings {
    /** imap, pop3 or smtp */
    public final String type;
    public final boolean ssl;
    public final boolean tls;
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    private ServerSettings(String type, boolean ssl, boolean tls, String host, int port, String username, String password) {
        this.type = type;
        this.ssl = ssl;
        this.tls = tls;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public static ServerSettings decode(String uri) throws MessagingException {
        if (uri == null) {
            throw new MessagingException("No server URI");
        }
        URI u;
        try {
            u = new URI(uri);
        } catch (URISyntaxException e) {
            throw new MessagingException("Invalid server URI " + uri, e);
        }
        String scheme = u.getScheme();
        if (scheme == null) {
            throw new MessagingException("Invalid server URI " + uri);
        }
        String base = scheme;
        int plus = scheme.indexOf('+');
        if (plus > 0) {
            base = scheme.substring(0, plus);
        }
        boolean ssl = scheme.contains("+ssl");
        boolean tls = scheme.contains("+tls");
        String user = null;
        String pass = null;
        String info = u.getRawUserInfo();
        if (info != null) {
            String[] parts = info.split(":", 2);
            user = decodeText(parts[0]);
            if (parts.length > 1) {
                pass = decodeText(parts[1]);
            }
        }
        int port = u.getPort();
        if (port == -1) {
            port = defaultPort(base, ssl);
        }
        return new ServerSettings(base, ssl, tls, u.getHost(), port, user, pass);
    }

    private static String decodeText(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static int defaultPort(String type, boolean ssl) {
        if (type.startsWith("imap")) {
            return ssl ? 993 : 143;
        } else if (type.startsWith("pop3")) {
            return ssl ? 995 : 110;
        }
        return ssl ? 465 : 25;
    }

    public String javaProtocol() {
        return ssl ? type + "s" : type;
    }

    public Session session() {
        String p = javaProtocol();
        Properties props = new Properties();
        props.put("mail." + p + ".connectiontimeout", "30000");
        props.put("mail." + p + ".timeout", "60000");
        if (tls) {
            props.put("mail." + p + ".starttls.enable", "true");
        }
        if (type.equals("imap")) {
            // reading a message must not mark it read on the server
            props.put("mail." + p + ".peek", "true");
        }
        if (type.equals("smtp") && username != null && username.length() > 0) {
            props.put("mail." + p + ".auth", "true");
        }
        return Session.getInstance(props);
    }
}
