/*
 * Asks the remote "Sso139Service" for an SSO URL, using either a user name or a token. Each call
 * packs its one string argument into a byte array sized in advance. It then sends the array with
 * the inherited invoke or asyncCall under the service and method name. Blocking calls decode the
 * ResponseNode into the caller's MutableString. Both operations share one wire layout and one set
 * of error rules; only the method name sent differs.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class Sso139ServiceClient extends AaceCaller {
    /**
     * Taken only while the shared instance is first being built.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Once set it is never cleared, so every later get() call returns this same object.
     */
    private static volatile Sso139ServiceClient uniqInstance = null;

    /**
     * Returns one shared instance created lazily. The unlocked first check skips the lock once the
     * instance exists. The field is volatile, so the cheap path sees a fully built instance.
     */
    public static Sso139ServiceClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        try {
            if (uniqInstance != null) {
                return uniqInstance;
            }
            uniqInstance = new Sso139ServiceClient();
            return uniqInstance;
        } finally {
            uniqLock_.unlock();
        }
    }

    /**
     * Public, so clients can also be built directly, apart from the one get() shares.
     */
    public Sso139ServiceClient() {
        super();
    }

    /**
     * The size is 2 bytes plus the packed string: a leading byte 1, which the decode side reads as
     * an element count, and a tag byte 3, the tag every string field here carries. A name with
     * getSize 10 gives a 12-byte array. The writes fill that array exactly, so the size formula
     * and the pack calls must change together.
     */
    public static byte[]  __packGetSsoUrl(String userName) {
        PackData packData = new PackData();
        int _Sso139ServiceClient_getSsoUrl_size = 2
            + PackData.getSize(userName)
        ;

        byte[] _Sso139ServiceClient_getSsoUrl_data = new byte[_Sso139ServiceClient_getSsoUrl_size];
        packData.resetOutBuff(_Sso139ServiceClient_getSsoUrl_data);
        packData.packByte((byte) 1);
        packData.packByte((byte)3);
        packData.packString(userName);
        return _Sso139ServiceClient_getSsoUrl_data;
    }
    
    /**
     * A nonzero transport retcode is returned as is, and the body is not read. An unreadable
     * leading int gives -90006. A failure after that returns the server's int if it is nonzero,
     * else -90006. ssoUrl is set only when every check passes. Example: retcode 0, server int 7
     * and an element count of 0 return 7 and leave ssoUrl unchanged.
     */
    public static int __unpackGetSsoUrl(ResponseNode rspNode, MutableString ssoUrl) {
        int _result_ = rspNode.getRetcode();
        if ( _result_ != 0) {
            return _result_;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        
        try {
            _result_ = packData.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
        int _Sso139ServiceClient_getSsoUrl_elements_ = 0;
        try {
            _Sso139ServiceClient_getSsoUrl_elements_ = packData.unpackByte();
            if (_Sso139ServiceClient_getSsoUrl_elements_ < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            ssoUrl.set(packData.unpackString());
        } catch (PackException pe) {
            return _result_ == 0 ? -90006 : _result_;
        }
        return _result_;
    }

    public int getSsoUrl(String userName, MutableString ssoUrl) {
        // The short overloads in this class pass timeout 10000 and inOrder true.
        return getSsoUrl(userName, ssoUrl, 10000, true);
    }

    /**
     * Blocks on invoke; a return of 0 means the body decoded fully and ssoUrl holds the server's
     * string.
     */
    public int getSsoUrl(String userName, MutableString ssoUrl, int timeout, boolean inOrder) {
        byte[] _Sso139ServiceClient_getSsoUrl_data = __packGetSsoUrl(userName);

        ResponseNode rspNode =
        invoke("Sso139Service","getSsoUrl",_Sso139ServiceClient_getSsoUrl_data,timeout,inOrder);
        return __unpackGetSsoUrl(rspNode, ssoUrl);
    }

    public boolean async_getSsoUrl(String userName,
                                   GetSsoUrlCallback callback) {
        return async_getSsoUrl(userName,callback,10000, true);
    }

    /**
     * Returns only whether asyncCall accepted the request; the reply goes to the callback and is
     * not decoded here.
     */
    public boolean async_getSsoUrl(String userName,
                                   GetSsoUrlCallback callback,
                                   int timeout, boolean inOrder) {
        byte[] _factory_SsoServiceClient_getSsoUrl_data = __packGetSsoUrl(userName);
        return asyncCall("Sso139Service","getSsoUrl",_factory_SsoServiceClient_getSsoUrl_data,callback,
                         timeout,inOrder);
    }

    /**
     * Same layout and sizing as __packGetSsoUrl, with the token in place of the user name.
     */
    public static byte[]  __packGetSsoUrlByToken(String token) {
        PackData packData = new PackData();
        int _Sso139ServiceClient_getSsoUrlByToken_size = 2
            + PackData.getSize(token)
        ;

        byte[] _Sso139ServiceClient_getSsoUrlByToken_data = new byte[_Sso139ServiceClient_getSsoUrlByToken_size];
        packData.resetOutBuff(_Sso139ServiceClient_getSsoUrlByToken_data);
        packData.packByte((byte) 1);
        packData.packByte((byte)3);
        packData.packString(token);
        return _Sso139ServiceClient_getSsoUrlByToken_data;
    }
    
    /**
     * Same staged rules as __unpackGetSsoUrl, including the -90006 fallback and writing ssoUrl
     * only on full success.
     */
    public static int __unpackGetSsoUrlByToken(ResponseNode rspNode, MutableString ssoUrl) {
        int _result_ = rspNode.getRetcode();
        if ( _result_ != 0) {
            return _result_;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        
        try {
            _result_ = packData.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
        int _Sso139ServiceClient_getSsoUrlByToken_elements_ = 0;
        try {
            _Sso139ServiceClient_getSsoUrlByToken_elements_ = packData.unpackByte();
            if (_Sso139ServiceClient_getSsoUrlByToken_elements_ < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            ssoUrl.set(packData.unpackString());
        } catch (PackException pe) {
            return _result_ == 0 ? -90006 : _result_;
        }
        return _result_;
    }

    public int getSsoUrlByToken(String token, MutableString ssoUrl) {
        return getSsoUrlByToken(token, ssoUrl, 10000, true);
    }

    public int getSsoUrlByToken(String token, MutableString ssoUrl, int timeout, boolean inOrder) {
        byte[] _Sso139ServiceClient_getSsoUrlByToken_data = __packGetSsoUrlByToken(token);

        ResponseNode rspNode =
        invoke("Sso139Service","getSsoUrlByToken",_Sso139ServiceClient_getSsoUrlByToken_data,timeout,inOrder);
        return __unpackGetSsoUrlByToken(rspNode, ssoUrl);
    }

    public boolean async_getSsoUrlByToken(String token,
                               GetSsoUrlByTokenCallback callback) {
        return async_getSsoUrlByToken(token,callback,10000, true);
    }

    public boolean async_getSsoUrlByToken(String token,
                               GetSsoUrlByTokenCallback callback,
                               int timeout, boolean inOrder) {
        byte[] _factory_SsoServiceClient_getSsoUrlByToken_data = __packGetSsoUrlByToken(token);
        return asyncCall("Sso139Service","getSsoUrlByToken",_factory_SsoServiceClient_getSsoUrlByToken_data,callback,
                         timeout,inOrder);
    }

}
