// Stand-in for the app's servers (AACE), not available here: the org's apps as the card center
// (CardCenterService) gives them to the work cards' screens - each app group of workbench.json a basic card
// (type 26) of its apps, the way the admin's 更多应用 (getWorkCardsAdmin) and the tools' list
// (getWorkCardsToEdit) read them, and the apps an admin's own group may hold (getAllAppsEdit); the cards the
// admin saves (editWorkCardsAdmin) kept by org and given back to both from then on; each person's common tools
// (editCommonTools) kept by person and org, and given first among the cards to edit as their 常用工具 card (type 1);
// an app's visible range (getAppVisibleSetting) as the admin set it in the cards saved, else as its workbench.json entry sets it.
package com.belrebex.standin;

import com.belrebex.protocol.cardcenter.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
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
import java.util.concurrent.ConcurrentHashMap;

final class WorkCardCalls {

    /** org id -> the cards its admin saved, as sent */
    private static final Map<Long, ArrayList<?>> CARDS = new ConcurrentHashMap<>();

    /** "uid/org id" -> the common tools that person saved there, as sent */
    private static final Map<String, ArrayList<ShortCutVo>> TOOLS = new ConcurrentHashMap<>();

    private WorkCardCalls() {
    }

    /** The org's cards: as its admin saved them, else the basic ones. */
    private static Object cards(Call c) throws IOException {
        ArrayList<?> saved = CARDS.get(c.<HRequestVo>arg(0).getOrgId());
        return saved != null ? saved : Wire.fromJson(basic(), c.types[0]);
    }

    /** One basic card per app group, with its apps (each with its visible range where workbench.json sets one). */
    private static JsonArray basic() throws IOException {
        JsonObject data = workbench();
        JsonArray cards = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray shortcuts = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("apps")) {
                JsonObject app = a.getAsJsonObject();
                if (app.has("groupId") && app.get("groupId").getAsInt() == group.get("groupId").getAsInt()) {
                    JsonObject s = new JsonObject();
                    s.addProperty("shortCutId", app.get("id").getAsLong());
                    s.addProperty("appId", app.get("appId").getAsString());
                    s.addProperty("name", app.get("appName").getAsString());
                    s.addProperty("icon", app.get("iconUrl").getAsString());
                    s.addProperty("target", app.has("action") ? app.get("action").getAsString() : "");
                    s.addProperty("type", app.get("type").getAsInt());
                    s.addProperty("parentId", group.get("groupId").getAsInt());
                    s.addProperty("sequence", shortcuts.size() + 1);
                    if (app.has("visibleSetting")) {
                        s.add("visibleSetting", app.get("visibleSetting"));
                    }
                    shortcuts.add(s);
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("cardId", group.get("groupId").getAsLong());
            card.addProperty("name", group.get("groupName").getAsString());
            card.addProperty("type", 26);
            card.addProperty("isShow", 1);
            card.add("shortCuts", shortcuts);
            cards.add(card);
        }
        return cards;
    }

    private static JsonObject workbench() throws IOException {
        try (Reader r = new InputStreamReader(Server.open("workbench.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** getWorkCardsAdmin(request): the org's cards, for its admin's 更多应用. */
    static void CardCenterService_getWorkCardsAdmin(Call c) throws IOException {
        c.reply[0] = cards(c);
    }

    /** editWorkCardsAdmin(request, cards): the org's cards from then on. */
    static void CardCenterService_editWorkCardsAdmin(Call c) {
        CARDS.put(c.<HRequestVo>arg(0).getOrgId(), c.<ArrayList<?>>arg(1));
    }

    /** getAllAppsEdit(request): the org's apps, those an admin's group may hold. */
    static void CardCenterService_getAllAppsEdit(Call c) throws IOException {
        JsonArray apps = new JsonArray();
        for (JsonElement card : basic()) {
            apps.addAll(card.getAsJsonObject().getAsJsonArray("shortCuts"));
        }
        c.reply[0] = Wire.fromJson(apps, c.types[0]);
    }

    /** getAppVisibleSetting(request, app): who sees the app in the org (range). */
    static void CardCenterService_getAppVisibleSetting(Call c) throws IOException {
        VisibleSetting range = range(c.<HRequestVo>arg(0).getOrgId(), c.<ShortCutVo>arg(1).getShortCutId());
        if (range != null) {
            c.reply[0] = range;
        }
    }

    /** Who sees the app of that id in the org: as its admin last set it in the cards saved, else as workbench.json sets it; null for no range. */
    static VisibleSetting range(long orgId, long id) throws IOException {
        ArrayList<?> saved = CARDS.get(orgId);
        for (Object card : saved != null ? saved : new ArrayList<>()) {
            for (ShortCutVo app : ((CardATO) card).getShortCuts()) {
                if (app.getShortCutId() == id && app.getIsVisibleModified() == 1) {
                    return app.getVisibleSetting();
                }
            }
        }
        for (JsonElement a : workbench().getAsJsonArray("apps")) {
            JsonObject app = a.getAsJsonObject();
            if (app.get("id").getAsLong() == id && app.has("visibleSetting")) {
                return (VisibleSetting) Wire.fromJson(app.get("visibleSetting"), VisibleSetting.class);
            }
        }
        return null;
    }

    /** getWorkCardsToEdit(request): the asker's 常用工具 once saved, then the org's cards, whose apps a user picks them from. */
    static void CardCenterService_getWorkCardsToEdit(Call c) throws IOException {
        ArrayList<Object> cards = new ArrayList<>((List<?>) cards(c));
        ArrayList<ShortCutVo> tools = TOOLS.get(c.uid() + "/" + c.<HRequestVo>arg(0).getOrgId());
        if (tools != null) {
            CardATO mine = new CardATO();
            mine.setName("常用工具");
            mine.setType(1);
            mine.setIsShow(1);
            mine.setShortCuts(tools);
            cards.add(0, mine);
        }
        c.reply[0] = cards;
    }

    /** editCommonTools(request, tools): the asker's common tools in the org from then on. */
    static void CardCenterService_editCommonTools(Call c) {
        TOOLS.put(c.uid() + "/" + c.<HRequestVo>arg(0).getOrgId(), c.<ArrayList<ShortCutVo>>arg(1));
    }
}
