/*
 * Carries a user id and a user name, packed as count byte 2, then tag 2 with the long uid, then
 * tag 3 with the string. unpackData expects the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Replier implements PackStruct
{
   protected long uid_;
   protected String username_;
   
   public static ArrayList<String> names()
   {
      ArrayList<String> fields = new ArrayList<String>(2);
      fields.add("uid");
      fields.add("username");
      return fields;
   }
   
   public long getUid()
   {
      return this.uid_;
   }
   
   public void setUid(long uid)
   {
      this.uid_ = uid;
   }

   public String getUsername()
   {
      return this.username_;
   }
   
   public void setUsername(String username)
   {
      this.username_ = username;
   }

   public int size()
   {
      // The total is the count byte, two tag bytes and the encoded sizes of uid_ and username_. It
      // must stay equal to what packData writes.
      int _size_ = 1 + 1;
      
      _size_ += PackData.getSize(uid_);
      _size_ += 1;
      
      _size_ += PackData.getSize(username_);
      return _size_;
   }

   public void packData(PackData _packdata_)
   {
      _packdata_.packByte((byte)2);
      
      _packdata_.packByte((byte)2);
      _packdata_.packLong(uid_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(username_);
   }

   public void unpackData(PackData _packdata_) throws PackException
   {
      byte _count_ = _packdata_.unpackByte();
      
      int _idx_ = 0;
      
      // A count below 2 means a required field is missing, so it throws. A higher count is
      // allowed, and the surplus fields go to peekField at the end.
      if (_count_ < 2)
      {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      uid_ = _packdata_.unpackLong();
      ++_idx_;
      
      // Tags are checked in field order, so a sender that swaps uid and username fails here with a
      // type-match error.
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      username_ = _packdata_.unpackString();
      ++_idx_;
      
      for ( ; _idx_ < _count_; ++_idx_)
      {
         _packdata_.peekField();
      }
   }
}
