/*
 * Holds one trail record as a mutable bean with a getter and a setter for each field. Almost every
 * field is a boxed Long or Float or a String, so it can be null. closeType is the only primitive
 * and starts at 0. Nothing here computes distance or times from the stored points; each value is
 * kept exactly as set.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "TRAIL_RECORD_ENTITY".
 */
public class TrailRecordEntity {

    /**
     * id and recordId are two separate boxed values; nothing in this class keeps them equal or
     * links them.
     */
    private Long id;
    private Long recordId;
    private Long startTime;
    private Long endTime;
    private String startPoint;
    private String endPoint;
    /**
     * distance is a boxed Float, so assigning getDistance() to a float variable unboxes it and
     * throws NullPointerException while it is null.
     */
    private Float distance;
    private String recordPath;
    /**
     * As the only primitive field, closeType reads 0 after the no-argument constructor, never
     * null.
     */
    private int closeType;
    private String contrailTag;
    private String shareUids;
    private String currentPoint;
    private Long currentTime;
    private Long date;

    public TrailRecordEntity() {
    }

    /**
     * id, recordId, startTime and endTime are four adjacent Long parameters, so passing them in
     * the wrong order compiles without error. Arguments are stored as given with no checks.
     */
    public TrailRecordEntity(Long id, Long recordId, Long startTime, Long endTime, String startPoint, String endPoint, Float distance, String recordPath, int closeType, String contrailTag, String shareUids, String currentPoint, Long currentTime, Long date) {
        this.id = id;
        this.recordId = recordId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.distance = distance;
        this.recordPath = recordPath;
        this.closeType = closeType;
        this.contrailTag = contrailTag;
        this.shareUids = shareUids;
        this.currentPoint = currentPoint;
        this.currentTime = currentTime;
        this.date = date;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * The return value may be null. An expression such as getEndTime() - getStartTime() unboxes
     * both values and throws NullPointerException if either one is unset.
     */
    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getStartPoint() {
        return this.startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public Float getDistance() {
        return this.distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public String getRecordPath() {
        return this.recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public int getCloseType() {
        return this.closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getContrailTag() {
        return this.contrailTag;
    }

    public void setContrailTag(String contrailTag) {
        this.contrailTag = contrailTag;
    }

    public String getShareUids() {
        return this.shareUids;
    }

    public void setShareUids(String shareUids) {
        this.shareUids = shareUids;
    }

    public String getCurrentPoint() {
        return this.currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public Long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public Long getDate() {
        return this.date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

}
