/*
 * Wraps the remote RedEnvelopesService operations as typed calls on one shared client built on
 * AaceCaller. For each operation, a static pack method writes the request after a two-byte header.
 * The synchronous method sends those bytes through invoke and decodes the reply with the matching
 * static unpack method. The async variant sends the same bytes through asyncCall with a callback
 * and decodes nothing here. Unpacking reads a business return code, then a count byte, then each
 * output field with a type check, filling the caller's objects in place. Short overloads fix the
 * timeout at 10000 and tryAgain at true.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields of its own, and every pack and unpack step uses a local PackData.
 * Operations running on the shared instance therefore share only what AaceCaller itself keeps.
 */
public class RedEnvelopesServiceClient extends AaceCaller
{
	/**
	 * Guards only the first creation of uniqInstance in get(); once the instance exists, the lock
	 * is never taken again.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Marked volatile so that a thread taking the unlocked fast path in get() sees a fully
	 * constructed client rather than a partly published reference.
	 */
	private static volatile RedEnvelopesServiceClient uniqInstance = null;

	public static RedEnvelopesServiceClient get()
	{
		// Fast path: after the first successful creation, every caller returns here without
		// locking.
		if(uniqInstance != null)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the client between
		// the first check and lock(). The lock is released on this early-return path as well.
		if(uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		// Only one thread can pass both null checks while holding the lock, so at most one client
		// is constructed.
		uniqInstance = new RedEnvelopesServiceClient();

		uniqLock_.unlock();
		return uniqInstance;
	}

	//==============================sendRedEnvelopesThirdResponseCheck==============================
	public static byte[] __packSendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest req)
	{
		// A new PackData per call means concurrent callers sharing the singleton never write into
		// the same buffer.
		PackData data = new PackData();
		// Reserves two bytes for the header written below plus req.size() bytes for the body; for
		// example, a size of 40 gives a 42-byte buffer. The whole array is returned, so its length
		// relies on req.size() matching what packData writes.
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		// Every pack method in this class writes this same pair of header bytes, 1 then 6, before
		// the request body.
		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		// Returns the backing array itself, since resetOutBuff made PackData write directly into
		// tmpbuf.
		return tmpbuf;
	}

	/**
	 * Returns the transport code if it is non-zero, otherwise the server's business code. It
	 * returns -90006 when the reply cannot be decoded and no non-zero business code was read.
	 * Results go into rsp and baseResp in place, so the caller should pass its own instances.
	 */
	public static int __unpackSendRedEnvelopesThirdResponseCheck(ResponseNode response,SendRedEnvelopesThirdResponseCheckResponse rsp,Response baseResp)
	{
		// A non-zero transport code returns at once, before any bytes are read, leaving both
		// output objects untouched.
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		// Starts at 0 so the catch block below can tell whether the server sent a non-zero
		// business code.
		int buzRet = 0;
		try{
			// The reply body starts with the business return code; if even this int cannot be
			// read, the call reports -90006.
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			// This byte is compared against the number of fields decoded next: two here, and one
			// in the methods that only return baseResp. A smaller value is treated as a length
			// error.
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			// Each field is preceded by a type tag read by unpackFieldType. The tag must match the
			// expected value, or decoding stops with a type-match error.
			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				// A null rsp gets a local instance that is filled and then dropped, because Java
				// passes the reference by value. In that case the caller receives none of the
				// decoded data.
				if(rsp == null)
					rsp = new SendRedEnvelopesThirdResponseCheckResponse();
				rsp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			// Fields are read strictly in order, so baseResp is decoded only after rsp has
			// consumed its bytes. Reordering these blocks would misread the stream.
			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			// Handles any decoding error after the business code: a non-zero business code takes
			// precedence over the error. For example, buzRet 0 with a bad tag gives -90006, while
			// buzRet 12 with a bad tag gives 12. Either way, rsp may already be partly filled.
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		// Reached only when every field decoded; the business code, which may be 0, is the result.
		return buzRet;
	}

	/**
	*提交第三方返回校验
	**/
	public int sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest _input,SendRedEnvelopesThirdResponseCheckResponse _output,Response _baseResp)
	{
		// Default overload: passes timeout 10000 and tryAgain true unchanged to invoke.
		return this.sendRedEnvelopesThirdResponseCheck(_input,_output,_baseResp,10000,true);
	}

