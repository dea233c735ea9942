// Stand-in for the app's servers (AACE and the file server), not available here: the app messages
// (OfflineMsg.getAppMsg) waiting for the user at login, one approval notice in the approval box; the
// file center's upload of a file sent in a chat (an address on the file server, then the file's code; the
// file's name, type and size kept by its code).
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ImCalls {

    private ImCalls() {
    }

    /** a chat file's code -> what readyUpload was told of it, and its address on the file server */
    static final Map<String, Object[]> CHAT_FILES = new ConcurrentHashMap<String, Object[]>();

    /** getAppMsg() -> records: a text from the approval box (10102). */
    static void OfflineMsg_getAppMsg(Call c) {
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("审批");
        message.setMessage("请假申请待审批".getBytes());
        OfflineMsgRecord record = Wire.fill(new OfflineMsgRecord());
        record.setMsgId(ChatCalls.MSG_IDS.incrementAndGet());
        record.setFromUserId("10102");
        record.setMsgType((short) 1);
        record.setMessage(PackData.struct2String(message));
        record.setSendTime(System.currentTimeMillis());
        ArrayList<OfflineMsgRecord> records = new ArrayList<OfflineMsgRecord>();
        records.add(record);
        c.reply[0] = records;
    }

    /** readyUpload(info) -> exists, upload key, upload address, file code */
    static void FileOptCenter_readyUpload(Call c) {
        long id = ChatCalls.MSG_IDS.incrementAndGet();
        c.reply[0] = false;
        c.reply[1] = "upload-" + id;
        c.reply[2] = c.fileUrl("chat/upload/" + id);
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
