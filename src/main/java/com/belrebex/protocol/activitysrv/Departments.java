/*
 * Serializes a list of InformedDepartment values as a struct with one field, for PackData.
 * packData writes a field count, a vector type byte and an element type byte, then the list length
 * and each department. size predicts that byte count, and unpackData reads the same layout back
 * with count, type and length checks. A null list is written as one zero byte in place of the
 * length.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Departments implements PackStruct {

  protected ArrayList<InformedDepartment> departments_;

  public static ArrayList<String> names() {
    ArrayList<String> fields = new ArrayList<String>(1);
    fields.add("departments");
    return fields;
  }

  public ArrayList<InformedDepartment> getDepartments() {
    return departments_;
  }

  public void setDepartments(ArrayList<InformedDepartment> departments_) {
    this.departments_ = departments_;
  }

  @Override
  public int size() {
    // Three header bytes: the field count and the two type bytes written ahead of the list. A null
    // list adds one byte, so size returns 4 and matches the four bytes that packData emits.
    int _total_len = 3;
    if (null == departments_) {
      _total_len += 1;
    } else {
      _total_len += PackData.getSize(departments_.size());
      for (int i = 0; i < departments_.size(); ++i) {
        _total_len += departments_.get(i).size();
      }
    }
    return _total_len;
  }

  @Override
  public void packData(PackData _os_) {
    /**fields_size, then vector type and element type**/
    _os_.packByte((byte) 1);
    _os_.packByte((byte) 4);
    _os_.packByte((byte) 6);

    if (null == departments_) {
      _os_.packByte((byte) 0);
    } else {
      _os_.packInt(departments_.size());
      for (int i = 0; i < departments_.size(); ++i) {
        departments_.get(i).packData(_os_);
      }
    }

  }

  @Override
  public void unpackData(PackData _os_) throws PackException {
    /**fields_size**/
    byte _fields_size = _os_.unpackByte();
    // The departments field must be present before its type byte is read.
    if (_fields_size < 1) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackData
        .matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int _len_ = _os_.unpackInt();
    // A negative length, or one above the fixed ceiling, is rejected before it sizes the
    // ArrayList.
    if ((_len_ > 10485760) || (_len_ < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (_len_ > 0) {
      departments_ = new ArrayList<InformedDepartment>(_len_);
    }
    for (int _i_ = 0; _i_ < _len_; ++_i_) {
      InformedDepartment _value_ = new InformedDepartment();

      _value_.unpackData(_os_);

      departments_.add(_value_);
    }

    // Runs once for each field beyond the one read here; a field count of 2 gives one peekField
    // call.
    for (int i = 1; i < _fields_size; ++i) {
      _os_.peekField();
    }
  }
}
