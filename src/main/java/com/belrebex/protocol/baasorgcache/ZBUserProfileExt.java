/*
 * Serializes a user profile plus a department name and a post level to and from PackData. packData
 * writes a count byte, then each field as a tag byte followed by its value. size must add up to
 * exactly those bytes, and unpackData reads the fields back in the same order, checking each tag.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZBUserProfileExt implements PackStruct {
  /**
   * Created in the constructor so that size and packData can call into it; unpackData recreates it
   * if a setter left it null.
   */
  protected ZBUserProfile userProfile_;

  protected String deptName_;

  protected String postLevel_;

  public static ArrayList<String> names() {
    ArrayList<String> names = new ArrayList<String>(3);
    names.add("userProfile");
    names.add("deptName");
    names.add("postLevel");
    return names;
  }

  public ZBUserProfileExt() {
    userProfile_ = new ZBUserProfile();
  }

  public ZBUserProfile getUserProfile() {
    return userProfile_;
  }

  public void setUserProfile(ZBUserProfile userProfile__) {
    userProfile_ = userProfile__;
  }

  public String getDeptName() {
    return deptName_;
  }

  public void setDeptName(String deptName__) {
    deptName_ = deptName__;
  }

  public String getPostLevel() {
    return postLevel_;
  }

  public void setPostLevel(String postLevel__) {
    postLevel_ = postLevel__;
  }

  @Override
  public int size() {
    // One byte for the field count plus, for each field, one tag byte and the value's size. With
    // all three fields this is 4 bytes of framing plus the three value sizes.
    return 1
             + 1
             + userProfile_.size()
             + 1
             + PackData.getSize(deptName_)
             + 1
             + PackData.getSize(postLevel_);
  }

  @Override
  public void packData(PackData pack) {
    pack.packByte((byte) 3);        //field count byte
    pack.packByte((byte) 6);
    userProfile_.packData(pack);
    pack.packByte((byte) 3);
    pack.packString(deptName_);
    pack.packByte((byte) 3);
    pack.packString(postLevel_);
  }

  @Override
  public void unpackData(PackData pack) throws PackException {
    int len = pack.unpackByte();
    if (len < 3)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (userProfile_ == null)
      userProfile_ = new ZBUserProfile();
    userProfile_.unpackData(pack);
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    deptName_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    postLevel_ = pack.unpackString();
    // A count below 3 is rejected earlier. A larger count, say 5, makes this loop skip fields 4
    // and 5, so reading ends after the whole struct.
    for (int i = 3; i < len; i++)         //clear up fields not defined
      pack.peekField();
  }
}
