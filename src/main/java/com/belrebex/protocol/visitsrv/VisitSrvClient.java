/*
 * Client-side stubs for the "VisitSrv" service: each remote call has a static pack method that
 * builds the request bytes, a public call that sends them through the inherited invoke, and a
 * static unpack method that turns the ResponseNode into an int result code and fills the caller's
 * out-parameters. Requests start with a field-count byte, and each field is preceded by a type tag
 * byte. Responses carry a transport code, then a service code, then a struct of result fields.
 * Calls go through the single instance from get(). Every call has a short overload that delegates
 * with 10000 and true.
 */
package com.belrebex.protocol.visitsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared by all callers through get(); it adds no state of its own beyond the inherited AaceCaller
 * behaviour, so every remote call below is a thin pack–invoke–unpack sequence.
 */
public class VisitSrvClient extends AaceCaller  {	
	
	/**
	 * Guards only the first creation of the instance; once it exists, get() returns without
	 * touching the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread seeing a non-null value in the unlocked fast path also sees the
	 * fully constructed object.
	 */
	private static volatile VisitSrvClient uniqInstance = null;
	
	/**
	 * Double-checked lazy creation: the unlocked read serves every call after the first, and the
	 * locked re-check stops two threads that both saw null from building two clients.
	 */
	public static VisitSrvClient get() {
		if (null != uniqInstance) {
			return uniqInstance;
		}
		
		uniqLock_.lock();
		// A second thread may have created the instance while this one waited for the lock, so the
		// check is repeated before constructing.
		if (null != uniqInstance) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new VisitSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	/**
	 * Request layout: count byte 2, then tag 2 with from_uid as a long, then tag 6 with the
	 * VisitDetail struct writing its own bytes.
	 */
	public static byte[] __packAddVisit(long from_uid, VisitDetail visit) {
		PackData data_ = new PackData();
		// The array is returned as is, so the size must count every byte written: 3 covers the
		// field-count byte plus the two tag bytes, and the rest is the packed long and the
		// struct's own size.
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 3 + visit.size()];
		data_.resetOutBuff(destByteArray);
		// The first byte is the number of fields that follow, matching the two tagged fields
		// written below.
		data_.packByte((byte)2);
		// Tag 2 precedes each long and int field in these requests, as every packLong and packInt
		// in the class shows.
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)6);
		// The struct appends its own encoding, so its size() must agree with what packData writes
		// for the total above to be exact.
		visit.packData(data_);
		return destByteArray;
	}
	
	/**
	 * Reads a response holding a long id and a boolean; both out-parameters are written in place
	 * through their set methods.
	 */
	public static int __unpackAddVisit(ResponseNode __node, MutableLong id, MutableBoolean needVerify) {
		int ret_ = -90006;
		{
			// A non-zero transport code returns at once, before the body is read, and leaves the
			// out-parameters untouched.
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			// The first int of the body is the service's own result; if even that cannot be read,
			// -90006 is returned with no fields read.
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		// Kept in ret_ so the catch below can prefer the service's code over -90006 when the
		// struct cannot be read.
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			// The struct starts with its field count; fewer than the two fields expected here is
			// rejected, while more is accepted and the extra fields are left unread.
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// Each field carries a type tag that must match what this reader expects, here 2 for
			// the long id.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			id.set(data_.unpackLong());
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// A boolean is expected second, under tag 1; id may already have been set when this
			// step fails.
			needVerify.set(data_.unpackBool());
			
		} catch (PackException pe) {
			// A failed read keeps a non-zero service code, since the body may legitimately lack
			// result fields on error; only a service code of 0 with a malformed body becomes
			// -90006.
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form: sends with 10000 and true for timeout and isPack.
	 */
	public int addVisit(long from_uid, VisitDetail visit, MutableLong id, MutableBoolean needVerify) {
		return addVisit(from_uid, visit, id, needVerify, 10000, true);
	}
	
	/**
	 * Packs the request, sends it to method "addVisit" of "VisitSrv" through the inherited invoke,
	 * and decodes the reply; the return is 0 or the first non-zero code met.
	 */
	public int addVisit(long from_uid, VisitDetail visit, MutableLong id, MutableBoolean needVerify, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packAddVisit(from_uid, visit);
		node_ = invoke("VisitSrv", "addVisit", packData_, timeout, isPack);
		return __unpackAddVisit(node_, id, needVerify);
	}
	
	/**
	 * Same two-long layout as getVisit, cancelVisit and the delete calls: count 2, then tag 2 with
	 * from_uid and tag 2 with id.
	 */
	public static byte[] __packGetVisitForApprove(long from_uid, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 3 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Expects one struct field under tag 6 and decodes it into the caller's VisitDetail.
	 */
	public static int __unpackGetVisitForApprove(ResponseNode __node, VisitDetail visit) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// Tag 6 marks a nested struct; its own unpackData reads the fields inside.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if ( visit== null ) {
				visit= new VisitDetail();
			}
			// Fields are written into the object passed in, so the caller reads the result from
			// that same object after the call.
			visit.unpackData(data_);
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitForApprove(long from_uid, long id, VisitDetail visit) {
		return getVisitForApprove(from_uid, id, visit, 10000, true);
	}
	
	/**
	 * Fetches one visit by id for "getVisitForApprove"; the result code tells whether visit was
	 * filled.
	 */
	public int getVisitForApprove(long from_uid, long id, VisitDetail visit, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitForApprove(from_uid, id);
		node_ = invoke("VisitSrv", "getVisitForApprove", packData_, timeout, isPack);
		return __unpackGetVisitForApprove(node_, visit);
	}
	
	/**
	 * Request of count 2 with two longs; the response carries only a result code.
	 */
	public static byte[] __packCancelVisit(long from_uid, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 3 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Only the transport code and the service code are read; any bytes after the service code are
	 * ignored.
	 */
	public static int __unpackCancelVisit(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int cancelVisit(long from_uid, long id) {
		return cancelVisit(from_uid, id, 10000, true);
	}
	
	/**
	 * Sends "cancelVisit" for the given id and returns the first non-zero code, or 0.
	 */
	public int cancelVisit(long from_uid, long id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packCancelVisit(from_uid, id);
		node_ = invoke("VisitSrv", "cancelVisit", packData_, timeout, isPack);
		return __unpackCancelVisit(node_);
	}
	
	/**
	 * Request of count 2: tag 2 with uid as a long, then tag 3 with the code string.
	 */
	public static byte[] __packCheckInVisitVerificationCode(long uid, String code) {
		PackData data_ = new PackData();
		// 3 is the count byte plus two tag bytes; the string's length comes from
		// PackData.getSize(code).
		byte[] destByteArray = new byte[PackData.getSize(uid) + 3 + PackData.getSize(code)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(uid);
		data_.packByte((byte)3);
		data_.packString(code);
		return destByteArray;
	}
	
	/**
	 * Expects one VisitFullInfo struct under tag 6 and fills the caller's object with it.
	 */
	public static int __unpackCheckInVisitVerificationCode(ResponseNode __node, VisitFullInfo info) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// A different tag here throws, and the catch returns the service code if it was
			// non-zero, otherwise -90006.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if ( info== null ) {
				info= new VisitFullInfo();
			}
			info.unpackData(data_);
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int checkInVisitVerificationCode(long uid, String code, VisitFullInfo info) {
		return checkInVisitVerificationCode(uid, code, info, 10000, true);
	}
	
	/**
	 * Sends the code to "checkInVisitVerificationCode"; on success info holds the matching visit's
	 * full data.
	 */
	public int checkInVisitVerificationCode(long uid, String code, VisitFullInfo info, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packCheckInVisitVerificationCode(uid, code);
		node_ = invoke("VisitSrv", "checkInVisitVerificationCode", packData_, timeout, isPack);
		return __unpackCheckInVisitVerificationCode(node_, info);
	}
	
	/**
	 * Three fields: uid as a long, code as a string, and id as a long, so the header byte is 3.
	 */
	public static byte[] __packCheckInVisit(long uid, String code, long id) {
		PackData data_ = new PackData();
		// 4 is the count byte plus three tag bytes; for example, if each long packs to 8 bytes and
		// the string to 6, the array holds 8+4+6+8 = 26 bytes.
		byte[] destByteArray = new byte[PackData.getSize(uid) + 4 + PackData.getSize(code) + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)3);
		data_.packByte((byte)2);
		data_.packLong(uid);
		data_.packByte((byte)3);
		data_.packString(code);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackCheckInVisit(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int checkInVisit(long uid, String code, long id) {
		return checkInVisit(uid, code, id, 10000, true);
	}
	
	/**
	 * Sends "checkInVisit" with both the code and the visit id; no data comes back beyond the
	 * result.
	 */
	public int checkInVisit(long uid, String code, long id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packCheckInVisit(uid, code, id);
		node_ = invoke("VisitSrv", "checkInVisit", packData_, timeout, isPack);
		return __unpackCheckInVisit(node_);
	}
	
	/**
	 * Same layout as cancelVisit: count 2, two tagged longs.
	 */
	public static byte[] __packGetVisit(long from_uid, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 3 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Expects one VisitFullInfo struct, read the same way as in checkInVisitVerificationCode.
	 */
	public static int __unpackGetVisit(ResponseNode __node, VisitFullInfo info) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if ( info== null ) {
				info= new VisitFullInfo();
			}
			info.unpackData(data_);
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisit(long from_uid, long id, VisitFullInfo info) {
		return getVisit(from_uid, id, info, 10000, true);
	}
	
	/**
	 * Reads one visit's full data for "getVisit" into info.
	 */
	public int getVisit(long from_uid, long id, VisitFullInfo info, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisit(from_uid, id);
		node_ = invoke("VisitSrv", "getVisit", packData_, timeout, isPack);
		return __unpackGetVisit(node_, info);
	}
	
	/**
	 * Six tagged scalars in order: from_uid, pageType, bTime, eTime, pageLimit and pageBase; the
	 * int fields use the same tag 2 as the longs.
	 */
	public static byte[] __packGetVisitShortDetails(long from_uid, int pageType, long bTime, long eTime, int pageLimit, long pageBase) {
		PackData data_ = new PackData();
		// 7 is the count byte plus six tag bytes; the order of the sum does not matter, but the
		// writes below must follow the field order the service reads.
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 7 + PackData.getSize(pageType) + PackData.getSize(bTime)
				+ PackData.getSize(eTime) + PackData.getSize(pageLimit) + PackData.getSize(pageBase)];
		data_.resetOutBuff(destByteArray);
		// Header byte 6 matches the six fields written below; adding or removing a field means
		// changing this byte and the size sum together.
		data_.packByte((byte)6);
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)2);
		data_.packInt(pageType);
		data_.packByte((byte)2);
		data_.packLong(bTime);
		data_.packByte((byte)2);
		data_.packLong(eTime);
		data_.packByte((byte)2);
		data_.packInt(pageLimit);
		data_.packByte((byte)2);
		data_.packLong(pageBase);
		return destByteArray;
	}
	
	/**
	 * Reads an end flag and then a list of VisitShortDetail, appending to the caller's list
	 * without clearing it first.
	 */
	public static int __unpackGetVisitShortDetails(ResponseNode __node, MutableBoolean end, ArrayList<VisitShortDetail> visits) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// The boolean comes first under tag 1 and is written to end before the list is read,
			// so end may be set even when the list fails.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			end.set(data_.unpackBool());
			
			// Tag 4 marks a list, followed by an int element count.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int length1 = 0;
			length1 = data_.unpackInt();
			// Counts below zero or above 0x00a00000 (10,485,760) are rejected before any capacity
			// is reserved, which bounds how much memory a bad count can claim.
			if (length1 > 0x00a00000 || length1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Reserves room for the whole page at once; elements already in the list stay ahead of
			// the new ones.
			visits.ensureCapacity(length1);
			// Each element decodes itself in sequence; if one fails, those added before it stay in
			// the list and the call returns the error code.
			for (int idx1 = 0; idx1 < length1; ++idx1) {
				VisitShortDetail elem1 = new VisitShortDetail();
				elem1.unpackData(data_);
				visits.add(elem1);
			}
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitShortDetails(long from_uid, int pageType, long bTime, long eTime, int pageLimit, long pageBase, MutableBoolean end, ArrayList<VisitShortDetail> visits) {
		return getVisitShortDetails(from_uid, pageType, bTime, eTime, pageLimit, pageBase, end, visits, 10000, true);
	}
	
	/**
	 * Requests one page from "getVisitShortDetails" using the time range and paging values as
	 * given; end and visits receive the result.
	 */
	public int getVisitShortDetails(long from_uid, int pageType, long bTime, long eTime, int pageLimit, long pageBase, MutableBoolean end, ArrayList<VisitShortDetail> visits, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitShortDetails(from_uid, pageType, bTime, eTime, pageLimit, pageBase);
		node_ = invoke("VisitSrv", "getVisitShortDetails", packData_, timeout, isPack);
		return __unpackGetVisitShortDetails(node_, end, visits);
	}
	
	/**
	 * Smallest request shape: count 1 and a single tagged long.
	 */
	public static byte[] __packGetVisitReceptionist(long companyId) {
		PackData data_ = new PackData();
		// 2 is the count byte plus one tag byte.
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 2];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)1);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		return destByteArray;
	}
	
	/**
	 * Expects a single list field of VisitUserIdName, appended to the caller's list.
	 */
	public static int __unpackGetVisitReceptionist(ResponseNode __node, ArrayList<VisitUserIdName> receptionist) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// Without a list tag the call fails; a non-zero service code is kept, otherwise
			// -90006.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int length1 = 0;
			length1 = data_.unpackInt();
			if (length1 > 0x00a00000 || length1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// An empty reply list (count 0) leaves the caller's list unchanged and returns the
			// service code.
			receptionist.ensureCapacity(length1);
			for (int idx1 = 0; idx1 < length1; ++idx1) {
				VisitUserIdName elem1 = new VisitUserIdName();
				elem1.unpackData(data_);
				receptionist.add(elem1);
			}
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitReceptionist(long companyId, ArrayList<VisitUserIdName> receptionist) {
		return getVisitReceptionist(companyId, receptionist, 10000, true);
	}
	
	/**
	 * Reads the receptionist list for companyId from "getVisitReceptionist".
	 */
	public int getVisitReceptionist(long companyId, ArrayList<VisitUserIdName> receptionist, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitReceptionist(companyId);
		node_ = invoke("VisitSrv", "getVisitReceptionist", packData_, timeout, isPack);
		return __unpackGetVisitReceptionist(node_, receptionist);
	}
	
	/**
	 * Request of count 2: companyId as a tagged long, then a list of VisitUserIdName structs under
	 * tag 4 with element tag 6.
	 */
	public static byte[] __packSetVisitReceptionist(long companyId, ArrayList<VisitUserIdName> receptionist) {
		PackData data_ = new PackData();
		byte[] destByteArray = null;
		
		// 4 is the count byte, the tag byte before companyId, the list tag and the element tag.
		int __packDataSizeInfo = 4;
		__packDataSizeInfo += PackData.getSize(companyId);
		// A null list is sent as one zero byte in place of the element count, so it adds one byte.
		if (receptionist == null) ++__packDataSizeInfo;
		else {
			// Otherwise the packed count is followed by each element's own size; for an empty list
			// only the count's size is added.
			__packDataSizeInfo += PackData.getSize(receptionist.size());
			for (int idx0=0; idx0 < receptionist.size(); ++idx0 ) {
				__packDataSizeInfo += receptionist.get(idx0).size();
			}
		}
		
		destByteArray = new byte[__packDataSizeInfo];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)4);
		// After the list tag comes the element type tag, so the reader knows each entry is a
		// struct before seeing the count.
		data_.packByte((byte)6);
		if (null == receptionist) {
			// With a null list, a single zero byte stands where the count would be; the size sum
			// above accounts for it.
			data_.packByte((byte)0);
		} else {
			// The count is packed as an int and then every element writes itself in list order.
			data_.packInt(receptionist.size());
			for (int idx0=0; idx0 < receptionist.size(); ++idx0 ) {
				receptionist.get(idx0).packData(data_);
			}
		}
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackSetVisitReceptionist(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int setVisitReceptionist(long companyId, ArrayList<VisitUserIdName> receptionist) {
		return setVisitReceptionist(companyId, receptionist, 10000, true);
	}
	
	/**
	 * Sends the full receptionist list for companyId to "setVisitReceptionist".
	 */
	public int setVisitReceptionist(long companyId, ArrayList<VisitUserIdName> receptionist, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packSetVisitReceptionist(companyId, receptionist);
		node_ = invoke("VisitSrv", "setVisitReceptionist", packData_, timeout, isPack);
		return __unpackSetVisitReceptionist(node_);
	}
	
	/**
	 * Request of count 2: companyId as a long, then address as a string.
	 */
	public static byte[] __packAddVisitAddress(long companyId, String address) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 3 + PackData.getSize(address)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)3);
		data_.packString(address);
		return destByteArray;
	}
	
	/**
	 * Expects a struct with one long under tag 2, written to id.
	 */
	public static int __unpackAddVisitAddress(ResponseNode __node, MutableLong id) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			id.set(data_.unpackLong());
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int addVisitAddress(long companyId, String address, MutableLong id) {
		return addVisitAddress(companyId, address, id, 10000, true);
	}
	
	/**
	 * Adds an address through "addVisitAddress"; on success id holds the value the service
	 * returned.
	 */
	public int addVisitAddress(long companyId, String address, MutableLong id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packAddVisitAddress(companyId, address);
		node_ = invoke("VisitSrv", "addVisitAddress", packData_, timeout, isPack);
		return __unpackAddVisitAddress(node_, id);
	}
	
	/**
	 * Three fields: companyId and id as longs, then address as a string.
	 */
	public static byte[] __packEditVisitAddress(long companyId, long id, String address) {
		PackData data_ = new PackData();
		// 4 is the count byte plus three tag bytes.
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 4 + PackData.getSize(id) + PackData.getSize(address)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)3);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		data_.packByte((byte)3);
		data_.packString(address);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackEditVisitAddress(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int editVisitAddress(long companyId, long id, String address) {
		return editVisitAddress(companyId, id, address, 10000, true);
	}
	
	/**
	 * Sends "editVisitAddress" for the given id and new address text.
	 */
	public int editVisitAddress(long companyId, long id, String address, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packEditVisitAddress(companyId, id, address);
		node_ = invoke("VisitSrv", "editVisitAddress", packData_, timeout, isPack);
		return __unpackEditVisitAddress(node_);
	}
	
	/**
	 * Same two-long layout as the other delete requests.
	 */
	public static byte[] __packDelVisitAddress(long companyId, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 3 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackDelVisitAddress(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int delVisitAddress(long companyId, long id) {
		return delVisitAddress(companyId, id, 10000, true);
	}
	
	/**
	 * Sends "delVisitAddress" for the given id.
	 */
	public int delVisitAddress(long companyId, long id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packDelVisitAddress(companyId, id);
		node_ = invoke("VisitSrv", "delVisitAddress", packData_, timeout, isPack);
		return __unpackDelVisitAddress(node_);
	}
	
	/**
	 * Count 1 with companyId as the only field.
	 */
	public static byte[] __packGetVisitAddressList(long companyId) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 2];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)1);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		return destByteArray;
	}
	
	/**
	 * Expects a single list of VisitAddress, appended to the caller's list.
	 */
	public static int __unpackGetVisitAddressList(ResponseNode __node, ArrayList<VisitAddress> addresses) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int length1 = 0;
			length1 = data_.unpackInt();
			if (length1 > 0x00a00000 || length1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Reserved only after the count passed the range check above.
			addresses.ensureCapacity(length1);
			for (int idx1 = 0; idx1 < length1; ++idx1) {
				VisitAddress elem1 = new VisitAddress();
				elem1.unpackData(data_);
				addresses.add(elem1);
			}
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitAddressList(long companyId, ArrayList<VisitAddress> addresses) {
		return getVisitAddressList(companyId, addresses, 10000, true);
	}
	
	/**
	 * Reads the address list for companyId from "getVisitAddressList".
	 */
	public int getVisitAddressList(long companyId, ArrayList<VisitAddress> addresses, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitAddressList(companyId);
		node_ = invoke("VisitSrv", "getVisitAddressList", packData_, timeout, isPack);
		return __unpackGetVisitAddressList(node_, addresses);
	}
	
	/**
	 * Same layout as addVisitAddress: a long and a string.
	 */
	public static byte[] __packAddVisitPurpose(long companyId, String name) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 3 + PackData.getSize(name)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)3);
		data_.packString(name);
		return destByteArray;
	}
	
	/**
	 * Expects one long under tag 2, written to id.
	 */
	public static int __unpackAddVisitPurpose(ResponseNode __node, MutableLong id) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			id.set(data_.unpackLong());
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int addVisitPurpose(long companyId, String name, MutableLong id) {
		return addVisitPurpose(companyId, name, id, 10000, true);
	}
	
	/**
	 * Adds a purpose by name through "addVisitPurpose"; id receives the returned value.
	 */
	public int addVisitPurpose(long companyId, String name, MutableLong id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packAddVisitPurpose(companyId, name);
		node_ = invoke("VisitSrv", "addVisitPurpose", packData_, timeout, isPack);
		return __unpackAddVisitPurpose(node_, id);
	}
	
	/**
	 * Same two-long layout as the other delete requests.
	 */
	public static byte[] __packDelVisitPurpose(long companyId, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 3 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackDelVisitPurpose(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int delVisitPurpose(long companyId, long id) {
		return delVisitPurpose(companyId, id, 10000, true);
	}
	
	/**
	 * Sends "delVisitPurpose" for the given id.
	 */
	public int delVisitPurpose(long companyId, long id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packDelVisitPurpose(companyId, id);
		node_ = invoke("VisitSrv", "delVisitPurpose", packData_, timeout, isPack);
		return __unpackDelVisitPurpose(node_);
	}
	
	/**
	 * Count 1 with companyId as the only field.
	 */
	public static byte[] __packGetVisitPurposeList(long companyId) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 2];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)1);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		return destByteArray;
	}
	
	/**
	 * Expects a single list of VisitPurpose, appended to the caller's list.
	 */
	public static int __unpackGetVisitPurposeList(ResponseNode __node, ArrayList<VisitPurpose> purposes) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int length1 = 0;
			length1 = data_.unpackInt();
			if (length1 > 0x00a00000 || length1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Existing entries in purposes are kept; callers wanting only the reply should pass an
			// empty list.
			purposes.ensureCapacity(length1);
			for (int idx1 = 0; idx1 < length1; ++idx1) {
				VisitPurpose elem1 = new VisitPurpose();
				elem1.unpackData(data_);
				purposes.add(elem1);
			}
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitPurposeList(long companyId, ArrayList<VisitPurpose> purposes) {
		return getVisitPurposeList(companyId, purposes, 10000, true);
	}
	
	/**
	 * Reads the purpose list for companyId from "getVisitPurposeList".
	 */
	public int getVisitPurposeList(long companyId, ArrayList<VisitPurpose> purposes, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitPurposeList(companyId);
		node_ = invoke("VisitSrv", "getVisitPurposeList", packData_, timeout, isPack);
		return __unpackGetVisitPurposeList(node_, purposes);
	}
	
	/**
	 * Count 1 with companyId as the only field.
	 */
	public static byte[] __packGetVisitConf(long companyId) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 2];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)1);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		return destByteArray;
	}
	
	/**
	 * Expects one VisitConf struct under tag 6.
	 */
	public static int __unpackGetVisitConf(ResponseNode __node, VisitConf conf) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// The configuration must arrive as a struct; any other tag ends the read.
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if ( conf== null ) {
				conf= new VisitConf();
			}
			// The caller's conf object receives the fields in place.
			conf.unpackData(data_);
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitConf(long companyId, VisitConf conf) {
		return getVisitConf(companyId, conf, 10000, true);
	}
	
	/**
	 * Reads the configuration for companyId from "getVisitConf".
	 */
	public int getVisitConf(long companyId, VisitConf conf, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitConf(companyId);
		node_ = invoke("VisitSrv", "getVisitConf", packData_, timeout, isPack);
		return __unpackGetVisitConf(node_, conf);
	}
	
	/**
	 * Count 2: companyId as a tagged long, then a boolean under tag 1.
	 */
	public static byte[] __packSetVisitNeedApprove(long companyId, boolean needApprove) {
		PackData data_ = new PackData();
		// 4 is the count byte, two tag bytes and one byte for the boolean, so packBool is counted
		// as taking a single byte.
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 4];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)1);
		// The boolean is the last field and fills the final byte counted above.
		data_.packBool(needApprove);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackSetVisitNeedApprove(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int setVisitNeedApprove(long companyId, boolean needApprove) {
		return setVisitNeedApprove(companyId, needApprove, 10000, true);
	}
	
	/**
	 * Sets the approval flag for companyId through "setVisitNeedApprove".
	 */
	public int setVisitNeedApprove(long companyId, boolean needApprove, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packSetVisitNeedApprove(companyId, needApprove);
		node_ = invoke("VisitSrv", "setVisitNeedApprove", packData_, timeout, isPack);
		return __unpackSetVisitNeedApprove(node_);
	}
	
	/**
	 * Same layout as setVisitNeedApprove: a long and a one-byte boolean.
	 */
	public static byte[] __packSetVisitNeedVerificationCode(long companyId, boolean needVerificationCode) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 4];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)1);
		data_.packBool(needVerificationCode);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackSetVisitNeedVerificationCode(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int setVisitNeedVerificationCode(long companyId, boolean needVerificationCode) {
		return setVisitNeedVerificationCode(companyId, needVerificationCode, 10000, true);
	}
	
	/**
	 * Sets the verification-code flag for companyId through "setVisitNeedVerificationCode".
	 */
	public int setVisitNeedVerificationCode(long companyId, boolean needVerificationCode, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packSetVisitNeedVerificationCode(companyId, needVerificationCode);
		node_ = invoke("VisitSrv", "setVisitNeedVerificationCode", packData_, timeout, isPack);
		return __unpackSetVisitNeedVerificationCode(node_);
	}
	
	/**
	 * Count 2: from_uid as a long, then mode as an int, both under tag 2.
	 */
	public static byte[] __packSetVistitVerifyMode(long from_uid, int mode) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 3 + PackData.getSize(mode)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)2);
		data_.packInt(mode);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackSetVistitVerifyMode(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int setVistitVerifyMode(long from_uid, int mode) {
		return setVistitVerifyMode(from_uid, mode, 10000, true);
	}
	
	/**
	 * Sends mode to "setVistitVerifyMode", the method name spelled as it stands.
	 */
	public int setVistitVerifyMode(long from_uid, int mode, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packSetVistitVerifyMode(from_uid, mode);
		node_ = invoke("VisitSrv", "setVistitVerifyMode", packData_, timeout, isPack);
		return __unpackSetVistitVerifyMode(node_);
	}
	
	/**
	 * Sends companyId, equNum and codeStr, plus type unless type is 1; version serves as the
	 * leading field-count byte.
	 */
	public static byte[] __packAddVisitEquInfo(long companyId, String equNum, String codeStr, int type) {
		PackData data_ = new PackData();
		byte[] destByteArray = null;
		
		// type 1 is left out of the packet, so only three fields are sent
		byte version = 4;
		// Only the value 1 shortens the request; 0, negative values and any other number are sent
		// as a fourth field.
		if (type == 1) version = 3;
		
		{
			// 4 covers the count byte and the tags of the three fields that are always present.
			int __packDataSizeInfo = 4;
			__packDataSizeInfo += PackData.getSize(companyId);
			__packDataSizeInfo += PackData.getSize(equNum);
			__packDataSizeInfo += PackData.getSize(codeStr);
			// The fourth field adds one tag byte and the int's packed size; for type 2 the request
			// is one tag byte plus getSize(2) longer than for type 1.
			if (version!=3) {
				++__packDataSizeInfo;
				__packDataSizeInfo += PackData.getSize(type);
			}
			
			destByteArray = new byte[__packDataSizeInfo];
		}
		
		data_.resetOutBuff(destByteArray);
		// The header byte must agree with the number of fields written, which is why the same
		// version test guards both the size and the write of type.
		data_.packByte((byte)version);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)3);
		data_.packString(equNum);
		data_.packByte((byte)3);
		data_.packString(codeStr);
		
		// Kept in step with the size test above; the service reads three fields when the header
		// says 3.
		if (version!=3) {
			data_.packByte((byte)2);
			data_.packInt(type);
		}
		
		return destByteArray;
	}
	
	/**
	 * Expects one long under tag 2, written to id.
	 */
	public static int __unpackAddVisitEquInfo(ResponseNode __node, MutableLong id) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			id.set(data_.unpackLong());
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int addVisitEquInfo(long companyId, String equNum, String codeStr, int type, MutableLong id) {
		return addVisitEquInfo(companyId, equNum, codeStr, type, id, 10000, true);
	}
	
	/**
	 * Adds an entry through "addVisitEquInfo"; id receives the returned value.
	 */
	public int addVisitEquInfo(long companyId, String equNum, String codeStr, int type, MutableLong id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packAddVisitEquInfo(companyId, equNum, codeStr, type);
		node_ = invoke("VisitSrv", "addVisitEquInfo", packData_, timeout, isPack);
		return __unpackAddVisitEquInfo(node_, id);
	}
	
	/**
	 * Four fields: companyId and id as longs, then equNum and codeStr as strings.
	 */
	public static byte[] __packEditVisitEquInfo(long companyId, long id, String equNum, String codeStr) {
		PackData data_ = new PackData();
		// 5 is the count byte plus four tag bytes.
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 5 + PackData.getSize(id) + PackData.getSize(equNum) + PackData.getSize(codeStr)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)4);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		data_.packByte((byte)3);
		data_.packString(equNum);
		data_.packByte((byte)3);
		data_.packString(codeStr);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackEditVisitEquInfo(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int editVisitEquInfo(long companyId, long id, String equNum, String codeStr) {
		return editVisitEquInfo(companyId, id, equNum, codeStr, 10000, true);
	}
	
	/**
	 * Sends "editVisitEquInfo" for the given id; unlike the add call there is no type field.
	 */
	public int editVisitEquInfo(long companyId, long id, String equNum, String codeStr, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packEditVisitEquInfo(companyId, id, equNum, codeStr);
		node_ = invoke("VisitSrv", "editVisitEquInfo", packData_, timeout, isPack);
		return __unpackEditVisitEquInfo(node_);
	}
	
	/**
	 * Same two-long layout as the other delete requests.
	 */
	public static byte[] __packDelVisitEquInfo(long companyId, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 3 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)2);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackDelVisitEquInfo(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int delVisitEquInfo(long companyId, long id) {
		return delVisitEquInfo(companyId, id, 10000, true);
	}
	
	/**
	 * Sends "delVisitEquInfo" for the given id.
	 */
	public int delVisitEquInfo(long companyId, long id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packDelVisitEquInfo(companyId, id);
		node_ = invoke("VisitSrv", "delVisitEquInfo", packData_, timeout, isPack);
		return __unpackDelVisitEquInfo(node_);
	}
	
	/**
	 * Four fields: companyId and id as longs, then url and compareUrl as strings.
	 */
	public static byte[] __packUpLoadFace(long companyId, long id, String url, String compareUrl) {
		PackData data_ = new PackData();
		// 5 is the count byte plus four tag bytes, as in editVisitEquInfo.
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 5 + PackData.getSize(id) + PackData.getSize(url) + PackData.getSize(compareUrl)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)4);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		data_.packByte((byte)3);
		data_.packString(url);
		data_.packByte((byte)3);
		data_.packString(compareUrl);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackUpLoadFace(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int upLoadFace(long companyId, long id, String url, String compareUrl) {
		return upLoadFace(companyId, id, url, compareUrl, 10000, true);
	}
	
	/**
	 * Sends both URLs for the given id to "upLoadFace".
	 */
	public int upLoadFace(long companyId, long id, String url, String compareUrl, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packUpLoadFace(companyId, id, url, compareUrl);
		node_ = invoke("VisitSrv", "upLoadFace", packData_, timeout, isPack);
		return __unpackUpLoadFace(node_);
	}
	
	/**
	 * Three fields: companyId and id as longs, then success as a boolean.
	 */
	public static byte[] __packCheckFace(long companyId, long id, boolean success) {
		PackData data_ = new PackData();
		// 5 here is the count byte, three tag bytes and the one byte of the boolean.
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 5 + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)3);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		data_.packByte((byte)2);
		data_.packLong(id);
		data_.packByte((byte)1);
		data_.packBool(success);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackCheckFace(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int checkFace(long companyId, long id, boolean success) {
		return checkFace(companyId, id, success, 10000, true);
	}
	
	/**
	 * Reports the success flag for the given id to "checkFace".
	 */
	public int checkFace(long companyId, long id, boolean success, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packCheckFace(companyId, id, success);
		node_ = invoke("VisitSrv", "checkFace", packData_, timeout, isPack);
		return __unpackCheckFace(node_);
	}
	
	/**
	 * Same shape as checkInVisit: a long, a string, then a long; visitId travels as a string and
	 * id as a long.
	 */
	public static byte[] __packAutoCheckInVisit(long from_uid, String visitId, long id) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(from_uid) + 4 + PackData.getSize(visitId) + PackData.getSize(id)];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)3);
		data_.packByte((byte)2);
		data_.packLong(from_uid);
		data_.packByte((byte)3);
		data_.packString(visitId);
		data_.packByte((byte)2);
		data_.packLong(id);
		return destByteArray;
	}
	
	/**
	 * Reply carries only a result code.
	 */
	public static int __unpackAutoCheckInVisit(ResponseNode __node) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int autoCheckInVisit(long from_uid, String visitId, long id) {
		return autoCheckInVisit(from_uid, visitId, id, 10000, true);
	}
	
	/**
	 * Sends "autoCheckInVisit"; no code string is involved, unlike checkInVisit.
	 */
	public int autoCheckInVisit(long from_uid, String visitId, long id, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packAutoCheckInVisit(from_uid, visitId, id);
		node_ = invoke("VisitSrv", "autoCheckInVisit", packData_, timeout, isPack);
		return __unpackAutoCheckInVisit(node_);
	}
	
	/**
	 * Count 1 with companyId as the only field.
	 */
	public static byte[] __packGetVisitEquTypeInfoList(long companyId) {
		PackData data_ = new PackData();
		byte[] destByteArray = new byte[PackData.getSize(companyId) + 2];
		data_.resetOutBuff(destByteArray);
		data_.packByte((byte)1);
		data_.packByte((byte)2);
		data_.packLong(companyId);
		return destByteArray;
	}
	
	/**
	 * Expects a single list of VisitEquTypeInfo, appended to the caller's list.
	 */
	public static int __unpackGetVisitEquTypeInfoList(ResponseNode __node, ArrayList<VisitEquTypeInfo> list) {
		int ret_ = -90006;
		{
			ret_ = __node.getRetcode();
			if (ret_ != 0) return ret_;
		}
		
		PackData data_ = new PackData();
		data_.resetInBuff(__node.getRspdata());
		int retcode = -90006;
		try {
			retcode = data_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		ret_ = retcode;
		
		try {
			byte lengthOfStruct = 0;
			lengthOfStruct = data_.unpackByte();
			if (lengthOfStruct < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if (!PackData.matchType(data_.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int length1 = 0;
			length1 = data_.unpackInt();
			// The same bound as the other list replies; a count outside it returns the service
			// code, or -90006 if that code was 0.
			if (length1 > 0x00a00000 || length1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			list.ensureCapacity(length1);
			for (int idx1 = 0; idx1 < length1; ++idx1) {
				VisitEquTypeInfo elem1 = new VisitEquTypeInfo();
				elem1.unpackData(data_);
				list.add(elem1);
			}
			
		} catch (PackException pe) {
			if (0 != ret_) return ret_;
			ret_ = -90006;
			return ret_;
		}
		
		return ret_;
	}
	
	/**
	 * Short form with 10000 and true.
	 */
	public int getVisitEquTypeInfoList(long companyId, ArrayList<VisitEquTypeInfo> list) {
		return getVisitEquTypeInfoList(companyId, list, 10000, true);
	}
	
	/**
	 * Reads the VisitEquTypeInfo list for companyId from "getVisitEquTypeInfoList".
	 */
	public int getVisitEquTypeInfoList(long companyId, ArrayList<VisitEquTypeInfo> list, int timeout, boolean isPack) {
		ResponseNode node_ = null;
		byte[] packData_ = __packGetVisitEquTypeInfoList(companyId);
		node_ = invoke("VisitSrv", "getVisitEquTypeInfoList", packData_, timeout, isPack);
		return __unpackGetVisitEquTypeInfoList(node_, list);
	}
	
}
