/*
 * Carries a task id, a schedule time value and a priority, packed as a fixed three-field struct.
 * It writes count byte 3, then tag 2 and the number for each field. unpackData reads the fields
 * back in that order and rejects anything shorter.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ScheduleSeqVo implements PackStruct
{
   /**
    * The fields have no initializers, so an unset value is packed as Java's default 0.
    */
   protected long taskId_;
   protected long scheduleMs_;
   protected int priority_;
   
   public static ArrayList<String> names()
   {
      ArrayList<String> fields = new ArrayList<String>(3);
      fields.add("taskId");
      fields.add("scheduleMs");
      fields.add("priority");
      return fields;
   }
   
   public long getTaskId()
   {
      return this.taskId_;
   }
   
   public void setTaskId(long taskId)
   {
      this.taskId_ = taskId;
   }

   public long getScheduleMs()
   {
      return this.scheduleMs_;
   }
   
   public void setScheduleMs(long scheduleMs)
   {
      this.scheduleMs_ = scheduleMs;
   }

   public int getPriority()
   {
      return this.priority_;
   }
   
   public void setPriority(int priority)
   {
      this.priority_ = priority;
   }

   public int size()
   {
      // The count byte, three tag bytes (one here, two from the += 1 lines) and the sizes of two
      // longs and an int.
      int _size_ = 1 + 1;
      
      _size_ += PackData.getSize(taskId_);
      _size_ += 1;
      
      _size_ += PackData.getSize(scheduleMs_);
      _size_ += 1;
      
      _size_ += PackData.getSize(priority_);
      return _size_;
   }

   public void packData(PackData _packdata_)
   {
      _packdata_.packByte((byte)3);
      
      _packdata_.packByte((byte)2);
      _packdata_.packLong(taskId_);
      
      _packdata_.packByte((byte)2);
      _packdata_.packLong(scheduleMs_);
      
      _packdata_.packByte((byte)2);
      _packdata_.packInt(priority_);
   }

   public void unpackData(PackData _packdata_) throws PackException
   {
      byte _count_ = _packdata_.unpackByte();
      
      int _idx_ = 0;
      
      // All three fields are required. With count 3 the trailing loop does nothing, and with count
      // 5 it calls peekField twice.
      if (_count_ < 3)
      {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      
      // Each tag must match 2, the tag packData writes before every field here.
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      taskId_ = _packdata_.unpackLong();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      scheduleMs_ = _packdata_.unpackLong();
      ++_idx_;
      
      if (!PackData.matchType(_packdata_.unpackFieldType().baseType_, (byte)2))
      {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      priority_ = _packdata_.unpackInt();
      ++_idx_;
      
      for ( ; _idx_ < _count_; ++_idx_)
      {
         _packdata_.peekField();
      }
   }
}
