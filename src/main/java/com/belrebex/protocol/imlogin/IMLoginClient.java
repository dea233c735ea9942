/*
 * Client stub for the remote "IMLogin" service, built on AaceCaller's invoke, asyncCall and
 * notify. Each remote method has four parts: a static packer that turns arguments into a byte
 * array, a static unpacker that decodes a ResponseNode into a result code and output holders, a
 * blocking wrapper that chains packer, invoke and unpacker, and async wrappers that pass the
 * packed bytes and a callback to asyncCall. A request is a field-count byte followed by a type tag
 * and value for each field. Packers first add up the exact size with getSize, then allocate once
 * and write in the same order. A single shared client is handed out by get().
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every remote call in this class passes the service name "IMLogin" and its method name as strings
 * to the inherited transport calls. The default overloads always use a timeout of 10000 and
 * userTcp true.
 */
public class IMLoginClient extends AaceCaller
{
	/**
	 * Used only while the shared instance is being created. Once it exists, callers return on the
	 * unlocked check and never touch this lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread reading a non-null value on the unlocked fast path also sees the
	 * fully constructed client.
	 */
	private static volatile IMLoginClient uniqInstance = null;

	/**
	 * Double-checked locking. The first null check skips the lock once the instance exists. The
	 * second check, made under the lock, stops two threads that both saw null from each building a
	 * client.
	 */
	public static IMLoginClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		// Another thread may have finished creating the instance while this one waited for the
		// lock. This path unlocks before returning so the lock is not left held.
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new IMLoginClient();

		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * Builds the getCheckCode request. mobile is always sent, and countryCode, bizType, uid and
	 * scene are optional in that order. An optional field is dropped only if it and every field
	 * after it hold their defaults (0 for ints, empty for uid). Example: scene 0, uid "", bizType
	 * 0 and countryCode 86 give vidx 2, so only mobile and countryCode go out.
	 */
	public static byte[] __packGetCheckCode(String mobile,int countryCode,int bizType,String uid,int scene)
	{
		// vidx is the number of packed fields; trailing optional fields left at their defaults are omitted
		byte vidx;
		PackData pd = new PackData();
		// A nonzero scene forces all five fields. scene is last, so sending it means every earlier
		// field must be written too, even an empty uid or a zero bizType.
		if (scene == 0)
		{
			vidx = (byte)4;
			// "".equals(uid) is false for null, so a null uid does not count as the empty default
			// and stops the count from dropping further.
			if ("".equals(uid))
			{
				vidx--;
				if (bizType == 0)
				{
					vidx--;
					if (countryCode == 0)
					{
						vidx--;
					}
				}
			}
		}
		else
		{
			vidx = (byte)5;
		}
		// Starts at 2, which is the count byte plus the type tag of mobile. Each optional field
		// that is kept adds one tag byte plus getSize of its value.
		int __paklen = 2;
		__paklen += pd.getSize(mobile);
		// These sizing branches must match the writing branches below exactly. Otherwise the array
		// is too short for the writes, or it ends in unused bytes.
		if (vidx != 1)
		{
			__paklen += 1;
			__paklen += pd.getSize(countryCode);
			if (vidx != 2)
			{
				__paklen += 1;
				__paklen += pd.getSize(bizType);
				if (vidx != 3)
				{
					__paklen += 1;
					__paklen += pd.getSize(uid);
					if (vidx != 4)
					{
						__paklen += 1;
						__paklen += pd.getSize(scene);
					}
				}
			}
		}
		// resetOutBuff points the packer at this exact-size array, so the pack calls that follow
		// fill it from the start in order.
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		// The count byte goes first. Every value then follows a tag: 3 before each packString and
		// 2 before each packInt in this file.
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(mobile);
		if (vidx != 1)
		{
			pd.packByte((byte)2);
			pd.packInt(countryCode);
			if (vidx != 2)
			{
				pd.packByte((byte)2);
				pd.packInt(bizType);
				if (vidx != 3)
				{
					pd.packByte((byte)3);
					pd.packString(uid);
					if (vidx != 4)
					{
						pd.packByte((byte)2);
						pd.packInt(scene);
					}
				}
			}
		}
		return buff;
	}

	/**
	 * Decodes the getCheckCode reply in three stages: the transport retcode, then the server's int
	 * result, then the return fields. A nonzero retcode is returned before the body is read, and
	 * name is left unchanged.
	 */
	public static int __unpackGetCheckCode(ResponseNode rspnode,MutableString name)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			// The first value in the body is the server's result code. If even that cannot be
			// read, the call reports -90006.
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			// vidlen is the number of return fields the server packed. At least one, the string,
			// must be present.
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// The tag read before the value must be compatible with string (3), as judged by
			// PackData.matchType. Otherwise the reply is treated as malformed.
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			name.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			// If the server's result is already nonzero and the return field is missing or
			// mistyped, that result is passed up instead of -90006. Callers then see the server's
			// error rather than a decoding error.
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	/**
	 * Blocking form with the default timeout of 10000 and userTcp true. Both values are forwarded
	 * unchanged to invoke.
	 */
	public int getCheckCode(String mobile,int countryCode,int bizType,String uid,int scene,MutableString name)
	{
		return getCheckCode(mobile,countryCode,bizType,uid,scene,name,10000,true);
	}

	/**
	 * Packs the request, blocks in invoke until a reply arrives or the timeout ends, then decodes
	 * it. name is set whenever the reply carries the string, even alongside a nonzero server
	 * result.
	 */
	public int getCheckCode(String mobile,int countryCode,int bizType,String uid,int scene,MutableString name,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getCheckCode",__packGetCheckCode(mobile,countryCode,bizType,uid,scene),timeout,userTcp);
		return __unpackGetCheckCode(rspnode,name);
	}

	/**
	 * Non-blocking form with the same defaults. The reply goes to callback, so no output holder is
	 * taken here.
	 */
	public boolean async_getCheckCode(String mobile,int countryCode,int bizType,String uid,int scene,GetCheckCodeCallback callback)
	{
		return async_getCheckCode(mobile,countryCode,bizType,uid,scene,callback,10000,true);
	}

	/**
	 * The request bytes are built on the calling thread before asyncCall is reached. The boolean
	 * returned is whatever asyncCall reports.
	 */
	public boolean async_getCheckCode(String mobile,int countryCode,int bizType,String uid,int scene,GetCheckCodeCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getCheckCode",__packGetCheckCode(mobile,countryCode,bizType,uid,scene),callback,timeout,userTcp);
	}

