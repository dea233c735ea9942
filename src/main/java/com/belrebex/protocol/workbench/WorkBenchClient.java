/*
 * Client stubs for the remote service "WorkBench". Each remote operation has four parts: a static
 * __pack method that turns the arguments into a byte array, a static __unpack method that reads a
 * ResponseNode into holders the caller supplies and returns an int code, a blocking method that
 * runs pack, invoke and unpack in that order, and an async_ method that sends the same bytes
 * through asyncCall with a callback. Each request starts with a field-count byte and then has one
 * type-tag byte before each field; collections add element tags and an entry count. Each reply is
 * read as the server's code, a field count, and then each field after its tag has been checked.
 * The short overloads supply a timeout of 10000 with urgency true, and get() hands out one shared
 * instance guarded by a static lock and a volatile field.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.remindstruct.BenchTypeId;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.OtherScheduleInfo;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.remindstruct.Version;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields, so the only state shared between calls is the pair of static
 * singleton fields below. The transport itself (invoke and asyncCall) is inherited from
 * AaceCaller.
 */
public class WorkBenchClient extends AaceCaller {
    /**
     * Guards only the creation step inside get(). A caller that finds uniqInstance already set
     * returns without ever touching this lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that reads a non-null value on the lock-free path of get() also sees a
     * fully constructed client. The field is written once, and only while uniqLock_ is held.
     */
    private static volatile WorkBenchClient uniqInstance = null;
    
    /**
     * Double-checked lazy creation. The first unlocked read returns straight away once the client
     * exists, so only the first few callers pay for the lock. The field is read a second time
     * after locking because another thread may have published a client between the first check and
     * lock().
     */
    public static WorkBenchClient get() {
        WorkBenchClient tmpHandle = uniqInstance;
        if (tmpHandle != null) {
            return tmpHandle;
        }
        
        uniqLock_.lock();
        // This second read under the lock stops two threads that both saw null from each building
        // a client and publishing them one after the other, which would swap the shared instance
        // under earlier callers.
        tmpHandle = uniqInstance;
        if (tmpHandle != null) {
            // Each return after lock() has its own unlock(), so both ways out of the locked
            // section leave the lock free for the next caller.
            uniqLock_.unlock();
            return tmpHandle;
        }
        
        // Writing the new client through the volatile field makes it visible to later unlocked
        // reads. The unlock that follows then lets any threads waiting at lock() see the set field
        // on their second check.
        uniqInstance = new WorkBenchClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    
    /**
     * Public, so code can still build clients separate from the shared one that get() returns. It
     * does no setup of its own beyond what AaceCaller's no-argument constructor does.
     */
    public WorkBenchClient() {
    }
    

    /**
     * Encodes one map field from long keys to int values. The header is four single bytes: field
     * count 1, map tag 5, then tag 2 for the keys and tag 2 for the values, followed by the entry
     * count and each key/value pair. Example: the map {7→3} needs 4 + getSize(1) + getSize(7) +
     * getSize(3) bytes. A null map costs one byte, written as a zero count.
     */
    public static byte[] __packGetWorkBenchList(TreeMap<Long, Integer > typeWidLastId) {
        PackData packData = new PackData();
        // Starts at 4 to cover the field-count byte and the three tag bytes written first below.
        int bufferSize = 4;
        if (typeWidLastId == null) {
            bufferSize += 1;
        } else {
            // Sizes are summed with PackData.getSize because the array is allocated at exactly
            // this length and returned untrimmed. Any change to the fields written below must be
            // made here as well, or the bytes will not fill the array exactly.
            bufferSize +=
                    PackData.getSize(typeWidLastId.size());
            // A TreeMap iterates in ascending key order. The pack loop below walks the same map
            // the same way, so the size counted for each entry lines up with the bytes written for
            // it.
            for (Map.Entry<Long, Integer > element: typeWidLastId.entrySet()) {
                bufferSize += (PackData.getSize(element.getKey()) + PackData.getSize(element.getValue()));
            }
        }
        byte outBuff[] = new byte[bufferSize];
        // Points the writer at outBuff. Every packByte, packInt and packLong call below writes
        // into this array in sequence from the start.
        packData.resetOutBuff(outBuff);
        // Field count: one field follows. The reply side reads the same kind of leading count byte
        // before checking that enough fields arrived.
        packData.packByte((byte)1);
        // Map tag 5, then tags for the key type and the value type. The decoders in this class
        // check tag 5 with matchType before they read a map.
        packData.packByte((byte)5);
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        if (typeWidLastId == null) {
            // A null map is written as one zero byte in place of packInt(size), which matches the
            // single byte counted for it above.
            packData.packByte((byte)0);
        } else {
            // The entry count, then each key as a long and each value as an int, in ascending key
            // order.
            packData.packInt(typeWidLastId.size());
            for (Map.Entry<Long, Integer > element: typeWidLastId.entrySet()) {
                packData.packLong(element.getKey());
                packData.packInt(element.getValue());
            }
        }
        return outBuff;
    }
    
    /**
     * Reads the reply into four holders owned by the caller, in wire order map, list, map, list.
     * That is the parameter order result1, result3, result2, result4, not numeric order. Nothing
     * is cleared first: lists are appended to and maps are put into. The return is the transport
     * code when it is nonzero, otherwise the code carried in the reply body, or -90006 when the
     * body fails to parse after a zero code.
     */
    public static int __unpackGetWorkBenchList(ResponseNode node,
                    TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                    ArrayList<ContentDetail> result3,
                    TreeMap<Long, Version> result2,
                    ArrayList<ContentDetail> result4) {
        // A nonzero transport code is returned before anything is read, so the holders are left
        // exactly as the caller passed them.
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        // This default survives if the first unpackInt throws, because the catch rewrites retcode
        // only when it equals 0.
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            // The body starts with the server's own code. Parsing goes on even when that code is
            // nonzero, and if a later read then fails, the nonzero code is what the caller
            // receives.
            retcode = packData.unpackInt();
            // Field count sent by the server. Fewer than four fields is a length error; more than
            // four is accepted, and the extra fields are left unread.
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 4) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Each field starts with a type tag. Tag 5 marks a map, and a mismatch throws a type
            // error before any part of this field is consumed.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // The entry count is held to 0..10485760 (10 × 1024 × 1024), so a corrupt or negative
            // count cannot start a huge loop.
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                // Each entry is a long key, then an int element count, then that many
                // WorkBenchDetail structs written one after another.
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                int AppGeneratedBufferSizeVar0 = packData.unpackInt();
                // an empty list arrives as a null map value
                ArrayList<WorkBenchDetail> AppGeneratedValueVar0 = null;
                // The inner count gets the same 0..10485760 bound as the outer count, checked
                // before any allocation is sized from it.
                if (AppGeneratedBufferSizeVar0 > 10485760 
                || AppGeneratedBufferSizeVar0 < 0) {
                	throw new PackException(3,
                	"PACK_LENGTH_ERROR");
                }
                // Preallocates exactly the announced count. A count of zero skips allocation,
                // which is where the null value comes from.
                if (AppGeneratedBufferSizeVar0 > 0) {
                	AppGeneratedValueVar0 = new ArrayList<WorkBenchDetail>(AppGeneratedBufferSizeVar0);
                }
                for (int AppGeneratedIterVar1 = 0;
                		AppGeneratedIterVar1 < AppGeneratedBufferSizeVar0;
                		AppGeneratedIterVar1++) {
                	WorkBenchDetail AppGeneratedValueVar1 = new WorkBenchDetail();
                	// WorkBenchDetail reads its own fields from the shared packData, moving the
                	// read position forward so the next element or entry starts in the right
                	// place.
                	AppGeneratedValueVar1.unpackData(packData);
                	AppGeneratedValueVar0.add(AppGeneratedValueVar1);
                }
                // TreeMap.put replaces any earlier value, so if a key repeats in the reply, the
                // map keeps the list that arrived last.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
            
            // Second field: tag 4 marks a list, read here as ContentDetail elements into result3.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // The list length gets the same 0..10485760 bound as the map counts before
            // ensureCapacity sees it.
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Grows capacity once for the known count. The elements then land after whatever
            // result3 already held.
            result3.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue0 = new ContentDetail();
                AppGeneratedListValue0.unpackData(packData);
                result3.add(AppGeneratedListValue0);
            }
            
