package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

/**
 * Each remote call comes in four forms: sync and async, each with and without an explicit timeout.
 * The short forms use timeout 10000 and needAck true.
 */
public class CloudDiskClient extends AaceCaller
{
	public int addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, MutableLong inodeId, MutableString inodeName)
	{
		return this.addOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName, inodeId, inodeName, 10000, true);
	}
	
	public int addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, MutableLong inodeId, MutableString inodeName, int timeout, boolean needAck)
	{
		byte [] outBuff = __packAddOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName);
		// The service and method names must match the server's registration exactly. This call
		// blocks until a response arrives or the timeout passes.
		ResponseNode rspNode = invoke("CloudDisk","addOrgDir",outBuff, timeout, needAck);
		return __unpackAddOrgDir(rspNode, inodeId, inodeName);
	}
	
	public boolean async_addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, AddOrgDirCallback callback)
	{
		return this.async_addOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName, callback, 10000, true);
	}

	public boolean async_addOrgDir(long ownerId, byte orgType, long parentId, long orgId, String orgFileName, boolean isFileName, AddOrgDirCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packAddOrgDir(ownerId, orgType, parentId, orgId, orgFileName, isFileName);
		// The result comes from asyncCall and only tells whether the request was handed off. The
		// server's answer goes to the callback.
		return asyncCall("CloudDisk","addOrgDir",outBuff, callback, timeout, needAck);
	}

	/**
	 * Wire layout: one byte holding the field count, then, for each field, a type tag byte
	 * followed by its value. Fields are positional, so their order here must match the server's.
	 */
	public static byte[] __packAddOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName)
	{
		PackData packData = new PackData();
		// the trailing bool field is only sent when it is true
		byte fieldNum;
		if (!isFileName)
		{
			fieldNum = 5;
		}
		else
		{
			fieldNum = 6;
		}
		// The constant 8 is the one-byte field count plus the fixed tag bytes. These are one tag
		// each for ownerId, orgType, parentId and orgId, one value byte for orgType, and two tag
		// bytes for the vector. Variable-width values are added through getSize.
		int packSize = PackData.getSize(ownerId) + 8 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (orgFileNames == null)
		{
			// A null list is sent as a single zero count byte, so it reads the same as an empty
			// list.
			packSize += 1;
		}
		else
		{
			// The element count is itself size-encoded, so its width depends on the number of
			// names.
			packSize += PackData.getSize(orgFileNames.size());
			for (int i = 0; i < orgFileNames.size(); i++)
			{
				packSize += PackData.getSize(orgFileNames.get(i));
			}
		}
		// The optional bool adds 2 bytes: its tag and its value. If this sizing and the packing
		// below disagree, the buffer overflows or is left with unwritten trailing bytes.
		byte [] outBuff = new byte[fieldNum != 5 ? packSize + 2 : packSize];
		packData.resetOutBuff(outBuff);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		// Vector header: tag 4, then the element tag, here 3 for strings.
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (orgFileNames == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(orgFileNames.size());
			for (int i = 0; i < orgFileNames.size(); i++)
			{
				packData.packString(orgFileNames.get(i));
			}
		}
		// When isFileName is false the field is left out and the count says 5, so the server is
		// expected to treat an absent field as false.
		if (fieldNum != 5)
		{
			packData.packByte((byte) 1);
			packData.packBool(isFileName);
		}
		return outBuff;
	}

	/**
	 * On success, returned names are appended to failedInodeNames. The list is not cleared, so the
	 * caller should pass an empty one.
	 */
	public static int __unpackAddOrgDirs(ResponseNode rspNode, ArrayList<String> failedInodeNames)
	{
		int retcode = rspNode.getRetcode();
		// A nonzero transport retcode is returned as is, and the body is not read.
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		int ret;
		try
		{
			ret = packData.unpackInt();
		}
		catch (PackException e)
		{
			// -90006 signals a body too short or malformed to yield even the leading int result.
			return -90006;
		}
		try
		{
			// The body must declare at least one field after the result int, and that field must
			// be a vector.
			if (packData.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = packData.unpackInt();
			// Sizes outside 0..10485760 are rejected before ensureCapacity, so a corrupt count
			// cannot trigger a huge allocation.
			if (size > 10485760 || size < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			failedInodeNames.ensureCapacity(size);
			for (int i = 0; i < size; i++)
			{
				failedInodeNames.add(packData.unpackString());
			}
			return ret;
		}
		catch (PackException e)
		{
			// If decoding fails after the result was read, a nonzero server result takes priority.
			// -90006 is returned only when the server reported 0. failedInodeNames may then hold a
			// partial list.
			return ret != 0 ? ret : -90006;
		}
	}

	public int addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, ArrayList<String> failedInodeNames)
	{
		return this.addOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName, failedInodeNames, 10000, true);
	}
	
	public int addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, ArrayList<String> failedInodeNames, int timeout, boolean needAck)
	{
		byte [] outBuff = __packAddOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName);
		ResponseNode rspNode = invoke("CloudDisk","addOrgDirs",outBuff, timeout, needAck);
		return __unpackAddOrgDirs(rspNode, failedInodeNames);
	}
	
	public boolean async_addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, AddOrgDirsCallback callback)
	{
		return this.async_addOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName, callback, 10000, true);
	}

	public boolean async_addOrgDirs(long ownerId, byte orgType, long parentId, long orgId, ArrayList<String> orgFileNames, boolean isFileName, AddOrgDirsCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packAddOrgDirs(ownerId, orgType, parentId, orgId, orgFileNames, isFileName);
		return asyncCall("CloudDisk","addOrgDirs",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packMoveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId)
	{
		PackData packData = new PackData();
		// The constant 11 covers the field count and the tags for the seven fields, the orgType
		// value byte, and the element tags of both vectors. dstResId is added when the buffer is
		// allocated.
		int packSize = PackData.getSize(ownerId) + 11 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (srcResTypes == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packSize += PackData.getSize(srcResTypes.get(i).longValue());
			}
		}
		if (srcResIds == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packSize += PackData.getSize(srcResIds.get(i).longValue());
			}
		}
		byte [] outBuff = new byte[packSize + PackData.getSize(dstResId)];
		packData.resetOutBuff(outBuff);
		// Seven fields: ownerId, orgType, parentId, orgId, srcResTypes, srcResIds and dstResId.
		// The two lists are sent independently, so nothing here checks that their lengths match.
		packData.packByte((byte) 7);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		// Type and id lists are both vectors of longs (element tag 2). A null list packs as a zero
		// count.
		if (srcResTypes == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packData.packLong(srcResTypes.get(i).longValue());
			}
		}
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcResIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packData.packLong(srcResIds.get(i).longValue());
			}
		}
		packData.packByte((byte) 2);
		packData.packLong(dstResId);
		return outBuff;
	}

	/**
	 * The response holds only the server's int result. A nonzero transport retcode takes
	 * precedence, and an unreadable body gives -90006.
	 */
	public static int __unpackMoveOrgData(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId)
	{
		return this.moveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId, 10000, true);
	}
	
	public int moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId, int timeout, boolean needAck)
	{
		byte [] outBuff = __packMoveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId);
		ResponseNode rspNode = invoke("CloudDisk","moveOrgData",outBuff, timeout, needAck);
		return __unpackMoveOrgData(rspNode);
	}
	
	public boolean async_moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId, MoveOrgDataCallback callback)
	{
		return this.async_moveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId, callback, 10000, true);
	}

	public boolean async_moveOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, long dstResId, MoveOrgDataCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packMoveOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, dstResId);
		return asyncCall("CloudDisk","moveOrgData",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packDelOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds)
	{
		PackData packData = new PackData();
		// The constant 10 matches moveOrgData's layout without the trailing dstResId tag.
		int packSize = PackData.getSize(ownerId) + 10 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (srcResTypes == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packSize += PackData.getSize(srcResTypes.get(i).longValue());
			}
		}
		if (srcResIds == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packSize += PackData.getSize(srcResIds.get(i).longValue());
			}
		}
		byte [] outBuff = new byte[packSize];
		packData.resetOutBuff(outBuff);
		// Six fields. The layout is the same as moveOrgData without the destination.
		packData.packByte((byte) 6);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcResTypes == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResTypes.size());
			for (int i = 0; i < srcResTypes.size(); i++)
			{
				packData.packLong(srcResTypes.get(i).longValue());
			}
		}
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcResIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(srcResIds.size());
			for (int i = 0; i < srcResIds.size(); i++)
			{
				packData.packLong(srcResIds.get(i).longValue());
			}
		}
		return outBuff;
	}

	public static int __unpackDelOrgData(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds)
	{
		return this.delOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, 10000, true);
	}
	
	public int delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, int timeout, boolean needAck)
	{
		byte [] outBuff = __packDelOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds);
		ResponseNode rspNode = invoke("CloudDisk","delOrgData",outBuff, timeout, needAck);
		return __unpackDelOrgData(rspNode);
	}
	
	public boolean async_delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, DelOrgDataCallback callback)
	{
		return this.async_delOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds, callback, 10000, true);
	}

	public boolean async_delOrgData(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> srcResTypes, ArrayList<Long> srcResIds, DelOrgDataCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packDelOrgData(ownerId, orgType, parentId, orgId, srcResTypes, srcResIds);
		return asyncCall("CloudDisk","delOrgData",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packModifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		PackData packData = new PackData();
		// The constant 7 is the count byte, five tag bytes and the orgType value byte. The
		// string's own length encoding comes from getSize.
		byte [] outBuff = new byte[PackData.getSize(ownerId) + 7 + PackData.getSize(parentId) + PackData.getSize(orgId) + PackData.getSize(newInodeName)];
		packData.resetOutBuff(outBuff);
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(newInodeName);
		return outBuff;
	}

	public static int __unpackModifyOrgFileName(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		return this.modifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName, 10000, true);
	}
	
	public int modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, int timeout, boolean needAck)
	{
		byte [] outBuff = __packModifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName);
		ResponseNode rspNode = invoke("CloudDisk","modifyOrgFileName",outBuff, timeout, needAck);
		return __unpackModifyOrgFileName(rspNode);
	}
	
	public boolean async_modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgFileNameCallback callback)
	{
		return this.async_modifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName, callback, 10000, true);
	}

	public boolean async_modifyOrgFileName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgFileNameCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packModifyOrgFileName(ownerId, orgType, parentId, orgId, newInodeName);
		return asyncCall("CloudDisk","modifyOrgFileName",outBuff, callback, timeout, needAck);
	}

	/**
	 * The byte layout is identical to __packModifyOrgFileName. Only the remote method name in the
	 * callers below distinguishes them.
	 */
	public static byte[] __packModifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		PackData packData = new PackData();
		byte [] outBuff = new byte[PackData.getSize(ownerId) + 7 + PackData.getSize(parentId) + PackData.getSize(orgId) + PackData.getSize(newInodeName)];
		packData.resetOutBuff(outBuff);
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(newInodeName);
		return outBuff;
	}

	public static int __unpackModifyOrgDirName(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName)
	{
		return this.modifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName, 10000, true);
	}
	
	public int modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, int timeout, boolean needAck)
	{
		byte [] outBuff = __packModifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName);
		ResponseNode rspNode = invoke("CloudDisk","modifyOrgDirName",outBuff, timeout, needAck);
		return __unpackModifyOrgDirName(rspNode);
	}
	
	public boolean async_modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgDirNameCallback callback)
	{
		return this.async_modifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName, callback, 10000, true);
	}

	public boolean async_modifyOrgDirName(long ownerId, byte orgType, long parentId, long orgId, String newInodeName, ModifyOrgDirNameCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packModifyOrgDirName(ownerId, orgType, parentId, orgId, newInodeName);
		return asyncCall("CloudDisk","modifyOrgDirName",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packCollectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId)
	{
		PackData packData = new PackData();
		// The constant 12 is the count byte, eight tag bytes including the vector element tag, the
		// orgType value byte, and the shareType tag and value bytes.
		int packSize = PackData.getSize(ownerId) + 12 + PackData.getSize(parentId) + PackData.getSize(orgId);
		if (fileList == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(fileList.size());
			for (int i = 0; i < fileList.size(); i++)
			{
				packSize += PackData.getSize(fileList.get(i).longValue());
			}
		}
		byte [] outBuff = new byte[packSize + PackData.getSize(shareId) + PackData.getSize(targetId)];
		packData.resetOutBuff(outBuff);
		// Eight fields: the four common ones, then fileList, shareType, shareId and targetId, in
		// that order.
		packData.packByte((byte) 8);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 1);
		packData.packByte(orgType);
		packData.packByte((byte) 2);
		packData.packLong(parentId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (fileList == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(fileList.size());
			for (int i = 0; i < fileList.size(); i++)
			{
				packData.packLong(fileList.get(i).longValue());
			}
		}
		packData.packByte((byte) 1);
		packData.packByte(shareType);
		packData.packByte((byte) 2);
		packData.packLong(shareId);
		packData.packByte((byte) 2);
		packData.packLong(targetId);
		return outBuff;
	}

	public static int __unpackCollectFile(ResponseNode rspNode)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		try
		{
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId)
	{
		return this.collectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId, 10000, true);
	}
	
	public int collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId, int timeout, boolean needAck)
	{
		byte [] outBuff = __packCollectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId);
		ResponseNode rspNode = invoke("CloudDisk","collectFile",outBuff, timeout, needAck);
		return __unpackCollectFile(rspNode);
	}
	
	public boolean async_collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId, CollectFileCallback callback)
	{
		return this.async_collectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId, callback, 10000, true);
	}

	public boolean async_collectFile(long ownerId, byte orgType, long parentId, long orgId, ArrayList<Long> fileList, byte shareType, long shareId, long targetId, CollectFileCallback callback, int timeout, boolean needAck)
	{
		byte [] outBuff = __packCollectFile(ownerId, orgType, parentId, orgId, fileList, shareType, shareId, targetId);
		return asyncCall("CloudDisk","collectFile",outBuff, callback, timeout, needAck);
	}

	public static byte[] __packGetOrgShareNum(long ownerId, long orgId)
	{
		PackData packData = new PackData();
		// The constant 3 is the count byte plus the two long tags.
		byte [] outBuff = new byte[PackData.getSize(ownerId) + 3 + PackData.getSize(orgId)];
		packData.resetOutBuff(outBuff);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(ownerId);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuff;
	}

	public static int __unpackGetOrgShareNum(ResponseNode rspNode, MutableInteger totalNum, MutableInteger openNum, MutableInteger closeNum, MutableInteger accessNum)
	{
		int retcode = rspNode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(rspNode.getRspdata());
		// the fourth field is optional in the response
		accessNum.set(0);
		int ret;
		try
		{
			ret = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			// At least three int fields are required. A fourth, if present, is accessNum, and any
			// further fields are not read.
			if (fieldNum < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			totalNum.set(packData.unpackInt());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			openNum.set(packData.unpackInt());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			closeNum.set(packData.unpackInt());
			if (fieldNum >= 4)
			{
				if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				accessNum.set(packData.unpackInt());
			}
			return ret;
		}
		catch (PackException e)
		{
			// On a decode failure, the counts set before the failure keep their new values while
			// the rest stay unchanged. A nonzero server result is still returned in preference to
			// -90006.
			return ret != 0 ? ret : -90006;
		}
	}

}
