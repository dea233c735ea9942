/*
 * Holds three long identifiers and converts them to and from the PackData wire form: a leading
 * field count, then one type tag and one value per field. size predicts the byte length that
 * packData writes, and unpackData reads the fields back in the same order. names lists the field
 * names in that same wire order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserQuery implements PackStruct {
   protected long orgId_;
   protected long deptId_;
   protected long uid_;

   public UserQuery() {
   }

   public static ArrayList<String> names() {
      ArrayList<String> ret = new ArrayList(3);
      ret.add("orgId");
      ret.add("deptId");
      ret.add("uid");
      return ret;
   }

   public long getOrgId() {
      return this.orgId_;
   }

   public void setOrgId(long orgId_) {
      this.orgId_ = orgId_;
   }

   public long getDeptId() {
      return this.deptId_;
   }

   public void setDeptId(long deptId_) {
      this.deptId_ = deptId_;
   }

   public long getUid() {
      return this.uid_;
   }

   public void setUid(long uid_) {
      this.uid_ = uid_;
   }

   /**
    * The base of 4 counts the count byte and the three tag bytes that packData writes, and each
    * PackData.getSize call adds the length of one value.
    */
   public int size() {
      int __n = 4;
      __n += PackData.getSize(this.orgId_);
      __n += PackData.getSize(this.deptId_);
      __n += PackData.getSize(this.uid_);
      return __n;
   }

   public void packData(PackData __p) {
      byte __v = 3;
      __p.packByte(__v);
      __p.packByte((byte)2);
      __p.packLong(this.orgId_);
      __p.packByte((byte)2);
      __p.packLong(this.deptId_);
      __p.packByte((byte)2);
      __p.packLong(this.uid_);
   }

   /**
    * A count below 3 is rejected, and each tag is checked before its value is read. If the count
    * is larger, for example 5, the loop calls peekField twice, once for each field past the three
    * read here.
    */
   public void unpackData(PackData __p) throws PackException {
      byte __v = __p.unpackByte();
      if(__v < 3) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else {
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.orgId_ = __p.unpackLong();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.deptId_ = __p.unpackLong();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.uid_ = __p.unpackLong();

         for(int __i = 3; __i < __v; ++__i) {
            __p.peekField();
         }

      }
   }
}
