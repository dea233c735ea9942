// Stand-in for the app's servers (AACE and the file server), not available here: the org announcements'
// service as it keeps the announcements the app sends - each gets an id and its page (title, publisher, time,
// content, its annexes linked to the file server) on the file server, its address with watermark=1 when set to show one; the org's list, newest first, links each row to its page - an announcement for
// chosen receivers listed only to them and its publisher; a delete removes it. The 公告 web app's page (the portal's 公告 card) lists them too.
package com.belrebex.standin;

import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.OrgAnnouData;
import com.belrebex.protocol.organnou.SendAnnouData;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

final class AnnouncementCalls {

    /** announcement id -> the announcement as listed */
    private static final ConcurrentSkipListMap<Integer, OrgAnnouData> SENT = new ConcurrentSkipListMap<Integer, OrgAnnouData>();
    /** announcement id -> its org */
    private static final ConcurrentSkipListMap<Integer, Long> ORGS = new ConcurrentSkipListMap<Integer, Long>();
    /** announcement id -> its publisher and receivers, empty when it goes to all */
    private static final ConcurrentSkipListMap<Integer, List<Long>> TO = new ConcurrentSkipListMap<Integer, List<Long>>();

    private AnnouncementCalls() {
    }

    /** saveAnnou(data): kept under a new id, its page put on the file server. */
    static void orgAnnou_saveAnnou(Call c) {
        SendAnnouData s = c.arg(0);
        OrgAnnouData d = Wire.fill(new OrgAnnouData());
        String uid = String.valueOf(c.uid());
        synchronized (SENT) {
            d.setAnnouId(SENT.isEmpty() ? 1 : SENT.lastKey() + 1);
        }
        String path = "annou/" + d.getAnnouId() + ".html";
        d.setAction(c.fileUrl(path) + (s.getIsWaterMark() ? "?watermark=1" : ""));
        d.setTitle(s.getTitle());
        d.setDescript(s.getContent());
        d.setImgurl(s.getImgUrl());
        d.setCount(String.valueOf(s.getAnnex() == null ? 0 : s.getAnnex().size()));
        d.setPublishUser(c.server.userName(uid));
        d.setPublishTime(System.currentTimeMillis());
        if (c.server.files != null) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(d.getTitle()) + "</title></head><body>"
                    + "<h1>" + html(d.getTitle()) + "</h1><p>" + html(d.getPublishUser()) + " "
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(d.getPublishTime())) + "</p>"
                    + "<p>" + html(d.getDescript()) + "</p>" + annexes(s) + "</body></html>";
            c.server.files.stored.put("/" + path, new Object[]{"text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8)});
        }
        ORGS.put(d.getAnnouId(), s.getOrgId());
        List<Long> to = new ArrayList<Long>();
        if (!s.getIsAllSend()) {
            to.add(c.uid());
            to.addAll(s.getUserList());
        }
        TO.put(d.getAnnouId(), to);
        SENT.put(d.getAnnouId(), d);
    }

    /** getAnnouList(orgId, sinceId): the org's announcements, newest first, and their number. */
    @SuppressWarnings("unchecked")
    static void orgAnnou_getAnnouList(Call c) {
        List<OrgAnnouData> list = (List<OrgAnnouData>) c.reply[0];
        list.clear();
        list.addAll(listed(c.<Long>arg(0), c.uid()));
        c.reply[1] = (long) list.size();
    }

    /** The org's announcements listed to that user, newest first. */
    static List<OrgAnnouData> listed(Long org, long uid) {
        List<OrgAnnouData> list = new ArrayList<OrgAnnouData>();
        for (OrgAnnouData d : SENT.descendingMap().values()) {
            List<Long> to = TO.get(d.getAnnouId());
            if (org.equals(ORGS.get(d.getAnnouId())) && (to.isEmpty() || to.contains(uid))) {
                list.add(d);
            }
        }
        return list;
    }

    /** The 公告 web app's page: the org's announcements listed to that user, newest first, each linking to its page. */
    static byte[] page(String org, String uid) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>公告</title></head><body><h1>公告</h1>");
        if (org != null && uid != null && org.matches("\\d+") && uid.matches("\\d+")) {
            for (OrgAnnouData d : listed(Long.valueOf(org), Long.parseLong(uid))) {
                b.append("<p><a href=\"").append(html(d.getAction())).append("\">").append(html(d.getTitle())).append("</a> ")
                        .append(html(d.getPublishUser())).append("</p>");
            }
        }
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** delAnnouByUid(orgId, annouId): the announcement and its page gone. */
    static void orgAnnou_delAnnouByUid(Call c) {
        Integer id = c.arg(1);
        if (id == null || !c.<Long>arg(0).equals(ORGS.get(id))) {
            c.fail(404, 0, "公告不存在");
            return;
        }
        SENT.remove(id);
        ORGS.remove(id);
        if (c.server.files != null) {
            c.server.files.stored.remove("/annou/" + id + ".html");
        }
    }

    /** The annexes kept with the announcement: each its name, a link to it on the file server. */
    private static String annexes(SendAnnouData s) {
        StringBuilder b = new StringBuilder();
        for (AnnouDataAnnex a : s.getAnnex() == null ? new ArrayList<AnnouDataAnnex>() : s.getAnnex()) {
            b.append("<p><a href=\"").append(html(a.getFileUrl())).append("\">").append(html(a.getFileName())).append("</a></p>");
        }
        return b.toString();
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
