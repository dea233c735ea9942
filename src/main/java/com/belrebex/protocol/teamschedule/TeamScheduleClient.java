/*
 * Client side of the remote TeamSchedule service. For each operation, a static pack method writes
 * the arguments into a byte array sized exactly to fit, and a static unpack method reads a
 * ResponseNode back into output holders the caller supplies. Each operation also has blocking and
 * callback entry points. The blocking path packs the request, calls the inherited invoke with the
 * service name and the operation string, and returns the int the unpack method produces. The async
 * path hands the packed bytes and the callback to the inherited asyncCall and does not unpack
 * anything here. Every overload without timeout arguments forwards 10000 ms and resend enabled,
 * and one shared instance is reached through get().
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares only static fields, so it carries no per-call state of its own. The pack and unpack
 * helpers are static and public, and the instance methods only add the transport through the
 * inherited invoke and asyncCall.
 */
public class TeamScheduleClient extends AaceCaller {
	/**
	 * Guards construction of the shared client. Only the slow path of get() takes it, while no
	 * instance has been published yet.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread seeing a non-null value on the unlocked fast path also sees a
	 * fully constructed object.
	 */
	private static volatile TeamScheduleClient uniqInstance = null;
    /**
     * Double-checked lazy creation. Once the instance exists, callers return at the first check
     * without touching the lock; only early callers contend, and the check under the lock keeps
     * construction to one thread.
     */
    public static TeamScheduleClient get() {
    	if(uniqInstance != null) {
    		return uniqInstance;
    	}
    	
		uniqLock_.lock();
    	// Checked again under the lock because another thread may have built the instance between
    	// the first check and the lock; this path releases the lock before returning as well.
    	if(uniqInstance != null) {
    		uniqLock_.unlock();
    		return uniqInstance;
    	}
    	
    	uniqInstance = new TeamScheduleClient();
    	uniqLock_.unlock();
        return uniqInstance;
    }

