/*
 * Receives SingleChat calls pushed to this side. registerHandler maps three method names, by
 * string, to the public __ entry points. Each entry point decodes its byte request and calls the
 * matching abstract method for a subclass to implement, but only after every field has decoded. A
 * decode failure returns 6 without calling the subclass, and success returns -90005 after it. The
 * field layouts mirror the __pack methods of SingleChatClient.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class SingleChatInterface extends AaceHandler {

	protected abstract void sendInputStatus(String uid, int status);

	protected abstract void notifyMsg(String uid, int type, byte[] data, boolean flag, long msgId, long msgTime, boolean extFlag);

	protected abstract void notifyInputStatus(String uid, int status);

	protected boolean registerHandler() {
		// Handler method names are passed as strings, so renaming an __ entry point breaks
		// registration. The first failure returns false and leaves earlier registrations in place.
		if (!aaceMgr_.registerHandler("SingleChat", "sendInputStatus", this, "__sendInputStatus", 0))
			return false;
		if (!aaceMgr_.registerHandler("SingleChat", "notifyMsg", this, "__notifyMsg", 0))
			return false;
		if (!aaceMgr_.registerHandler("SingleChat", "notifyInputStatus", this, "__notifyInputStatus", 0))
			return false;
		return true;
	}

	public int __sendInputStatus(byte[] req) {
		PackData unpacker = new PackData();
		unpacker.resetInBuff(req);
		// Fields land in locals first, so the subclass never sees a partly decoded request.
		String uid;
		int status;
		try {
			byte packCnt = unpacker.unpackByte();
			// The uid string must come first and the int status second, matching
			// __packSendInputStatus.
			if (packCnt < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			uid = unpacker.unpackString();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			status = unpacker.unpackInt();
		}
		catch (PackException e) {
			return 6;
		}
		// Reached only when both fields decoded; any length or type mismatch has already returned
		// 6.
		sendInputStatus(uid, status);
		return -90005;
	}

	public int __notifyMsg(byte[] req) {
		PackData unpacker = new PackData();
		unpacker.resetInBuff(req);
		String uid;
		int type;
		byte[] data;
		boolean flag;
		long msgId;
		long msgTime;
		boolean extFlag;
		try {
			byte packCnt = unpacker.unpackByte();
			// The first six fields are required. The seventh, extFlag, is optional and read as
			// false when absent, which matches __packNotifyMsg dropping it when false.
			if (packCnt < 6)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			uid = unpacker.unpackString();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			type = unpacker.unpackInt();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 8))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			data = unpacker.unpackBytes();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			flag = unpacker.unpackBool();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msgId = unpacker.unpackLong();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msgTime = unpacker.unpackLong();
			if (packCnt < 7)
				extFlag = false;
			else {
				if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				extFlag = unpacker.unpackBool();
			}
		}
		catch (PackException e) {
			return 6;
		}
		// Runs only after every field decoded, so notifyMsg always receives a complete set of
		// values.
		notifyMsg(uid, type, data, flag, msgId, msgTime, extFlag);
		return -90005;
	}

	public int __notifyInputStatus(byte[] req) {
		PackData unpacker = new PackData();
		unpacker.resetInBuff(req);
		String uid;
		int status;
		try {
			byte packCnt = unpacker.unpackByte();
			// Same two-field layout as __sendInputStatus, matching __packNotifyInputStatus.
			if (packCnt < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			uid = unpacker.unpackString();
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			status = unpacker.unpackInt();
		}
		catch (PackException e) {
			return 6;
		}
		// Reached only when both fields decoded; the subclass is not called on a decode error.
		notifyInputStatus(uid, status);
		return -90005;
	}
}
