package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

/**
 * __process lets WorkCircleClient unpack the node into a MutableInteger, then calls process with
 * two ints: the unpacker's return code first and the held value second, which are distinct despite
 * the name result.
 */
public abstract class AddTalkCommentCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableInteger result = new MutableInteger();
        int __result = WorkCircleClient.__unpackAddTalkComment(__responseNode, result);
        /** 异步返回时需要做的处理 */
        process(__result, result.get());
    }
    
    protected abstract void process(int resCode, int result);
}
