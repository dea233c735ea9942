/*
 * Wire struct for a label node: three strings (group code, node name, node code) and a long count.
 * packData writes field count 4 and then each field as a type tag plus a value. unpackData checks
 * the count and each tag in the same order, reads the values and skips any trailing extra fields.
 * BaasLabelClient decodes the node list of getLabelListByUid through it.
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 标签节点DTO。
 */
public class LabelNodeDto implements PackStruct
{

    /**
     * 所属标签组代码
     */
    protected String lgCode_;

    /**
     * 节点名称
     */
    protected String lnName_;

    /**
     * 节点代码
     */
    protected String nodeCode_;

    /**
     * 所拥有当前标签用户数
     */
    protected long userCount_;

    /**
     * Field names in wire order; the position of each name matches its field's position in
     * packData.
     */
    public static ArrayList<String> names(){
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("lgCode");
        names.add("lnName");
        names.add("nodeCode");
        names.add("userCount");
        
        return names;
    }

    /**
     * 所属标签组代码
     * @return
     */
    public String getLgCode(){
        
        return lgCode_;
    }

    /**
     * 所属标签组代码
     * @param value
     */
    public void setLgCode(String value){
        lgCode_ = value;
    }

    /**
     * 节点名称
     * @return
     */
    public String getLnName(){
        
        return lnName_;
    }

    /**
     * 节点名称
     * @param value
     */
    public void setLnName(String value){
        lnName_ = value;
    }

    /**
     * 节点代码
     * @return
     */
    public String getNodeCode(){
        
        return nodeCode_;
    }

    /**
     * 节点代码
     * @param value
     */
    public void setNodeCode(String value){
        nodeCode_ = value;
    }

    /**
     * 所拥有当前标签用户数
     * @return
     */
    public long getUserCount(){
        
        return userCount_;
    }

    /**
     * 所拥有当前标签用户数
     * @param value
     */
    public void setUserCount(long value){
        userCount_ = value;
    }

    public int size(){
        // 1 count byte + 4 tags + the sizes of the three strings and the long. The constant 5 must
        // change whenever a field is added or removed.
        return 5 + PackData.getSize(lgCode_) + PackData.getSize(lnName_) + PackData.getSize(nodeCode_) + PackData.getSize(userCount_);
    }

    public void packData(PackData packer){
        // Field count 4, then lgCode, lnName, nodeCode and userCount. unpackData reads them back
        // in this fixed order.
        packer.packByte((byte)4);
        packer.packByte((byte)3); packer.packString(lgCode_);
        packer.packByte((byte)3); packer.packString(lnName_);
        packer.packByte((byte)3); packer.packString(nodeCode_);
        // userCount is the only non-string field and is written with tag 2 before packLong.
        packer.packByte((byte)2); packer.packLong(userCount_);
    }

    public void unpackData(PackData packer) throws PackException{
        
        byte fcnt = packer.unpackByte();
        // All four fields are required; a count below 4 raises PACK_LENGTH_ERROR.
        if (fcnt < 4) {
            
            throw new PackException(3, "PACK_LENGTH_ERROR");
            
        }
        
        // Each of the three string fields must match tag 3 before unpackString, in the order
        // packData writes them.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        lgCode_ = packer.unpackString();
        
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        lnName_ = packer.unpackString();
        
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        nodeCode_ = packer.unpackString();
        
        // The last known field must carry tag 2 and is read with unpackLong.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        userCount_ = packer.unpackLong();
        
        //解出多余字段。
        for (int i = 4; i < fcnt; ++i) {
            
            // Skips fields past the fourth so the stream stays aligned for the next node in the
            // list.
            packer.peekField();
            
        }
        
    }


};
