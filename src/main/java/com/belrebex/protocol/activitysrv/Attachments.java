/*
 * Serializes a list of ActivityAttachment values as a struct with one field, for PackData.
 * packData writes a field count, a vector type byte and an element type byte, then the list length
 * and each element in turn. size predicts that byte count, and unpackData reads the same layout
 * back with count, type and length checks. A null list is written as a single zero byte where the
 * length would go.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Attachments implements PackStruct {

  protected ArrayList<ActivityAttachment> attachments_;

  public static ArrayList<String> names() {
    ArrayList<String> fields = new ArrayList<String>(1);
    fields.add("attachments");
    return fields;
  }

  public ArrayList<ActivityAttachment> getAttachments() {
    return attachments_;
  }

  public void setAttachments(ArrayList<ActivityAttachment> attachments_) {
    this.attachments_ = attachments_;
  }

  @Override
  public int size() {
    // Three header bytes: the field count and the two type bytes that packData writes before the
    // list. A null list adds one byte for the zero written in place of a length, so size returns 4
    // and packData writes exactly 4 bytes.
    int _total_len = 3;
    if (null == attachments_) {
      _total_len += 1;
    } else {
      _total_len += PackData.getSize(attachments_.size());
      for (int i = 0; i < attachments_.size(); ++i) {
        _total_len += attachments_.get(i).size();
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

    if (null == attachments_) {
      _os_.packByte((byte) 0);
    } else {
      _os_.packInt(attachments_.size());
      for (int i = 0; i < attachments_.size(); ++i) {
        attachments_.get(i).packData(_os_);
      }
    }

  }

  @Override
  public void unpackData(PackData _os_) throws PackException {
    /**fields_size**/
    byte _fields_size = _os_.unpackByte();
    // At least the one attachments field must be present before its type byte is read.
    if (_fields_size < 1) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackData
        .matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int _len_ = _os_.unpackInt();
    // A negative or oversized length is rejected before it is used to size the ArrayList.
    if ((_len_ > 10485760) || (_len_ < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (_len_ > 0) {
      attachments_ = new ArrayList<ActivityAttachment>(_len_);
    }
    for (int _i_ = 0; _i_ < _len_; ++_i_) {
      ActivityAttachment _value_ = new ActivityAttachment();

      _value_.unpackData(_os_);

      attachments_.add(_value_);
    }

    // Runs once for each field beyond the one read here; a field count of 3 gives two peekField
    // calls.
    for (int i = 1; i < _fields_size; ++i) {
      _os_.peekField();
    }
  }
}
