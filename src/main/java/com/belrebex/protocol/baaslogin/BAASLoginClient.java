/*
 * Client calls to a remote service named "BAASLogin", where each operation is built from the same
 * three pieces. A static __pack method turns the arguments into a byte array sized exactly to fit.
 * A blocking method sends those bytes through the inherited invoke and decodes the reply with the
 * matching static __unpack, which writes results into Mutable holders supplied by the caller. The
 * async_ methods pass the same bytes and a callback to asyncCall instead. Overloads without
 * timeout or retry use 10000 and true, and get() lazily creates one shared instance under a lock.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields of its own, so every call relies on the transport state held by
 * AaceCaller plus the static singleton at the bottom.
 */
public class BAASLoginClient extends AaceCaller {

	//调用者接口

	public static byte[] __packGetCheckCode(String _mobile, String _tenantname) {
		// The buffer is sized in two passes before anything is written. fixLen counts the count
		// byte and one type byte per field, and varLen adds PackData.getSize for each string. The
		// pack calls below must write exactly that many bytes, so adding or removing a field means
		// editing both passes. Here that is 3 fixed bytes plus the two string sizes.
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		// one byte for the field count, one type byte per field
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		// getSize is called before resetOutBuff attaches a buffer, so it only measures and writes
		// nothing.
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		// The first byte is the field count (2 here), followed by each field as a type byte and
		// then its value, in the order the receiver reads them.
		outData.packByte((byte)2);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		return buff;
	}

	/**
	 * Every __unpack that reads fields follows this contract. A nonzero transport retcode is
	 * returned untouched and no output is set. Otherwise the first int of the body becomes the
	 * return value, then a count byte must be at least the number of fields this method reads.
	 * Each field's type byte is checked with matchType before its value is read. Fields beyond the
	 * ones read here are left unread.
	 */
	public static int __unpackGetCheckCode(ResponseNode __resp, MutableString _checkCodeId, MutableString _checkCodeToken) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			// pkgHead is replaced by the server's result code before any field is read, so a later
			// decoding failure keeps that code rather than losing it.
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			// A reply announcing fewer than 2 fields is rejected before anything is read. Example:
			// count 1 throws PACK_LENGTH_ERROR, and the catch below returns -90006 when the result
			// int was 0.
			if (__len < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Outputs are set one by one as fields decode, so a type mismatch on the second field
			// leaves _checkCodeId already set while the method returns an error.
			_checkCodeId.set(inData.unpackString());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_checkCodeToken.set(inData.unpackString());
		}
		catch (PackException e) {
			// If the result int was 0, or could not be read and pkgHead is still 0 from
			// getRetcode, a decoding failure becomes -90006 so it never looks like success. A
			// nonzero server code is kept as is. Example: result 7 followed by a bad type byte
			// returns 7.
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	/**
	 * Convenience overload that supplies the 10000 timeout and enables retry. The unit of the
	 * timeout is whatever invoke uses.
	 */
	public int getCheckCode(String _mobile, String _tenantname, MutableString _checkCodeId, MutableString _checkCodeToken) {
		return getCheckCode(_mobile, _tenantname, _checkCodeId, _checkCodeToken, 10000, true);
	}

	/**
	 * The int returned is the only status. Outputs are decoded whenever the transport retcode is
	 * 0, even when the server's own result code is nonzero, so callers should check the return
	 * before using them.
	 */
	public int getCheckCode(String _mobile, String _tenantname, MutableString _checkCodeId, MutableString _checkCodeToken, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "getCheckCode", __packGetCheckCode(_mobile, _tenantname), timeout, withRetry);
		return __unpackGetCheckCode(__rspNode, _checkCodeId, _checkCodeToken);
	}

	public boolean async_getCheckCode(String _mobile, String _tenantname, final GetCheckCodeCallback callback) {
		return async_getCheckCode(_mobile, _tenantname, callback, 10000, true);
	}

