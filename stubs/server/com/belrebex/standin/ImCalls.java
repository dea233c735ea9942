// Stand-in for the app's servers (AACE and the file server), not available here: the app messages
// (OfflineMsg.getAppMsg) waiting for the user at login (seed.json appMessages), each delivered once, to
// its user, and kept as the message box's history (OfflineMsg.getBusinessMsgs); the file center's upload
// of a file sent in a chat (an address on the file server, then the file's code; the file's name, type and
// size kept by its code); the open accounts (seed.json openAccounts) read by id (IcOpenAccount.queryAccount,
// deltaPullServiceAccounts), as the app asks when one's message reaches it, with the asker's mute of it
// (IcOpenAccount.mute, kept per person); each person's followed accounts (at first every one of the seed's, whose
// messages reach them): subscribeAccount and delAccount change them, pullAccountIdList lists their ids and the time
// of the last change; searchAccount finds the seed's accounts by a keyword in their name or introduction, paged.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.protocol.openaccount.OpenAccountSearchCondition;
import com.belrebex.protocol.openaccount.OpenAccountsQueryResult;

import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ImCalls {

    private ImCalls() {
    }

    /** a chat file's code -> what readyUpload was told of it, and its address on the file server */
    static final Map<String, Object[]> CHAT_FILES = new ConcurrentHashMap<String, Object[]>();

    /** seed.json's app messages {to, from, name, text} as records, with their receiver: {to, record} */
    private static List<Object[]> appMessages;
    /** the ids of those not yet delivered */
    private static final Set<Long> WAITING = ConcurrentHashMap.newKeySet();

    private static synchronized List<Object[]> appMessages(Call c) {
        if (appMessages == null) {
            appMessages = new ArrayList<Object[]>();
            for (JsonElement e : c.server.seed.getAsJsonArray("appMessages")) {
                JsonObject m = e.getAsJsonObject();
                ImMessage message = new ImMessage();
                message.setType(1);
                message.setUserName(m.get("name").getAsString());
                message.setMessage(m.get("text").getAsString().getBytes());
                OfflineMsgRecord record = Wire.fill(new OfflineMsgRecord());
                record.setMsgId(ChatCalls.MSG_IDS.incrementAndGet());
                record.setFromUserId(m.get("from").getAsString());
                record.setMsgType((short) 1);
                record.setMessage(PackData.struct2String(message));
                record.setSendTime(System.currentTimeMillis());
                appMessages.add(new Object[]{m.get("to").getAsString(), record});
                WAITING.add(record.getMsgId());
            }
        }
        return appMessages;
    }

    /** getAppMsg() -> records: the app messages to the user, each taken from those waiting. */
    static void OfflineMsg_getAppMsg(Call c) {
        ArrayList<OfflineMsgRecord> records = new ArrayList<OfflineMsgRecord>();
        for (Object[] m : appMessages(c)) {
            OfflineMsgRecord record = (OfflineMsgRecord) m[1];
            if (m[0].equals(String.valueOf(c.uid())) && WAITING.remove(record.getMsgId())) {
                records.add(record);
            }
        }
        c.reply[0] = records;
    }

    /**
     * getBusinessMsgs(boxes, before, count) -> records, more: the app messages to the user (seed.json's, and those
     * sent to them) from the boxes asked, newest first, those before the given id when one is given.
     */
    static void OfflineMsg_getBusinessMsgs(Call c) {
        String me = String.valueOf(c.uid());
        List<String> boxes = c.arg(0) == null ? new ArrayList<String>() : c.<List<String>>arg(0);
        long before = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        int count = c.<Integer>arg(2) == null ? 20 : c.<Integer>arg(2);
        List<OfflineMsgRecord> all = new ArrayList<OfflineMsgRecord>();
        for (Object[] m : appMessages(c)) {
            if (me.equals(m[0])) {
                all.add((OfflineMsgRecord) m[1]);
            }
        }
        for (Object[] m : ChatCalls.SINGLE) {
            if (me.equals(m[1])) {
                all.add((OfflineMsgRecord) m[2]);
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(b.getMsgId(), a.getMsgId()));
        ArrayList<OfflineMsgRecord> out = new ArrayList<OfflineMsgRecord>();
        boolean more = false;
        for (OfflineMsgRecord r : all) {
            if (boxes.contains(r.getFromUserId()) && (before == 0 || r.getMsgId() < before)) {
                if (out.size() == count) {
                    more = true;
                    break;
                }
                out.add(r);
            }
        }
        c.reply[0] = out;
        c.reply[1] = more;
    }

    /** readyUpload(info) -> exists, upload key, upload address, file code */
    static void FileOptCenter_readyUpload(Call c) {
        long id = ChatCalls.MSG_IDS.incrementAndGet();
        c.reply[0] = false;
        c.reply[1] = "upload-" + id;
        c.reply[2] = c.fileUrl("chat/upload/" + id + "?fid=" + id);
        c.reply[3] = "file-" + id;
        CHAT_FILES.put("file-" + id, new Object[]{c.<FileUploadBaseInfo>arg(0), "/chat/upload/" + id});
    }

    /** uploadSuc(upload key) -> file code, full path */
    static void FileOptCenter_uploadSuc(Call c) {
        String key = c.arg(0) == null ? "" : c.<String>arg(0);
        c.reply[0] = key.replace("upload-", "file-");
        c.reply[1] = key;
    }

    /**
     * copyFileAgain(owner uid, file code) -> the code of a copy: a chat file forwarded, kept with its bytes as
     * readyUpload keeps a chat's files (1, no such file).
     */
    static void FileOptCenter_copyFileAgain(Call c) {
        Object[] f = CHAT_FILES.get(String.valueOf(c.<String>arg(1)));
        if (f == null) {
            c.ret = 1;
            return;
        }
        c.reply[0] = chatFile(c, f[0], (String) f[1]);
    }

    /** A new chat file's code for that info, with a copy of the bytes the file server keeps at path. */
    static String chatFile(Call c, Object info, String path) {
        long id = ChatCalls.MSG_IDS.incrementAndGet();
        Object[] bytes = c.server.files.stored.get(path);
        if (bytes != null) {
            c.server.files.stored.put("/chat/upload/" + id, bytes);
        }
        CHAT_FILES.put("file-" + id, new Object[]{info, "/chat/upload/" + id});
        return "file-" + id;
    }

    /** getCopyDownUrl(owner uid, file code) -> where the file server serves that chat file (1, no such file). */
    static void FileOptCenter_getCopyDownUrl(Call c) {
        Object[] f = CHAT_FILES.get(String.valueOf(c.<String>arg(1)));
        if (f == null) {
            c.ret = 1;
            return;
        }
        c.reply[0] = c.fileUrl(((String) f[1]).substring(1));
    }

    /** uid/openId -> that person's mute of that open account (1 muted) */
    private static final Map<String, Integer> MUTED = new ConcurrentHashMap<String, Integer>();

    /** The seed's open account of that id, with the asker's mute of it, or null. */
    private static OpenAccount openAccount(Call c, String openId) {
        for (JsonElement e : c.server.seed.getAsJsonArray("openAccounts")) {
            if (e.getAsJsonObject().get("openId").getAsString().equals(openId)) {
                OpenAccount account = (OpenAccount) Wire.fromJson(e, OpenAccount.class);
                Integer muted = MUTED.get(c.uid() + "/" + openId);
                account.setIsMute(muted == null ? 0 : muted);
                return account;
            }
        }
        return null;
    }

    /** mute(openId, ignorePeriod): kept for the caller, 1 muted, 0 not. */
    static void IcOpenAccount_mute(Call c) {
        MUTED.put(c.uid() + "/" + c.<String>arg(0), c.<Integer>arg(1));
    }

    /** queryAccount(openId, business): the account of that id (else 1, none). */
    static void IcOpenAccount_queryAccount(Call c) {
        OpenAccount account = openAccount(c, c.<String>arg(0));
        if (account == null) {
            c.ret = 1;
            return;
        }
        c.reply[0] = account;
    }

    /** deltaPullServiceAccounts(openIds, business): the accounts of those ids that there are. */
    static void IcOpenAccount_deltaPullServiceAccounts(Call c) {
        OpenAccountsQueryResult result = c.reply(0);
        ArrayList<OpenAccount> accounts = new ArrayList<OpenAccount>();
        for (String id : c.<List<String>>arg(0)) {
            OpenAccount account = openAccount(c, id);
            if (account != null) {
                accounts.add(account);
            }
        }
        result.setOpenAccountList(accounts);
    }

    /** uid -> the open ids that person follows; absent, all of the seed's */
    private static final Map<Long, Set<String>> FOLLOWED = new ConcurrentHashMap<Long, Set<String>>();
    /** uid -> when that person last followed or left an account */
    private static final Map<Long, Long> FOLLOW_TIMES = new ConcurrentHashMap<Long, Long>();

    private static Set<String> followed(Call c) {
        return FOLLOWED.computeIfAbsent(c.uid(), k -> {
            Set<String> all = ConcurrentHashMap.newKeySet();
            for (JsonElement e : c.server.seed.getAsJsonArray("openAccounts")) {
                all.add(e.getAsJsonObject().get("openId").getAsString());
            }
            return all;
        });
    }

    /** subscribeAccount(appType, openId): followed by the caller (1, no such account). */
    static void IcOpenAccount_subscribeAccount(Call c) {
        if (openAccount(c, c.<String>arg(1)) == null) {
            c.ret = 1;
            return;
        }
        followed(c).add(c.<String>arg(1));
        FOLLOW_TIMES.put(c.uid(), System.currentTimeMillis());
    }

    /** delAccount(appType, openId): no longer followed by the caller. */
    static void IcOpenAccount_delAccount(Call c) {
        followed(c).remove(c.<String>arg(1));
        FOLLOW_TIMES.put(c.uid(), System.currentTimeMillis());
    }

    /** pullAccountIdList(appType, time held) -> the ids the caller follows and the time of their last change. */
    static void IcOpenAccount_pullAccountIdList(Call c) {
        OpenAccountsQueryResult result = c.reply(0);
        result.setOpenIdList(new ArrayList<String>(followed(c)));
        result.setLastTime(FOLLOW_TIMES.getOrDefault(c.uid(), 0L));
    }

    /** searchAccount(condition) -> the seed's accounts with the keyword in their name or introduction, from start, limit of them. */
    @SuppressWarnings("unchecked")
    static void IcOpenAccount_searchAccount(Call c) {
        OpenAccountSearchCondition asked = c.arg(0);
        String key = asked.getKeyword() == null ? "" : asked.getKeyword();
        List<OpenAccount> found = new ArrayList<OpenAccount>();
        for (JsonElement e : c.server.seed.getAsJsonArray("openAccounts")) {
            OpenAccount a = openAccount(c, e.getAsJsonObject().get("openId").getAsString());
            if (!key.isEmpty() && (a.getName().contains(key) || (a.getIntroduce() != null && a.getIntroduce().contains(key)))) {
                found.add(a);
            }
        }
        List<OpenAccount> out = (List<OpenAccount>) c.reply[0];
        int limit = asked.getLimit() > 0 ? asked.getLimit() : 20;
        out.addAll(found.subList(Math.min(asked.getStart(), found.size()), Math.min(asked.getStart() + limit, found.size())));
    }
}
