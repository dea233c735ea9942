/*
 * Adapts an asynchronous addSubComment response: __process decodes the new id into a MutableLong
 * through CommentSrvClient.__unpackAddSubComment. It passes the code and the id to process, and
 * reads the id whether or not decoding set it.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddSubCommentCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        MutableLong subId = new MutableLong();
        int retcode = CommentSrvClient.__unpackAddSubComment(__response, subId);
        process(retcode, subId.get());
    };
    
    /**
    *在此实现过程调用
    */
    protected abstract void process(int retcode, long subId);
}
