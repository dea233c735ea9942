/*
 * Carries one approval record and converts it to and from the PackData wire format. packData
 * writes a field-count byte, then for each field a tag byte followed by its value, in the order
 * names() lists. size() must predict exactly the bytes packData writes, so both choose the field
 * count the same way: nine fields, or ten when approveStatus_ differs from -1. unpackData reads
 * the fields back by position, checks each tag with PackData.matchType, accepts counts of nine or
 * more, and hands any fields beyond ten to peekField.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ApproveElem
  implements PackStruct
{
  protected String approveId_;
  protected long beginTime_;
  protected long bid_;
  protected long endTime_ = 0L;
  /**
   * -1 is the value that makes packData and size() leave approveStatus out of the message; a
   * reader that receives only nine fields leaves this member at whatever it already held, which is
   * -1 for a new object.
   */
  protected int approveStatus_ = -1;
  protected String purpose_;
  protected int rid_;
  protected String roomName_;
  protected String uid_;
  protected String userName_;
  
  /**
   * Builds a new list on each call, holding the field names in the exact order packData writes
   * them, so it has to be kept in step if fields are added or moved.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList(10);
    list.add("bid");
    list.add("rid");
    list.add("roomName");
    list.add("uid");
    list.add("userName");
    list.add("beginTime");
    list.add("endTime");
    list.add("purpose");
    list.add("approveId");
    list.add("approveStatus");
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
  
  public int getRid()
  {
    return this.rid_;
  }
  
  public void setRid(int rid)
  {
    this.rid_ = rid;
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
  
  public int size()
  {
    // the optional trailing field is only sent when it differs from its default
    byte fieldCount = 9;
    if (this.approveStatus_ != -1) {
      fieldCount = (byte)(fieldCount + 1);
    }
    // Starts at 10 for the bytes outside the values: one field-count byte plus one tag byte for
    // each of the nine fixed fields.
    int i = 10;
    i += PackData.getSize(this.bid_);
    i += PackData.getSize(this.rid_);
    i += PackData.getSize(this.roomName_);
    i += PackData.getSize(this.uid_);
    i += PackData.getSize(this.userName_);
    i += PackData.getSize(this.beginTime_);
    i += PackData.getSize(this.endTime_);
    i += PackData.getSize(this.purpose_);
    i += PackData.getSize(this.approveId_);
    if (fieldCount != 9)
    {
      // Adds the tag byte of approveStatus, which is written only in the ten-field case.
      i++;
      i += PackData.getSize(this.approveStatus_);
    }
    return i;
  }
  
  public void packData(PackData data)
  {
    byte fieldCount = 9;
    if (this.approveStatus_ != -1) {
      fieldCount = (byte)(fieldCount + 1);
    }
    // The count goes first so a reader knows whether approveStatus follows; below, tag 2 precedes
    // each long or int value and tag 3 precedes each string.
    data.packByte((byte)fieldCount);
    data.packByte((byte)2);
    data.packLong(this.bid_);
    data.packByte((byte)2);
    data.packInt(this.rid_);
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
    }
  }
  
  public void unpackData(PackData data)
    throws PackException
  {
    byte fieldCount = data.unpackByte();
    // Fewer than nine fields cannot fill the required members, so reading stops with a length
    // error before any member is touched.
    if (fieldCount < 9) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // Each tag is checked before its value is read; a mismatch throws at once, and the members
    // read before that point stay overwritten.
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.bid_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.rid_ = data.unpackInt();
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
    // i is the number of fields this class reads itself; with a count of 12, for example, the loop
    // below calls peekField twice, once for each extra field.
    int i = 10;
    if (fieldCount >= 10)
    {
      if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      this.approveStatus_ = data.unpackInt();
    }
    // skip fields unknown to this version
    while (i < fieldCount)
    {
      data.peekField();
      i++;
    }
  }
}
