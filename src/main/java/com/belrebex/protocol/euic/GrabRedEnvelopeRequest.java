/*
 * Carries a grab request as eleven packed fields: six are always sent, and five trailing ones
 * start at defaults and may be left off. size and packData both take the field count from how many
 * trailing fields still hold their defaults, so size must match the bytes that packData writes.
 * unpackData reads the count, then the six required fields, then as many optional fields as the
 * count covers. names gives the field names in wire order.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GrabRedEnvelopeRequest implements PackStruct {
   protected long uid_;
   protected int payType_;
   protected long amount_;
   protected String title_;
   protected String grabRedEnvelopeId_;
   protected String grabRedEnvelopeRequestId_;
   /**
    * The five fields from here down start at defaults, either 0 or the empty string. size and
    * packData drop them from the end while they keep those values, and unpackData leaves them
    * unchanged when the count stops before them.
    */
   protected long expireTime_ = 0L;
   protected String redEnvelopesId_ = "";
   protected String redEnvelopesRequestId_ = "";
   protected String thirdRedEnvelopesId_ = "";
   protected String thirdRedEnvelopesRequestId_ = "";

   public GrabRedEnvelopeRequest() {
   }

   public static ArrayList<String> names() {
      ArrayList<String> ret = new ArrayList(11);
      ret.add("uid");
      ret.add("payType");
      ret.add("amount");
      ret.add("title");
      ret.add("grabRedEnvelopeId");
      ret.add("grabRedEnvelopeRequestId");
      ret.add("expireTime");
      ret.add("redEnvelopesId");
      ret.add("redEnvelopesRequestId");
      ret.add("thirdRedEnvelopesId");
      ret.add("thirdRedEnvelopesRequestId");
      return ret;
   }

   public long getUid() {
      return this.uid_;
   }

   public void setUid(long uid_) {
      this.uid_ = uid_;
   }

   public int getPayType() {
      return this.payType_;
   }

   public void setPayType(int payType_) {
      this.payType_ = payType_;
   }

   public long getAmount() {
      return this.amount_;
   }

   public void setAmount(long amount_) {
      this.amount_ = amount_;
   }

   public String getTitle() {
      return this.title_;
   }

   public void setTitle(String title_) {
      this.title_ = title_;
   }

   public String getGrabRedEnvelopeId() {
      return this.grabRedEnvelopeId_;
   }

   public void setGrabRedEnvelopeId(String grabRedEnvelopeId_) {
      this.grabRedEnvelopeId_ = grabRedEnvelopeId_;
   }

   public String getGrabRedEnvelopeRequestId() {
      return this.grabRedEnvelopeRequestId_;
   }

   public void setGrabRedEnvelopeRequestId(String grabRedEnvelopeRequestId_) {
      this.grabRedEnvelopeRequestId_ = grabRedEnvelopeRequestId_;
   }

   public long getExpireTime() {
      return this.expireTime_;
   }

   public void setExpireTime(long expireTime_) {
      this.expireTime_ = expireTime_;
   }

   public String getRedEnvelopesId() {
      return this.redEnvelopesId_;
   }

   public void setRedEnvelopesId(String redEnvelopesId_) {
      this.redEnvelopesId_ = redEnvelopesId_;
   }

   public String getRedEnvelopesRequestId() {
      return this.redEnvelopesRequestId_;
   }

   public void setRedEnvelopesRequestId(String redEnvelopesRequestId_) {
      this.redEnvelopesRequestId_ = redEnvelopesRequestId_;
   }

   public String getThirdRedEnvelopesId() {
      return this.thirdRedEnvelopesId_;
   }

   public void setThirdRedEnvelopesId(String thirdRedEnvelopesId_) {
      this.thirdRedEnvelopesId_ = thirdRedEnvelopesId_;
   }

   public String getThirdRedEnvelopesRequestId() {
      return this.thirdRedEnvelopesRequestId_;
   }

   public void setThirdRedEnvelopesRequestId(String thirdRedEnvelopesRequestId_) {
      this.thirdRedEnvelopesRequestId_ = thirdRedEnvelopesRequestId_;
   }

   public int size() {
      // trailing optional fields still at their defaults are not sent
      byte __v = 11;
      // Trimming works only from the end: a default is dropped only when every field after it is
      // dropped too. So with expireTime_ at 0 but redEnvelopesId_ set to "a", the count is 8 and
      // the 0 is still sent. A null string is not equal to "", so a null trailing field keeps its
      // place.
      if("".equals(this.thirdRedEnvelopesRequestId_)) {
         __v = 10;
         if("".equals(this.thirdRedEnvelopesId_)) {
            __v = 9;
            if("".equals(this.redEnvelopesRequestId_)) {
               __v = 8;
               if("".equals(this.redEnvelopesId_)) {
                  __v = 7;
                  if(this.expireTime_ == 0L) {
                     __v = 6;
                  }
               }
            }
         }
      }

      // The base of 7 covers the count byte and the tag bytes of the six always-sent fields, and
      // each optional field that is kept adds one more tag byte plus its value size. With a count
      // of 9, for example, expireTime_, redEnvelopesId_ and redEnvelopesRequestId_ each add 1 plus
      // their size.
      int __n = 7;
      __n += PackData.getSize(this.uid_);
      __n += PackData.getSize(this.payType_);
      __n += PackData.getSize(this.amount_);
      __n += PackData.getSize(this.title_);
      __n += PackData.getSize(this.grabRedEnvelopeId_);
      __n += PackData.getSize(this.grabRedEnvelopeRequestId_);
      // The nesting mirrors the count: each deeper level is reached only when the count goes past
      // that field's position, which matches the order packData writes.
      if(__v != 6) {
         ++__n;
         __n += PackData.getSize(this.expireTime_);
         if(__v != 7) {
            ++__n;
            __n += PackData.getSize(this.redEnvelopesId_);
            if(__v != 8) {
               ++__n;
               __n += PackData.getSize(this.redEnvelopesRequestId_);
               if(__v != 9) {
                  ++__n;
                  __n += PackData.getSize(this.thirdRedEnvelopesId_);
                  if(__v != 10) {
                     ++__n;
                     __n += PackData.getSize(this.thirdRedEnvelopesRequestId_);
                  }
               }
            }
         }
      }

      return __n;
   }

   public void packData(PackData __p) {
      // trailing optional fields still at their defaults are not sent
      byte __v = 11;
      // This cascade must stay identical to the one in size; otherwise the byte length predicted
      // there no longer matches what is written here.
      if("".equals(this.thirdRedEnvelopesRequestId_)) {
         __v = 10;
         if("".equals(this.thirdRedEnvelopesId_)) {
            __v = 9;
            if("".equals(this.redEnvelopesRequestId_)) {
               __v = 8;
               if("".equals(this.redEnvelopesId_)) {
                  __v = 7;
                  if(this.expireTime_ == 0L) {
                     __v = 6;
                  }
               }
            }
         }
      }

      // The count goes first so a reader knows how many tag-and-value pairs follow. Tag 2 precedes
      // the longs and the int, and tag 3 precedes each string.
      __p.packByte(__v);
      __p.packByte((byte)2);
      __p.packLong(this.uid_);
      __p.packByte((byte)2);
      __p.packInt(this.payType_);
      __p.packByte((byte)2);
      __p.packLong(this.amount_);
      __p.packByte((byte)3);
      __p.packString(this.title_);
      __p.packByte((byte)3);
      __p.packString(this.grabRedEnvelopeId_);
      __p.packByte((byte)3);
      __p.packString(this.grabRedEnvelopeRequestId_);
      // Each optional field is written only while the count goes past it: a count of 6 stops here,
      // and a count of 8 writes expireTime_ and redEnvelopesId_ and no more.
      if(__v != 6) {
         __p.packByte((byte)2);
         __p.packLong(this.expireTime_);
         if(__v != 7) {
            __p.packByte((byte)3);
            __p.packString(this.redEnvelopesId_);
            if(__v != 8) {
               __p.packByte((byte)3);
               __p.packString(this.redEnvelopesRequestId_);
               if(__v != 9) {
                  __p.packByte((byte)3);
                  __p.packString(this.thirdRedEnvelopesId_);
                  if(__v != 10) {
                     __p.packByte((byte)3);
                     __p.packString(this.thirdRedEnvelopesRequestId_);
                  }
               }
            }
         }
      }

   }

   public void unpackData(PackData __p) throws PackException {
      byte __v = __p.unpackByte();
      // At least the six required fields must be present, so a count below 6 throws
      // PACK_LENGTH_ERROR.
      if(__v < 6) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else {
         // Each field's tag is checked against the expected type before its value is read. A
         // mismatch throws PACK_TYPEMATCH_ERROR and leaves the fields read so far already
         // assigned.
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.uid_ = __p.unpackLong();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.payType_ = __p.unpackInt();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.amount_ = __p.unpackLong();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.title_ = __p.unpackString();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.grabRedEnvelopeId_ = __p.unpackString();
         if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.grabRedEnvelopeRequestId_ = __p.unpackString();
         // __read counts the fields consumed so far and grows by one for each optional field the
         // count covers. Optional fields past the count are not touched, so they keep whatever
         // this object held, which is the declared defaults on a new instance.
         byte __read = 6;
         if(__v >= 7) {
            ++__read;
            if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.expireTime_ = __p.unpackLong();
            if(__v >= 8) {
               ++__read;
               if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
               }

               this.redEnvelopesId_ = __p.unpackString();
               if(__v >= 9) {
                  ++__read;
                  if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
                     throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }

                  this.redEnvelopesRequestId_ = __p.unpackString();
                  if(__v >= 10) {
                     ++__read;
                     if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                     }

                     this.thirdRedEnvelopesId_ = __p.unpackString();
                     if(__v >= 11) {
                        ++__read;
                        if(!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3)) {
                           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.thirdRedEnvelopesRequestId_ = __p.unpackString();
                     }
                  }
               }
            }
         }

         // Fields beyond the eleven known here get one peekField call each; a count of 13 reads
         // all eleven, leaves __read at 11 and makes two calls.
         for(int __i = __read; __i < __v; ++__i) {
            __p.peekField();
         }

      }
   }
}
