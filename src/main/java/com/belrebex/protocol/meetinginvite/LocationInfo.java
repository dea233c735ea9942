/*
 * Packs a point as longitude x_, latitude y_ and an address string, trimming trailing fields that
 * hold their default. packData and size() each derive the same field count from which values are
 * non-default, and unpackData reads back however many fields that count declares. Fields are
 * positional, so a later field can be sent only if every earlier one is sent too. Fields missing
 * from a package keep the values the object already holds, which the constructor sets to 0.0, 0.0
 * and "".
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class LocationInfo implements PackStruct {

  public LocationInfo() {
    this.x_ = 0.0;
    this.y_ = 0.0;
    this.address_ = "";
  }

  /**
   * the indentifier of fields
   */
  protected double x_; //  经度
  protected double y_; //  纬度
  protected String address_; //  地址信息

  /**
   * Get names of the fields
   */
  public static java.util.ArrayList<String> names() {
    java.util.ArrayList<String> sNames = new java.util.ArrayList<String>(3);
    sNames.add("x");
    sNames.add("y");
    sNames.add("address");
    return sNames;
  }

  public double getX() {
    return x_;
  }

  public void setX(double value) {
    this.x_ = value;
  }

  public double getY() {
    return y_;
  }

  public void setY(double value) {
    this.y_ = value;
  }

  public String getAddress() {
    return address_;
  }

  public void setAddress(String value) {
    this.address_ = value;
  }

  /**
   * Get size of package after packed
   */
  public int size() {
    int ret = 1;

    byte fieldNum = 0;
    // The count is the position of the last non-default field. Address "", y 0.0 and x 1.5 give 1.
    // Address "" with y 2.0 gives 2 even when x is 0.0. Any non-empty address gives 3, and so does
    // a null address, since it also fails the "".equals test.
    if ("".equals(this.address_)) {
      fieldNum = 2;

      if (this.y_ == 0.0) {
        fieldNum = 1;

        if (this.x_ == 0.0) {
          fieldNum = 0;
        }
      }
    } else {
      fieldNum = 3;
    }

    // Each present field costs one type byte plus its packed size, nested so the y field is
    // counted only when x is.
    if (fieldNum != 0) {
      ret += PackData.getSize(this.x_);
      ret += 1;
      if (fieldNum != 1) {
        ret += PackData.getSize(this.y_);
        ret += 1;
        if (fieldNum != 2) {
          ret += PackData.getSize(this.address_);
          ret += 1;
        }
      }
    }

    return ret;
  }

  /**
   * Marshal the fields to a package
   */
  public void packData(PackData packData) {
    byte fieldNum = 0;
    // This must stay identical to the count logic in size(), or the predicted size will not match
    // the bytes written.
    if ("".equals(this.address_)) {
      fieldNum = 2;

      if (this.y_ == 0.0) {
        fieldNum = 1;

        if (this.x_ == 0.0) {
          fieldNum = 0;
        }
      }
    } else {
      fieldNum = 3;
    }

    packData.packByte(fieldNum);
    if (fieldNum != 0) {
      // x and y go out under type byte 7 with packDouble, and address under 3 with packString.
      packData.packByte((byte) 7);
      packData.packDouble(this.x_);
      if (fieldNum != 1) {
        packData.packByte((byte) 7);
        packData.packDouble(this.y_);
        if (fieldNum != 2) {
          packData.packByte((byte) 3);
          packData.packString(this.address_);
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
      if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 7)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.x_ = packData.unpackDouble();
      // Each deeper field is read only when the count reaches it, mirroring the nesting in
      // packData.
      if (fieldNum >= 2) {
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 7)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        this.y_ = packData.unpackDouble();
        if (fieldNum >= 3) {
          if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }

          this.address_ = packData.unpackString();
        }
      }
    }

    // Counts above 3 hand the surplus fields to peekField.
    for (int i = 3; i < fieldNum; i++) {
      packData.peekField();
    }
    return;
  }

}
