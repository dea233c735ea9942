/*
 * Adapts an asynchronous delComment response: __process passes the return code from
 * CommentSrvClient.__unpackDelComment straight to the subclass's process.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelCommentCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        process(CommentSrvClient.__unpackDelComment(__response));
    };
    
    /**
    *在此实现过程调用
    */
    protected abstract void process(int retcode);
}
