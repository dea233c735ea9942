/*
 * Holds four values (type, money, remark and a display flag) and converts them to and from the
 * PackData wire format. type and money are always written. remark and the flag are trimmed from
 * the end while they hold their defaults, "" and true. size() must follow the same trimming as
 * packData(). unpackData() rejects records with fewer than the two required fields.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MoneyCo implements PackStruct 
{
    protected String type_;
    protected String money_;
    protected String remark_;
    protected boolean ifDisplay_;
    
    public static ArrayList<String> names() 
    {
        ArrayList<String> fields = new ArrayList<String> (4);
        fields.add("type");
        fields.add("money");
        fields.add("remark");
        fields.add("ifDisplay");
        return fields;
    }
    
    /**
     * type_ and money_ start null. Only remark_ and ifDisplay_ get the defaults that the trimming
     * compares against.
     */
    public MoneyCo() 
    {
        remark_ = "";
        ifDisplay_ = true;
    }
    
    public String getType() 
    {
        return type_;
    }
    public void setType(String value) 
    {
        type_ = value;
    }
    
    public String getMoney() 
    {
        return money_;
    }
    public void setMoney(String value) 
    {
        money_ = value;
    }
    
    public String getRemark() 
    {
        return remark_;
    }
    public void setRemark(String value) 
    {
        remark_ = value;
    }
    
    public boolean getIfDisplay() 
    {
        return ifDisplay_;
    }
    public void setIfDisplay(boolean value) 
    {
        ifDisplay_ = value;
    }
    
    @Override
    public int size() 
    {
        int len = 1;

        // Examples: ifDisplay_ true and remark_ "" give 2. ifDisplay_ true and remark_ "bonus"
        // give 3. ifDisplay_ false gives 4 even when remark_ is empty, because only a trailing run
        // of defaults is dropped.
        byte fieldNum = 4;
        if (ifDisplay_ == true) 
        {
            fieldNum -= 1;
            if ("".equals(remark_)) 
            {
                fieldNum -= 1;
            }
        }

        // The count byte and the two required fields, each a tag byte plus its value size, are
        // counted every time.
        len += 1;
        len += PackData.getSize(type_);
        len += 1;
        len += PackData.getSize(money_);
        if (fieldNum != 2) 
        {
            len += 1;
            len += PackData.getSize(remark_);
            if (fieldNum != 3) 
            {
                // A fixed 2 bytes is counted for the ifDisplay_ tag and its value.
                len += 2;
            }
        }

        return len;
    }
    
    @Override
    public void packData(PackData packet) 
    {
        byte fieldNum = 4;
        if (ifDisplay_ == true) 
        {
            fieldNum -= 1;
            if ("".equals(remark_)) 
            {
                fieldNum -= 1;
            }
        }

        // fields number
        packet.packByte((byte) fieldNum);

        // Tag 3 goes before each string and tag 1 before the boolean. These match the filters that
        // unpackData() checks.
        packet.packByte((byte) 3);
        packet.packString(type_);
        packet.packByte((byte) 3);
        packet.packString(money_);
        if (fieldNum != 2) 
        {
            packet.packByte((byte) 3);
            packet.packString(remark_);
            if (fieldNum != 3) 
            {
                packet.packByte((byte) 1);
                packet.packBool(ifDisplay_);
            }
        }
    }
    
    @Override
    public void unpackData(PackData packet) throws PackException 
    {
        byte fieldNum = packet.unpackByte();

        byte typeFilter;
        byte baseType;

        // The first two fields are read without further count checks, because a count of at least
        // 2 is required here.
        if (fieldNum >= 2) 
        {
            typeFilter = 3;
            baseType = packet.unpackFieldType().baseType_;
            if (!PackData.matchType(baseType, typeFilter)) 
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            type_ = packet.unpackString();

            typeFilter = 3;
            baseType = packet.unpackFieldType().baseType_;
            if (!PackData.matchType(baseType, typeFilter)) 
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            money_ = packet.unpackString();

            if (fieldNum >= 3) 
            {
                typeFilter = 3;
                baseType = packet.unpackFieldType().baseType_;
                if (!PackData.matchType(baseType, typeFilter)) 
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                remark_ = packet.unpackString();

                if (fieldNum >= 4) 
                {
                    typeFilter = 1;
                    baseType = packet.unpackFieldType().baseType_;
                    if (!PackData.matchType(baseType, typeFilter)) 
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    ifDisplay_ = packet.unpackBool();
                }
            }
        }
        else 
        {
            // A count of 0 or 1 fails with code 3 before anything is assigned.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Fields past the four known ones each get one peekField call. Fields that were not sent
        // keep their current values.
        if (fieldNum > 4) 
        {
            for (int i = 4; i < fieldNum; ++i) 
            {
                packet.peekField();
            }
        }
    }
    
}