            // Third field: a map from long keys to Version structs, put into result2.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar2 = 0;
                    AppGeneratedIterVar2 < lengthOfRet;
                    AppGeneratedIterVar2++) {
                Long AppGeneratedKeyVar2 = new Long(packData.unpackLong());
                // Each Version is a fresh object filled by its own unpackData, so no map value
                // here is null.
                Version AppGeneratedValueVar2 = new Version();
                AppGeneratedValueVar2.unpackData(packData);
                result2.put(AppGeneratedKeyVar2, AppGeneratedValueVar2);
            }
            
            // Fourth field: a second ContentDetail list, appended to result4.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Last read in this reply. Any bytes after it are left unread.
            result4.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue1 = new ContentDetail();
                AppGeneratedListValue1.unpackData(packData);
                result4.add(AppGeneratedListValue1);
            }
        } catch (PackException ex) {
            // Holders keep whatever was decoded before a failure, so callers must check the code
            // before trusting them. Example: code 0, then tag 4 where 5 is expected; matchType
            // fails, the throw lands here, and 0 becomes -90006.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getWorkBenchList(
                 TreeMap<Long, Integer > typeWidLastId,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<ContentDetail> result3,
                 TreeMap<Long, Version> result2,
                 ArrayList<ContentDetail> result4) {
        return getWorkBenchList(typeWidLastId, result1, result3, result2, result4, 10000, true);
    }
    
    /**
     * Packs typeWidLastId, sends it to method "getWorkBenchList" of service "WorkBench" through
     * the inherited invoke, and decodes the returned node. None of the four holders is
     * null-checked, so each must be non-null.
     */
    public int getWorkBenchList(
                 TreeMap<Long, Integer > typeWidLastId,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<ContentDetail> result3,
                 TreeMap<Long, Version> result2,
                 ArrayList<ContentDetail> result4,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getWorkBenchList", __packGetWorkBenchList(typeWidLastId),
                timeout, urgency);
        return __unpackGetWorkBenchList(node, result1, result3, result2, result4);
    }
    
    /**
     * Async form with the same defaults as the blocking one.
     */
    public boolean async_getWorkBenchList(TreeMap<Long, Integer > typeWidLastId,
            GetWorkBenchListCallback outerCallback) {
        return async_getWorkBenchList(typeWidLastId, outerCallback, 10000, true);
    }
    
    public boolean async_getWorkBenchList(TreeMap<Long, Integer > typeWidLastId,
            GetWorkBenchListCallback outerCallback, int timeout, boolean urgency) {
        // Sends the same packed bytes under the same service and method names as the blocking
        // form. The reply goes to outerCallback rather than being decoded here, and the boolean
        // returned is whatever asyncCall reports.
        return asyncCall("WorkBench", "getWorkBenchList", __packGetWorkBenchList(typeWidLastId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Same layout as __packGetWorkBenchList, except that the first byte also works as a version
     * switch. With newVersion false the count is 1 and only the map is sent. With true the count
     * is 2 and a bool field (tag 1, then the value) follows the map. Example: newVersion true with
     * a null map sizes to 4 + 1 + 2 = 7 bytes.
     */
    public static byte[] __packNewGetWorkBenchList(TreeMap<Long, Integer > typeWidPidMap, boolean newVersion) {
        PackData packData = new PackData();
        // Field count. Besides stating how many fields follow, it decides whether the trailing
        // bool is written at all.
        byte v = (byte)1;
        if (newVersion) {
            v = (byte)2;
        }
        int bufferSize = 4;
        if (typeWidPidMap == null) {
            bufferSize += 1;
        } else {
            bufferSize +=
                    PackData.getSize(typeWidPidMap.size());
            for (Map.Entry<Long, Integer > element: typeWidPidMap.entrySet()) {
                bufferSize += (PackData.getSize(element.getKey()) + PackData.getSize(element.getValue()));
            }
        }
        // Two more bytes: the bool's tag and the bool itself.
        if (v != (byte)1) {
            bufferSize += 2;
        }
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // The count byte written here has to match the v != 1 test used for sizing above and for
        // writing below.
        packData.packByte(v);
        packData.packByte((byte)5);
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        if (typeWidPidMap == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(typeWidPidMap.size());
            for (Map.Entry<Long, Integer > element: typeWidPidMap.entrySet()) {
                packData.packLong(element.getKey());
                packData.packInt(element.getValue());
            }
        }
        // Leaving the field off when newVersion is false means a false flag is never written. The
        // request simply carries one field instead of two.
        if (v != (byte)1) {
            packData.packByte((byte)1);
            packData.packBool(newVersion);
        }
        return outBuff;
    }
    
    /**
     * Reads three fields in order: the long-to-list map into result1, a WorkBenchDetail list into
     * result3, then a ContentDetail list into result2. As in __unpackGetWorkBenchList, the
     * parameter order follows the wire order rather than the numbering.
     */
    public static int __unpackNewGetWorkBenchList(ResponseNode node,
                    TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                    ArrayList<WorkBenchDetail> result3,
                    ArrayList<ContentDetail> result2) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least three fields are required. Unlike the getWorkBenchList reply, this one has
            // no Version map.
            if (lengthOfMessage < 3) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                int AppGeneratedBufferSizeVar0 = packData.unpackInt();
                // An inner count of zero leaves this null, so code reading result1's values has to
                // null-check them.
                ArrayList<WorkBenchDetail> AppGeneratedValueVar0 = null;
                if (AppGeneratedBufferSizeVar0 > 10485760 
                || AppGeneratedBufferSizeVar0 < 0) {
                	throw new PackException(3,
                	"PACK_LENGTH_ERROR");
                }
                if (AppGeneratedBufferSizeVar0 > 0) {
                	AppGeneratedValueVar0 = new ArrayList<WorkBenchDetail>(AppGeneratedBufferSizeVar0);
                }
                for (int AppGeneratedIterVar1 = 0;
                		AppGeneratedIterVar1 < AppGeneratedBufferSizeVar0;
                		AppGeneratedIterVar1++) {
                	WorkBenchDetail AppGeneratedValueVar1 = new WorkBenchDetail();
                	AppGeneratedValueVar1.unpackData(packData);
                	AppGeneratedValueVar0.add(AppGeneratedValueVar1);
                }
                // A key that repeats replaces the earlier list, as in the other map readers.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
            
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Unlike the getWorkBenchList reply, this list holds WorkBenchDetail rather than
            // ContentDetail, appended after result3's existing entries.
            result3.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                WorkBenchDetail AppGeneratedListValue0 = new WorkBenchDetail();
                AppGeneratedListValue0.unpackData(packData);
                result3.add(AppGeneratedListValue0);
            }
            
            // Third field: tag 4 again, this time with ContentDetail elements.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended after whatever result2 already holds; nothing from an earlier call is
            // removed.
            result2.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue1 = new ContentDetail();
                AppGeneratedListValue1.unpackData(packData);
                result2.add(AppGeneratedListValue1);
            }
        } catch (PackException ex) {
            // Results already placed in the holders stay there after a failure. A zero code
            // becomes -90006 here, and a nonzero server code is passed back as it is.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int newGetWorkBenchList(
                 TreeMap<Long, Integer > typeWidPidMap,
                 boolean newVersion,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<WorkBenchDetail> result3,
                 ArrayList<ContentDetail> result2) {
        return newGetWorkBenchList(typeWidPidMap, newVersion, result1, result3, result2, 10000, true);
    }
    
    /**
     * Runs pack, invoke to "newGetWorkBenchList", then unpack. The three holders are used without
     * null checks.
     */
    public int newGetWorkBenchList(
                 TreeMap<Long, Integer > typeWidPidMap,
                 boolean newVersion,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<WorkBenchDetail> result3,
                 ArrayList<ContentDetail> result2,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "newGetWorkBenchList", __packNewGetWorkBenchList(typeWidPidMap, newVersion),
                timeout, urgency);
        return __unpackNewGetWorkBenchList(node, result1, result3, result2);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_newGetWorkBenchList(TreeMap<Long, Integer > typeWidPidMap,
            boolean newVersion,
            NewGetWorkBenchListCallback outerCallback) {
        return async_newGetWorkBenchList(typeWidPidMap, newVersion, outerCallback, 10000, true);
    }
    
    public boolean async_newGetWorkBenchList(TreeMap<Long, Integer > typeWidPidMap,
            boolean newVersion,
            NewGetWorkBenchListCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback, and the return value is asyncCall's result.
        return asyncCall("WorkBench", "newGetWorkBenchList", __packNewGetWorkBenchList(typeWidPidMap, newVersion),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes three fields: beginTime and endTime as longs, then a list of int type ids. The
     * constant 5 covers the count byte, the two long tags, and the list tag plus its element tag.
     * Example: typeIds [1, 2] sizes to 5 + getSize(beginTime) + getSize(endTime) + getSize(2) +
     * getSize(1) + getSize(2).
     */
    public static byte[] __packGetWorkBenchListByType(long beginTime,
                     long endTime,
                     ArrayList<Integer > typeIds) {
        PackData packData = new PackData();
        int bufferSize = 0;
        bufferSize = 5 + PackData.getSize(beginTime) + PackData.getSize(endTime);
        // A null list adds one byte, for the zero count written in its place below.
        if (typeIds == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(typeIds.size());
            // Walks the same list by index as the pack loop below, so each element's counted size
            // matches the bytes written for it. The list must not change between the two loops.
            for (int i = 0; i < typeIds.size(); i++) {
                bufferSize += PackData.getSize(typeIds.get(i));
            }
        }
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3, then the tag and value for each long.
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(beginTime);
        packData.packByte((byte)2);
        packData.packLong(endTime);
        // List tag 4, then element tag 2 for the int ids.
        packData.packByte((byte)4);
        packData.packByte((byte)2);
        if (typeIds == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(typeIds.size());
            for (int i = 0; i < typeIds.size(); i++) {
                // Each Integer is unboxed to int here, so every element of typeIds must be
                // non-null.
                packData.packInt(typeIds.get(i));
            }
        }
        return outBuff;
    }
    
    /**
     * Reads two fields: the long-to-list map into result1, then a flat WorkBenchDetail list
     * appended to result2.
     */
    public static int __unpackGetWorkBenchListByType(ResponseNode node,
                    TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                    ArrayList<WorkBenchDetail> result2) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least two fields are required; more are tolerated and left unread.
            if (lengthOfMessage < 2) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // The map comes first; tag 5 must be present before the entry count is read.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                int AppGeneratedBufferSizeVar0 = packData.unpackInt();
                ArrayList<WorkBenchDetail> AppGeneratedValueVar0 = null;
                if (AppGeneratedBufferSizeVar0 > 10485760 
                || AppGeneratedBufferSizeVar0 < 0) {
                	throw new PackException(3,
                	"PACK_LENGTH_ERROR");
                }
                if (AppGeneratedBufferSizeVar0 > 0) {
                	AppGeneratedValueVar0 = new ArrayList<WorkBenchDetail>(AppGeneratedBufferSizeVar0);
                }
                for (int AppGeneratedIterVar1 = 0;
                		AppGeneratedIterVar1 < AppGeneratedBufferSizeVar0;
                		AppGeneratedIterVar1++) {
                	WorkBenchDetail AppGeneratedValueVar1 = new WorkBenchDetail();
                	AppGeneratedValueVar1.unpackData(packData);
                	AppGeneratedValueVar0.add(AppGeneratedValueVar1);
                }
                // Zero-count entries are stored with a null list, and repeated keys keep the list
                // that arrived last.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
            
            // Second field: a WorkBenchDetail list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Capacity grows for the incoming count; existing entries in result2 stay in front.
            result2.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                WorkBenchDetail AppGeneratedListValue0 = new WorkBenchDetail();
                AppGeneratedListValue0.unpackData(packData);
                result2.add(AppGeneratedListValue0);
            }
        } catch (PackException ex) {
            // A failure partway through leaves result1 and result2 holding what was decoded up to
            // that point.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getWorkBenchListByType(
                 long beginTime,
                 long endTime,
                 ArrayList<Integer > typeIds,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<WorkBenchDetail> result2) {
        return getWorkBenchListByType(beginTime, endTime, typeIds, result1, result2, 10000, true);
    }
    
    /**
     * Sends to method "getWorkBenchListByType". result1 and result2 must be non-null.
     */
    public int getWorkBenchListByType(
                 long beginTime,
                 long endTime,
                 ArrayList<Integer > typeIds,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<WorkBenchDetail> result2,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getWorkBenchListByType", __packGetWorkBenchListByType(beginTime, endTime, typeIds),
                timeout, urgency);
        return __unpackGetWorkBenchListByType(node, result1, result2);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getWorkBenchListByType(long beginTime,
            long endTime,
            ArrayList<Integer > typeIds,
            GetWorkBenchListByTypeCallback outerCallback) {
        return async_getWorkBenchListByType(beginTime, endTime, typeIds, outerCallback, 10000, true);
    }
    
    public boolean async_getWorkBenchListByType(long beginTime,
            long endTime,
            ArrayList<Integer > typeIds,
            GetWorkBenchListByTypeCallback outerCallback, int timeout, boolean urgency) {
        // Same request bytes as the blocking form; the reply is handed to outerCallback.
        return asyncCall("WorkBench", "getWorkBenchListByType", __packGetWorkBenchListByType(beginTime, endTime, typeIds),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes two long fields, widType then timeMs, each after tag 2.
     */
    public static byte[] __packGetWorkBenchListNoVersion(long widType, long timeMs) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 3 covers the count byte and the two tags. Example: 3 + getSize(widType) +
        // getSize(timeMs).
        bufferSize = 3 + PackData.getSize(widType)
                + PackData.getSize(timeMs);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 2, then each long after its tag.
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        packData.packLong(widType);
        packData.packByte((byte)2);
        packData.packLong(timeMs);
        return outBuff;
    }
    
    /**
     * Reads three fields: the long-to-list map into result1, then two ContentDetail lists into
     * result2 and result3, in parameter order.
     */
    public static int __unpackGetWorkBenchListNoVersion(ResponseNode node,
                    TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                    ArrayList<ContentDetail> result2,
                    ArrayList<ContentDetail> result3) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least three fields are required.
            if (lengthOfMessage < 3) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 5 for the map is checked before its count.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                int AppGeneratedBufferSizeVar0 = packData.unpackInt();
                ArrayList<WorkBenchDetail> AppGeneratedValueVar0 = null;
                if (AppGeneratedBufferSizeVar0 > 10485760 
                || AppGeneratedBufferSizeVar0 < 0) {
                	throw new PackException(3,
                	"PACK_LENGTH_ERROR");
                }
                if (AppGeneratedBufferSizeVar0 > 0) {
                	AppGeneratedValueVar0 = new ArrayList<WorkBenchDetail>(AppGeneratedBufferSizeVar0);
                }
                for (int AppGeneratedIterVar1 = 0;
                		AppGeneratedIterVar1 < AppGeneratedBufferSizeVar0;
                		AppGeneratedIterVar1++) {
                	WorkBenchDetail AppGeneratedValueVar1 = new WorkBenchDetail();
                	AppGeneratedValueVar1.unpackData(packData);
                	AppGeneratedValueVar0.add(AppGeneratedValueVar1);
                }
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
            
            // Second field, tag 4: the first ContentDetail list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended to result2 after its existing entries.
            result2.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue0 = new ContentDetail();
                AppGeneratedListValue0.unpackData(packData);
                result2.add(AppGeneratedListValue0);
            }
            
            // Third field, tag 4: the second ContentDetail list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended to result3. This is the last read in this reply.
            result3.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue1 = new ContentDetail();
                AppGeneratedListValue1.unpackData(packData);
                result3.add(AppGeneratedListValue1);
            }
        } catch (PackException ex) {
            // The holders keep any entries decoded before a failure.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getWorkBenchListNoVersion(
                 long widType,
                 long timeMs,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<ContentDetail> result2,
                 ArrayList<ContentDetail> result3) {
        return getWorkBenchListNoVersion(widType, timeMs, result1, result2, result3, 10000, true);
    }
    
    /**
     * Sends to method "getWorkBenchListNoVersion". All three holders must be non-null.
     */
    public int getWorkBenchListNoVersion(
                 long widType,
                 long timeMs,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 ArrayList<ContentDetail> result2,
                 ArrayList<ContentDetail> result3,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getWorkBenchListNoVersion", __packGetWorkBenchListNoVersion(widType, timeMs),
                timeout, urgency);
        return __unpackGetWorkBenchListNoVersion(node, result1, result2, result3);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getWorkBenchListNoVersion(long widType,
            long timeMs,
            GetWorkBenchListNoVersionCallback outerCallback) {
        return async_getWorkBenchListNoVersion(widType, timeMs, outerCallback, 10000, true);
    }
    
    public boolean async_getWorkBenchListNoVersion(long widType,
            long timeMs,
            GetWorkBenchListNoVersionCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback; the boolean comes from asyncCall.
        return asyncCall("WorkBench", "getWorkBenchListNoVersion", __packGetWorkBenchListNoVersion(widType, timeMs),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes three long fields: uid, beginTime, endTime.
     */
    public static byte[] __packGetUserRosterByTime(long uid,
                     long beginTime,
                     long endTime) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 4 is the count byte plus one tag per field.
        bufferSize = 4 + PackData.getSize(uid) + PackData.getSize(beginTime)
                + PackData.getSize(endTime);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3, then each long after tag 2.
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(uid);
        packData.packByte((byte)2);
        packData.packLong(beginTime);
        packData.packByte((byte)2);
        packData.packLong(endTime);
        return outBuff;
    }
    
    /**
     * Reads one field: a map from long keys to UserRosterInfo structs, put into result1.
     */
    public static int __unpackGetUserRosterByTime(ResponseNode node,
                    TreeMap<Long, UserRosterInfo> result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least one field is required.
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // A map tag must come first, or a type error is thrown before the count is read.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                // Each value is a fresh UserRosterInfo filled by its own unpackData, so unlike the
                // list-valued maps, no value here is null.
                UserRosterInfo AppGeneratedValueVar0 = new UserRosterInfo();
                AppGeneratedValueVar0.unpackData(packData);
                // A repeated key replaces the earlier value.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
        } catch (PackException ex) {
            // Entries put before a failure stay in result1.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getUserRosterByTime(
                 long uid,
                 long beginTime,
                 long endTime,
                 TreeMap<Long, UserRosterInfo> result1) {
        return getUserRosterByTime(uid, beginTime, endTime, result1, 10000, true);
    }
    
    /**
     * Sends to method "getUserRosterByTime". result1 must be non-null.
     */
    public int getUserRosterByTime(
                 long uid,
                 long beginTime,
                 long endTime,
                 TreeMap<Long, UserRosterInfo> result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getUserRosterByTime", __packGetUserRosterByTime(uid, beginTime, endTime),
                timeout, urgency);
        return __unpackGetUserRosterByTime(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getUserRosterByTime(long uid,
            long beginTime,
            long endTime,
            GetUserRosterByTimeCallback outerCallback) {
        return async_getUserRosterByTime(uid, beginTime, endTime, outerCallback, 10000, true);
    }
    
    public boolean async_getUserRosterByTime(long uid,
            long beginTime,
            long endTime,
            GetUserRosterByTimeCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getUserRosterByTime", __packGetUserRosterByTime(uid, beginTime, endTime),
                outerCallback, timeout, urgency);
    }
    
    /**
     * With no arguments to encode, no PackData writer or size sum is needed.
     */
    public static byte[] __packClearAllWorkBench() {
        // a single field-count byte of zero
        byte outBuff[] = new byte[]{0};
        // The same one-byte request serves both the blocking and the async paths.
        return outBuff;
    }
    
    /**
     * Reads only the server's code; nothing after it is examined. A body too short for that int
     * leaves the preset -90006 in place.
     */
    public static int __unpackClearAllWorkBench(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           // The only read. Any fields that follow are ignored.
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int clearAllWorkBench(
                 ) {
        return clearAllWorkBench(10000, true);
    }
    
    /**
     * Sends to method "clearAllWorkBench" and returns only the code.
     */
    public int clearAllWorkBench(
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "clearAllWorkBench", __packClearAllWorkBench(),
                timeout, urgency);
       return __unpackClearAllWorkBench(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_clearAllWorkBench(ClearAllWorkBenchCallback outerCallback) {
        return async_clearAllWorkBench(outerCallback, 10000, true);
    }
    
    /**
     * The reply goes to outerCallback.
     */
    public boolean async_clearAllWorkBench(ClearAllWorkBenchCallback outerCallback, int timeout, boolean urgency) {
        return asyncCall("WorkBench", "clearAllWorkBench", __packClearAllWorkBench(),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a string field `type` (tag 3) followed by a long workId (tag 2).
     */
    public static byte[] __packSetReadedUpdated(String type,
                     long workId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 3 is the count byte plus two tags; getSize(type) sizes the string the way packString
        // writes it.
        bufferSize = 3 + PackData.getSize(type)
                + PackData.getSize(workId);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 2, then each field after its tag.
        packData.packByte((byte)2);
        packData.packByte((byte)3);
        packData.packString(type);
        packData.packByte((byte)2);
        packData.packLong(workId);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackSetReadedUpdated(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           // Any bytes after the code are left unread.
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int setReadedUpdated(
                 String type,
                 long workId) {
        return setReadedUpdated(type, workId, 10000, true);
    }
    
    /**
     * Sends to method "setReadedUpdated" and returns only the code.
     */
    public int setReadedUpdated(
                 String type,
                 long workId,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "setReadedUpdated", __packSetReadedUpdated(type, workId),
                timeout, urgency);
       return __unpackSetReadedUpdated(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_setReadedUpdated(String type,
            long workId,
            SetReadedUpdatedCallback outerCallback) {
        return async_setReadedUpdated(type, workId, outerCallback, 10000, true);
    }
    
    public boolean async_setReadedUpdated(String type,
            long workId,
            SetReadedUpdatedCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "setReadedUpdated", __packSetReadedUpdated(type, workId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes two fields: a list of uid strings, then a ContentDetail struct after tag 6. uids may
     * be null and is then sent as a zero count. content must be non-null, because content.size()
     * and content.packData() are called on it unconditionally.
     */
    public static byte[] __packAddWorkBench(ArrayList<String > uids,
                     ContentDetail content) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 4 covers the count byte, the list tag, the string element tag and the struct tag.
        bufferSize = 4;
        if (uids == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                bufferSize += PackData.getSize(uids.get(i));
            }
        }
        // The struct reports its own size. It must agree with what its packData writes, or the
        // fixed-size buffer will not be filled exactly.
        bufferSize += content.size();
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 2, then list tag 4 and element tag 3.
        packData.packByte((byte)2);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (uids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                packData.packString(uids.get(i));
            }
        }
        // Tag 6 introduces the embedded struct, whose packData then writes its own fields.
        packData.packByte((byte)6);
        content.packData(packData);
        return outBuff;
    }
    
    /**
     * Reads one long field into result1 through set. result1 must be non-null.
     */
    public static int __unpackAddWorkBench(ResponseNode node,
                    MutableLong result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least one field is required.
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 2 for the long must match before it is read.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // Set only once the tag matches, so a type error leaves result1 unchanged.
            result1.set(packData.unpackLong());
        } catch (PackException ex) {
            // A zero code with a malformed body becomes -90006.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int addWorkBench(
                 ArrayList<String > uids,
                 ContentDetail content,
                 MutableLong result1) {
        return addWorkBench(uids, content, result1, 10000, true);
    }
    
    /**
     * Sends to method "addWorkBench". result1 receives the long that the reply carries.
     */
    public int addWorkBench(
                 ArrayList<String > uids,
                 ContentDetail content,
                 MutableLong result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "addWorkBench", __packAddWorkBench(uids, content),
                timeout, urgency);
        return __unpackAddWorkBench(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_addWorkBench(ArrayList<String > uids,
            ContentDetail content,
            AddWorkBenchCallback outerCallback) {
        return async_addWorkBench(uids, content, outerCallback, 10000, true);
    }
    
    public boolean async_addWorkBench(ArrayList<String > uids,
            ContentDetail content,
            AddWorkBenchCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "addWorkBench", __packAddWorkBench(uids, content),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes three fields: a list of uid strings, a long bid, and an int typeId. Example: with
     * uids null the size is 5 + 1 + getSize(bid) + getSize(typeId).
     */
    public static byte[] __packDelWorkBenchByBid(ArrayList<String > uids,
                     long bid,
                     int typeId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 5 covers the count byte, the list tag and its element tag, and the tags of the two
        // scalars.
        bufferSize = 5;
        if (uids == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                bufferSize += PackData.getSize(uids.get(i));
            }
        }
        // bid is sized as a long and typeId as an int, matching packLong and packInt below.
        bufferSize += PackData.getSize(bid)
                + PackData.getSize(typeId);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3, then list tag 4 and element tag 3 for the strings.
        packData.packByte((byte)3);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (uids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                packData.packString(uids.get(i));
            }
        }
        // Tag 2 and the long bid.
        packData.packByte((byte)2);
        packData.packLong(bid);
        packData.packByte((byte)2);
        // typeId uses tag 2 like the long before it but is written with packInt.
        packData.packInt(typeId);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackDelWorkBenchByBid(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int delWorkBenchByBid(
                 ArrayList<String > uids,
                 long bid,
                 int typeId) {
        return delWorkBenchByBid(uids, bid, typeId, 10000, true);
    }
    
    /**
     * Sends to method "delWorkBenchByBid" and returns only the code.
     */
    public int delWorkBenchByBid(
                 ArrayList<String > uids,
                 long bid,
                 int typeId,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "delWorkBenchByBid", __packDelWorkBenchByBid(uids, bid, typeId),
                timeout, urgency);
       return __unpackDelWorkBenchByBid(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_delWorkBenchByBid(ArrayList<String > uids,
            long bid,
            int typeId,
            DelWorkBenchByBidCallback outerCallback) {
        return async_delWorkBenchByBid(uids, bid, typeId, outerCallback, 10000, true);
    }
    
    public boolean async_delWorkBenchByBid(ArrayList<String > uids,
            long bid,
            int typeId,
            DelWorkBenchByBidCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "delWorkBenchByBid", __packDelWorkBenchByBid(uids, bid, typeId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Writes the same bytes as __packDelWorkBenchByBid for the same arguments; the two requests
     * differ only in the method name passed to invoke.
     */
    public static byte[] __packSetCanceledBatch(ArrayList<String > uids,
                     long bid,
                     int typeId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // The same 5 header bytes as in the other uid-list/bid/typeId requests.
        bufferSize = 5;
        if (uids == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                bufferSize += PackData.getSize(uids.get(i));
            }
        }
        bufferSize += PackData.getSize(bid)
                + PackData.getSize(typeId);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3; the uid list comes first.
        packData.packByte((byte)3);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (uids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                packData.packString(uids.get(i));
            }
        }
        packData.packByte((byte)2);
        packData.packLong(bid);
        packData.packByte((byte)2);
        packData.packInt(typeId);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackSetCanceledBatch(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int setCanceledBatch(
                 ArrayList<String > uids,
                 long bid,
                 int typeId) {
        return setCanceledBatch(uids, bid, typeId, 10000, true);
    }
    
    /**
     * Sends to method "setCanceledBatch" and returns only the code.
     */
    public int setCanceledBatch(
                 ArrayList<String > uids,
                 long bid,
                 int typeId,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "setCanceledBatch", __packSetCanceledBatch(uids, bid, typeId),
                timeout, urgency);
       return __unpackSetCanceledBatch(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_setCanceledBatch(ArrayList<String > uids,
            long bid,
            int typeId,
            SetCanceledBatchCallback outerCallback) {
        return async_setCanceledBatch(uids, bid, typeId, outerCallback, 10000, true);
    }
    
    public boolean async_setCanceledBatch(ArrayList<String > uids,
            long bid,
            int typeId,
            SetCanceledBatchCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "setCanceledBatch", __packSetCanceledBatch(uids, bid, typeId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Same three-field layout as __packDelWorkBenchByBid, sent under the method name
     * "setUpdateStatusBatch".
     */
    public static byte[] __packSetUpdateStatusBatch(ArrayList<String > uids,
                     long bid,
                     int typeId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 5 header bytes: the count, two list tags and two scalar tags.
        bufferSize = 5;
        if (uids == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                bufferSize += PackData.getSize(uids.get(i));
            }
        }
        bufferSize += PackData.getSize(bid)
                + PackData.getSize(typeId);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3, then the string list.
        packData.packByte((byte)3);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (uids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                packData.packString(uids.get(i));
            }
        }
        packData.packByte((byte)2);
        packData.packLong(bid);
        packData.packByte((byte)2);
        packData.packInt(typeId);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackSetUpdateStatusBatch(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int setUpdateStatusBatch(
                 ArrayList<String > uids,
                 long bid,
                 int typeId) {
        return setUpdateStatusBatch(uids, bid, typeId, 10000, true);
    }
    
    /**
     * Sends to method "setUpdateStatusBatch" and returns only the code.
     */
    public int setUpdateStatusBatch(
                 ArrayList<String > uids,
                 long bid,
                 int typeId,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "setUpdateStatusBatch", __packSetUpdateStatusBatch(uids, bid, typeId),
                timeout, urgency);
       return __unpackSetUpdateStatusBatch(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_setUpdateStatusBatch(ArrayList<String > uids,
            long bid,
            int typeId,
            SetUpdateStatusBatchCallback outerCallback) {
        return async_setUpdateStatusBatch(uids, bid, typeId, outerCallback, 10000, true);
    }
    
    public boolean async_setUpdateStatusBatch(ArrayList<String > uids,
            long bid,
            int typeId,
            SetUpdateStatusBatchCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "setUpdateStatusBatch", __packSetUpdateStatusBatch(uids, bid, typeId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a userFilter string list, a long bid, a ContentDetail struct and an optional wid
     * string. An empty wid keeps the count at 3 and leaves the string off. Any other wid raises
     * the count to 4 and appends tag 3 plus the string. Example: wid "" with a null userFilter
     * sizes to 5 + 1 + getSize(bid) + detail.size().
     */
    public static byte[] __packUpdatedBatch(ArrayList<String > userFilter,
                     long bid,
                     ContentDetail detail,
                     String wid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // The count defaults to 3 and becomes 4 only when a wid is to be sent; it is written as
        // the first byte.
        byte v = (byte)3;
        if (!"".equals(wid)) {
            v = (byte)4;
        }
        // 5 covers the count byte, the list and element tags, the long's tag and the struct's tag.
        bufferSize = 5;
        if (userFilter == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(userFilter.size());
            for (int i = 0; i < userFilter.size(); i++) {
                bufferSize += PackData.getSize(userFilter.get(i));
            }
        }
        // detail must be non-null, since its size() is called here unconditionally.
        bufferSize += PackData.getSize(bid)
                + detail.size();
        // One tag byte plus the string's packed size.
        if (v != (byte)3) {
            bufferSize += 1;
            bufferSize += PackData.getSize(wid);
        }
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // The count chosen above; the reader uses it to know whether the wid field is present.
        packData.packByte(v);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (userFilter == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(userFilter.size());
            for (int i = 0; i < userFilter.size(); i++) {
                packData.packString(userFilter.get(i));
            }
        }
        packData.packByte((byte)2);
        packData.packLong(bid);
        // Tag 6, then the struct writes its own fields.
        packData.packByte((byte)6);
        detail.packData(packData);
        // The same v test as the sizing step, so the string is written exactly when it was
        // counted.
        if (v != (byte)3) {
            packData.packByte((byte)3);
            packData.packString(wid);
        }
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackUpdatedBatch(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int updatedBatch(
                 ArrayList<String > userFilter,
                 long bid,
                 ContentDetail detail,
                 String wid) {
        return updatedBatch(userFilter, bid, detail, wid, 10000, true);
    }
    
    /**
     * Sends to method "updatedBatch". The wid value picks the three- or four-field form.
     */
    public int updatedBatch(
                 ArrayList<String > userFilter,
                 long bid,
                 ContentDetail detail,
                 String wid,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "updatedBatch", __packUpdatedBatch(userFilter, bid, detail, wid),
                timeout, urgency);
       return __unpackUpdatedBatch(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_updatedBatch(ArrayList<String > userFilter,
            long bid,
            ContentDetail detail,
            String wid,
            UpdatedBatchCallback outerCallback) {
        return async_updatedBatch(userFilter, bid, detail, wid, outerCallback, 10000, true);
    }
    
    public boolean async_updatedBatch(ArrayList<String > userFilter,
            long bid,
            ContentDetail detail,
            String wid,
            UpdatedBatchCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "updatedBatch", __packUpdatedBatch(userFilter, bid, detail, wid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes two string lists, userFilter then sources, followed by a long bid. Either list may
     * be null and then costs one byte for its zero count. Example: both null gives 6 + 1 + 1 +
     * getSize(bid).
     */
    public static byte[] __packUpdatePeopleBatch(ArrayList<String > userFilter,
                     ArrayList<String > sources,
                     long bid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 6 covers the count byte, the list and element tags for each of the two lists, and the
        // long's tag.
        bufferSize = 6;
        if (userFilter == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(userFilter.size());
            for (int i = 0; i < userFilter.size(); i++) {
                bufferSize += PackData.getSize(userFilter.get(i));
            }
        }
        // The second list is sized the same way as the first.
        if (sources == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(sources.size());
            for (int i = 0; i < sources.size(); i++) {
                bufferSize += PackData.getSize(sources.get(i));
            }
        }
        bufferSize += PackData.getSize(bid);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3; userFilter goes out first.
        packData.packByte((byte)3);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (userFilter == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(userFilter.size());
            for (int i = 0; i < userFilter.size(); i++) {
                packData.packString(userFilter.get(i));
            }
        }
        // The second list carries its own list tag and element tag.
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (sources == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(sources.size());
            for (int i = 0; i < sources.size(); i++) {
                packData.packString(sources.get(i));
            }
        }
        // The long bid comes last, after tag 2.
        packData.packByte((byte)2);
        packData.packLong(bid);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackUpdatePeopleBatch(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int updatePeopleBatch(
                 ArrayList<String > userFilter,
                 ArrayList<String > sources,
                 long bid) {
        return updatePeopleBatch(userFilter, sources, bid, 10000, true);
    }
    
    /**
     * Sends to method "updatePeopleBatch" and returns only the code.
     */
    public int updatePeopleBatch(
                 ArrayList<String > userFilter,
                 ArrayList<String > sources,
                 long bid,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "updatePeopleBatch", __packUpdatePeopleBatch(userFilter, sources, bid),
                timeout, urgency);
       return __unpackUpdatePeopleBatch(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_updatePeopleBatch(ArrayList<String > userFilter,
            ArrayList<String > sources,
            long bid,
            UpdatePeopleBatchCallback outerCallback) {
        return async_updatePeopleBatch(userFilter, sources, bid, outerCallback, 10000, true);
    }
    
    public boolean async_updatePeopleBatch(ArrayList<String > userFilter,
            ArrayList<String > sources,
            long bid,
            UpdatePeopleBatchCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "updatePeopleBatch", __packUpdatePeopleBatch(userFilter, sources, bid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a list of initiator strings, then a long bid.
     */
    public static byte[] __packEraseUsers(ArrayList<String > initiators,
                     long bid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 4 covers the count byte, the list and element tags, and the long's tag.
        bufferSize = 4;
        if (initiators == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(initiators.size());
            for (int i = 0; i < initiators.size(); i++) {
                bufferSize += PackData.getSize(initiators.get(i));
            }
        }
        bufferSize += PackData.getSize(bid);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 2, then list tag 4 and element tag 3.
        packData.packByte((byte)2);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (initiators == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(initiators.size());
            for (int i = 0; i < initiators.size(); i++) {
                packData.packString(initiators.get(i));
            }
        }
        packData.packByte((byte)2);
        packData.packLong(bid);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackEraseUsers(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int eraseUsers(
                 ArrayList<String > initiators,
                 long bid) {
        return eraseUsers(initiators, bid, 10000, true);
    }
    
    /**
     * Sends to method "eraseUsers" and returns only the code.
     */
    public int eraseUsers(
                 ArrayList<String > initiators,
                 long bid,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "eraseUsers", __packEraseUsers(initiators, bid),
                timeout, urgency);
       return __unpackEraseUsers(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_eraseUsers(ArrayList<String > initiators,
            long bid,
            EraseUsersCallback outerCallback) {
        return async_eraseUsers(initiators, bid, outerCallback, 10000, true);
    }
    
    public boolean async_eraseUsers(ArrayList<String > initiators,
            long bid,
            EraseUsersCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "eraseUsers", __packEraseUsers(initiators, bid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes one long field: count 1, tag 2, then wid, for a total of 2 + getSize(wid) bytes.
     */
    public static byte[] __packGetTypeIdByWid(long wid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        bufferSize = 2 + PackData.getSize(wid);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)1);
        packData.packByte((byte)2);
        packData.packLong(wid);
        return outBuff;
    }
    
    /**
     * Reads one struct field (tag 6) into result1 through BenchTypeId.unpackData.
     */
    public static int __unpackGetTypeIdByWid(ResponseNode node,
                    BenchTypeId result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 6 marks an embedded struct; the struct's own unpackData reads its fields.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // A null result1 is swapped for a local object, so the struct is still read but the
            // caller receives only the code. Pass a non-null holder to get the value.
            if (result1 == null) {
                result1 = new BenchTypeId();
            }
            // Fills the caller's object in place. On a failure partway through, it may be left
            // partly filled.
            result1.unpackData(packData);
        } catch (PackException ex) {
            // A zero code with an unreadable struct becomes -90006.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getTypeIdByWid(
                 long wid,
                 BenchTypeId result1) {
        return getTypeIdByWid(wid, result1, 10000, true);
    }
    
    /**
     * Sends to method "getTypeIdByWid" and fills result1.
     */
    public int getTypeIdByWid(
                 long wid,
                 BenchTypeId result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getTypeIdByWid", __packGetTypeIdByWid(wid),
                timeout, urgency);
        return __unpackGetTypeIdByWid(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getTypeIdByWid(long wid,
            GetTypeIdByWidCallback outerCallback) {
        return async_getTypeIdByWid(wid, outerCallback, 10000, true);
    }
    
    public boolean async_getTypeIdByWid(long wid,
            GetTypeIdByWidCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getTypeIdByWid", __packGetTypeIdByWid(wid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a long initiator and then an int typeId, each after tag 2.
     */
    public static byte[] __packGetWidByTypeId(long initiator,
                     int typeId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 3 is the count byte plus two tags.
        bufferSize = 3 + PackData.getSize(initiator)
                + PackData.getSize(typeId);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        packData.packLong(initiator);
        packData.packByte((byte)2);
        packData.packInt(typeId);
        return outBuff;
    }
    
    /**
     * Reads one long field into result1. result1 must be non-null.
     */
    public static int __unpackGetWidByTypeId(ResponseNode node,
                    MutableLong result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 2 is checked before the long is read.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // Set only once the tag matches.
            result1.set(packData.unpackLong());
        } catch (PackException ex) {
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getWidByTypeId(
                 long initiator,
                 int typeId,
                 MutableLong result1) {
        return getWidByTypeId(initiator, typeId, result1, 10000, true);
    }
    
    /**
     * Sends to method "getWidByTypeId".
     */
    public int getWidByTypeId(
                 long initiator,
                 int typeId,
                 MutableLong result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getWidByTypeId", __packGetWidByTypeId(initiator, typeId),
                timeout, urgency);
        return __unpackGetWidByTypeId(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getWidByTypeId(long initiator,
            int typeId,
            GetWidByTypeIdCallback outerCallback) {
        return async_getWidByTypeId(initiator, typeId, outerCallback, 10000, true);
    }
    
    public boolean async_getWidByTypeId(long initiator,
            int typeId,
            GetWidByTypeIdCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getWidByTypeId", __packGetWidByTypeId(initiator, typeId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes one field, a list of longs: count 1, list tag 4, element tag 2, then the entry count
     * and each wid. Example: wids [10, 20] sizes to 3 + getSize(2) + getSize(10) + getSize(20).
     */
    public static byte[] __packGetTypeIdByWidBatch(ArrayList<Long > wids) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 3 covers the count byte, the list tag and the element tag.
        bufferSize = 3;
        if (wids == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(wids.size());
            for (int i = 0; i < wids.size(); i++) {
                bufferSize += PackData.getSize(wids.get(i));
            }
        }
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 1, then the list's two tags.
        packData.packByte((byte)1);
        packData.packByte((byte)4);
        packData.packByte((byte)2);
        if (wids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(wids.size());
            for (int i = 0; i < wids.size(); i++) {
                // Each Long is unboxed, so every element of wids must be non-null.
                packData.packLong(wids.get(i));
            }
        }
        return outBuff;
    }
    
    /**
     * Reads one field: a map from long keys to BenchTypeId structs, put into result1.
     */
    public static int __unpackGetTypeIdByWidBatch(ResponseNode node,
                    TreeMap<Long, BenchTypeId> result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 5 for the map, then a bounded entry count.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                // Each entry is a long key followed by a BenchTypeId struct.
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                BenchTypeId AppGeneratedValueVar0 = new BenchTypeId();
                AppGeneratedValueVar0.unpackData(packData);
                // A repeated key replaces the earlier struct.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
        } catch (PackException ex) {
            // Entries already put into result1 before a failure remain there.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getTypeIdByWidBatch(
                 ArrayList<Long > wids,
                 TreeMap<Long, BenchTypeId> result1) {
        return getTypeIdByWidBatch(wids, result1, 10000, true);
    }
    
    /**
     * Sends to method "getTypeIdByWidBatch". result1 must be non-null.
     */
    public int getTypeIdByWidBatch(
                 ArrayList<Long > wids,
                 TreeMap<Long, BenchTypeId> result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getTypeIdByWidBatch", __packGetTypeIdByWidBatch(wids),
                timeout, urgency);
        return __unpackGetTypeIdByWidBatch(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getTypeIdByWidBatch(ArrayList<Long > wids,
            GetTypeIdByWidBatchCallback outerCallback) {
        return async_getTypeIdByWidBatch(wids, outerCallback, 10000, true);
    }
    
    public boolean async_getTypeIdByWidBatch(ArrayList<Long > wids,
            GetTypeIdByWidBatchCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getTypeIdByWidBatch", __packGetTypeIdByWidBatch(wids),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a long initiator, an int offset and a bool desc, in that order.
     */
    public static byte[] __packGetAllEvent(long initiator,
                     int offset,
                     boolean desc) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 5 is the count byte, three tags and the one byte counted for the bool; getSize covers
        // only the two numbers.
        bufferSize = 5 + PackData.getSize(initiator)
                + PackData.getSize(offset);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3, then tag 2 and the long.
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(initiator);
        packData.packByte((byte)2);
        packData.packInt(offset);
        // Tag 1 precedes the bool, the same tag the reply readers check before unpackBool.
        packData.packByte((byte)1);
        packData.packBool(desc);
        return outBuff;
    }
    
    /**
     * Reads one field: a BenchTypeId list appended to result1.
     */
    public static int __unpackGetAllEvent(ResponseNode node,
                    ArrayList<BenchTypeId > result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 4 marks the list. Its length is bounded before ensureCapacity sees it.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appends after result1's existing entries.
            result1.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                BenchTypeId AppGeneratedListValue0 = new BenchTypeId();
                AppGeneratedListValue0.unpackData(packData);
                result1.add(AppGeneratedListValue0);
            }
        } catch (PackException ex) {
            // Elements appended before a failure stay in result1.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getAllEvent(
                 long initiator,
                 int offset,
                 boolean desc,
                 ArrayList<BenchTypeId > result1) {
        return getAllEvent(initiator, offset, desc, result1, 10000, true);
    }
    
    /**
     * Sends to method "getAllEvent". result1 must be non-null.
     */
    public int getAllEvent(
                 long initiator,
                 int offset,
                 boolean desc,
                 ArrayList<BenchTypeId > result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getAllEvent", __packGetAllEvent(initiator, offset, desc),
                timeout, urgency);
        return __unpackGetAllEvent(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getAllEvent(long initiator,
            int offset,
            boolean desc,
            GetAllEventCallback outerCallback) {
        return async_getAllEvent(initiator, offset, desc, outerCallback, 10000, true);
    }
    
    public boolean async_getAllEvent(long initiator,
            int offset,
            boolean desc,
            GetAllEventCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getAllEvent", __packGetAllEvent(initiator, offset, desc),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Same three-field layout as __packGetAllEvent; only the method name it travels under differs.
     */
    public static byte[] __packGetEventCreateByMe(long initiator,
                     int offset,
                     boolean desc) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // The same 5 fixed bytes: the count, three tags and the bool.
        bufferSize = 5 + PackData.getSize(initiator)
                + PackData.getSize(offset);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(initiator);
        packData.packByte((byte)2);
        packData.packInt(offset);
        packData.packByte((byte)1);
        packData.packBool(desc);
        return outBuff;
    }
    
    /**
     * Reads one BenchTypeId list into result1, the same way as __unpackGetAllEvent.
     */
    public static int __unpackGetEventCreateByMe(ResponseNode node,
                    ArrayList<BenchTypeId > result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 4 for the list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended after result1's existing contents.
            result1.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                BenchTypeId AppGeneratedListValue0 = new BenchTypeId();
                AppGeneratedListValue0.unpackData(packData);
                result1.add(AppGeneratedListValue0);
            }
        } catch (PackException ex) {
            // Partial results remain after a failure.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getEventCreateByMe(
                 long initiator,
                 int offset,
                 boolean desc,
                 ArrayList<BenchTypeId > result1) {
        return getEventCreateByMe(initiator, offset, desc, result1, 10000, true);
    }
    
    /**
     * Sends to method "getEventCreateByMe".
     */
    public int getEventCreateByMe(
                 long initiator,
                 int offset,
                 boolean desc,
                 ArrayList<BenchTypeId > result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getEventCreateByMe", __packGetEventCreateByMe(initiator, offset, desc),
                timeout, urgency);
        return __unpackGetEventCreateByMe(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getEventCreateByMe(long initiator,
            int offset,
            boolean desc,
            GetEventCreateByMeCallback outerCallback) {
        return async_getEventCreateByMe(initiator, offset, desc, outerCallback, 10000, true);
    }
    
    public boolean async_getEventCreateByMe(long initiator,
            int offset,
            boolean desc,
            GetEventCreateByMeCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getEventCreateByMe", __packGetEventCreateByMe(initiator, offset, desc),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Same three-field layout as __packGetAllEvent, sent under "getEventCreateToMe".
     */
    public static byte[] __packGetEventCreateToMe(long initiator,
                     int offset,
                     boolean desc) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // The same 5 fixed bytes as the other two event requests.
        bufferSize = 5 + PackData.getSize(initiator)
                + PackData.getSize(offset);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(initiator);
        packData.packByte((byte)2);
        packData.packInt(offset);
        packData.packByte((byte)1);
        packData.packBool(desc);
        return outBuff;
    }
    
    /**
     * Reads one BenchTypeId list into result1.
     */
    public static int __unpackGetEventCreateToMe(ResponseNode node,
                    ArrayList<BenchTypeId > result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 4 for the list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended after result1's existing contents.
            result1.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                BenchTypeId AppGeneratedListValue0 = new BenchTypeId();
                AppGeneratedListValue0.unpackData(packData);
                result1.add(AppGeneratedListValue0);
            }
        } catch (PackException ex) {
            // Partial results remain after a failure.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getEventCreateToMe(
                 long initiator,
                 int offset,
                 boolean desc,
                 ArrayList<BenchTypeId > result1) {
        return getEventCreateToMe(initiator, offset, desc, result1, 10000, true);
    }
    
    /**
     * Sends to method "getEventCreateToMe".
     */
    public int getEventCreateToMe(
                 long initiator,
                 int offset,
                 boolean desc,
                 ArrayList<BenchTypeId > result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getEventCreateToMe", __packGetEventCreateToMe(initiator, offset, desc),
                timeout, urgency);
        return __unpackGetEventCreateToMe(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getEventCreateToMe(long initiator,
            int offset,
            boolean desc,
            GetEventCreateToMeCallback outerCallback) {
        return async_getEventCreateToMe(initiator, offset, desc, outerCallback, 10000, true);
    }
    
    public boolean async_getEventCreateToMe(long initiator,
            int offset,
            boolean desc,
            GetEventCreateToMeCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getEventCreateToMe", __packGetEventCreateToMe(initiator, offset, desc),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes one string field: count 1, tag 3, then uid.
     */
    public static byte[] __packGetEventUnreadCount(String uid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 2 is the count byte plus the tag; getSize(uid) covers the string itself.
        bufferSize = 2 + PackData.getSize(uid);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)1);
        packData.packByte((byte)3);
        packData.packString(uid);
        return outBuff;
    }
    
    /**
     * The reply is read as a list of BenchTypeId structs appended to result1, not as a single
     * number.
     */
    public static int __unpackGetEventUnreadCount(ResponseNode node,
                    ArrayList<BenchTypeId > result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 4 must match; a scalar here would be a type error.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended after result1's existing contents.
            result1.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                BenchTypeId AppGeneratedListValue0 = new BenchTypeId();
                AppGeneratedListValue0.unpackData(packData);
                result1.add(AppGeneratedListValue0);
            }
        } catch (PackException ex) {
            // Partial results remain after a failure.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getEventUnreadCount(
                 String uid,
                 ArrayList<BenchTypeId > result1) {
        return getEventUnreadCount(uid, result1, 10000, true);
    }
    
    /**
     * Sends to method "getEventUnreadCount".
     */
    public int getEventUnreadCount(
                 String uid,
                 ArrayList<BenchTypeId > result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getEventUnreadCount", __packGetEventUnreadCount(uid),
                timeout, urgency);
        return __unpackGetEventUnreadCount(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getEventUnreadCount(String uid,
            GetEventUnreadCountCallback outerCallback) {
        return async_getEventUnreadCount(uid, outerCallback, 10000, true);
    }
    
    public boolean async_getEventUnreadCount(String uid,
            GetEventUnreadCountCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getEventUnreadCount", __packGetEventUnreadCount(uid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes four fields: a list of TeamScheduleUser structs, beginTime and endTime as longs, and
     * a BenchTypeId struct. users may be null and is then sent as a zero count. benchTypeId must
     * be non-null.
     */
    public static byte[] __packIsTeamScheduleConflict(ArrayList<TeamScheduleUser > users,
                     long beginTime,
                     long endTime,
                     BenchTypeId benchTypeId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 6 covers the count byte, the list tag, the struct element tag 6, the two long tags and
        // the trailing struct tag.
        bufferSize = 6;
        if (users == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(users.size());
            for (int i = 0; i < users.size(); i++) {
                // Each user supplies its own packed size, so every element must be non-null.
                bufferSize += users.get(i).size();
            }
        }
        // benchTypeId.size() is called here unconditionally.
        bufferSize += PackData.getSize(beginTime)
                + PackData.getSize(endTime)
                + benchTypeId.size();
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 4, then list tag 4 and element tag 6.
        packData.packByte((byte)4);
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if (users == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(users.size());
            for (int i = 0; i < users.size(); i++) {
                // Each user writes its own fields through the shared writer, in list order.
                users.get(i).packData(packData);
            }
        }
        packData.packByte((byte)2);
        packData.packLong(beginTime);
        packData.packByte((byte)2);
        packData.packLong(endTime);
        // Tag 6, then the trailing struct.
        packData.packByte((byte)6);
        benchTypeId.packData(packData);
        return outBuff;
    }
    
    /**
     * Reads two fields: a bool (tag 1) into result1, then a ConflictInfo struct (tag 6) into
     * result2. result1 must be non-null.
     */
    public static int __unpackIsTeamScheduleConflict(ResponseNode node,
                    MutableBoolean result1,
                    ConflictInfo result2) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least two fields are required.
            if (lengthOfMessage < 2) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 1 marks the bool.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // Set before the second field is checked, so a failure on the struct still leaves
            // result1 updated.
            result1.set(packData.unpackBool());
            
            // Second field: tag 6 for the struct.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // A null result2 is replaced by a local object so the struct is still read; only a
            // non-null holder brings its contents back to the caller.
            if (result2 == null) {
                result2 = new ConflictInfo();
            }
            result2.unpackData(packData);
        } catch (PackException ex) {
            // A zero code with an unreadable struct becomes -90006.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int isTeamScheduleConflict(
                 ArrayList<TeamScheduleUser > users,
                 long beginTime,
                 long endTime,
                 BenchTypeId benchTypeId,
                 MutableBoolean result1,
                 ConflictInfo result2) {
        return isTeamScheduleConflict(users, beginTime, endTime, benchTypeId, result1, result2, 10000, true);
    }
    
    /**
     * Sends to method "isTeamScheduleConflict" and fills both holders.
     */
    public int isTeamScheduleConflict(
                 ArrayList<TeamScheduleUser > users,
                 long beginTime,
                 long endTime,
                 BenchTypeId benchTypeId,
                 MutableBoolean result1,
                 ConflictInfo result2,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "isTeamScheduleConflict", __packIsTeamScheduleConflict(users, beginTime, endTime, benchTypeId),
                timeout, urgency);
        return __unpackIsTeamScheduleConflict(node, result1, result2);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_isTeamScheduleConflict(ArrayList<TeamScheduleUser > users,
            long beginTime,
            long endTime,
            BenchTypeId benchTypeId,
            IsTeamScheduleConflictCallback outerCallback) {
        return async_isTeamScheduleConflict(users, beginTime, endTime, benchTypeId, outerCallback, 10000, true);
    }
    
    public boolean async_isTeamScheduleConflict(ArrayList<TeamScheduleUser > users,
            long beginTime,
            long endTime,
            BenchTypeId benchTypeId,
            IsTeamScheduleConflictCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "isTeamScheduleConflict", __packIsTeamScheduleConflict(users, beginTime, endTime, benchTypeId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a list of uid strings, then beginTime and endTime as longs.
     */
    public static byte[] __packGetUserTeamSchedules(ArrayList<String > uids,
                     long beginTime,
                     long endTime) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 5 covers the count byte, the list and element tags, and the two long tags.
        bufferSize = 5;
        if (uids == null) {
            bufferSize += 1;
        } else {
            bufferSize += PackData.getSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                bufferSize += PackData.getSize(uids.get(i));
            }
        }
        bufferSize += PackData.getSize(beginTime)
                + PackData.getSize(endTime);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 3; the string list goes first.
        packData.packByte((byte)3);
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (uids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                packData.packString(uids.get(i));
            }
        }
        packData.packByte((byte)2);
        packData.packLong(beginTime);
        packData.packByte((byte)2);
        packData.packLong(endTime);
        return outBuff;
    }
    
    /**
     * Reads one field: a map from long keys to WorkBenchDetail lists, put into result1.
     */
    public static int __unpackGetUserTeamSchedules(ResponseNode node,
                    TreeMap<Long, ArrayList<WorkBenchDetail>> result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least one field is required.
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                int AppGeneratedBufferSizeVar0 = packData.unpackInt();
                ArrayList<WorkBenchDetail> AppGeneratedValueVar0 = null;
                if (AppGeneratedBufferSizeVar0 > 10485760 
                || AppGeneratedBufferSizeVar0 < 0) {
                	throw new PackException(3,
                	"PACK_LENGTH_ERROR");
                }
                // A count of zero leaves the value null, so readers of result1 have to null-check
                // it.
                if (AppGeneratedBufferSizeVar0 > 0) {
                	AppGeneratedValueVar0 = new ArrayList<WorkBenchDetail>(AppGeneratedBufferSizeVar0);
                }
                for (int AppGeneratedIterVar1 = 0;
                		AppGeneratedIterVar1 < AppGeneratedBufferSizeVar0;
                		AppGeneratedIterVar1++) {
                	WorkBenchDetail AppGeneratedValueVar1 = new WorkBenchDetail();
                	AppGeneratedValueVar1.unpackData(packData);
                	AppGeneratedValueVar0.add(AppGeneratedValueVar1);
                }
                // A repeated key replaces the earlier list.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
        } catch (PackException ex) {
            // Entries put before a failure stay in result1.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getUserTeamSchedules(
                 ArrayList<String > uids,
                 long beginTime,
                 long endTime,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1) {
        return getUserTeamSchedules(uids, beginTime, endTime, result1, 10000, true);
    }
    
    /**
     * Sends to method "getUserTeamSchedules". result1 must be non-null.
     */
    public int getUserTeamSchedules(
                 ArrayList<String > uids,
                 long beginTime,
                 long endTime,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getUserTeamSchedules", __packGetUserTeamSchedules(uids, beginTime, endTime),
                timeout, urgency);
        return __unpackGetUserTeamSchedules(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getUserTeamSchedules(ArrayList<String > uids,
            long beginTime,
            long endTime,
            GetUserTeamSchedulesCallback outerCallback) {
        return async_getUserTeamSchedules(uids, beginTime, endTime, outerCallback, 10000, true);
    }
    
    public boolean async_getUserTeamSchedules(ArrayList<String > uids,
            long beginTime,
            long endTime,
            GetUserTeamSchedulesCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getUserTeamSchedules", __packGetUserTeamSchedules(uids, beginTime, endTime),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes four fields: a CreateUser struct, a PersonalRemind struct, a long userStartTime and
     * an int duration. Both structs must be non-null, since their size() and packData() are called
     * unconditionally.
     */
    public static byte[] __packCreatePersonalRemind(CreateUser createUser,
                     PersonalRemind entity,
                     long userStartTime,
                     int duration) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 5 is the count byte plus the four tags; each struct adds its own size().
        bufferSize = 5 + createUser.size() + entity.size()
                + PackData.getSize(userStartTime)
                + PackData.getSize(duration);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 4, then tag 6 and the first struct.
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        createUser.packData(packData);
        packData.packByte((byte)6);
        entity.packData(packData);
        packData.packByte((byte)2);
        packData.packLong(userStartTime);
        packData.packByte((byte)2);
        packData.packInt(duration);
        return outBuff;
    }
    
    /**
     * Reads one long field into result1. result1 must be non-null.
     */
    public static int __unpackCreatePersonalRemind(ResponseNode node,
                    MutableLong result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least one field is required.
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 2 must match before the long is read.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            result1.set(packData.unpackLong());
        } catch (PackException ex) {
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int createPersonalRemind(
                 CreateUser createUser,
                 PersonalRemind entity,
                 long userStartTime,
                 int duration,
                 MutableLong result1) {
        return createPersonalRemind(createUser, entity, userStartTime, duration, result1, 10000, true);
    }
    
    /**
     * Sends to method "createPersonalRemind".
     */
    public int createPersonalRemind(
                 CreateUser createUser,
                 PersonalRemind entity,
                 long userStartTime,
                 int duration,
                 MutableLong result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "createPersonalRemind", __packCreatePersonalRemind(createUser, entity, userStartTime, duration),
                timeout, urgency);
        return __unpackCreatePersonalRemind(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_createPersonalRemind(CreateUser createUser,
            PersonalRemind entity,
            long userStartTime,
            int duration,
            CreatePersonalRemindCallback outerCallback) {
        return async_createPersonalRemind(createUser, entity, userStartTime, duration, outerCallback, 10000, true);
    }
    
    public boolean async_createPersonalRemind(CreateUser createUser,
            PersonalRemind entity,
            long userStartTime,
            int duration,
            CreatePersonalRemindCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "createPersonalRemind", __packCreatePersonalRemind(createUser, entity, userStartTime, duration),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes one long field: count 1, tag 2, then wid.
     */
    public static byte[] __packGetPersonalRemind(long wid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 2 fixed bytes plus the long's packed size.
        bufferSize = 2 + PackData.getSize(wid);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)1);
        packData.packByte((byte)2);
        packData.packLong(wid);
        return outBuff;
    }
    
    /**
     * Reads two struct fields: a PersonalRemind into result1, then a CreateUser into result2.
     */
    public static int __unpackGetPersonalRemind(ResponseNode node,
                    PersonalRemind result1,
                    CreateUser result2) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least two fields are required.
            if (lengthOfMessage < 2) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // The first struct's tag is checked.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // A null holder gets a local object so that the read position still moves past this
            // struct to the next field; its contents do not reach the caller.
            if (result1 == null) {
                result1 = new PersonalRemind();
            }
            result1.unpackData(packData);
            
            // The second struct's tag is checked.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // Same fallback for a null result2.
            if (result2 == null) {
                result2 = new CreateUser();
            }
            result2.unpackData(packData);
        } catch (PackException ex) {
            // Either holder may be partly filled when the failure occurs.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getPersonalRemind(
                 long wid,
                 PersonalRemind result1,
                 CreateUser result2) {
        return getPersonalRemind(wid, result1, result2, 10000, true);
    }
    
    /**
     * Sends to method "getPersonalRemind".
     */
    public int getPersonalRemind(
                 long wid,
                 PersonalRemind result1,
                 CreateUser result2,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getPersonalRemind", __packGetPersonalRemind(wid),
                timeout, urgency);
        return __unpackGetPersonalRemind(node, result1, result2);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getPersonalRemind(long wid,
            GetPersonalRemindCallback outerCallback) {
        return async_getPersonalRemind(wid, outerCallback, 10000, true);
    }
    
    public boolean async_getPersonalRemind(long wid,
            GetPersonalRemindCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getPersonalRemind", __packGetPersonalRemind(wid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a long wid, then a PersonalRemind struct; entity must be non-null.
     */
    public static byte[] __packEditPersonalRemind(long wid,
                     PersonalRemind entity) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 3 is the count byte plus two tags.
        bufferSize = 3 + PackData.getSize(wid)
                + entity.size();
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        packData.packLong(wid);
        packData.packByte((byte)6);
        entity.packData(packData);
        return outBuff;
    }
    
    /**
     * Reads one long field into result1. result1 must be non-null.
     */
    public static int __unpackEditPersonalRemind(ResponseNode node,
                    MutableLong result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least one field is required.
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            result1.set(packData.unpackLong());
        } catch (PackException ex) {
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int editPersonalRemind(
                 long wid,
                 PersonalRemind entity,
                 MutableLong result1) {
        return editPersonalRemind(wid, entity, result1, 10000, true);
    }
    
    /**
     * Sends to method "editPersonalRemind".
     */
    public int editPersonalRemind(
                 long wid,
                 PersonalRemind entity,
                 MutableLong result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "editPersonalRemind", __packEditPersonalRemind(wid, entity),
                timeout, urgency);
        return __unpackEditPersonalRemind(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_editPersonalRemind(long wid,
            PersonalRemind entity,
            EditPersonalRemindCallback outerCallback) {
        return async_editPersonalRemind(wid, entity, outerCallback, 10000, true);
    }
    
    public boolean async_editPersonalRemind(long wid,
            PersonalRemind entity,
            EditPersonalRemindCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "editPersonalRemind", __packEditPersonalRemind(wid, entity),
                outerCallback, timeout, urgency);
    }
    
    /**
     * wid is always sent; uid is sent only when it is nonzero. Example: uid 0 gives count 1 and 2
     * + getSize(wid) bytes. uid 42 gives count 2 and a further 1 + getSize(42) bytes.
     */
    public static byte[] __packDelPersonalRemind(long wid,
                     long uid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // The count starts at 1 and becomes 2 only when a uid is added.
        byte v = (byte)1;
        // A uid of 0 never reaches the wire: passing 0 and leaving the field off produce the same
        // bytes.
        if (!(uid == 0L)) {
            v = (byte)2;
        }
        bufferSize = 2 + PackData.getSize(wid);
        // One tag byte plus the long's packed size.
        if (v != (byte)1) {
            bufferSize += 1;
            bufferSize += PackData.getSize(uid);
        }
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte(v);
        packData.packByte((byte)2);
        packData.packLong(wid);
        // The same v test as the sizing step, so the long is written exactly when it was counted.
        if (v != (byte)1) {
            packData.packByte((byte)2);
            packData.packLong(uid);
        }
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackDelPersonalRemind(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int delPersonalRemind(
                 long wid,
                 long uid) {
        return delPersonalRemind(wid, uid, 10000, true);
    }
    
    /**
     * Sends to method "delPersonalRemind"; uid 0 produces the one-field request.
     */
    public int delPersonalRemind(
                 long wid,
                 long uid,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "delPersonalRemind", __packDelPersonalRemind(wid, uid),
                timeout, urgency);
       return __unpackDelPersonalRemind(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_delPersonalRemind(long wid,
            long uid,
            DelPersonalRemindCallback outerCallback) {
        return async_delPersonalRemind(wid, uid, outerCallback, 10000, true);
    }
    
    public boolean async_delPersonalRemind(long wid,
            long uid,
            DelPersonalRemindCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "delPersonalRemind", __packDelPersonalRemind(wid, uid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a CreateUser struct, a PersonalRemind struct, an int duration and a long customBid.
     * Compared with __packCreatePersonalRemind there is no start time, and duration comes before a
     * trailing long.
     */
    public static byte[] __packCreateSchedule(CreateUser createUser,
                     PersonalRemind entity,
                     int duration,
                     long customBid) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 5 is the count byte plus four tags; both structs must be non-null.
        bufferSize = 5 + createUser.size() + entity.size()
                + PackData.getSize(duration)
                + PackData.getSize(customBid);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 4, then the two structs, each after tag 6.
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        createUser.packData(packData);
        packData.packByte((byte)6);
        entity.packData(packData);
        // duration is written with packInt and customBid with packLong, both after tag 2.
        packData.packByte((byte)2);
        packData.packInt(duration);
        packData.packByte((byte)2);
        packData.packLong(customBid);
        return outBuff;
    }
    
    /**
     * Reads one long field into result1. result1 must be non-null.
     */
    public static int __unpackCreateSchedule(ResponseNode node,
                    MutableLong result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 2 for the long.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            result1.set(packData.unpackLong());
        } catch (PackException ex) {
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int createSchedule(
                 CreateUser createUser,
                 PersonalRemind entity,
                 int duration,
                 long customBid,
                 MutableLong result1) {
        return createSchedule(createUser, entity, duration, customBid, result1, 10000, true);
    }
    
    /**
     * Sends to method "createSchedule".
     */
    public int createSchedule(
                 CreateUser createUser,
                 PersonalRemind entity,
                 int duration,
                 long customBid,
                 MutableLong result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "createSchedule", __packCreateSchedule(createUser, entity, duration, customBid),
                timeout, urgency);
        return __unpackCreateSchedule(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_createSchedule(CreateUser createUser,
            PersonalRemind entity,
            int duration,
            long customBid,
            CreateScheduleCallback outerCallback) {
        return async_createSchedule(createUser, entity, duration, customBid, outerCallback, 10000, true);
    }
    
    public boolean async_createSchedule(CreateUser createUser,
            PersonalRemind entity,
            int duration,
            long customBid,
            CreateScheduleCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "createSchedule", __packCreateSchedule(createUser, entity, duration, customBid),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a string uid, then leftTime and rightTime as longs.
     */
    public static byte[] __packGetScheduleByRange(String uid,
                     long leftTime,
                     long rightTime) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 4 is the count byte plus three tags.
        bufferSize = 4 + PackData.getSize(uid)
                + PackData.getSize(leftTime)
                + PackData.getSize(rightTime);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(uid);
        packData.packByte((byte)2);
        packData.packLong(leftTime);
        packData.packByte((byte)2);
        packData.packLong(rightTime);
        return outBuff;
    }
    
    /**
     * Reads two fields, the list first: a ContentDetail list appended to result1, then a map from
     * long keys to OtherScheduleInfo structs put into result2.
     */
    public static int __unpackGetScheduleByRange(ResponseNode node,
                    ArrayList<ContentDetail > result1,
                    TreeMap<Long, OtherScheduleInfo> result2) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least two fields are required.
            if (lengthOfMessage < 2) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Here the first field is a list, so tag 4 is expected before the length.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended after result1's existing contents.
            result1.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue0 = new ContentDetail();
                AppGeneratedListValue0.unpackData(packData);
                result1.add(AppGeneratedListValue0);
            }
            
            // Second field: tag 5 for the map.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                OtherScheduleInfo AppGeneratedValueVar0 = new OtherScheduleInfo();
                AppGeneratedValueVar0.unpackData(packData);
                // A repeated key replaces the earlier value.
                result2.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
        } catch (PackException ex) {
            // result1 may already be filled when the map fails to decode.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getScheduleByRange(
                 String uid,
                 long leftTime,
                 long rightTime,
                 ArrayList<ContentDetail > result1,
                 TreeMap<Long, OtherScheduleInfo> result2) {
        return getScheduleByRange(uid, leftTime, rightTime, result1, result2, 10000, true);
    }
    
    /**
     * Sends to method "getScheduleByRange". Both holders must be non-null.
     */
    public int getScheduleByRange(
                 String uid,
                 long leftTime,
                 long rightTime,
                 ArrayList<ContentDetail > result1,
                 TreeMap<Long, OtherScheduleInfo> result2,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getScheduleByRange", __packGetScheduleByRange(uid, leftTime, rightTime),
                timeout, urgency);
        return __unpackGetScheduleByRange(node, result1, result2);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getScheduleByRange(String uid,
            long leftTime,
            long rightTime,
            GetScheduleByRangeCallback outerCallback) {
        return async_getScheduleByRange(uid, leftTime, rightTime, outerCallback, 10000, true);
    }
    
    public boolean async_getScheduleByRange(String uid,
            long leftTime,
            long rightTime,
            GetScheduleByRangeCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getScheduleByRange", __packGetScheduleByRange(uid, leftTime, rightTime),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes five fields: a string uid, a long scheduleId, an int typeId, a long customBid and a
     * PersonalRemind struct; entity must be non-null.
     */
    public static byte[] __packEditSchedule(String uid,
                     long scheduleId,
                     int typeId,
                     long customBid,
                     PersonalRemind entity) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 6 is the count byte plus five tags.
        bufferSize = 6 + PackData.getSize(uid)
                + PackData.getSize(scheduleId)
                + PackData.getSize(typeId)
                + PackData.getSize(customBid)
                + entity.size();
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        // Field count 5, then each field after its own tag.
        packData.packByte((byte)5);
        packData.packByte((byte)3);
        packData.packString(uid);
        packData.packByte((byte)2);
        packData.packLong(scheduleId);
        packData.packByte((byte)2);
        packData.packInt(typeId);
        packData.packByte((byte)2);
        packData.packLong(customBid);
        packData.packByte((byte)6);
        entity.packData(packData);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackEditSchedule(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int editSchedule(
                 String uid,
                 long scheduleId,
                 int typeId,
                 long customBid,
                 PersonalRemind entity) {
        return editSchedule(uid, scheduleId, typeId, customBid, entity, 10000, true);
    }
    
    /**
     * Sends to method "editSchedule" and returns only the code.
     */
    public int editSchedule(
                 String uid,
                 long scheduleId,
                 int typeId,
                 long customBid,
                 PersonalRemind entity,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "editSchedule", __packEditSchedule(uid, scheduleId, typeId, customBid, entity),
                timeout, urgency);
       return __unpackEditSchedule(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_editSchedule(String uid,
            long scheduleId,
            int typeId,
            long customBid,
            PersonalRemind entity,
            EditScheduleCallback outerCallback) {
        return async_editSchedule(uid, scheduleId, typeId, customBid, entity, outerCallback, 10000, true);
    }
    
    public boolean async_editSchedule(String uid,
            long scheduleId,
            int typeId,
            long customBid,
            PersonalRemind entity,
            EditScheduleCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "editSchedule", __packEditSchedule(uid, scheduleId, typeId, customBid, entity),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes a string uid, then a long scheduleId.
     */
    public static byte[] __packDelSchedule(String uid,
                     long scheduleId) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 3 is the count byte plus two tags.
        bufferSize = 3 + PackData.getSize(uid)
                + PackData.getSize(scheduleId);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)2);
        packData.packByte((byte)3);
        packData.packString(uid);
        packData.packByte((byte)2);
        packData.packLong(scheduleId);
        return outBuff;
    }
    
    /**
     * Reads only the server's code.
     */
    public static int __unpackDelSchedule(ResponseNode node) {
       int retcode = node.getRetcode();
       byte rspdata[] = null;
       if (retcode != 0) {
           return retcode;
       }
       PackData packData = new PackData();
       retcode = -90006;
       rspdata = node.getRspdata();
       packData.resetInBuff(rspdata);
       try {
           retcode = packData.unpackInt();
       } catch (PackException ex) {
           if (retcode == 0) {
               retcode = -90006;
           }
       }
       return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int delSchedule(
                 String uid,
                 long scheduleId) {
        return delSchedule(uid, scheduleId, 10000, true);
    }
    
    /**
     * Sends to method "delSchedule" and returns only the code.
     */
    public int delSchedule(
                 String uid,
                 long scheduleId,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "delSchedule", __packDelSchedule(uid, scheduleId),
                timeout, urgency);
       return __unpackDelSchedule(node);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_delSchedule(String uid,
            long scheduleId,
            DelScheduleCallback outerCallback) {
        return async_delSchedule(uid, scheduleId, outerCallback, 10000, true);
    }
    
    public boolean async_delSchedule(String uid,
            long scheduleId,
            DelScheduleCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "delSchedule", __packDelSchedule(uid, scheduleId),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Same layout as __packGetScheduleByRange (a string and two longs), sent under
     * "getAppScheduleByMs".
     */
    public static byte[] __packGetAppScheduleByMs(String uid,
                     long leftTime,
                     long rightTime) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 4 is the count byte plus three tags.
        bufferSize = 4 + PackData.getSize(uid)
                + PackData.getSize(leftTime)
                + PackData.getSize(rightTime);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(uid);
        packData.packByte((byte)2);
        packData.packLong(leftTime);
        packData.packByte((byte)2);
        packData.packLong(rightTime);
        return outBuff;
    }
    
    /**
     * Reads one ContentDetail list appended to result1. Unlike getScheduleByRange, no map follows.
     */
    public static int __unpackGetAppScheduleByMs(ResponseNode node,
                    ArrayList<ContentDetail > result1) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least one field is required.
            if (lengthOfMessage < 1) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // Tag 4 for the list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            int bufferSize =
                    packData.unpackInt();
            if (bufferSize > 10485760 
                    || bufferSize < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            // Appended after result1's existing contents.
            result1.ensureCapacity(bufferSize);
            for (int i = 0; i < bufferSize; i++) {
                ContentDetail AppGeneratedListValue0 = new ContentDetail();
                AppGeneratedListValue0.unpackData(packData);
                result1.add(AppGeneratedListValue0);
            }
        } catch (PackException ex) {
            // Partial results remain after a failure.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getAppScheduleByMs(
                 String uid,
                 long leftTime,
                 long rightTime,
                 ArrayList<ContentDetail > result1) {
        return getAppScheduleByMs(uid, leftTime, rightTime, result1, 10000, true);
    }
    
    /**
     * Sends to method "getAppScheduleByMs".
     */
    public int getAppScheduleByMs(
                 String uid,
                 long leftTime,
                 long rightTime,
                 ArrayList<ContentDetail > result1,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getAppScheduleByMs", __packGetAppScheduleByMs(uid, leftTime, rightTime),
                timeout, urgency);
        return __unpackGetAppScheduleByMs(node, result1);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getAppScheduleByMs(String uid,
            long leftTime,
            long rightTime,
            GetAppScheduleByMsCallback outerCallback) {
        return async_getAppScheduleByMs(uid, leftTime, rightTime, outerCallback, 10000, true);
    }
    
    public boolean async_getAppScheduleByMs(String uid,
            long leftTime,
            long rightTime,
            GetAppScheduleByMsCallback outerCallback, int timeout, boolean urgency) {
        // The reply goes to outerCallback.
        return asyncCall("WorkBench", "getAppScheduleByMs", __packGetAppScheduleByMs(uid, leftTime, rightTime),
                outerCallback, timeout, urgency);
    }
    
    /**
     * Encodes three fields: lastTypeId and lastWid as longs, then pageSize as an int.
     */
    public static byte[] __packGetWorkBenchMIList(long lastTypeId,
                     long lastWid,
                     int pageSize) {
        PackData packData = new PackData();
        int bufferSize = 0;
        // 4 is the count byte plus three tags.
        bufferSize = 4 + PackData.getSize(lastTypeId)
                + PackData.getSize(lastWid)
                + PackData.getSize(pageSize);
        byte outBuff[] = new byte[bufferSize];
        packData.resetOutBuff(outBuff);
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(lastTypeId);
        packData.packByte((byte)2);
        packData.packLong(lastWid);
        packData.packByte((byte)2);
        packData.packInt(pageSize);
        return outBuff;
    }
    
    /**
     * Reads the long-to-list map into result1, then two longs into result2 and result3. All three
     * holders must be non-null.
     */
    public static int __unpackGetWorkBenchMIList(ResponseNode node,
                    TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                    MutableLong result2,
                    MutableLong result3) {
        int retcode = node.getRetcode();
        byte rspdata[] = null;
        int lengthOfRet = 0;
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        retcode = -90006;
        rspdata = node.getRspdata();
        packData.resetInBuff(rspdata);
        try {
            retcode = packData.unpackInt();
            byte lengthOfMessage = packData.unpackByte();
            // At least three fields are required.
            if (lengthOfMessage < 3) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            
            // The map comes first; tag 5 is checked.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            lengthOfRet = packData.unpackInt();
            if (lengthOfRet > 10485760 
                    || lengthOfRet < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
            for (int AppGeneratedIterVar0 = 0;
                    AppGeneratedIterVar0 < lengthOfRet;
                    AppGeneratedIterVar0++) {
                Long AppGeneratedKeyVar0 = new Long(packData.unpackLong());
                int AppGeneratedBufferSizeVar0 = packData.unpackInt();
                ArrayList<WorkBenchDetail> AppGeneratedValueVar0 = null;
                if (AppGeneratedBufferSizeVar0 > 10485760 
                || AppGeneratedBufferSizeVar0 < 0) {
                	throw new PackException(3,
                	"PACK_LENGTH_ERROR");
                }
                if (AppGeneratedBufferSizeVar0 > 0) {
                	AppGeneratedValueVar0 = new ArrayList<WorkBenchDetail>(AppGeneratedBufferSizeVar0);
                }
                for (int AppGeneratedIterVar1 = 0;
                		AppGeneratedIterVar1 < AppGeneratedBufferSizeVar0;
                		AppGeneratedIterVar1++) {
                	WorkBenchDetail AppGeneratedValueVar1 = new WorkBenchDetail();
                	AppGeneratedValueVar1.unpackData(packData);
                	AppGeneratedValueVar0.add(AppGeneratedValueVar1);
                }
                // A count of zero leaves the list null, and a repeated key keeps its last list.
                result1.put(AppGeneratedKeyVar0, AppGeneratedValueVar0);
            }
            
            // Second field: tag 2 for the first long.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            // Set before the third field is checked, so a failure there leaves result2 updated and
            // result3 unchanged.
            result2.set(packData.unpackLong());
            
            // Third field: tag 2 for the second long.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, 
                        "PACK_TYPEMATCH_ERROR");
            }
            result3.set(packData.unpackLong());
        } catch (PackException ex) {
            // A zero code with a malformed body becomes -90006; values already set stay set.
            if (retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }
    
    /**
     * Blocking call with the default timeout 10000 and urgency true.
     */
    public int getWorkBenchMIList(
                 long lastTypeId,
                 long lastWid,
                 int pageSize,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 MutableLong result2,
                 MutableLong result3) {
        return getWorkBenchMIList(lastTypeId, lastWid, pageSize, result1, result2, result3, 10000, true);
    }
    
    /**
     * Sends to method "getWorkBenchMIList" and fills the map and both longs.
     */
    public int getWorkBenchMIList(
                 long lastTypeId,
                 long lastWid,
                 int pageSize,
                 TreeMap<Long, ArrayList<WorkBenchDetail>> result1,
                 MutableLong result2,
                 MutableLong result3,
                         int timeout, boolean urgency) {
        ResponseNode node = invoke("WorkBench", "getWorkBenchMIList", __packGetWorkBenchMIList(lastTypeId, lastWid, pageSize),
                timeout, urgency);
        return __unpackGetWorkBenchMIList(node, result1, result2, result3);
    }
    
    /**
     * Async form with the default timeout and urgency.
     */
    public boolean async_getWorkBenchMIList(long lastTypeId,
            long lastWid,
            int pageSize,
            GetWorkBenchMIListCallback outerCallback) {
        return async_getWorkBenchMIList(lastTypeId, lastWid, pageSize, outerCallback, 10000, true);
    }
    
    public boolean async_getWorkBenchMIList(long lastTypeId,
            long lastWid,
            int pageSize,
            GetWorkBenchMIListCallback outerCallback, int timeout, boolean urgency) {
        // Same request bytes as the blocking form; the reply goes to outerCallback.
        return asyncCall("WorkBench", "getWorkBenchMIList", __packGetWorkBenchMIList(lastTypeId, lastWid, pageSize),
                outerCallback, timeout, urgency);
    }
}
