/*
 * Carries an operation message with two mandatory ints, type and status, and three optional
 * trailing fields, groupId, chatUid and chatName. It is packed to and from PackData as a count
 * byte followed by tagged values. size and packData derive the same count by trimming empty
 * trailing fields, and unpackData reads fields back in the same order, stopping at the received
 * count.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OptMessage implements PackStruct 
{
  protected int type_;
  protected int status_;
  /**
   * The defaults, 0 and empty strings, mark these trailing fields as absent. A fresh object that
   * receives a short payload keeps these values.
   */
  protected long groupId_ = 0L;
  protected String chatUid_ = "";
  protected String chatName_ = "";

  public static ArrayList<String> names()
  {
    ArrayList<String> out = new ArrayList<String>(5);
    out.add("type");
    out.add("status");
    out.add("groupId");
    out.add("chatUid");
    out.add("chatName");
    return out;
  }

  public OptMessage()
  {
  }

  public int getType()
  {
    return type_;
  }

  public void setType(int type)
  {
    this.type_ = type;
  }

  public int getStatus()
  {
    return status_;
  }

  public void setStatus(int status)
  {
    this.status_ = status;
  }

  public long getGroupId()
  {
    return groupId_;
  }

  public void setGroupId(long groupId)
  {
    this.groupId_ = groupId;
  }

  public String getChatUid()
  {
    return chatUid_;
  }

  public void setChatUid(String chatUid)
  {
    this.chatUid_ = chatUid;
  }

  public String getChatName()
  {
    return chatName_;
  }

  public void setChatName(String chatName)
  {
    this.chatName_ = chatName;
  }

  public int size()
  {
    // Only a run of empty values at the end is dropped. chatName "" with chatUid "u" gives 4, so
    // groupId is written even when it is 0. All three at their defaults gives 2.
    byte nItem = 5;
    if ("".equals(chatName_)) {
      nItem--;
      if ("".equals(chatUid_)) {
        nItem--;
        if (groupId_ == 0L) {
          nItem--;
        }
      }
    }

    // The 3 is the count byte plus the tag bytes for type and status. Each optional field present
    // adds its getSize plus one tag byte.
    int _size_ = PackData.getSize(type_)+PackData.getSize(status_)+3;

    if (nItem != 2) {
      _size_ += PackData.getSize(groupId_)+1;
      if (nItem != 3) {
        _size_ += PackData.getSize(chatUid_)+1;
        if (nItem != 4) {
          _size_ += PackData.getSize(chatName_)+1;
        }
      }
    }
    return _size_;
  }

  public void packData(PackData _data_)
  {
    byte nItem = 5;
    if ("".equals(chatName_)) {
      nItem--;
      if ("".equals(chatUid_)) {
        nItem--;
        if (groupId_ == 0L) {
          nItem--;
        }
      }
    }
    // This count must equal the one size computes, or the packed length will differ from size().
    _data_.packByte(nItem);
    
//  begin alise: type
    _data_.packByte((byte)2);
    _data_.packInt(type_);
//  end alise: type
    
//  begin alise: status
    _data_.packByte((byte)2);
    _data_.packInt(status_);
//  end alise: status
    
    if (nItem != 2) {
      // The nested checks keep the field order fixed. chatUid cannot be written without groupId,
      // because unpackData assigns values by position.
      _data_.packByte((byte)2);
      _data_.packLong(groupId_);
      if (nItem != 3) {
        _data_.packByte((byte)3);
        _data_.packString(chatUid_);
        if (nItem != 4) {
          _data_.packByte((byte)3);
          _data_.packString(chatName_);
        }
      }
    }
  }

  /**
   * A tag that matchType rejects throws code 5. Fields beyond the received count are not read and
   * keep their existing values.
   */
  public void unpackData(PackData _data_) throws PackException
  {
    byte nItem = _data_.unpackByte();

    // type and status must both be present, so a count below 2 throws code 3.
    if (nItem < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
//  begin alise: type
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    type_ = _data_.unpackInt();
//  end alise: type
    
//  begin alise: status
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    status_ = _data_.unpackInt();
//  end alise: status
    
    if (nItem >= 3) {
      if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      groupId_ = _data_.unpackLong();
      if (nItem >= 4) {
        if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)3) == false) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        chatUid_ = _data_.unpackString();
        if (nItem >= 5) {
          if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }

          chatName_ = _data_.unpackString();
        }
      }
    }

    // Counts above 5 are accepted, and peekField is called once per extra field beyond the five
    // read above.
    for (int i = 5; i < nItem; i++) {
      _data_.peekField();
    }
  }
}
