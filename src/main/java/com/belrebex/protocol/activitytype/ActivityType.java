/*
 * Wire struct for a full activity type: id, name, a nested ActivityRule, note, createrName,
 * createTime, sponsorsCount and a list of Sponsor records. packData writes an eight-field record
 * with a tag byte before each field; the rule goes through its own packData, and the list is a
 * count followed by each Sponsor's packed form. size() adds up the same bytes so a buffer can be
 * allocated first, and unpackData reads the layout back in the same order.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityType implements PackStruct
{
    protected long id_;
    protected String name_;
    protected ActivityRule rule_ = new ActivityRule();
    protected String note_;
    protected String createrName_;
    protected long createTime_;
    protected int sponsorsCount_;
    protected ArrayList<Sponsor> sponsors_;

    /**
     * Field names, in the same order packData writes them.
     */
    public static ArrayList<String> names()
    {
         ArrayList<String> list = new ArrayList<String>(8);
         list.add("id");
         list.add("name");
         list.add("rule");
         list.add("note");
         list.add("createrName");
         list.add("createTime");
         list.add("sponsorsCount");
         list.add("sponsors");
         return list;
    }

    public long getId()
    {
          return id_;
    }

    public void setId(long id)
    {
          this.id_ = id;
    }

    public String getName()
    {
          return name_;
    }

    public void setName(String name)
    {
          this.name_ = name;
    }

    public ActivityRule getRule()
    {
          return rule_;
    }

    public void setRule(ActivityRule rule)
    {
          this.rule_ = rule;
    }

    public String getNote()
    {
          return note_;
    }

    public void setNote(String note)
    {
          this.note_ = note;
    }

    public String getCreaterName()
    {
          return createrName_;
    }

    public void setCreaterName(String createrName)
    {
          this.createrName_ = createrName;
    }

    public long getCreateTime()
    {
          return createTime_;
    }

    public void setCreateTime(long createTime)
    {
          this.createTime_ = createTime;
    }

    public int getSponsorsCount()
    {
          return sponsorsCount_;
    }

    public void setSponsorsCount(int sponsorsCount)
    {
          this.sponsorsCount_ = sponsorsCount;
    }

    public ArrayList<Sponsor> getSponsors()
    {
          return sponsors_;
    }

    public void setSponsors(ArrayList<Sponsor> sponsors)
    {
          this.sponsors_ = sponsors;
    }

    /**
     * The fixed part is 10 bytes: the field-count byte, eight field tags and the list's element
     * tag. Variable parts come from each field's getSize, rule_.size() and, for sponsors_, either
     * 1 byte for a null list or getSize(count) plus every Sponsor's size(). rule_ must be non-null
     * here and in packData, since both call into it.
     */
    public int size()
    {
         int size = 10;
         size += PackData.getSize(id_);
         size += PackData.getSize(name_);
         size += rule_.size();
         size += PackData.getSize(note_);
         size += PackData.getSize(createrName_);
         size += PackData.getSize(createTime_);
         // sponsorsCount_ is sized and packed as its own field; nothing here derives it from
         // sponsors_.size().
         size += PackData.getSize(sponsorsCount_);
         if(null == sponsors_)
         {
              size += 1;
         }
         else
         {
              size += PackData.getSize(sponsors_.size());
              for(int index0 = 0; index0 < (int)sponsors_.size(); ++index0)
              {
                   size += sponsors_.get(index0).size();
              }
         }
         return size;
    }

    /**
     * The order and tags here must mirror unpackData and the sum in size(). The leading 8 is the
     * field count that unpackData checks.
     */
    public void packData(PackData pkData) 
    {
         pkData.packByte((byte)8);
         pkData.packByte((byte)2);
         pkData.packLong(id_);
         pkData.packByte((byte)3);
         pkData.packString(name_);
         pkData.packByte((byte)6);
         rule_.packData(pkData);
         pkData.packByte((byte)3);
         pkData.packString(note_);
         pkData.packByte((byte)3);
         pkData.packString(createrName_);
         pkData.packByte((byte)2);
         pkData.packLong(createTime_);
         pkData.packByte((byte)2);
         pkData.packInt(sponsorsCount_);
         pkData.packByte((byte)4);
         pkData.packByte((byte)6);
         // A null list is written as one zero byte in place of the count, which matches the single
         // byte size() charges for it.
         if(sponsors_ == null)
         {
              pkData.packByte((byte)0);
         }
         else
         {
              pkData.packInt(sponsors_.size());
              for(int index1 = 0; index1 < (int)sponsors_.size(); ++index1)
              {
                   sponsors_.get(index1).packData(pkData);
              }
         }
    }

    /**
     * Reads the eight known fields in packed order. It throws PACK_LENGTH_ERROR if fewer than
     * eight fields are declared and PACK_TYPEMATCH_ERROR at the first tag that does not match.
     * Fields decoded before a failure stay set on this object.
     */
    public void unpackData(PackData pkData) throws PackException
    {
         byte recSize = pkData.unpackByte();
         if(recSize < 8)
         {
              throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2))
         {
              id_ = pkData.unpackLong();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)3))
         {
              name_ = pkData.unpackString();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6))
         {
              // A rule cleared with setRule(null) is recreated so the nested decode has a target.
              if(rule_ == null)
              {
                   rule_ = new ActivityRule();
              }
              rule_.unpackData(pkData);
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)3))
         {
              note_ = pkData.unpackString();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)3))
         {
              createrName_ = pkData.unpackString();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2))
         {
              createTime_ = pkData.unpackLong();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2))
         {
              sponsorsCount_ = pkData.unpackInt();
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         if(PackData.matchType(pkData.unpackFieldType().baseType_, (byte)4))
         {
              // Counts outside 0..10485760 are rejected. Only a positive count replaces sponsors_
              // with a new list; for zero the loop never runs and sponsors_ keeps its previous
              // value.
              int size7 = pkData.unpackInt();
              if(size7 > 10485760 || size7 < 0)
              {
                   throw new PackException(3, "PACK_LENGTH_ERROR");
              }
              if(size7 > 0)
              {
                   sponsors_ = new ArrayList<Sponsor>(size7);
              }
              for(int index7 = 0; index7 < size7; ++index7)
              {
                   Sponsor value7 = new Sponsor() ;
                   value7.unpackData(pkData);
                   sponsors_.add(value7);
              }
         }
         else
         {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
         // One peekField call for each field that recSize declares beyond the eight read above.
         for(int index0 = 8 ; index0 < recSize ; ++index0)
         {
              pkData.peekField();
         }
    }
}
