/*
 * Holds the nineteen values of one conversation row in plain fields that ConversationDao copies to
 * and from the CONVERSATION table; no method here checks, converts or derives a value. The fields
 * are declared in the table's column order, and the all-arguments constructor takes them in that
 * same order, which is how ConversationDao.readEntity builds an instance from a cursor row.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "CONVERSATION".
 */
public class Conversation {

    /**
     * Primary key of the row; ConversationDao stores it as TEXT and never derives it from the
     * rowid, so it has to be set before the row is inserted.
     */
    private String cid;
    /**
     * Every primitive field maps to a NOT NULL column; an instance made with the no-argument
     * constructor holds 0 or false in them until set.
     */
    private int conversationType;
    /**
     * Each boolean field is written to its column as the integer 1 or 0 and read back as true for
     * any non-zero value.
     */
    private boolean isNotification;
    private long lastModifyTime;
    /**
     * String fields may be null, and ConversationDao then leaves the column as NULL.
     */
    private String name;
    private int unreadCount;
    private String urlList;
    private String lastMessage;
    private String chatBackgroud;
    private boolean isTop;
    private String groupToken;
    private boolean isAt;
    private int messageType;
    private String draft;
    private boolean isSecurit;
    private boolean isOpenState;
    private int groupType;
    private long lastMid;
    private long lastPullMid;

    public Conversation() {
    }

    /**
     * Parameter order mirrors column order 0 to 18; several neighbours share a type, such as
     * lastMid and lastPullMid (both long), so swapping two of them compiles but silently exchanges
     * their columns when a row is read.
     */
    public Conversation(String cid, int conversationType, boolean isNotification, long lastModifyTime, String name, int unreadCount, String urlList, String lastMessage, String chatBackgroud, boolean isTop, String groupToken, boolean isAt, int messageType, String draft, boolean isSecurit, boolean isOpenState, int groupType, long lastMid, long lastPullMid) {
        this.cid = cid;
        this.conversationType = conversationType;
        this.isNotification = isNotification;
        this.lastModifyTime = lastModifyTime;
        this.name = name;
        this.unreadCount = unreadCount;
        this.urlList = urlList;
        this.lastMessage = lastMessage;
        this.chatBackgroud = chatBackgroud;
        this.isTop = isTop;
        this.groupToken = groupToken;
        this.isAt = isAt;
        this.messageType = messageType;
        this.draft = draft;
        this.isSecurit = isSecurit;
        this.isOpenState = isOpenState;
        this.groupType = groupType;
        this.lastMid = lastMid;
        this.lastPullMid = lastPullMid;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getConversationType() {
        return this.conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    /**
     * ConversationDao calls getters named getIsNotification, getIsTop and so on, so renaming these
     * boolean accessors breaks the DAO.
     */
    public boolean getIsNotification() {
        return this.isNotification;
    }

    public void setIsNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public long getLastModifyTime() {
        return this.lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUrlList() {
        return this.urlList;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getChatBackgroud() {
        return this.chatBackgroud;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public String getGroupToken() {
        return this.groupToken;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public boolean getIsAt() {
        return this.isAt;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getDraft() {
        return this.draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public boolean getIsSecurit() {
        return this.isSecurit;
    }

    public void setIsSecurit(boolean isSecurit) {
        this.isSecurit = isSecurit;
    }

    public boolean getIsOpenState() {
        return this.isOpenState;
    }

    public void setIsOpenState(boolean isOpenState) {
        this.isOpenState = isOpenState;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public long getLastMid() {
        return this.lastMid;
    }

    public void setLastMid(long lastMid) {
        this.lastMid = lastMid;
    }

    public long getLastPullMid() {
        return this.lastPullMid;
    }

    public void setLastPullMid(long lastPullMid) {
        this.lastPullMid = lastPullMid;
    }

}
