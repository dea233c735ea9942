/*
 * Combines one nested WorkCircleContent with thumb-up and comment counts, the viewer's own
 * thumb-up flag, lists of thumb-ups and comments, and a relation flag, and serializes them through
 * PackData in a fixed order. size() predicts the bytes packData writes, and unpackData reads the
 * same sequence back. The nested content and each list element are handled by their own size,
 * packData and unpackData. The trailing isRelation_ is written only when true, so the count byte
 * is 6 or 7.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkCircleInfo implements PackStruct {

    protected WorkCircleContent content_;//内容
    protected int thumbupNum_;//点赞数
    protected int commentNum_;//评论数
    protected boolean selfThumbup_;//是否点赞
    protected ArrayList<WorkCircleThumbup> thumbups_;//点赞列表
    protected ArrayList<WorkCircleComment> comments_;//评论列表
    /**
     * false is the value that drops this field from the output, and it is kept when 6-field data
     * is read into a new instance.
     */
    protected boolean isRelation_ = false;//是否与我有关

    /**
     * Creates an empty content because size() and packData call into content_ without a null
     * check.
     */
    public WorkCircleInfo() {
        content_ = new WorkCircleContent();
    }

    public WorkCircleContent getContent()
    {
        return content_;
    }

    public void setContent(WorkCircleContent content_)
    {
        this.content_ = content_;
    }


    public int getThumbupNum()
    {
        return thumbupNum_;
    }

    public void setThumbupNum(int thumbupNum_)
    {
        this.thumbupNum_ = thumbupNum_;
    }


    public int getCommentNum()
    {
        return commentNum_;
    }

    public void setCommentNum(int commentNum_)
    {
        this.commentNum_ = commentNum_;
    }


    public boolean getSelfThumbup()
    {
        return selfThumbup_;
    }

    public void setSelfThumbup(boolean selfThumbup_)
    {
        this.selfThumbup_ = selfThumbup_;
    }


    public ArrayList<WorkCircleThumbup> getThumbups()
    {
        return thumbups_;
    }

    public void setThumbups(ArrayList<WorkCircleThumbup> thumbups_)
    {
        this.thumbups_ = thumbups_;
    }


    public ArrayList<WorkCircleComment> getComments()
    {
        return comments_;
    }

    public void setComments(ArrayList<WorkCircleComment> comments_)
    {
        this.comments_ = comments_;
    }


    public boolean getIsRelation()
    {
        return isRelation_;
    }

    public void setIsRelation(boolean isRelation_)
    {
        this.isRelation_ = isRelation_;
    }

    /**
     * Follows packData step for step. Each list adds its tag bytes, the size of its element count,
     * and each element's own size().
     */
    public int size() {
        byte length = 7;
        if(isRelation_ == false)
            length = 6;

        int size = 1;
        size += 1;
        size += content_.size();
        size += 1;
        size += PackData.getSize(thumbupNum_);
        size += 1;
        size += PackData.getSize(commentNum_);
        // 1 for the tag of selfThumbup_, then 1 for the boolean value itself.
        size += 1;
        size += 1;
        // 2 for the list tag 4 and the element tag 6 that packData writes before the thumbups
        // list.
        size += 2;
        // A null list is written as the single byte 0 and costs 1; a non-null empty list costs
        // PackData.getSize(0) instead.
        if(thumbups_ == null)
            size += 1;
        else
        {
            size += PackData.getSize(thumbups_.size());
            for(int i = 0; i < thumbups_.size(); i++)
            {
                size += thumbups_.get(i).size();
            }
        }
        size += 2;
        if(comments_ == null)
            size += 1;
        else
        {
            size += PackData.getSize(comments_.size());
            for(int i = 0; i < comments_.size(); i++)
            {
                size += comments_.get(i).size();
            }
        }
        // Tag plus boolean for isRelation_, counted only when it is true.
        if(length > 6)
        {
            size += 2;
        }

        return size;
    }

    public void packData(PackData out) {
        byte length = 7;
        if(isRelation_ == false)
            length = 6;
        out.packByte(length);
        out.packByte((byte)6);
        content_.packData(out);
        out.packByte((byte)2);
        out.packInt(thumbupNum_);
        out.packByte((byte)2);
        out.packInt(commentNum_);
        out.packByte((byte)1);
        out.packBool(selfThumbup_);
        out.packByte((byte)4);
        out.packByte((byte)6);
        // A null list is written as one 0 byte in place of the int count that a non-null list
        // writes before its elements.
        if(thumbups_ == null)
            out.packByte((byte)0);
        else
        {
            out.packInt(thumbups_.size());
            for(int i = 0; i < thumbups_.size(); i++)
            {
                thumbups_.get(i).packData(out);
            }
        }
        out.packByte((byte)4);
        out.packByte((byte)6);
        if(comments_ == null)
            out.packByte((byte)0);
        else
        {
            out.packInt(comments_.size());
            for(int i = 0; i < comments_.size(); i++)
            {
                comments_.get(i).packData(out);
            }
        }
        // Example: with isRelation_ false the count is 6 and nothing follows the comments; with
        // true the count is 7, and tag 1 plus the boolean are added.
        if(length > 6)
        {
            out.packByte((byte)1);
            out.packBool(isRelation_);
        }
    }

    /**
     * Checks each type tag before reading its value and throws PackException on a mismatch. Fields
     * assigned before the failure keep their new values.
     */
    public void unpackData(PackData in) throws PackException{
        byte length = in.unpackByte();
        if (length < 6)
            throw new PackException(3,"PACK_LENGTH_ERROR");


        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)6))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Recreates content_ if it was set to null, because the nested content is decoded in
        // place.
        if(content_ == null)
            content_ = new WorkCircleContent();
        content_.unpackData(in);
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        thumbupNum_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        commentNum_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)1))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        selfThumbup_ = in.unpackBool();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        int thumbupsLen_ = in.unpackInt();
        // Counts outside 0 to 10485760 are rejected before any list is allocated.
        if (thumbupsLen_ > 10485760 || thumbupsLen_ < 0)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // A new list is built only for a positive count. With 0, thumbups_ keeps its previous
        // value, which is null on a new instance.
        if (thumbupsLen_ > 0)
        {
            thumbups_ = new ArrayList<WorkCircleThumbup>(thumbupsLen_);
        }
        for (int i = 0; i < thumbupsLen_; ++i)
        {
            WorkCircleThumbup tmp = new WorkCircleThumbup();
            tmp.unpackData(in);
            thumbups_.add(tmp);
        }
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        int commentsLen_ = in.unpackInt();
        if (commentsLen_ > 10485760 || commentsLen_ < 0)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // Same rule as thumbups_: comments_ is replaced only when the count is positive.
        if (commentsLen_ > 0)
        {
            comments_ = new ArrayList<WorkCircleComment>(commentsLen_);
        }
        for (int i = 0; i < commentsLen_; ++i)
        {
            WorkCircleComment tmp = new WorkCircleComment();
            tmp.unpackData(in);
            comments_.add(tmp);
        }
        // 6-field data leaves isRelation_ unchanged.
        if(length >= 7)
        {
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte)1))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            isRelation_ = in.unpackBool();
        }

        // Each field beyond the 7 known ones gets one peekField call, so extra trailing fields are
        // passed over.
        for (int i = 7; i < length; ++i)
        {
            in.peekField();
        }

    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("content");
        ret.add("thumbupNum");
        ret.add("commentNum");
        ret.add("selfThumbup");
        ret.add("thumbups");
        ret.add("comments");
        ret.add("isRelation");
        return ret;
    }
}
