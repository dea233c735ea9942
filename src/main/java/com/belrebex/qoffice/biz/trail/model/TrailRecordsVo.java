/*
 * Holds one page of the own-trail list as display rows, with date headers mixed among records,
 * plus a flag telling whether this page is the last.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.List;

public class TrailRecordsVo {
    private List<RecordListVo> mTrailRecords;
    private boolean isEnd;

    public TrailRecordsVo() {

    }

    public TrailRecordsVo(List<RecordListVo> trailRecords, boolean end) {
        mTrailRecords = trailRecords;
        isEnd = end;
    }

    public List<RecordListVo> getTrailRecords() {
        return mTrailRecords;
    }

    public void setTrailRecords(List<RecordListVo> trailRecords) {
        this.mTrailRecords = trailRecords;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }


}
