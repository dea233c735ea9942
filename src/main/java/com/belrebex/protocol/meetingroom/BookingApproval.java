/*
 * Bundles a room's details with a list of BookingElem entries and serializes the whole structure
 * through PackData, nesting each element through its own size, packData and unpackData. Five
 * fields are always written, and the list goes out as two header bytes, a length, then each
 * element in list order. unpackData checks the length's range, rebuilds the list element by
 * element, then skips any fields past the fifth.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingApproval
  implements PackStruct
{
  protected long rid_;
  protected String roomName_;
  protected int holdCounts_;
  protected String equipments_;
  protected ArrayList<BookingElem> elems_;
  
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList(5);
    list.add("rid");
    list.add("roomName");
    list.add("holdCounts");
    list.add("equipments");
    list.add("elems");
    return list;
  }
  
  public long getRid()
  {
    return this.rid_;
  }
  
  public void setRid(long rid)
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
  
  public int getHoldCounts()
  {
    return this.holdCounts_;
  }
  
  public void setHoldCounts(int holdCounts)
  {
    this.holdCounts_ = holdCounts;
  }
  
  public String getEquipments()
  {
    return this.equipments_;
  }
  
  public void setEquipments(String equipments)
  {
    this.equipments_ = equipments;
  }
  
  public ArrayList<BookingElem> getElems()
  {
    return this.elems_;
  }
  
  public void setElems(ArrayList<BookingElem> elems)
  {
    this.elems_ = elems;
  }
  
  public int size()
  {
    // 7 counts the field-count byte, one tag byte for each of the five fields, and the extra byte
    // written after the list's tag.
    int i = 7;
    i += PackData.getSize(this.rid_);
    i += PackData.getSize(this.roomName_);
    i += PackData.getSize(this.holdCounts_);
    i += PackData.getSize(this.equipments_);
    if (this.elems_ == null)
    {
      // A null list costs one byte, the zero byte that packData writes in its place.
      i++;
    }
    else
    {
      // Otherwise the size is that of the int length plus each element's own size; for example,
      // two elements of sizes 40 and 52 add getSize(2) + 92.
      i += PackData.getSize(this.elems_.size());
      for (int j = 0; j < this.elems_.size(); j++) {
        i += ((BookingElem)this.elems_.get(j)).size();
      }
    }
    return i;
  }
  
  public void packData(PackData data)
  {
    byte fieldCount = 5;
    data.packByte((byte)fieldCount);
    data.packByte((byte)2);
    data.packLong(this.rid_);
    data.packByte((byte)3);
    data.packString(this.roomName_);
    data.packByte((byte)2);
    data.packInt(this.holdCounts_);
    data.packByte((byte)3);
    data.packString(this.equipments_);
    // The list takes two header bytes, 4 and then 6, before its length; size() counts the second
    // of these in its starting value of 7.
    data.packByte((byte)4);
    data.packByte((byte)6);
    if (this.elems_ == null)
    {
      data.packByte((byte)0);
    }
    else
    {
      data.packInt(this.elems_.size());
      for (int i = 0; i < this.elems_.size(); i++) {
        ((BookingElem)this.elems_.get(i)).packData(data);
      }
    }
  }
  
  public void unpackData(PackData data)
    throws PackException
  {
    byte fieldCount = data.unpackByte();
    if (fieldCount < 5) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.rid_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.roomName_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.holdCounts_ = data.unpackInt();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.equipments_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int i = data.unpackInt();
    // Negative lengths and lengths above 10485760 are rejected before the list is allocated, so a
    // bad count cannot request a huge ArrayList.
    if ((i > 10485760) || (i < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // A count of zero allocates nothing and leaves elems_ as it was, which for a fresh object is
    // null.
    if (i > 0) {
      this.elems_ = new ArrayList(i);
    }
    for (int j = 0; j < i; j++)
    {
      BookingElem elem = new BookingElem();
      elem.unpackData(data);
      this.elems_.add(elem);
    }
    // skip fields unknown to this version
    int j = 5;
    while (j < fieldCount)
    {
      data.peekField();
      j++;
    }
  }
}
