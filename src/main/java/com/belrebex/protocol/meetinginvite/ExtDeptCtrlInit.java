/*
 * Carries one optional int, maxCount_, where 0 is the default and is not written. packData emits a
 * field count of 0 or 1, followed, when 1, by type byte 2 and the int. size() counts the same
 * bytes, and unpackData fills maxCount_ only if the count is at least 1 and the type header
 * matches.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class ExtDeptCtrlInit implements PackStruct {

  public ExtDeptCtrlInit() {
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
    // A non-zero maxCount_ is the only case that writes the field. For example, 3 costs 1 +
    // getSize(3) + 1 bytes.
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

    if (fieldNum >= 1) {
      // Type code 2 must match what packData writes before packInt, or PACK_TYPEMATCH_ERROR is
      // thrown.
      if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.maxCount_ = packData.unpackInt();
    }

    // Any declared field beyond the first goes to peekField.
    for (int i = 1; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
