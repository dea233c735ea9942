/*
 * Declares what a schedule screen host offers: switching between list and team views, setting
 * header state, opening a create dialog, and reporting the selected user, list type and team.
 */
package com.belrebex.qoffice.biz.workbench.main;

import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;

public interface ScheduleInter {

    void changeToList();

    void changeToTeamView();

    void setViewType(boolean isPopupwone, int res);

    void setViewTypeColor(int res);

    void setTodayVisible(int visible);

    void setSelectedMonth(String time);

    void showCreateDialog();

    String  getSelectedUserId();

    int getListType();

    long getTeamId();

    TeamMemberDetailVo getTeamVo();

    boolean teamIsEmpty();
}
