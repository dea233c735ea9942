/*
 * Packs and unpacks a single list of MemberUser entries with PackData. When the list is present,
 * the layout is a field-count byte, a list tag, an element-type tag, the element count and then
 * each member's packed data. size() predicts the length packData() writes, and unpackData() reads
 * it back.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

/**
 * No constructor sets the list, so a new instance packs as the single count byte 0.
 */
public class MeetingNeedPersion implements PackStruct {

    public static ArrayList<String> names()
    {
        ArrayList<String> __fieldNames = new ArrayList<String>(1);
        __fieldNames.add("meetpersions");
        return __fieldNames;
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
        byte __fieldNumber;
		// The only field is counted whenever the list is non-null, even if it is empty; a null
		// list gives a count of 0.
		if(meetpersions_ == null) // meetpersions_
        {
			__fieldNumber = 0;
        }
        else
        {
            __fieldNumber = 1;
        }
        int __length = 1;
		if(__fieldNumber != 0)
        {
            if(meetpersions_ == null) //字段为空
            {
                __length += 3;
            }
            else
            {
                // Adds two tag bytes, the size of the encoded count and each member's own size; an
                // empty list adds 2 plus the size of the count 0.
                __length += 2 + PackData.getSize(meetpersions_.size());
                for (int i = 0; i < meetpersions_.size(); ++i)
                {
                    __length += meetpersions_.get(i).size();
                }
            }
        }
		return __length;
    }

    public void packData(PackData __pack)
    {
        byte __fieldNumber;
        if(meetpersions_ == null)
        {
			__fieldNumber = 0;
        }
        else
        {
            __fieldNumber = 1;
        }
		__pack.packByte(__fieldNumber);
        if(__fieldNumber != 0)
        {
            // Tags 4 and 6 mark a list of structs; unpackData expects the list type here.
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

    public void unpackData(PackData __pack) throws PackException
    {
	    byte __fieldNumber;
        int __nExed = 1;
		__fieldNumber = __pack.unpackByte();
        // A zero count returns at once, leaving meetpersions_ as it was.
        if(__fieldNumber < 1) return;

		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)4))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
        int __size = __pack.unpackInt();
        // Negative counts or counts above 10485760 throw PackException code 3.
        if(__size > 10 * 1024 * 1024 || __size < 0)
        {
	        throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count of zero allocates nothing, so meetpersions_ is not replaced.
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

        // Calls peekField once for each field the sender counted beyond the first.
        for(int i = __nExed; i < __fieldNumber; i++)
        {
	        __pack.peekField();
        }
    }

    protected ArrayList<MemberUser> meetpersions_;
}
