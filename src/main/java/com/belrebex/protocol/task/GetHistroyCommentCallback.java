/*
 * Turns a response node into a typed call: TaskSrvClient unpacks it into a new Comment list and a
 * boolean holder, and process receives the returned result code, the list and the holder's value.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetHistroyCommentCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        ArrayList<Comment> response_comments = new ArrayList<Comment>();
        // The holder is read only after unpacking, so process gets whatever the unpacker left in
        // it, or the holder's initial value if it was never set.
        MutableBoolean response_is_done = new MutableBoolean();
        int result = TaskSrvClient.__unpackGetHistroyComment(node, response_comments, response_is_done);
		process(result, response_comments, response_is_done.get());
	}

    /**
     * @param result 错误码
     * @param comments 评论列表
     * @param is_done 是否已经获得全部历史评论
     */
	protected abstract void process(int result, ArrayList<Comment> comments, boolean is_done);
}
