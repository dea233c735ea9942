/*
 * Receives the two IMCore notifications. registerHandler binds each notification name to a public
 * decoding method, given by its name string. Each decoding method unpacks the payload, checks the
 * field count and the type of each field, then hands the values to an abstract method that a
 * subclass implements. The payload is the layout built by IMCoreClient's __packReportLocationError
 * and __packShutdown.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class IMCoreInterface extends AaceHandler {
	@Override
	protected boolean registerHandler() {
		// Registration stops at the first failure, so if reportLocationError fails, shutdown is
		// never registered. The strings "__reportLocationError" and "__shutdown" name the public
		// methods below.
		if (!aaceMgr_.registerHandler("IMCore", "reportLocationError", this, "__reportLocationError", 0)) {
			return false;
		}
		if (!aaceMgr_.registerHandler("IMCore", "shutdown", this, "__shutdown", 0)) {
			return false;
		}
		return true;
	}
	
	protected abstract void reportLocationError(String oldArea, String newArea);
	protected abstract void shutdown(String message, String debugInfo, int reason);
	/**
	 * Unlike client replies, this payload has no leading result int; it starts at the field count.
	 * More than two fields are accepted, but the extra ones are not read. A decoding failure
	 * returns 6 before reportLocationError runs; success returns -90005 after it.
	 */
	public int __reportLocationError(byte[] __inEncode) {
		int __ret;
		PackData __pack = new PackData();
		__pack.resetInBuff(__inEncode);
		String oldArea;
		String newArea;
		try {
			byte __fieldSize;
			byte __baseType;
			__fieldSize = __pack.unpackByte();
			if (__fieldSize < 2) {
				throw(new PackException(3, "PACK_LENGTH_ERROR"));
			}
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 3)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			oldArea = __pack.unpackString();
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 3)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			newArea = __pack.unpackString();
			reportLocationError(oldArea, newArea);
			__ret = -90005;
		} catch(PackException e) {
			__ret = 6;
		}
		return __ret;
	}
	
	/**
	 * Same scheme with three fields: two strings, then an int. A count below 3 is rejected.
	 */
	public int __shutdown(byte[] __inEncode) {
		int __ret;
		PackData __pack = new PackData();
		__pack.resetInBuff(__inEncode);
		String message;
		String debugInfo;
		int reason;
		try {
			byte __fieldSize;
			byte __baseType;
			__fieldSize = __pack.unpackByte();
			if (__fieldSize < 3) {
				throw(new PackException(3, "PACK_LENGTH_ERROR"));
			}
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 3)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			message = __pack.unpackString();
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 3)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			debugInfo = __pack.unpackString();
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 2)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			reason = __pack.unpackInt();
			shutdown(message, debugInfo, reason);
			__ret = -90005;
		} catch(PackException e) {
			__ret = 6;
		}
		return __ret;
	}
	
}
