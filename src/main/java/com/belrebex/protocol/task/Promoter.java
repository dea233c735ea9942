/*
 * Carries a mobile number and a user name and packs them as a two-field struct: a count byte, then
 * a tag byte and a string for each field. unpackData reads them back in the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Promoter implements PackStruct
{
   protected String mobile_;
   protected String userName_;
   
   public static ArrayList<String> names()
   {
      ArrayList<String> fields = new ArrayList<String>(2);
      fields.add("mobile");
      fields.add("userName");
      return fields;
   }
   
   public String getMobile()
   {
      return this.mobile_;
   }
   
   public void setMobile(String mobile)
   {
      this.mobile_ = mobile;
   }

   public String getUserName()
   {
      return this.userName_;
   }
   
   public void setUserName(String userName)
   {
      this.userName_ = userName;
   }

   public int size()
   {
      // The count byte plus the first field's tag byte. The later += 1 is the second field's tag,
      // so the struct costs 3 bytes plus both string sizes.
      int _size_ = 1 + 1;
      
      _size_ += PackData.getSize(mobile_);
      _size_ += 1;
      
      _size_ += PackData.getSize(userName_);
      return _size_;
   }

   public void packData(PackData _packdata_)
   {
      _packdata_.packByte((byte)2);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(mobile_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(userName_);
   }

   public void unpackData(PackData _packdata_) throws PackException
   {
      byte _count_ = _packdata_.unpackByte();
      
      int _idx_ = 0;
      
      // Both fields are required, so a count below 2 fails before anything is read. A count above
      // 2 is accepted, and the extra fields go to peekField below.
      if (_count_ < 2)
      {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      
      // The tag must match 3, the tag packData writes before a string, or the unpack fails with a
      // type-match error.
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      mobile_ = _packdata_.unpackString();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      userName_ = _packdata_.unpackString();
      ++_idx_;
      
      for ( ; _idx_ < _count_; ++_idx_)
      {
         _packdata_.peekField();
      }
   }
}
