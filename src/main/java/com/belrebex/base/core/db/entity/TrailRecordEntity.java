package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "TRAIL_RECORD_ENTITY".
 */
public class TrailRecordEntity {

    private Long id;
    private long recordId;
    private long startTime;
    private long endTime;
    private String startPoint;
    private String endPoint;
    private float distance;
    private String recordPath;
    private int closeType;
    private String contrailTag;
    private String shareUids;
    private String currentPoint;
    private long currentTime;
    private long date;

    public TrailRecordEntity() {
    }

    public TrailRecordEntity(Long id, long recordId, long startTime, long endTime, String startPoint, String endPoint, float distance, String recordPath, int closeType, String contrailTag, String shareUids, String currentPoint, long currentTime, long date) {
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

    public long getRecordId() {
        return this.recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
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

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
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

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
