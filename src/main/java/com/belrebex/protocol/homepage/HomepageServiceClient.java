/*
 * Wraps each remote call of the service named "HomepageService" in a client that turns typed
 * arguments into a tagged binary request and sends it through the inherited invoke or asyncCall.
 * Where the caller waits, it also turns the reply back into a status code and typed results. Each
 * call has a static __pack method and a static __unpack method. __pack sizes a byte array exactly,
 * then writes an argument count, one type tag per argument and each argument's own packData
 * output. __unpack reads a transport code, then an application code, then at most one tagged
 * result. Synchronous methods chain pack, invoke and unpack and fill a caller-supplied object or
 * list, while async methods only pack and pass the bytes with a callback to asyncCall. One shared
 * instance is created lazily by get() under a lock.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every call has a short overload that fixes timeo at 10000 and useTcp at true, and a long
 * overload that passes both unchanged to the inherited invoke or asyncCall.
 */
public class HomepageServiceClient extends AaceCaller {

    /**
     * Taken only on the slow path of get(), while no instance has been published yet, so creation
     * is serialized and two threads never each build a client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile so that a thread seeing a non-null value on the unlocked first check also sees a
     * fully constructed client; nothing in this class sets it back to null.
     */
    private static volatile HomepageServiceClient uniqInstance = null;

    /**
     * Double-checked locking: an unlocked read serves every call after the first, and a second
     * read under the lock covers a thread that created the instance while this one waited for the
     * lock.
     */
    public static HomepageServiceClient get() {
        if(null != HomepageServiceClient.uniqInstance) {
            return HomepageServiceClient.uniqInstance;
        }
        uniqLock_.lock();
        // Without this second check, two threads that both saw null before locking would each
        // construct a client, and the later one would replace the first.
        if(null != HomepageServiceClient.uniqInstance) {
            // This early return must release the lock itself; each lock() in get() is paired with
            // exactly one unlock() on whichever path is taken.
            uniqLock_.unlock();
            return HomepageServiceClient.uniqInstance;
        }
        // Written while the lock is held; the volatile write is what makes the object visible to
        // the unlocked check at the top.
        HomepageServiceClient.uniqInstance = new HomepageServiceClient();
        uniqLock_.unlock();
        return HomepageServiceClient.uniqInstance;
    }
    /**
     * The buffer is exactly reqvo.size()+2 bytes: one for the argument count and one for the tag
     * before the struct. reqvo.size() must equal what reqvo.packData writes, or the array ends
     * short or with unused bytes; a size of 40 gives a 42-byte body.
     */
    public static byte[] __packDashboard(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        // Every request body in this class opens with the number of arguments that follow: 1 here,
        // 2 for the two-argument calls.
        __outPack.packByte((byte)1);
        // Tag 6 precedes every struct argument this class writes, and it is the same value the
        // single-struct reply decoders check for.
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Reads the reply in a fixed order: transport code, application code, field count, field tag,
     * then the Homepage body. Each stage can end the method early with its own return value.
     */
    public static int __unpackDashboard(ResponseNode rspNode, Homepage rsp) {
        int ret;

        // A nonzero transport code is returned unchanged before any byte is read, so rsp is left
        // untouched when the call itself failed.
        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            // The application code is the first int in every reply body; if even this cannot be
            // read, the method returns -90006 and rsp is not touched.
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // A reply must declare at least one field; a count of 0 is raised as a length
                // error and ends up in the catch below.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // The result's tag must match 6, the struct tag; a list or scalar in this position
                // is raised as a type error.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // When the caller passes null, a local Homepage takes the data, so the body is
                // still read and checked but the caller only gets the status.
                if(rsp==null) rsp = new Homepage();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        // May be nonzero even though rsp was filled, because the server's code is returned as is
        // after a clean decode.
        return __appret;

    }

    /**
     * Blocks with the default timeo of 10000 over TCP; the int result follows __unpackDashboard.
     */
    public int dashboard(HRequestVo reqvo, Homepage rsp) {
        return dashboard(reqvo, rsp, 10000, true);
    }

    /**
     * Packing happens before invoke is called, so an exception from reqvo sizing or packing
     * surfaces here before anything is sent.
     */
    public int dashboard(HRequestVo reqvo, Homepage rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "dashboard", __packDashboard(reqvo), timeo , useTcp);
        return __unpackDashboard(rspNode, rsp);
    }

