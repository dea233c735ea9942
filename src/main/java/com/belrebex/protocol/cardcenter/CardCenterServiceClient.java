/*
 * Client stub for the remote "CardCenterService". Each remote operation gets four pieces: a static
 * packer that writes the arguments into an exactly sized byte array, a static unpacker that reads
 * the reply from a ResponseNode into caller-supplied outputs, a blocking call built on the
 * inherited invoke, and a non-blocking call built on asyncCall. A request starts with a byte
 * giving the number of fields that follow, and each field is preceded by type bytes. Unpackers
 * read the reply in a fixed order: a status int, a field count, then the type-checked fields. Any
 * PackException becomes a negative status. get() lazily creates one shared instance under a static
 * lock, and the short overloads supply a timeout value of 10000 with waitForPush true.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares only static fields, so every request and reply lives in method locals and arguments,
 * and one instance from get() can serve all callers; transport behaviour comes from AaceCaller.
 */
public class CardCenterServiceClient extends AaceCaller
{
/**
 * Used only while get() creates uniqInstance; once the instance exists, calls return before
 * reaching the lock.
 */
private static ReentrantLock uniqLock_ = new ReentrantLock();
/**
 * Declared volatile so a thread taking the unlocked fast path in get() sees a fully constructed
 * client, not a stale null or a partly built object.
 */
private static volatile CardCenterServiceClient uniqInstance = null;

/**
 * Lazily creates and returns the shared client with double-checked locking. The first null test
 * avoids locking on every call. The second test, made while holding uniqLock_, stops two threads
 * that both saw null from each building a client.
 */
public static CardCenterServiceClient get()
{
    // Fast path: after the first construction, every call returns here without touching the lock.
    if(uniqInstance != null)
        return uniqInstance;
    uniqLock_.lock();
    // Another thread may have built the instance while this one waited for the lock, so the lock
    // is released and that instance is returned.
    if(uniqInstance != null)
    {
        uniqLock_.unlock();
        return uniqInstance;
    }
    // Assigned while the lock is held, so concurrent first calls produce one construction; the
    // volatile write then publishes it to the fast path above.
    uniqInstance = new CardCenterServiceClient();
    uniqLock_.unlock();
    return uniqInstance;
}
/**
 * Serializes a one-field request: a count byte of 1, the tag byte 6, then jreq's own encoding.
 * jreq must be non-null because its size() is called to size the buffer.
 */
public static byte[] __packGetWorkCardDetailList(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    // One byte for the count, one for the tag, plus jreq.size(). If jreq.size() returns 30, the
    // array is 32 bytes. The whole array is returned, so jreq.size() must equal the number of
    // bytes jreq.packData writes.
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    // Tells the receiver how many fields follow; the unpackers in this client read the same kind
    // of count from replies and reject counts that are too small.
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    // Written after both header bytes, so the object encoding fills exactly the remaining
    // jreq.size() bytes.
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes the getWorkCardDetailList reply into jresp and jato, in that order. It returns a nonzero
 * transport code unchanged, otherwise the server's status int, or -90006 when the body cannot be
 * parsed and the server status was 0. Outputs are filled in place. If an output is null, its field
 * is still decoded, into a local object the caller never sees.
 */
public static int __unpackGetWorkCardDetailList(ResponseNode __vRespnode, Result jresp, WorkATO jato)
{
    // A nonzero code from the node is returned as-is before the body is read, so the outputs stay
    // untouched.
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        // The reply body opens with the server's own status int, read before any field; if even
        // this int cannot be read, the body counts as unreadable.
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        // -90006 is this client's status for a reply body that could not be parsed.
        return -90006;
    }
    try
    {
        // Field count sent by the server. Fewer than the two fields read below is rejected. A
        // larger count passes, and any extra fields are left unread.
        int __vSize = __vPackData.unpackByte();
        if(__vSize < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // Each field carries a type tag that must match before the object is decoded; both fields
        // here must match 6, the tag the packers write before single objects.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            // A null jresp is replaced by a local Result that is later discarded. Decoding it
            // anyway moves the read position past this field, so jato below starts at the right
            // byte.
            if(jresp == null)
                jresp = new Result();
            jresp.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Read only after jresp has consumed its bytes; the order jresp then jato has to mirror
        // the order in which the server writes them.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jato == null)
                jato = new WorkATO();
            jato.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        // On a parse failure, a nonzero server status is returned because it carries more
        // information. Only when the server reported 0 does the method fall back to -90006. Either
        // way, the outputs may already be partly filled.
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    // 0 here means the transport, the server status and both fields all succeeded.
    return __vRetCode;
}
/**
 * Blocking call with the defaults used by every short overload in this client: timeout value 10000
 * and waitForPush true.
 */
public int getWorkCardDetailList(HRequestVo jreq, Result jresp, WorkATO jato)
{   
    return getWorkCardDetailList(jreq, jresp, jato, 10000, true);
}
/**
 * Packs the request, blocks in invoke until it returns a ResponseNode, then decodes that node into
 * jresp and jato. The int result is 0 on success, or one of the statuses described for
 * __unpackGetWorkCardDetailList.
 */
public int getWorkCardDetailList(HRequestVo jreq, Result jresp, WorkATO jato, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardDetailList(jreq) ;
    // The two strings select the remote service and method; the compiler does not check them, so
    // they must stay in step with the remote side.
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardDetailList", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardDetailList(__vRespnode, jresp, jato);
}
/**
 * Non-blocking form with the same defaults. It takes no output objects; reply handling is left to
 * the callback passed on to asyncCall.
 */
public boolean async_getWorkCardDetailList(HRequestVo jreq, GetWorkCardDetailListCallback __vCallback)
{   
    return async_getWorkCardDetailList(jreq, __vCallback, 10000, true);
}

/**
 * Only packs the request and hands it, with the callback, to asyncCall. The boolean returned is
 * asyncCall's own result; this method never decodes a reply or sees the remote status.
 */
public boolean async_getWorkCardDetailList(HRequestVo jreq, GetWorkCardDetailListCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardDetailList(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardDetailList", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Serializes two fields. jreq goes first as an object (count 2, tag 6). The workatos list follows
 * as tags 4 and 6, an element count and then each CardATO. A null list is written as a single zero
 * byte in place of the count.
 */
public static byte[] __packSaveWorkCardList(HRequestVo jreq, ArrayList<CardATO> workatos)
{
    PackData __vPackData = new PackData();
    int __vSize = 2 + jreq.size();
    // __vSize covers the count byte, jreq's tag and jreq itself; the added 2 are the list's two
    // tag bytes. With jreq.size() of 20 and a null list, the total is 22 + 2 + 1 = 25 bytes.
    int __vCollectorSize = 2 + __vSize ;
    if (workatos == null)
        __vCollectorSize+=1;
    else
    {
        // A non-null list adds the encoded width of its element count plus each element's size().
        // With jreq.size() 20, three cards of size 40 each, and getSize(3) returning 1, the total
        // is 24 + 1 + 120 = 145.
        __vCollectorSize+=PackData.getSize(workatos.size());
        for(int i=0; i<workatos.size(); i++)
        {
            __vCollectorSize+=workatos.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    // Count byte 2, because both jreq and the list follow.
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    // The two list tags, already counted by the sizing above; unpackers in this client check a
    // list field against the first of them, 4.
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    if(workatos == null)
        __vPackData.packByte((byte)0);
    else
    {
        // The element count written before the loop equals the number of elements the loop packs,
        // which the receiver relies on to know when the list ends.
        int __vMaxSize = workatos.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            workatos.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}

/**
 * Decodes a reply whose body holds only a Result, using the same status rules as
 * __unpackGetWorkCardDetailList; the field count needs to be at least 1.
 */
public static int __unpackSaveWorkCardList(ResponseNode __vRespnode, Result jresp)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        // Only one field is expected, so only a count of 0 fails here.
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            // With no field after this one, a null jresp just means the parsed Result is thrown
            // away.
            if(jresp == null)
                jresp = new Result();
            jresp.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking saveWorkCardList with the default timeout value and waitForPush.
 */
public int saveWorkCardList(HRequestVo jreq, ArrayList<CardATO> workatos, Result jresp)
{
    return saveWorkCardList(jreq, workatos, jresp, 10000, true);
}
/**
 * Sends jreq plus the card list and fills jresp from the reply; the return value is the status
 * from __unpackSaveWorkCardList.
 */
public int saveWorkCardList(HRequestVo jreq, ArrayList<CardATO> workatos, Result jresp, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveWorkCardList(jreq, workatos) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "saveWorkCardList", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackSaveWorkCardList(__vRespnode, jresp);
}
/**
 * Non-blocking save with defaults; the list is serialized at call time, so later changes to
 * workatos do not affect the request.
 */
public boolean async_saveWorkCardList(HRequestVo jreq, ArrayList<CardATO> workatos, SaveWorkCardListCallback __vCallback)
{   
    return async_saveWorkCardList(jreq, workatos, __vCallback, 10000, true);
}

/**
 * Packs eagerly, then defers to asyncCall; the boolean is asyncCall's result only.
 */
public boolean async_saveWorkCardList(HRequestVo jreq, ArrayList<CardATO> workatos, SaveWorkCardListCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveWorkCardList(jreq, workatos) ;
    return asyncCall("CardCenterService", "saveWorkCardList", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Same one-field layout as __packGetWorkCardDetailList, byte for byte; only the remote method name
 * used by the callers differs.
 */
public static byte[] __packGetWorkCardList(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a Result followed by a list of CardATO that is appended to workatos. workatos must be
 * non-null because it is used directly. Existing contents are kept, so pass an empty list to get
 * only this reply's cards.
 */
public static int __unpackGetWorkCardList(ResponseNode __vRespnode, Result jresp, ArrayList<CardATO> workatos)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        // Two fields are expected: the Result and the list.
        if(__vSize < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jresp == null)
                jresp = new Result();
            jresp.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The list field must carry tag 4, the first of the two tags the packers write before a
        // list.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            // The element count is an int. Values above 10*1024*1024 = 10485760 or below 0 are
            // rejected before ensureCapacity, which bounds the capacity requested from a corrupt
            // count.
            __vSize = __vPackData.unpackInt();
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            workatos.ensureCapacity(__vSize);
            // Each card is decoded into a new CardATO and appended only after its unpackData
            // returns. If a card fails partway through, the earlier cards remain in workatos while
            // the call returns an error status.
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                CardATO dummy = new CardATO();
                dummy.unpackData(__vPackData);
                workatos.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getWorkCardList with defaults; cards from the reply are appended to the given list.
 */
public int getWorkCardList(HRequestVo jreq, Result jresp, ArrayList<CardATO> workatos)
{   
    return getWorkCardList(jreq, jresp, workatos, 10000, true);
}
/**
 * Packs, invokes and unpacks in sequence; workatos receives the cards and jresp the Result.
 */
public int getWorkCardList(HRequestVo jreq, Result jresp, ArrayList<CardATO> workatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardList(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardList", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardList(__vRespnode, jresp, workatos);
}
/**
 * Non-blocking form with defaults; no list is passed because this method fills nothing itself.
 */
public boolean async_getWorkCardList(HRequestVo jreq, GetWorkCardListCallback __vCallback)
{   
    return async_getWorkCardList(jreq, __vCallback, 10000, true);
}

/**
 * Hands the packed request and callback to asyncCall and returns its boolean.
 */
public boolean async_getWorkCardList(HRequestVo jreq, GetWorkCardListCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardList(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardList", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Same one-field layout as the other jreq-only packers.
 */
public static byte[] __packGetWorkCardDetailListEdu(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Same structure and status rules as __unpackGetWorkCardDetailList: a Result followed by a
 * WorkATO, at least two fields, both tagged 6.
 */
public static int __unpackGetWorkCardDetailListEdu(ResponseNode __vRespnode, Result jresp, WorkATO jato)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        // Two fields are required, so a count of 0 or 1 fails.
        if(__vSize < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jresp == null)
                jresp = new Result();
            jresp.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // jato is decoded after jresp; a null jato is decoded into a discarded object.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jato == null)
                jato = new WorkATO();
            jato.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        // A nonzero server status wins over the generic -90006 on a parse failure.
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking call with defaults, targeting the remote method getWorkCardDetailListEdu.
 */
public int getWorkCardDetailListEdu(HRequestVo jreq, Result jresp, WorkATO jato)
{   
    return getWorkCardDetailListEdu(jreq, jresp, jato, 10000, true);
}
/**
 * Pack, invoke and unpack in sequence; the result is 0 on success or a nonzero status.
 */
public int getWorkCardDetailListEdu(HRequestVo jreq, Result jresp, WorkATO jato, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardDetailListEdu(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardDetailListEdu", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardDetailListEdu(__vRespnode, jresp, jato);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardDetailListEdu(HRequestVo jreq, GetWorkCardDetailListEduCallback __vCallback)
{   
    return async_getWorkCardDetailListEdu(jreq, __vCallback, 10000, true);
}

/**
 * The boolean reflects only whether asyncCall accepted the request.
 */
public boolean async_getWorkCardDetailListEdu(HRequestVo jreq, GetWorkCardDetailListEduCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardDetailListEdu(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardDetailListEdu", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardListEdu(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a Result then a CardATO list in the same way as __unpackGetWorkCardListEdu's sibling
 * __unpackGetWorkCardList; new cards are appended to the non-null workatos.
 */
public static int __unpackGetWorkCardListEdu(ResponseNode __vRespnode, Result jresp, ArrayList<CardATO> workatos)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jresp == null)
                jresp = new Result();
            jresp.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The list field must match tag 4.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            __vSize = __vPackData.unpackInt();
            // Counts above 10485760 or negative fail before any capacity is reserved.
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            workatos.ensureCapacity(__vSize);
            // Cards read before a failure stay appended to workatos.
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                CardATO dummy = new CardATO();
                dummy.unpackData(__vPackData);
                workatos.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking call with defaults for getWorkCardListEdu.
 */
public int getWorkCardListEdu(HRequestVo jreq, Result jresp, ArrayList<CardATO> workatos)
{   
    return getWorkCardListEdu(jreq, jresp, workatos, 10000, true);
}
/**
 * workatos is extended, not replaced, by the reply's cards.
 */
public int getWorkCardListEdu(HRequestVo jreq, Result jresp, ArrayList<CardATO> workatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardListEdu(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardListEdu", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardListEdu(__vRespnode, jresp, workatos);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardListEdu(HRequestVo jreq, GetWorkCardListEduCallback __vCallback)
{   
    return async_getWorkCardListEdu(jreq, __vCallback, 10000, true);
}

/**
 * Packs now and defers to asyncCall.
 */
public boolean async_getWorkCardListEdu(HRequestVo jreq, GetWorkCardListEduCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardListEdu(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardListEdu", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetRoles(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a Result then a map from String keys to lists of Long, merged into roles. roles must be
 * non-null because it is used directly, and existing entries are kept unless a reply key replaces
 * them.
 */
public static int __unpackGetRoles(ResponseNode __vRespnode, Result jresp, TreeMap<String,ArrayList<Long>> roles)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jresp == null)
                jresp = new Result();
            jresp.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The map field must match tag 5.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)5))
        {
            // Number of map entries, bounded to 0 through 10485760 like the list counts.
            __vSize = __vPackData.unpackInt();
            if(__vSize > 10*1024*1024 || __vSize < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                // Each entry is a key string, then an element count, then that many longs; the key
                // is read first because the value's length follows it.
                String roleName = __vPackData.unpackString();
                ArrayList<Long> roleIds = null;
                int __vSize1 = __vPackData.unpackInt();
                // Each value's count gets the same 0 to 10485760 bound as the entry count.
                if(__vSize1 > 10*1024*1024 || __vSize1 < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // A count of 0 leaves roleIds null, so an empty value is stored as null rather
                // than an empty list, and callers must check for null.
                if(__vSize1 > 0)
                    roleIds = new ArrayList<Long>(__vSize1);
                for(int __vIdx1 = 0;__vIdx1<__vSize1;__vIdx1++)
                {
                    // Each long is boxed before being added; for count 3 the list ends up with
                    // three Long values in reply order.
                    roleIds.add(new Long(__vPackData.unpackLong()));
                }
                // TreeMap.put keeps keys sorted, and a key repeated in the reply replaces the
                // earlier value; entries put before a failure stay in roles.
                roles.put(roleName, roleIds);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getRoles with defaults; entries are merged into roles.
 */
public int getRoles(HRequestVo jreq, Result jresp, TreeMap<String,ArrayList<Long>> roles)
{   
    return getRoles(jreq, jresp, roles, 10000, true);
}
/**
 * Pack, invoke and unpack; jresp gets the Result and roles the map entries.
 */
public int getRoles(HRequestVo jreq, Result jresp, TreeMap<String,ArrayList<Long>> roles, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetRoles(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getRoles", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetRoles(__vRespnode, jresp, roles);
}
/**
 * Non-blocking form with defaults; no map is passed here.
 */
public boolean async_getRoles(HRequestVo jreq, GetRolesCallback __vCallback)
{   
    return async_getRoles(jreq, __vCallback, 10000, true);
}

/**
 * Only the boolean from asyncCall is returned.
 */
public boolean async_getRoles(HRequestVo jreq, GetRolesCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetRoles(jreq) ;
    return asyncCall("CardCenterService", "getRoles", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Serializes a long followed by a CardATO list. Unlike the jreq packers, the first field is a
 * scalar: tag 2, then orgId in PackData's long encoding.
 */
public static byte[] __packAddWorkcard(long orgId, ArrayList<CardATO> workatos)
{
    PackData __vPackData = new PackData();
    // The 2 counts the count byte and orgId's tag; PackData.getSize(orgId) supplies the long's
    // encoded width, so the buffer depends on the value of orgId.
    int __vSize = 2 + PackData.getSize(orgId);
    // The added 2 are the list tags 4 and 6, followed by either one zero byte for null or the
    // count width plus the element sizes.
    int __vCollectorSize = 2 + __vSize ;
    if (workatos == null)
        __vCollectorSize+=1;
    else
    {
        __vCollectorSize+=PackData.getSize(workatos.size());
        for(int i=0; i<workatos.size(); i++)
        {
            __vCollectorSize+=workatos.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    // Tag 2 precedes the scalar orgId, the same tag __packTemplateNotify writes before its long
    // and int.
    __vPackData.packByte((byte)2);
    __vPackData.packLong(orgId);
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    // A null list becomes one zero byte, matching the +1 reserved in the sizing above.
    if(workatos == null)
        __vPackData.packByte((byte)0);
    else
    {
        int __vMaxSize = workatos.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            workatos.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}
/**
 * The reply is decoded only as far as the server's status int; any bytes after it are ignored, and
 * the result is the transport code, that status, or -90006.
 */
public static int __unpackAddWorkcard(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking addWorkcard with defaults; it has no outputs besides the int status.
 */
public int addWorkcard(long orgId, ArrayList<CardATO> workatos)
{   
    return addWorkcard(orgId, workatos, 10000, true);
}
/**
 * Pack, invoke and read the status; 0 means success.
 */
public int addWorkcard(long orgId, ArrayList<CardATO> workatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packAddWorkcard(orgId, workatos) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "addWorkcard", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackAddWorkcard(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_addWorkcard(long orgId, ArrayList<CardATO> workatos, AddWorkcardCallback __vCallback)
{   
    return async_addWorkcard(orgId, workatos, __vCallback, 10000, true);
}

/**
 * The request is packed before asyncCall, so the list is read at call time.
 */
public boolean async_addWorkcard(long orgId, ArrayList<CardATO> workatos, AddWorkcardCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packAddWorkcard(orgId, workatos) ;
    return asyncCall("CardCenterService", "addWorkcard", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Serializes two scalars, each preceded by tag 2: orgId as a long and type as an int.
 */
public static byte[] __packTemplateNotify(long orgId, int type)
{
    PackData __vPackData = new PackData();
    // Count byte plus the first tag (2), the long's width, one tag byte, and the int's width. If
    // getSize returns 8 and 4, the array is 2 + 8 + 1 + 4 = 15 bytes.
    byte[] __vCollector = new byte[2 + PackData.getSize(orgId) + 1 + PackData.getSize(type)];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)2);
    __vPackData.packLong(orgId);
    __vPackData.packByte((byte)2);
    __vPackData.packInt(type);
    return __vCollector;
}
/**
 * Reads only the status int from the reply body.
 */
public static int __unpackTemplateNotify(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking templateNotify with defaults; the return value is the status.
 */
public int templateNotify(long orgId, int type)
{   
    return templateNotify(orgId, type, 10000, true);
}
/**
 * Pack, invoke and read the status in sequence.
 */
public int templateNotify(long orgId, int type, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packTemplateNotify(orgId, type) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "templateNotify", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackTemplateNotify(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_templateNotify(long orgId, int type, TemplateNotifyCallback __vCallback)
{   
    return async_templateNotify(orgId, type, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean; the remote status is not seen here.
 */
public boolean async_templateNotify(long orgId, int type, TemplateNotifyCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packTemplateNotify(orgId, type) ;
    return asyncCall("CardCenterService", "templateNotify", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardsAdmin(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a reply whose only field is a CardATO list, with no Result before it, so one field is
 * enough. cardatos must be non-null and is appended to.
 */
public static int __unpackGetWorkCardsAdmin(ResponseNode __vRespnode, ArrayList<CardATO> cardatos)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The first and only field must match tag 4.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            __vSize = __vPackData.unpackInt();
            // Negative or over-10485760 counts fail before ensureCapacity.
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            cardatos.ensureCapacity(__vSize);
            // Cards already appended stay in cardatos if a later card fails.
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                CardATO dummy = new CardATO();
                dummy.unpackData(__vPackData);
                cardatos.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking call with defaults; cards are appended to cardatos.
 */
public int getWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return getWorkCardsAdmin(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and unpack; the int is the status.
 */
public int getWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsAdmin(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardsAdmin", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardsAdmin(__vRespnode, cardatos);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardsAdmin(HRequestVo jreq, GetWorkCardsAdminCallback __vCallback)
{   
    return async_getWorkCardsAdmin(jreq, __vCallback, 10000, true);
}

/**
 * Defers to asyncCall with the packed request.
 */
public boolean async_getWorkCardsAdmin(HRequestVo jreq, GetWorkCardsAdminCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsAdmin(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardsAdmin", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Same two-field layout as __packSaveWorkCardList: jreq as an object, then cardatos as a tagged
 * list, with null written as one zero byte.
 */
public static byte[] __packEditWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos)
{
    PackData __vPackData = new PackData();
    int __vSize = 2 + jreq.size();
    // With jreq.size() 20 and an empty non-null list, the total is 24 + getSize(0) with no element
    // bytes.
    int __vCollectorSize = 2 + __vSize ;
    if (cardatos == null)
        __vCollectorSize+=1;
    else
    {
        __vCollectorSize+=PackData.getSize(cardatos.size());
        for(int i=0; i<cardatos.size(); i++)
        {
            __vCollectorSize+=cardatos.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    // List tags written after jreq, in the order the receiver reads them.
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    if(cardatos == null)
        __vPackData.packByte((byte)0);
    else
    {
        int __vMaxSize = cardatos.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            cardatos.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}
/**
 * Reads only the server status int.
 */
public static int __unpackEditWorkCardsAdmin(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking editWorkCardsAdmin with defaults.
 */
public int editWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return editWorkCardsAdmin(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and read the status.
 */
public int editWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packEditWorkCardsAdmin(jreq, cardatos) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "editWorkCardsAdmin", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackEditWorkCardsAdmin(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_editWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos, EditWorkCardsAdminCallback __vCallback)
{   
    return async_editWorkCardsAdmin(jreq, cardatos, __vCallback, 10000, true);
}

/**
 * The list is serialized before asyncCall is made.
 */
public boolean async_editWorkCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos, EditWorkCardsAdminCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packEditWorkCardsAdmin(jreq, cardatos) ;
    return asyncCall("CardCenterService", "editWorkCardsAdmin", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Serializes two object fields: jreq with count 2 and tag 6, then jreq1 after a single tag byte 6.
 * Both must be non-null because their size() is called.
 */
public static byte[] __packGetAppVisibleSetting(HRequestVo jreq, ShortCutVo jreq1)
{
    PackData __vPackData = new PackData();
    // With jreq.size() 20 and jreq1.size() 15, the buffer is 2 + 20 + 1 + 15 = 38 bytes; an object
    // field needs only one tag byte, while a list needs two.
    byte[] __vCollector = new byte[2 + jreq.size() + 1 + jreq1.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    __vPackData.packByte((byte)6);
    jreq1.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single VisibleSetting field into jvisiblesetting; a null output is decoded into a
 * discarded object and the caller receives nothing.
 */
public static int __unpackGetAppVisibleSetting(ResponseNode __vRespnode, VisibleSetting jvisiblesetting)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        // One field is expected, so only a count of 0 fails.
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The field must match tag 6 before it is decoded.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jvisiblesetting == null)
                jvisiblesetting = new VisibleSetting();
            jvisiblesetting.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking call with defaults; the reply fills jvisiblesetting in place.
 */
public int getAppVisibleSetting(HRequestVo jreq, ShortCutVo jreq1, VisibleSetting jvisiblesetting)
{   
    return getAppVisibleSetting(jreq, jreq1, jvisiblesetting, 10000, true);
}
/**
 * Pack both request objects, invoke, then decode the setting.
 */
public int getAppVisibleSetting(HRequestVo jreq, ShortCutVo jreq1, VisibleSetting jvisiblesetting, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetAppVisibleSetting(jreq, jreq1) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getAppVisibleSetting", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetAppVisibleSetting(__vRespnode, jvisiblesetting);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getAppVisibleSetting(HRequestVo jreq, ShortCutVo jreq1, GetAppVisibleSettingCallback __vCallback)
{   
    return async_getAppVisibleSetting(jreq, jreq1, __vCallback, 10000, true);
}

/**
 * Packs both request objects now and returns asyncCall's boolean.
 */
public boolean async_getAppVisibleSetting(HRequestVo jreq, ShortCutVo jreq1, GetAppVisibleSettingCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetAppVisibleSetting(jreq, jreq1) ;
    return asyncCall("CardCenterService", "getAppVisibleSetting", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetAllAppsEdit(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single ShortCutVo list, appended to the non-null shortcutvo; one field is enough.
 */
public static int __unpackGetAllAppsEdit(ResponseNode __vRespnode, ArrayList<ShortCutVo> shortcutvo)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The list field must match tag 4.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            __vSize = __vPackData.unpackInt();
            // The count is bounded to 0 through 10485760 before capacity is reserved.
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            shortcutvo.ensureCapacity(__vSize);
            // Each ShortCutVo is appended after it decodes; earlier items stay on failure.
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                ShortCutVo dummy = new ShortCutVo();
                dummy.unpackData(__vPackData);
                shortcutvo.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getAllAppsEdit with defaults.
 */
public int getAllAppsEdit(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo)
{   
    return getAllAppsEdit(jreq, shortcutvo, 10000, true);
}
/**
 * Pack, invoke and append the reply's items to shortcutvo.
 */
public int getAllAppsEdit(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetAllAppsEdit(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getAllAppsEdit", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetAllAppsEdit(__vRespnode, shortcutvo);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getAllAppsEdit(HRequestVo jreq, GetAllAppsEditCallback __vCallback)
{   
    return async_getAllAppsEdit(jreq, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean only.
 */
public boolean async_getAllAppsEdit(HRequestVo jreq, GetAllAppsEditCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetAllAppsEdit(jreq) ;
    return asyncCall("CardCenterService", "getAllAppsEdit", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardsUser(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single WorkATO field into jato; with no Result in the reply, a count of 1 suffices.
 */
public static int __unpackGetWorkCardsUser(ResponseNode __vRespnode, WorkATO jato)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The field must match tag 6.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            // A null jato is decoded into a local object that is then dropped.
            if(jato == null)
                jato = new WorkATO();
            jato.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getWorkCardsUser with defaults.
 */
public int getWorkCardsUser(HRequestVo jreq, WorkATO jato)
{   
    return getWorkCardsUser(jreq, jato, 10000, true);
}
/**
 * Pack, invoke and decode into jato.
 */
public int getWorkCardsUser(HRequestVo jreq, WorkATO jato, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUser(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardsUser", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardsUser(__vRespnode, jato);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardsUser(HRequestVo jreq, GetWorkCardsUserCallback __vCallback)
{   
    return async_getWorkCardsUser(jreq, __vCallback, 10000, true);
}

/**
 * Packs and hands off to asyncCall.
 */
public boolean async_getWorkCardsUser(HRequestVo jreq, GetWorkCardsUserCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUser(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardsUser", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardsUserEdu(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Same single-WorkATO decoding as __unpackGetWorkCardsUser.
 */
public static int __unpackGetWorkCardsUserEdu(ResponseNode __vRespnode, WorkATO jato)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The tag must be 6, or the call ends with the server status or -90006.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jato == null)
                jato = new WorkATO();
            jato.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking call with defaults for getWorkCardsUserEdu.
 */
public int getWorkCardsUserEdu(HRequestVo jreq, WorkATO jato)
{   
    return getWorkCardsUserEdu(jreq, jato, 10000, true);
}
/**
 * Pack, invoke and decode into jato.
 */
public int getWorkCardsUserEdu(HRequestVo jreq, WorkATO jato, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUserEdu(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardsUserEdu", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardsUserEdu(__vRespnode, jato);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardsUserEdu(HRequestVo jreq, GetWorkCardsUserEduCallback __vCallback)
{   
    return async_getWorkCardsUserEdu(jreq, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean.
 */
public boolean async_getWorkCardsUserEdu(HRequestVo jreq, GetWorkCardsUserEduCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUserEdu(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardsUserEdu", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardsToEdit(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single CardATO list appended to cardatos, with the same bounds and partial-fill
 * behaviour as __unpackGetWorkCardsAdmin.
 */
public static int __unpackGetWorkCardsToEdit(ResponseNode __vRespnode, ArrayList<CardATO> cardatos)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The list field must match tag 4.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            __vSize = __vPackData.unpackInt();
            // Out-of-range counts fail before capacity is reserved.
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            cardatos.ensureCapacity(__vSize);
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                CardATO dummy = new CardATO();
                dummy.unpackData(__vPackData);
                cardatos.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getWorkCardsToEdit with defaults.
 */
public int getWorkCardsToEdit(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return getWorkCardsToEdit(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and append to cardatos.
 */
public int getWorkCardsToEdit(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsToEdit(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardsToEdit", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardsToEdit(__vRespnode, cardatos);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardsToEdit(HRequestVo jreq, GetWorkCardsToEditCallback __vCallback)
{   
    return async_getWorkCardsToEdit(jreq, __vCallback, 10000, true);
}

/**
 * Defers to asyncCall.
 */
public boolean async_getWorkCardsToEdit(HRequestVo jreq, GetWorkCardsToEditCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsToEdit(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardsToEdit", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Serializes jreq followed by a ShortCutVo list, using the same list encoding as the CardATO
 * packers: tags 4 and 6, then a count and the elements, or a single zero byte for null.
 */
public static byte[] __packEditCommonTools(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo)
{
    PackData __vPackData = new PackData();
    int __vSize = 2 + jreq.size();
    // The added 2 are the list tags; elements add their own size() values.
    int __vCollectorSize = 2 + __vSize ;
    if (shortcutvo == null)
        __vCollectorSize+=1;
    else
    {
        __vCollectorSize+=PackData.getSize(shortcutvo.size());
        for(int i=0; i<shortcutvo.size(); i++)
        {
            __vCollectorSize+=shortcutvo.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    // A null list writes one zero byte, matching the +1 in the sizing.
    if(shortcutvo == null)
        __vPackData.packByte((byte)0);
    else
    {
        int __vMaxSize = shortcutvo.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            shortcutvo.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}
/**
 * Reads only the server status int.
 */
public static int __unpackEditCommonTools(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking editCommonTools with defaults.
 */
public int editCommonTools(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo)
{   
    return editCommonTools(jreq, shortcutvo, 10000, true);
}
/**
 * Pack, invoke and read the status.
 */
public int editCommonTools(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packEditCommonTools(jreq, shortcutvo) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "editCommonTools", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackEditCommonTools(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_editCommonTools(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo, EditCommonToolsCallback __vCallback)
{   
    return async_editCommonTools(jreq, shortcutvo, __vCallback, 10000, true);
}

/**
 * Packs the list now and returns asyncCall's boolean.
 */
public boolean async_editCommonTools(HRequestVo jreq, ArrayList<ShortCutVo> shortcutvo, EditCommonToolsCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packEditCommonTools(jreq, shortcutvo) ;
    return asyncCall("CardCenterService", "editCommonTools", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardScenes(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single CardATO list appended to cardatos.
 */
public static int __unpackGetWorkCardScenes(ResponseNode __vRespnode, ArrayList<CardATO> cardatos)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The list field must match tag 4.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            __vSize = __vPackData.unpackInt();
            // Counts are bounded to 0 through 10485760.
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            cardatos.ensureCapacity(__vSize);
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                CardATO dummy = new CardATO();
                dummy.unpackData(__vPackData);
                cardatos.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getWorkCardScenes with defaults.
 */
public int getWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return getWorkCardScenes(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and append the cards.
 */
public int getWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardScenes(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardScenes", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardScenes(__vRespnode, cardatos);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardScenes(HRequestVo jreq, GetWorkCardScenesCallback __vCallback)
{   
    return async_getWorkCardScenes(jreq, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean.
 */
public boolean async_getWorkCardScenes(HRequestVo jreq, GetWorkCardScenesCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardScenes(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardScenes", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Same jreq-plus-CardATO-list layout as __packSaveWorkCardList.
 */
public static byte[] __packSaveWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos)
{
    PackData __vPackData = new PackData();
    int __vSize = 2 + jreq.size();
    // With jreq.size() 20 and two cards of size 30, the total is 24 + getSize(2) + 60.
    int __vCollectorSize = 2 + __vSize ;
    if (cardatos == null)
        __vCollectorSize+=1;
    else
    {
        __vCollectorSize+=PackData.getSize(cardatos.size());
        for(int i=0; i<cardatos.size(); i++)
        {
            __vCollectorSize+=cardatos.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    // A null list is sent as one zero byte.
    if(cardatos == null)
        __vPackData.packByte((byte)0);
    else
    {
        int __vMaxSize = cardatos.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            cardatos.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}
/**
 * Reads only the server status int.
 */
public static int __unpackSaveWorkCardScenes(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking saveWorkCardScenes with defaults.
 */
public int saveWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return saveWorkCardScenes(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and read the status.
 */
public int saveWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveWorkCardScenes(jreq, cardatos) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "saveWorkCardScenes", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackSaveWorkCardScenes(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_saveWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos, SaveWorkCardScenesCallback __vCallback)
{   
    return async_saveWorkCardScenes(jreq, cardatos, __vCallback, 10000, true);
}

/**
 * Hands the packed request to asyncCall.
 */
public boolean async_saveWorkCardScenes(HRequestVo jreq, ArrayList<CardATO> cardatos, SaveWorkCardScenesCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveWorkCardScenes(jreq, cardatos) ;
    return asyncCall("CardCenterService", "saveWorkCardScenes", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetDefaultCardsAdmin(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single CardATO list appended to cardatos.
 */
public static int __unpackGetDefaultCardsAdmin(ResponseNode __vRespnode, ArrayList<CardATO> cardatos)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        int __vIdx;
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The list field must match tag 4.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)4))
        {
            __vSize = __vPackData.unpackInt();
            // Counts outside 0 through 10485760 are rejected.
            if(__vSize > 10*1024*1024 || __vSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            cardatos.ensureCapacity(__vSize);
            for(__vIdx = 0; __vIdx < __vSize; __vIdx++)
            {
                CardATO dummy = new CardATO();
                dummy.unpackData(__vPackData);
                cardatos.add(dummy);
            }
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getDefaultCardsAdmin with defaults.
 */
public int getDefaultCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return getDefaultCardsAdmin(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and append the cards.
 */
public int getDefaultCardsAdmin(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetDefaultCardsAdmin(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getDefaultCardsAdmin", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetDefaultCardsAdmin(__vRespnode, cardatos);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getDefaultCardsAdmin(HRequestVo jreq, GetDefaultCardsAdminCallback __vCallback)
{   
    return async_getDefaultCardsAdmin(jreq, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean.
 */
public boolean async_getDefaultCardsAdmin(HRequestVo jreq, GetDefaultCardsAdminCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetDefaultCardsAdmin(jreq) ;
    return asyncCall("CardCenterService", "getDefaultCardsAdmin", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Same two-object layout as __packGetAppVisibleSetting: jreq, then shortcutvo after a single tag
 * byte 6.
 */
public static byte[] __packUpdateAppVisibleAdmin(HRequestVo jreq, ShortCutVo shortcutvo)
{
    PackData __vPackData = new PackData();
    // The buffer is count and tag, jreq, one tag, then shortcutvo; sizes 20 and 12 give 35 bytes.
    byte[] __vCollector = new byte[2 + jreq.size() + 1 + shortcutvo.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    __vPackData.packByte((byte)6);
    shortcutvo.packData(__vPackData);
    return __vCollector;
}
/**
 * Reads only the server status int.
 */
public static int __unpackUpdateAppVisibleAdmin(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking updateAppVisibleAdmin with defaults.
 */
public int updateAppVisibleAdmin(HRequestVo jreq, ShortCutVo shortcutvo)
{   
    return updateAppVisibleAdmin(jreq, shortcutvo, 10000, true);
}
/**
 * Pack, invoke and read the status.
 */
public int updateAppVisibleAdmin(HRequestVo jreq, ShortCutVo shortcutvo, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packUpdateAppVisibleAdmin(jreq, shortcutvo) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "updateAppVisibleAdmin", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackUpdateAppVisibleAdmin(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_updateAppVisibleAdmin(HRequestVo jreq, ShortCutVo shortcutvo, UpdateAppVisibleAdminCallback __vCallback)
{   
    return async_updateAppVisibleAdmin(jreq, shortcutvo, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean.
 */
public boolean async_updateAppVisibleAdmin(HRequestVo jreq, ShortCutVo shortcutvo, UpdateAppVisibleAdminCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packUpdateAppVisibleAdmin(jreq, shortcutvo) ;
    return asyncCall("CardCenterService", "updateAppVisibleAdmin", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Same jreq-plus-CardATO-list layout as the other list packers.
 */
public static byte[] __packSaveHyhShortcutSequence(HRequestVo jreq, ArrayList<CardATO> cardatos)
{
    PackData __vPackData = new PackData();
    int __vSize = 2 + jreq.size();
    // The added 2 are the list tags, followed by a zero byte for null or the count width plus the
    // element sizes.
    int __vCollectorSize = 2 + __vSize ;
    if (cardatos == null)
        __vCollectorSize+=1;
    else
    {
        __vCollectorSize+=PackData.getSize(cardatos.size());
        for(int i=0; i<cardatos.size(); i++)
        {
            __vCollectorSize+=cardatos.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    // A null cardatos becomes one zero byte.
    if(cardatos == null)
        __vPackData.packByte((byte)0);
    else
    {
        int __vMaxSize = cardatos.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            cardatos.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}
/**
 * Reads only the server status int.
 */
public static int __unpackSaveHyhShortcutSequence(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking saveHyhShortcutSequence with defaults.
 */
public int saveHyhShortcutSequence(HRequestVo jreq, ArrayList<CardATO> cardatos)
{   
    return saveHyhShortcutSequence(jreq, cardatos, 10000, true);
}
/**
 * Pack, invoke and read the status.
 */
public int saveHyhShortcutSequence(HRequestVo jreq, ArrayList<CardATO> cardatos, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveHyhShortcutSequence(jreq, cardatos) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "saveHyhShortcutSequence", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackSaveHyhShortcutSequence(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_saveHyhShortcutSequence(HRequestVo jreq, ArrayList<CardATO> cardatos, SaveHyhShortcutSequenceCallback __vCallback)
{   
    return async_saveHyhShortcutSequence(jreq, cardatos, __vCallback, 10000, true);
}

/**
 * Hands the packed request to asyncCall.
 */
public boolean async_saveHyhShortcutSequence(HRequestVo jreq, ArrayList<CardATO> cardatos, SaveHyhShortcutSequenceCallback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveHyhShortcutSequence(jreq, cardatos) ;
    return asyncCall("CardCenterService", "saveHyhShortcutSequence", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * Serializes jreq and a ShortCutVo list, using the same encoding as __packEditCommonTools.
 */
public static byte[] __packSaveWorkCardScenesV623(HRequestVo jreq, ArrayList<ShortCutVo> dautvo)
{
    PackData __vPackData = new PackData();
    int __vSize = 2 + jreq.size();
    // With jreq.size() 20 and a null dautvo, the buffer is 22 + 2 + 1 = 25 bytes.
    int __vCollectorSize = 2 + __vSize ;
    if (dautvo == null)
        __vCollectorSize+=1;
    else
    {
        __vCollectorSize+=PackData.getSize(dautvo.size());
        for(int i=0; i<dautvo.size(); i++)
        {
            __vCollectorSize+=dautvo.get(i).size();
        }
    }
    byte[] __vCollector = new byte[__vCollectorSize];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)2);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    __vPackData.packByte((byte)4);
    __vPackData.packByte((byte)6);
    // A null dautvo becomes a single zero byte in place of the count.
    if(dautvo == null)
        __vPackData.packByte((byte)0);
    else
    {
        int __vMaxSize = dautvo.size();
        __vPackData.packInt(__vMaxSize);
        for(int __vIdx = 0; __vIdx < __vMaxSize; __vIdx++)
        {
            dautvo.get(__vIdx).packData(__vPackData);
        }
    }
    return __vCollector;
}
/**
 * Reads only the server status int.
 */
public static int __unpackSaveWorkCardScenesV623(ResponseNode __vRespnode)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking saveWorkCardScenesV623 with defaults.
 */
public int saveWorkCardScenesV623(HRequestVo jreq, ArrayList<ShortCutVo> dautvo)
{   
    return saveWorkCardScenesV623(jreq, dautvo, 10000, true);
}
/**
 * Pack, invoke and read the status.
 */
public int saveWorkCardScenesV623(HRequestVo jreq, ArrayList<ShortCutVo> dautvo, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveWorkCardScenesV623(jreq, dautvo) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "saveWorkCardScenesV623", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackSaveWorkCardScenesV623(__vRespnode);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_saveWorkCardScenesV623(HRequestVo jreq, ArrayList<ShortCutVo> dautvo, SaveWorkCardScenesV623Callback __vCallback)
{   
    return async_saveWorkCardScenesV623(jreq, dautvo, __vCallback, 10000, true);
}

/**
 * Returns asyncCall's boolean.
 */
public boolean async_saveWorkCardScenesV623(HRequestVo jreq, ArrayList<ShortCutVo> dautvo, SaveWorkCardScenesV623Callback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packSaveWorkCardScenesV623(jreq, dautvo) ;
    return asyncCall("CardCenterService", "saveWorkCardScenesV623", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardsUserV623(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single WorkATO field into jato, as __unpackGetWorkCardsUser does.
 */
public static int __unpackGetWorkCardsUserV623(ResponseNode __vRespnode, WorkATO jato)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The field must match tag 6.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jato == null)
                jato = new WorkATO();
            jato.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getWorkCardsUserV623 with defaults.
 */
public int getWorkCardsUserV623(HRequestVo jreq, WorkATO jato)
{   
    return getWorkCardsUserV623(jreq, jato, 10000, true);
}
/**
 * Pack, invoke and decode into jato.
 */
public int getWorkCardsUserV623(HRequestVo jreq, WorkATO jato, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUserV623(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardsUserV623", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardsUserV623(__vRespnode, jato);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardsUserV623(HRequestVo jreq, GetWorkCardsUserV623Callback __vCallback)
{   
    return async_getWorkCardsUserV623(jreq, __vCallback, 10000, true);
}

/**
 * Packs and defers to asyncCall.
 */
public boolean async_getWorkCardsUserV623(HRequestVo jreq, GetWorkCardsUserV623Callback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUserV623(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardsUserV623", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

/**
 * One-field request with jreq only.
 */
public static byte[] __packGetWorkCardsUserEduV623(HRequestVo jreq)
{
    PackData __vPackData = new PackData();
    byte[] __vCollector = new byte[2 + jreq.size()];
    __vPackData.resetOutBuff(__vCollector);
    __vPackData.packByte((byte)1);
    __vPackData.packByte((byte)6);
    jreq.packData(__vPackData);
    return __vCollector;
}
/**
 * Decodes a single WorkATO into jato; parse failures return the server status or -90006.
 */
public static int __unpackGetWorkCardsUserEduV623(ResponseNode __vRespnode, WorkATO jato)
{
    int __vRetCode = __vRespnode.getRetcode();
    if(__vRetCode != 0)
        return __vRetCode;
    PackData __vPackData = new PackData();
    __vPackData.resetInBuff(__vRespnode.getRspdata());
    try
    {
        __vRetCode = __vPackData.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    try
    {
        int __vSize = __vPackData.unpackByte();
        if(__vSize < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The field must match tag 6.
        if(PackData.matchType(__vPackData.unpackFieldType().baseType_, (byte)6))
        {
            if(jato == null)
                jato = new WorkATO();
            jato.unpackData(__vPackData);
        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    catch(PackException e)
    {
        if(__vRetCode != 0)
            return __vRetCode;
        else    
            return -90006;
    }
    return __vRetCode;
}
/**
 * Blocking getWorkCardsUserEduV623 with defaults.
 */
public int getWorkCardsUserEduV623(HRequestVo jreq, WorkATO jato)
{   
    return getWorkCardsUserEduV623(jreq, jato, 10000, true);
}
/**
 * Pack, invoke and decode into jato.
 */
public int getWorkCardsUserEduV623(HRequestVo jreq, WorkATO jato, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUserEduV623(jreq) ;
    ResponseNode __vRespnode = invoke("CardCenterService", "getWorkCardsUserEduV623", __vReqdata, __vTimeout, __vWaitForPush);
    return  __unpackGetWorkCardsUserEduV623(__vRespnode, jato);
}
/**
 * Non-blocking form with defaults.
 */
public boolean async_getWorkCardsUserEduV623(HRequestVo jreq, GetWorkCardsUserEduV623Callback __vCallback)
{   
    return async_getWorkCardsUserEduV623(jreq, __vCallback, 10000, true);
}

/**
 * The last operation follows the same pattern: pack now, then return asyncCall's boolean.
 */
public boolean async_getWorkCardsUserEduV623(HRequestVo jreq, GetWorkCardsUserEduV623Callback __vCallback, int __vTimeout, boolean __vWaitForPush)
{
    byte[] __vReqdata =__packGetWorkCardsUserEduV623(jreq) ;
    return asyncCall("CardCenterService", "getWorkCardsUserEduV623", __vReqdata, __vCallback, __vTimeout, __vWaitForPush);
}

}
