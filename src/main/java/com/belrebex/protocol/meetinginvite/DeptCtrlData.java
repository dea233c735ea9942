/*
 * Wraps an optional list of MeetingCommonDept records for the packer. size() predicts the packed
 * byte count. packData writes a field-count byte and, when the list is set, a two-byte list
 * header, the element count and each element's own packData output. unpackData reads the same
 * layout back. All three methods treat the field as present exactly when values_ is non-null, so
 * they must keep agreeing on that test.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 部门数据
 */
public class DeptCtrlData implements PackStruct {

  public DeptCtrlData() {
  }

  /**
   * the indentifier of fields
   */
  protected java.util.ArrayList<MeetingCommonDept> values_; // [in/out] 部门数据

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(1);
    sNames.add("values");
    return sNames;
  }

  public java.util.ArrayList<MeetingCommonDept> getValues() {
    return values_;
  }

  public void setValues(java.util.ArrayList<MeetingCommonDept> value) {
    this.values_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    // Starts at 1 for the field-count byte, so a null list costs 1 byte. A two-element list costs
    // 1 + 2 header bytes + getSize(2) + each element's size().
    int ret = 1;

    byte fieldNum = 0;
    if (values_ != null) {
      fieldNum = 1;
    }

    if (fieldNum != 0) {
      ret += 2;
      if (values_ == null) {
        ret += 1;
      } else {
        ret += PackData.getSize(values_.size());
        for (int i = 0; i < values_.size(); i++) {
          ret += values_.get(i).size();
        }
      }
    }

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = (values_ != null ? (byte) 1 : (byte) 0);
    packData.packByte(fieldNum);
    if (fieldNum != 0) {
      // The list header is two bytes, 4 and then the element type code 6, which is what the ret +=
      // 2 in size() accounts for.
      packData.packByte((byte) 4);
      packData.packByte((byte) 6);
      if (null == values_) {
        packData.packByte((byte) 0);
      } else {
        packData.packInt(values_.size());
        for (int i = 0; i < values_.size(); i++) {
          values_.get(i).packData(packData);
        }
      }

    }
  }

  /**
   * Unmarshal the fields from a package
   */
  public void unpackData(PackData packData) throws PackException {
    byte fieldNum = packData.unpackByte();

    if (fieldNum >= 1) {
      if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      int len = packData.unpackInt();
      // Negative counts and counts above 10485760 abort with PACK_LENGTH_ERROR before anything is
      // allocated.
      if (len > 10485760 || len < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      // A count of 0 allocates no list, so values_ keeps its prior value, which is null on a fresh
      // object.
      if (len > 0) {
        values_ = new java.util.ArrayList<MeetingCommonDept>(len);
      }

      for (int i = 0; i < len; i++) {
        MeetingCommonDept obj = new MeetingCommonDept();
        obj.unpackData(packData);
        values_.add(obj);
      }
    }

    // Calls peekField once for each declared field past the one known here, so a package with more
    // fields is still accepted.
    for (int i = 1; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
