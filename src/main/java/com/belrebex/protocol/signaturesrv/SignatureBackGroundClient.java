/*
 * Client stubs for a remote service named "SignatureBackGround", offering five calls over seal
 * records. Each public call builds an exactly sized request with a static __pack method and sends
 * it through the inherited invoke, passing the service name and method name. It then decodes the
 * returned ResponseNode with the matching static __unpack method into the caller's mutable output
 * holders. Each call also has a shorter overload that supplies a 6000 ms timeout and isLongReq set
 * to true. A shared instance is obtained through get().
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SignatureBackGroundClient extends AaceCaller {

    /**
     * Guards only the creation of uniqInstance; once the instance exists, get() returns it without
     * touching the lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread on the unlocked fast path in get() sees a fully constructed instance
     * written by another thread.
     */
    private static volatile SignatureBackGroundClient uniqInstance = null;

    public static SignatureBackGroundClient get()
    {
        if (null != uniqInstance) {
            return uniqInstance;
        }
        // Checks again under the lock, so two threads that both saw null still end up with the
        // same single instance.
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new SignatureBackGroundClient();

        uniqLock_.unlock();
        return uniqInstance;
    }

	public static byte[] __packAddSealData(long eid, com.belrebex.protocol.signaturestruct.SigAddSealData data)
	{
		PackData pdata = new PackData();
		// The 3 counts the three packByte calls below, and PackData.getSize(eid) counts the long,
		// while data.size() counts the struct. The array is therefore filled exactly, with no
		// trailing slack.
		byte[] buffer = new byte[3 + PackData.getSize(eid) + data.size()];
		pdata.resetOutBuff(buffer);
		pdata.packByte((byte)2);
		pdata.packByte((byte)2);
		pdata.packLong(eid);
		pdata.packByte((byte)6);
		data.packData(pdata);
		return buffer;
	}

	public static int __unpackAddSealData(ResponseNode rnode, MutableLong vid, MutableString errmsg)
	{
		int len, type;
		// A nonzero transport-level return code is passed straight back, and vid and errmsg are
		// left untouched.
		int ret = rnode.getRetcode();
		if (ret != 0)
		    return ret;
		PackData pdata = new PackData();
		pdata.resetInBuff(rnode.getRspdata());
		try {
			// From here ret holds the first int of the payload rather than the transport code, so
			// a nonzero value in the payload becomes the call's result.
			ret = pdata.unpackInt();
			len = pdata.unpackByte();
			// Two fields, vid and errmsg, are read below, so a declared count under 2 fails before
			// any field is read.
			if (len < 2) throw 
				new PackException(3, "PACK_LENGTH_ERROR");

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)2)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// vid is set before errmsg is checked, so a type mismatch on the string still leaves
			// vid updated.
			vid.set(pdata.unpackLong());

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errmsg.set(pdata.unpackString());
		} catch (PackException pe) {
			// A packing failure becomes -90006 only when the payload's int was 0. For example, if
			// the payload int was 5 and the string tag then mismatched, the method returns 5, but
			// with a payload int of 0 it returns -90006.
			ret = (ret == 0 ? -90006: ret);
		}
		return ret;
	}

	public int addSealData(long eid, com.belrebex.protocol.signaturestruct.SigAddSealData data, MutableLong vid, MutableString errmsg) {
		// The short overload fixes the timeout at 6000 ms and marks the request as long.
		return addSealData(eid, data, vid, errmsg, 6000, true);
    }

	public int addSealData(long eid, com.belrebex.protocol.signaturestruct.SigAddSealData data, MutableLong vid, MutableString errmsg, int reqMilliTm, boolean isLongReq) {
		byte[] reqBytes = __packAddSealData(eid, data);
		// The string arguments select the remote service and method, and the timeout and
		// long-request flag go to the inherited invoke unchanged.
		ResponseNode rspNode = this.invoke("SignatureBackGround", "addSealData", reqBytes, reqMilliTm, isLongReq);
		return __unpackAddSealData(rspNode, vid, errmsg);
    }

	public static byte[] __packDelSealData(long eid, long sigId)
	{
		PackData pdata = new PackData();
		// One byte per packByte call (three) plus the packed sizes of both longs. The layout and
		// sizing are the same as in __packGetSealDetail.
		byte[] buffer = new byte[3 + PackData.getSize(eid) + PackData.getSize(sigId)];
		pdata.resetOutBuff(buffer);
		pdata.packByte((byte)2);
		pdata.packByte((byte)2);
		pdata.packLong(eid);
		pdata.packByte((byte)2);
		pdata.packLong(sigId);
		return buffer;
	}

	public static int __unpackDelSealData(ResponseNode rnode, MutableString errmsg)
	{
		int len, type;
		int ret = rnode.getRetcode();
		if (ret != 0)
		    return ret;
		PackData pdata = new PackData();
		pdata.resetInBuff(rnode.getRspdata());
		try {
			ret = pdata.unpackInt();
			// Only errmsg follows, so one field is the minimum.
			len = pdata.unpackByte();
			if (len < 1) throw 
				new PackException(3, "PACK_LENGTH_ERROR");

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errmsg.set(pdata.unpackString());
		} catch (PackException pe) {
			ret = (ret == 0 ? -90006: ret);
		}
		return ret;
	}

	public int delSealData(long eid, long sigId, MutableString errmsg) {
		return delSealData(eid, sigId, errmsg, 6000, true);
    }

	public int delSealData(long eid, long sigId, MutableString errmsg, int reqMilliTm, boolean isLongReq) {
		byte[] reqBytes = __packDelSealData(eid, sigId);
		ResponseNode rspNode = this.invoke("SignatureBackGround", "delSealData", reqBytes, reqMilliTm, isLongReq);
		return __unpackDelSealData(rspNode, errmsg);
    }

	public static byte[] __packGetSealDataList(long eid)
	{
		PackData pdata = new PackData();
		// Only two single bytes are packed ahead of eid here, hence 2 rather than 3.
		byte[] buffer = new byte[2 + PackData.getSize(eid)];
		pdata.resetOutBuff(buffer);
		pdata.packByte((byte)1);
		pdata.packByte((byte)2);
		pdata.packLong(eid);
		return buffer;
	}

	public static int __unpackGetSealDataList(ResponseNode rnode, ArrayList<com.belrebex.protocol.signaturestruct.SigSealListData> datas, MutableString errmsg)
	{
		int len, type;
		int ret = rnode.getRetcode();
		if (ret != 0)
		    return ret;
		PackData pdata = new PackData();
		pdata.resetInBuff(rnode.getRspdata());
		try {
			ret = pdata.unpackInt();
			len = pdata.unpackByte();
			if (len < 2) throw 
				new PackException(3, "PACK_LENGTH_ERROR");

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)4)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The element count is read before any element, and each element is then decoded in
			// order from the same cursor.
			int unpackSize = pdata.unpackInt();
			// reject negative or implausibly large element counts
			if (unpackSize > 10485760 || unpackSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Results are appended, so entries already in datas are kept ahead of the new ones.
			datas.ensureCapacity(unpackSize); 
			for (int i = 0; i < unpackSize; ++i) {
				com.belrebex.protocol.signaturestruct.SigSealListData abc_0 = new com.belrebex.protocol.signaturestruct.SigSealListData();
				abc_0.unpackData(pdata);
				datas.add(abc_0);
			}

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errmsg.set(pdata.unpackString());
		} catch (PackException pe) {
			ret = (ret == 0 ? -90006: ret);
		}
		return ret;
	}

	public int getSealDataList(long eid, ArrayList<com.belrebex.protocol.signaturestruct.SigSealListData> datas, MutableString errmsg) {
		return getSealDataList(eid, datas, errmsg, 6000, true);
    }

	public int getSealDataList(long eid, ArrayList<com.belrebex.protocol.signaturestruct.SigSealListData> datas, MutableString errmsg, int reqMilliTm, boolean isLongReq) {
		byte[] reqBytes = __packGetSealDataList(eid);
		ResponseNode rspNode = this.invoke("SignatureBackGround", "getSealDataList", reqBytes, reqMilliTm, isLongReq);
		return __unpackGetSealDataList(rspNode, datas, errmsg);
    }

	public static byte[] __packGetSealDetail(long eid, long sigId)
	{
		PackData pdata = new PackData();
		byte[] buffer = new byte[3 + PackData.getSize(eid) + PackData.getSize(sigId)];
		pdata.resetOutBuff(buffer);
		pdata.packByte((byte)2);
		pdata.packByte((byte)2);
		pdata.packLong(eid);
		pdata.packByte((byte)2);
		pdata.packLong(sigId);
		return buffer;
	}

	public static int __unpackGetSealDetail(ResponseNode rnode, com.belrebex.protocol.signaturestruct.SigSealDetail detail, MutableString errmsg)
	{
		int len, type;
		int ret = rnode.getRetcode();
		if (ret != 0)
		    return ret;
		PackData pdata = new PackData();
		pdata.resetInBuff(rnode.getRspdata());
		try {
			ret = pdata.unpackInt();
			len = pdata.unpackByte();
			if (len < 2) throw 
				new PackException(3, "PACK_LENGTH_ERROR");

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)6)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// When detail is null, a local object still consumes the struct's bytes so that the
			// reader reaches the trailing string. The caller does not see that local object.
			if (null == detail) detail = new com.belrebex.protocol.signaturestruct.SigSealDetail();
			detail.unpackData(pdata);

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errmsg.set(pdata.unpackString());
		} catch (PackException pe) {
			ret = (ret == 0 ? -90006: ret);
		}
		return ret;
	}

	public int getSealDetail(long eid, long sigId, com.belrebex.protocol.signaturestruct.SigSealDetail detail, MutableString errmsg) {
		return getSealDetail(eid, sigId, detail, errmsg, 6000, true);
    }

	public int getSealDetail(long eid, long sigId, com.belrebex.protocol.signaturestruct.SigSealDetail detail, MutableString errmsg, int reqMilliTm, boolean isLongReq) {
		byte[] reqBytes = __packGetSealDetail(eid, sigId);
		ResponseNode rspNode = this.invoke("SignatureBackGround", "getSealDetail", reqBytes, reqMilliTm, isLongReq);
		return __unpackGetSealDetail(rspNode, detail, errmsg);
    }

	public static byte[] __packSetSealPower(long eid, long sigId, ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> users)
	{
		PackData pdata = new PackData();
		// The 3 plus 2 cover the five packByte calls before the list, and the two getSize terms
		// cover eid and sigId.
		int length = 3 + PackData.getSize(eid) + PackData.getSize(sigId) + 2;
		// A null list is written as a single zero byte in place of an int count, so only one byte
		// is budgeted.
		if (null == users) length += 1;
		else {
			// For a list, the packed size of the count is added, followed by each user's own
			// size(). For example, two users add getSize(2) plus both sizes.
			length += PackData.getSize(users.size());
			for (int _s_i = 0; _s_i < users.size(); ++_s_i) length += users.get(_s_i).size();
	    }

		byte[] buffer = new byte[length];
		pdata.resetOutBuff(buffer);
		pdata.packByte((byte)3);
		pdata.packByte((byte)2);
		pdata.packLong(eid);
		pdata.packByte((byte)2);
		pdata.packLong(sigId);
		pdata.packByte((byte)4);
		pdata.packByte((byte)6);
		// This must mirror the sizing branch above: a single zero byte when null, otherwise the
		// count followed by each user in list order.
		if (null == users) { 
			pdata.packByte((byte)0);
		} else {
			pdata.packInt(users.size());
			for (int _s_i = 0; _s_i < users.size(); ++_s_i) {
				users.get(_s_i).packData(pdata);
			}
	    }

		return buffer;
	}

	public static int __unpackSetSealPower(ResponseNode rnode, MutableString errmsg)
	{
		int len, type;
		int ret = rnode.getRetcode();
		if (ret != 0)
		    return ret;
		PackData pdata = new PackData();
		pdata.resetInBuff(rnode.getRspdata());
		try {
			ret = pdata.unpackInt();
			len = pdata.unpackByte();
			// As with delete, errmsg is the only field read, so a count of 1 is enough.
			if (len < 1) throw 
				new PackException(3, "PACK_LENGTH_ERROR");

			type = pdata.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errmsg.set(pdata.unpackString());
		} catch (PackException pe) {
			ret = (ret == 0 ? -90006: ret);
		}
		return ret;
	}

	public int setSealPower(long eid, long sigId, ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> users, MutableString errmsg) {
		return setSealPower(eid, sigId, users, errmsg, 6000, true);
    }

	public int setSealPower(long eid, long sigId, ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> users, MutableString errmsg, int reqMilliTm, boolean isLongReq) {
		byte[] reqBytes = __packSetSealPower(eid, sigId, users);
		ResponseNode rspNode = this.invoke("SignatureBackGround", "setSealPower", reqBytes, reqMilliTm, isLongReq);
		return __unpackSetSealPower(rspNode, errmsg);
    }

}
