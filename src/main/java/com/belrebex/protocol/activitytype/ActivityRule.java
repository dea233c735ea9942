/*
 * Wire struct holding a boolean flag and an int count, written and read through the PackData
 * packer used by the client stubs. size() predicts the byte length that packData writes, and
 * unpackData reads the same layout back, checking the field count and then each field's tag in
 * order.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityRule implements PackStruct
{
    protected boolean onRule_;
    protected int count_;

    /**
     * Field names, listed in the order packData writes the fields.
     */
    public static ArrayList<String> names()
    {
         ArrayList<String> list = new ArrayList<String>(2);
         list.add("onRule");
         list.add("count");
         return list;
    }

    public boolean getOnRule()
    {
          return onRule_;
    }

    public void setOnRule(boolean onRule)
    {
          this.onRule_ = onRule;
    }

    public int getCount()
    {
          return count_;
    }

    public void setCount(int count)
    {
          this.count_ = count;
    }

    public int size()
    {
         // field count, two type tags and the one-byte bool
         int size = 4;
         // Adds the encoded length of count_. The total must equal what packData writes, because
         // callers size buffers from it.
         size += PackData.getSize(count_);
         return size;
    }

    public void packData(PackData pkData) 
    {
         // The leading 2 is the field count that unpackData checks against recSize.
         pkData.packByte((byte)2);
         pkData.packByte((byte)1);
         pkData.packBool(onRule_);
         pkData.packByte((byte)2);
         pkData.packInt(count_);
    }

    /**
     * Requires at least two fields and reads the flag, then the count, each after a tag check.
     * Fields beyond the second, as counted in recSize, get one peekField call each.
     */
    public void unpackData(PackData pkData) throws PackException
    {
         byte recSize = pkData.unpackByte();
         if(recSize < 2)
         {
              throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)1))
         {
              onRule_ = pkData.unpackBool();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2))
         {
              count_ = pkData.unpackInt();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
         for(int index0 = 2 ; index0 < recSize ; ++index0)
         {
              pkData.peekField();
         }
    }
}
