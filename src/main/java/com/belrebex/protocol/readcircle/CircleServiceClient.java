/*
 * Calls the remote CircleService through one process-wide instance. Each call packs a request
 * struct behind two header bytes, sends it through the inherited invoke, and decodes the reply
 * into a return code plus output holders supplied by the caller. Each operation has a short
 * overload with a default timeout and a full overload, and both share static pack and unpack
 * helpers that can also be used on their own. Decoding checks the response node's own code first,
 * then reads the server's return code, then the declared result fields in order.
 */
package com.belrebex.protocol.readcircle;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CircleServiceClient extends AaceCaller {

    /**
     * Guards creation in get so that only one instance is built.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so that the unlocked first read in get sees a fully constructed instance.
     */
    private static volatile CircleServiceClient uniqInstance = null;

    /**
     * Uses double-checked creation: the unlocked read covers the common case, and the second check
     * under the lock stops two threads that both saw null from each building an instance.
     */
    public static CircleServiceClient get() {
        if (uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new CircleServiceClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    // sync save

    public int save(InputInfo response, MutableString key) {
        AaceCaller caller = (AaceCaller) this;
        // Default timeout and dispatch flag for this overload; the overload below lets the caller
        // pass both straight to invoke.
        int timeout = 10000;
        boolean bDispatch = true;
        return __unpackSave(caller.invoke("CircleService", "save", __packSave(response), timeout, bDispatch), key);
    }

    public int save(InputInfo response, MutableString key, int timeout, boolean bDispatch) {
        AaceCaller caller = (AaceCaller) this;
        return __unpackSave(caller.invoke("CircleService", "save", __packSave(response), timeout, bDispatch), key);
    }

    public static byte[] __packSave(InputInfo response) {
        PackData packer = new PackData();
        // The buffer holds exactly two header bytes plus the struct's own reported size, so the
        // struct's size and packData must agree byte for byte.
        byte[] buff = new byte[2 + response.size()];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 1);
        packer.packByte((byte) 6);
        response.packData(packer);
        return buff;
    }

    /**
     * Returns the response node's code when it is nonzero; otherwise returns the code read from
     * the reply body, or -90006 when that read fails. key is set only if decoding reaches the
     * string.
     */
    public static int __unpackSave(ResponseNode resp, MutableString key) {
        int retcode = resp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(resp.getRspdata());
        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // Declared count of result fields; at least one is needed to hold key.
            int vsize = unpacker.unpackByte();
            if (vsize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            byte type;
            type = unpacker.unpackFieldType().baseType_;
            // Type code 3 is the code this package writes before every string.
            if (!PackData.matchType(type, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            key.set(unpacker.unpackString());
        } catch (PackException e) {
            // Once the body code has been read, a decode failure returns that code when it is
            // nonzero and returns -90006 only when the server reported 0, so a server error is not
            // hidden by a decode error.
            return (retcode != 0) ? retcode : -90006;
        }

        return retcode;
    }

    // sync listByParam

    public int listByParam(QueryInfo response, MutableInteger totalCount, MutableString viewName,
            ArrayList<OutputInfo> articles) {
        AaceCaller caller = (AaceCaller) this;
        int timeout = 10000;
        boolean bDispatch = true;
        return __unpackListByParam(
                caller.invoke("CircleService", "listByParam", __packListByParam(response), timeout, bDispatch),
                totalCount, viewName, articles);
    }

    public int listByParam(QueryInfo response, MutableInteger totalCount, MutableString viewName,
            ArrayList<OutputInfo> articles, int timeout, boolean bDispatch) {
        AaceCaller caller = (AaceCaller) this;
        return __unpackListByParam(
                caller.invoke("CircleService", "listByParam", __packListByParam(response), timeout, bDispatch),
                totalCount, viewName, articles);
    }

    /**
     * Uses the same layout as __packSave; the query's size() already leaves out trailing fields
     * that still hold their defaults.
     */
    public static byte[] __packListByParam(QueryInfo response) {
        PackData packer = new PackData();
        byte[] buff = new byte[2 + response.size()];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 1);
        packer.packByte((byte) 6);
        response.packData(packer);
        return buff;
    }

    /**
     * Fills outputs in the order totalCount, viewName, articles, so a failure part way leaves the
     * earlier outputs set and articles holding the elements decoded so far. Elements are appended,
     * so entries already in articles are kept.
     */
    public static int __unpackListByParam(ResponseNode resp, MutableInteger totalCount, MutableString viewName,
            ArrayList<OutputInfo> articles) {
        int retcode = resp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(resp.getRspdata());
        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int vsize = unpacker.unpackByte();
            // Three result fields are expected: the total count, the view name and the article
            // list.
            if (vsize < 3)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            byte type;
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            totalCount.set(unpacker.unpackInt());
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            viewName.set(unpacker.unpackString());
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int ___length_articles = unpacker.unpackInt();
            // Rejects negative counts and counts above 10 * 1024 * 1024 = 10485760 before
            // ensureCapacity, so a corrupt length cannot request a negative or unbounded capacity.
            if (___length_articles > 10 * 1024 * 1024 || ___length_articles < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            articles.ensureCapacity(___length_articles);
            for (int ___i = 0; ___i < ___length_articles; ++___i) {
                OutputInfo ___elem;
                ___elem = new OutputInfo();
                ___elem.unpackData(unpacker);
                articles.add(___elem);
            }
        } catch (PackException e) {
            return (retcode != 0) ? retcode : -90006;
        }

        return retcode;
    }
}
