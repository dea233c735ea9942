/*
 * Client stubs for the remote "PublicService", where each operation follows one pattern. A static
 * __pack method builds the request bytes. A blocking method sends those bytes through the
 * inherited invoke with a timeout and UTF-8 flag, then passes the returned ResponseNode to the
 * matching static __unpack method. An async_ method sends the same bytes through asyncCall with a
 * callback. Each request buffer is sized exactly before packing: one field-count byte, then a type
 * byte ahead of each field, whose size PackData.getSize reports. Each reply starts with an int
 * that the unpack methods return on success, followed by a field count and type-checked fields
 * that are written into caller-supplied holders or collections.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Adds no instance fields of its own, so every operation depends only on its arguments and on the
 * inherited invoke and asyncCall.
 */
public class PublicServiceClient extends AaceCaller {
	/**
	 * Static lock taken only on the slow path of get(), after the unlocked read has seen null.
	 */
	private static ReentrantLock uniqLock_=new ReentrantLock();
	/**
	 * Declared volatile so that a thread which sees a non-null value on the unlocked fast path in
	 * get() also sees a fully constructed instance. It stays null until the first get() call.
	 */
	private static volatile PublicServiceClient uniqInstance=null;

	
	
	
	/**
	 * Double-checked lazy creation. The first, unlocked read returns at once when an instance
	 * already exists. The second read, under the lock, stops two threads that both saw null from
	 * each creating an instance. Objects built with the public constructor are separate from this
	 * shared one.
	 */
	public static PublicServiceClient get(){
		if(uniqInstance!=null)return uniqInstance;
		uniqLock_.lock();
		// Another thread may have created the instance between the first check and taking the
		// lock. The lock therefore has to be released on this early return too, or later callers
		// reaching lock() would block.
		if (uniqInstance!=null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		// The instance is assigned to the volatile field before unlocking, so fast-path readers on
		// other threads find it without taking the lock.
		uniqInstance=new PublicServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	public PublicServiceClient(){
		 
	}

	


	//根据类型获得系统公共帐号信息列表
	//@return 返回码
	public static byte[] __packGetPublicService(int in_orgType) {
		// Exact size: 1 field-count byte, plus 1 type byte, plus getSize of the int. The array is
		// handed to resetOutBuff and returned unchanged, so the pack calls below fill this same
		// array.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_orgType)];
		_pack_.resetOutBuff(_ret_);
		// Leading field count: one tagged field follows. Reply parsers check the same kind of
		// leading count with unpackByte().
		_pack_.packByte((byte)1);
		// Type byte 2 comes before int fields in every packer here. The unpack methods check 2
		// with matchType before they read an int or a long.
		_pack_.packByte((byte)2);
		_pack_.packInt(in_orgType);
		return _ret_;
	}

	/**
	 * Returns the node's nonzero retcode at once, without touching the outputs. Otherwise the
	 * first int of the response data becomes the return value. After it come a field count of at
	 * least 2, the version int, and a list of AllServiceStruct entries that are appended to the
	 * caller's list.
	 */
	public static int __unpackGetPublicService(ResponseNode _ret_, MutableInteger out_version, ArrayList<AllServiceStruct> out_serviceInfoList_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		// If even the leading int cannot be read, the method returns -90006 and no output has been
		// changed.
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					// A count smaller than the number of fields this method reads is treated as a
					// length error. A larger count is accepted, and any fields beyond the ones
					// read here stay in the buffer unread.
					if(_pack_.unpackByte()<2)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)2))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					// The version holder is set before the list is checked, so it keeps this value
					// even when the list that follows fails to parse.
					out_version.set(_pack_.unpackInt());
		
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)4))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       // The list length is read as an int. Values above 10*1024*1024 (10485760) or
			       // below zero are rejected before ensureCapacity, so a corrupt count never
			       // triggers a huge preallocation.
			       int _unpackListLen_ = _pack_.unpackInt();
				   if(_unpackListLen_>10*1024*1024||_unpackListLen_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
					out_serviceInfoList_.ensureCapacity(_unpackListLen_);
					// Entries are appended after whatever the list already holds. A caller who
					// wants only this reply must pass an empty list. Each struct reads its own
					// bytes from the shared PackData cursor, so the entries must be decoded in
					// order.
					for(int _unpackListCount_ =0;_unpackListCount_ <_unpackListLen_;++_unpackListCount_){
					    AllServiceStruct _subPack_=new AllServiceStruct();
					    _subPack_.unpackData(_pack_);
					    out_serviceInfoList_.add(_subPack_);
					} 
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	/**
	 * Blocking form with the defaults used throughout this class: timeout 10000 and utf8 true.
	 */
	public int getPublicService(int in_orgType, MutableInteger out_version, ArrayList<AllServiceStruct> out_serviceInfoList_) {
		return getPublicService(in_orgType, out_version, out_serviceInfoList_, 10000,true);
	}
	/**
	 * invoke waits for the reply, and its node goes straight to the static unpacker. The result is
	 * therefore the node's retcode, the reply's leading int, or -90006.
	 */
	public int getPublicService(int in_orgType, MutableInteger out_version, ArrayList<AllServiceStruct> out_serviceInfoList_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getPublicService",__packGetPublicService(in_orgType), timeout, utf8);
		return __unpackGetPublicService(_ret_, out_version, out_serviceInfoList_);
	}

	/**
	 * The async form returns asyncCall's boolean rather than a retcode. Results come back through
	 * the callback object.
	 */
	public boolean async_getPublicService(int in_orgType, GetPublicServiceCallback rspcallback_) {
		return async_getPublicService(in_orgType, rspcallback_,10000,true);
	}
	/**
	 * Sends exactly the bytes the blocking form sends, because both call the same packer.
	 */
	public boolean async_getPublicService(int in_orgType, GetPublicServiceCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getPublicService",__packGetPublicService(in_orgType), rspcallback_,timeout, utf8);	
	}

	//获得所有的公共帐号的类型
	//@return 返回码
	public static byte[] __packGetServiceList() {
	    // A call with no arguments is encoded as a single field-count byte of 0, meaning zero
	    // fields.
	    byte[] _ret_=new byte[1];
		_ret_[0]=0;
		return _ret_;
	}

	/**
	 * Same reply layout as the other one-list replies: a count of at least 1, type byte 4, an int
	 * length, then that many strings appended to the caller's list.
	 */
	public static int __unpackGetServiceList(ResponseNode _ret_, ArrayList<String> out_publicTypeLsit_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					// Type byte 4 marks a list field. Its element count follows as an int, bounded
					// in the next steps.
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)4))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       int _unpackListLen_ = _pack_.unpackInt();
				   if(_unpackListLen_>10*1024*1024||_unpackListLen_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
					out_publicTypeLsit_.ensureCapacity(_unpackListLen_);
					for(int _unpackListCount_ =0;_unpackListCount_ <_unpackListLen_;++_unpackListCount_){
					    // Strings are read one after another. If a truncated string throws
					    // PackException, the strings already read remain in the list.
					    String _subPack_=_pack_.unpackString();
					    out_publicTypeLsit_.add(_subPack_);
					} 
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getServiceList(ArrayList<String> out_publicTypeLsit_) {
		return getServiceList(out_publicTypeLsit_, 10000,true);
	}
	/**
	 * The only payload sent is the one-byte empty request from __packGetServiceList.
	 */
	public int getServiceList(ArrayList<String> out_publicTypeLsit_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getServiceList",__packGetServiceList(), timeout, utf8);
		return __unpackGetServiceList(_ret_, out_publicTypeLsit_);
	}

	public boolean async_getServiceList(GetServiceListCallback rspcallback_) {
		return async_getServiceList(rspcallback_,10000,true);
	}
	/**
	 * Uses the same request builder as the blocking path, so the two paths cannot drift apart in
	 * encoding.
	 */
	public boolean async_getServiceList(GetServiceListCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getServiceList",__packGetServiceList(), rspcallback_,timeout, utf8);	
	}

	//根据类型获得公共帐号小类下信息列表
	//@return 返回码
	public static byte[] __packGetServiceByServiceName(String in_publicType) {
		// 2 + getSize(string) covers the count byte, the type byte and the string's encoded size
		// as PackData measures it, so packString fills the buffer exactly.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_publicType)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		// Type byte 3 comes before string fields. Reply parsers check 3 with matchType before each
		// unpackString.
		_pack_.packByte((byte)3);
		_pack_.packString(in_publicType);
		return _ret_;
	}

	/**
	 * The reply carries one list field whose elements are SubServiceStruct records rather than
	 * plain strings. The counts, bounds and error handling are the same as in the other list
	 * replies.
	 */
	public static int __unpackGetServiceByServiceName(ResponseNode _ret_, ArrayList<SubServiceStruct> out_subServiceInfoList_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)4))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       int _unpackListLen_ = _pack_.unpackInt();
				   if(_unpackListLen_>10*1024*1024||_unpackListLen_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
					out_subServiceInfoList_.ensureCapacity(_unpackListLen_);
					for(int _unpackListCount_ =0;_unpackListCount_ <_unpackListLen_;++_unpackListCount_){
					    // A fresh struct is created for each element and decodes itself with
					    // unpackData from the shared cursor. A failure inside it stops the loop,
					    // and the entries added so far remain in the list.
					    SubServiceStruct _subPack_=new SubServiceStruct();
					    _subPack_.unpackData(_pack_);
					    out_subServiceInfoList_.add(_subPack_);
					} 
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getServiceByServiceName(String in_publicType, ArrayList<SubServiceStruct> out_subServiceInfoList_) {
		return getServiceByServiceName(in_publicType, out_subServiceInfoList_, 10000,true);
	}
	/**
	 * The list passed in is filled in place, and the int result reports success or a failure code.
	 */
	public int getServiceByServiceName(String in_publicType, ArrayList<SubServiceStruct> out_subServiceInfoList_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getServiceByServiceName",__packGetServiceByServiceName(in_publicType), timeout, utf8);
		return __unpackGetServiceByServiceName(_ret_, out_subServiceInfoList_);
	}

	public boolean async_getServiceByServiceName(String in_publicType, GetServiceByServiceNameCallback rspcallback_) {
		return async_getServiceByServiceName(in_publicType, rspcallback_,10000,true);
	}
	public boolean async_getServiceByServiceName(String in_publicType, GetServiceByServiceNameCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getServiceByServiceName",__packGetServiceByServiceName(in_publicType), rspcallback_,timeout, utf8);	
	}

	//根据手机号获取手机信息
	//@return 返回码
	public static byte[] __packGetMobileInfo(String in_mobile) {
		// Same byte layout as __packGetServiceByServiceName: count 1, type 3, then the string.
		// Only the method name given to invoke or asyncCall tells the two requests apart.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_mobile)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)3);
		_pack_.packString(in_mobile);
		return _ret_;
	}

	/**
	 * The reply holds one field with type byte 6, decoded by MobileInfo.unpackData into the object
	 * the caller passed in.
	 */
	public static int __unpackGetMobileInfo(ResponseNode _ret_, MobileInfo out_mobileInfoInfo_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)6))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
					 if(out_mobileInfoInfo_==null)out_mobileInfoInfo_=new MobileInfo();
					out_mobileInfoInfo_.unpackData(_pack_);
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getMobileInfo(String in_mobile, MobileInfo out_mobileInfoInfo_) {
		return getMobileInfo(in_mobile, out_mobileInfoInfo_, 10000,true);
	}
	/**
	 * out_mobileInfoInfo_ receives the decoded fields. The returned int has to be checked before
	 * that object is trusted to hold reply data.
	 */
	public int getMobileInfo(String in_mobile, MobileInfo out_mobileInfoInfo_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getMobileInfo",__packGetMobileInfo(in_mobile), timeout, utf8);
		return __unpackGetMobileInfo(_ret_, out_mobileInfoInfo_);
	}

	public boolean async_getMobileInfo(String in_mobile, GetMobileInfoCallback rspcallback_) {
		return async_getMobileInfo(in_mobile, rspcallback_,10000,true);
	}
	public boolean async_getMobileInfo(String in_mobile, GetMobileInfoCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getMobileInfo",__packGetMobileInfo(in_mobile), rspcallback_,timeout, utf8);	
	}

	//根据手机号获取手机运营商信息
	//@return 返回码
	public static byte[] __packGetMobileType(String in_mobile) {
		// For the same number, the bytes are identical to those of __packGetMobileInfo. The calls
		// differ only in the method name sent.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_mobile)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)3);
		_pack_.packString(in_mobile);
		return _ret_;
	}

	/**
	 * Three fields in fixed order: an int code, then two strings, behind a count of at least 3.
	 * Each holder is set as soon as its field is read, so a failure on the second string leaves
	 * the code and the first string already set.
	 */
	public static int __unpackGetMobileType(ResponseNode _ret_, MutableInteger out_mobileTypeCode_, MutableString out_mobileTypeName_, MutableString out_cmcarrName_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<3)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)2))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_mobileTypeCode_.set(_pack_.unpackInt());
		
					// Both string fields are checked against type 3 separately, so each one must
					// carry its own type byte on the wire.
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)3))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_mobileTypeName_.set(_pack_.unpackString());
		
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)3))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_cmcarrName_.set(_pack_.unpackString());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getMobileType(String in_mobile, MutableInteger out_mobileTypeCode_, MutableString out_mobileTypeName_, MutableString out_cmcarrName_) {
		return getMobileType(in_mobile, out_mobileTypeCode_, out_mobileTypeName_, out_cmcarrName_, 10000,true);
	}
	/**
	 * The three holders are filled in place in reply order: code, type name, then carrier name.
	 */
	public int getMobileType(String in_mobile, MutableInteger out_mobileTypeCode_, MutableString out_mobileTypeName_, MutableString out_cmcarrName_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getMobileType",__packGetMobileType(in_mobile), timeout, utf8);
		return __unpackGetMobileType(_ret_, out_mobileTypeCode_, out_mobileTypeName_, out_cmcarrName_);
	}

	public boolean async_getMobileType(String in_mobile, GetMobileTypeCallback rspcallback_) {
		return async_getMobileType(in_mobile, rspcallback_,10000,true);
	}
	public boolean async_getMobileType(String in_mobile, GetMobileTypeCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getMobileType",__packGetMobileType(in_mobile), rspcallback_,timeout, utf8);	
	}

	//批量根据手机号获取手机信息
	//@return 返回码
	public static byte[] __packGetMobileTypeBatch(ArrayList<String> in_list_) {
		// Worked size for a two-element list: 3 header bytes (count 1, list type 4, element type
		// 3), plus getSize(2) for the length, plus each string's size. A null list takes 4 bytes:
		// the 3 header bytes and one zero byte.
		PackData _pack_=new PackData();
		int _packLen_ = 4;
		if (in_list_!=null){
		  _packLen_ =3+ PackData.getSize(in_list_.size());
		  for(int _arrayi_=0;_arrayi_<in_list_.size();++_arrayi_){
		      _packLen_ += PackData.getSize(in_list_.get(_arrayi_));
		  }
		}
		byte[] _ret_=new byte[_packLen_];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)4);
		_pack_.packByte((byte)3);
		// A null list is written as a single zero byte rather than through packInt, and the
		// starting size of 4 reserves exactly that byte.
		if (in_list_==null){
		    _pack_.packByte((byte)0);
		}else{
		    // The element count is written first so the receiver knows how many strings to read.
		    _pack_.packInt(in_list_.size());
		    for(int _arrayi_=0;_arrayi_<in_list_.size();++_arrayi_){
		        _pack_.packString(in_list_.get(_arrayi_));
		    }
		}
		return _ret_;
	}

	/**
	 * The reply is one map field with type byte 5. An int entry count, bounded like list lengths,
	 * is followed by pairs of a key string and a MobileInfo.
	 */
	public static int __unpackGetMobileTypeBatch(ResponseNode _ret_, TreeMap<String, MobileInfo> out_mobileInfoList_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)5))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       {
			          // The entry count is bounded to 0..10485760 before the loop, as with lists.
			          // No capacity is reserved, because a TreeMap has none to reserve.
			          int _unpackMapLen_ = _pack_.unpackInt();
			   		  if(_unpackMapLen_>10*1024*1024||_unpackMapLen_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
			          for(int _unpackMapCount_ =0;_unpackMapCount_ <_unpackMapLen_;++_unpackMapCount_){
				          String _mapKey_=_pack_.unpackString();
						  MobileInfo _mapValue_=new MobileInfo();
						    _mapValue_.unpackData(_pack_);
				          // put means a key repeated in the reply keeps only its last MobileInfo.
				          // Entries the caller's map already held under other keys stay.
				          out_mobileInfoList_.put(_mapKey_,_mapValue_);
			          } 
			       }
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getMobileTypeBatch(ArrayList<String> in_list_, TreeMap<String, MobileInfo> out_mobileInfoList_) {
		return getMobileTypeBatch(in_list_, out_mobileInfoList_, 10000,true);
	}
	/**
	 * Sends the whole list in one request and fills the caller's TreeMap with the reply's key and
	 * MobileInfo pairs.
	 */
	public int getMobileTypeBatch(ArrayList<String> in_list_, TreeMap<String, MobileInfo> out_mobileInfoList_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getMobileTypeBatch",__packGetMobileTypeBatch(in_list_), timeout, utf8);
		return __unpackGetMobileTypeBatch(_ret_, out_mobileInfoList_);
	}

	public boolean async_getMobileTypeBatch(ArrayList<String> in_list_, GetMobileTypeBatchCallback rspcallback_) {
		return async_getMobileTypeBatch(in_list_, rspcallback_,10000,true);
	}
	public boolean async_getMobileTypeBatch(ArrayList<String> in_list_, GetMobileTypeBatchCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getMobileTypeBatch",__packGetMobileTypeBatch(in_list_), rspcallback_,timeout, utf8);	
	}

	//批量获取中国移动所有手机信息
	//@return 返回码
	public static byte[] __packGetChinaMobilesTypeBatch(ArrayList<String> in_list_) {
		// Same encoding as __packGetMobileTypeBatch, including the 4-byte form for a null list.
		PackData _pack_=new PackData();
		int _packLen_ = 4;
		if (in_list_!=null){
		  _packLen_ =3+ PackData.getSize(in_list_.size());
		  for(int _arrayi_=0;_arrayi_<in_list_.size();++_arrayi_){
		      _packLen_ += PackData.getSize(in_list_.get(_arrayi_));
		  }
		}
		byte[] _ret_=new byte[_packLen_];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)4);
		_pack_.packByte((byte)3);
		if (in_list_==null){
		    _pack_.packByte((byte)0);
		}else{
		    _pack_.packInt(in_list_.size());
		    for(int _arrayi_=0;_arrayi_<in_list_.size();++_arrayi_){
		        _pack_.packString(in_list_.get(_arrayi_));
		    }
		}
		return _ret_;
	}

	/**
	 * Reads two list fields back to back behind a count of at least 2. The first list fills
	 * out_mobiles58_ and the second fills out_mobiles10086_. Each has its own bounds check, and if
	 * the second fails, the first list is already filled.
	 */
	public static int __unpackGetChinaMobilesTypeBatch(ResponseNode _ret_, ArrayList<String> out_mobiles58_, ArrayList<String> out_mobiles10086_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<2)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)4))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       int _unpackListLen_ = _pack_.unpackInt();
				   if(_unpackListLen_>10*1024*1024||_unpackListLen_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
					out_mobiles58_.ensureCapacity(_unpackListLen_);
					for(int _unpackListCount_ =0;_unpackListCount_ <_unpackListLen_;++_unpackListCount_){
					    String _subPack_=_pack_.unpackString();
					    out_mobiles58_.add(_subPack_);
					} 
		
					// The second list must carry its own type byte 4. Its length goes into a
					// separate variable, so its bound is checked independently of the first
					// list's.
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)4))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       int _unpackListLen2_ = _pack_.unpackInt();
				   if(_unpackListLen2_>10*1024*1024||_unpackListLen2_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
					out_mobiles10086_.ensureCapacity(_unpackListLen2_);
					for(int _unpackListCount_ =0;_unpackListCount_ <_unpackListLen2_;++_unpackListCount_){
					    String _subPack_=_pack_.unpackString();
					    out_mobiles10086_.add(_subPack_);
					} 
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getChinaMobilesTypeBatch(ArrayList<String> in_mobiles_, ArrayList<String> out_mobiles58_, ArrayList<String> out_mobiles10086_) {
		return getChinaMobilesTypeBatch(in_mobiles_, out_mobiles58_, out_mobiles10086_, 10000,true);
	}
	/**
	 * The input list is sent as one list field, and the two output lists are appended to in reply
	 * order.
	 */
	public int getChinaMobilesTypeBatch(ArrayList<String> in_mobiles_, ArrayList<String> out_mobiles58_, ArrayList<String> out_mobiles10086_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getChinaMobilesTypeBatch",__packGetChinaMobilesTypeBatch(in_mobiles_), timeout, utf8);
		return __unpackGetChinaMobilesTypeBatch(_ret_, out_mobiles58_, out_mobiles10086_);
	}

	public boolean async_getChinaMobilesTypeBatch(ArrayList<String> in_mobiles_, GetChinaMobilesTypeBatchCallback rspcallback_) {
		return async_getChinaMobilesTypeBatch(in_mobiles_, rspcallback_,10000,true);
	}
	public boolean async_getChinaMobilesTypeBatch(ArrayList<String> in_mobiles_, GetChinaMobilesTypeBatchCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getChinaMobilesTypeBatch",__packGetChinaMobilesTypeBatch(in_mobiles_), rspcallback_,timeout, utf8);	
	}

	//判断一个手机号码是否是某一地区
	//@return 返回码
	public static byte[] __packIsAreaMobile(String in_mobile, int in_countryCode, String in_countryName) {
		// Three fields: 4 = 1 count byte + 3 type bytes (3, 2, 3), plus the sizes of the mobile
		// string, the country int and the country name.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[4+PackData.getSize(in_mobile)+PackData.getSize(in_countryCode)+PackData.getSize(in_countryName)];
		_pack_.resetOutBuff(_ret_);
		// Count 3 matches the three tagged fields that follow. The order on the wire is mobile,
		// then code, then name, and the receiver reads the fields in that order.
		_pack_.packByte((byte)3);
		_pack_.packByte((byte)3);
		_pack_.packString(in_mobile);
		_pack_.packByte((byte)2);
		_pack_.packInt(in_countryCode);
		_pack_.packByte((byte)3);
		_pack_.packString(in_countryName);
		return _ret_;
	}

	/**
	 * The reply is a single boolean field, read with unpackBool into the caller's holder.
	 */
	public static int __unpackIsAreaMobile(ResponseNode _ret_, MutableBoolean out_isChinaMobile_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					// Type byte 1 is the value checked before each boolean field in this class.
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_isChinaMobile_.set(_pack_.unpackBool());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int isAreaMobile(String in_mobile, int in_countryCode, String in_countryName, MutableBoolean out_isChinaMobile_) {
		return isAreaMobile(in_mobile, in_countryCode, in_countryName, out_isChinaMobile_, 10000,true);
	}
	/**
	 * out_isChinaMobile_ is set only when the retcode is zero and the boolean field parses. On
	 * other paths it keeps its prior value.
	 */
	public int isAreaMobile(String in_mobile, int in_countryCode, String in_countryName, MutableBoolean out_isChinaMobile_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "isAreaMobile",__packIsAreaMobile(in_mobile, in_countryCode, in_countryName), timeout, utf8);
		return __unpackIsAreaMobile(_ret_, out_isChinaMobile_);
	}

	public boolean async_isAreaMobile(String in_mobile, int in_countryCode, String in_countryName, IsAreaMobileCallback rspcallback_) {
		return async_isAreaMobile(in_mobile, in_countryCode, in_countryName, rspcallback_,10000,true);
	}
	public boolean async_isAreaMobile(String in_mobile, int in_countryCode, String in_countryName, IsAreaMobileCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "isAreaMobile",__packIsAreaMobile(in_mobile, in_countryCode, in_countryName), rspcallback_,timeout, utf8);	
	}

	//批量判断账号是否为某一地区
	//@return 返回码
	public static byte[] __packGetUidTypeBatch(TreeMap<String, String> in_uids_, int in_countryTel, String in_countryName) {
		// Worked size: 6 tag bytes (count 3; map type 5 followed by key and value types 3 and 3;
		// type 2 before the int; type 3 before the name), plus getSize of the entry count and of
		// every key and value, plus the int and the name. A null map sends one zero byte in place
		// of the count, hence the starting value of 7.
		PackData _pack_=new PackData();
		int _packLen_ = 7;
		if (in_uids_!=null){
		  _packLen_ =6+ PackData.getSize(in_uids_.size());
		  // The map is walked twice, once to size and once to write. Both passes visit entries in
		  // the same key order only as long as nothing changes the map in between; a change would
		  // make the buffer the wrong size.
		  Iterator<Map.Entry<String, String>> _iterator_=in_uids_.entrySet().iterator();
		  while(_iterator_.hasNext()){
		               Map.Entry<String, String> _ent_ = _iterator_.next();
		               _packLen_ += PackData.getSize(_ent_.getKey());
		               _packLen_ += PackData.getSize(_ent_.getValue());
		  } 
		}
		_packLen_ += PackData.getSize(in_countryTel);
		_packLen_ += PackData.getSize(in_countryName);
		byte[] _ret_=new byte[_packLen_];
		_pack_.resetOutBuff(_ret_);
		// Count 3: the map, the int and the name.
		_pack_.packByte((byte)3);
		_pack_.packByte((byte)5);
		// The key type and the value type (both 3, strings) are written once for the whole map,
		// not once per entry.
		_pack_.packByte((byte)3);
		_pack_.packByte((byte)3);
		if (in_uids_==null){
		    _pack_.packByte((byte)0);
		}else{
		    // Writes the entry count, then each key and value pair in the map's key order.
		    _pack_.packInt(in_uids_.size());
		    Iterator<Map.Entry<String, String>> _iterator_=in_uids_.entrySet().iterator();
		    while(_iterator_.hasNext()){
		          Map.Entry<String, String> _ent_ = _iterator_.next();
		          _pack_.packString(_ent_.getKey());
		          _pack_.packString(_ent_.getValue());
		    }
		}
		// The two fields after the map: the int with type 2, then the name with type 3.
		_pack_.packByte((byte)2);
		_pack_.packInt(in_countryTel);
		_pack_.packByte((byte)3);
		_pack_.packString(in_countryName);
		return _ret_;
	}

	/**
	 * The reply is a single list of strings, appended to out_mobiles_ with the usual bounds and
	 * partial-fill behaviour.
	 */
	public static int __unpackGetUidTypeBatch(ResponseNode _ret_, ArrayList<String> out_mobiles_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)4))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			       int _unpackListLen_ = _pack_.unpackInt();
				   if(_unpackListLen_>10*1024*1024||_unpackListLen_<0)throw new PackException(3,"PACK_LENGTH_ERROR");
					out_mobiles_.ensureCapacity(_unpackListLen_);
					for(int _unpackListCount_ =0;_unpackListCount_ <_unpackListLen_;++_unpackListCount_){
					    String _subPack_=_pack_.unpackString();
					    out_mobiles_.add(_subPack_);
					} 
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getUidTypeBatch(TreeMap<String, String> in_mobileInfos_, int in_countryTel, String in_countryName, ArrayList<String> out_mobiles_) {
		return getUidTypeBatch(in_mobileInfos_, in_countryTel, in_countryName, out_mobiles_, 10000,true);
	}
	/**
	 * in_mobileInfos_ is passed on to the packer, whose parameter is named in_uids_.
	 */
	public int getUidTypeBatch(TreeMap<String, String> in_mobileInfos_, int in_countryTel, String in_countryName, ArrayList<String> out_mobiles_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getUidTypeBatch",__packGetUidTypeBatch(in_mobileInfos_, in_countryTel, in_countryName), timeout, utf8);
		return __unpackGetUidTypeBatch(_ret_, out_mobiles_);
	}

	public boolean async_getUidTypeBatch(TreeMap<String, String> in_mobileInfos_, int in_countryTel, String in_countryName, GetUidTypeBatchCallback rspcallback_) {
		return async_getUidTypeBatch(in_mobileInfos_, in_countryTel, in_countryName, rspcallback_,10000,true);
	}
	public boolean async_getUidTypeBatch(TreeMap<String, String> in_mobileInfos_, int in_countryTel, String in_countryName, GetUidTypeBatchCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getUidTypeBatch",__packGetUidTypeBatch(in_mobileInfos_, in_countryTel, in_countryName), rspcallback_,timeout, utf8);	
	}

	//获得公共账号类型名字
	//@return 返回码
	public static byte[] __packGetOrgTypeName(int in_orgType) {
		// Same single-int request layout as __packGetPublicService. Only the method name sent with
		// it differs.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_orgType)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)2);
		_pack_.packInt(in_orgType);
		return _ret_;
	}

	/**
	 * The reply is one string field with type byte 3, stored into the holder.
	 */
	public static int __unpackGetOrgTypeName(ResponseNode _ret_, MutableString out_orgTypeName_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)3))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_orgTypeName_.set(_pack_.unpackString());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getOrgTypeName(int in_orgType, MutableString out_orgTypeName_) {
		return getOrgTypeName(in_orgType, out_orgTypeName_, 10000,true);
	}
	/**
	 * The holder is left as it was whenever the retcode is nonzero or the leading int cannot be
	 * read.
	 */
	public int getOrgTypeName(int in_orgType, MutableString out_orgTypeName_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getOrgTypeName",__packGetOrgTypeName(in_orgType), timeout, utf8);
		return __unpackGetOrgTypeName(_ret_, out_orgTypeName_);
	}

	public boolean async_getOrgTypeName(int in_orgType, GetOrgTypeNameCallback rspcallback_) {
		return async_getOrgTypeName(in_orgType, rspcallback_,10000,true);
	}
	public boolean async_getOrgTypeName(int in_orgType, GetOrgTypeNameCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getOrgTypeName",__packGetOrgTypeName(in_orgType), rspcallback_,timeout, utf8);	
	}

	//获得公共账号类型是否需要申请才能关注
	//@return 返回码
	public static byte[] __packOrgTypeNeedRegister(int in_orgType) {
		// Again a one-int request: count 1, type 2, then the int.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_orgType)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)2);
		_pack_.packInt(in_orgType);
		return _ret_;
	}

	/**
	 * One boolean reply field, checked against type 1 before unpackBool.
	 */
	public static int __unpackOrgTypeNeedRegister(ResponseNode _ret_, MutableBoolean out_isNeedRegister_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_isNeedRegister_.set(_pack_.unpackBool());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int orgTypeNeedRegister(int in_orgType, MutableBoolean out_isNeedRegister_) {
		return orgTypeNeedRegister(in_orgType, out_isNeedRegister_, 10000,true);
	}
	/**
	 * Blocking call. The boolean lands in out_isNeedRegister_ only on a clean parse.
	 */
	public int orgTypeNeedRegister(int in_orgType, MutableBoolean out_isNeedRegister_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "orgTypeNeedRegister",__packOrgTypeNeedRegister(in_orgType), timeout, utf8);
		return __unpackOrgTypeNeedRegister(_ret_, out_isNeedRegister_);
	}

	public boolean async_orgTypeNeedRegister(int in_orgType, OrgTypeNeedRegisterCallback rspcallback_) {
		return async_orgTypeNeedRegister(in_orgType, rspcallback_,10000,true);
	}
	public boolean async_orgTypeNeedRegister(int in_orgType, OrgTypeNeedRegisterCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "orgTypeNeedRegister",__packOrgTypeNeedRegister(in_orgType), rspcallback_,timeout, utf8);	
	}

	//@return 返回码
	public static byte[] __packGetMeetingDisNum(int in_orgType) {
		// Another one-int request with the same 2 + getSize layout.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_orgType)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)2);
		_pack_.packInt(in_orgType);
		return _ret_;
	}

	/**
	 * One string reply field, set into out_meetingDisNum_ after the type-3 check.
	 */
	public static int __unpackGetMeetingDisNum(ResponseNode _ret_, MutableString out_meetingDisNum_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)3))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_meetingDisNum_.set(_pack_.unpackString());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getMeetingDisNum(int in_orgType, MutableString out_meetingDisNum_) {
		return getMeetingDisNum(in_orgType, out_meetingDisNum_, 10000,true);
	}
	public int getMeetingDisNum(int in_orgType, MutableString out_meetingDisNum_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getMeetingDisNum",__packGetMeetingDisNum(in_orgType), timeout, utf8);
		return __unpackGetMeetingDisNum(_ret_, out_meetingDisNum_);
	}

	public boolean async_getMeetingDisNum(int in_orgType, GetMeetingDisNumCallback rspcallback_) {
		return async_getMeetingDisNum(in_orgType, rspcallback_,10000,true);
	}
	public boolean async_getMeetingDisNum(int in_orgType, GetMeetingDisNumCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getMeetingDisNum",__packGetMeetingDisNum(in_orgType), rspcallback_,timeout, utf8);	
	}

	//判断是否属于上海市内号码
	//@return 返回码
	public static byte[] __packIsShangHaiMobile(String in_mobile) {
		// A one-string request: count 1, type 3, then the mobile number.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[2+PackData.getSize(in_mobile)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)1);
		_pack_.packByte((byte)3);
		_pack_.packString(in_mobile);
		return _ret_;
	}

	/**
	 * One boolean reply field with the same checks as the other single-boolean replies.
	 */
	public static int __unpackIsShangHaiMobile(ResponseNode _ret_, MutableBoolean out_isShangHaiMobile_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_isShangHaiMobile_.set(_pack_.unpackBool());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int isShangHaiMobile(String in_mobile, MutableBoolean out_isShangHaiMobile_) {
		return isShangHaiMobile(in_mobile, out_isShangHaiMobile_, 10000,true);
	}
	public int isShangHaiMobile(String in_mobile, MutableBoolean out_isShangHaiMobile_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "isShangHaiMobile",__packIsShangHaiMobile(in_mobile), timeout, utf8);
		return __unpackIsShangHaiMobile(_ret_, out_isShangHaiMobile_);
	}

	public boolean async_isShangHaiMobile(String in_mobile, IsShangHaiMobileCallback rspcallback_) {
		return async_isShangHaiMobile(in_mobile, rspcallback_,10000,true);
	}
	public boolean async_isShangHaiMobile(String in_mobile, IsShangHaiMobileCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "isShangHaiMobile",__packIsShangHaiMobile(in_mobile), rspcallback_,timeout, utf8);	
	}

	//@return 返回码
	public static byte[] __packPushLimitTimeSysMsg(String in_content, int in_msgType) {
		// Two fields: 3 = 1 count byte + 2 type bytes. The content string comes first and the int
		// second.
		PackData _pack_=new PackData();
		byte[] _ret_=new byte[3+PackData.getSize(in_content)+PackData.getSize(in_msgType)];
		_pack_.resetOutBuff(_ret_);
		_pack_.packByte((byte)2);
		_pack_.packByte((byte)3);
		_pack_.packString(in_content);
		_pack_.packByte((byte)2);
		_pack_.packInt(in_msgType);
		return _ret_;
	}

	/**
	 * The reply is a boolean written to out_pushSuccess_. The return code and this boolean are
	 * separate results, and both need checking.
	 */
	public static int __unpackPushLimitTimeSysMsg(ResponseNode _ret_, MutableBoolean out_pushSuccess_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_pushSuccess_.set(_pack_.unpackBool());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int pushLimitTimeSysMsg(String in_content, int in_msgType, MutableBoolean out_pushSuccess_) {
		return pushLimitTimeSysMsg(in_content, in_msgType, out_pushSuccess_, 10000,true);
	}
	/**
	 * Packs content and type in that order and returns the parsed reply code.
	 */
	public int pushLimitTimeSysMsg(String in_content, int in_msgType, MutableBoolean out_pushSuccess_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "pushLimitTimeSysMsg",__packPushLimitTimeSysMsg(in_content, in_msgType), timeout, utf8);
		return __unpackPushLimitTimeSysMsg(_ret_, out_pushSuccess_);
	}

	public boolean async_pushLimitTimeSysMsg(String in_content, int in_msgType, PushLimitTimeSysMsgCallback rspcallback_) {
		return async_pushLimitTimeSysMsg(in_content, in_msgType, rspcallback_,10000,true);
	}
	public boolean async_pushLimitTimeSysMsg(String in_content, int in_msgType, PushLimitTimeSysMsgCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "pushLimitTimeSysMsg",__packPushLimitTimeSysMsg(in_content, in_msgType), rspcallback_,timeout, utf8);	
	}

	//@return 返回码
	public static byte[] __packIsInLimitTime() {
	    // No arguments, so the request is just a zero field-count byte.
	    byte[] _ret_=new byte[1];
		_ret_[0]=0;
		return _ret_;
	}

	/**
	 * One boolean reply field, set into out_isInLimitTime_.
	 */
	public static int __unpackIsInLimitTime(ResponseNode _ret_, MutableBoolean out_isInLimitTime_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_isInLimitTime_.set(_pack_.unpackBool());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int isInLimitTime(MutableBoolean out_isInLimitTime_) {
		return isInLimitTime(out_isInLimitTime_, 10000,true);
	}
	public int isInLimitTime(MutableBoolean out_isInLimitTime_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "isInLimitTime",__packIsInLimitTime(), timeout, utf8);
		return __unpackIsInLimitTime(_ret_, out_isInLimitTime_);
	}

	public boolean async_isInLimitTime(IsInLimitTimeCallback rspcallback_) {
		return async_isInLimitTime(rspcallback_,10000,true);
	}
	public boolean async_isInLimitTime(IsInLimitTimeCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "isInLimitTime",__packIsInLimitTime(), rspcallback_,timeout, utf8);	
	}

	//获取服务器时间
	//@return 返回码
	public static byte[] __packGetServerTime() {
	    // The request is a single zero byte, as for the other calls without arguments.
	    byte[] _ret_=new byte[1];
		_ret_[0]=0;
		return _ret_;
	}

	/**
	 * The reply field is checked against type byte 2, as int fields are, and is then read with
	 * unpackLong into the MutableLong.
	 */
	public static int __unpackGetServerTime(ResponseNode _ret_, MutableLong out_serverTime_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)2))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_serverTime_.set(_pack_.unpackLong());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getServerTime(MutableLong out_serverTime_) {
		return getServerTime(out_serverTime_, 10000,true);
	}
	/**
	 * Returns the reply code. The time value reaches the caller only through out_serverTime_.
	 */
	public int getServerTime(MutableLong out_serverTime_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getServerTime",__packGetServerTime(), timeout, utf8);
		return __unpackGetServerTime(_ret_, out_serverTime_);
	}

	public boolean async_getServerTime(GetServerTimeCallback rspcallback_) {
		return async_getServerTime(rspcallback_,10000,true);
	}
	public boolean async_getServerTime(GetServerTimeCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getServerTime",__packGetServerTime(), rspcallback_,timeout, utf8);	
	}

	//获取服务类型
	//@return 返回码
	public static byte[] __packGetOrgType() {
	    // The request is a single zero byte.
	    byte[] _ret_=new byte[1];
		_ret_[0]=0;
		return _ret_;
	}

	/**
	 * One int reply field with type byte 2, stored into out_orgType_.
	 */
	public static int __unpackGetOrgType(ResponseNode _ret_, MutableInteger out_orgType_) {
		int _retcode_=_ret_.getRetcode();
		if(_retcode_!=0)return _retcode_;
	    PackData _pack_=new PackData();
		_pack_.resetInBuff(_ret_.getRspdata());
		int _unpackLen_ =0;
		try{ _unpackLen_=_pack_.unpackInt();}catch(PackException _exp_){return -90006;}
		try{
					if(_pack_.unpackByte()<1)
						throw new PackException(3,"PACK_LENGTH_ERROR");
							
						
					if(!PackData.matchType(_pack_.unpackFieldType().baseType_, (byte)2))
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		
					out_orgType_.set(_pack_.unpackInt());
		}catch(PackException _exp_){return _unpackLen_!=0?_unpackLen_:-90006;}
		return _unpackLen_;
	    
	}


	public int getOrgType(MutableInteger out_orgType_) {
		return getOrgType(out_orgType_, 10000,true);
	}
	/**
	 * Sends the empty request and parses the single int from the reply.
	 */
	public int getOrgType(MutableInteger out_orgType_, int timeout, boolean utf8) {
		ResponseNode _ret_=invoke("PublicService", "getOrgType",__packGetOrgType(), timeout, utf8);
		return __unpackGetOrgType(_ret_, out_orgType_);
	}

	public boolean async_getOrgType(GetOrgTypeCallback rspcallback_) {
		return async_getOrgType(rspcallback_,10000,true);
	}
	/**
	 * Returns asyncCall's boolean. The org type itself arrives through the callback.
	 */
	public boolean async_getOrgType(GetOrgTypeCallback rspcallback_, int timeout, boolean utf8) {
		return asyncCall("PublicService", "getOrgType",__packGetOrgType(), rspcallback_,timeout, utf8);	
	}
}
