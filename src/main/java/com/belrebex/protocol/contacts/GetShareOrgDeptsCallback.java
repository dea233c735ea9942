/*
 * Turns a ResponseNode into a typed callback: fresh holders go to
 * ContactsClient.__unpackGetShareOrgDepts, and its return code plus the holders' contents reach
 * the subclass's process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetShareOrgDeptsCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<DepartmentVo> depts_ = new ArrayList<DepartmentVo>();
		MutableLong maxVer_ = new MutableLong();
		
		// maxVer_ is unwrapped only after this call, so process gets whatever value the unpack
		// call left in the holder.
		int _ret_ = ContactsClient.__unpackGetShareOrgDepts(_r, depts_, maxVer_);
		this.process(_ret_, depts_, maxVer_.get());
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<DepartmentVo> depts_, 
		long maxVer_
	);
}
