/*
 * Registers a closeReminds handler under the TeamRemind name and decodes the handler's packed
 * argument, a list of reminder ids, before passing it to the subclass's closeReminds.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class TeamRemindInterface extends AaceHandler {

    /**
     * Returns false as soon as the manager refuses a registration. The last string argument
     * matches the name of __closeReminds below.
     */
    protected boolean registerHandler() {
		if (! aaceMgr_.registerHandler("TeamRemind", "closeReminds", this, "__closeReminds", 0) ) return false;
		return true;
	}

	/**
	 * Returns 6 when the bytes fail to decode; otherwise it calls closeReminds and returns -90005.
	 */
	public int __closeReminds(byte[] var_remindIds) {
		PackData _pack_data_ = new PackData();
		_pack_data_.resetInBuff(var_remindIds);
		ArrayList<Long> var_remindIds_l;
		try {
			int nFieldNum = _pack_data_.unpackByte();
			if (nFieldNum < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int nSzieRemindIds = _pack_data_.unpackInt();
			// A negative count or one above 10*1024*1024 is rejected before the list is allocated.
			if (nSzieRemindIds > 10*1024*1024 || nSzieRemindIds < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			var_remindIds_l = null;
			// At a count of 0 the list stays null, so closeReminds receives null rather than an
			// empty list.
			if (nSzieRemindIds > 0) var_remindIds_l = new ArrayList<Long>(nSzieRemindIds);
			for (int i = 0;i < nSzieRemindIds; i++) {
				Long remindId = new Long(_pack_data_.unpackLong());
				var_remindIds_l.add(remindId);
			}
		} 
		catch (PackException _pack_exc_) {
			return 6;
		}
		// This call sits outside the try block, so only decoding failures are mapped to the return
		// value 6.
		closeReminds(var_remindIds_l);
		return -90005;
	}

	protected abstract void closeReminds(ArrayList<Long> var_remindIds);

}
