// Stand-in for the app's servers (AACE and the file server), not available here: the app messages
// (OfflineMsg.getAppMsg) waiting for the user at login, one approval notice in the approval box.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;

final class ImCalls {

    private ImCalls() {
    }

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
}
