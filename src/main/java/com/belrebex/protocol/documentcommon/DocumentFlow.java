/*
 * Holds a document flow record (an id, a name, steps, a type code, an end flag, a long-to-string
 * map and a field list) and converts it to and from the PackData binary format through the
 * PackStruct methods. packData writes a count byte, then each member as tag bytes plus its value,
 * in the order names() returns. size adds up the bytes of that same output, so the two methods
 * must change in step. Both omit trailing members still at their defaults. unpackData reads the
 * count, stops after that many members and skips any beyond the seventh.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tag bytes written and checked here define the encoded layout, and unpackData expects the
 * members in exactly the order packData writes them.
 */
public class DocumentFlow implements PackStruct {

    protected long flowId_;
    protected String name_;
    protected ArrayList<DocumentStep> steps_;
    /**
     * The value 1 is what size and packData treat as the default, so a type of 1 is omitted when
     * every later member is also at its default.
     */
    protected int type_ = 1;
    protected boolean isEndFile_ = false;
    /**
     * Entries leave the TreeMap in ascending key order, so the packed order of entries does not
     * depend on insertion order.
     */
    protected TreeMap<Long, String> signs_;
    protected ArrayList<DocumentField> fields_;

    /**
     * Lists member names in the order they are packed, building a fresh list on each call.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> out = new ArrayList<String>(7);
        out.add("flowId");
        out.add("name");
        out.add("steps");
        out.add("type");
        out.add("isEndFile");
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
        byte fieldCount = 7;


        // The count only drops while every later member is at its default. With fields and signs
        // null but isEndFile true, the count is 5, so type is sent even when it is 1. The count
        // never goes below 3 because flowId, name and steps are always sent.
        if(fields_ == null)
        {
            fieldCount--;

            if(signs_ == null)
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

        // 5 counts the count byte, the single tags of flowId and name, and the two tag bytes of
        // steps (list and element).
        ret = 5;  
        ret += PackData.getSize(flowId_);
        ret += PackData.getSize(name_);
        if(steps_ == null)
        {
            // Counts the single zero byte that packData writes in place of a size for a null list.
            ret += 1;  
        }
        else
        {
            // The encoded element count plus each step's own size mirrors packData's packInt and
            // per-step packData.
            ret += PackData.getSize(steps_.size());
            for(int i=0; i<steps_.size(); i++)
            {
                ret += steps_.get(i).size();
            }
        }

        // Each early return matches the one in packData at the same count, so the total equals the
        // bytes actually written.
        if(fieldCount ==3)
            return ret;

        ret += 1;
        ret += PackData.getSize(type_);

        if(fieldCount ==4)
            return ret;

        // The tag byte plus the bool value of isEndFile are counted as two bytes.
        ret += 2;

        if(fieldCount ==5)
            return ret;

        // Three descriptor bytes for the map: map, key and value tags.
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

        if(fieldCount ==6)
            return ret;

        // Two tag bytes for the field list, then its count or zero byte and each element's size.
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
        byte fieldCount = 7;


        if(fields_ == null)
        {
            fieldCount--;

            if(signs_ == null)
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

        // The count byte is what lets unpackData stop early instead of expecting all seven
        // members.
        _packData.packByte(fieldCount);

        _packData.packByte((byte) 2);
        _packData.packLong(flowId_);

        _packData.packByte((byte) 3);
        _packData.packString(name_);

        _packData.packByte((byte) 4);
        // Tag 4 marks a list and 6 its struct elements; fields uses the same pair.
        _packData.packByte((byte) 6);
        if(steps_ == null)
        {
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

        // The map tag is 5, followed by the key tag 2 and the value tag 3, the same tags used for
        // flowId and name.
        _packData.packByte((byte) 5);
        _packData.packByte((byte) 2);
        _packData.packByte((byte) 3);
        if(signs_ == null)
        {
            _packData.packByte((byte) 0);  
        }
        else
        {
            _packData.packInt(signs_.size());
            for (Map.Entry<Long, String> entry : signs_.entrySet()) {
                _packData.packLong(entry.getKey().longValue());
                _packData.packString(entry.getValue());
            }
        }

        if(fieldCount ==6)
            return;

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
        // A count under 3 is rejected because flowId, name and steps are always written.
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
        // The element count is checked before any list is allocated. A negative count or one above
        // 10485760 throws instead.
        int stepsSize = _packData.unpackInt();
        if(stepsSize > 10485760 || stepsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a zero count, steps_ keeps its current value (null on a new object), so null and
        // empty lists both decode without allocating.
        if(stepsSize > 0)
            steps_ = new ArrayList<DocumentStep>(stepsSize);
        for(int i=0; i<stepsSize; i++)
        {
            DocumentStep temp = new DocumentStep();
            temp.unpackData(_packData);
            steps_.add(temp);
        }


        // When the count ends early, the remaining members keep their current values, which on a
        // new object are the defaults packData left out.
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
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)5))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int signsSize = _packData.unpackInt();
        if(signsSize > 10485760 || signsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The map is always replaced, even for zero entries. If a key repeats, the value read last
        // wins.
        signs_ = new TreeMap<Long, String>();
        for(int i=0; i<signsSize; i++)
        {
            Long key;
            String value;
            key = _packData.unpackLong();
            value = _packData.unpackString();
            signs_.put(key, value);
        }


        if(fieldCount < 7)
            return;
        //unpack member with index 7
        if(!PackData.matchType(_packData.unpackFieldType().baseType_, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int fieldsSize = _packData.unpackInt();
        if(fieldsSize > 10485760 || fieldsSize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // As with steps, a zero count leaves fields_ unchanged.
        if(fieldsSize > 0)
            fields_ = new ArrayList<DocumentField>(fieldsSize);
        for(int i=0; i<fieldsSize; i++)
        {
            DocumentField temp = new DocumentField();
            temp.unpackData(_packData);
            fields_.add(temp);
        }

        // skip fields unknown to this version
        for(int i=7; i<fieldCount; i++)
            _packData.peekField();
    }
}
