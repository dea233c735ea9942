/*
 * Carries a string code and an int pay type, and packs them for PackData as a field count followed
 * by a type tag and a value for each field, in the order that names lists.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BindAccountRequest implements PackStruct {
   protected String code_;
   protected int payType_;

   public BindAccountRequest() {
   }

   public static ArrayList<String> names() {
      ArrayList<String> ret = new ArrayList(2);
      ret.add("code");
      ret.add("payType");
      return ret;
   }

   public String getCode() {
      return this.code_;
   }

   public void setCode(String code_) {
      this.code_ = code_;
   }

   public int getPayType() {
      return this.payType_;
   }

   public void setPayType(int payType_) {
      this.payType_ = payType_;
   }

   /**
    * The base of 3 covers the count byte and the two tag bytes that packData writes ahead of the
    * string and the int.
    */
   public int size() {
      int __n = 3;
      __n += PackData.getSize(this.code_);
      __n += PackData.getSize(this.payType_);
      return __n;
   }

   public void packData(PackData __p) {
      byte __v = 2;
      __p.packByte(__v);
      __p.packByte((byte)3);
      __p.packString(this.code_);
      __p.packByte((byte)2);
      __p.packInt(this.payType_);
   }

   /**
    * A count below 2 throws PACK_LENGTH_ERROR, and a tag that does not match the expected type
    * throws PACK_TYPEMATCH_ERROR. Fields past the two read here get one peekField call each, so a
    * count of 4 makes two calls.
    */
   public void unpackData(PackData __p) throws PackException {
      byte __v = __p.unpackByte();
      if(__v < 2) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else {
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.code_ = __p.unpackString();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.payType_ = __p.unpackInt();

         for(int __i = 2; __i < __v; ++__i) {
            __p.peekField();
         }

      }
   }
}
