// Stand-in for the app's servers (AACE and the file server), not available here: the card holder's
// service (https://ocr.cardcloud.example/cardserver/..., port 443 on ${standin.ip}, beside the file
// server and with its certificate). It keeps the cards and groups each user saves in memory and lists
// them back, gzip-compressed as the app reads them; a scanned card's picture gets a plain answer: a
// card with no fields read.
package com.belrebex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

    static void start(String ip, HttpsConfigurator ssl, Executor executor) throws IOException {
        HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(ip), PORT), 0);
        http.setHttpsConfigurator(ssl);
        http.createContext("/cardserver/", new CardServer()::handle);
        http.setExecutor(executor);
        http.start();
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring("/cardserver/".length());
        String user = String.valueOf(x.getRequestHeaders().getFirst("userId"));
        String body = new String(FileServer.readAll(x.getRequestBody()), StandardCharsets.UTF_8);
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
            long id = ids.getAndIncrement();
            myGroups.put(id, body);
            send(x, String.valueOf(id).getBytes(StandardCharsets.UTF_8));
        } else {
            // group/delete, card/updateGroup, card/batchRemoveCard, card/uploadhead: taken as asked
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
