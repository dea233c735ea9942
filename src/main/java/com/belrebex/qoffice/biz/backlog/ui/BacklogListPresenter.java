/*
 * Loads backlog data through BacklogApiWrapper and passes each result to BacklogListView: per-org
 * counts, the backlog list sorted newest first, and a notice once a backlog has been processed.
 * Every failure goes through ErrorCodeUtil.handleCommon, and only the resolved message reaches the
 * view's showError.
 */
package com.belrebex.qoffice.biz.backlog.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.backlog.data.BacklogApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class BacklogListPresenter extends BaseRxPresenter<BacklogListView> {

    public void getBacklogNum() {
        // The cast needs getOrgIds to return an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIds();
        subscribe(BacklogApiWrapper.getInstance().getBacklogNum(orgIds), new Callback<TreeMap<Long, Integer>>() {
            @Override
            public void processData(TreeMap<Long, Integer> longIntegerTreeMap) {
                getView().getBacklogNum(longIntegerTreeMap);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (errCode, errMsg) -> getView().showError(errMsg));
            }
        });
    }

    public void getBacklogInfo(long orgId) {
        ArrayList<Long> orgIds;
        // 如果orgId传0，则获取全部公司待办列表
        if (orgId == 0L) {
            orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIds();
        } else {
            // A non-zero orgId becomes a one-element list, so the same wrapper call serves one org
            // or all of them.
            orgIds = new ArrayList<>();
            orgIds.add(orgId);
        }
        subscribe(BacklogApiWrapper.getInstance().getBacklogInfo(orgIds), new Callback<List<BacklogInfo>>() {
            @Override
            public void processData(List<BacklogInfo> backlogInfos) {
                // 按时间倒序排列
                Collections.sort(backlogInfos, (lhs, rhs) -> {
                    // Null entries are placed after every non-null entry, so the view gets real
                    // items first.
                    if (lhs == null) {
                        return 1;
                    }
                    if (rhs == null) {
                        return -1;
                    }
                    // The larger time comes first. For example, with lhs time 9 and rhs time 5 the
                    // comparator returns -1, so 9 comes before 5. Equal times return 0, and
                    // because Collections.sort is stable those entries keep the order the wrapper
                    // emitted.
                    if (lhs.getTime() > rhs.getTime()) {
                        return -1;
                    } else if (lhs.getTime() < rhs.getTime()) {
                        return 1;
                    }
                    return 0;
                });
                getView().showBacklogInfo(backlogInfos);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (errCode, errMsg) -> getView().showError(errMsg));
            }
        });
    }

    public void processBacklog(int workNumId, String meetingId, String taskId, String todoId) {
        // The wrapper returns a Completable, which carries no value, hence Callback<Void>. On
        // success the view is notified only through backlogOptSuccess.
        subscribe(BacklogApiWrapper.getInstance().processBacklog(workNumId, meetingId, taskId, todoId), new Callback<Void>() {
            @Override
            public void processData(Void res) {
                getView().backlogOptSuccess();
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (errCode, errMsg) -> getView().showError(errMsg));
            }
        });
    }
}
