/*
 * Holds a managed document flow record: the same members as a plain flow plus lists of allowed
 * users and departments, placed between the end flag and the map. It converts the record to and
 * from the PackData binary format through the PackStruct methods. packData writes a count byte,
 * then each of up to nine members as tag bytes and value, in names() order. size must add up
 * exactly those bytes, so each rule appears twice and both copies need the same edits. unpackData
 * reads the count, fills that many members in order, leaves the rest untouched and skips members
 * beyond the ninth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the plain flow, allowUsers and allowDepts take positions 6 and 7 here, moving signs to 8
 * and fields to 9. Encoded data therefore only matches the class whose order was used to write it.
 */
public class DocumentFlowMgr implements PackStruct {

    protected long flowId_;
    protected String name_;
    protected ArrayList<DocumentStep> steps_;
    /**
     * The value 1 is treated as the default type and is dropped from the output only when every
     * later member is also at its default.
     */
    protected int type_ = 1;
    protected boolean isEndFile_ = false;
    /**
     * A null list counts as a default for trimming, but an empty non-null list does not and is
     * always sent.
     */
    protected ArrayList<DocumentUidName> allowUsers_;
    protected ArrayList<DocumentDeptIdName> allowDepts_;
    /**
     * Iterated in ascending key order when packing.
     */
    protected TreeMap<Long, String> signs_;
    protected ArrayList<DocumentField> fields_;

