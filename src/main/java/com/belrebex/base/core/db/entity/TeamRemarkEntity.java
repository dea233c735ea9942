/*
 * Holds a team remark as plain mutable fields behind getters and setters, with no logic. It
 * carries the remark's content, display time, creator and leaders text, an int index and a teamId,
 * and is keyed by a nullable Long remarkId.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "TEAM_REMARK_ENTITY".
 */
public class TeamRemarkEntity {

    private Long remarkId;
    /**
     * Primitive int, 0 until set; the class stores it as given and neither orders nor renumbers
     * remarks by it.
     */
    private int index;
    private long teamId;
    private String content;
    private long showTime;
    private String creator;
    /**
     * A single String rather than a list, so a value naming several people is held in whatever
     * text form callers write.
     */
    private String leaders;

    public TeamRemarkEntity() {
    }

    public TeamRemarkEntity(Long remarkId, int index, long teamId, String content, long showTime, String creator, String leaders) {
        this.remarkId = remarkId;
        this.index = index;
        this.teamId = teamId;
        this.content = content;
        this.showTime = showTime;
        this.creator = creator;
        this.leaders = leaders;
    }

    public Long getRemarkId() {
        return this.remarkId;
    }

    public void setRemarkId(Long remarkId) {
        this.remarkId = remarkId;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getTeamId() {
        return this.teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getShowTime() {
        return this.showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getLeaders() {
        return this.leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

}
