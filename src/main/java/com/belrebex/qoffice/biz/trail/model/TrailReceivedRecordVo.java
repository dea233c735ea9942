/*
 * Holds one page of received-trail rows, with headers and records mixed, along with the end flag
 * copied from the server list.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.List;

public class TrailReceivedRecordVo {
    private boolean isEnd;
    private List<ReceivedRecordListVo> mReceivedRecords;

    public List<ReceivedRecordListVo> getReceivedRecords() {
        return mReceivedRecords;
    }

    public void setReceivedRecords(List<ReceivedRecordListVo> receivedRecords) {
        mReceivedRecords = receivedRecords;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * Returns the start time of the trail in the last row. It returns 0 when the list is null or
     * empty, or when the last row is a header, whose record is null.
     */
    public long getLastTime() {
        if (mReceivedRecords == null ||mReceivedRecords.size() == 0)
            return 0;
        TrailReceivedRecord last = mReceivedRecords.get(mReceivedRecords.size() - 1).getTrailRecord();
        if (last == null)
            return 0;
        return last.getStartTime();
    }

}
