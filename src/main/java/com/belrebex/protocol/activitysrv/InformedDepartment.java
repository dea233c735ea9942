/*
 * Carries one department's id and name and converts it to and from PackData. packData writes a
 * field count of 2, then each field preceded by its type byte: 2 before the long id and 3 before
 * the name string. unpackData reads the same sequence and checks each type byte before taking the
 * value. size adds up those bytes.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class InformedDepartment implements PackStruct {

  //long
  protected long departmentId_;
  //string
  protected String departmentName_;

  public static ArrayList<String> names() {
    ArrayList<String> fields = new ArrayList<String>(2);
    fields.add("departmentId");
    fields.add("departmentName");
    return fields;
  }

  public long getDepartmentId() {
    return departmentId_;
  }

  public void setDepartmentId(long departmentId_) {
    this.departmentId_ = departmentId_;
  }

  public String getDepartmentName() {
    return departmentName_;
  }

  public void setDepartmentName(String departmentName_) {
    this.departmentName_ = departmentName_;
  }

  @Override
  public int size() {
    // Three bytes of overhead: the field count plus one type byte for each of the two fields. The
    // value bytes come from PackData.getSize.
    int _total_len = 3;
    _total_len += PackData.getSize(departmentId_);
    _total_len += PackData.getSize(departmentName_);
    return _total_len;
  }

  @Override
  public void packData(PackData _os_) {
    /**fields_size**/
    _os_.packByte((byte) 2);

    _os_.packByte((byte) 2);
    _os_.packLong(departmentId_);

    _os_.packByte((byte) 3);
    _os_.packString(departmentName_);

  }

  @Override
  public void unpackData(PackData _os_) throws PackException {
    /**fields_size**/
    byte _fields_size = _os_.unpackByte();
    // With fewer than two fields, one of the expected values is absent, so the payload is refused.
    if (_fields_size < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackData
        .matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
      throw new PackException(5,
          "PACK_TYPEMATCH_ERROR");
    }
    departmentId_ = _os_.unpackLong();

    if (!PackData
        .matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5,
          "PACK_TYPEMATCH_ERROR");
    }
    departmentName_ = _os_.unpackString();

    // Runs once for each field beyond the two read here; a field count of 4 gives two peekField
    // calls.
    for (int i = 2; i < _fields_size; ++i) {
      _os_.peekField();
    }
  }
}
