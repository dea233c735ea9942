/*
 * Packs a single int pay type as a count byte of 1, then a type tag and the value, and reads it
 * back the same way.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BindAccountSignatureRequest implements PackStruct {
   protected int payType_;

   public BindAccountSignatureRequest() {
   }

   public static ArrayList<String> names() {
      ArrayList<String> ret = new ArrayList(1);
      ret.add("payType");
      return ret;
   }

   public int getPayType() {
      return this.payType_;
   }

   public void setPayType(int payType_) {
      this.payType_ = payType_;
   }

   /**
    * The base of 2 counts the count byte and the single tag byte written ahead of payType.
    */
   public int size() {
      int __n = 2;
      __n += PackData.getSize(this.payType_);
      return __n;
   }

   public void packData(PackData __p) {
      byte __v = 1;
      __p.packByte(__v);
      __p.packByte((byte)2);
      __p.packInt(this.payType_);
   }

   /**
    * A count of 0 throws PACK_LENGTH_ERROR. A count of 3 reads payType and then calls peekField
    * twice, once for each of the two fields past it.
    */
   public void unpackData(PackData __p) throws PackException {
      byte __v = __p.unpackByte();
      if(__v < 1) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else {
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.payType_ = __p.unpackInt();

         for(int __i = 1; __i < __v; ++__i) {
            __p.peekField();
         }

      }
   }
}
