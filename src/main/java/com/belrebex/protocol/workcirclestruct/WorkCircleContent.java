/*
 * Holds the fields of one posted item and serializes them through PackData in a fixed order:
 * size() predicts how many bytes packData writes, and unpackData reads the same sequence back. The
 * output starts with one byte giving the field count, then each field as a one-byte type tag (2
 * for the numeric fields, 3 for strings) followed by its value. The last field, videos_, is
 * written only when it is not the empty string, so the count is 13 or 14. size() and packData each
 * apply this rule separately, so they must stay in step or the predicted size will not match the
 * bytes written.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 *  工作圈模块结构体定义。
 */
public class WorkCircleContent implements PackStruct{

    protected long id_;//工作圈Id
    protected long time_;//创建时间
    protected int type_;//类型
    protected int subType_;//子类型
    protected String typeName_;//类型描述
    protected String uid_;//发布人ID
    protected String name_;//发布人名称
    protected String deptName_;//部门名称
    protected String title_;//标题内容
    protected String text_;//内容
    protected String address_;//位置信息
    protected String atUsers_;//@用户id
    protected String pics_;//图片列表
    /**
     * Defaults to "" so a new instance packs 13 fields; it also keeps this value when 13-field
     * data is read into a new instance.
     */
    protected String videos_ = "";//视频列表

    public WorkCircleContent() {
    }

    public long getId()
    {
        return id_;
    }

    public void setId(long id_)
    {
        this.id_ = id_;
    }


    public long getTime()
    {
        return time_;
    }

    public void setTime(long time_)
    {
        this.time_ = time_;
    }


    public int getType()
    {
        return type_;
    }

    public void setType(int type_)
    {
        this.type_ = type_;
    }


    public int getSubType()
    {
        return subType_;
    }

    public void setSubType(int subType_)
    {
        this.subType_ = subType_;
    }


    public String getTypeName()
    {
        return typeName_;
    }

    public void setTypeName(String typeName_)
    {
        this.typeName_ = typeName_;
    }


    public String getUid()
    {
        return uid_;
    }

    public void setUid(String uid_)
    {
        this.uid_ = uid_;
    }


    public String getName()
    {
        return name_;
    }

    public void setName(String name_)
    {
        this.name_ = name_;
    }


    public String getDeptName()
    {
        return deptName_;
    }

    public void setDeptName(String deptName_)
    {
        this.deptName_ = deptName_;
    }


    public String getTitle()
    {
        return title_;
    }

    public void setTitle(String title_)
    {
        this.title_ = title_;
    }


    public String getText()
    {
        return text_;
    }

    public void setText(String text_)
    {
        this.text_ = text_;
    }


    public String getAddress()
    {
        return address_;
    }

    public void setAddress(String address_)
    {
        this.address_ = address_;
    }


    public String getAtUsers()
    {
        return atUsers_;
    }

    public void setAtUsers(String atUsers_)
    {
        this.atUsers_ = atUsers_;
    }


    public String getPics()
    {
        return pics_;
    }

    public void setPics(String  pics_)
    {
        this.pics_ = pics_;
    }


    public String getVideos()
    {
        return videos_;
    }

    public void setVideos(String  videos_)
    {
        this.videos_ = videos_;
    }

    /**
     * Returns the byte count packData will produce. It counts 1 for the leading count byte, then
     * for each field 1 for its tag plus PackData.getSize of its value.
     */
    public int size() {
        // Starts from the full 14 fields and drops to 13 only when videos_ equals ""; a null
        // videos_ is not treated as empty here.
        byte length = 14;
        if("".equals(videos_))
            length -= 1;

        // This first 1 is the field-count byte that packData writes before any field.
        int size = 1;
        size += 1;
        size += PackData.getSize(id_);
        size += 1;
        size += PackData.getSize(time_);
        size += 1;
        size += PackData.getSize(type_);
        size += 1;
        size += PackData.getSize(subType_);
        size += 1;
        size += PackData.getSize(typeName_);
        size += 1;
        size += PackData.getSize(uid_);
        size += 1;
        size += PackData.getSize(name_);
        size += 1;
        size += PackData.getSize(deptName_);
        size += 1;
        size += PackData.getSize(title_);
        size += 1;
        size += PackData.getSize(text_);
        size += 1;
        size += PackData.getSize(address_);
        size += 1;
        size += PackData.getSize(atUsers_);
        size += 1;
        size += PackData.getSize(pics_);
        // videos_ adds its tag and value only in the 14-field case, matching the optional write in
        // packData.
        if(length == 14){
            size += 1;
            size += PackData.getSize(videos_);
        }

        return size;
    }

