/*
 * Client-side stubs for the remote service "TeamRemind", built on AaceCaller. Most remote methods
 * here get four pieces: a static packer that writes the arguments into an exactly sized byte
 * array, a static unpacker for the reply, sync wrappers that pass the bytes to the inherited
 * invoke and decode the returned ResponseNode, and async wrappers that hand the bytes and a
 * callback to asyncCall. Every request and reply uses the same layout: a field-count byte, then a
 * type tag and a value for each field, in declared order. closeReminds is the exception: it goes
 * through notify and has no reply decoding. Callers reach a single shared instance through get().
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every call names the service "TeamRemind", and the timeout and retry values are passed straight
 * through to the inherited invoke, asyncCall or notify.
 */
public class TeamRemindClient extends AaceCaller {
	/**
	 * Taken only on the slow path of get(), so that just one thread can construct the shared
	 * instance.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile lets the unlocked first read in get() see a fully constructed instance once another
	 * thread has published it.
	 */
	private static volatile TeamRemindClient uniqInstance = null;
	

	/**
	 * Double-checked lazy initialization. The first check skips the lock once the instance exists.
	 * The second check, made under the lock, stops two threads that both saw null from each
	 * building an instance.
	 */
	public static TeamRemindClient get() {
		if (uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		if (uniqInstance != null) {
			// The lock is released by hand on each exit path, here and after construction.
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new TeamRemindClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	/* packer and unpacker for method createTeamRemind */
	
	public static byte[] __packCreateTeamRemind(String title, long boardId, int overTime, TeamRemindDetail info) {
		PackData packer = new PackData();
		// The constant is 1 byte for the field count plus 1 tag byte per field, so 1 + 4 = 5 here.
		// Value sizes come from PackData.getSize and, for the struct, from info.size(). info must
		// be non-null, because size() is called on it before anything is written.
		byte[] obuf = new byte[ 5 + PackData.getSize(title) + PackData.getSize(boardId) + PackData.getSize(overTime) + info.size()];
		packer.resetOutBuff(obuf);
		// The count byte, 4, must equal the number of tag-plus-value pairs that follow. The
		// unpackers in this file read replies the same way: count byte, then tag, then value.
		packer.packByte((byte)4);
		// Across this file, tag 3 precedes strings, tag 2 precedes both longs and ints, and tag 6
		// precedes a nested struct written by its own packData.
		packer.packByte((byte)3); // title
		packer.packString(title);
		packer.packByte((byte)2); // boardId
		packer.packLong(boardId);
		packer.packByte((byte)2); // overTime
		packer.packInt(overTime);
		packer.packByte((byte)6); // info
		// The struct continues writing into the same packer at the current position. The buffer
		// leaves exactly info.size() bytes for it, so adding a field here means adding both a tag
		// byte to the constant and a size term.
		info.packData(packer);
		return obuf;
	}
	
	/**
	 * Decodes the reply in three stages: the node's transport code, the packed return code, then
	 * the single result field. remindId is set whenever the field decodes, even if the packed code
	 * is nonzero. It must be non-null, because a NullPointerException from set is not a
	 * PackException and would escape.
	 */
	public static int __unpackCreateTeamRemind(ResponseNode node, MutableLong remindId) { 
		// A nonzero code on the node is returned as it is, and the body is never read.
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		int retcodePack;
		try {
			// The reply body starts with the server's int return code, ahead of any fields.
			retcodePack = unpacker.unpackInt();
		} catch (PackException e) {
			// -90006 is the value this client returns whenever a reply body can't be decoded.
			return -90006;
		}
		try {
			// The field count must be at least 1 to hold the id. Any fields after the first are
			// left unread.
			if (unpacker.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			/* 返回任务id remindId */
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) {
				// Only tag 2 is accepted, the tag the packers write before longs and ints. Any
				// other type tag rejects the reply.
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			remindId.set(unpacker.unpackLong());
			return retcodePack;
		} catch (PackException e) {
			// Once the packed code is known, a later decode failure still reports that code if it
			// is nonzero, so a server error sent without a payload is passed up. Only a zero code
			// becomes -90006. Example: a body holding just the code 5 returns 5, and a body
			// holding just 0 returns -90006.
			return retcodePack != 0 ? retcodePack : -90006;
		}
	}	
	
	/* sync invoke interface for method createTeamRemind */
	public int createTeamRemind(String title, long boardId, int overTime, TeamRemindDetail info, MutableLong remindId) {	
		// Default overload with timeout 10000 and retry on. Every sync and async wrapper in this
		// file uses the same defaults.
		ResponseNode node = invoke("TeamRemind", "createTeamRemind", __packCreateTeamRemind(title, boardId, overTime, info), 10000, true);
		return __unpackCreateTeamRemind(node, remindId);
	}
		
	/* sync invoke interface for method createTeamRemind */
	public int createTeamRemind(String title, long boardId, int overTime, TeamRemindDetail info, MutableLong remindId, int timeout, boolean retry) {
		// Read remindId only after checking the return value, since it is left unchanged when
		// decoding fails.
		ResponseNode node = invoke("TeamRemind", "createTeamRemind", __packCreateTeamRemind(title, boardId, overTime, info), timeout, retry);
		return __unpackCreateTeamRemind(node, remindId);
	}
		
	/* async invoke interface for method createTeamRemind */
	public boolean async_createTeamRemind(String title, long boardId, int overTime, TeamRemindDetail info, CreateTeamRemindCallback callback) {	
		// Returns asyncCall's boolean. The bytes are packed before asyncCall runs, so a null info
		// throws here rather than later in the callback path.
		return asyncCall("TeamRemind", "createTeamRemind", __packCreateTeamRemind(title, boardId, overTime, info), callback, 10000, true);
	}
			
	/* async invoke interface for method createTeamRemind */
	public boolean async_createTeamRemind(String title, long boardId, int overTime, TeamRemindDetail info, CreateTeamRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "createTeamRemind", __packCreateTeamRemind(title, boardId, overTime, info), callback, timeout, retry);
	}
	
	/* packer and unpacker for method addTeamRemind */
	
	public static byte[] __packAddTeamRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info) {
		PackData packer = new PackData();
		// 6 = the count byte plus five tag bytes. The string operator is sized through getSize,
		// like the longs and the int.
		byte[] obuf = new byte[ 6 + PackData.getSize(operatorUid) + PackData.getSize(operator) + PackData.getSize(remindId) + PackData.getSize(overTime) + info.size()];
		packer.resetOutBuff(obuf);
		// Field order is operatorUid, operator, remindId, overTime, info. The count of 5 must
		// match that order.
		packer.packByte((byte)5);
		packer.packByte((byte)2); // operatorUid
		packer.packLong(operatorUid);
		packer.packByte((byte)3); // operator
		packer.packString(operator);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		packer.packByte((byte)2); // overTime
		packer.packInt(overTime);
		packer.packByte((byte)6); // info
		info.packData(packer);
		return obuf;
	}
	
	/**
	 * Decodes only the leading int return code, and any fields after it are ignored. A body too
	 * short to hold the int gives -90006.
	 */
	public static int __unpackAddTeamRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method addTeamRemind */
	public int addTeamRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info) {	
		// Sends the same five fields with the same tags as addNewRemind. Only the method name
		// passed to invoke differs.
		ResponseNode node = invoke("TeamRemind", "addTeamRemind", __packAddTeamRemind(operatorUid, operator, remindId, overTime, info), 10000, true);
		return __unpackAddTeamRemind(node);
	}
		
	/* sync invoke interface for method addTeamRemind */
	public int addTeamRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info, int timeout, boolean retry) {
		// The caller's timeout and retry go straight to invoke. A nonzero node code comes back
		// unchanged from the unpacker.
		ResponseNode node = invoke("TeamRemind", "addTeamRemind", __packAddTeamRemind(operatorUid, operator, remindId, overTime, info), timeout, retry);
		return __unpackAddTeamRemind(node);
	}
		
