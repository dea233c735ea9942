// Stand-in for the app's servers (AACE and the file server), not available here: the portal service -
// each org's tab menus (portal.json's, else seed.json's four; a web tab's page made on the file server) for the caller's current org (the one the app
// last saved as its login org, BaasAccount.saveLoginOrg, kept over logins, else the seed's org), the portals those menus name, and each
// element's content by its data source, paged as asked: the org's announcements, the asker's meetings (the
// invitations and room bookings they made or take part in, not cancelled) and tasks as the stand-in keeps them, with their times, the news, lists, work items, banners and directories an org's console would author from portal.json (each item's page,
// and a banner's placeholder picture, made on the file server; a file news item's file page, a news item's pictures too), and a sorted news card's news by
// category (InformationService.queryNewsList); the search's 公告 and 新闻 by a word of their titles (NewsTextSearchProvider.listNews).
package com.belrebex.standin;

import com.belrebex.protocol.organnou.OrgAnnouData;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.search.NewsSearchVO;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class PortalCalls {

    /** uid -> the org the app last saved as its login org, kept over logins */
    private static final Map<Long, Long> CURRENT = new ConcurrentHashMap<Long, Long>();
    private static JsonObject data;

    private PortalCalls() {
    }

    private static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("portal.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
        }
        return data;
    }

    /** The org the user logs in to or switches to (the app sends it and the uid, the org first). */
    static void BaasAccount_saveLoginOrg(Call c) {
        Long org = c.<Long>arg(0);
        if (org != null && org != c.uid()) {
            CURRENT.put(c.uid(), org);
        }
    }

    /** The caller's current org: the one last saved, else 0 (the seed's org). */
    private static long current(Call c) {
        return CURRENT.getOrDefault(c.uid(), 0L);
    }

    /** menuRecordsByGroupId(groupId, parentId): the menus of the group asked, or of the caller's current org. */
    static void AppPortalService_menuRecordsByGroupId(Call c) throws IOException {
        long group = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        long org = group > 0 ? group : current(c);
        JsonElement menus = data().getAsJsonObject("menus").get(String.valueOf(org));
        if (menus != null) {
            for (JsonElement m : menus.getAsJsonArray()) {
                JsonObject menu = m.getAsJsonObject();
                JsonObject config = new JsonParser().parse(menu.get("config").getAsString()).getAsJsonObject();
                if (config.has("h5Url")) { // a web tab's page, on the file server
                    page(c, java.net.URI.create(config.get("h5Url").getAsString()).getPath().substring(1),
                            menu.get("menuName").getAsString(), menu.get("page").getAsString());
                }
            }
            c.reply[0] = Wire.fromJson(menus, c.types[0]);
        }
    }

    /** portalRecordById(portalId, groupId): the portal with its elements. */
    static void AppPortalService_portalRecordById(Call c) throws IOException {
        JsonElement portal = data().getAsJsonObject("portals").get(String.valueOf(c.<Long>arg(0)));
        if (portal == null) {
            c.fail(404, -1, null);
            return;
        }
        authored(c, portal.getAsJsonObject());
        c.reply[0] = Wire.fromJson(portal, c.types[0]);
    }

    /** getContentById(request): the data source's items on the page asked, and their count, as JSON. */
    static void AppPortalService_getContentById(Call c) throws IOException {
        AppRequest req = c.arg(0);
        JsonArray all = new JsonArray();
        int count = -1;
        switch ((int) req.getId()) {
            case 301: // the org's announcements
                for (OrgAnnouData d : AnnouncementCalls.listed(req.getOrgId(), c.uid())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("itemId", d.getAnnouId());
                    item.addProperty("name", d.getTitle());
                    item.addProperty("desc", d.getDescript());
                    item.addProperty("user", d.getPublishUser());
                    item.addProperty("time", d.getPublishTime());
                    item.addProperty("action", d.getAction());
                    all.add(item);
                }
                break;
            case 701: { // the asker's meetings not cancelled, by their start: each opens its detail
                Map<Object, Object> days = new TreeMap<Object, Object>();
                MeetingCalls.meetings(c, 0, Long.MAX_VALUE, days);
                for (Object day : days.values()) {
                    for (Object o : (List<?>) day) {
                        WorkBenchDetail w = (WorkBenchDetail) o;
                        ContentDetail d = w.getContentDetail();
                        if (w.getCancelStatus() != 0) {
                            continue;
                        }
                        boolean form = d.getExtendedData().contains("\"subType\":1");
                        JsonObject item = new JsonObject();
                        item.addProperty("itemId", d.getBid());
                        item.addProperty("name", d.getTitle());
                        item.addProperty("user", d.getUser().getName());
                        item.addProperty("startTime", d.getStartTime());
                        item.addProperty("endTime", d.getEndTime());
                        item.addProperty("createTime", d.getCreateTime());
                        item.addProperty("action", "native://openotherpage?data=" + java.net.URLEncoder.encode(
                                "{\"type\":3,\"id\":" + d.getBid() + ",\"subType\":" + (form ? 2 : 0) + "}", "UTF-8"));
                        all.add(item);
                    }
                }
                break;
            }
            case 1001: // the asker's tasks in progress, and their count: each opens its own (the 任务 app with the task's ids)
                for (TaskOutline t : TaskCalls.outlines(c.uid(), 0)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("itemId", t.getTaskId());
                    item.addProperty("name", t.getTaskInfo().getContent());
                    item.addProperty("startTime", t.getTaskInfo().getCreateTime());
                    item.addProperty("endTime", t.getTaskInfo().getDeadline());
                    item.addProperty("action", "native://openapp?data=" + java.net.URLEncoder.encode("{\"appid\":50551813,\"param\":\"taskId="
                            + t.getTaskId() + "&fpid=" + t.getTaskInfo().getFpid() + "\"}", "UTF-8"));
                    all.add(item);
                }
                count = all.size();
                break;
            case 1202: { // a directory an org's console authors: the folder asked's (parentId, else the top's) folders and files, each file's page made on the file server
                String parent = req.getOtherParams() == null ? null : req.getOtherParams().get("parentId");
                for (JsonElement e : data().getAsJsonObject("contents").getAsJsonArray("1202")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    if (item.get("parentId").getAsLong() != (parent == null ? 0 : Long.parseLong(parent))) {
                        continue;
                    }
                    if (item.get("type").getAsInt() != 0) {
                        item.addProperty("action", page(c, "portal/1202/" + item.get("itemId").getAsLong() + ".html",
                                item.get("name").getAsString(), item.get("desc").getAsString()));
                    }
                    all.add(item);
                }
                break;
            }
            case 1101: // the banners an org's console authors: each its picture and its page on the file server
                for (JsonElement e : data().getAsJsonObject("contents").getAsJsonArray("1101")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    long id = item.get("itemId").getAsLong();
                    item.addProperty("url", picture(c, "portal/1101/banner-1101-" + id + ".png"));
                    item.addProperty("action", page(c, "portal/1101/" + id + ".html", item.get("name").getAsString(), item.get("desc").getAsString()));
                    all.add(item);
                }
                break;
            case 1601: // file news (type 75) and news in several styles (121) an org's console authors: each item's page, its file's page and pictures on the file server
            case 1602: {
                String files = c.fileUrl("");
                for (JsonElement e : data().getAsJsonObject("contents").getAsJsonArray(String.valueOf(req.getId()))) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    String name = item.get("name").getAsString();
                    String desc = item.get("desc").getAsString();
                    item.addProperty("action", page(c, "portal/" + req.getId() + "/" + item.get("itemId").getAsLong() + ".html", name, desc));
                    if (item.has("fileAction")) {
                        page(c, item.get("fileAction").getAsString().substring(files.length()), name, desc);
                    }
                    if (item.has("url")) {
                        picture(c, item.get("url").getAsString().substring(files.length()));
                    }
                    for (JsonElement pic : item.has("multiImgs") ? item.getAsJsonArray("multiImgs") : new JsonArray()) {
                        picture(c, pic.getAsString().substring(files.length()));
                    }
                    all.add(item);
                }
                break;
            }
            default: {
                JsonElement seed = data().getAsJsonObject("contents").get(String.valueOf(req.getId()));
                if (seed != null) {
                    for (JsonElement e : seed.getAsJsonArray()) {
                        JsonObject item = e.getAsJsonObject().deepCopy();
                        item.addProperty("action", page(c, "portal/" + req.getId() + "/" + item.get("itemId").getAsLong() + ".html",
                                item.get("name").getAsString(), item.get("desc").getAsString()));
                        all.add(item);
                    }
                }
            }
        }
        int size = req.getPageSize() > 0 ? req.getPageSize() : 20;
        int from = Math.max(0, req.getCurrentPage() - 1) * size;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count >= 0 ? count : all.size());
        out.add("items", items);
        c.reply[0] = out.toString();
    }

    /** The pictures and pages on the file server that the portal's elements' config items (banners, image text) name. */
    private static void authored(Call c, JsonObject portal) {
        String files = c.fileUrl("");
        for (JsonElement e : portal.has("elements") ? portal.getAsJsonArray("elements") : new JsonArray()) {
            JsonElement config = e.getAsJsonObject().get("config");
            JsonElement items = config == null ? null : new JsonParser().parse(config.getAsString()).getAsJsonObject().get("dsItems");
            for (JsonElement i : items == null ? new JsonArray() : items.getAsJsonArray()) {
                JsonObject item = i.getAsJsonObject();
                if (item.has("cover") && item.get("cover").getAsString().startsWith(files)) {
                    picture(c, item.get("cover").getAsString().substring(files.length()));
                }
                if (item.has("url") && item.get("url").getAsString().startsWith(files) && item.has("title")) {
                    page(c, item.get("url").getAsString().substring(files.length()), item.get("title").getAsString(),
                            item.has("subTitle") ? item.get("subTitle").getAsString() : "");
                }
            }
        }
    }

    /**
     * A small placeholder picture (320 x 160 px, one colour) kept at that path on the file server; its address. The app
     * keeps pictures by their file name alone (FrescoCacheKeyFactory): each path ends in a name of its own.
     */
    private static String picture(Call c, String path) {
        if (c.server.files != null && !c.server.files.stored.containsKey("/" + path)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 320; x++) {
                for (int y = 0; y < 160; y++) {
                    img.setRGB(x, y, 0x4A90E2);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", png);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            c.server.files.stored.putIfAbsent("/" + path, new Object[]{"image/png", png.toByteArray()});
        }
        return c.fileUrl(path);
    }

    /** A plain page with that title and text kept at that path on the file server; its address. */
    private static String page(Call c, String path, String title, String text) {
        if (c.server.files != null) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
            c.server.files.stored.putIfAbsent("/" + path, new Object[]{"text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8)});
        }
        return c.fileUrl(path);
    }

    /**
     * listNews(type, method, userId, orgId, cursor, pageSize, keyword): the search's 公告 (type 1: the org's announcements
     * listed to the asker) or 新闻 (0: the news of the news cards, type 4, of the org's portals, each with its page), those
     * whose title holds the keyword, the page asked (cursor) of pageSize; nextIndex the next page, -1 after the last.
     */
    @SuppressWarnings("unchecked")
    static void NewsTextSearchProvider_listNews(Call c) throws IOException {
        long org = c.<Long>arg(3);
        String key = c.<String>arg(6) == null ? "" : c.<String>arg(6);
        List<NewsSearchVO> found = new ArrayList<NewsSearchVO>();
        if (c.<Integer>arg(0) == 1) {
            for (OrgAnnouData d : AnnouncementCalls.listed(org, c.uid())) {
                if (d.getTitle().contains(key)) {
                    found.add(news(d.getAnnouId(), d.getTitle(), d.getDescript(), d.getPublishUser(), d.getPublishTime(), d.getAction()));
                }
            }
        } else {
            for (long portal : portals(String.valueOf(org), new ArrayList<Long>())) {
                JsonElement p = data().getAsJsonObject("portals").get(String.valueOf(portal));
                for (JsonElement e : p == null ? new JsonArray() : p.getAsJsonObject().getAsJsonArray("elements")) {
                    if (e.getAsJsonObject().get("elementType").getAsInt() != 4) {
                        continue;
                    }
                    String id = new JsonParser().parse(e.getAsJsonObject().get("settings").getAsString()).getAsJsonObject().get("id").getAsString();
                    for (JsonElement i : data().getAsJsonObject("contents").getAsJsonArray(id)) {
                        JsonObject item = i.getAsJsonObject();
                        String name = item.get("name").getAsString();
                        if (name.contains(key)) {
                            found.add(news(item.get("itemId").getAsLong(), name, item.get("desc").getAsString(), item.get("user").getAsString(),
                                    item.get("time").getAsLong(), page(c, "portal/" + id + "/" + item.get("itemId").getAsLong() + ".html",
                                            name, item.get("desc").getAsString())));
                        }
                    }
                }
            }
        }
        int size = Math.max(1, c.<Integer>arg(5)), from = Math.max(0, c.<Integer>arg(4)) * size;
        ((List<Object>) c.reply[0]).addAll(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        c.reply[1] = from + size < found.size() ? (long) c.<Integer>arg(4) + 1 : -1L;
    }

    /** The portals an org's (or a portal group's) menus name, their groups' followed. */
    private static List<Long> portals(String menusOf, List<Long> out) throws IOException {
        JsonElement menus = data().getAsJsonObject("menus").get(menusOf);
        for (JsonElement m : menus == null ? new JsonArray() : menus.getAsJsonArray()) {
            JsonObject config = new JsonParser().parse(m.getAsJsonObject().get("config").getAsString()).getAsJsonObject();
            if (config.has("portalId") && !out.contains(config.get("portalId").getAsLong())) {
                out.add(config.get("portalId").getAsLong());
            } else if (config.has("groupId")) {
                portals(config.get("groupId").getAsString(), out);
            }
        }
        return out;
    }

    private static NewsSearchVO news(long id, String title, String digest, String publisher, long time, String url) {
        NewsSearchVO n = Wire.fill(new NewsSearchVO());
        n.setId(id);
        n.setTitle(title);
        n.setDigest(digest);
        n.setPublisher(publisher);
        n.setPublishDate(time);
        n.setUrl(url);
        return n;
    }

    /** queryNewsList(categoryType, count, sessionId, flags, categories, baasNewsType): the news of the categories asked, as many as asked, from portal.json's contents by category id (each item's page made on the file server). */
    static void InformationService_queryNewsList(Call c) throws IOException {
        int count = c.<Integer>arg(1) == null ? 0 : c.<Integer>arg(1);
        List<Long> categories = c.arg(4);
        JsonArray news = new JsonArray();
        for (int k = 0; categories != null && k < categories.size(); k++) {
            JsonElement seed = data().getAsJsonObject("contents").get(String.valueOf(categories.get(k)));
            for (int i = 0; seed != null && i < seed.getAsJsonArray().size() && news.size() < count; i++) {
                JsonObject item = seed.getAsJsonArray().get(i).getAsJsonObject();
                String path = "portal/" + categories.get(k) + "/" + item.get("itemId").getAsLong() + ".html";
                JsonObject one = new JsonObject();
                one.addProperty("id", item.get("itemId").getAsLong());
                one.addProperty("title", item.get("name").getAsString());
                one.addProperty("digest", item.get("desc").getAsString());
                one.addProperty("publisher", item.get("user").getAsString());
                one.addProperty("gmtPublish", item.get("time").getAsLong());
                one.addProperty("url", page(c, path, item.get("name").getAsString(), item.get("desc").getAsString()));
                news.add(one);
            }
        }
        c.reply[0] = Wire.fromJson(news, c.types[0]);
    }
}
