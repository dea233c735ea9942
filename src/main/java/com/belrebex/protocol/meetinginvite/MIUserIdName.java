/*
 * Packs a user id and a display name, and both are always written. packData emits a field count of
 * 2, then type byte 2 with the id as a long and type byte 3 with the name. unpackData demands at
 * least two fields, checks each type header against the same codes, and passes any further fields
 * to peekField. size() is 3 fixed bytes plus the packed sizes of the id and the name.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MIUserIdName implements PackStruct {

  public MIUserIdName() {
  }

  /**
   * the indentifier of fields
   */
  protected long uid_; // 用户id
  protected String name_; // 显示名

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(2);
    sNames.add("uid");
    sNames.add("name");
    return sNames;
  }

  public long getUid() {
    return uid_;
  }

  public void setUid(long value) {
    this.uid_ = value;
  }

  public String getName() {
    return name_;
  }

  public void setName(String value) {
    this.name_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    // With the ret += 1 below, the fixed overhead is 3 bytes: one count byte and a type byte for
    // each field.
    int ret = 2;

    byte fieldNum = 0;
    fieldNum = 2;

    ret += PackData.getSize(uid_);
    ret += PackData.getSize(name_);

    ret += 1;

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = 2;
    packData.packByte(fieldNum);
    packData.packByte((byte) 2);
    packData.packLong(uid_);
    packData.packByte((byte) 3);
    packData.packString(name_);
  }

  /**
   * Unmarshal the fields from a package
   */
  public void unpackData(PackData packData) throws PackException {
    byte fieldNum = packData.unpackByte();

    // Both fields are required, so a count of 0 or 1 fails with PACK_LENGTH_ERROR.
    if (fieldNum < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    // The id is read as a long after matching type code 2, the same code packData writes before
    // packLong.
    uid_ = packData.unpackLong();

    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    name_ = packData.unpackString();

    for (int i = 2; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
