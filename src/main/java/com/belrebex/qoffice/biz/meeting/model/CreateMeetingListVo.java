/*
 * Serializable holder for one entry of a meeting form. It carries a type code, name, key, extra
 * data, required and shown flags, a D value that initialises the entry's control and a C value
 * holding what was filled in. It also holds protocol control and sub-control data, a comment and
 * nested child entries of the same kind. It has only getters and setters with no checks, and every
 * field is null, false or zero until set.
 */
package com.belrebex.qoffice.biz.meeting.model;

import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import java.util.List;

import java.io.Serializable;

/**
 * D and C are free type parameters. Java serialization only succeeds if the values stored in data,
 * createData, the protocol objects and children are serializable themselves.
 */
public class CreateMeetingListVo<D, C> implements Serializable {

    private int type;  //条目类型 MeetItemType
    private String name;
    private String key;
    private String extData;
    private boolean required;
    private boolean show;
    private D data;  //控件初始化数据
    private C createData;  //填写的数据
    private MeetingCtrlData meetingCtrlData;
    private MeetingSubCtrlData meetingSubCtrlData;
    /**
     * Raw-typed list; each child can hold children of its own, so the entries form a tree.
     */
    private List<CreateMeetingListVo> children;
    private MeetingComment comment;

    public CreateMeetingListVo() {
    }

    /**
     * Sets only the type; the other fields keep their defaults.
     */
    public CreateMeetingListVo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public C getCreateData() {
        return createData;
    }

    public void setCreateData(C createData) {
        this.createData = createData;
    }

    public MeetingCtrlData getMeetingCtrlData() {
        return meetingCtrlData;
    }

    public void setMeetingCtrlData(MeetingCtrlData meetingCtrlData) {
        this.meetingCtrlData = meetingCtrlData;
    }

    public MeetingSubCtrlData getMeetingSubCtrlData() {
        return meetingSubCtrlData;
    }

    public void setMeetingSubCtrlData(MeetingSubCtrlData meetingSubCtrlData) {
        this.meetingSubCtrlData = meetingSubCtrlData;
    }

    public List<CreateMeetingListVo> getChildren() {
        return children;
    }

    public void setChildren(List<CreateMeetingListVo> children) {
        this.children = children;
    }

    public MeetingComment getComment() {
        return comment;
    }

    public void setComment(MeetingComment comment) {
        this.comment = comment;
    }
}
