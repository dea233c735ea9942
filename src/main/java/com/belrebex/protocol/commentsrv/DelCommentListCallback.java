/*
 * Adapts a delete-comment-list response into an error code: __process unpacks it through
 * CommentSrvClient and passes the result to process.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelCommentListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode response) {
		process(CommentSrvClient.__unpackDelCommentList(response));
	}

	protected abstract void process(int err);
}
