/*
 * Serializable bag of public fields for a conversation summary: id, name, counts, type, members,
 * lists of message texts, ids and times, and the last message with its send time.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.protocol.groupstruct.GroupUser;

import java.io.Serializable;
import java.util.List;

public class MessageVO implements Serializable {
    public String cid;
    public String name;
    public int count;
    public int memberCount;
    public int messageType;
    public List<GroupUser> members;
    public List<String> messages;
    public List<String> mids;
    public List<Long> times;
    public String lastMessage;
    public long sendTime;

    public MessageVO() {
    }
}
