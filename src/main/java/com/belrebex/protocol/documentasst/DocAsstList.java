/*
 * Holds nine values of one list entry and converts them to and from the PackData wire form through
 * the PackStruct methods. size() and packData() each work out how many leading fields to send by
 * dropping trailing fields that hold their defaults. size() therefore predicts the packed length
 * only for the same field values that packData() later sees. unpackData() reads a count byte, then
 * that many tagged fields in the same fixed order, checking each tag before reading the value.
 * names() gives the field names in that same wire order.
 */
package com.belrebex.protocol.documentasst;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.io.Serializable;
import java.util.ArrayList;

public class DocAsstList
  implements PackStruct, Serializable
{
  /**
   * Fields are declared in wire order; 0 and the empty string are the defaults that size() and
   * packData() treat as absent when they trail every non-default field.
   */
  protected long id_ = 0L;

  protected long version_ = 0L;

  protected int type_ = 0;

  protected int count_ = 0;

  protected int status_ = 0;

  protected int ltype_ = 0;

  protected String name_ = "";

  protected String user_ = "";

  protected String time_ = "";

  /**
   * Builds a new list on each call, naming the fields in the order packData() writes them; the
   * capacity of 9 matches the field count.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> retList = new ArrayList(9);		
    retList.add("id");		
	retList.add("version");		
	retList.add("type");		
	retList.add("count");		
	retList.add("status");		
	retList.add("ltype");		
	retList.add("name");		
	retList.add("user");		
	retList.add("time");	 
    return retList;
  }

  public long getId() {
    return this.id_;
  }

  public void setId(long id_) {
    this.id_ = id_;
  }

  public long getVersion() {
    return this.version_;
  }

  public void setVersion(long version_) {
    this.version_ = version_;
  }

  public int getType() {
    return this.type_;
  }

  public void setType(int type_) {
    this.type_ = type_;
  }

  public int getCount() {
    return this.count_;
  }

  public void setCount(int count_) {
    this.count_ = count_;
  }

  public int getStatus() {
    return this.status_;
  }

  public void setStatus(int status_) {
    this.status_ = status_;
  }

  public int getLtype() {
    return this.ltype_;
  }

  public void setLtype(int ltype_) {
    this.ltype_ = ltype_;
  }

  public String getName() {
    return this.name_;
  }

  public void setName(String name_) {
    this.name_ = name_;
  }

  public String getUser() {
    return this.user_;
  }

  public void setUser(String user_) {
    this.user_ = user_;
  }

  public String getTime() {
    return this.time_;
  }

  public void setTime(String time_) {
    this.time_ = time_;
  }

  public int size() {
    // trailing fields holding default values are not sent
    byte fieldnum = 9;
    // The count starts at 9 and falls by one for each field, from time_ back towards id_, that
    // holds its default, stopping at the first that does not. For example, with time_ and user_
    // empty but name_ set, the count is 7, so a zero ltype_ or id_ before name_ is still counted
    // and sent. A null string is not equal to "", so it stops the countdown like any other value.
    if ("".equals(this.time_)) {
      fieldnum = 8;
      if ("".equals(this.user_)) {
        fieldnum = (byte)(fieldnum - 1);
        if ("".equals(this.name_)) {
          fieldnum = (byte)(fieldnum - 1);
          if (this.ltype_ == 0) {
            fieldnum = (byte)(fieldnum - 1);
            if (this.status_ == 0) {
              fieldnum = (byte)(fieldnum - 1);
              if (this.count_ == 0) {
                fieldnum = (byte)(fieldnum - 1);
                if (this.type_ == 0) {
                  fieldnum = (byte)(fieldnum - 1);
                  if (this.version_ == 0L) {
                    fieldnum = (byte)(fieldnum - 1);
                    if (this.id_ == 0L) {
                      fieldnum = (byte)(fieldnum - 1);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // One byte covers the count itself, then each sent field adds one tag byte plus the value size
    // from PackData.getSize. With every field at its default, the count is 0 and the result is 1.
    int size = 1;
    if (fieldnum != 0) {
      size += 1 + PackData.getSize(this.id_);
      if (fieldnum != 1) {
        size += 1 + PackData.getSize(this.version_);
        if (fieldnum != 2) {
          size += 1 + PackData.getSize(this.type_);
          if (fieldnum != 3) {
            size += 1 + PackData.getSize(this.count_);
            if (fieldnum != 4) {
              size += 1 + PackData.getSize(this.status_);
              if (fieldnum != 5) {
                size += 1 + PackData.getSize(this.ltype_);
                if (fieldnum != 6) {
                  size += 1 + PackData.getSize(this.name_);
                  if (fieldnum != 7) {
                    size += 1 + PackData.getSize(this.user_);
                    if (fieldnum != 8) {
                      size += 1 + PackData.getSize(this.time_);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return size;
  }

  /**
   * This repeats the count logic in size(), so both must be changed together or size() will no
   * longer match the bytes written here.
   */
  public void packData(PackData packos)
  {
    byte fieldnum = 9;
    if ("".equals(this.time_)) {
      fieldnum = 8;
      if ("".equals(this.user_)) {
        fieldnum = (byte)(fieldnum - 1);
        if ("".equals(this.name_)) {
          fieldnum = (byte)(fieldnum - 1);
          if (this.ltype_ == 0) {
            fieldnum = (byte)(fieldnum - 1);
            if (this.status_ == 0) {
              fieldnum = (byte)(fieldnum - 1);
              if (this.count_ == 0) {
                fieldnum = (byte)(fieldnum - 1);
                if (this.type_ == 0) {
                  fieldnum = (byte)(fieldnum - 1);
                  if (this.version_ == 0L) {
                    fieldnum = (byte)(fieldnum - 1);
                    if (this.id_ == 0L) {
                      fieldnum = (byte)(fieldnum - 1);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The count is written first so the reader knows how many tagged fields follow. Each field
    // then gets tag 2 before a long or int value, or tag 3 before a string.
    packos.packByte(fieldnum);
    if (fieldnum != 0) {
      packos.packByte((byte)2);
      packos.packLong(this.id_);
      if (fieldnum != 1) {
        packos.packByte((byte)2);
        packos.packLong(this.version_);
        if (fieldnum != 2) {
          packos.packByte((byte)2);
          packos.packInt(this.type_);
          if (fieldnum != 3) {
            packos.packByte((byte)2);
            packos.packInt(this.count_);
            if (fieldnum != 4) {
              packos.packByte((byte)2);
              packos.packInt(this.status_);
              if (fieldnum != 5) {
                packos.packByte((byte)2);
                packos.packInt(this.ltype_);
                if (fieldnum != 6) {
                  packos.packByte((byte)3);
                  packos.packString(this.name_);
                  if (fieldnum != 7) {
                    packos.packByte((byte)3);
                    packos.packString(this.user_);
                    if (fieldnum != 8) {
                      packos.packByte((byte)3);
                      packos.packString(this.time_);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Fields past the received count are not reset and keep whatever this object held before the
   * call. For example, a count of 6 leaves name_, user_ and time_ unchanged.
   */
  public void unpackData(PackData packis) throws PackException
  {
    // The count is a signed byte, so a count of 0, or a value above 127 read as negative, reads no
    // fields and skips the trailing loop.
    byte fieldnum = packis.unpackByte();
    if (fieldnum >= 1) {
      // Each tag must match the one packData writes for that field. Otherwise PackException code 5
      // is thrown, and any fields already read in this call stay assigned.
      if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      this.id_ = packis.unpackLong();
      if (fieldnum >= 2) {
        if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.version_ = packis.unpackLong();
        if (fieldnum >= 3) {
          if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }
          this.type_ = packis.unpackInt();
          if (fieldnum >= 4) {
            if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)2)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.count_ = packis.unpackInt();
            if (fieldnum >= 5) {
              if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }
              this.status_ = packis.unpackInt();
              if (fieldnum >= 6) {
                if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)2)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.ltype_ = packis.unpackInt();
                if (fieldnum >= 7) {
                  if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  this.name_ = packis.unpackString();
                  if (fieldnum >= 8) {
                    if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)3)) {
                      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.user_ = packis.unpackString();
                    if (fieldnum >= 9) {
                      if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                      }
                      this.time_ = packis.unpackString();
                    }
                  }
                }
              } 
            }
          }
        }
      }
    }

    // When the sender packed more than nine fields, peekField is called once for each field beyond
    // the ninth, which this class has no member for.
    for (int i = 9; i < fieldnum; i++)
      packis.peekField();
  }
}
