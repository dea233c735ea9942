/*
 * Client for a remote service named "VerificationCode" with eight operations. For each operation
 * it packs the arguments into a byte array, sends the array through the inherited invoke
 * (blocking) or asyncCall (with a callback), and decodes the reply. Every operation has a static
 * __pack method, a static __unpack method, a blocking pair of overloads and an asynchronous pair;
 * the shorter overload of each pair fixes the timeout at 10000 and the flag at true, then
 * delegates. The callback classes reuse the static __unpack methods, so a reply decodes the same
 * way on either path. Outputs come back through caller-supplied mutable wrappers, and the int
 * result carries the return code.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Leaves sending to AaceCaller's invoke and asyncCall, and adds only encoding, decoding and the
 * shared instance.
 */
public class VerificationCodeClient extends AaceCaller {
	
	/**
	 * Guards only the creation of uniqInstance; once the client exists, get() never takes this
	 * lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	
	/**
	 * volatile ensures that a thread reading a non-null reference outside the lock in get() sees a
	 * fully constructed client, which the unlocked fast path depends on.
	 */
	private static volatile VerificationCodeClient uniqInstance = null;

	/**
	 * Returns the one shared client, creating it lazily on first use; later calls return at the
	 * first check without locking.
	 */
	public static VerificationCodeClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		
		uniqLock_.lock();
		
		// A second thread that waited on the lock sees the instance built by the first and returns
		// it, releasing the lock.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		uniqInstance = new VerificationCodeClient();
		
		uniqLock_.unlock();
		
