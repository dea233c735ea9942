// Stand-in for the app's servers (AACE and the file server), not available here: a mail shared into a chat
// (EmailShare.shareMailV613) kept under an id, answered with its page's address on the file server
// (mailshare/<id>.html), which shows the mail as kept: its subject, sender and body.
package com.belrebex.standin;

import com.belrebex.protocol.emailshare.EmailInfo;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class EmailShareCalls {

    private EmailShareCalls() {
    }

    /** id -> the mail shared */
    private static final Map<Integer, EmailInfo> SHARED = new ConcurrentHashMap<Integer, EmailInfo>();
    private static final AtomicInteger IDS = new AtomicInteger();

    /** shareMailV613(emailInfo) -> url: the mail kept, its page's address. */
    static void EmailShare_shareMailV613(Call c) {
        int id = IDS.incrementAndGet();
        SHARED.put(id, c.<EmailInfo>arg(0));
        c.reply[0] = c.fileUrl("mailshare/" + id + ".html");
    }

    /** The page of the mail shared under that id (the path's "<id>.html"), null for none. */
    static byte[] page(String name) {
        EmailInfo m = name.matches("\\d+\\.html") ? SHARED.get(Integer.valueOf(name.substring(0, name.length() - 5))) : null;
        if (m == null) {
            return null;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(m.getSubject()) + "</title></head><body>"
                + "<h1>" + html(m.getSubject()) + "</h1><p>" + html(m.getFromName()) + " &lt;" + html(m.getFromAddress())
                + "&gt;</p><div>" + (m.getBody() == null ? "" : m.getBody()) + "</div></body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
