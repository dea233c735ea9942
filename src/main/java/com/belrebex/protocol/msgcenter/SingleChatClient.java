/*
 * Client side of the SingleChat service. For each operation a static __pack method serializes the
 * arguments into an exactly sized byte array, and a static __unpack method decodes the reply;
 * overloads then block on invoke, queue asyncCall with a callback, or fire notify with no reply.
 * The async callbacks in this package call the same __unpack methods, so sync and async results
 * decode identically. Each message starts with a field count byte, and each value is preceded by a
 * one-byte type tag; trailing optional fields are dropped by lowering the count. Overloads without
 * timeoutMS use 10000 ms and needCallback true.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.msgstruct.AckSingleMsg;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SingleChatClient extends AaceCaller {

	/**
	 * Guards creation of the single instance; uniqInstance is volatile so the unlocked fast-path
	 * read in get() sees a fully built object.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile SingleChatClient uniqInstance = null;

	/**
	 * Double-checked locking: the field is read once into tmp without the lock, then rechecked
	 * after locking, so two racing callers build only one client.
	 */
	public static SingleChatClient get() {
		SingleChatClient tmp = uniqInstance;

		if (tmp != null) {
			return tmp;
		}

		uniqLock_.lock();
		tmp = uniqInstance;

		if (tmp != null) {
			uniqLock_.unlock();
			return tmp;
		}

		uniqInstance = new SingleChatClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packSendMsg(String uid, int type, byte[] data, boolean flag, boolean extFlag, String extData) {
		PackData packer = new PackData();
		// field count: trailing optional fields are left out when they hold default values
		byte packMax = 5;
		// Example: extData "" with extFlag true gives 5 (extFlag sent, extData dropped), and with
		// extFlag false gives 4. Any non-empty extData gives 6, so extFlag is then sent even when
		// false.
		if (!"".equals(extData)) {
			packMax++;
		}
		else if (!extFlag) {
			packMax--;
		}
		// 6 covers the count byte, four tag bytes and one byte for the flag, which has no getSize
		// term. The extFlag pair adds 2, and the extData pair adds its tag plus its size.
		int __len = 6 + PackData.getSize(uid) + PackData.getSize(type) + PackData.getSize(data);
		if (packMax != 4) {
			__len += 2;
			if (packMax != 5) {
				__len += 1 + PackData.getSize(extData);
			}
		}
		byte[] buff = new byte[__len];
		packer.resetOutBuff(buff);
		// The write order must match the fields summed into __len, because the buffer is allocated
		// from that total before anything is written.
		packer.packByte(packMax);
		packer.packByte((byte) 3);
		packer.packString(uid);
		packer.packByte((byte) 2);
		packer.packInt(type);
		packer.packByte((byte) 8);
		packer.packBytes(data);
		packer.packByte((byte) 1);
		packer.packBool(flag);
		// The same packMax checks as the length step decide which optional pairs are written.
		if (packMax != 4) {
			packer.packByte((byte) 1);
			packer.packBool(extFlag);
			if (packMax != 5) {
				packer.packByte((byte) 3);
				packer.packString(extData);
			}
		}
		return buff;
	}

	public static int __unpackSendMsg(ResponseNode rsp, MutableLong msgId, MutableLong msgTime, MutableBoolean select) {
		// A nonzero code on the response node is returned as is, without reading the body.
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackData unpacker = new PackData();
		unpacker.resetInBuff(rsp.getRspdata());
		// Cleared first, so an absent third field, or a failure while decoding it, leaves select
		// false.
		select.set(false);
		// Starts at the value the catch falls back to, so a failure before the server code is read
		// returns -90006.
		int retcode = -90006;
		try {
			retcode = unpacker.unpackInt();
			byte packCnt = unpacker.unpackByte();
			// msgId and msgTime are both required; a third counted field is read as select.
			if (packCnt < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msgId.set(unpacker.unpackLong());
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msgTime.set(unpacker.unpackLong());
			// A two-field reply is complete, and select keeps its cleared false.
			if (packCnt < 3)
				return retcode;
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			select.set(unpacker.unpackBool());
			return retcode;
		}
		catch (PackException e) {
			// A nonzero server code that was already read wins over the decode error, so a short
			// error body still reports that code; msgId or msgTime may already be set by then.
			if (retcode != 0)
				return retcode;
			return -90006;
		}
	}

	public int sendMsg(String uid, int type, byte[] data, boolean flag, boolean extFlag, String extData, MutableLong msgId, MutableLong msgTime, MutableBoolean select) {
		// Blocks for up to 10000 ms with needCallback true.
		return sendMsg(uid, type, data, flag, extFlag, extData, msgId, msgTime, select, 10000, true);
	}

	public int sendMsg(String uid, int type, byte[] data, boolean flag, boolean extFlag, String extData, MutableLong msgId, MutableLong msgTime, MutableBoolean select, int timeoutMS,
			boolean needCallback) {
		// invoke returns the ResponseNode synchronously, and the same decoder that SendMsgCallback
		// uses turns it into the return code and the output holders.
		return __unpackSendMsg(invoke("SingleChat", "sendMsg", __packSendMsg(uid, type, data, flag, extFlag, extData), timeoutMS, needCallback), msgId, msgTime, select);
	}

	public boolean async_sendMsg(String uid, int type, byte[] data, boolean flag, boolean extFlag, String extData, SendMsgCallback callback) {
		return async_sendMsg(uid, type, data, flag, extFlag, extData, callback, 10000, true);
	}

	public boolean async_sendMsg(String uid, int type, byte[] data, boolean flag, boolean extFlag, String extData, SendMsgCallback callback, int timeoutMS, boolean needCallback) {
		// Returns only whether asyncCall accepted the request; the result later reaches
		// callback.__process, which decodes it.
		return asyncCall("SingleChat", "sendMsg", __packSendMsg(uid, type, data, flag, extFlag, extData), callback, timeoutMS, needCallback);
	}

	public static byte[] __packSendInputStatus(String uid, int status) {
		PackData packer = new PackData();
		// Two fixed fields: one count byte plus two tag bytes, with no optional trailing field.
		byte[] buff = new byte[3 + PackData.getSize(uid) + PackData.getSize(status)];
		packer.resetOutBuff(buff);
		packer.packByte((byte) 2);
		packer.packByte((byte) 3);
		packer.packString(uid);
		packer.packByte((byte) 2);
		packer.packInt(status);
		return buff;
	}

	public boolean sendInputStatus(String uid, int status) {
		return sendInputStatus(uid, status, true);
	}

	public boolean sendInputStatus(String uid, int status, boolean needCallback) {
		// Sent with notify, so only a boolean comes back and no reply is decoded.
		return notify("SingleChat", "sendInputStatus", __packSendInputStatus(uid, status), needCallback);
	}

	public static byte[] __packAckReadMsg(ArrayList<AckSingleMsg> msgs) {
		PackData packer = new PackData();
		int __len = 0;
		// A null list is written as the count byte, two tag bytes and one zero byte, 4 bytes in
		// total. Otherwise the 3 fixed bytes are followed by the encoded size and by each
		// element's own size().
		if (msgs == null) {
			__len = 4;
		}
		else {
			__len = 3 + PackData.getSize(msgs.size());
			for (int __i = 0; __i < msgs.size(); ++__i) {
				__len += msgs.get(__i).size();
			}
		}
		byte[] buff = new byte[__len];
		packer.resetOutBuff(buff);
		byte packMax = 1;
		packer.packByte(packMax);
		packer.packByte((byte) 4);
		packer.packByte((byte) 6);
		if (msgs == null) {
			packer.packByte((byte) 0);
		}
		else {
			packer.packInt(msgs.size());
			for (int __li = 0; __li < msgs.size(); ++__li) {
				// Each AckSingleMsg packs itself, so its size() must agree with what packData
				// writes, because the buffer was allocated from those sizes.
				msgs.get(__li).packData(packer);
			}
		}
		return buff;
	}

	public static int __unpackAckReadMsg(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackData unpacker = new PackData();
		unpacker.resetInBuff(rsp.getRspdata());
		int retcode = -90006;
		try {
			// Only the leading server code is read; any further body is ignored.
			retcode = unpacker.unpackInt();
			return retcode;
		}
		catch (PackException e) {
			return -90006;
		}
	}

	public int ackReadMsg(ArrayList<AckSingleMsg> msgs) {
		return ackReadMsg(msgs, 10000, true);
	}

	public int ackReadMsg(ArrayList<AckSingleMsg> msgs, int timeoutMS, boolean needCallback) {
		return __unpackAckReadMsg(invoke("SingleChat", "ackReadMsg", __packAckReadMsg(msgs), timeoutMS, needCallback));
	}

	public boolean async_ackReadMsg(ArrayList<AckSingleMsg> msgs, AckReadMsgCallback callback) {
		return async_ackReadMsg(msgs, callback, 10000, true);
	}

	public boolean async_ackReadMsg(ArrayList<AckSingleMsg> msgs, AckReadMsgCallback callback, int timeoutMS, boolean needCallback) {
		return asyncCall("SingleChat", "ackReadMsg", __packAckReadMsg(msgs), callback, timeoutMS, needCallback);
	}

	public static byte[] __packClearUnreadMsgCount(String uid, long msgId) {
		PackData packer = new PackData();
		// Count byte plus two tags; the second field is msgId as a long.
		byte[] buff = new byte[3 + PackData.getSize(uid) + PackData.getSize(msgId)];
		packer.resetOutBuff(buff);
		packer.packByte((byte) 2);
		packer.packByte((byte) 3);
		packer.packString(uid);
		packer.packByte((byte) 2);
		packer.packLong(msgId);
		return buff;
	}

	public static int __unpackClearUnreadMsgCount(ResponseNode rsp) {
		// Same shape as __unpackAckReadMsg: a nonzero node code is returned directly, otherwise
		// only the server code is read.
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackData unpacker = new PackData();
		unpacker.resetInBuff(rsp.getRspdata());
		int retcode = -90006;
		try {
			retcode = unpacker.unpackInt();
			return retcode;
		}
		catch (PackException e) {
			return -90006;
		}
	}

	public int clearUnreadMsgCount(String uid, long msgId) {
		return clearUnreadMsgCount(uid, msgId, 10000, true);
	}

	public int clearUnreadMsgCount(String uid, long msgId, int timeoutMS, boolean needCallback) {
		return __unpackClearUnreadMsgCount(invoke("SingleChat", "clearUnreadMsgCount", __packClearUnreadMsgCount(uid, msgId), timeoutMS, needCallback));
	}

	public boolean async_clearUnreadMsgCount(String uid, long msgId, ClearUnreadMsgCountCallback callback) {
		return async_clearUnreadMsgCount(uid, msgId, callback, 10000, true);
	}

	public boolean async_clearUnreadMsgCount(String uid, long msgId, ClearUnreadMsgCountCallback callback, int timeoutMS, boolean needCallback) {
		return asyncCall("SingleChat", "clearUnreadMsgCount", __packClearUnreadMsgCount(uid, msgId), callback, timeoutMS, needCallback);
	}

	public static byte[] __packCheckRelation(String uid, int type, long id, long extId) {
		PackData packer = new PackData();
		// the last field is only sent when it is non-zero
		byte packMax = 3;
		if (extId != 0) {
			packMax++;
		}
		// 4 covers the count byte and three tags. Example: extId 0 gives packMax 3 and omits the
		// last pair; extId 7 gives 4 and adds one tag byte plus getSize(extId).
		int __len = 4 + PackData.getSize(uid) + PackData.getSize(type) + PackData.getSize(id);
		if (packMax != 3) {
			__len += 1 + PackData.getSize(extId);
		}
		byte[] buff = new byte[__len];
		packer.resetOutBuff(buff);
		packer.packByte(packMax);
		packer.packByte((byte) 3);
		packer.packString(uid);
		packer.packByte((byte) 2);
		packer.packInt(type);
		packer.packByte((byte) 2);
		packer.packLong(id);
		if (packMax != 3) {
			packer.packByte((byte) 2);
			packer.packLong(extId);
		}
		return buff;
	}

	public static int __unpackCheckRelation(ResponseNode rsp, MutableBoolean select, MutableString error) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackData unpacker = new PackData();
		unpacker.resetInBuff(rsp.getRspdata());
		int retcode = -90006;
		try {
			retcode = unpacker.unpackInt();
			byte packCnt = unpacker.unpackByte();
			// Both fields are required here, unlike sendMsg's optional third, so a reply counting
			// fewer than two fields goes to the catch.
			if (packCnt < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			select.set(unpacker.unpackBool());
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			error.set(unpacker.unpackString());
			return retcode;
		}
		catch (PackException e) {
			// A nonzero server code still wins over the decode error; select may already be set
			// when the error string fails to decode.
			if (retcode != 0)
				return retcode;
			return -90006;
		}
	}

	public int checkRelation(String uid, int type, long id, long extId, MutableBoolean select, MutableString error) {
		return checkRelation(uid, type, id, extId, select, error, 10000, true);
	}

	public int checkRelation(String uid, int type, long id, long extId, MutableBoolean select, MutableString error, int timeoutMS, boolean needCallback) {
		return __unpackCheckRelation(invoke("SingleChat", "checkRelation", __packCheckRelation(uid, type, id, extId), timeoutMS, needCallback), select, error);
	}

	public boolean async_checkRelation(String uid, int type, long id, long extId, CheckRelationCallback callback) {
		return async_checkRelation(uid, type, id, extId, callback, 10000, true);
	}

	public boolean async_checkRelation(String uid, int type, long id, long extId, CheckRelationCallback callback, int timeoutMS, boolean needCallback) {
		return asyncCall("SingleChat", "checkRelation", __packCheckRelation(uid, type, id, extId), callback, timeoutMS, needCallback);
	}

	public static byte[] __packNotifyMsg(String uid, int type, byte[] data, boolean flag, long msgId, long msgTime, boolean extFlag) {
		PackData packer = new PackData();
		// the last field is only sent when it is true
		byte packMax = 7;
		if (!extFlag) {
			packMax--;
		}
		// 8 covers the count byte, six tags and one byte for the flag. A true extFlag adds its tag
		// and byte. Example: extFlag false gives packMax 6, and the receiving handler in
		// SingleChatInterface reads a missing seventh field as false.
		int __len = 8 + PackData.getSize(uid) + PackData.getSize(type) + PackData.getSize(data) + PackData.getSize(msgId) + PackData.getSize(msgTime);
		if (packMax != 6) {
			__len += 2;
		}
		byte[] buff = new byte[__len];
		packer.resetOutBuff(buff);
		packer.packByte(packMax);
		packer.packByte((byte) 3);
		packer.packString(uid);
		packer.packByte((byte) 2);
		packer.packInt(type);
		packer.packByte((byte) 8);
		packer.packBytes(data);
		packer.packByte((byte) 1);
		packer.packBool(flag);
		packer.packByte((byte) 2);
		packer.packLong(msgId);
		packer.packByte((byte) 2);
		packer.packLong(msgTime);
		if (packMax != 6) {
			packer.packByte((byte) 1);
			packer.packBool(extFlag);
		}
		return buff;
	}

	public boolean notifyMsg(String uid, int type, byte[] data, boolean flag, long msgId, long msgTime, boolean extFlag) {
		return notifyMsg(uid, type, data, flag, msgId, msgTime, extFlag, true);
	}

	public boolean notifyMsg(String uid, int type, byte[] data, boolean flag, long msgId, long msgTime, boolean extFlag, boolean needCallback) {
		// notifyMsg is also registered as an incoming handler in SingleChatInterface, whose
		// decoder expects this exact field order.
		return notify("SingleChat", "notifyMsg", __packNotifyMsg(uid, type, data, flag, msgId, msgTime, extFlag), needCallback);
	}

	public static byte[] __packNotifyInputStatus(String uid, int status) {
		PackData packer = new PackData();
		// Same layout as __packSendInputStatus: count byte, two tags, uid then status.
		byte[] buff = new byte[3 + PackData.getSize(uid) + PackData.getSize(status)];
		packer.resetOutBuff(buff);
		packer.packByte((byte) 2);
		packer.packByte((byte) 3);
		packer.packString(uid);
		packer.packByte((byte) 2);
		packer.packInt(status);
		return buff;
	}

	public boolean notifyInputStatus(String uid, int status) {
		return notifyInputStatus(uid, status, true);
	}

	public boolean notifyInputStatus(String uid, int status, boolean needCallback) {
		// No reply is decoded; the returned boolean is notify's result, not a server code.
		return notify("SingleChat", "notifyInputStatus", __packNotifyInputStatus(uid, status), needCallback);
	}
}
