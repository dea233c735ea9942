/*
 * Turns a response node into a typed call: TaskClient unpacks it into a newly built Announcement,
 * and process receives the returned result code together with that object.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAnnouIntroByIdCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        Announcement response_ann = new Announcement();
        int result = TaskClient.__unpackGetAnnouIntroById(node, response_ann);
		process(result, response_ann);
	}

    /**
     * @param result 错误码
     * @param ann 公告信息
     */
	protected abstract void process(int result, Announcement ann);
}
