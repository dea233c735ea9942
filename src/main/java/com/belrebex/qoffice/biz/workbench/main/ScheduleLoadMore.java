/*
 * Callback for loading more entries between two times; NoticeListFragment implements it and
 * registers itself with its adapter.
 */
package com.belrebex.qoffice.biz.workbench.main;

public interface ScheduleLoadMore {
    void onLoad(long startTime, long endTime);
}
