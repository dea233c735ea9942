package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TodoSearchResponse
  implements PackStruct
{
  protected int code_;
  protected String message_;
  protected boolean success_;
  protected ArrayList<TodoSearchContent> searchContents_;
  
  public static ArrayList<String> names()
  {
    ArrayList<String> _ks = new ArrayList(4);
    _ks.add("code");
    _ks.add("message");
    _ks.add("success");
    _ks.add("searchContents");
    return _ks;
  }
  
  public int getCode()
  {
    return this.code_;
  }
  
  public void setCode(int code)
  {
    this.code_ = code;
  }
  
  public String getMessage()
  {
    return this.message_;
  }
  
  public void setMessage(String message)
  {
    this.message_ = message;
  }
  
  public boolean getSuccess()
  {
    return this.success_;
  }
  
  public void setSuccess(boolean success)
  {
    this.success_ = success;
  }
  
  public ArrayList<TodoSearchContent> getSearchContents()
  {
    return this.searchContents_;
  }
  
  public void setSearchContents(ArrayList<TodoSearchContent> searchContents)
  {
    this.searchContents_ = searchContents;
  }
  
  /**
   * Each one-byte increment counts a single tag, flag or count byte. A null list costs one byte,
   * matching the single zero byte packData writes for it; otherwise the list costs the packed size
   * of its count plus every entry's size().
   */
  public int size()
  {
    int _ret = 0;
    _ret += PackData.getSize(this.code_);
    _ret++;
    _ret += PackData.getSize(this.message_);
    _ret++;
    _ret++;
    _ret++;
    _ret++;
    _ret++;
    _ret++;
    if (this.searchContents_ == null)
    {
      _ret++;
    }
    else
    {
      _ret += PackData.getSize(this.searchContents_.size());
      for (int _ix1 = 0; _ix1 < this.searchContents_.size(); _ix1++) {
        _ret += ((TodoSearchContent)this.searchContents_.get(_ix1)).size();
      }
    }
    return _ret;
  }
  
  public void packData(PackData _pd)
  {
    _pd.packByte((byte)4);
    _pd.packByte((byte)2);
    _pd.packInt(this.code_);
    _pd.packByte((byte)3);
    _pd.packString(this.message_);
    _pd.packByte((byte)1);
    _pd.packBool(this.success_);
    // Two tag bytes precede the list: one for the list itself and one for its elements.
    _pd.packByte((byte)4);
    _pd.packByte((byte)6);
    if (this.searchContents_ == null)
    {
      // A null list is written as one zero byte in place of a packed count.
      _pd.packByte((byte)0);
    }
    else
    {
      _pd.packInt(this.searchContents_.size());
      for (int _ix1 = 0; _ix1 < this.searchContents_.size(); _ix1++) {
        ((TodoSearchContent)this.searchContents_.get(_ix1)).packData(_pd);
      }
    }
  }
  
  public void unpackData(PackData _pd)
    throws PackException
  {
    // At least four fields must be present; any beyond four are passed to the trailing peekField
    // loop.
    byte _num = _pd.unpackByte();
    if (_num < 4) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.code_ = _pd.unpackInt();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.message_ = _pd.unpackString();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)1)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.success_ = _pd.unpackBool();
    if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // Counts outside 0 to 10485760 are rejected before any list is allocated.
    int _size1 = _pd.unpackInt();
    if ((_size1 > 10485760) || (_size1 < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // With a count of 0 no list is created, so searchContents_ keeps its earlier value, which is
    // null on a freshly constructed object.
    if (_size1 > 0) {
      this.searchContents_ = new ArrayList(_size1);
    }
    for (int _ix1 = 0; _ix1 < _size1; _ix1++)
    {
      TodoSearchContent val1 = new TodoSearchContent();
      val1.unpackData(_pd);
      this.searchContents_.add(val1);
    }
    for (int i = 4; i < _num; i++) {
      _pd.peekField();
    }
  }
}