		return uniqInstance;
	}
	
	/**
	 * Builds a two-field request: a leading byte equal to the field count, then, for each field,
	 * one tag byte followed by the value.
	 */
	public static byte[] __packCheckFirstLogin(long myUid, long targetUid){
        PackData   __pharseData   = new PackData();
        // The size is exact: the 3 extra bytes hold the count byte plus one tag byte for each of
        // the two fields, and getSize supplies the space each packed long takes.
        byte[] __data        = new byte[  (3 + PackData.getSize(myUid)) + PackData.getSize(targetUid) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  targetUid );
	    return __data;
	}
	
	/**
	 * Decodes a checkFirstLogin reply into isFirstLoginTarget and returns a code as follows: the
	 * node's own code if it is nonzero, otherwise the service code read from the body, with -90006
	 * replacing a zero service code when the body can't be parsed.
	 */
	public static int __unpackCheckFirstLogin(ResponseNode node, MutableBoolean isFirstLoginTarget){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        // A nonzero node code is returned as is, without reading the response data or touching the
        // output.
        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          // The body starts with the service's own return code; if even that can't be read, the
          // method returns -90006.
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        try {
        
            { // boolean isFirstLoginTarget
            // The count byte must cover the one field read here; a larger count still passes, and
            // any further fields are left unread.
            if( __pharseData.unpackByte() < 1 ) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // In this class, every boolean output is checked against tag 1 and every int output
            // against tag 2.
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)1)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isFirstLoginTarget.set(__pharseData.unpackBool());
            }
        } catch (PackException pe) {
            // A parse failure overrides only a zero service code. For example, a service code of 0
            // with a missing field yields -90006, while a service code of 7 is returned unchanged
            // and the output stays as it was.
            if( __respRetCode == 0 ) {
                __respRetCode = exceptRetcode;
            }
            return __respRetCode;
        }

        return __respRetCode;
    }
	
	/**
	 * Blocking shorthand that fixes sendTimeout at 10000 and isSync at true.
	 */
	public int checkFirstLogin(long myUid, long targetUid, MutableBoolean isFirstLoginTarget) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return checkFirstLogin(myUid, targetUid, isFirstLoginTarget, __sendTimeout, __isSync);
	}
	
	/**
	 * Packs the request, sends it with invoke and decodes the reply in one call; the flag arrives
	 * through isFirstLoginTarget.
	 */
	public int checkFirstLogin(long myUid, long targetUid, MutableBoolean isFirstLoginTarget, int sendTimeout, boolean isSync){
        byte[] __data = __packCheckFirstLogin( myUid, targetUid );
        ResponseNode __respnode = invoke("VerificationCode","checkFirstLogin",__data,sendTimeout,isSync);

        return __unpackCheckFirstLogin(__respnode, isFirstLoginTarget);
	}

    /**
     * Asynchronous shorthand; its local __thread_safe is passed as the isSync argument of the full
     * overload.
     */
    public boolean async_checkFirstLogin(long myUid, long targetUid, final CheckFirstLoginCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_checkFirstLogin(myUid, targetUid, callback, __sendTimeout, __thread_safe);
    }

    /**
     * Only packs and hands off the request; CheckFirstLoginCallback.__process decodes the reply
     * later, and the boolean returned is whatever asyncCall reports.
     */
    public boolean async_checkFirstLogin(long myUid, long targetUid, final CheckFirstLoginCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packCheckFirstLogin( myUid, targetUid );

        return asyncCall("VerificationCode", "checkFirstLogin", __data, callback, sendTimeout, isSync);
    }

    /**
     * Builds a three-field request: count byte 3, the two ids each behind tag 2, and the password
     * behind tag 3. The bytes are identical to those of __packVerifyPassword, so only the
     * operation name sent with the request tells the two apart.
     */
    public static byte[] __packSetPassword(long myUid, long targetUid, String password){
        PackData   __pharseData   = new PackData();
        // The 4 extra bytes hold one count byte plus one tag byte for each of the three fields.
        byte[] __data        = new byte[  (  4 + PackData.getSize(myUid) + PackData.getSize(targetUid) ) + PackData.getSize(password) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  targetUid );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packString(  password );
	    return __data;
	}
	
	/**
	 * Reads only the leading service code and ignores any bytes after it; a nonzero node code is
	 * returned before the body is read.
	 */
	public static int __unpackSetPassword(ResponseNode node){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        return __respRetCode;
    }
	
	public int setPassword(long myUid, long targetUid, String password) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return setPassword(myUid, targetUid, password, __sendTimeout, __isSync);
	}
	
	/**
	 * Follows the same pack, invoke and unpack sequence as checkFirstLogin, with no output beyond
	 * the returned code.
	 */
	public int setPassword(long myUid, long targetUid, String password, int sendTimeout, boolean isSync){
        byte[] __data = __packSetPassword( myUid, targetUid, password );
        ResponseNode __respnode = invoke("VerificationCode","setPassword",__data,sendTimeout,isSync);

        return __unpackSetPassword(__respnode);
	}

    public boolean async_setPassword(long myUid, long targetUid, String password, final SetPasswordCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_setPassword(myUid, targetUid, password, callback, __sendTimeout, __thread_safe);
    }

    /**
     * SetPasswordCallback.__process decodes the reply later by applying __unpackSetPassword.
     */
    public boolean async_setPassword(long myUid, long targetUid, String password, final SetPasswordCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packSetPassword( myUid, targetUid, password );

        return asyncCall("VerificationCode", "setPassword", __data, callback, sendTimeout, isSync);
    }

    public static byte[] __packVerifyPassword(long myUid, long targetUid, String password){
        PackData   __pharseData   = new PackData();
        byte[] __data        = new byte[  (  4 + PackData.getSize(myUid) + PackData.getSize(targetUid) ) + PackData.getSize(password) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  targetUid );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packString(  password );
	    return __data;
	}
	
	/**
	 * Decodes three outputs in order (TryCount, MaxTryCount, flag) under the same return-code
	 * rules as __unpackCheckFirstLogin.
	 */
	public static int __unpackVerifyPassword(ResponseNode node, MutableInteger TryCount, MutableInteger MaxTryCount, MutableBoolean flag){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        try {
        
            { // int TryCount
            // A single count check up front covers all three fields, so the later blocks check
            // only each field's type.
            if( __pharseData.unpackByte() < 3 ) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)2)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            TryCount.set(__pharseData.unpackInt());
            }
              
            { // int MaxTryCount
            // If this check or a later one fails, TryCount keeps the value already set above, so
            // the outputs can be partly filled when a nonzero code comes back.
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)2)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            MaxTryCount.set(__pharseData.unpackInt());
            }
              
            { // boolean flag
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)1)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            flag.set(__pharseData.unpackBool());
            }
        } catch (PackException pe) {
            // Worked case: service code 0 and body fields 2, 5 and true give a return of 0 with
            // TryCount 2, MaxTryCount 5 and flag true. A count byte of 2 instead fails the length
            // check and returns -90006 with nothing set.
            if( __respRetCode == 0 ) {
                __respRetCode = exceptRetcode;
            }
            return __respRetCode;
        }

        return __respRetCode;
    }
	
	public int verifyPassword(long myUid, long targetUid, String password, MutableInteger TryCount, MutableInteger MaxTryCount, MutableBoolean flag) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return verifyPassword(myUid, targetUid, password, TryCount, MaxTryCount, flag, __sendTimeout, __isSync);
	}
	
	/**
	 * A zero return means all three fields were parsed, because any parse failure after a zero
	 * service code becomes -90006.
	 */
	public int verifyPassword(long myUid, long targetUid, String password, MutableInteger TryCount, MutableInteger MaxTryCount, MutableBoolean flag, int sendTimeout, boolean isSync){
        byte[] __data = __packVerifyPassword( myUid, targetUid, password );
        ResponseNode __respnode = invoke("VerificationCode","verifyPassword",__data,sendTimeout,isSync);

        return __unpackVerifyPassword(__respnode, TryCount, MaxTryCount, flag);
	}

    public boolean async_verifyPassword(long myUid, long targetUid, String password, final VerifyPasswordCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_verifyPassword(myUid, targetUid, password, callback, __sendTimeout, __thread_safe);
    }

    /**
     * VerifyPasswordCallback.__process decodes the reply later.
     */
    public boolean async_verifyPassword(long myUid, long targetUid, String password, final VerifyPasswordCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packVerifyPassword( myUid, targetUid, password );

        return asyncCall("VerificationCode", "verifyPassword", __data, callback, sendTimeout, isSync);
    }

    /**
     * Builds a two-field request of myUid and type; the int type goes behind the same tag byte 2
     * as the long id.
     */
    public static byte[] __packSendVerificationCode(long myUid, int type){
        PackData   __pharseData   = new PackData();
        // The 3 extra bytes hold a count byte and two tag bytes.
        byte[] __data        = new byte[  (3 + PackData.getSize(myUid)) + PackData.getSize(type) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packInt(  type );
	    return __data;
	}
	
	/**
	 * As in __unpackSetPassword, only the leading service code is read from the body.
	 */
	public static int __unpackSendVerificationCode(ResponseNode node){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        return __respRetCode;
    }
	
	public int SendVerificationCode(long myUid, int type) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return SendVerificationCode(myUid, type, __sendTimeout, __isSync);
	}
	
	/**
	 * The operation name sent is the capitalised "SendVerificationCode", unlike the names of the
	 * other seven operations.
	 */
	public int SendVerificationCode(long myUid, int type, int sendTimeout, boolean isSync){
        byte[] __data = __packSendVerificationCode( myUid, type );
        ResponseNode __respnode = invoke("VerificationCode","SendVerificationCode",__data,sendTimeout,isSync);

        return __unpackSendVerificationCode(__respnode);
	}

    public boolean async_SendVerificationCode(long myUid, int type, final SendVerificationCodeCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_SendVerificationCode(myUid, type, callback, __sendTimeout, __thread_safe);
    }

    public boolean async_SendVerificationCode(long myUid, int type, final SendVerificationCodeCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packSendVerificationCode( myUid, type );

        return asyncCall("VerificationCode", "SendVerificationCode", __data, callback, sendTimeout, isSync);
    }

    /**
     * Builds a three-field request: myUid and type behind tag 2 and the code string behind tag 3,
     * so 4 extra bytes are allocated.
     */
    public static byte[] __packVerifyCode(long myUid, int type, String verification_code){
        PackData   __pharseData   = new PackData();
        byte[] __data        = new byte[  (  4 + PackData.getSize(myUid) + PackData.getSize(type) ) + PackData.getSize(verification_code) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packInt(  type );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packString(  verification_code );
	    return __data;
	}
	
	/**
	 * Decodes one boolean into flag under the same rules as __unpackCheckFirstLogin; flag changes
	 * only after both the count check and the type check pass.
	 */
	public static int __unpackVerifyCode(ResponseNode node, MutableBoolean flag){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        try {
        
            { // boolean flag
            if( __pharseData.unpackByte() < 1 ) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)1)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            flag.set(__pharseData.unpackBool());
            }
        } catch (PackException pe) {
            if( __respRetCode == 0 ) {
                __respRetCode = exceptRetcode;
            }
            return __respRetCode;
        }

        return __respRetCode;
    }
	
	public int verifyCode(long myUid, int type, String verification_code, MutableBoolean flag) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return verifyCode(myUid, type, verification_code, flag, __sendTimeout, __isSync);
	}
	
	/**
	 * A zero result means flag was filled from the reply; with a nonzero result, flag may be
	 * untouched.
	 */
	public int verifyCode(long myUid, int type, String verification_code, MutableBoolean flag, int sendTimeout, boolean isSync){
        byte[] __data = __packVerifyCode( myUid, type, verification_code );
        ResponseNode __respnode = invoke("VerificationCode","verifyCode",__data,sendTimeout,isSync);

        return __unpackVerifyCode(__respnode, flag);
	}

    public boolean async_verifyCode(long myUid, int type, String verification_code, final VerifyCodeCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_verifyCode(myUid, type, verification_code, callback, __sendTimeout, __thread_safe);
    }

    /**
     * VerifyCodeCallback.__process decodes the reply later.
     */
    public boolean async_verifyCode(long myUid, int type, String verification_code, final VerifyCodeCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packVerifyCode( myUid, type, verification_code );

        return asyncCall("VerificationCode", "verifyCode", __data, callback, sendTimeout, isSync);
    }

    /**
     * Builds a single-field request, so the buffer holds one count byte, one tag byte and the
     * packed long: 2 + getSize(myUid).
     */
    public static byte[] __packCheckUserFirstLogin(long myUid){
        PackData   __pharseData   = new PackData();
        byte[] __data        = new byte[  2 + PackData.getSize(myUid) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 1 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
	    return __data;
	}
	
	/**
	 * Decodes one boolean the same way as __unpackCheckFirstLogin, but writes it into
	 * isFirstLogin.
	 */
	public static int __unpackCheckUserFirstLogin(ResponseNode node, MutableBoolean isFirstLogin){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        try {
        
            { // boolean isFirstLogin
            if( __pharseData.unpackByte() < 1 ) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)1)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isFirstLogin.set(__pharseData.unpackBool());
            }
        } catch (PackException pe) {
            if( __respRetCode == 0 ) {
                __respRetCode = exceptRetcode;
            }
            return __respRetCode;
        }

        return __respRetCode;
    }
	
	public int checkUserFirstLogin(long myUid, MutableBoolean isFirstLogin) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return checkUserFirstLogin(myUid, isFirstLogin, __sendTimeout, __isSync);
	}
	
	/**
	 * Sends under the name checkUserFirstLogin, which is separate from checkFirstLogin; that
	 * operation also carries a target id.
	 */
	public int checkUserFirstLogin(long myUid, MutableBoolean isFirstLogin, int sendTimeout, boolean isSync){
        byte[] __data = __packCheckUserFirstLogin( myUid );
        ResponseNode __respnode = invoke("VerificationCode","checkUserFirstLogin",__data,sendTimeout,isSync);

        return __unpackCheckUserFirstLogin(__respnode, isFirstLogin);
	}

    public boolean async_checkUserFirstLogin(long myUid, final CheckUserFirstLoginCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_checkUserFirstLogin(myUid, callback, __sendTimeout, __thread_safe);
    }

    /**
     * CheckUserFirstLoginCallback.__process decodes the reply later.
     */
    public boolean async_checkUserFirstLogin(long myUid, final CheckUserFirstLoginCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packCheckUserFirstLogin( myUid );

        return asyncCall("VerificationCode", "checkUserFirstLogin", __data, callback, sendTimeout, isSync);
    }

    /**
     * Builds a two-field request of myUid and password: 3 extra bytes for the count byte and two
     * tag bytes. For the same arguments, the bytes match __packVerifyUserPassword.
     */
    public static byte[] __packSetUserPassword(long myUid, String password){
        PackData   __pharseData   = new PackData();
        byte[] __data        = new byte[  (3 + PackData.getSize(myUid)) + PackData.getSize(password) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packString(  password );
	    return __data;
	}
	
	/**
	 * As in __unpackSetPassword, only the service code is read from the body.
	 */
	public static int __unpackSetUserPassword(ResponseNode node){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        return __respRetCode;
    }
	
	public int setUserPassword(long myUid, String password) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return setUserPassword(myUid, password, __sendTimeout, __isSync);
	}
	
	/**
	 * Unlike setPassword, this call sends no target id; its only result is the returned code.
	 */
	public int setUserPassword(long myUid, String password, int sendTimeout, boolean isSync){
        byte[] __data = __packSetUserPassword( myUid, password );
        ResponseNode __respnode = invoke("VerificationCode","setUserPassword",__data,sendTimeout,isSync);

        return __unpackSetUserPassword(__respnode);
	}

    public boolean async_setUserPassword(long myUid, String password, final SetUserPasswordCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_setUserPassword(myUid, password, callback, __sendTimeout, __thread_safe);
    }

    /**
     * SetUserPasswordCallback.__process decodes the reply later.
     */
    public boolean async_setUserPassword(long myUid, String password, final SetUserPasswordCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packSetUserPassword( myUid, password );

        return asyncCall("VerificationCode", "setUserPassword", __data, callback, sendTimeout, isSync);
    }

    public static byte[] __packVerifyUserPassword(long myUid, String password){
        PackData   __pharseData   = new PackData();
        byte[] __data        = new byte[  (3 + PackData.getSize(myUid)) + PackData.getSize(password) ];

        __pharseData.resetOutBuff( __data );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packByte(  (byte) 2 );
        __pharseData.packLong(  myUid );
        __pharseData.packByte(  (byte) 3 );
        __pharseData.packString(  password );
	    return __data;
	}
	
	/**
	 * Decodes one boolean output with the same count, type and fallback rules as
	 * __unpackVerifyCode.
	 */
	public static int __unpackVerifyUserPassword(ResponseNode node, MutableBoolean flag){
        int exceptRetcode = -90006;
        int __respRetCode = node.getRetcode();

        if (__respRetCode != 0) {
           return __respRetCode;
        }

        PackData __pharseData = new PackData();
        __pharseData.resetInBuff(node.getRspdata());

        try {
          __respRetCode = __pharseData.unpackInt();
        } catch (PackException pe) {
            return exceptRetcode;
        }

        try {
        
            { // boolean flag
            if( __pharseData.unpackByte() < 1 ) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if ( !PackData.matchType(__pharseData.unpackFieldType().baseType_, (byte)1)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            flag.set(__pharseData.unpackBool());
            }
        } catch (PackException pe) {
            if( __respRetCode == 0 ) {
                __respRetCode = exceptRetcode;
            }
            return __respRetCode;
        }

        return __respRetCode;
    }
	
	public int verifyUserPassword(long myUid, String password, MutableBoolean flag) {
		int __sendTimeout = 10000;
		final boolean __isSync = true;
		
		return verifyUserPassword(myUid, password, flag, __sendTimeout, __isSync);
	}
	
	/**
	 * A zero return means flag holds the reply's value; a nonzero node code leaves flag unchanged.
	 */
	public int verifyUserPassword(long myUid, String password, MutableBoolean flag, int sendTimeout, boolean isSync){
        byte[] __data = __packVerifyUserPassword( myUid, password );
        ResponseNode __respnode = invoke("VerificationCode","verifyUserPassword",__data,sendTimeout,isSync);

        return __unpackVerifyUserPassword(__respnode, flag);
	}

    public boolean async_verifyUserPassword(long myUid, String password, final VerifyUserPasswordCallback callback) {
	    int __sendTimeout = 10000;
	    final boolean __thread_safe = true;

        return async_verifyUserPassword(myUid, password, callback, __sendTimeout, __thread_safe);
    }

    /**
     * Packs the request for asyncCall; VerifyUserPasswordCallback.__process later decodes the
     * reply into a plain boolean.
     */
    public boolean async_verifyUserPassword(long myUid, String password, final VerifyUserPasswordCallback callback, int sendTimeout, boolean isSync) {
	    byte[] __data = __packVerifyUserPassword( myUid, password );

        return asyncCall("VerificationCode", "verifyUserPassword", __data, callback, sendTimeout, isSync);
    }

}
