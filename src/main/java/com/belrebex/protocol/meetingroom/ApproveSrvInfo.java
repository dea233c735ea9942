/*
 * Holds a server-side approval record, with the same fields as ApproveElem but a long roomId and
 * an added creation time, and serializes it through PackData. size() and packData both choose a
 * field count of 9, 10 or 11 and must agree, since size() has to equal the bytes packData writes.
 * Fields are read by position, so optional fields can only be cut from the end: approveStatus is
 * omitted only when approveCreateTime is also zero. unpackData reads the nine required fields,
 * then whichever optional fields the count announces, and passes any beyond eleven to peekField.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ApproveSrvInfo
  implements PackStruct
{
  protected long bid_ = 0L;
  protected long roomId_ = 0L;
  protected String roomName_;
  protected String uid_;
  protected String userName_;
  protected long beginTime_ = 0L;
  protected long endTime_ = 0L;
  protected String purpose_;
  protected String approveId_;
  /**
   * -1 is the default that lets packData leave approveStatus out, but only when approveCreateTime_
   * is also 0.
   */
  protected int approveStatus_ = -1;
  /**
   * 0 is the default that lets packData leave this field out; any other value forces all eleven
   * fields to be written.
   */
  protected long approveCreateTime_ = 0L;
  
  /**
   * Lists the field names in wire order, building a new list on each call.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList(11);
    list.add("bid");
    list.add("roomId");
    list.add("roomName");
    list.add("uid");
    list.add("userName");
    list.add("beginTime");
    list.add("endTime");
    list.add("purpose");
    list.add("approveId");
    list.add("approveStatus");
    list.add("approveCreateTime");
    return list;
  }
  
  public long getBid()
  {
    return this.bid_;
  }
  
  public void setBid(long bid)
  {
    this.bid_ = bid;
  }
  
  public long getRoomId()
  {
    return this.roomId_;
  }
  
  public void setRoomId(long roomId)
  {
    this.roomId_ = roomId;
  }
  
  public String getRoomName()
  {
    return this.roomName_;
  }
  
  public void setRoomName(String roomName)
  {
    this.roomName_ = roomName;
  }
  
  public String getUid()
  {
    return this.uid_;
  }
  
  public void setUid(String uid)
  {
    this.uid_ = uid;
  }
  
  public String getUserName()
  {
    return this.userName_;
  }
  
  public void setUserName(String userName)
  {
    this.userName_ = userName;
  }
  
  public long getBeginTime()
  {
    return this.beginTime_;
  }
  
  public void setBeginTime(long beginTime)
  {
    this.beginTime_ = beginTime;
  }
  
  public long getEndTime()
  {
    return this.endTime_;
  }
  
  public void setEndTime(long endTime)
  {
    this.endTime_ = endTime;
  }
  
  public String getPurpose()
  {
    return this.purpose_;
  }
  
  public void setPurpose(String purpose)
  {
    this.purpose_ = purpose;
  }
  
  public String getApproveId()
  {
    return this.approveId_;
  }
  
  public void setApproveId(String approveId)
  {
    this.approveId_ = approveId;
  }
  
  public int getApproveStatus()
  {
    return this.approveStatus_;
  }
  
  public void setApproveStatus(int approveStatus)
  {
    this.approveStatus_ = approveStatus;
  }
  
  public long getApproveCreateTime()
  {
    return this.approveCreateTime_;
  }
  
  public void setApproveCreateTime(long approveCreateTime)
  {
    this.approveCreateTime_ = approveCreateTime;
  }
  
  public int size()
  {
    // trailing optional fields are only sent up to the last non-default one
    byte fieldCount;
    // Worked cases: a creation time of 0 with status -1 gives 9; a creation time of 0 with status
    // 4 gives 10; a creation time of 5 with status -1 still gives 11, and the status -1 is then
    // written so that the creation time keeps its eleventh position.
    if (this.approveCreateTime_ == 0L)
    {
      fieldCount = 10;
      if (this.approveStatus_ == -1) {
        fieldCount = (byte)(fieldCount - 1);
      }
    }
    else
    {
      fieldCount = 11;
    }
    // 10 covers the count byte plus the nine tag bytes of the required fields; the nested branches
    // below add one tag byte for each optional field.
    int i = 10;
    i += PackData.getSize(this.bid_);
    i += PackData.getSize(this.roomId_);
    i += PackData.getSize(this.roomName_);
    i += PackData.getSize(this.uid_);
    i += PackData.getSize(this.userName_);
    i += PackData.getSize(this.beginTime_);
    i += PackData.getSize(this.endTime_);
    i += PackData.getSize(this.purpose_);
    i += PackData.getSize(this.approveId_);
    if (fieldCount != 9)
    {
      i++;
      i += PackData.getSize(this.approveStatus_);
      // Reached only with a count of 11, where the creation time follows the status.
      if (fieldCount != 10)
      {
        i++;
        i += PackData.getSize(this.approveCreateTime_);
      }
    }
    return i;
  }
  
  public void packData(PackData data)
  {
    byte fieldCount;
    if (this.approveCreateTime_ == 0L)
    {
      fieldCount = 10;
      if (this.approveStatus_ == -1) {
        fieldCount = (byte)(fieldCount - 1);
      }
    }
    else
    {
      fieldCount = 11;
    }
    // Writing the count first tells a reader how many of the two optional fields follow; the
    // branches below must make the same choices as size().
    data.packByte((byte)fieldCount);
    data.packByte((byte)2);
    data.packLong(this.bid_);
    data.packByte((byte)2);
    data.packLong(this.roomId_);
    data.packByte((byte)3);
    data.packString(this.roomName_);
    data.packByte((byte)3);
    data.packString(this.uid_);
    data.packByte((byte)3);
    data.packString(this.userName_);
    data.packByte((byte)2);
    data.packLong(this.beginTime_);
    data.packByte((byte)2);
    data.packLong(this.endTime_);
    data.packByte((byte)3);
    data.packString(this.purpose_);
    data.packByte((byte)3);
    data.packString(this.approveId_);
    if (fieldCount != 9)
    {
      data.packByte((byte)2);
      data.packInt(this.approveStatus_);
      if (fieldCount != 10)
      {
        data.packByte((byte)2);
        data.packLong(this.approveCreateTime_);
      }
    }
  }
  
  public void unpackData(PackData data)
    throws PackException
  {
    byte fieldCount = data.unpackByte();
    // Nine is the minimum, because all required fields must be present; a sender may omit the two
    // optional ones.
    if (fieldCount < 9) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.bid_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.roomId_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.roomName_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.uid_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.userName_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.beginTime_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.endTime_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.purpose_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.approveId_ = data.unpackString();
    // Fields 1 to 11 are read above or in the branch below, so the loop skips only positions past
    // eleven; a count of 10 reads the status and leaves approveCreateTime_ unchanged.
    int i = 11;
    if (fieldCount >= 10)
    {
      if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      this.approveStatus_ = data.unpackInt();
      // A creation time is read only after a status has been read, matching the writer, which
      // never sends the eleventh field without the tenth.
      if (fieldCount >= 11)
      {
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.approveCreateTime_ = data.unpackLong();
      }
    }
    // skip fields unknown to this version
    while (i < fieldCount)
    {
      data.peekField();
      i++;
    }
  }
}