	/* async invoke interface for method addTeamRemind */
	public boolean async_addTeamRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info, AddTeamRemindCallback callback) {	
		// No reply is decoded on this path. The callback receives whatever asyncCall delivers.
		return asyncCall("TeamRemind", "addTeamRemind", __packAddTeamRemind(operatorUid, operator, remindId, overTime, info), callback, 10000, true);
	}
			
	/* async invoke interface for method addTeamRemind */
	public boolean async_addTeamRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info, AddTeamRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "addTeamRemind", __packAddTeamRemind(operatorUid, operator, remindId, overTime, info), callback, timeout, retry);
	}
	
	/* packer and unpacker for method cancelTeamRemind */
	
	public static byte[] __packCancelTeamRemind(long remindId) {
		PackData packer = new PackData();
		// A single-field request: count byte 1 plus one tag byte gives the constant 2.
		byte[] obuf = new byte[ 2 + PackData.getSize(remindId)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		return obuf;
	}
	
	/**
	 * A code-only unpacker. The node code is checked first, then just the packed int is read.
	 */
	public static int __unpackCancelTeamRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method cancelTeamRemind */
	public int cancelTeamRemind(long remindId) {	
		// The return code is the only result. 0 from both the node and the body comes back as 0.
		ResponseNode node = invoke("TeamRemind", "cancelTeamRemind", __packCancelTeamRemind(remindId), 10000, true);
		return __unpackCancelTeamRemind(node);
	}
		
	/* sync invoke interface for method cancelTeamRemind */
	public int cancelTeamRemind(long remindId, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "cancelTeamRemind", __packCancelTeamRemind(remindId), timeout, retry);
		return __unpackCancelTeamRemind(node);
	}
		
	/* async invoke interface for method cancelTeamRemind */
	public boolean async_cancelTeamRemind(long remindId, CancelTeamRemindCallback callback) {	
		return asyncCall("TeamRemind", "cancelTeamRemind", __packCancelTeamRemind(remindId), callback, 10000, true);
	}
			
	/* async invoke interface for method cancelTeamRemind */
	public boolean async_cancelTeamRemind(long remindId, CancelTeamRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "cancelTeamRemind", __packCancelTeamRemind(remindId), callback, timeout, retry);
	}
	
	/* packer and unpacker for method delTeamRemind */
	
	public static byte[] __packDelTeamRemind(long remindId) {
		PackData packer = new PackData();
		// Byte for byte the same layout as the cancelTeamRemind request. Only the method name
		// given to invoke tells the two calls apart.
		byte[] obuf = new byte[ 2 + PackData.getSize(remindId)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		return obuf;
	}
	
	/**
	 * Same decode as the other code-only unpackers. A short body gives -90006.
	 */
	public static int __unpackDelTeamRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method delTeamRemind */
	public int delTeamRemind(long remindId) {	
		// Default timeout 10000 with retry on.
		ResponseNode node = invoke("TeamRemind", "delTeamRemind", __packDelTeamRemind(remindId), 10000, true);
		return __unpackDelTeamRemind(node);
	}
		
	/* sync invoke interface for method delTeamRemind */
	public int delTeamRemind(long remindId, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "delTeamRemind", __packDelTeamRemind(remindId), timeout, retry);
		return __unpackDelTeamRemind(node);
	}
		
	/* async invoke interface for method delTeamRemind */
	public boolean async_delTeamRemind(long remindId, DelTeamRemindCallback callback) {	
		return asyncCall("TeamRemind", "delTeamRemind", __packDelTeamRemind(remindId), callback, 10000, true);
	}
			
	/* async invoke interface for method delTeamRemind */
	public boolean async_delTeamRemind(long remindId, DelTeamRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "delTeamRemind", __packDelTeamRemind(remindId), callback, timeout, retry);
	}
	
	/* packer and unpacker for method getTeamRemindDetail */
	
	public static byte[] __packGetTeamRemindDetail(long remindId) {
		PackData packer = new PackData();
		// One long under tag 2, the same layout as cancelTeamRemind.
		byte[] obuf = new byte[ 2 + PackData.getSize(remindId)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		return obuf;
	}
	
	/**
	 * Fills the caller's TeamRemindInfo in place from a struct field (tag 6). If info is null, a
	 * fresh object is decoded into a local variable and then dropped, so the caller gets only the
	 * return code. Pass a real object to receive the details.
	 */
	public static int __unpackGetTeamRemindDetail(ResponseNode node, TeamRemindInfo info) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		int retcodePack;
		try {
			retcodePack = unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (unpacker.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			/* 返回任务详情 */
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)6)) {
				// Any tag other than 6 is treated as a type mismatch and goes to the catch below.
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(info == null ? (info = new TeamRemindInfo()) : info).unpackData(unpacker);
			return retcodePack;
		} catch (PackException e) {
			return retcodePack != 0 ? retcodePack : -90006;
		}
	}	
	
	/* sync invoke interface for method getTeamRemindDetail */
	public int getTeamRemindDetail(long remindId, TeamRemindInfo info) {	
		// info is filled in place, so the caller should check the returned code before trusting
		// its contents.
		ResponseNode node = invoke("TeamRemind", "getTeamRemindDetail", __packGetTeamRemindDetail(remindId), 10000, true);
		return __unpackGetTeamRemindDetail(node, info);
	}
		
	/* sync invoke interface for method getTeamRemindDetail */
	public int getTeamRemindDetail(long remindId, TeamRemindInfo info, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "getTeamRemindDetail", __packGetTeamRemindDetail(remindId), timeout, retry);
		return __unpackGetTeamRemindDetail(node, info);
	}
		
	/* async invoke interface for method getTeamRemindDetail */
	public boolean async_getTeamRemindDetail(long remindId, GetTeamRemindDetailCallback callback) {	
		// The async form takes no info argument. Any decoded details reach the caller only through
		// the callback.
		return asyncCall("TeamRemind", "getTeamRemindDetail", __packGetTeamRemindDetail(remindId), callback, 10000, true);
	}
			
	/* async invoke interface for method getTeamRemindDetail */
	public boolean async_getTeamRemindDetail(long remindId, GetTeamRemindDetailCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "getTeamRemindDetail", __packGetTeamRemindDetail(remindId), callback, timeout, retry);
	}
	
	/* packer and unpacker for method getTeamRemindDetails */
	
	public static byte[] __packGetTeamRemindDetails(ArrayList<Long> remindIds) {
		PackData packer = new PackData();
		// A null list still takes 4 bytes: count 1, list tag 4, element tag 2, and one 0 byte in
		// place of the length.
		int size = 3 + 1;
		if (remindIds != null) {
			// A list of n ids adds getSize(n) plus getSize of each id. Example: ids [7, 8] give 3
			// + getSize(2) + getSize(7L) + getSize(8L). Each element must be non-null, because
			// longValue() on a null entry throws.
			size = 3 + PackData.getSize(remindIds.size());
			for (int i = 0; i < remindIds.size(); ++ i) {
				size += PackData.getSize(remindIds.get(i).longValue());
			}
		}
		byte[] obuf = new byte[size];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		// List tag 4 is followed by the element tag 2 for longs, then the length and the elements.
		packer.packByte((byte)4); // remindIds
		packer.packByte((byte)2);
		// A null list is written as a single 0 byte where the length goes, with no elements after
		// it.
		if (remindIds == null) {
			packer.packByte((byte)0);
		} else {
			packer.packInt(remindIds.size());
			for (int i = 0; i < remindIds.size(); ++ i) {
				// The list must not change between sizing and writing, or the bytes written won't
				// match the allocated buffer.
				packer.packLong(remindIds.get(i));
			}
		}
		return obuf;
	}
	
	/**
	 * Reads a map field (tag 5) of id to TeamRemindInfo into the caller's infos. Entries are
	 * added, not swapped in wholesale: keys already in infos stay unless the reply repeats them, a
	 * repeated key keeps the last value, and entries put before a decode error remain.
	 */
	public static int __unpackGetTeamRemindDetails(ResponseNode node, TreeMap<Long, TeamRemindInfo> infos) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		int retcodePack;
		try {
			retcodePack = unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (unpacker.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			/* 返回任务id, remindId 任务详情 remindinfo */
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The entry count is limited to 0..10485760 before the loop, so a corrupt or negative
			// count is rejected as a length error instead of driving the loop.
			int __infosSize__ = unpacker.unpackInt();
			if (__infosSize__ > 10485760 || __infosSize__ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Each entry is a long key followed by a struct value. infos must be non-null whenever
			// the count is above zero, or put throws outside the PackException handling.
			for (int i = 0; i < __infosSize__; ++ i) {
				Long k = new Long(unpacker.unpackLong());
				TeamRemindInfo v = new TeamRemindInfo();
				v.unpackData(unpacker);
				infos.put(k, v);
			}
			return retcodePack;
		} catch (PackException e) {
			return retcodePack != 0 ? retcodePack : -90006;
		}
	}	
	
	/* sync invoke interface for method getTeamRemindDetails */
	public int getTeamRemindDetails(ArrayList<Long> remindIds, TreeMap<Long, TeamRemindInfo> infos) {	
		// The caller's infos is added to, not cleared first. Pass an empty map to see only this
		// reply's entries.
		ResponseNode node = invoke("TeamRemind", "getTeamRemindDetails", __packGetTeamRemindDetails(remindIds), 10000, true);
		return __unpackGetTeamRemindDetails(node, infos);
	}
		
	/* sync invoke interface for method getTeamRemindDetails */
	public int getTeamRemindDetails(ArrayList<Long> remindIds, TreeMap<Long, TeamRemindInfo> infos, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "getTeamRemindDetails", __packGetTeamRemindDetails(remindIds), timeout, retry);
		return __unpackGetTeamRemindDetails(node, infos);
	}
		
	/* async invoke interface for method getTeamRemindDetails */
	public boolean async_getTeamRemindDetails(ArrayList<Long> remindIds, GetTeamRemindDetailsCallback callback) {	
		return asyncCall("TeamRemind", "getTeamRemindDetails", __packGetTeamRemindDetails(remindIds), callback, 10000, true);
	}
			
	/* async invoke interface for method getTeamRemindDetails */
	public boolean async_getTeamRemindDetails(ArrayList<Long> remindIds, GetTeamRemindDetailsCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "getTeamRemindDetails", __packGetTeamRemindDetails(remindIds), callback, timeout, retry);
	}
	
	/* packer and unpacker for method modTeamRemindDetail */
	
	public static byte[] __packModTeamRemindDetail(long remindId, TeamRemindDetail info, boolean isReset) {
		PackData packer = new PackData();
		// 5 = the count byte plus three tag bytes plus one more byte. isReset has no getSize term,
		// so that extra byte is the only room for its value.
		byte[] obuf = new byte[ 5 + PackData.getSize(remindId) + info.size()];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)3);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		packer.packByte((byte)6); // info
		info.packData(packer);
		// Tag 1 precedes the bool, and it is the last field written.
		packer.packByte((byte)1); // isReset
		packer.packBool(isReset);
		return obuf;
	}
	
	/**
	 * Code-only decode. The update itself returns no fields in this client.
	 */
	public static int __unpackModTeamRemindDetail(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method modTeamRemindDetail */
	public int modTeamRemindDetail(long remindId, TeamRemindDetail info, boolean isReset) {	
		// isReset is sent as given, with no client-side meaning applied.
		ResponseNode node = invoke("TeamRemind", "modTeamRemindDetail", __packModTeamRemindDetail(remindId, info, isReset), 10000, true);
		return __unpackModTeamRemindDetail(node);
	}
		
	/* sync invoke interface for method modTeamRemindDetail */
	public int modTeamRemindDetail(long remindId, TeamRemindDetail info, boolean isReset, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "modTeamRemindDetail", __packModTeamRemindDetail(remindId, info, isReset), timeout, retry);
		return __unpackModTeamRemindDetail(node);
	}
		
	/* async invoke interface for method modTeamRemindDetail */
	public boolean async_modTeamRemindDetail(long remindId, TeamRemindDetail info, boolean isReset, ModTeamRemindDetailCallback callback) {	
		return asyncCall("TeamRemind", "modTeamRemindDetail", __packModTeamRemindDetail(remindId, info, isReset), callback, 10000, true);
	}
			
	/* async invoke interface for method modTeamRemindDetail */
	public boolean async_modTeamRemindDetail(long remindId, TeamRemindDetail info, boolean isReset, ModTeamRemindDetailCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "modTeamRemindDetail", __packModTeamRemindDetail(remindId, info, isReset), callback, timeout, retry);
	}
	
	/* packer and unpacker for method openRemind */
	
	public static byte[] __packOpenRemind(long recordId) {
		PackData packer = new PackData();
		// Takes a record id rather than a remind id, but the one-long layout matches
		// cancelTeamRemind.
		byte[] obuf = new byte[ 2 + PackData.getSize(recordId)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2); // recordId
		packer.packLong(recordId);
		return obuf;
	}
	
	/**
	 * A nonzero node code is returned without reading the body. Otherwise the packed int is the
	 * result.
	 */
	public static int __unpackOpenRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method openRemind */
	public int openRemind(long recordId) {	
		// Default timeout 10000 with retry on.
		ResponseNode node = invoke("TeamRemind", "openRemind", __packOpenRemind(recordId), 10000, true);
		return __unpackOpenRemind(node);
	}
		
	/* sync invoke interface for method openRemind */
	public int openRemind(long recordId, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "openRemind", __packOpenRemind(recordId), timeout, retry);
		return __unpackOpenRemind(node);
	}
		
	/* async invoke interface for method openRemind */
	public boolean async_openRemind(long recordId, OpenRemindCallback callback) {	
		return asyncCall("TeamRemind", "openRemind", __packOpenRemind(recordId), callback, 10000, true);
	}
			
	/* async invoke interface for method openRemind */
	public boolean async_openRemind(long recordId, OpenRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "openRemind", __packOpenRemind(recordId), callback, timeout, retry);
	}
	
	/* packer and unpacker for method closeRemind */
	
	public static byte[] __packCloseRemind(long recordId) {
		PackData packer = new PackData();
		// Same one-long layout as __packOpenRemind, under a different method name.
		byte[] obuf = new byte[ 2 + PackData.getSize(recordId)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2); // recordId
		packer.packLong(recordId);
		return obuf;
	}
	
	/**
	 * Same code-only decode as __unpackOpenRemind.
	 */
	public static int __unpackCloseRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method closeRemind */
	public int closeRemind(long recordId) {	
		// Returns the server code, or -90006 when the body can't be read.
		ResponseNode node = invoke("TeamRemind", "closeRemind", __packCloseRemind(recordId), 10000, true);
		return __unpackCloseRemind(node);
	}
		
	/* sync invoke interface for method closeRemind */
	public int closeRemind(long recordId, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "closeRemind", __packCloseRemind(recordId), timeout, retry);
		return __unpackCloseRemind(node);
	}
		
	/* async invoke interface for method closeRemind */
	public boolean async_closeRemind(long recordId, CloseRemindCallback callback) {	
		return asyncCall("TeamRemind", "closeRemind", __packCloseRemind(recordId), callback, 10000, true);
	}
			
	/* async invoke interface for method closeRemind */
	public boolean async_closeRemind(long recordId, CloseRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "closeRemind", __packCloseRemind(recordId), callback, timeout, retry);
	}
	
	/* packer for method closeReminds */
	
	public static byte[] __packCloseReminds(ArrayList<Long> recordIds) {
		PackData packer = new PackData();
		// Same sizing and layout as __packGetTeamRemindDetails, with recordIds in place of
		// remindIds. A null list also yields the 4-byte form.
		int size = 3 + 1;
		if (recordIds != null) {
			size = 3 + PackData.getSize(recordIds.size());
			for (int i = 0; i < recordIds.size(); ++ i) {
				size += PackData.getSize(recordIds.get(i).longValue());
			}
		}
		byte[] obuf = new byte[size];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)4); // recordIds
		packer.packByte((byte)2);
		if (recordIds == null) {
			packer.packByte((byte)0);
		} else {
			packer.packInt(recordIds.size());
			for (int i = 0; i < recordIds.size(); ++ i) {
				packer.packLong(recordIds.get(i));
			}
		}
		return obuf;
	}
	
	
	/* notify interface for method closeReminds */
	public boolean closeReminds(ArrayList<Long> recordIds) {	
		// Sent through notify, which takes no timeout. No reply is decoded, so the boolean from
		// notify is the only result and this method has no return code.
		return notify("TeamRemind", "closeReminds", __packCloseReminds(recordIds), true);
	}
		
	/* notify interface for method closeReminds */
	public boolean closeReminds(ArrayList<Long> recordIds, boolean retry) {	
		// Only the retry flag can be changed for this method.
		return notify("TeamRemind", "closeReminds", __packCloseReminds(recordIds), retry);
	}
	
	/* packer and unpacker for method modUserStatus */
	
	public static byte[] __packModUserStatus(long uid, int status, String phone, int pwdVersion) {
		PackData packer = new PackData();
		// 5 = the count byte plus four tags. The fields go out as uid (long), status (int), phone
		// (string, tag 3) and pwdVersion (int).
		byte[] obuf = new byte[ 5 + PackData.getSize(uid) + PackData.getSize(status) + PackData.getSize(phone) + PackData.getSize(pwdVersion)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)4);
		packer.packByte((byte)2); // uid
		packer.packLong(uid);
		packer.packByte((byte)2); // status
		packer.packInt(status);
		packer.packByte((byte)3); // phone
		packer.packString(phone);
		packer.packByte((byte)2); // pwdVersion
		packer.packInt(pwdVersion);
		return obuf;
	}
	
	/**
	 * Same three-stage decode as __unpackGetTeamRemindDetail, but the struct is read into a
	 * CreateUser. A null user means the decoded data is dropped and only the code comes back.
	 */
	public static int __unpackModUserStatus(ResponseNode node, CreateUser user) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		int retcodePack;
		try {
			retcodePack = unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (unpacker.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			/* 返回用户信息 */
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(user == null ? (user = new CreateUser()) : user).unpackData(unpacker);
			return retcodePack;
		} catch (PackException e) {
			return retcodePack != 0 ? retcodePack : -90006;
		}
	}	
	
	/* sync invoke interface for method modUserStatus */
	public int modUserStatus(long uid, int status, String phone, int pwdVersion, CreateUser user) {	
		// user is filled in place when the reply carries the struct field.
		ResponseNode node = invoke("TeamRemind", "modUserStatus", __packModUserStatus(uid, status, phone, pwdVersion), 10000, true);
		return __unpackModUserStatus(node, user);
	}
		
	/* sync invoke interface for method modUserStatus */
	public int modUserStatus(long uid, int status, String phone, int pwdVersion, CreateUser user, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "modUserStatus", __packModUserStatus(uid, status, phone, pwdVersion), timeout, retry);
		return __unpackModUserStatus(node, user);
	}
		
	/* async invoke interface for method modUserStatus */
	public boolean async_modUserStatus(long uid, int status, String phone, int pwdVersion, ModUserStatusCallback callback) {	
		// The async form has no user argument. The decoded user reaches the caller only through
		// the callback.
		return asyncCall("TeamRemind", "modUserStatus", __packModUserStatus(uid, status, phone, pwdVersion), callback, 10000, true);
	}
			
	/* async invoke interface for method modUserStatus */
	public boolean async_modUserStatus(long uid, int status, String phone, int pwdVersion, ModUserStatusCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "modUserStatus", __packModUserStatus(uid, status, phone, pwdVersion), callback, timeout, retry);
	}
	
	/* packer and unpacker for method sendPrompt */
	
	public static byte[] __packSendPrompt(long recordId, int promptType) {
		PackData packer = new PackData();
		// 3 = the count byte plus two tags, for recordId as a long and promptType as an int.
		byte[] obuf = new byte[ 3 + PackData.getSize(recordId) + PackData.getSize(promptType)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)2);
		packer.packByte((byte)2); // recordId
		packer.packLong(recordId);
		packer.packByte((byte)2); // promptType
		packer.packInt(promptType);
		return obuf;
	}
	
	/**
	 * Code-only decode, so no prompt data comes back.
	 */
	public static int __unpackSendPrompt(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method sendPrompt */
	public int sendPrompt(long recordId, int promptType) {	
		// promptType is sent as a plain int, with no range check on the client side.
		ResponseNode node = invoke("TeamRemind", "sendPrompt", __packSendPrompt(recordId, promptType), 10000, true);
		return __unpackSendPrompt(node);
	}
		
	/* sync invoke interface for method sendPrompt */
	public int sendPrompt(long recordId, int promptType, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "sendPrompt", __packSendPrompt(recordId, promptType), timeout, retry);
		return __unpackSendPrompt(node);
	}
		
	/* async invoke interface for method sendPrompt */
	public boolean async_sendPrompt(long recordId, int promptType, SendPromptCallback callback) {	
		return asyncCall("TeamRemind", "sendPrompt", __packSendPrompt(recordId, promptType), callback, 10000, true);
	}
			
	/* async invoke interface for method sendPrompt */
	public boolean async_sendPrompt(long recordId, int promptType, SendPromptCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "sendPrompt", __packSendPrompt(recordId, promptType), callback, timeout, retry);
	}
	
	/* packer and unpacker for method recallRemind */
	
	public static byte[] __packRecallRemind(long remindId) {
		PackData packer = new PackData();
		// One long under tag 2, the same request shape as cancelTeamRemind and delTeamRemind.
		byte[] obuf = new byte[ 2 + PackData.getSize(remindId)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		return obuf;
	}
	
	/**
	 * A nonzero node code short-circuits, and a short body gives -90006.
	 */
	public static int __unpackRecallRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method recallRemind */
	public int recallRemind(long remindId) {	
		// Default timeout 10000 with retry on.
		ResponseNode node = invoke("TeamRemind", "recallRemind", __packRecallRemind(remindId), 10000, true);
		return __unpackRecallRemind(node);
	}
		
	/* sync invoke interface for method recallRemind */
	public int recallRemind(long remindId, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "recallRemind", __packRecallRemind(remindId), timeout, retry);
		return __unpackRecallRemind(node);
	}
		
	/* async invoke interface for method recallRemind */
	public boolean async_recallRemind(long remindId, RecallRemindCallback callback) {	
		return asyncCall("TeamRemind", "recallRemind", __packRecallRemind(remindId), callback, 10000, true);
	}
			
	/* async invoke interface for method recallRemind */
	public boolean async_recallRemind(long remindId, RecallRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "recallRemind", __packRecallRemind(remindId), callback, timeout, retry);
	}
	
	/* packer and unpacker for method modNewTeamRemind */
	
	public static byte[] __packModNewTeamRemind(long remindId, TeamRemindDetail info) {
		PackData packer = new PackData();
		// 3 = the count byte plus two tags. Unlike modTeamRemindDetail, no isReset field is sent.
		byte[] obuf = new byte[ 3 + PackData.getSize(remindId) + info.size()];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)2);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		packer.packByte((byte)6); // info
		info.packData(packer);
		return obuf;
	}
	
	/**
	 * Code-only decode, the same as __unpackModTeamRemindDetail.
	 */
	public static int __unpackModNewTeamRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method modNewTeamRemind */
	public int modNewTeamRemind(long remindId, TeamRemindDetail info) {	
		// info must be non-null, because the packer calls info.size().
		ResponseNode node = invoke("TeamRemind", "modNewTeamRemind", __packModNewTeamRemind(remindId, info), 10000, true);
		return __unpackModNewTeamRemind(node);
	}
		
	/* sync invoke interface for method modNewTeamRemind */
	public int modNewTeamRemind(long remindId, TeamRemindDetail info, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "modNewTeamRemind", __packModNewTeamRemind(remindId, info), timeout, retry);
		return __unpackModNewTeamRemind(node);
	}
		
	/* async invoke interface for method modNewTeamRemind */
	public boolean async_modNewTeamRemind(long remindId, TeamRemindDetail info, ModNewTeamRemindCallback callback) {	
		return asyncCall("TeamRemind", "modNewTeamRemind", __packModNewTeamRemind(remindId, info), callback, 10000, true);
	}
			
	/* async invoke interface for method modNewTeamRemind */
	public boolean async_modNewTeamRemind(long remindId, TeamRemindDetail info, ModNewTeamRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "modNewTeamRemind", __packModNewTeamRemind(remindId, info), callback, timeout, retry);
	}
	
	/* packer and unpacker for method createNewRemind */
	
	public static byte[] __packCreateNewRemind(String title, long boardId, int overTime, TeamRemindDetail info) {
		PackData packer = new PackData();
		// Same four fields, tags and sizing as __packCreateTeamRemind.
		byte[] obuf = new byte[ 5 + PackData.getSize(title) + PackData.getSize(boardId) + PackData.getSize(overTime) + info.size()];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)4);
		packer.packByte((byte)3); // title
		packer.packString(title);
		packer.packByte((byte)2); // boardId
		packer.packLong(boardId);
		packer.packByte((byte)2); // overTime
		packer.packInt(overTime);
		packer.packByte((byte)6); // info
		info.packData(packer);
		return obuf;
	}
	
	/**
	 * Decoded the same way as __unpackCreateTeamRemind: the new id goes into remindId, and a
	 * nonzero packed code survives a decode failure.
	 */
	public static int __unpackCreateNewRemind(ResponseNode node, MutableLong remindId) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		int retcodePack;
		try {
			retcodePack = unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (unpacker.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			/* 返回任务id remindId */
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			remindId.set(unpacker.unpackLong());
			return retcodePack;
		} catch (PackException e) {
			return retcodePack != 0 ? retcodePack : -90006;
		}
	}	
	
	/* sync invoke interface for method createNewRemind */
	public int createNewRemind(String title, long boardId, int overTime, TeamRemindDetail info, MutableLong remindId) {	
		// remindId must be non-null. It receives the id from the reply.
		ResponseNode node = invoke("TeamRemind", "createNewRemind", __packCreateNewRemind(title, boardId, overTime, info), 10000, true);
		return __unpackCreateNewRemind(node, remindId);
	}
		
	/* sync invoke interface for method createNewRemind */
	public int createNewRemind(String title, long boardId, int overTime, TeamRemindDetail info, MutableLong remindId, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "createNewRemind", __packCreateNewRemind(title, boardId, overTime, info), timeout, retry);
		return __unpackCreateNewRemind(node, remindId);
	}
		
	/* async invoke interface for method createNewRemind */
	public boolean async_createNewRemind(String title, long boardId, int overTime, TeamRemindDetail info, CreateNewRemindCallback callback) {	
		return asyncCall("TeamRemind", "createNewRemind", __packCreateNewRemind(title, boardId, overTime, info), callback, 10000, true);
	}
			
	/* async invoke interface for method createNewRemind */
	public boolean async_createNewRemind(String title, long boardId, int overTime, TeamRemindDetail info, CreateNewRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "createNewRemind", __packCreateNewRemind(title, boardId, overTime, info), callback, timeout, retry);
	}
	
	/* packer and unpacker for method addNewRemind */
	
	public static byte[] __packAddNewRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info) {
		PackData packer = new PackData();
		// Same five-field layout and constant 6 as __packAddTeamRemind.
		byte[] obuf = new byte[ 6 + PackData.getSize(operatorUid) + PackData.getSize(operator) + PackData.getSize(remindId) + PackData.getSize(overTime) + info.size()];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)5);
		packer.packByte((byte)2); // operatorUid
		packer.packLong(operatorUid);
		packer.packByte((byte)3); // operator
		packer.packString(operator);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		packer.packByte((byte)2); // overTime
		packer.packInt(overTime);
		packer.packByte((byte)6); // info
		info.packData(packer);
		return obuf;
	}
	
	/**
	 * Only the packed int is read. A body too short to hold it gives -90006.
	 */
	public static int __unpackAddNewRemind(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method addNewRemind */
	public int addNewRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info) {	
		// Default timeout 10000 with retry on.
		ResponseNode node = invoke("TeamRemind", "addNewRemind", __packAddNewRemind(operatorUid, operator, remindId, overTime, info), 10000, true);
		return __unpackAddNewRemind(node);
	}
		
	/* sync invoke interface for method addNewRemind */
	public int addNewRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "addNewRemind", __packAddNewRemind(operatorUid, operator, remindId, overTime, info), timeout, retry);
		return __unpackAddNewRemind(node);
	}
		
	/* async invoke interface for method addNewRemind */
	public boolean async_addNewRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info, AddNewRemindCallback callback) {	
		return asyncCall("TeamRemind", "addNewRemind", __packAddNewRemind(operatorUid, operator, remindId, overTime, info), callback, 10000, true);
	}
			
	/* async invoke interface for method addNewRemind */
	public boolean async_addNewRemind(long operatorUid, String operator, long remindId, int overTime, TeamRemindDetail info, AddNewRemindCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "addNewRemind", __packAddNewRemind(operatorUid, operator, remindId, overTime, info), callback, timeout, retry);
	}
	
	/* packer and unpacker for method modNewRemindDetail */
	
	public static byte[] __packModNewRemindDetail(long remindId, TeamRemindDetail info, long operatorUid) {
		PackData packer = new PackData();
		// 4 = the count byte plus three tags. operatorUid comes after the struct here, while in
		// the add requests it is the first field.
		byte[] obuf = new byte[ 4 + PackData.getSize(remindId) + info.size() + PackData.getSize(operatorUid)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)3);
		packer.packByte((byte)2); // remindId
		packer.packLong(remindId);
		packer.packByte((byte)6); // info
		info.packData(packer);
		packer.packByte((byte)2); // operatorUid
		packer.packLong(operatorUid);
		return obuf;
	}
	
	/**
	 * The id from the reply is written into the out-parameter. The sync wrappers pass remindIdres
	 * here, so the remindId sent in the request is a separate value and left as it was.
	 */
	public static int __unpackModNewRemindDetail(ResponseNode node, MutableLong remindId) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		int retcodePack;
		try {
			retcodePack = unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (unpacker.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			/* 返回任务id */
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			remindId.set(unpacker.unpackLong());
			return retcodePack;
		} catch (PackException e) {
			return retcodePack != 0 ? retcodePack : -90006;
		}
	}	
	
	/* sync invoke interface for method modNewRemindDetail */
	public int modNewRemindDetail(long remindId, TeamRemindDetail info, long operatorUid, MutableLong remindIdres) {	
		// remindId is what is sent, and remindIdres receives the id from the reply. remindIdres
		// must be non-null.
		ResponseNode node = invoke("TeamRemind", "modNewRemindDetail", __packModNewRemindDetail(remindId, info, operatorUid), 10000, true);
		return __unpackModNewRemindDetail(node, remindIdres);
	}
		
	/* sync invoke interface for method modNewRemindDetail */
	public int modNewRemindDetail(long remindId, TeamRemindDetail info, long operatorUid, MutableLong remindIdres, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "modNewRemindDetail", __packModNewRemindDetail(remindId, info, operatorUid), timeout, retry);
		return __unpackModNewRemindDetail(node, remindIdres);
	}
		
	/* async invoke interface for method modNewRemindDetail */
	public boolean async_modNewRemindDetail(long remindId, TeamRemindDetail info, long operatorUid, ModNewRemindDetailCallback callback) {	
		// The async form has no out-parameter. The reply id reaches the caller only through the
		// callback.
		return asyncCall("TeamRemind", "modNewRemindDetail", __packModNewRemindDetail(remindId, info, operatorUid), callback, 10000, true);
	}
			
	/* async invoke interface for method modNewRemindDetail */
	public boolean async_modNewRemindDetail(long remindId, TeamRemindDetail info, long operatorUid, ModNewRemindDetailCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "modNewRemindDetail", __packModNewRemindDetail(remindId, info, operatorUid), callback, timeout, retry);
	}
	
	/* packer and unpacker for method delNewRemindDetail */
	
	public static byte[] __packDelNewRemindDetail(long remindIdNews, long operatorUid) {
		PackData packer = new PackData();
		// Two longs, both under tag 2: remindIdNews first, then operatorUid.
		byte[] obuf = new byte[ 3 + PackData.getSize(remindIdNews) + PackData.getSize(operatorUid)];
		packer.resetOutBuff(obuf);
		packer.packByte((byte)2);
		packer.packByte((byte)2); // remindIdNews
		packer.packLong(remindIdNews);
		packer.packByte((byte)2); // operatorUid
		packer.packLong(operatorUid);
		return obuf;
	}
	
	/**
	 * Code-only decode. A nonzero node code is returned before the body is read.
	 */
	public static int __unpackDelNewRemindDetail(ResponseNode node) { 
		int retcode = node.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			return unpacker.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}	
	
	/* sync invoke interface for method delNewRemindDetail */
	public int delNewRemindDetail(long remindIdNews, long operatorUid) {	
		// Default timeout 10000 with retry on, like every other wrapper in this class.
		ResponseNode node = invoke("TeamRemind", "delNewRemindDetail", __packDelNewRemindDetail(remindIdNews, operatorUid), 10000, true);
		return __unpackDelNewRemindDetail(node);
	}
		
	/* sync invoke interface for method delNewRemindDetail */
	public int delNewRemindDetail(long remindIdNews, long operatorUid, int timeout, boolean retry) {
		ResponseNode node = invoke("TeamRemind", "delNewRemindDetail", __packDelNewRemindDetail(remindIdNews, operatorUid), timeout, retry);
		return __unpackDelNewRemindDetail(node);
	}
		
	/* async invoke interface for method delNewRemindDetail */
	public boolean async_delNewRemindDetail(long remindIdNews, long operatorUid, DelNewRemindDetailCallback callback) {	
		return asyncCall("TeamRemind", "delNewRemindDetail", __packDelNewRemindDetail(remindIdNews, operatorUid), callback, 10000, true);
	}
			
	/* async invoke interface for method delNewRemindDetail */
	public boolean async_delNewRemindDetail(long remindIdNews, long operatorUid, DelNewRemindDetailCallback callback, int timeout, boolean retry) {	
		return asyncCall("TeamRemind", "delNewRemindDetail", __packDelNewRemindDetail(remindIdNews, operatorUid), callback, timeout, retry);
	}
	
}
