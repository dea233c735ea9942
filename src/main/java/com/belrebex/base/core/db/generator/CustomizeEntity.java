/*
 * Plain holder of ten values for one customize row, with a no-argument constructor, an
 * all-arguments constructor and a getter and setter for each field; nothing here validates or
 * derives a value.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "CUSTOMIZE_ENTITY".
 */
public class CustomizeEntity {

    /**
     * A boxed Long, so id can be null, unlike type, beginMs and endMs, which start at 0 under the
     * no-argument constructor.
     */
    private Long id;
    private String action;
    private String description;
    private String extra;
    private String imgUrl;
    private String name;
    private int type;
    private String appver;
    private long beginMs;
    private long endMs;

    public CustomizeEntity() {
    }

    /**
     * Arguments are assigned in declared field order; neighbours often share a type (the five
     * after id are all Strings, and beginMs and endMs are both long), so swapped arguments compile
     * without any error.
     */
    public CustomizeEntity(Long id, String action, String description, String extra, String imgUrl, String name, int type, String appver, long beginMs, long endMs) {
        this.id = id;
        this.action = action;
        this.description = description;
        this.extra = extra;
        this.imgUrl = imgUrl;
        this.name = name;
        this.type = type;
        this.appver = appver;
        this.beginMs = beginMs;
        this.endMs = endMs;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppver() {
        return this.appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public long getBeginMs() {
        return this.beginMs;
    }

    public void setBeginMs(long beginMs) {
        this.beginMs = beginMs;
    }

    public long getEndMs() {
        return this.endMs;
    }

    public void setEndMs(long endMs) {
        this.endMs = endMs;
    }

}
