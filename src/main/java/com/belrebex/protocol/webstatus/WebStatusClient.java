/*
 * Client for the WebStatus service, in which each call has a static pack method that writes its
 * arguments into an exactly sized byte buffer. Calls that get a reply also have a static unpack
 * method that turns the ResponseNode into an int return code. Blocking variants pass the packed
 * bytes to invoke and decode the reply at once. async_ variants hand the bytes to asyncCall
 * together with a callback whose __process runs the same unpack method later. notifyWebStatus and
 * confirmWebLogin go out through notify, with no reply decoded, and get() supplies one lazily
 * built shared instance.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.concurrent.locks.ReentrantLock;

public class WebStatusClient extends AaceCaller{

	public WebStatusClient(){

	}

	/**
	 * Guards only the first construction; get() does not take it once an instance has been
	 * published.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread taking the unlocked fast path in get() sees a fully constructed
	 * instance rather than a partly written one.
	 */
	private static volatile WebStatusClient uniqInstance = null;
	public static WebStatusClient get(){
		if (uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		// The second check, made under the lock, stops two threads that both missed the fast path
		// from each building an instance.
		if (uniqInstance != null){
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new WebStatusClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packSetNotify(boolean status){
		PackData __pkg = new PackData();
		// Three bytes: a field count of 1, the type tag 1 that the decoding side matches before
		// unpackBool, and the boolean itself.
		byte[] __buffer = new byte[3];
		__pkg.resetOutBuff(__buffer);
		__pkg.packByte((byte)1);
		__pkg.packByte((byte)1);
		__pkg.packBool(status);
		return __buffer;
	}

	public static int __unpackSetNotify(ResponseNode response){
    	int result = response.getRetcode();
    	// A nonzero transport return code is passed straight back without reading the body.
    	if (result != 0) return result;
    	PackData __pkg = new PackData();
    	__pkg.resetInBuff(response.getRspdata());
    	try{

    		// On success the body holds only the service's int return code.
    		return __pkg.unpackInt();

    	}catch (PackException e){
    		// A short or malformed body turns into -90006 instead of an exception reaching the
    		// caller.
    		result = -90006;
    	}
    	
    	return result;
	}


	public int setNotify(boolean status)
	{
		// Defaults to a 10000 ms timeout with ack set to true, as every short overload in this
		// class does.
		return setNotify(status, 10000, true);
	}
	public int setNotify(boolean status, int timeoutMsec, boolean ack)
	{
		return __unpackSetNotify(this.invoke("WebStatus", "setNotify", __packSetNotify(status), timeoutMsec, ack));	
	}

	public boolean async_setNotify(boolean status, SetNotifyCallback cb)
	{
		return async_setNotify(status, cb, 10000, true);
	}
	public boolean async_setNotify(boolean status, SetNotifyCallback cb, int timeoutMsec, boolean ack)
	{
		// Only asyncCall's boolean comes back here; the decoded return code reaches cb through its
		// __process.
		return asyncCall("WebStatus", "setNotify", __packSetNotify(status), cb, timeoutMsec, ack);	
	}

	public static byte[] __packGetNotify(){
		// The call takes no arguments, so the request is a single zero byte: a field count of 0 in
		// the layout that the other pack methods use.
		byte[] __buffer = new byte[1];
		return __buffer;
	}

	public static int __unpackGetNotify(ResponseNode response,MutableBoolean status){
    	int result = response.getRetcode();
    	if (result != 0) return result;
    	PackData __pkg = new PackData();
    	__pkg.resetInBuff(response.getRspdata());
    	try{

    		// The code is stored rather than returned so that the catch block can still report it
    		// if the trailing field fails to decode.
    		result = __pkg.unpackInt();

    		int len = __pkg.unpackByte();
    		// At least one field must follow; a count of 0 is treated as a length error.
    		if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
    		byte ext1type_1 = __pkg.unpackFieldType().baseType_;
    		// The field must carry tag 1 before unpackBool reads it.
    		if (!PackData.matchType(ext1type_1, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    		boolean ____unpack = __pkg.unpackBool();
    		// status is written only on this path; on any failure it keeps the value the caller
    		// gave it.
    		status.set(____unpack);

    		return result;
    	}catch (PackException e){
    		// Suppose the int 5 is read and then the body ends early: 5 is returned and status is
    		// left untouched. A failure while result is still 0 falls through to -90006.
    		if (result != 0) return result;
    	}
    	return -90006;
	}


	public int getNotify(MutableBoolean status)
	{
		return getNotify(status, 10000, true);
	}
	public int getNotify(MutableBoolean status, int timeoutMsec, boolean ack)
	{
		// The caller's holder receives the boolean only when decoding reaches it, so check the
		// returned code first.
		return __unpackGetNotify(this.invoke("WebStatus", "getNotify", __packGetNotify(), timeoutMsec, ack),status);	
	}

	public boolean async_getNotify(GetNotifyCallback cb)
	{
		return async_getNotify(cb, 10000, true);
	}
	public boolean async_getNotify(GetNotifyCallback cb, int timeoutMsec, boolean ack)
	{
		return asyncCall("WebStatus", "getNotify", __packGetNotify(), cb, timeoutMsec, ack);	
	}

	public static byte[] __packKickOut(){
		// Like __packGetNotify, this is one zero byte for a call without arguments.
		byte[] __buffer = new byte[1];
		return __buffer;
	}

	public static int __unpackKickOut(ResponseNode response){
    	int result = response.getRetcode();
    	// Decodes exactly like __unpackSetNotify: a nonzero retcode is passed through, the body's
    	// int is returned, and -90006 is returned on a decode error.
    	if (result != 0) return result;
    	PackData __pkg = new PackData();
    	__pkg.resetInBuff(response.getRspdata());
    	try{

    		return __pkg.unpackInt();

    	}catch (PackException e){
    		result = -90006;
    	}
    	
    	return result;
	}


	public int kickOut()
	{
		return kickOut(10000, true);
	}
	public int kickOut(int timeoutMsec, boolean ack)
	{
		return __unpackKickOut(this.invoke("WebStatus", "kickOut", __packKickOut(), timeoutMsec, ack));	
	}

	public boolean async_kickOut(KickOutCallback cb)
	{
		return async_kickOut(cb, 10000, true);
	}
	public boolean async_kickOut(KickOutCallback cb, int timeoutMsec, boolean ack)
	{
		return asyncCall("WebStatus", "kickOut", __packKickOut(), cb, timeoutMsec, ack);	
	}

	public static byte[] __packNotifyWebStatus(boolean online, boolean logout){
		PackData __pkg = new PackData();
		// Five bytes: a field count of 2, then tag 1 and the online boolean, then tag 1 and the
		// logout boolean. This is the order WebStatusInterface.__notifyWebStatus reads them in.
		byte[] __buffer = new byte[5];
		__pkg.resetOutBuff(__buffer);
		__pkg.packByte((byte)2);
		__pkg.packByte((byte)1);
		__pkg.packBool(online);
		__pkg.packByte((byte)1);
		__pkg.packBool(logout);
		return __buffer;
	}

	public boolean notifyWebStatus(boolean online, boolean logout)
	{
		return notifyWebStatus(online, logout, true);
	}
	public boolean notifyWebStatus(boolean online, boolean logout, boolean ack)
	{
		// Sent with notify, so there is no reply to unpack and only notify's boolean is returned.
		return notify("WebStatus", "notifyWebStatus", __packNotifyWebStatus(online, logout), ack);	
	}

	public static byte[] __packConfirmWebLogin(String token, boolean logout){
		PackData __pkg = new PackData();
		// Four fixed bytes (the field count, two type tags and the boolean) plus
		// PackData.getSize(token) for the string that packString writes.
		byte[] __buffer = new byte[PackData.getSize(token)+4];
		__pkg.resetOutBuff(__buffer);
		__pkg.packByte((byte)2);
		// Tag 3 marks the string field, and WebStatusInterface.__confirmWebLogin checks for it
		// before calling unpackString.
		__pkg.packByte((byte)3);
		__pkg.packString(token);
		__pkg.packByte((byte)1);
		__pkg.packBool(logout);
		return __buffer;
	}

	public boolean confirmWebLogin(String token, boolean logout)
	{
		return confirmWebLogin(token, logout, true);
	}
	public boolean confirmWebLogin(String token, boolean logout, boolean ack)
	{
		return notify("WebStatus", "confirmWebLogin", __packConfirmWebLogin(token, logout), ack);	
	}

}
