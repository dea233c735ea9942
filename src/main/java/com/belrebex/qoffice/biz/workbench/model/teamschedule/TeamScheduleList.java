/*
 * Pairs schedule entries, grouped by a Long key, with a team's remarks. The constructor and
 * setters store the given objects, not copies.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TeamScheduleList {
    /**
     * A TreeMap iterates its keys in ascending order, so entries come out sorted by key. Each key
     * maps to its list of WorkbenchDetailVo.
     */
    private TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules;
    private List<TeamRemarkVo> remarks;

    public TeamScheduleList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules, List<TeamRemarkVo> remarks) {
        this.schedules = schedules;
        this.remarks = remarks;
    }

    public TreeMap<Long, ArrayList<WorkbenchDetailVo>> getSchedules() {
        return schedules;
    }

    public void setSchedules(TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules) {
        this.schedules = schedules;
    }

    public List<TeamRemarkVo> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<TeamRemarkVo> remarks) {
        this.remarks = remarks;
    }
}
