/*
 * Client-side calls for the remote "ActivitySrv" service. Each operation has three parts: a static
 * __pack method that writes its arguments into an exactly sized byte array, a static __unpack
 * method that decodes a ResponseNode into an int status and fills caller-supplied holders, and
 * instance methods that link the two through the inherited invoke (blocking) or asyncCall
 * (callback) call. Every request begins with a byte holding its field count, followed by each
 * field as a one-byte type tag and its value. In this code tag 2 comes before longs and ints, 3
 * before strings, 6 before nested objects, 4 before lists and 1 before booleans; replies also use
 * 5 for a map and 7 for a double. Replies start with an int status, then a field-count byte and
 * tagged fields read in a fixed order. One shared instance comes from get(), and the class
 * declares no instance fields.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Uses AaceCaller for transport. Every operation passes the service name "ActivitySrv" and its own
 * method name, so the method-name string is the only thing that tells apart requests whose bytes
 * are identical.
 */
public class ActivitySrvClient extends AaceCaller {
    /**
     * Guards only the creation of the shared instance in get(); no other method here takes it.
     */
    static private ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so that a thread on the unlocked fast path in get() sees a fully constructed
     * instance once another thread has published it.
     */
    static private volatile ActivitySrvClient uniqInstance = null;

    /**
     * Returns the shared client using double-checked locking. Once the instance exists, the first
     * check returns it without taking the lock, so later calls cost only a volatile read.
     */
    static public ActivitySrvClient get() {
        if (uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock();
        // Checked again under the lock because another thread may have created the instance
        // between the first check and lock(). Without this check, two racing threads could each
        // construct a client.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        // Only reached by the single thread that finds the field still null while holding the
        // lock.
        uniqInstance = new ActivitySrvClient();
        uniqLock_.unlock();
        return uniqInstance; 
    }
    /**
     * Builds the createActivity request as three fields: the user id, the wid and the
     * ActivityInfo. The fixed 4 bytes are the count byte plus three type tags. The array is
     * allocated once at the summed size, so the size each value reports through getSize or
     * cInfo.size() must equal what its pack call writes.
     */
    static public byte[] __packCreateActivity(long cUid, long cWid, ActivityInfo cInfo) {
        PackData pack = new PackData();
        byte[] buf = new byte[4+PackData.getSize(cUid) + PackData.getSize(cWid) + cInfo.size()];
        pack.resetOutBuff(buf);
        // The first byte is the number of fields that follow; here it is 3, matching the uid, wid
        // and info fields.
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(cUid);
        pack.packByte((byte)2);
        pack.packLong(cWid);
        // Tag 6 marks a nested object, whose bytes are written by cInfo.packData into the same
        // buffer right after the tag.
        pack.packByte((byte)6);
        cInfo.packData(pack);
        return buf;
    }

    /**
     * Reads the new activity id into rId. It has the same shape as every reply decoder below: a
     * transport failure code is returned first, then the service's own int status is read, then
     * the expected fields are read in order. rId is written only if every check before it passes.
     */
    static public int __unpackCreateActivity(ResponseNode node, MutableLong rId) {
        
        // A nonzero code on the node is returned as is, and the response data is never read in
        // that case.
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            // The first value in the payload is the service's own status, and it becomes the
            // return value unless decoding fails.
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            // If even the status int cannot be read, the fixed code -90006 is returned and no
            // outputs are touched.
            return -90006;
        } 

        
        try {
            // The field-count byte must be at least the number of fields this decoder expects,
            // here 1. A larger count passes, and any extra fields are left unread.
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            // Only the base type of the field descriptor is compared, through PackData.matchType
            // against tag 2; a mismatch is turned into the same error path as a short reply.
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rId.set( pack.unpackLong()) ;
            
        } catch (PackException e) {
            // On a decoding error, the service's nonzero status takes priority. For example,
            // status 5 with a broken body returns 5, while status 0 with a broken body returns
            // -90006.
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        // A nonzero service status can still come back with rId filled, because the fields are
        // parsed whatever the status was.
        return retcode;
    }

    /**
     * Convenience form with a timeout of 10000 and compression on; most operations below use these
     * same defaults.
     */
    public int createActivity(long cUid, long cWid, ActivityInfo cInfo, MutableLong rId) {
        return createActivity( cUid,cWid,cInfo,rId, 10000,true);
    }

    /**
     * Blocking call: the request is packed, sent through invoke, and the returned node is handed
     * straight to the decoder, whose int is the result.
     */
    public int createActivity(long cUid, long cWid, ActivityInfo cInfo, MutableLong rId, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "createActivity", __packCreateActivity( cUid,cWid,cInfo ), timeout, compress );
        return __unpackCreateActivity(node,rId);
        
    }

