/*
 * Carries an approval decision (bid, approve id and status) in PackData form. size() and packData
 * agree on sending two fields, or three when approveStatus_ is not 0. unpackData accepts two or
 * more fields and reads the status only when a third field is present.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingApproveInfo
  implements PackStruct
{
  protected long bid_ = 0L;
  protected String approveId_;
  /**
   * 0 is the default that keeps approveStatus off the wire; a received two-field message leaves
   * this member unchanged.
   */
  protected int approveStatus_ = 0;
  
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList(3);
    list.add("bid");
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
    byte fieldCount = 2;
    if (this.approveStatus_ != 0) {
      fieldCount = (byte)(fieldCount + 1);
    }
    // 3 is the count byte plus the tags for bid and approveId; a status of 2, for example, adds
    // one tag byte and getSize(2).
    int i = 3;
    i += PackData.getSize(this.bid_);
    i += PackData.getSize(this.approveId_);
    if (fieldCount != 2)
    {
      i++;
      i += PackData.getSize(this.approveStatus_);
    }
    return i;
  }
  
  public void packData(PackData data)
  {
    byte fieldCount = 2;
    if (this.approveStatus_ != 0) {
      fieldCount = (byte)(fieldCount + 1);
    }
    data.packByte((byte)fieldCount);
    data.packByte((byte)2);
    data.packLong(this.bid_);
    data.packByte((byte)3);
    data.packString(this.approveId_);
    if (fieldCount != 2)
    {
      data.packByte((byte)2);
      data.packInt(this.approveStatus_);
    }
  }
  
  public void unpackData(PackData data)
    throws PackException
  {
    byte fieldCount = data.unpackByte();
    // Both bid and approveId are required, so a count below two fails with a length error.
    if (fieldCount < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.bid_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.approveId_ = data.unpackString();
    // Counting starts past the three known fields, so a count of 5 makes the loop skip two fields.
    int i = 3;
    if (fieldCount >= 3)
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
