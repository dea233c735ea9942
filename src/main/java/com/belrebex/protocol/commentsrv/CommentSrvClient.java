/*
 * Client stubs for the CommentSrv service. Each operation has a static __pack method that sizes
 * and writes the request into an exact-length byte array, and a static __unpack method that turns
 * a ResponseNode into a return code plus output values. It also has a blocking overload pair built
 * on invoke and an async pair built on asyncCall. The callback classes' __process methods call the
 * same static __unpack methods, so both paths decode replies identically. Requests start with a
 * field-count byte, and every value is preceded by a one-byte type tag; a shared instance is
 * available through get().
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.protocol.commentstruct.SubCommentInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CommentSrvClient extends AaceCaller {

    /**
     * Guards only the creation of the shared instance; the fast path in get() reads uniqInstance
     * without taking it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that takes the unlocked fast path in get() sees a fully constructed
     * client once the reference is non-null.
     */
    private static volatile CommentSrvClient uniqInstance = null;
    /**
     * Double-checked creation. The first null test avoids locking once the instance exists. The
     * second, made under the lock, stops two threads that both saw null from each building a
     * client.
     */
    public static CommentSrvClient get(){
        if (uniqInstance != null){
            return uniqInstance;
        }

        uniqLock_.lock();
        try {
            if (uniqInstance != null){
                return uniqInstance;
            }

            uniqInstance = new CommentSrvClient();
        } finally {
            uniqLock_.unlock();
        }
        return uniqInstance;
    }
    
    /**
     * Public, so separate clients can still be created alongside the shared one returned by get().
     */
    public CommentSrvClient(){
    }

    /**
     * bufferSize starts at 5: the field-count byte plus one tag byte for each of the four fields.
     * The value sizes come from getSize and commentInfo.size(), so the struct's size() must match
     * exactly what its packData writes into this fixed array.
     */
    public static byte[] __packAddComment(String key, int type, long id, CommentInfo commentInfo){
        PackData packData = new PackData();
        int bufferSize = 5;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(id);
        bufferSize += fieldSize;
        fieldSize = commentInfo.size();
        bufferSize += fieldSize;
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        byte fieldsNum = 4;
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        packData.packByte((byte)2);
        packData.packLong(id);
        // The struct's own encoding follows directly after this tag, written by
        // commentInfo.packData into the same buffer.
        packData.packByte((byte)6);
        commentInfo.packData(packData);
        return buffer;
    }

    /**
     * Results come from two levels. A nonzero transport retcode from the ResponseNode is returned
     * before any decoding. Otherwise the first int of the payload is the service's own retcode. It
     * is followed by a field count that must be at least 1, and then one struct field decoded into
     * commentInfo.
     */
    public static int __unpackAddComment(ResponseNode __response, CommentInfo commentInfo){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
            byte fieldsNum = packData.unpackByte();
            if (fieldsNum < 1){
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)){
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            if (commentInfo == null){
                commentInfo = new CommentInfo();
            }
            commentInfo.unpackData(packData);
        }
        catch (PackException ex)
        {
            // A decode failure becomes -90006 only when no other error is known; a nonzero service
            // code wins. Example: payload retcode 0 with a truncated struct returns -90006, while
            // payload retcode 7 with the same truncation returns 7. In both cases the output keeps
            // whatever was decoded before the failure.
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout and sendMsgRightNow true. commentInfo is
     * only sent; the reply is decoded into result.
     */
    public int addComment(String key, int type, long id, CommentInfo commentInfo, CommentInfo result) {
        return addComment(key, type, id, commentInfo,result, 10000, true);
    }

    /**
     * Packs the request, sends it to CommentSrv's addComment through invoke, then decodes the
     * returned ResponseNode into result with the same __unpackAddComment the async callback uses.
     */
    public int addComment(String key, int type, long id, CommentInfo commentInfo, CommentInfo result, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packAddComment(key, type, id, commentInfo);
        ResponseNode __response = invoke("CommentSrv", "addComment", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackAddComment(__response, result);
    }
    
    /**
     * Same defaults as the blocking form. The boolean comes from asyncCall, and the decoded values
     * reach the caller later through AddCommentCallback.process.
     */
    public boolean async_addComment(String key, int type, long id, CommentInfo commentInfo, AddCommentCallback cb) {
        return async_addComment(key, type, id, commentInfo, cb, 10000,true);
    }

    /**
     * The request is packed now. cb later runs __unpackAddComment on the response inside
     * AddCommentCallback.__process.
     */
    public boolean async_addComment(String key, int type, long id, CommentInfo commentInfo, AddCommentCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packAddComment(key, type, id, commentInfo);
        return asyncCall("CommentSrv", "addComment", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
    /**
     * Same layout as __packAddComment with a SubCommentInfo as the fourth field. bufferSize 5
     * again covers the count byte and four tag bytes, and subCommentInfo.size() must match its
     * packData output.
     */
    public static byte[] __packAddSubComment(String key, int type, long id, SubCommentInfo subCommentInfo){
        PackData packData = new PackData();
        int bufferSize = 5;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(id);
        bufferSize += fieldSize;
        fieldSize = subCommentInfo.size();
        bufferSize += fieldSize;
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        byte fieldsNum = 4;
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        packData.packByte((byte)2);
        packData.packLong(id);
        packData.packByte((byte)6);
        subCommentInfo.packData(packData);
        return buffer;
    }

    /**
     * After the service retcode and a count of at least 1, one long holds the new sub-comment id.
     * subId is left untouched when the transport retcode is nonzero or decoding stops before that
     * long.
     */
    public static int __unpackAddSubComment(ResponseNode __response, MutableLong subId){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
            byte fieldsNum = packData.unpackByte();
            if (fieldsNum < 1){
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            subId.set(packData.unpackLong());
        }
        catch (PackException ex)
        {
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout and immediate sending; the new id is
     * returned through subId.
     */
    public int addSubComment(String key, int type, long id, SubCommentInfo subCommentInfo, MutableLong subId) {
        return addSubComment(key, type, id, subCommentInfo,subId, 10000, true);
    }

    public int addSubComment(String key, int type, long id, SubCommentInfo subCommentInfo, MutableLong subId, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packAddSubComment(key, type, id, subCommentInfo);
        ResponseNode __response = invoke("CommentSrv", "addSubComment", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackAddSubComment(__response, subId);
    }
    
    /**
     * Async form with the same defaults. AddSubCommentCallback.__process later decodes the id and
     * hands it to process.
     */
    public boolean async_addSubComment(String key, int type, long id, SubCommentInfo subCommentInfo, AddSubCommentCallback cb) {
        return async_addSubComment(key, type, id, subCommentInfo, cb, 10000,true);
    }

    public boolean async_addSubComment(String key, int type, long id, SubCommentInfo subCommentInfo, AddSubCommentCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packAddSubComment(key, type, id, subCommentInfo);
        return asyncCall("CommentSrv", "addSubComment", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
    /**
     * bufferSize starts at 3 for the count byte and two tags. Example: isReverse false gives
     * fieldsNum 3, and 2 more bytes are reserved for the flag's tag and value. isReverse true
     * sends only key and type, with fieldsNum 2.
     */
    public static byte[] __packGetCommentList(String key, int type, boolean isReverse){
        PackData packData = new PackData();
        byte fieldsNum = 2;
        // the flag is only sent when it differs from its default (true)
        if (!isReverse){
            fieldsNum ++;
        }
        int bufferSize = 3;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        if (fieldsNum != 2){
            bufferSize += 2;
        }
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        if(fieldsNum != 2){
            packData.packByte((byte)1);
            packData.packBool(isReverse);
        }
        return buffer;
    }

    /**
     * Decodes a list field. After the service retcode and a count of at least 1, the tag must
     * match the list tag. Then comes an element count, and then that many CommentInfo structs,
     * each decoded by CommentInfo.unpackData.
     */
    public static int __unpackGetCommentList(ResponseNode __response, ArrayList<CommentInfo> commentInfos){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
            byte fieldsNum = packData.unpackByte();
            if (fieldsNum < 1){
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)){
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // The count is bounded to 0..10485760 (10*1024*1024) before ensureCapacity. A negative
            // or oversized count from the wire therefore raises PACK_LENGTH_ERROR instead of
            // reserving memory for it.
            int commentInfosSize = packData.unpackInt();
            if (commentInfosSize > 10*1024*1024 || commentInfosSize < 0){
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            }else{
                commentInfos.ensureCapacity(commentInfosSize);
            }
            // Entries are appended after whatever commentInfos already holds. If one struct fails
            // mid-list, the entries added before it stay in the list, and the method returns
            // -90006 when the service code was 0.
            for (int index=0; index<commentInfosSize; index++){
                CommentInfo commentInfo = new CommentInfo();
                commentInfo.unpackData(packData);
                commentInfos.add(commentInfo);
            }
        }
        catch (PackException ex)
        {
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout and immediate sending; the decoded comments
     * are appended to commentInfos.
     */
    public int getCommentList(String key, int type, boolean isReverse, ArrayList<CommentInfo> commentInfos) {
        return getCommentList(key, type, isReverse, commentInfos, 10000, true);
    }

    public int getCommentList(String key, int type, boolean isReverse, ArrayList<CommentInfo> commentInfos, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packGetCommentList(key, type, isReverse);
        ResponseNode __response = invoke("CommentSrv", "getCommentList", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackGetCommentList(__response, commentInfos);
    }
    
    /**
     * Async form with the same defaults; GetCommentListCallback receives the decoded list.
     */
    public boolean async_getCommentList(String key, int type, boolean isReverse, GetCommentListCallback cb) {
        return async_getCommentList(key, type, isReverse, cb, 10000,true);
    }

    public boolean async_getCommentList(String key, int type, boolean isReverse, GetCommentListCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packGetCommentList(key, type, isReverse);
        return asyncCall("CommentSrv", "getCommentList", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
    /**
     * Uses the same optional-flag scheme as __packGetCommentList, with page and size as two more
     * int fields. bufferSize starts at 5 for the count byte and four tags. Example: page 2, size
     * 20 and isReverse false give fieldsNum 5 plus 2 reserved bytes.
     */
    public static byte[] __packGetCommentListByPage(String key, int type, int page, int size, boolean isReverse){
        PackData packData = new PackData();
        byte fieldsNum = 4;
        // the flag is only sent when it differs from its default (true)
        if (!isReverse){
            fieldsNum ++;
        }
        int bufferSize = 5;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(page);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(size);
        bufferSize += fieldSize;
        if (fieldsNum != 4){
            bufferSize += 2;
        }
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        packData.packByte((byte)2);
        packData.packInt(page);
        packData.packByte((byte)2);
        packData.packInt(size);
        if(fieldsNum != 4){
            packData.packByte((byte)1);
            packData.packBool(isReverse);
        }
        return buffer;
    }

    /**
     * Needs at least two fields: an int total stored into totalNum first, then a list bounded like
     * the one in __unpackGetCommentList. totalNum is therefore already set when the list later
     * fails to decode.
     */
    public static int __unpackGetCommentListByPage(ResponseNode __response, MutableInteger totalNum, ArrayList<CommentInfo> commentInfos){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
            byte fieldsNum = packData.unpackByte();
            if (fieldsNum < 2){
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            totalNum.set(packData.unpackInt());
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)){
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            int commentInfosSize = packData.unpackInt();
            if (commentInfosSize > 10*1024*1024 || commentInfosSize < 0){
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            }else{
                commentInfos.ensureCapacity(commentInfosSize);
            }
            for (int index=0; index<commentInfosSize; index++){
                CommentInfo commentInfo = new CommentInfo();
                commentInfo.unpackData(packData);
                commentInfos.add(commentInfo);
            }
        }
        catch (PackException ex)
        {
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout. totalNum receives the total from the reply,
     * and commentInfos receives the page's entries appended to its current contents.
     */
    public int getCommentListByPage(String key, int type, int page, int size, boolean isReverse, MutableInteger totalNum, ArrayList<CommentInfo> commentInfos) {
        return getCommentListByPage(key, type, page, size, isReverse,totalNum, commentInfos, 10000, true);
    }

    public int getCommentListByPage(String key, int type, int page, int size, boolean isReverse, MutableInteger totalNum, ArrayList<CommentInfo> commentInfos, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packGetCommentListByPage(key, type, page, size, isReverse);
        ResponseNode __response = invoke("CommentSrv", "getCommentListByPage", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackGetCommentListByPage(__response, totalNum, commentInfos);
    }
    
    /**
     * Async form with the same defaults; GetCommentListByPageCallback receives the total and the
     * page.
     */
    public boolean async_getCommentListByPage(String key, int type, int page, int size, boolean isReverse, GetCommentListByPageCallback cb) {
        return async_getCommentListByPage(key, type, page, size, isReverse, cb, 10000,true);
    }

    public boolean async_getCommentListByPage(String key, int type, int page, int size, boolean isReverse, GetCommentListByPageCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packGetCommentListByPage(key, type, page, size, isReverse);
        return asyncCall("CommentSrv", "getCommentListByPage", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
    /**
     * Three fields (key, type, id) follow the count byte, so bufferSize starts at 4.
     */
    public static byte[] __packDelComment(String key, int type, long id){
        PackData packData = new PackData();
        int bufferSize = 4;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(id);
        bufferSize += fieldSize;
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        byte fieldsNum = 3;
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        packData.packByte((byte)2);
        packData.packLong(id);
        return buffer;
    }

    /**
     * The delete reply carries only the service retcode. Nothing after it is read, so a reply with
     * extra fields still decodes.
     */
    public static int __unpackDelComment(ResponseNode __response){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
        }
        catch (PackException ex)
        {
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout and immediate sending; the only result is
     * the return code.
     */
    public int delComment(String key, int type, long id) {
        return delComment(key, type, id,  10000, true);
    }

    public int delComment(String key, int type, long id,  int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packDelComment(key, type, id);
        ResponseNode __response = invoke("CommentSrv", "delComment", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackDelComment(__response);
    }
    
    /**
     * Async form with the same defaults; DelCommentCallback passes the decoded code to process.
     */
    public boolean async_delComment(String key, int type, long id, DelCommentCallback cb) {
        return async_delComment(key, type, id, cb, 10000,true);
    }

    public boolean async_delComment(String key, int type, long id, DelCommentCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packDelComment(key, type, id);
        return asyncCall("CommentSrv", "delComment", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
    /**
     * Four fields, with the sub-comment id sent as a second long, so bufferSize starts at 5.
     */
    public static byte[] __packDelSubComment(String key, int type, long id, long subId){
        PackData packData = new PackData();
        int bufferSize = 5;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(id);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(subId);
        bufferSize += fieldSize;
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        byte fieldsNum = 4;
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        packData.packByte((byte)2);
        packData.packLong(id);
        packData.packByte((byte)2);
        packData.packLong(subId);
        return buffer;
    }

    /**
     * Reads only the service retcode. A payload too short to hold it returns -90006.
     */
    public static int __unpackDelSubComment(ResponseNode __response){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
        }
        catch (PackException ex)
        {
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout and immediate sending.
     */
    public int delSubComment(String key, int type, long id, long subId) {
        return delSubComment(key, type, id, subId, 10000, true);
    }

    public int delSubComment(String key, int type, long id, long subId, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packDelSubComment(key, type, id, subId);
        ResponseNode __response = invoke("CommentSrv", "delSubComment", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackDelSubComment(__response);
    }
    
    /**
     * Async form with the same defaults, completed through DelSubCommentCallback.
     */
    public boolean async_delSubComment(String key, int type, long id, long subId, DelSubCommentCallback cb) {
        return async_delSubComment(key, type, id, subId, cb, 10000,true);
    }

    public boolean async_delSubComment(String key, int type, long id, long subId, DelSubCommentCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packDelSubComment(key, type, id, subId);
        return asyncCall("CommentSrv", "delSubComment", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
    /**
     * Only key and type are sent, so bufferSize starts at 3 for the count byte and two tags.
     */
    public static byte[] __packDelCommentList(String key, int type){
        PackData packData = new PackData();
        int bufferSize = 3;
        int fieldSize = PackData.getSize(key);
        bufferSize += fieldSize;
        fieldSize = PackData.getSize(type);
        bufferSize += fieldSize;
        byte[] buffer = new byte[bufferSize];
        packData.resetOutBuff(buffer);
        byte fieldsNum = 2;
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(key);
        packData.packByte((byte)2);
        packData.packInt(type);
        return buffer;
    }

    /**
     * Like the other delete replies, only the service retcode is decoded. A nonzero transport
     * retcode is returned unchanged.
     */
    public static int __unpackDelCommentList(ResponseNode __response){
        int retcode = __response.getRetcode();
        if (retcode != 0){
            return retcode;
        }

        PackData packData = new PackData();
        packData.resetInBuff(__response.getRspdata());
        try{
            retcode = packData.unpackInt();
        }
        catch (PackException ex)
        {
            if (retcode == 0){
                return -90006;
            }
        }
        return retcode;
    }

    /**
     * Blocking form with the default 10000 ms timeout and immediate sending.
     */
    public int delCommentList(String key, int type) {
        return delCommentList(key, type, 10000, true);
    }

    public int delCommentList(String key, int type, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packDelCommentList(key, type);
        ResponseNode __response = invoke("CommentSrv", "delCommentList", __buffer, timeoutMilliSeconds, sendMsgRightNow);
        return __unpackDelCommentList(__response);
    }
    
    /**
     * Async form with the same defaults. DelCommentListCallback later receives the decoded return
     * code.
     */
    public boolean async_delCommentList(String key, int type, DelCommentListCallback cb) {
        return async_delCommentList(key, type, cb, 10000,true);
    }

    /**
     * The request is packed now, and the response is decoded later by the callback through
     * __unpackDelCommentList.
     */
    public boolean async_delCommentList(String key, int type, DelCommentListCallback cb, int timeoutMilliSeconds, boolean sendMsgRightNow) {
        byte[] __buffer = __packDelCommentList(key, type);
        return asyncCall("CommentSrv", "delCommentList", __buffer, cb, timeoutMilliSeconds, sendMsgRightNow);
    }
    
}
