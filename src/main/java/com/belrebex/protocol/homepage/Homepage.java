/*
 * Describes a homepage made of shortcut groups, data items and data cards, and converts it to and
 * from PackData through the PackStruct methods. Four leading fields are always written and four
 * trailing ones are optional. fieldCount() picks how many of the optional fields follow, and
 * size(), packData() and unpackData() use the same nested order. List elements are ShortCutGroup
 * and DataVo structures that measure, write and read themselves, so the list code here handles
 * only headers and counts.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Homepage
  implements PackStruct
{
  protected ArrayList<ShortCutGroup> shortCuts_;
  protected ArrayList<DataVo> data_;
  protected String name_;
  protected long version_;
  /**
   * 12 is the value fieldCount() treats as unset; any other value forces commonUtilSize_ onto the
   * wire.
   */
  protected int commonUtilSize_ = 12;
  protected ArrayList<DataVo> dataCards_;
  protected String homepageV_ = "";
  protected int isAbTest_ = 0;
  
  /**
   * Returns the wire field names in the order packData() writes them.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(8);
    list.add("shortCuts");
    list.add("data");
    list.add("name");
    list.add("version");
    list.add("commonUtilSize");
    list.add("dataCards");
    list.add("homepageV");
    list.add("isAbTest");
    return list;
  }
  
  public ArrayList<ShortCutGroup> getShortCuts()
  {
    return this.shortCuts_;
  }
  
  public void setShortCuts(ArrayList<ShortCutGroup> shortCuts)
  {
    this.shortCuts_ = shortCuts;
  }
  
  public ArrayList<DataVo> getData()
  {
    return this.data_;
  }
  
  public void setData(ArrayList<DataVo> data)
  {
    this.data_ = data;
  }
  
  public String getName()
  {
    return this.name_;
  }
  
  public void setName(String name)
  {
    this.name_ = name;
  }
  
  public long getVersion()
  {
    return this.version_;
  }
  
  public void setVersion(long version)
  {
    this.version_ = version;
  }
  
  public int getCommonUtilSize()
  {
    return this.commonUtilSize_;
  }
  
  public void setCommonUtilSize(int commonUtilSize)
  {
    this.commonUtilSize_ = commonUtilSize;
  }
  
  public ArrayList<DataVo> getDataCards()
  {
    return this.dataCards_;
  }
  
  public void setDataCards(ArrayList<DataVo> dataCards)
  {
    this.dataCards_ = dataCards;
  }
  
  public String getHomepageV()
  {
    return this.homepageV_;
  }
  
  public void setHomepageV(String homepageV)
  {
    this.homepageV_ = homepageV;
  }
  
  public int getIsAbTest()
  {
    return this.isAbTest_;
  }
  
  public void setIsAbTest(int isAbTest)
  {
    this.isAbTest_ = isAbTest;
  }
  
  // Trailing optional fields that still hold their defaults are left off the wire.
  private byte fieldCount()
  {
    byte fieldCount;
    // For example, isAbTest_ 0, an empty homepageV_, a null dataCards_ and a commonUtilSize_ of 20
    // give 5, so only commonUtilSize_ follows the four mandatory fields.
    if (this.isAbTest_ == 0)
    {
      fieldCount = 7;
      if ("".equals(this.homepageV_))
      {
        fieldCount = (byte)(fieldCount - 1);
        if (this.dataCards_ == null)
        {
          fieldCount = (byte)(fieldCount - 1);
          if (this.commonUtilSize_ == 12) {
            fieldCount = (byte)(fieldCount - 1);
          }
        }
      }
    }
    else
    {
      // A nonzero isAbTest_ sends all eight fields, even those still at their defaults.
      fieldCount = 8;
    }
    return fieldCount;
  }
  
  @Override
  public int size()
  {
    byte fieldCount = fieldCount();
    // 8 covers the count byte, the two header bytes of each of the two leading lists, the type
    // bytes of name_ and version_, and the single zero byte written for a null shortCuts_.
    int size = 8;
    if (this.shortCuts_ != null)
    {
      // A non-null list replaces that zero byte with its encoded count, hence 7 plus the count's
      // size; each ShortCutGroup then adds its own size().
      size = PackData.getSize(this.shortCuts_.size()) + 7;
      for (int i = 0; i < this.shortCuts_.size(); i++) {
        size += this.shortCuts_.get(i).size();
      }
    }
    if (this.data_ == null)
    {
      // A null data_ is also written as one zero byte.
      size += 1;
    }
    else
    {
      size += PackData.getSize(this.data_.size());
      for (int i = 0; i < this.data_.size(); i++) {
        size += this.data_.get(i).size();
      }
    }
    size += PackData.getSize(this.name_) + PackData.getSize(this.version_);
    if (fieldCount != 4)
    {
      size += 1 + PackData.getSize(this.commonUtilSize_);
      if (fieldCount != 5)
      {
        // Two header bytes for the dataCards_ list, added whenever the count reaches 6, even when
        // dataCards_ is null.
        size += 2;
        if (this.dataCards_ == null)
        {
          size += 1;
        }
        else
        {
          size += PackData.getSize(this.dataCards_.size());
          for (int i = 0; i < this.dataCards_.size(); i++) {
            size += this.dataCards_.get(i).size();
          }
        }
        if (fieldCount != 6)
        {
          size += 1 + PackData.getSize(this.homepageV_);
          if (fieldCount != 7) {
            size += 1 + PackData.getSize(this.isAbTest_);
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
    data.packByte(fieldCount);
    // List header: 4 marks a list, and 6 is the element type byte used here for lists of nested
    // structures.
    data.packByte((byte)4);
    data.packByte((byte)6);
    if (this.shortCuts_ == null)
    {
      // A null list is sent as one zero byte in place of a count, matching the 1 that size() adds.
      data.packByte((byte)0);
    }
    else
    {
      data.packInt(this.shortCuts_.size());
      for (int i = 0; i < this.shortCuts_.size(); i++) {
        // Each element writes its own fields into the same buffer, so its size() must match what
        // it writes here.
        this.shortCuts_.get(i).packData(data);
      }
    }
    data.packByte((byte)4);
    data.packByte((byte)6);
    if (this.data_ == null)
    {
      data.packByte((byte)0);
    }
    else
    {
      data.packInt(this.data_.size());
      for (int i = 0; i < this.data_.size(); i++) {
        this.data_.get(i).packData(data);
      }
    }
    data.packByte((byte)3);
    data.packString(this.name_);
    data.packByte((byte)2);
    data.packLong(this.version_);
    if (fieldCount != 4)
    {
      data.packByte((byte)2);
      data.packInt(this.commonUtilSize_);
      if (fieldCount != 5)
      {
        data.packByte((byte)4);
        data.packByte((byte)6);
        if (this.dataCards_ == null)
        {
          data.packByte((byte)0);
        }
        else
        {
          data.packInt(this.dataCards_.size());
          for (int i = 0; i < this.dataCards_.size(); i++) {
            this.dataCards_.get(i).packData(data);
          }
        }
        if (fieldCount != 6)
        {
          data.packByte((byte)3);
          data.packString(this.homepageV_);
          if (fieldCount != 7)
          {
            data.packByte((byte)2);
            data.packInt(this.isAbTest_);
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
    // Fewer than 4 means a mandatory list, the name or the version is missing.
    if (fieldCount < 4) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int shortCutCount = data.unpackInt();
    // Negative counts and counts above 10485760 are rejected before any list is allocated.
    if ((shortCutCount > 10485760) || (shortCutCount < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // A count of 0 leaves shortCuts_ as it was, so a new object keeps null.
    if (shortCutCount > 0) {
      this.shortCuts_ = new ArrayList<>(shortCutCount);
    }
    for (int i = 0; i < shortCutCount; i++)
    {
      ShortCutGroup group = new ShortCutGroup();
      // Each group reads exactly its own fields from the shared buffer, so the next read starts at
      // the type byte of data_.
      group.unpackData(data);
      this.shortCuts_.add(group);
    }
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int dataCount = data.unpackInt();
    if ((dataCount > 10485760) || (dataCount < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (dataCount > 0) {
      this.data_ = new ArrayList<>(dataCount);
    }
    for (int i = 0; i < dataCount; i++)
    {
      DataVo vo = new DataVo();
      vo.unpackData(data);
      this.data_.add(vo);
    }
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.name_ = data.unpackString();
    if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.version_ = data.unpackLong();
    // Absent optional fields keep their current values; on a new object commonUtilSize_ stays 12
    // and homepageV_ stays empty.
    if (fieldCount >= 5)
    {
      if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      this.commonUtilSize_ = data.unpackInt();
      if (fieldCount >= 6)
      {
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int cardCount = data.unpackInt();
        if ((cardCount > 10485760) || (cardCount < 0)) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (cardCount > 0) {
          // As with the other lists, a count of 0 leaves dataCards_ unassigned.
          this.dataCards_ = new ArrayList<>(cardCount);
        }
        for (int i = 0; i < cardCount; i++)
        {
          DataVo vo = new DataVo();
          vo.unpackData(data);
          this.dataCards_.add(vo);
        }
        if (fieldCount >= 7)
        {
          if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }
          this.homepageV_ = data.unpackString();
          if (fieldCount >= 8)
          {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.isAbTest_ = data.unpackInt();
          }
        }
      }
    }
    // Skip fields added by newer protocol versions.
    for (int i = 8; i < fieldCount; i++) {
      // A count of 8 or less runs no iterations.
      data.peekField();
    }
  }
}
