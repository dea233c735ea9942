/*
 * Holds one topic record without attachments, and converts it to and from the PackData wire
 * format. packData writes 11 as the field count, then each field as a type tag followed by its
 * value. unpackData reads them back in exactly that order and checks each tag before reading the
 * value. size() estimates the byte length of the packed form, and names() gives the field names in
 * the same order. Unlike TopicContent there is no nested list, and the single boolean isWaterMark_
 * sits between desc_ and addressUrl_ on the wire.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TopicData implements PackStruct {
    protected long topicId_;
    protected String topicTitle_;
    protected String topicContent_;
    protected String imgUrl_;
    protected String fileAddress_;
    protected long reportDate_;
    protected long deptId_;
    protected String deptName_;
    protected String desc_;
    /**
     * Packed as tag 1 plus a flag; it has no getSize term because size() counts its flag inside
     * the fixed constant.
     */
    protected boolean isWaterMark_;
    protected String addressUrl_;
    
    /**
     * Returns a new list on each call, holding the wire field names in the order packData writes
     * them, so index i names the i-th packed field.
     */
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList <String> fname = new java.util.ArrayList<String>(11);
        fname.add("topicId");
        fname.add("topicTitle");
        fname.add("topicContent");
        fname.add("imgUrl");
        fname.add("fileAddress");
        fname.add("reportDate");
        fname.add("deptId");
        fname.add("deptName");
        fname.add("desc");
        fname.add("isWaterMark");
        fname.add("addressUrl");
        return fname;
    }

    public long getTopicId()
    {
        return topicId_;
    }

    public void setTopicId(long topicId)
    {
        this.topicId_ = topicId;
    }

    public String getTopicTitle()
    {
        return topicTitle_;
    }

    public void setTopicTitle(String topicTitle)
    {
        this.topicTitle_ = topicTitle;
    }

    public String getTopicContent()
    {
        return topicContent_;
    }

    public void setTopicContent(String topicContent)
    {
        this.topicContent_ = topicContent;
    }

    public String getImgUrl()
    {
        return imgUrl_;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl_ = imgUrl;
    }

    public String getFileAddress()
    {
        return fileAddress_;
    }

    public void setFileAddress(String fileAddress)
    {
        this.fileAddress_ = fileAddress;
    }

    public long getReportDate()
    {
        return reportDate_;
    }

    public void setReportDate(long reportDate)
    {
        this.reportDate_ = reportDate;
    }

    public long getDeptId()
    {
        return deptId_;
    }

    public void setDeptId(long deptId)
    {
        this.deptId_ = deptId;
    }

    public String getDeptName()
    {
        return deptName_;
    }

    public void setDeptName(String deptName)
    {
        this.deptName_ = deptName;
    }

    public String getDesc()
    {
        return desc_;
    }

    public void setDesc(String desc)
    {
        this.desc_ = desc;
    }

    public boolean getIsWaterMark()
    {
        return isWaterMark_;
    }

    public void setIsWaterMark(boolean isWaterMark)
    {
        this.isWaterMark_ = isWaterMark;
    }

    public String getAddressUrl()
    {
        return addressUrl_;
    }

    public void setAddressUrl(String addressUrl)
    {
        this.addressUrl_ = addressUrl;
    }

    
    @Override
    public int size() {
        int size = 0;
        // 13 = 1 count byte + 11 type tags + 1 for the isWaterMark_ flag, which is why that field
        // has no getSize call below.
        size += 13; //field count, type tags and bool flag
        size += PackData.getSize(topicId_);
        size += PackData.getSize(topicTitle_);
        size += PackData.getSize(topicContent_);
        size += PackData.getSize(imgUrl_);
        size += PackData.getSize(fileAddress_);
        size += PackData.getSize(reportDate_);
        size += PackData.getSize(deptId_);
        size += PackData.getSize(deptName_);
        size += PackData.getSize(desc_);
        size += PackData.getSize(addressUrl_);
        return size;
    }
    
    @Override
    public void packData(PackData out) {
        // Field count; it must equal the number of tag/value pairs written below, or a reader will
        // misalign.
        out.packByte((byte) 11);
        //topicId type:long
        out.packByte((byte) 2);
        //Val
        out.packLong(topicId_);
        //topicTitle type:string
        out.packByte((byte) 3);
        //Val
        out.packString(topicTitle_);
        //topicContent type:string
        out.packByte((byte) 3);
        //Val
        out.packString(topicContent_);
        //imgUrl type:string
        out.packByte((byte) 3);
        //Val
        out.packString(imgUrl_);
        //fileAddress type:string
        out.packByte((byte) 3);
        //Val
        out.packString(fileAddress_);
        //reportDate type:long
        out.packByte((byte) 2);
        //Val
        out.packLong(reportDate_);
        //deptId type:long
        out.packByte((byte) 2);
        //Val
        out.packLong(deptId_);
        //deptName type:string
        out.packByte((byte) 3);
        //Val
        out.packString(deptName_);
        //desc type:string
        out.packByte((byte) 3);
        //Val
        out.packString(desc_);
        //isWaterMark type:bool
        out.packByte((byte) 1);
        //Flag
        out.packBool(isWaterMark_);
        //addressUrl type:string
        out.packByte((byte) 3);
        //Val
        out.packString(addressUrl_);
    }
    
    
    @Override
    public void unpackData(PackData in) throws PackException {
        byte num = 0;
        byte field_len = 0;
        field_len = in.unpackByte();
        // A count below the eleven fields read here is rejected with code 3. A larger count is
        // accepted, and the extra fields are passed over at the end.
        if(field_len < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // parse field
        //topicId type:long
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Reached only after the tag check above matched long (2). A mismatch on any field throws
        // code 5, and fields assigned before the throw keep their new values.
        this.topicId_ = in.unpackLong();
        num++;
        
        //topicTitle type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.topicTitle_ = in.unpackString();
        num++;
        
        //topicContent type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.topicContent_ = in.unpackString();
        num++;
        
        //imgUrl type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.imgUrl_ = in.unpackString();
        num++;
        
        //fileAddress type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.fileAddress_ = in.unpackString();
        num++;
        
        //reportDate type:long
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.reportDate_ = in.unpackLong();
        num++;
        
        //deptId type:long
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // deptId_ is packed and read as a long between reportDate_ and deptName_. Moving it would
        // shift every later field for the reader.
        this.deptId_ = in.unpackLong();
        num++;
        
        //deptName type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.deptName_ = in.unpackString();
        num++;
        
        //desc type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.desc_ = in.unpackString();
        num++;
        
        //isWaterMark type:bool
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The bool field carries tag 1 and is read with unpackBool, matching packBool in packData.
        this.isWaterMark_ = in.unpackBool();
        num++;
        
        //addressUrl type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.addressUrl_ = in.unpackString();
        num++;
        
        // Calls peekField once for each field beyond the eleven read above, so a count of 13 gives
        // two calls. This is how fields appended after addressUrl are passed over.
        for(;num < field_len; num++) {
            in.peekField();
        }
    }
}
