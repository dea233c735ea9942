/*
 * Turns a response node into a typed call: TaskClient unpacks it into a new Announcement list, and
 * process receives the returned result code with that list.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAnnouIntroCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        // A new list is built for each response, so each process call owns its own list; process
        // is called even when result reports an error.
        ArrayList<Announcement> response_anns = new ArrayList<Announcement>();
        int result = TaskClient.__unpackGetAnnouIntro(node, response_anns);
		process(result, response_anns);
	}

    /**
     * @param result 错误码
     * @param anns 公告列表
     */
	protected abstract void process(int result, ArrayList<Announcement> anns);
}