    /**
     * Asynchronous form with the same defaults as the blocking call.
     */
    public boolean async_createActivity(long cUid, long cWid, ActivityInfo cInfo, CreateActivityCallback callback) {
        return async_createActivity(cUid,cWid,cInfo,callback,10000, true);
    }
    /**
     * Sends exactly the same bytes as the blocking form but returns asyncCall's boolean. The reply
     * reaches the callback, not __unpackCreateActivity.
     */
    public boolean async_createActivity(long cUid, long cWid, ActivityInfo cInfo, CreateActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "createActivity", __packCreateActivity(cUid,cWid,cInfo), callback, timeout, compress);
    }

    /**
     * Four fields (uid, wid, activity id, info). The 5 fixed bytes are the count byte plus four
     * type tags.
     */
    static public byte[] __packAddActivity(long cUid, long cWid, long cAid, ActivityInfo cInfo) {
        PackData pack = new PackData();
        byte[] buf = new byte[5+PackData.getSize(cUid) + PackData.getSize(cWid) + PackData.getSize(cAid) + cInfo.size()];
        pack.resetOutBuff(buf);
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        pack.packLong(cUid);
        pack.packByte((byte)2);
        pack.packLong(cWid);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)6);
        cInfo.packData(pack);
        return buf;
    }

    /**
     * Status-only decoder: after the transport check it reads just the service's int status. Any
     * fields that follow in the payload are ignored, so no field-count check is made.
     */
    static public int __unpackAddActivity(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on, as with createActivity.
     */
    public int addActivity(long cUid, long cWid, long cAid, ActivityInfo cInfo) {
        return addActivity( cUid,cWid,cAid,cInfo, 10000,true);
    }

    /**
     * Returns the transport code, the service status, or -90006 when the status cannot be read.
     */
    public int addActivity(long cUid, long cWid, long cAid, ActivityInfo cInfo, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "addActivity", __packAddActivity( cUid,cWid,cAid,cInfo ), timeout, compress );
        return __unpackAddActivity(node);
        
    }

    /**
     * Asynchronous form using the same default timeout and compression.
     */
    public boolean async_addActivity(long cUid, long cWid, long cAid, ActivityInfo cInfo, AddActivityCallback callback) {
        return async_addActivity(cUid,cWid,cAid,cInfo,callback,10000, true);
    }
    /**
     * Same request bytes as addActivity; the boolean comes from asyncCall.
     */
    public boolean async_addActivity(long cUid, long cWid, long cAid, ActivityInfo cInfo, AddActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "addActivity", __packAddActivity(cUid,cWid,cAid,cInfo), callback, timeout, compress);
    }

    /**
     * The tag value serves as the field count. If isFull is false, only the id and info are sent
     * (2 fields). If it is true, a third boolean field is appended.
     */
    static public byte[] __packModifyActivity(long cAid, ActivityInfo cInfo, boolean isFull) {
        PackData pack = new PackData();
        // isFull=true gives a count of 3, and isFull=false gives 2 with no boolean on the wire at
        // all.
        byte tag = (byte)(isFull?3:2);
        // The fixed 3 bytes cover the count and two tags. When isFull is true, 2 more are reserved
        // for the bool's tag and its single byte. This matches register's 4-byte total for one
        // long plus one bool.
        byte[] buf = new byte[3+PackData.getSize(cAid) + cInfo.size() + (tag==2?0:2)];
        pack.resetOutBuff(buf);
        pack.packByte(tag);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)6);
        cInfo.packData(pack);
        // Testing tag rather than isFull keeps the written bytes in step with the extra 2 bytes
        // reserved above.
        if(tag!=2)
        {
		    pack.packByte((byte)1);
		    pack.packBool(isFull);
        }
        return buf;
    }

    /**
     * Status-only decoder, like __unpackAddActivity.
     */
    static public int __unpackModifyActivity(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int modifyActivity(long cAid, ActivityInfo cInfo, boolean isFull) {
        return modifyActivity( cAid,cInfo,isFull, 10000,true);
    }

    /**
     * Blocking modify; the isFull choice only affects the request layout built by
     * __packModifyActivity.
     */
    public int modifyActivity(long cAid, ActivityInfo cInfo, boolean isFull, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "modifyActivity", __packModifyActivity( cAid,cInfo,isFull ), timeout, compress );
        return __unpackModifyActivity(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_modifyActivity(long cAid, ActivityInfo cInfo, boolean isFull, ModifyActivityCallback callback) {
        return async_modifyActivity(cAid,cInfo,isFull,callback,10000, true);
    }
    /**
     * Same request bytes as the blocking modify call.
     */
    public boolean async_modifyActivity(long cAid, ActivityInfo cInfo, boolean isFull, ModifyActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "modifyActivity", __packModifyActivity(cAid,cInfo,isFull), callback, timeout, compress);
    }

    /**
     * Single-long request: the count byte 1, tag 2 and the activity id, so the buffer is 2 bytes
     * plus the id's size. Delete, cancel, export, informed users, sign-in start and close, signed
     * users and invalidActivitis build the very same bytes and differ only in the method name
     * sent.
     */
    static public byte[] __packGetActivityInfo(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Expects one nested-object field (tag 6) and lets ActivityDetail.unpackData read it from the
     * same cursor. How many bytes are consumed is therefore decided by that class.
     */
    static public int __unpackGetActivityInfo(ResponseNode node, ActivityDetail rInfo) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            // Tag 6 must match before the nested object is read, the same tag used when objects
            // are packed.
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            if(rInfo==null) rInfo= new ActivityDetail();
            rInfo.unpackData(pack);
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int getActivityInfo(long cAid, ActivityDetail rInfo) {
        return getActivityInfo( cAid,rInfo, 10000,true);
    }

    /**
     * Blocking call that fills rInfo from the reply; the result is the decoder's status.
     */
    public int getActivityInfo(long cAid, ActivityDetail rInfo, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "getActivityInfo", __packGetActivityInfo( cAid ), timeout, compress );
        return __unpackGetActivityInfo(node,rInfo);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_getActivityInfo(long cAid, GetActivityInfoCallback callback) {
        return async_getActivityInfo(cAid,callback,10000, true);
    }
    /**
     * The reply goes to the callback; rInfo is not involved.
     */
    public boolean async_getActivityInfo(long cAid, GetActivityInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "getActivityInfo", __packGetActivityInfo(cAid), callback, timeout, compress);
    }

    /**
     * Byte-for-byte the same as __packGetActivityInfo; the service tells the two apart only by the
     * method name "deleteActivity".
     */
    static public byte[] __packDeleteActivity(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackDeleteActivity(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int deleteActivity(long cAid) {
        return deleteActivity( cAid, 10000,true);
    }

    /**
     * Blocking delete returning the status chain described for createActivity.
     */
    public int deleteActivity(long cAid, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "deleteActivity", __packDeleteActivity( cAid ), timeout, compress );
        return __unpackDeleteActivity(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_deleteActivity(long cAid, DeleteActivityCallback callback) {
        return async_deleteActivity(cAid,callback,10000, true);
    }
    public boolean async_deleteActivity(long cAid, DeleteActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "deleteActivity", __packDeleteActivity(cAid), callback, timeout, compress);
    }

    /**
     * Same single-long layout, sent under "cancelActivity".
     */
    static public byte[] __packCancelActivity(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackCancelActivity(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int cancelActivity(long cAid) {
        return cancelActivity( cAid, 10000,true);
    }

    /**
     * Blocking cancel; the result is the transport code, service status or -90006.
     */
    public int cancelActivity(long cAid, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "cancelActivity", __packCancelActivity( cAid ), timeout, compress );
        return __unpackCancelActivity(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_cancelActivity(long cAid, CancelActivityCallback callback) {
        return async_cancelActivity(cAid,callback,10000, true);
    }
    public boolean async_cancelActivity(long cAid, CancelActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "cancelActivity", __packCancelActivity(cAid), callback, timeout, compress);
    }

    /**
     * Two fields, the id and a boolean. The 4 fixed bytes are the count, two tags and one byte
     * taken by the bool, so packBool must write exactly one byte for the buffer to be filled
     * exactly.
     */
    static public byte[] __packRegisterActivity(long cAid, boolean val) {
        PackData pack = new PackData();
        byte[] buf = new byte[4+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        // Tag 1 comes before the boolean value.
        pack.packByte((byte)1);
        pack.packBool(val);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackRegisterActivity(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int registerActivity(long cAid, boolean val) {
        return registerActivity( cAid, val, 10000,true);
    }

    /**
     * Blocking register call passing val through unchanged.
     */
    public int registerActivity(long cAid, boolean val, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "registerActivity", __packRegisterActivity( cAid,val ), timeout, compress );
        return __unpackRegisterActivity(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_registerActivity(long cAid, boolean val, RegisterActivityCallback callback) {
        return async_registerActivity(cAid,val,callback,10000, true);
    }
    public boolean async_registerActivity(long cAid, boolean val, RegisterActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "registerActivity", __packRegisterActivity(cAid,val), callback, timeout, compress);
    }

    /**
     * Same single-long layout, sent under "exportActivity".
     */
    static public byte[] __packExportActivity(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Expects three fields in a fixed order: a string into rUrl, a string into rPsd, then a double
     * (tag 7) into rTotalIncome. Each holder is set before the next tag is checked. If the third
     * tag fails to match, rUrl and rPsd stay filled while rTotalIncome is left unchanged.
     */
    static public int __unpackExportActivity(ResponseNode node, MutableString rUrl, MutableString rPsd, MutableDouble rTotalIncome) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            // At least 3 fields are required, so a reply carrying only the two strings is rejected
            // before anything is set.
            if (pack.unpackByte() < 3) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rUrl.set( pack.unpackString()) ;
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rPsd.set( pack.unpackString()) ;
            
            // Tag 7 is the only double in this file; it must match before unpackDouble runs.
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)7)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rTotalIncome.set( pack.unpackDouble()) ;
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int exportActivity(long cAid, MutableString rUrl, MutableString rPsd, MutableDouble rTotalIncome) {
        return exportActivity( cAid,rUrl,rPsd,rTotalIncome, 10000,true);
    }

    /**
     * Blocking export filling the three holders.
     */
    public int exportActivity(long cAid, MutableString rUrl, MutableString rPsd, MutableDouble rTotalIncome, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "exportActivity", __packExportActivity( cAid ), timeout, compress );
        return __unpackExportActivity(node,rUrl,rPsd,rTotalIncome);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_exportActivity(long cAid, ExportActivityCallback callback) {
        return async_exportActivity(cAid,callback,10000, true);
    }
    public boolean async_exportActivity(long cAid, ExportActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "exportActivity", __packExportActivity(cAid), callback, timeout, compress);
    }

    /**
     * Same single-long layout, sent under "getActivityInformedUsers".
     */
    static public byte[] __packGetActivityInformedUsers(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Expects one list field: tag 4, an int length, then that many ActivityMember objects. The
     * decoded members are appended to whatever rInformedMembers already holds, since it is never
     * cleared. If decoding fails partway, the members read so far remain in the list.
     */
    static public int __unpackGetActivityInformedUsers(ResponseNode node, ArrayList<ActivityMember> rInformedMembers) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            int rvsize_1 = pack.unpackInt();
            // The length must be between 0 and 10485760. The check runs before ensureCapacity, so
            // a corrupt or negative length cannot trigger a huge or invalid allocation.
            if (rvsize_1 > 10485760 || rvsize_1 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // Pre-sizes the backing array for the incoming elements. A length of 0 skips the loop
            // and leaves the list as it was.
            rInformedMembers.ensureCapacity(rvsize_1);
            for (int i = 0; i < rvsize_1; ++i) {
                ActivityMember val1;
                // Each element gets a fresh object that decodes itself from the shared cursor, so
                // the elements are read back to back.
                val1 = new ActivityMember();                    val1.unpackData(pack);
                rInformedMembers.add(val1); 
            }
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int getActivityInformedUsers(long cAid, ArrayList<ActivityMember> rInformedMembers) {
        return getActivityInformedUsers( cAid,rInformedMembers, 10000,true);
    }

    /**
     * Blocking call that appends the members to the caller's list.
     */
    public int getActivityInformedUsers(long cAid, ArrayList<ActivityMember> rInformedMembers, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "getActivityInformedUsers", __packGetActivityInformedUsers( cAid ), timeout, compress );
        return __unpackGetActivityInformedUsers(node,rInformedMembers);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_getActivityInformedUsers(long cAid, GetActivityInformedUsersCallback callback) {
        return async_getActivityInformedUsers(cAid,callback,10000, true);
    }
    public boolean async_getActivityInformedUsers(long cAid, GetActivityInformedUsersCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "getActivityInformedUsers", __packGetActivityInformedUsers(cAid), callback, timeout, compress);
    }

    /**
     * Three fields: the id, a list of InformedDepartment and a list of ActivityMember. The size is
     * summed first because each list's length and contents vary.
     */
    static public byte[] __packCheckModifyMembers(long cAid, ArrayList<InformedDepartment> cAddDepartments, ArrayList<ActivityMember> cRemoveMembers) {
        PackData pack = new PackData();
        // The fixed 6 bytes are the count byte, the id's tag, and two bytes per list (the list tag
        // 4 and the element tag 6).
        int size = PackData.getSize(cAid) + 6;
        // A null list is sent as a single zero byte in place of the length, so only 1 byte is
        // counted.
        if(cAddDepartments==null) {
            size++;
        }
        else {
            // A present list costs its length encoding plus each element's reported size. For
            // example, two departments of 10 bytes each add getSize(2)+20.
            size+=PackData.getSize(cAddDepartments.size());
            for(int i=0; i<cAddDepartments.size(); ++i) {
                size+=cAddDepartments.get(i).size();
            }
        }
        if(cRemoveMembers==null) {
            size++;
        }
        else {
            size+=PackData.getSize(cRemoveMembers.size());
            for(int i=0; i<cRemoveMembers.size(); ++i) {
                size+=cRemoveMembers.get(i).size();
            }
        }
        byte[] buf = new byte[size];
        pack.resetOutBuff(buf);
        // 3 is the field count: id, departments and members.
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        // A list field carries two tags: 4 for the list and 6 for its object elements.
        pack.packByte((byte)4);
        pack.packByte((byte)6);
        // The null branch writes one 0 byte where a present list writes packInt of its size. This
        // matches the single byte counted for null above.
        if(cAddDepartments==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    pack.packInt(cAddDepartments.size()) ;
		
		    for (int i = 0; i < cAddDepartments.size(); ++i) {
		        cAddDepartments.get(i).packData(pack);
		    }
        }
        pack.packByte((byte)4);
        pack.packByte((byte)6);
        if(cRemoveMembers==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    // Elements are written in list order, each through its own packData.
		    pack.packInt(cRemoveMembers.size()) ;
		
		    for (int i = 0; i < cRemoveMembers.size(); ++i) {
		        cRemoveMembers.get(i).packData(pack);
		    }
        }
        return buf;
    }

    /**
     * Same list decoding as __unpackGetActivityInformedUsers, here filling rRemovedMembers: it
     * appends to existing contents, is bounded to 10485760 elements, and keeps partial results on
     * failure.
     */
    static public int __unpackCheckModifyMembers(ResponseNode node, ArrayList<ActivityMember> rRemovedMembers) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            int rvsize_1 = pack.unpackInt();
            if (rvsize_1 > 10485760 || rvsize_1 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            rRemovedMembers.ensureCapacity(rvsize_1);
            for (int i = 0; i < rvsize_1; ++i) {
                ActivityMember val1;
                val1 = new ActivityMember();                    val1.unpackData(pack);
                rRemovedMembers.add(val1); 
            }
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int checkModifyMembers(long cAid, ArrayList<InformedDepartment> cAddDepartments, ArrayList<ActivityMember> cRemoveMembers, ArrayList<ActivityMember> rRemovedMembers) {
        return checkModifyMembers( cAid,cAddDepartments,cRemoveMembers,rRemovedMembers, 10000,true);
    }

    /**
     * Blocking call: packs both input lists and appends the returned members to rRemovedMembers.
     */
    public int checkModifyMembers(long cAid, ArrayList<InformedDepartment> cAddDepartments, ArrayList<ActivityMember> cRemoveMembers, ArrayList<ActivityMember> rRemovedMembers, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "checkModifyMembers", __packCheckModifyMembers( cAid,cAddDepartments,cRemoveMembers ), timeout, compress );
        return __unpackCheckModifyMembers(node,rRemovedMembers);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_checkModifyMembers(long cAid, ArrayList<InformedDepartment> cAddDepartments, ArrayList<ActivityMember> cRemoveMembers, CheckModifyMembersCallback callback) {
        return async_checkModifyMembers(cAid,cAddDepartments,cRemoveMembers,callback,10000, true);
    }
    /**
     * Same request bytes as the blocking form.
     */
    public boolean async_checkModifyMembers(long cAid, ArrayList<InformedDepartment> cAddDepartments, ArrayList<ActivityMember> cRemoveMembers, CheckModifyMembersCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "checkModifyMembers", __packCheckModifyMembers(cAid,cAddDepartments,cRemoveMembers), callback, timeout, compress);
    }

    /**
     * Builds a nine-field query: uid, wid, user type, tag-id list, start and end times, status
     * list, active-domain list and a starting activity id. The buffer size is summed up field by
     * field, because each int and long is measured by PackData.getSize and the lists vary in
     * length.
     */
    static public byte[] __packGetActivity(long cUid, long cWid, int cUserType, ArrayList<Integer> cTagids, long cStartTime, long cEndTime, ArrayList<Integer> cStatus, ArrayList<Long> cAllActiveDomain, long cStartAid) {
        PackData pack = new PackData();
        int size = PackData.getSize(cUid);
        // 13 fixed bytes: the count byte, one tag each for the six scalar fields, and two tags
        // (list plus element type) for each of the three lists.
        size += 13+PackData.getSize(cWid) + PackData.getSize(cUserType);
        // A null list costs one byte, the zero written in place of its length.
        if(cTagids==null) {
            size++;
        }
        else {
            size+=PackData.getSize(cTagids.size());
            for(int i=0; i<cTagids.size(); ++i) {
                // Each element is measured by its own value, so the total depends on the ids and
                // not just on how many there are. A null element throws NullPointerException on
                // intValue() before anything is written.
                size+=PackData.getSize(cTagids.get(i).intValue());
            }
        }
        // The two time bounds are measured as longs, matching the packLong calls below.
        size += PackData.getSize(cStartTime) + PackData.getSize(cEndTime);
        if(cStatus==null) {
            size++;
        }
        else {
            size+=PackData.getSize(cStatus.size());
            for(int i=0; i<cStatus.size(); ++i) {
                size+=PackData.getSize(cStatus.get(i).intValue());
            }
        }
        if(cAllActiveDomain==null) {
            size++;
        }
        else {
            // The domain list holds longs, so its elements are measured with the long form of
            // getSize.
            size+=PackData.getSize(cAllActiveDomain.size());
            for(int i=0; i<cAllActiveDomain.size(); ++i) {
                size+=PackData.getSize(cAllActiveDomain.get(i).longValue());
            }
        }
        size += PackData.getSize(cStartAid);
        byte[] buf = new byte[size];
        pack.resetOutBuff(buf);
        // 9 is the field count, in the order the fields are written below.
        pack.packByte((byte)9);
        pack.packByte((byte)2);
        pack.packLong(cUid);
        pack.packByte((byte)2);
        pack.packLong(cWid);
        pack.packByte((byte)2);
        pack.packInt(cUserType);
        // The tag-id list is marked 4 for the list and 2 for its int elements.
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        if(cTagids==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    pack.packInt(cTagids.size()) ;
		
		    for (int i = 0; i < cTagids.size(); ++i) {
		        // The Integer is unboxed for packInt; the elements go out in list order after the
		        // length.
		        pack.packInt(cTagids.get(i)) ;
		    }
        }
        pack.packByte((byte)2);
        pack.packLong(cStartTime);
        pack.packByte((byte)2);
        pack.packLong(cEndTime);
        // The status list uses the same list/int tags and null handling as the tag ids.
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        if(cStatus==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    pack.packInt(cStatus.size()) ;
		
		    for (int i = 0; i < cStatus.size(); ++i) {
		        pack.packInt(cStatus.get(i)) ;
		    }
        }
        // The domain list is tagged 4 and 2 like the int lists, but its elements are written with
        // packLong.
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        if(cAllActiveDomain==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    pack.packInt(cAllActiveDomain.size()) ;
		
		    for (int i = 0; i < cAllActiveDomain.size(); ++i) {
		        pack.packLong(cAllActiveDomain.get(i)) ;
		    }
        }
        // The last field, the starting activity id, is a tagged long.
        pack.packByte((byte)2);
        pack.packLong(cStartAid);
        return buf;
    }

    /**
     * Expects at least two fields, a boolean into rIsFinished followed by a list of
     * ActivityBriefInfo appended to rActInfo. If the list fails, rIsFinished has already been set.
     * The list is bounded and appended to in the same way as in the other list decoders.
     */
    static public int __unpackGetActivity(ResponseNode node, MutableBoolean rIsFinished, ArrayList<ActivityBriefInfo> rActInfo) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            // Requires 2 fields; a reply with only the boolean is rejected before rIsFinished is
            // set.
            if (pack.unpackByte() < 2) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rIsFinished.set( pack.unpackBool()) ;
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            // The length is validated to 0..10485760 before any allocation.
            int rvsize_1 = pack.unpackInt();
            if (rvsize_1 > 10485760 || rvsize_1 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            rActInfo.ensureCapacity(rvsize_1);
            for (int i = 0; i < rvsize_1; ++i) {
                ActivityBriefInfo val1;
                val1 = new ActivityBriefInfo();                    val1.unpackData(pack);
                rActInfo.add(val1); 
            }
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * This query and the batch lookup use a shorter default timeout of 6000, with compression on.
     */
    public int getActivity(long cUid, long cWid, int cUserType, ArrayList<Integer> cTagids, long cStartTime, long cEndTime, ArrayList<Integer> cStatus, ArrayList<Long> cAllActiveDomain, long cStartAid, MutableBoolean rIsFinished, ArrayList<ActivityBriefInfo> rActInfo) {
        return getActivity( cUid,cWid,cUserType,cTagids,cStartTime,cEndTime,cStatus,cAllActiveDomain,cStartAid,rIsFinished,rActInfo, 6000,true);
    }

    /**
     * Blocking query: all nine filters go into one request, and both outputs come from one reply.
     */
    public int getActivity(long cUid, long cWid, int cUserType, ArrayList<Integer> cTagids, long cStartTime, long cEndTime, ArrayList<Integer> cStatus, ArrayList<Long> cAllActiveDomain, long cStartAid, MutableBoolean rIsFinished, ArrayList<ActivityBriefInfo> rActInfo, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "getActivity", __packGetActivity( cUid,cWid,cUserType,cTagids,cStartTime,cEndTime,cStatus,cAllActiveDomain,cStartAid ), timeout, compress );
        return __unpackGetActivity(node,rIsFinished,rActInfo);
        
    }

    /**
     * Asynchronous form with the 6000 default timeout.
     */
    public boolean async_getActivity(long cUid, long cWid, int cUserType, ArrayList<Integer> cTagids, long cStartTime, long cEndTime, ArrayList<Integer> cStatus, ArrayList<Long> cAllActiveDomain, long cStartAid, GetActivityCallback callback) {
        return async_getActivity(cUid,cWid,cUserType,cTagids,cStartTime,cEndTime,cStatus,cAllActiveDomain,cStartAid,callback,6000, true);
    }
    /**
     * Same request bytes as the blocking getActivity.
     */
    public boolean async_getActivity(long cUid, long cWid, int cUserType, ArrayList<Integer> cTagids, long cStartTime, long cEndTime, ArrayList<Integer> cStatus, ArrayList<Long> cAllActiveDomain, long cStartAid, GetActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "getActivity", __packGetActivity(cUid,cWid,cUserType,cTagids,cStartTime,cEndTime,cStatus,cAllActiveDomain,cStartAid), callback, timeout, compress);
    }

    /**
     * One list field of activity ids. With a null list the size is 4: the count byte, tags 4 and
     * 2, and the single zero byte. Otherwise it is 3 bytes plus the length encoding plus each id's
     * own size.
     */
    static public byte[] __packGetActivityInfoBatch(ArrayList<Long> cAllAid) {
        PackData pack = new PackData();
        int size;
        {
            // The null case has its own total because its zero byte replaces the length encoding.
            if(cAllAid==null) {
                size=4;
            }
            else {
                size=3+PackData.getSize(cAllAid.size());
                for(int i=0; i<cAllAid.size(); ++i) {
                    size+=PackData.getSize(cAllAid.get(i).longValue());
                }
            }
        }
        byte[] buf = new byte[size];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        // List tag 4, then element tag 2 because the ids are written as longs.
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        if(cAllAid==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    pack.packInt(cAllAid.size()) ;
		
		    for (int i = 0; i < cAllAid.size(); ++i) {
		        pack.packLong(cAllAid.get(i)) ;
		    }
        }
        return buf;
    }

    /**
     * Expects one map field (tag 5): an int count, then for each entry a long key followed by an
     * ActivityBriefInfo value. Entries are added to rInfoMap without clearing it.
     */
    static public int __unpackGetActivityInfoBatch(ResponseNode node, TreeMap<Long,ActivityBriefInfo> rInfoMap) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            int rvsize_1 = pack.unpackInt();
            // The entry count is bounded to 0..10485760 like list lengths; no pre-sizing is done
            // because TreeMap has no capacity.
            if (rvsize_1 > 10485760 || rvsize_1 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            for (int i = 0; i < rvsize_1; ++i) {
                Long key_1;
                // The key comes before its value on the wire; reading them in the other order
                // would misalign every later entry.
                key_1 = pack.unpackLong();                 
                ActivityBriefInfo val_1;
                val_1 = new ActivityBriefInfo();                    val_1.unpackData(pack);
                // TreeMap.put replaces an existing entry. If a key arrives twice, or is already in
                // the caller's map, the last value read wins.
                rInfoMap.put(key_1,val_1); 
            }
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults to a timeout of 6000 with compression on, like getActivity.
     */
    public int getActivityInfoBatch(ArrayList<Long> cAllAid, TreeMap<Long,ActivityBriefInfo> rInfoMap) {
        return getActivityInfoBatch( cAllAid,rInfoMap, 6000,true);
    }

    /**
     * Blocking batch lookup filling rInfoMap keyed by activity id.
     */
    public int getActivityInfoBatch(ArrayList<Long> cAllAid, TreeMap<Long,ActivityBriefInfo> rInfoMap, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "getActivityInfoBatch", __packGetActivityInfoBatch( cAllAid ), timeout, compress );
        return __unpackGetActivityInfoBatch(node,rInfoMap);
        
    }

    /**
     * Asynchronous form with the 6000 default.
     */
    public boolean async_getActivityInfoBatch(ArrayList<Long> cAllAid, GetActivityInfoBatchCallback callback) {
        return async_getActivityInfoBatch(cAllAid,callback,6000, true);
    }
    /**
     * Same request bytes as the blocking batch call.
     */
    public boolean async_getActivityInfoBatch(ArrayList<Long> cAllAid, GetActivityInfoBatchCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "getActivityInfoBatch", __packGetActivityInfoBatch(cAllAid), callback, timeout, compress);
    }

    /**
     * Two fields, the activity id and a nested ActivityComment. The 3 fixed bytes are the count
     * and two tags, and the comment's own size() must match what its packData writes.
     */
    static public byte[] __packCreateActivityComment(long cAid, ActivityComment cComment) {
        PackData pack = new PackData();
        byte[] buf = new byte[3+PackData.getSize(cAid) + cComment.size()];
        pack.resetOutBuff(buf);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)6);
        cComment.packData(pack);
        return buf;
    }

    /**
     * Reads one long field into rCommentId, following the same checks as __unpackCreateActivity.
     */
    static public int __unpackCreateActivityComment(ResponseNode node, MutableLong rCommentId) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rCommentId.set( pack.unpackLong()) ;
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int createActivityComment(long cAid, ActivityComment cComment, MutableLong rCommentId) {
        return createActivityComment( cAid,cComment,rCommentId, 10000,true);
    }

    /**
     * Blocking call returning the new comment's id through rCommentId.
     */
    public int createActivityComment(long cAid, ActivityComment cComment, MutableLong rCommentId, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "createActivityComment", __packCreateActivityComment( cAid,cComment ), timeout, compress );
        return __unpackCreateActivityComment(node,rCommentId);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_createActivityComment(long cAid, ActivityComment cComment, CreateActivityCommentCallback callback) {
        return async_createActivityComment(cAid,cComment,callback,10000, true);
    }
    public boolean async_createActivityComment(long cAid, ActivityComment cComment, CreateActivityCommentCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "createActivityComment", __packCreateActivityComment(cAid,cComment), callback, timeout, compress);
    }

    /**
     * Three fields: the activity id, a comment id and the comment object. The fixed 4 bytes are
     * the count and three tags.
     */
    static public byte[] __packAddActivityComment(long cAid, long cCommentId, ActivityComment cComment) {
        PackData pack = new PackData();
        byte[] buf = new byte[4+PackData.getSize(cAid) + PackData.getSize(cCommentId) + cComment.size()];
        pack.resetOutBuff(buf);
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)2);
        pack.packLong(cCommentId);
        pack.packByte((byte)6);
        cComment.packData(pack);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackAddActivityComment(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int addActivityComment(long cAid, long cCommentId, ActivityComment cComment) {
        return addActivityComment( cAid,cCommentId,cComment, 10000,true);
    }

    /**
     * Blocking call returning only the status chain.
     */
    public int addActivityComment(long cAid, long cCommentId, ActivityComment cComment, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "addActivityComment", __packAddActivityComment( cAid,cCommentId,cComment ), timeout, compress );
        return __unpackAddActivityComment(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_addActivityComment(long cAid, long cCommentId, ActivityComment cComment, AddActivityCommentCallback callback) {
        return async_addActivityComment(cAid,cCommentId,cComment,callback,10000, true);
    }
    public boolean async_addActivityComment(long cAid, long cCommentId, ActivityComment cComment, AddActivityCommentCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "addActivityComment", __packAddActivityComment(cAid,cCommentId,cComment), callback, timeout, compress);
    }

    /**
     * Four fields: activity id, comment id, an int count and a boolean. The 6 fixed bytes are the
     * count byte, four tags and the one byte taken by the boolean.
     */
    static public byte[] __packGetActivityComments(long cAid, long cCommentId, int cCount, boolean cOrderBy) {
        PackData pack = new PackData();
        byte[] buf = new byte[6+PackData.getSize(cAid) + PackData.getSize(cCommentId) + PackData.getSize(cCount)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)2);
        pack.packLong(cCommentId);
        pack.packByte((byte)2);
        pack.packInt(cCount);
        // Tag 1 before the ordering flag, which is the last field.
        pack.packByte((byte)1);
        pack.packBool(cOrderBy);
        return buf;
    }

    /**
     * Expects a list of ActivityComment first, then the boolean into rIsFinished. This order is
     * the reverse of the getActivity reply, so the two decoders cannot share code. If the trailing
     * bool is missing or mistyped, the comments have already been appended.
     */
    static public int __unpackGetActivityComments(ResponseNode node, ArrayList<ActivityComment> rComments, MutableBoolean rIsFinished) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            // Requires both fields; a count below 2 rejects the reply before anything is read.
            if (pack.unpackByte() < 2) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            int rvsize_1 = pack.unpackInt();
            if (rvsize_1 > 10485760 || rvsize_1 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            rComments.ensureCapacity(rvsize_1);
            for (int i = 0; i < rvsize_1; ++i) {
                ActivityComment val1;
                val1 = new ActivityComment();                    val1.unpackData(pack);
                rComments.add(val1); 
            }
            
            // Checked only after the whole list has been consumed, since the bool follows the last
            // comment.
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rIsFinished.set( pack.unpackBool()) ;
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int getActivityComments(long cAid, long cCommentId, int cCount, boolean cOrderBy, ArrayList<ActivityComment> rComments, MutableBoolean rIsFinished) {
        return getActivityComments( cAid,cCommentId,cCount,cOrderBy,rComments,rIsFinished, 10000,true);
    }

    /**
     * Blocking call that appends comments to rComments and sets rIsFinished.
     */
    public int getActivityComments(long cAid, long cCommentId, int cCount, boolean cOrderBy, ArrayList<ActivityComment> rComments, MutableBoolean rIsFinished, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "getActivityComments", __packGetActivityComments( cAid,cCommentId,cCount,cOrderBy ), timeout, compress );
        return __unpackGetActivityComments(node,rComments,rIsFinished);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_getActivityComments(long cAid, long cCommentId, int cCount, boolean cOrderBy, GetActivityCommentsCallback callback) {
        return async_getActivityComments(cAid,cCommentId,cCount,cOrderBy,callback,10000, true);
    }
    public boolean async_getActivityComments(long cAid, long cCommentId, int cCount, boolean cOrderBy, GetActivityCommentsCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "getActivityComments", __packGetActivityComments(cAid,cCommentId,cCount,cOrderBy), callback, timeout, compress);
    }

    /**
     * Two long fields: the activity id and the comment id. The 3 fixed bytes are the count and two
     * tags.
     */
    static public byte[] __packDeleteActivityComment(long cAid, long cCommentId) {
        PackData pack = new PackData();
        byte[] buf = new byte[3+PackData.getSize(cAid) + PackData.getSize(cCommentId)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)2);
        pack.packLong(cCommentId);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackDeleteActivityComment(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int deleteActivityComment(long cAid, long cCommentId) {
        return deleteActivityComment( cAid,cCommentId, 10000,true);
    }

    /**
     * Blocking delete returning the status chain.
     */
    public int deleteActivityComment(long cAid, long cCommentId, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "deleteActivityComment", __packDeleteActivityComment( cAid,cCommentId ), timeout, compress );
        return __unpackDeleteActivityComment(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_deleteActivityComment(long cAid, long cCommentId, DeleteActivityCommentCallback callback) {
        return async_deleteActivityComment(cAid,cCommentId,callback,10000, true);
    }
    public boolean async_deleteActivityComment(long cAid, long cCommentId, DeleteActivityCommentCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "deleteActivityComment", __packDeleteActivityComment(cAid,cCommentId), callback, timeout, compress);
    }

    /**
     * Same single-long layout. The method name is sent as "InitiateSignIn" with a capital I,
     * exactly as written, so the server's method name must match that spelling.
     */
    static public byte[] __packInitiateSignIn(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Reads one string field (tag 3) into rCipher.
     */
    static public int __unpackInitiateSignIn(ResponseNode node, MutableString rCipher) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rCipher.set( pack.unpackString()) ;
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int InitiateSignIn(long cAid, MutableString rCipher) {
        return InitiateSignIn( cAid,rCipher, 10000,true);
    }

    /**
     * Blocking call returning the string through rCipher.
     */
    public int InitiateSignIn(long cAid, MutableString rCipher, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "InitiateSignIn", __packInitiateSignIn( cAid ), timeout, compress );
        return __unpackInitiateSignIn(node,rCipher);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_InitiateSignIn(long cAid, InitiateSignInCallback callback) {
        return async_InitiateSignIn(cAid,callback,10000, true);
    }
    public boolean async_InitiateSignIn(long cAid, InitiateSignInCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "InitiateSignIn", __packInitiateSignIn(cAid), callback, timeout, compress);
    }

    /**
     * Same single-long layout, sent under "closeSignIn".
     */
    static public byte[] __packCloseSignIn(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackCloseSignIn(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int closeSignIn(long cAid) {
        return closeSignIn( cAid, 10000,true);
    }

    /**
     * Blocking close returning the status chain.
     */
    public int closeSignIn(long cAid, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "closeSignIn", __packCloseSignIn( cAid ), timeout, compress );
        return __unpackCloseSignIn(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_closeSignIn(long cAid, CloseSignInCallback callback) {
        return async_closeSignIn(cAid,callback,10000, true);
    }
    public boolean async_closeSignIn(long cAid, CloseSignInCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "closeSignIn", __packCloseSignIn(cAid), callback, timeout, compress);
    }

    /**
     * Three fields: the activity id and two strings. The 4 fixed bytes are the count and three
     * tags, and each string is measured by PackData.getSize(String) so the buffer matches what
     * packString writes.
     */
    static public byte[] __packSignInActivity(long cAid, String cCipher, String cMobile) {
        PackData pack = new PackData();
        byte[] buf = new byte[4+PackData.getSize(cAid) + PackData.getSize(cCipher) + PackData.getSize(cMobile)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        pack.packByte((byte)3);
        pack.packString(cCipher);
        pack.packByte((byte)3);
        pack.packString(cMobile);
        return buf;
    }

    /**
     * Reads one long field into rUid, with the same checks as the other single-long replies.
     */
    static public int __unpackSignInActivity(ResponseNode node, MutableLong rUid) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            if (pack.unpackByte() < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            rUid.set( pack.unpackLong()) ;
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int signInActivity(long cAid, String cCipher, String cMobile, MutableLong rUid) {
        return signInActivity( cAid,cCipher,cMobile,rUid, 10000,true);
    }

    /**
     * Blocking call returning the uid through rUid.
     */
    public int signInActivity(long cAid, String cCipher, String cMobile, MutableLong rUid, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "signInActivity", __packSignInActivity( cAid,cCipher,cMobile ), timeout, compress );
        return __unpackSignInActivity(node,rUid);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_signInActivity(long cAid, String cCipher, String cMobile, SignInActivityCallback callback) {
        return async_signInActivity(cAid,cCipher,cMobile,callback,10000, true);
    }
    public boolean async_signInActivity(long cAid, String cCipher, String cMobile, SignInActivityCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "signInActivity", __packSignInActivity(cAid,cCipher,cMobile), callback, timeout, compress);
    }

    /**
     * Same single-long layout, sent under "getSignedUsers".
     */
    static public byte[] __packGetSignedUsers(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Expects two lists of ActivityMember in a row, the first for rSignedUsers and the second for
     * rUnsignedUsers. Each has its own tag check and its own length bound. If the second list
     * fails, the first is already filled; both lists are appended to, never cleared.
     */
    static public int __unpackGetSignedUsers(ResponseNode node, ArrayList<ActivityMember> rSignedUsers, ArrayList<ActivityMember> rUnsignedUsers) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        try {
            // Both lists must be present; a count below 2 rejects the reply before either list is
            // touched.
            if (pack.unpackByte() < 2) {
                throw new PackException(3,"PACK_LENGTH_ERROR"); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            int rvsize_1 = pack.unpackInt();
            if (rvsize_1 > 10485760 || rvsize_1 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            rSignedUsers.ensureCapacity(rvsize_1);
            for (int i = 0; i < rvsize_1; ++i) {
                ActivityMember val1;
                val1 = new ActivityMember();                    val1.unpackData(pack);
                rSignedUsers.add(val1); 
            }
            
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            // The second length is validated separately, so one bad length does not depend on the
            // first list's size.
            int rvsize_2 = pack.unpackInt();
            if (rvsize_2 > 10485760 || rvsize_2 < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            rUnsignedUsers.ensureCapacity(rvsize_2);
            for (int i = 0; i < rvsize_2; ++i) {
                ActivityMember val1;
                val1 = new ActivityMember();                    val1.unpackData(pack);
                rUnsignedUsers.add(val1); 
            }
            
        } catch (PackException e) {
            if (retcode != 0)
                return retcode;
            else
                return -90006;
        }
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int getSignedUsers(long cAid, ArrayList<ActivityMember> rSignedUsers, ArrayList<ActivityMember> rUnsignedUsers) {
        return getSignedUsers( cAid,rSignedUsers,rUnsignedUsers, 10000,true);
    }

    /**
     * Blocking call filling both member lists.
     */
    public int getSignedUsers(long cAid, ArrayList<ActivityMember> rSignedUsers, ArrayList<ActivityMember> rUnsignedUsers, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "getSignedUsers", __packGetSignedUsers( cAid ), timeout, compress );
        return __unpackGetSignedUsers(node,rSignedUsers,rUnsignedUsers);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_getSignedUsers(long cAid, GetSignedUsersCallback callback) {
        return async_getSignedUsers(cAid,callback,10000, true);
    }
    public boolean async_getSignedUsers(long cAid, GetSignedUsersCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "getSignedUsers", __packGetSignedUsers(cAid), callback, timeout, compress);
    }

    /**
     * Same single-long layout; the name "invalidActivitis" is passed to invoke exactly as spelled.
     */
    static public byte[] __packInvalidActivitis(long cAid) {
        PackData pack = new PackData();
        byte[] buf = new byte[2+PackData.getSize(cAid)];
        pack.resetOutBuff(buf);
        pack.packByte((byte)1);
        pack.packByte((byte)2);
        pack.packLong(cAid);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackInvalidActivitis(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int invalidActivitis(long cAid) {
        return invalidActivitis( cAid, 10000,true);
    }

    /**
     * Blocking call returning the status chain.
     */
    public int invalidActivitis(long cAid, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "invalidActivitis", __packInvalidActivitis( cAid ), timeout, compress );
        return __unpackInvalidActivitis(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_invalidActivitis(long cAid, InvalidActivitisCallback callback) {
        return async_invalidActivitis(cAid,callback,10000, true);
    }
    public boolean async_invalidActivitis(long cAid, InvalidActivitisCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "invalidActivitis", __packInvalidActivitis(cAid), callback, timeout, compress);
    }

    /**
     * Two fields: a list of activity ids and an int status. With a null list the size before the
     * status is 5: the count byte, tags 4 and 2, the zero byte, and the status tag. Otherwise it
     * is 4 bytes plus the length encoding and each id's size.
     */
    static public byte[] __packUpdateActivityStatus(ArrayList<Long> cAids, int cStatus) {
        PackData pack = new PackData();
        int size;
        {
            if(cAids==null) {
                size=5;
            }
            else {
                size=4+PackData.getSize(cAids.size());
                for(int i=0; i<cAids.size(); ++i) {
                    size+=PackData.getSize(cAids.get(i).longValue());
                }
            }
        }
        // The status int is measured separately and added after both branches.
        size += PackData.getSize(cStatus);
        byte[] buf = new byte[size];
        pack.resetOutBuff(buf);
        // 2 is the field count: the id list and the status.
        pack.packByte((byte)2);
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        if(cAids==null) {
		    pack.packByte((byte)0) ;
		}
		else {
		    pack.packInt(cAids.size()) ;
		
		    for (int i = 0; i < cAids.size(); ++i) {
		        pack.packLong(cAids.get(i)) ;
		    }
        }
        // The status follows the list with tag 2 and is written as an int.
        pack.packByte((byte)2);
        pack.packInt(cStatus);
        return buf;
    }

    /**
     * Status-only decoder.
     */
    static public int __unpackUpdateActivityStatus(ResponseNode node) {
        
        int retcode = node.getRetcode();
        if(retcode != 0) {
            return retcode;
        }

        PackData pack = new PackData();
        pack.resetInBuff(node.getRspdata());


        try {
            retcode = pack.unpackInt(); 
        } catch (PackException e) { 
            return -90006;
        } 

        
        return retcode;
    }

    /**
     * Defaults of 10000 and compression on.
     */
    public int updateActivityStatus(ArrayList<Long> cAids, int cStatus) {
        return updateActivityStatus( cAids,cStatus, 10000,true);
    }

    /**
     * Blocking call applying one status to all listed ids in a single request.
     */
    public int updateActivityStatus(ArrayList<Long> cAids, int cStatus, int timeout, boolean compress) {
        ResponseNode node = invoke("ActivitySrv" , "updateActivityStatus", __packUpdateActivityStatus( cAids,cStatus ), timeout, compress );
        return __unpackUpdateActivityStatus(node);
        
    }

    /**
     * Asynchronous form with the default timeout and compression.
     */
    public boolean async_updateActivityStatus(ArrayList<Long> cAids, int cStatus, UpdateActivityStatusCallback callback) {
        return async_updateActivityStatus(cAids,cStatus,callback,10000, true);
    }
    /**
     * Same request bytes as the blocking updateActivityStatus.
     */
    public boolean async_updateActivityStatus(ArrayList<Long> cAids, int cStatus, UpdateActivityStatusCallback callback, int timeout, boolean compress) {
        return asyncCall("ActivitySrv", "updateActivityStatus", __packUpdateActivityStatus(cAids,cStatus), callback, timeout, compress);
    }

}
