/*
 * Carries two int counters and packs them as a fixed two-field record: a count byte of 2, then a
 * tag and a value for each field. It is the result type that getCount on the service client fills
 * in.
 */
package com.belrebex.protocol.webioc;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CountDto implements PackStruct {
  protected int redlight_;
  protected int warn_;

  public static ArrayList<String> names() {
    ArrayList<String> list = new ArrayList<String>(2);
    list.add("redlight");
    list.add("warn");
    return list;
  }

  public int getRedlight() {
    return redlight_;
  }

  public void setRedlight(int redlight_) {
    this.redlight_ = redlight_;
  }

  public int getWarn() {
    return warn_;
  }

  public void setWarn(int warn_) {
    this.warn_ = warn_;
  }

  /**
   * The base of 3 is the count byte plus the two tag bytes, matching packData.
   */
  public int size() {
    int size = 3;
    size += PackData.getSize(redlight_);
    size += PackData.getSize(warn_);
    return size;
  }

  public void packData(PackData _os_) {
    _os_.packByte((byte)2);
    _os_.packByte((byte)2);
    _os_.packInt(redlight_);
    _os_.packByte((byte)2);
    _os_.packInt(warn_);
  }

  /**
   * Both fields are required, so a count below 2 is a length error. Extra fields beyond the second
   * are skipped with peekField.
   */
  public void unpackData(PackData _os_) throws PackException {
    byte length = _os_.unpackByte();
    if (length < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    redlight_ = _os_.unpackInt();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    warn_ = _os_.unpackInt();
    for (int _k_ = 2; _k_ < length; ++_k_) {
      _os_.peekField();
    }
  }
}
