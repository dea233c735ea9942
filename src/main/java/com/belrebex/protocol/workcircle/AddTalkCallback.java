/*
 * __process gives WorkCircleClient an empty MutableLong to unpack the talk id into, then, once
 * unpacking has returned, passes the int result and the held long to the subclass's process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddTalkCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableLong talkid = new MutableLong();
        int __result = WorkCircleClient.__unpackAddTalk(__responseNode, talkid);
        /** 异步返回时需要做的处理 */
        process(__result, talkid.get());
    }
    
    protected abstract void process(int resCode, long talkid);
}
