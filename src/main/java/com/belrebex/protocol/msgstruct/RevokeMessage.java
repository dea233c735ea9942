/*
 * Represents a message revocation carrying a mandatory msgId and five optional trailing fields:
 * userName, sendTime, senderName, senderId and fileId. It is packed to and from PackData as a
 * count byte followed by tagged values. size and packData both derive the count by stripping
 * default values from the end, and packData writes that many fields in fixed order. unpackData
 * reads them back by position, checking each tag. The three methods must change together, keeping
 * the same order as names.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RevokeMessage implements PackStruct 
{
  protected long msgId_;
  /**
   * size and packData treat the defaults, "" and 0, as absent. Fields missing from a received
   * payload keep these values on a fresh object.
   */
  protected String userName_ = "";
  protected long sendTime_ = 0L;
  protected String senderName_ = "";
  protected String senderId_ = "";
  protected long fileId_ = 0L;

  public static ArrayList<String> names()
  {
    ArrayList<String> out = new ArrayList<String>(6);
    out.add("msgId");
    out.add("userName");
    out.add("sendTime");
    out.add("senderName");
    out.add("senderId");
    out.add("fileId");
    return out;
  }

  public RevokeMessage()
  {
  }

  public long getMsgId()
  {
    return msgId_;
  }

  public void setMsgId(long msgId)
  {
    this.msgId_ = msgId;
  }

  public String getUserName()
  {
    return userName_;
  }

  public void setUserName(String userName)
  {
    this.userName_ = userName;
  }

  public long getSendTime()
  {
    return sendTime_;
  }

  public void setSendTime(long sendTime)
  {
    this.sendTime_ = sendTime;
  }

  public String getSenderName()
  {
    return senderName_;
  }

  public void setSenderName(String senderName)
  {
    this.senderName_ = senderName;
  }

  public String getSenderId()
  {
    return senderId_;
  }

  public void setSenderId(String senderId)
  {
    this.senderId_ = senderId;
  }

  public long getFileId()
  {
    return fileId_;
  }

  public void setFileId(long fileId)
  {
    this.fileId_ = fileId;
  }

  public int size()
  {
    // The count shrinks from 6 only while the last remaining field is at its default. With fileId
    // 0, senderId "" and senderName "x", it stops at 4, and sendTime and userName are still
    // written even if they hold defaults.
    byte nItem = 6;
    if (fileId_ == 0L) {
      nItem--;
      if ("".equals(senderId_)) {
        nItem--;
        if ("".equals(senderName_)) {
          nItem--;
          if (sendTime_ == 0L) {
            nItem--;
            if ("".equals(userName_)) {
              nItem--;
            }
          }
        }
      }
    }

    // The 2 is the count byte plus msgId's tag byte, and each further field adds its getSize and
    // one tag byte. A count of 3 therefore gives
    // getSize(msgId)+getSize(userName)+getSize(sendTime)+4.
    int _size_ = PackData.getSize(msgId_)+2;

    if (nItem != 1) {
      _size_ += PackData.getSize(userName_)+1;
      if (nItem != 2) {
        _size_ += PackData.getSize(sendTime_)+1;
        if (nItem != 3) {
          _size_ += PackData.getSize(senderName_)+1;
          if (nItem != 4) {
            _size_ += PackData.getSize(senderId_)+1;
            if (nItem != 5) {
              _size_ += PackData.getSize(fileId_)+1;
            }
          }
        }
      }
    }
    return _size_;
  }

  public void packData(PackData _data_)
  {
    byte nItem = 6;
    if (fileId_ == 0L) {
      nItem--;
      if ("".equals(senderId_)) {
        nItem--;
        if ("".equals(senderName_)) {
          nItem--;
          if (sendTime_ == 0L) {
            nItem--;
            if ("".equals(userName_)) {
              nItem--;
            }
          }
        }
      }
    }
    // This count must match the one size used, or the packed length will not equal size().
    _data_.packByte(nItem);
    
//  begin alise: msgId
    _data_.packByte((byte)2);
    _data_.packLong(msgId_);
//  end alise: msgId
    
    if (nItem != 1) {
      // Each nested branch writes one more field. Because of the chain, a later field is written
      // only together with all earlier ones, which is the order unpackData reads them in.
      _data_.packByte((byte)3);
      _data_.packString(userName_);
      if (nItem != 2) {
        _data_.packByte((byte)2);
        _data_.packLong(sendTime_);
        if (nItem != 3) {
          _data_.packByte((byte)3);
          _data_.packString(senderName_);
          if (nItem != 4) {
            _data_.packByte((byte)3);
            _data_.packString(senderId_);
            if (nItem != 5) {
              _data_.packByte((byte)2);
              _data_.packLong(fileId_);
            }
          }
        }
      }
    }
  }

  /**
   * Fields are read strictly in packing order, and a mismatched tag throws code 5. Any field past
   * the received count is left unchanged.
   */
  public void unpackData(PackData _data_) throws PackException
  {
    byte nItem = _data_.unpackByte();

    // A count of 0 or below means msgId is missing, so it throws code 3.
    if (nItem < 1) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
//  begin alise: msgId
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    msgId_ = _data_.unpackLong();
//  end alise: msgId
    
    if (nItem >= 2) {
      if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)3) == false) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      userName_ = _data_.unpackString();
      if (nItem >= 3) {
        if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        sendTime_ = _data_.unpackLong();
        if (nItem >= 4) {
          if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }

          senderName_ = _data_.unpackString();
          if (nItem >= 5) {
            if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)3) == false) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            senderId_ = _data_.unpackString();
            if (nItem >= 6) {
              if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }

              fileId_ = _data_.unpackLong();
            }
          }
        }
      }
    }

    // Counts above 6 are accepted, and peekField is called once for each field beyond the six read
    // above.
    for (int i = 6; i < nItem; i++) {
      _data_.peekField();
    }
  }
}
