// Stand-in for the app's servers (AACE and the file server), not available here: the app messages
// (OfflineMsg.getAppMsg) waiting for the user at login (seed.json appMessages), each delivered once, to
// its user; the file center's upload of a file sent in a chat (an address on the file server, then the
// file's code; the file's name, type and size kept by its code).
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ImCalls {

    private ImCalls() {
    }

    /** a chat file's code -> what readyUpload was told of it, and its address on the file server */
    static final Map<String, Object[]> CHAT_FILES = new ConcurrentHashMap<String, Object[]>();

    /** seed.json's app messages {to, from, name, text} not yet delivered */
    private static JsonArray appMessages;

    /** getAppMsg() -> records: the app messages to the user, each taken from those waiting. */
    static synchronized void OfflineMsg_getAppMsg(Call c) {
        if (appMessages == null) {
            appMessages = c.server.seed.getAsJsonArray("appMessages").deepCopy();
        }
        ArrayList<OfflineMsgRecord> records = new ArrayList<OfflineMsgRecord>();
        for (Iterator<JsonElement> i = appMessages.iterator(); i.hasNext(); ) {
            JsonObject m = i.next().getAsJsonObject();
            if (!m.get("to").getAsString().equals(String.valueOf(c.uid()))) {
                continue;
            }
            i.remove();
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
            records.add(record);
        }
        c.reply[0] = records;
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
}
