/*
 * Holds a send request made of a long id, two strings, two booleans, two lists of long ids, a list
 * of AnnouDataAnnex attachments, a string and a boolean, and converts it to and from the packed
 * wire form. packData writes a count of ten fields, then each field as a tag byte and value. Each
 * list gets two tag bytes, the list tag 4 and an element tag, then an element count and the
 * elements, with attachments packed through AnnouDataAnnex.packData. unpackData mirrors that order
 * and checks tags and list bounds, and size follows the same layout, so all three must change
 * together.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SendAnnouData implements PackStruct {
    protected long orgId_;
    protected String content_;
    protected String title_;
    protected boolean isAllSend_;
    protected boolean isSmsRemind_;
    /**
     * deptList_, userList_ and annex_ may be null; packData then writes a single zero byte where
     * the element count would go.
     */
    protected ArrayList<Long> deptList_;
    protected ArrayList<Long> userList_;
    protected ArrayList<AnnouDataAnnex> annex_;
    protected String imgUrl_;
    protected boolean isWaterMark_;
    
    /**
     * Returns the ten field names in packing order, matching packData and unpackData position by
     * position.
     */
    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(10);
        tmpArray.add("orgId");
        tmpArray.add("content");
        tmpArray.add("title");
        tmpArray.add("isAllSend");
        tmpArray.add("isSmsRemind");
        tmpArray.add("deptList");
        tmpArray.add("userList");
        tmpArray.add("annex");
        tmpArray.add("imgUrl");
        tmpArray.add("isWaterMark");
        return tmpArray;
    }

    
    public long getOrgId() {
        return orgId_;
    }
    
    
    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }
    
    
    public String getContent() {
        return content_;
    }
    
    
    public void setContent(String content) {
        this.content_ = content;
    }
    
    
    public String getTitle() {
        return title_;
    }
    
    
    public void setTitle(String title) {
        this.title_ = title;
    }
    
    
    public boolean getIsAllSend() {
        return isAllSend_;
    }
    
    
    public void setIsAllSend(boolean isAllSend) {
        this.isAllSend_ = isAllSend;
    }
    
    
    public boolean getIsSmsRemind() {
        return isSmsRemind_;
    }
    
    
    public void setIsSmsRemind(boolean isSmsRemind) {
        this.isSmsRemind_ = isSmsRemind;
    }
    
    
    public ArrayList<Long> getDeptList() {
        return deptList_;
    }
    
    
    public void setDeptList(ArrayList<Long> deptList) {
        this.deptList_ = deptList;
    }
    
    
    public ArrayList<Long> getUserList() {
        return userList_;
    }
    
    
    public void setUserList(ArrayList<Long> userList) {
        this.userList_ = userList;
    }
    
    
    public ArrayList<AnnouDataAnnex> getAnnex() {
        return annex_;
    }
    
    
    public void setAnnex(ArrayList<AnnouDataAnnex> annex) {
        this.annex_ = annex;
    }
    
    
    public String getImgUrl() {
        return imgUrl_;
    }
    
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl_ = imgUrl;
    }
    
    
    public boolean getIsWaterMark() {
        return isWaterMark_;
    }
    
    
    public void setIsWaterMark(boolean isWaterMark) {
        this.isWaterMark_ = isWaterMark;
    }
    
    
    public int size() {
        // Starts at 17: one count byte, one tag byte for each of the seven plain fields, two for
        // each of the three lists (1 + 7 + 6 = 14), and 3 more for the three booleans, which have
        // no getSize term.
        int ret_ = 17;
        ret_ += PackData.getSize(orgId_);
        ret_ += PackData.getSize(content_);
        ret_ += PackData.getSize(title_);
        // A null list costs one byte, matching the zero byte packData writes; otherwise the count
        // and each element are sized, so a two-id list adds getSize(2) plus two long terms.
        if (deptList_ == null) {
            ret_ += 1;
        } else {
            ret_ += PackData.getSize(deptList_.size());
            for (int i = 0; i < deptList_.size(); i ++) {
                ret_ += PackData.getSize(deptList_.get(i).longValue());
            }
        }
        if (userList_ == null) {
            ret_ += 1;
        } else {
            ret_ += PackData.getSize(userList_.size());
            for (int i = 0; i < userList_.size(); i ++) {
                ret_ += PackData.getSize(userList_.get(i).longValue());
            }
        }
        if (annex_ == null) {
            ret_ += 1;
        } else {
            ret_ += PackData.getSize(annex_.size());
            for (int i = 0; i < annex_.size(); i ++) {
                // Attachments are measured by their own size(), which already includes each one's
                // field count and tag bytes.
                ret_ += annex_.get(i).size();
            }
        }
        ret_ += PackData.getSize(imgUrl_);
        return ret_;
    }
    
    
    public void packData(PackData packBuff) {
        // 10 is the field count unpackData reads as maxCode_; it must equal the number of fields
        // written below.
        packBuff.packByte((byte)10);
    
        packBuff.packByte((byte)2);
        packBuff.packLong(orgId_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(content_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(title_);
    
        packBuff.packByte((byte)1);
        packBuff.packBool(isAllSend_);
    
        packBuff.packByte((byte)1);
        packBuff.packBool(isSmsRemind_);
    
        packBuff.packByte((byte)4);
        packBuff.packByte((byte)2);
        // The null case writes one zero byte where a non-null list writes its count with packInt;
        // size() charges exactly that one byte.
        if (deptList_ == null) {
            packBuff.packByte((byte)0);
        } else {
            packBuff.packInt(deptList_.size());
            for (int i = 0; i < deptList_.size(); i ++) {
                packBuff.packLong(deptList_.get(i));
            }
        }
    
        packBuff.packByte((byte)4);
        packBuff.packByte((byte)2);
        if (userList_ == null) {
            packBuff.packByte((byte)0);
        } else {
            packBuff.packInt(userList_.size());
            for (int i = 0; i < userList_.size(); i ++) {
                packBuff.packLong(userList_.get(i));
            }
        }
    
        packBuff.packByte((byte)4);
        // The element tag here differs from the one used for the id lists because each element is
        // a nested AnnouDataAnnex with its own field count and tags.
        packBuff.packByte((byte)6);
        if (annex_ == null) {
            packBuff.packByte((byte)0);
        } else {
            packBuff.packInt(annex_.size());
            for (int i = 0; i < annex_.size(); i ++) {
                annex_.get(i).packData(packBuff);
            }
        }
    
        packBuff.packByte((byte)3);
        packBuff.packString(imgUrl_);
    
        packBuff.packByte((byte)1);
        packBuff.packBool(isWaterMark_);
    
    }
    
    
    public void unpackData(PackData packBuff) throws PackException {
        byte maxCode_ = packBuff.unpackByte();
        // Fewer than ten fields is rejected with PACK_LENGTH_ERROR before anything is read.
        if (maxCode_ < 10) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        byte dataType_ = 0;
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)2)) {
            orgId_ = packBuff.unpackLong();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            content_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            title_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)1)) {
            isAllSend_ = packBuff.unpackBool();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)1)) {
            isSmsRemind_ = packBuff.unpackBool();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        // Only the base type returned by unpackFieldType is checked against the list tag; the
        // element tag that packData writes after it is not compared here.
        if (PackData.matchType(dataType_, (byte)4)) {
            int deptList_ElementCount_ = packBuff.unpackInt();
            // Counts below zero or above 10485760 throw PACK_LENGTH_ERROR before any list is
            // allocated, which caps the capacity passed to new ArrayList.
            if (deptList_ElementCount_ > 10485760 || deptList_ElementCount_ < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // A count of zero allocates no list, so on a freshly built object deptList_ stays
            // null, and an empty list and a null list decode alike; userList_ and annex_ follow
            // the same rule below.
            if (deptList_ElementCount_ > 0) {
                deptList_ = new java.util.ArrayList<Long>(deptList_ElementCount_);
            }
            for (int i = 0; i < deptList_ElementCount_; i ++) {
                // Each id is boxed into a new Long and appended in the order received.
                Long deptList_childElement = new Long(packBuff.unpackLong());
                deptList_.add(deptList_childElement);
            }
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)4)) {
            int userList_ElementCount_ = packBuff.unpackInt();
            if (userList_ElementCount_ > 10485760 || userList_ElementCount_ < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (userList_ElementCount_ > 0) {
                userList_ = new java.util.ArrayList<Long>(userList_ElementCount_);
            }
            for (int i = 0; i < userList_ElementCount_; i ++) {
                Long userList_childElement = new Long(packBuff.unpackLong());
                userList_.add(userList_childElement);
            }
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)4)) {
            int annex_ElementCount_ = packBuff.unpackInt();
            if (annex_ElementCount_ > 10485760 || annex_ElementCount_ < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (annex_ElementCount_ > 0) {
                annex_ = new java.util.ArrayList<AnnouDataAnnex>(annex_ElementCount_);
            }
            for (int i = 0; i < annex_ElementCount_; i ++) {
                // Each attachment is decoded by its own unpackData, which reads its nested field
                // count and can throw on its own tag or length checks, ending this whole decode.
                AnnouDataAnnex annex_childElement = new AnnouDataAnnex();
                annex_childElement.unpackData(packBuff);
                annex_.add(annex_childElement);
            }
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            imgUrl_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        // isWaterMark_ comes last on the wire, after imgUrl_, even though the other two booleans
        // sit near the front; its position must not move.
        if (PackData.matchType(dataType_, (byte)1)) {
            isWaterMark_ = packBuff.unpackBool();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Fields past the ten known ones are not stored; peekField is called once for each, so a
        // maxCode_ of 12 gives calls for i = 10 and 11.
        for (int i = 10; i < maxCode_; i ++) {
            packBuff.peekField();
        }
    }
    
}
