/*
 * Client for a remote document service, where each operation has three parts that run in order. A
 * static pack method writes the arguments into an exactly sized byte array. A public method sends
 * that array through the inherited invoke, naming the service and the operation. A static unpack
 * method reads the returned ResponseNode into holders the caller supplies. A request body is a
 * field-count byte, then each field as a type tag byte and its value. A reply body is an int
 * result, a field-count byte, then tagged fields in a fixed order. One shared instance is handed
 * out by get.
 */
package com.belrebex.protocol.documentasst;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DocumentAsstClient extends AaceCaller
{
	/**
	 * Returns the one shared client and creates it on first use. Once it exists, the unlocked read
	 * of the volatile field serves later calls without taking the lock. The second check under the
	 * lock stops two threads that both saw null from each building an instance.
	 */
	public static DocumentAsstClient get()
	{
		if(uniqInstance != null)
			return uniqInstance;
		// The lock is taken only on the slow path, so it is contended only while the instance is
		// still null.
		uniqLock_.lock();
		if(uniqInstance != null)
		{
      		uniqLock_.unlock();
      		return uniqInstance;
		}
		uniqInstance = new DocumentAsstClient();
 	    uniqLock_.unlock();
		return uniqInstance;
	}
	
	/**
	 * Fields are written in the order spaceId, info, toSendId, names. The server reads them by
	 * position, so this order must match what it expects.
	 */
	public static byte[] __packCreateDocument(long spaceId, DocAsstInfo info, long toSendId ,String names){
	    PackData packData = new PackData();
	    // The size is one count byte plus one tag byte per field (1 + 4 = 5), plus each value's
	    // packed size from PackData.getSize and info.size. Any field added to the writes below
	    // must also be added to this sum and to the constant.
	    byte[] buffer = new byte[(5 + (PackData.getSize(spaceId)) + (info.size()) + (PackData.getSize(toSendId)) + (PackData.getSize(names)))];
	    packData.resetOutBuff(buffer);
	    // The leading byte is the field count, here 4 for the four arguments. Tag 2 comes before
	    // the long values, tag 6 before the info struct and tag 3 before the string.
	    packData.packByte((byte)4);
	    packData.packByte((byte)2);
	    packData.packLong(spaceId);
	    packData.packByte((byte)6);
	    info.packData(packData);
	    packData.packByte((byte)2);
	    packData.packLong(toSendId);
	    packData.packByte((byte)3);
	    packData.packString(names);
	    return buffer;
	}
	
	/**
	 * A nonzero transport retcode is returned unchanged before the body is read. Otherwise it
	 * reads the service's int result and the field count, then outDocId and outMsg in that order.
	 */
	public static int __unpackCreateDocument(ResponseNode resNode,MutableLong outDocId, MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  // This is the value returned when the body cannot be parsed. It is still in place if even
	  // the leading int fails to read.
	  int __return = -90006;
	
	  try{
	    // The service's own result code comes first in the body, ahead of the count byte and the
	    // fields.
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    // The count is only checked as a lower bound. A reply with more than two fields still
	    // parses, and the fields after the last one expected are left unread.
	    if(fsize < 2)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      // Each field starts with a type tag. If matchType rejects it against the tag expected
	      // here, the parse stops and the catch below decides the return value.
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      long outDocId_tmp = 0L;
	        outDocId_tmp = packData.unpackLong();
	      // outDocId is written before outMsg is read, so a failure on the string still leaves the
	      // id set.
	      outDocId.set(outDocId_tmp);
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    // After a PackException the service result is kept if it was read and is nonzero;
	    // otherwise -90006 is returned. So a result of 0 followed by a bad field gives -90006,
	    // while a result of 7 stays 7.
	    return __return==0 ? -90006: __return;
	}
	
	public int createDocument(long spaceId,DocAsstInfo info, long toSendId ,String names,MutableLong outDocId,MutableString outMsg,int timeout,boolean packAutoClear){
	  // Pack, invoke and unpack run in sequence in one expression. The service and operation
	  // strings passed to invoke are what tell the server which call this is.
	  return __unpackCreateDocument(invoke("DocumentAsst","createDocument",__packCreateDocument(spaceId,info, toSendId ,names),timeout,packAutoClear),outDocId,outMsg);
	}
	
	public int createDocument(long spaceId, DocAsstInfo info, long toSendId ,String names, MutableLong outDocId,MutableString outMsg){
	  // Uses a timeout of 10000 and sets packAutoClear to true, the defaults shared by every
	  // operation except doc2pdf.
	  return createDocument(spaceId,info, toSendId ,names,outDocId,outMsg,10000,true);
	}
	
	public static byte[] __packUpdateDocument(long docId, DocAsstInfo info){
	    PackData packData = new PackData();
	    // Two fields, so 1 count byte plus 2 tag bytes gives 3.
	    byte[] buffer = new byte[(3 + (PackData.getSize(docId)) + (info.size()))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)2);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)6);
	    info.packData(packData);
	    return buffer;
	}
	
	/**
	 * The reply has one field, the message string, and is parsed the same way as in
	 * __unpackCreateDocument.
	 */
	public static int __unpackUpdateDocument(ResponseNode resNode,MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    // At least one field, the message, is required.
	    if(fsize < 1)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int updateDocument(long docId,DocAsstInfo info,MutableString outMsg,int timeout,boolean packAutoClear){
	  // Sent under the operation name updateDocument. The request body is laid out the same way as
	  // signDocument's.
	  return __unpackUpdateDocument(invoke("DocumentAsst","updateDocument",__packUpdateDocument(docId,info),timeout,packAutoClear),outMsg);
	}
	
	public int updateDocument(long docId, DocAsstInfo info,MutableString outMsg){
	  return updateDocument(docId,info,outMsg,10000,true);
	}
	
	/**
	 * Two long fields, docId then hintId. The bytes are laid out exactly as in
	 * __packGetDocumentInfo; only the operation name passed to invoke tells them apart.
	 */
	public static byte[] __packRemoveDocument(long docId, long hintId){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(3 + (PackData.getSize(docId)) + (PackData.getSize(hintId)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)2);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)2);
	    packData.packLong(hintId);
	    return buffer;
	}
	
	/**
	 * Reads the message-only reply with the same rules as __unpackUpdateDocument.
	 */
	public static int __unpackRemoveDocument(ResponseNode resNode,MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 1)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	
	public int removeDocument(long docId, long hintId, MutableString outMsg,int timeout,boolean packAutoClear){
	  // The reply is decoded by the message-only unpack used by update, send, sign and cancel.
	  return __unpackRemoveDocument(invoke("DocumentAsst","removeDocument",__packRemoveDocument(docId,hintId),timeout,packAutoClear),outMsg);
	}
	
	public int removeDocument(long docId, long hintId, MutableString outMsg){
	  return removeDocument(docId,hintId,outMsg,10000,true);
	}
	
	/**
	 * Four fields: three longs, then the names string. The 5 in the size is 1 count byte plus 4
	 * tag bytes.
	 */
	public static byte[] __packSendDocument(long docId, long lastSendId, long sendId ,String names){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(5 + (PackData.getSize(docId)) + (PackData.getSize(lastSendId)) + (PackData.getSize(sendId)) + (PackData.getSize(names)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)4);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)2);
	    packData.packLong(lastSendId);
	    packData.packByte((byte)2);
	    packData.packLong(sendId);
	    packData.packByte((byte)3);
	    packData.packString(names);
	    return buffer;
	}
	
	/**
	 * Message-only reply, parsed like the other single-field replies.
	 */
	public static int __unpackSendDocument(ResponseNode resNode,MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 1)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int sendDocument(long docId,long lastSendId,long sendId,String names,MutableString outMsg,int timeout,boolean packAutoClear){
	  // lastSendId and sendId are packed in that order, directly after docId.
	  return __unpackSendDocument(invoke("DocumentAsst","sendDocument",__packSendDocument(docId,lastSendId,sendId,names),timeout,packAutoClear),outMsg);
	}
	
	public int sendDocument(long docId, long lastSendId, long sendId,String names,MutableString outMsg){
	  return sendDocument(docId,lastSendId,sendId,names,outMsg,10000,true);
	}
	
	/**
	 * The wire layout is identical to __packUpdateDocument. Only the operation name sent by
	 * signDocument differs.
	 */
	public static byte[] __packSignDocument(long docId, DocAsstInfo info){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(3 + (PackData.getSize(docId)) + (info.size()))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)2);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)6);
	    info.packData(packData);
	    return buffer;
	}
	
	/**
	 * Message-only reply, parsed like __unpackUpdateDocument.
	 */
	public static int __unpackSignDocument(ResponseNode resNode,MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 1)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int signDocument(long docId,DocAsstInfo info,MutableString outMsg,int timeout,boolean packAutoClear){
	  return __unpackSignDocument(invoke("DocumentAsst","signDocument",__packSignDocument(docId,info),timeout,packAutoClear),outMsg);
	}
	
	public int signDocument(long docId, DocAsstInfo info,MutableString outMsg){
	  return signDocument(docId,info,outMsg,10000,true);
	}
	
	/**
	 * Two long fields, docId then lastSendId, with tag 2 before each.
	 */
	public static byte[] __packCancelDocument(long docId, long lastSendId){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(3 + (PackData.getSize(docId)) + (PackData.getSize(lastSendId)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)2);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)2);
	    packData.packLong(lastSendId);
	    return buffer;
	}
	
	/**
	 * Message-only reply, with the same failure rules as the other unpack methods.
	 */
	public static int __unpackCancelDocument(ResponseNode resNode,MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 1)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int cancelDocument(long docId,long lastSendId,MutableString outMsg,int timeout,boolean packAutoClear){
	  return __unpackCancelDocument(invoke("DocumentAsst","cancelDocument",__packCancelDocument(docId,lastSendId),timeout,packAutoClear),outMsg);
	}
	
	public int cancelDocument(long docId, long lastSendId,MutableString outMsg){
	  return cancelDocument(docId,lastSendId,outMsg,10000,true);
	}
	
	/**
	 * Two long fields, docId then hintId.
	 */
	public static byte[] __packGetDocumentInfo(long docId, long hintId){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(3 + (PackData.getSize(docId)) + (PackData.getSize(hintId)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)2);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)2);
	    packData.packLong(hintId);
	    return buffer;
	}
	
	/**
	 * The reply holds a tag-6 DocAsstInfo struct followed by the message string.
	 */
	public static int __unpackGetDocumentInfo(ResponseNode resNode,DocAsstInfo outInfo, MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 2)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      // outInfo is a parameter, so a new object assigned here stays local. The caller receives
	      // the struct's data only through the non-null object it passed in.
	      if(outInfo == null)
	        outInfo= new DocAsstInfo();
	      // The struct reads its own fields from the shared PackData cursor, which leaves it
	      // positioned at the message tag.
	      outInfo.unpackData(packData);
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int getDocumentInfo(long docId,long hintId,DocAsstInfo outInfo, MutableString outMsg,int timeout,boolean packAutoClear){
	  // The outInfo given by the caller is filled in place by the unpack method.
	  return __unpackGetDocumentInfo(invoke("DocumentAsst","getDocumentInfo",__packGetDocumentInfo(docId,hintId),timeout,packAutoClear),outInfo,outMsg);
	}
	
	public int getDocumentInfo(long docId, long hintId,DocAsstInfo outInfo, MutableString outMsg){
	  return getDocumentInfo(docId,hintId,outInfo,outMsg,10000,true);
	}
	
	/**
	 * Three long fields: docId, lastSendId, sendId.
	 */
	public static byte[] __packGetDocumentDetail(long docId, long lastSendId, long sendId ){
	    PackData packData = new PackData();
	    // 1 count byte plus 3 tag bytes gives 4.
	    byte[] buffer = new byte[(4 + (PackData.getSize(docId)) + (PackData.getSize(lastSendId)) + (PackData.getSize(sendId)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)3);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)2);
	    packData.packLong(lastSendId);
	    packData.packByte((byte)2);
	    packData.packLong(sendId);
	    return buffer;
	}
	
	/**
	 * Same shape as __unpackGetDocumentInfo, but the struct it fills is a DocAsstDetail.
	 */
	public static int __unpackGetDocumentDetail(ResponseNode resNode,DocAsstDetail outInfo, MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 2)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      // As in __unpackGetDocumentInfo, the caller sees data only if it passed a non-null
	      // outInfo.
	      if(outInfo == null)
	        outInfo= new DocAsstDetail();
	      outInfo.unpackData(packData);
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int getDocumentDetail(long docId,long lastSendId,long sendId ,DocAsstDetail outInfo, MutableString outMsg,int timeout,boolean packAutoClear){
	  return __unpackGetDocumentDetail(invoke("DocumentAsst","getDocumentDetail",__packGetDocumentDetail(docId,lastSendId,sendId ),timeout,packAutoClear),outInfo,outMsg);
	}
	
	public int getDocumentDetail(long docId, long lastSendId, long sendId ,DocAsstDetail outInfo, MutableString outMsg){
	  return getDocumentDetail(docId,lastSendId,sendId ,outInfo,outMsg,10000,true);
	}
	
	/**
	 * spaceId is packed as a long and type, start and limit as ints, all under tag 2. Four fields
	 * make the constant 5.
	 */
	public static byte[] __packGetDocumentList(long spaceId, int type, int start, int limit ){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(5 + (PackData.getSize(spaceId)) + (PackData.getSize(type)) + (PackData.getSize(start)) + (PackData.getSize(limit)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)4);
	    packData.packByte((byte)2);
	    packData.packLong(spaceId);
	    packData.packByte((byte)2);
	    packData.packInt(type);
	    packData.packByte((byte)2);
	    packData.packInt(start);
	    packData.packByte((byte)2);
	    packData.packInt(limit);
	    return buffer;
	}
	
	/**
	 * The reply holds three fields in this order: a tag-4 list of DocAsstList entries, the int
	 * outMax, and the message.
	 */
	public static int __unpackGetDocumentList(ResponseNode resNode,ArrayList<DocAsstList> outList, MutableInteger outMax, MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    // Fewer than three fields is a length error.
	    if(fsize < 3)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      // The element count comes straight from the wire, right after the list tag.
	      int outList_lenth = packData.unpackInt();
	      // A negative count or one above 10485760 is rejected before it is used to size the list,
	      // so a corrupt count cannot drive a huge ensureCapacity.
	      if(outList_lenth > 10485760 || 0 > outList_lenth)
	        throw new PackException(3, "PACK_LENGTH_ERROR");
	      // Entries are appended to whatever outList already holds, because the list is never
	      // cleared. A failure partway through leaves the entries parsed so far in it.
	      outList.ensureCapacity(outList_lenth);
	      for(int outList_idx = 0; outList_idx < outList_lenth; ++outList_idx){
	        DocAsstList  outList_obj= new DocAsstList();
	        // Each element reads its fields from the shared cursor, so elements must be read one
	        // after another before outMax.
	        outList_obj.unpackData(packData);
	        outList.add(outList_obj);
	      }
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      // outMax is a separate int from the number of entries returned in outList.
	      int outMax_tmp = 0;
	        outMax_tmp = packData.unpackInt();
	      outMax.set(outMax_tmp);
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int getDocumentList(long spaceId,int type,int start,int limit,ArrayList<DocAsstList> outList, MutableInteger outMax, MutableString outMsg,int timeout,boolean packAutoClear){
	  // outList must be non-null, since the unpack calls ensureCapacity and add on it directly.
	  return __unpackGetDocumentList(invoke("DocumentAsst","getDocumentList",__packGetDocumentList(spaceId,type,start,limit ),timeout,packAutoClear),outList,outMax,outMsg);
	}
	
	public int getDocumentList(long spaceId, int type, int start, int limit ,ArrayList<DocAsstList> outList, MutableInteger outMax, MutableString outMsg){
	  return getDocumentList(spaceId,type,start,limit ,outList,outMax,outMsg,10000,true);
	}
	
	/**
	 * Four fields: docId and hintId as longs, then start and limit as ints, each under tag 2.
	 */
	public static byte[] __packGetDocumentRecord(long docId, long hintId, int start, int limit ){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(5 + (PackData.getSize(docId)) + (PackData.getSize(hintId)) + (PackData.getSize(start)) + (PackData.getSize(limit)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)4);
	    packData.packByte((byte)2);
	    packData.packLong(docId);
	    packData.packByte((byte)2);
	    packData.packLong(hintId);
	    packData.packByte((byte)2);
	    packData.packInt(start);
	    packData.packByte((byte)2);
	    packData.packInt(limit);
	    return buffer;
	}
	
	/**
	 * Same structure as __unpackGetDocumentList, with the same length bound and append behaviour,
	 * but the elements are DocAsstRecord.
	 */
	public static int __unpackGetDocumentRecord(ResponseNode resNode,ArrayList<DocAsstRecord> outList, MutableInteger outMax, MutableString outMsg){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    if(fsize < 3)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      int outList_lenth = packData.unpackInt();
	      if(outList_lenth > 10485760 || 0 > outList_lenth)
	        throw new PackException(3, "PACK_LENGTH_ERROR");
	      outList.ensureCapacity(outList_lenth);
	      for(int outList_idx = 0; outList_idx < outList_lenth; ++outList_idx){
	        DocAsstRecord  outList_obj= new DocAsstRecord();
	        outList_obj.unpackData(packData);
	        outList.add(outList_obj);
	      }
	    }
	    {
	      // The int after the list is read into outMax.
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      int outMax_tmp = 0;
	        outMax_tmp = packData.unpackInt();
	      outMax.set(outMax_tmp);
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int getDocumentRecord(long docId,long hintId,int start,int limit,ArrayList<DocAsstRecord> outList, MutableInteger outMax, MutableString outMsg,int timeout,boolean packAutoClear){
	  return __unpackGetDocumentRecord(invoke("DocumentAsst","getDocumentRecord",__packGetDocumentRecord(docId,hintId,start,limit ),timeout,packAutoClear),outList,outMax,outMsg);
	}
	
	public int getDocumentRecord(long docId, long hintId, int start, int limit ,ArrayList<DocAsstRecord> outList, MutableInteger outMax, MutableString outMsg){
	  return getDocumentRecord(docId,hintId,start,limit ,outList,outMax,outMsg,10000,true);
	}
	
	/**
	 * Three fields: spaceId as a long, then url and fname as strings under tag 3.
	 */
	public static byte[] __packDoc2pdf(long spaceId, String url, String fname ){
	    PackData packData = new PackData();
	    byte[] buffer = new byte[(4 + (PackData.getSize(spaceId)) + (PackData.getSize(url)) + (PackData.getSize(fname)))];
	    packData.resetOutBuff(buffer);
	    packData.packByte((byte)3);
	    packData.packByte((byte)2);
	    packData.packLong(spaceId);
	    packData.packByte((byte)3);
	    packData.packString(url);
	    packData.packByte((byte)3);
	    packData.packString(fname);
	    return buffer;
	}
	
	/**
	 * Unlike the other replies, outMsg comes first and outUrl second. Both carry tag 3, so
	 * swapping the two reads would pass the type checks and put each string in the wrong holder.
	 */
	public static int __unpackDoc2pdf(ResponseNode resNode,MutableString outMsg, MutableString outUrl){
	  int retcode = resNode.getRetcode();
	  if(0 != retcode)
	    return retcode;
	
	  PackData packData = new PackData();
	  packData.resetInBuff(resNode.getRspdata());
	  int __return = -90006;
	
	  try{
	    __return = packData.unpackInt();
	    byte fsize= packData.unpackByte();
	    // Both strings are required, so a count below 2 is a length error.
	    if(fsize < 2)
	      throw new PackException(3, "PACK_LENGTH_ERROR");
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outMsg_tmp = null;
	        outMsg_tmp = packData.unpackString();
	      outMsg.set(outMsg_tmp);
	    }
	    {
	      if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
	        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	      String outUrl_tmp = null;
	        outUrl_tmp = packData.unpackString();
	      // outUrl is set only when both string fields parse; a failure on the first leaves it
	      // untouched.
	      outUrl.set(outUrl_tmp);
	    }
	    return __return;
	  }
	  catch(PackException e){}
	    return __return==0 ? -90006: __return;
	}
	
	public int doc2pdf(long spaceId,String url,String fname ,MutableString outMsg, MutableString outUrl,int timeout,boolean packAutoClear){
	  return __unpackDoc2pdf(invoke("DocumentAsst","doc2pdf",__packDoc2pdf(spaceId,url,fname ),timeout,packAutoClear),outMsg,outUrl);
	}
	public int doc2pdf(long spaceId, String url, String fname ,MutableString outMsg, MutableString outUrl){
	  // The default timeout here is 80000, eight times the 10000 the other overloads use.
	  return doc2pdf(spaceId,url,fname ,outMsg,outUrl,80000,true);
	}
	
	/**
	 * Guards only the creation step in get. Reads of uniqInstance after creation never take it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile, so a thread that reads it without the lock sees a fully constructed instance.
	 */
	private static volatile DocumentAsstClient uniqInstance = null;
}
