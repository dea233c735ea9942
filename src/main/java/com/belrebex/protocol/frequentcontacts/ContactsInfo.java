/*
 * A contact record of two strings, uid and name, that writes and reads itself in the packed format
 * FrequentContactsClient sends and receives. size() must return exactly the number of bytes
 * packData writes, because the client allocates each request buffer from it before packing. Both
 * count only the fields up to the last non-empty one. unpackData accepts any field count, fills
 * the fields that are present and passes over the rest.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ContactsInfo implements PackStruct {
   protected String uid_ = "";
   protected String name_ = "";

   /**
    * Field names in the order packData writes them.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList<>(2);
      list.add("uid");
      list.add("name");
      return list;
   }

   public String getUid() {
      return this.uid_;
   }

   public void setUid(String uid) {
      this.uid_ = uid;
   }

   public String getName() {
      return this.name_;
   }

   public void setName(String name) {
      this.name_ = name;
   }

   public int size() {
      // trailing empty fields are left out of the field count
      byte fieldCount;
      if("".equals(this.name_)) {
         fieldCount = 1;
         if("".equals(this.uid_)) {
            fieldCount = (byte)(fieldCount - 1);
         }
      } else {
         fieldCount = 2;
      }

      // Worked sizes: with no fields it is 1 byte, just the count. With uid only it is 2 plus the
      // uid's packed size, for the count and one tag byte. With both it adds another tag byte and
      // the name's packed size. A non-empty name with an empty uid still counts two fields, so the
      // empty uid is written.
      int size = 1;
      if(fieldCount != 0) {
         size = 2 + PackData.getSize(this.uid_);
         if(fieldCount != 1) {
            size = size + 1;
            size = size + PackData.getSize(this.name_);
         }
      }

      return size;
   }

   public void packData(PackData data) {
      // trailing empty fields are left out of the field count
      byte fieldCount;
      if("".equals(this.name_)) {
         fieldCount = 1;
         if("".equals(this.uid_)) {
            fieldCount = (byte)(fieldCount - 1);
         }
      } else {
         fieldCount = 2;
      }

      data.packByte(fieldCount);
      if(fieldCount != 0) {
         // Each field is preceded by tag byte 3, the same tag unpackData checks before reading a
         // string.
         data.packByte((byte)3);
         data.packString(this.uid_);
         if(fieldCount != 1) {
            data.packByte((byte)3);
            data.packString(this.name_);
         }
      }

   }

   public void unpackData(PackData data) throws PackException {
      // Fields missing from the stream keep their current values, so a reused object is not reset;
      // the client unpacks each element into a fresh one.
      byte fieldCount = data.unpackByte();
      if(fieldCount >= 1) {
         if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.uid_ = data.unpackString();
         if(fieldCount >= 2) {
            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.name_ = data.unpackString();
         }
      }

      // Fields beyond the two known ones are handed to peekField once each, so a record with more
      // fields is still accepted.
      for(int i = 2; i < fieldCount; ++i) {
         data.peekField();
      }

   }
}
