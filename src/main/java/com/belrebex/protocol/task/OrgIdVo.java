/*
 * Holds one org id and converts it to and from PackData. A zero id is written as an empty struct
 * and a nonzero one as a single tagged long, and size() must predict exactly the bytes packData
 * writes.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgIdVo implements PackStruct
{
   protected long orgId_ = 0L;
   
   public static ArrayList<String> names()
   {
      ArrayList<String> fields = new ArrayList<String>(1);
      fields.add("org_id");
      return fields;
   }
   
   public long getOrgId()
   {
      return this.orgId_;
   }
   
   public void setOrgId(long orgId)
   {
      this.orgId_ = orgId;
   }

   public int size()
   {
      // A zero id gives a size of 1, the count byte alone. A nonzero id adds one tag byte plus
      // PackData.getSize(orgId_).
      byte flag = ((orgId_ == 0L) ? (byte)0 : (byte)1);
      int _size_ = (flag != 0) ? (1 + 1) : 1;
      
      if (flag != 0)
      {
         _size_ += PackData.getSize(orgId_);
      }
      
      return _size_;
   }

   public void packData(PackData _packdata_)
   {
      byte flag = ((orgId_ == 0L) ? (byte)0 : (byte)1);
      _packdata_.packByte(flag);
      
      if (flag != 0)
      {
         _packdata_.packByte((byte)2);
         _packdata_.packLong(orgId_);
      }
   }

   public void unpackData(PackData _packdata_) throws PackException
   {
      byte _count_ = _packdata_.unpackByte();
      
      int _idx_ = 0;
      
      // With a count of 0 nothing is read, so orgId_ keeps whatever it held before the call.
      if (_count_ >= 1)
      {
         if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
         {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
         orgId_ = _packdata_.unpackLong();
         ++_idx_;
      }
      
      // Further counted fields go to peekField one at a time and are not stored, e.g. count 3
      // calls it twice.
      for ( ; _idx_ < _count_; ++_idx_)
      {
         _packdata_.peekField();
      }
   }
}
