/*
 * Holds one card record and converts it to and from the PackData wire format: a field-count byte,
 * then each field as a type tag followed by its value. The first eight fields (name through scope)
 * are always written. The seven after them are optional, and any trailing run of them holding 0 or
 * an empty string is dropped, so size and packData must compute the same count and the same byte
 * layout. unpackData reads fields in the same order, checks each type tag, stops at the count the
 * sender wrote and steps past any fields beyond the fifteenth. names lists the field names in that
 * wire order.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;

public class CardATO implements PackStruct {

    /**
     * Fields name_ through scope_ are required on the wire and are packed and unpacked in this
     * declaration order.
     */
    protected String name_;
    /**
     * The two lists are null until they are set or until unpackData reads a non-zero count for
     * them.
     */
    protected ArrayList<ShortCutVo> shortCuts_;
    protected ArrayList<DataVo> datas_;
    protected long cardId_;
    protected String icon_;
    protected int type_;
    protected String inToUrl_;
    protected int scope_;
    /**
     * From here to xsTag_ the fields are optional, and their initial values are exactly the
     * defaults that size and packData test for. A new object with only the first eight fields set
     * therefore packs with a count of 8.
     */
    protected long deptId_ = 0L;
    protected String uid_ = "";
    protected int roleId_ = 0;
    protected String vRoles_ = "";
    protected int isShow_ = 0;
    protected int tag_ = 0;
    protected int xsTag_ = 0;

    /**
     * Builds a new list on each call, holding the fifteen field names in the order packData writes
     * them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> tmp = new ArrayList<>(15);
        tmp.add("name");
        tmp.add("shortCuts");
        tmp.add("datas");
        tmp.add("cardId");
        tmp.add("icon");
        tmp.add("type");
        tmp.add("inToUrl");
        tmp.add("scope");
        tmp.add("deptId");
        tmp.add("uid");
        tmp.add("roleId");
        tmp.add("vRoles");
        tmp.add("isShow");
        tmp.add("tag");
        tmp.add("xsTag");
        return tmp;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public ArrayList<ShortCutVo> getShortCuts() {
        return shortCuts_;
    }

    public void setShortCuts(ArrayList<ShortCutVo> shortCuts_) {
        this.shortCuts_ = shortCuts_;
    }

    public ArrayList<DataVo> getDatas() {
        return datas_;
    }

    public void setDatas(ArrayList<DataVo> datas_) {
        this.datas_ = datas_;
    }

    public long getCardId() {
        return cardId_;
    }

    public void setCardId(long cardId_) {
        this.cardId_ = cardId_;
    }

    public String getIcon() {
        return icon_;
    }

    public void setIcon(String icon_) {
        this.icon_ = icon_;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type_) {
        this.type_ = type_;
    }

    public String getInToUrl() {
        return inToUrl_;
    }

    public void setInToUrl(String inToUrl_) {
        this.inToUrl_ = inToUrl_;
    }

    public int getScope() {
        return scope_;
    }

    public void setScope(int scope_) {
        this.scope_ = scope_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public void setDeptId(long deptId_) {
        this.deptId_ = deptId_;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid_) {
        this.uid_ = uid_;
    }

    public int getRoleId() {
        return roleId_;
    }

    public void setRoleId(int roleId_) {
        this.roleId_ = roleId_;
    }

    public String getVRoles() {
        return vRoles_;
    }

    public void setVRoles(String vRoles_) {
        this.vRoles_ = vRoles_;
    }

    public int getIsShow() {
        return isShow_;
    }

    public void setIsShow(int isShow_) {
        this.isShow_ = isShow_;
    }

    public int getTag() {
        return tag_;
    }

    public void setTag(int tag_) {
        this.tag_ = tag_;
    }

    public int getXsTag() {
        return xsTag_;
    }

    public void setXsTag(int xsTag_) {
        this.xsTag_ = xsTag_;
    }

    /**
     * Returns the exact byte count that packData will write, so every step here must follow
     * packData step by step.
     */
    @Override
    public int size() {
        // Counts the fields to send. It starts at 15 and drops each default-valued optional field
        // from the end, stopping at the first one that is set, with 8 as the floor. For example,
        // xsTag_ = 0 and tag_ = 5 gives 14, so isShow_, vRoles_, roleId_, uid_ and deptId_ are
        // still sent even if they hold defaults. This block must match the one in packData.
        byte fieldNum_ = 15;
        if (xsTag_ == 0) {
            --fieldNum_;
            if (tag_ == 0) {
                --fieldNum_;
                if (isShow_ == 0) {
                    --fieldNum_;
                    if ("".equals(vRoles_)) {
                        --fieldNum_;
                        if (roleId_ == 0) {
                            --fieldNum_;
                            if ("".equals(uid_)) {
                                --fieldNum_;
                                if (deptId_ == 0L) {
                                    --fieldNum_;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The 11 bytes are the count byte, one tag byte each for name, cardId, icon, type, inToUrl
        // and scope, and two tag bytes each for the two lists, as packData writes them.
        int totalSize = 11; // количество полей + байты типов восьми обязательных полей

        totalSize += PackData.getSize(name_); // имя

        // A null list costs the single 0 byte that packData writes in its place. Otherwise it
        // costs the packed count plus the size each element reports.
        if (shortCuts_ == null) {
            ++totalSize;
        }
        else {
            totalSize += PackData.getSize(shortCuts_.size());

            for (int i = 0; i < shortCuts_.size(); ++i) {
                totalSize += shortCuts_.get(i).size();
            }
        }

        if (datas_ == null) {
            ++totalSize;
        }
        else {
            totalSize += PackData.getSize(datas_.size());

            for (int i = 0; i < datas_.size(); ++i) {
                totalSize += datas_.get(i).size();
            }
        }

        totalSize += PackData.getSize(cardId_);
        totalSize += PackData.getSize(icon_);
        totalSize += PackData.getSize(type_);
        totalSize += PackData.getSize(inToUrl_);
        totalSize += PackData.getSize(scope_);

        // From here each optional field adds one tag byte plus its value. The method returns as
        // soon as the counted fields are all included, mirroring the early returns in packData.
        if (fieldNum_ == 8) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(deptId_);

        if (fieldNum_ == 9) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(uid_);

        if (fieldNum_ == 10) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(roleId_);

        if (fieldNum_ == 11) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(vRoles_);

        if (fieldNum_ == 12) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(isShow_);

        if (fieldNum_ == 13) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(tag_);

        if (fieldNum_ == 14) {
            return totalSize;
        }

        totalSize += 1; // базовый тип

        totalSize += PackData.getSize(xsTag_);

        return totalSize;
    }

    /**
     * Writes the count byte, then for each field a tag (2 for the int and long fields, 3 for
     * strings, 4 then 6 for lists) followed by the value.
     */
    @Override
    public void packData(PackData out_) {
        // Uses the same trimming as size. The count written here tells unpackData how many fields
        // to read.
        byte fieldNum_ = 15;
        if (xsTag_ == 0) {
            --fieldNum_;
            if (tag_ == 0) {
                --fieldNum_;
                if (isShow_ == 0) {
                    --fieldNum_;
                    if ("".equals(vRoles_)) {
                        --fieldNum_;
                        if (roleId_ == 0) {
                            --fieldNum_;
                            if ("".equals(uid_)) {
                                --fieldNum_;
                                if (deptId_ == 0L) {
                                    --fieldNum_;
                                }
                            }
                        }
                    }
                }
            }
        }

        out_.packByte(fieldNum_);

        out_.packByte((byte) 3);
        out_.packString(name_);

        // A list field carries the tags 4 and 6 before its contents. A null list is written as a
        // lone 0 byte with no elements, while a non-null list writes its size as an int followed
        // by each element.
        out_.packByte((byte) 4);
        out_.packByte((byte) 6);

        if (shortCuts_ == null) {
            out_.packByte( (byte) 0);
        }
        else {
            out_.packInt(shortCuts_.size());
            for (int i = 0; i < shortCuts_.size(); ++i) {
                // Each element packs itself, so its bytes must agree with what its own size method
                // reports.
                shortCuts_.get(i).packData(out_);
            }
        }

        out_.packByte((byte) 4);
        out_.packByte((byte) 6);

        if (datas_ == null) {
            out_.packByte( (byte) 0);
        }
        else {
            out_.packInt(datas_.size());
            for (int i = 0; i < datas_.size(); ++i) {
                datas_.get(i).packData(out_);
            }
        }

        out_.packByte((byte) 2);
        out_.packLong(cardId_);

        out_.packByte((byte) 3);
        out_.packString(icon_);

        out_.packByte((byte) 2);
        out_.packInt(type_);

        out_.packByte((byte) 3);
        out_.packString(inToUrl_);

        out_.packByte((byte) 2);
        out_.packInt(scope_);

        // Optional fields stop once the counted number has been written. With a count of 10, for
        // instance, deptId_ and uid_ are written and roleId_ onward are not.
        if (fieldNum_ == 8) {
            return;
        }

        out_.packByte((byte) 2);
        out_.packLong(deptId_);

        if (fieldNum_ == 9) {
            return;
        }

        out_.packByte((byte) 3);
        out_.packString(uid_);

        if (fieldNum_ == 10) {
            return;
        }

        out_.packByte((byte) 2);
        out_.packInt(roleId_);

        if (fieldNum_ == 11) {
            return;
        }

        out_.packByte((byte) 3);
        out_.packString(vRoles_);

        if (fieldNum_ == 12) {
            return;
        }

        out_.packByte((byte) 2);
        out_.packInt(isShow_);

        if (fieldNum_ == 13) {
            return;
        }

        out_.packByte((byte) 2);
        out_.packInt(tag_);

        if (fieldNum_ == 14) {
            return;
        }

        out_.packByte((byte) 2);
        out_.packInt(xsTag_);
    }

    /**
     * Reads fields in wire order, checking each tag with matchType. It throws PackException code 5
     * on a tag mismatch and code 3 on a bad field count or list length. Fields are assigned as
     * they are read, so a failure partway leaves the earlier fields already overwritten.
     */
    @Override
    public void unpackData(PackData in_) throws PackException {
        byte fieldNum_ = in_.unpackByte();
        // Fewer than eight fields cannot hold the required ones, so the input is rejected before
        // any field of this object is changed.
        if (fieldNum_ < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = in_.unpackString();

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int vectorSize_ = in_.unpackInt();
        // A list length must lie between 0 and 10485760. A negative or larger count is rejected
        // before any list is allocated.
        if (vectorSize_ > 10485760 || vectorSize_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // The list is replaced only when the count is above zero. With a zero count, shortCuts_
        // keeps its current value, which is null on a new object.
        if (vectorSize_ > 0) {
            shortCuts_ = new ArrayList<>(vectorSize_);
        }

        for (int i = 0; i < vectorSize_; ++i) {
            ShortCutVo obj_;

            obj_ = new ShortCutVo();
            // Each element reads its own fields from the same stream, so the stream position
            // advances past it before the next element or field is read.
            obj_.unpackData(in_);
            shortCuts_.add(obj_);
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        vectorSize_ = in_.unpackInt();
        if (vectorSize_ > 10485760 || vectorSize_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // The same rule applies as for shortCuts_: with a zero count, datas_ is left as it was.
        if (vectorSize_ > 0) {
            datas_ = new ArrayList<>(vectorSize_);
        }

        for (int i = 0; i < vectorSize_; ++i) {
            DataVo obj_;

            obj_ = new DataVo();
            obj_.unpackData(in_);
            datas_.add(obj_);
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        cardId_ = in_.unpackLong();

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        icon_ = in_.unpackString();

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = in_.unpackInt();

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        inToUrl_ = in_.unpackString();

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        scope_ = in_.unpackInt();

        // Each optional field is read only if the sender counted it. Fields not sent keep their
        // current values, which on a new object are the 0 and empty-string defaults.
        if (fieldNum_ < 9) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deptId_ = in_.unpackLong();

        if (fieldNum_ < 10) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = in_.unpackString();

        if (fieldNum_ < 11) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roleId_ = in_.unpackInt();

        if (fieldNum_ < 12) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        vRoles_ = in_.unpackString();

        if (fieldNum_ < 13) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isShow_ = in_.unpackInt();

        if (fieldNum_ < 14) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        tag_ = in_.unpackInt();

        // A count of exactly 15 ends here, while larger counts fall through to the skip loop.
        if (fieldNum_ < 15) {
            return;
        }

        if (!PackData.matchType(in_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        xsTag_ = in_.unpackInt();

        // пропуск неизвестных полей из более новой версии
        for (int i = 15; i < fieldNum_; ++i) {
            // Called once for each field beyond the fifteenth, for example twice for a count of
            // 17, so that those fields are consumed from the stream without being stored.
            in_.peekField();
        }
    }
}
