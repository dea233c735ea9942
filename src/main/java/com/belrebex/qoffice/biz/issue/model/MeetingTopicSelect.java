/*
 * Pairs a topic with a selected flag for pick lists. Equality and the hash use only the topic id,
 * so the flag plays no part in set lookups.
 */
package com.belrebex.qoffice.biz.issue.model;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;


public class MeetingTopicSelect {

    private MeetingTopicDetail topicDetail;
    private boolean selected;

    public MeetingTopicSelect(MeetingTopicDetail topicDetail, boolean selected) {
        this.topicDetail = topicDetail;
        this.selected = selected;
    }

    public MeetingTopicDetail getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(MeetingTopicDetail topicDetail) {
        this.topicDetail = topicDetail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Selections are the same when they hold the same topic id, so a topic picked on one page is
     * found again on the next.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeetingTopicSelect)) {
            return false;
        }
        MeetingTopicDetail other = ((MeetingTopicSelect) o).topicDetail;
        // Two selects without a topic are equal to each other, and neither equals a select that
        // has one.
        if (topicDetail == null || other == null) {
            return topicDetail == other;
        }
        return topicDetail.getMeetingTopicId() == other.getMeetingTopicId();
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal selects land in the same hash bucket;
        // a select with no topic hashes to 0.
        return topicDetail == null ? 0 : Long.valueOf(topicDetail.getMeetingTopicId()).hashCode();
    }
}
