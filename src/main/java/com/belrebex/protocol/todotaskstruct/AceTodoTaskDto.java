/*
 * Holds one to-do task record and converts it to and from the PackData wire format as a fixed
 * sequence of 16 fields. packData writes a field-count byte, then a type tag and a value for each
 * field, in the order names() lists them. size() predicts the byte length of that output, so the
 * two must be changed together. unpackData reads the fields back in the same order and checks each
 * tag. KeyValEntry and HandleEntry list elements are sized, packed and unpacked by calling their
 * own size(), packData and unpackData.
 */
package com.belrebex.protocol.todotaskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AceTodoTaskDto implements PackStruct {

    protected String title_;
    protected String detailUrl_;
    protected String webDetailUrl_;
    protected String coverUrl_;
    protected String iconUrl_;
    protected String summary_;
    /**
     * A null list and an empty list are written differently: null becomes a single 0 byte in place
     * of the count, while an empty list writes packInt(0).
     */
    protected ArrayList<KeyValEntry> customField_;
    protected long sponsorId_;
    protected long sponsorUnitId_;
    protected long sponsorDepId_;
    protected String sponsorTime_;
    protected int businessType_;
    protected String businessStatus_;
    protected String appTaskId_;
    protected ArrayList<HandleEntry> handleEntry_;
    /**
     * Elements must be non-null, because size() and packData call longValue() on each boxed Long.
     */
    protected ArrayList<Long> handlerIds_;

    /**
     * Field names in the exact order packData writes them; the 16 entries match the count byte
     * packData emits first.
     */
    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(16);
        retList.add("title");
        retList.add("detailUrl");
        retList.add("webDetailUrl");
        retList.add("coverUrl");
        retList.add("iconUrl");
        retList.add("summary");
        retList.add("customField");
        retList.add("sponsorId");
        retList.add("sponsorUnitId");
        retList.add("sponsorDepId");
        retList.add("sponsorTime");
        retList.add("businessType");
        retList.add("businessStatus");
        retList.add("appTaskId");
        retList.add("handleEntry");
        retList.add("handlerIds");
        return retList;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String value) {
        this.title_ = value;
    }

    public String getDetailUrl() {
        return detailUrl_;
    }

    public void setDetailUrl(String value) {
        this.detailUrl_ = value;
    }

    public String getWebDetailUrl() {
        return webDetailUrl_;
    }

    public void setWebDetailUrl(String value) {
        this.webDetailUrl_ = value;
    }

    public String getCoverUrl() {
        return coverUrl_;
    }

    public void setCoverUrl(String value) {
        this.coverUrl_ = value;
    }

    public String getIconUrl() {
        return iconUrl_;
    }

    public void setIconUrl(String value) {
        this.iconUrl_ = value;
    }

    public String getSummary() {
        return summary_;
    }

    public void setSummary(String value) {
        this.summary_ = value;
    }

    public ArrayList<KeyValEntry> getCustomField() {
        return customField_;
    }

    public void setCustomField(ArrayList<KeyValEntry> value) {
        this.customField_ = value;
    }

    public long getSponsorId() {
        return sponsorId_;
    }

    public void setSponsorId(long value) {
        this.sponsorId_ = value;
    }

    public long getSponsorUnitId() {
        return sponsorUnitId_;
    }

    public void setSponsorUnitId(long value) {
        this.sponsorUnitId_ = value;
    }

    public long getSponsorDepId() {
        return sponsorDepId_;
    }

    public void setSponsorDepId(long value) {
        this.sponsorDepId_ = value;
    }

    public String getSponsorTime() {
        return sponsorTime_;
    }

    public void setSponsorTime(String value) {
        this.sponsorTime_ = value;
    }

    public int getBusinessType() {
        return businessType_;
    }

    public void setBusinessType(int value) {
        this.businessType_ = value;
    }

    public String getBusinessStatus() {
        return businessStatus_;
    }

    public void setBusinessStatus(String value) {
        this.businessStatus_ = value;
    }

    public String getAppTaskId() {
        return appTaskId_;
    }

    public void setAppTaskId(String value) {
        this.appTaskId_ = value;
    }

    public ArrayList<HandleEntry> getHandleEntry() {
        return handleEntry_;
    }

    public void setHandleEntry(ArrayList<HandleEntry> value) {
        this.handleEntry_ = value;
    }

    public ArrayList<Long> getHandlerIds() {
        return handlerIds_;
    }

    public void setHandlerIds(ArrayList<Long> value) {
        this.handlerIds_ = value;
    }

    /**
     * Starts from 20 fixed bytes: 1 for the field-count byte, 16 for one tag byte per field, and 3
     * more for the second tag byte that each of the three list fields writes. Each value's encoded
     * size from PackData.getSize is then added in packData's order.
     */
    public int size() {
        int size = 20;

        size += PackData.getSize(title_);

        size += PackData.getSize(detailUrl_);

        size += PackData.getSize(webDetailUrl_);

        size += PackData.getSize(coverUrl_);

        size += PackData.getSize(iconUrl_);

        size += PackData.getSize(summary_);

        // A null list costs exactly the one 0 byte packData writes for it. Otherwise the cost is
        // the encoded size of the count plus every element's own size().
        if (null == customField_)
            size += 1;
        else {
            size += PackData.getSize(customField_.size());
            for (int i = 0; i < customField_.size(); i++) {
                KeyValEntry tmp16 = customField_.get(i);
                size += tmp16.size();
            }
        }

        size += PackData.getSize(sponsorId_);

        size += PackData.getSize(sponsorUnitId_);

        size += PackData.getSize(sponsorDepId_);

        size += PackData.getSize(sponsorTime_);

        size += PackData.getSize(businessType_);

        size += PackData.getSize(businessStatus_);

        size += PackData.getSize(appTaskId_);

        if (null == handleEntry_)
            size += 1;
        else {
            size += PackData.getSize(handleEntry_.size());
            for (int i = 0; i < handleEntry_.size(); i++) {
                HandleEntry tmp18 = handleEntry_.get(i);
                size += tmp18.size();
            }
        }

        // The ID list adds each long's encoding after the count's; for example, two IDs add
        // getSize(2) plus getSize of each of the two longs.
        if (null == handlerIds_)
            size += 1;
        else {
            size += PackData.getSize(handlerIds_.size());
            for (int i = 0; i < handlerIds_.size(); i++)
                size += PackData.getSize(handlerIds_.get(i).longValue());
        }

        return size;
    }

    /**
     * Writes the field count 16 first, then tag-and-value pairs in names() order. Every tag byte
     * written here is one of the 20 that size() starts from.
     */
    public void packData(PackData data) {
        data.packByte((byte) 16);
        data.packByte((byte) 3);
        data.packString(title_);

        data.packByte((byte) 3);
        data.packString(detailUrl_);

        data.packByte((byte) 3);
        data.packString(webDetailUrl_);

        data.packByte((byte) 3);
        data.packString(coverUrl_);

        data.packByte((byte) 3);
        data.packString(iconUrl_);

        data.packByte((byte) 3);
        data.packString(summary_);

        // List fields carry two tag bytes before the count: 4, then the element tag, which is 6
        // for the struct lists and 2 for the long ID list below.
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        // A null list is written as a lone 0 byte rather than a packed int count, matching the 1
        // that size() adds for it.
        if (null == customField_)
            data.packByte((byte) 0);
        else {
            data.packInt(customField_.size());
            for (int i = 0; i < customField_.size(); i++) {
                KeyValEntry tmp21 = customField_.get(i);
                tmp21.packData(data);
            }
        }

        data.packByte((byte) 2);
        data.packLong(sponsorId_);

        data.packByte((byte) 2);
        data.packLong(sponsorUnitId_);

        data.packByte((byte) 2);
        data.packLong(sponsorDepId_);

        data.packByte((byte) 3);
        data.packString(sponsorTime_);

        // This int field shares tag 2 with the three long sponsor IDs but is written with packInt,
        // so size() must keep using getSize on the int for it.
        data.packByte((byte) 2);
        data.packInt(businessType_);

        data.packByte((byte) 3);
        data.packString(businessStatus_);

        data.packByte((byte) 3);
        data.packString(appTaskId_);

        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (null == handleEntry_)
            data.packByte((byte) 0);
        else {
            data.packInt(handleEntry_.size());
            for (int i = 0; i < handleEntry_.size(); i++) {
                HandleEntry tmp24 = handleEntry_.get(i);
                tmp24.packData(data);
            }
        }

        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (null == handlerIds_)
            data.packByte((byte) 0);
        else {
            data.packInt(handlerIds_.size());
            for (int i = 0; i < handlerIds_.size(); i++)
                data.packLong(handlerIds_.get(i).longValue());
        }

    }

    /**
     * Reads the field count and rejects anything under 16 with error code 3. Each field then has
     * its tag checked by matchType before its value is read, and a mismatch fails with code 5.
     */
    public void unpackData(PackData data) throws PackException {
        int len = data.unpackByte();
        if (len < 16)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        title_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        detailUrl_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        webDetailUrl_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        coverUrl_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        iconUrl_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        summary_ = data.unpackString();

        // The list tag is checked once. The element count that follows must lie between 0 and
        // 10485760, so a negative or oversized count fails before any allocation.
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        int len22 = data.unpackInt();
        if (len22 > 10485760 || len22 < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // The list is allocated only for a positive count, with that count as its capacity. Each
        // KeyValEntry then reads its own header and fields.
        if (len22 > 0)
            customField_ = new ArrayList<KeyValEntry>(len22);
        for (int i = 0; i < len22; i++) {
            KeyValEntry tmp23 = new KeyValEntry();
            tmp23.unpackData(data);
            customField_.add(tmp23);
        }

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sponsorId_ = data.unpackLong();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sponsorUnitId_ = data.unpackLong();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sponsorDepId_ = data.unpackLong();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sponsorTime_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        businessType_ = data.unpackInt();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        businessStatus_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        appTaskId_ = data.unpackString();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        // Same bounds rule as the custom-field list; each HandleEntry decodes itself from the
        // stream.
        int len31 = data.unpackInt();
        if (len31 > 10485760 || len31 < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (len31 > 0)
            handleEntry_ = new ArrayList<HandleEntry>(len31);
        for (int i = 0; i < len31; i++) {
            HandleEntry tmp32 = new HandleEntry();
            tmp32.unpackData(data);
            handleEntry_.add(tmp32);
        }

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        // The IDs have no per-element tag check: each is read directly with unpackLong, mirroring
        // packData, which writes bare longs after the count.
        int len34 = data.unpackInt();
        if (len34 > 10485760 || len34 < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (len34 > 0)
            handlerIds_ = new ArrayList<Long>(len34);
        for (int i = 0; i < len34; i++) {
            long tmp35 = data.unpackLong();
            Long tmp35_36 = new Long(tmp35);
            handlerIds_.add(tmp35_36);
        }

        // Calls peekField once for each field the header counts beyond the 16 read here, instead
        // of rejecting it; for example, a count of 18 gives two calls.
        for (int i = 16; i < len; i++)
            data.peekField();
    }

}
