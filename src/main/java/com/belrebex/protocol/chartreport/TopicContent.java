/*
 * Holds one report topic with its list of TopicAnnex attachments, and converts it to and from the
 * PackData wire format. packData writes a field-count byte, then each field as a type tag followed
 * by its value, in a fixed order. unpackData reads the fields back in that same order and names()
 * lists them in it. size() predicts the byte length of packData's output. Each annex entry is
 * written and read through its own packData and unpackData, so this struct's encoding contains
 * theirs. Any added, removed or reordered field must be changed in all four methods together.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicContent implements PackStruct {
    protected long topicId_;
    protected String topicTitle_;
    protected String topicContent_;
    protected String imgUrl_;
    protected long reportDate_;
    protected String deptName_;
    protected String desc_;
    /**
     * A null list and an empty list are encoded differently: null is written as a single 0 byte
     * for the count, while a list has its size written with packInt.
     */
    protected ArrayList<TopicAnnex> annex_;
    protected boolean isDel_;
    protected String createPerson_;
    
    /**
     * Returns a new list on each call, holding the wire field names in the order packData writes
     * them, so index i names the i-th packed field.
     */
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList <String> fname = new java.util.ArrayList<String>(10);
        fname.add("topicId");
        fname.add("topicTitle");
        fname.add("topicContent");
        fname.add("imgUrl");
        fname.add("reportDate");
        fname.add("deptName");
        fname.add("desc");
        fname.add("annex");
        fname.add("isDel");
        fname.add("createPerson");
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

    public long getReportDate()
    {
        return reportDate_;
    }

    public void setReportDate(long reportDate)
    {
        this.reportDate_ = reportDate;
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

    public ArrayList<TopicAnnex> getAnnex()
    {
        // Returns the stored list itself, so changes the caller makes to it alter what packData
        // will later write.
        return annex_;
    }

    public void setAnnex(ArrayList<TopicAnnex> annex)
    {
        this.annex_ = annex;
    }

    public boolean getIsDel()
    {
        return isDel_;
    }

    public void setIsDel(boolean isDel)
    {
        this.isDel_ = isDel;
    }

    public String getCreatePerson()
    {
        return createPerson_;
    }

    public void setCreatePerson(String createPerson)
    {
        this.createPerson_ = createPerson;
    }

    
    @Override
    public int size() {
        int size = 0;
        // The constant counts the single bytes written with packByte: 1 count byte, 10 type tags
        // and 1 array sub-type byte, plus the isDel_ flag, for 13 in total. That is why isDel_
        // gets no getSize call below.
        size += 13; //field count, type tags and bool flag
        size += PackData.getSize(topicId_);
        size += PackData.getSize(topicTitle_);
        size += PackData.getSize(topicContent_);
        size += PackData.getSize(imgUrl_);
        size += PackData.getSize(reportDate_);
        size += PackData.getSize(deptName_);
        size += PackData.getSize(desc_);
        // Mirrors packData: a null list counts as its one 0 byte, otherwise the packed int count
        // plus each entry's own size().
        if(annex_ == null){
            size += 1;
        } else {
            size += PackData.getSize(annex_.size());
            for (int i = 0; i < annex_.size(); i++) {
                size += (annex_.get(i)).size();
            }
        }
        size += PackData.getSize(createPerson_);
        return size;
    }
    
    @Override
    public void packData(PackData out) {
        // Field count, which unpackData compares against the number of fields it knows how to
        // read.
        out.packByte((byte) 10);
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
        //reportDate type:long
        out.packByte((byte) 2);
        //Val
        out.packLong(reportDate_);
        //deptName type:string
        out.packByte((byte) 3);
        //Val
        out.packString(deptName_);
        //desc type:string
        out.packByte((byte) 3);
        //Val
        out.packString(desc_);
        //annex type:array
        out.packByte((byte) 4);
        //Sub Type 
        out.packByte((byte) 6);
        // A null list is sent as a single zero byte rather than an int count; size() adds 1 for it
        // to stay in step.
        if(annex_ == null){
            out.packByte((byte) 0);
        } else {
            out.packInt(annex_.size());
            for (int i = 0; i < annex_.size(); i++) {
                (annex_.get(i)).packData(out);
            }
        }
        //isDel type:bool
        out.packByte((byte) 1);
        //Flag
        out.packBool(isDel_);
        //createPerson type:string
        out.packByte((byte) 3);
        //Val
        out.packString(createPerson_);
    }
    
    
    @Override
    public void unpackData(PackData in) throws PackException {
        byte num = 0;
        byte field_len = 0;
        field_len = in.unpackByte();
        // A count below the ten fields read here is rejected with code 3. A larger count is
        // accepted, and the surplus is passed over at the end.
        if(field_len < 10) {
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
        
        //reportDate type:long
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.reportDate_ = in.unpackLong();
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
        
        //annex type:array of struct
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The element count is bounded to 0..10485760 before anything is allocated, so a corrupt
        // count fails with code 3 instead of sizing a huge list.
        int annexLen = in.unpackInt();
        if(annexLen > 10485760 || annexLen < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // A zero count allocates nothing, so annex_ keeps its previous value, which stays null on
        // a fresh object. The loop below runs only when the count is positive, so it never sees an
        // unallocated list.
        if (annexLen > 0)
            this.annex_ = new ArrayList<TopicAnnex>(annexLen);
        
        for ( int i = 0; i < annexLen; i++ ) {
            TopicAnnex annexTmp = new TopicAnnex();
            // Each entry consumes its own bytes from the same stream in sequence, so entries are
            // read back in the order they were packed.
            annexTmp.unpackData(in);
            this.annex_.add(annexTmp);
        }
        num++;
        
        //isDel type:bool
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The bool field carries tag 1 and is read with unpackBool, matching packBool in packData.
        this.isDel_ = in.unpackBool();
        num++;
        
        //createPerson type:string
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.createPerson_ = in.unpackString();
        num++;
        
        // Calls peekField once for each field beyond the ten read above, so a count of 12 gives
        // two calls. This is how fields appended after createPerson are passed over.
        for(;num < field_len; num++) {
            in.peekField();
        }
    }
}
