/*
 * Wire struct for one join-organization application, made of a department id and nine text fields.
 * packData writes a field count of 10, then each field as a tag byte followed by its value, in the
 * fixed order that names() lists and unpackData reads back. size() gives the exact byte length of
 * that encoding. unpackData checks the count and every tag, fills the fields in place and skips
 * any trailing fields beyond the ten it knows.
 */
package com.belrebex.protocol.orgjoinapply;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JoinOrgApplyInfo implements PackStruct {

  /********** Fields ***********/

  protected long deptId_;
  /**
   * Text fields, each encoded behind tag 3 in this declaration order, with deptId_ written first
   * behind tag 2.
   */
  protected String deptName_;
  protected String mobile_;
  protected String name_;
  protected String job_;
  protected String recommendUid_;
  protected String recommendName_;
  protected String recommendJob_;
  protected String recommendDeptName_;
  protected String desc_;

  /********** Methods ***********/

  public static ArrayList<String> names() {
    // Same order as packData and unpackData, and the capacity of 10 matches the field count.
    ArrayList<String> names = new ArrayList<String>(10);
    names.add("deptId");
    names.add("deptName");
    names.add("mobile");
    names.add("name");
    names.add("job");
    names.add("recommendUid");
    names.add("recommendName");
    names.add("recommendJob");
    names.add("recommendDeptName");
    names.add("desc");
    return names;
  }

  public long getDeptId() {
    return deptId_;
  }

  public void setDeptId(long deptId_) {
    this.deptId_ = deptId_;
  }

  public String getDeptName() {
    return deptName_;
  }

  public void setDeptName(String deptName_) {
    this.deptName_ = deptName_;
  }

  public String getMobile() {
    return mobile_;
  }

  public void setMobile(String mobile_) {
    this.mobile_ = mobile_;
  }

  public String getName() {
    return name_;
  }

  public void setName(String name_) {
    this.name_ = name_;
  }

  public String getJob() {
    return job_;
  }

  public void setJob(String job_) {
    this.job_ = job_;
  }

  public String getRecommendUid() {
    return recommendUid_;
  }

  public void setRecommendUid(String recommendUid_) {
    this.recommendUid_ = recommendUid_;
  }

  public String getRecommendName() {
    return recommendName_;
  }

  public void setRecommendName(String recommendName_) {
    this.recommendName_ = recommendName_;
  }

  public String getRecommendJob() {
    return recommendJob_;
  }

  public void setRecommendJob(String recommendJob_) {
    this.recommendJob_ = recommendJob_;
  }

  public String getRecommendDeptName() {
    return recommendDeptName_;
  }

  public void setRecommendDeptName(String recommendDeptName_) {
    this.recommendDeptName_ = recommendDeptName_;
  }

  public String getDesc() {
    return desc_;
  }

  public void setDesc(String desc_) {
    this.desc_ = desc_;
  }

  @Override
  public int size() {
    // The 11 fixed bytes are one field-count byte plus one tag byte for each of the ten fields.
    // The rest is the size of deptId_ plus the sizes of the nine strings.
    return 11 + PackData.getSize(deptId_) + PackData.getSize(deptName_) + PackData.getSize(mobile_) + PackData.getSize(name_) + PackData.getSize(job_) + PackData.getSize(recommendUid_) + PackData.getSize(recommendName_) + PackData.getSize(recommendJob_) + PackData.getSize(recommendDeptName_) + PackData.getSize(desc_);
  }

  @Override
  public void packData(PackData packer) {
    // Field count, which must equal the number of tag/value pairs below and the minimum of 10 that
    // unpackData requires.
    packer.packByte((byte) 10);
    packer.packByte((byte) 2);
    packer.packLong(deptId_);
    packer.packByte((byte) 3);
    packer.packString(deptName_);
    packer.packByte((byte) 3);
    packer.packString(mobile_);
    packer.packByte((byte) 3);
    packer.packString(name_);
    packer.packByte((byte) 3);
    packer.packString(job_);
    packer.packByte((byte) 3);
    packer.packString(recommendUid_);
    packer.packByte((byte) 3);
    packer.packString(recommendName_);
    packer.packByte((byte) 3);
    packer.packString(recommendJob_);
    packer.packByte((byte) 3);
    packer.packString(recommendDeptName_);
    packer.packByte((byte) 3);
    packer.packString(desc_);
  }

  @Override
  public void unpackData(PackData unpacker) throws PackException {
    // fieldNum is a signed byte, so only counts from 10 to 127 pass this check. A count below 10
    // means fields this class expects are absent.
    byte fieldNum = unpacker.unpackByte();
    if (fieldNum < 10) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    // Fields are read in packData's order. A tag mismatch throws at once, leaving fields already
    // read updated and the rest holding their previous values.
    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
      deptId_ = unpacker.unpackLong();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      deptName_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      mobile_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      name_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      job_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      recommendUid_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      recommendName_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      recommendJob_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      recommendDeptName_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
      desc_ = unpacker.unpackString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    // Runs fieldNum minus 10 times, so a count of 12 calls peekField twice, once for each trailing
    // field this class does not define.
    for (int i = 10; i < fieldNum; ++i) {
      // just peek and ignore
      unpacker.peekField();
    }
  }
}
