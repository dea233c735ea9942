/*
 * Client for the YunpanSearch service's bigSearch and smallSearch operations, built on
 * AaceCaller's invoke and asyncCall. For each operation a static pack method encodes the arguments
 * into an exactly sized byte array. The synchronous method sends that array and decodes the reply
 * with the static unpack method. The async method sends it along with a callback whose __process
 * runs the same unpack method. get returns a shared instance that is created on first use.
 */
package com.belrebex.protocol.yunpansearch;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class YunpanSearchClient extends AaceCaller
{
	/**
	 * Double-checked creation: the unlocked read of the volatile field returns quickly once the
	 * instance exists, and the second check under the lock stops two threads that both saw null
	 * from each creating an instance.
	 */
	public static YunpanSearchClient get()
	{
		if(uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		if(uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new YunpanSearchClient();

		uniqLock_.unlock();

		return uniqInstance;
	}

	public static byte[] __packBigSearch(ArrayList<Long> orgIds,String key,int keyType)
	{
		PackData request = new PackData();
		int orgIdsLen;
		// The length is computed up front because resetOutBuff takes a fixed array. A null list
		// costs six single bytes: the count, the list tag, the element tag, one zero byte in place
		// of the length, and the key and keyType tags. Otherwise the five tags are added to the
		// encoded length and each element, so two ids give 5 + getSize(2) + two long sizes.
		if(orgIds == null)
		{
			orgIdsLen = 6;
		}
		else
		{
			orgIdsLen = 5+PackData.getSize(orgIds.size());
			for(int i=0;i<orgIds.size();++i)
				orgIdsLen += PackData.getSize(orgIds.get(i).longValue());
		}
		int reqBuffLen = orgIdsLen + PackData.getSize(key) + PackData.getSize(keyType);
		byte buffArray[] = new byte[reqBuffLen];
		request.resetOutBuff(buffArray);
		// Three arguments follow; tag 4 marks the list, and the 2 after it is the element tag.
		request.packByte((byte)3);
		request.packByte((byte)4);
		request.packByte((byte)2);
		if(orgIds == null)
		{
			// A null list is encoded as one zero byte in place of the length, with no elements.
			request.packByte((byte)0);
		}
		else
		{
			request.packInt(orgIds.size());
			for(int i = 0;i < orgIds.size();++i)
			{
				request.packLong(orgIds.get(i).longValue());
			}
		}
		request.packByte((byte)3);
		request.packString(key);
		request.packByte((byte)2);
		request.packInt(keyType);
		return buffArray;
	}

	public static int __unpackBigSearch(ResponseNode resNode,ArrayList<FileInfo> files)
	{
		// A non-zero return code on the response node is returned as is, and files is left
		// untouched.
		int retcode = resNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData rspData = new PackData();
		rspData.resetInBuff(resNode.getRspdata());
		int tmpRetcode = 0;
		try
		{
			// The reply body starts with an int return code; if even that cannot be read, -90006
			// is returned.
			tmpRetcode = rspData.unpackInt();
		}
		catch(PackException e)
		{
			return -90006;
		}
		try
		{
			// At least one value must follow, and the first must be a list (tag 4) of records.
			byte tmpVCount = rspData.unpackByte();
			if(tmpVCount < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(rspData.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int tmpVSize = rspData.unpackInt();
			// Lengths above 10<<20 (10,485,760) or below zero are rejected before ensureCapacity,
			// so a bad length cannot force a huge allocation.
			if(tmpVSize > (10<<20) || tmpVSize < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			files.ensureCapacity(tmpVSize);
			int tmpVI = 0;
			// Records are appended without clearing files, so a reused list keeps its earlier
			// contents, and a failure midway leaves the records decoded so far in it.
			for(tmpVI=0;tmpVI<tmpVSize;++tmpVI)
			{
				FileInfo tmpV = new FileInfo();
				tmpV.unpackData(rspData);
				files.add(tmpV);
			}
		}
		catch(PackException e)
		{
			// On a decoding failure a non-zero body code wins: body code 7 with a broken list
			// returns 7, while body code 0 returns -90006.
			if(tmpRetcode != 0)
				return tmpRetcode;
			return -90006;
		}
		return tmpRetcode;
	}

	public int bigSearch(ArrayList<Long> orgIds,String key,int keyType,ArrayList<FileInfo> files)
	{
		// Uses the default timeout value 10000 with isAccRequired set to true.
		return this.bigSearch(orgIds,key,keyType,files,10000,true);
	}

	public int bigSearch(ArrayList<Long> orgIds,String key,int keyType,ArrayList<FileInfo> files,int timeout,boolean isAccRequired)
	{
		byte reqData[]=__packBigSearch(orgIds,key,keyType);
		ResponseNode resNode = invoke("YunpanSearch","bigSearch",reqData,timeout,isAccRequired);
		return __unpackBigSearch(resNode,files);
	}

	/**
	 * Returns asyncCall's result; the decoded files go to the callback's process, not to the
	 * caller.
	 */
	public boolean async_bigSearch(ArrayList<Long> orgIds,String key,int keyType,BigSearchCallback callback)
	{
		return this.async_bigSearch(orgIds,key,keyType,callback,10000,true);
	}

	public boolean async_bigSearch(ArrayList<Long> orgIds,String key,int keyType,BigSearchCallback callback,int timeout,boolean isAccRequired)
	{
		byte reqData[]= __packBigSearch(orgIds,key,keyType);
		return this.asyncCall("YunpanSearch","bigSearch",reqData,callback,timeout,isAccRequired);
	}

	public static byte[] __packSmallSearch(long orgId,long levelId,int levelType,String key,int keyType)
	{
		PackData request = new PackData();
		// Six single bytes (the field count 5 and five type tags) are added to the encoded size of
		// each argument.
		int reqBuffLen = 6+PackData.getSize(orgId)+PackData.getSize(levelId)+PackData.getSize(levelType)
			+PackData.getSize(key)+PackData.getSize(keyType);
		byte buffArray[] = new byte[reqBuffLen];
		request.resetOutBuff(buffArray);
		request.packByte((byte)5);
		request.packByte((byte)2);
		request.packLong(orgId);
		request.packByte((byte)2);
		request.packLong(levelId);
		request.packByte((byte)2);
		request.packInt(levelType);
		request.packByte((byte)3);
		request.packString(key);
		request.packByte((byte)2);
		request.packInt(keyType);
		return buffArray;
	}

	/**
	 * Decodes exactly as __unpackBigSearch does, because both replies have the same layout: a
	 * return code followed by a FileInfo list.
	 */
	public static int __unpackSmallSearch(ResponseNode resNode,ArrayList<FileInfo> files)
	{
		int retcode = resNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData rspData = new PackData();
		rspData.resetInBuff(resNode.getRspdata());
		int tmpRetcode = 0;
		try
		{
			tmpRetcode = rspData.unpackInt();
		}
		catch(PackException e)
		{
			return -90006;
		}
		try
		{
			byte tmpVCount = rspData.unpackByte();
			if(tmpVCount < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(rspData.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int tmpVSize = rspData.unpackInt();
			if(tmpVSize > (10<<20) || tmpVSize < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			files.ensureCapacity(tmpVSize);
			int tmpVI = 0;
			for(tmpVI=0;tmpVI<tmpVSize;++tmpVI)
			{
				FileInfo tmpV = new FileInfo();
				tmpV.unpackData(rspData);
				files.add(tmpV);
			}
		}
		catch(PackException e)
		{
			if(tmpRetcode != 0)
				return tmpRetcode;
			return -90006;
		}
		return tmpRetcode;
	}

	public int smallSearch(long orgId,long levelId,int levelType,String key,int keyType,ArrayList<FileInfo> files)
	{
		return this.smallSearch(orgId,levelId,levelType,key,keyType,files,10000,true);
	}

	public int smallSearch(long orgId,long levelId,int levelType,String key,int keyType,ArrayList<FileInfo> files,int timeout,boolean isAccRequired)
	{
		byte reqData[]=__packSmallSearch(orgId,levelId,levelType,key,keyType);
		ResponseNode resNode = invoke("YunpanSearch","smallSearch",reqData,timeout,isAccRequired);
		return __unpackSmallSearch(resNode,files);
	}

	public boolean async_smallSearch(long orgId,long levelId,int levelType,String key,int keyType,SmallSearchCallback callback)
	{
		return this.async_smallSearch(orgId,levelId,levelType,key,keyType,callback,10000,true);
	}

	public boolean async_smallSearch(long orgId,long levelId,int levelType,String key,int keyType,SmallSearchCallback callback,int timeout,boolean isAccRequired)
	{
		byte reqData[]= __packSmallSearch(orgId,levelId,levelType,key,keyType);
		return this.asyncCall("YunpanSearch","smallSearch",reqData,callback,timeout,isAccRequired);
	}

	/**
	 * The lock and volatile instance behind get's lazy creation.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile YunpanSearchClient uniqInstance = null;
};
