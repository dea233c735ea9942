/*
 * Client-side stubs for calls to a remote service named "ClientSms", made through the AaceCaller
 * base class on one shared instance returned by get(). Each remote function follows the same path.
 * A static __pack method measures the arguments with PackData.getSize, allocates a byte array of
 * exactly that length, and writes a field count followed by tagged fields. The blocking overload
 * sends those bytes with invoke and decodes the reply with the matching static __unpack method,
 * while the async_ overload hands the bytes and a callback to asyncCall. Overloads without timeout
 * and option arguments use 10000 ms and true.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields of its own. Every call builds a fresh PackData, so the methods here
 * share nothing between calls beyond whatever AaceCaller keeps.
 */
public class ClientSmsClient extends AaceCaller {

	/**
	 * Guards creation of the shared instance, so that two threads racing through get() cannot each
	 * construct one.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so that a thread taking the lock-free fast path in get() sees a fully constructed
	 * instance once another thread has published it.
	 */
	private static volatile ClientSmsClient uniqInstance = null;

	/**
	 * Uses double-checked locking. The unlocked read serves every call after the first. The second
	 * check under the lock stops a thread that waited on the lock from replacing an instance that
	 * another thread has just created.
	 */
	public static ClientSmsClient get() {
		if (uniqInstance != null)
			return uniqInstance;

		// Reached only while no instance is published yet; threads arriving together wait here in
		// turn.
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		// Created lazily on first use; every later call returns this same object.
		uniqInstance = new ClientSmsClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	// ////////////////////////////////////////////////////////////
	// start of function sendSms
	//

	public static byte[] __packSendSms(long uid, String name, ArrayList<String> mobiles, int type, String msg) {
		// The two passes must stay in step: the size sum fixes the array length, and the pack
		// calls below fill it in the same order. Adding, removing or reordering a field means
		// changing both passes and the count byte written first; otherwise the sum no longer
		// matches what is written.
		PackData pack = new PackData();
		// one byte for the field count, then a type tag per field (two for a list)
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(name);
		// A null list still takes three bytes: the list tag, the element tag, and the single zero
		// count byte written below.
		if (mobiles == null) {
			size += 1 + 1 + 1;
		} else {
			// A present list takes its two tags plus the encoded length of its element count. For
			// two numbers that is 2 + getSize(2) + getSize(first) + getSize(second).
			size += 1 + 1 + PackData.getSize(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				// Each mobile number adds only its own encoded length, because elements inside a
				// list carry no tag of their own.
				size += PackData.getSize(mobiles.get(i));
			}
		}
		size += 1 + PackData.getSize(type);
		size += 1 + PackData.getSize(msg);
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		// Field count: uid, name, mobiles, type and msg make five, which must equal the number of
		// tagged fields written after it.
		pack.packByte((byte) 5);

		// Tag 2 precedes both long and int values throughout this class, and tag 3 precedes
		// strings.
		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 3);
		pack.packString(name);

		// Tag 4 opens a list. The byte after it is the element tag, 3 for strings, and then come
		// the count and the elements.
		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (mobiles == null) {
			// A null list is written as a zero count in one byte, which matches the three bytes
			// reserved for it in the size pass.
			pack.packByte((byte) 0);
		} else {
			pack.packInt(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				pack.packString(mobiles.get(i));
			}
		}

		// type is packed as an int under the same tag 2 used for the long uid.
		pack.packByte((byte) 2);
		pack.packInt(type);

		pack.packByte((byte) 3);
		pack.packString(msg);

		return ret;
	}

