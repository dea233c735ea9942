/*
 * Wraps one row of the received-trail list: either a date header carrying a description string or
 * a TrailReceivedRecord row. The two kinds are told apart by type, which getViewType also returns.
 * Equality and hashing follow the row kind, so two header rows match by text and two record rows
 * match by record id.
 */
package com.belrebex.qoffice.biz.trail.model;

public class ReceivedRecordListVo implements LoadMoreData {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_RECORD = 1;
    private int type;
    private String dateDes;
    private TrailReceivedRecord mTrailRecord;

    public ReceivedRecordListVo(String dateDes) {
        this.dateDes = dateDes;
        type = TYPE_HEADER;
    }

    public ReceivedRecordListVo(TrailReceivedRecord record) {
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

    public TrailReceivedRecord getTrailRecord() {
        return mTrailRecord;
    }

    public void setTrailRecord(TrailReceivedRecord mTrailRecord) {
        this.mTrailRecord = mTrailRecord;
    }


    @Override
    public int getViewType() {
        return type;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReceivedRecordListVo that = (ReceivedRecordListVo) o;

        // Rows of different kinds never match, and a type set through setType to anything other
        // than the two constants also falls through to false.
        if (that.getType() != type)
            return false;
        else {
            if (type == TYPE_HEADER)
                return (that.getDateDes()).equals(dateDes);
            else if (type == TYPE_RECORD)
                return (that.getTrailRecord().getRecordId()) == mTrailRecord.getRecordId();
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (type == TYPE_HEADER)
            return dateDes.hashCode();
        else {
            // Folds the 64-bit id into an int the way Long.hashCode does: id 0x100000002 gives 1
            // XOR 2 = 3.
            long id = mTrailRecord.getRecordId();
            return (int) (id ^ (id >>> 32));
        }

    }
}
