/*
 * Carries a user id and name, a GroupUser member list, a group name and nine optional trailing
 * fields, and converts them to and from PackData. size and packData both work out the same field
 * count from which trailing fields still hold their defaults. The two must stay in step, because
 * size has to predict exactly the bytes packData writes. unpackData reads the count, parses the
 * four required fields, then reads optional fields only as far as the count reaches, leaving the
 * rest as they were. Both GroupUser lists are packed and unpacked element by element through each
 * GroupUser's own methods.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AddGroupMemberMsg implements PackStruct
{
    protected String userId_;
    protected String userName_;
    /**
     * The list may be null. packData then writes one zero byte in place of a length, and size
     * counts that byte.
     */
    protected ArrayList<GroupUser> memberList_;
    protected String groupName_;
    /**
     * The defaults of the optional fields (false, "", null and -1) are what size and packData
     * treat as absent when they shorten the field count. Changing a default here needs the
     * matching check changed in both methods.
     */
    protected boolean isNew_ = false;
    protected String creatorId_ = "";
    protected boolean isActivate_ = false;
    /**
     * Only null counts as absent when the count is shortened. An empty but non-null list keeps the
     * count at 8 or more.
     */
    protected ArrayList<GroupUser> notactiveList_;
    protected int type_ = -1;
    protected String groupNotice_ = "";
    protected long orgId_ = -1L;
    protected long departmentId_ = -1L;
    protected String groupToken_ = "";

    public AddGroupMemberMsg()
    {
    }

    /**
     * The list has 13 entries, and entry i names the i-th field packData writes.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> aceRet = new ArrayList<String>(13);
        aceRet.add("userId");
        aceRet.add("userName");
        aceRet.add("memberList");
        aceRet.add("groupName");
        aceRet.add("isNew");
        aceRet.add("creatorId");
        aceRet.add("isActivate");
        aceRet.add("notactiveList");
        aceRet.add("type");
        aceRet.add("groupNotice");
        aceRet.add("orgId");
        aceRet.add("departmentId");
        aceRet.add("groupToken");
        return aceRet;
    }

    public String getUserId()
    {
        return userId_;
    }

    public void setUserId(String userId)
    {
        userId_ = userId;
    }

    public String getUserName()
    {
        return userName_;
    }

    public void setUserName(String userName)
    {
        userName_ = userName;
    }

    public ArrayList<GroupUser> getMemberList()
    {
        return memberList_;
    }

    public void setMemberList(ArrayList<GroupUser> memberList)
    {
        memberList_ = memberList;
    }

    public String getGroupName()
    {
        return groupName_;
    }

    public void setGroupName(String groupName)
    {
        groupName_ = groupName;
    }

    public boolean getIsNew()
    {
        return isNew_;
    }

    public void setIsNew(boolean isNew)
    {
        isNew_ = isNew;
    }

    public String getCreatorId()
    {
        return creatorId_;
    }

    public void setCreatorId(String creatorId)
    {
        creatorId_ = creatorId;
    }

    public boolean getIsActivate()
    {
        return isActivate_;
    }

    public void setIsActivate(boolean isActivate)
    {
        isActivate_ = isActivate;
    }

    public ArrayList<GroupUser> getNotactiveList()
    {
        return notactiveList_;
    }

    public void setNotactiveList(ArrayList<GroupUser> notactiveList)
    {
        notactiveList_ = notactiveList;
    }

    public int getType()
    {
        return type_;
    }

    public void setType(int type)
    {
        type_ = type;
    }

    public String getGroupNotice()
    {
        return groupNotice_;
    }

    public void setGroupNotice(String groupNotice)
    {
        groupNotice_ = groupNotice;
    }

    public long getOrgId()
    {
        return orgId_;
    }

    public void setOrgId(long orgId)
    {
        orgId_ = orgId;
    }

    public long getDepartmentId()
    {
        return departmentId_;
    }

    public void setDepartmentId(long departmentId)
    {
        departmentId_ = departmentId;
    }

    public String getGroupToken()
    {
        return groupToken_;
    }

    public void setGroupToken(String groupToken)
    {
        groupToken_ = groupToken;
    }

    public int size()
    {
        // Trailing optional fields still at their defaults are left out
        byte aceStructFieldNumber = 12;
        // A non-empty groupToken gives 13. Otherwise the count starts at 12 and drops by one for
        // each trailing field still at its default, walking back from departmentId and stopping at
        // the first field that is not. For example, groupToken "", departmentId -1 and orgId 5
        // give 11, so every field up to orgId is sized.
        if ("".equals(groupToken_))
        {
            if (departmentId_ == -1L)
            {
                --aceStructFieldNumber;
                if (orgId_ == -1L)
                {
                    --aceStructFieldNumber;
                    if ("".equals(groupNotice_))
                    {
                        --aceStructFieldNumber;
                        if (type_ == -1)
                        {
                            --aceStructFieldNumber;
                            if (notactiveList_ == null)
                            {
                                --aceStructFieldNumber;
                                if (!isActivate_)
                                {
                                    --aceStructFieldNumber;
                                    if ("".equals(creatorId_))
                                    {
                                        --aceStructFieldNumber;
                                        if (!isNew_)
                                        {
                                            --aceStructFieldNumber;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else
        {
            aceStructFieldNumber = 13;
        }

        // The 6 covers the count byte, the tags of userId, userName, memberList and groupName, and
        // the element-type byte that follows the list tag.
        int aceRet = 6 + PackData.getSize(userId_) + PackData.getSize(userName_);
        // A null list costs one byte, matching the single zero byte packData writes. Otherwise the
        // cost is the encoded length plus each GroupUser's own size.
        if (memberList_ == null)
            ++aceRet;
        else
        {
            aceRet += PackData.getSize(memberList_.size());
            for (int i = 0; i < memberList_.size(); ++i)
                aceRet += memberList_.get(i).size();
        }
        aceRet += PackData.getSize(groupName_);
        // Each nested test matches a cutoff in packData, where a count of n stops after the n-th
        // field. Each level adds one tag byte plus the value width. With every optional field at
        // its default and a null member list, the count is 4 and the total is 7 plus the sizes of
        // userId, userName and groupName.
        if (aceStructFieldNumber != 4)
        {
            ++aceRet;
            // a bool value takes one byte
            aceRet += 1;
            if (aceStructFieldNumber != 5)
            {
                ++aceRet;
                aceRet += PackData.getSize(creatorId_);
                if (aceStructFieldNumber != 6)
                {
                    ++aceRet;
                    aceRet += 1;
                    if (aceStructFieldNumber != 7)
                    {
                        // These two bytes are the list tag and its element-type byte, written
                        // before the notactiveList length.
                        aceRet += 2;
                        if (notactiveList_ == null)
                            ++aceRet;
                        else
                        {
                            aceRet += PackData.getSize(notactiveList_.size());
                            for (int i = 0; i < notactiveList_.size(); ++i)
                                aceRet += notactiveList_.get(i).size();
                        }
                        if (aceStructFieldNumber != 8)
                        {
                            ++aceRet;
                            aceRet += PackData.getSize(type_);
                            if (aceStructFieldNumber != 9)
                            {
                                ++aceRet;
                                aceRet += PackData.getSize(groupNotice_);
                                if (aceStructFieldNumber != 10)
                                {
                                    ++aceRet;
                                    aceRet += PackData.getSize(orgId_);
                                    // Counts 11 and 12 add the longs orgId and departmentId, and
                                    // only a count of 13 adds groupToken.
                                    if (aceStructFieldNumber != 11)
                                    {
                                        ++aceRet;
                                        aceRet += PackData.getSize(departmentId_);
                                        if (aceStructFieldNumber != 12)
                                        {
                                            ++aceRet;
                                            aceRet += PackData.getSize(groupToken_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return aceRet;
    }

    public void packData(PackData aceData)
    {
        // The count is worked out as in size. An edit to these default checks in only one of the
        // two methods makes size disagree with the bytes written.
        byte aceStructFieldNumber = 12;
        if ("".equals(groupToken_))
        {
            if (departmentId_ == -1L)
            {
                --aceStructFieldNumber;
                if (orgId_ == -1L)
                {
                    --aceStructFieldNumber;
                    if ("".equals(groupNotice_))
                    {
                        --aceStructFieldNumber;
                        if (type_ == -1)
                        {
                            --aceStructFieldNumber;
                            if (notactiveList_ == null)
                            {
                                --aceStructFieldNumber;
                                if (!isActivate_)
                                {
                                    --aceStructFieldNumber;
                                    if ("".equals(creatorId_))
                                    {
                                        --aceStructFieldNumber;
                                        if (!isNew_)
                                            --aceStructFieldNumber;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else
        {
            aceStructFieldNumber = 13;
        }
        // The count byte goes first so that unpackData knows how many fields follow before it
        // reads any tag.
        aceData.packByte(aceStructFieldNumber);
        aceData.packByte((byte) 3);
        aceData.packString(userId_);
        aceData.packByte((byte) 3);
        aceData.packString(userName_);
        // Tag 4 marks a list and the 6 after it gives the element type. The length follows as an
        // int, or as a single zero byte when the list is null.
        aceData.packByte((byte) 4);
        aceData.packByte((byte) 6);
        if (memberList_ == null)
        {
            aceData.packByte((byte) 0);
        } else
        {
            aceData.packInt(memberList_.size());
            for (int i = 0; i < memberList_.size(); ++i)
                memberList_.get(i).packData(aceData);
        }
        aceData.packByte((byte) 3);
        aceData.packString(groupName_);
        // Optional fields are written in order until the count is reached. Because of the nesting,
        // a later field never appears without all the fields before it.
        if (aceStructFieldNumber != 4)
        {
            aceData.packByte((byte) 1);
            aceData.packBool(isNew_);
            if (aceStructFieldNumber != 5)
            {
                aceData.packByte((byte) 3);
                aceData.packString(creatorId_);
                if (aceStructFieldNumber != 6)
                {
                    aceData.packByte((byte) 1);
                    aceData.packBool(isActivate_);
                    if (aceStructFieldNumber != 7)
                    {
                        aceData.packByte((byte) 4);
                        aceData.packByte((byte) 6);
                        if (notactiveList_ == null)
                        {
                            aceData.packByte((byte) 0);
                        } else
                        {
                            aceData.packInt(notactiveList_.size());
                            for (int i = 0; i < notactiveList_.size(); ++i)
                                notactiveList_.get(i).packData(aceData);
                        }
                        if (aceStructFieldNumber != 8)
                        {
                            // type is an int but shares tag 2 with the longs orgId and
                            // departmentId. unpackData tells them apart only by their position.
                            aceData.packByte((byte) 2);
                            aceData.packInt(type_);
                            if (aceStructFieldNumber != 9)
                            {
                                aceData.packByte((byte) 3);
                                aceData.packString(groupNotice_);
                                if (aceStructFieldNumber != 10)
                                {
                                    aceData.packByte((byte) 2);
                                    aceData.packLong(orgId_);
                                    if (aceStructFieldNumber != 11)
                                    {
                                        aceData.packByte((byte) 2);
                                        aceData.packLong(departmentId_);
                                        if (aceStructFieldNumber != 12)
                                        {
                                            aceData.packByte((byte) 3);
                                            aceData.packString(groupToken_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void unpackData(PackData aceData) throws PackException
    {
        byte aceStructFieldNumber = aceData.unpackByte();
        // A count below 4 means one of the required fields (userId, userName, memberList,
        // groupName) is missing.
        if (aceStructFieldNumber < 4)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag mismatch throws PACK_TYPEMATCH_ERROR at once, and fields already read in this call
        // stay assigned.
        if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
        {
            userId_ = aceData.unpackString();
            if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
            {
                userName_ = aceData.unpackString();
                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 4))
                {
                    int aceVectorSize = aceData.unpackInt();
                    // Lengths outside 0 to 10485760 are rejected with PACK_LENGTH_ERROR before any
                    // list is allocated.
                    if (aceVectorSize > 10485760 || aceVectorSize < 0)
                    {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    // The list is only created for a positive length. With a length of 0,
                    // memberList_ keeps its previous value, which is null on a fresh object.
                    if (aceVectorSize > 0)
                    {
                        memberList_ = new ArrayList<GroupUser>(aceVectorSize);
                    }
                    for (int i = 0; i < aceVectorSize; i++)
                    {
                        // Each element is a new GroupUser filled by its own unpackData from the
                        // same stream, in list order.
                        GroupUser member = new GroupUser();
                        member.unpackData(aceData);
                        memberList_.add(member);

                    }
                    if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                    {
                        groupName_ = aceData.unpackString();
                    } else
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                } else
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Optional fields are read only while the received count reaches them. Fields beyond it
        // keep their current values, which on a fresh object are the declared defaults.
        if (aceStructFieldNumber >= 5)
        {
            if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 1))
            {
                isNew_ = aceData.unpackBool();
            } else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (aceStructFieldNumber >= 6)
            {
                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                {
                    creatorId_ = aceData.unpackString();
                } else
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if (aceStructFieldNumber >= 7)
                {
                    if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 1))
                    {
                        isActivate_ = aceData.unpackBool();
                    } else
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    if (aceStructFieldNumber >= 8)
                    {
                        if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 4))
                        {
                            // The same length bounds as memberList apply, and a length of 0 again
                            // leaves notactiveList_ as it was.
                            int aceVectorSize = aceData.unpackInt();
                            if (aceVectorSize > 10485760 || aceVectorSize < 0)
                            {
                                throw new PackException(3, "PACK_LENGTH_ERROR");
                            }
                            if (aceVectorSize > 0)
                            {
                                notactiveList_ = new ArrayList<GroupUser>(aceVectorSize);
                            }
                            for (int i = 0; i < aceVectorSize; i++)
                            {
                                GroupUser member = new GroupUser();
                                member.unpackData(aceData);
                                notactiveList_.add(member);

                            }
                            // The type check and every later one sit inside the branch for a
                            // matching notactiveList tag. A wrong tag there therefore throws
                            // before any of them runs.
                            if (aceStructFieldNumber >= 9)
                            {
                                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 2))
                                {
                                    type_ = aceData.unpackInt();
                                } else
                                {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                if (aceStructFieldNumber >= 10)
                                {
                                    if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                                    {
                                        groupNotice_ = aceData.unpackString();
                                    } else
                                    {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    if (aceStructFieldNumber >= 11)
                                    {
                                        if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 2))
                                        {
                                            orgId_ = aceData.unpackLong();
                                        } else
                                        {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                        if (aceStructFieldNumber >= 12)
                                        {
                                            if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 2))
                                            {
                                                departmentId_ = aceData.unpackLong();
                                            } else
                                            {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                            if (aceStructFieldNumber >= 13)
                                            {
                                                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                                                {
                                                    groupToken_ = aceData.unpackString();
                                                } else
                                                {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else
                        {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                    }
                }
            }
        }
        // A count above 13 leads to one peekField call for each extra field.
        for (int i = 13; i < aceStructFieldNumber; i++)
        {
            aceData.peekField();
        }

    }
}
