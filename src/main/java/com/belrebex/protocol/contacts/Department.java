/*
 * Encodes a department record to and from PackData: name, description, parent id, sequence,
 * deleted flag, and a list of ancestor ids held as one string. The count byte is 6 when parentIds_
 * is non-empty and 5 when it is the empty string, which drops the last field from the wire. size()
 * follows packData step by step to give the byte length. unpackData accepts counts of 5 or more,
 * keeping parentIds_ unchanged for 5 and skipping fields beyond the sixth.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Department implements PackStruct
{
    /**
     * Strings start as empty rather than null; for parentIds_ the empty value is what signals
     * omission.
     */
    protected String name_ = "";
    protected String description_ = "";
    protected long parentId_;
    protected int sequence_;
    protected boolean isDeleted_;
    protected String parentIds_ = "";


    /**
     * get the names of the fields of this pack-struct
     */
     public  static ArrayList<String> names()
     {
    	// These are wire-side names such as parent_id, not the Java property names, listed in wire
    	// order.
    	ArrayList<String> field = new ArrayList<String>(6);
    	field.add("name");
    	field.add("description");
    	field.add("parent_id");
    	field.add("sequence");
    	field.add("is_deleted");
    	field.add("parent_ids");
    	return field;
     }

    //property access 
    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }

    public String getDescription() {
        return description_;
    }

    public void setDescription(String description) {
        description_ = description;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long parentId) {
        parentId_ = parentId;
    }

    public int getSequence() {
        return sequence_;
    }

    public void setSequence(int sequence) {
        sequence_ = sequence;
    }

    public boolean getIsDeleted() {
        return isDeleted_;
    }

    public void setIsDeleted(boolean isDeleted) {
        isDeleted_ = isDeleted;
    }

    public String getParentIds() {
        return parentIds_;
    }

    public void setParentIds(String parentIds) {
        parentIds_ = parentIds;
    }



   /*pack-struct override methods*/
   public int size() {
     byte pack_fc_ = 6;
     if ("".equals ( parentIds_ )) pack_fc_ = 5;
     // 7 is the count byte, five type tags and one byte for isDeleted_, whose value has no getSize
     // term; the sixth field adds its tag through ++size_.
     int size_ = 7;
     size_ += PackData.getSize(name_);
     size_ += PackData.getSize(description_);
     size_ += PackData.getSize(parentId_);
     size_ += PackData.getSize(sequence_);
     if (pack_fc_ == 5) return size_;
     ++size_;
     size_ += PackData.getSize(parentIds_);
     return size_;
   }

   public void packData(PackData packet) {
     byte pack_fc_ = 6;
     if ("".equals ( parentIds_ )) pack_fc_ = 5;
     packet.packByte(pack_fc_);
     packet.packByte((byte) 3);
     packet.packString(name_);
     packet.packByte((byte) 3);
     packet.packString(description_);
     packet.packByte((byte) 2);
     packet.packLong(parentId_);
     packet.packByte((byte) 2);
     // sequence_ is an int written with type tag 2, the same tag used for the long parentId_.
     packet.packInt(sequence_);
     packet.packByte((byte) 1);
     packet.packBool(isDeleted_);
     // Example: a parentIds_ of "" gives a count of 5, and the packet ends after isDeleted_.
     if (pack_fc_ == 5) return;
     packet.packByte((byte) 3);
     packet.packString(parentIds_);
   }

   public void unpackData(PackData packet) throws PackException {
     byte pack_fc_ = packet.unpackByte();
     if (pack_fc_ < 5)
       throw new PackException(3, "PACK_LENGTH_ERROR");
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 3))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     name_ = packet.unpackString();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 3))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     description_ = packet.unpackString();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 2))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     parentId_ = packet.unpackLong();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 2))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     sequence_ = packet.unpackInt();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 1))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     isDeleted_ = packet.unpackBool();
     // A five-field packet ends here, so parentIds_ keeps whatever it held before, which is "" on
     // a new object.
     if (pack_fc_ < 6) return;
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 3))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     parentIds_ = packet.unpackString();
     // Skips fields that a newer sender adds after the sixth.
     for (int i = 6; i < pack_fc_; ++i) 
       packet.peekField();
   }

                 /* the pack-struct's fields:  
                  *	string name;  部门名称
                  *	string description;  部门描述
                  *	long parent_id;  上级部门ID
                  *	int32 sequence;  序号
                  *	bool is_deleted;  是否删除
                  *	string parent_ids;  所有的上级部门
                  */
}
