/*
 * Client for the remote "SoundBoxSrv" service. Each operation has a static __pack method that
 * writes the arguments into an exactly sized byte buffer, and a static __unpack method that turns
 * a ResponseNode into an int result code and fills any out-parameter. Blocking wrappers chain
 * pack, the inherited invoke and unpack in one expression, while async wrappers hand the packed
 * bytes and a callback to the inherited asyncCall. The class keeps no instance state, and one
 * shared instance is reached through get().
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SoundBoxSrvClient extends AaceCaller
{
	/**
	 * Guards only the creation of the shared instance, so concurrent first calls to get() build a
	 * single client.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so the unlocked read in get() sees either null or a fully constructed client.
	 */
	private static volatile SoundBoxSrvClient uniqInstance = null;
	/**
	 * Double-checked locking: the fast path reads the volatile field once into a local and returns
	 * it without locking; under the lock the field is read again, so a thread that lost the race
	 * returns the other thread's instance instead of building a second one.
	 */
	public static SoundBoxSrvClient get()
	{
		SoundBoxSrvClient ref = uniqInstance;
		if (ref != null)
			return ref;
		uniqLock_.lock();
		ref = uniqInstance;
		if (ref != null)
		{
			uniqLock_.unlock();
			return ref;
		}
		uniqInstance = new SoundBoxSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packAddSoundBox(long seqId, long uid, String boxCode, SoundBoxInfo info)
	{
		PackData packData = new PackData();
		// Sized as one field-count byte plus one type-tag byte for each of the four fields (hence
		// 5), plus each value's packed size from PackData.getSize and info.size().
		byte[] buff = new byte[5 + PackData.getSize(seqId) + PackData.getSize(uid) + PackData.getSize(boxCode) + info.size()];
		packData.resetOutBuff(buff);
		// The request starts with the field count (4), and each value is preceded by its tag: 2
		// before each long, 3 before the string, 6 before the struct.
		packData.packByte((byte) 4);
		packData.packByte((byte)2);
		packData.packLong(seqId);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)3);
		packData.packString(boxCode);
		packData.packByte((byte)6);
		info.packData(packData); 
		return buff;
	}
	public static int __unpackAddSoundBox(ResponseNode responseNode)
	{
		// A nonzero code already set on the ResponseNode is passed straight back and the body is
		// never read.
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try
		{
			// A successful response body begins with the service's own int result code, which
			// becomes the return value.
			retcode = packData.unpackInt();
		}
		catch (PackException e1)
		{
			// A body too short or malformed to yield that int is reported as -90006.
			retcode = -90006;
		}
		return retcode;
	}
	public  int addSoundBox(long seqId, long uid, String boxCode, SoundBoxInfo info)
	{
		// Every short overload here uses the same defaults: a 10000 timeout and resend enabled.
		return addSoundBox( seqId, uid, boxCode, info, 10000, true);
	}

	public   int addSoundBox(long seqId, long uid, String boxCode, SoundBoxInfo info, int timeout, boolean resend)
	{
		return __unpackAddSoundBox(invoke("SoundBoxSrv", "addSoundBox", __packAddSoundBox(seqId, uid, boxCode, info), timeout, resend));
	}
	
	public boolean async_addSoundBox(long seqId, long uid, String boxCode, SoundBoxInfo info, AddSoundBoxCallback callback)
	{
		return async_addSoundBox(seqId, uid, boxCode, info, callback, 10000, true);
	}
	
	public boolean async_addSoundBox(long seqId, long uid, String boxCode, SoundBoxInfo info, AddSoundBoxCallback callback, int timeout, boolean resend)

	{
		// The packed request goes to asyncCall together with the callback; no unpack step runs
		// here, and the boolean is whatever asyncCall returns.
		return asyncCall("SoundBoxSrv", "addSoundBox", __packAddSoundBox(seqId, uid, boxCode, info), callback, timeout, resend);
	}

	public static byte[] __packModifySoundBox(long seqId, long uid, String boxCode, SoundBoxInfo info)
	{
		PackData packData = new PackData();
		// Same layout and sizing as the add request; only the method name passed to invoke or
		// asyncCall differs.
		byte[] buff = new byte[5 + PackData.getSize(seqId) + PackData.getSize(uid) + PackData.getSize(boxCode) + info.size()];
		packData.resetOutBuff(buff);
		packData.packByte((byte) 4);
		
		packData.packByte((byte)2);
		packData.packLong(seqId);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)3);
		packData.packString(boxCode);
		packData.packByte((byte)6);
		info.packData(packData); 
		return buff;
	}
	public static int __unpackModifySoundBox(ResponseNode responseNode)
	{
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try
		{
			retcode = packData.unpackInt();
		}
		catch (PackException e1)
		{
			retcode = -90006;
		}
		return retcode;
	}
	public   int modifySoundBox(long seqId, long uid, String code, SoundBoxInfo info)
	{
		return modifySoundBox(seqId , uid,  code ,info, 10000, true);
	}

	public   int modifySoundBox(long seqId, long uid, String code,SoundBoxInfo info, int timeout, boolean resend)
	{
		return __unpackModifySoundBox(invoke("SoundBoxSrv", "modifySoundBox", __packModifySoundBox( seqId ,uid ,code ,info), timeout, resend));
	}
	
	public boolean async_modifySoundBox(long seqId, long uid, String code, SoundBoxInfo info, ModifySoundBoxCallback callback)
	{
		return async_modifySoundBox(seqId, uid, code,info, callback, 10000, true);
	}
	
	public boolean async_modifySoundBox(long seqId, long uid, String code,SoundBoxInfo info, ModifySoundBoxCallback callback, int timeout, boolean resend)

	{
		return asyncCall("SoundBoxSrv", "modifySoundBox", __packModifySoundBox( seqId ,uid , code , info), callback, timeout, resend);
	}

	public static byte[] __packDelSoundBox(long seqId, long uid, String code)
	{
		PackData packData = new PackData();
		// 4 covers the count byte plus three tags, because the three fields have no struct and are
		// all sized by getSize.
		byte[] buff = new byte[4 + PackData.getSize(seqId) + PackData.getSize(uid) + PackData.getSize(code) ];
		packData.resetOutBuff(buff);
		packData.packByte((byte) 3);
		
		packData.packByte((byte)2);
		packData.packLong(seqId);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)3);
		packData.packString(code);
		return buff;
	}
	public static int __unpackDelSoundBox(ResponseNode responseNode)
	{
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try
		{
			retcode = packData.unpackInt();
		}
		catch (PackException e1)
		{
			retcode = -90006;
		}
		return retcode;
	}
	public   int delSoundBox(long seqId, long uid, String code)
	{
		return delSoundBox(seqId , uid,  code , 10000, true);
	}

	public   int delSoundBox(long seqId, long uid, String code, int timeout, boolean resend)
	{
		return __unpackDelSoundBox(invoke("SoundBoxSrv", "delSoundBox", __packDelSoundBox( seqId ,uid ,code), timeout, resend));
	}
	
	public boolean async_delSoundBox(long seqId, long uid, String code, DelSoundBoxCallback callback)
	{
		return async_delSoundBox(seqId, uid, code, callback, 10000, true);
	}
	
	public boolean async_delSoundBox(long seqId, long uid, String code, DelSoundBoxCallback callback, int timeout, boolean resend)

	{
		return asyncCall("SoundBoxSrv", "delSoundBox", __packDelSoundBox( seqId ,uid , code ), callback, timeout, resend);
	}

	public static byte[] __packGetContactBoxCount(long seqId, long uid, boolean needEmail)
	{
		PackData packData = new PackData();
		// 5 is the count byte, three tags, and one byte for the bool, which has no getSize term.
		// With seqId, uid and needEmail, the count written is 3.
		byte[] buff = new byte[5 + PackData.getSize(seqId) + PackData.getSize(uid) ];
		packData.resetOutBuff(buff);
		packData.packByte((byte) 3);
		packData.packByte((byte)2);
		packData.packLong(seqId);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)1);
		packData.packBool(needEmail);
		return buff;
	}
	public static int __unpackGetContactBoxCount(ResponseNode responseNode, MutableLong count)
	{
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try
		{
			// Layout after the result code: a field-count byte that must be at least 1, a type tag
			// that must match 2, then the long.
			retcode = packData.unpackInt();
			if (packData.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long count_= packData.unpackLong();
			// The count is written only when every earlier step decoded; on failure the caller's
			// MutableLong is left unchanged.
			count.set(count_);
		}
		catch (PackException e)
		{
			// A failure after a nonzero result code keeps that code. For example, a body holding 3
			// followed by a truncated field returns 3. Only a failure while the code is still 0
			// becomes -90006.
			if (retcode != 0)
				return retcode;
			retcode = -90006;
		}

		return retcode;
	}
	public  int getContactBoxCount(long seqId, long uid, boolean needEmail, MutableLong count)
	{
		return getContactBoxCount( seqId , uid,  needEmail, count, 10000, true);
	}

	public  int getContactBoxCount(long seqId, long uid, boolean needEmail, MutableLong count, int timeout, boolean resend)
	{
		return __unpackGetContactBoxCount(invoke("SoundBoxSrv", "getContactBoxCount", __packGetContactBoxCount( seqId,uid,needEmail), timeout, resend),count);
	}
	
	public boolean async_getContactBoxCount(long seqId, long uid, boolean needEmail, GetContactBoxCountCallback callback)
	{
		return async_getContactBoxCount(seqId, uid, needEmail, callback, 10000, true);
	}
	
	public boolean async_getContactBoxCount(long seqId, long uid, boolean needEmail, GetContactBoxCountCallback callback, int timeout, boolean resend)

	{
		return asyncCall("SoundBoxSrv", "getContactBoxCount", __packGetContactBoxCount( seqId ,uid , needEmail ), callback, timeout, resend);
	}

	public static byte[] __packGetOrgSoundBox(long seqId, long orgId, boolean onlyDefault)
	{
		PackData packData = new PackData();
		byte[] buff = new byte[5 + PackData.getSize(seqId) + PackData.getSize(orgId) ];
		packData.resetOutBuff(buff);
		packData.packByte((byte) 3);
		packData.packByte((byte)2);
		packData.packLong(seqId);
		packData.packByte((byte)2);
		packData.packLong(orgId);
		packData.packByte((byte)1);
		packData.packBool(onlyDefault);
		return buff;
	}
	public static int __unpackGetOrgSoundBox(ResponseNode responseNode, ArrayList<SoundBoxBriefInfo> infos)
	{
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try
		{
			retcode = packData.unpackInt();
			if (packData.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Tag 4 marks a list. Its element count follows and is read before any element.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packData.unpackInt();
			// Counts outside 0 to 10485760 are rejected before ensureCapacity, so a corrupt length
			// cannot trigger a huge allocation.
			if (size > 10485760 ||size < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			infos.ensureCapacity(size);
			// Entries are appended to the caller's list without clearing it first. If an element
			// fails to decode, the entries added before it stay in the list.
			for (int i = 0; i < size; i++)
			{
				SoundBoxBriefInfo ins = new SoundBoxBriefInfo();
				ins.unpackData(packData);
				infos.add(ins);
			}
		}
		catch (PackException e)
		{
			if (retcode != 0)
				return retcode;
			retcode = -90006;
		}

		return retcode;
	}
	public  int getOrgSoundBox(long seqId, long orgId, boolean onlyDefault, ArrayList<SoundBoxBriefInfo> infos)
	{
		return getOrgSoundBox( seqId , orgId,  onlyDefault, infos, 10000, true);
	}

	public  int getOrgSoundBox(long seqId, long orgId, boolean onlyDefault, ArrayList<SoundBoxBriefInfo> infos, int timeout, boolean resend)
	{
		return __unpackGetOrgSoundBox(invoke("SoundBoxSrv", "getOrgSoundBox", __packGetOrgSoundBox( seqId,orgId,onlyDefault), timeout, resend),infos);
	}
	
	public boolean async_getOrgSoundBox(long seqId, long orgId, boolean onlyDefault, GetOrgSoundBoxCallback callback)
	{
		return async_getOrgSoundBox(seqId, orgId, onlyDefault, callback, 10000, true);
	}
	
	public boolean async_getOrgSoundBox(long seqId, long orgId, boolean onlyDefault, GetOrgSoundBoxCallback callback, int timeout, boolean resend)

	{
		return asyncCall("SoundBoxSrv", "getOrgSoundBox", __packGetOrgSoundBox( seqId ,orgId , onlyDefault ), callback, timeout, resend);
	}

	public static byte[] __packGetSoundBoxInfo(long seqId, long orgId, String boxCode)
	{
		PackData packData = new PackData();
		byte[] buff = new byte[4 + PackData.getSize(seqId) + PackData.getSize(orgId) + PackData.getSize(boxCode) ];
		packData.resetOutBuff(buff);
		packData.packByte((byte) 3);
		packData.packByte((byte)2);
		packData.packLong(seqId);
		packData.packByte((byte)2);
		packData.packLong(orgId);
		packData.packByte((byte)3);
		packData.packString(boxCode);
		return buff;
	}
	public static int __unpackGetSoundBoxInfo(ResponseNode responseNode, SoundBoxInfo info)
	{
		int retcode = responseNode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		try
		{
			retcode = packData.unpackInt();
			if (packData.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Tag 6 marks an embedded SoundBoxInfo struct, matching the tag written before the
			// struct in the add and modify requests.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if(info == null)
				info = new SoundBoxInfo();
			// The caller's object is filled in place, so fields decoded before a failure remain
			// set.
			info.unpackData(packData); 
		}
		catch (PackException e)
		{
			if (retcode != 0)
				return retcode;
			retcode = -90006;
		}

		return retcode;
	}
	public  int getSoundBoxInfo(long seqId, long orgId, String boxCode, SoundBoxInfo info)
	{
		return getSoundBoxInfo( seqId , orgId,  boxCode, info, 10000, true);
	}

	public  int getSoundBoxInfo(long seqId, long orgId, String boxCode, SoundBoxInfo info, int timeout, boolean resend)
	{
		// The caller's info object is handed to the unpack step after invoke returns. A negative
		// code means a local decode failure or whatever code the ResponseNode carried.
		return __unpackGetSoundBoxInfo(invoke("SoundBoxSrv", "getSoundBoxInfo", __packGetSoundBoxInfo( seqId,orgId,boxCode), timeout, resend),info);
	}
	
	public boolean async_getSoundBoxInfo(long seqId, long orgId, String boxCode, GetSoundBoxInfoCallback callback)
	{
		return async_getSoundBoxInfo(seqId, orgId, boxCode, callback, 10000, true);
	}
	
	public boolean async_getSoundBoxInfo(long seqId, long orgId, String boxCode, GetSoundBoxInfoCallback callback, int timeout, boolean resend)

	{
		return asyncCall("SoundBoxSrv", "getSoundBoxInfo", __packGetSoundBoxInfo( seqId ,orgId , boxCode ), callback, timeout, resend);
	}

}
