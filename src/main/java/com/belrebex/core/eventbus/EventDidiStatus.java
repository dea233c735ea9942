/*
 * Holds a CurrentCarOrderVO that is passed to the constructor or set later; the no-argument
 * constructor leaves it null.
 */
package com.belrebex.core.eventbus;

import com.belrebex.protocol.entpay.CurrentCarOrderVO;

public class EventDidiStatus {
    private CurrentCarOrderVO mCurrentCarOrderVO;

    public EventDidiStatus() {
        // This explicit super() does the same as the implicit call Java would insert.
        super();
    }

    public EventDidiStatus(CurrentCarOrderVO order) {
        mCurrentCarOrderVO = order;
    }

    public CurrentCarOrderVO getCurrentCarOrderVO() {
        return mCurrentCarOrderVO;
    }

    public void setCurrentCarOrderVO(CurrentCarOrderVO currentCarOrderVO) {
        mCurrentCarOrderVO = currentCarOrderVO;
    }
}
