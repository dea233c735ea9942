/*
 * Carries one schedule entry and packs it as a tagged struct of 8 to 11 fields: ids, type, texts,
 * times, a list of Attachment and three optional ints. The first eight fields are written every
 * time. Priority, alert time and alert type form a trailing optional block, cut from the end while
 * its last values are zero. size() and packData work out the same field count separately, so a
 * change to one must be made to the other. unpackData accepts any count from 8 up.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ScheduleDetail implements PackStruct
{
   protected long id_ = 0L;
   protected long uid_ = 0L;
   protected int type_ = 0;
   protected String hostName_ = "";
   protected String content_ = "";
   protected String scheduleTime_ = "";
   protected String gmtCreate_ = "";
   /**
    * Null and empty are both legal. Null is packed as a single 0 byte, and a non-null list as an
    * int count followed by each element's own packing.
    */
   protected ArrayList<Attachment> Attachments_;
   protected int priority_ = 0;
   protected int alertTime_ = 0;
   protected int alertType_ = 0;
   
   public static ArrayList<String> names()
   {
      ArrayList<String> fields = new ArrayList<String>(11);
      fields.add("id");
      fields.add("uid");
      fields.add("type");
      fields.add("host_name");
      fields.add("content");
      fields.add("schedule_time");
      fields.add("gmt_create");
      fields.add("Attachments");
      fields.add("priority");
      fields.add("alert_time");
      fields.add("alert_type");
      return fields;
   }
   
   public long getId()
   {
      return this.id_;
   }
   
   public void setId(long id)
   {
      this.id_ = id;
   }

   public long getUid()
   {
      return this.uid_;
   }
   
   public void setUid(long uid)
   {
      this.uid_ = uid;
   }

   public int getType()
   {
      return this.type_;
   }
   
   public void setType(int type)
   {
      this.type_ = type;
   }

   public String getHostName()
   {
      return this.hostName_;
   }
   
   public void setHostName(String hostName)
   {
      this.hostName_ = hostName;
   }

   public String getContent()
   {
      return this.content_;
   }
   
   public void setContent(String content)
   {
      this.content_ = content;
   }

   public String getScheduleTime()
   {
      return this.scheduleTime_;
   }
   
   public void setScheduleTime(String scheduleTime)
   {
      this.scheduleTime_ = scheduleTime;
   }

   public String getGmtCreate()
   {
      return this.gmtCreate_;
   }
   
   public void setGmtCreate(String gmtCreate)
   {
      this.gmtCreate_ = gmtCreate;
   }

   public ArrayList<Attachment> getAttachments()
   {
      return this.Attachments_;
   }
   
   public void setAttachments(ArrayList<Attachment> Attachments)
   {
      this.Attachments_ = Attachments;
   }

   public int getPriority()
   {
      return this.priority_;
   }
   
   public void setPriority(int priority)
   {
      this.priority_ = priority;
   }

   public int getAlertTime()
   {
      return this.alertTime_;
   }
   
   public void setAlertTime(int alertTime)
   {
      this.alertTime_ = alertTime;
   }

   public int getAlertType()
   {
      return this.alertType_;
   }
   
   public void setAlertType(int alertType)
   {
      this.alertType_ = alertType;
   }

   public int size()
   {
      // number of fields written: trailing zero-valued optional fields are omitted
      byte flag = 11;
      // Example: priority 5 with alertTime 0 and alertType 0 gives 9 fields. Priority 0, alertTime
      // 3 and alertType 0 gives 10, so a zero priority is still sent when a later field is
      // nonzero.
      if (alertType_ == 0)
      {
         flag = 10;
         if (alertTime_ == 0)
         {
            flag = 9;
            if (priority_ == 0)
            {
               flag = 8;
            }
         }
      }
      // The count byte plus the first field's tag byte. Each later += 1 is one more tag byte.
      int _size_ = 1 + 1;
      
      _size_ += PackData.getSize(id_);
      _size_ += 1;
      
      _size_ += PackData.getSize(uid_);
      _size_ += 1;
      
      _size_ += PackData.getSize(type_);
      _size_ += 1;
      
      _size_ += PackData.getSize(hostName_);
      _size_ += 1;
      
      _size_ += PackData.getSize(content_);
      _size_ += 1;
      
      _size_ += PackData.getSize(scheduleTime_);
      _size_ += 1;
      
      _size_ += PackData.getSize(gmtCreate_);
      // Two tag bytes, matching the 4 and 6 that packData writes before the list.
      _size_ += 2;
      
      if (Attachments_ == null)
      {
         // A null list costs one byte, the 0 that packData writes in its place.
         ++_size_;
      }
      else
      {
         // A non-null list costs the encoded size of its length plus every element's own size(),
         // so an empty list costs PackData.getSize(0).
         _size_ += PackData.getSize(Attachments_.size());
         for (int idx0 = 0; idx0 < Attachments_.size(); ++idx0)
         {
            Attachment val0 = Attachments_.get(idx0);
            _size_ += val0.size();
         }
      }
      
      // Each optional field adds a tag byte and its int size only when the flag shows it is
      // written, nested the same way as in packData.
      if (flag != 8)
      {
         ++_size_;
         _size_ += PackData.getSize(priority_);
         if (flag != 9)
         {
            ++_size_;
            _size_ += PackData.getSize(alertTime_);
            if (flag != 10)
            {
               ++_size_;
               _size_ += PackData.getSize(alertType_);
            }
         }
      }
      return _size_;
   }

   public void packData(PackData _packdata_)
   {
      // number of fields written: trailing zero-valued optional fields are omitted
      byte flag = 11;
      if (alertType_ == 0)
      {
         flag = 10;
         if (alertTime_ == 0)
         {
            flag = 9;
            if (priority_ == 0)
            {
               flag = 8;
            }
         }
      }
      // unpackData relies on this count to decide how many fields to read, so it must match the
      // fields written below.
      _packdata_.packByte(flag);
      
      _packdata_.packByte((byte)2);
      _packdata_.packLong(id_);
      
      _packdata_.packByte((byte)2);
      _packdata_.packLong(uid_);
      
      _packdata_.packByte((byte)2);
      _packdata_.packInt(type_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(hostName_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(content_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(scheduleTime_);
      
      _packdata_.packByte((byte)3);
      _packdata_.packString(gmtCreate_);
      
      _packdata_.packByte((byte)4);
      _packdata_.packByte((byte)6);
      // An empty but non-null list takes the else branch and is written with packInt(0), not with
      // the packByte used for null.
      if (Attachments_ == null)
      {
         _packdata_.packByte((byte)0);
      }
      else
      {
         _packdata_.packInt(Attachments_.size());
         for (int idx0 = 0; idx0 < Attachments_.size(); ++idx0)
         {
            Attachment val0 = Attachments_.get(idx0);
            val0.packData(_packdata_);
         }
      }
      
      // Optional fields follow in a fixed order, and a lower flag cuts off the tail. So alertType_
      // is never written without alertTime_ and priority_ before it.
      if (flag != 8)
      {
         _packdata_.packByte((byte)2);
         _packdata_.packInt(priority_);
         if (flag != 9)
         {
            _packdata_.packByte((byte)2);
            _packdata_.packInt(alertTime_);
            if (flag != 10)
            {
               _packdata_.packByte((byte)2);
               _packdata_.packInt(alertType_);
            }
         }
      }
   }

   public void unpackData(PackData _packdata_) throws PackException
   {
      byte _count_ = _packdata_.unpackByte();
      
      int _idx_ = 0;
      
      // Eight fields, up to and including the attachment list, are required. A shorter struct
      // fails with a length error before any field is read.
      if (_count_ < 8)
      {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      
      // Each tag is checked before its value is read. A field of the wrong kind aborts the unpack,
      // and the fields already read stay assigned.
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      id_ = _packdata_.unpackLong();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      uid_ = _packdata_.unpackLong();
      ++_idx_;
      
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
      hostName_ = _packdata_.unpackString();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      content_ = _packdata_.unpackString();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      scheduleTime_ = _packdata_.unpackString();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)3))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      gmtCreate_ = _packdata_.unpackString();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)4))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int count0 = _packdata_.unpackInt();
      // A negative count, or one larger than 10485760, throws here instead of being used as the
      // ArrayList capacity.
      if (count0 > 10485760 || count0 < 0)
      {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      
      // With a count of 0 no list is created, so Attachments_ keeps its previous value (null on a
      // fresh object) rather than becoming empty.
      if (count0 > 0)
      {
         Attachments_ = new ArrayList<Attachment>(count0);
      }
      
      for (int idx0 = 0; idx0 < count0; ++idx0)
      {
         Attachment val0 = new Attachment();
         val0.unpackData(_packdata_);
         
         Attachments_.add(val0);
      }
      // The whole list counts as one field toward _count_.
      ++_idx_;
      
      // Optional fields are read only as far as the count reaches, e.g. count 9 reads priority_
      // alone. Fields not read keep their current values, which are 0 on a fresh object.
      if (_count_ >= 9)
      {
         if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
         {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
         priority_ = _packdata_.unpackInt();
         ++_idx_;
         if (_count_ >= 10)
         {
            if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
            {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            alertTime_ = _packdata_.unpackInt();
            ++_idx_;
            if (_count_ >= 11)
            {
               if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
               {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
               }
               alertType_ = _packdata_.unpackInt();
               ++_idx_;
            }
         }
      }
      
      // Counts above 11 are tolerated: each extra field is passed to peekField and not stored.
      for ( ; _idx_ < _count_; ++_idx_)
      {
         _packdata_.peekField();
      }
   }
}
