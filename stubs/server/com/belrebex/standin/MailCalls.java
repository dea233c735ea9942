// Stand-in for the app's servers, not available here: the mail domains' shared settings (PublicEmail
// getValue/setValue, seeded by seed.json "mail") and the mail server those settings name: GreenMail's IMAP
// and SMTP on ${standin.ip} at the settings' ports, a mailbox for each seed person with an email
// (the login password), and the seed mails in their inbox or a folder of their own. Its SMTP can be
// stopped for a while (sending(false)), as a server out of reach, and started again.
package com.belrebex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.icegreen.greenmail.smtp.SmtpServer;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

final class MailCalls {
    /** PublicEmail key (domain_imap, domain_pop3) -> the domain's settings as the app stores them (JSON) */
    private static final Map<String, String> SETTINGS = new ConcurrentHashMap<String, String>();

    private static GreenMail greenMail;
    /** the SMTP service now (a new one after each restart) */
    private static SmtpServer smtp;

    private MailCalls() {
    }

    /** The seed's settings kept, and the mail server they name started with the seed's mailboxes and mails. */
    static void start(Server server) throws Exception {
        JsonObject mail = server.seed.getAsJsonObject("mail");
        Map<Integer, String> ports = new LinkedHashMap<Integer, String>();
        for (Map.Entry<String, JsonElement> e : mail.getAsJsonObject("settings").entrySet()) {
            SETTINGS.put(e.getKey(), e.getValue().toString());
            for (String uri : new String[]{"incoming", "outgoing"}) {
                URI u = new URI(e.getValue().getAsJsonObject().get(uri).getAsString());
                ports.put(u.getPort(), u.getScheme());
            }
        }
        ServerSetup[] setups = new ServerSetup[ports.size()];
        int i = 0;
        for (Map.Entry<Integer, String> p : ports.entrySet()) {
            setups[i++] = new ServerSetup(p.getKey(), server.ip, p.getValue());
        }
        greenMail = new GreenMail(setups);
        greenMail.start();
        smtp = greenMail.getSmtp();
        for (JsonElement e : server.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("email")) {
                String email = u.get("email").getAsString();
                greenMail.setUser(email, email, u.get("password").getAsString());
            }
        }
        for (JsonElement e : mail.getAsJsonArray("mails")) {
            JsonObject m = e.getAsJsonObject();
            MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()));
            message.setFrom(new InternetAddress(m.get("from").getAsString()));
            message.setRecipients(Message.RecipientType.TO, m.get("to").getAsString());
            message.setSubject(m.get("subject").getAsString(), "UTF-8");
            MimeBodyPart text = new MimeBodyPart();
            text.setText(m.get("text").getAsString(), "UTF-8");
            MimeBodyPart file = new MimeBodyPart();
            file.setDataHandler(new DataHandler(new ByteArrayDataSource(m.get("content").getAsString().getBytes("UTF-8"),
                    "application/octet-stream")));
            file.setFileName(m.get("attachment").getAsString());
            message.setContent(new MimeMultipart(text, file));
            message.setSentDate(new java.util.Date());
            message.saveChanges();
            GreenMailUser to = greenMail.getUserManager().getUser(m.get("to").getAsString());
            if (m.has("folder")) {
                greenMail.getManagers().getImapHostManager().createMailbox(to, m.get("folder").getAsString()).store(message);
            } else {
                to.deliver(message);
            }
        }
        Server.log("mail server on " + server.ip + " ports " + ports.keySet());
    }

    /** The SMTP service stopped, as a server out of reach, or (true) started again on its address. */
    static synchronized void sending(boolean on) throws InterruptedException {
        if (!on) {
            smtp.stopService();
        } else if (!smtp.isRunning()) {
            smtp = new SmtpServer(smtp.getServerSetup(), greenMail.getManagers());
            smtp.startService();
            smtp.waitTillRunning(10000);
        }
    }

    static void PublicEmail_getValue(Call c) {
        String value = SETTINGS.get(String.valueOf(c.<String>arg(0)));
        c.reply[0] = value == null ? "" : value;
        c.reply[1] = value != null;
    }

    /** A domain's settings that a user set up by hand, shared for the next login of that domain. */
    static void PublicEmail_setValue(Call c) {
        SETTINGS.put(c.<String>arg(0), c.<String>arg(1));
    }
}
