/*
 * Holds one advert record as private fields with a getter and setter each; the full constructor
 * copies all twelve values, and nothing validates or links them.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "ADVERT_ENTITY".
 */
public class AdvertEntity {

    /**
     * Boxed Long, so adId can be null, whereas every primitive field falls back to zero.
     */
    private Long adId;
    private int splashScreenTime;
    private String imgUrl;
    private int over;
    private String action;
    private String adName;
    /**
     * startTime and endTime are stored as given; nothing checks that start comes before end.
     */
    private long startTime;
    private long endTime;
    private long gmtCreate;
    private long gmtModified;
    private int splashScreenPosition;
    private String announcer;

    /**
     * Leaves adId and all strings null and all numbers zero until setters fill them.
     */
    public AdvertEntity() {
    }

    /**
     * Arguments are positional: swapping neighbours of the same type, such as startTime and
     * endTime, or gmtCreate and gmtModified, compiles and silently stores them in the wrong
     * fields.
     */
    public AdvertEntity(Long adId, int splashScreenTime, String imgUrl, int over, String action, String adName, long startTime, long endTime, long gmtCreate, long gmtModified, int splashScreenPosition, String announcer) {
        this.adId = adId;
        this.splashScreenTime = splashScreenTime;
        this.imgUrl = imgUrl;
        this.over = over;
        this.action = action;
        this.adName = adName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gmtCreate = gmtCreate;
        this.gmtModified = gmtModified;
        this.splashScreenPosition = splashScreenPosition;
        this.announcer = announcer;
    }

    /**
     * Returns null if the record came from the no-argument constructor and setAdId was never
     * called.
     */
    public Long getAdId() {
        return this.adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    /**
     * splashScreenTime and splashScreenPosition are plain ints with no range check; a negative
     * value is kept as is.
     */
    public int getSplashScreenTime() {
        return this.splashScreenTime;
    }

    public void setSplashScreenTime(int splashScreenTime) {
        this.splashScreenTime = splashScreenTime;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getOver() {
        return this.over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAdName() {
        return this.adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getSplashScreenPosition() {
        return this.splashScreenPosition;
    }

    public void setSplashScreenPosition(int splashScreenPosition) {
        this.splashScreenPosition = splashScreenPosition;
    }

    public String getAnnouncer() {
        return this.announcer;
    }

    public void setAnnouncer(String announcer) {
        this.announcer = announcer;
    }

}
