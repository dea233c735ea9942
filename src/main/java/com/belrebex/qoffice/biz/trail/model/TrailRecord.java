/*
 * Holds one trail recording for display and storage: its path, start, end and current points,
 * times, distance, close state and sharing data. Identity is the server record id when both sides
 * have one, and otherwise the local id. TrailMapper converts it to and from the database row and
 * the server message.
 */
package com.belrebex.qoffice.biz.trail.model;

import com.amap.api.location.AMapLocation;
import com.belrebex.qoffice.biz.trail.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One trail recording. A fix enters it through add, which converts it in place by Util.gdToGps
 * (the caller's object changes); the start, end and current points are kept as given, so the
 * service's fixes, added once, and points read back are converted once.
 */
public class TrailRecord {

    /**
     * Close types stored in closeType; isRecording treats the last two as a trail still in
     * progress.
     */
    public static final int CLOSE_TYPE_NORMAL = 0;
    public static final int CLOSE_TYPE_ABNORMAL = 1;
    public static final int CLOSE_TYPE_FIRST = 2;
    public static final int CLOSE_TYPE_RECORDING = 3;


    /**
     * Starts as an empty list so add works on a fresh record. setPathPoints replaces the list
     * itself, and add then appends to whatever list was set.
     */
    private List<AMapLocation> pathPoints = new ArrayList<>();
    private AMapLocation startPoint;
    private AMapLocation endPoint;
    private AMapLocation currentPoint;
    private float distance;
    private String duration;
    private long startTime;
    private long endTime;
    private long currentTime;
    private long date;
    private long id;//主键id
    private int closeType;
    /**
     * Server-side id, where 0 means the record has none yet; this decides which id equals
     * compares.
     */
    private long recordId;
    private List<String> shareUids;
    private String creatorUid;
    private List<TimedAddress> contrailTag;//标签


    public List<TimedAddress> getContrailTag() {
        return contrailTag;
    }

    public void setContrailTag(List<TimedAddress> contrailTag) {
        this.contrailTag = contrailTag;
    }

    /**
     * Two records with nonzero record ids match by record id, and two with zero record ids match
     * by local id. A record with a server id never equals one without. For example, record ids 5
     * and 5 are equal whatever the local ids, while 0 and 5 are not equal even with the same local
     * id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrailRecord that = (TrailRecord) o;


        if (recordId != 0 && that.recordId != 0) {
            return recordId == that.recordId;
        } else if (recordId == 0 && that.recordId == 0) {
            return !(id != that.getId());

        }

        return false;
    }

    /**
     * Uses only recordId, folded like Long.hashCode. Every record without a server id hashes to 0,
     * which still agrees with equals because equal records always share the same recordId.
     */
    @Override
    public int hashCode() {

        return (int) (recordId ^ (recordId >>> 32));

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

    public AMapLocation getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(AMapLocation currentPoint) {
        this.currentPoint = currentPoint;
    }

    public List<AMapLocation> getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(List<AMapLocation> pathPoints) {
        this.pathPoints = pathPoints;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void add(AMapLocation location) {
        Util.gdToGps(location);
        pathPoints.add(location);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public List<String> getShareUids() {
        return shareUids;
    }

    public void setShareUids(List<String> shareUids) {
        this.shareUids = shareUids;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    /**
     * True for the first-run and recording close types, and false for normal or abnormal ends or
     * any other value.
     */
    public boolean isRecording() {
        return closeType == CLOSE_TYPE_FIRST || closeType == CLOSE_TYPE_RECORDING;
    }
}
