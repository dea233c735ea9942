/*
 * Holds one page of trail records as a flat list, plus a flag copied from the server list's end
 * marker. TrailMapper.acesToOriginalVos fills it.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.List;

public class TrailOriginalRdVo {

    private List<TrailRecord> mTrailRecords;
    private boolean isEnd;

    public TrailOriginalRdVo(List<TrailRecord> trailRecords, boolean end) {
        mTrailRecords = trailRecords;
        isEnd = end;
    }

    public TrailOriginalRdVo() {

    }

    public List<TrailRecord> getTrailRecords() {
        return mTrailRecords;
    }

    public void setTrailRecords(List<TrailRecord> trailRecords) {
        this.mTrailRecords = trailRecords;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }


}
