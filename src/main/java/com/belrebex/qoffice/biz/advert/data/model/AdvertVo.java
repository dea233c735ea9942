/*
 * A plain holder for one splash advert's fields, with a getter and setter for each and no checks
 * or logic of its own. Values pass through exactly as set: strings may be null and numbers keep
 * their Java defaults (0) until set. startTime and endTime, splashScreenPosition and action carry
 * the same names as the data that DbAdvertManager filters on and AdDialogActivity opens, but no
 * mapping between them appears in this class.
 */
package com.belrebex.qoffice.biz.advert.data.model;

public class AdvertVo {
    private long adId;
    private String adName;
    /**
     * Start of the advert's period as a long; together with endTime it bounds when the advert may
     * be shown.
     */
    private long startTime;
    private long endTime;
    private String imgUrl;
    /**
     * Free-form action string; it is stored and returned unchanged with no validation.
     */
    private String action;
    /**
     * gmtCreate and gmtModified are kept as longs alongside the period and are not compared with
     * anything here.
     */
    private long gmtCreate;
    private long gmtModified;
    /**
     * Position and time are plain ints with no range enforced by the setters.
     */
    private int splashScreenPosition;
    private int over;
    private int splashScreenTime;
    private String announcer;

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getSplashScreenPosition() {
        return splashScreenPosition;
    }

    public void setSplashScreenPosition(int splashScreenPosition) {
        this.splashScreenPosition = splashScreenPosition;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getSplashScreenTime() {
        return splashScreenTime;
    }

    public void setSplashScreenTime(int splashScreenTime) {
        this.splashScreenTime = splashScreenTime;
    }

    public String getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(String announcer) {
        this.announcer = announcer;
    }
}
