/*
 * Holds one message search hit, sorted newest first. Its members are kept as a list of the local
 * Serializable GroupUser, so the whole object can pass through an intent extra.
 */
package com.belrebex.qoffice.biz.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleMessage implements Serializable, Comparable<SimpleMessage> {

    public String mid;
    public String cid;
    public String name;
    public int type;
    public long sendTime;
    public String message;
    public List<GroupUser> members;


    /**
     * Returns null, not an empty list, for null or empty input. MessageListActivity relies on
     * members being null to choose how to open the chat.
     */
    public List<GroupUser> transformMembers(List<com.belrebex.protocol.groupstruct.GroupUser> members) {
        List<SimpleMessage.GroupUser> groupUserList = null;
        if (members != null && members.size() > 0) {
            groupUserList = new ArrayList<>();
            for (com.belrebex.protocol.groupstruct.GroupUser groupuser : members) {
                GroupUser user = new GroupUser(groupuser.getUserId(), groupuser.getUserName());
                groupUserList.add(user);
            }
        }
        return groupUserList;
    }

    /**
     * Sorts newest sendTime first, and a null argument sorts after this message. Equal times
     * return 0.
     */
    @Override
    public int compareTo(SimpleMessage another) {
        if (another == null)
            return -1;
        // For example, this at 200 and another at 100 give Long.compare(100, 200) = -1, so this
        // message comes first.
        return Long.compare(another.sendTime, this.sendTime);
    }

    /**
     * Keeps only the id and name from the protocol GroupUser.
     */
    public static class GroupUser implements Serializable {

        private String userId;
        private String username;

        public GroupUser(String userId, String username) {
            this.userId = userId;
            this.username = username;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
