/*
 * Holds one push or SMS message record and converts it to and from the PackData binary format
 * through the PackStruct methods size, packData and unpackData. On the wire it is a field-count
 * byte, then each field in the order names() lists it, as a type tag byte followed by the value.
 * The tags are 1 for bool, 2 for long or int, 3 for string, and 4 for a list followed by an
 * element tag. The first 14 fields are always written. The last six are optional and are dropped
 * from the tail while they hold their defaults, so size and packData must arrive at the same
 * count. unpackData accepts 14 or more fields, reads up to 20 and steps over any beyond that.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PushMsgInfo implements PackStruct
{
    /**
     * Fields bid_ through smsTemplateId_ are the 14 mandatory wire fields, and unpackData rejects
     * a count below 14.
     */
    protected long bid_;
    protected int bType_;
    protected int msgType_;
    protected boolean isVoice_;
    protected String createUid_;
    protected String createName_;
    protected int orgType_;
    protected String extra_;
    protected String title_;
    protected String message_;
    protected String content_;
    /**
     * unpackData only allocates a list when the received length is above zero, so a null list and
     * an empty list both come back with the field unchanged (null on a new object).
     */
    protected ArrayList<String> pushUids_;
    protected ArrayList<String> smsContents_;
    protected int smsTemplateId_;
    /**
     * Each optional trailing field starts at the value that lets it be trimmed: an empty string,
     * false or a null list.
     */
    protected String pushMessage_ = "";
    protected String preTitel_ = "";
    protected boolean isVoiceRemind_ = false;
    protected String orgContent_ = "";
    protected ArrayList<String> mobiles_;
    protected ArrayList<String> pushUidsEx_;
    
    /**
     * Returns a new list of the 20 wire field names, in exactly the order packData writes them and
     * unpackData reads them; a field added elsewhere has to appear here at the same position.
     */
    public static ArrayList<String> names() {
        final ArrayList<String> pack_name_list_ = new ArrayList<String>(20);
                pack_name_list_.add("bid");
                pack_name_list_.add("bType");
                pack_name_list_.add("msgType");
                pack_name_list_.add("isVoice");
                pack_name_list_.add("createUid");
                pack_name_list_.add("createName");
                pack_name_list_.add("orgType");
                pack_name_list_.add("extra");
                pack_name_list_.add("title");
                pack_name_list_.add("message");
                pack_name_list_.add("content");
                pack_name_list_.add("pushUids");
                pack_name_list_.add("smsContents");
                pack_name_list_.add("smsTemplateId");
                pack_name_list_.add("pushMessage");
                pack_name_list_.add("preTitel");
                pack_name_list_.add("isVoiceRemind");
                pack_name_list_.add("orgContent");
                pack_name_list_.add("mobiles");
                pack_name_list_.add("pushUidsEx");
        return pack_name_list_;
    }
    
    public long getBid()
    {
        return bid_;
    }
    
    public void setBid(final long bid_)
    {
        this.bid_ = bid_;
    }
    
    public int getBType()
    {
        return bType_;
    }
    
    public void setBType(final int bType_)
    {
        this.bType_ = bType_;
    }
    
    public int getMsgType()
    {
        return msgType_;
    }
    
    public void setMsgType(final int msgType_)
    {
        this.msgType_ = msgType_;
    }
    
    public boolean getIsVoice()
    {
        return isVoice_;
    }
    
    public void setIsVoice(final boolean isVoice_)
    {
        this.isVoice_ = isVoice_;
    }
    
    public String getCreateUid()
    {
        return createUid_;
    }
    
    public void setCreateUid(final String createUid_)
    {
        this.createUid_ = createUid_;
    }
    
    public String getCreateName()
    {
        return createName_;
    }
    
    public void setCreateName(final String createName_)
    {
        this.createName_ = createName_;
    }
    
    public int getOrgType()
    {
        return orgType_;
    }
    
    public void setOrgType(final int orgType_)
    {
        this.orgType_ = orgType_;
    }
    
    public String getExtra()
    {
        return extra_;
    }
    
    public void setExtra(final String extra_)
    {
        this.extra_ = extra_;
    }
    
    public String getTitle()
    {
        return title_;
    }
    
    public void setTitle(final String title_)
    {
        this.title_ = title_;
    }
    
    public String getMessage()
    {
        return message_;
    }
    
    public void setMessage(final String message_)
    {
        this.message_ = message_;
    }
    
    public String getContent()
    {
        return content_;
    }
    
    public void setContent(final String content_)
    {
        this.content_ = content_;
    }
    
    /**
     * Returns the stored list itself, so changes the caller makes to it show up in the next size
     * or packData call.
     */
    public ArrayList<String> getPushUids()
    {
        return pushUids_;
    }
    
    /**
     * Keeps the caller's list rather than a copy, so the caller must not change it between size
     * and packData or the two will disagree.
     */
    public void setPushUids(final ArrayList<String> pushUids_)
    {
        this.pushUids_ = pushUids_;
    }
    
    public ArrayList<String> getSmsContents()
    {
        return smsContents_;
    }
    
    public void setSmsContents(final ArrayList<String> smsContents_)
    {
        this.smsContents_ = smsContents_;
    }
    
    public int getSmsTemplateId()
    {
        return smsTemplateId_;
    }
    
    public void setSmsTemplateId(final int smsTemplateId_)
    {
        this.smsTemplateId_ = smsTemplateId_;
    }
    
    public String getPushMessage()
    {
        return pushMessage_;
    }
    
    public void setPushMessage(final String pushMessage_)
    {
        this.pushMessage_ = pushMessage_;
    }
    
    public String getPreTitel()
    {
        return preTitel_;
    }
    
    public void setPreTitel(final String preTitel_)
    {
        this.preTitel_ = preTitel_;
    }
    
    public boolean getIsVoiceRemind()
    {
        return isVoiceRemind_;
    }
    
    public void setIsVoiceRemind(final boolean isVoiceRemind_)
    {
        this.isVoiceRemind_ = isVoiceRemind_;
    }
    
    public String getOrgContent()
    {
        return orgContent_;
    }
    
    public void setOrgContent(final String orgContent_)
    {
        this.orgContent_ = orgContent_;
    }
    
    public ArrayList<String> getMobiles()
    {
        return mobiles_;
    }
    
    public void setMobiles(final ArrayList<String> mobiles_)
    {
        this.mobiles_ = mobiles_;
    }
    
    public ArrayList<String> getPushUidsEx()
    {
        return pushUidsEx_;
    }
    
    public void setPushUidsEx(final ArrayList<String> pushUidsEx_)
    {
        this.pushUidsEx_ = pushUidsEx_;
    }
    
    /**
     * Returns the number of bytes packData will write by mirroring its branches: the same
     * trailing-field count, PackData.getSize for each value, and fixed bytes for tags and
     * booleans.
     */
    @Override
    public int size() {
        byte field_count_ = 0;
        field_count_ = 20;
        // Trailing optional fields left at their defaults are not sent.
        if (this.pushUidsEx_ == null) {
            --field_count_;
            if (this.mobiles_ == null) {
                --field_count_;
                if ("".equals(this.orgContent_)) {
                    --field_count_;
                    if (!this.isVoiceRemind_) {
                        --field_count_;
                        if ("".equals(this.preTitel_)) {
                            --field_count_;
                            if ("".equals(this.pushMessage_)) {
                                --field_count_;
                            }
                        }
                    }
                }
            }
        }
        // 18 counts the bytes not sized through getSize: 1 count byte, 14 tag bytes, 2
        // element-type tags for the two mandatory lists, and 1 for the isVoice_ value.
        int outSize = 18;
        outSize += PackData.getSize(this.bid_);
        outSize += PackData.getSize(this.bType_);
        outSize += PackData.getSize(this.msgType_);
        outSize += PackData.getSize(this.createUid_);
        outSize += PackData.getSize(this.createName_);
        outSize += PackData.getSize(this.orgType_);
        outSize += PackData.getSize(this.extra_);
        outSize += PackData.getSize(this.title_);
        outSize += PackData.getSize(this.message_);
        outSize += PackData.getSize(this.content_);
        // A null list costs one byte for the zero written in its place; otherwise the length
        // prefix and each element's size are added.
        if (this.pushUids_ == null) {
            ++outSize;
        }
        else {
            outSize += PackData.getSize(this.pushUids_.size());
            for (int i = 0; i < this.pushUids_.size(); ++i) {
                outSize += PackData.getSize(this.pushUids_.get(i));
            }
        }
        if (this.smsContents_ == null) {
            ++outSize;
        }
        else {
            outSize += PackData.getSize(this.smsContents_.size());
            for (int i = 0; i < this.smsContents_.size(); ++i) {
                outSize += PackData.getSize(this.smsContents_.get(i));
            }
        }
        outSize += PackData.getSize(this.smsTemplateId_);
        // Each nested test adds one optional field only while the count shows it was kept, in the
        // same nesting order that packData writes and unpackData reads.
        if (field_count_ != 14) {
            ++outSize;
            outSize += PackData.getSize(this.pushMessage_);
            if (field_count_ != 15) {
                ++outSize;
                outSize += PackData.getSize(this.preTitel_);
                if (field_count_ != 16) {
                    // 2 covers the tag byte and the isVoiceRemind_ value.
                    outSize += 2;
                    if (field_count_ != 17) {
                        ++outSize;
                        outSize += PackData.getSize(this.orgContent_);
                        if (field_count_ != 18) {
                            // 2 covers the list tag and its element-type tag; mobiles_ is counted
                            // here whenever the count is 19 or 20, even when it is null because
                            // pushUidsEx_ is set.
                            outSize += 2;
                            if (this.mobiles_ == null) {
                                ++outSize;
                            }
                            else {
                                outSize += PackData.getSize(this.mobiles_.size());
                                for (int j = 0; j < this.mobiles_.size(); ++j) {
                                    outSize += PackData.getSize(this.mobiles_.get(j));
                                }
                            }
                            if (field_count_ != 19) {
                                outSize += 2;
                                if (this.pushUidsEx_ == null) {
                                    ++outSize;
                                }
                                else {
                                    outSize += PackData.getSize(this.pushUidsEx_.size());
                                    for (int j = 0; j < this.pushUidsEx_.size(); ++j) {
                                        outSize += PackData.getSize(this.pushUidsEx_.get(j));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return outSize;
    }
    
    /**
     * Writes the count byte, then each kept field as its tag and value. The output must match
     * size() byte for byte and follow the read order of unpackData.
     */
    @Override
    public void packData(final PackData packObj) {
        byte field_count_ = 0;
        field_count_ = 20;
        // Same trimming as in size(), so the count written here agrees with the space that was
        // reserved.
        if (this.pushUidsEx_ == null) {
            --field_count_;
            if (this.mobiles_ == null) {
                --field_count_;
                if ("".equals(this.orgContent_)) {
                    --field_count_;
                    if (!this.isVoiceRemind_) {
                        --field_count_;
                        if ("".equals(this.preTitel_)) {
                            --field_count_;
                            if ("".equals(this.pushMessage_)) {
                                --field_count_;
                            }
                        }
                    }
                }
            }
        }
        // The count goes first so a reader knows how many fields follow, including any it cannot
        // decode and must skip.
        packObj.packByte(field_count_);
        packObj.packByte((byte)2);
        packObj.packLong(this.bid_);
        packObj.packByte((byte)2);
        packObj.packInt(this.bType_);
        packObj.packByte((byte)2);
        packObj.packInt(this.msgType_);
        packObj.packByte((byte)1);
        packObj.packBool(this.isVoice_);
        packObj.packByte((byte)3);
        packObj.packString(this.createUid_);
        packObj.packByte((byte)3);
        packObj.packString(this.createName_);
        packObj.packByte((byte)2);
        packObj.packInt(this.orgType_);
        packObj.packByte((byte)3);
        packObj.packString(this.extra_);
        packObj.packByte((byte)3);
        packObj.packString(this.title_);
        packObj.packByte((byte)3);
        packObj.packString(this.message_);
        packObj.packByte((byte)3);
        packObj.packString(this.content_);
        // A list carries two tags, 4 for the list and 3 for its String elements, before the
        // length.
        packObj.packByte((byte)4);
        packObj.packByte((byte)3);
        if (this.pushUids_ == null) {
            // A null list is written as a single zero byte, which unpackData reads back as length
            // 0.
            packObj.packByte((byte)0);
        }
        else {
            packObj.packInt(this.pushUids_.size());
            for (int i = 0; i < this.pushUids_.size(); ++i) {
                packObj.packString(this.pushUids_.get(i));
            }
        }
        packObj.packByte((byte)4);
        packObj.packByte((byte)3);
        if (this.smsContents_ == null) {
            packObj.packByte((byte)0);
        }
        else {
            packObj.packInt(this.smsContents_.size());
            for (int i = 0; i < this.smsContents_.size(); ++i) {
                packObj.packString(this.smsContents_.get(i));
            }
        }
        packObj.packByte((byte)2);
        packObj.packInt(this.smsTemplateId_);
        // Example: with count 16, pushMessage_ and preTitel_ are written and writing stops before
        // isVoiceRemind_.
        if (field_count_ != 14) {
            packObj.packByte((byte)3);
            packObj.packString(this.pushMessage_);
            if (field_count_ != 15) {
                packObj.packByte((byte)3);
                packObj.packString(this.preTitel_);
                if (field_count_ != 16) {
                    packObj.packByte((byte)1);
                    packObj.packBool(this.isVoiceRemind_);
                    if (field_count_ != 17) {
                        packObj.packByte((byte)3);
                        packObj.packString(this.orgContent_);
                        if (field_count_ != 18) {
                            // mobiles_ is written whenever the count is at least 19, as a zero
                            // byte if it is null while pushUidsEx_ is set.
                            packObj.packByte((byte)4);
                            packObj.packByte((byte)3);
                            if (this.mobiles_ == null) {
                                packObj.packByte((byte)0);
                            }
                            else {
                                packObj.packInt(this.mobiles_.size());
                                for (int j = 0; j < this.mobiles_.size(); ++j) {
                                    packObj.packString(this.mobiles_.get(j));
                                }
                            }
                            if (field_count_ != 19) {
                                packObj.packByte((byte)4);
                                packObj.packByte((byte)3);
                                if (this.pushUidsEx_ == null) {
                                    packObj.packByte((byte)0);
                                }
                                else {
                                    packObj.packInt(this.pushUidsEx_.size());
                                    for (int j = 0; j < this.pushUidsEx_.size(); ++j) {
                                        packObj.packString(this.pushUidsEx_.get(j));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Reads fields in packData order and checks each tag with PackData.matchType before reading
     * the value. A tag mismatch throws PackException code 5, and a bad count or list length throws
     * code 3. Fields read before the failure stay assigned.
     */
    @Override
    public void unpackData(final PackData unpackObj)
            throws PackException {
        final byte field_count_ = unpackObj.unpackByte();
        // A count below 14 means mandatory fields are missing.
        if (field_count_ < 14) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.bid_ = unpackObj.unpackLong();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.bType_ = unpackObj.unpackInt();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.msgType_ = unpackObj.unpackInt();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.isVoice_ = unpackObj.unpackBool();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createUid_ = unpackObj.unpackString();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createName_ = unpackObj.unpackString();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgType_ = unpackObj.unpackInt();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.extra_ = unpackObj.unpackString();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.title_ = unpackObj.unpackString();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.message_ = unpackObj.unpackString();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.content_ = unpackObj.unpackString();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The length must lie between 0 and 10485760 inclusive; anything outside is rejected
        // before the list is allocated.
        final int _len_pushUids_ = unpackObj.unpackInt();
        if (_len_pushUids_ > 10485760 || _len_pushUids_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // For length 0 no list is created and the loop below runs zero times, so a still-null
        // field is never dereferenced.
        if (_len_pushUids_ > 0) {
            this.pushUids_ = new ArrayList<String>(_len_pushUids_);
        }
        for (int i = 0; i < _len_pushUids_; ++i) {
            final String value = unpackObj.unpackString();
            this.pushUids_.add(value);
        }
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        final int _len_smsContents_ = unpackObj.unpackInt();
        if (_len_smsContents_ > 10485760 || _len_smsContents_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (_len_smsContents_ > 0) {
            this.smsContents_ = new ArrayList<String>(_len_smsContents_);
        }
        for (int j = 0; j < _len_smsContents_; ++j) {
            final String value = unpackObj.unpackString();
            this.smsContents_.add(value);
        }
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.smsTemplateId_ = unpackObj.unpackInt();
        // field_offset marks where the skip loop starts after the known fields. With count 22, all
        // 20 fields are read, field_offset ends at 20, and peekField runs twice. With count 16,
        // field_offset ends at 17 and the loop does not run.
        byte field_offset = 15;
        if (field_count_ >= 15) {
            if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.pushMessage_ = unpackObj.unpackString();
            field_offset = 16;
            if (field_count_ >= 16) {
                if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.preTitel_ = unpackObj.unpackString();
                field_offset = 17;
                if (field_count_ >= 17) {
                    if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)1)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.isVoiceRemind_ = unpackObj.unpackBool();
                    field_offset = 18;
                    if (field_count_ >= 18) {
                        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.orgContent_ = unpackObj.unpackString();
                        field_offset = 19;
                        if (field_count_ >= 19) {
                            if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)4)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            final int _len_mobiles_ = unpackObj.unpackInt();
                            if (_len_mobiles_ > 10485760 || _len_mobiles_ < 0) {
                                throw new PackException(3, "PACK_LENGTH_ERROR");
                            }
                            if (_len_mobiles_ > 0) {
                                this.mobiles_ = new ArrayList<String>(_len_mobiles_);
                            }
                            for (int k = 0; k < _len_mobiles_; ++k) {
                                final String value = unpackObj.unpackString();
                                this.mobiles_.add(value);
                            }
                            field_offset = 20;
                            if (field_count_ >= 20) {
                                if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)4)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                final int _len_pushUidsEx_ = unpackObj.unpackInt();
                                if (_len_pushUidsEx_ > 10485760 || _len_pushUidsEx_ < 0) {
                                    throw new PackException(3, "PACK_LENGTH_ERROR");
                                }
                                if (_len_pushUidsEx_ > 0) {
                                    this.pushUidsEx_ = new ArrayList<String>(_len_pushUidsEx_);
                                }
                                for (int l = 0; l < _len_pushUidsEx_; ++l) {
                                    final String value = unpackObj.unpackString();
                                    this.pushUidsEx_.add(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Skip fields added by newer protocol versions.
        for (int i = field_offset; i < field_count_; ++i) {
            unpackObj.peekField();
        }
    }
}
