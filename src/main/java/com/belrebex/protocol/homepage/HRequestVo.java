/*
 * Holds the fields of a request and converts them to and from the PackData wire format through the
 * PackStruct methods. Eleven leading fields are always written and five trailing ones are
 * optional. fieldCount() decides how many of the optional fields go out, so that size(),
 * packData() and unpackData() agree on one layout. size() and packData() each recompute that count
 * from the current values, so changing a field between the two calls changes the layout.
 * unpackData() reads the count byte first and fills only the fields it announces, leaving the rest
 * at their current values.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class HRequestVo
  implements PackStruct
{
  protected long orgId_;
  protected String uid_;
  protected String moible_;
  protected int apiVer_;
  protected String hwToken_;
  protected String ecids_;
  protected String os_;
  protected int orgType_;
  protected String language_;
  protected String appVersion_;
  protected int type_;
  /**
   * outUid_ through isAdminView_ start at the values fieldCount() treats as absent; changing one
   * of these defaults changes which objects send the trailing fields.
   */
  protected String outUid_ = "";
  protected String feature_ = "";
  protected long hpVer_ = 0L;
  protected int isAdminView_ = 0;
  /**
   * Any non-null roleIds_, even an empty list, forces all 16 fields onto the wire; only null lets
   * the count drop below 16.
   */
  protected ArrayList<Integer> roleIds_;
  
  /**
   * Returns the wire field names in the order packData() writes them; the fourteenth is spelled
   * hp_ver, not in the style of getHpVer().
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(16);
    list.add("orgId");
    list.add("uid");
    list.add("moible");
    list.add("apiVer");
    list.add("hwToken");
    list.add("ecids");
    list.add("os");
    list.add("orgType");
    list.add("language");
    list.add("appVersion");
    list.add("type");
    list.add("outUid");
    list.add("feature");
    list.add("hp_ver");
    list.add("isAdminView");
    list.add("roleIds");
    return list;
  }
  
  public long getOrgId()
  {
    return this.orgId_;
  }
  
  public void setOrgId(long orgId)
  {
    this.orgId_ = orgId;
  }
  
  public String getUid()
  {
    return this.uid_;
  }
  
  public void setUid(String uid)
  {
    this.uid_ = uid;
  }
  
  public String getMoible()
  {
    return this.moible_;
  }
  
  public void setMoible(String moible)
  {
    this.moible_ = moible;
  }
  
  public int getApiVer()
  {
    return this.apiVer_;
  }
  
  public void setApiVer(int apiVer)
  {
    this.apiVer_ = apiVer;
  }
  
  public String getHwToken()
  {
    return this.hwToken_;
  }
  
  public void setHwToken(String hwToken)
  {
    this.hwToken_ = hwToken;
  }
  
  public String getEcids()
  {
    return this.ecids_;
  }
  
  public void setEcids(String ecids)
  {
    this.ecids_ = ecids;
  }
  
  public String getOs()
  {
    return this.os_;
  }
  
  public void setOs(String os)
  {
    this.os_ = os;
  }
  
  public int getOrgType()
  {
    return this.orgType_;
  }
  
  public void setOrgType(int orgType)
  {
    this.orgType_ = orgType;
  }
  
  public String getLanguage()
  {
    return this.language_;
  }
  
  public void setLanguage(String language)
  {
    this.language_ = language;
  }
  
  public String getAppVersion()
  {
    return this.appVersion_;
  }
  
  public void setAppVersion(String appVersion)
  {
    this.appVersion_ = appVersion;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public void setType(int type)
  {
    this.type_ = type;
  }
  
  public String getOutUid()
  {
    return this.outUid_;
  }
  
  public void setOutUid(String outUid)
  {
    this.outUid_ = outUid;
  }
  
  public String getFeature()
  {
    return this.feature_;
  }
  
  public void setFeature(String feature)
  {
    this.feature_ = feature;
  }
  
  public long getHpVer()
  {
    return this.hpVer_;
  }
  
  public void setHpVer(long hpVer)
  {
    this.hpVer_ = hpVer;
  }
  
  public int getIsAdminView()
  {
    return this.isAdminView_;
  }
  
  public void setIsAdminView(int isAdminView)
  {
    this.isAdminView_ = isAdminView;
  }
  
  public ArrayList<Integer> getRoleIds()
  {
    return this.roleIds_;
  }
  
  public void setRoleIds(ArrayList<Integer> roleIds)
  {
    this.roleIds_ = roleIds;
  }
  
  // Trailing optional fields that still hold their defaults are left off the wire.
  private byte fieldCount()
  {
    byte fieldCount;
    // Trims from the end only: a field is dropped only when it and every field after it hold
    // defaults. For example, roleIds_ null, isAdminView_ 0 and hpVer_ 7 give 14, so feature_ and
    // outUid_ are still sent even when empty.
    if (this.roleIds_ == null)
    {
      fieldCount = 15;
      if (this.isAdminView_ == 0)
      {
        fieldCount = (byte)(fieldCount - 1);
        if (this.hpVer_ == 0L)
        {
          fieldCount = (byte)(fieldCount - 1);
          if ("".equals(this.feature_))
          {
            fieldCount = (byte)(fieldCount - 1);
            if ("".equals(this.outUid_)) {
              fieldCount = (byte)(fieldCount - 1);
            }
          }
        }
      }
    }
    else
    {
      // A non-null roleIds_ sends every optional field, including those of the other four that
      // still hold defaults.
      fieldCount = 16;
    }
    return fieldCount;
  }
  
  @Override
  public int size()
  {
    byte fieldCount = fieldCount();
    // Starts at 12: one byte for the count plus one type byte before each of the 11 mandatory
    // fields. PackData.getSize supplies each value's encoded length.
    int size = 12 + PackData.getSize(this.orgId_) + PackData.getSize(this.uid_) + PackData.getSize(this.moible_) + PackData.getSize(this.apiVer_) + PackData.getSize(this.hwToken_) + PackData.getSize(this.ecids_) + PackData.getSize(this.os_) + PackData.getSize(this.orgType_) + PackData.getSize(this.language_) + PackData.getSize(this.appVersion_) + PackData.getSize(this.type_);
    // Each nested level adds one optional field plus its type byte, mirroring the branches of
    // packData(). With fieldCount 13, the outUid_ and feature_ blocks are added and the check
    // against 13 stops before hpVer_.
    if (fieldCount != 11)
    {
      size += 1 + PackData.getSize(this.outUid_);
      if (fieldCount != 12)
      {
        size += 1 + PackData.getSize(this.feature_);
        if (fieldCount != 13)
        {
          size += 1 + PackData.getSize(this.hpVer_);
          if (fieldCount != 14)
          {
            size += 1 + PackData.getSize(this.isAdminView_);
            if (fieldCount != 15)
            {
              // Two bytes for the list marker and its element type byte.
              size += 2;
              if (this.roleIds_ == null)
              {
                size += 1;
              }
              else
              {
                // The encoded count plus each element's encoded length, since getSize depends on
                // each int value.
                size += PackData.getSize(this.roleIds_.size());
                for (int i = 0; i < this.roleIds_.size(); i++) {
                  size += PackData.getSize(this.roleIds_.get(i).intValue());
                }
              }
            }
          }
        }
      }
    }
    return size;
  }
  
  @Override
  public void packData(PackData data)
  {
    byte fieldCount = fieldCount();
    // The count byte goes first so unpackData() knows how many fields follow before reading any of
    // them.
    data.packByte(fieldCount);
    // Each value is preceded by a type byte that unpackData() checks: 2 before longs and ints, 3
    // before strings, 4 before lists.
    data.packByte((byte)2);
    data.packLong(this.orgId_);
    data.packByte((byte)3);
    data.packString(this.uid_);
    data.packByte((byte)3);
    data.packString(this.moible_);
    data.packByte((byte)2);
    data.packInt(this.apiVer_);
    data.packByte((byte)3);
    data.packString(this.hwToken_);
    data.packByte((byte)3);
    data.packString(this.ecids_);
    data.packByte((byte)3);
    data.packString(this.os_);
    data.packByte((byte)2);
    data.packInt(this.orgType_);
    data.packByte((byte)3);
    data.packString(this.language_);
    data.packByte((byte)3);
    data.packString(this.appVersion_);
    data.packByte((byte)2);
    data.packInt(this.type_);
    // The nested checks write optional fields strictly in order, stopping at the computed count;
    // size() and unpackData() must keep the same nesting and order.
    if (fieldCount != 11)
    {
      data.packByte((byte)3);
      data.packString(this.outUid_);
      if (fieldCount != 12)
      {
        data.packByte((byte)3);
        data.packString(this.feature_);
        if (fieldCount != 13)
        {
          data.packByte((byte)2);
          data.packLong(this.hpVer_);
          if (fieldCount != 14)
          {
            data.packByte((byte)2);
            data.packInt(this.isAdminView_);
            if (fieldCount != 15)
            {
              // List header: 4 marks a list, followed by 2 as the element type byte for the int
              // elements.
              data.packByte((byte)4);
              data.packByte((byte)2);
              if (this.roleIds_ == null)
              {
                data.packByte((byte)0);
              }
              else
              {
                // The count is written before the elements so the reader can bound-check it and
                // size its loop.
                data.packInt(this.roleIds_.size());
                for (int i = 0; i < this.roleIds_.size(); i++) {
                  data.packInt(this.roleIds_.get(i).intValue());
                }
              }
            }
          }
        }
      }
    }
  }
  
  @Override
  public void unpackData(PackData data)
    throws PackException
  {
    byte fieldCount = data.unpackByte();
    // Fewer than 11 means a mandatory field is missing, so the whole message is rejected before
    // any field is assigned.
    if (fieldCount < 11) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // Every field is read as a type byte and then a value. A mismatch throws code 5, leaving any
    // fields already read assigned on this object.
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.orgId_ = data.unpackLong();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.uid_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.moible_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.apiVer_ = data.unpackInt();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.hwToken_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.ecids_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.os_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.orgType_ = data.unpackInt();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.language_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.appVersion_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.type_ = data.unpackInt();
    // Optional fields that the message does not carry keep whatever this object already held, so a
    // reused object can still hold values from earlier data.
    if (fieldCount >= 12)
    {
      if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      this.outUid_ = data.unpackString();
      if (fieldCount >= 13)
      {
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.feature_ = data.unpackString();
        if (fieldCount >= 14)
        {
          if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }
          this.hpVer_ = data.unpackLong();
          if (fieldCount >= 15)
          {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.isAdminView_ = data.unpackInt();
            if (fieldCount >= 16)
            {
              if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }
              int count = data.unpackInt();
              // Negative counts and counts above 10485760 are rejected before allocating, so a bad
              // count cannot request a huge list capacity.
              if ((count > 10485760) || (count < 0)) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
              }
              // With a count of 0 the field is not reassigned: a new object keeps null, which
              // fieldCount() then treats as absent.
              if (count > 0) {
                this.roleIds_ = new ArrayList<>(count);
              }
              for (int i = 0; i < count; i++)
              {
                Integer roleId = new Integer(data.unpackInt());
                this.roleIds_.add(roleId);
              }
            }
          }
        }
      }
    }
    // Skip fields added by newer protocol versions.
    for (int i = 16; i < fieldCount; i++) {
      // For example, a count of 18 runs this twice, discarding the two trailing fields this class
      // does not know.
      data.peekField();
    }
  }
}