    /**
     * Returns a new list of the nine member names in packing order.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> out = new ArrayList<String>(9);
        out.add("flowId");
        out.add("name");
        out.add("steps");
        out.add("type");
        out.add("isEndFile");
        out.add("allowUsers");
        out.add("allowDepts");
        out.add("signs");
        out.add("fields");
        return out;
    }


    public long getFlowId()
    {
        return flowId_;
    }

    public void setFlowId(long _flowId)
    {
        flowId_ = _flowId;
    }


    public String getName()
    {
        return name_;
    }

    public void setName(String _name)
    {
        name_ = _name;
    }


    public ArrayList<DocumentStep> getSteps()
    {
        return steps_;
    }

    public void setSteps(ArrayList<DocumentStep> _steps)
    {
        steps_ = _steps;
    }


    public int getType()
    {
        return type_;
    }

    public void setType(int _type)
    {
        type_ = _type;
    }


    public boolean getIsEndFile()
    {
        return isEndFile_;
    }

    public void setIsEndFile(boolean _isEndFile)
    {
        isEndFile_ = _isEndFile;
    }

    public ArrayList<DocumentUidName> getAllowUsers()
    {
        return allowUsers_;
    }

    public void setAllowUsers(ArrayList<DocumentUidName> _allowUsers)
    {
        allowUsers_ = _allowUsers;
    }

    public ArrayList<DocumentDeptIdName> getAllowDepts()
    {
        return allowDepts_;
    }

    public void setAllowDepts(ArrayList<DocumentDeptIdName> _allowDepts)
    {
        allowDepts_ = _allowDepts;
    }

    public TreeMap<Long, String> getSigns()
    {
        return signs_;
    }

    public void setSigns(TreeMap<Long, String> _signs)
    {
        signs_ = _signs;
    }

    public ArrayList<DocumentField> getFields()
    {
        return fields_;
    }

    public void setFields(ArrayList<DocumentField> _fields)
    {
        fields_ = _fields;
    }


    @Override
    public int size()
    {
        int ret = 0;
        // trailing optional fields left at their defaults are not sent
        byte fieldCount = 9;


        // The trimming cascade runs from the last member backwards and stops at the first
        // non-default one. For example, with fields, signs and allowDepts null but allowUsers set,
        // the count is 6, so type and isEndFile are sent even at their defaults. The count never
        // drops below 3.
        if(fields_ == null)
        {
            fieldCount--;

            if(signs_ == null)
            {
                fieldCount--;

                if(allowDepts_ == null)
                {
                    fieldCount--;

                    if(allowUsers_ == null)
                    {
                        fieldCount--;

                        if(isEndFile_ == false)
                        {
                            fieldCount--;

                            if(type_ == 1)
                            {
                                fieldCount--;
                            }
                        }

                    }

                }

            }

        }

        // 5 counts the count byte, one tag each for flowId and name, and two tag bytes (list and
        // element) for steps.
        ret = 5;  
        ret += PackData.getSize(flowId_);
        ret += PackData.getSize(name_);
        if(steps_ == null)
        {
            // Matches the single zero byte that packData writes for a null steps list.
            ret += 1;  
        }
        else
        {
            ret += PackData.getSize(steps_.size());
            for(int i=0; i<steps_.size(); i++)
            {
                ret += steps_.get(i).size();
            }
        }

        // Returning at the same counts as packData keeps size equal to the bytes actually written.
        // Any member added here needs the same return in both methods.
        if(fieldCount ==3)
            return ret;

        // One tag byte for type plus the encoded int.
        ret += 1;
        ret += PackData.getSize(type_);

        if(fieldCount ==4)
            return ret;

        // Two bytes for isEndFile: its tag and the bool value.
        ret += 2;

        if(fieldCount ==5)
            return ret;

        // The list and element tags for allowUsers, followed by either a zero byte or the encoded
        // count plus each user's size.
        ret += 2;  
        if(allowUsers_ == null)
        {
            ret += 1;  
        }
        else
        {
            ret += PackData.getSize(allowUsers_.size());
            for(int i=0; i<allowUsers_.size(); i++)
            {
                ret += allowUsers_.get(i).size();
            }
        }

        if(fieldCount ==6)
            return ret;

        // The same list layout as allowUsers, applied to allowDepts.
        ret += 2;  
        if(allowDepts_ == null)
        {
            ret += 1;  
        }
        else
        {
            ret += PackData.getSize(allowDepts_.size());
            for(int i=0; i<allowDepts_.size(); i++)
            {
                ret += allowDepts_.get(i).size();
            }
        }

        if(fieldCount ==7)
            return ret;

        // Three descriptor bytes for the map (map, key and value tags), then the size of each long
        // key and string value.
        ret += 3;  
        if(signs_ == null)
        {
            ret += 1;  
        }
        else
        {
            ret += PackData.getSize(signs_.size());
            for (Map.Entry<Long, String> entry : signs_.entrySet()) {
                ret += PackData.getSize(entry.getKey().longValue());
                ret += PackData.getSize(entry.getValue());
            }
        }

        if(fieldCount ==8)
            return ret;

        // Two tag bytes for the field list, then its zero byte or count and the element sizes.
        ret += 2;
        if(fields_ == null)
        {
            ret += 1;  
        }
        else
        {
            ret += PackData.getSize(fields_.size());
            for(int i=0; i<fields_.size(); i++)
            {
                ret += fields_.get(i).size();
            }
        }

        return ret;
    }

    @Override
    public void packData(PackData _packData)
    {
        // trailing optional fields left at their defaults are not sent
        byte fieldCount = 9;


        if(fields_ == null)
        {
            fieldCount--;

            if(signs_ == null)
            {
                fieldCount--;

                if(allowDepts_ == null)
                {
                    fieldCount--;

                    if(allowUsers_ == null)
                    {
                        fieldCount--;

                        if(isEndFile_ == false)
                        {
                            fieldCount--;

                            if(type_ == 1)
                            {
                                fieldCount--;
                            }
                        }

                    }

                }

            }

        }

        // The count byte is written first, so unpackData knows how many members follow.
        _packData.packByte(fieldCount);

        _packData.packByte((byte) 2);
        _packData.packLong(flowId_);

        _packData.packByte((byte) 3);
        _packData.packString(name_);

        // 4 is the list tag and 6 the struct element tag. allowUsers, allowDepts and fields use
        // the same pair.
        _packData.packByte((byte) 4);
        _packData.packByte((byte) 6);
        if(steps_ == null)
        {
            // A null list is written as one zero byte, with no elements.
            _packData.packByte((byte) 0);  
        }
        else
        {
            _packData.packInt(steps_.size());
            for(int i=0; i<steps_.size(); i++)
            {
                steps_.get(i).packData(_packData);
            }
        }

        if(fieldCount ==3)
            return;

        _packData.packByte((byte) 2);
        _packData.packInt(type_);

        if(fieldCount ==4)
            return;

        _packData.packByte((byte) 1);
        _packData.packBool(isEndFile_);

        if(fieldCount ==5)
            return;

        // allowUsers is written only when the count reaches 6 or more, that is when it or some
        // later member is non-default.
        _packData.packByte((byte) 4);
        _packData.packByte((byte) 6);
        if(allowUsers_ == null)
        {
            _packData.packByte((byte) 0);  
        }
        else
        {
            _packData.packInt(allowUsers_.size());
            for(int i=0; i<allowUsers_.size(); i++)
            {
                allowUsers_.get(i).packData(_packData);
            }
        }

        if(fieldCount ==6)
            return;

        // allowDepts is written only for a count of 7 or more.
        _packData.packByte((byte) 4);
        _packData.packByte((byte) 6);
        if(allowDepts_ == null)
        {
            _packData.packByte((byte) 0);  
        }
        else
        {
            _packData.packInt(allowDepts_.size());
            for(int i=0; i<allowDepts_.size(); i++)
            {
                allowDepts_.get(i).packData(_packData);
            }
        }

        if(fieldCount ==7)
            return;

        // Map descriptor: 5 for the map, 2 for long keys and 3 for string values.
        _packData.packByte((byte) 5);
        _packData.packByte((byte) 2);
        _packData.packByte((byte) 3);
        if(signs_ == null)
        {
            _packData.packByte((byte) 0);  
        }
        else
        {
            // Entries are packed in ascending key order, each as a long followed by a string.
            _packData.packInt(signs_.size());
            for (Map.Entry<Long, String> entry : signs_.entrySet()) {
                _packData.packLong(entry.getKey().longValue());
                _packData.packString(entry.getValue());
            }
        }

        if(fieldCount ==8)
            return;

        // The last member, written only when the count is the full 9, which happens when fields_
        // is non-null.
        _packData.packByte((byte) 4);
        _packData.packByte((byte) 6);
        if(fields_ == null)
        {
            _packData.packByte((byte) 0);  
        }
        else
        {
            _packData.packInt(fields_.size());
            for(int i=0; i<fields_.size(); i++)
            {
                fields_.get(i).packData(_packData);
            }
        }
    }

    @Override
    public void unpackData(PackData _packData) throws PackException
    {
        // flowId, name and steps are never trimmed, so a count under 3 throws PACK_LENGTH_ERROR.
        byte fieldCount = _packData.unpackByte();
        if(fieldCount < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");


        //unpack member with index 1
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        flowId_ = _packData.unpackLong();


        //unpack member with index 2
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        name_ = _packData.unpackString();


        //unpack member with index 3
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The count is bounded to 0..10485760 before allocation. An out-of-range value throws
        // PACK_LENGTH_ERROR, so no list is built from it.
        int stepsSize = _packData.unpackInt();
        if(stepsSize > 10485760 || stepsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // A zero count leaves steps_ at its current value rather than assigning an empty list.
        if(stepsSize > 0)
            steps_ = new ArrayList<DocumentStep>(stepsSize);
        for(int i=0; i<stepsSize; i++)
        {
            DocumentStep temp = new DocumentStep();
            temp.unpackData(_packData);
            steps_.add(temp);
        }


        // Once the count is used up, the remaining members keep their current values. On a freshly
        // constructed object these are the defaults that packData trimmed.
        if(fieldCount < 4)
            return;
        //unpack member with index 4
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        type_ = _packData.unpackInt();


        if(fieldCount < 5)
            return;
        //unpack member with index 5
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isEndFile_ = _packData.unpackBool();


        if(fieldCount < 6)
            return;
        //unpack member with index 6
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The same bounds check as steps. With a zero count, allowUsers_ stays unchanged.
        int allowUsersSize = _packData.unpackInt();
        if(allowUsersSize > 10485760 || allowUsersSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(allowUsersSize > 0)
            allowUsers_ = new ArrayList<DocumentUidName>(allowUsersSize);
        for(int i=0; i<allowUsersSize; i++)
        {
            DocumentUidName temp = new DocumentUidName();
            temp.unpackData(_packData);
            allowUsers_.add(temp);
        }


        if(fieldCount < 7)
            return;
        //unpack member with index 7
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The same bounds and zero-count handling for allowDepts.
        int allowDeptsSize = _packData.unpackInt();
        if(allowDeptsSize > 10485760 || allowDeptsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(allowDeptsSize > 0)
            allowDepts_ = new ArrayList<DocumentDeptIdName>(allowDeptsSize);
        for(int i=0; i<allowDeptsSize; i++)
        {
            DocumentDeptIdName temp = new DocumentDeptIdName();
            temp.unpackData(_packData);
            allowDepts_.add(temp);
        }


        if(fieldCount < 8)
            return;
        //unpack member with index 8
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)5))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // After the base tag 5 is matched, the entry count is read and bounds-checked like the
        // list counts.
        int signsSize = _packData.unpackInt();
        if(signsSize > 10485760 || signsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The map is always replaced, even when it has zero entries. A duplicate key keeps the
        // value read last.
        signs_ = new TreeMap<Long, String>();
        for(int i=0; i<signsSize; i++)
        {
            Long key;
            String value;
            key = _packData.unpackLong();
            value = _packData.unpackString();
            signs_.put(key, value);
        }


        if(fieldCount < 9)
            return;
        //unpack member with index 9
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The same bounds check, and with a zero count fields_ keeps its current value.
        int fieldsSize = _packData.unpackInt();
        if(fieldsSize > 10485760 || fieldsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(fieldsSize > 0)
            fields_ = new ArrayList<DocumentField>(fieldsSize);
        for(int i=0; i<fieldsSize; i++)
        {
            DocumentField temp = new DocumentField();
            temp.unpackData(_packData);
            fields_.add(temp);
        }

        // skip fields unknown to this version
        for(int i=9; i<fieldCount; i++)
            _packData.peekField();
    }
}
