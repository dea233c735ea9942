/*
 * Wraps an optional list of MeetingCommonExtDept records for the packer. packData writes a
 * field-count byte and, for a non-null list, the header bytes 4 and 6, an int count and each
 * element via its own packData. unpackData reverses this, and size() sums the same pieces so
 * callers can size a buffer beforehand. Presence depends only on whether values_ is null.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 扩展部门数据
 */
public class ExtDeptCtrlData implements PackStruct {

  public ExtDeptCtrlData() {
  }

  /**
   * the indentifier of fields
   */
  protected java.util.ArrayList<MeetingCommonExtDept> values_; // [in/out] 扩展部门数据

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(1);
    sNames.add("values");
    return sNames;
  }

  public java.util.ArrayList<MeetingCommonExtDept> getValues() {
    return values_;
  }

  public void setValues(java.util.ArrayList<MeetingCommonExtDept> value) {
    this.values_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    int ret = 1;

    byte fieldNum = 0;
    if (values_ != null) {
      fieldNum = 1;
    }

    if (fieldNum != 0) {
      // Two bytes for the list header, then the count's packed size, then every element's own
      // size(). For example, one element gives 1 + 2 + getSize(1) + that element's size().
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
      packData.packByte((byte) 4);
      // The second header byte is the element type code, the same 6 the plain department list
      // uses.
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
      // The length is checked against 0..10485760 before the list is allocated or filled.
      if (len > 10485760 || len < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      // A zero length skips allocation, so values_ stays as it was, which is null for a freshly
      // built object.
      if (len > 0) {
        values_ = new java.util.ArrayList<MeetingCommonExtDept>(len);
      }

      for (int i = 0; i < len; i++) {
        MeetingCommonExtDept obj = new MeetingCommonExtDept();
        obj.unpackData(packData);
        values_.add(obj);
      }
    }

    // Extra declared fields past values are each given to peekField, so a longer package does not
    // fail.
    for (int i = 1; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