    /**
     * Writes each field's type tag and value in declaration order. unpackData expects exactly this
     * order, so reordering fields here breaks decoding.
     */
    public void packData(PackData out) {
        byte length = 14;
        if("".equals(videos_))
            length -= 1;
        // The count byte tells the reader how many tagged fields follow, and that is how it knows
        // whether videos_ is present.
        out.packByte(length);
        out.packByte((byte)2);
        out.packLong(id_);
        out.packByte((byte)2);
        out.packLong(time_);
        out.packByte((byte)2);
        out.packInt(type_);
        out.packByte((byte)2);
        out.packInt(subType_);
        out.packByte((byte)3);
        out.packString(typeName_);
        out.packByte((byte)3);
        out.packString(uid_);
        out.packByte((byte)3);
        out.packString(name_);
        out.packByte((byte)3);
        out.packString(deptName_);
        out.packByte((byte)3);
        out.packString(title_);
        out.packByte((byte)3);
        out.packString(text_);
        out.packByte((byte)3);
        out.packString(address_);
        out.packByte((byte)3);
        out.packString(atUsers_);
        out.packByte((byte)3);
        out.packString(pics_);
        // Example: with videos_ = "" the count byte is 13 and the output ends after pics_; with
        // any other value the count is 14, and a tag 3 and the string follow.
        if(length == 14){
            out.packByte((byte)3);
            out.packString(videos_);
        }
    }

    /**
     * Reads fields in the order packData wrote them, checking each type tag with
     * PackData.matchType before reading the value. It throws PackException at the first mismatch,
     * so fields read before the failure have already been overwritten.
     */
    public void unpackData(PackData in) throws PackException{
        byte length = in.unpackByte();
        // A count below 13 means a required field is missing, so the data is rejected before any
        // field is read.
        if (length < 13)
            throw new PackException(3,"PACK_LENGTH_ERROR");


        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        id_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        time_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        type_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        subType_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        typeName_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        uid_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        name_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        deptName_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        title_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        text_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        address_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        atUsers_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        pics_ = in.unpackString();
        // videos_ is read only when the count is 14 or more. With 13 it keeps its previous value,
        // which is "" on a new instance but may be older content on a reused one.
        if(length >= 14){
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            videos_ = in.unpackString();
        }

        // Each field beyond the 14 known ones gets one peekField call, so extra trailing fields
        // are passed over instead of rejected; a count of 16 runs the loop twice.
        for (int i = 14; i < length; ++i)
        {
            in.peekField();
        }

    }

    /**
     * Returns the field names in packing order, one per field, including the optional videos.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(14);
        ret.add("id");
        ret.add("time");
        ret.add("type");
        ret.add("subType");
        ret.add("typeName");
        ret.add("uid");
        ret.add("name");
        ret.add("deptName");
        ret.add("title");
        ret.add("text");
        ret.add("address");
        ret.add("atUsers");
        ret.add("pics");
        ret.add("videos");
        return ret;
    }

    /**
     * Lists every field, including videos_ even when it is empty and would not be packed.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("WorkCircleContent{");
        sb.append("id_=").append(id_);
        sb.append(", time_=").append(time_);
        sb.append(", type_=").append(type_);
        sb.append(", subType_=").append(subType_);
        sb.append(", typeName_='").append(typeName_).append('\'');
        sb.append(", uid_='").append(uid_).append('\'');
        sb.append(", name_='").append(name_).append('\'');
        sb.append(", deptName_='").append(deptName_).append('\'');
        sb.append(", title_='").append(title_).append('\'');
        sb.append(", text_='").append(text_).append('\'');
        sb.append(", address_='").append(address_).append('\'');
        sb.append(", atUsers_='").append(atUsers_).append('\'');
        sb.append(", pics_='").append(pics_).append('\'');
        sb.append(", videos_='").append(videos_).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
