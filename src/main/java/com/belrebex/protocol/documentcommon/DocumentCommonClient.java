/*
 * Client stubs for the remote DocumentCommon service, exposed through one lazily created shared
 * instance. Each operation has three parts. A static __pack method encodes the arguments into an
 * exactly sized byte array. An instance method sends that array through the inherited invoke call
 * under the service name and the operation name. A static __unpack method decodes the reply into
 * the caller's holders, lists, maps or structs. A request starts with a field-count byte, and a
 * type-tag byte comes before each value. A reply starts with an int return code, then a field
 * count, then tag-checked fields read in a fixed order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every call returns an int code, and its results come back only through the arguments passed in.
 * The Mutable holders and lists must be non-null, because the unpack code calls set or add on them
 * directly. The static pack and unpack helpers keep no state of their own.
 */
public class DocumentCommonClient extends AaceCaller {
	/**
	 * Guards creation of the single instance; get() takes it only while no instance has been
	 * published yet.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that sees a non-null reference through the unlocked check in get()
	 * also sees a fully constructed client.
	 */
	private static volatile DocumentCommonClient uniqInstance = null;
	
	/**
	 * Double-checked creation: once the client exists, the first unlocked read returns it without
	 * locking. The second check, made under uniqLock_, stops two threads that both saw null from
	 * each building their own instance.
	 */
	public static DocumentCommonClient get() {
		if(uniqInstance != null)
			return uniqInstance;
		
		uniqLock_.lock();
		// A second thread may have created the client while this one waited for the lock, so the
		// field is checked again before constructing.
		if(uniqInstance != null){
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new DocumentCommonClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	//接口定义
	//新建文档
	public static byte[] __packCreateDocument(long uid,DocumentCreate documentInfo,DocumentSuperviseInfo superviseInfo) {
		// Request layout: the field count, then tag 2 with uid, then tag 6 with the documentInfo
		// struct. When superviseInfo is non-null, a third field follows: tag 6 with the
		// superviseInfo struct. documentInfo is required, because its size() is read while sizing
		// the buffer.
		PackData __packer__ = new PackData();
		byte fieldNum = 2;
		if(superviseInfo != null)fieldNum++;
	// The constant 3 is one count byte plus two tag bytes. For example, with getSize(uid)=5 and
	// documentInfo.size()=40 the buffer is 48 bytes. It becomes 48+1+superviseInfo.size() when the
	// optional field is present, the extra 1 being that field's tag.
	int allLen__ = PackData.getSize(uid)+3+documentInfo.size();
		// fieldNum != 2 stands for "superviseInfo present". The same test controls the writes
		// below, so the computed length and the bytes written stay equal.
		if(fieldNum != 2)allLen__ += 1+superviseInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		// The count byte comes first, so the server learns whether the optional third field
		// follows.
		__packer__.packByte((byte)fieldNum);
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		documentInfo.packData(__packer__);
		if(fieldNum != 2){
			__packer__.packByte((byte)6);
			superviseInfo.packData(__packer__);
		}
		return __bytes__;
	}
	
	/**
	 * Decodes the reply into newId and message and returns the code. A non-zero code already on
	 * the ResponseNode is returned at once, without reading the body. A body whose leading int
	 * can't be read gives -90006.
	 */
	public static int __unpackCreateDocument(ResponseNode rspnode__,MutableLong newId,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			// The body begins with the service's int code, read before the field count. It is kept
			// apart so that a later decoding error can still report it.
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			// The reply must declare at least two fields. A larger count is accepted, and fields
			// past the second are left unread.
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// newId is set before the message field is checked. If the second field fails, newId
			// has still been changed, while message keeps its old value.
			newId.set(__unpacker__.unpackLong());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			// A decoding failure returns the service's code when it is non-zero, so a real error
			// is not masked by a malformed body. Only a zero code, meaning success with a broken
			// body, turns into -90006.
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default overload: timeout 10000 and accureateTimeFlag true. Every operation in this class
	 * has a matching pair of overloads with these same defaults.
	 */
	public int createDocument(long uid, DocumentCreate documentInfo, DocumentSuperviseInfo superviseInfo,MutableLong newId,MutableString message) {

		return createDocument(uid, documentInfo, superviseInfo, newId, message,10000,true);
	}
	
	/**
	 * Packing, invoke and unpacking run in one expression. The output holders are written only by
	 * the unpack step, after invoke has returned its ResponseNode.
	 */
	public int createDocument(long uid, DocumentCreate documentInfo, DocumentSuperviseInfo superviseInfo,MutableLong newId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackCreateDocument(invoke(
				"DocumentCommon",
				"createDocument",
				__packCreateDocument(uid,documentInfo ,superviseInfo),
				timeout,
				accureateTimeFlag),newId,message);
	}
	
	//提交新建文档
	public static byte[] __packSubmitDocument(long uid,long docId,SubmitInfo submitInfo,DocumentSuperviseInfo superviseInfo) {
		// Three required fields (uid, docId, submitInfo) plus an optional superviseInfo. The 4 is
		// one count byte and three tags. For example, getSize(uid)=5, getSize(docId)=5 and
		// submitInfo.size()=20 give 34 bytes before the optional field.
		PackData __packer__ = new PackData();
		byte fieldNum = 3;
		if(superviseInfo != null)fieldNum++;
	int allLen__ = PackData.getSize(uid)+4+PackData.getSize(docId)+submitInfo.size();
		// Compared with 3 rather than 2 because this request has three required fields. The
		// optional struct adds its tag byte plus its own size.
		if(fieldNum != 3)allLen__ += 1+superviseInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)fieldNum);
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)6);
		submitInfo.packData(__packer__);
		// Must use the same fieldNum test as the sizing step, or the array would be too short or
		// left with unused trailing bytes.
		if(fieldNum != 3){
			__packer__.packByte((byte)6);
			superviseInfo.packData(__packer__);
		}
		return __bytes__;
	}
	
	/**
	 * A reply carrying only a message: at least one field, a string checked against tag 3. Most
	 * action replies in this class share this shape.
	 */
	public static int __unpackSubmitDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Uses the default timeout and flag. superviseInfo may be null here, in which case the request
	 * has three fields.
	 */
	public int submitDocument(long uid, long docId, SubmitInfo submitInfo,DocumentSuperviseInfo superviseInfo,MutableString message) {

		return submitDocument(uid, docId, submitInfo, superviseInfo, message,10000,true);
	}
	
	public int submitDocument(long uid, long docId, SubmitInfo submitInfo,DocumentSuperviseInfo superviseInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSubmitDocument(invoke(
				"DocumentCommon",
				"submitDocument",
				__packSubmitDocument(uid,docId,submitInfo,superviseInfo),
				timeout,
				accureateTimeFlag),message);
	}
	
	//删除新建文档
	public static byte[] __packDelDocument(long uid,long docId) {
		// Two-long request: count byte 2, then tag 2 before uid and tag 2 before docId. The size
		// is getSize(uid)+getSize(docId)+3.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		return __bytes__;
	}
	
	/**
	 * Same one-string reply as __unpackSubmitDocument. message is left unchanged if the tag check
	 * fails.
	 */
	public static int __unpackDelDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. The outcome is the returned code, plus whatever text the service puts
	 * in message.
	 */
	public int delDocument(long uid, long docId,MutableString message) {

		return delDocument(uid, docId, message,10000,true);
	}
	
	public int delDocument(long uid, long docId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDelDocument(invoke(
				"DocumentCommon",
				"delDocument",
				__packDelDocument(uid,docId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//退回文档
	public static byte[] __packBackDocument(long uid,long docId,BackInfo backInfo) {
		// Three fields: uid, docId and a BackInfo struct written after tag 6. backInfo must be
		// non-null, because its size() is read to size the buffer. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(docId)+backInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)6);
		backInfo.packData(__packer__);
		return __bytes__;
	}
	
	/**
	 * One-string reply. A non-zero transport code on rspnode__ is returned before any byte is
	 * read.
	 */
	public static int __unpackBackDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of backDocument.
	 */
	public int backDocument(long uid, long docId,BackInfo backInfo,MutableString message) {

		return backDocument(uid, docId, backInfo, message,10000,true);
	}
	
	public int backDocument(long uid, long docId,BackInfo backInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackBackDocument(invoke(
				"DocumentCommon",
				"backDocument",
				__packBackDocument(uid,docId,backInfo),
				timeout,
				accureateTimeFlag),message);
	}
	
	//撤回文档
	public static byte[] __packRecallDocument(long uid,long docId,String content) {
		// content is sent as a third field only when it is not equal to the empty string.
		// Otherwise the request has two fields and carries no string bytes at all.
		PackData __packer__ = new PackData();
		byte fieldNum = 2;
		// The test is written "".equals(content), so it is the literal empty string that drops the
		// field.
		if(!"".equals(content))fieldNum++;
	int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		// The extra 1 is the tag byte written in front of the string.
		if(fieldNum != 2)allLen__ += 1+PackData.getSize(content);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)fieldNum);
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		if(fieldNum != 2){
			// Tag 3 comes before string values throughout this class's requests and replies.
			__packer__.packByte((byte)3);
			__packer__.packString(content);
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply, read after the at-least-one-field check.
	 */
	public static int __unpackRecallDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. Passing an empty content makes the request omit the field.
	 */
	public int recallDocument(long uid, long docId,String content,MutableString message) {

		return recallDocument(uid, docId, content, message,10000,true);
	}
	
	public int recallDocument(long uid, long docId,String content,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackRecallDocument(invoke(
				"DocumentCommon",
				"recallDocument",
				__packRecallDocument(uid,docId,content),
				timeout,
				accureateTimeFlag),message);
	}
	
	//拿取文档详细信息
	public static byte[] __packGetDocumentDetail(long uid,long docId) {
		// Two longs, uid and docId, each after tag 2. The total is getSize(uid)+getSize(docId)+3.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		return __bytes__;
	}
	
	/**
	 * Reads four fields in a fixed order: documentInfo struct, superviseInfo struct, the
	 * isSuperVise flag and message. The count byte must be at least 4.
	 */
	public static int __unpackGetDocumentDetail(ResponseNode rspnode__,DocumentInfo documentInfo,DocumentSuperviseInfo superviseInfo,MutableBoolean isSuperVise,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<4) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null documentInfo is replaced by a local object. That object only consumes the
			// struct's bytes, keeping the later fields aligned, and its contents never reach the
			// caller.
			if(documentInfo == null)documentInfo = new DocumentInfo();
			documentInfo.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Same handling as documentInfo. A null argument still has to consume the struct's
			// bytes before the flag can be read.
			if(superviseInfo == null)superviseInfo = new DocumentSuperviseInfo();
			superviseInfo.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)1))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Read only after both structs decode. A failure in either struct leaves isSuperVise
			// and message unchanged.
			isSuperVise.set(__unpacker__.unpackBool());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. The two structs are filled in place, so the caller should pass
	 * non-null ones to see the data.
	 */
	public int getDocumentDetail(long uid, long docId,DocumentInfo documentInfo,DocumentSuperviseInfo superviseInfo,MutableBoolean isSuperVise,MutableString message) {

		return getDocumentDetail(uid, docId, documentInfo, superviseInfo, isSuperVise, message,10000,true);
	}
	
	public int getDocumentDetail(long uid, long docId,DocumentInfo documentInfo,DocumentSuperviseInfo superviseInfo,MutableBoolean isSuperVise,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentDetail(invoke(
				"DocumentCommon",
				"getDocumentDetail",
				__packGetDocumentDetail(uid,docId),
				timeout,
				accureateTimeFlag),documentInfo,superviseInfo,isSuperVise,message);
	}
	
	//拿取正常文档列表
	public static byte[] __packGetDocumentList(long uid,ScreenInfo screenInfo,int offset,int count) {
		// Paging request with four fields: uid, the screenInfo struct, then offset and count as
		// ints. Tag 2 is written before the two ints as well as before uid. 5 = count byte + four
		// tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Sets total, appends entries to list and sets message. list is not cleared first, so reusing
	 * one list across calls gathers entries from each call.
	 */
	public static int __unpackGetDocumentList(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// total is read before the list and is kept apart from the number of entries actually
			// returned.
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// The list's int length prefix comes right after the tag-4 check.
			int count_ = __unpacker__.unpackInt();
			// 10<<20 is 10,485,760. A negative count, or one above that, is rejected as a length
			// error before any capacity is reserved.
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// Reserved after the bound check, sized by the declared count, and added to whatever
			// list already holds.
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				// Each entry gets a fresh object. If one fails to decode, the entries before it
				// stay in list and the method returns through the catch.
				DocumentBasic data = new DocumentBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. offset and count are sent as given; no range check is made here.
	 */
	public int getDocumentList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message) {

		return getDocumentList(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentList(invoke(
				"DocumentCommon",
				"getDocumentList",
				__packGetDocumentList(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//拿取候办文档列表
	public static byte[] __packGetDocumentDoingList(long uid,ScreenInfo screenInfo,int offset,int count) {
		// Same four-field paging layout as __packGetDocumentList. The only difference is the
		// operation name given to invoke.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Same decoding as __unpackGetDocumentList: total, a bounded list of DocumentBasic appended to
	 * list, then message.
	 */
	public static int __unpackGetDocumentDoingList(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// The capacity request comes after the bound check, so it never exceeds 10,485,760
			// entries.
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentBasic data = new DocumentBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the to-do list query.
	 */
	public int getDocumentDoingList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message) {

		return getDocumentDoingList(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentDoingList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentDoingList(invoke(
				"DocumentCommon",
				"getDocumentDoingList",
				__packGetDocumentDoingList(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//拿取已办文档列表
	public static byte[] __packGetDocumentPassList(long uid,ScreenInfo screenInfo,int offset,int count) {
		// Paging request identical in layout to the other list queries: uid, screenInfo, offset,
		// count.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Like the other list replies, but each element is a DocumentPassBasic.
	 */
	public static int __unpackGetDocumentPassList(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentPassBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			// Same 10<<20 bound as the other lists. A negative prefix throws as a length error, so
			// it is never used as a loop bound.
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentPassBasic data = new DocumentPassBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the processed list query.
	 */
	public int getDocumentPassList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentPassBasic> list,MutableString message) {

		return getDocumentPassList(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentPassList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentPassBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentPassList(invoke(
				"DocumentCommon",
				"getDocumentPassList",
				__packGetDocumentPassList(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//加签用户
	public static byte[] __packAddPassUsers(long uid,long docId,ArrayList<DocumentPassUser> passUsers) {
		// List field: tag 4, then element tag 6, then either an int count followed by each user's
		// struct, or a single 0 byte for a null list. 5 = one count byte, three field tags and the
		// element tag.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(docId);
		// A null list costs exactly one byte, matching the packByte(0) below.
		if(passUsers == null){
			allLen__ += 1;
		}else{
		// For a list of two users with struct sizes 12 and 15, this adds getSize(2)+12+15. The
		// count prefix is sized like any int.
		allLen__ += PackData.getSize(passUsers.size());
		for(int i = 0;i < passUsers.size();++i)
			allLen__ += passUsers.get(i).size();
		}
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)4);
		__packer__.packByte((byte)6);
		// Must take the same null branch as the sizing code, so that the bytes written equal the
		// length allocated.
		if(passUsers == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(passUsers.size());
			for(int i = 0;i < passUsers.size();++i)
				passUsers.get(i).packData(__packer__);
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply. The list sent in the request is not echoed back.
	 */
	public static int __unpackAddPassUsers(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. passUsers may be null; it is then sent as a zero byte.
	 */
	public int addPassUsers(long uid, long docId,ArrayList<DocumentPassUser> passUsers,MutableString message) {

		return addPassUsers(uid, docId, passUsers, message,10000,true);
	}
	
	public int addPassUsers(long uid, long docId,ArrayList<DocumentPassUser> passUsers,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackAddPassUsers(invoke(
				"DocumentCommon",
				"addPassUsers",
				__packAddPassUsers(uid,docId,passUsers),
				timeout,
				accureateTimeFlag),message);
	}
	
	//盖章
	public static byte[] __packSealDocument(long uid,String fileName,String returnUrl,String fileCode,int fileType,double posX,double posY) {
		// Seven flat fields: uid, three strings (fileName, returnUrl, fileCode), fileType as an
		// int and the two coordinates as doubles, each double after tag 7. 8 = count byte + seven
		// tags. No document id is part of this request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+8+PackData.getSize(fileName)+PackData.getSize(returnUrl)+PackData.getSize(fileCode)+PackData.getSize(fileType)+PackData.getSize(posX)+PackData.getSize(posY);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)7);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)3);
		__packer__.packString(fileName);
		__packer__.packByte((byte)3);
		__packer__.packString(returnUrl);
		__packer__.packByte((byte)3);
		__packer__.packString(fileCode);
		__packer__.packByte((byte)2);
		__packer__.packInt(fileType);
		__packer__.packByte((byte)7);
		__packer__.packDouble(posX);
		__packer__.packByte((byte)7);
		__packer__.packDouble(posY);
		return __bytes__;
	}
	
	/**
	 * Two strings in order: returnCode, then returnMsg. returnCode is set even if reading
	 * returnMsg then fails. There is no separate message field.
	 */
	public static int __unpackSealDocument(ResponseNode rspnode__,MutableString returnCode,MutableString returnMsg) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			returnCode.set(__unpacker__.unpackString());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			returnMsg.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. posX and posY travel as doubles without rounding in this code.
	 */
	public int sealDocument(long uid, String fileName,String returnUrl,String fileCode,int fileType,double posX,double posY,MutableString returnCode,MutableString returnMsg) {

		return sealDocument(uid, fileName, returnUrl, fileCode, fileType, posX, posY, returnCode, returnMsg,10000,true);
	}
	
	public int sealDocument(long uid, String fileName,String returnUrl,String fileCode,int fileType,double posX,double posY,MutableString returnCode,MutableString returnMsg,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSealDocument(invoke(
				"DocumentCommon",
				"sealDocument",
				__packSealDocument(uid,fileName,returnUrl,fileCode,fileType,posX,posY),
				timeout,
				accureateTimeFlag),returnCode,returnMsg);
	}
	
	//拿取管理员文档列表
	public static byte[] __packGetDocumentListByMgr(long uid,ScreenInfo screenInfo,int offset,int count) {
		// Paging request with the same layout as getDocumentList; the service tells the two apart
		// by operation name.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Decodes total, a bounded DocumentBasic list appended to list, and message.
	 */
	public static int __unpackGetDocumentListByMgr(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentBasic data = new DocumentBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the manager list query.
	 */
	public int getDocumentListByMgr(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message) {

		return getDocumentListByMgr(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentListByMgr(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentListByMgr(invoke(
				"DocumentCommon",
				"getDocumentListByMgr",
				__packGetDocumentListByMgr(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//催办
	public static byte[] __packUrgeDocument(long uid,long docId,ArrayList<Integer> urgeSteps) {
		// urgeSteps is optional. When it is null, only uid and docId are sent. A non-null list,
		// even an empty one, adds a third list field.
		PackData __packer__ = new PackData();
		byte fieldNum = 2;
		if(urgeSteps != null)fieldNum++;
	int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		if(fieldNum != 2){
			// The 2 covers the list's field tag and element tag. The ints are then sized one by
			// one, so steps [1,3] add getSize(2)+getSize(1)+getSize(3).
			allLen__ += 2;
			if(urgeSteps == null){
				allLen__ += 1;
			}else{
			allLen__ += PackData.getSize(urgeSteps.size());
			for(int i = 0;i < urgeSteps.size();++i)
				allLen__ += PackData.getSize(urgeSteps.get(i).intValue());
			}
		}
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)fieldNum);
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		if(fieldNum != 2){
			__packer__.packByte((byte)4);
			// Element tag 2: the list holds ints, each written with packInt.
			__packer__.packByte((byte)2);
			if(urgeSteps == null){
				__packer__.packByte((byte)0);
			}else{
				__packer__.packInt(urgeSteps.size());
				for(int i = 0;i < urgeSteps.size();++i)
				__packer__.packInt(urgeSteps.get(i).intValue());
			}
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply. Nothing about the individual steps comes back.
	 */
	public static int __unpackUrgeDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. Pass null to send no steps.
	 */
	public int urgeDocument(long uid, long docId,ArrayList<Integer> urgeSteps,MutableString message) {

		return urgeDocument(uid, docId, urgeSteps, message,10000,true);
	}
	
	public int urgeDocument(long uid, long docId,ArrayList<Integer> urgeSteps,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackUrgeDocument(invoke(
				"DocumentCommon",
				"urgeDocument",
				__packUrgeDocument(uid,docId,urgeSteps),
				timeout,
				accureateTimeFlag),message);
	}
	
	//预保存文档签名
	public static byte[] __packSignSaveDocument(long uid,long docId,String storeKey,String filePath) {
		// Four fields: uid, docId and two strings (storeKey, filePath). 5 = count byte + four
		// tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(docId)+PackData.getSize(storeKey)+PackData.getSize(filePath);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)3);
		__packer__.packString(storeKey);
		__packer__.packByte((byte)3);
		__packer__.packString(filePath);
		return __bytes__;
	}
	
	/**
	 * One-string reply, read after the field-count and tag checks.
	 */
	public static int __unpackSignSaveDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of signSaveDocument.
	 */
	public int signSaveDocument(long uid, long docId,String storeKey,String filePath,MutableString message) {

		return signSaveDocument(uid, docId, storeKey, filePath, message,10000,true);
	}
	
	public int signSaveDocument(long uid, long docId,String storeKey,String filePath,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSignSaveDocument(invoke(
				"DocumentCommon",
				"signSaveDocument",
				__packSignSaveDocument(uid,docId,storeKey,filePath),
				timeout,
				accureateTimeFlag),message);
	}
	
	//预保存文档盖章
	public static byte[] __packSealSaveDocument(long uid,long docId,String fileCode) {
		// Three fields: uid, docId and the fileCode string. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(docId)+PackData.getSize(fileCode);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)3);
		__packer__.packString(fileCode);
		return __bytes__;
	}
	
	/**
	 * One-string reply. A transport-level code takes precedence over the body.
	 */
	public static int __unpackSealSaveDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of sealSaveDocument.
	 */
	public int sealSaveDocument(long uid, long docId,String fileCode,MutableString message) {

		return sealSaveDocument(uid, docId, fileCode, message,10000,true);
	}
	
	public int sealSaveDocument(long uid, long docId,String fileCode,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSealSaveDocument(invoke(
				"DocumentCommon",
				"sealSaveDocument",
				__packSealSaveDocument(uid,docId,fileCode),
				timeout,
				accureateTimeFlag),message);
	}
	
	//判断是否开启文档应用
	public static byte[] __packIsOpenDocument(long uid) {
		// Single-field request carrying only uid. 2 = count byte + one tag.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * Two reply fields: a boolean checked against tag 1 and written to isOpen, then message.
	 */
	public static int __unpackIsOpenDocument(ResponseNode rspnode__,MutableBoolean isOpen,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)1))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// isOpen is written before message is read, so a broken message field still leaves the
			// flag updated.
			isOpen.set(__unpacker__.unpackBool());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. The answer is in isOpen only when the returned code is 0.
	 */
	public int isOpenDocument(long uid,MutableBoolean isOpen,MutableString message) {

		return isOpenDocument(uid, isOpen, message,10000,true);
	}
	
	public int isOpenDocument(long uid,MutableBoolean isOpen,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackIsOpenDocument(invoke(
				"DocumentCommon",
				"isOpenDocument",
				__packIsOpenDocument(uid),
				timeout,
				accureateTimeFlag),isOpen,message);
	}
	
	//判断用户是否有文档应用的管理权限
	public static byte[] __packIsOrgAuth(long uid) {
		// Same one-field uid request as __packIsOpenDocument, sent under a different operation
		// name.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A tag-1 boolean into isAuth, then message; at least two fields required.
	 */
	public static int __unpackIsOrgAuth(ResponseNode rspnode__,MutableBoolean isAuth,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)1))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			isAuth.set(__unpacker__.unpackBool());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the authority check.
	 */
	public int isOrgAuth(long uid,MutableBoolean isAuth,MutableString message) {

		return isOrgAuth(uid, isAuth, message,10000,true);
	}
	
	public int isOrgAuth(long uid,MutableBoolean isAuth,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackIsOrgAuth(invoke(
				"DocumentCommon",
				"isOrgAuth",
				__packIsOrgAuth(uid),
				timeout,
				accureateTimeFlag),isAuth,message);
	}
	
	//请求文件转换服务
	public static byte[] __packDoc2pdf(long uid,String filePath,String returnUrl) {
		// uid plus two strings, filePath then returnUrl. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(filePath)+PackData.getSize(returnUrl);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)3);
		__packer__.packString(filePath);
		__packer__.packByte((byte)3);
		__packer__.packString(returnUrl);
		return __bytes__;
	}
	
	/**
	 * The first reply string goes into this method's filePath holder. doc2pdf passes its filePath1
	 * argument here, keeping it apart from the input path.
	 */
	public static int __unpackDoc2pdf(ResponseNode rspnode__,MutableString filePath,MutableString errMsg) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			filePath.set(__unpacker__.unpackString());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			errMsg.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * filePath is the path sent in the request. filePath1 receives the path returned in the reply,
	 * and errMsg the second string.
	 */
	public int doc2pdf(long uid, String filePath,String returnUrl,MutableString filePath1,MutableString errMsg) {

		return doc2pdf(uid, filePath, returnUrl, filePath1, errMsg,10000,true);
	}
	
	public int doc2pdf(long uid, String filePath,String returnUrl,MutableString filePath1,MutableString errMsg,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDoc2pdf(invoke(
				"DocumentCommon",
				"doc2pdf",
				__packDoc2pdf(uid,filePath,returnUrl),
				timeout,
				accureateTimeFlag),filePath1,errMsg);
	}
	
	//取全部可发文组织
	public static byte[] __packGetDispatchOrgs(long uid) {
		// One-field request carrying uid.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A reply with only a list and message: at least two fields, the first a list of DocumentOrg
	 * appended to list.
	 */
	public static int __unpackGetDispatchOrgs(ResponseNode rspnode__,ArrayList<DocumentOrg> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			// The count is bounded by 10<<20 (10,485,760) before the loop runs.
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentOrg data = new DocumentOrg();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. list is appended to, not replaced.
	 */
	public int getDispatchOrgs(long uid,ArrayList<DocumentOrg> list,MutableString message) {

		return getDispatchOrgs(uid, list, message,10000,true);
	}
	
	public int getDispatchOrgs(long uid,ArrayList<DocumentOrg> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDispatchOrgs(invoke(
				"DocumentCommon",
				"getDispatchOrgs",
				__packGetDispatchOrgs(uid),
				timeout,
				accureateTimeFlag),list,message);
	}
	
	//新建发文
	public static byte[] __packCreateDocumentOut(long uid,DocumentOutCreate documentoutInfo) {
		// uid and a required documentoutInfo struct. 3 = count byte + two tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+documentoutInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		documentoutInfo.packData(__packer__);
		return __bytes__;
	}
	
	/**
	 * As in __unpackCreateDocument, the new id arrives as the first field and is set before
	 * message is read.
	 */
	public static int __unpackCreateDocumentOut(ResponseNode rspnode__,MutableLong dispatchId,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			dispatchId.set(__unpacker__.unpackLong());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. dispatchId receives the id only if the long field decodes.
	 */
	public int createDocumentOut(long uid, DocumentOutCreate documentoutInfo,MutableLong dispatchId,MutableString message) {

		return createDocumentOut(uid, documentoutInfo, dispatchId, message,10000,true);
	}
	
	public int createDocumentOut(long uid, DocumentOutCreate documentoutInfo,MutableLong dispatchId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackCreateDocumentOut(invoke(
				"DocumentCommon",
				"createDocumentOut",
				__packCreateDocumentOut(uid,documentoutInfo),
				timeout,
				accureateTimeFlag),dispatchId,message);
	}
	
	//撤回新建发文
	public static byte[] __packRecallDocumentOut(long uid,long dispatchId) {
		// Two longs, uid and dispatchId. The layout matches the other id-only requests.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dispatchId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackRecallDocumentOut(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of recallDocumentOut.
	 */
	public int recallDocumentOut(long uid, long dispatchId,MutableString message) {

		return recallDocumentOut(uid, dispatchId, message,10000,true);
	}
	
	public int recallDocumentOut(long uid, long dispatchId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackRecallDocumentOut(invoke(
				"DocumentCommon",
				"recallDocumentOut",
				__packRecallDocumentOut(uid,dispatchId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//获取新建发文详情
	public static byte[] __packGetDocumentOutDetail(long uid,long dispatchId) {
		// uid and dispatchId, each after tag 2.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dispatchId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		return __bytes__;
	}
	
	/**
	 * A struct into outInfo, then message. At least two fields are required.
	 */
	public static int __unpackGetDocumentOutDetail(ResponseNode rspnode__,DocumentOutInfo outInfo,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null outInfo is replaced by a throwaway object, so the bytes are still consumed
			// and message can be read, but the caller sees nothing.
			if(outInfo == null)outInfo = new DocumentOutInfo();
			outInfo.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. Pass a non-null outInfo to receive the detail.
	 */
	public int getDocumentOutDetail(long uid, long dispatchId,DocumentOutInfo outInfo,MutableString message) {

		return getDocumentOutDetail(uid, dispatchId, outInfo, message,10000,true);
	}
	
	public int getDocumentOutDetail(long uid, long dispatchId,DocumentOutInfo outInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentOutDetail(invoke(
				"DocumentCommon",
				"getDocumentOutDetail",
				__packGetDocumentOutDetail(uid,dispatchId),
				timeout,
				accureateTimeFlag),outInfo,message);
	}
	
	//获取收件详情
	public static byte[] __packGetDocumentOutToDetail(long uid,long dispatchId,long dispatchToId) {
		// Three longs: uid, dispatchId, dispatchToId. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(dispatchId)+PackData.getSize(dispatchToId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchToId);
		return __bytes__;
	}
	
	/**
	 * A DocumentOutToInfo struct, then message.
	 */
	public static int __unpackGetDocumentOutToDetail(ResponseNode rspnode__,DocumentOutToInfo toInfo,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Same null handling as the other struct replies: the struct is decoded into a local
			// object and dropped.
			if(toInfo == null)toInfo = new DocumentOutToInfo();
			toInfo.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the receipt detail query.
	 */
	public int getDocumentOutToDetail(long uid, long dispatchId,long dispatchToId,DocumentOutToInfo toInfo,MutableString message) {

		return getDocumentOutToDetail(uid, dispatchId, dispatchToId, toInfo, message,10000,true);
	}
	
	public int getDocumentOutToDetail(long uid, long dispatchId,long dispatchToId,DocumentOutToInfo toInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentOutToDetail(invoke(
				"DocumentCommon",
				"getDocumentOutToDetail",
				__packGetDocumentOutToDetail(uid,dispatchId,dispatchToId),
				timeout,
				accureateTimeFlag),toInfo,message);
	}
	
	//获取发件箱列表
	public static byte[] __packGetDocumentOutFromList(long uid,OutScreenInfo screenInfo,int offset,int count) {
		// Same four-field paging request as getDocumentList, but its struct is an OutScreenInfo.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Decodes total, a list of DocumentOutFromBasic appended to list, and message.
	 */
	public static int __unpackGetDocumentOutFromList(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentOutFromBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentOutFromBasic data = new DocumentOutFromBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the outbox query.
	 */
	public int getDocumentOutFromList(long uid, OutScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentOutFromBasic> list,MutableString message) {

		return getDocumentOutFromList(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentOutFromList(long uid, OutScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentOutFromBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentOutFromList(invoke(
				"DocumentCommon",
				"getDocumentOutFromList",
				__packGetDocumentOutFromList(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//获取收件箱列表
	public static byte[] __packGetDocumentOutToList(long uid,OutScreenInfo screenInfo,int offset,int count) {
		// Paging request for the inbox, laid out like the outbox request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Decodes total, a bounded list of DocumentOutToBasic, then message.
	 */
	public static int __unpackGetDocumentOutToList(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentOutToBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentOutToBasic data = new DocumentOutToBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the inbox query.
	 */
	public int getDocumentOutToList(long uid, OutScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentOutToBasic> list,MutableString message) {

		return getDocumentOutToList(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentOutToList(long uid, OutScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentOutToBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentOutToList(invoke(
				"DocumentCommon",
				"getDocumentOutToList",
				__packGetDocumentOutToList(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//退回发文
	public static byte[] __packBackDocumentOut(long uid,long dispatchId,long dispatchToId,String content) {
		// Four fields: three longs and the content string. Unlike recallDocument, content is
		// always sent, even when empty. 5 = count byte + four tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(dispatchId)+PackData.getSize(dispatchToId)+PackData.getSize(content);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchToId);
		__packer__.packByte((byte)3);
		__packer__.packString(content);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackBackDocumentOut(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of backDocumentOut.
	 */
	public int backDocumentOut(long uid, long dispatchId,long dispatchToId,String content,MutableString message) {

		return backDocumentOut(uid, dispatchId, dispatchToId, content, message,10000,true);
	}
	
	public int backDocumentOut(long uid, long dispatchId,long dispatchToId,String content,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackBackDocumentOut(invoke(
				"DocumentCommon",
				"backDocumentOut",
				__packBackDocumentOut(uid,dispatchId,dispatchToId,content),
				timeout,
				accureateTimeFlag),message);
	}
	
	//发文签收
	public static byte[] __packSignDocumentOut(long uid,long dispatchId,long dispatchToId,String filePath) {
		// Three longs and the filePath string, laid out like __packBackDocumentOut.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(dispatchId)+PackData.getSize(dispatchToId)+PackData.getSize(filePath);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchToId);
		__packer__.packByte((byte)3);
		__packer__.packString(filePath);
		return __bytes__;
	}
	
	/**
	 * The single field read goes into returnCode. This reply has no separate message field.
	 */
	public static int __unpackSignDocumentOut(ResponseNode rspnode__,MutableString returnCode) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			returnCode.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. returnCode carries the reply's only string.
	 */
	public int signDocumentOut(long uid, long dispatchId,long dispatchToId,String filePath,MutableString returnCode) {

		return signDocumentOut(uid, dispatchId, dispatchToId, filePath, returnCode,10000,true);
	}
	
	public int signDocumentOut(long uid, long dispatchId,long dispatchToId,String filePath,MutableString returnCode,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSignDocumentOut(invoke(
				"DocumentCommon",
				"signDocumentOut",
				__packSignDocumentOut(uid,dispatchId,dispatchToId,filePath),
				timeout,
				accureateTimeFlag),returnCode);
	}
	
	//归档
	public static byte[] __packFileDocument(long uid,long docId,long dirId) {
		// Three longs: uid, docId and the target dirId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(docId)+PackData.getSize(dirId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackFileDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of fileDocument.
	 */
	public int fileDocument(long uid, long docId,long dirId,MutableString message) {

		return fileDocument(uid, docId, dirId, message,10000,true);
	}
	
	public int fileDocument(long uid, long docId,long dirId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackFileDocument(invoke(
				"DocumentCommon",
				"fileDocument",
				__packFileDocument(uid,docId,dirId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//获取目录信息
	public static byte[] __packGetFileDirInfo(long uid,long dirId) {
		// uid and dirId as longs.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dirId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		return __bytes__;
	}
	
	/**
	 * Two lists read back to back, directories then nodes, each with its own bounded count,
	 * followed by message. At least three fields are required.
	 */
	public static int __unpackGetFileDirInfo(ResponseNode rspnode__,ArrayList<DocumentFileDirInfo> dirInfoList,ArrayList<DocumentFileNodeInfo> nodeInfoList,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// The first list's prefix. A bad value here aborts before any node is read.
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			dirInfoList.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentFileDirInfo data = new DocumentFileDirInfo();
				data.unpackData(__unpacker__);
				dirInfoList.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A separate counter, so the second list is checked against its own prefix.
			int nodeCount_ = __unpacker__.unpackInt();
			if(nodeCount_ > 10<<20 || nodeCount_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// Capacity for nodeInfoList is reserved only after its own bound check.
			nodeInfoList.ensureCapacity(nodeCount_);
			for(int list_idx = 0;list_idx < nodeCount_;++list_idx){
				DocumentFileNodeInfo data = new DocumentFileNodeInfo();
				data.unpackData(__unpacker__);
				nodeInfoList.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. Both lists are appended to, so pass empty ones for a clean result.
	 */
	public int getFileDirInfo(long uid, long dirId,ArrayList<DocumentFileDirInfo> dirInfoList,ArrayList<DocumentFileNodeInfo> nodeInfoList,MutableString message) {

		return getFileDirInfo(uid, dirId, dirInfoList, nodeInfoList, message,10000,true);
	}
	
	public int getFileDirInfo(long uid, long dirId,ArrayList<DocumentFileDirInfo> dirInfoList,ArrayList<DocumentFileNodeInfo> nodeInfoList,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetFileDirInfo(invoke(
				"DocumentCommon",
				"getFileDirInfo",
				__packGetFileDirInfo(uid,dirId),
				timeout,
				accureateTimeFlag),dirInfoList,nodeInfoList,message);
	}
	
	//获取二级目录列表
	public static byte[] __packGetFileSubDirs(long uid,long dirId) {
		// uid and the parent dirId as longs.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dirId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		return __bytes__;
	}
	
	/**
	 * A bounded list of DocumentFileDirInfo appended to dirInfoList, then message.
	 */
	public static int __unpackGetFileSubDirs(ResponseNode rspnode__,ArrayList<DocumentFileDirInfo> dirInfoList,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			dirInfoList.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentFileDirInfo data = new DocumentFileDirInfo();
				data.unpackData(__unpacker__);
				dirInfoList.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getFileSubDirs.
	 */
	public int getFileSubDirs(long uid, long dirId,ArrayList<DocumentFileDirInfo> dirInfoList,MutableString message) {

		return getFileSubDirs(uid, dirId, dirInfoList, message,10000,true);
	}
	
	public int getFileSubDirs(long uid, long dirId,ArrayList<DocumentFileDirInfo> dirInfoList,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetFileSubDirs(invoke(
				"DocumentCommon",
				"getFileSubDirs",
				__packGetFileSubDirs(uid,dirId),
				timeout,
				accureateTimeFlag),dirInfoList,message);
	}
	
	//新建归档目录
	public static byte[] __packCreateFileDir(long uid,long parentId,String dirName) {
		// uid, parentId and the dirName string. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(parentId)+PackData.getSize(dirName);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(parentId);
		__packer__.packByte((byte)3);
		__packer__.packString(dirName);
		return __bytes__;
	}
	
	/**
	 * The new directory id is read as a tag-2 long into newId, then message.
	 */
	public static int __unpackCreateFileDir(ResponseNode rspnode__,MutableLong newId,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			newId.set(__unpacker__.unpackLong());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. newId is meaningful only when the returned code is 0.
	 */
	public int createFileDir(long uid, long parentId,String dirName,MutableLong newId,MutableString message) {

		return createFileDir(uid, parentId, dirName, newId, message,10000,true);
	}
	
	public int createFileDir(long uid, long parentId,String dirName,MutableLong newId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackCreateFileDir(invoke(
				"DocumentCommon",
				"createFileDir",
				__packCreateFileDir(uid,parentId,dirName),
				timeout,
				accureateTimeFlag),newId,message);
	}
	
	//删除归档目录
	public static byte[] __packDelFileDir(long uid,long dirId) {
		// uid and dirId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dirId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackDelFileDir(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of delFileDir.
	 */
	public int delFileDir(long uid, long dirId,MutableString message) {

		return delFileDir(uid, dirId, message,10000,true);
	}
	
	public int delFileDir(long uid, long dirId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDelFileDir(invoke(
				"DocumentCommon",
				"delFileDir",
				__packDelFileDir(uid,dirId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//修改归档目录
	public static byte[] __packModFileDir(long uid,long dirId,String dirName) {
		// uid, dirId and the new dirName string.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(dirId)+PackData.getSize(dirName);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		__packer__.packByte((byte)3);
		__packer__.packString(dirName);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackModFileDir(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of modFileDir.
	 */
	public int modFileDir(long uid, long dirId,String dirName,MutableString message) {

		return modFileDir(uid, dirId, dirName, message,10000,true);
	}
	
	public int modFileDir(long uid, long dirId,String dirName,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackModFileDir(invoke(
				"DocumentCommon",
				"modFileDir",
				__packModFileDir(uid,dirId,dirName),
				timeout,
				accureateTimeFlag),message);
	}
	
	//移动归档目录
	public static byte[] __packMvFileDir(long uid,long dirId,long fromDirId,long toDirId) {
		// Four longs: uid, dirId, fromDirId, toDirId. 5 = count byte + four tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(dirId)+PackData.getSize(fromDirId)+PackData.getSize(toDirId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		__packer__.packByte((byte)2);
		__packer__.packLong(fromDirId);
		__packer__.packByte((byte)2);
		__packer__.packLong(toDirId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackMvFileDir(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of mvFileDir.
	 */
	public int mvFileDir(long uid, long dirId,long fromDirId,long toDirId,MutableString message) {

		return mvFileDir(uid, dirId, fromDirId, toDirId, message,10000,true);
	}
	
	public int mvFileDir(long uid, long dirId,long fromDirId,long toDirId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackMvFileDir(invoke(
				"DocumentCommon",
				"mvFileDir",
				__packMvFileDir(uid,dirId,fromDirId,toDirId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//删除文件
	public static byte[] __packDelFileNodes(long uid,long dirId,ArrayList<Long> nodeIds) {
		// A list of longs after uid and dirId. 5 = count byte + three field tags + the element
		// tag. A null list is sized and written as one 0 byte.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(dirId);
		if(nodeIds == null){
			allLen__ += 1;
		}else{
		allLen__ += PackData.getSize(nodeIds.size());
		// Each id is sized individually, e.g. ids [7,8] add getSize(2)+getSize(7L)+getSize(8L) on
		// top of the fixed part.
		for(int i = 0;i < nodeIds.size();++i)
			allLen__ += PackData.getSize(nodeIds.get(i).longValue());
		}
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		__packer__.packByte((byte)4);
		// Element tag 2, with each id written by packLong.
		__packer__.packByte((byte)2);
		if(nodeIds == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(nodeIds.size());
			for(int i = 0;i < nodeIds.size();++i)
			__packer__.packLong(nodeIds.get(i).longValue());
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackDelFileNodes(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. nodeIds may be null.
	 */
	public int delFileNodes(long uid, long dirId,ArrayList<Long> nodeIds,MutableString message) {

		return delFileNodes(uid, dirId, nodeIds, message,10000,true);
	}
	
	public int delFileNodes(long uid, long dirId,ArrayList<Long> nodeIds,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDelFileNodes(invoke(
				"DocumentCommon",
				"delFileNodes",
				__packDelFileNodes(uid,dirId,nodeIds),
				timeout,
				accureateTimeFlag),message);
	}
	
	//移动文件
	public static byte[] __packMvFileNodes(long uid,long fromDirId,long toDirId,ArrayList<Long> nodeIds) {
		// Three longs and a list of longs. 6 = count byte + four field tags + the element tag.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+6+PackData.getSize(fromDirId)+PackData.getSize(toDirId);
		if(nodeIds == null){
			allLen__ += 1;
		}else{
		allLen__ += PackData.getSize(nodeIds.size());
		for(int i = 0;i < nodeIds.size();++i)
			allLen__ += PackData.getSize(nodeIds.get(i).longValue());
		}
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(fromDirId);
		__packer__.packByte((byte)2);
		__packer__.packLong(toDirId);
		__packer__.packByte((byte)4);
		__packer__.packByte((byte)2);
		// Same null test as in the sizing code above, keeping the length and the written bytes
		// equal.
		if(nodeIds == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(nodeIds.size());
			for(int i = 0;i < nodeIds.size();++i)
			__packer__.packLong(nodeIds.get(i).longValue());
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackMvFileNodes(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of mvFileNodes.
	 */
	public int mvFileNodes(long uid, long fromDirId,long toDirId,ArrayList<Long> nodeIds,MutableString message) {

		return mvFileNodes(uid, fromDirId, toDirId, nodeIds, message,10000,true);
	}
	
	public int mvFileNodes(long uid, long fromDirId,long toDirId,ArrayList<Long> nodeIds,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackMvFileNodes(invoke(
				"DocumentCommon",
				"mvFileNodes",
				__packMvFileNodes(uid,fromDirId,toDirId,nodeIds),
				timeout,
				accureateTimeFlag),message);
	}
	
	//根据条件筛选目录和文件
	public static byte[] __packSearchFileNode(long uid,long dirId,FileScreenInfo screenInfo) {
		// uid, dirId and a required FileScreenInfo struct. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(dirId)+screenInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dirId);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		return __bytes__;
	}
	
	/**
	 * A bounded list of DocumentFileNodeInfo appended to nodeInfoList, then message.
	 */
	public static int __unpackSearchFileNode(ResponseNode rspnode__,ArrayList<DocumentFileNodeInfo> nodeInfoList,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			nodeInfoList.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentFileNodeInfo data = new DocumentFileNodeInfo();
				data.unpackData(__unpacker__);
				nodeInfoList.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of searchFileNode.
	 */
	public int searchFileNode(long uid, long dirId,FileScreenInfo screenInfo,ArrayList<DocumentFileNodeInfo> nodeInfoList,MutableString message) {

		return searchFileNode(uid, dirId, screenInfo, nodeInfoList, message,10000,true);
	}
	
	public int searchFileNode(long uid, long dirId,FileScreenInfo screenInfo,ArrayList<DocumentFileNodeInfo> nodeInfoList,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSearchFileNode(invoke(
				"DocumentCommon",
				"searchFileNode",
				__packSearchFileNode(uid,dirId,screenInfo),
				timeout,
				accureateTimeFlag),nodeInfoList,message);
	}
	
	//获取文件详情
	public static byte[] __packGetFileNodeDetail(long uid,long nodeId) {
		// uid and nodeId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(nodeId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(nodeId);
		return __bytes__;
	}
	
	/**
	 * A DocumentFileNodeDetail struct, then message.
	 */
	public static int __unpackGetFileNodeDetail(ResponseNode rspnode__,DocumentFileNodeDetail nodeDetail,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null nodeDetail is filled locally and dropped; only message reaches the caller.
			if(nodeDetail == null)nodeDetail = new DocumentFileNodeDetail();
			nodeDetail.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getFileNodeDetail.
	 */
	public int getFileNodeDetail(long uid, long nodeId,DocumentFileNodeDetail nodeDetail,MutableString message) {

		return getFileNodeDetail(uid, nodeId, nodeDetail, message,10000,true);
	}
	
	public int getFileNodeDetail(long uid, long nodeId,DocumentFileNodeDetail nodeDetail,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetFileNodeDetail(invoke(
				"DocumentCommon",
				"getFileNodeDetail",
				__packGetFileNodeDetail(uid,nodeId),
				timeout,
				accureateTimeFlag),nodeDetail,message);
	}
	
	//拿取督察文档列表
	public static byte[] __packGetDocumentSuperviseList(long uid,ScreenInfo screenInfo,int offset,int count) {
		// Paging request with uid, screenInfo, offset and count, like getDocumentList.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+screenInfo.size()+PackData.getSize(offset)+PackData.getSize(count);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)6);
		screenInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packInt(offset);
		__packer__.packByte((byte)2);
		__packer__.packInt(count);
		return __bytes__;
	}
	
	/**
	 * Decodes total, a bounded list of DocumentSuperviseBasic, then message.
	 */
	public static int __unpackGetDocumentSuperviseList(ResponseNode rspnode__,MutableInteger total,ArrayList<DocumentSuperviseBasic> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<3) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			total.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentSuperviseBasic data = new DocumentSuperviseBasic();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of the supervision list query.
	 */
	public int getDocumentSuperviseList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentSuperviseBasic> list,MutableString message) {

		return getDocumentSuperviseList(uid, screenInfo, offset, count, total, list, message,10000,true);
	}
	
	public int getDocumentSuperviseList(long uid, ScreenInfo screenInfo,int offset,int count,MutableInteger total,ArrayList<DocumentSuperviseBasic> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentSuperviseList(invoke(
				"DocumentCommon",
				"getDocumentSuperviseList",
				__packGetDocumentSuperviseList(uid,screenInfo,offset,count),
				timeout,
				accureateTimeFlag),total,list,message);
	}
	
	//获取环节用户信息
	public static byte[] __packGetDocumentSteps(long uid,long docId) {
		// uid and docId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		return __bytes__;
	}
	
	/**
	 * A bounded list of DocumentStep appended to steps, then message.
	 */
	public static int __unpackGetDocumentSteps(ResponseNode rspnode__,ArrayList<DocumentStep> steps,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			steps.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentStep data = new DocumentStep();
				data.unpackData(__unpacker__);
				steps.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. steps is appended to.
	 */
	public int getDocumentSteps(long uid, long docId,ArrayList<DocumentStep> steps,MutableString message) {

		return getDocumentSteps(uid, docId, steps, message,10000,true);
	}
	
	public int getDocumentSteps(long uid, long docId,ArrayList<DocumentStep> steps,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentSteps(invoke(
				"DocumentCommon",
				"getDocumentSteps",
				__packGetDocumentSteps(uid,docId),
				timeout,
				accureateTimeFlag),steps,message);
	}
	
	//修改文档环节
	public static byte[] __packModDocumentSteps(long uid,long docId,ArrayList<DocumentStepUserMod> stepInfo,ArrayList<String> authNames,ArrayList<DocumentUidName> orderInfo) {
		// Three list fields follow uid and docId, each preceded by tag 4 and its element tag (6,
		// 3, 6). 9 = one count byte + five field tags + three element tags. Each null list is
		// written as one 0 byte and sized as one.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+9+PackData.getSize(docId);
		if(stepInfo == null){
			allLen__ += 1;
		}else{
		allLen__ += PackData.getSize(stepInfo.size());
		for(int i = 0;i < stepInfo.size();++i)
			allLen__ += stepInfo.get(i).size();
		}
		// authNames holds strings, so each element is sized with PackData.getSize on the string
		// itself.
		if(authNames == null){
			allLen__ += 1;
		}else{
		allLen__ += PackData.getSize(authNames.size());
		for(int i = 0;i < authNames.size();++i)
			allLen__ += PackData.getSize(authNames.get(i));
		}
		if(orderInfo == null){
			allLen__ += 1;
		}else{
		allLen__ += PackData.getSize(orderInfo.size());
		for(int i = 0;i < orderInfo.size();++i)
			allLen__ += orderInfo.get(i).size();
		}
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)5);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)4);
		__packer__.packByte((byte)6);
		if(stepInfo == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(stepInfo.size());
			for(int i = 0;i < stepInfo.size();++i)
				stepInfo.get(i).packData(__packer__);
		}
		__packer__.packByte((byte)4);
		// Element tag 3: the second list holds strings, each written with packString.
		__packer__.packByte((byte)3);
		if(authNames == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(authNames.size());
			for(int i = 0;i < authNames.size();++i)
				__packer__.packString(authNames.get(i));
		}
		// The third list holds DocumentUidName structs, each written with its own packData.
		__packer__.packByte((byte)4);
		__packer__.packByte((byte)6);
		if(orderInfo == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(orderInfo.size());
			for(int i = 0;i < orderInfo.size();++i)
				orderInfo.get(i).packData(__packer__);
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackModDocumentSteps(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. Any of the three lists may be null.
	 */
	public int modDocumentSteps(long uid, long docId,ArrayList<DocumentStepUserMod> stepInfo,ArrayList<String> authNames,ArrayList<DocumentUidName> orderInfo,MutableString message) {

		return modDocumentSteps(uid, docId, stepInfo, authNames, orderInfo, message,10000,true);
	}
	
	public int modDocumentSteps(long uid, long docId,ArrayList<DocumentStepUserMod> stepInfo,ArrayList<String> authNames,ArrayList<DocumentUidName> orderInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackModDocumentSteps(invoke(
				"DocumentCommon",
				"modDocumentSteps",
				__packModDocumentSteps(uid,docId,stepInfo,authNames,orderInfo),
				timeout,
				accureateTimeFlag),message);
	}
	
	//拿取督察文档内容
	public static byte[] __packGetDocumentSuperviseDetail(long uid,long docId) {
		// uid and docId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		return __bytes__;
	}
	
	/**
	 * A DocumentSuperviseInfo struct, then message.
	 */
	public static int __unpackGetDocumentSuperviseDetail(ResponseNode rspnode__,DocumentSuperviseInfo superviseDetail,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Same null handling as the other struct replies: the bytes are consumed and the
			// object is then lost.
			if(superviseDetail == null)superviseDetail = new DocumentSuperviseInfo();
			superviseDetail.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getDocumentSuperviseDetail.
	 */
	public int getDocumentSuperviseDetail(long uid, long docId,DocumentSuperviseInfo superviseDetail,MutableString message) {

		return getDocumentSuperviseDetail(uid, docId, superviseDetail, message,10000,true);
	}
	
	public int getDocumentSuperviseDetail(long uid, long docId,DocumentSuperviseInfo superviseDetail,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentSuperviseDetail(invoke(
				"DocumentCommon",
				"getDocumentSuperviseDetail",
				__packGetDocumentSuperviseDetail(uid,docId),
				timeout,
				accureateTimeFlag),superviseDetail,message);
	}
	
	//删除督察文档
	public static byte[] __packDelDocumentSupervise(long uid,long docId) {
		// uid and docId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(docId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackDelDocumentSupervise(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of delDocumentSupervise.
	 */
	public int delDocumentSupervise(long uid, long docId,MutableString message) {

		return delDocumentSupervise(uid, docId, message,10000,true);
	}
	
	public int delDocumentSupervise(long uid, long docId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDelDocumentSupervise(invoke(
				"DocumentCommon",
				"delDocumentSupervise",
				__packDelDocumentSupervise(uid,docId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//返回用户公文数量
	public static byte[] __packGetDocumentNum(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * Five fields: four ints in a fixed order (preDraftNum, doingNum, passNum, superviseNum), then
	 * message. Each count is set as soon as it is read, so a failure partway leaves the earlier
	 * ones updated.
	 */
	public static int __unpackGetDocumentNum(ResponseNode rspnode__,MutableInteger preDraftNum,MutableInteger doingNum,MutableInteger passNum,MutableInteger superviseNum,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<5) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			preDraftNum.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			doingNum.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			passNum.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			superviseNum.set(__unpacker__.unpackInt());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. All four counts come from one reply.
	 */
	public int getDocumentNum(long uid,MutableInteger preDraftNum,MutableInteger doingNum,MutableInteger passNum,MutableInteger superviseNum,MutableString message) {

		return getDocumentNum(uid, preDraftNum, doingNum, passNum, superviseNum, message,10000,true);
	}
	
	public int getDocumentNum(long uid,MutableInteger preDraftNum,MutableInteger doingNum,MutableInteger passNum,MutableInteger superviseNum,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentNum(invoke(
				"DocumentCommon",
				"getDocumentNum",
				__packGetDocumentNum(uid),
				timeout,
				accureateTimeFlag),preDraftNum,doingNum,passNum,superviseNum,message);
	}
	
	//处理正文文件
	public static byte[] __packDealDocumentBodyFile(long uid,long docId,String file,int isPdf,String orderUser) {
		// Five fields: uid, docId, the file string, isPdf as an int and the orderUser string. 6 =
		// count byte + five tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+6+PackData.getSize(docId)+PackData.getSize(file)+PackData.getSize(isPdf)+PackData.getSize(orderUser);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)5);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)3);
		__packer__.packString(file);
		__packer__.packByte((byte)2);
		__packer__.packInt(isPdf);
		__packer__.packByte((byte)3);
		__packer__.packString(orderUser);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackDealDocumentBodyFile(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. isPdf is passed as an int, not a boolean.
	 */
	public int dealDocumentBodyFile(long uid, long docId,String file,int isPdf,String orderUser,MutableString message) {

		return dealDocumentBodyFile(uid, docId, file, isPdf, orderUser, message,10000,true);
	}
	
	public int dealDocumentBodyFile(long uid, long docId,String file,int isPdf,String orderUser,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDealDocumentBodyFile(invoke(
				"DocumentCommon",
				"dealDocumentBodyFile",
				__packDealDocumentBodyFile(uid,docId,file,isPdf,orderUser),
				timeout,
				accureateTimeFlag),message);
	}
	
	//处理签名文件
	public static byte[] __packDealDocumentSignFile(long uid,long docId,String file,int isPdf,String orderUser) {
		// Same layout as the body-file request; only the operation name given to invoke differs.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+6+PackData.getSize(docId)+PackData.getSize(file)+PackData.getSize(isPdf)+PackData.getSize(orderUser);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)5);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)3);
		__packer__.packString(file);
		__packer__.packByte((byte)2);
		__packer__.packInt(isPdf);
		__packer__.packByte((byte)3);
		__packer__.packString(orderUser);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackDealDocumentSignFile(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of dealDocumentSignFile.
	 */
	public int dealDocumentSignFile(long uid, long docId,String file,int isPdf,String orderUser,MutableString message) {

		return dealDocumentSignFile(uid, docId, file, isPdf, orderUser, message,10000,true);
	}
	
	public int dealDocumentSignFile(long uid, long docId,String file,int isPdf,String orderUser,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackDealDocumentSignFile(invoke(
				"DocumentCommon",
				"dealDocumentSignFile",
				__packDealDocumentSignFile(uid,docId,file,isPdf,orderUser),
				timeout,
				accureateTimeFlag),message);
	}
	
	//转办
	public static byte[] __packTurnDocument(long uid,long docId,TurnInfo turnInfo) {
		// uid, docId and a required TurnInfo struct. 4 = count byte + three tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(docId)+turnInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)6);
		turnInfo.packData(__packer__);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackTurnDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of turnDocument.
	 */
	public int turnDocument(long uid, long docId,TurnInfo turnInfo,MutableString message) {

		return turnDocument(uid, docId, turnInfo, message,10000,true);
	}
	
	public int turnDocument(long uid, long docId,TurnInfo turnInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackTurnDocument(invoke(
				"DocumentCommon",
				"turnDocument",
				__packTurnDocument(uid,docId,turnInfo),
				timeout,
				accureateTimeFlag),message);
	}
	
	//审批
	public static byte[] __packApproveDocument(long uid,long docId,DocumentApprover approverInfo,String content) {
		// uid, docId, a DocumentApprover struct, then the content string. approverInfo must be
		// non-null, because its size() is read unconditionally. 5 = count byte + four tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(docId)+approverInfo.size()+PackData.getSize(content);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)6);
		approverInfo.packData(__packer__);
		__packer__.packByte((byte)3);
		__packer__.packString(content);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackApproveDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of approveDocument.
	 */
	public int approveDocument(long uid, long docId,DocumentApprover approverInfo,String content,MutableString message) {

		return approveDocument(uid, docId, approverInfo, content, message,10000,true);
	}
	
	public int approveDocument(long uid, long docId,DocumentApprover approverInfo,String content,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackApproveDocument(invoke(
				"DocumentCommon",
				"approveDocument",
				__packApproveDocument(uid,docId,approverInfo,content),
				timeout,
				accureateTimeFlag),message);
	}
	
	//是否允许新建文档
	public static byte[] __packIsAllowCreateDocument(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A tag-1 boolean into isAllow, then message.
	 */
	public static int __unpackIsAllowCreateDocument(ResponseNode rspnode__,MutableBoolean isAllow,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)1))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			isAllow.set(__unpacker__.unpackBool());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. isAllow holds the answer when the code is 0.
	 */
	public int isAllowCreateDocument(long uid,MutableBoolean isAllow,MutableString message) {

		return isAllowCreateDocument(uid, isAllow, message,10000,true);
	}
	
	public int isAllowCreateDocument(long uid,MutableBoolean isAllow,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackIsAllowCreateDocument(invoke(
				"DocumentCommon",
				"isAllowCreateDocument",
				__packIsAllowCreateDocument(uid),
				timeout,
				accureateTimeFlag),isAllow,message);
	}
	
	//根据用户权限获取可用流程列表
	public static byte[] __packGetDocumentFlowListByUser(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A bounded list of DocumentFlow appended to list, then message.
	 */
	public static int __unpackGetDocumentFlowListByUser(ResponseNode rspnode__,ArrayList<DocumentFlow> list,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			list.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				DocumentFlow data = new DocumentFlow();
				data.unpackData(__unpacker__);
				list.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getDocumentFlowListByUser.
	 */
	public int getDocumentFlowListByUser(long uid,ArrayList<DocumentFlow> list,MutableString message) {

		return getDocumentFlowListByUser(uid, list, message,10000,true);
	}
	
	public int getDocumentFlowListByUser(long uid,ArrayList<DocumentFlow> list,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentFlowListByUser(invoke(
				"DocumentCommon",
				"getDocumentFlowListByUser",
				__packGetDocumentFlowListByUser(uid),
				timeout,
				accureateTimeFlag),list,message);
	}
	
	//根据用户权限获取印章列表
	public static byte[] __packGetDocumentSealListByUser(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A bounded list of SealInfo appended to sealList, then message.
	 */
	public static int __unpackGetDocumentSealListByUser(ResponseNode rspnode__,ArrayList<SealInfo> sealList,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			sealList.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				SealInfo data = new SealInfo();
				data.unpackData(__unpacker__);
				sealList.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getDocumentSealListByUser.
	 */
	public int getDocumentSealListByUser(long uid,ArrayList<SealInfo> sealList,MutableString message) {

		return getDocumentSealListByUser(uid, sealList, message,10000,true);
	}
	
	public int getDocumentSealListByUser(long uid,ArrayList<SealInfo> sealList,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentSealListByUser(invoke(
				"DocumentCommon",
				"getDocumentSealListByUser",
				__packGetDocumentSealListByUser(uid),
				timeout,
				accureateTimeFlag),sealList,message);
	}
	
	//获取流程
	public static byte[] __packGetDocumentFlowByUser(long uid,long flowId) {
		// uid and flowId.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(flowId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(flowId);
		return __bytes__;
	}
	
	/**
	 * A single DocumentFlow struct, then message.
	 */
	public static int __unpackGetDocumentFlowByUser(ResponseNode rspnode__,DocumentFlow flow,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null flow is decoded into a local object and not returned.
			if(flow == null)flow = new DocumentFlow();
			flow.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getDocumentFlowByUser.
	 */
	public int getDocumentFlowByUser(long uid, long flowId,DocumentFlow flow,MutableString message) {

		return getDocumentFlowByUser(uid, flowId, flow, message,10000,true);
	}
	
	public int getDocumentFlowByUser(long uid, long flowId,DocumentFlow flow,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentFlowByUser(invoke(
				"DocumentCommon",
				"getDocumentFlowByUser",
				__packGetDocumentFlowByUser(uid,flowId),
				timeout,
				accureateTimeFlag),flow,message);
	}
	
	//直接流转到下一个环节
	public static byte[] __packSubmitDocumentByPassUser(long uid,long docId,String content) {
		// uid, docId and the content string. content is always sent, unlike the optional field in
		// the recall request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+4+PackData.getSize(docId)+PackData.getSize(content);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)3);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)3);
		__packer__.packString(content);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackSubmitDocumentByPassUser(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of submitDocumentByPassUser.
	 */
	public int submitDocumentByPassUser(long uid, long docId,String content,MutableString message) {

		return submitDocumentByPassUser(uid, docId, content, message,10000,true);
	}
	
	public int submitDocumentByPassUser(long uid, long docId,String content,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSubmitDocumentByPassUser(invoke(
				"DocumentCommon",
				"submitDocumentByPassUser",
				__packSubmitDocumentByPassUser(uid,docId,content),
				timeout,
				accureateTimeFlag),message);
	}
	
	//锁住文档
	public static byte[] __packLockDocument(long uid,long dispatchToId) {
		// uid and dispatchToId as longs.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dispatchToId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchToId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackLockDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of lockDocument.
	 */
	public int lockDocument(long uid, long dispatchToId,MutableString message) {

		return lockDocument(uid, dispatchToId, message,10000,true);
	}
	
	public int lockDocument(long uid, long dispatchToId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackLockDocument(invoke(
				"DocumentCommon",
				"lockDocument",
				__packLockDocument(uid,dispatchToId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//解锁文档
	public static byte[] __packUnlockDocument(long uid,long dispatchToId) {
		// Same bytes as the lock request; the service tells the two apart only by operation name.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(dispatchToId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchToId);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackUnlockDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of unlockDocument.
	 */
	public int unlockDocument(long uid, long dispatchToId,MutableString message) {

		return unlockDocument(uid, dispatchToId, message,10000,true);
	}
	
	public int unlockDocument(long uid, long dispatchToId,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackUnlockDocument(invoke(
				"DocumentCommon",
				"unlockDocument",
				__packUnlockDocument(uid,dispatchToId),
				timeout,
				accureateTimeFlag),message);
	}
	
	//返回用户拥有的文档角色
	public static byte[] __packGetUserDocumentRole(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A list of ints appended to roleList, then message.
	 */
	public static int __unpackGetUserDocumentRole(ResponseNode rspnode__,ArrayList<Integer> roleList,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)4))

				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			roleList.ensureCapacity(count_);
			for(int list_idx = 0;list_idx < count_;++list_idx){
				// Elements are bare ints with no tag of their own; each is boxed before being
				// added.
				Integer data = new Integer(__unpacker__.unpackInt());
				roleList.add(data);
			}
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. roleList is appended to.
	 */
	public int getUserDocumentRole(long uid,ArrayList<Integer> roleList,MutableString message) {

		return getUserDocumentRole(uid, roleList, message,10000,true);
	}
	
	public int getUserDocumentRole(long uid,ArrayList<Integer> roleList,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetUserDocumentRole(invoke(
				"DocumentCommon",
				"getUserDocumentRole",
				__packGetUserDocumentRole(uid),
				timeout,
				accureateTimeFlag),roleList,message);
	}
	
	//提交文档给指定用户
	public static byte[] __packSubmitDocumentOnly(long uid,long docId,String content,ArrayList<DocumentUser> users) {
		// uid, docId, the content string and a list of DocumentUser structs. 6 = count byte + four
		// field tags + the element tag.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+6+PackData.getSize(docId)+PackData.getSize(content);
		if(users == null){
			allLen__ += 1;
		}else{
		allLen__ += PackData.getSize(users.size());
		for(int i = 0;i < users.size();++i)
			allLen__ += users.get(i).size();
		}
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)3);
		__packer__.packString(content);
		__packer__.packByte((byte)4);
		__packer__.packByte((byte)6);
		// A null users list is written as one 0 byte, matching the single byte added while sizing.
		if(users == null){
			__packer__.packByte((byte)0);
		}else{
			__packer__.packInt(users.size());
			for(int i = 0;i < users.size();++i)
				users.get(i).packData(__packer__);
		}
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackSubmitDocumentOnly(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. users may be null.
	 */
	public int submitDocumentOnly(long uid, long docId,String content,ArrayList<DocumentUser> users,MutableString message) {

		return submitDocumentOnly(uid, docId, content, users, message,10000,true);
	}
	
	public int submitDocumentOnly(long uid, long docId,String content,ArrayList<DocumentUser> users,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSubmitDocumentOnly(invoke(
				"DocumentCommon",
				"submitDocumentOnly",
				__packSubmitDocumentOnly(uid,docId,content,users),
				timeout,
				accureateTimeFlag),message);
	}
	
	//返回正文文件列表
	public static byte[] __packGetDocumentBodyFileList(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * The first field is a map, checked against tag 5, of long keys to string values put into
	 * fileList. message follows.
	 */
	public static int __unpackGetDocumentBodyFileList(ResponseNode rspnode__,TreeMap<Long,String> fileList,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)5))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int count_ = __unpacker__.unpackInt();
			if(count_ > 10<<20 || count_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// Java evaluates arguments left to right, so each key's long is read before its
			// string. A repeated key overwrites the earlier value, and entries already in fileList
			// stay unless overwritten.
			for(int map_idx = 0;map_idx < count_;++map_idx)
				fileList.put(new Long(__unpacker__.unpackLong()
								),__unpacker__.unpackString()
								);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. fileList is added to, not cleared.
	 */
	public int getDocumentBodyFileList(long uid,TreeMap<Long,String> fileList,MutableString message) {

		return getDocumentBodyFileList(uid, fileList, message,10000,true);
	}
	
	public int getDocumentBodyFileList(long uid,TreeMap<Long,String> fileList,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetDocumentBodyFileList(invoke(
				"DocumentCommon",
				"getDocumentBodyFileList",
				__packGetDocumentBodyFileList(uid),
				timeout,
				accureateTimeFlag),fileList,message);
	}
	
	//获取用户最后一次签名
	public static byte[] __packGetUserLastSign(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * Two strings: lastSignPath, then doubleLastSignPath. This reply has no message field.
	 */
	public static int __unpackGetUserLastSign(ResponseNode rspnode__,MutableString lastSignPath,MutableString doubleLastSignPath) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			lastSignPath.set(__unpacker__.unpackString());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			doubleLastSignPath.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of getUserLastSign.
	 */
	public int getUserLastSign(long uid,MutableString lastSignPath,MutableString doubleLastSignPath) {

		return getUserLastSign(uid, lastSignPath, doubleLastSignPath,10000,true);
	}
	
	public int getUserLastSign(long uid,MutableString lastSignPath,MutableString doubleLastSignPath,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackGetUserLastSign(invoke(
				"DocumentCommon",
				"getUserLastSign",
				__packGetUserLastSign(uid),
				timeout,
				accureateTimeFlag),lastSignPath,doubleLastSignPath);
	}
	
	//保存用户签名
	public static byte[] __packSvUserSign(long uid,String returnCode) {
		// uid and the returnCode string. 3 = count byte + two tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+3+PackData.getSize(returnCode);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)2);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)3);
		__packer__.packString(returnCode);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackSvUserSign(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. returnCode here is an input that gets sent, not a holder.
	 */
	public int svUserSign(long uid,String returnCode,MutableString message) {

		return svUserSign(uid, returnCode, message,10000,true);
	}
	
	public int svUserSign(long uid,String returnCode,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSvUserSign(invoke(
				"DocumentCommon",
				"svUserSign",
				__packSvUserSign(uid,returnCode),
				timeout,
				accureateTimeFlag),message);
	}
	
	//重建文档接口
	public static byte[] __packReCreateDocument(long uid,long docId,DocumentReCreate reCreateInfo,DocumentSuperviseInfo superviseInfo) {
		// Four fields with two structs. superviseInfo is always written here, so it must be
		// non-null, unlike the optional one in createDocument. 5 = count byte + four tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(docId)+reCreateInfo.size()+superviseInfo.size();
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(docId);
		__packer__.packByte((byte)6);
		reCreateInfo.packData(__packer__);
		__packer__.packByte((byte)6);
		superviseInfo.packData(__packer__);
		return __bytes__;
	}
	
	/**
	 * One-string reply.
	 */
	public static int __unpackReCreateDocument(ResponseNode rspnode__,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<1) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form. Both structs are required.
	 */
	public int reCreateDocument(long uid, long docId,DocumentReCreate reCreateInfo,DocumentSuperviseInfo superviseInfo,MutableString message) {

		return reCreateDocument(uid, docId, reCreateInfo, superviseInfo, message,10000,true);
	}
	
	public int reCreateDocument(long uid, long docId,DocumentReCreate reCreateInfo,DocumentSuperviseInfo superviseInfo,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackReCreateDocument(invoke(
				"DocumentCommon",
				"reCreateDocument",
				__packReCreateDocument(uid,docId,reCreateInfo,superviseInfo),
				timeout,
				accureateTimeFlag),message);
	}
	
	//印章信息检测
	public static byte[] __packCheckSealInfo(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A SealCheckInfo struct written into returnCode, then message.
	 */
	public static int __unpackCheckSealInfo(ResponseNode rspnode__,SealCheckInfo returnCode,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null returnCode is decoded into a local object and dropped, so the caller gets
			// only message.
			if(returnCode == null)returnCode = new SealCheckInfo();
			returnCode.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of checkSealInfo.
	 */
	public int checkSealInfo(long uid,SealCheckInfo returnCode,MutableString message) {

		return checkSealInfo(uid, returnCode, message,10000,true);
	}
	
	public int checkSealInfo(long uid,SealCheckInfo returnCode,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackCheckSealInfo(invoke(
				"DocumentCommon",
				"checkSealInfo",
				__packCheckSealInfo(uid),
				timeout,
				accureateTimeFlag),returnCode,message);
	}
	
	//签名信息检测
	public static byte[] __packCheckSignInfo(long uid) {
		// One-field uid request.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+2;
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)1);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		return __bytes__;
	}
	
	/**
	 * A SignCheckInfo struct, then message.
	 */
	public static int __unpackCheckSignInfo(ResponseNode rspnode__,SignCheckInfo returnCode,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Same null handling as in __unpackCheckSealInfo.
			if(returnCode == null)returnCode = new SignCheckInfo();
			returnCode.unpackData(__unpacker__);
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of checkSignInfo.
	 */
	public int checkSignInfo(long uid,SignCheckInfo returnCode,MutableString message) {

		return checkSignInfo(uid, returnCode, message,10000,true);
	}
	
	public int checkSignInfo(long uid,SignCheckInfo returnCode,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackCheckSignInfo(invoke(
				"DocumentCommon",
				"checkSignInfo",
				__packCheckSignInfo(uid),
				timeout,
				accureateTimeFlag),returnCode,message);
	}
	
	//授权盖章
	public static byte[] __packSealDocumentByAuth(long uid,long dispatchId,SignFileInfo fileInfo,long authId) {
		// uid, dispatchId, a SignFileInfo struct and authId as a long. 5 = count byte + four tags.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(dispatchId)+fileInfo.size()+PackData.getSize(authId);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		__packer__.packByte((byte)6);
		fileInfo.packData(__packer__);
		__packer__.packByte((byte)2);
		__packer__.packLong(authId);
		return __bytes__;
	}
	
	/**
	 * Two strings: returnCode, then message. returnCode is set before message is read.
	 */
	public static int __unpackSealDocumentByAuth(ResponseNode rspnode__,MutableString returnCode,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			returnCode.set(__unpacker__.unpackString());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of sealDocumentByAuth.
	 */
	public int sealDocumentByAuth(long uid, long dispatchId,SignFileInfo fileInfo,long authId,MutableString returnCode,MutableString message) {

		return sealDocumentByAuth(uid, dispatchId, fileInfo, authId, returnCode, message,10000,true);
	}
	
	public int sealDocumentByAuth(long uid, long dispatchId,SignFileInfo fileInfo,long authId,MutableString returnCode,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSealDocumentByAuth(invoke(
				"DocumentCommon",
				"sealDocumentByAuth",
				__packSealDocumentByAuth(uid,dispatchId,fileInfo,authId),
				timeout,
				accureateTimeFlag),returnCode,message);
	}
	
	//授权签名
	public static byte[] __packSignDocumentByAuth(long uid,long dispatchId,SignFileInfo fileInfo,String authCode) {
		// Same as the seal-by-auth request, except that the last field is the authCode string,
		// after tag 3, instead of a long.
		PackData __packer__ = new PackData();
		
		int allLen__ = PackData.getSize(uid)+5+PackData.getSize(dispatchId)+fileInfo.size()+PackData.getSize(authCode);
		byte[] __bytes__ = new byte[allLen__];
		__packer__.resetOutBuff(__bytes__);
		__packer__.packByte((byte)4);	//字段个数
		__packer__.packByte((byte)2);
		__packer__.packLong(uid);
		__packer__.packByte((byte)2);
		__packer__.packLong(dispatchId);
		__packer__.packByte((byte)6);
		fileInfo.packData(__packer__);
		__packer__.packByte((byte)3);
		__packer__.packString(authCode);
		return __bytes__;
	}
	
	/**
	 * Two strings: returnCode, then message, with the same partial-update behaviour as
	 * __unpackSealDocumentByAuth.
	 */
	public static int __unpackSignDocumentByAuth(ResponseNode rspnode__,MutableString returnCode,MutableString message) {
		if(rspnode__.getRetcode()!=0)return rspnode__.getRetcode();
		PackData __unpacker__ = new PackData();
		int retcode__=-90006;
		__unpacker__.resetInBuff(rspnode__.getRspdata());
		try {
			retcode__ = __unpacker__.unpackInt();		} catch(PackException ignore__){
			return -90006;
		}

		try {
			if(__unpacker__.unpackByte()<2) throw new PackException(3,"PACK_LENGTH_ERROR");
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			returnCode.set(__unpacker__.unpackString());
			//检查类型匹配
			if(!PackData.matchType(__unpacker__.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			message.set(__unpacker__.unpackString());
			return retcode__;
		}catch(PackException e){
			return retcode__!=0?retcode__:-90006;
		}
		
	}
	
	/**
	 * Default-timeout form of signDocumentByAuth.
	 */
	public int signDocumentByAuth(long uid, long dispatchId,SignFileInfo fileInfo,String authCode,MutableString returnCode,MutableString message) {

		return signDocumentByAuth(uid, dispatchId, fileInfo, authCode, returnCode, message,10000,true);
	}
	
	/**
	 * Packs, invokes and unpacks in one expression, like every other operation in this class.
	 */
	public int signDocumentByAuth(long uid, long dispatchId,SignFileInfo fileInfo,String authCode,MutableString returnCode,MutableString message,int timeout,boolean accureateTimeFlag) {
		
		return  __unpackSignDocumentByAuth(invoke(
				"DocumentCommon",
				"signDocumentByAuth",
				__packSignDocumentByAuth(uid,dispatchId,fileInfo,authCode),
				timeout,
				accureateTimeFlag),returnCode,message);
	}
}
