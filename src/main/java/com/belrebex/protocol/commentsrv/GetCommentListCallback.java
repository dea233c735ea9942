/*
 * Turns a comment-list response into typed results: __process passes the response and a new empty
 * list to CommentSrvClient's unpacker, then calls process with the returned error code and that
 * list.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;

public abstract class GetCommentListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode response) {
		ArrayList<CommentInfo> list = new ArrayList<CommentInfo>();
		process(CommentSrvClient.__unpackGetCommentList(response, list), list);
	}

	protected abstract void process(int err, ArrayList<CommentInfo> list);
}
