/*
 * Holds one remark for a team: its id, team id, text, show time, creator, leaders and an allIn
 * flag. It is a serializable holder with no logic.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import java.io.Serializable;
import java.util.List;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

public class TeamRemarkVo implements Serializable {
    private long remarkId;
    private long teamId;
    private String content;
    private long showTime;
    private MemberVo creator;
    /**
     * Typed as List, which is not itself Serializable. Serializing this object therefore works
     * only if the list stored here is a serializable implementation holding serializable MemberVo
     * objects.
     */
    private List<MemberVo> leaders;
    /**
     * False until setAllIn is called, and read through isAllIn.
     */
    private boolean allIn;

    public boolean isAllIn() {
        return allIn;
    }

    public void setAllIn(boolean allIn) {
        this.allIn = allIn;
    }

    public long getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public MemberVo getCreator() {
        return creator;
    }

    public void setCreator(MemberVo creator) {
        this.creator = creator;
    }

    public List<MemberVo> getLeaders() {
        return leaders;
    }

    public void setLeaders(List<MemberVo> leaders) {
        this.leaders = leaders;
    }
}
