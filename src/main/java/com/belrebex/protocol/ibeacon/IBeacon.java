/*
 * Holds one beacon device record and converts it to and from the PackData wire format. packData
 * writes a field count of 8, then each of the eight fields as a type tag plus a value in a fixed
 * order, and unpackData expects that same order and those tags. size() gives the byte count of
 * that encoding, and names() lists the field names in the same order. Adding a field therefore
 * means changing size, packData, unpackData and names together.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class IBeacon implements PackStruct
{
  protected long id_;
  protected long orgId_;
  protected String deviceName_;
  protected String deviceId_;
  protected String iBeaconId_;
  protected int distance_;
  protected String targets_;
  protected String notes_;
  
  /**
   * Builds a new list on each call, ordered as the fields are packed.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList(8);
    ret.add("id");
    ret.add("orgId");
    ret.add("deviceName");
    ret.add("deviceId");
    ret.add("iBeaconId");
    ret.add("distance");
    ret.add("targets");
    ret.add("notes");
    return ret;
  }
  
  public long getId()
  {
    return this.id_;
  }
  
  public void setId(long val)
  {
    this.id_ = val;
  }
  
  public long getOrgId()
  {
    return this.orgId_;
  }
  
  public void setOrgId(long val)
  {
    this.orgId_ = val;
  }
  
  public String getDeviceName()
  {
    return this.deviceName_;
  }
  
  public void setDeviceName(String val)
  {
    this.deviceName_ = val;
  }
  
  public String getDeviceId()
  {
    return this.deviceId_;
  }
  
  public void setDeviceId(String val)
  {
    this.deviceId_ = val;
  }
  
  public String getIBeaconId()
  {
    return this.iBeaconId_;
  }
  
  public void setIBeaconId(String val)
  {
    this.iBeaconId_ = val;
  }
  
  public int getDistance()
  {
    return this.distance_;
  }
  
  public void setDistance(int val)
  {
    this.distance_ = val;
  }
  
  public String getTargets()
  {
    return this.targets_;
  }
  
  public void setTargets(String val)
  {
    this.targets_ = val;
  }
  
  public String getNotes()
  {
    return this.notes_;
  }
  
  public void setNotes(String val)
  {
    this.notes_ = val;
  }
  
  /**
   * The 9 covers one count byte plus one tag byte for each of the eight fields; the rest is what
   * getSize reports for each value.
   */
  public int size()
  {
    return 9 + PackData.getSize(this.id_) + PackData.getSize(this.orgId_) + PackData.getSize(this.deviceName_) + PackData.getSize(this.deviceId_) + PackData.getSize(this.iBeaconId_) + PackData.getSize(this.distance_) + PackData.getSize(this.targets_) + PackData.getSize(this.notes_);
  }
  
  /**
   * Tag 2 precedes the two longs and the int distance_, and tag 3 precedes each string; the order
   * here is the order unpackData reads.
   */
  public void packData(PackData pack)
  {
    pack.packByte((byte)8);
    pack.packByte((byte)2);
    pack.packLong(this.id_);
    pack.packByte((byte)2);
    pack.packLong(this.orgId_);
    pack.packByte((byte)3);
    pack.packString(this.deviceName_);
    pack.packByte((byte)3);
    pack.packString(this.deviceId_);
    pack.packByte((byte)3);
    pack.packString(this.iBeaconId_);
    pack.packByte((byte)2);
    pack.packInt(this.distance_);
    pack.packByte((byte)3);
    pack.packString(this.targets_);
    pack.packByte((byte)3);
    pack.packString(this.notes_);
  }
  
  public void unpackData(PackData pack)
    throws PackException
  {
    // A count below 8 means a required field is missing; a higher count is allowed and is handled
    // after the last known field.
    int flag = pack.unpackByte();
    if (flag < 8) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // Fields are assigned as they are read, so an exception partway through leaves earlier fields
    // updated and later ones unchanged.
    this.id_ = pack.unpackLong();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.orgId_ = pack.unpackLong();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.deviceName_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.deviceId_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.iBeaconId_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // distance_ is read as an int after a tag-2 check, the same tag the long fields use.
    this.distance_ = pack.unpackInt();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.targets_ = pack.unpackString();
    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.notes_ = pack.unpackString();
    // skip any extra fields sent by a newer peer
    for (int i = 8; i < flag; i++) {
      pack.peekField();
    }
  }
}
