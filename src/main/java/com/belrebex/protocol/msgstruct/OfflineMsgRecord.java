/*
 * Holds one offline message record and converts it to and from PackData as a count byte followed
 * by tagged fields. packData writes the count, then each field as a tag byte plus its value, in
 * the order msgId, fromUserId, msgType, message, sendTime, needFeedBack, then the optional isBida
 * and feedBackStatus. unpackData reads the same order back and checks each tag. size must predict
 * exactly what packData writes, so both compute the field count with identical logic, and a new
 * field has to be added to size, packData, unpackData and names together.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OfflineMsgRecord implements PackStruct 
{
  protected long msgId_;
  protected String fromUserId_;
  protected short msgType_;
  protected byte[] message_;
  protected long sendTime_;
  protected boolean needFeedBack_;
  /**
   * isBida_ and feedBackStatus_ are optional on the wire. Their defaults, false and 0, are the
   * values that let packData leave them off, and the values a fresh record keeps when a shorter
   * payload omits them.
   */
  protected boolean isBida_ = false;
  protected byte feedBackStatus_ = 0;

  /**
   * Lists the field names in the same order packData writes them, including the two optional
   * trailing fields.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> out = new ArrayList<String>(8);
    out.add("msgId");
    out.add("fromUserId");
    out.add("msgType");
    out.add("message");
    out.add("sendTime");
    out.add("needFeedBack");
    out.add("isBida");
    out.add("feedBackStatus");
    return out;
  }

  public OfflineMsgRecord()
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

  public String getFromUserId()
  {
    return fromUserId_;
  }

  public void setFromUserId(String fromUserId)
  {
    this.fromUserId_ = fromUserId;
  }

  public short getMsgType()
  {
    return msgType_;
  }

  public void setMsgType(short msgType)
  {
    this.msgType_ = msgType;
  }

  public byte[] getMessage()
  {
    return message_;
  }

  public void setMessage(byte[] message)
  {
    this.message_ = message;
  }

  public long getSendTime()
  {
    return sendTime_;
  }

  public void setSendTime(long sendTime)
  {
    this.sendTime_ = sendTime;
  }

  public boolean getNeedFeedBack()
  {
    return needFeedBack_;
  }

  public void setNeedFeedBack(boolean needFeedBack)
  {
    this.needFeedBack_ = needFeedBack;
  }

  public boolean getIsBida()
  {
    return isBida_;
  }

  public void setIsBida(boolean isBida)
  {
    this.isBida_ = isBida;
  }

  public byte getFeedBackStatus()
  {
    return feedBackStatus_;
  }

  public void setFeedBackStatus(byte feedBackStatus)
  {
    this.feedBackStatus_ = feedBackStatus;
  }

  public int size()
  {
    // Optional fields are dropped only from the end. With feedBackStatus_ 5 the count stays 8, and
    // isBida_ is counted even if false. With feedBackStatus_ 0 and isBida_ true the count is 7.
    // With both at their defaults it is 6.
    byte nItem = 8;
    if (feedBackStatus_ == 0) {
      nItem--;
      if (isBida_ == false) {
        nItem--;
      }
    }

    // The constant 8 covers the count byte, the six tag bytes and needFeedBack_, which getSize is
    // not called on.
    int _size_ = PackData.getSize(msgType_)+PackData.getSize(message_)+PackData.getSize(sendTime_)+PackData.getSize(msgId_)+PackData.getSize(fromUserId_)+8;

    // Each optional field present adds 2: a tag byte plus its boolean or byte value. A count of 8
    // therefore gives the base plus 4.
    if (nItem != 6) {
      _size_ += 2;
      if (nItem != 7) {
        _size_ += 2;
      }
    }
    return _size_;
  }

  /**
   * Recomputes the same count as size, so the header matches the fields that follow.
   */
  public void packData(PackData _data_)
  {
    byte nItem = 8;
    if (feedBackStatus_ == 0) {
      nItem--;
      if (isBida_ == false) {
        nItem--;
      }
    }
    // The count byte comes first, and unpackData uses it to decide how many optional fields to
    // read.
    _data_.packByte(nItem);
    
//  begin alise: msgId
    _data_.packByte((byte)2);
    _data_.packLong(msgId_);
//  end alise: msgId
    
//  begin alise: fromUserId
    _data_.packByte((byte)3);
    _data_.packString(fromUserId_);
//  end alise: fromUserId
    
//  begin alise: msgType
    _data_.packByte((byte)2);
    _data_.packShort(msgType_);
//  end alise: msgType
    
//  begin alise: message
    _data_.packByte((byte)8);
    _data_.packBytes(message_);
//  end alise: message
    
//  begin alise: sendTime
    _data_.packByte((byte)2);
    _data_.packLong(sendTime_);
//  end alise: sendTime
    
//  begin alise: needFeedBack
    _data_.packByte((byte)1);
    _data_.packBool(needFeedBack_);
//  end alise: needFeedBack
    
    if (nItem != 6) {
      // isBida_ is written whenever feedBackStatus_ is. The reader takes fields by position, so a
      // later field cannot appear without the ones before it.
      _data_.packByte((byte)1);
      _data_.packBool(isBida_);
      if (nItem != 7) {
        _data_.packByte((byte)1);
        _data_.packByte(feedBackStatus_);
      }
    }
  }

  /**
   * Reads fields in packing order and throws PackException code 5 when matchType rejects a tag.
   * Optional fields absent from the payload keep whatever values this object already held.
   */
  public void unpackData(PackData _data_) throws PackException
  {
    byte nItem = _data_.unpackByte();

    // Fewer than 6 items means a mandatory field is missing, so it fails with code 3 before
    // reading any field.
    if (nItem < 6) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
//  begin alise: msgId
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    msgId_ = _data_.unpackLong();
//  end alise: msgId
    
//  begin alise: fromUserId
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)3) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    fromUserId_ = _data_.unpackString();
//  end alise: fromUserId
    
//  begin alise: msgType
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    msgType_ = _data_.unpackShort();
//  end alise: msgType
    
//  begin alise: message
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)8) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    message_ = _data_.unpackBytes();
//  end alise: message
    
//  begin alise: sendTime
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)2) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    sendTime_ = _data_.unpackLong();
//  end alise: sendTime
    
//  begin alise: needFeedBack
    if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)1) == false) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    needFeedBack_ = _data_.unpackBool();
//  end alise: needFeedBack
    
    if (nItem >= 7) {
      if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)1) == false) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      isBida_ = _data_.unpackBool();
      if (nItem >= 8) {
        if (PackData.matchType(_data_.unpackFieldType().baseType_,(byte)1) == false) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        feedBackStatus_ = _data_.unpackByte();
      }
    }

    // Counts above 8 are accepted rather than treated as a length error, and peekField is called
    // once for each field beyond the eight read above.
    for (int i = 8; i < nItem; i++) {
      _data_.peekField();
    }
  }
}