    /**
     * Returns whatever asyncCall returns; nothing here waits for or decodes the reply.
     */
    public boolean async_dashboard(HRequestVo reqvo, DashboardCallback callback) {
        return async_dashboard(reqvo, callback, 10000, true);
    }
    /**
     * Sends the same bytes as the blocking dashboard call; the reply goes to the callback given to
     * asyncCall rather than through __unpackDashboard.
     */
    public boolean async_dashboard(HRequestVo reqvo, DashboardCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "dashboard", __packDashboard(reqvo), callback, timeo, useTcp);
    }

    /**
     * Two struct arguments: reqvo.size()+3 covers the count byte plus one tag byte before each
     * struct. For example, reqvo 40 and homepage 100 give a 143-byte body.
     */
    public static byte[] __packSaveDashboard(HRequestVo reqvo, Homepage homepage) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+homepage.size()];
        __outPack.resetOutBuff(__body);
        // The count is 2 because reqvo and homepage are both sent, in that order; the receiver
        // reads them positionally.
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        // Second struct tag; homepage.size() excludes this byte, which is why the sizing adds 3
        // rather than 2.
        __outPack.packByte((byte)6);
        homepage.packData(__outPack);
        return __body;
    }
    /**
     * Decodes the same way as __unpackDashboard. rsp receives whatever Homepage the server sends
     * back, which is a separate object from the homepage argument that was sent.
     */
    public static int __unpackSaveDashboard(ResponseNode rspNode, Homepage rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // A zero field count ends the decode here, so the status becomes the app code, or
                // -90006 when that code is 0.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp is replaced locally, so only the status reaches the caller.
                if(rsp==null) rsp = new Homepage();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * homepage is read only for packing; the reply, if any, goes into rsp.
     */
    public int saveDashboard(HRequestVo reqvo, Homepage homepage, Homepage rsp) {
        return saveDashboard(reqvo, homepage, rsp, 10000, true);
    }

    /**
     * homepage is fully packed before invoke runs, so later changes to it do not affect the
     * request already sent.
     */
    public int saveDashboard(HRequestVo reqvo, Homepage homepage, Homepage rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "saveDashboard", __packSaveDashboard(reqvo, homepage), timeo , useTcp);
        return __unpackSaveDashboard(rspNode, rsp);
    }

    /**
     * Uses the default timeo 10000 and TCP.
     */
    public boolean async_saveDashboard(HRequestVo reqvo, Homepage homepage, SaveDashboardCallback callback) {
        return async_saveDashboard(reqvo, homepage, callback, 10000, true);
    }
    /**
     * The callback receives the reply; rsp has no counterpart in the async form.
     */
    public boolean async_saveDashboard(HRequestVo reqvo, Homepage homepage, SaveDashboardCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "saveDashboard", __packSaveDashboard(reqvo, homepage), callback, timeo, useTcp);
    }

    /**
     * Same one-argument layout as __packDashboard; only the method name string given to invoke
     * tells the two calls apart.
     */
    public static byte[] __packResetDashboard(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a single Homepage struct exactly as __unpackDashboard does, with the same -90006
     * fallback.
     */
    public static int __unpackResetDashboard(ResponseNode rspNode, Homepage rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // At least one field must be present before the Homepage is read.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp gets a local Homepage, so the reset result is decoded but not
                // returned.
                if(rsp==null) rsp = new Homepage();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload; the status is what __unpackResetDashboard returns.
     */
    public int resetDashboard(HRequestVo reqvo, Homepage rsp) {
        return resetDashboard(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking reset call; the returned Homepage is written into rsp when decoding succeeds.
     */
    public int resetDashboard(HRequestVo reqvo, Homepage rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "resetDashboard", __packResetDashboard(reqvo), timeo , useTcp);
        return __unpackResetDashboard(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP for the async reset.
     */
    public boolean async_resetDashboard(HRequestVo reqvo, ResetDashboardCallback callback) {
        return async_resetDashboard(reqvo, callback, 10000, true);
    }
    /**
     * Request bytes are identical to the blocking resetDashboard's.
     */
    public boolean async_resetDashboard(HRequestVo reqvo, ResetDashboardCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "resetDashboard", __packResetDashboard(reqvo), callback, timeo, useTcp);
    }

    /**
     * One-argument request, sized reqvo.size()+2 for the count byte and the struct tag.
     */
    public static byte[] __packGetAllData(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a list result: after the usual codes it expects tag 4, an int element count, and
     * then that many DataVo records. Each record is appended to rsp.
     */
    public static int __unpackGetAllData(ResponseNode rspNode, ArrayList<DataVo> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // List replies must carry tag 4, the same tag the list-carrying requests in this
                // class write before their lists.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // The element count is read as a plain int and checked before anything is
                // allocated.
                int arrayLen1 = __inPack.unpackInt();
                // Negative counts and counts above 10485760 are rejected before ensureCapacity, so
                // a corrupt count cannot trigger a huge capacity request.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // rsp is not cleared first: if it already holds 2 items and the reply carries 3,
                // it ends with 5, with the old ones in front.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    // Each element is decoded in wire order by its own unpackData; if element k
                    // fails, the first k new elements stay appended when the catch returns.
                    DataVo __data = new DataVo();
                    {__data.unpackData(__inPack);}
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * rsp must be a non-null list. Unlike the struct calls, there is no substitute object, and a
     * NullPointerException would not be caught by the PackException handler.
     */
    public int getAllData(HRequestVo reqvo, ArrayList<DataVo> rsp) {
        return getAllData(reqvo, rsp, 10000, true);
    }

    /**
     * The status follows __unpackGetAllData; rsp gains elements only after both codes have been
     * read and the tag and count checks have passed.
     */
    public int getAllData(HRequestVo reqvo, ArrayList<DataVo> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getAllData", __packGetAllData(reqvo), timeo , useTcp);
        return __unpackGetAllData(rspNode, rsp);
    }

    /**
     * Default overload for the async list fetch.
     */
    public boolean async_getAllData(HRequestVo reqvo, GetAllDataCallback callback) {
        return async_getAllData(reqvo, callback, 10000, true);
    }
    /**
     * The reply list goes to the callback; no ArrayList is involved on this path.
     */
    public boolean async_getAllData(HRequestVo reqvo, GetAllDataCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getAllData", __packGetAllData(reqvo), callback, timeo, useTcp);
    }

    /**
     * Same single-struct request layout as the other one-argument calls.
     */
    public static byte[] __packGetShortcutsByType(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Same list decoding as __unpackGetAllData, but with ShortCutVo elements.
     */
    public static int __unpackGetShortcutsByType(ResponseNode rspNode, ArrayList<ShortCutVo> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // A reply whose single field is not tagged 4 fails here, before any element is
                // added to rsp.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // The same count bounds, 0 to 10485760, apply to every list reply in this class.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Appends to the caller's list without clearing it.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    ShortCutVo __data = new ShortCutVo();
                    {__data.unpackData(__inPack);}
                    // Elements are added one by one, so a decode error partway leaves a partial
                    // list.
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * rsp must be non-null and is appended to, not replaced.
     */
    public int getShortcutsByType(HRequestVo reqvo, ArrayList<ShortCutVo> rsp) {
        return getShortcutsByType(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking; the status and rsp contents follow __unpackGetShortcutsByType.
     */
    public int getShortcutsByType(HRequestVo reqvo, ArrayList<ShortCutVo> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getShortcutsByType", __packGetShortcutsByType(reqvo), timeo , useTcp);
        return __unpackGetShortcutsByType(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_getShortcutsByType(HRequestVo reqvo, GetShortcutsByTypeCallback callback) {
        return async_getShortcutsByType(reqvo, callback, 10000, true);
    }
    /**
     * Sends the same body as the blocking form.
     */
    public boolean async_getShortcutsByType(HRequestVo reqvo, GetShortcutsByTypeCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getShortcutsByType", __packGetShortcutsByType(reqvo), callback, timeo, useTcp);
    }

    /**
     * One-argument request; the body is reqvo.size()+2 bytes.
     */
    public static byte[] __packGetAllOps(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a ShortCutVo list with the same checks and append behaviour as
     * __unpackGetShortcutsByType.
     */
    public static int __unpackGetAllOps(ResponseNode rspNode, ArrayList<ShortCutVo> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Tag 4 is required; any other tag maps to the app code, or to -90006 when that
                // code is 0.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // A count outside 0..10485760 fails before rsp grows.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    ShortCutVo __data = new ShortCutVo();
                    {__data.unpackData(__inPack);}
                    // Each ShortCutVo is appended in wire order.
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload for getAllOps.
     */
    public int getAllOps(HRequestVo reqvo, ArrayList<ShortCutVo> rsp) {
        return getAllOps(reqvo, rsp, 10000, true);
    }

    /**
     * Passes the wire name "getAllOps" to invoke; rsp gains the returned items.
     */
    public int getAllOps(HRequestVo reqvo, ArrayList<ShortCutVo> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getAllOps", __packGetAllOps(reqvo), timeo , useTcp);
        return __unpackGetAllOps(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getAllOps(HRequestVo reqvo, GetAllOpsCallback callback) {
        return async_getAllOps(reqvo, callback, 10000, true);
    }
    /**
     * The reply goes to the GetAllOpsCallback passed to asyncCall.
     */
    public boolean async_getAllOps(HRequestVo reqvo, GetAllOpsCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getAllOps", __packGetAllOps(reqvo), callback, timeo, useTcp);
    }

    /**
     * Same layout as the other single-argument requests.
     */
    public static byte[] __packGetAllShortcut(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * A ShortCutVo list decoder identical in steps to __unpackGetAllOps.
     */
    public static int __unpackGetAllShortcut(ResponseNode rspNode, ArrayList<ShortCutVo> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // The list tag is checked before the count is read.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // Bounds on the element count, the same as the other list replies.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    ShortCutVo __data = new ShortCutVo();
                    {__data.unpackData(__inPack);}
                    // Elements are appended after any already in rsp.
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * The caller's list must exist before the call.
     */
    public int getAllShortcut(HRequestVo reqvo, ArrayList<ShortCutVo> rsp) {
        return getAllShortcut(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking call for the wire method "getAllShortcut".
     */
    public int getAllShortcut(HRequestVo reqvo, ArrayList<ShortCutVo> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getAllShortcut", __packGetAllShortcut(reqvo), timeo , useTcp);
        return __unpackGetAllShortcut(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_getAllShortcut(HRequestVo reqvo, GetAllShortcutCallback callback) {
        return async_getAllShortcut(reqvo, callback, 10000, true);
    }
    /**
     * Async form; the reply is handled by the callback.
     */
    public boolean async_getAllShortcut(HRequestVo reqvo, GetAllShortcutCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getAllShortcut", __packGetAllShortcut(reqvo), callback, timeo, useTcp);
    }

    /**
     * Builds a request whose second argument is a list, so the length must be summed before the
     * array is allocated.
     */
    public static byte[] __packSaveCommonUtils(HRequestVo reqvo, ArrayList<ShortCutVo> commonUtils) {
        PackData __outPack = new PackData();
        // The 4 fixed bytes are the argument count, the struct tag for reqvo, list tag 4 and
        // element tag 6.
        int __outLen = reqvo.size()+4;
        // A null list costs exactly 1 byte, the single 0 written in place of the count further
        // down.
        if(commonUtils == null) __outLen +=1;
    else {
            // A non-null list costs PackData.getSize for its count plus each element's size().
            // With reqvo 30 and elements of 10 and 12, the total is 30 + 4 + getSize(2) + 22.
            __outLen += PackData.getSize(commonUtils.size());
            for(int i = 0; i < commonUtils.size(); i++) __outLen += commonUtils.get(i).size();
        }
        byte[] __body = new byte[__outLen];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        // The list tag and the element tag are written once for the whole list, not once per
        // element.
        __outPack.packByte((byte)4);
        __outPack.packByte((byte)6);
        if(commonUtils==null)
        {
            // A null list goes out as one 0 byte; an empty non-null list takes the packInt(0)
            // branch below instead.
            __outPack.packByte((byte)0);
        }else
        {
            // The count is written with packInt, matching the getSize(int) term used in sizing.
            __outPack.packInt(commonUtils.size());
            for(int i = 0; i < commonUtils.size(); i++)
                commonUtils.get(i).packData(__outPack);
        }
        return __body;
    }
    /**
     * This reply carries no result body: only the transport code and the application code are
     * read, and any later bytes are ignored.
     */
    public static int __unpackSaveCommonUtils(ResponseNode rspNode) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            // If the application code cannot be read, -90006 is returned; otherwise that code is
            // the whole result.
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        return __appret;
    }

    /**
     * commonUtils may be null, which is packed as a single 0 byte.
     */
    public int saveCommonUtils(HRequestVo reqvo, ArrayList<ShortCutVo> commonUtils) {
        return saveCommonUtils(reqvo, commonUtils, 10000, true);
    }

    /**
     * The status is the transport code if it is nonzero, else the server's application code.
     */
    public int saveCommonUtils(HRequestVo reqvo, ArrayList<ShortCutVo> commonUtils, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "saveCommonUtils", __packSaveCommonUtils(reqvo, commonUtils), timeo , useTcp);
        return __unpackSaveCommonUtils(rspNode);
    }

    /**
     * Default overload for the async save.
     */
    public boolean async_saveCommonUtils(HRequestVo reqvo, ArrayList<ShortCutVo> commonUtils, SaveCommonUtilsCallback callback) {
        return async_saveCommonUtils(reqvo, commonUtils, callback, 10000, true);
    }
    /**
     * The list is fully packed into bytes before asyncCall, so later changes to commonUtils do not
     * affect this request.
     */
    public boolean async_saveCommonUtils(HRequestVo reqvo, ArrayList<ShortCutVo> commonUtils, SaveCommonUtilsCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "saveCommonUtils", __packSaveCommonUtils(reqvo, commonUtils), callback, timeo, useTcp);
    }

    /**
     * Two structs, reqvo then operation, each preceded by tag 6; the +3 covers those two tags and
     * the count byte.
     */
    public static byte[] __packGetShortcutVisiableSetting(HRequestVo reqvo, ShortCutVo operation) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+operation.size()];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        __outPack.packByte((byte)6);
        operation.packData(__outPack);
        return __body;
    }
    /**
     * Decodes one VisibleSetting struct with the same staged checks as the Homepage decoders.
     */
    public static int __unpackGetShortcutVisiableSetting(ResponseNode rspNode, VisibleSetting rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // A reply without fields is rejected as a length error.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // The single field must be tagged 6, the struct tag.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp gets a local VisibleSetting, so only the status is visible to the
                // caller.
                if(rsp==null) rsp = new VisibleSetting();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * operation is only packed; the visibility result is written into rsp.
     */
    public int getShortcutVisiableSetting(HRequestVo reqvo, ShortCutVo operation, VisibleSetting rsp) {
        return getShortcutVisiableSetting(reqvo, operation, rsp, 10000, true);
    }

    /**
     * Blocking call for the wire name "getShortcutVisiableSetting", spelled as the server receives
     * it.
     */
    public int getShortcutVisiableSetting(HRequestVo reqvo, ShortCutVo operation, VisibleSetting rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getShortcutVisiableSetting", __packGetShortcutVisiableSetting(reqvo, operation), timeo , useTcp);
        return __unpackGetShortcutVisiableSetting(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_getShortcutVisiableSetting(HRequestVo reqvo, ShortCutVo operation, GetShortcutVisiableSettingCallback callback) {
        return async_getShortcutVisiableSetting(reqvo, operation, callback, 10000, true);
    }
    /**
     * The request bytes match the blocking form.
     */
    public boolean async_getShortcutVisiableSetting(HRequestVo reqvo, ShortCutVo operation, GetShortcutVisiableSettingCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getShortcutVisiableSetting", __packGetShortcutVisiableSetting(reqvo, operation), callback, timeo, useTcp);
    }

    /**
     * Same two-struct layout as __packGetShortcutVisiableSetting, but with a DataVo as the second
     * argument.
     */
    public static byte[] __packGetDataVisiableSetting(HRequestVo reqvo, DataVo dataVo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+dataVo.size()];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        __outPack.packByte((byte)6);
        dataVo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes one VisibleSetting exactly as __unpackGetShortcutVisiableSetting does.
     */
    public static int __unpackGetDataVisiableSetting(ResponseNode rspNode, VisibleSetting rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // The field count must be at least 1.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp means the decoded setting is discarded after checking.
                if(rsp==null) rsp = new VisibleSetting();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * dataVo describes what is queried; rsp receives the setting.
     */
    public int getDataVisiableSetting(HRequestVo reqvo, DataVo dataVo, VisibleSetting rsp) {
        return getDataVisiableSetting(reqvo, dataVo, rsp, 10000, true);
    }

    /**
     * The wire name passed to invoke is "getDataVisiableSetting".
     */
    public int getDataVisiableSetting(HRequestVo reqvo, DataVo dataVo, VisibleSetting rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getDataVisiableSetting", __packGetDataVisiableSetting(reqvo, dataVo), timeo , useTcp);
        return __unpackGetDataVisiableSetting(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getDataVisiableSetting(HRequestVo reqvo, DataVo dataVo, GetDataVisiableSettingCallback callback) {
        return async_getDataVisiableSetting(reqvo, dataVo, callback, 10000, true);
    }
    /**
     * Sends the same bytes; the callback gets the reply.
     */
    public boolean async_getDataVisiableSetting(HRequestVo reqvo, DataVo dataVo, GetDataVisiableSettingCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getDataVisiableSetting", __packGetDataVisiableSetting(reqvo, dataVo), callback, timeo, useTcp);
    }

    /**
     * Single-argument request with the usual reqvo.size()+2 sizing.
     */
    public static byte[] __packGetDefaultGroups(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a list of ShortCutGroup records, appending each to rsp after the tag and count
     * checks.
     */
    public static int __unpackGetDefaultGroups(ResponseNode rspNode, ArrayList<ShortCutGroup> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // The list tag must be 4.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // The count must lie within 0..10485760.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // rsp keeps its existing items; new groups are appended after them.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    ShortCutGroup __data = new ShortCutGroup();
                    {__data.unpackData(__inPack);}
                    // Elements are added one at a time, so a failure partway leaves the earlier
                    // ones in rsp.
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload; rsp must be non-null.
     */
    public int getDefaultGroups(HRequestVo reqvo, ArrayList<ShortCutGroup> rsp) {
        return getDefaultGroups(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking fetch for the wire name "getDefaultGroups".
     */
    public int getDefaultGroups(HRequestVo reqvo, ArrayList<ShortCutGroup> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getDefaultGroups", __packGetDefaultGroups(reqvo), timeo , useTcp);
        return __unpackGetDefaultGroups(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_getDefaultGroups(HRequestVo reqvo, GetDefaultGroupsCallback callback) {
        return async_getDefaultGroups(reqvo, callback, 10000, true);
    }
    /**
     * The reply goes to the GetDefaultGroupsCallback.
     */
    public boolean async_getDefaultGroups(HRequestVo reqvo, GetDefaultGroupsCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getDefaultGroups", __packGetDefaultGroups(reqvo), callback, timeo, useTcp);
    }

    /**
     * Same request layout as __packDashboard; only the method name string differs.
     */
    public static byte[] __packDashboardV65(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a Homepage with the same stages and fallbacks as __unpackDashboard.
     */
    public static int __unpackDashboardV65(ResponseNode rspNode, Homepage rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // A reply with zero fields leads to the catch below.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp is replaced locally.
                if(rsp==null) rsp = new Homepage();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload for the wire method "dashboard_v65".
     */
    public int dashboard_v65(HRequestVo reqvo, Homepage rsp) {
        return dashboard_v65(reqvo, rsp, 10000, true);
    }

    /**
     * The string sent to invoke is "dashboard_v65", spelled with the underscore, while the Java
     * helpers are named DashboardV65.
     */
    public int dashboard_v65(HRequestVo reqvo, Homepage rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "dashboard_v65", __packDashboardV65(reqvo), timeo , useTcp);
        return __unpackDashboardV65(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_dashboard_v65(HRequestVo reqvo, DashboardV65Callback callback) {
        return async_dashboard_v65(reqvo, callback, 10000, true);
    }
    /**
     * Uses the same wire name "dashboard_v65" as the blocking form.
     */
    public boolean async_dashboard_v65(HRequestVo reqvo, DashboardV65Callback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "dashboard_v65", __packDashboardV65(reqvo), callback, timeo, useTcp);
    }

    /**
     * The sizing follows __packSaveCommonUtils: 4 fixed bytes, then 1 byte for a null list, or
     * getSize(count) plus every element's size().
     */
    public static byte[] __packSaveMyDataCards(HRequestVo reqvo, ArrayList<DataVo> dataCards) {
        PackData __outPack = new PackData();
        int __outLen = reqvo.size()+4;
        // A null dataCards is sized and written as a single 0 byte.
        if(dataCards == null) __outLen +=1;
    else {
            __outLen += PackData.getSize(dataCards.size());
            // Each DataVo's size() must match what its packData writes, since the array is not
            // resized afterwards.
            for(int i = 0; i < dataCards.size(); i++) __outLen += dataCards.get(i).size();
        }
        byte[] __body = new byte[__outLen];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        // List tag and element tag come before the count.
        __outPack.packByte((byte)4);
        __outPack.packByte((byte)6);
        if(dataCards==null)
        {
            // The null-list form: a single 0 byte and no elements.
            __outPack.packByte((byte)0);
        }else
        {
            // Non-null lists, including empty ones, write their count with packInt before the
            // elements.
            __outPack.packInt(dataCards.size());
            for(int i = 0; i < dataCards.size(); i++)
                dataCards.get(i).packData(__outPack);
        }
        return __body;
    }
    /**
     * Only the application code is read; this call returns no data.
     */
    public static int __unpackSaveMyDataCards(ResponseNode rspNode) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        return __appret;
    }

    /**
     * dataCards may be null.
     */
    public int saveMyDataCards(HRequestVo reqvo, ArrayList<DataVo> dataCards) {
        return saveMyDataCards(reqvo, dataCards, 10000, true);
    }

    /**
     * The status is the transport code or the server's application code, or -90006 if the latter
     * cannot be read.
     */
    public int saveMyDataCards(HRequestVo reqvo, ArrayList<DataVo> dataCards, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "saveMyDataCards", __packSaveMyDataCards(reqvo, dataCards), timeo , useTcp);
        return __unpackSaveMyDataCards(rspNode);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_saveMyDataCards(HRequestVo reqvo, ArrayList<DataVo> dataCards, SaveMyDataCardsCallback callback) {
        return async_saveMyDataCards(reqvo, dataCards, callback, 10000, true);
    }
    /**
     * The list is serialized before asyncCall runs.
     */
    public boolean async_saveMyDataCards(HRequestVo reqvo, ArrayList<DataVo> dataCards, SaveMyDataCardsCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "saveMyDataCards", __packSaveMyDataCards(reqvo, dataCards), callback, timeo, useTcp);
    }

    /**
     * One-argument request body of reqvo.size()+2 bytes.
     */
    public static byte[] __packGetAllDataCards(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a DataVo list in the same way as __unpackGetAllData.
     */
    public static int __unpackGetAllDataCards(ResponseNode rspNode, ArrayList<DataVo> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // A single field tagged 4 is required.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // The element count is bounded before capacity is reserved.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Appends to rsp without clearing it.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    DataVo __data = new DataVo();
                    {__data.unpackData(__inPack);}
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * rsp must be a non-null list.
     */
    public int getAllDataCards(HRequestVo reqvo, ArrayList<DataVo> rsp) {
        return getAllDataCards(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking call for "getAllDataCards".
     */
    public int getAllDataCards(HRequestVo reqvo, ArrayList<DataVo> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getAllDataCards", __packGetAllDataCards(reqvo), timeo , useTcp);
        return __unpackGetAllDataCards(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getAllDataCards(HRequestVo reqvo, GetAllDataCardsCallback callback) {
        return async_getAllDataCards(reqvo, callback, 10000, true);
    }
    /**
     * Same request bytes as the blocking call.
     */
    public boolean async_getAllDataCards(HRequestVo reqvo, GetAllDataCardsCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getAllDataCards", __packGetAllDataCards(reqvo), callback, timeo, useTcp);
    }

    /**
     * The second argument is a string: tag 3 and packString output, sized with
     * PackData.getSize(homepageV), so the length reserved comes from the same helper as the struct
     * sizes.
     */
    public static byte[] __packSaveHomepageV(HRequestVo reqvo, String homepageV) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+PackData.getSize(homepageV)];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        // Tag 3 precedes the string; struct arguments use 6 instead.
        __outPack.packByte((byte)3);
        __outPack.packString(homepageV);
        return __body;
    }
    /**
     * No result body; only the application code is returned.
     */
    public static int __unpackSaveHomepageV(ResponseNode rspNode) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        return __appret;
    }

    /**
     * Default overload for saving the string value.
     */
    public int saveHomepageV(HRequestVo reqvo, String homepageV) {
        return saveHomepageV(reqvo, homepageV, 10000, true);
    }

    /**
     * The status is taken from __unpackSaveHomepageV.
     */
    public int saveHomepageV(HRequestVo reqvo, String homepageV, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "saveHomepageV", __packSaveHomepageV(reqvo, homepageV), timeo , useTcp);
        return __unpackSaveHomepageV(rspNode);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_saveHomepageV(HRequestVo reqvo, String homepageV, SaveHomepageVCallback callback) {
        return async_saveHomepageV(reqvo, homepageV, callback, 10000, true);
    }
    /**
     * homepageV is packed before asyncCall.
     */
    public boolean async_saveHomepageV(HRequestVo reqvo, String homepageV, SaveHomepageVCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "saveHomepageV", __packSaveHomepageV(reqvo, homepageV), callback, timeo, useTcp);
    }

    /**
     * Two-struct request: reqvo then dataVo, each behind tag 6.
     */
    public static byte[] __packClickDataCard(HRequestVo reqvo, DataVo dataVo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+dataVo.size()];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        __outPack.packByte((byte)6);
        dataVo.packData(__outPack);
        return __body;
    }
    /**
     * Only the application code is read; the call has no result payload.
     */
    public static int __unpackClickDataCard(ResponseNode rspNode) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        return __appret;
    }

    /**
     * Default overload for the wire name "clickDataCard".
     */
    public int clickDataCard(HRequestVo reqvo, DataVo dataVo) {
        return clickDataCard(reqvo, dataVo, 10000, true);
    }

    /**
     * Blocking; returns the transport code or the application code.
     */
    public int clickDataCard(HRequestVo reqvo, DataVo dataVo, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "clickDataCard", __packClickDataCard(reqvo, dataVo), timeo , useTcp);
        return __unpackClickDataCard(rspNode);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_clickDataCard(HRequestVo reqvo, DataVo dataVo, ClickDataCardCallback callback) {
        return async_clickDataCard(reqvo, dataVo, callback, 10000, true);
    }
    /**
     * The reply goes to ClickDataCardCallback.
     */
    public boolean async_clickDataCard(HRequestVo reqvo, DataVo dataVo, ClickDataCardCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "clickDataCard", __packClickDataCard(reqvo, dataVo), callback, timeo, useTcp);
    }

    /**
     * Single-argument request.
     */
    public static byte[] __packGetWorkConfigV1(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes one Work struct using the same stages as the Homepage decoders.
     */
    public static int __unpackGetWorkConfigV1(ResponseNode rspNode, Work rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // At least one field is required.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // The result must be tagged 6.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp gets a local Work.
                if(rsp==null) rsp = new Work();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload; the result is written into rsp.
     */
    public int getWorkConfigV1(HRequestVo reqvo, Work rsp) {
        return getWorkConfigV1(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking call for "getWorkConfigV1".
     */
    public int getWorkConfigV1(HRequestVo reqvo, Work rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getWorkConfigV1", __packGetWorkConfigV1(reqvo), timeo , useTcp);
        return __unpackGetWorkConfigV1(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_getWorkConfigV1(HRequestVo reqvo, GetWorkConfigV1Callback callback) {
        return async_getWorkConfigV1(reqvo, callback, 10000, true);
    }
    /**
     * Same bytes as the blocking call.
     */
    public boolean async_getWorkConfigV1(HRequestVo reqvo, GetWorkConfigV1Callback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getWorkConfigV1", __packGetWorkConfigV1(reqvo), callback, timeo, useTcp);
    }

    /**
     * List request for WorkCard elements, sized and written like __packSaveMyDataCards.
     */
    public static byte[] __packSaveMyWorkCardsConfig(HRequestVo reqvo, ArrayList<WorkCard> workCards) {
        PackData __outPack = new PackData();
        int __outLen = reqvo.size()+4;
        // A null list adds 1 byte, the single 0 marker.
        if(workCards == null) __outLen +=1;
    else {
            __outLen += PackData.getSize(workCards.size());
            // Otherwise getSize(count) plus each WorkCard's size() is added.
            for(int i = 0; i < workCards.size(); i++) __outLen += workCards.get(i).size();
        }
        byte[] __body = new byte[__outLen];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        // List tag then element tag, once each.
        __outPack.packByte((byte)4);
        __outPack.packByte((byte)6);
        if(workCards==null)
        {
            // A null workCards is written as a single 0 byte.
            __outPack.packByte((byte)0);
        }else
        {
            // For a non-null list, the count comes first, then each card in list order.
            __outPack.packInt(workCards.size());
            for(int i = 0; i < workCards.size(); i++)
                workCards.get(i).packData(__outPack);
        }
        return __body;
    }
    /**
     * A reply with no body: only the application code is read.
     */
    public static int __unpackSaveMyWorkCardsConfig(ResponseNode rspNode) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        return __appret;
    }

    /**
     * workCards may be null.
     */
    public int saveMyWorkCardsConfig(HRequestVo reqvo, ArrayList<WorkCard> workCards) {
        return saveMyWorkCardsConfig(reqvo, workCards, 10000, true);
    }

    /**
     * Blocking call for "saveMyWorkCardsConfig".
     */
    public int saveMyWorkCardsConfig(HRequestVo reqvo, ArrayList<WorkCard> workCards, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "saveMyWorkCardsConfig", __packSaveMyWorkCardsConfig(reqvo, workCards), timeo , useTcp);
        return __unpackSaveMyWorkCardsConfig(rspNode);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_saveMyWorkCardsConfig(HRequestVo reqvo, ArrayList<WorkCard> workCards, SaveMyWorkCardsConfigCallback callback) {
        return async_saveMyWorkCardsConfig(reqvo, workCards, callback, 10000, true);
    }
    /**
     * workCards is serialized before asyncCall runs.
     */
    public boolean async_saveMyWorkCardsConfig(HRequestVo reqvo, ArrayList<WorkCard> workCards, SaveMyWorkCardsConfigCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "saveMyWorkCardsConfig", __packSaveMyWorkCardsConfig(reqvo, workCards), callback, timeo, useTcp);
    }

    /**
     * Single-argument request.
     */
    public static byte[] __packGetAllWorkCards(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a WorkCard list with the bounds and append behaviour of the other list decoders.
     */
    public static int __unpackGetAllWorkCards(ResponseNode rspNode, ArrayList<WorkCard> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Tag 4 is required.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // A count outside 0..10485760 is rejected.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Existing rsp items are kept and new cards are appended.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    WorkCard __data = new WorkCard();
                    {__data.unpackData(__inPack);}
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * rsp must be non-null.
     */
    public int getAllWorkCards(HRequestVo reqvo, ArrayList<WorkCard> rsp) {
        return getAllWorkCards(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking fetch for "getAllWorkCards".
     */
    public int getAllWorkCards(HRequestVo reqvo, ArrayList<WorkCard> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getAllWorkCards", __packGetAllWorkCards(reqvo), timeo , useTcp);
        return __unpackGetAllWorkCards(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getAllWorkCards(HRequestVo reqvo, GetAllWorkCardsCallback callback) {
        return async_getAllWorkCards(reqvo, callback, 10000, true);
    }
    /**
     * The reply goes to the callback.
     */
    public boolean async_getAllWorkCards(HRequestVo reqvo, GetAllWorkCardsCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getAllWorkCards", __packGetAllWorkCards(reqvo), callback, timeo, useTcp);
    }

    /**
     * Two-struct request carrying reqvo and a Work; the size is reqvo.size()+3+work.size().
     */
    public static byte[] __packSaveOrgWorkcardsConfig(HRequestVo reqvo, Work work) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+work.size()];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        __outPack.packByte((byte)6);
        work.packData(__outPack);
        return __body;
    }
    /**
     * Decodes the Work that the server sends back into rsp, with the usual checks.
     */
    public static int __unpackSaveOrgWorkcardsConfig(ResponseNode rspNode, Work rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // A reply with zero fields is a length error.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // The result must be struct-tagged.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp gets a local Work.
                if(rsp==null) rsp = new Work();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * work is sent and rsp receives the reply; they are separate parameters.
     */
    public int saveOrgWorkcardsConfig(HRequestVo reqvo, Work work, Work rsp) {
        return saveOrgWorkcardsConfig(reqvo, work, rsp, 10000, true);
    }

    /**
     * work is fully packed before invoke, so filling rsp cannot affect the request.
     */
    public int saveOrgWorkcardsConfig(HRequestVo reqvo, Work work, Work rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "saveOrgWorkcardsConfig", __packSaveOrgWorkcardsConfig(reqvo, work), timeo , useTcp);
        return __unpackSaveOrgWorkcardsConfig(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_saveOrgWorkcardsConfig(HRequestVo reqvo, Work work, SaveOrgWorkcardsConfigCallback callback) {
        return async_saveOrgWorkcardsConfig(reqvo, work, callback, 10000, true);
    }
    /**
     * Sends the same bytes as the blocking form.
     */
    public boolean async_saveOrgWorkcardsConfig(HRequestVo reqvo, Work work, SaveOrgWorkcardsConfigCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "saveOrgWorkcardsConfig", __packSaveOrgWorkcardsConfig(reqvo, work), callback, timeo, useTcp);
    }

    /**
     * Single-argument request.
     */
    public static byte[] __packGetOrgWorkcardsConfig(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes one Work struct into rsp.
     */
    public static int __unpackGetOrgWorkcardsConfig(ResponseNode rspNode, Work rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // At least one field is required.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp means the result is decoded but not returned.
                if(rsp==null) rsp = new Work();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload for "getOrgWorkcardsConfig".
     */
    public int getOrgWorkcardsConfig(HRequestVo reqvo, Work rsp) {
        return getOrgWorkcardsConfig(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking call; rsp is filled on a clean decode.
     */
    public int getOrgWorkcardsConfig(HRequestVo reqvo, Work rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getOrgWorkcardsConfig", __packGetOrgWorkcardsConfig(reqvo), timeo , useTcp);
        return __unpackGetOrgWorkcardsConfig(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getOrgWorkcardsConfig(HRequestVo reqvo, GetOrgWorkcardsConfigCallback callback) {
        return async_getOrgWorkcardsConfig(reqvo, callback, 10000, true);
    }
    /**
     * The reply goes to GetOrgWorkcardsConfigCallback.
     */
    public boolean async_getOrgWorkcardsConfig(HRequestVo reqvo, GetOrgWorkcardsConfigCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getOrgWorkcardsConfig", __packGetOrgWorkcardsConfig(reqvo), callback, timeo, useTcp);
    }

    /**
     * The second argument is a long: tag 2 and packLong. The bytes reserved for it come from
     * PackData.getSize(cardId), so the body length may vary with the value.
     */
    public static byte[] __packClickDataCardV1(HRequestVo reqvo, long cardId) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+3+PackData.getSize(cardId)];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)2);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        // Tag 2 precedes the long; struct arguments use 6 and strings use 3.
        __outPack.packByte((byte)2);
        __outPack.packLong(cardId);
        return __body;
    }
    /**
     * Only the application code is read.
     */
    public static int __unpackClickDataCardV1(ResponseNode rspNode) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        return __appret;
    }

    /**
     * Default overload taking a card id in place of a DataVo.
     */
    public int clickDataCardV1(HRequestVo reqvo, long cardId) {
        return clickDataCardV1(reqvo, cardId, 10000, true);
    }

    /**
     * Blocking call for "clickDataCardV1".
     */
    public int clickDataCardV1(HRequestVo reqvo, long cardId, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "clickDataCardV1", __packClickDataCardV1(reqvo, cardId), timeo , useTcp);
        return __unpackClickDataCardV1(rspNode);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_clickDataCardV1(HRequestVo reqvo, long cardId, ClickDataCardV1Callback callback) {
        return async_clickDataCardV1(reqvo, cardId, callback, 10000, true);
    }
    /**
     * cardId is packed before asyncCall.
     */
    public boolean async_clickDataCardV1(HRequestVo reqvo, long cardId, ClickDataCardV1Callback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "clickDataCardV1", __packClickDataCardV1(reqvo, cardId), callback, timeo, useTcp);
    }

    /**
     * Single-argument request.
     */
    public static byte[] __packGetWorkConfigEdu(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes one Work struct exactly as __unpackGetWorkConfigV1 does.
     */
    public static int __unpackGetWorkConfigEdu(ResponseNode rspNode, Work rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                // The field count must be at least 1.
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // A null rsp gets a local Work.
                if(rsp==null) rsp = new Work();
                rsp.unpackData(__inPack);
            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * Default overload for "getWorkConfigEdu".
     */
    public int getWorkConfigEdu(HRequestVo reqvo, Work rsp) {
        return getWorkConfigEdu(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking; the status follows __unpackGetWorkConfigEdu.
     */
    public int getWorkConfigEdu(HRequestVo reqvo, Work rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getWorkConfigEdu", __packGetWorkConfigEdu(reqvo), timeo , useTcp);
        return __unpackGetWorkConfigEdu(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getWorkConfigEdu(HRequestVo reqvo, GetWorkConfigEduCallback callback) {
        return async_getWorkConfigEdu(reqvo, callback, 10000, true);
    }
    /**
     * Same bytes as the blocking call.
     */
    public boolean async_getWorkConfigEdu(HRequestVo reqvo, GetWorkConfigEduCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getWorkConfigEdu", __packGetWorkConfigEdu(reqvo), callback, timeo, useTcp);
    }

    /**
     * Single-argument request.
     */
    public static byte[] __packGetAllWorkCardsEdu(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a WorkCard list in the same way as __unpackGetAllWorkCards.
     */
    public static int __unpackGetAllWorkCardsEdu(ResponseNode rspNode, ArrayList<WorkCard> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Tag 4 is required.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // The count is bounded to 0..10485760.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Appends to rsp without clearing it.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    WorkCard __data = new WorkCard();
                    {__data.unpackData(__inPack);}
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * rsp must be non-null.
     */
    public int getAllWorkCardsEdu(HRequestVo reqvo, ArrayList<WorkCard> rsp) {
        return getAllWorkCardsEdu(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking call for "getAllWorkCardsEdu".
     */
    public int getAllWorkCardsEdu(HRequestVo reqvo, ArrayList<WorkCard> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getAllWorkCardsEdu", __packGetAllWorkCardsEdu(reqvo), timeo , useTcp);
        return __unpackGetAllWorkCardsEdu(rspNode, rsp);
    }

    /**
     * Default timeo 10000 and TCP.
     */
    public boolean async_getAllWorkCardsEdu(HRequestVo reqvo, GetAllWorkCardsEduCallback callback) {
        return async_getAllWorkCardsEdu(reqvo, callback, 10000, true);
    }
    /**
     * The reply goes to the callback.
     */
    public boolean async_getAllWorkCardsEdu(HRequestVo reqvo, GetAllWorkCardsEduCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getAllWorkCardsEdu", __packGetAllWorkCardsEdu(reqvo), callback, timeo, useTcp);
    }

    /**
     * Same single-struct request as __packGetDefaultGroups; only the wire name differs.
     */
    public static byte[] __packGetDefaultGroupsWithTpl(HRequestVo reqvo) {
        PackData __outPack = new PackData();
        byte[] __body = new byte[reqvo.size()+2];
        __outPack.resetOutBuff(__body);
        __outPack.packByte((byte)1);
        __outPack.packByte((byte)6);
        reqvo.packData(__outPack);
        return __body;
    }
    /**
     * Decodes a ShortCutGroup list with the same steps as __unpackGetDefaultGroups.
     */
    public static int __unpackGetDefaultGroupsWithTpl(ResponseNode rspNode, ArrayList<ShortCutGroup> rsp) {
        int ret;

        ret = rspNode.getRetcode();
        if (ret != 0) return ret;
        PackData __inPack = new PackData();
        __inPack.resetInBuff(rspNode.getRspdata());
        int __appret;
        try {
            __appret = __inPack.unpackInt();
        }
        catch(PackException e) { return -90006; }
        try
        {
            {
                if (__inPack.unpackByte() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Tag 4 is required.
                if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4) != true)
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int arrayLen1 = __inPack.unpackInt();
                // A count outside 0..10485760 fails before rsp grows.
                if(arrayLen1<0||arrayLen1>10485760)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Existing groups in rsp are kept.
                rsp.ensureCapacity(arrayLen1);
                for(int i = 0; i < arrayLen1; i++) {
                    ShortCutGroup __data = new ShortCutGroup();
                    {__data.unpackData(__inPack);}
                    rsp.add(__data);}            }
        }
        catch(PackException e) {return __appret==0?-90006:__appret;}
        return __appret;

    }

    /**
     * rsp must be non-null and is appended to.
     */
    public int getDefaultGroupsWithTpl(HRequestVo reqvo, ArrayList<ShortCutGroup> rsp) {
        return getDefaultGroupsWithTpl(reqvo, rsp, 10000, true);
    }

    /**
     * Blocking call for "getDefaultGroupsWithTpl".
     */
    public int getDefaultGroupsWithTpl(HRequestVo reqvo, ArrayList<ShortCutGroup> rsp, int timeo, boolean useTcp) {
        ResponseNode rspNode = this.invoke("HomepageService", "getDefaultGroupsWithTpl", __packGetDefaultGroupsWithTpl(reqvo), timeo , useTcp);
        return __unpackGetDefaultGroupsWithTpl(rspNode, rsp);
    }

    /**
     * Async form with default settings.
     */
    public boolean async_getDefaultGroupsWithTpl(HRequestVo reqvo, GetDefaultGroupsWithTplCallback callback) {
        return async_getDefaultGroupsWithTpl(reqvo, callback, 10000, true);
    }
    /**
     * Sends the same bytes as the blocking form; the callback gets the reply.
     */
    public boolean async_getDefaultGroupsWithTpl(HRequestVo reqvo, GetDefaultGroupsWithTplCallback callback, int timeo, boolean useTcp) {
        return this.asyncCall("HomepageService", "getDefaultGroupsWithTpl", __packGetDefaultGroupsWithTpl(reqvo), callback, timeo, useTcp);
    }

}
