/*
 * Holds an attachment's duration, url and an optional list of int values, and packs them in the
 * PackData layout of a field-count byte followed by a tag and a value for each field. voiceBand_
 * is the only optional field. When it is null the count drops from 3 to 2 and the list is not
 * written at all. unpackData reads it only when the count is at least 3 and steps over any fields
 * beyond the third.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RAttachment implements PackStruct
{
    protected int duration_;
    protected String url_;
    protected ArrayList<Integer> voiceBand_;
    
    public static ArrayList<String> names() {
        final ArrayList<String> pack_name_list_ = new ArrayList<String>(3);
                pack_name_list_.add("duration");
                pack_name_list_.add("url");
                pack_name_list_.add("voiceBand");
        return pack_name_list_;
    }
    
    public int getDuration()
    {
        return duration_;
    }
    
    public void setDuration(final int duration_)
    {
        this.duration_ = duration_;
    }
    
    public String getUrl()
    {
        return url_;
    }
    
    public void setUrl(final String url_)
    {
        this.url_ = url_;
    }
    
    public ArrayList<Integer> getVoiceBand()
    {
        return voiceBand_;
    }
    
    public void setVoiceBand(final ArrayList<Integer> voiceBand_)
    {
        this.voiceBand_ = voiceBand_;
    }

    @Override
    public int size() {
        byte field_count_ = 0;
        field_count_ = 3;
        if (this.voiceBand_ == null) {
            --field_count_;
        }
        // 3 covers the count byte and the tags of duration_ and url_.
        int outSize = 3;
        outSize += PackData.getSize(this.duration_);
        outSize += PackData.getSize(this.url_);
        if (field_count_ != 2) {
            // 2 covers the list tag and its element-type tag (2, for int elements).
            outSize += 2;
            if (this.voiceBand_ == null) {
                ++outSize;
            }
            else {
                outSize += PackData.getSize(this.voiceBand_.size());
                for (int i = 0; i < this.voiceBand_.size(); ++i) {
                    outSize += PackData.getSize((int)this.voiceBand_.get(i));
                }
            }
        }
        return outSize;
    }

    @Override
    public void packData(PackData packObj) {
        byte field_count_ = 0;
        field_count_ = 3;
        if (this.voiceBand_ == null) {
            --field_count_;
        }
        packObj.packByte(field_count_);
        packObj.packByte((byte)2);
        packObj.packInt(this.duration_);
        packObj.packByte((byte)3);
        packObj.packString(this.url_);
        if (field_count_ != 2) {
            packObj.packByte((byte)4);
            packObj.packByte((byte)2);
            if (this.voiceBand_ == null) {
                packObj.packByte((byte)0);
            }
            else {
                // Each element is unboxed by the cast, so the list must not contain null.
                packObj.packInt(this.voiceBand_.size());
                for (int i = 0; i < this.voiceBand_.size(); ++i) {
                    packObj.packInt((int)this.voiceBand_.get(i));
                }
            }
        }
    }

    @Override
    public void unpackData(PackData unpackObj)
            throws PackException {
        final byte field_count_ = unpackObj.unpackByte();
        // Only duration_ and url_ are required; a count of 2 means voiceBand_ was not sent and it
        // keeps its current value.
        if (field_count_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.duration_ = unpackObj.unpackInt();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.url_ = unpackObj.unpackString();
        // field_offset stays 3 whether or not voiceBand_ was read, so the skip loop only runs for
        // counts above 3.
        byte field_offset = 3;
        if (field_count_ >= 3) {
            if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            final int _len_voiceBand_ = unpackObj.unpackInt();
            if (_len_voiceBand_ > 10485760 || _len_voiceBand_ < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // For length 0 no list is created and voiceBand_ keeps its previous value, null on a
            // new object.
            if (_len_voiceBand_ > 0) {
                this.voiceBand_ = new ArrayList<Integer>(_len_voiceBand_);
            }
            for (int i = 0; i < _len_voiceBand_; ++i) {
                final Integer value = new Integer(unpackObj.unpackInt());
                this.voiceBand_.add(value);
            }
        }
        // Skip fields added by newer protocol versions.
        for (int i = field_offset; i < field_count_; ++i) {
            unpackObj.peekField();
        }
    }
}
