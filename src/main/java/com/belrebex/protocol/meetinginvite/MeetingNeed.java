/*
 * Packs and unpacks a string and a list of MemberUser entries with PackData, using a field-count
 * byte followed by a type tag and value for each counted field. size() returns the byte length
 * packData() will produce, and unpackData() reads the fields back in the order names() lists.
 * Empty trailing fields are dropped from the count, so an empty string with a null list packs as
 * the lone count byte.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingNeed implements PackStruct {

    public MeetingNeed()
    {
        // Only the string is initialised; meetpersions_ stays null, so a fresh instance has a
        // field count of 0.
        meetselectset_ = "";
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> __fieldNames = new ArrayList<String>(2);
        __fieldNames.add("meetselectset");
        __fieldNames.add("meetpersions");
        return __fieldNames;
    }

    public String getMeetselectset()
    {
        return meetselectset_;
    }

    public void setMeetselectset(String meetselectset)
    {
        meetselectset_ = meetselectset;
    }

    public ArrayList<MemberUser> getMeetpersions()
    {
        return meetpersions_;
    }

    public void setMeetpersions(ArrayList<MemberUser> meetpersions)
    {
        meetpersions_ = meetpersions;
    }

    public int size()
    {
        // The count is 2 whenever the list is non-null, even if it is empty; with a null list it
        // is 1 for a string such as "a" and 0 for "".
        byte __fieldNumber;
        if(meetpersions_ == null) //最后一个字段为空
        {
            __fieldNumber = 1;
            if("".equals(meetselectset_)) //最后一个字段为空
            {
                --__fieldNumber;
            }
        }
        else
        {
            __fieldNumber = 2;
        }
		int __length = 1;
		if(__fieldNumber != 0) // meetselectset_
        {
			__length += PackData.getSize(meetselectset_) + 1;
			if(__fieldNumber != 1) // meetpersions_
            {
				// Covers the list tag and its element-type tag.
				__length += 2;
				if(meetpersions_ == null) //字段为空
                {
                    ++__length;
                }
                else
                {
				    __length += PackData.getSize(meetpersions_.size());
                    for (int i = 0; i < meetpersions_.size(); ++i)
                    {
                        __length += meetpersions_.get(i).size();
                    }
                }
            }
		}
		return __length;
    }

    public void packData(PackData __pack)
    {
        // Same count rule as size(); the two must stay in step or the predicted length is wrong.
        byte __fieldNumber;
        if(meetpersions_ == null) //最后一个字段为空
        {
            __fieldNumber = 1;
            if("".equals(meetselectset_)) //最后一个字段为空
            {
                --__fieldNumber;
            }
        }
        else
        {
            __fieldNumber = 2;
        }
		__pack.packByte(__fieldNumber);
        if(__fieldNumber != 0)
        {
            __pack.packByte((byte)3);
            __pack.packString(meetselectset_);
            if(__fieldNumber != 1)
            {
                // Tag 4 then 6 mark a list of structs, followed by the element count and each
                // MemberUser's own packed data.
                __pack.packByte((byte)4);
                __pack.packByte((byte)6);
                if(meetpersions_ == null)
                {
                    __pack.packByte((byte)0);
                }
                else
                {
    		        __pack.packInt(meetpersions_.size());
                    for (int i = 0; i < meetpersions_.size(); ++i)
                    {
                        meetpersions_.get(i).packData(__pack);
                    }
                }
            }
        }
    }

    public void unpackData(PackData __pack) throws PackException
    {
	    byte __fieldNumber;
        int __nExed = 2;
		__fieldNumber = __pack.unpackByte();
        // Each stage returns once the sender's count runs out, leaving the remaining fields
        // unchanged.
        if(__fieldNumber < 1) return;

		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)3))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetselectset_ = __pack.unpackString();

        if(__fieldNumber < 2) return;
		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)4))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
        int __size = __pack.unpackInt();
        // Negative counts or counts above 10485760 are rejected with PackException code 3.
        if(__size > 10 * 1024 * 1024 || __size < 0)
        {
	        throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // An empty list on the wire does not replace meetpersions_, which therefore may stay null
        // or keep older entries.
        if(__size > 0)
        {
	        meetpersions_ = new ArrayList<MemberUser>(__size);
        }
        for(int i = 0; i < __size; i++)
        {
	        MemberUser tl_ = new MemberUser();
			tl_.unpackData(__pack);
	        meetpersions_.add(tl_);
        }

        // Calls peekField once for each field counted beyond the two known here.
        for(int i = __nExed; i < __fieldNumber; i++)
        {
	        __pack.peekField();
        }
    }

    protected String meetselectset_;
    protected ArrayList<MemberUser> meetpersions_;
}
