/*
 * Calls the operations of the "FriendCenter" service through the inherited AaceCaller methods,
 * using one shared instance obtained from get(). Each operation follows the same path. A static
 * __pack method serializes the arguments into a byte array. The instance method sends that array
 * with invoke and passes the ResponseNode to the matching static __unpack method. That method
 * fills the caller's Mutable holders or lists and returns an int result. The async_ variants send
 * the same bytes through asyncCall with a callback. notifyModify goes through notify and parses no
 * response. Requests and responses share one layout: a field-count byte, then for each field a
 * type byte and the packed value.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class FriendCenterClient extends AaceCaller {
	/**
	 * Guards the one-time creation in get(). It is static, so every caller of get() contends on
	 * the same lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Declared volatile so that the unlocked read in get() sees an instance that another thread
	 * has fully published.
	 */
	private static volatile FriendCenterClient uniqInstance = null;
	/**
	 * Double-checked creation. The first, unlocked check skips the lock once the instance exists.
	 * The second check, under the lock, stops two threads that both saw null from each building an
	 * instance.
	 */
	public static FriendCenterClient get() {
		if(uniqInstance != null) 
			return uniqInstance;
		uniqLock_.lock();
		if(uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new FriendCenterClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Request layout: count byte 1, type byte 3 for a string, then the packed mobile_. The array
	 * is sized up front because resetOutBuff makes packing write into this fixed buffer; the 2
	 * covers the count byte and the type byte.
	 */
	public static byte[] __packIsMobileRegister(String mobile_) {
		PackData packer = new PackData();
		byte[] rspBuf = new byte[2 + PackData.getSize(mobile_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)1);
		packer.packByte((byte)3);
		packer.packString(mobile_);
		return rspBuf;
	}
	/**
	 * A nonzero transport retcode is returned as is, and isRegister_ is left untouched. Otherwise
	 * the payload begins with the service's own int result. It then needs a field count of at
	 * least 1 and a first field typed 1 that holds the boolean.
	 */
	public static int __unpackIsMobileRegister(ResponseNode node, MutableBoolean isRegister_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			// Parsing continues even when this service result is nonzero, so isRegister_ can be
			// set alongside a nonzero return.
			retCode = unpacker.unpackInt();
			// A count below the expected number of fields is a length error. Any fields beyond the
			// ones read here are simply not read.
			if(unpacker.unpackByte() < 1) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)1)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			isRegister_.set(unpacker.unpackBool());
		} catch(PackException P) {
			// On a malformed payload, a nonzero service result already read is kept. If that
			// result was 0, or the int itself could not be read, the caller gets -90006 instead.
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	/**
	 * Defaults to a timeout of 10000 and a synchronous call.
	 */
	public int isMobileRegister(String mobile_, MutableBoolean isRegister_) {
		return this.isMobileRegister(mobile_, isRegister_, 10000, true);
	}
	/**
	 * Packs, sends and unpacks. The returned int is the transport retcode, the service result or
	 * -90006, as chosen by __unpackIsMobileRegister.
	 */
	public int isMobileRegister(String mobile_, MutableBoolean isRegister_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","isMobileRegister", __packIsMobileRegister(mobile_), timeout_, sync_);
		return __unpackIsMobileRegister(ret, isRegister_);
	}
	public boolean async_isMobileRegister(String mobile_, IsMobileRegisterCallback callback_) {
		return async_isMobileRegister(mobile_, callback_, 10000, true);
	}
	/**
	 * Sends the same request bytes, but asyncCall hands the response to callback_. The boolean is
	 * asyncCall's own result, not the service result.
	 */
	public boolean async_isMobileRegister(String mobile_, IsMobileRegisterCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","isMobileRegister" ,__packIsMobileRegister(mobile_), callback_, timeout_, sync_);
	}

	/**
	 * Uses the same one-string layout as __packIsMobileRegister, carrying userId_ instead.
	 */
	public static byte[] __packGetUserName(String userId_) {
		PackData packer = new PackData();
		byte[] rspBuf = new byte[2 + PackData.getSize(userId_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)1);
		packer.packByte((byte)3);
		packer.packString(userId_);
		return rspBuf;
	}
	/**
	 * Expects at least one field, typed 3, whose string becomes userName_. Error handling matches
	 * __unpackIsMobileRegister.
	 */
	public static int __unpackGetUserName(ResponseNode node, MutableString userName_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
			if(unpacker.unpackByte() < 1) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			userName_.set(unpacker.unpackString());
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	public int getUserName(String userId_, MutableString userName_) {
		return this.getUserName(userId_, userName_, 10000, true);
	}
	public int getUserName(String userId_, MutableString userName_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","getUserName", __packGetUserName(userId_), timeout_, sync_);
		return __unpackGetUserName(ret, userName_);
	}
	public boolean async_getUserName(String userId_, GetUserNameCallback callback_) {
		return async_getUserName(userId_, callback_, 10000, true);
	}
	public boolean async_getUserName(String userId_, GetUserNameCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","getUserName" ,__packGetUserName(userId_), callback_, timeout_, sync_);
	}

	/**
	 * Uses the same one-string layout, carrying mobile_.
	 */
	public static byte[] __packSearchMobile(String mobile_) {
		PackData packer = new PackData();
		byte[] rspBuf = new byte[2 + PackData.getSize(mobile_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)1);
		packer.packByte((byte)3);
		packer.packString(mobile_);
		return rspBuf;
	}
	/**
	 * Needs at least two fields, both typed 3, read in a fixed order: user id first, then user
	 * name. Because both are strings, the type check cannot catch the two being swapped.
	 */
	public static int __unpackSearchMobile(ResponseNode node, MutableString userId_, MutableString userName_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
			if(unpacker.unpackByte() < 2) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			userId_.set(unpacker.unpackString());
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			userName_.set(unpacker.unpackString());
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	public int searchMobile(String mobile_, MutableString userId_, MutableString userName_) {
		return this.searchMobile(mobile_, userId_, userName_, 10000, true);
	}
	public int searchMobile(String mobile_, MutableString userId_, MutableString userName_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","searchMobile", __packSearchMobile(mobile_), timeout_, sync_);
		return __unpackSearchMobile(ret, userId_,userName_);
	}
	public boolean async_searchMobile(String mobile_, SearchMobileCallback callback_) {
		return async_searchMobile(mobile_, callback_, 10000, true);
	}
	public boolean async_searchMobile(String mobile_, SearchMobileCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","searchMobile" ,__packSearchMobile(mobile_), callback_, timeout_, sync_);
	}

	/**
	 * A single field with type byte 2 carries the long version.
	 */
	public static byte[] __packGetFriendData(long ver_) {
		PackData packer = new PackData();
		byte[] rspBuf = new byte[2 + PackData.getSize(ver_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)1);
		packer.packByte((byte)2);
		packer.packLong(ver_);
		return rspBuf;
	}
	/**
	 * Reads four fields in order: a type-4 list of FriendInfo, a type-4 list of UnfiendInfo, a
	 * type-2 long version and a type-1 boolean. Each list is an int count followed by that many
	 * items, and each item is decoded by its own unpackData.
	 */
	public static int __unpackGetFriendData(ResponseNode node, ArrayList<FriendInfo> friend_, ArrayList<UnfiendInfo> unfriend_, MutableLong ver_, MutableBoolean hasNext_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
			if(unpacker.unpackByte() < 4) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int frindSize = unpacker.unpackInt();
			// Counts outside 0 to 10<<20 (10485760) fail as a length error before they reach
			// ensureCapacity. A negative or huge count from the wire therefore never sizes the
			// list.
			if(frindSize > (10<<20) || frindSize < 0) throw new PackException(3,"PACK_LENGTH_ERROR");
			friend_.ensureCapacity(frindSize);
			// Items are appended to friend_ without clearing it first. If a later field fails, the
			// items already added remain in the list.
			for(int i=0 ; i<frindSize; i++) {
                FriendInfo f_ = new FriendInfo();
                f_.unpackData(unpacker);
                friend_.add(f_);
            }
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int unfriendSize = unpacker.unpackInt();
			if(unfriendSize > (10<<20) || unfriendSize < 0) throw new PackException(3,"PACK_LENGTH_ERROR");
			unfriend_.ensureCapacity(unfriendSize);
			for(int i=0 ; i<unfriendSize; i++) {
                UnfiendInfo uf_ = new UnfiendInfo();
                uf_.unpackData(unpacker);
                unfriend_.add(uf_);
            }
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			ver_.set(unpacker.unpackLong());
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)1)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			hasNext_.set(unpacker.unpackBool());
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	/**
	 * The version the service returns goes into maxVer_. ver_ is only the request argument.
	 */
	public int getFriendData(long ver_, ArrayList<FriendInfo> friend_, ArrayList<UnfiendInfo> unfriend_, MutableLong maxVer_, MutableBoolean hasNext_) {
		return this.getFriendData(ver_, friend_, unfriend_, maxVer_, hasNext_, 10000, true);
	}
	public int getFriendData(long ver_, ArrayList<FriendInfo> friend_, ArrayList<UnfiendInfo> unfriend_, MutableLong maxVer_, MutableBoolean hasNext_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","getFriendData", __packGetFriendData(ver_), timeout_, sync_);
		return __unpackGetFriendData(ret, friend_,unfriend_,maxVer_,hasNext_);
	}
	public boolean async_getFriendData(long ver_, GetFriendDataCallback callback_) {
		return async_getFriendData(ver_, callback_, 10000, true);
	}
	public boolean async_getFriendData(long ver_, GetFriendDataCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","getFriendData" ,__packGetFriendData(ver_), callback_, timeout_, sync_);
	}

	/**
	 * An id_ of 0 is sent as an empty request: count byte 0 and no field, in a 1-byte buffer. Any
	 * other id gives count 1, type 2 and the long, in 2 + getSize(id_) bytes.
	 */
	public static byte[] __packGetRequestData(long id_) {
		PackData packer = new PackData();
		byte check = (byte)((id_ == 0)? 0:1);
		byte[] rspBuf = new byte[(check != 0)? (2 + PackData.getSize(id_)):1];
		packer.resetOutBuff(rspBuf);
		packer.packByte(check);
		if(check != 0) {
			packer.packByte((byte)2);
			packer.packLong(id_);
		}
		return rspBuf;
	}
	/**
	 * Has the same four-field shape as __unpackGetFriendData. The difference is that the second
	 * list holds plain strings, read directly with unpackString instead of through unpackData.
	 */
	public static int __unpackGetRequestData(ResponseNode node, ArrayList<FriendRequestInfo> data_, ArrayList<String> userName_, MutableLong lastId_, MutableBoolean hasMore_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
			if(unpacker.unpackByte() < 4) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int dataSize = unpacker.unpackInt();
			// The same 0 to 10<<20 bound applies to both list counts here.
			if(dataSize > (10<<20) || dataSize < 0) throw new PackException(3,"PACK_LENGTH_ERROR");
			data_.ensureCapacity(dataSize);
			for(int i=0 ; i<dataSize; i++) {
                FriendRequestInfo r_ = new FriendRequestInfo();
                r_.unpackData(unpacker);
                data_.add(r_);
            }
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int userNameSize = unpacker.unpackInt();
			if(userNameSize > (10<<20) || userNameSize < 0) throw new PackException(3,"PACK_LENGTH_ERROR");
			userName_.ensureCapacity(userNameSize);
			for(int i=0 ; i<userNameSize; i++) {
                userName_.add(unpacker.unpackString());
			}
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			lastId_.set(unpacker.unpackLong());
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)1)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			hasMore_.set(unpacker.unpackBool());
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	/**
	 * data_ and userName_ are appended to, not replaced. lastId_ and hasMore_ are set only if
	 * parsing gets that far.
	 */
	public int getRequestData(long id_, ArrayList<FriendRequestInfo> data_, ArrayList<String> userName_, MutableLong lastId_, MutableBoolean hasMore_) {
		return this.getRequestData(id_, data_, userName_, lastId_, hasMore_, 10000, true);
	}
	public int getRequestData(long id_, ArrayList<FriendRequestInfo> data_, ArrayList<String> userName_, MutableLong lastId_, MutableBoolean hasMore_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","getRequestData", __packGetRequestData(id_), timeout_, sync_);
		return __unpackGetRequestData(ret, data_,userName_,lastId_,hasMore_);
	}
	public boolean async_getRequestData(long id_, GetRequestDataCallback callback_) {
		return async_getRequestData(id_, callback_, 10000, true);
	}
	public boolean async_getRequestData(long id_, GetRequestDataCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","getRequestData" ,__packGetRequestData(id_), callback_, timeout_, sync_);
	}

	public static byte[] __packAddFriend(String userId_, String remarkName_, String groupName_, String source_, String origin_, String mark_, String extra_) {
		PackData packer = new PackData();
		// trailing empty optional fields are left out of the field count
		byte leaderId = (byte)(("".equals(extra_))?(("".equals(mark_))?5:6):7);
		// The 6 is one count byte plus one type byte for each of the five fields that are always
		// sent. Each optional field adds its own type byte (+1) and its size.
		int totalSize = 6;
		totalSize += PackData.getSize(userId_) + PackData.getSize(remarkName_);
		totalSize += PackData.getSize(groupName_) + PackData.getSize(source_);
		totalSize += PackData.getSize(origin_);
		// The field count also selects the layout: 5 stops after origin_, 6 adds mark_, and 7 adds
		// both mark_ and extra_. A non-empty extra_ with an empty mark_ still gives 7, so the
		// empty mark is sent and extra_ stays the seventh field. For example, mark_ "m" with
		// extra_ "" gives 6 and adds getSize("m") + 1. A null mark_ or extra_ is not equal to ""
		// and so counts as present.
		if(leaderId != 5) {
			totalSize += PackData.getSize(mark_) + 1;
			if(leaderId != 6)
			totalSize += PackData.getSize(extra_) + 1;
		}
		byte[] rspBuf = new byte[totalSize];
		packer.resetOutBuff(rspBuf);
		// These writes must follow the size computation above field for field, because they fill a
		// buffer allocated to exactly that total.
		packer.packByte(leaderId);
		packer.packByte((byte)3);
		packer.packString(userId_);
		packer.packByte((byte)3);
		packer.packString(remarkName_);
		packer.packByte((byte)3);
		packer.packString(groupName_);
		packer.packByte((byte)3);
		packer.packString(source_);
		packer.packByte((byte)3);
		packer.packString(origin_);
		if(leaderId != 5) {
			packer.packByte((byte)3);
			packer.packString(mark_);
			if(leaderId != 6)
			{
				packer.packByte((byte)3);
				packer.packString(extra_);
			}
		}
		return rspBuf;
	}
	/**
	 * Reads only the service's int result; no fields are parsed after it.
	 */
	public static int __unpackAddFriend(ResponseNode node) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	public int addFriend(String userId_, String remarkName_, String groupName_, String source_, String origin_, String mark_, String extra_) {
		return this.addFriend(userId_, remarkName_, groupName_, source_, origin_, mark_, extra_, 10000, true);
	}
	public int addFriend(String userId_, String remarkName_, String groupName_, String source_, String origin_, String mark_, String extra_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","addFriend", __packAddFriend(userId_, remarkName_, groupName_, source_, origin_, mark_, extra_), timeout_, sync_);
		return __unpackAddFriend(ret);
	}
	public boolean async_addFriend(String userId_, String remarkName_, String groupName_, String source_, String origin_, String mark_, String extra_, AddFriendCallback callback_) {
		return async_addFriend(userId_, remarkName_, groupName_, source_, origin_, mark_, extra_, callback_, 10000, true);
	}
	public boolean async_addFriend(String userId_, String remarkName_, String groupName_, String source_, String origin_, String mark_, String extra_, AddFriendCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","addFriend" ,__packAddFriend(userId_, remarkName_, groupName_, source_, origin_, mark_, extra_), callback_, timeout_, sync_);
	}

	public static byte[] __packAcceptFriend(String requestId_, String remarkName_, String groupName_) {
		PackData packer = new PackData();
		// Always three string fields, so the 4 is one count byte plus three type bytes.
		byte[] rspBuf = new byte[4 + PackData.getSize(requestId_) + PackData.getSize(remarkName_) + PackData.getSize(groupName_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)3);
		packer.packByte((byte)3);
		packer.packString(requestId_);
		packer.packByte((byte)3);
		packer.packString(remarkName_);
		packer.packByte((byte)3);
		packer.packString(groupName_);
		return rspBuf;
	}
	/**
	 * Expects at least one field typed 2, whose long is stored in friendId_. Error handling
	 * matches the other unpack methods.
	 */
	public static int __unpackAcceptFriend(ResponseNode node, MutableLong friendId_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
			if(unpacker.unpackByte() < 1) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			friendId_.set(unpacker.unpackLong());
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	public int acceptFriend(String requestId_, String remarkName_, String groupName_, MutableLong friendId_) {
		return this.acceptFriend(requestId_, remarkName_, groupName_, friendId_, 10000, true);
	}
	public int acceptFriend(String requestId_, String remarkName_, String groupName_, MutableLong friendId_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","acceptFriend", __packAcceptFriend(requestId_, remarkName_, groupName_), timeout_, sync_);
		return __unpackAcceptFriend(ret, friendId_);
	}
	public boolean async_acceptFriend(String requestId_, String remarkName_, String groupName_, AcceptFriendCallback callback_) {
		return async_acceptFriend(requestId_, remarkName_, groupName_, callback_, 10000, true);
	}
	public boolean async_acceptFriend(String requestId_, String remarkName_, String groupName_, AcceptFriendCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","acceptFriend" ,__packAcceptFriend(requestId_, remarkName_, groupName_), callback_, timeout_, sync_);
	}

	/**
	 * Uses the one-string layout, carrying userId_.
	 */
	public static byte[] __packRemoveFriend(String userId_) {
		PackData packer = new PackData();
		byte[] rspBuf = new byte[2 + PackData.getSize(userId_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)1);
		packer.packByte((byte)3);
		packer.packString(userId_);
		return rspBuf;
	}
	/**
	 * Parses exactly like __unpackAcceptFriend: one field typed 2, read into friendId_.
	 */
	public static int __unpackRemoveFriend(ResponseNode node, MutableLong friendId_) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
			if(unpacker.unpackByte() < 1) throw new PackException(3,"PACK_LENGTH_ERROR");
			if(!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			friendId_.set(unpacker.unpackLong());
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	public int removeFriend(String userId_, MutableLong friendId_) {
		return this.removeFriend(userId_, friendId_, 10000, true);
	}
	public int removeFriend(String userId_, MutableLong friendId_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","removeFriend", __packRemoveFriend(userId_), timeout_, sync_);
		return __unpackRemoveFriend(ret, friendId_);
	}
	public boolean async_removeFriend(String userId_, RemoveFriendCallback callback_) {
		return async_removeFriend(userId_, callback_, 10000, true);
	}
	public boolean async_removeFriend(String userId_, RemoveFriendCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","removeFriend" ,__packRemoveFriend(userId_), callback_, timeout_, sync_);
	}

	public static byte[] __packDelRequestData(String requestId_) {
		PackData packer = new PackData();
		byte[] rspBuf = new byte[2 + PackData.getSize(requestId_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)1);
		packer.packByte((byte)3);
		packer.packString(requestId_);
		return rspBuf;
	}
	/**
	 * Like __unpackAddFriend, this reads only the service's int result.
	 */
	public static int __unpackDelRequestData(ResponseNode node) {
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData unpacker = new PackData();
		unpacker.resetInBuff(node.getRspdata());
		try {
			retCode = unpacker.unpackInt();
		} catch(PackException P) {
			retCode = (retCode != 0)? retCode : -90006;
		}
		return retCode;
	}
	public int delRequestData(String requestId_) {
		return this.delRequestData(requestId_, 10000, true);
	}
	public int delRequestData(String requestId_, int timeout_, boolean sync_) {
		ResponseNode ret = this.invoke("FriendCenter","delRequestData", __packDelRequestData(requestId_), timeout_, sync_);
		return __unpackDelRequestData(ret);
	}
	public boolean async_delRequestData(String requestId_, DelRequestDataCallback callback_) {
		return async_delRequestData(requestId_, callback_, 10000, true);
	}
	public boolean async_delRequestData(String requestId_, DelRequestDataCallback callback_, int timeout_, boolean sync_) {
		return this.asyncCall("FriendCenter","delRequestData" ,__packDelRequestData(requestId_), callback_, timeout_, sync_);
	}

	public static byte[] __packNotifyModify(int type_, String modifyId_) {
		PackData packer = new PackData();
		// Two fields: the int type_ under type byte 2, which is also used for longs, and modifyId_
		// under type 3. The 3 is one count byte plus two type bytes.
		byte[] rspBuf = new byte[3 + PackData.getSize(type_) + PackData.getSize(modifyId_)];
		packer.resetOutBuff(rspBuf);
		packer.packByte((byte)2);
		packer.packByte((byte)2);
		packer.packInt(type_);
		packer.packByte((byte)3);
		packer.packString(modifyId_);
		return rspBuf;
	}
	/**
	 * Defaults to synchronous sending and takes no timeout argument.
	 */
	public boolean notifyModify(int type_, String modifyId_) {
		return this.notifyModify(type_, modifyId_, true);
	}
	/**
	 * Sent with notify, so no ResponseNode is read. The boolean is whatever notify returns.
	 */
	public boolean notifyModify(int type_, String modifyId_, boolean sync_) {
		return this.notify("FriendCenter", "notifyModify", __packNotifyModify(type_, modifyId_), sync_);
	}

}
