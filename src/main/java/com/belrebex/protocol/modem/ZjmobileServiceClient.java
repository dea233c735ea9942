/*
 * Calls three methods on the remote "ZjmobileService": checkAuth, send10086Sms and
 * validate10086Sms. Each takes a ZjMobileRequest and answers with a ZjMobileResponse. Every method
 * follows one path: a static pack method wraps the request struct in a byte array, and invoke or
 * asyncCall sends it under the service and method name. For blocking calls, a static unpack method
 * then turns the ResponseNode into a result code while filling the caller's response. The unpack
 * methods are static, and Validate10086SmsCallback uses __unpackValidate10086Sms to decode
 * asynchronous replies. A lazily created shared client is available from get().
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class ZjmobileServiceClient extends AaceCaller {
    /**
     * Taken only while the shared client is first being built; once uniqInstance is set, get()
     * returns it without locking.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so the unlocked check in get() sees a fully constructed client.
     */
    private static volatile ZjmobileServiceClient uniqInstance = null;

    /**
     * Double-checked creation: the second check under the lock stops two threads that both saw
     * null from building two clients.
     */
    public static ZjmobileServiceClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        try {
            if (uniqInstance != null) {
                return uniqInstance;
            }
            uniqInstance = new ZjmobileServiceClient();
            return uniqInstance;
        } finally {
            uniqLock_.unlock();
        }
    }

    /**
     * Public, so clients can also be built apart from the one get() shares.
     */
    public ZjmobileServiceClient() {
        super();
    }

    
    /**
     * Wraps the struct as a one-element argument list: a byte 1, a tag byte 6, then the struct's
     * own bytes. The array is 2 + _auth_.size() long, and packData fills it exactly. For example,
     * a request with esbId 0 and strings of getSize 4 and 6 has size 1 + 1 + 4 + 1 + 6 = 13, so
     * the array is 15 bytes.
     */
    public static byte[]  __packCheckAuth(ZjMobileRequest _auth_) {
        PackData packData = new PackData();
        int _ZjmobileServiceClient_checkAuth_size = 2
            + _auth_.size()
        ;

        byte[] _ZjmobileServiceClient_checkAuth_data = new byte[_ZjmobileServiceClient_checkAuth_size];
        packData.resetOutBuff(_ZjmobileServiceClient_checkAuth_data);
        packData.packByte((byte) 1);
        packData.packByte((byte) 6);
        _auth_.packData(packData);
        
        return _ZjmobileServiceClient_checkAuth_data;
    }
    
    /**
     * A nonzero retcode returns at once. An unreadable leading int gives -90006. The element must
     * then carry tag 6, the tag the pack side writes before a struct. With a null _return_, the
     * body is still decoded into a throwaway ZjMobileResponse, so decode errors still shape the
     * result. A non-null _return_ may be left partly filled when a later field fails.
     */
    public static int __unpackCheckAuth(ResponseNode rspNode, ZjMobileResponse _return_) {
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
        int _ZjmobileServiceClient_checkAuth_elements_ = 0;
        try {
            _ZjmobileServiceClient_checkAuth_elements_ = packData.unpackByte();
            if (_ZjmobileServiceClient_checkAuth_elements_ < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            (null==_return_?new ZjMobileResponse():_return_).unpackData(packData);
            
        } catch (PackException pe) {
            // Keeps the server's int when it is nonzero; only a server success becomes -90006. A
            // return of 0 therefore means the response body was fully decoded.
            return _result_ == 0 ? -90006 : _result_;
        }
        return _result_;
    }

    public int checkAuth(ZjMobileRequest _auth_,ZjMobileResponse _return_) {
        // The short overloads in this class pass timeout 10000 and inOrder true.
        return checkAuth(_auth_,_return_, 10000, true);
    }

    /**
     * Blocks on invoke, then decodes into _return_; the int returned is the transport retcode, the
     * server's result or -90006.
     */
    public int checkAuth(ZjMobileRequest _auth_,ZjMobileResponse _return_, int timeout, boolean inOrder) {
        byte[] _ZjmobileServiceClient_checkAuth_data = __packCheckAuth(_auth_);

        ResponseNode rspNode =
        invoke("ZjmobileService","checkAuth",_ZjmobileServiceClient_checkAuth_data,timeout,inOrder);
        return __unpackCheckAuth(rspNode, _return_);
    }

    public boolean async_checkAuth(ZjMobileRequest _auth_,
                               CheckAuthCallback callback) {
        return async_checkAuth(_auth_,callback,10000, true);
    }

    /**
     * Returns only whether asyncCall took the request; the reply goes to the callback and is not
     * decoded here.
     */
    public boolean async_checkAuth(ZjMobileRequest _auth_,
                               CheckAuthCallback callback,
                               int timeout, boolean inOrder) {
        byte[] _factory_ZjmobileServiceClient_checkAuth_data = __packCheckAuth(_auth_);
        return asyncCall("ZjmobileService","checkAuth",_factory_ZjmobileServiceClient_checkAuth_data,callback,
                         timeout,inOrder);
    }

    
    /**
     * Byte for byte the same wrapping as __packCheckAuth; only the method name that the caller
     * sends differs.
     */
    public static byte[]  __packSend10086Sms(ZjMobileRequest _auth_) {
        PackData packData = new PackData();
        int _ZjmobileServiceClient_send10086Sms_size = 2
            + _auth_.size()
        ;

        byte[] _ZjmobileServiceClient_send10086Sms_data = new byte[_ZjmobileServiceClient_send10086Sms_size];
        packData.resetOutBuff(_ZjmobileServiceClient_send10086Sms_data);
        packData.packByte((byte) 1);
        packData.packByte((byte) 6);
        _auth_.packData(packData);
        
        return _ZjmobileServiceClient_send10086Sms_data;
    }
    
    /**
     * Same decoding rules as __unpackCheckAuth, including the throwaway response when _return_ is
     * null.
     */
    public static int __unpackSend10086Sms(ResponseNode rspNode, ZjMobileResponse _return_) {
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
        int _ZjmobileServiceClient_send10086Sms_elements_ = 0;
        try {
            _ZjmobileServiceClient_send10086Sms_elements_ = packData.unpackByte();
            if (_ZjmobileServiceClient_send10086Sms_elements_ < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            (null==_return_?new ZjMobileResponse():_return_).unpackData(packData);
            
        } catch (PackException pe) {
            return _result_ == 0 ? -90006 : _result_;
        }
        return _result_;
    }

    public int send10086Sms(ZjMobileRequest _auth_,ZjMobileResponse _return_) {
        return send10086Sms(_auth_,_return_, 10000, true);
    }

    /**
     * Sends to method "send10086Sms"; the result code follows __unpackSend10086Sms.
     */
    public int send10086Sms(ZjMobileRequest _auth_,ZjMobileResponse _return_, int timeout, boolean inOrder) {
        byte[] _ZjmobileServiceClient_send10086Sms_data = __packSend10086Sms(_auth_);

        ResponseNode rspNode =
        invoke("ZjmobileService","send10086Sms",_ZjmobileServiceClient_send10086Sms_data,timeout,inOrder);
        return __unpackSend10086Sms(rspNode, _return_);
    }

    public boolean async_send10086Sms(ZjMobileRequest _auth_,
                               Send10086SmsCallback callback) {
        return async_send10086Sms(_auth_,callback,10000, true);
    }

    public boolean async_send10086Sms(ZjMobileRequest _auth_,
                               Send10086SmsCallback callback,
                               int timeout, boolean inOrder) {
        byte[] _factory_ZjmobileServiceClient_send10086Sms_data = __packSend10086Sms(_auth_);
        return asyncCall("ZjmobileService","send10086Sms",_factory_ZjmobileServiceClient_send10086Sms_data,callback,
                         timeout,inOrder);
    }

    
    /**
     * Same wrapping and sizing as __packCheckAuth.
     */
    public static byte[]  __packValidate10086Sms(ZjMobileRequest _auth_) {
        PackData packData = new PackData();
        int _ZjmobileServiceClient_validate10086Sms_size = 2
            + _auth_.size()
        ;

        byte[] _ZjmobileServiceClient_validate10086Sms_data = new byte[_ZjmobileServiceClient_validate10086Sms_size];
        packData.resetOutBuff(_ZjmobileServiceClient_validate10086Sms_data);
        packData.packByte((byte) 1);
        packData.packByte((byte) 6);
        _auth_.packData(packData);
        
        return _ZjmobileServiceClient_validate10086Sms_data;
    }
    
    /**
     * Same rules as __unpackCheckAuth; Validate10086SmsCallback.__process calls this with a fresh
     * ZjMobileResponse.
     */
    public static int __unpackValidate10086Sms(ResponseNode rspNode, ZjMobileResponse _return_) {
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
        int _ZjmobileServiceClient_validate10086Sms_elements_ = 0;
        try {
            _ZjmobileServiceClient_validate10086Sms_elements_ = packData.unpackByte();
            if (_ZjmobileServiceClient_validate10086Sms_elements_ < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            (null==_return_?new ZjMobileResponse():_return_).unpackData(packData);
            
        } catch (PackException pe) {
            return _result_ == 0 ? -90006 : _result_;
        }
        return _result_;
    }

    public int validate10086Sms(ZjMobileRequest _auth_,ZjMobileResponse _return_) {
        return validate10086Sms(_auth_,_return_, 10000, true);
    }

    public int validate10086Sms(ZjMobileRequest _auth_,ZjMobileResponse _return_, int timeout, boolean inOrder) {
        byte[] _ZjmobileServiceClient_validate10086Sms_data = __packValidate10086Sms(_auth_);

        ResponseNode rspNode =
        invoke("ZjmobileService","validate10086Sms",_ZjmobileServiceClient_validate10086Sms_data,timeout,inOrder);
        return __unpackValidate10086Sms(rspNode, _return_);
    }

    public boolean async_validate10086Sms(ZjMobileRequest _auth_,
                               Validate10086SmsCallback callback) {
        return async_validate10086Sms(_auth_,callback,10000, true);
    }

    /**
     * The callback is a Validate10086SmsCallback, whose __process decodes a reply with
     * __unpackValidate10086Sms before calling process.
     */
    public boolean async_validate10086Sms(ZjMobileRequest _auth_,
                               Validate10086SmsCallback callback,
                               int timeout, boolean inOrder) {
        byte[] _factory_ZjmobileServiceClient_validate10086Sms_data = __packValidate10086Sms(_auth_);
        return asyncCall("ZjmobileService","validate10086Sms",_factory_ZjmobileServiceClient_validate10086Sms_data,callback,
                         timeout,inOrder);
    }

}
