/*
 * Client calls for the remote "IosToken" service. Each operation packs its arguments into a byte
 * array and sends it under its own method name, either through the inherited invoke, which returns
 * the reply node, or through asyncCall with a callback. A request is a count byte for how many
 * fields follow, then a type tag byte and a value for each field. The tags used here are 1 for
 * booleans, 2 for shorts and ints, 3 for strings and 4 for lists. The decoders are static so that
 * callback classes can reuse them. A nonzero transport code is returned as is; otherwise the
 * payload's first int is the service result, and any out fields follow as a count byte and tagged
 * values.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableShort;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class IosTokenClient extends AaceCaller {
	/**
	 * Guards creation of the shared instance in get(). It is static, so every caller contends on
	 * the same lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Set once by get() and never cleared in this class, so every later call returns the same
	 * client.
	 */
	private static volatile IosTokenClient uniqInstance = null;
	
	/**
	 * This is lazy double-checked creation. The field is volatile, and only the second null
	 * check runs under the lock.
	 */
	public static IosTokenClient get()
	{
		// Fast path: once the instance exists, get() returns it without taking the lock.
		if (uniqInstance == null) {
			uniqLock_.lock();
			// Rechecked under the lock because another thread may have created the instance
			// between the first check and lock().
			if (uniqInstance == null) {
				uniqInstance = new IosTokenClient();
			}
			uniqLock_.unlock();
		}
		
		return uniqInstance;
	}
	
	/**
	 * Builds the uploadDevToken request. devToken is always sent, and the other three fields are
	 * sent as a prefix that ends before the trailing run of default values.
	 */
	public static byte[] __packUploadDevToken(String devToken, short phoneBusinessType, short actType, short langType)
	{
		PackData data = new PackData();
		
		// trailing default-valued fields are left out of the packet
		byte n = 4;
		// The defaults are -1 for langType and 0 for actType and phoneBusinessType, checked from
		// the last field back, so a field is dropped only when every field after it was dropped
		// too. For example, (tok, 0, 0, -1) gives n = 1 and sends only devToken. (tok, 0, 5, -1)
		// gives n = 3 and still sends phoneBusinessType 0. (tok, 0, 0, 7) keeps n = 4.
		if (langType == -1) {
			--n;
			if (actType == 0) {
				--n;
				if (phoneBusinessType == 0) {
					--n;
				}
			}
		}
		// Size starts at 2 for the count byte and devToken's tag byte. Each further field adds one
		// tag byte plus its packed size, under the same n tests as the writes below, so the buffer
		// is filled exactly.
		int size = 2;
		size += PackData.getSize(devToken);
		if(n != 1)
		{
			size++;
			size += PackData.getSize(phoneBusinessType);
			if(n != 2)
			{
				size++;
				size += PackData.getSize(actType);
				if(n != 3)
				{
					size++;
					size += PackData.getSize(langType);
				}
			}
		}
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		// The writes must follow the same n tests as the size computation; any difference would no
		// longer match the length of buf.
		data.packByte(n);
		data.packByte((byte) 3);
		data.packString(devToken);
		if(n != 1)
		{
			data.packByte((byte) 2);
			data.packShort(phoneBusinessType);
			if(n != 2)
			{
				data.packByte((byte) 2);
				data.packShort(actType);
				if(n != 3)
				{
					data.packByte((byte) 2);
					data.packShort(langType);
				}
			}
		}
		return buf;
	}
	/**
	 * Decoder for replies that carry only a result code. It gives the transport code if nonzero,
	 * otherwise the first int of the payload.
	 */
	public static int __unpackUploadDevToken(ResponseNode node)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			// -90006 is returned when the result int cannot be unpacked from the payload.
			return -90006;
		}
		return row;
	}
	/**
	 * Uses a timeout of 10000 and once set to true; both are passed unchanged to invoke.
	 */
	public int uploadDevToken(String devToken, short phoneBusinessType, short actType, short langType){
		return uploadDevToken(devToken, phoneBusinessType, actType, langType, 10000, true);
	}
	
	public int uploadDevToken(String devToken, short phoneBusinessType, short actType, short langType, int timeout, boolean once){
		// The same packer serves the sync and async paths, so both send identical bytes.
		byte[] buf = __packUploadDevToken(devToken, phoneBusinessType, actType, langType);
		// The service and method strings must match the remote names; the reply node goes straight
		// to the static decoder.
		ResponseNode node = invoke("IosToken", "uploadDevToken", buf, timeout, once);
		
		return __unpackUploadDevToken(node);
	}

	public boolean async_uploadDevToken(String devToken, short phoneBusinessType, short actType, short langType, UploadDevTokenCallback callback){
		return async_uploadDevToken(devToken, phoneBusinessType, actType, langType, callback, 10000, true);
	}
	
	/**
	 * Returns only asyncCall's boolean. The reply is not decoded here; that is left to callback.
	 */
	public boolean async_uploadDevToken(String devToken, short phoneBusinessType, short actType, short langType, UploadDevTokenCallback callback, int timeout, boolean once){
		byte[] buf = __packUploadDevToken(devToken, phoneBusinessType, actType, langType);
		
		return asyncCall("IosToken", "uploadDevToken", buf, callback, timeout, once);
	}

	/**
	 * Single-field request: count 1, tag 2, then the int. Size is 2 plus PackData's size for the
	 * int.
	 */
	public static byte[] __packSetPushType(int pushType)
	{
		PackData data = new PackData();
		
		byte n = 1;
		int size = 2;
		size += PackData.getSize(pushType);
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		data.packByte(n);
		data.packByte((byte) 2);
		data.packInt(pushType);
		return buf;
	}
	/**
	 * Result-code-only decoder; SetPushTypeCallback calls it on the async path.
	 */
	public static int __unpackSetPushType(ResponseNode node)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return row;
	}
	/**
	 * Same defaults as the other calls: timeout 10000 and once set to true.
	 */
	public int setPushType(int pushType){
		return setPushType(pushType, 10000, true);
	}
	
	public int setPushType(int pushType, int timeout, boolean once){
		byte[] buf = __packSetPushType(pushType);
		ResponseNode node = invoke("IosToken", "setPushType", buf, timeout, once);
		
		return __unpackSetPushType(node);
	}

	public boolean async_setPushType(int pushType, SetPushTypeCallback callback){
		return async_setPushType(pushType, callback, 10000, true);
	}
	
	public boolean async_setPushType(int pushType, SetPushTypeCallback callback, int timeout, boolean once){
		byte[] buf = __packSetPushType(pushType);
		
		return asyncCall("IosToken", "setPushType", buf, callback, timeout, once);
	}

	/**
	 * A request with no arguments is one byte, a field count of 0, so no PackData is needed.
	 */
	public static byte[] __packGetPushType()
	{
		byte n = 0;
		byte[] buf = new byte[1];
		buf[0] = n;
		return buf;
	}
	/**
	 * The service result is returned, and the single out value is written into _pushType_.
	 */
	public static int __unpackGetPushType(ResponseNode node, MutableInteger _pushType_)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		} 
		
		//__unpack __out参数
		try {
			// The out fields have their own count byte. A count below one, or a tag that matchType
			// does not accept for 2, is treated as a packing error.
			byte __outcnt = data.unpackByte();
			if(__outcnt < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_pushType_.set(data.unpackInt());
		} catch (PackException e) {
			// On a malformed out section, a nonzero service result is reported in preference to
			// -90006. _pushType_ is set only as the last step, so here it keeps whatever value it
			// had.
			return row != 0 ? row : -90006;
		}
		
		return row;
	}

	public int getPushType(MutableInteger _pushType_){
		return getPushType(_pushType_, 10000, true);
	}
	
	/**
	 * The caller should check the return before reading _pushType_, because the holder is not
	 * written on any error path.
	 */
	public int getPushType(MutableInteger _pushType_, int timeout, boolean once){
		byte[] buf = __packGetPushType();
		ResponseNode node = invoke("IosToken", "getPushType", buf, timeout, once);
		
		return __unpackGetPushType(node, _pushType_);
	}
	
	public boolean async_getPushType(GetPushTypeCallback callback){
		return async_getPushType(callback, 10000, true);
	}
	
	public boolean async_getPushType(GetPushTypeCallback callback, int timeout, boolean once){
		byte[] buf = __packGetPushType();
		
		return asyncCall("IosToken", "getPushType", buf, callback, timeout, once);
	}

	public static byte[] __packGetAppType()
	{
		byte n = 0;
		byte[] buf = new byte[1];
		buf[0] = n;
		return buf;
	}
	/**
	 * Same reply layout as getPushType, but the tag-2 value is read as a short into _appType_.
	 */
	public static int __unpackGetAppType(ResponseNode node, MutableShort _appType_)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		} 
		
		//__unpack __out参数
		try {
			byte __outcnt = data.unpackByte();
			if(__outcnt < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_appType_.set(data.unpackShort());
		} catch (PackException e) {
			return row != 0 ? row : -90006;
		}
		
		return row;
	}

	public int getAppType(MutableShort _appType_){
		return getAppType(_appType_, 10000, true);
	}
	
	/**
	 * _appType_ is filled only when the reply decodes fully.
	 */
	public int getAppType(MutableShort _appType_, int timeout, boolean once){
		byte[] buf = __packGetAppType();
		ResponseNode node = invoke("IosToken", "getAppType", buf, timeout, once);
		
		return __unpackGetAppType(node, _appType_);
	}
	
	public boolean async_getAppType(GetAppTypeCallback callback){
		return async_getAppType(callback, 10000, true);
	}
	
	public boolean async_getAppType(GetAppTypeCallback callback, int timeout, boolean once){
		byte[] buf = __packGetAppType();
		
		return asyncCall("IosToken", "getAppType", buf, callback, timeout, once);
	}

	public static byte[] __packGetLanguageType()
	{
		byte n = 0;
		byte[] buf = new byte[1];
		buf[0] = n;
		return buf;
	}
	/**
	 * Reads one tag-2 out field as a short into _type_. On any failure it leaves _type_ as passed
	 * in.
	 */
	public static int __unpackGetLanguageType(ResponseNode node, MutableShort _type_)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		} 
		
		//__unpack __out参数
		try {
			byte __outcnt = data.unpackByte();
			if(__outcnt < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_type_.set(data.unpackShort());
		} catch (PackException e) {
			return row != 0 ? row : -90006;
		}
		
		return row;
	}

	public int getLanguageType(MutableShort _type_){
		return getLanguageType(_type_, 10000, true);
	}
	
	public int getLanguageType(MutableShort _type_, int timeout, boolean once){
		byte[] buf = __packGetLanguageType();
		ResponseNode node = invoke("IosToken", "getLanguageType", buf, timeout, once);
		
		return __unpackGetLanguageType(node, _type_);
	}
	
	public boolean async_getLanguageType(GetLanguageTypeCallback callback){
		return async_getLanguageType(callback, 10000, true);
	}
	
	public boolean async_getLanguageType(GetLanguageTypeCallback callback, int timeout, boolean once){
		byte[] buf = __packGetLanguageType();
		
		return asyncCall("IosToken", "getLanguageType", buf, callback, timeout, once);
	}

	public static byte[] __packGetSoundType()
	{
		byte n = 0;
		byte[] buf = new byte[1];
		buf[0] = n;
		return buf;
	}
	/**
	 * Expects tag 1, a boolean, as the single out field.
	 */
	public static int __unpackGetSoundType(ResponseNode node, MutableBoolean _soundType_)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		} 
		
		//__unpack __out参数
		try {
			byte __outcnt = data.unpackByte();
			if(__outcnt < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_soundType_.set(data.unpackBool());
		} catch (PackException e) {
			return row != 0 ? row : -90006;
		}
		
		return row;
	}

	public int getSoundType(MutableBoolean _soundType_){
		return getSoundType(_soundType_, 10000, true);
	}
	
	public int getSoundType(MutableBoolean _soundType_, int timeout, boolean once){
		byte[] buf = __packGetSoundType();
		ResponseNode node = invoke("IosToken", "getSoundType", buf, timeout, once);
		
		return __unpackGetSoundType(node, _soundType_);
	}
	
	public boolean async_getSoundType(GetSoundTypeCallback callback){
		return async_getSoundType(callback, 10000, true);
	}
	
	public boolean async_getSoundType(GetSoundTypeCallback callback, int timeout, boolean once){
		byte[] buf = __packGetSoundType();
		
		return asyncCall("IosToken", "getSoundType", buf, callback, timeout, once);
	}

	/**
	 * Size is fixed at 3: the count byte, tag 1 and one byte for the packed boolean.
	 */
	public static byte[] __packSetSoundType(boolean isOpen)
	{
		PackData data = new PackData();
		
		byte n = 1;
		int size = 3;
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		data.packByte(n);
		data.packByte((byte) 1);
		data.packBool(isOpen);
		return buf;
	}
	public static int __unpackSetSoundType(ResponseNode node)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return row;
	}
	public int setSoundType(boolean isOpen){
		return setSoundType(isOpen, 10000, true);
	}
	
	public int setSoundType(boolean isOpen, int timeout, boolean once){
		byte[] buf = __packSetSoundType(isOpen);
		ResponseNode node = invoke("IosToken", "setSoundType", buf, timeout, once);
		
		return __unpackSetSoundType(node);
	}

	public boolean async_setSoundType(boolean isOpen, SetSoundTypeCallback callback){
		return async_setSoundType(isOpen, callback, 10000, true);
	}
	
	public boolean async_setSoundType(boolean isOpen, SetSoundTypeCallback callback, int timeout, boolean once){
		byte[] buf = __packSetSoundType(isOpen);
		
		return asyncCall("IosToken", "setSoundType", buf, callback, timeout, once);
	}

	/**
	 * mute is always sent. setGlobal is sent only when true, so false is expressed by leaving it
	 * out (n = 2).
	 */
	public static byte[] __packChangeUserMuteByMe(String userId, boolean mute, boolean setGlobal)
	{
		PackData data = new PackData();
		
		byte n = 2;
		if(setGlobal) ++n;
		// 4 covers the count byte, the string's tag, the boolean's tag and its value byte, and
		// setGlobal adds another tag and value byte. For example, setGlobal true gives n = 3 and a
		// size of 6 plus the string's packed size.
		int size = 4;
		size += PackData.getSize(userId);
		if (n > 2) {
			size += 2;
		}
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		data.packByte(n);
		data.packByte((byte) 3);
		data.packString(userId);
		data.packByte((byte) 1);
		data.packBool(mute);
		if(n > 2)
		{
			data.packByte((byte) 1);
			data.packBool(setGlobal);
		}
		return buf;
	}
	public static int __unpackChangeUserMuteByMe(ResponseNode node)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return row;
	}
	public int changeUserMuteByMe(String userId, boolean mute, boolean setGlobal){
		return changeUserMuteByMe(userId, mute, setGlobal, 10000, true);
	}
	
	public int changeUserMuteByMe(String userId, boolean mute, boolean setGlobal, int timeout, boolean once){
		byte[] buf = __packChangeUserMuteByMe(userId, mute, setGlobal);
		ResponseNode node = invoke("IosToken", "changeUserMuteByMe", buf, timeout, once);
		
		return __unpackChangeUserMuteByMe(node);
	}

	public boolean async_changeUserMuteByMe(String userId, boolean mute, boolean setGlobal, ChangeUserMuteByMeCallback callback){
		return async_changeUserMuteByMe(userId, mute, setGlobal, callback, 10000, true);
	}
	
	public boolean async_changeUserMuteByMe(String userId, boolean mute, boolean setGlobal, ChangeUserMuteByMeCallback callback, int timeout, boolean once){
		byte[] buf = __packChangeUserMuteByMe(userId, mute, setGlobal);
		
		return asyncCall("IosToken", "changeUserMuteByMe", buf, callback, timeout, once);
	}

	public static byte[] __packIsUserMuteByMe(String userId)
	{
		PackData data = new PackData();
		
		byte n = 1;
		int size = 2;
		size += PackData.getSize(userId);
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		data.packByte(n);
		data.packByte((byte) 3);
		data.packString(userId);
		return buf;
	}
	/**
	 * Decodes a mute flag and an optional second flag. Both are written into the caller's holders.
	 */
	public static int __unpackIsUserMuteByMe(ResponseNode node, MutableBoolean _result_, MutableBoolean _global_)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		// _global_ is reset only after the transport check, so a nonzero transport code leaves it
		// untouched. Every later return, including -90006, sees it false unless the second out
		// field is read.
		_global_.set(false);
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		} 
		
		//__unpack __out参数
		try {
			byte __outcnt = data.unpackByte();
			if(__outcnt < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_result_.set(data.unpackBool());
			// A reply that carries only the first out field is accepted: row is returned with
			// _global_ still false.
			if(__outcnt < 2) return row;
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_global_.set(data.unpackBool());
		} catch (PackException e) {
			return row != 0 ? row : -90006;
		}
		
		return row;
	}

	public int isUserMuteByMe(String userId, MutableBoolean _result_, MutableBoolean _global_){
		return isUserMuteByMe(userId, _result_, _global_, 10000, true);
	}
	
	/**
	 * _result_ is meaningful only when the return is 0 or the reply reached the first out field.
	 */
	public int isUserMuteByMe(String userId, MutableBoolean _result_, MutableBoolean _global_, int timeout, boolean once){
		byte[] buf = __packIsUserMuteByMe(userId);
		ResponseNode node = invoke("IosToken", "isUserMuteByMe", buf, timeout, once);
		
		return __unpackIsUserMuteByMe(node, _result_, _global_);
	}
	
	public boolean async_isUserMuteByMe(String userId, IsUserMuteByMeCallback callback){
		return async_isUserMuteByMe(userId, callback, 10000, true);
	}
	
	public boolean async_isUserMuteByMe(String userId, IsUserMuteByMeCallback callback, int timeout, boolean once){
		byte[] buf = __packIsUserMuteByMe(userId);
		
		return asyncCall("IosToken", "isUserMuteByMe", buf, callback, timeout, once);
	}

	public static byte[] __packGetMuteUsersByMe()
	{
		byte n = 0;
		byte[] buf = new byte[1];
		buf[0] = n;
		return buf;
	}
	/**
	 * Decodes two string lists into the caller's lists. Entries are appended, not replaced, so
	 * callers normally pass empty lists.
	 */
	public static int __unpackGetMuteUsersByMe(ResponseNode node, ArrayList<String> _muteUsers_, ArrayList<String> _muteChats_)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		} 
		
		//__unpack __out参数
		try {
			byte __outcnt = data.unpackByte();
			if(__outcnt < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Each list field is tag 4, then an int element count, then that many strings.
			int size = data.unpackInt();
			// Counts above 10*1024*1024 (10,485,760) or below zero are rejected before
			// ensureCapacity, so a corrupt count cannot request a huge allocation.
			if(size > 10*1024*1024 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			_muteUsers_.ensureCapacity(size);
			// If a string fails partway, the strings read so far stay in _muteUsers_ while the
			// error code is returned.
			for(int i=0; i<size; ++i)
				_muteUsers_.add(data.unpackString());
			// When only one out field is present, _muteChats_ is left as passed in.
			if(__outcnt < 2) return row;
			if(!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			size = data.unpackInt();
			if(size > 10*1024*1024 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			_muteChats_.ensureCapacity(size);
			for(int i=0; i<size; ++i)
				_muteChats_.add(data.unpackString());
		} catch (PackException e) {
			return row != 0 ? row : -90006;
		}
		
		return row;
	}

	public int getMuteUsersByMe(ArrayList<String> _muteUsers_, ArrayList<String> _muteChats_){
		return getMuteUsersByMe(_muteUsers_, _muteChats_, 10000, true);
	}
	
	/**
	 * Both lists must be non-null because the decoder calls ensureCapacity and add on them.
	 */
	public int getMuteUsersByMe(ArrayList<String> _muteUsers_, ArrayList<String> _muteChats_, int timeout, boolean once){
		byte[] buf = __packGetMuteUsersByMe();
		ResponseNode node = invoke("IosToken", "getMuteUsersByMe", buf, timeout, once);
		
		return __unpackGetMuteUsersByMe(node, _muteUsers_, _muteChats_);
	}
	
	public boolean async_getMuteUsersByMe(GetMuteUsersByMeCallback callback){
		return async_getMuteUsersByMe(callback, 10000, true);
	}
	
	public boolean async_getMuteUsersByMe(GetMuteUsersByMeCallback callback, int timeout, boolean once){
		byte[] buf = __packGetMuteUsersByMe();
		
		return asyncCall("IosToken", "getMuteUsersByMe", buf, callback, timeout, once);
	}

	/**
	 * Single int field, tag 2, laid out like the setPushType request.
	 */
	public static byte[] __packUpdatePushNum(int device)
	{
		PackData data = new PackData();
		
		byte n = 1;
		int size = 2;
		size += PackData.getSize(device);
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		data.packByte(n);
		data.packByte((byte) 2);
		data.packInt(device);
		return buf;
	}
	public static int __unpackUpdatePushNum(ResponseNode node)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return row;
	}
	public int updatePushNum(int device){
		return updatePushNum(device, 10000, true);
	}
	
	public int updatePushNum(int device, int timeout, boolean once){
		byte[] buf = __packUpdatePushNum(device);
		ResponseNode node = invoke("IosToken", "updatePushNum", buf, timeout, once);
		
		return __unpackUpdatePushNum(node);
	}

	public boolean async_updatePushNum(int device, UpdatePushNumCallback callback){
		return async_updatePushNum(device, callback, 10000, true);
	}
	
	public boolean async_updatePushNum(int device, UpdatePushNumCallback callback, int timeout, boolean once){
		byte[] buf = __packUpdatePushNum(device);
		
		return asyncCall("IosToken", "updatePushNum", buf, callback, timeout, once);
	}

	public static byte[] __packClearDevToken(boolean uninstalled)
	{
		PackData data = new PackData();
		
		// a true value is the default and is left out of the packet
		byte n = 1;
		if(uninstalled) n = 0;
		// true gives n = 0, so the request is the count byte alone (1 byte). false is sent as
		// count 1, tag 1 and the boolean (3 bytes).
		int size = n != 0 ? 3 : 1;
		
		byte[] buf = new byte[size];
		data.resetOutBuff(buf);
		data.packByte(n);
		if(n != 0)
		{
			data.packByte((byte) 1);
			data.packBool(uninstalled);
		}
		return buf;
	}
	public static int __unpackClearDevToken(ResponseNode node)
	{
		int __ret = node.getRetcode();
		//通用非协议错误码
		if(__ret != 0) return __ret;
		
		//协议返回错误码
		int row = 0;
		PackData data = new PackData();
		data.resetInBuff(node.getRspdata());
		try {
			row = data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return row;
	}
	public int clearDevToken(boolean uninstalled){
		return clearDevToken(uninstalled, 10000, true);
	}
	
	/**
	 * The boolean only changes the request layout; the reply is decoded as a result code only.
	 */
	public int clearDevToken(boolean uninstalled, int timeout, boolean once){
		byte[] buf = __packClearDevToken(uninstalled);
		ResponseNode node = invoke("IosToken", "clearDevToken", buf, timeout, once);
		
		return __unpackClearDevToken(node);
	}

	public boolean async_clearDevToken(boolean uninstalled, ClearDevTokenCallback callback){
		return async_clearDevToken(uninstalled, callback, 10000, true);
	}
	
	public boolean async_clearDevToken(boolean uninstalled, ClearDevTokenCallback callback, int timeout, boolean once){
		byte[] buf = __packClearDevToken(uninstalled);
		
		return asyncCall("IosToken", "clearDevToken", buf, callback, timeout, once);
	}

}
