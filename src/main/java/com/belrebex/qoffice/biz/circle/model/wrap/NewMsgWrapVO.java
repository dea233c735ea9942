/*
 * Pairs a list of WorkCircleNewMessage with a list of WorkCircleContent. Both are taken by the
 * constructor and kept as the references passed in, with no null check, so a null argument reaches
 * the getters unchanged.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.List;

/**
 * 未读消息列表封装对象
 */
public class NewMsgWrapVO {

    private List<WorkCircleNewMessage> newMsgs;
    private List<WorkCircleContent> contentInfos;

    /**
     * The second parameter, infos, is stored in contentInfos; order matters because both arguments
     * are lists.
     */
    public NewMsgWrapVO(List<WorkCircleNewMessage> newMsgs, List<WorkCircleContent> infos) {
        this.newMsgs = newMsgs;
        this.contentInfos = infos;
    }

    public List<WorkCircleNewMessage> getNewMsgs() {
        return newMsgs;
    }

    public void setNewMsgs(List<WorkCircleNewMessage> newMsgs) {
        this.newMsgs = newMsgs;
    }

    public List<WorkCircleContent> getContentInfos() {
        return contentInfos;
    }

    public void setContentInfos(List<WorkCircleContent> contentInfos) {
        this.contentInfos = contentInfos;
    }
}