	/**
	 * A nonzero retcode on the response node is returned as it is, and the reply body is not read.
	 * Otherwise the first int of the body becomes the result, and -90006 is returned if that int
	 * cannot be read.
	 */
	public static int __unpackSendSms(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	/**
	 * Blocking call with a 10000 ms timeout and option true.
	 */
	public int sendSms(long uid, String name, ArrayList<String> mobiles, int type, String msg) {
		return sendSms(uid, name, mobiles, type, msg, 10000, true);
	}

	/**
	 * Packs the arguments, calls invoke for service "ClientSms" and function "sendSms", and
	 * decodes the reply it returns. The whole result is the int from __unpackSendSms.
	 */
	public int sendSms(long uid, String name, ArrayList<String> mobiles, int type, String msg, int timeoutInMS,
			boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendSms(uid, name, mobiles, type, msg);
		responseNode = invoke("ClientSms", "sendSms", data, timeoutInMS, option);
		return __unpackSendSms(responseNode);

	}

	/**
	 * Same as the full async_sendSms, with a 10000 ms timeout and option true.
	 */
	public boolean async_sendSms(long uid, String name, ArrayList<String> mobiles, int type, String msg,
			SendSmsCallback tracker) {
		return async_sendSms(uid, name, mobiles, type, msg, tracker, 10000, true);
	}

	/**
	 * Packs the same bytes as the blocking call but decodes no reply here. The tracker goes to
	 * asyncCall along with the bytes, and the boolean comes straight from asyncCall.
	 */
	public boolean async_sendSms(long uid, String name, ArrayList<String> mobiles, int type, String msg,
			SendSmsCallback tracker, int timeoutInMS, boolean option) {
		byte[] data = __packSendSms(uid, name, mobiles, type, msg);
		return asyncCall("ClientSms", "sendSms", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendSms
	// ////////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////////////
	// start of function sendInstallSms
	//

	public static byte[] __packSendInstallSms(long uid, String name, ArrayList<String> mobiles, String msg) {
		// Same layout as __packSendSms without the type field, so the count byte is 4: uid, name,
		// mobiles and msg.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(name);
		if (mobiles == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				size += PackData.getSize(mobiles.get(i));
			}
		}
		size += 1 + PackData.getSize(msg);
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		// Four tagged fields follow, in the same order as the size sum above.
		pack.packByte((byte) 4);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 3);
		pack.packString(name);

		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (mobiles == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				pack.packString(mobiles.get(i));
			}
		}

		pack.packByte((byte) 3);
		pack.packString(msg);

		return ret;
	}

