/*
 * Client stub for the remote DocumentCommonInter service, offering four calls. Each call packs its
 * arguments into an exactly sized byte array with a static __pack method and sends it through the
 * inherited invoke, addressed by service and method name. A matching static __unpack method then
 * decodes the ResponseNode, fills the caller's mutable output holders and returns a status code.
 * The short overloads use a timeout of 10000 and set needResponse to true. Callers obtain the
 * single shared instance through get.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DocumentCommonInterClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * The lock and the volatile field together give double-checked creation of one shared
	 * instance. volatile makes the fully built instance visible to threads that skip the lock.
	 */
	private static volatile DocumentCommonInterClient uniqInstance = null;

	public static DocumentCommonInterClient get() {
		if (null != uniqInstance)
			return uniqInstance;
		else {
			uniqLock_.lock();
			try {
				// The second check under the lock stops two threads that both saw null from
				// creating two instances.
				if (null != uniqInstance)
					return uniqInstance;
				else {
					uniqInstance = new DocumentCommonInterClient();
					return uniqInstance;
				}
			} finally {
				uniqLock_.unlock();
			}
		}
	}

	public static byte[] __packCopeDocumentSignFile(long docId_,long userId_,long signId_)
	{
		PackData packer = new PackData();
		// Exact buffer size: 4 covers the field-count byte and the three type tags, plus the
		// packed size of each long.
		byte[] array = new byte[PackData.getSize(docId_)+4+PackData.getSize(userId_)+PackData.getSize(signId_)];	
		packer.resetOutBuff(array);
			
		// struct size
		packer.packByte((byte)3);
		
		// docId_
		packer.packByte((byte)2);
		packer.packLong(docId_);
		// userId_
		packer.packByte((byte)2);
		packer.packLong(userId_);
		// signId_
		packer.packByte((byte)2);
		packer.packLong(signId_);
		
		return array;
	}
			
	/**
	 * Status handling shared by every __unpack method here. A non-zero transport retcode is
	 * returned at once, with the outputs untouched. Otherwise the body starts with the service's
	 * own int retcode, and failing to read it returns -90006.
	 */
	public static int __unpackCopeDocumentSignFile(ResponseNode response, MutableLong fileId, MutableString body)
	{
		int retcode = response.getRetcode();
		if (0 != retcode)
			return retcode;
		
		PackData unpacker = new PackData();
		unpacker.resetInBuff(response.getRspdata());
		
		try {
			retcode = unpacker.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		
		try {
			// At least two fields are required, and any extra fields are not read. On a length or
			// type error, the catch returns the service retcode if it is non-zero, else -90006;
			// fileId may already be set when the body read fails.
			byte _size = unpacker.unpackByte(); if (_size < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long tmp_b1 = unpacker.unpackLong();
			fileId.set(tmp_b1);
			
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			String tmp_b2 = unpacker.unpackString();
			body.set(tmp_b2);
			
			// Returns the service retcode, which may be non-zero even though both outputs were
			// filled.
			return retcode;
		} catch (PackException pe) {
			return retcode != 0 ? retcode : -90006;
		}
	}

	public int copeDocumentSignFile(long docId_,long userId_,long signId_,
									MutableLong fileId, MutableString body)
	{
		return copeDocumentSignFile(docId_,userId_,signId_,fileId,body,10000,true);
	}

	public int copeDocumentSignFile(long docId_,long userId_,long signId_,
									MutableLong fileId, MutableString body,
									int timeout, boolean needResponse)
	{
		byte[] reqData = __packCopeDocumentSignFile(docId_,userId_,signId_);
		// Service and method are addressed by name strings. A non-zero retcode on the returned
		// node is passed back unchanged by the unpack step.
		ResponseNode node = invoke("DocumentCommonInter", "copeDocumentSignFile", 
								   reqData, timeout, needResponse);
		return __unpackCopeDocumentSignFile(node,fileId,body);
	}			
	public static byte[] __packCreateDispatchInfo(DispatchOrgInfo info)
	{
		PackData packer = new PackData();
		// 2 covers the field-count byte and the struct's type tag. info.size() must match exactly
		// what info.packData writes into this fixed array.
		byte[] array = new byte[2+info.size()];	
		packer.resetOutBuff(array);
			
		// struct size
		packer.packByte((byte)1);
		
		// info
		packer.packByte((byte)6);
		// The nested struct writes its content into the same packer, right after its tag.
		info.packData(packer);
		
		return array;
	}
			
	public static int __unpackCreateDispatchInfo(ResponseNode response, MutableLong id, MutableString errmsg)
	{
		int retcode = response.getRetcode();
		if (0 != retcode)
			return retcode;
		
		PackData unpacker = new PackData();
		unpacker.resetInBuff(response.getRspdata());
		
		try {
			retcode = unpacker.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		
		try {
			// Same reply layout as copeDocumentSignFile: a long goes into id, then a string into
			// errmsg.
			byte _size = unpacker.unpackByte(); if (_size < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long tmp_b1 = unpacker.unpackLong();
			id.set(tmp_b1);
			
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			String tmp_b2 = unpacker.unpackString();
			errmsg.set(tmp_b2);
			
			return retcode;
		} catch (PackException pe) {
			return retcode != 0 ? retcode : -90006;
		}
	}

	public int createDispatchInfo(DispatchOrgInfo info, MutableLong id, MutableString errmsg)
	{
		return createDispatchInfo(info,id,errmsg,10000,true);
	}

	public int createDispatchInfo(DispatchOrgInfo info, MutableLong id, MutableString errmsg,
									int timeout, boolean needResponse)
	{
		byte[] reqData = __packCreateDispatchInfo(info);
		ResponseNode node = invoke("DocumentCommonInter", "createDispatchInfo", 
								   reqData, timeout, needResponse);
		return __unpackCreateDispatchInfo(node,id,errmsg);
	}			
	public static byte[] __packAddDispatchOrgs(long disId, ArrayList<DocumentOrg> infos)
	{
		PackData packer = new PackData();
		// Base size: the field-count byte, the disId tag and value, then 2 for the list's tag byte
		// and its element-type byte.
		int bufferSize = 2+PackData.getSize(disId)+2;
		if (null == infos)
		{	
			// A null list is sent as a single 0 byte in place of the count, so it costs exactly
			// one byte.
			bufferSize += 1;
		}
		else
		{	
			// Otherwise the size is the count's packed size plus each element's own size. A null
			// element makes the size call throw NullPointerException here.
			bufferSize += PackData.getSize(infos.size());
			for (int i_arr_1=0; i_arr_1<infos.size(); ++i_arr_1)
			{
				bufferSize += infos.get(i_arr_1).size();
			}
		}

		byte[] array = new byte[bufferSize];	
		packer.resetOutBuff(array);
			
		// struct size
		packer.packByte((byte)2);
		
		// disId
		packer.packByte((byte)2);
		packer.packLong(disId);
		// infos
		packer.packByte((byte)4);
		// The element type tag is written once for the whole list, ahead of the count.
		packer.packByte((byte)6);
		if (null == infos)
		{
			packer.packByte((byte)0);
		}
		else
		{
			packer.packInt(infos.size());
			for (int i_arr_1=0; i_arr_1<infos.size(); ++i_arr_1)
			{
				infos.get(i_arr_1).packData(packer);
			}
		}
		return array;
	}
			
	public static int __unpackAddDispatchOrgs(ResponseNode response, MutableString input)
	{
		int retcode = response.getRetcode();
		if (0 != retcode)
			return retcode;
		
		PackData unpacker = new PackData();
		unpacker.resetInBuff(response.getRspdata());
		
		try {
			retcode = unpacker.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		
		try {
			// The reply holds a single string, which is copied into input.
			byte _size = unpacker.unpackByte(); if (_size < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			String tmp_b1 = unpacker.unpackString();
			input.set(tmp_b1);
			
			return retcode;
		} catch (PackException pe) {
			return retcode != 0 ? retcode : -90006;
		}
	}

	public int addDispatchOrgs(long disId, ArrayList<DocumentOrg> infos, MutableString input)
	{
		return addDispatchOrgs(disId,infos,input,10000,true);
	}

	public int addDispatchOrgs(long disId, ArrayList<DocumentOrg> infos, MutableString input,
									int timeout, boolean needResponse)
	{
		byte[] reqData = __packAddDispatchOrgs(disId,infos);
		ResponseNode node = invoke("DocumentCommonInter", "addDispatchOrgs", 
								   reqData, timeout, needResponse);
		return __unpackAddDispatchOrgs(node,input);
	}			
	public static byte[] __packGetDispatchInfo(long disId)
	{
		PackData packer = new PackData();
		// 2 covers the field-count byte and the tag byte for disId.
		byte[] array = new byte[2+PackData.getSize(disId)];	
		packer.resetOutBuff(array);
			
		// struct size
		packer.packByte((byte)1);
		
		// disId
		packer.packByte((byte)2);
		packer.packLong(disId);
		
		return array;
	}
			
	public static int __unpackGetDispatchInfo(ResponseNode response, DispatchOrgInfo info, MutableString input)
	{
		int retcode = response.getRetcode();
		if (0 != retcode)
			return retcode;
		
		PackData unpacker = new PackData();
		unpacker.resetInBuff(response.getRspdata());
		
		try {
			retcode = unpacker.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		
		try {
			byte _size = unpacker.unpackByte(); if (_size < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The reply struct is unpacked into the caller's info. When info is null, a local
			// instance receives the data and only input reaches the caller.
			if (null == info)
				info = new DispatchOrgInfo();
			info.unpackData(unpacker);
			
			if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			String tmp_b2 = unpacker.unpackString();
			input.set(tmp_b2);
			
			return retcode;
		} catch (PackException pe) {
			return retcode != 0 ? retcode : -90006;
		}
	}

	public int getDispatchInfo(long disId, DispatchOrgInfo info, MutableString input)
	{
		return getDispatchInfo(disId,info,input,10000,true);
	}

	public int getDispatchInfo(long disId, DispatchOrgInfo info, MutableString input,
									int timeout, boolean needResponse)
	{
		byte[] reqData = __packGetDispatchInfo(disId);
		ResponseNode node = invoke("DocumentCommonInter", "getDispatchInfo", 
								   reqData, timeout, needResponse);
		return __unpackGetDispatchInfo(node,info,input);
	}			
}
