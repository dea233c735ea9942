/*
 * Carries five values of one record and converts them to and from the PackData wire form through
 * the PackStruct methods. packData() and size() share the same rule: trailing fields at their
 * defaults are dropped, and the count byte says how many leading fields follow. unpackData() reads
 * that count and then the tagged fields in the same order. Unlike the list entry class, this one
 * is not Serializable.
 */
package com.belrebex.protocol.documentasst;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocAsstRecord
  implements PackStruct
{
  protected long id_ = 0L;

  protected long version_ = 0L;

  protected int status_ = 0;

  protected String user_ = "";

  protected String time_ = "";

  /**
   * Builds a new list on each call, naming the five fields in the order they are packed.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> retList = new ArrayList(5);		
    retList.add("id");		
	retList.add("version");		
	retList.add("status");		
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

  public int getStatus() {
    return this.status_;
  }

  public void setStatus(int status_) {
    this.status_ = status_;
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
    byte fieldnum = 5;
    // The count drops from 5 for each field, from time_ back to id_, that holds its default, and
    // stops at the first that does not. For example, with user_ set and time_ empty, the count is
    // 4, so zero status_, version_ and id_ values are still sent.
    if ("".equals(this.time_)) {
      fieldnum = 4;
      if ("".equals(this.user_)) {
        fieldnum = (byte)(fieldnum - 1);
        if (this.status_ == 0) {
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
    // One byte covers the count, plus one tag byte and PackData.getSize for each sent field. With
    // every field at its default, the count is 0 and the result is 1.
    int size = 1;
    if (fieldnum != 0) {
      size += 1 + PackData.getSize(this.id_);
      if (fieldnum != 1) {
        size += 1 + PackData.getSize(this.version_);
        if (fieldnum != 2) {
          size += 1 + PackData.getSize(this.status_);
          if (fieldnum != 3) {
            size += 1 + PackData.getSize(this.user_);
            if (fieldnum != 4) {
              size += 1 + PackData.getSize(this.time_);
            }
          }
        }
      }
    }
    return size;
  }

  /**
   * Must compute the same count as size(). It writes tag 2 before id_, version_ and status_, and
   * tag 3 before user_ and time_.
   */
  public void packData(PackData packos)
  {
    byte fieldnum = 5;
    if ("".equals(this.time_)) {
      fieldnum = 4;
      if ("".equals(this.user_)) {
        fieldnum = (byte)(fieldnum - 1);
        if (this.status_ == 0) {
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
    packos.packByte(fieldnum);
    if (fieldnum != 0) {
      packos.packByte((byte)2);
      packos.packLong(this.id_);
      if (fieldnum != 1) {
        packos.packByte((byte)2);
        packos.packLong(this.version_);
        if (fieldnum != 2) {
          packos.packByte((byte)2);
          packos.packInt(this.status_);
          if (fieldnum != 3) {
            packos.packByte((byte)3);
            packos.packString(this.user_);
            if (fieldnum != 4) {
              packos.packByte((byte)3);
              packos.packString(this.time_);
            }
          }
        }
      }
    }
  }

  public void unpackData(PackData packis) throws PackException
  {
    // A count of 0, or a negative value from a byte above 127, reads nothing. Fields past the
    // count keep their prior values.
    byte fieldnum = packis.unpackByte();
    if (fieldnum >= 1) {
      // On a tag mismatch, PackException code 5 is thrown after any earlier fields in this call
      // have been assigned.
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
          this.status_ = packis.unpackInt();
          if (fieldnum >= 4) {
            if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)3)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.user_ = packis.unpackString();
            if (fieldnum >= 5) {
              if (!PackData.matchType(packis.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }
              this.time_ = packis.unpackString();
            }
          }
        }
      }
    }

    // peekField is called once for each field the sender packed beyond the fifth.
    for (int i = 5; i < fieldnum; i++)
      packis.peekField();
  }
}