	/**
	 * Decodes exactly like __unpackSendSms: a transport code first, then one int from the body, or
	 * -90006 if that int cannot be read.
	 */
	public static int __unpackSendInstallSms(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendInstallSms(long uid, String name, ArrayList<String> mobiles, String msg) {
		return sendInstallSms(uid, name, mobiles, msg, 10000, true);
	}

	/**
	 * Sends to function "sendInstallSms" with the same request bytes that wjSendSms would send for
	 * the same arguments.
	 */
	public int sendInstallSms(long uid, String name, ArrayList<String> mobiles, String msg, int timeoutInMS,
			boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendInstallSms(uid, name, mobiles, msg);
		responseNode = invoke("ClientSms", "sendInstallSms", data, timeoutInMS, option);
		return __unpackSendInstallSms(responseNode);

	}

	public boolean async_sendInstallSms(long uid, String name, ArrayList<String> mobiles, String msg,
			SendInstallSmsCallback tracker) {
		return async_sendInstallSms(uid, name, mobiles, msg, tracker, 10000, true);
	}

	/**
	 * The tracker is passed through to asyncCall; nothing is decoded in this class for the async
	 * path.
	 */
	public boolean async_sendInstallSms(long uid, String name, ArrayList<String> mobiles, String msg,
			SendInstallSmsCallback tracker, int timeoutInMS, boolean option) {
		byte[] data = __packSendInstallSms(uid, name, mobiles, msg);
		return asyncCall("ClientSms", "sendInstallSms", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendInstallSms
	// ////////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////////////
	// start of function sendInstallSmsNew
	//

	public static byte[] __packSendInstallSmsNew(long uid, ArrayList<String> mobiles) {
		// Only uid and the mobiles list are sent, so the count byte is 2. With a null list the
		// array is 1 + (1 + getSize(uid)) + 3 bytes long.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(uid);
		if (mobiles == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				size += PackData.getSize(mobiles.get(i));
			}
		}
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		pack.packByte((byte) 2);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (mobiles == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				pack.packString(mobiles.get(i));
			}
		}

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackSendInstallSmsNew(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendInstallSmsNew(long uid, ArrayList<String> mobiles) {
		return sendInstallSmsNew(uid, mobiles, 10000, true);
	}

	/**
	 * Function "sendInstallSmsNew" takes no name or message text, only the user id and the
	 * numbers.
	 */
	public int sendInstallSmsNew(long uid, ArrayList<String> mobiles, int timeoutInMS, boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendInstallSmsNew(uid, mobiles);
		responseNode = invoke("ClientSms", "sendInstallSmsNew", data, timeoutInMS, option);
		return __unpackSendInstallSmsNew(responseNode);

	}

	public boolean async_sendInstallSmsNew(long uid, ArrayList<String> mobiles, SendInstallSmsNewCallback tracker) {
		return async_sendInstallSmsNew(uid, mobiles, tracker, 10000, true);
	}

	public boolean async_sendInstallSmsNew(long uid, ArrayList<String> mobiles, SendInstallSmsNewCallback tracker,
			int timeoutInMS, boolean option) {
		byte[] data = __packSendInstallSmsNew(uid, mobiles);
		return asyncCall("ClientSms", "sendInstallSmsNew", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendInstallSmsNew
	// ////////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////////////
	// start of function wjSendSms
	//

	public static byte[] __packWjSendSms(long uid, String name, ArrayList<String> mobiles, String msg) {
		// Writes the same byte layout as __packSendInstallSms (count 4, then uid, name, mobiles
		// and msg); only the function name used by the callers below differs.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(name);
		if (mobiles == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				size += PackData.getSize(mobiles.get(i));
			}
		}
		size += 1 + PackData.getSize(msg);
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		pack.packByte((byte) 4);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 3);
		pack.packString(name);

		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (mobiles == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				pack.packString(mobiles.get(i));
			}
		}

		pack.packByte((byte) 3);
		pack.packString(msg);

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackWjSendSms(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int wjSendSms(long uid, String name, ArrayList<String> mobiles, String msg) {
		return wjSendSms(uid, name, mobiles, msg, 10000, true);
	}

	/**
	 * Sends to function "wjSendSms" and returns the decoded int.
	 */
	public int wjSendSms(long uid, String name, ArrayList<String> mobiles, String msg, int timeoutInMS, boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packWjSendSms(uid, name, mobiles, msg);
		responseNode = invoke("ClientSms", "wjSendSms", data, timeoutInMS, option);
		return __unpackWjSendSms(responseNode);

	}

	public boolean async_wjSendSms(long uid, String name, ArrayList<String> mobiles, String msg,
			WjSendSmsCallback tracker) {
		return async_wjSendSms(uid, name, mobiles, msg, tracker, 10000, true);
	}

	public boolean async_wjSendSms(long uid, String name, ArrayList<String> mobiles, String msg,
			WjSendSmsCallback tracker, int timeoutInMS, boolean option) {
		byte[] data = __packWjSendSms(uid, name, mobiles, msg);
		return asyncCall("ClientSms", "wjSendSms", data, tracker, timeoutInMS, option);
	}
	//
	// end of function wjSendSms
	// ////////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////////////
	// start of function sendSmsManyPeople
	//

	public static byte[] __packSendSmsManyPeople(long uid, String name, String msg, ArrayList<String> smsMobiles,
			ArrayList<String> waitSmsTime) {
		// Field order here is uid, name, msg and then two string lists, unlike sendSms, where msg
		// comes last. The size pass follows that same order. Each null list takes the three-byte
		// zero-count form.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(name);
		size += 1 + PackData.getSize(msg);
		if (smsMobiles == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(smsMobiles.size());
			for (int i = 0; i < smsMobiles.size(); ++i) {
				size += PackData.getSize(smsMobiles.get(i));
			}
		}
		if (waitSmsTime == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(waitSmsTime.size());
			for (int i = 0; i < waitSmsTime.size(); ++i) {
				size += PackData.getSize(waitSmsTime.get(i));
			}
		}
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		// Five fields: uid, name, msg, smsMobiles and waitSmsTime.
		pack.packByte((byte) 5);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 3);
		pack.packString(name);

		pack.packByte((byte) 3);
		pack.packString(msg);

		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (smsMobiles == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(smsMobiles.size());
			for (int i = 0; i < smsMobiles.size(); ++i) {
				pack.packString(smsMobiles.get(i));
			}
		}

		// waitSmsTime is packed as a list of strings with element tag 3, exactly like smsMobiles.
		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (waitSmsTime == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(waitSmsTime.size());
			for (int i = 0; i < waitSmsTime.size(); ++i) {
				pack.packString(waitSmsTime.get(i));
			}
		}

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackSendSmsManyPeople(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendSmsManyPeople(long uid, String name, String msg, ArrayList<String> smsMobiles,
			ArrayList<String> waitSmsTime) {
		return sendSmsManyPeople(uid, name, msg, smsMobiles, waitSmsTime, 10000, true);
	}

	/**
	 * Both lists are passed straight to the packer. A null list in either position is sent as a
	 * zero-count list rather than rejected.
	 */
	public int sendSmsManyPeople(long uid, String name, String msg, ArrayList<String> smsMobiles,
			ArrayList<String> waitSmsTime, int timeoutInMS, boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendSmsManyPeople(uid, name, msg, smsMobiles, waitSmsTime);
		responseNode = invoke("ClientSms", "sendSmsManyPeople", data, timeoutInMS, option);
		return __unpackSendSmsManyPeople(responseNode);

	}

	public boolean async_sendSmsManyPeople(long uid, String name, String msg, ArrayList<String> smsMobiles,
			ArrayList<String> waitSmsTime, SendSmsManyPeopleCallback tracker) {
		return async_sendSmsManyPeople(uid, name, msg, smsMobiles, waitSmsTime, tracker, 10000, true);
	}

	public boolean async_sendSmsManyPeople(long uid, String name, String msg, ArrayList<String> smsMobiles,
			ArrayList<String> waitSmsTime, SendSmsManyPeopleCallback tracker, int timeoutInMS, boolean option) {
		byte[] data = __packSendSmsManyPeople(uid, name, msg, smsMobiles, waitSmsTime);
		return asyncCall("ClientSms", "sendSmsManyPeople", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendSmsManyPeople
	// ////////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////////////
	// start of function sendSmsWithHW
	//

	public static byte[] __packSendSmsWithHW(long uid, String sender, ArrayList<String> mobiles, int type, ArrayList<String> taskIds) {
		// Count 5: uid, sender, mobiles, type and the taskIds list. This request carries no
		// message text field.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(sender);
		if (mobiles == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				size += PackData.getSize(mobiles.get(i));
			}
		}
		size += 1 + PackData.getSize(type);
		if (taskIds == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(taskIds.size());
			for (int i = 0; i < taskIds.size(); ++i) {
				size += PackData.getSize(taskIds.get(i));
			}
		}
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		pack.packByte((byte) 5);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 3);
		pack.packString(sender);

		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (mobiles == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				pack.packString(mobiles.get(i));
			}
		}

		pack.packByte((byte) 2);
		pack.packInt(type);

		// taskIds is a second string list after the int type, and it is encoded the same way as
		// mobiles, null included.
		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (taskIds == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(taskIds.size());
			for (int i = 0; i < taskIds.size(); ++i) {
				pack.packString(taskIds.get(i));
			}
		}

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackSendSmsWithHW(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendSmsWithHW(long uid, String sender, ArrayList<String> mobiles, int type, ArrayList<String> taskIds) {
		return sendSmsWithHW(uid, sender, mobiles, type, taskIds, 10000, true);
	}

	/**
	 * Sends to function "sendSmsWithHW" and returns the decoded int.
	 */
	public int sendSmsWithHW(long uid, String sender, ArrayList<String> mobiles, int type, ArrayList<String> taskIds, int timeoutInMS,
			boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendSmsWithHW(uid, sender, mobiles, type, taskIds);
		responseNode = invoke("ClientSms", "sendSmsWithHW", data, timeoutInMS, option);
		return __unpackSendSmsWithHW(responseNode);

	}

	public boolean async_sendSmsWithHW(long uid, String sender, ArrayList<String> mobiles, int type, ArrayList<String> taskIds,
			SendSmsWithHWCallback tracker) {
		return async_sendSmsWithHW(uid, sender, mobiles, type, taskIds, tracker, 10000, true);
	}

	public boolean async_sendSmsWithHW(long uid, String sender, ArrayList<String> mobiles, int type, ArrayList<String> taskIds,
			SendSmsWithHWCallback tracker, int timeoutInMS, boolean option) {
		byte[] data = __packSendSmsWithHW(uid, sender, mobiles, type, taskIds);
		return asyncCall("ClientSms", "sendSmsWithHW", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendSmsWithHW
	// ////////////////////////////////////////////////////////////
	
	// ////////////////////////////////////////////////////////////
	// start of function getInstallSmsContent
	//

	public static byte[] __packGetInstallSmsContent(int type, String sender) {
		// Two fields: type as an int, then sender as a string. With type 1 the array is 1 + (1 +
		// getSize(1)) + (1 + getSize(sender)) bytes long.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(type);
		size += 1 + PackData.getSize(sender);
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		pack.packByte((byte) 2);

		pack.packByte((byte) 2);
		pack.packInt(type);

		pack.packByte((byte) 3);
		pack.packString(sender);

		return ret;
	}

	/**
	 * Unlike the other decoders, this one reads a second value. A nonzero transport retcode
	 * returns at once and leaves msg untouched. A failure reading the first int also returns
	 * -90006 at once without touching msg.
	 */
	public static int __unpackGetInstallSmsContent(ResponseNode responseNode, MutableString msg) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		// After the int comes a field count that must be at least 1, then a field whose type must
		// match the string tag 3. If either check fails, a PackException is thrown and caught just
		// below.
		try {
			if (pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Reached only after both checks pass, so msg is set even when the int read before it
			// is nonzero.
			msg.set(pack.unpackString());
		} catch (PackException e) {
			// A parse failure here replaces only a zero result. A nonzero code already read from
			// the body is returned unchanged, and msg keeps whatever it held before.
			if (retcode == 0)
				retcode = -90006;
		}

		return retcode;
	}

	/**
	 * msg is an out parameter filled by __unpackGetInstallSmsContent; check the returned code
	 * before relying on its contents.
	 */
	public int getInstallSmsContent(int type, String sender, MutableString msg) {
		return getInstallSmsContent(type, sender, msg, 10000, true);
	}

	public int getInstallSmsContent(int type, String sender, MutableString msg, int timeoutInMS, boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packGetInstallSmsContent(type, sender);
		responseNode = invoke("ClientSms", "getInstallSmsContent", data, timeoutInMS, option);
		return __unpackGetInstallSmsContent(responseNode, msg);

	}

	/**
	 * The async form takes no MutableString. Any text in the reply is not decoded by this class
	 * and does not reach a caller-supplied holder here.
	 */
	public boolean async_getInstallSmsContent(int type, String sender, GetInstallSmsContentCallback tracker) {
		return async_getInstallSmsContent(type, sender, tracker, 10000, true);
	}

	public boolean async_getInstallSmsContent(int type, String sender, GetInstallSmsContentCallback tracker,
			int timeoutInMS, boolean option) {
		byte[] data = __packGetInstallSmsContent(type, sender);
		return asyncCall("ClientSms", "getInstallSmsContent", data, tracker, timeoutInMS, option);
	}
	//
	// end of function getInstallSmsContent
	// ////////////////////////////////////////////////////////////
	
	// ////////////////////////////////////////////////////////////
	// start of function sendActiveSmsByOrgId
	//

	public static byte[] __packSendActiveSmsByOrgId(long uid, int orgId) {
		// Two numeric fields under tag 2: uid as a long, then orgId as an int. The count byte is
		// therefore 2.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(orgId);
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		pack.packByte((byte) 2);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 2);
		pack.packInt(orgId);

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackSendActiveSmsByOrgId(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendActiveSmsByOrgId(long uid, int orgId) {
		return sendActiveSmsByOrgId(uid, orgId, 10000, true);
	}

	/**
	 * Sends to function "sendActiveSmsByOrgId" and returns the decoded int.
	 */
	public int sendActiveSmsByOrgId(long uid, int orgId, int timeoutInMS, boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendActiveSmsByOrgId(uid, orgId);
		responseNode = invoke("ClientSms", "sendActiveSmsByOrgId", data, timeoutInMS, option);
		return __unpackSendActiveSmsByOrgId(responseNode);

	}

	public boolean async_sendActiveSmsByOrgId(long uid, int orgId, SendActiveSmsByOrgIdCallback tracker) {
		return async_sendActiveSmsByOrgId(uid, orgId, tracker, 10000, true);
	}

	public boolean async_sendActiveSmsByOrgId(long uid, int orgId, SendActiveSmsByOrgIdCallback tracker,
			int timeoutInMS, boolean option) {
		byte[] data = __packSendActiveSmsByOrgId(uid, orgId);
		return asyncCall("ClientSms", "sendActiveSmsByOrgId", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendActiveSmsByOrgId
	// ////////////////////////////////////////////////////////////


	// ////////////////////////////////////////////////////////////
	// start of function sendActiveSmsByMobile
	//
	
	public static byte[] __packSendActiveSmsByMobile(String mobile, long uid, int os) {
		// Field order is mobile first, then uid and os, and the parameter order mirrors the packed
		// order. The count byte is 3.
		PackData pack = new PackData();
		int size = 1;
		size += 1 + PackData.getSize(mobile);
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(os);
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);

		pack.packByte((byte) 3);

		pack.packByte((byte) 3);
		pack.packString(mobile);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 2);
		pack.packInt(os);

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackSendActiveSmsByMobile(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendActiveSmsByMobile(String mobile, long uid, int os) {
		return sendActiveSmsByMobile(mobile, uid, os, 10000, true);
	}

	/**
	 * Sends to function "sendActiveSmsByMobile" and returns the decoded int.
	 */
	public int sendActiveSmsByMobile(String mobile, long uid, int os, int timeoutInMS, boolean option) {
		ResponseNode responseNode;
		byte[] data;

		data = __packSendActiveSmsByMobile(mobile, uid, os);
		responseNode = invoke("ClientSms", "sendActiveSmsByMobile", data, timeoutInMS, option);
		return __unpackSendActiveSmsByMobile(responseNode);

	}

	public boolean async_sendActiveSmsByMobile(String mobile, long uid, int os, 
			SendActiveSmsByMobileCallback tracker) {
		return async_sendActiveSmsByMobile(mobile, uid, os, tracker, 10000, true);
	}

	public boolean async_sendActiveSmsByMobile(String mobile, long uid, int os,
			SendActiveSmsByMobileCallback tracker, int timeoutInMS, boolean option) {
		byte[] data = __packSendActiveSmsByMobile(mobile, uid, os);
		return asyncCall("ClientSms", "sendActiveSmsByMobile", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendActiveSmsByMobile
	// ////////////////////////////////////////////////////////////
	
	// ////////////////////////////////////////////////////////////
	// start of function sendBiDaSms
	//

	public static byte[] __packSendBiDaSms(long uid, String sender, ArrayList<String> mobiles, int type, String msg, int biDaId) {
		// Sends up to six fields and drops trailing ones depending on biDaId and msg. The size
		// pass and the write pass both branch on processId, which keeps the array length equal to
		// what is written.
		PackData pack = new PackData();
		// number of fields to send: trailing optional fields are left out
		byte processId = 6;
		// Only biDaId 1 trims fields. biDaId is then left out (count 5), and if msg also equals
		// the empty string it is left out as well (count 4). Any other biDaId sends all six
		// fields, even with an empty msg.
		if(biDaId == 1) {
			processId = 5;
			if("".equals(msg)) {
				processId --;
			}
		}
		int size = 1;
		size += 1 + PackData.getSize(uid);
		size += 1 + PackData.getSize(sender);
		if (mobiles == null) {
			size += 1 + 1 + 1;
		} else {
			size += 1 + 1 + PackData.getSize(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				size += PackData.getSize(mobiles.get(i));
			}
		}
		size += 1 + PackData.getSize(type);
		// With biDaId 1 and msg "", processId is 4, so neither msg nor biDaId is counted. The
		// array then holds only the count, uid, sender, mobiles and type.
		if(processId != 4) {
			size += 1 + PackData.getSize(msg);
			if(processId != 5) {
				size += 1 + PackData.getSize(biDaId);
			}
		}
		byte[] ret = new byte[size];
		pack.resetOutBuff(ret);
		// The computed count takes the place of the fixed count byte that the other packers write.
		pack.packByte(processId);

		pack.packByte((byte) 2);
		pack.packLong(uid);

		pack.packByte((byte) 3);
		pack.packString(sender);

		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		if (mobiles == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(mobiles.size());
			for (int i = 0; i < mobiles.size(); ++i) {
				pack.packString(mobiles.get(i));
			}
		}

		pack.packByte((byte) 2);
		pack.packInt(type);
		// Must test processId exactly as the size pass does, so that the bytes written fill the
		// array with none left over or missing.
		if(processId != 4) {
			pack.packByte((byte) 3);
			pack.packString(msg);
			if(processId != 5) {
				pack.packByte((byte) 2);
				pack.packInt(biDaId);
			}			
		}

		return ret;
	}

	/**
	 * Same decoding as the other single-code replies.
	 */
	public static int __unpackSendBiDaSms(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData pack = new PackData();
		pack.resetInBuff(responseNode.getRspdata());

		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			retcode = -90006;
		}

		return retcode;
	}

	public int sendBiDaSms(long uid, String sender, ArrayList<String> mobiles, int type, String msg, int biDaId) {
		return sendBiDaSms(uid, sender, mobiles, type, msg, biDaId, 10000, true);
	}

	/**
	 * The trimming of fields happens inside the packer, so callers always pass all six values,
	 * whatever biDaId is.
	 */
	public int sendBiDaSms(long uid, String sender, ArrayList<String> mobiles, int type, String msg, int biDaId, int timeoutInMS,
			boolean option) {
		ResponseNode responseNode;
		byte[] data;
		data = __packSendBiDaSms(uid, sender, mobiles, type, msg, biDaId);
		responseNode = invoke("ClientSms", "sendBiDaSms", data, timeoutInMS, option);
		return __unpackSendBiDaSms(responseNode);
	}

	public boolean async_sendBiDaSms(long uid, String sender, ArrayList<String> mobiles, int type, String msg, int biDaId,
			SendBiDaSmsCallback tracker) {
		return async_sendBiDaSms(uid, sender, mobiles, type, msg, biDaId, tracker, 10000, true);
	}

	public boolean async_sendBiDaSms(long uid, String sender, ArrayList<String> mobiles, int type, String msg, int biDaId,
			SendBiDaSmsCallback tracker, int timeoutInMS, boolean option) {
		// Packs with the same trimming rules as the blocking call before handing the bytes and
		// tracker to asyncCall.
		byte[] data = __packSendBiDaSms(uid, sender, mobiles, type, msg, biDaId);
		return asyncCall("ClientSms", "sendBiDaSms", data, tracker, timeoutInMS, option);
	}
	//
	// end of function sendBiDaSms
	// ////////////////////////////////////////////////////////////
}
