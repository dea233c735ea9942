/*
 * Client-side stub for the remote ContactsMatching service. Each operation has four parts: a
 * static __pack method that builds the request bytes, a static __unpack method that turns a
 * ResponseNode into a return code plus output values, a blocking method that calls invoke()
 * between the two, and an async_ variant that hands the packed bytes and a callback to
 * asyncCall(). The callback classes reuse the same static unpackers, so sync and async replies
 * decode the same way. The short overloads default to a 10000 timeout and uniqueId true.
 * notifyGetMatchingPeople is one-way through notify() and decodes no reply.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ContactsMatchingClient extends AaceCaller {
	/**
	 * Guards instance creation in get(). It is static, so every caller of get() shares one lock
	 * and one instance.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile ContactsMatchingClient uniqInstance = null;
	/**
	 * Double-checked lazy singleton; uniqInstance is volatile, so the first check outside the
	 * lock sees a fully built instance.
	 */
	public static ContactsMatchingClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new ContactsMatchingClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	public static byte[] __packUploadContacts(ArrayList<String> contacts) {
		PackData packData = new PackData();
		// A null list needs 4 bytes: element count 1, list tag 4, element tag 3, and a zero count
		// byte. Otherwise the size is those 3 leading bytes plus the encoded count plus each
		// encoded string.
		int sizeS2 = 4;
		if (contacts != null) {
			sizeS2 = PackData.getSize(contacts.size()) + 3;
			for(int i=0; i<contacts.size(); i++) {
				sizeS2 += PackData.getSize(contacts.get(i));
			}
		}
		byte[] outbuff = new byte[sizeS2];
		packData.resetOutBuff(outbuff);
		packData.packByte((byte)1);
		packData.packByte((byte)4);
		packData.packByte((byte)3);
		// A null list is sent as a single zero byte where the count would go.
		if (contacts == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(contacts.size());
			for(int i=0; i<contacts.size(); i++) {
				packData.packString(contacts.get(i));
			}
		}
		return outbuff;
	}
	
	public static int __unpackUploadContacts(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		// A nonzero transport or server code is returned unchanged, and the body is not read.
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int result;
		try {
			result = packData.unpackInt();
		} catch (PackException e) {
			// A body too short for the leading int yields the fixed code -90006 instead of an
			// exception.
			return -90006;
		}
		return result;
	}
	
	public int uploadContacts(ArrayList<String> contacts) {
		return uploadContacts(contacts, 10000, true);
	}
	public int uploadContacts(ArrayList<String> contacts, int reqTimeout, boolean uniqueId) {
		// Blocking path: the request bytes go to invoke() with the service and method names, and
		// the returned ResponseNode is decoded by the matching static unpacker.
		byte[] reqBuff = __packUploadContacts(contacts);
		ResponseNode resNode = invoke("ContactsMatching", "uploadContacts", reqBuff, reqTimeout, uniqueId);
		return __unpackUploadContacts(resNode);
	}
	public boolean async_uploadContacts(ArrayList<String> contacts, UploadContactsCallback callback) {
		return async_uploadContacts(contacts, callback, 10000, true);
	}
	public boolean async_uploadContacts(ArrayList<String> contacts, UploadContactsCallback callback, int reqTimeout, boolean uniqueId) {
		byte[] reqBuff = __packUploadContacts(contacts);
		// Returns asyncCall()'s boolean without waiting; the reply is decoded in the callback's
		// __process through __unpackUploadContacts.
		return asyncCall("ContactsMatching", "uploadContacts", reqBuff, callback, reqTimeout, uniqueId);
	}
	
	public static byte[] __packGetMatchingPeople(int type) {
		PackData packData = new PackData();
		// Reserves two bytes, one for the element count and one for the tag 2 written in front of
		// the int.
		byte[] outbuff = new byte[2 + PackData.getSize(type)];
		packData.resetOutBuff(outbuff);
		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packInt(type);
		return outbuff;
	}
	
	public static int __unpackGetMatchingPeople(ResponseNode responseNode, MutableInteger totalCount, ArrayList<MatchingPeople> users, ArrayList<MatchingPeople> another) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int result;
		try {
			result = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// After the leading result int, the body holds a struct of at least three elements:
			// totalCount, then the users list, then the another list.
			byte eleNum = packData.unpackByte();
			if (eleNum < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			byte type = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			totalCount.set(packData.unpackInt());
			type = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int listSize = packData.unpackInt();
			// Uses the same bound as the struct decoders: a negative count or one above 10,485,760
			// is rejected before ensureCapacity.
			if (listSize > 10*1024*1024 || listSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// ensureCapacity only reserves space. Elements are appended, so any entries already in
			// the caller's list remain.
			users.ensureCapacity(listSize);
			for(int i=0; i<listSize; i++) {
				MatchingPeople elem = new MatchingPeople();
				elem.unpackData(packData);
				users.add(elem);
			}
			type = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			listSize = packData.unpackInt();
			if (listSize > 10*1024*1024 || listSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			another.ensureCapacity(listSize);
			for(int i=0; i<listSize; i++) {
				MatchingPeople elem = new MatchingPeople();
				elem.unpackData(packData);
				another.add(elem);
			}
		} catch (PackException e) {
			// On a decode failure, a nonzero server result is kept and only a zero result becomes
			// -90006. The outputs may already hold what was decoded before the failure, for
			// example totalCount and part of users.
			result = result == 0 ? -90006 : result;
		}
		return result;
	}
	
	public int getMatchingPeople(int type, MutableInteger totalCount, ArrayList<MatchingPeople> users, ArrayList<MatchingPeople> another) {
		return getMatchingPeople(type, totalCount, users, another, 10000, true);
	}
	public int getMatchingPeople(int type, MutableInteger totalCount, ArrayList<MatchingPeople> users, ArrayList<MatchingPeople> another, int reqTimeout, boolean uniqueId) {
		byte[] reqBuff = __packGetMatchingPeople(type);
		ResponseNode resNode = invoke("ContactsMatching", "getMatchingPeople", reqBuff, reqTimeout, uniqueId);
		return __unpackGetMatchingPeople(resNode, totalCount, users, another);
	}
	public boolean async_getMatchingPeople(int type, GetMatchingPeopleCallback callback) {
		return async_getMatchingPeople(type, callback, 10000, true);
	}
	public boolean async_getMatchingPeople(int type, GetMatchingPeopleCallback callback, int reqTimeout, boolean uniqueId) {
		byte[] reqBuff = __packGetMatchingPeople(type);
		return asyncCall("ContactsMatching", "getMatchingPeople", reqBuff, callback, reqTimeout, uniqueId);
	}
	
	public static byte[] __packNotifyGetMatchingPeople() {
		// A single zero byte is a struct with no elements, since this notification carries no
		// arguments.
		byte[] outbuff = { 0x00 };
		return outbuff;
	}
	
	public boolean notifyGetMatchingPeople() {
		return notifyGetMatchingPeople(true);
	}
	public boolean notifyGetMatchingPeople(boolean uniqueId) {
		byte[] reqBuff = __packNotifyGetMatchingPeople();
		// One-way call: the boolean is notify()'s result, and no response is decoded.
		return notify("ContactsMatching", "notifyGetMatchingPeople", reqBuff, uniqueId);
	}
	
	public static byte[] __packModifyUserFlag(ArrayList<String> contacts) {
		PackData packData = new PackData();
		// Uses the same layout as __packUploadContacts: one list of strings as the only argument.
		int sizeS2 = 4;
		if (contacts != null) {
			sizeS2 = PackData.getSize(contacts.size()) + 3;
			for(int i=0; i<contacts.size(); i++) {
				sizeS2 += PackData.getSize(contacts.get(i));
			}
		}
		byte[] outbuff = new byte[sizeS2];
		packData.resetOutBuff(outbuff);
		packData.packByte((byte)1);
		packData.packByte((byte)4);
		packData.packByte((byte)3);
		if (contacts == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(contacts.size());
			for(int i=0; i<contacts.size(); i++) {
				packData.packString(contacts.get(i));
			}
		}
		return outbuff;
	}
	
	public static int __unpackModifyUserFlag(ResponseNode responseNode) {
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int result;
		try {
			result = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	
	public int modifyUserFlag(ArrayList<String> contacts) {
		return modifyUserFlag(contacts, 10000, true);
	}
	public int modifyUserFlag(ArrayList<String> contacts, int reqTimeout, boolean uniqueId) {
		byte[] reqBuff = __packModifyUserFlag(contacts);
		ResponseNode resNode = invoke("ContactsMatching", "modifyUserFlag", reqBuff, reqTimeout, uniqueId);
		return __unpackModifyUserFlag(resNode);
	}
	public boolean async_modifyUserFlag(ArrayList<String> contacts, ModifyUserFlagCallback callback) {
		return async_modifyUserFlag(contacts, callback, 10000, true);
	}
	public boolean async_modifyUserFlag(ArrayList<String> contacts, ModifyUserFlagCallback callback, int reqTimeout, boolean uniqueId) {
		byte[] reqBuff = __packModifyUserFlag(contacts);
		return asyncCall("ContactsMatching", "modifyUserFlag", reqBuff, callback, reqTimeout, uniqueId);
	}
}
