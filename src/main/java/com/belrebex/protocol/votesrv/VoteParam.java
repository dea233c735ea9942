/*
 * Holds the settings of a vote and converts them to and from the PackData field format through the
 * PackStruct methods. The encoding starts with a count byte, then writes each field as a type tag
 * followed by its value. The six leading fields are always written, and the five trailing fields
 * are dropped from the end for as long as they equal their constructor defaults. size() must
 * predict exactly the bytes packData() writes, so both use the same length rule, and unpackData()
 * reads back whatever prefix the count announces.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VoteParam implements PackStruct {
  protected String subject_;
  protected String content_;
  protected int priority_;
  protected int optCanBeSelected_;
  protected long endTime_;
  protected long createTime_;
  protected boolean isAnonymous_;
  protected boolean isResultShown_;
  protected boolean isRsltShownAtd_;
  protected boolean isCreatorIncluded_;
  protected int minSelectCount_;

  /**
   * These defaults must match the values that size() and packData() test for, because an omitted
   * field is restored on decode only by being left at this default. subject_, endTime_ and
   * createTime_ get no value here and start as null and 0.
   */
  public VoteParam() {
    content_ = "";
    priority_ = 0;
    optCanBeSelected_ = 1;
    isAnonymous_ = false;
    isResultShown_ = true;
    isRsltShownAtd_ = false;
    isCreatorIncluded_ = true;
    minSelectCount_ = 1;
  }

  /**
   * Lists the field names in the same order the fields are packed.
   */
  public static ArrayList<String> names() {
    ArrayList<String> list = new ArrayList<String>(11);
    list.add("subject");
    list.add("content");
    list.add("priority");
    list.add("optCanBeSelected");
    list.add("endTime");
    list.add("createTime");
    list.add("isAnonymous");
    list.add("isResultShown");
    list.add("isRsltShownAtd");
    list.add("isCreatorIncluded");
    list.add("minSelectCount");
    return list;
  }

  public String getSubject() {
    return subject_;
  }

  public void setSubject(String subject_) {
    this.subject_ = subject_;
  }

  public String getContent() {
    return content_;
  }

  public void setContent(String content_) {
    this.content_ = content_;
  }

  public int getPriority() {
    return priority_;
  }

  public void setPriority(int priority_) {
    this.priority_ = priority_;
  }

  public int getOptCanBeSelected() {
    return optCanBeSelected_;
  }

  public void setOptCanBeSelected(int optCanBeSelected_) {
    this.optCanBeSelected_ = optCanBeSelected_;
  }

  public long getEndTime() {
    return endTime_;
  }

  public void setEndTime(long endTime_) {
    this.endTime_ = endTime_;
  }

  public long getCreateTime() {
    return createTime_;
  }

  public void setCreateTime(long createTime_) {
    this.createTime_ = createTime_;
  }

  public boolean getIsAnonymous() {
    return isAnonymous_;
  }

  public void setIsAnonymous(boolean isAnonymous_) {
    this.isAnonymous_ = isAnonymous_;
  }

  public boolean getIsResultShown() {
    return isResultShown_;
  }

  public void setIsResultShown(boolean isResultShown_) {
    this.isResultShown_ = isResultShown_;
  }

  public boolean getIsRsltShownAtd() {
    return isRsltShownAtd_;
  }

  public void setIsRsltShownAtd(boolean isRsltShownAtd_) {
    this.isRsltShownAtd_ = isRsltShownAtd_;
  }

  public boolean getIsCreatorIncluded() {
    return isCreatorIncluded_;
  }

  public void setIsCreatorIncluded(boolean isCreatorIncluded_) {
    this.isCreatorIncluded_ = isCreatorIncluded_;
  }

  public int getMinSelectCount() {
    return minSelectCount_;
  }

  public void setMinSelectCount(int minSelectCount_) {
    this.minSelectCount_ = minSelectCount_;
  }

  /**
   * Counts the bytes packData() will write. The base of 7 is one count byte plus six tag bytes,
   * and PackData.getSize supplies each value's size. Each trailing boolean adds 2, and
   * minSelectCount adds a tag byte plus its int size.
   */
  public int size() {
    // trailing fields that still hold their default values are not sent
    byte length = 11;
    // Walks the optional fields from the end. A non-default minSelectCount keeps all 11; otherwise
    // each field at its default lowers the count, and the first non-default one stops it. With
    // every default the count is 6; with only isAnonymous set to true it stops at 7, so
    // isAnonymous is sent and the fields after it are not.
    if (minSelectCount_ == 1) {
      length = 10;
      if (isCreatorIncluded_) {
        length--;
        if (!isRsltShownAtd_) {
          length--;
          if (isResultShown_) {
            length--;
            if (!isAnonymous_) {
              length--;
            }
          }
        }
      }
    }
    int size = 7;
    size += PackData.getSize(subject_);
    size += PackData.getSize(content_);
    size += PackData.getSize(priority_);
    size += PackData.getSize(optCanBeSelected_);
    size += PackData.getSize(endTime_);
    size += PackData.getSize(createTime_);
    // Each nested check adds one more trailing field, so a count of 8 adds two booleans and a
    // count of 11 adds all four plus minSelectCount.
    if (length != 6) {
      size += 2;
      if (length != 7) {
        size += 2;
        if (length != 8) {
          size += 2;
          if (length != 9) {
            size += 2;
            if (length != 10) {
              size += 1;
              size += PackData.getSize(minSelectCount_);
            }
          }
        }
      }
    }
    return size;
  }

  public void packData(PackData _os_) {
    byte length = 11;
    if (minSelectCount_ == 1) {
      length = 10;
      if (isCreatorIncluded_) {
        length--;
        if (!isRsltShownAtd_) {
          length--;
          if (isResultShown_) {
            length--;
            if (!isAnonymous_) {
              length--;
            }
          }
        }
      }
    }
    // The count byte comes first so unpackData can check it and knows how many optional fields
    // follow.
    _os_.packByte(length);
    // The byte before each value is its type tag, which unpackData checks: 3 before strings, 2
    // before int and long values, 1 before booleans.
    _os_.packByte((byte)3);
    _os_.packString(subject_);
    _os_.packByte((byte)3);
    _os_.packString(content_);
    _os_.packByte((byte)2);
    _os_.packInt(priority_);
    _os_.packByte((byte)2);
    _os_.packInt(optCanBeSelected_);
    _os_.packByte((byte)2);
    _os_.packLong(endTime_);
    _os_.packByte((byte)2);
    _os_.packLong(createTime_);
    // Trailing fields are written in declaration order and stop at the computed count, so a later
    // field never appears without the earlier ones.
    if (length != 6) {
      _os_.packByte((byte)1);
      _os_.packBool(isAnonymous_);
      if (length != 7) {
        _os_.packByte((byte)1);
        _os_.packBool(isResultShown_);
        if (length != 8) {
          _os_.packByte((byte)1);
          _os_.packBool(isRsltShownAtd_);
          if (length != 9) {
            _os_.packByte((byte)1);
            _os_.packBool(isCreatorIncluded_);
            if (length != 10) {
              _os_.packByte((byte)2);
              _os_.packInt(minSelectCount_);
            }
          }
        }
      }
    }
  }

  public void unpackData(PackData _os_) throws PackException {
    // A count below six means a required field is absent, which raises a length error.
    byte length = _os_.unpackByte();
    if (length < 6) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // Each tag is checked before its value is read; a mismatch raises a type error, and the fields
    // read before it stay set.
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    subject_ = _os_.unpackString();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    content_ = _os_.unpackString();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    priority_ = _os_.unpackInt();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    optCanBeSelected_ = _os_.unpackInt();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    endTime_ = _os_.unpackLong();
    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    createTime_ = _os_.unpackLong();
    // Optional fields beyond the count keep whatever this object already holds, which on a new
    // instance are the constructor defaults.
    int _k_ = 11;
    if (length >= 7) {
      if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      isAnonymous_ = _os_.unpackBool();
      if (length >= 8) {
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isResultShown_ = _os_.unpackBool();
        if (length >= 9) {
          if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }
          isRsltShownAtd_ = _os_.unpackBool();
          if (length >= 10) {
            if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isCreatorIncluded_ = _os_.unpackBool();
            if (length >= 11) {
              if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }
              minSelectCount_ = _os_.unpackInt();
            }
          }
        }
      }
    }
    // Fields beyond the eleven known ones are passed over with one peekField call each, so longer
    // encodings still decode.
    for (; _k_ < length; ++_k_) {
      _os_.peekField();
    }
  }
}
