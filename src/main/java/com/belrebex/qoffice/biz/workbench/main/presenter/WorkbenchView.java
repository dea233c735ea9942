/*
 * Declares how a workbench screen takes presenter output: a detail map and a Boolean map, both
 * keyed by day, with team remarks, and a roster keyed by Long. It also covers requests for a
 * dialog over a type and time span, a toast, an empty state and a refresh. Error display is
 * inherited from LoadDataView.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public interface WorkbenchView extends LoadDataView {

    /**
     * 显示dialog
     */
    void showDialog(int type, long start, long end);

    /**
     * 显示提示
     */
    void showToast(String msg);

    /**
     * 显示工作日
     *
     * @param result
     */
    void showData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> result, TreeMap<Long, Boolean> pairDaymap, List<TeamRemarkVo>  teamRemarkVos);

    /**
     * 显示人员信息
     * @param userRosterInfoMap
     */
    void showRoster(TreeMap<Long, UserRosterInfo> userRosterInfoMap);

    /**
     * 显示空
     */
    void showEmpty();


    /**
     * 刷新列表
     */
    void refresh();

}
