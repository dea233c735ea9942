/*
 * Holds a user's id, name and status and packs them as a count byte followed by a tag and a value
 * per field. status is written only when it is non-zero, so the count is 2 or 3, and a decoded
 * record without it keeps the status already held.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VoteUser implements PackStruct {
  protected String uid_;
  protected String name_;
  protected int status_;

  public VoteUser() {
    status_ = 0;
  }

  public static ArrayList<String> names() {
    ArrayList<String> list = new ArrayList<String>(3);
    list.add("uid");
    list.add("name");
    list.add("status");
    return list;
  }

  public String getUid() {
    return uid_;
  }

  public void setUid(String uid_) {
    this.uid_ = uid_;
  }

  public String getName() {
    return name_;
  }

  public void setName(String name_) {
    this.name_ = name_;
  }

  public int getStatus() {
    return status_;
  }

  public void setStatus(int status_) {
    this.status_ = status_;
  }

  /**
   * The base of 3 is the count byte plus the tags of uid and name. A non-zero status adds its tag
   * byte and its int size, matching what packData writes.
   */
  public int size() {
    byte length = 3;
    if (status_ == 0) {
      length = 2;
    }
    int size = 3;
    size += PackData.getSize(uid_);
    size += PackData.getSize(name_);
    if (length != 2) {
      size += 1;
      size += PackData.getSize(status_);
    }
    return size;
  }

  public void packData(PackData _os_) {
    byte length = 3;
    if (status_ == 0) {
      length = 2;
    }
    _os_.packByte(length);
    _os_.packByte((byte)3);
    _os_.packString(uid_);
    _os_.packByte((byte)3);
    _os_.packString(name_);
    if (length != 2) {
      _os_.packByte((byte)2);
      _os_.packInt(status_);
    }
  }

  /**
   * A count below 2 is a length error. status is read only at a count of 3 or more, and fields
   * past the third are skipped with peekField.
   */
  public void unpackData(PackData _os_) throws PackException {
    byte length = _os_.unpackByte();
    if (length < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    uid_ = _os_.unpackString();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    name_ = _os_.unpackString();
    int _k_ = 3;
    if (length >= 3) {
      if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      status_ = _os_.unpackInt();
    }
    for (; _k_ < length; ++_k_) {
      _os_.peekField();
    }
  }
}