	/**
	 * The reply is not decoded on this path, because no __unpack method is called. The boolean is
	 * whatever asyncCall reports for submitting the request.
	 */
	public boolean async_getCheckCode(String _mobile, String _tenantname, final GetCheckCodeCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "getCheckCode", __packGetCheckCode(_mobile, _tenantname), callback, timeout, withRetry);
	}

	/**
	 * One field only: a count byte of 1, type byte 6, then the struct written by _req.packData.
	 * varLen stays 0 because no top-level strings are packed, and _req.size() must equal the bytes
	 * packData writes or the buffer will not fit.
	 */
	public static byte[] __packPasswordLogin(BaasLoginReq _req) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += _req.size();
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)1);
		outData.packByte((byte)6);
		_req.packData(outData);
		return buff;
	}

	/**
	 * Expects at least 2 fields: the struct, decoded by BaasLoginRsp.unpackData, and then the
	 * condition string.
	 */
	public static int __unpackPasswordLogin(ResponseNode __resp, BaasLoginRsp _rsp, MutableString _condition) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// With a null _rsp, a local BaasLoginRsp is decoded into so that the reader still
			// moves past the struct before the condition string. That object is not returned to
			// the caller.
			if (_rsp == null) {
				_rsp = new BaasLoginRsp();
			}
			_rsp.unpackData(inData);
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_condition.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int passwordLogin(BaasLoginReq _req, BaasLoginRsp _rsp, MutableString _condition) {
		return passwordLogin(_req, _rsp, _condition, 10000, true);
	}

	/**
	 * Same flow as getCheckCode. The struct output is filled in place through _rsp, and the string
	 * output through _condition.
	 */
	public int passwordLogin(BaasLoginReq _req, BaasLoginRsp _rsp, MutableString _condition, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "passwordLogin", __packPasswordLogin(_req), timeout, withRetry);
		return __unpackPasswordLogin(__rspNode, _rsp, _condition);
	}

	public boolean async_passwordLogin(BaasLoginReq _req, final PasswordLoginCallback callback) {
		return async_passwordLogin(_req, callback, 10000, true);
	}

	public boolean async_passwordLogin(BaasLoginReq _req, final PasswordLoginCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "passwordLogin", __packPasswordLogin(_req), callback, timeout, withRetry);
	}

	/**
	 * __reqscope is both the count byte written first and the switch for which optional fields are
	 * sized and packed. It takes values 2, 3 or 4.
	 */
	public static byte[] __packVerifyLoginCheckCode(String _mobile, String _tenantname, GuardDevice _device, int _checkCodeType) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		byte __reqscope = (byte)4;
		fixLen = 0;
		varLen = 0;

		// trailing optional fields are left out when they hold no value
		if (_checkCodeType == 0) {
			__reqscope = 3;
			if (_device == null) {
				__reqscope--;
			}
		}
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		// The sizing pass and the writing pass branch on the same __reqscope values, which keeps
		// the buffer length equal to the bytes written.
		if (__reqscope != 2) {
			fixLen += 1;
			fixLen += _device.size();
			if (__reqscope != 3) {
				fixLen += 1;
				// The int's size comes from getSize rather than a fixed width, so the buffer
				// follows whatever encoding packInt uses for this value.
				fixLen += outData.getSize(_checkCodeType);
			}
		}
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)__reqscope);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		if (__reqscope != 2) {
			outData.packByte((byte)6);
			_device.packData(outData);
			if (__reqscope != 3) {
				outData.packByte((byte)2);
				outData.packInt(_checkCodeType);
			}
		}
		return buff;
	}

	/**
	 * This reply carries only the result int, with no count byte or fields. If unpackInt fails,
	 * __ret is still 0 and is turned into -90006, so a truncated body is not reported as success.
	 */
	public static int __unpackVerifyLoginCheckCode(ResponseNode __resp) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		int __ret = 0;
		try {
			__ret = inData.unpackInt();
		}
		catch (PackException e) {
			__ret = __ret == 0 ? -90006 : __ret;
			return __ret;
		}
		return __ret;
	}

	public int verifyLoginCheckCode(String _mobile, String _tenantname, GuardDevice _device, int _checkCodeType) {
		return verifyLoginCheckCode(_mobile, _tenantname, _device, _checkCodeType, 10000, true);
	}

	public int verifyLoginCheckCode(String _mobile, String _tenantname, GuardDevice _device, int _checkCodeType, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "verifyLoginCheckCode", __packVerifyLoginCheckCode(_mobile, _tenantname, _device, _checkCodeType), timeout, withRetry);
		return __unpackVerifyLoginCheckCode(__rspNode);
	}

	/**
	 * The callback type comes from the com.belrebex.protocol.imlogin package rather than this one.
	 * Only the request bytes and the method name reach asyncCall.
	 */
	public boolean async_verifyLoginCheckCode(String _mobile, String _tenantname, GuardDevice _device, int _checkCodeType, final com.belrebex.protocol.imlogin.VerifyLoginCheckCodeCallback callback) {
		return async_verifyLoginCheckCode(_mobile, _tenantname, _device, _checkCodeType, callback, 10000, true);
	}

	public boolean async_verifyLoginCheckCode(String _mobile, String _tenantname, GuardDevice _device, int _checkCodeType, final com.belrebex.protocol.imlogin.VerifyLoginCheckCodeCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "verifyLoginCheckCode", __packVerifyLoginCheckCode(_mobile, _tenantname, _device, _checkCodeType), callback, timeout, withRetry);
	}

	/**
	 * Four fields: three strings and then the device struct. _device.size() is called
	 * unconditionally, so the device is required here, unlike in verifyLoginCheckCode.
	 */
	public static byte[] __packCheckcodeLogin(String _mobile, String _tenantname, String _checkCode, GuardDevice _device) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		varLen += outData.getSize(_checkCode);
		fixLen += 1;
		fixLen += _device.size();
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)4);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		outData.packByte((byte)3);
		outData.packString(_checkCode);
		outData.packByte((byte)6);
		_device.packData(outData);
		return buff;
	}

	/**
	 * Needs at least 5 fields, all strings, read in a fixed order: account, yuncId, userToken,
	 * loginToken, condition. Swapping any two set calls would put values into the wrong holders
	 * without any error, because all five carry the same type byte.
	 */
	public static int __unpackCheckcodeLogin(ResponseNode __resp, MutableString _account, MutableString _yuncId, MutableString _userToken, MutableString _loginToken, MutableString _condition) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 5) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_account.set(inData.unpackString());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_yuncId.set(inData.unpackString());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_userToken.set(inData.unpackString());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_loginToken.set(inData.unpackString());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_condition.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int checkcodeLogin(String _mobile, String _tenantname, String _checkCode, GuardDevice _device, MutableString _account, MutableString _yuncId, MutableString _userToken, MutableString _loginToken, MutableString _condition) {
		return checkcodeLogin(_mobile, _tenantname, _checkCode, _device, _account, _yuncId, _userToken, _loginToken, _condition, 10000, true);
	}

	/**
	 * Five output holders are filled from one reply. As elsewhere, they may be partly set when the
	 * return is nonzero.
	 */
	public int checkcodeLogin(String _mobile, String _tenantname, String _checkCode, GuardDevice _device, MutableString _account, MutableString _yuncId, MutableString _userToken, MutableString _loginToken, MutableString _condition, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "checkcodeLogin", __packCheckcodeLogin(_mobile, _tenantname, _checkCode, _device), timeout, withRetry);
		return __unpackCheckcodeLogin(__rspNode, _account, _yuncId, _userToken, _loginToken, _condition);
	}

	public boolean async_checkcodeLogin(String _mobile, String _tenantname, String _checkCode, GuardDevice _device, final CheckcodeLoginCallback callback) {
		return async_checkcodeLogin(_mobile, _tenantname, _checkCode, _device, callback, 10000, true);
	}

	public boolean async_checkcodeLogin(String _mobile, String _tenantname, String _checkCode, GuardDevice _device, final CheckcodeLoginCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "checkcodeLogin", __packCheckcodeLogin(_mobile, _tenantname, _checkCode, _device), callback, timeout, withRetry);
	}

	/**
	 * Four string fields with type byte 3 each, so fixLen is 5 (count plus four type bytes) and
	 * varLen is the sum of the four string sizes.
	 */
	public static byte[] __packRegister(String _mobile, String _tenantname, String _userName, String _password) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		varLen += outData.getSize(_userName);
		varLen += outData.getSize(_password);
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)4);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		outData.packByte((byte)3);
		outData.packString(_userName);
		outData.packByte((byte)3);
		outData.packString(_password);
		return buff;
	}

	/**
	 * Reads a single condition string after the result int. A count of 0 throws PACK_LENGTH_ERROR.
	 */
	public static int __unpackRegister(ResponseNode __resp, MutableString _condition) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_condition.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int register(String _mobile, String _tenantname, String _userName, String _password, MutableString _condition) {
		return register(_mobile, _tenantname, _userName, _password, _condition, 10000, true);
	}

	public int register(String _mobile, String _tenantname, String _userName, String _password, MutableString _condition, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "register", __packRegister(_mobile, _tenantname, _userName, _password), timeout, withRetry);
		return __unpackRegister(__rspNode, _condition);
	}

	public boolean async_register(String _mobile, String _tenantname, String _userName, String _password, final RegisterCallback callback) {
		return async_register(_mobile, _tenantname, _userName, _password, callback, 10000, true);
	}

	public boolean async_register(String _mobile, String _tenantname, String _userName, String _password, final RegisterCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "register", __packRegister(_mobile, _tenantname, _userName, _password), callback, timeout, withRetry);
	}

	/**
	 * The byte layout is identical to __packGetCheckCode, so the server tells the two apart only
	 * by the method name passed to invoke.
	 */
	public static byte[] __packGetRegisterCode(String _mobile, String _tenantname) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)2);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		return buff;
	}

	/**
	 * The reply is just a result int and one condition string, unlike getCheckCode, whose reply
	 * has two id/token strings.
	 */
	public static int __unpackGetRegisterCode(ResponseNode __resp, MutableString _condition) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_condition.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int getRegisterCode(String _mobile, String _tenantname, MutableString _condition) {
		return getRegisterCode(_mobile, _tenantname, _condition, 10000, true);
	}

	public int getRegisterCode(String _mobile, String _tenantname, MutableString _condition, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "getRegisterCode", __packGetRegisterCode(_mobile, _tenantname), timeout, withRetry);
		return __unpackGetRegisterCode(__rspNode, _condition);
	}

	public boolean async_getRegisterCode(String _mobile, String _tenantname, final GetRegisterCodeCallback callback) {
		return async_getRegisterCode(_mobile, _tenantname, callback, 10000, true);
	}

	public boolean async_getRegisterCode(String _mobile, String _tenantname, final GetRegisterCodeCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "getRegisterCode", __packGetRegisterCode(_mobile, _tenantname), callback, timeout, withRetry);
	}

	/**
	 * Five fields: four strings, then the device struct with type byte 6. The device's size() is
	 * added to fixLen together with the six fixed bytes, and the device must be non-null.
	 */
	public static byte[] __packResetPwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += _device.size();
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		varLen += outData.getSize(_password);
		varLen += outData.getSize(_yuncToken);
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)5);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		outData.packByte((byte)3);
		outData.packString(_password);
		outData.packByte((byte)3);
		outData.packString(_yuncToken);
		outData.packByte((byte)6);
		_device.packData(outData);
		return buff;
	}

	/**
	 * Same single-string reply shape as register and getRegisterCode, using the shared failure
	 * mapping to -90006.
	 */
	public static int __unpackResetPwd(ResponseNode __resp, MutableString _condition) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_condition.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int resetPwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, MutableString _condition) {
		return resetPwd(_mobile, _tenantname, _password, _yuncToken, _device, _condition, 10000, true);
	}

	public int resetPwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, MutableString _condition, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "resetPwd", __packResetPwd(_mobile, _tenantname, _password, _yuncToken, _device), timeout, withRetry);
		return __unpackResetPwd(__rspNode, _condition);
	}

	public boolean async_resetPwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, final ResetPwdCallback callback) {
		return async_resetPwd(_mobile, _tenantname, _password, _yuncToken, _device, callback, 10000, true);
	}

	public boolean async_resetPwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, final ResetPwdCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "resetPwd", __packResetPwd(_mobile, _tenantname, _password, _yuncToken, _device), callback, timeout, withRetry);
	}

	/**
	 * Produces exactly the same bytes as __packResetPwd for the same arguments. Only the
	 * "changePwd" method name sent with them differs.
	 */
	public static byte[] __packChangePwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		fixLen += _device.size();
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		varLen += outData.getSize(_password);
		varLen += outData.getSize(_yuncToken);
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)5);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		outData.packByte((byte)3);
		outData.packString(_password);
		outData.packByte((byte)3);
		outData.packString(_yuncToken);
		outData.packByte((byte)6);
		_device.packData(outData);
		return buff;
	}

	/**
	 * Decodes the condition string only; any further fields the server might add are left unread.
	 */
	public static int __unpackChangePwd(ResponseNode __resp, MutableString _condition) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_condition.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int changePwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, MutableString _condition) {
		return changePwd(_mobile, _tenantname, _password, _yuncToken, _device, _condition, 10000, true);
	}

	public int changePwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, MutableString _condition, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "changePwd", __packChangePwd(_mobile, _tenantname, _password, _yuncToken, _device), timeout, withRetry);
		return __unpackChangePwd(__rspNode, _condition);
	}

	public boolean async_changePwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, final ChangePwdCallback callback) {
		return async_changePwd(_mobile, _tenantname, _password, _yuncToken, _device, callback, 10000, true);
	}

	public boolean async_changePwd(String _mobile, String _tenantname, String _password, String _yuncToken, GuardDevice _device, final ChangePwdCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "changePwd", __packChangePwd(_mobile, _tenantname, _password, _yuncToken, _device), callback, timeout, withRetry);
	}

	/**
	 * Request layout matches __packGetCheckCode: two strings under a count byte of 2.
	 */
	public static byte[] __packSendVoiceCode(String _mobile, String _tenantname) {
		PackData outData = new PackData();
		int fixLen;
		int varLen;
		fixLen = 0;
		varLen = 0;

		fixLen += 1;
		fixLen += 1;
		fixLen += 1;
		varLen += outData.getSize(_mobile);
		varLen += outData.getSize(_tenantname);
		byte[] buff = new byte[fixLen + varLen];
		outData.resetOutBuff(buff);
		outData.packByte((byte)2);
		outData.packByte((byte)3);
		outData.packString(_mobile);
		outData.packByte((byte)3);
		outData.packString(_tenantname);
		return buff;
	}

	/**
	 * Expects at least 3 fields of mixed types: a string, an int with type byte 2, and a string.
	 * Each matchType call must name the type of the value read right after it, or every reply
	 * fails with PACK_TYPEMATCH_ERROR.
	 */
	public static int __unpackSendVoiceCode(ResponseNode __resp, MutableString _checkCodeId, MutableInteger _freshSeconds, MutableString _checkCodeToken) {
		int pkgHead = __resp.getRetcode();
		if (pkgHead != 0) {
			return pkgHead;
		}
		PackData inData = new PackData();
		inData.resetInBuff(__resp.getRspdata());
		byte __len = 0;
		try {
			pkgHead = inData.unpackInt();
			__len = inData.unpackByte();
			if (__len < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_checkCodeId.set(inData.unpackString());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The int goes into a MutableInteger holder, which is how this blocking API returns
			// numeric outputs to the caller.
			_freshSeconds.set(inData.unpackInt());
			 if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_checkCodeToken.set(inData.unpackString());
		}
		catch (PackException e) {
			pkgHead = pkgHead == 0 ? -90006 : pkgHead;
			return pkgHead;
		}
		return pkgHead;
	}

	public int sendVoiceCode(String _mobile, String _tenantname, MutableString _checkCodeId, MutableInteger _freshSeconds, MutableString _checkCodeToken) {
		return sendVoiceCode(_mobile, _tenantname, _checkCodeId, _freshSeconds, _checkCodeToken, 10000, true);
	}

	public int sendVoiceCode(String _mobile, String _tenantname, MutableString _checkCodeId, MutableInteger _freshSeconds, MutableString _checkCodeToken, int timeout, boolean withRetry) {
		ResponseNode __rspNode = invoke("BAASLogin", "sendVoiceCode", __packSendVoiceCode(_mobile, _tenantname), timeout, withRetry);
		return __unpackSendVoiceCode(__rspNode, _checkCodeId, _freshSeconds, _checkCodeToken);
	}

	public boolean async_sendVoiceCode(String _mobile, String _tenantname, final SendVoiceCodeCallback callback) {
		return async_sendVoiceCode(_mobile, _tenantname, callback, 10000, true);
	}

	public boolean async_sendVoiceCode(String _mobile, String _tenantname, final SendVoiceCodeCallback callback, int timeout, boolean withRetry) {
		return asyncCall("BAASLogin", "sendVoiceCode", __packSendVoiceCode(_mobile, _tenantname), callback, timeout, withRetry);
	}

	/**
	 * volatile lets the unlocked check in get() see an instance fully built by another thread
	 * rather than a partly built one.
	 */
	private static volatile BAASLoginClient uniqInstance = null;

	/**
	 * Double-checked creation: the fast path returns without locking once an instance exists.
	 * Otherwise the null check is repeated under uniqLock_, so two first callers racing here
	 * create only one client.
	 */
	public static BAASLoginClient get() {
		if (uniqInstance != null) return  uniqInstance;
		uniqLock_.lock();
		if (uniqInstance == null) {
			uniqInstance = new BAASLoginClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Declared after get() but still ready before any call, because static fields are initialised
	 * when the class loads, before get() can run.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();

}
