/*
 * Client stubs for the remote service "OfflineMsg". Each operation has four parts: a static __pack
 * function that writes its arguments into an exactly sized byte array, a static __unpack function
 * that turns a ResponseNode into a result code and fills caller-supplied holders, a blocking
 * wrapper that chains pack, invoke and unpack, and an async wrapper that passes the packed bytes
 * and a callback to asyncCall. A request starts with a field-count byte, then a tag byte and a
 * value for each field; a list adds an element tag and a length. A reply starts with an int result
 * code and a field-count byte that is checked against a minimum, then tagged values in a fixed
 * order. Output lists and maps are only appended to, never cleared. A single shared instance comes
 * from get(), and every short overload uses timeout 10000 with usetcp true.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.msgstruct.ChatRecord;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall from AaceCaller and declares no instance fields of its own, so
 * every method below works on its arguments plus whatever AaceCaller holds.
 */
public class OfflineMsgClient extends AaceCaller{
    /**
     * Taken only on the slow path of get(), while the shared instance is still null, so that at
     * most one construction can run at a time.
     */
    static private ReentrantLock uniqLock_=new ReentrantLock();
    /**
     * Declared volatile so that a thread reading a non-null reference on the unlocked fast path
     * also sees the fully constructed object behind it.
     */
    static private volatile OfflineMsgClient uniqInstance=null;

