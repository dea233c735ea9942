/*
 * Prepares an empty Comment list and a boolean holder and has TaskSrvClient fill both from the
 * reply. It then calls process with the int result, the list and the flag.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetHistroyCommentCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		ArrayList<Comment> vcs = new ArrayList<Comment>();
		MutableBoolean has = new MutableBoolean();
		process(TaskSrvClient.__unpackGetHistroyComment(__node, vcs, has ), vcs, has.get());
	}
	protected abstract void process(int ret, ArrayList<Comment> vcs, boolean has );
}
