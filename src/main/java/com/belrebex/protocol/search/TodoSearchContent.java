/*
 * Six-string record for one search hit, carried over the wire through the PackStruct methods.
 * size() predicts how many bytes packData will write, so a buffer can be allocated before packing.
 * unpackData reads the same layout back in the same field order, and names() lists the field names
 * in that wire order.
 */
package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TodoSearchContent
  implements PackStruct
{
  protected String title_;
  protected String detailUrl_;
  protected String iconUrl_;
  protected String sponsor_;
  protected String sponsorUnit_;
  protected String sponsorTime_;
  
  public static ArrayList<String> names()
  {
    ArrayList<String> _ks = new ArrayList(6);
    _ks.add("title");
    _ks.add("detailUrl");
    _ks.add("iconUrl");
    _ks.add("sponsor");
    _ks.add("sponsorUnit");
    _ks.add("sponsorTime");
    return _ks;
  }
  
  public String getTitle()
  {
    return this.title_;
  }
  
  public void setTitle(String title)
  {
    this.title_ = title;
  }
  
  public String getDetailUrl()
  {
    return this.detailUrl_;
  }
  
  public void setDetailUrl(String detailUrl)
  {
    this.detailUrl_ = detailUrl;
  }
  
  public String getIconUrl()
  {
    return this.iconUrl_;
  }
  
  public void setIconUrl(String iconUrl)
  {
    this.iconUrl_ = iconUrl;
  }
  
  public String getSponsor()
  {
    return this.sponsor_;
  }
  
  public void setSponsor(String sponsor)
  {
    this.sponsor_ = sponsor;
  }
  
  public String getSponsorUnit()
  {
    return this.sponsorUnit_;
  }
  
  public void setSponsorUnit(String sponsorUnit)
  {
    this.sponsorUnit_ = sponsorUnit;
  }
  
  public String getSponsorTime()
  {
    return this.sponsorTime_;
  }
  
  public void setSponsorTime(String sponsorTime)
  {
    this.sponsorTime_ = sponsorTime;
  }
  
  /**
   * Each string adds its packed size plus one tag byte, and the final increment counts the leading
   * field-count byte, so the fixed overhead is 6 + 1 = 7 bytes.
   */
  public int size()
  {
    int _ret = 0;
    _ret += PackData.getSize(this.title_);
    _ret++;
    _ret += PackData.getSize(this.detailUrl_);
    _ret++;
    _ret += PackData.getSize(this.iconUrl_);
    _ret++;
    _ret += PackData.getSize(this.sponsor_);
    _ret++;
    _ret += PackData.getSize(this.sponsorUnit_);
    _ret++;
    _ret += PackData.getSize(this.sponsorTime_);
    _ret++;
    _ret++;
    return _ret;
  }
  
  public void packData(PackData _pd)
  {
    // The field count 6 comes first, and each string follows its tag byte; the order here must
    // match the order unpackData reads.
    _pd.packByte((byte)6);
    _pd.packByte((byte)3);
    _pd.packString(this.title_);
    _pd.packByte((byte)3);
    _pd.packString(this.detailUrl_);
    _pd.packByte((byte)3);
    _pd.packString(this.iconUrl_);
    _pd.packByte((byte)3);
    _pd.packString(this.sponsor_);
    _pd.packByte((byte)3);
    _pd.packString(this.sponsorUnit_);
    _pd.packByte((byte)3);
    _pd.packString(this.sponsorTime_);
  }
  
  public void unpackData(PackData _pd)
    throws PackException
  {
    // A sender may supply more than six fields but not fewer; a count below six fails before any
    // field is read.
    byte _num = _pd.unpackByte();
    if (_num < 6) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // Each tag is checked before its value is read, so on a mismatch the fields decoded up to that
    // point have already been overwritten.
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.title_ = _pd.unpackString();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.detailUrl_ = _pd.unpackString();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.iconUrl_ = _pd.unpackString();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.sponsor_ = _pd.unpackString();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.sponsorUnit_ = _pd.unpackString();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.sponsorTime_ = _pd.unpackString();
    // peekField is called once for each field past the known six, so a count of 8 gives two calls
    // to pass over the extra fields.
    for (int i = 6; i < _num; i++) {
      _pd.peekField();
    }
  }
}
