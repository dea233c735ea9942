/*
 * Carries a user id and name, a group name, a GroupUser member list and three optional trailing
 * fields, and converts them to and from PackData. size and packData compute the same field count
 * and must stay in step, so that size matches the bytes written. unpackData reads the four
 * required fields, then the optional ones up to the received count. Unlike the other optional
 * fields, a non-zero groupType makes packData write all seven fields.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CreateGroupMsg implements PackStruct
{
    protected String userId_;
    protected String userName_;
    protected String groupName_;
    protected ArrayList<GroupUser> memberList_;
    /**
     * The defaults false, "" and 0 are what the count rule treats as absent. Changing one needs
     * the matching check changed in both size and packData.
     */
    protected boolean isSecurity_ = false;
    protected String groupToken_ = "";
    protected int groupType_ = 0;

    public CreateGroupMsg()
    {
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> aceRet = new ArrayList<String>(7);
        aceRet.add("userId");
        aceRet.add("userName");
        aceRet.add("groupName");
        aceRet.add("memberList");
        aceRet.add("isSecurity");
        aceRet.add("groupToken");
        aceRet.add("groupType");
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

    public String getGroupName()
    {
        return groupName_;
    }

    public void setGroupName(String groupName)
    {
        groupName_ = groupName;
    }

    public ArrayList<GroupUser> getMemberList()
    {
        return memberList_;
    }

    public void setMemberList(ArrayList<GroupUser> memberList)
    {
        memberList_ = memberList;
    }

    public boolean getIsSecurity()
    {
        return isSecurity_;
    }

    public void setIsSecurity(boolean isSecurity)
    {
        isSecurity_ = isSecurity;
    }

    public String getGroupToken()
    {
        return groupToken_;
    }

    public void setGroupToken(String groupToken)
    {
        groupToken_ = groupToken;
    }

    public int getGroupType()
    {
        return groupType_;
    }

    public void setGroupType(int groupType)
    {
        groupType_ = groupType;
    }

    public int size()
    {
        // Trailing optional fields still at their defaults are left out
        byte aceStructFieldNumber;
        // A non-zero groupType needs all 7 fields. Otherwise the count starts at 6, drops
        // groupToken when it is empty, then drops isSecurity when it is false. For example,
        // groupType 0, groupToken "" and isSecurity true give 5. A non-empty groupToken gives 6
        // even with isSecurity false, so false is then written explicitly.
        if(groupType_ == 0){
            aceStructFieldNumber = 6;
            if ("".equals(groupToken_))
            {
                --aceStructFieldNumber;
                if (!isSecurity_)
                {
                    --aceStructFieldNumber;
                }
            }
        }else {
            aceStructFieldNumber = 7;
        }
        // The 6 is the count byte, three string tags, the list tag and its element-type byte.
        int aceRet = 6 + PackData.getSize(userId_) + PackData.getSize(userName_) + PackData.getSize(groupName_);
        // A null list costs the one zero byte packData writes in its place.
        if (memberList_ == null)
            ++aceRet;
        else
        {
            aceRet += PackData.getSize(memberList_.size());
            for (int i = 0; i < memberList_.size(); ++i)
                aceRet += memberList_.get(i).size();
        }
        // Each deeper level adds one tag byte plus the value width, cut off at the same counts
        // packData uses.
        if (aceStructFieldNumber != 4)
        {
            ++aceRet;
            // a bool value takes one byte
            aceRet += 1;
            if (aceStructFieldNumber != 5)
            {
                ++aceRet;
                aceRet += PackData.getSize(groupToken_);
                if (aceStructFieldNumber != 6)
                {
                    ++aceRet;
                    aceRet += PackData.getSize(groupType_);
                }
            }
        }
        return aceRet;
    }

    public void packData(PackData aceData)
    {
        byte aceStructFieldNumber;

        // The same count rule as size applies, and the two must agree for size to be exact.
        if(groupType_ == 0){
            aceStructFieldNumber = 6;
            if ("".equals(groupToken_))
            {
                --aceStructFieldNumber;
                if (!isSecurity_)
                {
                    --aceStructFieldNumber;
                }
            }
        }else {
            aceStructFieldNumber = 7;
        }

        aceData.packByte(aceStructFieldNumber);
        aceData.packByte((byte) 3);
        aceData.packString(userId_);
        aceData.packByte((byte) 3);
        aceData.packString(userName_);
        aceData.packByte((byte) 3);
        aceData.packString(groupName_);
        // Tag 4 marks the list and 6 gives its element type. The length follows as an int, or as a
        // single zero byte for a null list.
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
        // Optional fields follow in order up to the count, so groupType is only written together
        // with isSecurity and groupToken.
        if (aceStructFieldNumber != 4)
        {
            aceData.packByte((byte) 1);
            aceData.packBool(isSecurity_);
            if (aceStructFieldNumber != 5)
            {
                aceData.packByte((byte) 3);
                aceData.packString(groupToken_);
                if (aceStructFieldNumber != 6)
                {
                    aceData.packByte((byte) 2);
                    aceData.packInt(groupType_);
                }

            }
        }
    }

    public void unpackData(PackData aceData) throws PackException
    {
        byte aceStructFieldNumber = aceData.unpackByte();
        // A count below 4 means one of the four required fields is missing.
        if (aceStructFieldNumber < 4)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Required fields are read in write order. A mismatched tag throws PACK_TYPEMATCH_ERROR,
        // and any fields read before it stay assigned.
        if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
        {
            userId_ = aceData.unpackString();
            if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
            {
                userName_ = aceData.unpackString();
                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                {
                    groupName_ = aceData.unpackString();
                    if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 4))
                    {
                        int aceVectorSize = aceData.unpackInt();
                        // Lengths outside 0 to 10485760 are rejected with PACK_LENGTH_ERROR before
                        // allocation.
                        if (aceVectorSize > 10485760 || aceVectorSize < 0)
                        {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        // With a length of 0 no list is created, so memberList_ keeps its previous
                        // value, which is null on a fresh object.
                        if (aceVectorSize > 0)
                        {
                            memberList_ = new ArrayList<GroupUser>(aceVectorSize);
                        }
                        for (int i = 0; i < aceVectorSize; i++)
                        {
                            GroupUser member = new GroupUser();
                            member.unpackData(aceData);
                            memberList_.add(member);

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
        } else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Counts of 5, 6 and 7 read isSecurity, groupToken and groupType in turn. Fields the count
        // does not reach keep their current values.
        if (aceStructFieldNumber >= 5)
        {
            if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 1))
            {
                isSecurity_ = aceData.unpackBool();
            } else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (aceStructFieldNumber >= 6)
            {
                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                {
                    groupToken_ = aceData.unpackString();
                } else
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if (aceStructFieldNumber >= 7)
                {
                    if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 2))
                    {
                        groupType_ = aceData.unpackInt();
                    } else
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                }
            }
        }
        // A count above 7 leads to one peekField call for each extra field.
        for (int i = 7; i < aceStructFieldNumber; i++)
        {
            aceData.peekField();
        }

    }
}
