/*
 * Holds a success flag, a numeric code and a message, and converts them to and from the PackData
 * wire form. size() predicts the byte length. packData() writes a field count, then a type tag and
 * a value for each field. unpackData() reads them back in the same order and checks each tag
 * before taking the value.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Response
  implements PackStruct
{
  protected long code_;
  protected String message_;
  protected boolean success_;

  /**
   * Lists the field names in wire order (success, code, message), as packData writes them, not in
   * the order the fields are declared.
   */
  public static ArrayList<String> names()
  {
    ArrayList fields = new ArrayList(3);
    fields.add("success");
    fields.add("code");
    fields.add("message");
    return fields;
  }

  public boolean getSuccess() {
    return this.success_;
  }

  public void setSuccess(boolean success_) {
    this.success_ = success_;
  }

  public long getCode() {
    return this.code_;
  }

  public void setCode(long code_) {
    this.code_ = code_;
  }

  public String getMessage() {
    return this.message_;
  }

  public void setMessage(String message_) {
    this.message_ = message_;
  }

  public int size() {
    // There is no getSize call for success_, so its room comes from this constant: one count byte,
    // three tag bytes and one more byte.
    int _size_ = 5;
    _size_ += PackData.getSize(this.code_);
    _size_ += PackData.getSize(this.message_);
    return _size_;
  }

  public void packData(PackData _packData_) {
    // The field count goes first; a reader compares it against its own minimum of 3.
    _packData_.packByte((byte) 3);
    _packData_.packByte((byte) 1);
    _packData_.packBool(this.success_);
    _packData_.packByte((byte) 2);
    _packData_.packLong(this.code_);
    _packData_.packByte((byte) 3);
    _packData_.packString(this.message_);
  }

  public void unpackData(PackData _packData_) throws PackException {
    // A count byte above 127 reads as negative here and fails the length check.
    byte _size_ = _packData_.unpackByte();
    if (_size_ < 3) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 1)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.success_ = _packData_.unpackBool();
    if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.code_ = _packData_.unpackLong();
    if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.message_ = _packData_.unpackString();

    // Fields past the third, sent in a longer layout, are stepped over with peekField so the
    // stream stays aligned for whatever follows.
    for (int _i_ = 3; _i_ < _size_; _i_++)
      _packData_.peekField();
  }
}
