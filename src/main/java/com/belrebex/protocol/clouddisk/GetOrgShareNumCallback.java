/*
 * Unpacks a response with CloudDiskClient.__unpackGetOrgShareNum into three share counts and an
 * optType, then passes the code and all four ints to process in the order they were declared.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgShareNumCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableInteger _my_share_num = new MutableInteger();
		MutableInteger _share_num_for_me_user = new MutableInteger();
		MutableInteger _share_num_for_me_dept = new MutableInteger();
		// Only _optType gets an explicit starting value of 0, so optType is 0 whenever the unpack
		// call leaves it unchanged; the three counts use the no-argument constructor.
		MutableInteger _optType = new MutableInteger(0);
		process(CloudDiskClient.__unpackGetOrgShareNum(node, _my_share_num, _share_num_for_me_user, _share_num_for_me_dept, _optType), _my_share_num.get(), _share_num_for_me_user.get(), _share_num_for_me_dept.get(), _optType.get());
	}

	protected abstract void process(int code, int my_share_num, int share_num_for_me_user, int share_num_for_me_dept, int optType);
}
