/*
 * Holds one upgrade configuration record (id, name, description, start time and end time) and
 * converts it to and from the PackData format. packData writes a count byte of 5, then each field
 * as a tag byte followed by its value. size must add up to exactly those bytes, and unpackData
 * reads the same five fields back in the same order.
 */
package com.belrebex.protocol.baasupgradeconfig;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasUpgradeConfig implements PackStruct {
  /** id */
  protected long id_;

  /** 名称 */
  protected String name_;

  /** 描述 */
  protected String descr_;

  /** 开始时间 */
  protected long startTime_;

  /** 结束时间 */
  protected long endTime_;

  /**
   * Field names listed in the order packData writes them.
   */
  public static ArrayList<String> names() {
    ArrayList<String> names = new ArrayList<String>(5);
    names.add("id");
    names.add("name");
    names.add("descr");
    names.add("startTime");
    names.add("endTime");
    return names;
  }

  public long getId() {
    return id_;
  }

  public void setId(long id__) {
    id_ = id__;
  }

  public String getName() {
    return name_;
  }

  public void setName(String name__) {
    name_ = name__;
  }

  public String getDescr() {
    return descr_;
  }

  public void setDescr(String descr__) {
    descr_ = descr__;
  }

  public long getStartTime() {
    return startTime_;
  }

  public void setStartTime(long startTime__) {
    startTime_ = startTime__;
  }

  public long getEndTime() {
    return endTime_;
  }

  public void setEndTime(long endTime__) {
    endTime_ = endTime__;
  }

  @Override
  public int size() {
    // The count byte plus a tag byte and the value size for each field: 6 framing bytes in all,
    // plus the sizes of three longs and two strings.
    return 1
             + 1
             + PackData.getSize(id_)
             + 1
             + PackData.getSize(name_)
             + 1
             + PackData.getSize(descr_)
             + 1
             + PackData.getSize(startTime_)
             + 1
             + PackData.getSize(endTime_);
  }

  @Override
  public void packData(PackData pack) {
    pack.packByte((byte) 5);        //field count byte
    pack.packByte((byte) 2);
    pack.packLong(id_);
    pack.packByte((byte) 3);
    pack.packString(name_);
    pack.packByte((byte) 3);
    pack.packString(descr_);
    pack.packByte((byte) 2);
    pack.packLong(startTime_);
    pack.packByte((byte) 2);
    pack.packLong(endTime_);
  }

  @Override
  public void unpackData(PackData pack) throws PackException {
    int len = pack.unpackByte();
    // With fewer than five fields the record cannot be filled, so decoding stops with a length
    // error.
    if (len < 5)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    // Each tag must match the tag that packData writes ahead of the same field, or a type error is
    // thrown. Fields read before the error keep their new values.
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    id_ = pack.unpackLong();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    name_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    descr_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    startTime_ = pack.unpackLong();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    endTime_ = pack.unpackLong();
    // Fields beyond the fifth are read past with peekField. This leaves the buffer at the end of
    // this record, which the client's list loop needs before it decodes the next one.
    for (int i = 5; i < len; i++)         //clear up fields not defined
      pack.peekField();
  }
}
