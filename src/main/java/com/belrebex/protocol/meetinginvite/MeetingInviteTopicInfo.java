/*
 * Holds one topic entry of six fields and converts it to and from the packed wire form. packData
 * writes a field count, then a type tag and a value for each field. size predicts the byte length
 * of that output, and unpackData reads it back. Trailing fields that still hold their defaults are
 * left off the wire. size and packData must apply the same trimming, or the predicted length will
 * not match what is written.
 */
package com.belrebex.protocol.meetinginvite;

public class MeetingInviteTopicInfo implements com.belrebex.base.component.aace.packer.PackStruct
{
    /**
     * These defaults are what the trimming in size and packData compares against: 0 here, -1 for
     * deptId_, and the empty strings set in the constructor.
     */
    protected long meetingTopicId_ = 0L;
    protected java.lang.String topicTitle_;
    protected java.lang.String uid_;
    protected java.lang.String userName_;
    protected long deptId_ = -1L;
    protected java.lang.String deptName_;


    /**
     * Strings start as empty, so a fresh instance trims down to zero fields. A string later set to
     * null does not equal "", so it is never trimmed.
     */
    public MeetingInviteTopicInfo()
    {
        topicTitle_ = "";
        uid_ = "";
        userName_ = "";
        deptName_ = "";
    }

    public static java.util.ArrayList<java.lang.String> names()
    {
        java.util.ArrayList<java.lang.String> namelist = new java.util.ArrayList<java.lang.String>(6);
        namelist.add("meetingTopicId");
        namelist.add("topicTitle");
        namelist.add("uid");
        namelist.add("userName");
        namelist.add("deptId");
        namelist.add("deptName");
        return namelist;
    }

    public long getMeetingTopicId()
    {
        return meetingTopicId_;
    }
    public void setMeetingTopicId(long _meetingTopicId)
    {
        meetingTopicId_ = _meetingTopicId;
    }
    public java.lang.String getTopicTitle()
    {
        return topicTitle_;
    }
    public void setTopicTitle(java.lang.String _topicTitle)
    {
        topicTitle_ = _topicTitle;
    }
    public java.lang.String getUid()
    {
        return uid_;
    }
    public void setUid(java.lang.String _uid)
    {
        uid_ = _uid;
    }
    public java.lang.String getUserName()
    {
        return userName_;
    }
    public void setUserName(java.lang.String _userName)
    {
        userName_ = _userName;
    }
    public long getDeptId()
    {
        return deptId_;
    }
    public void setDeptId(long _deptId)
    {
        deptId_ = _deptId;
    }
    public java.lang.String getDeptName()
    {
        return deptName_;
    }
    public void setDeptName(java.lang.String _deptName)
    {
        deptName_ = _deptName;
    }


    /**
     * Counts how many leading fields must be sent. Walking back from deptName_, each field still
     * at its default lowers the count, and the first non-default field stops the walk. For
     * example, with only topicTitle_ set to "x", deptName_, deptId_, userName_ and uid_ are
     * dropped and the count ends at 2. A default field that sits before a set field is still sent.
     */
    public int size()
    {
        byte fieldnum = 6;
        if ("".equals(deptName_)) {
            fieldnum--;
            if (deptId_ == -1) {
                fieldnum--;
                if ("".equals(userName_)) {
                    fieldnum--;
                    if ("".equals(uid_)) {
                        fieldnum--;
                        if ("".equals(topicTitle_)) {
                            fieldnum--;
                            if (meetingTopicId_ == 0) {
                                fieldnum--;
                            }
                        }
                    }
                }
            }
        }
        // One byte for the count, then one tag byte plus the value's packed size for each of the
        // first fieldnum fields. The nested ifs add fields in order until the index reaches
        // fieldnum, so a count of 2 adds only meetingTopicId_ and topicTitle_.
        int tmpsize = 1;
        if (fieldnum != 0) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(meetingTopicId_);
        if (fieldnum != 1) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(topicTitle_);
        if (fieldnum != 2) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(uid_);
        if (fieldnum != 3) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(userName_);
        if (fieldnum != 4) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(deptId_);
        if (fieldnum != 5) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(deptName_);
        }
        }
        }
        }
        }
        }
        return tmpsize;
    }

    public void packData(com.belrebex.base.component.aace.packer.PackData aacepack)
    {
        // Repeats the trimming from size. Changing a default or the field order here without the
        // same change in size makes size disagree with the bytes written.
        byte fieldnum = 6;
        if ("".equals(deptName_)) {
            fieldnum--;
            if (deptId_ == -1) {
                fieldnum--;
                if ("".equals(userName_)) {
                    fieldnum--;
                    if ("".equals(uid_)) {
                        fieldnum--;
                        if ("".equals(topicTitle_)) {
                            fieldnum--;
                            if (meetingTopicId_ == 0) {
                                fieldnum--;
                            }
                        }
                    }
                }
            }
        }
        aacepack.packByte((byte)fieldnum);
        // Tag 2 precedes each long and tag 3 each string. Fields are written in declaration order,
        // and the chain stops after fieldnum of them.
        if (fieldnum != 0) {
            aacepack.packByte((byte) 2);
            aacepack.packLong(meetingTopicId_);
        if (fieldnum != 1) {
            aacepack.packByte((byte) 3);
            aacepack.packString(topicTitle_);
        if (fieldnum != 2) {
            aacepack.packByte((byte) 3);
            aacepack.packString(uid_);
        if (fieldnum != 3) {
            aacepack.packByte((byte) 3);
            aacepack.packString(userName_);
        if (fieldnum != 4) {
            aacepack.packByte((byte) 2);
            aacepack.packLong(deptId_);
        if (fieldnum != 5) {
            aacepack.packByte((byte) 3);
            aacepack.packString(deptName_);
        }
        }
        }
        }
        }
        }
    }

    /**
     * Reads as many fields as the count says, in packData's order. Fields not present keep
     * whatever value this object already had rather than being reset to defaults, and a count of 0
     * reads nothing.
     */
    public void unpackData(com.belrebex.base.component.aace.packer.PackData aacepack)
        throws com.belrebex.base.component.aace.packer.PackException
    {
        int fieldnum, i;
        fieldnum = aacepack.unpackByte();

        if (fieldnum >= 1)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
											(byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            meetingTopicId_ = aacepack.unpackLong();
        
        if (fieldnum >= 2)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
											(byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            topicTitle_ = aacepack.unpackString();
        
        if (fieldnum >= 3)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
											(byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            uid_ = aacepack.unpackString();
        
        if (fieldnum >= 4)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
											(byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            userName_ = aacepack.unpackString();
        
        if (fieldnum >= 5)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
											(byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            deptId_ = aacepack.unpackLong();
        
        if (fieldnum >= 6)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
											(byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            deptName_ = aacepack.unpackString();
        }
        }
        }
        }
        }
        }
        // Calls peekField once for each field beyond the six known ones, so a count of 8 makes two
        // calls.
        for (i = 6; i < fieldnum; ++i)
        {
            aacepack.peekField();
        }
    }
}
