/*
 * Encodes a department id and name pair as two PackData fields behind a leading count byte, using
 * tag 2 for the long id and tag 3 for the string. unpackData reads them back in the same order,
 * and size() predicts the encoded length.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DepartIdName implements PackStruct
{
    protected long deptId_;
    protected String departName_;


    /**
     * get the names of the fields of this pack-struct
     */
     public  static ArrayList<String> names()
     {
    	ArrayList<String> field = new ArrayList<String>(2);
    	field.add("deptId");
    	field.add("departName");
    	return field;
     }

    //property access 
    public long getDeptId() {
        return deptId_;
    }

    public void setDeptId(long deptId) {
        deptId_ = deptId;
    }

    public String getDepartName() {
        return departName_;
    }

    public void setDepartName(String departName) {
        departName_ = departName;
    }



   /*pack-struct override methods*/
   public int size() {
     // 3 is the count byte plus the two type tags; the values add their own sizes.
     int size_ = 3;
     size_ += PackData.getSize(deptId_);
     size_ += PackData.getSize(departName_);
     return size_;
   }

   public void packData(PackData packet) {
     // Always two fields, since neither is optional.
     byte pack_fc_ = 2;
     packet.packByte(pack_fc_);
     packet.packByte((byte) 2);
     packet.packLong(deptId_);
     packet.packByte((byte) 3);
     packet.packString(departName_);
   }

   public void unpackData(PackData packet) throws PackException {
     byte pack_fc_ = packet.unpackByte();
     if (pack_fc_ < 2)
       throw new PackException(3, "PACK_LENGTH_ERROR");
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 2))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     deptId_ = packet.unpackLong();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 3))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     departName_ = packet.unpackString();
     // Fields past the second, from a newer sender, are skipped; a count of 4 skips two. Counts
     // below 2 were already rejected.
     for (int i = 2; i < pack_fc_; ++i) 
       packet.peekField();
   }
}
