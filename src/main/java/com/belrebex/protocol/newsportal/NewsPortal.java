/*
 * Holds one news item and converts it to and from the tagged binary format used by the service
 * clients. size gives the exact byte count for packData. packData writes the eleven fields in a
 * fixed order, each preceded by a type tag, and unpackData reads them back in that same order,
 * checking each tag. Unpacking accepts replies with more than eleven fields and skips the extras,
 * so newer servers can append fields.
 */
package com.belrebex.protocol.newsportal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 资讯门户类型<BR>
 * 服务器可能会修改此类, 返回更多的字段<BR>
 * 为保持前向兼容性,定义的字段不能缺失<BR>
 * 
 */
public class NewsPortal implements PackStruct {
  public long getId() {
    return id_;
  }
  
  public void setId(long value_) {
    id_ = value_;
  }
  
  public String getPublisher() {
    return publisher_;
  }
  
  public void setPublisher(String value_) {
    publisher_ = value_;
  }
  
  public String getTitle() {
    return title_;
  }
  
  public void setTitle(String value_) {
    title_ = value_;
  }
  
  public String getCoverImg() {
    return coverImg_;
  }
  
  public void setCoverImg(String value_) {
    coverImg_ = value_;
  }
  
  public String getDigest() {
    return digest_;
  }
  
  public void setDigest(String value_) {
    digest_ = value_;
  }
  
  public long getGmtPublish() {
    return gmtPublish_;
  }
  
  public void setGmtPublish(long value_) {
    gmtPublish_ = value_;
  }
  
  public String getUrl() {
    return url_;
  }
  
  public void setUrl(String value_) {
    url_ = value_;
  }
  
  public int getFlags() {
    return flags_;
  }
  
  public void setFlags(int value_) {
    flags_ = value_;
  }
  
  public String getAttachmentUrl() {
    return attachmentUrl_;
  }
  
  public void setAttachmentUrl(String value_) {
    attachmentUrl_ = value_;
  }
  
  /**
   * Returns the stored list itself, so changes the caller makes to it affect what packData sends.
   */
  public ArrayList<String> getMoreImg() {
    return moreImg_;
  }
  
  public void setMoreImg(ArrayList<String> value_) {
    moreImg_ = value_;
  }
  
  public int getBaasNewsType() {
    return baasNewsType_;
  }
  
  public void setBaasNewsType(int value_) {
    baasNewsType_ = value_;
  }
  
  /** ID */
  protected long id_;
  
  /** 发布者 */
  protected String publisher_;
  
  /** 标题 */
  protected String title_;
  
  /** 封面图 */
  protected String coverImg_;
  
  /** 摘要 */
  protected String digest_;
  
  /** 发布时间 */
  protected long gmtPublish_;
  
  /** 访问地址 */
  protected String url_;
  
  /** 标志位 */
  protected int flags_;
  
  /** 附件地址 */
  protected String attachmentUrl_;
  
  /** 更多图片 */
  protected ArrayList<String> moreImg_;
  
  /** 资讯类型 */
  protected int baasNewsType_;
  
  /**
   * The names follow the same order in which packData writes and unpackData reads the fields.
   */
  public static ArrayList<String> names() {
    ArrayList<String> _names = new ArrayList<String>(11);
    _names.add("id");
    _names.add("publisher");
    _names.add("title");
    _names.add("coverImg");
    _names.add("digest");
    _names.add("gmtPublish");
    _names.add("url");
    _names.add("flags");
    _names.add("attachmentUrl");
    _names.add("moreImg");
    _names.add("baasNewsType");
    return _names;
  }
  
  /**
   * The constant 13 is 1 field count byte, 11 field type bytes and 1 element type byte for
   * moreImg. Any change to packData must be mirrored here.
   */
  @Override
  public int size() {
    // field count byte plus one type byte per field and list element
    int size_ = 13 + PackData.getSize(id_)
      + PackData.getSize(publisher_)
      + PackData.getSize(title_)
      + PackData.getSize(coverImg_)
      + PackData.getSize(digest_)
      + PackData.getSize(gmtPublish_)
      + PackData.getSize(url_)
      + PackData.getSize(flags_)
      + PackData.getSize(attachmentUrl_);
    // A null moreImg counts as the one zero byte packData writes for it.
    if (moreImg_ == null) {
      size_ += 1;
    } else {
      size_ += PackData.getSize(moreImg_.size());
      for (int i = 0;i < moreImg_.size();++i) {
        size_ += PackData.getSize(moreImg_.get(i));
      }
    }
    size_ += PackData.getSize(baasNewsType_);
    return size_;
  }
  
  @Override
  public void packData(PackData outpack) {
    // The field count comes first, then tag 2 before each long or int and tag 3 before each
    // string.
    outpack.packByte((byte)11);
    outpack.packByte((byte)2);
    outpack.packLong(id_);
    outpack.packByte((byte)3);
    outpack.packString(publisher_);
    outpack.packByte((byte)3);
    outpack.packString(title_);
    outpack.packByte((byte)3);
    outpack.packString(coverImg_);
    outpack.packByte((byte)3);
    outpack.packString(digest_);
    outpack.packByte((byte)2);
    outpack.packLong(gmtPublish_);
    outpack.packByte((byte)3);
    outpack.packString(url_);
    outpack.packByte((byte)2);
    outpack.packInt(flags_);
    outpack.packByte((byte)3);
    outpack.packString(attachmentUrl_);
    // List marker 4, then element tag 3 for strings, then the length and each string.
    outpack.packByte((byte)4);
    outpack.packByte((byte)3);
    if (moreImg_ == null) {
      outpack.packByte((byte)0);
    } else {
      outpack.packInt(moreImg_.size());
      for (int i1 = 0;i1 < moreImg_.size();++i1) {
        String t1 = moreImg_.get(i1);
        outpack.packString(t1);
      }
    }
    outpack.packByte((byte)2);
    outpack.packInt(baasNewsType_);
  }
  
  @Override
  public void unpackData(PackData inpack) throws PackException {
    // len_ is the sender's field count. Fewer than 11 fails, while more is allowed and handled by
    // the skip loop at the end.
    int len_ = inpack.unpackByte();
    if (len_ < 11) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // A failed tag check throws PackException, which the client unpackers turn into their error
    // return. Fields read before the failure keep their new values.
    id_ = inpack.unpackLong();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    publisher_ = inpack.unpackString();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    title_ = inpack.unpackString();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    coverImg_ = inpack.unpackString();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    digest_ = inpack.unpackString();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    gmtPublish_ = inpack.unpackLong();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    url_ = inpack.unpackString();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    flags_ = inpack.unpackInt();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    attachmentUrl_ = inpack.unpackString();
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int sizet1 = inpack.unpackInt();
    // Lengths outside 0 to 10485760 fail before the list is allocated.
    if (sizet1 > 10485760 || sizet1 < 0) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // With zero elements moreImg_ is left as it was, which is null on a fresh object.
    if (sizet1 > 0)  {
      moreImg_ = new ArrayList<String>(sizet1);
    }
    for (int i1 = 0;i1 < sizet1;++i1) {
      String t1;
      t1 = inpack.unpackString();
      moreImg_.add(t1);
    }
    if (!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    baasNewsType_ = inpack.unpackInt();
    // skip fields added by newer servers
    for(int i = 11; i < len_; ++i) {
    	inpack.peekField();
    }
  }
}
