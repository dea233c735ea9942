/*
 * Packs three string fields, name, mobile and reason, that are always written. packData emits a
 * field count of 3, then type byte 3 and the string for each field in that fixed order. unpackData
 * requires at least three fields, checks each type header before reading, and passes any further
 * fields to peekField. size() adds the three string sizes to four fixed bytes.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 邀参人参加过的会议
 */
public class ImMeetPersions implements PackStruct {

  public ImMeetPersions() {
  }

  /**
   * the indentifier of fields
   */
  protected String name_; //  姓名
  protected String mobile_; //  手机号
  protected String reason_; //  会议题目

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(3);
    sNames.add("name");
    sNames.add("mobile");
    sNames.add("reason");
    return sNames;
  }

  public String getName() {
    return name_;
  }

  public void setName(String value) {
    this.name_ = value;
  }

  public String getMobile() {
    return mobile_;
  }

  public void setMobile(String value) {
    this.mobile_ = value;
  }

  public String getReason() {
    return reason_;
  }

  public void setReason(String value) {
    this.reason_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    // Together with the ret += 1 below, this makes 4 fixed bytes: the count byte plus one type
    // byte per field.
    int ret = 3;

    byte fieldNum = 0;
    fieldNum = 3;

    ret += PackData.getSize(name_);
    ret += PackData.getSize(mobile_);
    ret += PackData.getSize(reason_);

    ret += 1;

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = 3;
    packData.packByte(fieldNum);
    packData.packByte((byte) 3);
    packData.packString(name_);
    packData.packByte((byte) 3);
    packData.packString(mobile_);
    packData.packByte((byte) 3);
    packData.packString(reason_);
  }

  /**
   * Unmarshal the fields from a package
   */
  public void unpackData(PackData packData) throws PackException {
    byte fieldNum = packData.unpackByte();

    // All three fields are mandatory, so a package declaring fewer than 3 is rejected with
    // PACK_LENGTH_ERROR before any field is read.
    if (fieldNum < 3) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    // Fields are read strictly in name, mobile, reason order, the same order packData writes them.
    name_ = packData.unpackString();

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    mobile_ = packData.unpackString();

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    reason_ = packData.unpackString();

    // Starts at 3, so only fields past the known three are handed to peekField.
    for (int i = 3; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
