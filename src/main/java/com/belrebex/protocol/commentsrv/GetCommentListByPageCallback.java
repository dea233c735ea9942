/*
 * Turns a paged comment-list response into typed results: __process creates an empty total holder
 * and list, hands both with the response to CommentSrvClient's unpacker, then calls process with
 * the returned error code, the total and the list.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;

public abstract class GetCommentListByPageCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode response) {
		MutableInteger total = new MutableInteger();
		ArrayList<CommentInfo> list = new ArrayList<CommentInfo>();
		// Java evaluates arguments left to right, so total.get() and list are read only after the
		// unpacker has run.
		process(CommentSrvClient.__unpackGetCommentListByPage(response, total, list), total.get(), list);
	}

	protected abstract void process(int err, int total, ArrayList<CommentInfo> list);
}
