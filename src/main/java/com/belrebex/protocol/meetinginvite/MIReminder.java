/*
 * Packs a reminder text, an int reminder type and a list of member id strings, and all three are
 * always written. packData emits a count of 3, then type 3 with the string, type 2 with the int,
 * and a list header of 4 and 3 followed by the element count and each string. size() mirrors that
 * layout. unpackData rejects packages with fewer than three fields, checks each type header in
 * turn and rebuilds the list from its length prefix.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MIReminder implements PackStruct {

  public MIReminder() {
  }

  /**
   * the indentifier of fields
   */
  protected String warnContent_; // 闹钟提醒语
  protected int remindtype_; // 闹钟提醒语类型
  protected java.util.ArrayList<String> warnMembers_; // 参会人id

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(3);
    sNames.add("warnContent");
    sNames.add("remindtype");
    sNames.add("warnMembers");
    return sNames;
  }

  public String getWarnContent() {
    return warnContent_;
  }

  public void setWarnContent(String value) {
    this.warnContent_ = value;
  }

  public int getRemindtype() {
    return remindtype_;
  }

  public void setRemindtype(int value) {
    this.remindtype_ = value;
  }

  public java.util.ArrayList<String> getWarnMembers() {
    return warnMembers_;
  }

  public void setWarnMembers(java.util.ArrayList<String> value) {
    this.warnMembers_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    // This 3 plus the 2 list-header bytes below make 5 fixed bytes: the count byte, one type byte
    // for each scalar field, and the two header bytes. A list ["a","b"] then adds getSize(2) +
    // getSize("a") + getSize("b").
    int ret = 3;

    byte fieldNum = 0;
    fieldNum = 3;

    ret += PackData.getSize(warnContent_);
    ret += PackData.getSize(remindtype_);

    ret += 2;

    // A null list counts as the single byte packData writes in its place.
    if (warnMembers_ == null) {
      ret += 1;
    } else {
      ret += PackData.getSize(warnMembers_.size());
      for (int i = 0; i < warnMembers_.size(); i++) {
        ret += PackData.getSize(warnMembers_.get(i));
      }
    }

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = 3;
    packData.packByte(fieldNum);
    packData.packByte((byte) 3);
    packData.packString(warnContent_);
    packData.packByte((byte) 2);
    packData.packInt(remindtype_);
    packData.packByte((byte) 4);
    // The second header byte 3 is the element type, the same code used for the warnContent string.
    packData.packByte((byte) 3);

    // A null list is written as one zero byte where a non-null list has its int count.
    if (null == warnMembers_) {
      packData.packByte((byte) 0);
    } else {
      packData.packInt(warnMembers_.size());
      for (int i = 0; i < warnMembers_.size(); i++) {
        packData.packString(warnMembers_.get(i));
      }
    }
  }

  /**
   * Unmarshal the fields from a package
   */
  public void unpackData(PackData packData) throws PackException {
    byte fieldNum = packData.unpackByte();

    // All three fields are required, so a count of 0 to 2 fails with PACK_LENGTH_ERROR.
    if (fieldNum < 3) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    warnContent_ = packData.unpackString();

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    remindtype_ = packData.unpackInt();

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    int len = packData.unpackInt();
    // The length is bounded to 0..10485760 before the list is allocated.
    if (len > 10485760 || len < 0) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    // A length of 0 allocates no list, so warnMembers_ keeps its prior value, which is null on a
    // fresh object.
    if (len > 0) {
      warnMembers_ = new java.util.ArrayList<String>(len);
    }

    for (int i = 0; i < len; i++) {
      String obj = new String();
      obj = packData.unpackString();
      warnMembers_.add(obj);
    }

    // Fields past the known three are each passed to peekField.
    for (int i = 3; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
