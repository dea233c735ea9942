/*
 * Client stubs for a remote service named "WorkUnion". For each operation, a static pack method
 * writes the arguments into an exactly sized byte array, and the inherited invoke sends that array
 * with the method name. A matching static unpack method then decodes the returned ResponseNode
 * into holders and lists that the caller supplies. Each operation also has a short overload that
 * calls the full one with timeout 10000 and isSync true. The unpack methods return the transport
 * return code when it is nonzero, otherwise the status int read from the body, and -90006 when
 * decoding fails while that status is still zero.
 */
package com.belrebex.protocol.workunion;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public class WorkUnionClient extends AaceCaller {
    /**
     * Static and used only inside get, so every thread that reaches the creation step queues on
     * this one lock.
     */
    private static java.util.concurrent.locks.ReentrantLock uniqLock_ = 
    new java.util.concurrent.locks.ReentrantLock();
    /**
     * Stays null until the first get call; after that it holds the instance that get returns to
     * every later caller.
     */
    private static volatile com.belrebex.protocol.workunion.WorkUnionClient uniqInstance = null;
    
    /**
     * Lazily creates one shared instance. The unlocked first check returns quickly once the
     * instance exists, and the second check under the lock stops two racing threads from each
     * building one. The field is volatile, so other threads see a fully built instance.
     */
    public static com.belrebex.protocol.workunion.WorkUnionClient get(){
        if( uniqInstance != null ) return uniqInstance;
        uniqLock_.lock();
        if( uniqInstance != null ) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new com.belrebex.protocol.workunion.WorkUnionClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    
    /**
     * 创建工会
     * @param type
     * @param name
     * @param expOrAttendees
     * @param operator
     * @param workerOrTitle
     */
    public static byte[] __packCreateWorkUnion(int type, java.lang.String name, int expOrAttendees, java.lang.String operator, java.lang.String workerOrTitle) {
        PackData pdata = new PackData();
        // The 6 counts one field-count byte plus five one-byte tags, one before each value.
        // PackData.getSize adds each value's own length, so the packing below fills the array
        // exactly with no spare bytes.
        byte[] body = new byte[6
            + PackData.getSize(type)
            + PackData.getSize(name)
            + PackData.getSize(expOrAttendees)
            + PackData.getSize(operator)
            + PackData.getSize(workerOrTitle)
        ];
        pdata.resetOutBuff(body);
        // The first byte is the field count (5), and it must agree with the number of tag and
        // value pairs that follow. The order of those pairs is the order the service reads them,
        // so reordering the arguments changes their meaning.
        pdata.packByte((byte)5);
        pdata.packByte((byte)2);
        pdata.packInt(type);
        pdata.packByte((byte)3);
        pdata.packString(name);
        pdata.packByte((byte)2);
        pdata.packInt(expOrAttendees);
        pdata.packByte((byte)3);
        pdata.packString(operator);
        pdata.packByte((byte)3);
        pdata.packString(workerOrTitle);
        return body;
    }
    
    public static int __unpackCreateWorkUnion(
        ResponseNode _rspn, 
        MutableString _out_param_result
    ) {
        // A nonzero transport code is returned before the body is read, so the output holder keeps
        // whatever value it had before the call.
        int ret = _rspn.getRetcode();
        if (ret != 0) return ret;
        PackData pdata = new PackData();
        pdata.resetInBuff(_rspn.getRspdata());
        try{
            // The body starts with the service's own status int, which becomes the return value on
            // success. It is stored in ret before any later read can throw, so the catch block can
            // still return it.
            ret = pdata.unpackInt();
            // mban is the field count of the reply, and at least one field (the result string) is
            // required. Extra fields beyond the ones read here are left unread.
            byte mban = pdata.unpackByte();
            if (mban < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)3)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _out_param_result.set(pdata.unpackString());
            return ret;
        }catch(PackException ex) {
            // Example: transport code 0 and body status 7, followed by a wrong tag, returns 7. The
            // same failure with body status 0 returns -90006, as does a failure in the very first
            // unpackInt.
            if (ret != 0) return ret;
            return -90006;
        }
    }
    
    /**
     * 创建工会
     * @param type
     * @param name
     * @param expOrAttendees
     * @param operator
     * @param workerOrTitle
     */
    public int createWorkUnion(
        int type, 
        java.lang.String name, 
        int expOrAttendees, 
        java.lang.String operator, 
        java.lang.String workerOrTitle, 
        MutableString _out_param_result
    ) {
        // Short form for callers that accept the defaults: a 10000 timeout and a synchronous call.
        return createWorkUnion(type,name,expOrAttendees,operator,workerOrTitle, _out_param_result, 10000, true);
    }
    
    /**
     * 创建工会
     * @param type
     * @param name
     * @param expOrAttendees
     * @param operator
     * @param workerOrTitle
     */
    public int createWorkUnion(
        int type, 
        java.lang.String name, 
        int expOrAttendees, 
        java.lang.String operator, 
        java.lang.String workerOrTitle, 
        MutableString _out_param_result, 
        int timeout, 
        boolean isSync
    ) {
        // The body is packed before invoke runs, and timeout and isSync go straight to invoke. The
        // reply is decoded whatever ResponseNode comes back, so transport failures surface through
        // its return code.
        ResponseNode _rspn = invoke("WorkUnion", "createWorkUnion", __packCreateWorkUnion(type,name,expOrAttendees,operator,workerOrTitle), timeout, isSync);
        return __unpackCreateWorkUnion(_rspn, _out_param_result);
    }
    
    public static byte[] __packGetWorkUnionList(
        long orgId, 
        int start, 
        java.lang.String operator
    ) {
        PackData pdata = new PackData();
        // The 4 is one count byte plus three tags. orgId is a long, so getSize and packLong both
        // use its long form; changing its type here alone would make the array the wrong size.
        byte[] body = new byte[4
            + PackData.getSize(orgId)
            + PackData.getSize(start)
            + PackData.getSize(operator)
        ];
        pdata.resetOutBuff(body);
        pdata.packByte((byte)3);
        pdata.packByte((byte)2);
        pdata.packLong(orgId);
        pdata.packByte((byte)2);
        pdata.packInt(start);
        pdata.packByte((byte)3);
        pdata.packString(operator);
        return body;
    }
    
    public static int __unpackGetWorkUnionList(
        ResponseNode _rspn, 
        java.util.ArrayList<UnionInfo> _out_ret, 
        java.util.ArrayList<UnionInfo> _out_hotTypeList, 
        MutableString _out_param_result
    ) {
        // Results are appended to _out_ret and _out_hotTypeList without clearing them first, so
        // entries already in the lists stay in front of the new ones.
        int ret = _rspn.getRetcode();
        if (ret != 0) return ret;
        PackData pdata = new PackData();
        pdata.resetInBuff(_rspn.getRspdata());
        try{
            ret = pdata.unpackInt();
            byte mban = pdata.unpackByte();
            // The reply must carry at least three fields, read in this order: the result list, the
            // hot-type list, then the result string.
            if (mban < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 结果列表
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)4)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int len_1 = pdata.unpackInt();
            // A count outside 0 to 10485760 (10 * 1024 * 1024) is rejected before ensureCapacity,
            // so a corrupt length cannot request a huge backing array.
            if (len_1 > 10 * 1024 * 1024 || len_1 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _out_ret.ensureCapacity(len_1);
            for (int it_1=0; it_1<len_1; ++it_1){
                UnionInfo item_1 = new UnionInfo();
                // Each UnionInfo reads its own fields from the shared PackData, which moves the
                // read position past it. Items added before a later failure remain in the list
                // even though the method returns an error code.
                item_1.unpackData(pdata);
                _out_ret.add(item_1);
            }
            // 热门工会类型
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)4)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int len_2 = pdata.unpackInt();
            if (len_2 > 10 * 1024 * 1024 || len_2 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // This list goes through the same length guard and append-only filling as the first
            // one.
            _out_hotTypeList.ensureCapacity(len_2);
            for (int it_2=0; it_2<len_2; ++it_2){
                UnionInfo item_2 = new UnionInfo();
                item_2.unpackData(pdata);
                _out_hotTypeList.add(item_2);
            }
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)3)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The result string is set only after both lists decode, so it keeps its old value if
            // either list fails.
            _out_param_result.set(pdata.unpackString());
            return ret;
        }catch(PackException ex) {
            if (ret != 0) return ret;
            return -90006;
        }
    }
    
    public int getWorkUnionList(
        long orgId, 
        int start, 
        java.lang.String operator, 
        java.util.ArrayList<UnionInfo> _out_ret, 
        java.util.ArrayList<UnionInfo> _out_hotTypeList, 
        MutableString _out_param_result
    ) {
        // Uses the same defaults as the other short forms: timeout 10000 and isSync true.
        return getWorkUnionList(orgId,start,operator, _out_ret,_out_hotTypeList, _out_param_result, 10000, true);
    }
    
    public int getWorkUnionList(
        long orgId, 
        int start, 
        java.lang.String operator, 
        java.util.ArrayList<UnionInfo> _out_ret, 
        java.util.ArrayList<UnionInfo> _out_hotTypeList, 
        MutableString _out_param_result, 
        int timeout, 
        boolean isSync
    ) {
        ResponseNode _rspn = invoke("WorkUnion", "getWorkUnionList", __packGetWorkUnionList(orgId,start,operator), timeout, isSync);
        return __unpackGetWorkUnionList(_rspn, _out_ret,_out_hotTypeList, _out_param_result);
    }
    
    public static byte[] __packGetWorkUnionNum(
        long orgId, 
        int type, 
        java.lang.String operator
    ) {
        PackData pdata = new PackData();
        // Sized like the list request: one count byte, three tags, then a long, an int and a
        // string.
        byte[] body = new byte[4
            + PackData.getSize(orgId)
            + PackData.getSize(type)
            + PackData.getSize(operator)
        ];
        pdata.resetOutBuff(body);
        pdata.packByte((byte)3);
        pdata.packByte((byte)2);
        pdata.packLong(orgId);
        pdata.packByte((byte)2);
        pdata.packInt(type);
        pdata.packByte((byte)3);
        pdata.packString(operator);
        return body;
    }
    
    public static int __unpackGetWorkUnionNum(
        ResponseNode _rspn, 
        MutableBoolean _out_param_result, 
        MutableInteger _out_num, 
        MutableString _out_role
    ) {
        // The reply holds a boolean, an int and a string, in that order. Each holder is set as
        // soon as its value is read, so a failure partway leaves the earlier holders updated and
        // the later ones untouched.
        int ret = _rspn.getRetcode();
        if (ret != 0) return ret;
        PackData pdata = new PackData();
        pdata.resetInBuff(_rspn.getRspdata());
        try{
            ret = pdata.unpackInt();
            byte mban = pdata.unpackByte();
            if (mban < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)1)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _out_param_result.set(pdata.unpackBool());
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)2)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _out_num.set(pdata.unpackInt());
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)3)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _out_role.set(pdata.unpackString());
            return ret;
        }catch(PackException ex) {
            if (ret != 0) return ret;
            return -90006;
        }
    }
    
    public int getWorkUnionNum(
        long orgId, 
        int type, 
        java.lang.String operator, 
        MutableBoolean _out_param_result, 
        MutableInteger _out_num, 
        MutableString _out_role
    ) {
        // Delegates with timeout 10000 and isSync true.
        return getWorkUnionNum(orgId,type,operator, _out_param_result,_out_num,_out_role, 10000, true);
    }
    
    public int getWorkUnionNum(
        long orgId, 
        int type, 
        java.lang.String operator, 
        MutableBoolean _out_param_result, 
        MutableInteger _out_num, 
        MutableString _out_role, 
        int timeout, 
        boolean isSync
    ) {
        ResponseNode _rspn = invoke("WorkUnion", "getWorkUnionNum", __packGetWorkUnionNum(orgId,type,operator), timeout, isSync);
        return __unpackGetWorkUnionNum(_rspn, _out_param_result,_out_num,_out_role);
    }
    
    public static byte[] __packGetWorkUnionTypeList() {
        PackData pdata = new PackData();
        // Unlike the other pack methods, the size is a fixed single byte, because no argument adds
        // to it.
        byte[] body = new byte[1];
        pdata.resetOutBuff(body);
        // field count: no request fields
        pdata.packByte((byte)0);
        return body;
    }
    
    public static int __unpackGetWorkUnionTypeList(
        ResponseNode _rspn, 
        java.util.ArrayList<java.lang.Integer> _out_types
    ) {
        int ret = _rspn.getRetcode();
        if (ret != 0) return ret;
        PackData pdata = new PackData();
        pdata.resetInBuff(_rspn.getRspdata());
        try{
            // This reply has no result string, only the status int followed by a single list.
            ret = pdata.unpackInt();
            byte mban = pdata.unpackByte();
            if (mban < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)4)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int len_1 = pdata.unpackInt();
            // The same 0 to 10485760 bound guards this count as in the list reply above.
            if (len_1 > 10 * 1024 * 1024 || len_1 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _out_types.ensureCapacity(len_1);
            for (int it_1=0; it_1<len_1; ++it_1){
                // Each element is a bare int with no per-element tag, boxed before it is appended.
                // Values already in _out_types are kept ahead of the new ones.
                _out_types.add(new Integer(pdata.unpackInt()));
            }
            return ret;
        }catch(PackException ex) {
            if (ret != 0) return ret;
            return -90006;
        }
    }
    
    public int getWorkUnionTypeList(
        java.util.ArrayList<java.lang.Integer> _out_types
    ) {
        // Delegates with timeout 10000 and isSync true.
        return getWorkUnionTypeList(_out_types, 10000, true);
    }
    
    public int getWorkUnionTypeList(
        java.util.ArrayList<java.lang.Integer> _out_types, 
        int timeout, 
        boolean isSync
    ) {
        ResponseNode _rspn = invoke("WorkUnion", "getWorkUnionTypeList", __packGetWorkUnionTypeList(), timeout, isSync);
        return __unpackGetWorkUnionTypeList(_rspn, _out_types);
    }
    
    public static byte[] __packGetWorkUnionDetail(
        long unionId, 
        java.lang.String uid
    ) {
        PackData pdata = new PackData();
        // The 3 is one count byte plus two tags, one for the long unionId and one for the uid
        // string.
        byte[] body = new byte[3
            + PackData.getSize(unionId)
            + PackData.getSize(uid)
        ];
        pdata.resetOutBuff(body);
        pdata.packByte((byte)2);
        pdata.packByte((byte)2);
        pdata.packLong(unionId);
        pdata.packByte((byte)3);
        pdata.packString(uid);
        return body;
    }
    
    public static int __unpackGetWorkUnionDetail(
        ResponseNode _rspn, 
        UnionDetail _out_ret, 
        MutableString _out_param_result
    ) {
        int ret = _rspn.getRetcode();
        if (ret != 0) return ret;
        PackData pdata = new PackData();
        pdata.resetInBuff(_rspn.getRspdata());
        try{
            ret = pdata.unpackInt();
            byte mban = pdata.unpackByte();
            // At least two fields are needed: the detail structure, then the result string.
            if (mban < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 工会详情
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)6)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            UnionDetail item_1;
            // With a null _out_ret, the detail is decoded into a fresh object that is not
            // returned. Decoding it still moves the stream past the structure, so the result
            // string after it can be read.
            if(_out_ret == null){
                item_1 = new UnionDetail();
            }else{
                item_1 = _out_ret;
            }
            // When the caller passes an object, its fields are overwritten in place by unpackData.
            item_1.unpackData(pdata);
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte)3)) { 
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _out_param_result.set(pdata.unpackString());
            return ret;
        }catch(PackException ex) {
            if (ret != 0) return ret;
            return -90006;
        }
    }
    
    public int getWorkUnionDetail(
        long unionId, 
        java.lang.String uid, 
        UnionDetail _out_ret, 
        MutableString _out_param_result
    ) {
        // Delegates with timeout 10000 and isSync true.
        return getWorkUnionDetail(unionId,uid, _out_ret, _out_param_result, 10000, true);
    }
    
    public int getWorkUnionDetail(
        long unionId, 
        java.lang.String uid, 
        UnionDetail _out_ret, 
        MutableString _out_param_result, 
        int timeout, 
        boolean isSync
    ) {
        // Uses the same pack, invoke, unpack sequence as the other operations, with the service
        // name "WorkUnion" and the method name "getWorkUnionDetail".
        ResponseNode _rspn = invoke("WorkUnion", "getWorkUnionDetail", __packGetWorkUnionDetail(unionId,uid), timeout, isSync);
        return __unpackGetWorkUnionDetail(_rspn, _out_ret, _out_param_result);
    }
}
