/*
 * Holds one organization announcement's read flag, title, timestamp, publisher, content, count,
 * image, action and identifiers as plain mutable fields behind getters and setters, with no logic
 * of its own. The full constructor assigns all eleven fields in declaration order.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "ORG_ANNOU_ENTITY".
 */
public class OrgAnnouEntity {

    /**
     * Two identifiers coexist here. This id is a nullable Long, while annouId is a primitive int
     * that defaults to 0 and is never null. They are set independently, and nothing here keeps
     * them in step.
     */
    private Long id;
    private boolean readType;
    private String title;
    private long time;
    private String publishUser;
    private String content;
    /**
     * Held as a String, not a number, so callers parse it themselves and must handle null or
     * non-numeric text.
     */
    private String count;
    private String imageUrl;
    private String action;
    private int annouId;
    private long orgId;

    public OrgAnnouEntity() {
    }

    /**
     * Four String parameters follow time in a row (publishUser, content, count, imageUrl, then
     * action), so a swapped argument still compiles; match positions against the field order.
     */
    public OrgAnnouEntity(Long id, boolean readType, String title, long time, String publishUser, String content, String count, String imageUrl, String action, int annouId, long orgId) {
        this.id = id;
        this.readType = readType;
        this.title = title;
        this.time = time;
        this.publishUser = publishUser;
        this.content = content;
        this.count = count;
        this.imageUrl = imageUrl;
        this.action = action;
        this.annouId = annouId;
        this.orgId = orgId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getReadType() {
        return this.readType;
    }

    public void setReadType(boolean readType) {
        this.readType = readType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPublishUser() {
        return this.publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getAnnouId() {
        return this.annouId;
    }

    public void setAnnouId(int annouId) {
        this.annouId = annouId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

}