	/**
	 * Builds the createTeam body: field count 3, then data_ behind a struct tag, then id_ and
	 * cost_ each behind the tag used here for integer fields. data_ must be non-null, because its
	 * size() is read before anything is written.
	 */
	public static byte[] __packCreateTeam(TeamDataDetail data_, long id_, int cost_) {
		PackData __pack_data = new PackData();
		// The array is exactly as long as what gets written. The 4 is the count byte plus three
		// tag bytes, and the rest is data_.size() and the getSize widths of id_ and cost_. For
		// example, a 20-byte struct and two numbers taking 1 byte each give 4 + 20 + 1 + 1 = 26
		// bytes. Any change to the written layout must change this sum too.
		byte __pack_bytes[] = new byte[data_.size() + 4 + PackData.getSize(id_) + PackData.getSize(cost_)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)3);
		// data_ field
		__pack_data.packByte((byte)6);
		// The struct writes itself through the same PackData cursor, so the id_ tag that follows
		// lands right after its last byte.
		data_.packData(__pack_data);
		// id_ field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(id_);
		// cost_ field
		__pack_data.packByte((byte)2);
		__pack_data.packInt(cost_);
		// The filled array is returned, not the PackData, which exists only to write into it.
		return __pack_bytes;
	}
	
	/**
	 * Reads the createTeam reply, sets retId and appends the decoded users to timezone. Existing
	 * list contents are kept, and if parsing fails partway, the users read so far stay in the
	 * list.
	 */
	public static int __unpackCreateTeam(ResponseNode rsp, MutableLong retId, ArrayList<TeamScheduleUser> timezone) {
		// A nonzero retcode is passed straight back, and no output is touched.
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			// Every reply body starts with this int. If it cannot be read, the outer catch leads
			// to -90006.
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				// Fewer than two declared fields means retId or the list is missing. Fields beyond
				// the second are never read, so extra trailing fields are tolerated.
				if (nFieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
				// retId field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				retId.set(__pack_data.unpackLong());
				// timezone field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int size = __pack_data.unpackInt();
				// Counts above 10485760 or below zero are rejected before ensureCapacity, so a bad
				// count cannot ask for a huge allocation or a negative one.
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				timezone.ensureCapacity(size);
				for (int i = 0; i < size; ++i) {
					TeamScheduleUser item = new TeamScheduleUser();
					item.unpackData(__pack_data);
					timezone.add(item);
				}
				// Reached only when every field parsed, so a result of 0 always means a complete
				// reply with seq 0.
				return seq;
			} catch(PackException e) {
				// When a field fails to parse, a nonzero seq is still the result. Only a seq of 0
				// falls through to -90006, so 0 is never returned for a half-read reply.
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		// Returned when the leading int cannot be read, or when seq was 0 and a later field
		// failed.
		return -90006;
	}
	

	/**
	 * Blocking form with the default 10000 ms timeout and resend enabled. A result of 0 means
	 * retId was set and the list filled.
	 */
	public int createTeam(TeamDataDetail data_, long id_, int cost_, MutableLong retId, ArrayList<TeamScheduleUser> timezone) {
		return createTeam(data_, id_, cost_, retId, timezone, 10000, true);
	}
	
	/**
	 * Packs on the caller's thread, waits in invoke for the reply or the timeout, then unpacks.
	 * The outputs are written only by the unpack step.
	 */
	public int createTeam(TeamDataDetail data_, long id_, int cost_, MutableLong retId, ArrayList<TeamScheduleUser> timezone, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packCreateTeam(data_, id_, cost_);
		ResponseNode response = invoke("TeamSchedule", "createTeam", pack_data, timeout_ms, resend_flag);
		return __unpackCreateTeam(response, retId, timezone);
	}
	
	/**
	 * Callback form with the same defaults as the blocking overload.
	 */
	public boolean async_createTeam(TeamDataDetail data_, long id_, int cost_, CreateTeamCallback callback) {
		return async_createTeam(data_, id_, cost_, callback, 10000, true);
	}
	
	/**
	 * The request is packed on the calling thread, then the bytes and callback go to asyncCall,
	 * whose boolean is returned unchanged. This method reads no reply, so it has no retId or list
	 * outputs.
	 */
	public boolean async_createTeam(TeamDataDetail data_, long id_, int cost_, CreateTeamCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packCreateTeam(data_, id_, cost_);
		return asyncCall("TeamSchedule", "createTeam", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * This operation has no arguments, so the body is one field-count byte of zero and no PackData
	 * is needed.
	 */
	public static byte[] __packGetTeamDetails() {
		byte __pack_bytes[] = new byte[1];
		__pack_bytes[0] = 0;
		
		return __pack_bytes;
	}
	
	/**
	 * Appends each decoded team detail to details. The list is not cleared first, so reusing one
	 * list across calls accumulates entries.
	 */
	public static int __unpackGetTeamDetails(ResponseNode rsp, ArrayList<TeamDataDetail> details) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				// One field is required; any further fields in the reply are left unread.
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// details field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// Bounded by the same limits as the other list counts in this class before any
				// allocation.
				int size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				details.ensureCapacity(size);
				for (int i = 0; i < size; ++i) {
					TeamDataDetail item = new TeamDataDetail();
					item.unpackData(__pack_data);
					details.add(item);
				}
				// Returning here means every detail decoded, and the result is seq.
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	/**
	 * Blocking form with the defaults. It returns the unpack result, so 0 means the list received
	 * every entry in the reply.
	 */
	public int getTeamDetails(ArrayList<TeamDataDetail> details) {
		return getTeamDetails(details, 10000, true);
	}
	
	/**
	 * Packs the empty body, waits for the reply, then appends the details.
	 */
	public int getTeamDetails(ArrayList<TeamDataDetail> details, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetTeamDetails();
		ResponseNode response = invoke("TeamSchedule", "getTeamDetails", pack_data, timeout_ms, resend_flag);
		return __unpackGetTeamDetails(response, details);	
	}
	
	public boolean async_getTeamDetails(GetTeamDetailsCallback callback) {
		return async_getTeamDetails(callback, 10000, true);
	}
	
	/**
	 * Sends the empty body through asyncCall and returns its boolean; the reply goes to the
	 * callback, not to a list.
	 */
	public boolean async_getTeamDetails(GetTeamDetailsCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetTeamDetails();
		return asyncCall("TeamSchedule", "getTeamDetails", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * One long behind a one-field header. The +2 covers the count byte and the tag byte, and
	 * teamId's width comes from getSize.
	 */
	public static byte[] __packGetTeamDetail(long teamId) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		__pack_data.packByte((byte)1);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		return __pack_bytes;
	}
	
	/**
	 * Fills the caller's dataDetail in place from the single struct field of the reply.
	 */
	public static int __unpackGetTeamDetail(ResponseNode rsp, TeamDataDetail dataDetail) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// dataDetail field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// A null argument gets a local object, so the struct bytes are still consumed. The
				// decoded values then stay inside this method and never reach the caller.
				if(dataDetail == null) dataDetail =new TeamDataDetail();
				dataDetail.unpackData(__pack_data);
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int getTeamDetail(long teamId, TeamDataDetail dataDetail) {
		return getTeamDetail(teamId, dataDetail, 10000, true);
	}
	
	/**
	 * The caller's object is filled by the unpack step, and its result code is returned as is.
	 */
	public int getTeamDetail(long teamId, TeamDataDetail dataDetail, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetTeamDetail(teamId);
		ResponseNode response = invoke("TeamSchedule", "getTeamDetail", pack_data, timeout_ms, resend_flag);
		return __unpackGetTeamDetail(response, dataDetail);
	}
	
	public boolean async_getTeamDetail(long teamId, GetTeamDetailCallback callback) {
		return async_getTeamDetail(teamId, callback, 10000, true);
	}
	
	public boolean async_getTeamDetail(long teamId, GetTeamDetailCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetTeamDetail(teamId);
		return asyncCall("TeamSchedule", "getTeamDetail", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * teamId plus a list of users. A null list is encoded as a single zero byte in place of the
	 * packed count, so the service sees no entries.
	 */
	public static byte[] __packAddSecretarys(long teamId, ArrayList<TeamScheduleUser> secretarys) {
		PackData __pack_data = new PackData();
		// The base 4 counts the field-count byte, the teamId tag, the list tag and the
		// element-type tag. A null list adds one byte; otherwise the count's getSize width and
		// each user's size() are added. Example: teamId taking 8 bytes, a 1-byte count and two
		// 10-byte users give 8 + 4 + 1 + 20 = 33.
		int __pack_size = PackData.getSize(teamId) + 4;
		if (secretarys == null) {
			__pack_size++;
		} else {
			__pack_size += PackData.getSize(secretarys.size());
			for (int i = 0; i < secretarys.size(); ++i) {
				__pack_size += secretarys.get(i).size();
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// Field count 2: teamId and the list.
		__pack_data.packByte((byte)2);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);

		// secretarys field
		__pack_data.packByte((byte)4);
		// The list tag is followed by the element type's tag, the same tag this class writes
		// before struct fields, so the receiver knows how to read each entry.
		__pack_data.packByte((byte)6);
		if (secretarys == null) {
			__pack_data.packByte((byte)0);
		} else {
			// Written with packInt, whose width matches the getSize value added to the buffer size
			// above.
			__pack_data.packInt(secretarys.size());
			ArrayList<TeamScheduleUser> arr = secretarys;
			for(int i=0; i<arr.size(); ++i) {
				TeamScheduleUser item = arr.get(i);
				item.packData(__pack_data);
			}

		}
		
		return __pack_bytes;
		
	}
	/**
	 * This reply has no fields. Only the leading int is read and returned, or -90006 if even that
	 * cannot be read.
	 */
	public static int __unpackAddSecretarys(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int addSecretarys(long teamId, ArrayList<TeamScheduleUser> secretarys) {
		return addSecretarys(teamId, secretarys, 10000, true);
	}
	
	/**
	 * Packs teamId and the list, waits for the reply, and returns only its status int.
	 */
	public int addSecretarys(long teamId, ArrayList<TeamScheduleUser> secretarys, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddSecretarys(teamId, secretarys);
		ResponseNode response = invoke("TeamSchedule", "addSecretarys", pack_data, timeout_ms, resend_flag);
		return __unpackAddSecretarys(response);
	}
	
	public boolean async_addSecretarys(long teamId, ArrayList<TeamScheduleUser> secretarys, AddSecretarysCallback callback) {
		return async_addSecretarys(teamId, secretarys, callback, 10000, true);
	}
	
	/**
	 * Same packing as the blocking form; the callback receives the reply through asyncCall.
	 */
	public boolean async_addSecretarys(long teamId, ArrayList<TeamScheduleUser> secretarys, AddSecretarysCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddSecretarys(teamId, secretarys);
		return asyncCall("TeamSchedule", "addSecretarys", pack_data, callback, timeout_ms, resend_flag);
	}
	/**
	 * Same layout and size rules as __packAddSecretarys, with users as the list. Each encoder's
	 * size sum has to follow its own write sequence.
	 */
	public static byte[] __packAddMembers(long teamId, ArrayList<TeamScheduleUser> users) {
		PackData __pack_data = new PackData();
		// 4 is the count byte, the teamId tag, the list tag and the element tag; the null branch
		// adds one for the zero byte.
		int __pack_size = PackData.getSize(teamId) + 4;
		if (users == null) {
			__pack_size++;
		} else {
			__pack_size += PackData.getSize(users.size());
			for (int i = 0; i < users.size(); ++i) {
				__pack_size += users.get(i).size();
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)2);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);

		// users field
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)6);
		if (users == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(users.size());
			ArrayList<TeamScheduleUser> arr = users;
			for(int i=0; i<arr.size(); ++i) {
				TeamScheduleUser item = arr.get(i);
				item.packData(__pack_data);
			}

		}
		
		return __pack_bytes;
		
	}
	/**
	 * No reply fields; the status int is the whole result.
	 */
	public static int __unpackAddMembers(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int addMembers(long teamId, ArrayList<TeamScheduleUser> users) {
		return addMembers(teamId, users, 10000, true);
	}
	
	/**
	 * Blocking form: packs teamId and users, invokes addMembers and returns the status int.
	 */
	public int addMembers(long teamId, ArrayList<TeamScheduleUser> users, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddMembers(teamId, users);
		ResponseNode response = invoke("TeamSchedule", "addMembers", pack_data, timeout_ms, resend_flag);
		return __unpackAddMembers(response);
	}
	
	public boolean async_addMembers(long teamId, ArrayList<TeamScheduleUser> users, AddMembersCallback callback) {
		return async_addMembers(teamId, users, callback, 10000, true);
	}
	
	public boolean async_addMembers(long teamId, ArrayList<TeamScheduleUser> users, AddMembersCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddMembers(teamId, users);
		return asyncCall("TeamSchedule", "addMembers", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Field count 1 and teamId behind its tag, sized as the count byte, the tag byte and teamId's
	 * getSize width.
	 */
	public static byte[] __packDelTeam(long teamId) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		
		return __pack_bytes;
	}
	
	/**
	 * Reads only the leading status int.
	 */
	public static int __unpackDelTeam(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int delTeam(long teamId) {
		return delTeam(teamId, 10000, true);
	}
	
	/**
	 * Blocking form returning the status int from the delTeam reply.
	 */
	public int delTeam(long teamId, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeam(teamId);
		ResponseNode response = invoke("TeamSchedule", "delTeam", pack_data, timeout_ms, resend_flag);
		return __unpackDelTeam(response);
	}
	
	public boolean async_delTeam(long teamId, DelTeamCallback callback) {
		return async_delTeam(teamId, callback, 10000, true);
	}
	
	public boolean async_delTeam(long teamId, DelTeamCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeam(teamId);
		return asyncCall("TeamSchedule", "delTeam", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * data_ is the only field, behind a struct tag. The buffer is data_.size() plus the count and
	 * tag bytes, and data_ must be non-null.
	 */
	public static byte[] __packModTeam(TeamDataDetail data_) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[data_.size() + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// data_ field
		__pack_data.packByte((byte)6);
		data_.packData(__pack_data);
		return __pack_bytes;
	}
	
	/**
	 * Although the request carries only data_, the reply returns a users list, which is appended
	 * to the caller's list.
	 */
	public static int __unpackModTeam(ResponseNode rsp, ArrayList<TeamScheduleUser> users) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// users field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				users.ensureCapacity(size);
				for (int i = 0; i < size; ++i) {
					TeamScheduleUser item = new TeamScheduleUser();
					item.unpackData(__pack_data);
					users.add(item);
				}
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int modTeam(TeamDataDetail data_, ArrayList<TeamScheduleUser> users) {
		return modTeam(data_, users, 10000, true);
	}
	
	/**
	 * users is filled only from the reply; it is never sent.
	 */
	public int modTeam(TeamDataDetail data_, ArrayList<TeamScheduleUser> users, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModTeam(data_);
		ResponseNode response = invoke("TeamSchedule", "modTeam", pack_data, timeout_ms, resend_flag);
		return __unpackModTeam(response, users);
	}
	
	public boolean async_modTeam(TeamDataDetail data_, ModTeamCallback callback) {
		return async_modTeam(data_, callback, 10000, true);
	}
	
	/**
	 * Packs data_ and returns asyncCall's boolean; the reply's users list goes to the callback
	 * path instead.
	 */
	public boolean async_modTeam(TeamDataDetail data_, ModTeamCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModTeam(data_);
		return asyncCall("TeamSchedule", "modTeam", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Three longs behind tags. The 4 in the size is the count byte plus three tags, and
	 * __packExportSchedules writes the identical layout.
	 */
	public static byte[] __packGetSchedules(long teamId, long startTime, long endTime) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 4 + PackData.getSize(startTime) + PackData.getSize(endTime)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)3);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// startTime field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		// endTime field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		return __pack_bytes;
	}
	
	/**
	 * Decodes a map from long keys to lists of WorkBenchDetail into schedules, then an optional
	 * remarks list. Both outputs keep what the caller already put in them.
	 */
	public static int __unpackGetSchedules(ResponseNode rsp, TreeMap<Long,ArrayList<WorkBenchDetail>> schedules, ArrayList<TeamRemarkDetail> remarks) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// schedules field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				for (int i = 0; i < size; ++i) {
					Long kv_key = null;
					ArrayList<WorkBenchDetail> kv_val = null;
					// Each key is read before its value list, and the inner count is held to the
					// same bounds as the outer one.
					kv_key = new Long(__pack_data.unpackLong());
					int size1 = __pack_data.unpackInt();
					if (size1 > 10485760 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
					// A zero inner count leaves the value null instead of an empty list, so code
					// reading schedules must handle null values.
					if (size1 > 0) {
						kv_val = new ArrayList<WorkBenchDetail>(size1);
						for (int j = 0; j < size1; ++j) {
							WorkBenchDetail item = new WorkBenchDetail();
							item.unpackData(__pack_data);
							kv_val.add(item);
						}
					}
					// TreeMap.put replaces the earlier value under a repeated key, so only the
					// last list for that key survives. Keys already in the caller's map that the
					// reply does not repeat remain.
					schedules.put(kv_key, kv_val);
				}
				// remarks is read only when the reply declares at least two fields. A one-field
				// reply therefore succeeds with remarks left as passed in.
				if (nFieldCount >= 2) {
					// remarks field
					if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					int size2 = __pack_data.unpackInt();
					if (size2 > 10485760 || size2 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
					remarks.ensureCapacity(size2);
					for (int i = 0; i < size2; ++i) {
						TeamRemarkDetail item = new TeamRemarkDetail();
						item.unpackData(__pack_data);
						remarks.add(item);
					}
				}
				// Success with both fields read, or with only schedules when the count was 1.
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int getSchedules(long teamId, long startTime, long endTime, TreeMap<Long,ArrayList<WorkBenchDetail>> schedules, ArrayList<TeamRemarkDetail> remarks) {
		return getSchedules(teamId, startTime, endTime, schedules, remarks, 10000, true);
	}
	
	/**
	 * Packs the range, waits, then fills both the map and the remarks list from one reply.
	 */
	public int getSchedules(long teamId, long startTime, long endTime, TreeMap<Long,ArrayList<WorkBenchDetail>> schedules, ArrayList<TeamRemarkDetail> remarks, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetSchedules(teamId, startTime, endTime);
		ResponseNode response = invoke("TeamSchedule", "getSchedules", pack_data, timeout_ms, resend_flag);
		return __unpackGetSchedules(response, schedules, remarks);
	}
	
	public boolean async_getSchedules(long teamId, long startTime, long endTime, GetSchedulesCallback callback) {
		return async_getSchedules(teamId, startTime, endTime, callback, 10000, true);
	}
	
	/**
	 * The callback variant; the map and the list have no counterpart here.
	 */
	public boolean async_getSchedules(long teamId, long startTime, long endTime, GetSchedulesCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetSchedules(teamId, startTime, endTime);
		return asyncCall("TeamSchedule", "getSchedules", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Adds a string field to the three longs, so the constant becomes 5: the count byte and four
	 * tags. userId's width comes from getSize(String).
	 */
	public static byte[] __packGetSchedulesByUser(long teamId, String userId, long startTime, long endTime) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 5 + PackData.getSize(userId) + PackData.getSize(startTime) + PackData.getSize(endTime)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)4);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// userId field
		__pack_data.packByte((byte)3);
		__pack_data.packString(userId);
		// startTime field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		// endTime field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		return __pack_bytes;
	}
	
	/**
	 * Decodes the same reply shape as __unpackGetSchedules: a map with optional remarks, null
	 * values for empty lists, and last-wins keys.
	 */
	public static int __unpackGetSchedulesByUser(ResponseNode rsp, TreeMap<Long,ArrayList<WorkBenchDetail>> schedules, ArrayList<TeamRemarkDetail> remarks) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// schedules field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				for (int i = 0; i < size; ++i) {
					Long kv_key = null;
					ArrayList<WorkBenchDetail> kv_val = null;
					kv_key = new Long(__pack_data.unpackLong());
					int size1 = __pack_data.unpackInt();
					if (size1 > 10485760 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
					if (size1 > 0) {
						kv_val = new ArrayList<WorkBenchDetail>(size1);
						for (int j = 0; j < size1; ++j) {
							WorkBenchDetail item = new WorkBenchDetail();
							item.unpackData(__pack_data);
							kv_val.add(item);
						}
					}
					schedules.put(kv_key, kv_val);
				}
				// As in getSchedules, remarks are optional and read only for a field count of 2 or
				// more.
				if (nFieldCount >= 2) {
					// remarks field
					if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					int size2 = __pack_data.unpackInt();
					if (size2 > 10485760 || size2 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
					remarks.ensureCapacity(size2);
					for (int i = 0; i < size2; ++i) {
						TeamRemarkDetail item = new TeamRemarkDetail();
						item.unpackData(__pack_data);
						remarks.add(item);
					}
				}
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int getSchedulesByUser(long teamId, String userId, long startTime, long endTime, TreeMap<Long,ArrayList<WorkBenchDetail>> schedules, ArrayList<TeamRemarkDetail> remarks) {
		return getSchedulesByUser(teamId, userId, startTime, endTime, schedules, remarks, 10000, true);
	}
	
	/**
	 * Sends teamId, userId and the range, then decodes the map and the optional remarks.
	 */
	public int getSchedulesByUser(long teamId, String userId, long startTime, long endTime, TreeMap<Long,ArrayList<WorkBenchDetail>> schedules, ArrayList<TeamRemarkDetail> remarks, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetSchedulesByUser(teamId, userId, startTime, endTime);
		ResponseNode response = invoke("TeamSchedule", "getSchedulesByUser", pack_data, timeout_ms, resend_flag);
		return __unpackGetSchedulesByUser(response, schedules, remarks);
	}
	
	public boolean async_getSchedulesByUser(long teamId, String userId, long startTime, long endTime, GetSchedulesByUserCallback callback) {
		return async_getSchedulesByUser(teamId, userId, startTime, endTime, callback, 10000, true);
	}
	
	public boolean async_getSchedulesByUser(long teamId, String userId, long startTime, long endTime, GetSchedulesByUserCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetSchedulesByUser(teamId, userId, startTime, endTime);
		return asyncCall("TeamSchedule", "getSchedulesByUser", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * A single long field; the +2 is the count byte and the tag.
	 */
	public static byte[] __packGetScheduleDetail(long scheduleId) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(scheduleId) + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// scheduleId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(scheduleId);
		return __pack_bytes;
	}
	
	/**
	 * Fills data_ in place from one struct field. A null data_ is decoded into a local object
	 * only, as in __unpackGetTeamDetail.
	 */
	public static int __unpackGetScheduleDetail(ResponseNode rsp, TeamScheduleInfo data_) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// data_ field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if (data_ == null) data_ = new TeamScheduleInfo();
				data_.unpackData(__pack_data);
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int getScheduleDetail(long scheduleId, TeamScheduleInfo data_) {
		return getScheduleDetail(scheduleId, data_, 10000, true);
	}
	
	/**
	 * The result is 0 only when the struct decoded fully and the reply's seq was 0.
	 */
	public int getScheduleDetail(long scheduleId, TeamScheduleInfo data_, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetScheduleDetail(scheduleId);
		ResponseNode response = invoke("TeamSchedule", "getScheduleDetail", pack_data, timeout_ms, resend_flag);
		return __unpackGetScheduleDetail(response, data_);
	}
	
	public boolean async_getScheduleDetail(long scheduleId, GetScheduleDetailCallback callback) {
		return async_getScheduleDetail(scheduleId, callback, 10000, true);
	}
	
	public boolean async_getScheduleDetail(long scheduleId, GetScheduleDetailCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetScheduleDetail(scheduleId);
		return asyncCall("TeamSchedule", "getScheduleDetail", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * A list of long ids with no struct elements, so each element's width is the getSize of its
	 * value.
	 */
	public static byte[] __packGetScheduleDetails(ArrayList<Long> scheduleIds) {
		PackData __pack_data = new PackData();
		int __pack_size;
		// For a null list the fixed 4 is the count byte, the list tag, the element tag and one
		// zero byte standing for no entries.
		if (scheduleIds == null) {
			__pack_size = 4;
		} else {
			// Here 3 is the count byte and the two tags, plus the count's width and each id's
			// width. A null element would fail at longValue() before any byte is written.
			__pack_size = PackData.getSize(scheduleIds.size()) + 3;
			for (int i = 0; i < scheduleIds.size(); ++i) {
				__pack_size += PackData.getSize(scheduleIds.get(i).longValue());
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// scheduleIds field
		__pack_data.packByte((byte)4);
		// The element tag written here is the integer tag, not the struct tag the user lists use.
		__pack_data.packByte((byte)2);
		if (scheduleIds == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(scheduleIds.size());
			ArrayList<Long> arr = scheduleIds;
			for(int i=0; i<arr.size(); ++i) {
				Long item = arr.get(i);
				// The Long is auto-unboxed, so elements must be non-null, matching the size loop
				// above.
				__pack_data.packLong(item);
			}

		}
		
		return __pack_bytes;
		
	}
	
	/**
	 * Fills the caller's map from schedule id to schedule info. Every value is a freshly decoded
	 * TeamScheduleInfo, and a repeated id keeps only its last value.
	 */
	public static int __unpackGetScheduleDetails(ResponseNode rsp, TreeMap<Long,TeamScheduleInfo> data_) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// data_ field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				// Unlike the schedules maps, the value here is always a new object, never null.
				for (int i = 0; i < size; ++i) {
					Long kv_key = null;
					TeamScheduleInfo kv_val = null;
					kv_key = new Long(__pack_data.unpackLong());
					kv_val = new TeamScheduleInfo();
					kv_val.unpackData(__pack_data);
					data_.put(kv_key, kv_val);
				}
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int getScheduleDetails(ArrayList<Long> scheduleIds, TreeMap<Long,TeamScheduleInfo> data_) {
		return getScheduleDetails(scheduleIds, data_, 10000, true);
	}
	
	/**
	 * Packs the id list, waits for the reply and fills data_.
	 */
	public int getScheduleDetails(ArrayList<Long> scheduleIds, TreeMap<Long,TeamScheduleInfo> data_, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetScheduleDetails(scheduleIds);
		ResponseNode response = invoke("TeamSchedule", "getScheduleDetails", pack_data, timeout_ms, resend_flag);
		return __unpackGetScheduleDetails(response, data_);
	}
	
	public boolean async_getScheduleDetails(ArrayList<Long> scheduleIds, GetScheduleDetailsCallback callback) {
		return async_getScheduleDetails(scheduleIds, callback, 10000, true);
	}
	
	public boolean async_getScheduleDetails(ArrayList<Long> scheduleIds, GetScheduleDetailsCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packGetScheduleDetails(scheduleIds);
		return asyncCall("TeamSchedule", "getScheduleDetails", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Writes four fields: team, annouced, teamId and cost. team must be non-null for its size()
	 * call.
	 */
	public static byte[] __packAddTeamSchedule(TeamScheduleDetail team, boolean annouced, long teamId, int cost) {
		PackData __pack_data = new PackData();
		// 6 is the count byte, four tag bytes and the one byte this sum leaves for the boolean;
		// the other widths come from team.size() and getSize. The buffer is full only if packBool
		// writes exactly one byte.
		byte __pack_bytes[] = new byte[team.size() + 6 + PackData.getSize(teamId) + PackData.getSize(cost)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)4);
		// team field
		__pack_data.packByte((byte)6);
		team.packData(__pack_data);
		// annouced field
		__pack_data.packByte((byte)1);
		__pack_data.packBool(annouced);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// cost field
		__pack_data.packByte((byte)2);
		__pack_data.packInt(cost);
		return __pack_bytes;
	}
	
	/**
	 * Two required fields: the new id, then a conflict struct decoded into data_.
	 */
	public static int __unpackAddTeamSchedule(ResponseNode rsp, MutableLong id, ConflictInfo data_) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
				// id field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// id is set before the struct is parsed. If the struct then fails, id stays
				// updated while the result is the nonzero seq or -90006.
				id.set(__pack_data.unpackLong());
				// data_ field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// A null data_ is read into a local object, so the conflict details reach the
				// caller only through a non-null argument.
				if (data_ == null) data_ = new ConflictInfo();
				data_.unpackData(__pack_data);
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int addTeamSchedule(TeamScheduleDetail team, boolean annouced, long teamId, int cost, MutableLong id, ConflictInfo data_) {
		return addTeamSchedule(team, annouced, teamId, cost, id, data_, 10000, true);
	}
	
	/**
	 * Both id and data_ are outputs filled by the unpack step after invoke returns.
	 */
	public int addTeamSchedule(TeamScheduleDetail team, boolean annouced, long teamId, int cost, MutableLong id, ConflictInfo data_, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddTeamSchedule(team, annouced, teamId, cost);
		ResponseNode response = invoke("TeamSchedule", "addTeamSchedule", pack_data, timeout_ms, resend_flag);
		return __unpackAddTeamSchedule(response, id, data_);
	}
	
	public boolean async_addTeamSchedule(TeamScheduleDetail team, boolean annouced, long teamId, int cost, AddTeamScheduleCallback callback) {
		return async_addTeamSchedule(team, annouced, teamId, cost, callback, 10000, true);
	}
	
	public boolean async_addTeamSchedule(TeamScheduleDetail team, boolean annouced, long teamId, int cost, AddTeamScheduleCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddTeamSchedule(team, annouced, teamId, cost);
		return asyncCall("TeamSchedule", "addTeamSchedule", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Two structs and a boolean. 5 is the count byte, three tags and the boolean byte, and both
	 * structs must be non-null for their size() calls.
	 */
	public static byte[] __packModTeamSchedule(TeamScheduleUser oldTeam, TeamScheduleDetail newTeam, boolean annouced) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[oldTeam.size() + 5 + newTeam.size()];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)3);
		// oldTeam field
		__pack_data.packByte((byte)6);
		oldTeam.packData(__pack_data);
		// newTeam field
		__pack_data.packByte((byte)6);
		newTeam.packData(__pack_data);
		// annouced field
		__pack_data.packByte((byte)1);
		__pack_data.packBool(annouced);
		return __pack_bytes;
	}
	
	/**
	 * A single required conflict struct is decoded into data_; extra fields are ignored.
	 */
	public static int __unpackModTeamSchedule(ResponseNode rsp, ConflictInfo data_) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// data_ field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if (data_ == null) data_ = new ConflictInfo();
				data_.unpackData(__pack_data);
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int modTeamSchedule(TeamScheduleUser oldTeam, TeamScheduleDetail newTeam, boolean annouced, ConflictInfo data_) {
		return modTeamSchedule(oldTeam, newTeam, annouced, data_, 10000, true);
	}
	
	/**
	 * Sends the old and new values with the flag, and returns the unpack result with data_ filled.
	 */
	public int modTeamSchedule(TeamScheduleUser oldTeam, TeamScheduleDetail newTeam, boolean annouced, ConflictInfo data_, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModTeamSchedule(oldTeam, newTeam, annouced);
		ResponseNode response = invoke("TeamSchedule", "modTeamSchedule", pack_data, timeout_ms, resend_flag);
		return __unpackModTeamSchedule(response, data_);
	}
	
	public boolean async_modTeamSchedule(TeamScheduleUser oldTeam, TeamScheduleDetail newTeam, boolean annouced, ModTeamScheduleCallback callback) {
		return async_modTeamSchedule(oldTeam, newTeam, annouced, callback, 10000, true);
	}
	
	public boolean async_modTeamSchedule(TeamScheduleUser oldTeam, TeamScheduleDetail newTeam, boolean annouced, ModTeamScheduleCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModTeamSchedule(oldTeam, newTeam, annouced);
		return asyncCall("TeamSchedule", "modTeamSchedule", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * A single long field, sized as the count byte, the tag and scheduleId's width.
	 */
	public static byte[] __packDelTeamSchedule(long scheduleId) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(scheduleId) + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// scheduleId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(scheduleId);
		return __pack_bytes;
	}
	
	/**
	 * The reply carries only the status int.
	 */
	public static int __unpackDelTeamSchedule(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int delTeamSchedule(long scheduleId) {
		return delTeamSchedule(scheduleId, 10000, true);
	}
	
	public int delTeamSchedule(long scheduleId, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeamSchedule(scheduleId);
		ResponseNode response = invoke("TeamSchedule", "delTeamSchedule", pack_data, timeout_ms, resend_flag);
		return __unpackDelTeamSchedule(response);
	}
	
	public boolean async_delTeamSchedule(long scheduleId, DelTeamScheduleCallback callback) {
		return async_delTeamSchedule(scheduleId, callback, 10000, true);
	}
	
	public boolean async_delTeamSchedule(long scheduleId, DelTeamScheduleCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeamSchedule(scheduleId);
		return asyncCall("TeamSchedule", "delTeamSchedule", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * The same id-list encoding and size rules as __packGetScheduleDetails, including the fixed 4
	 * bytes for a null list.
	 */
	public static byte[] __packDelTeamSchedules(ArrayList<Long> scheduleIds) {
		PackData __pack_data = new PackData();
		int __pack_size;
		if (scheduleIds == null) {
			__pack_size = 4;
		} else {
			// 3 for the count byte and two tags, plus the count width and each id's width.
			__pack_size = PackData.getSize(scheduleIds.size()) + 3;
			for (int i = 0; i < scheduleIds.size(); ++i) {
				__pack_size += PackData.getSize(scheduleIds.get(i).longValue());
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// scheduleIds field
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)2);
		if (scheduleIds == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(scheduleIds.size());
			ArrayList<Long> arr = scheduleIds;
			for(int i=0; i<arr.size(); ++i) {
				Long item = arr.get(i);
				__pack_data.packLong(item);
			}

		}
		
		return __pack_bytes;
		
	}
	
	/**
	 * The status int is the only value read.
	 */
	public static int __unpackDelTeamSchedules(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int delTeamSchedules(ArrayList<Long> scheduleIds) {
		return delTeamSchedules(scheduleIds, 10000, true);
	}
	
	/**
	 * Blocking form returning only the status int for the batch delete.
	 */
	public int delTeamSchedules(ArrayList<Long> scheduleIds, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeamSchedules(scheduleIds);
		ResponseNode response = invoke("TeamSchedule", "delTeamSchedules", pack_data, timeout_ms, resend_flag);
		return __unpackDelTeamSchedules(response);
	}
	
	public boolean async_delTeamSchedules(ArrayList<Long> scheduleIds, DelTeamSchedulesCallback callback) {
		return async_delTeamSchedules(scheduleIds, callback, 10000, true);
	}
	
	public boolean async_delTeamSchedules(ArrayList<Long> scheduleIds, DelTeamSchedulesCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeamSchedules(scheduleIds);
		return asyncCall("TeamSchedule", "delTeamSchedules", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * teamId then a struct. 3 covers the count byte and two tags, and user must be non-null.
	 */
	public static byte[] __packModScheduleCreator(long teamId, TeamScheduleUser user) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 3 + user.size()];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)2);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// user field
		__pack_data.packByte((byte)6);
		user.packData(__pack_data);
		
		return __pack_bytes;
	}
	
	/**
	 * No reply fields beyond the status int.
	 */
	public static int __unpackModScheduleCreator(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int modScheduleCreator(long teamId, TeamScheduleUser user) {
		return modScheduleCreator(teamId, user, 10000, true);
	}
	
	/**
	 * Blocking form: packs teamId and user, invokes, and returns the status.
	 */
	public int modScheduleCreator(long teamId, TeamScheduleUser user, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModScheduleCreator(teamId, user);
		ResponseNode response = invoke("TeamSchedule", "modScheduleCreator", pack_data, timeout_ms, resend_flag);
		return __unpackModScheduleCreator(response);
	}
	
	public boolean async_modScheduleCreator(long teamId, TeamScheduleUser user, ModScheduleCreatorCallback callback) {
		return async_modScheduleCreator(teamId, user, callback, 10000, true);
	}
	
	public boolean async_modScheduleCreator(long teamId, TeamScheduleUser user, ModScheduleCreatorCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModScheduleCreator(teamId, user);
		return asyncCall("TeamSchedule", "modScheduleCreator", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Same shape as the createTeam request: a struct, a long and an int behind tags. The 4 is the
	 * count byte and three tags.
	 */
	public static byte[] __packAddTeamRemark(TeamRemarkDetail remark, long teamId, int cost) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[remark.size() + 4 + PackData.getSize(teamId) + PackData.getSize(cost)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)3);
		// remark field
		__pack_data.packByte((byte)6);
		remark.packData(__pack_data);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// cost field
		__pack_data.packByte((byte)2);
		__pack_data.packInt(cost);
		return __pack_bytes;
	}
	
	/**
	 * One required field. id is set from the reply's long and seq is returned.
	 */
	public static int __unpackAddTeamRemark(ResponseNode rsp, MutableLong id) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// id field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				id.set(__pack_data.unpackLong());
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int addTeamRemark(TeamRemarkDetail remark, long teamId, int cost, MutableLong id) {
		return addTeamRemark(remark, teamId, cost, id, 10000, true);
	}
	
	/**
	 * id is written only by the unpack step after invoke returns.
	 */
	public int addTeamRemark(TeamRemarkDetail remark, long teamId, int cost, MutableLong id, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddTeamRemark(remark, teamId, cost);
		ResponseNode response = invoke("TeamSchedule", "addTeamRemark", pack_data, timeout_ms, resend_flag);
		return __unpackAddTeamRemark(response, id);
	}
	
	public boolean async_addTeamRemark(TeamRemarkDetail remark, long teamId, int cost, AddTeamRemarkCallback callback) {
		return async_addTeamRemark(remark, teamId, cost, callback, 10000, true);
	}
	
	public boolean async_addTeamRemark(TeamRemarkDetail remark, long teamId, int cost, AddTeamRemarkCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packAddTeamRemark(remark, teamId, cost);
		return asyncCall("TeamSchedule", "addTeamRemark", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * A single struct field; the +2 covers the count byte and its tag, and remark must be
	 * non-null.
	 */
	public static byte[] __packModTeamRemark(TeamRemarkDetail remark) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[remark.size() + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// remark field
		__pack_data.packByte((byte)6);
		remark.packData(__pack_data);
		return __pack_bytes;
	}
	
	/**
	 * Only the status int is read.
	 */
	public static int __unpackModTeamRemark(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int modTeamRemark(TeamRemarkDetail remark) {
		return modTeamRemark(remark, 10000, true);
	}
	
	public int modTeamRemark(TeamRemarkDetail remark, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModTeamRemark(remark);
		ResponseNode response = invoke("TeamSchedule", "modTeamRemark", pack_data, timeout_ms, resend_flag);
		return __unpackModTeamRemark(response);
	}
	
	public boolean async_modTeamRemark(TeamRemarkDetail remark, ModTeamRemarkCallback callback) {
		return async_modTeamRemark(remark, callback, 10000, true);
	}
	
	public boolean async_modTeamRemark(TeamRemarkDetail remark, ModTeamRemarkCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packModTeamRemark(remark);
		return asyncCall("TeamSchedule", "modTeamRemark", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Two longs; 3 is the count byte and two tags.
	 */
	public static byte[] __packDelTeamRemark(long teamId, long remarkId) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 3 + PackData.getSize(remarkId)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)2);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// remarkId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(remarkId);
		return __pack_bytes;
	}
	
	/**
	 * The status int is the whole reply.
	 */
	public static int __unpackDelTeamRemark(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int delTeamRemark(long teamId, long remarkId) {
		return delTeamRemark(teamId, remarkId, 10000, true);
	}
	
	public int delTeamRemark(long teamId, long remarkId, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeamRemark(teamId, remarkId);
		ResponseNode response = invoke("TeamSchedule", "delTeamRemark", pack_data, timeout_ms, resend_flag);
		return __unpackDelTeamRemark(response);
	}
	
	public boolean async_delTeamRemark(long teamId, long remarkId, DelTeamRemarkCallback callback) {
		return async_delTeamRemark(teamId, remarkId, callback, 10000, true);
	}
	
	public boolean async_delTeamRemark(long teamId, long remarkId, DelTeamRemarkCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packDelTeamRemark(teamId, remarkId);
		return asyncCall("TeamSchedule", "delTeamRemark", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * A single long behind a one-field header.
	 */
	public static byte[] __packCloseRemind(long teamId) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 2];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		
		return __pack_bytes;
	}
	
	/**
	 * Only the status int is read.
	 */
	public static int __unpackCloseRemind(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int closeRemind(long teamId) {
		return closeRemind(teamId, 10000, true);
	}
	
	public int closeRemind(long teamId, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packCloseRemind(teamId);
		ResponseNode response = invoke("TeamSchedule", "closeRemind", pack_data, timeout_ms, resend_flag);
		return __unpackCloseRemind(response);
	}
	
	public boolean async_closeRemind(long teamId, CloseRemindCallback callback) {
		return async_closeRemind(teamId, callback, 10000, true);
	}
	
	public boolean async_closeRemind(long teamId, CloseRemindCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packCloseRemind(teamId);
		return asyncCall("TeamSchedule", "closeRemind", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * The same id-list layout as the other schedule-id requests; the size constants must stay
	 * equal to theirs.
	 */
	public static byte[] __packCloseReminds(ArrayList<Long> scheduleIds) {
		PackData __pack_data = new PackData();
		int __pack_size;
		if (scheduleIds == null) {
			__pack_size = 4;
		} else {
			__pack_size = PackData.getSize(scheduleIds.size()) + 3;
			for (int i = 0; i < scheduleIds.size(); ++i) {
				__pack_size += PackData.getSize(scheduleIds.get(i).longValue());
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)1);
		// scheduleIds field
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)2);
		if (scheduleIds == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(scheduleIds.size());
			ArrayList<Long> arr = scheduleIds;
			for(int i=0; i<arr.size(); ++i) {
				Long item = arr.get(i);
				__pack_data.packLong(item);
			}

		}
		
		return __pack_bytes;
		
	}
	
	/**
	 * Only the status int is read.
	 */
	public static int __unpackCloseReminds(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int closeReminds(ArrayList<Long> scheduleIds) {
		return closeReminds(scheduleIds, 10000, true);
	}
	
	/**
	 * Blocking form returning the status int.
	 */
	public int closeReminds(ArrayList<Long> scheduleIds, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packCloseReminds(scheduleIds);
		ResponseNode response = invoke("TeamSchedule", "closeReminds", pack_data, timeout_ms, resend_flag);
		return __unpackCloseReminds(response);
	}
	
	public boolean async_closeReminds(ArrayList<Long> scheduleIds, CloseRemindsCallback callback) {
		return async_closeReminds(scheduleIds, callback, 10000, true);
	}
	
	public boolean async_closeReminds(ArrayList<Long> scheduleIds, CloseRemindsCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packCloseReminds(scheduleIds);
		return asyncCall("TeamSchedule", "closeReminds", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Same three-long layout and size sum as __packGetSchedules.
	 */
	public static byte[] __packExportSchedules(long teamId, long startTime, long endTime) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 4 + PackData.getSize(startTime) + PackData.getSize(endTime)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)3);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// startTime field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		// endTime field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		return __pack_bytes;
	}
	
	/**
	 * fileId arrives as a string field and is stored in the MutableString. A mismatched tag is
	 * rejected before any read.
	 */
	public static int __unpackExportSchedules(ResponseNode rsp, MutableString fileId) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// fileId field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				fileId.set(__pack_data.unpackString());
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int exportSchedules(long teamId, long startTime, long endTime, MutableString fileId) {
		return exportSchedules(teamId, startTime, endTime, fileId, 10000, true);
	}
	
	/**
	 * Packs the range, waits, and returns the status with fileId set when it is 0.
	 */
	public int exportSchedules(long teamId, long startTime, long endTime, MutableString fileId, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packExportSchedules(teamId, startTime, endTime);
		ResponseNode response = invoke("TeamSchedule", "exportSchedules", pack_data, timeout_ms, resend_flag);
		return __unpackExportSchedules(response, fileId);
	}
	
	public boolean async_exportSchedules(long teamId, long startTime, long endTime, ExportSchedulesCallback callback) {
		return async_exportSchedules(teamId, startTime, endTime, callback, 10000, true);
	}
	
	public boolean async_exportSchedules(long teamId, long startTime, long endTime, ExportSchedulesCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packExportSchedules(teamId, startTime, endTime);
		return asyncCall("TeamSchedule", "exportSchedules", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * The same null-safe list layout as __packAddSecretarys, with WeekInfo elements whose size()
	 * feeds the buffer length.
	 */
	public static byte[] __packBatchExportSchedules(long teamId, ArrayList<WeekInfo> weeks) {
		PackData __pack_data = new PackData();
		// 4 is the count byte, the teamId tag, the list tag and the element tag; a null weeks list
		// adds one byte for the zero count.
		int __pack_size = PackData.getSize(teamId) + 4;
		if (weeks == null) {
			__pack_size++;
		} else {
			__pack_size += PackData.getSize(weeks.size());
			for (int i = 0; i < weeks.size(); ++i) {
				__pack_size += weeks.get(i).size();
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		__pack_data.packByte((byte)2);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);

		// weeks field
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)6);
		if (weeks == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(weeks.size());
			ArrayList<WeekInfo> arr = weeks;
			for(int i=0; i<arr.size(); ++i) {
				WeekInfo item = arr.get(i);
				item.packData(__pack_data);
			}

		}
		
		return __pack_bytes;
		
	}
	/**
	 * Decoded the same way as __unpackExportSchedules: one string field into fileId.
	 */
	public static int __unpackBatchExportSchedules(ResponseNode rsp, MutableString fileId) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// fileId field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				fileId.set(__pack_data.unpackString());
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int batchExportSchedules(long teamId, ArrayList<WeekInfo> weeks, MutableString fileId) {
		return batchExportSchedules(teamId, weeks, fileId, 10000, true);
	}
	
	/**
	 * Packs teamId and the weeks, waits for the reply, and stores the returned fileId.
	 */
	public int batchExportSchedules(long teamId, ArrayList<WeekInfo> weeks, MutableString fileId, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packBatchExportSchedules(teamId, weeks);
		ResponseNode response = invoke("TeamSchedule", "batchExportSchedules", pack_data, timeout_ms, resend_flag);
		return __unpackBatchExportSchedules(response, fileId);
	}
	
	public boolean async_batchExportSchedules(long teamId, ArrayList<WeekInfo> weeks, BatchExportSchedulesCallback callback) {
		return async_batchExportSchedules(teamId, weeks, callback, 10000, true);
	}
	
	public boolean async_batchExportSchedules(long teamId, ArrayList<WeekInfo> weeks, BatchExportSchedulesCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packBatchExportSchedules(teamId, weeks);
		return asyncCall("TeamSchedule", "batchExportSchedules", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * teamId and fileId as longs and fileName as a string. 4 is the count byte and three tags. In
	 * this request fileId is sent as a long, while the export replies return it as a string.
	 */
	public static byte[] __packImportSchedules(long teamId, long fileId, String fileName) {
		PackData __pack_data = new PackData();
		byte __pack_bytes[] = new byte[PackData.getSize(teamId) + 4 + PackData.getSize(fileId) + PackData.getSize(fileName)];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// nFieldCount
		__pack_data.packByte((byte)3);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// fileId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(fileId);
		// fileName field
		__pack_data.packByte((byte)3);
		__pack_data.packString(fileName);
		return __pack_bytes;
	}
	
	/**
	 * Three required list fields are read in order into schedules, remarks and errGuids. Each list
	 * is appended to, and one size variable is reused for every count.
	 */
	public static int __unpackImportSchedules(ResponseNode rsp, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks, ArrayList<String> errGuids) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			try {
				byte nFieldCount = __pack_data.unpackByte();
				// Fewer than three fields fails at once. With seq 0 this gives -90006 and leaves
				// every list untouched.
				if (nFieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
				// schedules field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				schedules.ensureCapacity(size);
				for (int i = 0; i < size; ++i) {
					TeamScheduleDetail item = new TeamScheduleDetail();
					item.unpackData(__pack_data);
					schedules.add(item);
				}
				// remarks field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// Each count is checked against the same bounds before its ensureCapacity.
				size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				remarks.ensureCapacity(size);
				for (int i = 0; i < size; ++i) {
					TeamRemarkDetail item = new TeamRemarkDetail();
					item.unpackData(__pack_data);
					remarks.add(item);
				}
				// errGuids field
				if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				size = __pack_data.unpackInt();
				if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				errGuids.ensureCapacity(size);
				for (int i = 0; i < size; ++i) {
					// errGuids entries are plain strings read directly, not structs.
					String item = null;
					item = __pack_data.unpackString();
					errGuids.add(item);
				}
				// All three lists were decoded before seq is returned.
				return seq;
			} catch(PackException e) {
				if(seq != 0) return seq;
			}
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int importSchedules(long teamId, long fileId, String fileName, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks, ArrayList<String> errGuids) {
		return importSchedules(teamId, fileId, fileName, schedules, remarks, errGuids, 10000, true);
	}
	
	/**
	 * Sends the file reference and fills the three lists from the reply, which
	 * __packConfirmImportSchedules can later send back.
	 */
	public int importSchedules(long teamId, long fileId, String fileName, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks, ArrayList<String> errGuids, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packImportSchedules(teamId, fileId, fileName);
		ResponseNode response = invoke("TeamSchedule", "importSchedules", pack_data, timeout_ms, resend_flag);
		return __unpackImportSchedules(response, schedules, remarks, errGuids);
	}
	
	public boolean async_importSchedules(long teamId, long fileId, String fileName, ImportSchedulesCallback callback) {
		return async_importSchedules(teamId, fileId, fileName, callback, 10000, true);
	}
	
	public boolean async_importSchedules(long teamId, long fileId, String fileName, ImportSchedulesCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packImportSchedules(teamId, fileId, fileName);
		return asyncCall("TeamSchedule", "importSchedules", pack_data, callback, timeout_ms, resend_flag);
	}
	
	/**
	 * Four fields: two longs and two struct lists. Each list is null-safe in the same way as
	 * __packAddSecretarys, with a zero byte for null.
	 */
	public static byte[] __packConfirmImportSchedules(long teamId, long fileId, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks) {
		PackData __pack_data = new PackData();
		// 7 is the count byte, two long tags, and a list tag plus an element tag for each of the
		// two lists. Each list then adds one byte when null, or its count width and element sizes.
		// With both lists null and each long taking 8 bytes, that is 8 + 7 + 8 + 1 + 1 = 25 bytes.
		int __pack_size = PackData.getSize(teamId) + 7 + PackData.getSize(fileId);
		if (schedules == null) {
			__pack_size++;
		} else {
			__pack_size += PackData.getSize(schedules.size());
			for (int i = 0; i < schedules.size(); ++i) {
				__pack_size += schedules.get(i).size();
			}
		}
		if (remarks == null) {
			__pack_size++;
		} else {
			__pack_size += PackData.getSize(remarks.size());
			for (int i = 0; i < remarks.size(); ++i) {
				__pack_size += remarks.get(i).size();
			}
		}
		byte __pack_bytes[] = new byte[__pack_size];
		__pack_data.resetOutBuff(__pack_bytes);
		
		// Field count 4, matching the four fields written below in order.
		__pack_data.packByte((byte)4);
		// teamId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(teamId);
		// fileId field
		__pack_data.packByte((byte)2);
		__pack_data.packLong(fileId);
		// schedules field
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)6);
		if (schedules == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(schedules.size());
			for (int i=0; i<schedules.size(); ++i) {
				TeamScheduleDetail item = schedules.get(i);
				item.packData(__pack_data);
			}
		}
		
		// remarks field
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)6);
		if (remarks == null) {
			__pack_data.packByte((byte)0);
		} else {
			__pack_data.packInt(remarks.size());
			ArrayList<TeamRemarkDetail> arr = remarks;
			for(int i=0; i<arr.size(); ++i) {
				TeamRemarkDetail item = arr.get(i);
				item.packData(__pack_data);
			}

		}
		
		return __pack_bytes;
		
	}
	
	/**
	 * The reply has only the status int; -90006 means even that could not be read.
	 */
	public static int __unpackConfirmImportSchedules(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackData __pack_data = new PackData();
		__pack_data.resetInBuff(rsp.getRspdata());
		
		try {
			int seq = __pack_data.unpackInt();
			return seq;
		} catch(PackException e) {
			
		}
		return -90006;
	}
	
	public int confirmImportSchedules(long teamId, long fileId, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks) {
		return confirmImportSchedules(teamId, fileId, schedules, remarks, 10000, true);
	}
	
	/**
	 * Packs both lists with teamId and fileId, waits, and returns the status.
	 */
	public int confirmImportSchedules(long teamId, long fileId, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packConfirmImportSchedules(teamId, fileId, schedules, remarks);
		ResponseNode response = invoke("TeamSchedule", "confirmImportSchedules", pack_data, timeout_ms, resend_flag);
		return __unpackConfirmImportSchedules(response);
	}
	
	public boolean async_confirmImportSchedules(long teamId, long fileId, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks, ConfirmImportSchedulesCallback callback) {
		return async_confirmImportSchedules(teamId, fileId, schedules, remarks, callback, 10000, true);
	}
	
	/**
	 * The callback form sends the same body and returns asyncCall's boolean.
	 */
	public boolean async_confirmImportSchedules(long teamId, long fileId, ArrayList<TeamScheduleDetail> schedules, ArrayList<TeamRemarkDetail> remarks, ConfirmImportSchedulesCallback callback, int timeout_ms, boolean resend_flag) {
		byte pack_data[] = __packConfirmImportSchedules(teamId, fileId, schedules, remarks);
		return asyncCall("TeamSchedule", "confirmImportSchedules", pack_data, callback, timeout_ms, resend_flag);
	}

}
