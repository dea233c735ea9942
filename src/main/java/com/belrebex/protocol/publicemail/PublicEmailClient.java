/*
 * Client stub for the remote "PublicEmail" service, offering getValue and setValue. For each
 * operation, a static pack method turns the arguments into a byte array that starts with a field
 * count and puts a type tag before each field. A static unpack method turns a ResponseNode into an
 * int return code and fills the caller's holders. The synchronous overloads send through invoke
 * and decode at once, while the async overloads hand the packed bytes and a callback to asyncCall.
 * One shared instance is built lazily by get().
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class PublicEmailClient extends AaceCaller {

    /**
     * Taken only on the slow path of get(), so at most one thread runs the constructor.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile so a thread that returns on the lock-free check in get() sees a fully built
     * instance.
     */
    private static volatile PublicEmailClient uniqInstance = null;

    /**
     * Double-checked lazy creation: the first check serves the common case without locking, and
     * the second check under the lock stops a thread that waited for the lock from building a
     * second instance.
     */
    public static PublicEmailClient get(){
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new PublicEmailClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetValue(String requestKey) {
        PackData req_packer = new PackData();
        // Two fixed bytes: the field count and the type tag before the key; getSize adds the
        // encoded key, so a key measured at 6 bytes gives an 8-byte buffer that the three pack
        // calls fill exactly.
        int req_size = 2;
        req_size += req_packer.getSize(requestKey);
        byte[] req_content = new byte[req_size];
        req_packer.resetOutBuff(req_content);
        // Field count 1, then tag 3, the tag the unpack methods require before every string field.
        req_packer.packByte((byte) 1);
        req_packer.packByte((byte) 3);
        req_packer.packString(requestKey);
        return req_content;
    }

    /**
     * A nonzero transport code is returned as is and leaves both holders untouched. Otherwise the
     * method reads the server's int code, a field count of at least 2, a tagged string into
     * responseValue and a tagged boolean into isSet.
     */
    public static int __unpackGetValue(ResponseNode __rsp, MutableString responseValue, MutableBoolean isSet) {
        if (__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackData rsp_unpacker = new PackData();
        rsp_unpacker.resetInBuff(__rsp.getRspdata());
        int unpackedReturnCode = 0;
        try {
            unpackedReturnCode = rsp_unpacker.unpackInt();
            byte __length = rsp_unpacker.unpackByte();
            if (__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(rsp_unpacker.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            responseValue.set(rsp_unpacker.unpackString());
            if (!PackData.matchType(rsp_unpacker.unpackFieldType().baseType_, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isSet.set(rsp_unpacker.unpackBool());
        } catch (PackException ex) {
            if (unpackedReturnCode != 0) {
                return unpackedReturnCode;
            } else {
                return -90006;
            }
        }
        return unpackedReturnCode;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // synchronous call
    public int getValue(String requestKey, MutableString responseValue, MutableBoolean isSet) {
        // Defaults of 10000 for the timeout and true for noDelay; the five-argument overload does
        // the work.
        return getValue(requestKey, responseValue, isSet, 10000, true);
    }

    public int getValue(String requestKey, MutableString responseValue, MutableBoolean isSet, int requestTimeout, boolean requestNoDelay) {
        // Packing happens before the call, and the response is decoded on the calling thread as
        // soon as invoke returns.
        ResponseNode __rsp = invoke("PublicEmail", "getValue", __packGetValue(requestKey), requestTimeout, requestNoDelay);
        return __unpackGetValue(__rsp, responseValue, isSet);
    }

    public boolean async_getValue(String requestKey, GetValueCallback __cb) {
        return async_getValue(requestKey, __cb, 10000, true);
    }

    public boolean async_getValue(String requestKey, GetValueCallback __cb, int requestTimeout, boolean requestNoDelay) {
        // Only packs and queues the request; the boolean is whatever asyncCall reports, and
        // decoding the reply is left to __cb.
        return asyncCall("PublicEmail", "getValue", __packGetValue(requestKey), __cb, requestTimeout, requestNoDelay);
    }

    public static byte[] __packSetValue(String requestKey, String requestValue) {
        PackData req_packer = new PackData();
        // Three fixed bytes: the count byte plus one tag per string; for example, a key and value
        // measured at 4 and 10 bytes give a 17-byte buffer.
        int req_size = 3;
        req_size += req_packer.getSize(requestKey);
        req_size += req_packer.getSize(requestValue);
        byte[] req_content = new byte[req_size];
        req_packer.resetOutBuff(req_content);
        // Field count 2, then the key and the value, each behind string tag 3.
        req_packer.packByte((byte) 2);
        req_packer.packByte((byte) 3);
        req_packer.packString(requestKey);
        req_packer.packByte((byte) 3);
        req_packer.packString(requestValue);
        return req_content;
    }

    /**
     * Same transport-code precedence as __unpackGetValue, but the reply carries only the int code;
     * a reply whose code cannot be read yields -90006.
     */
    public static int __unpackSetValue(ResponseNode __rsp) {
        if (__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackData rsp_unpacker = new PackData();
        rsp_unpacker.resetInBuff(__rsp.getRspdata());
        int unpackedReturnCode = 0;
        try {
            unpackedReturnCode = rsp_unpacker.unpackInt();
        } catch (PackException ex) {
            if (unpackedReturnCode != 0) {
                return unpackedReturnCode;
            } else {
                return -90006;
            }
        }
        return unpackedReturnCode;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // synchronous call
    public int setValue(String requestKey, String requestValue) {
        return setValue(requestKey, requestValue, 10000, true);
    }

    public int setValue(String requestKey, String requestValue, int requestTimeout, boolean requestNoDelay) {
        // Same flow as getValue: pack, invoke with the given timeout and noDelay flag, then decode
        // the bare return code.
        ResponseNode __rsp = invoke("PublicEmail", "setValue", __packSetValue(requestKey, requestValue), requestTimeout, requestNoDelay);
        return __unpackSetValue(__rsp);
    }

    public boolean async_setValue(String requestKey, String requestValue, SetValueCallback __cb) {
        return async_setValue(requestKey, requestValue, __cb, 10000, true);
    }

    public boolean async_setValue(String requestKey, String requestValue, SetValueCallback __cb, int requestTimeout, boolean requestNoDelay) {
        return asyncCall("PublicEmail", "setValue", __packSetValue(requestKey, requestValue), __cb, requestTimeout, requestNoDelay);
    }
}
