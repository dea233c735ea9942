/*
 * Carries a text value, a list of MeetingAttachment items, a long time value and a MemberUser, and
 * converts them to and from the PackData binary layout. The layout is a field-count byte, then a
 * type tag byte and a value for each counted field, in the order names() gives. size() predicts
 * exactly how many bytes packData() writes, and unpackData() reads the same layout back. Empty
 * trailing fields are dropped by lowering the count, so size() and packData() must derive that
 * count identically.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingMinutes implements PackStruct {

    /**
     * files_ starts null, but the recorder starts as a fresh MemberUser, so a new instance counts
     * all four fields unless setRecorder(null) is called.
     */
    public MeetingMinutes()
    {
        content_ = "";
        updateTime_ = 0;
        recorder_ = new MemberUser();
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> __fieldNames = new ArrayList<String>(4);
        __fieldNames.add("content");
        __fieldNames.add("files");
        __fieldNames.add("updateTime");
        __fieldNames.add("recorder");
        return __fieldNames;
    }

    public String getContent()
    {
        return content_;
    }

    public void setContent(String content)
    {
        content_ = content;
    }

    public ArrayList<MeetingAttachment> getFiles()
    {
        return files_;
    }

    public void setFiles(ArrayList<MeetingAttachment> files)
    {
        files_ = files;
    }

    public long getUpdateTime()
    {
        return updateTime_;
    }

    public void setUpdateTime(long updateTime)
    {
        updateTime_ = updateTime;
    }

    public MemberUser getRecorder()
    {
        return recorder_;
    }

    public void setRecorder(MemberUser recorder)
    {
        recorder_ = recorder;
    }

    public int size()
    {
        // The count is the position of the last non-empty field, and empty fields before it are
        // still written; for example recorder null, updateTime_ 0 and files_ non-null give 2, so
        // the time and recorder are left out.
        byte __fieldNumber;
        if(recorder_ == null) //最后一个字段为空
        {
            __fieldNumber = 3;
            if(updateTime_ == 0)//最后一个字段为空
            {
                --__fieldNumber;
                if(files_ == null) //最后一个字段为空
                {
                    --__fieldNumber;
                    if("".equals(content_)) //最后一个字段为空
                    {
                        --__fieldNumber;
                    }
                }
            }
        }
        else
        {
            __fieldNumber = 4;
        }
		// One byte for the field count itself; each counted field then adds a tag byte plus its
		// value size.
		int __length = 1;
		if(__fieldNumber != 0) // content_
        {
			__length += PackData.getSize(content_) + 1;
			if(__fieldNumber != 1) // files_
            {
				// Covers the list tag and its element-type tag.
				__length += 2;
				if(files_ == null) //字段为空
                {
                    // A null list is written as a single zero byte instead of a count and
                    // elements.
                    ++__length;
                }
                else
                {
				    __length += PackData.getSize(files_.size());
                    for (int i = 0; i < files_.size(); ++i)
                    {
                        __length += files_.get(i).size();
                    }
                }
                if(__fieldNumber != 2) // updateTime_
                {
                    ++__length;
                    __length += PackData.getSize(updateTime_);
                    if(__fieldNumber != 3) // recorder_
                    {
                        ++__length;
                        __length += recorder_.size();
                    }
                }
            }
		}
		return __length;
    }

    public void packData(PackData __pack)
    {
        // Must follow the same count rule as size(), or the predicted length will differ from the
        // bytes written.
        byte __fieldNumber;
        if(recorder_ == null) //最后一个字段为空
        {
            __fieldNumber = 3;
            if(updateTime_ == 0)//最后一个字段为空
            {
                --__fieldNumber;
                if(files_ == null) //最后一个字段为空
                {
                    --__fieldNumber;
                    if("".equals(content_)) //最后一个字段为空
                    {
                        --__fieldNumber;
                    }
                }
            }
        }
        else
        {
            __fieldNumber = 4;
        }
		__pack.packByte(__fieldNumber);
        if(__fieldNumber != 0)
        {
            // Tag 3 precedes the string, tags 4 then 6 mark a list of structs, 2 a long and 6 a
            // nested struct; unpackData checks these types in the same order.
            __pack.packByte((byte)3);
            __pack.packString(content_);
            if(__fieldNumber != 1)
            {
                __pack.packByte((byte)4);
                __pack.packByte((byte)6);
                if(files_ == null)
                {
                    __pack.packByte((byte)0);
                }
                else
                {
    		        // The element count comes first, then each attachment packs itself, so list
    		        // order is kept.
    		        __pack.packInt(files_.size());
                    for (int i = 0; i < files_.size(); ++i)
                    {
                        files_.get(i).packData(__pack);
                    }
                }
                if(__fieldNumber != 2)
                {
                    __pack.packByte((byte)2);
                    __pack.packLong(updateTime_);
                    if(__fieldNumber != 3)
                    {
                        __pack.packByte((byte)6);
                        recorder_.packData(__pack);
                    }
                }
            }
        }
    }

    public void unpackData(PackData __pack) throws PackException
    {
	    byte __fieldNumber;
        int __nExed = 4;
		__fieldNumber = __pack.unpackByte();
        // A count of zero leaves every field as it was; each later check likewise returns once the
        // sender's count is used up.
        if(__fieldNumber < 1) return;

		// A tag of the wrong type throws PackException code 5 before the value is read.
		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)3))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = __pack.unpackString();

        if(__fieldNumber < 2) return;
		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)4))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
        int __size = __pack.unpackInt();
        // Negative counts or counts above 10485760 throw PackException code 3 before anything is
        // allocated.
        if(__size > 10 * 1024 * 1024 || __size < 0)
        {
	        throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of zero no list is created, so files_ keeps its previous value, possibly
        // null.
        if(__size > 0)
        {
	        files_ = new ArrayList<MeetingAttachment>(__size);
        }
        for(int i = 0; i < __size; i++)
        {
	        MeetingAttachment tl_ = new MeetingAttachment();
			tl_.unpackData(__pack);
	        files_.add(tl_);
        }

        if(__fieldNumber < 3) return;
		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)2))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		updateTime_ = __pack.unpackLong();

        if(__fieldNumber < 4) return;
		if(!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)6))
        {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A recorder cleared by the setter is recreated so it can be filled in place.
		if(recorder_ == null) recorder_ = new MemberUser();
		recorder_.unpackData(__pack);

        // Calls peekField once for each field counted beyond the four known here; a count of 6
        // gives two calls.
        for(int i = __nExed; i < __fieldNumber; i++)
        {
	        __pack.peekField();
        }
    }

    protected String content_;
    protected ArrayList<MeetingAttachment> files_;
    protected long updateTime_;
    protected MemberUser recorder_;
}
