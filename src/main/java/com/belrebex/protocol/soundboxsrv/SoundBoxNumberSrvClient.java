/*
 * Calls one remote method, getSoundBoxPhoneNumbers on the SoundBoxNumberSrv service, through the
 * inherited invoke and asyncCall. The request is packed from _uid and _boxCode into a byte array,
 * and the reply is decoded into a caller-supplied list of phone strings plus an int result.
 * Blocking overloads decode inline, while async ones hand the reply to a
 * GetSoundBoxPhoneNumbersCallback, which uses the same static decoder. One shared instance comes
 * from get.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SoundBoxNumberSrvClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile SoundBoxNumberSrvClient uniqInstance = null;

	/**
	 * Lazily creates one shared client with a locked second check. If the second check finds an
	 * instance, it releases the lock and returns it.
	 */
	public static SoundBoxNumberSrvClient get(){
		// Fast path without locking; because the field is volatile, a fully built instance becomes
		// visible to other threads once it is assigned.
		if (uniqInstance != null) {
			return uniqInstance;
		}else {
			uniqLock_.lock();
			if(uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}
			uniqInstance = new SoundBoxNumberSrvClient();
			uniqLock_.unlock();
		}
		return uniqInstance;
	}

	public static byte[] __packGetSoundBoxPhoneNumbers(long _uid, long _boxCode) {
		PackData _os_ = new PackData();
		// Exact size: the two longs, plus one field count byte and one tag byte before each long.
		byte[] _buf_ = new byte[PackData.getSize(_uid) + 1 + 1 + 1 + PackData.getSize(_boxCode)];
		_os_.resetOutBuff(_buf_);
		_os_.packByte((byte)2);
		_os_.packByte((byte)2);
		_os_.packLong(_uid);
		_os_.packByte((byte)2);
		_os_.packLong(_boxCode);
		return _buf_;
	}

	public static int __unpackGetSoundBoxPhoneNumbers(ResponseNode _rn_, ArrayList<String> _phones) {
		int retcode = _rn_.getRetcode();
		// A nonzero retcode from the response node is returned as is, and _phones is left
		// unchanged.
		if(retcode != 0) return retcode;
		PackData _os_ = new PackData();
		_os_.resetInBuff(_rn_.getRspdata());
		int _rc_ = -90006;
		try {
			_rc_ = _os_.unpackInt();
			byte length = _os_.unpackByte();
			if (length<1) throw new PackException(3, "PACK_LENGTH_ERROR");
			byte type;
			int len_phones;
			type = _os_.unpackFieldType().baseType_;
			if(PackData.matchType(type,(byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len_phones = _os_.unpackInt();
			// Rejects a negative or oversized count before ensureCapacity, so a bad count cannot
			// force a huge allocation.
			if(len_phones > 10*1024*1024 || len_phones < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			_phones.ensureCapacity(len_phones);
			for (int i = 0; i < len_phones; i++) {
				String phones = _os_.unpackString();
				_phones.add(phones);
			}
		} catch (PackException e) {
			// A nonzero server code that was already read is returned; otherwise the result is
			// -90006. For example, a zero code followed by a truncated list gives -90006, and
			// _phones may already hold the strings read before the failure.
			if(_rc_ != 0){
				return _rc_;
			}else{
				return -90006;
			}
		}
		return _rc_;
	}

	public int getSoundBoxPhoneNumbers(long _uid, long _boxCode, ArrayList<String> _phones) {
		return getSoundBoxPhoneNumbers(_uid, _boxCode, _phones, 10000, true);
	}

	public int getSoundBoxPhoneNumbers(long _uid, long _boxCode, ArrayList<String> _phones, int timeoutSec, boolean checkReconnect) {
		ResponseNode _rn_ = invoke("SoundBoxNumberSrv", "getSoundBoxPhoneNumbers", __packGetSoundBoxPhoneNumbers(_uid, _boxCode), timeoutSec, checkReconnect);
		return __unpackGetSoundBoxPhoneNumbers(_rn_, _phones);
	}

	public boolean async_getSoundBoxPhoneNumbers(long _uid, long _boxCode, GetSoundBoxPhoneNumbersCallback _callback) {
		return async_getSoundBoxPhoneNumbers(_uid, _boxCode, _callback, 10000, true);
	}

	public boolean async_getSoundBoxPhoneNumbers(long _uid, long _boxCode, GetSoundBoxPhoneNumbersCallback _callback, int timeoutSec, boolean checkReconnect) {
		return asyncCall("SoundBoxNumberSrv", "getSoundBoxPhoneNumbers", __packGetSoundBoxPhoneNumbers(_uid, _boxCode), _callback, timeoutSec, checkReconnect);
	}

}
