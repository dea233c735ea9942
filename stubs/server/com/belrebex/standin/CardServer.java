// Stand-in for the app's servers (AACE and the file server), not available here: the card holder's
// service (https://ocr.cardcloud.example/cardserver/..., port 443 on ${standin.ip}, beside the file
// server and with its certificate). It keeps the cards and groups each user saves in memory and lists
// them back, gzip-compressed as the app reads them: groups made, renamed and deleted (their cards back to
// no group), cards moved between groups or removed together, a card's head picture kept on the file server
// as its head address; a scanned card's picture gets a plain answer: a card with no fields read.
package com.belrebex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

final class CardServer {

    static final int PORT = 443;

    /** user id -> card id -> the card as the list gives it */
    private final Map<String, Map<String, JsonObject>> cards = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    /** user id -> group id -> name */
    private final Map<String, Map<Long, String>> groups = new ConcurrentHashMap<String, Map<Long, String>>();
    private final AtomicLong ids = new AtomicLong(1);
    /** the file server's uploads (path -> content type and bytes), where head pictures go */
    private final Map<String, Object[]> files;

    private CardServer(Map<String, Object[]> files) {
        this.files = files;
    }

    static void start(String ip, HttpsConfigurator ssl, Executor executor, Map<String, Object[]> files) throws IOException {
        HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(ip), PORT), 0);
        http.setHttpsConfigurator(ssl);
        http.createContext("/cardserver/", new CardServer(files)::handle);
        http.setExecutor(executor);
        http.start();
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring("/cardserver/".length());
        String user = String.valueOf(x.getRequestHeaders().getFirst("userId"));
        byte[] bytes = FileServer.readAll(x.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        Map<String, JsonObject> mine = cards.computeIfAbsent(user, k -> new ConcurrentHashMap<String, JsonObject>());
        Map<Long, String> myGroups = groups.computeIfAbsent(user, k -> new ConcurrentHashMap<Long, String>());
        String cardId = x.getRequestHeaders().getFirst("cardId");
        if (path.equals("card/saveCard")) {
            if (cardId == null || cardId.isEmpty()) {
                cardId = "card-" + ids.getAndIncrement();
            }
            JsonObject card = new JsonObject();
            card.addProperty("cardId", cardId);
            card.addProperty("content", body);
            card.addProperty("headAddress", x.getRequestHeaders().getFirst("headAddress"));
            card.addProperty("groupId", Long.parseLong(header(x, "groupId", "0")));
            card.addProperty("cardType", Integer.parseInt(header(x, "cardType", "0")));
            card.addProperty("type", 2);
            card.addProperty("managerPerson", 1);
            card.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            mine.put(cardId, card);
            Server.log("card " + cardId + " saved for " + user);
            send(x, cardId.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("card/getCard")) {
            JsonArray list = new JsonArray();
            if ("1".equals(x.getRequestHeaders().getFirst("type"))) {
                for (JsonObject c : mine.values()) {
                    list.add(c);
                }
            }
            send(x, gzip(list.toString()));
        } else if (path.startsWith("card/getCard/")) {
            JsonObject c = mine.get(path.substring("card/getCard/".length()));
            send(x, gzip(c == null ? "{}" : c.toString()));
        } else if (path.equals("card/removeCard")) {
            mine.remove(String.valueOf(cardId));
            send(x, new byte[0]);
        } else if (path.equals("card/resolve") || path.equals("card/artificial")) {
            send(x, gzip("{}"));
        } else if (path.equals("group/list")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<Long, String> g : myGroups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("groupId", g.getKey());
                o.addProperty("name", g.getValue());
                list.add(o);
            }
            send(x, gzip(list.toString()));
        } else if (path.equals("group/create")) {
            // {"groupId", "name"}: a group of this user's renamed, else a new one
            JsonObject asked = new JsonParser().parse(body).getAsJsonObject();
            long id = asked.has("groupId") ? asked.get("groupId").getAsLong() : 0;
            if (!myGroups.containsKey(id)) {
                id = ids.getAndIncrement();
            }
            myGroups.put(id, asked.get("name").getAsString());
            send(x, String.valueOf(id).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("group/delete")) {
            long id = new JsonParser().parse(body).getAsJsonObject().get("groupId").getAsLong();
            myGroups.remove(id);
            for (JsonObject c : mine.values()) {
                if (c.get("groupId").getAsLong() == id) {
                    c.addProperty("groupId", 0);
                }
            }
            send(x, new byte[0]);
        } else if (path.equals("card/updateGroup")) {
            // {"groupId", "cardIds"}: the cards moved into the group (no group without one)
            JsonObject asked = new JsonParser().parse(body).getAsJsonObject();
            long id = asked.has("groupId") ? asked.get("groupId").getAsLong() : 0;
            for (JsonElement e : asked.getAsJsonArray("cardIds")) {
                JsonObject c = mine.get(e.getAsString());
                if (c != null) {
                    c.addProperty("groupId", id);
                }
            }
            send(x, new byte[0]);
        } else if (path.equals("card/batchRemoveCard")) {
            for (JsonElement e : new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("cardIds")) {
                mine.remove(e.getAsString());
            }
            send(x, new byte[0]);
        } else if (path.equals("card/uploadhead")) {
            // the picture kept on the file server, the card's head address naming it
            JsonObject c = mine.get(String.valueOf(cardId));
            if (c == null) {
                x.sendResponseHeaders(404, -1);
                x.close();
                return;
            }
            String at = "/cardserver/head/" + cardId + "-" + ids.getAndIncrement();
            files.put(at, new Object[]{"image/jpeg", bytes});
            c.addProperty("headAddress", "https://gov-portal.example:" + FileServer.PORT + at);
            send(x, new byte[0]);
        } else {
            Server.log("could not answer the card service's " + path);
            send(x, new byte[0]);
        }
    }

    private static String header(HttpExchange x, String name, String otherwise) {
        String v = x.getRequestHeaders().getFirst(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(b)) {
            z.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    private static void send(HttpExchange x, byte[] body) throws IOException {
        x.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
