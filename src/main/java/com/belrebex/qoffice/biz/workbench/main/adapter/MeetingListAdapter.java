package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.view.View;

import com.belrebex.qoffice.biz.workbench.meetremind.MeetingListActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

/**
 * Day rows of meetings; the rows are those of RemindListAdapter, the history entry opens the
 * meeting history.
 */
public class MeetingListAdapter extends RemindListAdapter {
    private static final long THREE_MONTHS = 90L * 24 * 60 * 60 * 1000;


    public MeetingListAdapter(Activity context, List<WorkBenchDayVO> list, View.OnClickListener onPreviousClick, int listType) {
        super(context, list, onPreviousClick, listType);
    }

    /** The history shows the meetings of the last three months. */
    @Override
    protected void openHistory() {
        long now = System.currentTimeMillis();
        MeetingListActivity.startActivity(mContext, now - THREE_MONTHS, now, 1);
    }
}
