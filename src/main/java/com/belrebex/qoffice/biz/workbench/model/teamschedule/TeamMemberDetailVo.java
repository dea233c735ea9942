/*
 * Holds one team's details: id, name, creation time, creator, member and secretary lists, and
 * department names. It is a serializable holder with no logic.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import java.io.Serializable;
import java.util.ArrayList;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

public class TeamMemberDetailVo implements Serializable {
    private long teamId;
    private String teamName;
    private long createTime;
    private MemberVo creator;
    /**
     * Declared as ArrayList, a serializable class, so the field can be written by Java
     * serialization as long as every MemberVo in it is serializable too.
     */
    private ArrayList<MemberVo> members;
    private ArrayList<MemberVo> secretarys;
    private ArrayList<String> departmentNames;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public MemberVo getCreator() {
        return creator;
    }

    public void setCreator(MemberVo creator) {
        this.creator = creator;
    }

    public ArrayList<MemberVo> getMembers() {
        return members;
    }

    /**
     * Stores the list passed in, not a copy, so changes the caller makes afterwards show through
     * getMembers. The same holds for the other list setters.
     */
    public void setMembers(ArrayList<MemberVo> members) {
        this.members = members;
    }

    public ArrayList<MemberVo> getSecretarys() {
        return secretarys;
    }

    public void setSecretarys(ArrayList<MemberVo> secretarys) {
        this.secretarys = secretarys;
    }

    public ArrayList<String> getDepartmentNames() {
        return departmentNames;
    }

    public void setDepartmentNames(ArrayList<String> departmentNames) {
        this.departmentNames = departmentNames;
    }
}
