/*
 * A serializable holder for one shared track: its id, start and end times, path and end points as
 * AMapLocation objects, distance, close type, and the sharing user's id and name. It only stores
 * values. MyReceivedRecordAdapter shows userName, startTime and distance, and passes recordId to
 * its click listener.
 */
package com.belrebex.qoffice.biz.trail.model;

import com.amap.api.location.AMapLocation;
import java.io.Serializable;
import java.util.List;

/**
 * A work track shared with the user.
 */
public class TrailReceivedRecord implements Serializable {

    private long recordId;
    private long startTime;
    private long endTime;
    /**
     * Java serialization of this record succeeds only if the list and every AMapLocation in it can
     * be serialized. A null list is kept as null.
     */
    private List<AMapLocation> pathPoints;
    private AMapLocation startPoint;
    private AMapLocation endPoint;
    /**
     * MyReceivedRecordAdapter prints this with one decimal, followed by 公里.
     */
    private float distance;
    private int closeType;
    private String uid;
    private String userName;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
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

    public List<AMapLocation> getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(List<AMapLocation> pathPoints) {
        this.pathPoints = pathPoints;
    }

    public AMapLocation getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(AMapLocation startPoint) {
        this.startPoint = startPoint;
    }

    public AMapLocation getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(AMapLocation endPoint) {
        this.endPoint = endPoint;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
