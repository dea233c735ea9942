/*
 * Holds two strings and three ints and converts them to and from the PackData wire format through
 * the PackStruct methods. size() predicts how many bytes packData() writes, and both work out the
 * same field count by dropping trailing fields that still hold their constructor defaults, so the
 * two must change together. unpackData() reads the count, then that many leading fields in
 * declared order, checking each field's type tag before reading its value. A new field has to be
 * appended last, with names(), the constructor, the three methods and the count constants updated
 * together.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AbnormalInfo implements PackStruct 
{
    protected String uid_;
    protected String name_;
    protected int rowIndex_;
    protected int columnIndex_;
    protected int abnormalType_;
    
    /**
     * Returns a new list of the field names in the same order the fields go on the wire.
     */
    public static ArrayList<String> names() 
    {
        ArrayList<String> fields = new ArrayList<String> (5);
        fields.add("uid");
        fields.add("name");
        fields.add("rowIndex");
        fields.add("columnIndex");
        fields.add("abnormalType");
        return fields;
    }
    
    /**
     * The empty strings and -1 values are the markers that size() and packData() treat as "unset"
     * when they trim trailing fields, so a field explicitly set to one of them is treated the same
     * way.
     */
    public AbnormalInfo() 
    {
        uid_ = "";
        name_ = "";
        rowIndex_ = -1;
        columnIndex_ = -1;
        abnormalType_ = -1;
    }
    
    public String getUid() 
    {
        return uid_;
    }
    public void setUid(String value) 
    {
        uid_ = value;
    }
    
    public String getName() 
    {
        return name_;
    }
    public void setName(String value) 
    {
        name_ = value;
    }
    
    public int getRowIndex() 
    {
        return rowIndex_;
    }
    public void setRowIndex(int value) 
    {
        rowIndex_ = value;
    }
    
    public int getColumnIndex() 
    {
        return columnIndex_;
    }
    public void setColumnIndex(int value) 
    {
        columnIndex_ = value;
    }
    
    public int getAbnormalType() 
    {
        return abnormalType_;
    }
    public void setAbnormalType(int value) 
    {
        abnormalType_ = value;
    }
    
    @Override
    public int size() 
    {
        // Starts at 1 for the field-count byte that packData() writes before any field.
        int len = 1;

        // Counts down from the last field while each one still holds its default. Example: uid
        // "u7", name "", rowIndex_ 3, columnIndex_ -1, abnormalType_ -1 drops the last two, stops
        // at rowIndex_ and gives 3. Only a trailing run is dropped: if only abnormalType_ is set,
        // all five fields are counted.
        byte fieldNum = 5;
        if (abnormalType_ == -1) 
        {
            fieldNum -= 1;
            if (columnIndex_ == -1) 
            {
                fieldNum -= 1;
                if (rowIndex_ == -1) 
                {
                    fieldNum -= 1;
                    if ("".equals(name_)) 
                    {
                        fieldNum -= 1;
                        if ("".equals(uid_)) 
                        {
                            fieldNum -= 1;
                        }
                    }
                }
            }
        }

        // Each field that is kept costs one tag byte plus the size of its value from
        // PackData.getSize. The nested checks add exactly the first fieldNum fields.
        if (fieldNum != 0) 
        {
            len += 1;
            len += PackData.getSize(uid_);
            if (fieldNum != 1) 
            {
                len += 1;
                len += PackData.getSize(name_);
                if (fieldNum != 2) 
                {
                    len += 1;
                    len += PackData.getSize(rowIndex_);
                    if (fieldNum != 3) 
                    {
                        len += 1;
                        len += PackData.getSize(columnIndex_);
                        if (fieldNum != 4) 
                        {
                            len += 1;
                            len += PackData.getSize(abnormalType_);
                        }
                    }
                }
            }
        }

        return len;
    }
    
    @Override
    public void packData(PackData packet) 
    {
        // Same trimming as in size(). If the two drift apart, the predicted length no longer
        // matches the bytes written.
        byte fieldNum = 5;
        if (abnormalType_ == -1) 
        {
            fieldNum -= 1;
            if (columnIndex_ == -1) 
            {
                fieldNum -= 1;
                if (rowIndex_ == -1) 
                {
                    fieldNum -= 1;
                    if ("".equals(name_)) 
                    {
                        fieldNum -= 1;
                        if ("".equals(uid_)) 
                        {
                            fieldNum -= 1;
                        }
                    }
                }
            }
        }

        // fields number
        packet.packByte((byte) fieldNum);
        // Tag 3 goes before each string and tag 2 before each int, which matches the filters that
        // unpackData() checks when it reads them back.
        if (fieldNum != 0) 
        {
            packet.packByte((byte) 3);
            packet.packString(uid_);
            if (fieldNum != 1) 
            {
                packet.packByte((byte) 3);
                packet.packString(name_);
                if (fieldNum != 2) 
                {
                    packet.packByte((byte) 2);
                    packet.packInt(rowIndex_);
                    if (fieldNum != 3) 
                    {
                        packet.packByte((byte) 2);
                        packet.packInt(columnIndex_);
                        if (fieldNum != 4) 
                        {
                            packet.packByte((byte) 2);
                            packet.packInt(abnormalType_);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void unpackData(PackData packet) throws PackException 
    {
        // Fields past the received count are not assigned, so they keep their current values,
        // which are the constructor defaults on a new instance.
        byte fieldNum = packet.unpackByte();

        byte typeFilter;
        byte baseType;

        if (fieldNum >= 1) 
        {
            typeFilter = 3;
            baseType = packet.unpackFieldType().baseType_;
            // A tag that fails matchType stops the read with PackException code 5. Fields already
            // read stay assigned.
            if (!PackData.matchType(baseType, typeFilter)) 
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uid_ = packet.unpackString();

            if (fieldNum >= 2) 
            {
                typeFilter = 3;
                baseType = packet.unpackFieldType().baseType_;
                if (!PackData.matchType(baseType, typeFilter)) 
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                name_ = packet.unpackString();

                if (fieldNum >= 3) 
                {
                    typeFilter = 2;
                    baseType = packet.unpackFieldType().baseType_;
                    if (!PackData.matchType(baseType, typeFilter)) 
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    rowIndex_ = packet.unpackInt();

                    if (fieldNum >= 4) 
                    {
                        typeFilter = 2;
                        baseType = packet.unpackFieldType().baseType_;
                        if (!PackData.matchType(baseType, typeFilter)) 
                        {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        columnIndex_ = packet.unpackInt();

                        if (fieldNum >= 5) 
                        {
                            typeFilter = 2;
                            baseType = packet.unpackFieldType().baseType_;
                            if (!PackData.matchType(baseType, typeFilter)) 
                            {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            abnormalType_ = packet.unpackInt();
                        }
                    }
                }
            }
        }

        // Fields past the five known ones each get one peekField call, so a longer record can
        // still be read.
        if (fieldNum > 5) 
        {
            for (int i = 5; i < fieldNum; ++i) 
            {
                packet.peekField();
            }
        }
    }
    
}
