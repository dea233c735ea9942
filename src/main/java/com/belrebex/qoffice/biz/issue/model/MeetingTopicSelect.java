package com.belrebex.qoffice.biz.issue.model;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;

import java.io.Serializable;

public class MeetingTopicSelect implements Serializable {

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
}
