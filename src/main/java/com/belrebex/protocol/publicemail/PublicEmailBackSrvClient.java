/*
 * Client for the PublicEmailBackSrv service's setValue, delValue, getAllValue and notifyChange
 * calls, shared through a lazily created singleton. For each call, a static __pack method writes a
 * field-count byte and then each argument as a type tag plus value into an exactly sized buffer. A
 * matching static __unpack method turns the ResponseNode into an int result. Synchronous methods
 * run pack, invoke and unpack in order. Async methods pass the packed bytes and a typed callback
 * to asyncCall, and the callback's __process runs the unpack. The short overloads use timeout
 * 10000 and idempotent true.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class PublicEmailBackSrvClient extends AaceCaller
{
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile PublicEmailBackSrvClient uniqInstance = null;

    /**
     * The first check skips the lock once the instance exists. The recheck under the lock keeps
     * two threads that both saw null from each creating an instance. volatile makes the assigned
     * instance visible to threads that never take the lock.
     */
    public static PublicEmailBackSrvClient get()
    {
        if (null != uniqInstance) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new PublicEmailBackSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packSetValue(String key, String subkey, String value, boolean encrypt)
    {
        PackData packer = new PackData();
        // The 6 covers the count byte, four tag bytes and one more byte. encrypt has no getSize
        // term.
        byte[] buf = new byte[6 + PackData.getSize(key) + PackData.getSize(subkey) + PackData.getSize(value)];
        packer.resetOutBuff(buf);

        // Four fields follow. Tag 3 precedes each string and tag 1 precedes the boolean.
        packer.packByte((byte) 4);

        packer.packByte((byte) 3);
        packer.packString(key);

        packer.packByte((byte) 3);
        packer.packString(subkey);

        packer.packByte((byte) 3);
        packer.packString(value);

        packer.packByte((byte) 1);
        packer.packBool(encrypt);

        return buf;
    }

    /**
     * A nonzero transport retcode is returned as is. Otherwise the leading int of the response
     * body is the service's result, or -90006 if that int cannot be read. Nothing after that int
     * is read.
     */
    public static int __unpackSetValue(ResponseNode responseNode)
    {
        int ret = responseNode.getRetcode();
        if (ret != 0)
        {
            return ret;
        }

        PackData packer = new PackData();
        packer.resetInBuff(responseNode.getRspdata());

        try
        {
            ret = packer.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }

        return ret;
    }

    public int setValue(String key, String subkey, String value, boolean encrypt)
    {
        return setValue(key, subkey, value, encrypt, 10000, true);
    }

    public int setValue(String key, String subkey, String value, boolean encrypt, int timeout, boolean idempotent)
    {
        byte[] in = __packSetValue(key, subkey, value, encrypt);
        // invoke blocks until the response is available, and the unpack reduces it to a single
        // code.
        ResponseNode responseNode = invoke("PublicEmailBackSrv", "setValue", in, timeout, idempotent);
        return __unpackSetValue(responseNode);
    }

    public boolean async_setValue(String key, String subkey, String value, boolean encrypt, SetValueCallback callback)
    {
        return async_setValue(key, subkey, value, encrypt, callback, 10000, true);
    }

    public boolean async_setValue(String key, String subkey, String value, boolean encrypt, SetValueCallback callback, int timeout, boolean idempotent)
    {
        byte[] in = __packSetValue(key, subkey, value, encrypt);
        return asyncCall("PublicEmailBackSrv", "setValue", in, callback, timeout, idempotent);
    }

    public static byte[] __packDelValue(String key, String subkey)
    {
        PackData packer = new PackData();
        // The 3 covers the count byte and the tag bytes for key and subkey.
        byte[] buf = new byte[3 + PackData.getSize(key) + PackData.getSize(subkey)];
        packer.resetOutBuff(buf);

        packer.packByte((byte) 2);

        packer.packByte((byte) 3);
        packer.packString(key);

        packer.packByte((byte) 3);
        packer.packString(subkey);

        return buf;
    }

    /**
     * Decodes the same way as __unpackSetValue: transport retcode first, then the body's leading
     * int, with -90006 if that int is unreadable.
     */
    public static int __unpackDelValue(ResponseNode responseNode)
    {
        int ret = responseNode.getRetcode();
        if (ret != 0)
        {
            return ret;
        }

        PackData packer = new PackData();
        packer.resetInBuff(responseNode.getRspdata());

        try
        {
            ret = packer.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }

        return ret;
    }

    public int delValue(String key, String subkey)
    {
        return delValue(key, subkey, 10000, true);
    }

    public int delValue(String key, String subkey, int timeout, boolean idempotent)
    {
        byte[] in = __packDelValue(key, subkey);
        ResponseNode responseNode = invoke("PublicEmailBackSrv", "delValue", in, timeout, idempotent);
        return __unpackDelValue(responseNode);
    }

    public boolean async_delValue(String key, String subkey, DelValueCallback callback)
    {
        return async_delValue(key, subkey, callback, 10000, true);
    }

    public boolean async_delValue(String key, String subkey, DelValueCallback callback, int timeout, boolean idempotent)
    {
        byte[] in = __packDelValue(key, subkey);
        return asyncCall("PublicEmailBackSrv", "delValue", in, callback, timeout, idempotent);
    }

    public static byte[] __packGetAllValue(String key)
    {
        PackData packer = new PackData();
        // The 2 covers the count byte and the single tag byte for key.
        byte[] buf = new byte[2 + PackData.getSize(key)];
        packer.resetOutBuff(buf);

        packer.packByte((byte) 1);

        packer.packByte((byte) 3);
        packer.packString(key);

        return buf;
    }

    /**
     * The transport retcode and the leading service code are handled as in __unpackSetValue. The
     * body then holds a struct of at least one field: tag 5, an int entry count and that many
     * key/value string pairs. Pairs are added to out without clearing it first, and a repeated key
     * overwrites the earlier value. Pairs read before a failure stay in out.
     */
    public static int __unpackGetAllValue(ResponseNode responseNode, TreeMap<String, String> out)
    {
        int ret = responseNode.getRetcode();
        if (ret != 0)
        {
            return ret;
        }

        PackData packer = new PackData();
        packer.resetInBuff(responseNode.getRspdata());

        try
        {
            ret = packer.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }

        try
        {
            byte fieldCount = packer.unpackByte();
            if (fieldCount < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int size = packer.unpackInt();
            // Counts below 0 or above 0xA00000 (10485760) are rejected before any pair is read.
            if (size > 0xA00000 || size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i = 0; i < size; i++)
            {
                String key = packer.unpackString();
                String value = packer.unpackString();
                out.put(key, value);
            }
        }
        catch (PackException e)
        {
            // A nonzero service code is kept when the map fails to decode. A 0 becomes -90006, so
            // success is never reported with a half-read map.
            if (0 != ret) {
                return ret;
            }
            return -90006;
        }
        return ret;
    }

    public int getAllValue(String key, TreeMap<String, String> out)
    {
        return getAllValue(key, out, 10000, true);
    }

    public int getAllValue(String key, TreeMap<String, String> out, int timeout, boolean idempotent)
    {
        byte[] in = __packGetAllValue(key);
        ResponseNode responseNode = invoke("PublicEmailBackSrv", "getAllValue", in, timeout, idempotent);
        return __unpackGetAllValue(responseNode, out);
    }

    public boolean async_getAllValue(String key, GetAllValueCallback callback)
    {
        return async_getAllValue(key, callback, 10000, true);
    }

    public boolean async_getAllValue(String key, GetAllValueCallback callback, int timeout, boolean idempotent)
    {
        byte[] in = __packGetAllValue(key);
        return asyncCall("PublicEmailBackSrv", "getAllValue", in, callback, timeout, idempotent);
    }

    public static byte[] __packNotifyChange()
    {
        PackData packer = new PackData();
        // notifyChange takes no arguments, so the request is a single byte holding a field count
        // of zero.
        byte[] buf = new byte[1 + 0];
        packer.resetOutBuff(buf);

        packer.packByte((byte) 0);

        return buf;
    }

    /**
     * Decodes like __unpackSetValue: a nonzero transport retcode as is, otherwise the body's
     * leading int, or -90006 if that int is unreadable.
     */
    public static int __unpackNotifyChange(ResponseNode responseNode)
    {
        int ret = responseNode.getRetcode();
        if (ret != 0)
        {
            return ret;
        }

        PackData packer = new PackData();
        packer.resetInBuff(responseNode.getRspdata());

        try
        {
            ret = packer.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }

        return ret;
    }

    public int notifyChange()
    {
        return notifyChange(10000, true);
    }

    public int notifyChange(int timeout, boolean idempotent)
    {
        byte[] in = __packNotifyChange();
        ResponseNode responseNode = invoke("PublicEmailBackSrv", "notifyChange", in, timeout, idempotent);
        return __unpackNotifyChange(responseNode);
    }

    public boolean async_notifyChange(NotifyChangeCallback callback)
    {
        return async_notifyChange(callback, 10000, true);
    }

    public boolean async_notifyChange(NotifyChangeCallback callback, int timeout, boolean idempotent)
    {
        byte[] in = __packNotifyChange();
        // Returns only whether asyncCall accepted the request. NotifyChangeCallback later receives
        // the decoded code.
        return asyncCall("PublicEmailBackSrv", "notifyChange", in, callback, timeout, idempotent);
    }
}
