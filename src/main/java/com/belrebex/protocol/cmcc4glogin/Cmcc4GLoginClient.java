/*
 * Offers blocking and asynchronous calls to the remote "Cmcc4GLogin" service through AaceCaller.
 * Each call packs its arguments into an exactly sized byte array, sends the array with invoke or
 * asyncCall, and decodes the reply into the caller's LoginStruct and LoginResponseCmcc4G. The
 * static unpack methods are shared with the callback classes, so synchronous and asynchronous
 * replies are decoded by the same code. A single shared instance is obtained through get().
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.baaslogin.GuardDevice;
import com.belrebex.protocol.imlogin.LoginStruct;

import java.util.concurrent.locks.ReentrantLock;

public class Cmcc4GLoginClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile Cmcc4GLoginClient uniqInstance = null;

	/**
	 * Uses double-checked locking: the volatile field lets the fast path return without locking,
	 * and the second check under the lock stops two threads from each building an instance.
	 */
	public static Cmcc4GLoginClient get() {
		if( uniqInstance != null) return uniqInstance;
		
		uniqLock_.lock();
		if( uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new Cmcc4GLoginClient();
		uniqLock_.unlock();
		
		return uniqInstance;
	}

	public static byte[] __packLoginFromPhone(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs) {
	PackData out = new PackData();
		// The 7 covers the six bytes written by packByte plus the boolean, which has no getSize
		// term; the nested structs supply their own size().
		byte[] data = new byte[request.size() + 7 + PackData.getSize(deviceId) + device.size() + PackData.getSize(expireTs)];
		out.resetOutBuff(data);
		
		// The leading 5 is the argument count, and each argument is preceded by its type byte; the
		// two nested structs are written with their own packData.
		out.packByte( (byte)5 );
		out.packByte( (byte)6 );
		request.packData(out);
		out.packByte( (byte)3 );
		out.packString(deviceId);
		out.packByte( (byte)6 );
		device.packData(out);
		out.packByte( (byte)1 );
		out.packBool(expire);
		out.packByte( (byte)2 );
		out.packInt(expireTs);
		return data;
	}
	
	public static int __unpackLoginFromPhone(ResponseNode node, LoginStruct output0, LoginResponseCmcc4G output1) {
		// A transport-level error from the node is returned as is, before any bytes are read.
		int err = node.getRetcode();
		if(err != 0) return err;
		
		PackData in = new PackData();
		in.resetInBuff(node.getRspdata());
		
		// -90006 is returned when even the leading status int can't be read.
		int _retcode_ = -90006;
		try {
			_retcode_ = in.unpackInt();
		} catch (PackException e1) {
			return _retcode_;
		}
		
		try {
			byte groupCount = in.unpackByte();
			
			// The reply must hold at least two fields, the LoginStruct and then the
			// LoginResponseCmcc4G, each marked with the type byte 6.
			if( groupCount < 2 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
			if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)6)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			// A null output gets a throwaway object, so the reply is still parsed and checked but
			// the decoded data is dropped.
			LoginStruct _output0_ = output0 == null? new LoginStruct() : output0;
			_output0_.unpackData(in);
			if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)6)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			LoginResponseCmcc4G _output1_ = output1 == null? new LoginResponseCmcc4G() : output1;
			_output1_.unpackData(in);
		} catch (PackException e) {
			// On a decode failure, a nonzero server status is still returned; a status of 0 with a
			// bad body becomes -90006, so callers never see success with half-filled outputs.
			if(_retcode_ != 0) return _retcode_;
			return -90006;
		}
		
		return _retcode_;
	}
	
	public int loginFromPhone(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginStruct output0, LoginResponseCmcc4G output1) {
		// Uses a 10000 ms timeout with retry enabled.
		return loginFromPhone(request, deviceId, device, expire, expireTs, output0, output1, 10000, true);
	}
	
	public int loginFromPhone(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginStruct output0, LoginResponseCmcc4G output1, int timeoutInMillis, boolean retry) {
		byte[] canReqData = __packLoginFromPhone(request, deviceId, device, expire, expireTs);
		// Calls the service method "loginFromPhone"; the result is the server status, or an error
		// code from the transport or decoding.
		ResponseNode node = invoke("Cmcc4GLogin", "loginFromPhone", canReqData, timeoutInMillis, retry);
		return __unpackLoginFromPhone(node, output0, output1);
	}
	
	public boolean async_loginFromPhone(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginFromPhoneCallback callback) {
		// Uses the same defaults as the blocking call: 10000 ms and retry enabled.
		return async_loginFromPhone(request, deviceId, device, expire, expireTs, callback, 10000, true);
	}
	
	public boolean async_loginFromPhone(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginFromPhoneCallback callback, int timeoutInMillis, boolean retry) {
		byte[] canReqData = __packLoginFromPhone(request, deviceId, device, expire, expireTs);
		// The boolean only reports whether asyncCall accepted the request; the reply reaches the
		// callback, which decodes it with __unpackLoginFromPhone.
		return asyncCall("Cmcc4GLogin", "loginFromPhone", canReqData, callback, timeoutInMillis, retry);
	}
	
	
	/**
	 * Builds bytes identical to __packLoginFromPhone; only the service method name passed later
	 * differs.
	 */
	public static byte[] __packLoginFromPhoneWithSign(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs) {
	PackData out = new PackData();
		byte[] data = new byte[request.size() + 7 + PackData.getSize(deviceId) + device.size() + PackData.getSize(expireTs)];
		out.resetOutBuff(data);
		
		out.packByte( (byte)5 );
		out.packByte( (byte)6 );
		request.packData(out);
		out.packByte( (byte)3 );
		out.packString(deviceId);
		out.packByte( (byte)6 );
		device.packData(out);
		out.packByte( (byte)1 );
		out.packBool(expire);
		out.packByte( (byte)2 );
		out.packInt(expireTs);
		return data;
	}
	
	/**
	 * Decodes the reply with the same rules as __unpackLoginFromPhone: a node error comes first,
	 * then the status int, then the two output structs.
	 */
	public static int __unpackLoginFromPhoneWithSign(ResponseNode node, LoginStruct output0, LoginResponseCmcc4G output1) {
		int err = node.getRetcode();
		if(err != 0) return err;
		
		PackData in = new PackData();
		in.resetInBuff(node.getRspdata());
		
		int _retcode_ = -90006;
		try {
			_retcode_ = in.unpackInt();
		} catch (PackException e1) {
			return _retcode_;
		}
		
		try {
			byte groupCount = in.unpackByte();
			
			if( groupCount < 2 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
			if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)6)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			LoginStruct _output0_ = output0 == null? new LoginStruct() : output0;
			_output0_.unpackData(in);
			if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)6)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			LoginResponseCmcc4G _output1_ = output1 == null? new LoginResponseCmcc4G() : output1;
			_output1_.unpackData(in);
		} catch (PackException e) {
			if(_retcode_ != 0) return _retcode_;
			return -90006;
		}
		
		return _retcode_;
	}
	
	public int loginFromPhoneWithSign(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginStruct output0, LoginResponseCmcc4G output1) {
		return loginFromPhoneWithSign(request, deviceId, device, expire, expireTs, output0, output1, 10000, true);
	}
	
	public int loginFromPhoneWithSign(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginStruct output0, LoginResponseCmcc4G output1, int timeoutInMillis, boolean retry) {
		byte[] canReqData = __packLoginFromPhoneWithSign(request, deviceId, device, expire, expireTs);
		// Calls the service method "loginFromPhoneWithSign" with the same argument layout as
		// loginFromPhone.
		ResponseNode node = invoke("Cmcc4GLogin", "loginFromPhoneWithSign", canReqData, timeoutInMillis, retry);
		return __unpackLoginFromPhoneWithSign(node, output0, output1);
	}
	
	public boolean async_loginFromPhoneWithSign(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginFromPhoneWithSignCallback callback) {
		return async_loginFromPhoneWithSign(request, deviceId, device, expire, expireTs, callback, 10000, true);
	}
	
	public boolean async_loginFromPhoneWithSign(LoginRequestCmcc4G request, String deviceId, GuardDevice device, boolean expire, int expireTs, LoginFromPhoneWithSignCallback callback, int timeoutInMillis, boolean retry) {
		byte[] canReqData = __packLoginFromPhoneWithSign(request, deviceId, device, expire, expireTs);
		// The reply is routed to a LoginFromPhoneWithSignCallback, which decodes it with
		// __unpackLoginFromPhoneWithSign.
		return asyncCall("Cmcc4GLogin", "loginFromPhoneWithSign", canReqData, callback, timeoutInMillis, retry);
	}
	
}
