/*
 * Carries a reminder type and a time string and packs them as a two-field struct: count byte 2,
 * then tag 2 with the int type, then tag 3 with the string.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RemindFrequency implements PackStruct
{
   protected int type_;
   protected String remindTime_;
   
   public static ArrayList<String> names()
   {
      ArrayList<String> fields = new ArrayList<String>(2);
      fields.add("type");
      fields.add("remindTime");
      return fields;
   }
   
   public int getType()
   {
      return this.type_;
   }
   
   public void setType(int type)
   {
      this.type_ = type;
   }

   public String getRemindTime()
   {
      return this.remindTime_;
   }
   
   public void setRemindTime(String remindTime)
   {
      this.remindTime_ = remindTime;
   }

   public int size()
   {
      // The count byte and type's tag, then the int's size, one tag byte for the string and the
      // string's size.
      int _size_ = 1 + 1;
      
      _size_ += PackData.getSize(type_);
      _size_ += 1;
      
      _size_ += PackData.getSize(remindTime_);
      return _size_;
   }

   public void packData(PackData _packdata_)
   {
      _packdata_.packByte((byte)2);
      
      _packdata_.packByte((byte)2);
      _packdata_.packInt(type_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(remindTime_);
   }

   public void unpackData(PackData _packdata_) throws PackException
   {
      byte _count_ = _packdata_.unpackByte();
      
      int _idx_ = 0;
      
      // Both fields are mandatory, so a count under 2 throws a length error. Extra counted fields
      // are skipped through peekField after the two known ones.
      if (_count_ < 2)
      {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      
      // The tag read here must match 2, the tag packData uses for type_. A mismatch aborts the
      // unpack before any field is assigned.
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      type_ = _packdata_.unpackInt();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      remindTime_ = _packdata_.unpackString();
      ++_idx_;
      
      for ( ; _idx_ < _count_; ++_idx_)
      {
         _packdata_.peekField();
      }
   }
}
