/*
 * Serializes a backlog item to and from PackData, including two lists of strings and one list of
 * BacklogButtonInfo records. packData writes a field-count byte, then each field as tag bytes plus
 * a value, in the order names() lists. size adds up exactly the bytes packData will emit.
 * unpackData reads that layout back and rejects wrong tags or out-of-range lengths with
 * PackException. The last two string fields are optional and dropped when left at "", so the count
 * rule and field order must stay identical in all three methods, while buttons are handled by
 * delegating to each BacklogButtonInfo.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BacklogInfo implements PackStruct {
    protected String name_;
    protected long time_;
    protected String title_;
    protected ArrayList<String> firstTypes_;
    protected ArrayList<String> secondTypes_;
    protected ArrayList<BacklogButtonInfo> buttons_;
    protected int type_;
    protected long orgId_;
    protected String businessId_;
    protected String businessStr_;
    protected String iconUrl_;
    protected String openUrl_;

    /**
     * Only iconUrl and openUrl get "" here, the value that lets packData omit them; every other
     * object field starts null.
     */
    public BacklogInfo() {
        this.iconUrl_ = "";
        this.openUrl_ = "";
    }

    /**
     * Lists the twelve field names in exactly the order packData writes them, so entry i names the
     * i-th serialized field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<>(12);
        list.add("name");
        list.add("time");
        list.add("title");
        list.add("firstTypes");
        list.add("secondTypes");
        list.add("buttons");
        list.add("type");
        list.add("orgId");
        list.add("businessId");
        list.add("businessStr");
        list.add("iconUrl");
        list.add("openUrl");
        return list;
    }

    public String getName() {
        return this.name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public long getTime() {
        return this.time_;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public String getTitle() {
        return this.title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public ArrayList<String> getFirstTypes() {
        return this.firstTypes_;
    }

    public void setFirstTypes(ArrayList<String> firstTypes) {
        this.firstTypes_ = firstTypes;
    }

    public ArrayList<String> getSecondTypes() {
        return this.secondTypes_;
    }

    public void setSecondTypes(ArrayList<String> secondTypes) {
        this.secondTypes_ = secondTypes;
    }

    public ArrayList<BacklogButtonInfo> getButtons() {
        return this.buttons_;
    }

    public void setButtons(ArrayList<BacklogButtonInfo> buttons) {
        this.buttons_ = buttons;
    }

    public int getType() {
        return this.type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getBusinessId() {
        return this.businessId_;
    }

    public void setBusinessId(String businessId) {
        this.businessId_ = businessId;
    }

    public String getBusinessStr() {
        return this.businessStr_;
    }

    public void setBusinessStr(String businessStr) {
        this.businessStr_ = businessStr;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl_ = iconUrl;
    }

    public String getOpenUrl() {
        return this.openUrl_;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl_ = openUrl;
    }

    /**
     * Must equal the byte count packData writes, field for field. With openUrl "x" the count is 12
     * even if iconUrl is "", which is then counted as an empty string. openUrl "" with iconUrl set
     * gives 11, and both "" gives 10.
     */
    public int size() {
        // trailing optional fields left at "" are not serialized
        byte fieldCount;
        int total;
        if("".equals(this.openUrl_)) {
            fieldCount = 11;
            if("".equals(this.iconUrl_)) {
                --fieldCount;
            }
        } else {
            fieldCount = 12;
        }

        // 14 is the fixed tag overhead of the ten required fields: one count byte, one tag byte
        // each for name, time, title, type, orgId, businessId and businessStr, and two tag bytes
        // for each of the three lists.
        total = 14 + PackData.getSize(this.name_) + PackData.getSize(this.time_) + PackData.getSize(this.title_);
        int i;
        // A null list costs one byte, matching the single 0 byte packData writes for it; otherwise
        // the int length is counted plus every element.
        if(this.firstTypes_ == null) {
            ++total;
        } else {
            total += PackData.getSize(this.firstTypes_.size());

            for(i = 0; i < this.firstTypes_.size(); ++i) {
                total += PackData.getSize((String)this.firstTypes_.get(i));
            }
        }

        if(this.secondTypes_ == null) {
            ++total;
        } else {
            total += PackData.getSize(this.secondTypes_.size());

            for(i = 0; i < this.secondTypes_.size(); ++i) {
                total += PackData.getSize((String)this.secondTypes_.get(i));
            }
        }

        if(this.buttons_ == null) {
            ++total;
        } else {
            total += PackData.getSize(this.buttons_.size());

            // Each button's size already includes its own count byte and tag bytes, so nothing
            // extra is added per button here.
            for(i = 0; i < this.buttons_.size(); ++i) {
                total += ((BacklogButtonInfo)this.buttons_.get(i)).size();
            }
        }

        total += PackData.getSize(this.type_) + PackData.getSize(this.orgId_) + PackData.getSize(this.businessId_) + PackData.getSize(this.businessStr_);
        // Each optional field present adds one tag byte plus its string: 10 means neither is
        // written, and 11 means only iconUrl.
        if(fieldCount != 10) {
            total += 1 + PackData.getSize(this.iconUrl_);
            if(fieldCount != 11) {
                total += 1 + PackData.getSize(this.openUrl_);
            }
        }

        return total;
    }

    /**
     * Writes the count byte and then every field in names() order; each scalar gets one tag byte
     * before its value, and each list gets two tag bytes before its length.
     */
    public void packData(PackData data) {
        byte fieldCount;
        if("".equals(this.openUrl_)) {
            fieldCount = 11;
            if("".equals(this.iconUrl_)) {
                --fieldCount;
            }
        } else {
            fieldCount = 12;
        }

        data.packByte(fieldCount);
        data.packByte((byte)3);
        data.packString(this.name_);
        data.packByte((byte)2);
        data.packLong(this.time_);
        data.packByte((byte)3);
        data.packString(this.title_);
        // The list tag 4 is followed by an element tag, 3 for both string lists and 6 for buttons,
        // and only then by the length.
        data.packByte((byte)4);
        data.packByte((byte)3);
        int i;
        // A null list is written as one 0 byte instead of an int length; size counts it as one
        // byte, and unpackData reads this slot with unpackInt.
        if(this.firstTypes_ == null) {
            data.packByte((byte)0);
        } else {
            data.packInt(this.firstTypes_.size());

            for(i = 0; i < this.firstTypes_.size(); ++i) {
                data.packString((String)this.firstTypes_.get(i));
            }
        }

        data.packByte((byte)4);
        data.packByte((byte)3);
        if(this.secondTypes_ == null) {
            data.packByte((byte)0);
        } else {
            data.packInt(this.secondTypes_.size());

            for(i = 0; i < this.secondTypes_.size(); ++i) {
                data.packString((String)this.secondTypes_.get(i));
            }
        }

        data.packByte((byte)4);
        data.packByte((byte)6);
        if(this.buttons_ == null) {
            data.packByte((byte)0);
        } else {
            data.packInt(this.buttons_.size());

            // Each button writes its own count byte and fields, so its optional url and extra are
            // dropped per button, independently of this record's count.
            for(i = 0; i < this.buttons_.size(); ++i) {
                ((BacklogButtonInfo)this.buttons_.get(i)).packData(data);
            }
        }

        data.packByte((byte)2);
        data.packInt(this.type_);
        data.packByte((byte)2);
        data.packLong(this.orgId_);
        data.packByte((byte)3);
        data.packString(this.businessId_);
        data.packByte((byte)3);
        data.packString(this.businessStr_);
        // Same count rule as size: iconUrl is written when the count is 11 or 12, and openUrl only
        // at 12.
        if(fieldCount != 10) {
            data.packByte((byte)3);
            data.packString(this.iconUrl_);
            if(fieldCount != 11) {
                data.packByte((byte)3);
                data.packString(this.openUrl_);
            }
        }

    }

    /**
     * Reads fields strictly in packData order and checks each tag with matchType before reading
     * its value. Any mismatch or bad length throws PackException after earlier fields have already
     * been assigned, so a failed call can leave the object partly overwritten.
     */
    public void unpackData(PackData data) throws PackException {
        byte fieldCount = data.unpackByte();
        // A count below 10 means a required field is missing, so nothing is read.
        if(fieldCount < 10) {
            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
        } else if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
        } else {
            this.name_ = data.unpackString();
            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
            } else {
                this.time_ = data.unpackLong();
                if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.title_ = data.unpackString();
                    if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        int length = data.unpackInt();
                        // The length is checked before any allocation: a negative value or one
                        // above 10485760 throws a length error instead of sizing an ArrayList from
                        // a corrupt count.
                        if(length <= 10485760 && length >= 0) {
                            // A zero length allocates nothing, so the field keeps its previous
                            // value; on a new instance, a list that was null or empty when packed
                            // arrives as null. A positive length replaces any existing list.
                            if(length > 0) {
                                this.firstTypes_ = new ArrayList<>(length);
                            }

                            int i;
                            String item;
                            for(i = 0; i < length; ++i) {
                                item = data.unpackString();
                                this.firstTypes_.add(item);
                            }

                            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                            } else {
                                length = data.unpackInt();
                                if(length <= 10485760 && length >= 0) {
                                    if(length > 0) {
                                        this.secondTypes_ = new ArrayList<>(length);
                                    }

                                    for(i = 0; i < length; ++i) {
                                        item = data.unpackString();
                                        this.secondTypes_.add(item);
                                    }

                                    if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                    } else {
                                        length = data.unpackInt();
                                        if(length <= 10485760 && length >= 0) {
                                            if(length > 0) {
                                                this.buttons_ = new ArrayList<>(length);
                                            }

                                            BacklogButtonInfo button;
                                            for(i = 0; i < length; ++i) {
                                                button = new BacklogButtonInfo();
                                                // The nested unpackData consumes the button's own
                                                // count byte and skips its trailing unknown fields,
                                                // which keeps this reader aligned for the next
                                                // button.
                                                button.unpackData(data);
                                                this.buttons_.add(button);
                                            }

                                            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                            } else {
                                                this.type_ = data.unpackInt();
                                                if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
                                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                } else {
                                                    this.orgId_ = data.unpackLong();
                                                    if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                    } else {
                                                        this.businessId_ = data.unpackString();
                                                        if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                                                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                        } else {
                                                            this.businessStr_ = data.unpackString();
                                                            // read counts the declared fields consumed so far.
                                                            // An absent iconUrl or openUrl stays untouched,
                                                            // which on a new instance leaves the constructor's
                                                            // "".
                                                            byte read = 10;
                                                            if(fieldCount > 10) {
                                                                if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                                                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                }

                                                                this.iconUrl_ = data.unpackString();
                                                                read = 11;
                                                                if(fieldCount > 11) {
                                                                    if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                    }

                                                                    this.openUrl_ = data.unpackString();
                                                                    read = 12;
                                                                }
                                                            }

                                                            // skip fields unknown to this version
                                                            for(i = read; i < fieldCount; ++i) {
                                                                data.peekField();
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Reached when the buttons length is negative or above
                                            // the cap.
                                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                        }
                                    }
                                } else {
                                    // Reached when the secondTypes length is negative or above the
                                    // cap.
                                    throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                }
                            }
                        } else {
                            // Reached when the firstTypes length is negative or above the cap.
                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                        }
                    }
                }
            }
        }
    }
}
