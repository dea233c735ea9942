/*
 * Turns a response node into a typed call: TaskClient unpacks it into two integer holders and two
 * new Long lists, and process receives the returned result code, both counts and both lists.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetUnreadEventAndReplyCountsCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        MutableInteger response_count = new MutableInteger();
        MutableInteger response_comment_count = new MutableInteger();
        ArrayList<Long> response_e_ids = new ArrayList<Long>();
        ArrayList<Long> response_c_ids = new ArrayList<Long>();
        // The outputs go to the unpacker in the same order as process's parameters; swapping the
        // two holders or the two lists would mix event and comment data. Holders are read only
        // after unpacking, and process runs whatever result is.
        int result = TaskClient.__unpackGetUnreadEventAndReplyCounts(node, response_count, response_comment_count, response_e_ids, response_c_ids);
		process(result, response_count.get(), response_comment_count.get(), response_e_ids, response_c_ids);
	}

    /**
     * @param result 错误码
     * @param count 未读日程数量
     * @param comment_count 未读评论数量
     * @param e_ids 未读日程ID列表
     * @param c_ids 未读评论ID列表
     */
	protected abstract void process(int result, int count, int comment_count, ArrayList<Long> e_ids, ArrayList<Long> c_ids);
}
