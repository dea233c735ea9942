/*
 * Callbacks that BacklogListPresenter delivers results to: unread counts keyed by org id, backlog
 * entries already sorted newest first, and a notice that a backlog item was processed.
 */
package com.belrebex.qoffice.biz.backlog.ui;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.worknum.BacklogInfo;

import java.util.List;
import java.util.TreeMap;

public interface BacklogListView extends LoadDataView {

    void getBacklogNum(TreeMap<Long, Integer> datas);

    void showBacklogInfo(List<BacklogInfo> datas);

    void backlogOptSuccess();
}
