/*
 * Packs one optional string, defaultValue_, where only the empty string counts as absent. In that
 * case packData writes just a zero field-count byte. Otherwise it writes a count of 1, type byte 3
 * and the string. size() applies the same test so its count matches the bytes written, and
 * unpackData reads the string only when the count is at least 1.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class ExplainCtrlInit implements PackStruct {

  public ExplainCtrlInit() {
    this.defaultValue_ = "";
  }

  /**
   * the indentifier of fields
   */
  protected String defaultValue_; // [in/out] 默认值

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(1);
    sNames.add("defaultValue");
    return sNames;
  }

  public String getDefaultValue() {
    return defaultValue_;
  }

  public void setDefaultValue(String value) {
    this.defaultValue_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    int ret = 1;

    byte fieldNum = 0;
    // Any value other than "", null included, marks the field present. For example, "abc" gives 1
    // + getSize("abc") + 1.
    if (!"".equals(this.defaultValue_)) {
      fieldNum = 1;
    }

    if (fieldNum != 0) {
      ret += PackData.getSize(this.defaultValue_);
      ret += 1;
    }

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = (!"".equals(this.defaultValue_) ? (byte) 1 : (byte) 0);
    packData.packByte(fieldNum);
    if (fieldNum != 0) {
      packData.packByte((byte) 3);
      packData.packString(this.defaultValue_);

    }
  }

  /**
   * Unmarshal the fields from a package
   */
  public void unpackData(PackData packData) throws PackException {
    byte fieldNum = packData.unpackByte();

    if (fieldNum >= 1) {
      if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.defaultValue_ = packData.unpackString();
    }

    // Any declared field after defaultValue is handed to peekField instead of raising an error.
    for (int i = 1; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
