/*
 * Holds one announcement entry, the element type of the list that GetAnnouListCallback delivers,
 * and converts it to and from the packed wire form. packData writes a field count of nine and then
 * a tag byte and value for each field in a fixed order. unpackData reads the same order back,
 * checks each tag, and rejects a count below nine, while size predicts the packed length. names(),
 * packData and unpackData must list the fields in one order, because decoding matches fields by
 * position, not by name.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgAnnouData implements PackStruct {
    protected int annouId_;
    protected String action_;
    protected String title_;
    /**
     * count_ travels as a string, not a number: it is packed with packString and read with
     * unpackString.
     */
    protected String count_;
    protected String publishUser_;
    protected long publishTime_;
    protected String descript_;
    /**
     * readType_ is the only boolean field, and so the only one with no PackData.getSize term in
     * size().
     */
    protected boolean readType_;
    protected String imgurl_;
    
    /**
     * Returns the nine field names in packing order; a new list is built on each call, so callers
     * may change it freely.
     */
    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(9);
        tmpArray.add("annouId");
        tmpArray.add("action");
        tmpArray.add("title");
        tmpArray.add("count");
        tmpArray.add("publishUser");
        tmpArray.add("publishTime");
        tmpArray.add("descript");
        tmpArray.add("readType");
        tmpArray.add("imgurl");
        return tmpArray;
    }

    
    public int getAnnouId() {
        return annouId_;
    }
    
    
    public void setAnnouId(int annouId) {
        this.annouId_ = annouId;
    }
    
    
    public String getAction() {
        return action_;
    }
    
    
    public void setAction(String action) {
        this.action_ = action;
    }
    
    
    public String getTitle() {
        return title_;
    }
    
    
    public void setTitle(String title) {
        this.title_ = title;
    }
    
    
    public String getCount() {
        return count_;
    }
    
    
    public void setCount(String count) {
        this.count_ = count;
    }
    
    
    public String getPublishUser() {
        return publishUser_;
    }
    
    
    public void setPublishUser(String publishUser) {
        this.publishUser_ = publishUser;
    }
    
    
    public long getPublishTime() {
        return publishTime_;
    }
    
    
    public void setPublishTime(long publishTime) {
        this.publishTime_ = publishTime;
    }
    
    
    public String getDescript() {
        return descript_;
    }
    
    
    public void setDescript(String descript) {
        this.descript_ = descript;
    }
    
    
    public boolean getReadType() {
        return readType_;
    }
    
    
    public void setReadType(boolean readType) {
        this.readType_ = readType;
    }
    
    
    public String getImgurl() {
        return imgurl_;
    }
    
    
    public void setImgurl(String imgurl) {
        this.imgurl_ = imgurl;
    }
    
    
    public int size() {
        // One count byte plus nine tag bytes gives 10; the remaining 1 is the only allowance for
        // readType_, which has no getSize term below.
        int ret_ = 11;
        ret_ += PackData.getSize(annouId_);
        ret_ += PackData.getSize(action_);
        ret_ += PackData.getSize(title_);
        ret_ += PackData.getSize(count_);
        ret_ += PackData.getSize(publishUser_);
        ret_ += PackData.getSize(publishTime_);
        ret_ += PackData.getSize(descript_);
        ret_ += PackData.getSize(imgurl_);
        return ret_;
    }
    
    
    public void packData(PackData packBuff) {
        // 9 is the field count read back as maxCode_ by unpackData; keep it equal to the number of
        // fields written below.
        packBuff.packByte((byte)9);
    
        // annouId_ is an int but carries the same tag byte as the long publishTime_, so unpackData
        // must call unpackInt here and unpackLong later; the tag alone does not tell them apart.
        packBuff.packByte((byte)2);
        packBuff.packInt(annouId_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(action_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(title_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(count_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(publishUser_);
    
        packBuff.packByte((byte)2);
        packBuff.packLong(publishTime_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(descript_);
    
        packBuff.packByte((byte)1);
        packBuff.packBool(readType_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(imgurl_);
    
    }
    
    
    public void unpackData(PackData packBuff) throws PackException {
        byte maxCode_ = packBuff.unpackByte();
        // A count below nine throws PACK_LENGTH_ERROR before any field is touched, so a shorter
        // record is rejected outright rather than partly filled.
        if (maxCode_ < 9) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        byte dataType_ = 0;
        dataType_ = packBuff.unpackFieldType().baseType_;
        // Every field follows the same steps: read the tag, compare it with matchType against the
        // tag packData wrote, then unpack; a mismatch throws PACK_TYPEMATCH_ERROR and leaves
        // earlier fields already assigned.
        if (PackData.matchType(dataType_, (byte)2)) {
            annouId_ = packBuff.unpackInt();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            action_ = packBuff.unpackString();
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
        if (PackData.matchType(dataType_, (byte)3)) {
            count_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            publishUser_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)2)) {
            publishTime_ = packBuff.unpackLong();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            descript_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)1)) {
            readType_ = packBuff.unpackBool();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            imgurl_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Trailing fields beyond the nine known ones are not kept; peekField runs once per extra
        // field, for example twice when maxCode_ is 11.
        for (int i = 9; i < maxCode_; i ++) {
            packBuff.peekField();
        }
    }
    
}