    //单件
    static public OfflineMsgClient get() {
        // Fast path: once the instance exists, callers get it with one volatile read and no
        // locking.
        if (uniqInstance != null) {
            return uniqInstance;
        }
        // Slow path: only threads that saw null reach here, and they queue on the lock.
        uniqLock_.lock();
        // Checked again under the lock because another thread may have built the instance between
        // the first check and lock(). Without this second check, two threads racing through the
        // first check would each construct a client.
        if (uniqInstance != null){
            uniqLock_.unlock();
            return uniqInstance;
        }
        // The volatile write happens before unlock(), so any thread that later passes either null
        // check sees this same object.
        uniqInstance = new OfflineMsgClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    // 构造打包函数
    static public byte[] __packGetOfflineMsgCount()
    {
        // 根据参数的需要的总字节数构造字节数组
        byte[] result = new byte[1];
        // The array's one byte keeps Java's default zero, which is the field count of a request
        // that has no arguments.
        return result;
    }

    // 返回解包函数
    static public int __unpackGetOfflineMsgCount(ResponseNode rsp_node,MutableInteger count){
        // A non-zero code on the ResponseNode itself is returned unchanged, and count is not
        // touched; the payload is parsed only when this code is zero.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        // Declared outside the try so the catch block can tell a result code already read from the
        // payload apart from a reply that could not be read at all.
        int retcodeInbuff = 0;
        try{
            // The payload opens with the service's own result code. It is read before any field so
            // that it still reaches the caller if a later field is malformed.
            retcodeInbuff = data.unpackInt();
            // The next byte is the reply's field count. Fewer than the one field this reply needs
            // is a length error; a larger count is accepted, and the extra fields are left unread.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // Every field carries a type tag that is compared with the expected base type before
            // the value is read, so a mismatch throws instead of reading the bytes as the wrong
            // type.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)2)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            count.set(data.unpackInt());
        }
        catch(PackException e){
            // Example: a payload code of -5 followed by a truncated field returns -5, while a code
            // of 0 followed by the same truncation returns -90006.
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // Reached after a full parse. A non-zero payload code is still returned here, even though
        // count has already been set.
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getOfflineMsgCount(MutableInteger count){
        // Blocking form with the default timeout and TCP transport. It returns the unpacked result
        // code and writes the number read from the reply into count.
        return getOfflineMsgCount(count,10000, true);
    }

    /**
     * Pack, a synchronous invoke and unpack run in one expression. count changes only when the
     * ResponseNode code is zero and the reply parses as far as the int field.
     */
    public int getOfflineMsgCount(MutableInteger count,int timeout,boolean usetcp){
        return __unpackGetOfflineMsgCount(
                invoke("OfflineMsg","getOfflineMsgCount",__packGetOfflineMsgCount(),timeout,usetcp), count);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getOfflineMsgCount(GetOfflineMsgCountCallback callBaCallback){
        // Async form with the defaults. It returns asyncCall's boolean rather than a result code,
        // and no reply is parsed in this method.
        return async_getOfflineMsgCount(callBaCallback,10000, true);
    }

    public boolean async_getOfflineMsgCount(GetOfflineMsgCountCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the same packed request as the blocking form. The reply goes to callBaCallback
        // through asyncCall instead of through __unpackGetOfflineMsgCount.
        return asyncCall("OfflineMsg","getOfflineMsgCount",__packGetOfflineMsgCount(),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetOfflineMessage(int start_seq,int end_seq)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Sized exactly. The 3 counts the field-count byte plus one tag byte for each of the two
        // ints, and getSize supplies the bytes each int takes.
        byte[] result = new byte[ 3 + data.getSize(start_seq) + data.getSize(end_seq)];
        // The array is attached before any pack call, so every write lands in result, and result
        // is what the method returns.
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)2);
        // The first packByte wrote the field count of two. This is the tag in front of start_seq;
        // the tag in front of end_seq has the same value because both fields are ints.
        data.packByte((byte)2);

        data.packInt(start_seq);
        data.packByte((byte)2);

        data.packInt(end_seq);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetOfflineMessage(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> record_list,  MutableBoolean has_more){
        // A failed call returns here before record_list or has_more are touched, so both keep
        // whatever the caller passed in.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // At least two fields are required: the record list and the trailing boolean.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // The first field must be a list. Its elements are not primitives, and each one is
            // decoded by OfflineMsgRecord.unpackData.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_record_list=data.unpackInt();
            // A negative count, or one above 10485760, is rejected as a length error before
            // ensureCapacity runs, so a corrupt length cannot trigger a huge allocation.
            if (SIZE_VECTOR_record_list> 10485760 || SIZE_VECTOR_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // Records are appended after whatever record_list already holds. Pass an empty list
            // when only this reply's records are wanted.
            record_list.ensureCapacity(SIZE_VECTOR_record_list);
            for (int i=0;i<SIZE_VECTOR_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                // Each record reads its own bytes from the shared PackData cursor. The records
                // must therefore be read in order and in full before the trailing boolean can be
                // found.
                record.unpackData(data);
                record_list.add(record);
            }

            // If this tag check fails, the records already added stay in record_list while the
            // method returns an error code.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            has_more.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // On success, has_more holds the reply's boolean and the payload's result code is
        // returned.
        return retcodeInbuff;
    }

    /**
     * Blocking form with defaults. The two sequence bounds go out as the request's two int fields,
     * and the reply's list and boolean come back through record_list and has_more.
     */
    public int getOfflineMessage(int start_seq,int end_seq,  ArrayList<OfflineMsgRecord> record_list, MutableBoolean has_more){
        return getOfflineMessage(start_seq,end_seq,record_list,has_more,10000,true);
    }

    /**
     * The ResponseNode from invoke goes straight to the unpacker together with the caller's
     * holders, so on return they hold the decoded reply or are partly filled, as described in the
     * unpacker.
     */
    public int getOfflineMessage(int start_seq,int end_seq,  ArrayList<OfflineMsgRecord> record_list, MutableBoolean has_more,int timeout, boolean usetcp){
        return __unpackGetOfflineMessage(
                invoke("OfflineMsg","getOfflineMessage",__packGetOfflineMessage(start_seq,end_seq),timeout, usetcp), record_list,has_more);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getOfflineMessage(int start_seq,int end_seq, GetOfflineMessageCallback callBaCallback){
        // Async form with defaults; it only forwards to the overload with an explicit timeout and
        // transport.
        return async_getOfflineMessage(start_seq,end_seq,callBaCallback,10000,true);
    }

    public boolean async_getOfflineMessage(int start_seq,int end_seq, GetOfflineMessageCallback callBaCallback,int timeout, boolean usetcp){
        // The reply is delivered to callBaCallback; this method reports only asyncCall's boolean.
        return asyncCall("OfflineMsg","getOfflineMessage",__packGetOfflineMessage(start_seq,end_seq),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packFinishGetOfflineMsg()
    {
        // 根据参数的需要的总字节数构造字节数组
        byte[] result = new byte[1];
        // A single zero byte: the field count of an argument-less request.
        return result;
    }

    // 返回解包函数
    static public int __unpackFinishGetOfflineMsg(ResponseNode rsp_node){
        // A transport-level failure is returned as is; the payload is not inspected.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // This reply has no fields to check. Only the leading result code is read, and
            // anything after it is ignored.
            return data.unpackInt();
        }
        catch(PackException e){
            // Returned only when not even the leading result code can be read from the payload.
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int finishGetOfflineMsg(){
        // Blocking form with defaults. The result code is its only output.
        return finishGetOfflineMsg(10000, true);
    }

    /**
     * Packs the empty request, invokes it synchronously and reduces the reply to a result code.
     */
    public int finishGetOfflineMsg(int timeout,boolean usetcp){
        return __unpackFinishGetOfflineMsg(
                invoke("OfflineMsg","finishGetOfflineMsg",__packFinishGetOfflineMsg(),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_finishGetOfflineMsg(FinishGetOfflineMsgCallback callBaCallback){
        // Async form with defaults; it forwards to the full overload.
        return async_finishGetOfflineMsg(callBaCallback,10000, true);
    }

    public boolean async_finishGetOfflineMsg(FinishGetOfflineMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Uses the same empty request as the blocking form; the reply reaches callBaCallback.
        return asyncCall("OfflineMsg","finishGetOfflineMsg",__packFinishGetOfflineMsg(),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetSingleMsg(String msg_key,long seq,int type,boolean is_offline)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 6 counts the field-count byte, the four tag bytes and one byte for is_offline, which
        // has no getSize term. The other three values add their getSize lengths.
        byte[] result = new byte[ 6 + data.getSize(msg_key) + data.getSize(seq) + data.getSize(type)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)4);
        // Field order is string, long, int, bool, and it must stay aligned with the size sum
        // above. The long and the int share one tag value, and only the pack call differs.
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)2);
        data.packLong(seq);
        data.packByte((byte)2);
        data.packInt(type);
        data.packByte((byte)1);
        // is_offline is the last of the four fields, so it fills the final byte of result.
        data.packBool(is_offline);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetSingleMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list,  MutableBoolean has_more){
        // Non-zero transport codes end the call here, and both holders stay untouched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // The reply has the same shape as the getOfflineMessage reply: a list of
            // OfflineMsgRecord, then a boolean. It needs at least two fields.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // The same 10485760 ceiling and the same negative check as the other list replies;
            // either failure throws before any allocation.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // Appends to the caller's list, so earlier contents are kept ahead of the new records.
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                // Each record advances the shared cursor by its own length, which puts the cursor
                // at the boolean's tag once the loop ends.
                record.unpackData(data);
                offline_record_list.add(record);
            }

            // Until this check passes, a failure here still leaves the decoded records in
            // offline_record_list.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            has_more.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // A fully parsed reply returns the payload code, whether or not it is zero.
        return retcodeInbuff;
    }

    /**
     * Blocking form with defaults; the four request arguments are packed in the order of the
     * parameter list.
     */
    public int getSingleMsg(String msg_key,long seq,int type,boolean is_offline,  ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more){
        return getSingleMsg(msg_key,seq,type,is_offline,offline_record_list,has_more,10000,true);
    }

    /**
     * Pack, invoke and unpack run in one expression; the unpacker fills offline_record_list and
     * has_more from the reply.
     */
    public int getSingleMsg(String msg_key,long seq,int type,boolean is_offline,  ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more,int timeout, boolean usetcp){
        return __unpackGetSingleMsg(
                invoke("OfflineMsg","getSingleMsg",__packGetSingleMsg(msg_key,seq,type,is_offline),timeout, usetcp), offline_record_list,has_more);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getSingleMsg(String msg_key,long seq,int type,boolean is_offline, GetSingleMsgCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_getSingleMsg(msg_key,seq,type,is_offline,callBaCallback,10000,true);
    }

    public boolean async_getSingleMsg(String msg_key,long seq,int type,boolean is_offline, GetSingleMsgCallback callBaCallback,int timeout, boolean usetcp){
        // The packed request and the callback go to asyncCall, whose boolean is returned
        // unchanged.
        return asyncCall("OfflineMsg","getSingleMsg",__packGetSingleMsg(msg_key,seq,type,is_offline),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetSingleUnreadMsg()
    {
        // 根据参数的需要的总字节数构造字节数组
        byte[] result = new byte[1];
        // One zero byte, so the request declares zero fields.
        return result;
    }

    // 返回解包函数
    static public int __unpackGetSingleUnreadMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A transport-level error is returned before offline_record_list is touched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Only one field is required here: the record list. Nothing is read after it.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // A negative count or one above 10485760 fails as a length error, and the list stays
            // as the caller passed it.
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                // Decoding is delegated to OfflineMsgRecord, which reads the record's bytes from
                // the shared cursor.
                record.unpackData(data);
                offline_record_list.add(record);
            }
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // Returns the payload code; the list may have grown even when that code is non-zero.
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getSingleUnreadMsg( ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults; the list is both the only output and appended to.
        return getSingleUnreadMsg(offline_record_list,10000, true);
    }

    /**
     * The empty request is packed fresh on each call and sent synchronously.
     */
    public int getSingleUnreadMsg( ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetSingleUnreadMsg(
                invoke("OfflineMsg","getSingleUnreadMsg",__packGetSingleUnreadMsg(),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getSingleUnreadMsg(GetSingleUnreadMsgCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_getSingleUnreadMsg(callBaCallback,10000, true);
    }

    public boolean async_getSingleUnreadMsg(GetSingleUnreadMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the same empty request as the blocking form; the reply goes to callBaCallback.
        return asyncCall("OfflineMsg","getSingleUnreadMsg",__packGetSingleUnreadMsg(),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetSingleMsgByType(String msg_key,long seq,int count,int begin_dst,int end_dst)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // field_num decides how many of the two trailing ints go on the wire, with -1 marking a
        // value to leave out.
        int field_num;
        // When end_dst is -1 the last field is dropped; begin_dst is then dropped as well if it is
        // also -1.
        if (end_dst == -1){
            field_num = 4;
            if (begin_dst == -1){
                field_num-=1;
            }
        }
        else{
            // A real end_dst forces all five fields. begin_dst is then sent even when it is -1,
            // because fields are identified only by their position.
            field_num = 5;
        }
        // 取默认值 -1 的尾部可选字段不打包
        int size = 4 + data.getSize(msg_key) + data.getSize(seq) + data.getSize(count);
        // Example: begin_dst -1 and end_dst -1 give 3 fields and a size of 4 plus three getSize
        // terms. Values 5 and -1 give 4 fields and add one tag plus getSize(5). Values -1 and 7
        // give 5 fields and add two tags with both getSize terms.
        if (field_num!=3){
            size += 1 + data.getSize(begin_dst);
            if (field_num!=4){
                size += 1 + data.getSize(end_dst);
            }
        }
        byte[] result = new byte[size];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)field_num);
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)2);
        data.packLong(seq);
        data.packByte((byte)2);
        data.packInt(count);
        // Mirrors the size branches above, so the writes fill result exactly, with no bytes left
        // over and none missing.
        if (field_num!=3){
            data.packByte((byte)2);
            data.packInt(begin_dst);
            if (field_num!=4){
                data.packByte((byte)2);
                data.packInt(end_dst);
            }
        }
        return result;
    }

    // 返回解包函数
    static public int __unpackGetSingleMsgByType(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list,  MutableBoolean has_more){
        // A transport failure returns here, leaving both holders unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // This reply has the same two-field shape as getSingleMsg: a record list, then a
            // boolean.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // The usual length guard. A negative count or one over 10485760 throws before the list
            // grows.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Appended, not replaced: earlier entries stay at the front of
                // offline_record_list.
                offline_record_list.add(record);
            }

            // The boolean's tag is checked only after every record has been consumed.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            has_more.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    /**
     * Pass -1 for end_dst, or for both begin_dst and end_dst, to leave them off the request, as
     * traced in the packer.
     */
    public int getSingleMsgByType(String msg_key,long seq,int count,int begin_dst,int end_dst,  ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more){
        return getSingleMsgByType(msg_key,seq,count,begin_dst,end_dst,offline_record_list,has_more,10000,true);
    }

    /**
     * Both trailing ints pass through __packGetSingleMsgByType, which decides how many fields to
     * send.
     */
    public int getSingleMsgByType(String msg_key,long seq,int count,int begin_dst,int end_dst,  ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more,int timeout, boolean usetcp){
        return __unpackGetSingleMsgByType(
                invoke("OfflineMsg","getSingleMsgByType",__packGetSingleMsgByType(msg_key,seq,count,begin_dst,end_dst),timeout, usetcp), offline_record_list,has_more);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getSingleMsgByType(String msg_key,long seq,int count,int begin_dst,int end_dst, GetSingleMsgByTypeCallback callBaCallback){
        // Async form with defaults; the same -1 rule applies to the optional ints.
        return async_getSingleMsgByType(msg_key,seq,count,begin_dst,end_dst,callBaCallback,10000,true);
    }

    public boolean async_getSingleMsgByType(String msg_key,long seq,int count,int begin_dst,int end_dst, GetSingleMsgByTypeCallback callBaCallback,int timeout, boolean usetcp){
        // The packed request and the callback go to asyncCall; no reply is parsed here.
        return asyncCall("OfflineMsg","getSingleMsgByType",__packGetSingleMsgByType(msg_key,seq,count,begin_dst,end_dst),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetBusinessMsgs(ArrayList<String> msg_key_list,long seq,int count)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Size of the list field. A null list costs one byte for the zero written in place of a
        // length; otherwise it costs the length's size plus each string's size.
        int SIZE_msg_key_list = 0;
        if (msg_key_list==null){
            SIZE_msg_key_list+=1;
        }
        else {
            SIZE_msg_key_list+=data.getSize(msg_key_list.size());
            for (int i = 0; i < msg_key_list.size(); ++i){
                SIZE_msg_key_list+=data.getSize(msg_key_list.get(i));
            }
        }
        // The 5 counts the field-count byte, the list tag and its element tag, and the tags for
        // seq and count.
        byte[] result = new byte[ 5 + SIZE_msg_key_list + data.getSize(seq) + data.getSize(count)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // A list field carries two tags: the list marker, then the tag for its element type, which
        // here is the string tag.
        data.packByte((byte)4);
        data.packByte((byte)3);
        if (msg_key_list==null){
            // A null list is sent as one zero byte instead of a packed int length, matching the
            // single byte counted above. An empty list instead goes out as a packed length of
            // zero.
            data.packByte((byte)0);
        }else{
            data.packInt(msg_key_list.size());
            for (int j =0; j < msg_key_list.size(); ++j) {
                // Strings are written back to back after the length, in list order.
                data.packString(msg_key_list.get(j));
            }
        }
        data.packByte((byte)2);
        data.packLong(seq);
        data.packByte((byte)2);
        data.packInt(count);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetBusinessMsgs(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more){
        // A transport-level error returns before either holder is touched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // At least two reply fields are expected: the record list and the trailing boolean.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // The length guard is the same as in the other record-list replies.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Records are added to the caller's list in the order they arrive.
                offline_record_list.add(record);
            }

            // A failed tag here leaves the decoded records in place and skips has_more.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            has_more.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    /**
     * Blocking form with defaults. msg_key_list may be null, and null is sent differently from an
     * empty list.
     */
    public int getBusinessMsgs(ArrayList<String> msg_key_list,long seq,int count,  ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more){
        return getBusinessMsgs(msg_key_list,seq,count,offline_record_list,has_more,10000,true);
    }

    /**
     * Pack, invoke and unpack are chained, with the caller's list and flag as the outputs.
     */
    public int getBusinessMsgs(ArrayList<String> msg_key_list,long seq,int count,  ArrayList<OfflineMsgRecord> offline_record_list, MutableBoolean has_more,int timeout, boolean usetcp){
        return __unpackGetBusinessMsgs(
                invoke("OfflineMsg","getBusinessMsgs",__packGetBusinessMsgs(msg_key_list,seq,count),timeout, usetcp), offline_record_list,has_more);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getBusinessMsgs(ArrayList<String> msg_key_list,long seq,int count, GetBusinessMsgsCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_getBusinessMsgs(msg_key_list,seq,count,callBaCallback,10000,true);
    }

    public boolean async_getBusinessMsgs(ArrayList<String> msg_key_list,long seq,int count, GetBusinessMsgsCallback callBaCallback,int timeout, boolean usetcp){
        // The reply reaches callBaCallback; this method returns only the boolean from asyncCall.
        return asyncCall("OfflineMsg","getBusinessMsgs",__packGetBusinessMsgs(msg_key_list,seq,count),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetSingleMsgStatus(long seq)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 2 counts the field-count byte and the tag in front of seq.
        byte[] result = new byte[ 2 + data.getSize(seq)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(seq);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetSingleMsgStatus(ResponseNode rsp_node,MutableBoolean has_sended, MutableBoolean has_read){
        // Non-zero transport codes leave both booleans as the caller set them.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Two boolean fields are read in a fixed order: has_sended first, then has_read. Each
            // one is type-checked before it is read.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // has_sended is written before the second tag is checked, so a failure there leaves
            // has_sended updated and has_read unchanged.
            has_sended.set(data.unpackBool());
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            has_read.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // Returns the payload code after both booleans have been written.
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getSingleMsgStatus(long seq,  MutableBoolean has_sended, MutableBoolean has_read){
        // Blocking form with defaults; the two holders receive the reply's booleans in order.
        return getSingleMsgStatus(seq,has_sended,has_read,10000, true);
    }

    /**
     * seq is the only request field; the result code and the two flags come from one reply.
     */
    public int getSingleMsgStatus(long seq,  MutableBoolean has_sended, MutableBoolean has_read,int timeout,boolean usetcp){
        return __unpackGetSingleMsgStatus(
                invoke("OfflineMsg","getSingleMsgStatus",__packGetSingleMsgStatus(seq),timeout,usetcp), has_sended,has_read);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getSingleMsgStatus(long seq,GetSingleMsgStatusCallback callBaCallback){
        // Async form with defaults; it forwards to the full overload.
        return async_getSingleMsgStatus(seq,callBaCallback,10000, true);
    }

    public boolean async_getSingleMsgStatus(long seq,GetSingleMsgStatusCallback callBaCallback,int timeout,boolean usetcp){
        // The same one-field request goes to asyncCall with the callback.
        return asyncCall("OfflineMsg","getSingleMsgStatus",__packGetSingleMsgStatus(seq),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetSingleStorageMsg(String msg_key,long seq,int type,boolean is_offline)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Same argument layout and sizing as __packGetSingleMsg; only the method name passed to
        // invoke or asyncCall tells the two requests apart.
        byte[] result = new byte[ 6 + data.getSize(msg_key) + data.getSize(seq) + data.getSize(type)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)4);
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)2);
        data.packLong(seq);
        data.packByte((byte)2);
        data.packInt(type);
        data.packByte((byte)1);
        data.packBool(is_offline);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetSingleStorageMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> record_list, MutableBoolean has_more){
        // A transport failure returns at once, and record_list and has_more stay as given.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Reply shape: a record list followed by a boolean, with at least two fields required.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_record_list=data.unpackInt();
            // The standard bound on list length; exceeding it throws before capacity is reserved.
            if (SIZE_VECTOR_record_list> 10485760 || SIZE_VECTOR_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            record_list.ensureCapacity(SIZE_VECTOR_record_list);
            for (int i=0;i<SIZE_VECTOR_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // New records go after any already in record_list.
                record_list.add(record);
            }

            // The trailing boolean is checked only after every record has been read.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            has_more.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    /**
     * Blocking form with defaults; it takes the same arguments as getSingleMsg but calls a
     * different remote method.
     */
    public int getSingleStorageMsg(String msg_key,long seq,int type,boolean is_offline,  ArrayList<OfflineMsgRecord> record_list, MutableBoolean has_more){
        return getSingleStorageMsg(msg_key,seq,type,is_offline,record_list,has_more,10000,true);
    }

    /**
     * Chains pack, invoke and unpack; record_list and has_more are the outputs.
     */
    public int getSingleStorageMsg(String msg_key,long seq,int type,boolean is_offline,  ArrayList<OfflineMsgRecord> record_list, MutableBoolean has_more,int timeout, boolean usetcp){
        return __unpackGetSingleStorageMsg(
                invoke("OfflineMsg","getSingleStorageMsg",__packGetSingleStorageMsg(msg_key,seq,type,is_offline),timeout, usetcp), record_list,has_more);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getSingleStorageMsg(String msg_key,long seq,int type,boolean is_offline, GetSingleStorageMsgCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_getSingleStorageMsg(msg_key,seq,type,is_offline,callBaCallback,10000,true);
    }

    public boolean async_getSingleStorageMsg(String msg_key,long seq,int type,boolean is_offline, GetSingleStorageMsgCallback callBaCallback,int timeout, boolean usetcp){
        // Sends the packed request and the callback through asyncCall.
        return asyncCall("OfflineMsg","getSingleStorageMsg",__packGetSingleStorageMsg(msg_key,seq,type,is_offline),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetChatName(ArrayList<String> id_list,ArrayList<Long> group_id_list)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Both lists are sized with the same rule: one byte if the list is null, otherwise the
        // length's size plus the size of each element.
        int SIZE_id_list = 0;
        if (id_list==null){
            SIZE_id_list+=1;
        }
        else {
            SIZE_id_list+=data.getSize(id_list.size());
            for (int i = 0; i < id_list.size(); ++i){
                SIZE_id_list+=data.getSize(id_list.get(i));
            }
        }
        int SIZE_group_id_list = 0;
        if (group_id_list==null){
            SIZE_group_id_list+=1;
        }
        else {
            SIZE_group_id_list+=data.getSize(group_id_list.size());
            for (int i = 0; i < group_id_list.size(); ++i){
                // Each Long is unboxed with longValue(), so the elements of group_id_list must be
                // non-null.
                SIZE_group_id_list+=data.getSize(group_id_list.get(i).longValue());
            }
        }
        // The 5 counts the field-count byte plus two tags for each of the two lists.
        byte[] result = new byte[ 5 + SIZE_id_list + SIZE_group_id_list];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)2);
        // The first list is strings: the list tag, then the string element tag.
        data.packByte((byte)4);
        data.packByte((byte)3);
        if (id_list==null){
            data.packByte((byte)0);
        }else{
            data.packInt(id_list.size());
            for (int j =0; j < id_list.size(); ++j) {
                data.packString(id_list.get(j));
            }
        }
        // The second list holds longs. It gets its own list tag and element tag, and each value is
        // written with packLong after unboxing.
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (group_id_list==null){
            // A null second list is again a single zero byte, which matches the one byte budgeted
            // for it.
            data.packByte((byte)0);
        }else{
            data.packInt(group_id_list.size());
            for (int j =0; j < group_id_list.size(); ++j) {
                data.packLong(group_id_list.get(j).longValue());
            }
        }
        return result;
    }

    // 返回解包函数
    static public int __unpackGetChatName(ResponseNode rsp_node,TreeMap<String, String> name_map, TreeMap<Long, String> group_name_map){
        // A transport-level failure returns here, and neither map is touched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Both maps must be present, so at least two fields are required.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // The first field must be a map, read as alternating string key and string value
            // pairs.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)5)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_name_map=data.unpackInt();
            // A negative entry count or one over 10485760 throws. Maps reserve no capacity in
            // advance, but the guard still stops a corrupt count from looping.
            if (SIZE_name_map> 10485760 || SIZE_name_map<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            for (int i =0;i<SIZE_name_map;i++){
                String k=data.unpackString();
                String v=data.unpackString();
                // put overwrites, so a key that appears twice in the reply keeps its last value.
                // Entries already in the caller's map remain unless a reply key replaces them.
                name_map.put(k,v);
            }

            // The second map is type-checked only after every pair of the first map has been
            // consumed.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)5)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            int SIZE_group_name_map=data.unpackInt();
            if (SIZE_group_name_map> 10485760 || SIZE_group_name_map<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            for (int i =0;i<SIZE_group_name_map;i++){
                // Keys of the second map are longs, boxed for the TreeMap; their values are
                // strings.
                Long k=new Long(data.unpackLong());
                String v=data.unpackString();
                group_name_map .put(k,v);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // On success, both maps have been merged with the reply's entries.
        return retcodeInbuff;
    }

    /**
     * Blocking form with defaults. Either id list may be null; a null list is sent as a single
     * zero byte.
     */
    public int getChatName(ArrayList<String> id_list,ArrayList<Long> group_id_list, TreeMap<String, String> name_map, TreeMap<Long, String> group_name_map){
        return getChatName(id_list,group_id_list,name_map,group_name_map,10000,true);
    }

    /**
     * Pack, invoke and unpack run in one expression; the two TreeMaps receive the decoded pairs.
     */
    public int getChatName(ArrayList<String> id_list,ArrayList<Long> group_id_list, TreeMap<String, String> name_map, TreeMap<Long, String> group_name_map,int timeout, boolean usetcp){
        return __unpackGetChatName(
                invoke("OfflineMsg","getChatName",__packGetChatName(id_list,group_id_list),timeout, usetcp), name_map,group_name_map);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getChatName(ArrayList<String> id_list,ArrayList<Long> group_id_list, GetChatNameCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_getChatName(id_list,group_id_list,callBaCallback,10000,true);
    }

    public boolean async_getChatName(ArrayList<String> id_list,ArrayList<Long> group_id_list, GetChatNameCallback callBaCallback,int timeout, boolean usetcp){
        // The packed pair of lists and the callback go to asyncCall.
        return asyncCall("OfflineMsg","getChatName",__packGetChatName(id_list,group_id_list),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetSingleChatName(ArrayList<String> id_list)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Same sizing rule as the string list in __packGetChatName: one byte if null, otherwise
        // the length plus each string.
        int SIZE_id_list = 0;
        if (id_list==null){
            SIZE_id_list+=1;
        }
        else {
            SIZE_id_list+=data.getSize(id_list.size());
            for (int i = 0; i < id_list.size(); ++i){
                SIZE_id_list+=data.getSize(id_list.get(i));
            }
        }
        // The 2 + 1 counts the field-count byte, the list tag and the string element tag.
        byte[] result = new byte[ 2 + 1 + SIZE_id_list];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)4);
        data.packByte((byte)3);
        // A null id_list is sent as one zero byte rather than a packed length.
        if (id_list==null){
            data.packByte((byte)0);
        }else{
            data.packInt(id_list.size());
            for (int j =0; j < id_list.size(); ++j) {
                data.packString(id_list.get(j));
            }
        }
        return result;
    }

    // 返回解包函数
    static public int __unpackGetSingleChatName(ResponseNode rsp_node,TreeMap<String, String> name_map){
        // A transport-level error returns at once, and name_map is left as given.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // One field is required: a map of string keys to string values.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)5)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            int SIZE_name_map=data.unpackInt();
            // The map's entry count is bounded the same way as the list lengths.
            if (SIZE_name_map> 10485760 || SIZE_name_map<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            for (int i =0;i<SIZE_name_map;i++){
                String k=data.unpackString();
                String v=data.unpackString();
                // Later duplicate keys overwrite earlier ones, and existing entries in name_map
                // are kept.
                name_map.put(k,v);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getSingleChatName(ArrayList<String> id_list, TreeMap<String, String> name_map){
        // Blocking form with defaults; name_map is the only output.
        return getSingleChatName(id_list,name_map,10000, true);
    }

    /**
     * The result code comes from the unpacker, and name_map is filled as a side effect.
     */
    public int getSingleChatName(ArrayList<String> id_list, TreeMap<String, String> name_map,int timeout,boolean usetcp){
        return __unpackGetSingleChatName(
                invoke("OfflineMsg","getSingleChatName",__packGetSingleChatName(id_list),timeout,usetcp), name_map);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getSingleChatName(ArrayList<String> id_list, GetSingleChatNameCallback callBaCallback){
        // Async form with defaults; it forwards to the full overload.
        return async_getSingleChatName(id_list,callBaCallback,10000, true);
    }

    public boolean async_getSingleChatName(ArrayList<String> id_list, GetSingleChatNameCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the packed list and the callback through asyncCall.
        return asyncCall("OfflineMsg","getSingleChatName",__packGetSingleChatName(id_list),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetGroupChatName(ArrayList<Long> id_list)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The list of longs is sized as one byte when null, otherwise the length plus each unboxed
        // value's size.
        int SIZE_id_list = 0;
        if (id_list==null){
            SIZE_id_list+=1;
        }
        else {
            SIZE_id_list+=data.getSize(id_list.size());
            for (int i = 0; i < id_list.size(); ++i){
                // Unboxing with longValue() requires every element to be non-null.
                SIZE_id_list+=data.getSize(id_list.get(i).longValue());
            }
        }
        // The 2 + 1 counts the field-count byte, the list tag and the long element tag.
        byte[] result = new byte[ 2 + 1 + SIZE_id_list];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)4);
        // The element tag here is the one used for the long values written below.
        data.packByte((byte)2);
        if (id_list==null){
            data.packByte((byte)0);
        }else{
            data.packInt(id_list.size());
            for (int j =0; j < id_list.size(); ++j) {
                data.packLong(id_list.get(j).longValue());
            }
        }
        return result;
    }

    // 返回解包函数
    static public int __unpackGetGroupChatName(ResponseNode rsp_node,TreeMap<Long, String> group_name_map){
        // Non-zero transport codes return before group_name_map changes.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // At least one field is required: a map keyed by long.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)5)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            int SIZE_group_name_map=data.unpackInt();
            // Bounded entry count; a negative count or one over 10485760 is a length error.
            if (SIZE_group_name_map> 10485760 || SIZE_group_name_map<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            for (int i =0;i<SIZE_group_name_map;i++){
                Long k=new Long(data.unpackLong());
                String v=data.unpackString();
                // put replaces the value of any key the map already holds.
                group_name_map .put(k,v);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getGroupChatName(ArrayList<Long> id_list, TreeMap<Long, String> group_name_map){
        // Blocking form with defaults; group_name_map receives the reply's pairs.
        return getGroupChatName(id_list,group_name_map,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for the list of group ids.
     */
    public int getGroupChatName(ArrayList<Long> id_list, TreeMap<Long, String> group_name_map,int timeout,boolean usetcp){
        return __unpackGetGroupChatName(
                invoke("OfflineMsg","getGroupChatName",__packGetGroupChatName(id_list),timeout,usetcp), group_name_map);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getGroupChatName(ArrayList<Long> id_list, GetGroupChatNameCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_getGroupChatName(id_list,callBaCallback,10000, true);
    }

    public boolean async_getGroupChatName(ArrayList<Long> id_list, GetGroupChatNameCallback callBaCallback,int timeout,boolean usetcp){
        // The callback receives the reply; only asyncCall's boolean is returned.
        return asyncCall("OfflineMsg","getGroupChatName",__packGetGroupChatName(id_list),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packClearSingleUnreadMsgCount(String msg_key,long seq,long begin_dst,int count)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 5 counts the field-count byte and four tags. begin_dst is a long and count an int,
        // and each adds its own getSize.
        byte[] result = new byte[ 5 + data.getSize(msg_key) + data.getSize(seq) + data.getSize(begin_dst)+data.getSize(count)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)4);
        // Field order: msg_key, seq, begin_dst, count. The two longs and the int share one tag
        // value.
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)2);
        data.packLong(seq);
        data.packByte((byte)2);
        data.packLong(begin_dst);
        data.packByte((byte)2);
        data.packInt(count);
        return result;
    }

    // 返回解包函数
    static public int __unpackClearSingleUnreadMsgCount(ResponseNode rsp_node){
        // A transport failure is passed straight back.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply: the leading result code is the whole answer, and any later
            // bytes are ignored.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int clearSingleUnreadMsgCount(String msg_key,long seq,long begin_dst,int count){
        // Blocking form with defaults; the result code is the only output.
        return clearSingleUnreadMsgCount(msg_key,seq,begin_dst,count,10000, true);
    }

    /**
     * Packs the four arguments, invokes them synchronously and reduces the reply to a code.
     */
    public int clearSingleUnreadMsgCount(String msg_key,long seq,long begin_dst,int count,int timeout,boolean usetcp){
        return __unpackClearSingleUnreadMsgCount(
                invoke("OfflineMsg","clearSingleUnreadMsgCount",__packClearSingleUnreadMsgCount(msg_key,seq,begin_dst,count),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_clearSingleUnreadMsgCount(String msg_key,long seq,long begin_dst,int count,ClearSingleUnreadMsgCountCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_clearSingleUnreadMsgCount(msg_key,seq,begin_dst,count,callBaCallback,10000, true);
    }

    public boolean async_clearSingleUnreadMsgCount(String msg_key,long seq,long begin_dst,int count,ClearSingleUnreadMsgCountCallback callBaCallback,int timeout,boolean usetcp){
        // The reply is delivered to callBaCallback through asyncCall.
        return asyncCall("OfflineMsg","clearSingleUnreadMsgCount",__packClearSingleUnreadMsgCount(msg_key,seq,begin_dst,count),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packDelSingleMsg(String msg_key,String uid,ArrayList<Long> seq_list)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // seq_list sizing: one byte when null, otherwise the length's size plus each long's size.
        int SIZE_seq_list = 0;
        if (seq_list==null){
            SIZE_seq_list+=1;
        }
        else {
            SIZE_seq_list+=data.getSize(seq_list.size());
            for (int i = 0; i < seq_list.size(); ++i){
                // Elements are unboxed here and again when packed, so none may be null.
                SIZE_seq_list+=data.getSize(seq_list.get(i).longValue());
            }
        }
        // The 5 counts the field-count byte, two string tags, and the list tag with its element
        // tag.
        byte[] result = new byte[ 5 + data.getSize(msg_key) + data.getSize(uid) + SIZE_seq_list];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // Field order: msg_key, uid, then the list of sequence numbers.
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (seq_list==null){
            // A null seq_list costs one zero byte, matching the single byte counted when sizing.
            data.packByte((byte)0);
        }else{
            data.packInt(seq_list.size());
            for (int j =0; j < seq_list.size(); ++j) {
                data.packLong(seq_list.get(j).longValue());
            }
        }
        return result;
    }

    // 返回解包函数
    static public int __unpackDelSingleMsg(ResponseNode rsp_node){
        // A transport-level code returns unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // Only the result code is read; no fields follow it in this reply.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int delSingleMsg(String msg_key,String uid,ArrayList<Long> seq_list){
        // Blocking form with defaults; seq_list may be null.
        return delSingleMsg(msg_key,uid,seq_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack and returns the code.
     */
    public int delSingleMsg(String msg_key,String uid,ArrayList<Long> seq_list,int timeout,boolean usetcp){
        return __unpackDelSingleMsg(
                invoke("OfflineMsg","delSingleMsg",__packDelSingleMsg(msg_key,uid,seq_list),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_delSingleMsg(String msg_key,String uid,ArrayList<Long> seq_list,DelSingleMsgCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_delSingleMsg(msg_key,uid,seq_list,callBaCallback,10000, true);
    }

    public boolean async_delSingleMsg(String msg_key,String uid,ArrayList<Long> seq_list,DelSingleMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the same packed request as the blocking form, with the callback.
        return asyncCall("OfflineMsg","delSingleMsg",__packDelSingleMsg(msg_key,uid,seq_list),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packClearSingleMsg(String msg_key,String uid,long begin_dst)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 4 counts the field-count byte and the three tags; the two strings and the long add
        // their getSize values.
        byte[] result = new byte[ 4 + data.getSize(msg_key) + data.getSize(uid) + data.getSize(begin_dst)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // Field order: msg_key, uid, begin_dst, with begin_dst packed as a long.
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)2);
        data.packLong(begin_dst);
        return result;
    }

    // 返回解包函数
    static public int __unpackClearSingleMsg(ResponseNode rsp_node){
        // A non-zero transport code short-circuits.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply: the leading result code is all that is read.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int clearSingleMsg(String msg_key,String uid,long begin_dst){
        // Blocking form with defaults.
        return clearSingleMsg(msg_key,uid,begin_dst,10000, true);
    }

    /**
     * Packs the three arguments and invokes them synchronously.
     */
    public int clearSingleMsg(String msg_key,String uid,long begin_dst,int timeout,boolean usetcp){
        return __unpackClearSingleMsg(
                invoke("OfflineMsg","clearSingleMsg",__packClearSingleMsg(msg_key,uid,begin_dst),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_clearSingleMsg(String msg_key,String uid,long begin_dst,ClearSingleMsgCallback callBaCallback){
        // Async form with defaults; it forwards to the full overload.
        return async_clearSingleMsg(msg_key,uid,begin_dst,callBaCallback,10000, true);
    }

    public boolean async_clearSingleMsg(String msg_key,String uid,long begin_dst,ClearSingleMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Reply handling is left to callBaCallback.
        return asyncCall("OfflineMsg","clearSingleMsg",__packClearSingleMsg(msg_key,uid,begin_dst),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packDelGroupMsg(long group_id,String uid,ArrayList<Long> seq_list)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // seq_list sizing follows the same null-or-length rule as __packDelSingleMsg.
        int SIZE_seq_list = 0;
        if (seq_list==null){
            SIZE_seq_list+=1;
        }
        else {
            SIZE_seq_list+=data.getSize(seq_list.size());
            for (int i = 0; i < seq_list.size(); ++i){
                SIZE_seq_list+=data.getSize(seq_list.get(i).longValue());
            }
        }
        // Same shape as __packDelSingleMsg, except that the first field is the long group_id
        // rather than a string key, so it is sized and tagged as a long.
        byte[] result = new byte[ 5 + data.getSize(group_id) + data.getSize(uid) + SIZE_seq_list];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // The first tag is the long tag, used here for group_id.
        data.packByte((byte)2);
        data.packLong(group_id);
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (seq_list==null){
            // A null seq_list is written as one zero byte.
            data.packByte((byte)0);
        }else{
            data.packInt(seq_list.size());
            for (int j =0; j < seq_list.size(); ++j) {
                data.packLong(seq_list.get(j).longValue());
            }
        }
        return result;
    }

    // 返回解包函数
    static public int __unpackDelGroupMsg(ResponseNode rsp_node){
        // Transport codes other than zero return as is.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply; only the result code is read.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int delGroupMsg(long group_id,String uid,ArrayList<Long> seq_list){
        // Blocking form with defaults; seq_list may be null.
        return delGroupMsg(group_id,uid,seq_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for the group variant.
     */
    public int delGroupMsg(long group_id,String uid,ArrayList<Long> seq_list,int timeout,boolean usetcp){
        return __unpackDelGroupMsg(
                invoke("OfflineMsg","delGroupMsg",__packDelGroupMsg(group_id,uid,seq_list),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_delGroupMsg(long group_id,String uid,ArrayList<Long> seq_list,DelGroupMsgCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_delGroupMsg(group_id,uid,seq_list,callBaCallback,10000, true);
    }

    public boolean async_delGroupMsg(long group_id,String uid,ArrayList<Long> seq_list,DelGroupMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Hands the packed request and the callback to asyncCall.
        return asyncCall("OfflineMsg","delGroupMsg",__packDelGroupMsg(group_id,uid,seq_list),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packClearGroupMsg(long group_id,String uid,long last_dst)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 4 counts the field-count byte and three tags for group_id, uid and last_dst.
        byte[] result = new byte[ 4 + data.getSize(group_id) + data.getSize(uid) + data.getSize(last_dst)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // Field order: group_id (long), uid (string), last_dst (long).
        data.packByte((byte)2);
        data.packLong(group_id);
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)2);
        data.packLong(last_dst);
        return result;
    }

    // 返回解包函数
    static public int __unpackClearGroupMsg(ResponseNode rsp_node){
        // A non-zero transport code returns unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply; anything after the result code is ignored.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int clearGroupMsg(long group_id,String uid,long last_dst){
        // Blocking form with defaults.
        return clearGroupMsg(group_id,uid,last_dst,10000, true);
    }

    /**
     * Packs, invokes and unpacks in one expression.
     */
    public int clearGroupMsg(long group_id,String uid,long last_dst,int timeout,boolean usetcp){
        return __unpackClearGroupMsg(
                invoke("OfflineMsg","clearGroupMsg",__packClearGroupMsg(group_id,uid,last_dst),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_clearGroupMsg(long group_id,String uid,long last_dst,ClearGroupMsgCallback callBaCallback){
        // Async form with defaults; it forwards to the full overload.
        return async_clearGroupMsg(group_id,uid,last_dst,callBaCallback,10000, true);
    }

    public boolean async_clearGroupMsg(long group_id,String uid,long last_dst,ClearGroupMsgCallback callBaCallback,int timeout,boolean usetcp){
        // The reply reaches callBaCallback through asyncCall.
        return asyncCall("OfflineMsg","clearGroupMsg",__packClearGroupMsg(group_id,uid,last_dst),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packCheckDelData(long version)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 2 counts the field-count byte and the tag for version.
        byte[] result = new byte[ 2 + data.getSize(version)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(version);
        return result;
    }

    // 返回解包函数
    static public int __unpackCheckDelData(ResponseNode rsp_node,MutableLong version, ArrayList<DelMessage> delete_list){
        // A transport failure returns before version or delete_list is written.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Two fields are required: a long, then a list of DelMessage.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // The first field is a long. It is copied into the version holder before the list is
            // checked, so a later failure leaves the holder updated.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)2)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            version.set(data.unpackLong());
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            int SIZE_VECTOR_delete_list=data.unpackInt();
            // The usual length guard for the list that follows.
            if (SIZE_VECTOR_delete_list> 10485760 || SIZE_VECTOR_delete_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            delete_list.ensureCapacity(SIZE_VECTOR_delete_list);
            for (int i=0;i<SIZE_VECTOR_delete_list;i++){
                DelMessage message = new DelMessage();
                // DelMessage reads its own fields from the shared cursor, so messages must be read
                // in order.
                message.unpackData(data);
                delete_list.add(message);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // On success, the holder has the reply's long and delete_list has the decoded entries
        // appended.
        return retcodeInbuff;
    }

    /**
     * The version argument is what gets sent; the long in the reply goes into new_version, a
     * separate holder.
     */
    public int checkDelData(long version,  MutableLong new_version, ArrayList<DelMessage> delete_list){
        return checkDelData(version,new_version,delete_list,10000, true);
    }

    /**
     * new_version and delete_list are passed to the unpacker in the order of the reply's fields.
     */
    public int checkDelData(long version,  MutableLong new_version, ArrayList<DelMessage> delete_list,int timeout,boolean usetcp){
        return __unpackCheckDelData(
                invoke("OfflineMsg","checkDelData",__packCheckDelData(version),timeout,usetcp), new_version,delete_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_checkDelData(long version, CheckDelDataCallback callBaCallback){
        // Async form with defaults; it forwards with timeout 10000 and TCP.
        return async_checkDelData(version,callBaCallback,10000, true);
    }

    public boolean async_checkDelData(long version, CheckDelDataCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the one-field request with the callback.
        return asyncCall("OfflineMsg","checkDelData",__packCheckDelData(version),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packHideGroupChat(long group_id)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // One long field: the field-count byte plus its tag, then the value.
        byte[] result = new byte[ 2 + data.getSize(group_id)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(group_id);
        return result;
    }

    // 返回解包函数
    static public int __unpackHideGroupChat(ResponseNode rsp_node){
        // A transport-level error returns unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int hideGroupChat(long group_id){
        // Blocking form with defaults.
        return hideGroupChat(group_id,10000, true);
    }

    /**
     * Packs group_id, invokes it synchronously and returns the code.
     */
    public int hideGroupChat(long group_id,int timeout,boolean usetcp){
        return __unpackHideGroupChat(
                invoke("OfflineMsg","hideGroupChat",__packHideGroupChat(group_id),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_hideGroupChat(long group_id, HideGroupChatCallback callBaCallback){
        // Async form with defaults.
        return async_hideGroupChat(group_id,callBaCallback,10000, true);
    }

    public boolean async_hideGroupChat(long group_id, HideGroupChatCallback callBaCallback,int timeout,boolean usetcp){
        // The reply goes to callBaCallback.
        return asyncCall("OfflineMsg","hideGroupChat",__packHideGroupChat(group_id),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packHideSingleChat(String uid)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // One string field: the field-count byte plus its tag, then the string's getSize bytes.
        byte[] result = new byte[ 2 + data.getSize(uid)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)3);
        data.packString(uid);
        return result;
    }

    // 返回解包函数
    static public int __unpackHideSingleChat(ResponseNode rsp_node){
        // A non-zero transport code returns unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // Only the result code is read.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int hideSingleChat(String uid){
        // Blocking form with defaults.
        return hideSingleChat(uid,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for uid.
     */
    public int hideSingleChat(String uid,int timeout,boolean usetcp){
        return __unpackHideSingleChat(
                invoke("OfflineMsg","hideSingleChat",__packHideSingleChat(uid),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_hideSingleChat(String uid, HideSingleChatCallback callBaCallback){
        // Async form with defaults.
        return async_hideSingleChat(uid,callBaCallback,10000, true);
    }

    public boolean async_hideSingleChat(String uid, HideSingleChatCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the request and the callback through asyncCall.
        return asyncCall("OfflineMsg","hideSingleChat",__packHideSingleChat(uid),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packDelGroupChat(long group_id)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The bytes are the same as those from __packHideGroupChat for the same group_id; only the
        // method name sent by invoke or asyncCall tells the two requests apart.
        byte[] result = new byte[ 2 + data.getSize(group_id)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(group_id);
        return result;
    }

    // 返回解包函数
    static public int __unpackDelGroupChat(ResponseNode rsp_node){
        // A transport-level code short-circuits.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int delGroupChat(long group_id){
        // Blocking form with defaults.
        return delGroupChat(group_id,10000, true);
    }

    /**
     * Packs, invokes and unpacks in one step.
     */
    public int delGroupChat(long group_id,int timeout,boolean usetcp){
        return __unpackDelGroupChat(
                invoke("OfflineMsg","delGroupChat",__packDelGroupChat(group_id),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_delGroupChat(long group_id, DelGroupChatCallback callBaCallback){
        // Async form with defaults.
        return async_delGroupChat(group_id,callBaCallback,10000, true);
    }

    public boolean async_delGroupChat(long group_id, DelGroupChatCallback callBaCallback,int timeout,boolean usetcp){
        // The reply is handed to callBaCallback.
        return asyncCall("OfflineMsg","delGroupChat",__packDelGroupChat(group_id),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packDelSingleChat(String uid)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The bytes are the same as those from __packHideSingleChat for the same uid; only the
        // remote method name differs.
        byte[] result = new byte[ 2 + data.getSize(uid)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)3);
        data.packString(uid);
        return result;
    }

    // 返回解包函数
    static public int __unpackDelSingleChat(ResponseNode rsp_node){
        // A non-zero transport code returns at once.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // Only the leading result code is read.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int delSingleChat(String uid){
        // Blocking form with defaults.
        return delSingleChat(uid,10000, true);
    }

    /**
     * Chains pack, invoke and unpack.
     */
    public int delSingleChat(String uid,int timeout,boolean usetcp){
        return __unpackDelSingleChat(
                invoke("OfflineMsg","delSingleChat",__packDelSingleChat(uid),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_delSingleChat(String uid, DelSingleChatCallback callBaCallback){
        // Async form with defaults.
        return async_delSingleChat(uid,callBaCallback,10000, true);
    }

    public boolean async_delSingleChat(String uid, DelSingleChatCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the request with the callback.
        return asyncCall("OfflineMsg","delSingleChat",__packDelSingleChat(uid),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packSetGroupTop(long group_id,String uid,boolean isTop)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 5 counts the field-count byte, three tags and one byte for isTop, which has no
        // getSize term.
        byte[] result = new byte[ 5 + data.getSize(group_id) + data.getSize(uid)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // Field order: group_id (long), uid (string), isTop (bool).
        data.packByte((byte)2);
        data.packLong(group_id);
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)1);
        data.packBool(isTop);
        return result;
    }

    // 返回解包函数
    static public int __unpackSetGroupTop(ResponseNode rsp_node){
        // A transport failure is returned unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int setGroupTop(long group_id,String uid,boolean isTop){
        // Blocking form with defaults.
        return setGroupTop(group_id,uid,isTop,10000, true);
    }

    /**
     * Packs the three arguments and invokes them synchronously.
     */
    public int setGroupTop(long group_id,String uid,boolean isTop,int timeout,boolean usetcp){
        return __unpackSetGroupTop(
                invoke("OfflineMsg","setGroupTop",__packSetGroupTop(group_id,uid,isTop),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_setGroupTop(long group_id,String uid,boolean isTop, SetGroupTopCallback callBaCallback){
        // Async form with defaults.
        return async_setGroupTop(group_id,uid,isTop,callBaCallback,10000, true);
    }

    public boolean async_setGroupTop(long group_id,String uid,boolean isTop, SetGroupTopCallback callBaCallback,int timeout,boolean usetcp){
        // The reply goes to callBaCallback.
        return asyncCall("OfflineMsg","setGroupTop",__packSetGroupTop(group_id,uid,isTop),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packSetSingleTop(String msg_key,String uid,boolean isTop)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Same sizing as __packSetGroupTop, except that the first field is the string msg_key
        // instead of a long.
        byte[] result = new byte[ 5 + data.getSize(msg_key) + data.getSize(uid)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)3);
        // Field order: msg_key, uid, isTop; the first two fields share the string tag.
        data.packByte((byte)3);
        data.packString(msg_key);
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)1);
        data.packBool(isTop);
        return result;
    }

    // 返回解包函数
    static public int __unpackSetSingleTop(ResponseNode rsp_node){
        // A non-zero transport code returns at once.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // Only the result code is read.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int setSingleTop(String msg_key,String uid,boolean isTop){
        // Blocking form with defaults.
        return setSingleTop(msg_key,uid,isTop,10000, true);
    }

    /**
     * Chains pack, invoke and unpack.
     */
    public int setSingleTop(String msg_key,String uid,boolean isTop,int timeout,boolean usetcp){
        return __unpackSetSingleTop(
                invoke("OfflineMsg","setSingleTop",__packSetSingleTop(msg_key,uid,isTop),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_setSingleTop(String msg_key,String uid,boolean isTop, SetSingleTopCallback callBaCallback){
        // Async form with defaults.
        return async_setSingleTop(msg_key,uid,isTop,callBaCallback,10000, true);
    }

    public boolean async_setSingleTop(String msg_key,String uid,boolean isTop, SetSingleTopCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the request with the callback.
        return asyncCall("OfflineMsg","setSingleTop",__packSetSingleTop(msg_key,uid,isTop),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetOrgMsg(long org_id,String select_key,long last_dst,int count)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 5 counts the field-count byte and four tags; org_id and last_dst are longs,
        // select_key a string and count an int.
        byte[] result = new byte[ 5 + data.getSize(org_id) + data.getSize(select_key) + data.getSize(last_dst)+data.getSize(count)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)4);
        // The order on the wire is org_id, select_key, last_dst, count, the same as the parameter
        // order.
        data.packByte((byte)2);
        data.packLong(org_id);
        data.packByte((byte)3);
        data.packString(select_key);
        data.packByte((byte)2);
        data.packLong(last_dst);
        data.packByte((byte)2);
        data.packInt(count);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetOrgMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A transport failure leaves offline_record_list untouched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // One required field, the record list. Unlike the paged reads, no trailing boolean is
            // read.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // Standard length guard before capacity is reserved.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Records are appended after any the caller already held.
                offline_record_list.add(record);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getOrgMsg(long org_id,String select_key,long last_dst,int count,  ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults; the list is the only output besides the code.
        return getOrgMsg(org_id,select_key,last_dst,count,offline_record_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for one org_id.
     */
    public int getOrgMsg(long org_id,String select_key,long last_dst,int count,  ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetOrgMsg(
                invoke("OfflineMsg","getOrgMsg",__packGetOrgMsg(org_id,select_key,last_dst,count),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getOrgMsg(long org_id,String select_key,long last_dst,int count, GetOrgMsgCallback callBaCallback){
        // Async form with defaults.
        return async_getOrgMsg(org_id,select_key,last_dst,count,callBaCallback,10000, true);
    }

    public boolean async_getOrgMsg(long org_id,String select_key,long last_dst,int count, GetOrgMsgCallback callBaCallback,int timeout,boolean usetcp){
        // The packed request and the callback go to asyncCall.
        return asyncCall("OfflineMsg","getOrgMsg",__packGetOrgMsg(org_id,select_key,last_dst,count),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetOrgsMsg(ArrayList<Long> org_list,String select_key,long last_dst,int count)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // org_list sizing: one byte if null, otherwise the length plus each unboxed long.
        int SIZE_org_list = 0;
        if (org_list==null){
            SIZE_org_list+=1;
        }
        else {
            SIZE_org_list+=data.getSize(org_list.size());
            for (int i = 0; i < org_list.size(); ++i){
                SIZE_org_list+=data.getSize(org_list.get(i).longValue());
            }
        }
        // The 6 counts the field-count byte, the list tag with its element tag, and three scalar
        // tags.
        byte[] result = new byte[ 6 + SIZE_org_list + data.getSize(select_key) + data.getSize(last_dst)+data.getSize(count)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)4);
        // The list comes first here, where __packGetOrgMsg has a single long; it uses the list
        // tag, then the long element tag.
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (org_list==null){
            // A null org_list becomes one zero byte, as counted above.
            data.packByte((byte)0);
        }else{
            data.packInt(org_list.size());
            for (int j =0; j < org_list.size(); ++j) {
                data.packLong(org_list.get(j).longValue());
            }
        }
        data.packByte((byte)3);
        data.packString(select_key);
        data.packByte((byte)2);
        data.packLong(last_dst);
        data.packByte((byte)2);
        data.packInt(count);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetOrgsMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A non-zero transport code returns before the list grows.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // One field is required: the record list.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // The usual bound on the list length.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Each decoded record is appended in arrival order.
                offline_record_list.add(record);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getOrgsMsg(ArrayList<Long> org_list,String select_key,long last_dst,int count,  ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults; org_list may be null.
        return getOrgsMsg(org_list,select_key,last_dst,count,offline_record_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for several orgs.
     */
    public int getOrgsMsg(ArrayList<Long> org_list,String select_key,long last_dst,int count,  ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetOrgsMsg(
                invoke("OfflineMsg","getOrgsMsg",__packGetOrgsMsg(org_list,select_key,last_dst,count),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getOrgsMsg(ArrayList<Long> org_list,String select_key,long last_dst,int count, GetOrgsMsgCallback callBaCallback){
        // Async form with defaults.
        return async_getOrgsMsg(org_list,select_key,last_dst,count,callBaCallback,10000, true);
    }

    public boolean async_getOrgsMsg(ArrayList<Long> org_list,String select_key,long last_dst,int count, GetOrgsMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the request and the callback through asyncCall.
        return asyncCall("OfflineMsg","getOrgsMsg",__packGetOrgsMsg(org_list,select_key,last_dst,count),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetAssistantMsg(long msg_type,int count,ArrayList<Long> org_id_list,boolean force_assistant)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // org_id_list sizing follows the same null-or-length rule.
        int SIZE_org_id_list = 0;
        if (org_id_list==null){
            SIZE_org_id_list+=1;
        }
        else {
            SIZE_org_id_list+=data.getSize(org_id_list.size());
            for (int i = 0; i < org_id_list.size(); ++i){
                SIZE_org_id_list+=data.getSize(org_id_list.get(i).longValue());
            }
        }
        // The 5 counts the field-count byte, the tags for msg_type and count, and the list's two
        // tags. The bare 1 before SIZE_org_id_list is force_assistant's tag, and the trailing 1 is
        // the boolean itself.
        byte[] result = new byte[ 5 + data.getSize(msg_type) + data.getSize(count)+1 + SIZE_org_id_list + 1];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)4);
        // Field order: msg_type (long), count (int), org_id_list, force_assistant.
        data.packByte((byte)2);
        data.packLong(msg_type);
        data.packByte((byte)2);
        data.packInt(count);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (org_id_list==null){
            // A null list takes the single zero byte counted in SIZE_org_id_list.
            data.packByte((byte)0);
        }else{
            data.packInt(org_id_list.size());
            for (int j =0; j < org_id_list.size(); ++j) {
                data.packLong(org_id_list.get(j).longValue());
            }
        }
        // The boolean field closes the request and fills the last byte of result.
        data.packByte((byte)1);
        data.packBool(force_assistant);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetAssistantMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A transport-level error leaves the list unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // One required field, the record list; anything after it is not read.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // Negative or oversized counts are length errors.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Appends each decoded OfflineMsgRecord.
                offline_record_list.add(record);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getAssistantMsg(long msg_type,int count,ArrayList<Long> org_id_list,boolean force_assistant,  ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults; org_id_list may be null.
        return getAssistantMsg(msg_type,count,org_id_list,force_assistant,offline_record_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack.
     */
    public int getAssistantMsg(long msg_type,int count,ArrayList<Long> org_id_list,boolean force_assistant,  ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetAssistantMsg(
                invoke("OfflineMsg","getAssistantMsg",__packGetAssistantMsg(msg_type,count,org_id_list,force_assistant),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getAssistantMsg(long msg_type,int count,ArrayList<Long> org_id_list,boolean force_assistant, GetAssistantMsgCallback callBaCallback){
        // Async form with defaults.
        return async_getAssistantMsg(msg_type,count,org_id_list,force_assistant,callBaCallback,10000, true);
    }

    public boolean async_getAssistantMsg(long msg_type,int count,ArrayList<Long> org_id_list,boolean force_assistant, GetAssistantMsgCallback callBaCallback,int timeout,boolean usetcp){
        // The reply goes to callBaCallback.
        return asyncCall("OfflineMsg","getAssistantMsg",__packGetAssistantMsg(msg_type,count,org_id_list,force_assistant),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetAsstMsg(long msg_type,int msg_sub_type,String select_key,int count,ArrayList<Long> org_id_list,boolean force_assistant)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // Same list sizing as in __packGetAssistantMsg.
        int SIZE_org_id_list = 0;
        if (org_id_list==null){
            SIZE_org_id_list+=1;
        }
        else {
            SIZE_org_id_list+=data.getSize(org_id_list.size());
            for (int i = 0; i < org_id_list.size(); ++i){
                SIZE_org_id_list+=data.getSize(org_id_list.get(i).longValue());
            }
        }
        // The 7 counts the field-count byte, four scalar tags and the list's two tags; the two
        // extra 1s cover force_assistant's tag and its value.
        byte[] result = new byte[ 7 + data.getSize(msg_type) + data.getSize(msg_sub_type) + data.getSize(select_key) + data.getSize(count)+1 + SIZE_org_id_list + 1];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)6);
        data.packByte((byte)2);
        data.packLong(msg_type);
        data.packByte((byte)2);
        data.packInt(msg_sub_type);
        data.packByte((byte)3);
        data.packString(select_key);
        data.packByte((byte)2);
        data.packInt(count);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (org_id_list==null){
            // A null org_id_list is written as one zero byte.
            data.packByte((byte)0);
        }else{
            data.packInt(org_id_list.size());
            for (int j =0; j < org_id_list.size(); ++j) {
                data.packLong(org_id_list.get(j).longValue());
            }
        }
        data.packByte((byte)1);
        data.packBool(force_assistant);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetAsstMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A transport failure returns before the list is touched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Only the record list is required in this reply.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // The standard 10485760 ceiling and negative check.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Records are appended to the caller's list.
                offline_record_list.add(record);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getAsstMsg(long msg_type,int msg_sub_type,String select_key,int count,ArrayList<Long> org_id_list,boolean force_assistant,  ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults.
        return getAsstMsg(msg_type,msg_sub_type,select_key,count,org_id_list,force_assistant,offline_record_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for the six arguments.
     */
    public int getAsstMsg(long msg_type,int msg_sub_type,String select_key,int count,ArrayList<Long> org_id_list,boolean force_assistant,  ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetAsstMsg(
                invoke("OfflineMsg","getAsstMsg",__packGetAsstMsg(msg_type,msg_sub_type,select_key,count,org_id_list,force_assistant),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getAsstMsg(long msg_type,int msg_sub_type,String select_key,int count,ArrayList<Long> org_id_list,boolean force_assistant, GetAsstMsgCallback callBaCallback){
        // Async form with defaults.
        return async_getAsstMsg(msg_type,msg_sub_type,select_key,count,org_id_list,force_assistant,callBaCallback,10000, true);
    }

    public boolean async_getAsstMsg(long msg_type,int msg_sub_type,String select_key,int count,ArrayList<Long> org_id_list,boolean force_assistant, GetAsstMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the request and the callback through asyncCall.
        return asyncCall("OfflineMsg","getAsstMsg",__packGetAsstMsg(msg_type,msg_sub_type,select_key,count,org_id_list,force_assistant),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetAsstMsgBySenderDesc(String appKey,long msg_type,int msg_version,String senderDesc,int msg_sub_type,ArrayList<Long> org_id_list,int count)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The list is sized with the same null-or-length rule.
        int SIZE_org_id_list = 0;
        if (org_id_list==null){
            SIZE_org_id_list+=1;
        }
        else {
            SIZE_org_id_list+=data.getSize(org_id_list.size());
            for (int i = 0; i < org_id_list.size(); ++i){
                SIZE_org_id_list+=data.getSize(org_id_list.get(i).longValue());
            }
        }
        // The constants 6, 2 and 1 add up to nine single bytes: the field-count byte, five scalar
        // tags before the list, the list's two tags, and count's tag after the list.
        byte[] result = new byte[ 6+ 2 + data.getSize(appKey)+ data.getSize(msg_type) + data.getSize(msg_version) + data.getSize(senderDesc)+data.getSize(msg_sub_type)+1 + SIZE_org_id_list+data.getSize(count)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)7);
        data.packByte((byte)3);
        data.packString(appKey);

        data.packByte((byte)2);
        data.packLong(msg_type);
        data.packByte((byte)2);
        data.packInt(msg_version);
        data.packByte((byte)3);
        data.packString(senderDesc);
        data.packByte((byte)2);
        data.packInt(msg_sub_type);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (org_id_list==null){
            // A null list costs one zero byte, which matches the sizing.
            data.packByte((byte)0);
        }else{
            data.packInt(org_id_list.size());
            for (int j =0; j < org_id_list.size(); ++j) {
                data.packLong(org_id_list.get(j).longValue());
            }
        }
        // count is the last field here, whereas __packGetAsstMsg places it before the list; the
        // order on the wire follows each method's parameter order.
        data.packByte((byte)2);
        data.packInt(count);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetAsstMsgBySenderDesc(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A non-zero transport code returns at once.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // One field is required: the record list.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // The usual list length guard.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Appends decoded records in order.
                offline_record_list.add(record);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getAsstMsgBySenderDesc(String appKey,long msg_type,int msg_version,String senderDesc,int msg_sub_type,ArrayList<Long> org_id_list,int count,  ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults.
        return getAsstMsgBySenderDesc(appKey,msg_type,msg_version,senderDesc,msg_sub_type,org_id_list,count,offline_record_list,10000, true);
    }

    /**
     * Chains pack, invoke and unpack for the seven arguments.
     */
    public int getAsstMsgBySenderDesc(String appKey,long msg_type,int msg_version,String senderDesc,int msg_sub_type,ArrayList<Long> org_id_list,int count,  ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetAsstMsgBySenderDesc(
                invoke("OfflineMsg","getAsstMsgBySenderDesc",__packGetAsstMsgBySenderDesc(appKey,msg_type,msg_version,senderDesc,msg_sub_type,org_id_list,count),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getAsstMsgBySenderDesc(String appKey,long msg_type,int msg_version,String senderDesc,int msg_sub_type,ArrayList<Long> org_id_list,int count, GetAsstMsgBySenderDescCallback callBaCallback){
        // Async form with defaults.
        return async_getAsstMsgBySenderDesc(appKey,msg_type,msg_version,senderDesc,msg_sub_type,org_id_list,count,callBaCallback,10000, true);
    }

    public boolean async_getAsstMsgBySenderDesc(String appKey,long msg_type,int msg_version,String senderDesc,int msg_sub_type,ArrayList<Long> org_id_list,int count, GetAsstMsgBySenderDescCallback callBaCallback,int timeout,boolean usetcp){
        // The reply is passed to callBaCallback by asyncCall.
        return asyncCall("OfflineMsg","getAsstMsgBySenderDesc",__packGetAsstMsgBySenderDesc(appKey,msg_type,msg_version,senderDesc,msg_sub_type,org_id_list,count),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetAppMsg()
    {
        // 根据参数的需要的总字节数构造字节数组
        byte[] result = new byte[1];
        // A single zero byte: a request with no fields.
        return result;
    }

    // 返回解包函数
    static public int __unpackGetAppMsg(ResponseNode rsp_node,ArrayList<OfflineMsgRecord> offline_record_list){
        // A transport-level error returns before the list is touched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Only the record list is expected.
            if (data.unpackByte() < 1){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_offline_record_list=data.unpackInt();
            // Bounded list length, checked before ensureCapacity.
            if (SIZE_VECTOR_offline_record_list> 10485760 || SIZE_VECTOR_offline_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            offline_record_list.ensureCapacity(SIZE_VECTOR_offline_record_list);
            for (int i=0;i<SIZE_VECTOR_offline_record_list;i++){
                OfflineMsgRecord record = new OfflineMsgRecord();
                record.unpackData(data);
                // Appends each decoded record.
                offline_record_list.add(record);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getAppMsg( ArrayList<OfflineMsgRecord> offline_record_list){
        // Blocking form with defaults; the list is the only output.
        return getAppMsg(offline_record_list,10000, true);
    }

    /**
     * Sends the empty request synchronously and decodes the list.
     */
    public int getAppMsg( ArrayList<OfflineMsgRecord> offline_record_list,int timeout,boolean usetcp){
        return __unpackGetAppMsg(
                invoke("OfflineMsg","getAppMsg",__packGetAppMsg(),timeout,usetcp), offline_record_list);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getAppMsg(GetAppMsgCallback callBaCallback){
        // Async form with defaults.
        return async_getAppMsg(callBaCallback,10000, true);
    }

    public boolean async_getAppMsg(GetAppMsgCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the same empty request with the callback.
        return asyncCall("OfflineMsg","getAppMsg",__packGetAppMsg(),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetChatList(long seq,int type)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 3 counts the field-count byte and the tags for seq (long) and type (int).
        byte[] result = new byte[ 3 + data.getSize(seq) + data.getSize(type)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(seq);
        data.packByte((byte)2);
        data.packInt(type);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetChatList(ResponseNode rsp_node,ArrayList<ChatRecord> record_list,  MutableLong unread_msg){
        // A transport failure leaves both record_list and unread_msg untouched.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Two fields are required: a list of ChatRecord and a long.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            int SIZE_VECTOR_record_list=data.unpackInt();
            // The standard length guard.
            if (SIZE_VECTOR_record_list> 10485760 || SIZE_VECTOR_record_list<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            record_list.ensureCapacity(SIZE_VECTOR_record_list);
            for (int i=0;i<SIZE_VECTOR_record_list;i++){
                // This list's elements are decoded by ChatRecord, not OfflineMsgRecord; each one
                // reads its own bytes from the shared cursor.
                ChatRecord record = new ChatRecord();
                record.unpackData(data);
                record_list.add(record);
            }

            // The trailing field is a long read into unread_msg, not a boolean as in the paged
            // record replies.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)2)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            unread_msg.set(data.unpackLong());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // On success, the list has grown and unread_msg holds the reply's long.
        return retcodeInbuff;
    }

    /**
     * Blocking form with defaults.
     */
    public int getChatList(long seq,int type,  ArrayList<ChatRecord> record_list, MutableLong unread_msg){
        return getChatList(seq,type,record_list,unread_msg,10000,true);
    }

    /**
     * Chains pack, invoke and unpack; record_list and unread_msg are the outputs.
     */
    public int getChatList(long seq,int type,  ArrayList<ChatRecord> record_list, MutableLong unread_msg,int timeout, boolean usetcp){
        return __unpackGetChatList(
                invoke("OfflineMsg","getChatList",__packGetChatList(seq,type),timeout, usetcp), record_list,unread_msg);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getChatList(long seq,int type, GetChatListCallback callBaCallback){
        // Async form with defaults.
        return async_getChatList(seq,type,callBaCallback,10000,true);
    }

    public boolean async_getChatList(long seq,int type, GetChatListCallback callBaCallback,int timeout, boolean usetcp){
        // Sends the request and the callback through asyncCall.
        return asyncCall("OfflineMsg","getChatList",__packGetChatList(seq,type),callBaCallback,timeout, usetcp);
    }

    // 构造打包函数
    static public byte[] __packSetUserMask(String uid,boolean mask)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // The 4 counts the field-count byte, the string tag, the bool tag and the bool's one byte.
        byte[] result = new byte[ 4 + data.getSize(uid)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)2);
        // Field order: uid, then mask.
        data.packByte((byte)3);
        data.packString(uid);
        data.packByte((byte)1);
        data.packBool(mask);
        return result;
    }

    // 返回解包函数
    static public int __unpackSetUserMask(ResponseNode rsp_node){
        // A transport-level code returns unchanged.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        try{
            // A status-only reply.
            return data.unpackInt();
        }
        catch(PackException e){
            return -90006;	// 包解析错误
        }
    }

    //同步方法调用，返回调用的结果码
    public int setUserMask(String uid,boolean mask){
        // Blocking form with defaults.
        return setUserMask(uid,mask,10000, true);
    }

    /**
     * Chains pack, invoke and unpack.
     */
    public int setUserMask(String uid,boolean mask,int timeout,boolean usetcp){
        return __unpackSetUserMask(
                invoke("OfflineMsg","setUserMask",__packSetUserMask(uid,mask),timeout,usetcp));
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_setUserMask(String uid,boolean mask, SetUserMaskCallback callBaCallback){
        // Async form with defaults.
        return async_setUserMask(uid,mask,callBaCallback,10000, true);
    }

    public boolean async_setUserMask(String uid,boolean mask, SetUserMaskCallback callBaCallback,int timeout,boolean usetcp){
        // The reply goes to callBaCallback.
        return asyncCall("OfflineMsg","setUserMask",__packSetUserMask(uid,mask),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetUserMask(String uid)
    {
        // 根据参数的需要的总字节数构造字节数组
        PackData data = new PackData();
        // One string field: the field-count byte and its tag, plus uid's getSize bytes.
        byte[] result = new byte[ 2 + data.getSize(uid)];
        data.resetOutBuff(result);

        // 开始打包参数
        data.packByte((byte)1);
        data.packByte((byte)3);
        data.packString(uid);
        return result;
    }

    // 返回解包函数
    static public int __unpackGetUserMask(ResponseNode rsp_node,MutableBoolean present_mask, MutableBoolean company_mask){
        // A transport failure leaves both booleans as given.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Two boolean fields are required, read in order: present_mask, then company_mask.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // present_mask is written before the second tag is checked, so a failure after this
            // leaves it updated and company_mask unchanged.
            present_mask.set(data.unpackBool());
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)1)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            company_mask.set(data.unpackBool());
        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // Returns the payload code once both flags are set.
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getUserMask(String uid,  MutableBoolean present_mask, MutableBoolean company_mask){
        // Blocking form with defaults.
        return getUserMask(uid,present_mask,company_mask,10000, true);
    }

    /**
     * Chains pack, invoke and unpack; the two holders receive the reply's booleans.
     */
    public int getUserMask(String uid,  MutableBoolean present_mask, MutableBoolean company_mask,int timeout,boolean usetcp){
        return __unpackGetUserMask(
                invoke("OfflineMsg","getUserMask",__packGetUserMask(uid),timeout,usetcp), present_mask,company_mask);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getUserMask(String uid,GetUserMaskCallback callBaCallback){
        // Async form with defaults.
        return async_getUserMask(uid,callBaCallback,10000, true);
    }

    public boolean async_getUserMask(String uid,GetUserMaskCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the one-field request with the callback.
        return asyncCall("OfflineMsg","getUserMask",__packGetUserMask(uid),callBaCallback,timeout,usetcp);
    }

    // 构造打包函数
    static public byte[] __packGetUserAllMask()
    {
        // 根据参数的需要的总字节数构造字节数组
        byte[] result = new byte[1];
        // One zero byte: an argument-less request.
        return result;
    }

    // 返回解包函数
    static public int __unpackGetUserAllMask(ResponseNode rsp_node,ArrayList<String> present_mask, ArrayList<String> company_mask){
        // A non-zero transport code returns before either list changes.
        int ret = rsp_node.getRetcode();
        if (ret != 0) return ret;

        PackData data = new PackData();
        data.resetInBuff(rsp_node.getRspdata());
        int retcodeInbuff = 0;
        try{
            retcodeInbuff = data.unpackInt();
            // Two list fields are required, one for each holder, in the order of the parameters.
            if (data.unpackByte() < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // The first list's length is bounded like every other list length.
            int SIZE_VECTOR_present_mask=data.unpackInt();
            if (SIZE_VECTOR_present_mask> 10485760 || SIZE_VECTOR_present_mask<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            present_mask.ensureCapacity(SIZE_VECTOR_present_mask);
            for (int i=0;i<SIZE_VECTOR_present_mask;i++){
                // Elements are plain strings read directly from the cursor, with no record class
                // involved.
                String item=data.unpackString();
                present_mask.add(item);
            }

            // The second list is read only after the first is complete, so a failure here leaves
            // the first list filled.
            if (!PackData.matchType(data.unpackFieldType().baseType_,(byte)4)){
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            // 开始解包参数
            int SIZE_VECTOR_company_mask=data.unpackInt();
            if (SIZE_VECTOR_company_mask> 10485760 || SIZE_VECTOR_company_mask<0 ){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // Capacity is reserved after the bound check, and items are appended after any
            // existing entries.
            company_mask.ensureCapacity(SIZE_VECTOR_company_mask);
            for (int i=0;i<SIZE_VECTOR_company_mask;i++){
                String item=data.unpackString();
                company_mask.add(item);
            }

        }
        catch(PackException e){
            if (retcodeInbuff != 0) {
                return retcodeInbuff;
            }
            else {
                return -90006;	// 包解析错误
            }
        }
        // On success, both caller lists have been extended with the reply's strings.
        return retcodeInbuff;
    }

    //同步方法调用，返回调用的结果码
    public int getUserAllMask(ArrayList<String> present_mask, ArrayList<String> company_mask){
        // Blocking form with defaults; it forwards both lists to the full overload.
        return getUserAllMask(present_mask,company_mask,10000, true);
    }

    /**
     * Sends the empty request synchronously and fills both lists from the reply.
     */
    public int getUserAllMask( ArrayList<String> present_mask, ArrayList<String> company_mask,int timeout,boolean usetcp){
        return __unpackGetUserAllMask(
                invoke("OfflineMsg","getUserAllMask",__packGetUserAllMask(),timeout,usetcp), present_mask,company_mask);
    }

    //异步方法调用，结果通过 callBaCallback 返回
    public boolean async_getUserAllMask(GetUserAllMaskCallback callBaCallback){
        // Async form with defaults.
        return async_getUserAllMask(callBaCallback,10000, true);
    }

    public boolean async_getUserAllMask(GetUserAllMaskCallback callBaCallback,int timeout,boolean usetcp){
        // Sends the empty request with the callback through asyncCall.
        return asyncCall("OfflineMsg","getUserAllMask",__packGetUserAllMask(),callBaCallback,timeout,usetcp);
    }
}
