/*
 * Client for the PublicConf service's checkDomainData and checkTypeData calls, shared through a
 * lazily created singleton. For each call, a static __pack method encodes the arguments into an
 * exactly sized byte array. A static __unpack method turns the ResponseNode into a return code and
 * fills the caller's version holder and string map. Synchronous methods run pack, invoke and
 * unpack in turn. Async methods pack the arguments and pass the bytes to asyncCall with a callback
 * whose __process runs the matching unpack. The short overloads use timeout 10000 and idempotent
 * true.
 */
package com.belrebex.protocol.publicconf;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class PublicConfClient extends AaceCaller
{
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile PublicConfClient uniqInstance = null;

    /**
     * The first check skips the lock once the instance exists. The second check, made under the
     * lock, keeps two threads that both saw null from each creating an instance. volatile makes
     * the assigned instance visible to threads that never take the lock.
     */
    public static PublicConfClient get()
    {
        if (null != uniqInstance) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new PublicConfClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packCheckDomainData(long version)
    {
        PackData packer = new PackData();
        // The buffer holds one count byte, one tag byte and the packed size of version.
        byte[] buf = new byte[2 + PackData.getSize(version)];
        packer.resetOutBuff(buf);

        packer.packByte((byte) 1);

        packer.packByte((byte) 2);
        packer.packLong(version);

        return buf;
    }

    /**
     * A nonzero transport retcode is returned as is, and version and data are left untouched.
     * Otherwise the response body starts with an int, the service's return code. A struct follows:
     * the version with tag 2, then a string map with tag 5, an int entry count and that many
     * key/value string pairs. Entries are added to data without clearing it first. Anything set
     * before a decode failure stays set.
     */
    public static int __unpackCheckDomainData(ResponseNode responseNode, MutableLong version, TreeMap<String, String> data)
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
            // -90006 is returned when even the leading return code cannot be read.
            return -90006;
        }

        try
        {
            byte fieldCount = packer.unpackByte();
            if (fieldCount < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            version.set(packer.unpackLong());
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int size = packer.unpackInt();
            // Counts below 0 or above 0xA00000 (10485760) are rejected before any entry is read.
            if (size > 0xA00000 || size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i = 0; i < size; i++)
            {
                String key = packer.unpackString();
                String value = packer.unpackString();
                // TreeMap keeps the entries sorted by key, and a repeated key overwrites the
                // earlier value.
                data.put(key, value);
            }
        }
        catch (PackException e)
        {
            // A failure while decoding the body keeps a nonzero service code, so 7 stays 7. Only a
            // 0 becomes -90006, so success is never reported for a half-read body.
            if (0 != ret) {
                return ret;
            }
            return -90006;
        }
        return ret;
    }

    public int checkDomainData(long version, MutableLong newVersion, TreeMap<String, String> newData)
    {
        return checkDomainData(version, newVersion, newData, 10000, true);
    }

    public int checkDomainData(long version, MutableLong newVersion, TreeMap<String, String> newData, int timeout, boolean idempotent)
    {
        byte[] in = __packCheckDomainData(version);
        // invoke blocks until the ResponseNode is available, and the unpack then fills newVersion
        // and newData.
        ResponseNode responseNode = invoke("PublicConf", "checkDomainData", in, timeout, idempotent);
        return __unpackCheckDomainData(responseNode, newVersion, newData);
    }

    public boolean async_checkDomainData(long version, CheckDomainDataCallback callback)
    {
        return async_checkDomainData(version, callback, 10000, true);
    }

    public boolean async_checkDomainData(long version, CheckDomainDataCallback callback, int timeout, boolean idempotent)
    {
        byte[] in = __packCheckDomainData(version);
        // Only asyncCall's boolean comes back here. The decoded result arrives later through
        // callback.__process.
        return asyncCall("PublicConf", "checkDomainData", in, callback, timeout, idempotent);
    }

    public static byte[] __packCheckTypeData(int type, long version)
    {
        PackData packer = new PackData();
        // The 3 covers the count byte and the two tag bytes for type and version.
        byte[] buf = new byte[3 + PackData.getSize(type) + PackData.getSize(version)];
        packer.resetOutBuff(buf);

        packer.packByte((byte) 2);

        packer.packByte((byte) 2);
        packer.packInt(type);

        packer.packByte((byte) 2);
        packer.packLong(version);

        return buf;
    }

    /**
     * Decodes exactly as __unpackCheckDomainData does: transport retcode first, then the leading
     * service code, then a struct of at least two fields holding the version and the map.
     */
    public static int __unpackCheckTypeData(ResponseNode responseNode, MutableLong version, TreeMap<String, String> data)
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
            if (fieldCount < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            version.set(packer.unpackLong());
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The same 0 to 0xA00000 bound applies before any entry is read.
            int size = packer.unpackInt();
            if (size > 0xA00000 || size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i = 0; i < size; i++)
            {
                String key = packer.unpackString();
                String value = packer.unpackString();
                data.put(key, value);
            }
        }
        catch (PackException e)
        {
            // A nonzero service code survives a body decode failure. A 0 becomes -90006.
            if (0 != ret) {
                return ret;
            }
            return -90006;
        }
        return ret;
    }

    public int checkTypeData(int type, long version, MutableLong newVersion, TreeMap<String, String> newData)
    {
        return checkTypeData(type, version, newVersion, newData, 10000, true);
    }

    public int checkTypeData(int type, long version, MutableLong newVersion, TreeMap<String, String> newData, int timeout, boolean idempotent)
    {
        byte[] in = __packCheckTypeData(type, version);
        ResponseNode responseNode = invoke("PublicConf", "checkTypeData", in, timeout, idempotent);
        return __unpackCheckTypeData(responseNode, newVersion, newData);
    }

    public boolean async_checkTypeData(int type, long version, CheckTypeDataCallback callback)
    {
        return async_checkTypeData(type, version, callback, 10000, true);
    }

    public boolean async_checkTypeData(int type, long version, CheckTypeDataCallback callback, int timeout, boolean idempotent)
    {
        byte[] in = __packCheckTypeData(type, version);
        // Returns only whether asyncCall accepted the request. CheckTypeDataCallback later decodes
        // the response.
        return asyncCall("PublicConf", "checkTypeData", in, callback, timeout, idempotent);
    }
}
