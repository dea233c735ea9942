/*
 * Holds a type string and an optional list of MoneyCo items, and converts them to and from the
 * PackData wire format. type is always written. The list is written only when it is non-null, and
 * then as a tag pair, an element count, and each item's own packData() output. size() mirrors that
 * layout to predict the length. unpackData() requires at least the type field, bounds the element
 * count, and has each item read itself from the same packet.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MoneySet implements PackStruct 
{
    protected String type_;
    protected ArrayList<MoneyCo> items_;
    
    public static ArrayList<String> names() 
    {
        ArrayList<String> fields = new ArrayList<String> (2);
        fields.add("type");
        fields.add("items");
        return fields;
    }
    
    /**
     * Both fields start null. A null items_ is what makes packData() leave the list off.
     */
    public MoneySet() 
    {
    }
    
    public String getType() 
    {
        return type_;
    }
    public void setType(String value) 
    {
        type_ = value;
    }
    
    public ArrayList<MoneyCo> getItems() 
    {
        return items_;
    }
    public void setItems(ArrayList<MoneyCo> value) 
    {
        items_ = value;
    }
    
    @Override
    public int size() 
    {
        int len = 1;

        // The result is 1 when items_ is null and 2 otherwise. An empty, non-null list is still
        // written with a zero count.
        byte fieldNum = 2;
        if (items_ == null) 
        {
            fieldNum -= 1;
        }

        len += 1;
        len += PackData.getSize(type_);
        if (fieldNum != 1) 
        {
            // Two bytes cover the collection tag and the element tag, then the size of the count
            // and each item's own size().
            len += 2;
            if (items_ == null) 
            {
                len += 1;
            }
            else 
            {
                len += PackData.getSize(items_.size());
                for (int i = 0; i < items_.size(); ++i) 
                {
                    len += items_.get(i).size();
                }
            }
        }

        return len;
    }
    
    @Override
    public void packData(PackData packet) 
    {
        byte fieldNum = 2;
        if (items_ == null) 
        {
            fieldNum -= 1;
        }

        // fields number
        packet.packByte((byte) fieldNum);

        // The type string is written every time, after tag 3.
        packet.packByte((byte) 3);
        packet.packString(type_);
        if (fieldNum != 1) 
        {
            // Tags 4 and 6 go before the element count. Only tag 4 is checked on the way back in.
            packet.packByte((byte) 4);
            packet.packByte((byte) 6);
            if (items_ == null) 
            {
                packet.packByte((byte) 0);
            }
            else 
            {
                // Items are packed in list order, and each one writes its own field-count header.
                packet.packInt(items_.size());
                for (int i = 0; i < items_.size(); ++i) 
                {
                    items_.get(i).packData(packet);
                }
            }
        }
    }
    
    @Override
    public void unpackData(PackData packet) throws PackException 
    {
        byte fieldNum = packet.unpackByte();

        byte typeFilter;
        byte baseType;

        if (fieldNum >= 1) 
        {
            typeFilter = 3;
            baseType = packet.unpackFieldType().baseType_;
            if (!PackData.matchType(baseType, typeFilter)) 
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            type_ = packet.unpackString();

            if (fieldNum >= 2) 
            {
                typeFilter = 4;
                baseType = packet.unpackFieldType().baseType_;
                if (!PackData.matchType(baseType, typeFilter)) 
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // collection size
                int collectionSize = packet.unpackInt();
                // check
                if (collectionSize > 10485760 || collectionSize < 0) 
                {
                    // A count that is negative or above 10485760 fails with code 3 before any list
                    // is allocated from it.
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                // A count of zero leaves items_ as it was, so an empty list sent by the other side
                // arrives as null on a fresh object.
                if (collectionSize > 0) 
                {
                    items_ = new ArrayList<MoneyCo> (collectionSize);
                }

                for (int i = 0; i < collectionSize; ++i) 
                {
                    // Each item consumes its own fields from the shared packet. An item with fewer
                    // than two fields makes the whole read fail.
                    MoneyCo element = new MoneyCo();
                    element.unpackData(packet);
                    items_.add(element);
                }
            }
        }
        else 
        {
            // A count of 0 means the required type field is missing, and the read fails with code
            // 3.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Fields past the two known ones each get one peekField call.
        if (fieldNum > 2) 
        {
            for (int i = 2; i < fieldNum; ++i) 
            {
                packet.peekField();
            }
        }
    }
    
}
