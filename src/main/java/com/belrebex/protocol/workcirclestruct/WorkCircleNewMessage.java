/*
 * Carries one notice made of numeric type and state codes, a time, a content id and three strings,
 * serialized through PackData as a count byte followed by a type tag and value for each field. The
 * strings are optional trailing fields. size() and packData drop text_, then name_, then uid_
 * while each equals "", so the count ranges from 7 down to 4. unpackData reads only as many
 * strings as the count says. size() and packData each code the trimming separately, so both must
 * change together.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 *  工作圈新消息提醒
 */
public class WorkCircleNewMessage implements PackStruct{

    protected int type_;//类型 WorkCircleStructEnum.WORK_CNMT_THUMBUP
    protected int existType_;//状态 WorkCircleStructEnum.WORK_CNMET_EXIST
    protected long time_;//创建时间
    protected long contentId_;//内容ID
    /**
     * The strings default to "" so a new instance packs only the 4 numeric fields, and strings
     * that were not sent stay "" after reading into a new instance.
     */
    protected String uid_ = "";//发布人ID
    protected String name_ = "";//发布人名称
    protected String text_ = "";//内容


    public WorkCircleNewMessage() {
    }

    public int getType()
    {
        return type_;
    }

    public void setType(int type_)
    {
        this.type_ = type_;
    }


    public int getExistType()
    {
        return existType_;
    }

    public void setExistType(int existType_)
    {
        this.existType_ = existType_;
    }


    public long getTime()
    {
        return time_;
    }

    public void setTime(long time_)
    {
        this.time_ = time_;
    }


    public long getContentId()
    {
        return contentId_;
    }

    public void setContentId(long contentId_)
    {
        this.contentId_ = contentId_;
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


    public String getText()
    {
        return text_;
    }

    public void setText(String text_)
    {
        this.text_ = text_;
    }

    /**
     * Applies the same trimming as packData, then adds 1 for the count byte plus a tag byte and
     * the value size for each field that will be written.
     */
    public int size() {
        byte length = 7;
        // Trimming works only from the end: a string is dropped only if every string after it was
        // also dropped. uid_ "u" with name_ and text_ both "" gives 5. uid_ "" with name_ "n" and
        // text_ "" gives 6, and the empty uid_ is still written.
        if("".equals(text_))
        {
            length -= 1;
            if("".equals(name_))
            {
                length -= 1;
                if("".equals(uid_))
                    length -= 1;
            }
        }

        int size = 1;
        size += 1;
        size += PackData.getSize(type_);
        size += 1;
        size += PackData.getSize(existType_);
        size += 1;
        size += PackData.getSize(time_);
        size += 1;
        size += PackData.getSize(contentId_);
        // uid_ is counted from a length of 5, name_ from 6 and text_ from 7.
        if(length > 4)
        {
            size += 1;
            size += PackData.getSize(uid_);
        }
        if(length > 5)
        {
            size += 1;
            size += PackData.getSize(name_);
        }
        if(length > 6)
        {
            size += 1;
            size += PackData.getSize(text_);
        }

        return size;
    }

    /**
     * Writes the four numeric fields under tag 2, then as many of uid_, name_ and text_ under tag
     * 3 as the trimmed count allows.
     */
    public void packData(PackData out) {

        byte length = 7;
        if("".equals(text_))
        {
            length -= 1;
            if("".equals(name_))
            {
                length -= 1;
                if("".equals(uid_))
                    length -= 1;
            }
        }

        // The reader uses this count to decide which strings follow, so it must match the
        // conditional writes below.
        out.packByte(length);
        out.packByte((byte)2);
        out.packInt(type_);
        out.packByte((byte)2);
        out.packInt(existType_);
        out.packByte((byte)2);
        out.packLong(time_);
        out.packByte((byte)2);
        out.packLong(contentId_);
        if(length > 4)
        {
            out.packByte((byte)3);
            out.packString(uid_);
        }
        if(length > 5)
        {
            out.packByte((byte)3);
            out.packString(name_);
        }
        if(length > 6)
        {
            out.packByte((byte)3);
            out.packString(text_);
        }
    }

    /**
     * Rejects counts below 4, reads the four numeric fields, then reads each string only when the
     * count reaches its position. A tag mismatch throws PackException after the earlier fields
     * have been assigned.
     */
    public void unpackData(PackData in) throws PackException{
        byte length = in.unpackByte();
        if (length < 4)
            throw new PackException(3,"PACK_LENGTH_ERROR");


        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        type_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        existType_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        time_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        contentId_ = in.unpackLong();
        // Strings that were not sent keep their previous values.
        if(length >= 5)
        {
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            uid_ = in.unpackString();
        }
        if(length >= 6)
        {
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            name_ = in.unpackString();
        }
        if(length >= 7)
        {
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            text_ = in.unpackString();
        }

        // Counts above 7 get one peekField call per extra field.
        for (int i = 7; i < length; ++i)
        {
            in.peekField();
        }

    }

    /**
     * Field names in packing order, so the name at index i is field i+1 of the count.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("type");
        ret.add("existType");
        ret.add("time");
        ret.add("contentId");
        ret.add("uid");
        ret.add("name");
        ret.add("text");
        return ret;
    }
}
