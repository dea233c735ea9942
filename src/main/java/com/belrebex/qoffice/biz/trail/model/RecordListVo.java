/*
 * Wraps one row of the own-trail list: either a date header with a description string or a
 * TrailRecord, with type telling them apart and returned as the view type. It defines no equals,
 * so two rows are equal only when they are the same object.
 */
package com.belrebex.qoffice.biz.trail.model;

public class RecordListVo implements LoadMoreData{

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_RECORD = 1;
    private int type;
    private String dateDes;
    private TrailRecord mTrailRecord;

    public RecordListVo(String dateDes) {
        this.dateDes = dateDes;
        type = TYPE_HEADER;
    }

    public RecordListVo(TrailRecord record) {
        this.mTrailRecord = record;
        type = TYPE_RECORD;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDateDes() {
        return dateDes;
    }

    public void setDateDes(String dateDes) {
        this.dateDes = dateDes;
    }

    public TrailRecord getTrailRecord() {
        return mTrailRecord;
    }

    public void setTrailRecord(TrailRecord mTrailRecord) {
        this.mTrailRecord = mTrailRecord;
    }


    @Override
    public int getViewType() {
        return type;
    }
}
