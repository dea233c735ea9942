/*
 * Models one row of a schedule member picker: type tells whether the row stands for all, a team or
 * a member, and so which of teamMemberDetailVo and memberVo are set. selected holds the check
 * state. Each of the typed constructors sets type to match the references it receives.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

public class SelectScheduleMemberVO {
    public static final int TYPE_ALL = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_MEMBER = 3;

    private int type;
    private TeamMemberDetailVo teamMemberDetailVo;
    private MemberVo memberVo;

    private boolean selected;

    /**
     * Used for TYPE_ALL rows; both references stay null.
     */
    public SelectScheduleMemberVO(int type, boolean selected){
        this.type = type;
        this.selected = selected;
    }

    public SelectScheduleMemberVO(TeamMemberDetailVo teamMemberDetailVo, boolean selected){
        this.type = TYPE_TEAM;
        this.teamMemberDetailVo = teamMemberDetailVo;
        this.selected = selected;
    }

    /**
     * A member row keeps its team as well, so a selected member can be traced back to that team.
     */
    public SelectScheduleMemberVO(TeamMemberDetailVo teamMemberDetailVo, MemberVo memberVo, boolean selected){
        this.type = TYPE_MEMBER;
        this.teamMemberDetailVo = teamMemberDetailVo;
        this.memberVo = memberVo;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type does not touch the references, so the caller must keep the two consistent.
     */
    public void setType(int type) {
        this.type = type;
    }

    public TeamMemberDetailVo getTeamMemberDetailVo() {
        return teamMemberDetailVo;
    }

    public void setTeamMemberDetailVo(TeamMemberDetailVo teamMemberDetailVo) {
        this.teamMemberDetailVo = teamMemberDetailVo;
    }

    public MemberVo getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberVo memberVo) {
        this.memberVo = memberVo;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