	/**
	 * Builds the verifyCheckCode request. countryCode, mobile and code are required. uid, device,
	 * bizType and scene are optional, with defaults "", null, 0 and 0. Example: scene 0, bizType 0
	 * and a non-null device give vidx 5, so uid and device are sent but bizType and scene are not.
	 */
	public static byte[] __packVerifyCheckCode(String countryCode,String mobile,String code,String uid,GuardDevice device,int bizType,int scene)
	{
		byte vidx;
		PackData pd = new PackData();
		if (scene == 0)
		{
			vidx = (byte)6;
			if (bizType == 0)
			{
				vidx--;
				if (device == null)
				{
					vidx--;
					if ("".equals(uid))
					{
						vidx--;
					}
				}
			}
		}
		else
		{
			vidx = (byte)7;
		}
		// 4 is the count byte plus the tags of the three required strings.
		int __paklen = 4;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(code);
		if (vidx != 3)
		{
			__paklen += 1;
			__paklen += pd.getSize(uid);
			if (vidx != 4)
			{
				__paklen += 1;
				// device.size() is the packed length of the nested struct. device is dereferenced
				// here whenever vidx is 5 or more, so it has to be non-null whenever bizType or
				// scene is nonzero.
				__paklen += device.size();
				if (vidx != 5)
				{
					__paklen += 1;
					__paklen += pd.getSize(bizType);
					if (vidx != 6)
					{
						__paklen += 1;
						__paklen += pd.getSize(scene);
					}
				}
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(code);
		if (vidx != 3)
		{
			pd.packByte((byte)3);
			pd.packString(uid);
			if (vidx != 4)
			{
				// Tag 6 comes before a nested struct, which then writes its own fields through
				// packData into the same packer.
				pd.packByte((byte)6);
				device.packData(pd);
				if (vidx != 5)
				{
					pd.packByte((byte)2);
					pd.packInt(bizType);
					if (vidx != 6)
					{
						pd.packByte((byte)2);
						pd.packInt(scene);
					}
				}
			}
		}
		return buff;
	}

	/**
	 * The verifyCheckCode reply carries only a result code: the nonzero retcode, the server's int,
	 * or -90006 if that int cannot be read. Anything after the int is ignored.
	 */
	public static int __unpackVerifyCheckCode(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	/**
	 * Default-timeout blocking form. The returned int is the only outcome.
	 */
	public int verifyCheckCode(String countryCode,String mobile,String code,String uid,GuardDevice device,int bizType,int scene)
	{
		return verifyCheckCode(countryCode,mobile,code,uid,device,bizType,scene,10000,true);
	}

	/**
	 * Blocking call. The packer may dereference device, depending on bizType and scene.
	 */
	public int verifyCheckCode(String countryCode,String mobile,String code,String uid,GuardDevice device,int bizType,int scene,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","verifyCheckCode",__packVerifyCheckCode(countryCode,mobile,code,uid,device,bizType,scene),timeout,userTcp);
		return __unpackVerifyCheckCode(rspnode);
	}

	/**
	 * Async form with the default timeout and transport. The outcome reaches callback.
	 */
	public boolean async_verifyCheckCode(String countryCode,String mobile,String code,String uid,GuardDevice device,int bizType,int scene,VerifyCheckCodeCallback callback)
	{
		return async_verifyCheckCode(countryCode,mobile,code,uid,device,bizType,scene,callback,10000,true);
	}

	/**
	 * Packs on the caller's thread, then hands the bytes to asyncCall.
	 */
	public boolean async_verifyCheckCode(String countryCode,String mobile,String code,String uid,GuardDevice device,int bizType,int scene,VerifyCheckCodeCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","verifyCheckCode",__packVerifyCheckCode(countryCode,mobile,code,uid,device,bizType,scene),callback,timeout,userTcp);
	}

	/**
	 * Builds the verifyLoginCheckCode request. device is sized and packed unconditionally, so it
	 * must not be null. Only bizType and scene are optional: scene 0 with bizType 0 gives vidx 3,
	 * scene 0 with bizType 7 gives 4, and any nonzero scene gives 5.
	 */
	public static byte[] __packVerifyLoginCheckCode(String countryCode,String mobile,GuardDevice device,int bizType,int scene)
	{
		byte vidx;
		PackData pd = new PackData();
		if (scene == 0)
		{
			vidx = (byte)4;
			if (bizType == 0)
			{
				vidx--;
			}
		}
		else
		{
			vidx = (byte)5;
		}
		// 4 is the count byte plus tags for the two strings and the device struct. device.size()
		// adds the struct's own bytes.
		int __paklen = 4;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += device.size();
		if (vidx != 3)
		{
			__paklen += 1;
			__paklen += pd.getSize(bizType);
			if (vidx != 4)
			{
				__paklen += 1;
				__paklen += pd.getSize(scene);
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)6);
		device.packData(pd);
		if (vidx != 3)
		{
			pd.packByte((byte)2);
			pd.packInt(bizType);
			if (vidx != 4)
			{
				pd.packByte((byte)2);
				pd.packInt(scene);
			}
		}
		return buff;
	}

	/**
	 * The reply carries a result code only, decoded as in the other code-only unpackers.
	 */
	public static int __unpackVerifyLoginCheckCode(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int verifyLoginCheckCode(String countryCode,String mobile,GuardDevice device,int bizType,int scene)
	{
		return verifyLoginCheckCode(countryCode,mobile,device,bizType,scene,10000,true);
	}

	/**
	 * Blocking call. The return value is the retcode, the server result, or -90006.
	 */
	public int verifyLoginCheckCode(String countryCode,String mobile,GuardDevice device,int bizType,int scene,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","verifyLoginCheckCode",__packVerifyLoginCheckCode(countryCode,mobile,device,bizType,scene),timeout,userTcp);
		return __unpackVerifyLoginCheckCode(rspnode);
	}

	public boolean async_verifyLoginCheckCode(String countryCode,String mobile,GuardDevice device,int bizType,int scene,VerifyLoginCheckCodeCallback callback)
	{
		return async_verifyLoginCheckCode(countryCode,mobile,device,bizType,scene,callback,10000,true);
	}

	/**
	 * Async variant. device is packed before asyncCall, so a null device fails here on the
	 * caller's thread.
	 */
	public boolean async_verifyLoginCheckCode(String countryCode,String mobile,GuardDevice device,int bizType,int scene,VerifyLoginCheckCodeCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","verifyLoginCheckCode",__packVerifyLoginCheckCode(countryCode,mobile,device,bizType,scene),callback,timeout,userTcp);
	}

	/**
	 * Builds the modifyPasswd request. countryCode and mobile are required, while uid and
	 * passwdType are optional. passwdType 0 with an empty uid gives vidx 2. passwdType 0 with a
	 * uid gives 3. A nonzero passwdType gives 4 and sends uid even when it is empty.
	 */
	public static byte[] __packModifyPasswd(String countryCode,String mobile,String uid,int passwdType)
	{
		byte vidx;
		PackData pd = new PackData();
		if (passwdType == 0)
		{
			vidx = (byte)3;
			if ("".equals(uid))
			{
				vidx--;
			}
		}
		else
		{
			vidx = (byte)4;
		}
		// 3 is the count byte plus the tags of the two required strings.
		int __paklen = 3;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		if (vidx != 2)
		{
			__paklen += 1;
			__paklen += pd.getSize(uid);
			if (vidx != 3)
			{
				__paklen += 1;
				__paklen += pd.getSize(passwdType);
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		if (vidx != 2)
		{
			pd.packByte((byte)3);
			pd.packString(uid);
			if (vidx != 3)
			{
				pd.packByte((byte)2);
				pd.packInt(passwdType);
			}
		}
		return buff;
	}

	/**
	 * Result-code-only reply. There are no output holders.
	 */
	public static int __unpackModifyPasswd(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int modifyPasswd(String countryCode,String mobile,String uid,int passwdType)
	{
		return modifyPasswd(countryCode,mobile,uid,passwdType,10000,true);
	}

	/**
	 * Blocking call. The outcome is the returned int alone.
	 */
	public int modifyPasswd(String countryCode,String mobile,String uid,int passwdType,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","modifyPasswd",__packModifyPasswd(countryCode,mobile,uid,passwdType),timeout,userTcp);
		return __unpackModifyPasswd(rspnode);
	}

	public boolean async_modifyPasswd(String countryCode,String mobile,String uid,int passwdType,ModifyPasswdCallback callback)
	{
		return async_modifyPasswd(countryCode,mobile,uid,passwdType,callback,10000,true);
	}

	public boolean async_modifyPasswd(String countryCode,String mobile,String uid,int passwdType,ModifyPasswdCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","modifyPasswd",__packModifyPasswd(countryCode,mobile,uid,passwdType),callback,timeout,userTcp);
	}

	/**
	 * Builds the newPasswdLogin request. Here bizType's default is -1, not 0, so bizType 0 counts
	 * as a real value and is sent. With scene 0, bizType -1, accessType 0, bOffline false and
	 * device null, vidx is 3 and only countryCode, mobile and passwd go out. Changing accessType
	 * to 1 gives vidx 6, which adds device, bOffline and accessType.
	 */
	public static byte[] __packNewPasswdLogin(String countryCode,String mobile,String passwd,GuardDevice device,boolean bOffline,int accessType,int bizType,int scene)
	{
		byte vidx;
		PackData pd = new PackData();
		if (scene == 0)
		{
			vidx = (byte)7;
			if (bizType == -1)
			{
				vidx--;
				if (accessType == 0)
				{
					vidx--;
					// bOffline's default is false, so true keeps device and bOffline in the
					// request even when device is null.
					if (bOffline == false)
					{
						vidx--;
						if (device == null)
						{
							vidx--;
						}
					}
				}
			}
		}
		else
		{
			vidx = (byte)8;
		}
		// 4 is the count byte plus tags for the three required strings.
		int __paklen = 4;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(passwd);
		if (vidx != 3)
		{
			__paklen += 1;
			// device is sized and later packed whenever vidx is above 3, so every non-default
			// value in bOffline, accessType, bizType or scene requires a device.
			__paklen += device.size();
			if (vidx != 4)
			{
				// One tag byte plus one byte for the boolean value. The boolean is counted
				// directly rather than through getSize.
				__paklen += 1;
				__paklen += 1;
				if (vidx != 5)
				{
					__paklen += 1;
					__paklen += pd.getSize(accessType);
					if (vidx != 6)
					{
						__paklen += 1;
						__paklen += pd.getSize(bizType);
						if (vidx != 7)
						{
							__paklen += 1;
							__paklen += pd.getSize(scene);
						}
					}
				}
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(passwd);
		if (vidx != 3)
		{
			pd.packByte((byte)6);
			device.packData(pd);
			if (vidx != 4)
			{
				// Tag 1 comes before the boolean, matching the tag the unpackers expect for
				// boolean returns.
				pd.packByte((byte)1);
				pd.packBool(bOffline);
				if (vidx != 5)
				{
					pd.packByte((byte)2);
					pd.packInt(accessType);
					if (vidx != 6)
					{
						pd.packByte((byte)2);
						pd.packInt(bizType);
						if (vidx != 7)
						{
							pd.packByte((byte)2);
							pd.packInt(scene);
						}
					}
				}
			}
		}
		return buff;
	}

	/**
	 * Decodes the login reply. After the result code, exactly one struct field (tag 6) is
	 * expected, and LoginStruct.unpackData reads its contents from the shared PackData into
	 * result.
	 */
	public static int __unpackNewPasswdLogin(ResponseNode rspnode,LoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new LoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	/**
	 * Default-timeout blocking login. result is filled in place by the unpacker, so pass the
	 * object whose fields you want populated.
	 */
	public int newPasswdLogin(String countryCode,String mobile,String passwd,GuardDevice device,boolean bOffline,int accessType,int bizType,int scene,LoginStruct result)
	{
		return newPasswdLogin(countryCode,mobile,passwd,device,bOffline,accessType,bizType,scene,result,10000,true);
	}

	/**
	 * Blocking login. result can be partly filled if decoding fails after the struct has started
	 * to unpack.
	 */
	public int newPasswdLogin(String countryCode,String mobile,String passwd,GuardDevice device,boolean bOffline,int accessType,int bizType,int scene,LoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","newPasswdLogin",__packNewPasswdLogin(countryCode,mobile,passwd,device,bOffline,accessType,bizType,scene),timeout,userTcp);
		return __unpackNewPasswdLogin(rspnode,result);
	}

	public boolean async_newPasswdLogin(String countryCode,String mobile,String passwd,GuardDevice device,boolean bOffline,int accessType,int bizType,int scene,NewPasswdLoginCallback callback)
	{
		return async_newPasswdLogin(countryCode,mobile,passwd,device,bOffline,accessType,bizType,scene,callback,10000,true);
	}

	/**
	 * Async login. The decoded LoginStruct reaches the callback rather than a caller-supplied
	 * object.
	 */
	public boolean async_newPasswdLogin(String countryCode,String mobile,String passwd,GuardDevice device,boolean bOffline,int accessType,int bizType,int scene,NewPasswdLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","newPasswdLogin",__packNewPasswdLogin(countryCode,mobile,passwd,device,bOffline,accessType,bizType,scene),callback,timeout,userTcp);
	}

	/**
	 * Builds the newTokenLogin request. countryCode, mobile and imtoken are required. deviceId,
	 * accessType, bizType and scene are optional, with defaults "", 0, -1 and 0. Example: scene 0,
	 * bizType -1, accessType 0 and a non-empty deviceId give vidx 4, so deviceId is the only
	 * optional field sent.
	 */
	public static byte[] __packNewTokenLogin(String countryCode,String mobile,String imtoken,String deviceId,int accessType,int bizType,int scene)
	{
		byte vidx;
		PackData pd = new PackData();
		if (scene == 0)
		{
			vidx = (byte)6;
			if (bizType == -1)
			{
				vidx--;
				if (accessType == 0)
				{
					vidx--;
					if ("".equals(deviceId))
					{
						vidx--;
					}
				}
			}
		}
		else
		{
			vidx = (byte)7;
		}
		// 4 is the count byte plus tags for the three required strings. Each optional field adds a
		// tag and its getSize.
		int __paklen = 4;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(imtoken);
		if (vidx != 3)
		{
			__paklen += 1;
			__paklen += pd.getSize(deviceId);
			if (vidx != 4)
			{
				__paklen += 1;
				__paklen += pd.getSize(accessType);
				if (vidx != 5)
				{
					__paklen += 1;
					__paklen += pd.getSize(bizType);
					if (vidx != 6)
					{
						__paklen += 1;
						__paklen += pd.getSize(scene);
					}
				}
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(imtoken);
		if (vidx != 3)
		{
			pd.packByte((byte)3);
			pd.packString(deviceId);
			if (vidx != 4)
			{
				pd.packByte((byte)2);
				pd.packInt(accessType);
				if (vidx != 5)
				{
					pd.packByte((byte)2);
					pd.packInt(bizType);
					if (vidx != 6)
					{
						pd.packByte((byte)2);
						pd.packInt(scene);
					}
				}
			}
		}
		return buff;
	}

	/**
	 * Same decoding as the password login: a result code, then one LoginStruct decoded in place.
	 */
	public static int __unpackNewTokenLogin(ResponseNode rspnode,LoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new LoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int newTokenLogin(String countryCode,String mobile,String imtoken,String deviceId,int accessType,int bizType,int scene,LoginStruct result)
	{
		return newTokenLogin(countryCode,mobile,imtoken,deviceId,accessType,bizType,scene,result,10000,true);
	}

	/**
	 * Blocking token login. The outcome is the returned int, and result holds the struct when the
	 * server sent one.
	 */
	public int newTokenLogin(String countryCode,String mobile,String imtoken,String deviceId,int accessType,int bizType,int scene,LoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","newTokenLogin",__packNewTokenLogin(countryCode,mobile,imtoken,deviceId,accessType,bizType,scene),timeout,userTcp);
		return __unpackNewTokenLogin(rspnode,result);
	}

	public boolean async_newTokenLogin(String countryCode,String mobile,String imtoken,String deviceId,int accessType,int bizType,int scene,NewTokenLoginCallback callback)
	{
		return async_newTokenLogin(countryCode,mobile,imtoken,deviceId,accessType,bizType,scene,callback,10000,true);
	}

	public boolean async_newTokenLogin(String countryCode,String mobile,String imtoken,String deviceId,int accessType,int bizType,int scene,NewTokenLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","newTokenLogin",__packNewTokenLogin(countryCode,mobile,imtoken,deviceId,accessType,bizType,scene),callback,timeout,userTcp);
	}

	/**
	 * Builds the checkcodeLogin request. Five fields are always sent: three strings, device and
	 * isNewUser. device must therefore be non-null, and isNewUser goes out even when it is 0. Only
	 * bizType (default -1) and scene are optional: scene 0 with bizType -1 gives vidx 5, scene 0
	 * with any other bizType gives 6, and a nonzero scene gives 7.
	 */
	public static byte[] __packCheckcodeLogin(String countryCode,String mobile,String checkcode,GuardDevice device,int isNewUser,int bizType,int scene)
	{
		byte vidx;
		PackData pd = new PackData();
		if (scene == 0)
		{
			vidx = (byte)6;
			if (bizType == -1)
			{
				vidx--;
			}
		}
		else
		{
			vidx = (byte)7;
		}
		// 6 is the count byte plus the tags of the five required fields.
		int __paklen = 6;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(checkcode);
		__paklen += device.size();
		__paklen += pd.getSize(isNewUser);
		if (vidx != 5)
		{
			__paklen += 1;
			__paklen += pd.getSize(bizType);
			if (vidx != 6)
			{
				__paklen += 1;
				__paklen += pd.getSize(scene);
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(checkcode);
		pd.packByte((byte)6);
		device.packData(pd);
		pd.packByte((byte)2);
		pd.packInt(isNewUser);
		if (vidx != 5)
		{
			pd.packByte((byte)2);
			pd.packInt(bizType);
			if (vidx != 6)
			{
				pd.packByte((byte)2);
				pd.packInt(scene);
			}
		}
		return buff;
	}

	/**
	 * Decodes a result code and then one LoginStruct in place, with the same -90006 and
	 * server-result rules as the other login replies.
	 */
	public static int __unpackCheckcodeLogin(ResponseNode rspnode,LoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new LoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int checkcodeLogin(String countryCode,String mobile,String checkcode,GuardDevice device,int isNewUser,int bizType,int scene,LoginStruct result)
	{
		return checkcodeLogin(countryCode,mobile,checkcode,device,isNewUser,bizType,scene,result,10000,true);
	}

	/**
	 * Blocking check-code login that forwards timeout and userTcp to invoke.
	 */
	public int checkcodeLogin(String countryCode,String mobile,String checkcode,GuardDevice device,int isNewUser,int bizType,int scene,LoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","checkcodeLogin",__packCheckcodeLogin(countryCode,mobile,checkcode,device,isNewUser,bizType,scene),timeout,userTcp);
		return __unpackCheckcodeLogin(rspnode,result);
	}

	public boolean async_checkcodeLogin(String countryCode,String mobile,String checkcode,GuardDevice device,int isNewUser,int bizType,int scene,CheckcodeLoginCallback callback)
	{
		return async_checkcodeLogin(countryCode,mobile,checkcode,device,isNewUser,bizType,scene,callback,10000,true);
	}

	public boolean async_checkcodeLogin(String countryCode,String mobile,String checkcode,GuardDevice device,int isNewUser,int bizType,int scene,CheckcodeLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","checkcodeLogin",__packCheckcodeLogin(countryCode,mobile,checkcode,device,isNewUser,bizType,scene),callback,timeout,userTcp);
	}

	/**
	 * Builds the uidTokenLogin request. uid, token and deviceId are required. The optional chain
	 * is accessType, bizType, device, and device is last, so a non-null device forces all six
	 * fields. With device null: bizType -1 and accessType 0 give vidx 3, bizType -1 with
	 * accessType 2 gives 4, and any other bizType gives 5.
	 */
	public static byte[] __packUidTokenLogin(String uid,String token,String deviceId,int accessType,int bizType,GuardDevice device)
	{
		byte vidx;
		PackData pd = new PackData();
		if (device == null)
		{
			vidx = (byte)5;
			if (bizType == -1)
			{
				vidx--;
				if (accessType == 0)
				{
					vidx--;
				}
			}
		}
		else
		{
			vidx = (byte)6;
		}
		// 4 is the count byte plus tags for the three required strings.
		int __paklen = 4;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(token);
		__paklen += pd.getSize(deviceId);
		if (vidx != 3)
		{
			__paklen += 1;
			__paklen += pd.getSize(accessType);
			if (vidx != 4)
			{
				__paklen += 1;
				__paklen += pd.getSize(bizType);
				if (vidx != 5)
				{
					__paklen += 1;
					// device is sized only when vidx is 6, which happens only when device is
					// non-null.
					__paklen += device.size();
				}
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)3);
		pd.packString(token);
		pd.packByte((byte)3);
		pd.packString(deviceId);
		if (vidx != 3)
		{
			pd.packByte((byte)2);
			pd.packInt(accessType);
			if (vidx != 4)
			{
				pd.packByte((byte)2);
				pd.packInt(bizType);
				if (vidx != 5)
				{
					pd.packByte((byte)6);
					device.packData(pd);
				}
			}
		}
		return buff;
	}

	/**
	 * Decodes a result code and then one LoginStruct in place.
	 */
	public static int __unpackUidTokenLogin(ResponseNode rspnode,LoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new LoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int uidTokenLogin(String uid,String token,String deviceId,int accessType,int bizType,GuardDevice device,LoginStruct result)
	{
		return uidTokenLogin(uid,token,deviceId,accessType,bizType,device,result,10000,true);
	}

	/**
	 * Blocking uid/token login. device is optional here, unlike the password and check-code
	 * logins.
	 */
	public int uidTokenLogin(String uid,String token,String deviceId,int accessType,int bizType,GuardDevice device,LoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","uidTokenLogin",__packUidTokenLogin(uid,token,deviceId,accessType,bizType,device),timeout,userTcp);
		return __unpackUidTokenLogin(rspnode,result);
	}

	public boolean async_uidTokenLogin(String uid,String token,String deviceId,int accessType,int bizType,GuardDevice device,UidTokenLoginCallback callback)
	{
		return async_uidTokenLogin(uid,token,deviceId,accessType,bizType,device,callback,10000,true);
	}

	public boolean async_uidTokenLogin(String uid,String token,String deviceId,int accessType,int bizType,GuardDevice device,UidTokenLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","uidTokenLogin",__packUidTokenLogin(uid,token,deviceId,accessType,bizType,device),callback,timeout,userTcp);
	}

	/**
	 * Builds the verifyToken request with three fixed fields. The size starts at (vidx & 0xFF) +
	 * 1, which is one tag per field plus the count byte, here 4. logTime is written with packLong
	 * after tag 2, the same tag used for ints.
	 */
	public static byte[] __packVerifyToken(String uid,String token,long logTime)
	{
		byte vidx = 3;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(token);
		__paklen += pd.getSize(logTime);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)3);
		pd.packString(token);
		pd.packByte((byte)2);
		pd.packLong(logTime);
		return buff;
	}

	/**
	 * Expects one boolean return field (tag 1) and stores it in result, which must be non-null.
	 * The boolean is written only when decoding gets that far, so check the returned code first.
	 */
	public static int __unpackVerifyToken(ResponseNode rspnode,MutableBoolean result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.set(pd.unpackBool());
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	/**
	 * Default-timeout blocking form. The boolean answer comes back through result, the status
	 * through the return value.
	 */
	public int verifyToken(String uid,String token,long logTime,MutableBoolean result)
	{
		return verifyToken(uid,token,logTime,result,10000,true);
	}

	public int verifyToken(String uid,String token,long logTime,MutableBoolean result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","verifyToken",__packVerifyToken(uid,token,logTime),timeout,userTcp);
		return __unpackVerifyToken(rspnode,result);
	}

	public boolean async_verifyToken(String uid,String token,long logTime,VerifyTokenCallback callback)
	{
		return async_verifyToken(uid,token,logTime,callback,10000,true);
	}

	public boolean async_verifyToken(String uid,String token,long logTime,VerifyTokenCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","verifyToken",__packVerifyToken(uid,token,logTime),callback,timeout,userTcp);
	}

	/**
	 * Builds the userHasLogin request around one list field: tag 4, then the element tag (3 for
	 * strings), then an int count and each string. A null list is written as a single 0 byte in
	 * place of the count and sized as 1. An empty list packs an int count of 0 instead.
	 */
	public static byte[] __packUserHasLogin(ArrayList<String> uids)
	{
		byte vidx = 1;
		PackData pd = new PackData();
		// 3 is the count byte, the list tag and the element-type tag. The count and the elements
		// are added below.
		int __paklen = 3;
		if (uids == null)
		{
			__paklen += 1;
		}
		else
		{
			__paklen += pd.getSize(uids.size());
			for (int vidx2 = 0;vidx2 < uids.size();vidx2++)
				__paklen += pd.getSize(uids.get(vidx2));
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)4);
		pd.packByte((byte)3);
		if (uids == null)
		{
			pd.packByte((byte)0);
		}
		else
		{
			pd.packInt(uids.size());
			for (int vidx2 = 0;vidx2 < uids.size();vidx2++)
				pd.packString(uids.get(vidx2));
		}
		return buff;
	}

	/**
	 * Decodes a list of UserLoginStatus records. Each record reads itself from the shared PackData
	 * in order. Records are appended, so result keeps whatever it held before, and an error
	 * partway leaves the records decoded so far in place.
	 */
	public static int __unpackUserHasLogin(ResponseNode rspnode,ArrayList<UserLoginStatus> result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int vidskip = pd.unpackInt();
			// The element count must lie between 0 and 10485760 before it is used for
			// ensureCapacity. A corrupt or negative count is rejected as a length error instead of
			// driving a huge allocation.
			if (vidskip > 10485760 || vidskip < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vidskip);
			for (int vidx1 = 0;vidx1 < vidskip;vidx1++)
			{
				UserLoginStatus aceRecord = new UserLoginStatus();
				aceRecord.unpackData(pd);
				result.add(aceRecord);
			}
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	/**
	 * Blocking form. result must be a non-null list, since the unpacker calls ensureCapacity and
	 * add on it.
	 */
	public int userHasLogin(ArrayList<String> uids,ArrayList<UserLoginStatus> result)
	{
		return userHasLogin(uids,result,10000,true);
	}

	public int userHasLogin(ArrayList<String> uids,ArrayList<UserLoginStatus> result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","userHasLogin",__packUserHasLogin(uids),timeout,userTcp);
		return __unpackUserHasLogin(rspnode,result);
	}

	public boolean async_userHasLogin(ArrayList<String> uids,UserHasLoginCallback callback)
	{
		return async_userHasLogin(uids,callback,10000,true);
	}

	public boolean async_userHasLogin(ArrayList<String> uids,UserHasLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","userHasLogin",__packUserHasLogin(uids),callback,timeout,userTcp);
	}

	/**
	 * Builds the updateCheck request: uid then version, both always sent, giving a size of the
	 * count byte plus two tags plus their values.
	 */
	public static byte[] __packUpdateCheck(String uid,int version)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(version);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)2);
		pd.packInt(version);
		return buff;
	}

	/**
	 * Needs at least three return fields, read in order: an int into latest, then two strings into
	 * url and info. A failure partway leaves earlier holders already set. For example, latest is
	 * updated but url is untouched if the second tag does not match.
	 */
	public static int __unpackUpdateCheck(ResponseNode rspnode,MutableInteger latest,MutableString url,MutableString info)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			latest.set(pd.unpackInt());
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			url.set(pd.unpackString());;
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			info.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int updateCheck(String uid,int version,MutableInteger latest,MutableString url,MutableString info)
	{
		return updateCheck(uid,version,latest,url,info,10000,true);
	}

	/**
	 * Blocking update check. The three holders are filled only as far as decoding gets.
	 */
	public int updateCheck(String uid,int version,MutableInteger latest,MutableString url,MutableString info,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","updateCheck",__packUpdateCheck(uid,version),timeout,userTcp);
		return __unpackUpdateCheck(rspnode,latest,url,info);
	}

	public boolean async_updateCheck(String uid,int version,UpdateCheckCallback callback)
	{
		return async_updateCheck(uid,version,callback,10000,true);
	}

	public boolean async_updateCheck(String uid,int version,UpdateCheckCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","updateCheck",__packUpdateCheck(uid,version),callback,timeout,userTcp);
	}

	/**
	 * Builds the newUpdateCheck request. uid and version are required, and force is sent only when
	 * nonzero: force 0 gives vidx 2 and a two-field request, force 1 gives vidx 3.
	 */
	public static byte[] __packNewUpdateCheck(String uid,int version,int force)
	{
		byte vidx;
		PackData pd = new PackData();
		if (force == 0)
		{
			vidx = (byte)2;
		}
		else
		{
			vidx = (byte)3;
		}
		int __paklen = 3;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(version);
		if (vidx != 2)
		{
			__paklen += 1;
			__paklen += pd.getSize(force);
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)2);
		pd.packInt(version);
		if (vidx != 2)
		{
			pd.packByte((byte)2);
			pd.packInt(force);
		}
		return buff;
	}

	/**
	 * Decodes a result code and then one UpdateStruct (tag 6) in place through its unpackData.
	 */
	public static int __unpackNewUpdateCheck(ResponseNode rspnode,UpdateStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new UpdateStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int newUpdateCheck(String uid,int version,int force,UpdateStruct result)
	{
		return newUpdateCheck(uid,version,force,result,10000,true);
	}

	/**
	 * Blocking form of newUpdateCheck. result receives the decoded struct.
	 */
	public int newUpdateCheck(String uid,int version,int force,UpdateStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","newUpdateCheck",__packNewUpdateCheck(uid,version,force),timeout,userTcp);
		return __unpackNewUpdateCheck(rspnode,result);
	}

	public boolean async_newUpdateCheck(String uid,int version,int force,NewUpdateCheckCallback callback)
	{
		return async_newUpdateCheck(uid,version,force,callback,10000,true);
	}

	public boolean async_newUpdateCheck(String uid,int version,int force,NewUpdateCheckCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","newUpdateCheck",__packNewUpdateCheck(uid,version,force),callback,timeout,userTcp);
	}

	/**
	 * Takes no arguments, so the request is just a zero field-count byte. These are the same bytes
	 * __packGetGuardDevice produces for pushType 0.
	 */
	public static byte[] __packGetBusinessToken()
	{
		byte[] buff = new byte[]{0};
		return buff;
	}

	/**
	 * Expects one string return field (tag 3) and stores it in result.
	 */
	public static int __unpackGetBusinessToken(ResponseNode rspnode,MutableString result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getBusinessToken(MutableString result)
	{
		return getBusinessToken(result,10000,true);
	}

	/**
	 * Blocking form. Only the result holder and the timeout and transport choices are passed.
	 */
	public int getBusinessToken(MutableString result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getBusinessToken",__packGetBusinessToken(),timeout,userTcp);
		return __unpackGetBusinessToken(rspnode,result);
	}

	public boolean async_getBusinessToken(GetBusinessTokenCallback callback)
	{
		return async_getBusinessToken(callback,10000,true);
	}

	public boolean async_getBusinessToken(GetBusinessTokenCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getBusinessToken",__packGetBusinessToken(),callback,timeout,userTcp);
	}

	/**
	 * Builds a one-field request: count byte 1, tag 3, then passwd. The size is 2 plus the
	 * string's getSize.
	 */
	public static byte[] __packVerifyPasswd(String passwd)
	{
		byte vidx = 1;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(passwd);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(passwd);
		return buff;
	}

	/**
	 * Result-code-only reply. Anything after the server's int is ignored.
	 */
	public static int __unpackVerifyPasswd(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int verifyPasswd(String passwd)
	{
		return verifyPasswd(passwd,10000,true);
	}

	public int verifyPasswd(String passwd,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","verifyPasswd",__packVerifyPasswd(passwd),timeout,userTcp);
		return __unpackVerifyPasswd(rspnode);
	}

	public boolean async_verifyPasswd(String passwd,VerifyPasswdCallback callback)
	{
		return async_verifyPasswd(passwd,callback,10000,true);
	}

	public boolean async_verifyPasswd(String passwd,VerifyPasswdCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","verifyPasswd",__packVerifyPasswd(passwd),callback,timeout,userTcp);
	}

	/**
	 * Another argument-free request made of a single zero count byte.
	 */
	public static byte[] __packGetTwoDimensionCodeToken()
	{
		byte[] buff = new byte[]{0};
		return buff;
	}

	/**
	 * Expects one string field (tag 3) and stores it in result.
	 */
	public static int __unpackGetTwoDimensionCodeToken(ResponseNode rspnode,MutableString result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getTwoDimensionCodeToken(MutableString result)
	{
		return getTwoDimensionCodeToken(result,10000,true);
	}

	public int getTwoDimensionCodeToken(MutableString result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getTwoDimensionCodeToken",__packGetTwoDimensionCodeToken(),timeout,userTcp);
		return __unpackGetTwoDimensionCodeToken(rspnode,result);
	}

	public boolean async_getTwoDimensionCodeToken(GetTwoDimensionCodeTokenCallback callback)
	{
		return async_getTwoDimensionCodeToken(callback,10000,true);
	}

	public boolean async_getTwoDimensionCodeToken(GetTwoDimensionCodeTokenCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getTwoDimensionCodeToken",__packGetTwoDimensionCodeToken(),callback,timeout,userTcp);
	}

	/**
	 * Builds the twoDimensionCodeLogin request. token is always sent, and isNewUser only when
	 * nonzero: isNewUser 0 gives vidx 1 and just the token, any other value gives vidx 2.
	 */
	public static byte[] __packTwoDimensionCodeLogin(String token,int isNewUser)
	{
		byte vidx;
		PackData pd = new PackData();
		if (isNewUser == 0)
		{
			vidx = (byte)1;
		}
		else
		{
			vidx = (byte)2;
		}
		int __paklen = 2;
		__paklen += pd.getSize(token);
		if (vidx != 1)
		{
			__paklen += 1;
			__paklen += pd.getSize(isNewUser);
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(token);
		if (vidx != 1)
		{
			pd.packByte((byte)2);
			pd.packInt(isNewUser);
		}
		return buff;
	}

	/**
	 * Needs at least two return fields: first a WebLoginStruct (tag 6) decoded in place, then a
	 * string (tag 3) stored in tokentime. If the string tag is wrong, result has already been
	 * filled while tokentime is left unchanged.
	 */
	public static int __unpackTwoDimensionCodeLogin(ResponseNode rspnode,WebLoginStruct result,MutableString tokentime)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new WebLoginStruct();
			}
			result.unpackData(pd);
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			tokentime.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int twoDimensionCodeLogin(String token,int isNewUser,WebLoginStruct result,MutableString tokentime)
	{
		return twoDimensionCodeLogin(token,isNewUser,result,tokentime,10000,true);
	}

	/**
	 * Blocking form. result and tokentime are both output holders.
	 */
	public int twoDimensionCodeLogin(String token,int isNewUser,WebLoginStruct result,MutableString tokentime,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","twoDimensionCodeLogin",__packTwoDimensionCodeLogin(token,isNewUser),timeout,userTcp);
		return __unpackTwoDimensionCodeLogin(rspnode,result,tokentime);
	}

	public boolean async_twoDimensionCodeLogin(String token,int isNewUser,TwoDimensionCodeLoginCallback callback)
	{
		return async_twoDimensionCodeLogin(token,isNewUser,callback,10000,true);
	}

	public boolean async_twoDimensionCodeLogin(String token,int isNewUser,TwoDimensionCodeLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","twoDimensionCodeLogin",__packTwoDimensionCodeLogin(token,isNewUser),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed two-field request of two strings. The size is 3 plus the two strings'
	 * getSize.
	 */
	public static byte[] __packScanTwoDimensionCode(String token,String authInfo)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(token);
		__paklen += pd.getSize(authInfo);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(token);
		pd.packByte((byte)3);
		pd.packString(authInfo);
		return buff;
	}

	/**
	 * Expects one string field and stores it in uid.
	 */
	public static int __unpackScanTwoDimensionCode(ResponseNode rspnode,MutableString uid)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			uid.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int scanTwoDimensionCode(String token,String authInfo,MutableString uid)
	{
		return scanTwoDimensionCode(token,authInfo,uid,10000,true);
	}

	public int scanTwoDimensionCode(String token,String authInfo,MutableString uid,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","scanTwoDimensionCode",__packScanTwoDimensionCode(token,authInfo),timeout,userTcp);
		return __unpackScanTwoDimensionCode(rspnode,uid);
	}

	public boolean async_scanTwoDimensionCode(String token,String authInfo,ScanTwoDimensionCodeCallback callback)
	{
		return async_scanTwoDimensionCode(token,authInfo,callback,10000,true);
	}

	public boolean async_scanTwoDimensionCode(String token,String authInfo,ScanTwoDimensionCodeCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","scanTwoDimensionCode",__packScanTwoDimensionCode(token,authInfo),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed three-field request: two strings then an int, with a size of 4 plus the three
	 * values' sizes.
	 */
	public static byte[] __packTwoDimensionCodeConfirm(String token,String uid,int accessType)
	{
		byte vidx = 3;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(token);
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(accessType);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(token);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)2);
		pd.packInt(accessType);
		return buff;
	}

	/**
	 * Result-code-only reply.
	 */
	public static int __unpackTwoDimensionCodeConfirm(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int twoDimensionCodeConfirm(String token,String uid,int accessType)
	{
		return twoDimensionCodeConfirm(token,uid,accessType,10000,true);
	}

	public int twoDimensionCodeConfirm(String token,String uid,int accessType,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","twoDimensionCodeConfirm",__packTwoDimensionCodeConfirm(token,uid,accessType),timeout,userTcp);
		return __unpackTwoDimensionCodeConfirm(rspnode);
	}

	public boolean async_twoDimensionCodeConfirm(String token,String uid,int accessType,TwoDimensionCodeConfirmCallback callback)
	{
		return async_twoDimensionCodeConfirm(token,uid,accessType,callback,10000,true);
	}

	public boolean async_twoDimensionCodeConfirm(String token,String uid,int accessType,TwoDimensionCodeConfirmCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","twoDimensionCodeConfirm",__packTwoDimensionCodeConfirm(token,uid,accessType),callback,timeout,userTcp);
	}

	/**
	 * pushType is the only field and it is optional. 0 gives a bare count byte of 0 and a size of
	 * 1. Any other value gives count 1, tag 2 and the int.
	 */
	public static byte[] __packGetGuardDevice(int pushType)
	{
		byte vidx = 1;
		if (pushType == 0)
			vidx = (byte)0;
		PackData pd = new PackData();
		int __paklen = 1;
		if (vidx != 0)
		{
			__paklen += 1;
			__paklen += pd.getSize(pushType);
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		if (vidx != 0)
		{
			pd.packByte((byte)2);
			pd.packInt(pushType);
		}
		return buff;
	}

	/**
	 * Decodes a list of GuardDevice structs with the same 0 to 10485760 count check as the other
	 * list replies. Each device is appended to result, so existing entries stay.
	 */
	public static int __unpackGetGuardDevice(ResponseNode rspnode,ArrayList<GuardDevice> result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int vidskip = pd.unpackInt();
			if (vidskip > 10485760 || vidskip < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vidskip);
			for (int vidx1 = 0;vidx1 < vidskip;vidx1++)
			{
				GuardDevice aceRecord = new GuardDevice();
				aceRecord.unpackData(pd);
				result.add(aceRecord);
			}
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getGuardDevice(int pushType,ArrayList<GuardDevice> result)
	{
		return getGuardDevice(pushType,result,10000,true);
	}

	/**
	 * Blocking form. result must be non-null, and it is appended to rather than replaced.
	 */
	public int getGuardDevice(int pushType,ArrayList<GuardDevice> result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getGuardDevice",__packGetGuardDevice(pushType),timeout,userTcp);
		return __unpackGetGuardDevice(rspnode,result);
	}

	public boolean async_getGuardDevice(int pushType,GetGuardDeviceCallback callback)
	{
		return async_getGuardDevice(pushType,callback,10000,true);
	}

	public boolean async_getGuardDevice(int pushType,GetGuardDeviceCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getGuardDevice",__packGetGuardDevice(pushType),callback,timeout,userTcp);
	}

	/**
	 * Builds the delGuardDevice request, with pushType then devId both optional. An empty devId
	 * with pushType 0 gives vidx 0 and no fields. An empty devId with pushType 3 gives vidx 1 and
	 * only pushType. A non-empty devId gives vidx 2 and sends pushType even when it is 0.
	 */
	public static byte[] __packDelGuardDevice(int pushType,String devId)
	{
		byte vidx;
		PackData pd = new PackData();
		if ("".equals(devId))
		{
			vidx = (byte)1;
			if (pushType == 0)
			{
				vidx--;
			}
		}
		else
		{
			vidx = (byte)2;
		}
		int __paklen = 1;
		if (vidx != 0)
		{
			__paklen += 1;
			__paklen += pd.getSize(pushType);
			if (vidx != 1)
			{
				__paklen += 1;
				__paklen += pd.getSize(devId);
			}
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		if (vidx != 0)
		{
			pd.packByte((byte)2);
			pd.packInt(pushType);
			if (vidx != 1)
			{
				pd.packByte((byte)3);
				pd.packString(devId);
			}
		}
		return buff;
	}

	/**
	 * Result-code-only reply.
	 */
	public static int __unpackDelGuardDevice(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int delGuardDevice(int pushType,String devId)
	{
		return delGuardDevice(pushType,devId,10000,true);
	}

	public int delGuardDevice(int pushType,String devId,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","delGuardDevice",__packDelGuardDevice(pushType,devId),timeout,userTcp);
		return __unpackDelGuardDevice(rspnode);
	}

	public boolean async_delGuardDevice(int pushType,String devId,DelGuardDeviceCallback callback)
	{
		return async_delGuardDevice(pushType,devId,callback,10000,true);
	}

	public boolean async_delGuardDevice(int pushType,String devId,DelGuardDeviceCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","delGuardDevice",__packDelGuardDevice(pushType,devId),callback,timeout,userTcp);
	}

	/**
	 * Builds the notifyHwToken request: a uid string, then a list of strings. The size starts at
	 * (vidx & 0xFF) + 2, which is the count byte, tags for uid and the list, and the list's
	 * element-type byte. A null tokens list is written as one 0 byte in place of the int count.
	 */
	public static byte[] __packNotifyHwToken(String uid,ArrayList<String> tokens)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 2;
		__paklen += pd.getSize(uid);
		if (tokens == null)
		{
			__paklen += 1;
		}
		else
		{
			__paklen += pd.getSize(tokens.size());
			for (int vidx2 = 0;vidx2 < tokens.size();vidx2++)
				__paklen += pd.getSize(tokens.get(vidx2));
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)4);
		pd.packByte((byte)3);
		if (tokens == null)
		{
			pd.packByte((byte)0);
		}
		else
		{
			pd.packInt(tokens.size());
			for (int vidx2 = 0;vidx2 < tokens.size();vidx2++)
				pd.packString(tokens.get(vidx2));
		}
		return buff;
	}

	/**
	 * Sends over the default transport. There is no timeout parameter because notify takes none.
	 */
	public boolean notifyHwToken(String uid,ArrayList<String> tokens)
	{
		return notifyHwToken(uid,tokens,true);
	}

	/**
	 * One-way call through notify. No unpack step exists, so no reply is decoded, and the boolean
	 * is whatever notify reports.
	 */
	public boolean notifyHwToken(String uid,ArrayList<String> tokens,boolean userTcp)
	{
		return notify("IMLogin","notifyHwToken",__packNotifyHwToken(uid,tokens),userTcp);
	}

	/**
	 * Builds the openApp request from five fixed fields: a string, an int, a string, an int and a
	 * device struct. device is sized and packed unconditionally, so it must be non-null.
	 */
	public static byte[] __packOpenApp(String userId,int userOrgId,String appKey,int orgId,GuardDevice device)
	{
		byte vidx = 5;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(userId);
		__paklen += pd.getSize(userOrgId);
		__paklen += pd.getSize(appKey);
		__paklen += pd.getSize(orgId);
		__paklen += device.size();
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(userId);
		pd.packByte((byte)2);
		pd.packInt(userOrgId);
		pd.packByte((byte)3);
		pd.packString(appKey);
		pd.packByte((byte)2);
		pd.packInt(orgId);
		pd.packByte((byte)6);
		device.packData(pd);
		return buff;
	}

	/**
	 * Result-code-only reply.
	 */
	public static int __unpackOpenApp(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int openApp(String userId,int userOrgId,String appKey,int orgId,GuardDevice device)
	{
		return openApp(userId,userOrgId,appKey,orgId,device,10000,true);
	}

	public int openApp(String userId,int userOrgId,String appKey,int orgId,GuardDevice device,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","openApp",__packOpenApp(userId,userOrgId,appKey,orgId,device),timeout,userTcp);
		return __unpackOpenApp(rspnode);
	}

	public boolean async_openApp(String userId,int userOrgId,String appKey,int orgId,GuardDevice device,OpenAppCallback callback)
	{
		return async_openApp(userId,userOrgId,appKey,orgId,device,callback,10000,true);
	}

	public boolean async_openApp(String userId,int userOrgId,String appKey,int orgId,GuardDevice device,OpenAppCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","openApp",__packOpenApp(userId,userOrgId,appKey,orgId,device),callback,timeout,userTcp);
	}

	/**
	 * Builds the getOrgAdminId request as one list of longs: tag 4, element tag 2, then an int
	 * count and each value through packLong. A null list becomes one 0 byte. Each element is
	 * unboxed with longValue, so a null element cannot be packed.
	 */
	public static byte[] __packGetOrgAdminId(ArrayList<Long> orgIds)
	{
		byte vidx = 1;
		PackData pd = new PackData();
		int __paklen = 3;
		if (orgIds == null)
		{
			__paklen += 1;
		}
		else
		{
			__paklen += pd.getSize(orgIds.size());
			for (int vidx2 = 0;vidx2 < orgIds.size();vidx2++)
				__paklen += pd.getSize(orgIds.get(vidx2).longValue());
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)4);
		pd.packByte((byte)2);
		if (orgIds == null)
		{
			pd.packByte((byte)0);
		}
		else
		{
			pd.packInt(orgIds.size());
			for (int vidx2 = 0;vidx2 < orgIds.size();vidx2++)
				pd.packLong(orgIds.get(vidx2).longValue());
		}
		return buff;
	}

	/**
	 * Decodes a map field (tag 5). An int entry count comes first, and each entry is a long key,
	 * an int string count, then that many strings. Entries go into result with put, so keys
	 * already present are replaced and other keys are kept.
	 */
	public static int __unpackGetOrgAdminId(ResponseNode rspnode,TreeMap<Long,ArrayList<String>> result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int vidskip = pd.unpackInt();
			if (vidskip > 10485760 || vidskip < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int vidx1 = 0;vidx1 < vidskip;vidx1++)
			{
				Long tmpkey = new Long(pd.unpackLong());
				// Each inner string count gets the same 0 to 10485760 check as the entry count
				// before it sizes the list.
				int vidskip2 = pd.unpackInt();
				if (vidskip2 > 10485760 || vidskip2 < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// An entry with no strings is stored as null, not as an empty list, so values read
				// from result can be null.
				ArrayList<String> tmpval = vidskip2 > 0 ? new ArrayList<String>(vidskip2) : null;
				for (int vidx2 = 0;vidx2 < vidskip2;vidx2++)
					tmpval.add(pd.unpackString());
				result.put(tmpkey,tmpval);
			}
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getOrgAdminId(ArrayList<Long> orgIds,TreeMap<Long,ArrayList<String>> result)
	{
		return getOrgAdminId(orgIds,result,10000,true);
	}

	public int getOrgAdminId(ArrayList<Long> orgIds,TreeMap<Long,ArrayList<String>> result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getOrgAdminId",__packGetOrgAdminId(orgIds),timeout,userTcp);
		return __unpackGetOrgAdminId(rspnode,result);
	}

	public boolean async_getOrgAdminId(ArrayList<Long> orgIds,GetOrgAdminIdCallback callback)
	{
		return async_getOrgAdminId(orgIds,callback,10000,true);
	}

	public boolean async_getOrgAdminId(ArrayList<Long> orgIds,GetOrgAdminIdCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getOrgAdminId",__packGetOrgAdminId(orgIds),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed two-field request of uid then access.
	 */
	public static byte[] __packGetUidOrgInfo(String uid,int access)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(access);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)2);
		pd.packInt(access);
		return buff;
	}

	/**
	 * Decodes a list of UidOrgInfo records and appends them to result after the count check.
	 */
	public static int __unpackGetUidOrgInfo(ResponseNode rspnode,ArrayList<UidOrgInfo> result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int vidskip = pd.unpackInt();
			if (vidskip > 10485760 || vidskip < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vidskip);
			for (int vidx1 = 0;vidx1 < vidskip;vidx1++)
			{
				UidOrgInfo aceRecord = new UidOrgInfo();
				aceRecord.unpackData(pd);
				result.add(aceRecord);
			}
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getUidOrgInfo(String uid,int access,ArrayList<UidOrgInfo> result)
	{
		return getUidOrgInfo(uid,access,result,10000,true);
	}

	public int getUidOrgInfo(String uid,int access,ArrayList<UidOrgInfo> result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getUidOrgInfo",__packGetUidOrgInfo(uid,access),timeout,userTcp);
		return __unpackGetUidOrgInfo(rspnode,result);
	}

	public boolean async_getUidOrgInfo(String uid,int access,GetUidOrgInfoCallback callback)
	{
		return async_getUidOrgInfo(uid,access,callback,10000,true);
	}

	public boolean async_getUidOrgInfo(String uid,int access,GetUidOrgInfoCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getUidOrgInfo",__packGetUidOrgInfo(uid,access),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed two-field request of phone then access, with the same layout as
	 * __packGetUidOrgInfo.
	 */
	public static byte[] __packGetUserName(String phone,int access)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(phone);
		__paklen += pd.getSize(access);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(phone);
		pd.packByte((byte)2);
		pd.packInt(access);
		return buff;
	}

	/**
	 * Decodes a result code and then one UserProfile struct in place.
	 */
	public static int __unpackGetUserName(ResponseNode rspnode,UserProfile result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new UserProfile();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getUserName(String phone,int access,UserProfile result)
	{
		return getUserName(phone,access,result,10000,true);
	}

	public int getUserName(String phone,int access,UserProfile result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getUserName",__packGetUserName(phone,access),timeout,userTcp);
		return __unpackGetUserName(rspnode,result);
	}

	public boolean async_getUserName(String phone,int access,GetUserNameCallback callback)
	{
		return async_getUserName(phone,access,callback,10000,true);
	}

	public boolean async_getUserName(String phone,int access,GetUserNameCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getUserName",__packGetUserName(phone,access),callback,timeout,userTcp);
	}

	/**
	 * Builds the registUser request. Four strings are always sent, and device is sent only when
	 * non-null: null gives vidx 4, otherwise vidx 5 with tag 6 and the struct.
	 */
	public static byte[] __packRegistUser(String name,String phone,String passwd,String checkcode,GuardDevice device)
	{
		byte vidx;
		PackData pd = new PackData();
		if (device == null)
		{
			vidx = (byte)4;
		}
		else
		{
			vidx = (byte)5;
		}
		// 5 is the count byte plus the tags of the four required strings.
		int __paklen = 5;
		__paklen += pd.getSize(name);
		__paklen += pd.getSize(phone);
		__paklen += pd.getSize(passwd);
		__paklen += pd.getSize(checkcode);
		if (vidx != 4)
		{
			__paklen += 1;
			__paklen += device.size();
		}
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(name);
		pd.packByte((byte)3);
		pd.packString(phone);
		pd.packByte((byte)3);
		pd.packString(passwd);
		pd.packByte((byte)3);
		pd.packString(checkcode);
		if (vidx != 4)
		{
			pd.packByte((byte)6);
			device.packData(pd);
		}
		return buff;
	}

	/**
	 * Result-code-only reply.
	 */
	public static int __unpackRegistUser(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int registUser(String name,String phone,String passwd,String checkcode,GuardDevice device)
	{
		return registUser(name,phone,passwd,checkcode,device,10000,true);
	}

	public int registUser(String name,String phone,String passwd,String checkcode,GuardDevice device,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","registUser",__packRegistUser(name,phone,passwd,checkcode,device),timeout,userTcp);
		return __unpackRegistUser(rspnode);
	}

	public boolean async_registUser(String name,String phone,String passwd,String checkcode,GuardDevice device,RegistUserCallback callback)
	{
		return async_registUser(name,phone,passwd,checkcode,device,callback,10000,true);
	}

	public boolean async_registUser(String name,String phone,String passwd,String checkcode,GuardDevice device,RegistUserCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","registUser",__packRegistUser(name,phone,passwd,checkcode,device),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed request of two strings, uid then name.
	 */
	public static byte[] __packModifyName(String uid,String name)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(name);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)3);
		pd.packString(name);
		return buff;
	}

	/**
	 * Result-code-only reply.
	 */
	public static int __unpackModifyName(ResponseNode rspnode)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch(PackException pe)
		{
			return -90006;
		}
		return res;
	}

	public int modifyName(String uid,String name)
	{
		return modifyName(uid,name,10000,true);
	}

	public int modifyName(String uid,String name,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","modifyName",__packModifyName(uid,name),timeout,userTcp);
		return __unpackModifyName(rspnode);
	}

	public boolean async_modifyName(String uid,String name,ModifyNameCallback callback)
	{
		return async_modifyName(uid,name,callback,10000,true);
	}

	public boolean async_modifyName(String uid,String name,ModifyNameCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","modifyName",__packModifyName(uid,name),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed two-field request of uid then access.
	 */
	public static byte[] __packGetValidOrgIds(String uid,int access)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		__paklen += pd.getSize(access);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		pd.packByte((byte)2);
		pd.packInt(access);
		return buff;
	}

	/**
	 * Decodes a list of longs, boxing each as a Long and appending it to result after the count
	 * check.
	 */
	public static int __unpackGetValidOrgIds(ResponseNode rspnode,ArrayList<Long> result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int vidskip = pd.unpackInt();
			if (vidskip > 10485760 || vidskip < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vidskip);
			for (int vidx1 = 0;vidx1 < vidskip;vidx1++)
			{
				result.add(new Long(pd.unpackLong()));
			}
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getValidOrgIds(String uid,int access,ArrayList<Long> result)
	{
		return getValidOrgIds(uid,access,result,10000,true);
	}

	public int getValidOrgIds(String uid,int access,ArrayList<Long> result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getValidOrgIds",__packGetValidOrgIds(uid,access),timeout,userTcp);
		return __unpackGetValidOrgIds(rspnode,result);
	}

	public boolean async_getValidOrgIds(String uid,int access,GetValidOrgIdsCallback callback)
	{
		return async_getValidOrgIds(uid,access,callback,10000,true);
	}

	public boolean async_getValidOrgIds(String uid,int access,GetValidOrgIdsCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getValidOrgIds",__packGetValidOrgIds(uid,access),callback,timeout,userTcp);
	}

	/**
	 * Builds a one-string request holding uid.
	 */
	public static byte[] __packGetBusinessTokenByUid(String uid)
	{
		byte vidx = 1;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		return buff;
	}

	/**
	 * Expects one string field and stores it in result.
	 */
	public static int __unpackGetBusinessTokenByUid(ResponseNode rspnode,MutableString result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getBusinessTokenByUid(String uid,MutableString result)
	{
		return getBusinessTokenByUid(uid,result,10000,true);
	}

	public int getBusinessTokenByUid(String uid,MutableString result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getBusinessTokenByUid",__packGetBusinessTokenByUid(uid),timeout,userTcp);
		return __unpackGetBusinessTokenByUid(rspnode,result);
	}

	public boolean async_getBusinessTokenByUid(String uid,GetBusinessTokenByUidCallback callback)
	{
		return async_getBusinessTokenByUid(uid,callback,10000,true);
	}

	public boolean async_getBusinessTokenByUid(String uid,GetBusinessTokenByUidCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getBusinessTokenByUid",__packGetBusinessTokenByUid(uid),callback,timeout,userTcp);
	}

	/**
	 * Builds a one-string request holding uid, with the same bytes as __packGetBusinessTokenByUid.
	 */
	public static byte[] __packGetLoginTokenByUid(String uid)
	{
		byte vidx = 1;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(uid);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(uid);
		return buff;
	}

	/**
	 * Needs at least two string fields, stored in imtoken then deviceId in that order. If the
	 * second tag does not match, imtoken is already set while deviceId is left unchanged.
	 */
	public static int __unpackGetLoginTokenByUid(ResponseNode rspnode,MutableString imtoken,MutableString deviceId)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			imtoken.set(pd.unpackString());;
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			deviceId.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int getLoginTokenByUid(String uid,MutableString imtoken,MutableString deviceId)
	{
		return getLoginTokenByUid(uid,imtoken,deviceId,10000,true);
	}

	public int getLoginTokenByUid(String uid,MutableString imtoken,MutableString deviceId,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","getLoginTokenByUid",__packGetLoginTokenByUid(uid),timeout,userTcp);
		return __unpackGetLoginTokenByUid(rspnode,imtoken,deviceId);
	}

	public boolean async_getLoginTokenByUid(String uid,GetLoginTokenByUidCallback callback)
	{
		return async_getLoginTokenByUid(uid,callback,10000,true);
	}

	public boolean async_getLoginTokenByUid(String uid,GetLoginTokenByUidCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","getLoginTokenByUid",__packGetLoginTokenByUid(uid),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed request of four strings. The size is 5 plus their getSize values.
	 */
	public static byte[] __packWebLogin(String countryCode,String mobile,String passwd,String checkcode)
	{
		byte vidx = 4;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(passwd);
		__paklen += pd.getSize(checkcode);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(passwd);
		pd.packByte((byte)3);
		pd.packString(checkcode);
		return buff;
	}

	/**
	 * Decodes a result code and then one WebLoginStruct in place.
	 */
	public static int __unpackWebLogin(ResponseNode rspnode,WebLoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new WebLoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int webLogin(String countryCode,String mobile,String passwd,String checkcode,WebLoginStruct result)
	{
		return webLogin(countryCode,mobile,passwd,checkcode,result,10000,true);
	}

	public int webLogin(String countryCode,String mobile,String passwd,String checkcode,WebLoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","webLogin",__packWebLogin(countryCode,mobile,passwd,checkcode),timeout,userTcp);
		return __unpackWebLogin(rspnode,result);
	}

	public boolean async_webLogin(String countryCode,String mobile,String passwd,String checkcode,WebLoginCallback callback)
	{
		return async_webLogin(countryCode,mobile,passwd,checkcode,callback,10000,true);
	}

	public boolean async_webLogin(String countryCode,String mobile,String passwd,String checkcode,WebLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","webLogin",__packWebLogin(countryCode,mobile,passwd,checkcode),callback,timeout,userTcp);
	}

	/**
	 * Produces the same byte layout as __packWebLogin. Only the method name passed to invoke or
	 * asyncCall tells the two calls apart.
	 */
	public static byte[] __packWebVerifyDevice(String countryCode,String mobile,String passwd,String checkcode)
	{
		byte vidx = 4;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(passwd);
		__paklen += pd.getSize(checkcode);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(passwd);
		pd.packByte((byte)3);
		pd.packString(checkcode);
		return buff;
	}

	/**
	 * Decodes a result code and then one WebLoginStruct in place.
	 */
	public static int __unpackWebVerifyDevice(ResponseNode rspnode,WebLoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new WebLoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int webVerifyDevice(String countryCode,String mobile,String passwd,String checkcode,WebLoginStruct result)
	{
		return webVerifyDevice(countryCode,mobile,passwd,checkcode,result,10000,true);
	}

	public int webVerifyDevice(String countryCode,String mobile,String passwd,String checkcode,WebLoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","webVerifyDevice",__packWebVerifyDevice(countryCode,mobile,passwd,checkcode),timeout,userTcp);
		return __unpackWebVerifyDevice(rspnode,result);
	}

	public boolean async_webVerifyDevice(String countryCode,String mobile,String passwd,String checkcode,WebVerifyDeviceCallback callback)
	{
		return async_webVerifyDevice(countryCode,mobile,passwd,checkcode,callback,10000,true);
	}

	public boolean async_webVerifyDevice(String countryCode,String mobile,String passwd,String checkcode,WebVerifyDeviceCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","webVerifyDevice",__packWebVerifyDevice(countryCode,mobile,passwd,checkcode),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed request of five strings. The size is 6 plus their getSize values.
	 */
	public static byte[] __packWebResetPasswd(String countryCode,String mobile,String passwd,String checkcode,String ticket)
	{
		byte vidx = 5;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += pd.getSize(passwd);
		__paklen += pd.getSize(checkcode);
		__paklen += pd.getSize(ticket);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)3);
		pd.packString(passwd);
		pd.packByte((byte)3);
		pd.packString(checkcode);
		pd.packByte((byte)3);
		pd.packString(ticket);
		return buff;
	}

	/**
	 * Decodes a result code and then one WebLoginStruct in place.
	 */
	public static int __unpackWebResetPasswd(ResponseNode rspnode,WebLoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new WebLoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int webResetPasswd(String countryCode,String mobile,String passwd,String checkcode,String ticket,WebLoginStruct result)
	{
		return webResetPasswd(countryCode,mobile,passwd,checkcode,ticket,result,10000,true);
	}

	public int webResetPasswd(String countryCode,String mobile,String passwd,String checkcode,String ticket,WebLoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","webResetPasswd",__packWebResetPasswd(countryCode,mobile,passwd,checkcode,ticket),timeout,userTcp);
		return __unpackWebResetPasswd(rspnode,result);
	}

	public boolean async_webResetPasswd(String countryCode,String mobile,String passwd,String checkcode,String ticket,WebResetPasswdCallback callback)
	{
		return async_webResetPasswd(countryCode,mobile,passwd,checkcode,ticket,callback,10000,true);
	}

	public boolean async_webResetPasswd(String countryCode,String mobile,String passwd,String checkcode,String ticket,WebResetPasswdCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","webResetPasswd",__packWebResetPasswd(countryCode,mobile,passwd,checkcode,ticket),callback,timeout,userTcp);
	}

	/**
	 * Builds the serverLogin request from five fixed fields: two strings, a device struct, a
	 * boolean and an int. device must be non-null.
	 */
	public static byte[] __packServerLogin(String countryCode,String mobile,GuardDevice device,boolean bOffline,int appId)
	{
		byte vidx = 5;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		__paklen += device.size();
		// Adds one byte for the boolean value. Its tag is already counted in the initial (vidx &
		// 0xFF) + 1.
		__paklen += 1;
		__paklen += pd.getSize(appId);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		pd.packByte((byte)6);
		device.packData(pd);
		pd.packByte((byte)1);
		pd.packBool(bOffline);
		pd.packByte((byte)2);
		pd.packInt(appId);
		return buff;
	}

	/**
	 * Decodes a result code and then one LoginStruct in place.
	 */
	public static int __unpackServerLogin(ResponseNode rspnode,LoginStruct result)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (result == null)
			{
				result = new LoginStruct();
			}
			result.unpackData(pd);
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int serverLogin(String countryCode,String mobile,GuardDevice device,boolean bOffline,int appId,LoginStruct result)
	{
		return serverLogin(countryCode,mobile,device,bOffline,appId,result,10000,true);
	}

	public int serverLogin(String countryCode,String mobile,GuardDevice device,boolean bOffline,int appId,LoginStruct result,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","serverLogin",__packServerLogin(countryCode,mobile,device,bOffline,appId),timeout,userTcp);
		return __unpackServerLogin(rspnode,result);
	}

	public boolean async_serverLogin(String countryCode,String mobile,GuardDevice device,boolean bOffline,int appId,ServerLoginCallback callback)
	{
		return async_serverLogin(countryCode,mobile,device,bOffline,appId,callback,10000,true);
	}

	public boolean async_serverLogin(String countryCode,String mobile,GuardDevice device,boolean bOffline,int appId,ServerLoginCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","serverLogin",__packServerLogin(countryCode,mobile,device,bOffline,appId),callback,timeout,userTcp);
	}

	/**
	 * Builds a fixed request of two strings, countryCode then mobile.
	 */
	public static byte[] __packAddNewUser(String countryCode,String mobile)
	{
		byte vidx = 2;
		PackData pd = new PackData();
		int __paklen = (vidx & 0xFF) + 1;
		__paklen += pd.getSize(countryCode);
		__paklen += pd.getSize(mobile);
		byte[] buff = new byte[__paklen];
		pd.resetOutBuff(buff);
		pd.packByte((byte)vidx);
		pd.packByte((byte)3);
		pd.packString(countryCode);
		pd.packByte((byte)3);
		pd.packString(mobile);
		return buff;
	}

	/**
	 * Expects one string field and stores it in ticket. ticket is left unchanged when the retcode
	 * is nonzero or decoding fails before the string.
	 */
	public static int __unpackAddNewUser(ResponseNode rspnode,MutableString ticket)
	{
		int res = rspnode.getRetcode();
		if (res != 0)
			return res;
		PackData pd = new PackData();
		pd.resetInBuff(rspnode.getRspdata());
		try
		{
			res = pd.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}
		try
		{
			int vidlen = pd.unpackByte();
			if (vidlen < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			ticket.set(pd.unpackString());;
		}
		catch(PackException pe)
		{
			if (res != 0)
				return res;
			return -90006;
		}
		return res;
	}

	public int addNewUser(String countryCode,String mobile,MutableString ticket)
	{
		return addNewUser(countryCode,mobile,ticket,10000,true);
	}

	/**
	 * Blocking form. The returned int is the status, and ticket carries the string when the server
	 * packed one.
	 */
	public int addNewUser(String countryCode,String mobile,MutableString ticket,int timeout,boolean userTcp)
	{
		ResponseNode rspnode = invoke("IMLogin","addNewUser",__packAddNewUser(countryCode,mobile),timeout,userTcp);
		return __unpackAddNewUser(rspnode,ticket);
	}

	public boolean async_addNewUser(String countryCode,String mobile,AddNewUserCallback callback)
	{
		return async_addNewUser(countryCode,mobile,callback,10000,true);
	}

	public boolean async_addNewUser(String countryCode,String mobile,AddNewUserCallback callback,int timeout,boolean userTcp)
	{
		return asyncCall("IMLogin","addNewUser",__packAddNewUser(countryCode,mobile),callback,timeout,userTcp);
	}

}
