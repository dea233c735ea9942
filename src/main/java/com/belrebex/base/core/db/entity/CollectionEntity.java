/*
 * Holds one row of the collection table in private fields, reached only through plain getters and
 * setters with no validation or derived values.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "COLLECTION_ENTITY".
 */
public class CollectionEntity {

    /**
     * The key is a String, not a numeric id. The class generates no value for it, so it stays null
     * until the constructor or setUniqueId supplies one.
     */
    private String uniqueId;
    private long collectTime;
    private String uid;
    private String name;
    private int contentType;
    private int uidType;
    private String content;

    public CollectionEntity() {
    }

    /**
     * Takes arguments in field order. uid and name are adjacent Strings, and contentType and
     * uidType are adjacent ints, so swapping either pair still compiles.
     */
    public CollectionEntity(String uniqueId, long collectTime, String uid, String name, int contentType, int uidType, String content) {
        this.uniqueId = uniqueId;
        this.collectTime = collectTime;
        this.uid = uid;
        this.name = name;
        this.contentType = contentType;
        this.uidType = uidType;
        this.content = content;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getCollectTime() {
        return this.collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getContentType() {
        return this.contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getUidType() {
        return this.uidType;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
