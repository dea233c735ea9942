/*
 * Adapts an asynchronous addComment response: __process decodes it into a fresh CommentInfo
 * through CommentSrvClient.__unpackAddComment. It then passes the return code and that object to
 * process, even when the code is nonzero.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.commentstruct.CommentInfo;

public abstract class AddCommentCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        CommentInfo commentInfo = new CommentInfo();
        int retcode = CommentSrvClient.__unpackAddComment(__response, commentInfo);
        process(retcode, commentInfo);
    };
    
    /**
    *在此实现过程调用
    */
    protected abstract void process(int retcode, CommentInfo commentInfo);
}