	/**
	*提交第三方返回校验
	**/
	public int sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest _input,SendRedEnvelopesThirdResponseCheckResponse _output,Response _baseResp,int timeout,boolean tryAgain)
	{
		// The request is packed on the calling thread before anything is sent.
		byte[] buf = __packSendRedEnvelopesThirdResponseCheck(_input);
		// The service and operation strings select the remote method, so they must match what the
		// server exposes for this call.
		ResponseNode response = invoke("RedEnvelopesService", "sendRedEnvelopesThirdResponseCheck", buf, timeout, tryAgain);
		// Transport, business and decoding failures all come back as one int, so callers
		// distinguish them only by value.
		return __unpackSendRedEnvelopesThirdResponseCheck(response,_output,_baseResp);
	}

	/**
	*提交第三方返回校验
	**/
	public boolean async_sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest _input, SendRedEnvelopesThirdResponseCheckCallback _cb)
	{
		// Uses the same defaults as the synchronous overload: timeout 10000, tryAgain true.
		return this.async_sendRedEnvelopesThirdResponseCheck(_input,_cb,10000,true);
	}

	/**
	*提交第三方返回校验
	**/
	public boolean async_sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest _input, SendRedEnvelopesThirdResponseCheckCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packSendRedEnvelopesThirdResponseCheck(_input);
		// Returns asyncCall's boolean rather than a result code. Any reply goes to _cb and is not
		// decoded by this method.
		return asyncCall("RedEnvelopesService","sendRedEnvelopesThirdResponseCheck",buf,_cb,timeout,tryAgain);
	}

	//==============================bindAccountSignature==============================
	public static byte[] __packBindAccountSignature(BindAccountSignatureRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Follows the same decoding order as the other unpack methods, except that the first output is
	 * a string stored into the caller's MutableString.
	 */
	public static int __unpackBindAccountSignature(ResponseNode response,MutableString unsignedSignature,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			// Expects tag 3 and reads a string here. unsignedSignature is used without a null
			// check, so the caller must pass an instance.
			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
				unsignedSignature.set(data.unpackString());
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			// Because the signature is stored before baseResp is read, a failure on baseResp can
			// leave unsignedSignature set while baseResp stays empty. The non-zero business code,
			// if any, is still returned.
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*绑定接口-获取签名
	**/
	public int bindAccountSignature(BindAccountSignatureRequest _input,MutableString _unsignedSignature,Response _baseResp)
	{
		// Same 10000 timeout and retry defaults as the other synchronous calls.
		return this.bindAccountSignature(_input,_unsignedSignature,_baseResp,10000,true);
	}

	/**
	*绑定接口-获取签名
	**/
	public int bindAccountSignature(BindAccountSignatureRequest _input,MutableString _unsignedSignature,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packBindAccountSignature(_input);
		// Only the operation string and the request and reply layouts set this call apart from
		// sendRedEnvelopesSignature, which decodes the same string-then-Response shape.
		ResponseNode response = invoke("RedEnvelopesService", "bindAccountSignature", buf, timeout, tryAgain);
		return __unpackBindAccountSignature(response,_unsignedSignature,_baseResp);
	}

	/**
	*绑定接口-获取签名
	**/
	public boolean async_bindAccountSignature(BindAccountSignatureRequest _input, BindAccountSignatureCallback _cb)
	{
		// Same defaults as the other async overloads.
		return this.async_bindAccountSignature(_input,_cb,10000,true);
	}

	/**
	*绑定接口-获取签名
	**/
	public boolean async_bindAccountSignature(BindAccountSignatureRequest _input, BindAccountSignatureCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packBindAccountSignature(_input);
		// The callback receives the reply; this method reports only whether asyncCall accepted the
		// request.
		return asyncCall("RedEnvelopesService","bindAccountSignature",buf,_cb,timeout,tryAgain);
	}

	//==============================bindAccount==============================
	public static byte[] __packBindAccount(BindAccountRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Fills res with a UserBindAccountResponse, the same type that getUserBindAccount decodes, so
	 * one object type serves both replies.
	 */
	public static int __unpackBindAccount(ResponseNode response,UserBindAccountResponse res,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				// As with rsp elsewhere, a null res is replaced locally and the decoded data never
				// reaches the caller.
				if(res == null)
					res = new UserBindAccountResponse();
				res.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*绑定接口
	**/
	public int bindAccount(BindAccountRequest _input,UserBindAccountResponse _res,Response _baseResp)
	{
		// Default overload for the bind call.
		return this.bindAccount(_input,_res,_baseResp,10000,true);
	}

	/**
	*绑定接口
	**/
	public int bindAccount(BindAccountRequest _input,UserBindAccountResponse _res,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packBindAccount(_input);
		// Sends the packed BindAccountRequest under the bindAccount operation name.
		ResponseNode response = invoke("RedEnvelopesService", "bindAccount", buf, timeout, tryAgain);
		return __unpackBindAccount(response,_res,_baseResp);
	}

	/**
	*绑定接口
	**/
	public boolean async_bindAccount(BindAccountRequest _input, BindAccountCallback _cb)
	{
		return this.async_bindAccount(_input,_cb,10000,true);
	}

	/**
	*绑定接口
	**/
	public boolean async_bindAccount(BindAccountRequest _input, BindAccountCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packBindAccount(_input);
		// Async bind; the result goes to _cb.
		return asyncCall("RedEnvelopesService","bindAccount",buf,_cb,timeout,tryAgain);
	}

	//==============================unbindAccount==============================
	public static byte[] __packUnbindAccount(UnbindAccountRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * This reply carries only a base Response after the business code; there is no struct or
	 * string output.
	 */
	public static int __unpackUnbindAccount(ResponseNode response,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			// Only one field follows here, so the count byte need only be at least 1, compared
			// with 2 in the two-output methods.
			if(ppLen < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			// With a single field, a decoding error means baseResp may be partly filled or
			// untouched.
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*解绑
	**/
	public int unbindAccount(UnbindAccountRequest _input,Response _baseResp)
	{
		return this.unbindAccount(_input,_baseResp,10000,true);
	}

	/**
	*解绑
	**/
	public int unbindAccount(UnbindAccountRequest _input,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packUnbindAccount(_input);
		ResponseNode response = invoke("RedEnvelopesService", "unbindAccount", buf, timeout, tryAgain);
		// Returns the combined transport, business or decode code; no other output besides
		// _baseResp is written.
		return __unpackUnbindAccount(response,_baseResp);
	}

	/**
	*解绑
	**/
	public boolean async_unbindAccount(UnbindAccountRequest _input, UnbindAccountCallback _cb)
	{
		return this.async_unbindAccount(_input,_cb,10000,true);
	}

	/**
	*解绑
	**/
	public boolean async_unbindAccount(UnbindAccountRequest _input, UnbindAccountCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packUnbindAccount(_input);
		// Async unbind; success here only means the request was handed to asyncCall.
		return asyncCall("RedEnvelopesService","unbindAccount",buf,_cb,timeout,tryAgain);
	}

	//==============================getUserBindAccount==============================
	public static byte[] __packGetUserBindAccount(UserBindAccountRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Same layout as __unpackBindAccount: a UserBindAccountResponse followed by a base Response.
	 */
	public static int __unpackGetUserBindAccount(ResponseNode response,UserBindAccountResponse rsp,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				// A null rsp means the account data is decoded and then lost; pass an instance to
				// read it.
				if(rsp == null)
					rsp = new UserBindAccountResponse();
				rsp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*获取已绑定账号
	**/
	public int getUserBindAccount(UserBindAccountRequest _input,UserBindAccountResponse _rsp,Response _baseResp)
	{
		return this.getUserBindAccount(_input,_rsp,_baseResp,10000,true);
	}

	/**
	*获取已绑定账号
	**/
	public int getUserBindAccount(UserBindAccountRequest _input,UserBindAccountResponse _rsp,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packGetUserBindAccount(_input);
		// Sends the packed request under getUserBindAccount and decodes the reply synchronously.
		ResponseNode response = invoke("RedEnvelopesService", "getUserBindAccount", buf, timeout, tryAgain);
		return __unpackGetUserBindAccount(response,_rsp,_baseResp);
	}

	/**
	*获取已绑定账号
	**/
	public boolean async_getUserBindAccount(UserBindAccountRequest _input, GetUserBindAccountCallback _cb)
	{
		return this.async_getUserBindAccount(_input,_cb,10000,true);
	}

	/**
	*获取已绑定账号
	**/
	public boolean async_getUserBindAccount(UserBindAccountRequest _input, GetUserBindAccountCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packGetUserBindAccount(_input);
		// Async query of bound accounts; the callback receives the reply.
		return asyncCall("RedEnvelopesService","getUserBindAccount",buf,_cb,timeout,tryAgain);
	}

	//==============================sendSmsCode==============================
	public static byte[] __packSendSmsCode(SendSmsCodeRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Like the unbind and verify replies, this one returns only a base Response after the business
	 * code.
	 */
	public static int __unpackSendSmsCode(ResponseNode response,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			// Requires at least the one field decoded below.
			if(ppLen < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*发送短信验证码
	**/
	public int sendSmsCode(SendSmsCodeRequest _input,Response _baseResp)
	{
		return this.sendSmsCode(_input,_baseResp,10000,true);
	}

	/**
	*发送短信验证码
	**/
	public int sendSmsCode(SendSmsCodeRequest _input,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packSendSmsCode(_input);
		// The business code from the server is the usual result when the transport succeeds and
		// the reply decodes.
		ResponseNode response = invoke("RedEnvelopesService", "sendSmsCode", buf, timeout, tryAgain);
		return __unpackSendSmsCode(response,_baseResp);
	}

	/**
	*发送短信验证码
	**/
	public boolean async_sendSmsCode(SendSmsCodeRequest _input, SendSmsCodeCallback _cb)
	{
		return this.async_sendSmsCode(_input,_cb,10000,true);
	}

	/**
	*发送短信验证码
	**/
	public boolean async_sendSmsCode(SendSmsCodeRequest _input, SendSmsCodeCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packSendSmsCode(_input);
		// Async variant with caller-chosen timeout and retry flag.
		return asyncCall("RedEnvelopesService","sendSmsCode",buf,_cb,timeout,tryAgain);
	}

	//==============================verifySmsCode==============================
	public static byte[] __packVerifySmsCode(VerifySmsCodeRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Same single-field layout as __unpackSendSmsCode; only the operation name differs at the call
	 * site.
	 */
	public static int __unpackVerifySmsCode(ResponseNode response,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			// A count of 0 is rejected as a length error, giving -90006 unless the business code
			// was non-zero.
			if(ppLen < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*校验短信验证码
	**/
	public int verifySmsCode(VerifySmsCodeRequest _input,Response _baseResp)
	{
		return this.verifySmsCode(_input,_baseResp,10000,true);
	}

	/**
	*校验短信验证码
	**/
	public int verifySmsCode(VerifySmsCodeRequest _input,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packVerifySmsCode(_input);
		// Sends the packed VerifySmsCodeRequest under verifySmsCode.
		ResponseNode response = invoke("RedEnvelopesService", "verifySmsCode", buf, timeout, tryAgain);
		return __unpackVerifySmsCode(response,_baseResp);
	}

	/**
	*校验短信验证码
	**/
	public boolean async_verifySmsCode(VerifySmsCodeRequest _input, VerifySmsCodeCallback _cb)
	{
		return this.async_verifySmsCode(_input,_cb,10000,true);
	}

	/**
	*校验短信验证码
	**/
	public boolean async_verifySmsCode(VerifySmsCodeRequest _input, VerifySmsCodeCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packVerifySmsCode(_input);
		// Async verification; no decoding happens in this method.
		return asyncCall("RedEnvelopesService","verifySmsCode",buf,_cb,timeout,tryAgain);
	}

	//==============================sendRedEnvelopesSignature==============================
	public static byte[] __packSendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Decodes a string field, then a base Response, into caller-owned objects, as
	 * __unpackBindAccountSignature does.
	 */
	public static int __unpackSendRedEnvelopesSignature(ResponseNode response,MutableString unsignedSignature,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			// The string is written into unsignedSignature before baseResp is read, so the string
			// survives a later decoding error.
			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
				unsignedSignature.set(data.unpackString());
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*获取红包未签名摘要包
	**/
	public int sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest _input,MutableString _unsignedSignature,Response _baseResp)
	{
		return this.sendRedEnvelopesSignature(_input,_unsignedSignature,_baseResp,10000,true);
	}

	/**
	*获取红包未签名摘要包
	**/
	public int sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest _input,MutableString _unsignedSignature,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packSendRedEnvelopesSignature(_input);
		// Synchronous call that fills _unsignedSignature and _baseResp in place.
		ResponseNode response = invoke("RedEnvelopesService", "sendRedEnvelopesSignature", buf, timeout, tryAgain);
		return __unpackSendRedEnvelopesSignature(response,_unsignedSignature,_baseResp);
	}

	/**
	*获取红包未签名摘要包
	**/
	public boolean async_sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest _input, SendRedEnvelopesSignatureCallback _cb)
	{
		return this.async_sendRedEnvelopesSignature(_input,_cb,10000,true);
	}

	/**
	*获取红包未签名摘要包
	**/
	public boolean async_sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest _input, SendRedEnvelopesSignatureCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packSendRedEnvelopesSignature(_input);
		// Async variant; the string result reaches the caller only through _cb.
		return asyncCall("RedEnvelopesService","sendRedEnvelopesSignature",buf,_cb,timeout,tryAgain);
	}

	//==============================grabRedEnvelope==============================
	public static byte[] __packGrabRedEnvelope(GrabRedEnvelopeRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Decodes a GrabRedEnvelopeResponse, then a base Response.
	 */
	public static int __unpackGrabRedEnvelope(ResponseNode response,GrabRedEnvelopeResponse res,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				// A caller passing null for res gets only the return code, because the local
				// instance is discarded.
				if(res == null)
					res = new GrabRedEnvelopeResponse();
				res.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			// A non-zero business code is returned even when the grab result could not be fully
			// read.
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*抢/拆红包
	**/
	public int grabRedEnvelope(GrabRedEnvelopeRequest _input,GrabRedEnvelopeResponse _res,Response _baseResp)
	{
		return this.grabRedEnvelope(_input,_res,_baseResp,10000,true);
	}

	/**
	*抢/拆红包
	**/
	public int grabRedEnvelope(GrabRedEnvelopeRequest _input,GrabRedEnvelopeResponse _res,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packGrabRedEnvelope(_input);
		// Packs a GrabRedEnvelopeRequest and sends it under the grabRedEnvelope operation name.
		ResponseNode response = invoke("RedEnvelopesService", "grabRedEnvelope", buf, timeout, tryAgain);
		return __unpackGrabRedEnvelope(response,_res,_baseResp);
	}

	/**
	*抢/拆红包
	**/
	public boolean async_grabRedEnvelope(GrabRedEnvelopeRequest _input, GrabRedEnvelopeCallback _cb)
	{
		return this.async_grabRedEnvelope(_input,_cb,10000,true);
	}

	/**
	*抢/拆红包
	**/
	public boolean async_grabRedEnvelope(GrabRedEnvelopeRequest _input, GrabRedEnvelopeCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packGrabRedEnvelope(_input);
		// Async grab; the boolean reflects only whether the call was issued.
		return asyncCall("RedEnvelopesService","grabRedEnvelope",buf,_cb,timeout,tryAgain);
	}

	//==============================queryDetail==============================
	public static byte[] __packQueryDetail(QueryDetailRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Decodes a QueryDetailResponse followed by a base Response, with the same error rules as the
	 * other two-output methods.
	 */
	public static int __unpackQueryDetail(ResponseNode response,QueryDetailResponse rsp,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				// A null rsp leaves the query details invisible to the caller.
				if(rsp == null)
					rsp = new QueryDetailResponse();
				rsp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*查询红包领取情况
	**/
	public int queryDetail(QueryDetailRequest _input,QueryDetailResponse _rsp,Response _baseResp)
	{
		return this.queryDetail(_input,_rsp,_baseResp,10000,true);
	}

	/**
	*查询红包领取情况
	**/
	public int queryDetail(QueryDetailRequest _input,QueryDetailResponse _rsp,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packQueryDetail(_input);
		// Sends the packed QueryDetailRequest under queryDetail and decodes the reply
		// synchronously.
		ResponseNode response = invoke("RedEnvelopesService", "queryDetail", buf, timeout, tryAgain);
		return __unpackQueryDetail(response,_rsp,_baseResp);
	}

	/**
	*查询红包领取情况
	**/
	public boolean async_queryDetail(QueryDetailRequest _input, QueryDetailCallback _cb)
	{
		return this.async_queryDetail(_input,_cb,10000,true);
	}

	/**
	*查询红包领取情况
	**/
	public boolean async_queryDetail(QueryDetailRequest _input, QueryDetailCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packQueryDetail(_input);
		// Async query; the reply is delivered to _cb.
		return asyncCall("RedEnvelopesService","queryDetail",buf,_cb,timeout,tryAgain);
	}

	//==============================refundRedEnvelopes==============================
	public static byte[] __packRefundRedEnvelopes(RefundRedEnvelopesRequest req)
	{
		PackData data = new PackData();
		byte[] tmpbuf = new byte[req.size()+2];
		data.resetOutBuff(tmpbuf);

		data.packByte((byte)1);
		data.packByte((byte)6);
		req.packData(data);

		return tmpbuf;
	}

	/**
	 * Decodes a RefundRedEnvelopesResponse and a base Response, in that fixed order.
	 */
	public static int __unpackRefundRedEnvelopes(ResponseNode response,RefundRedEnvelopesResponse rsp,Response baseResp)
	{
		int retcode = response.getRetcode();
		if(retcode!=0)
			return retcode;

		PackData data = new PackData();
		data.resetInBuff(response.getRspdata());

		int buzRet = 0;
		try{
			buzRet = data.unpackInt();
		}
		catch(PackException e){
			return -90006;
		}

		try{
			int ppLen = data.unpackByte();
			if(ppLen < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				// As in the other struct outputs, a null rsp is replaced only locally.
				if(rsp == null)
					rsp = new RefundRedEnvelopesResponse();
				rsp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			if(PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
			{
				if(baseResp == null)
					baseResp = new Response();
				baseResp.unpackData(data);
			}
			else
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		catch(PackException e){
			// The refund result may be partly filled when this branch returns a non-zero business
			// code.
			if(buzRet != 0)
				return buzRet;
			else
				return -90006;
		}
		return buzRet;
	}

	/**
	*红包退款
	**/
	public int refundRedEnvelopes(RefundRedEnvelopesRequest _input,RefundRedEnvelopesResponse _rsp,Response _baseResp)
	{
		return this.refundRedEnvelopes(_input,_rsp,_baseResp,10000,true);
	}

	/**
	*红包退款
	**/
	public int refundRedEnvelopes(RefundRedEnvelopesRequest _input,RefundRedEnvelopesResponse _rsp,Response _baseResp,int timeout,boolean tryAgain)
	{
		byte[] buf = __packRefundRedEnvelopes(_input);
		ResponseNode response = invoke("RedEnvelopesService", "refundRedEnvelopes", buf, timeout, tryAgain);
		// Packs the refund request and sends it under the refundRedEnvelopes operation name.
		return __unpackRefundRedEnvelopes(response,_rsp,_baseResp);
	}

	/**
	*红包退款
	**/
	public boolean async_refundRedEnvelopes(RefundRedEnvelopesRequest _input, RefundRedEnvelopesCallback _cb)
	{
		return this.async_refundRedEnvelopes(_input,_cb,10000,true);
	}

	/**
	*红包退款
	**/
	public boolean async_refundRedEnvelopes(RefundRedEnvelopesRequest _input, RefundRedEnvelopesCallback _cb, int timeout,boolean tryAgain)
	{
		byte[] buf = __packRefundRedEnvelopes(_input);
		// Async refund; callers must rely on _cb for the outcome, since only a boolean is
		// returned.
		return asyncCall("RedEnvelopesService","refundRedEnvelopes",buf,_cb,timeout,tryAgain);
	}

}
