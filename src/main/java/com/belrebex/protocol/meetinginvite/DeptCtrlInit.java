/*
 * Carries one optional int, maxCount_, through the packer. A value of 0 counts as absent: packData
 * then writes only a zero field-count byte and size() returns 1. Any other value adds type byte 2
 * and the packed int. unpackData assigns maxCount_ only when the package declares the field.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class DeptCtrlInit implements PackStruct {

  public DeptCtrlInit() {
    this.maxCount_ = 0;
  }

  /**
   * the indentifier of fields
   */
  protected int maxCount_; // [in/out] 选择的部门数目的上限

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(1);
    sNames.add("maxCount");
    return sNames;
  }

  public int getMaxCount() {
    return maxCount_;
  }

  public void setMaxCount(int value) {
    this.maxCount_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    int ret = 1;

    byte fieldNum = 0;
    // Zero is the default and is left out. For example, maxCount_ of 5 gives 1 + getSize(5) + 1
    // for the type byte.
    if (this.maxCount_ != 0) {
      fieldNum = 1;
    }

    if (fieldNum != 0) {
      ret += PackData.getSize(this.maxCount_);
      ret += 1;
    }

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = (this.maxCount_ != 0 ? (byte) 1 : (byte) 0);
    packData.packByte(fieldNum);
    if (fieldNum != 0) {
      packData.packByte((byte) 2);
      packData.packInt(this.maxCount_);

    }
  }

  /**
   * Unmarshal the fields from a package
   */
  public void unpackData(PackData packData) throws PackException {
    byte fieldNum = packData.unpackByte();

    // With a field count of 0, maxCount_ keeps its current value, which the constructor sets to 0.
    if (fieldNum >= 1) {
      if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.maxCount_ = packData.unpackInt();
    }

    // Starts at 1, so only fields beyond maxCount are passed to peekField.
    for (int i = 1; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
