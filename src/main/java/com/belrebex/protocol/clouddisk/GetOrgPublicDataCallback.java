/*
 * Unpacks a response with CloudDiskClient.__unpackGetOrgPublicData into a total size, a total
 * count and two flags, then passes the code and all four values to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetOrgPublicDataCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableLong _total_size = new MutableLong();
		MutableInteger _total_count = new MutableInteger();
		// Both flags start false, so process sees false for any flag the unpack call leaves
		// unchanged; the size and count holders use their no-argument constructors instead.
		MutableBoolean _spaceFull = new MutableBoolean(false);
		MutableBoolean _orgFull = new MutableBoolean(false);
		process(CloudDiskClient.__unpackGetOrgPublicData(node, _total_size, _total_count, _spaceFull, _orgFull), _total_size.get(), _total_count.get(), _spaceFull.get(), _orgFull.get());
	}

	protected abstract void process(int code, long total_size, int total_count, boolean spaceFull, boolean orgFull);
}
