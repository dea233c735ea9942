/*
 * Wraps a NewMessageVO given at construction; setNewMessageVO can replace it, so getNewMessageVO
 * returns the last value set.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.circle.model.NewMessageVO;

public class EventWorkCircleNewMsg {
    private NewMessageVO mNewMessageVO;

    public EventWorkCircleNewMsg(NewMessageVO newMessageVO) {
        mNewMessageVO = newMessageVO;
    }

    public NewMessageVO getNewMessageVO() {
        return mNewMessageVO;
    }

    public void setNewMessageVO(NewMessageVO newMessageVO) {
        mNewMessageVO = newMessageVO;
    }
}
