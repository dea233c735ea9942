/*
 * Holds a paged query (two long ids, a page number and size, a string map and a source type) and
 * converts it to and from the PackData wire format. packData writes a count byte and then tagged
 * fields in fixed order, size predicts the byte total of that layout, and unpackData reads the
 * fields back in the same order. When sourceType_ is 1, trailing fields still at their defaults
 * are left off, so size and packData must compute the same count.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.Map;
import java.util.TreeMap;

public class AppRequest implements PackStruct
{
    protected long id_ = 0;
    protected long orgId_ = 0;
    protected int currentPage_ = 0;
    protected int pageSize_ = 0;
    /**
     * Null on a new object, which is the value packData treats as absent when trimming; unpackData
     * swaps in a new map whenever this field is present on the wire.
     */
    protected TreeMap<String, String> otherParams_;
    /**
     * Defaults to 1, the only value under which trailing default fields are dropped; any other
     * value sends all six fields.
     */
    protected int sourceType_ = 1;


    public static java.util.ArrayList< String> names() {
        java.util.ArrayList< String > container = new java.util.ArrayList<String>(6);
        container.add("id");
        container.add("orgId");
        container.add("currentPage");
        container.add("pageSize");
        container.add("otherParams");
        container.add("sourceType");
        return container;
    }

    public  long getId() {
        return this.id_;
    }
    public  void setId(long id) {
        this.id_ = id;
    }
    public  long getOrgId() {
        return this.orgId_;
    }
    public  void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }
    public  int getCurrentPage() {
        return this.currentPage_;
    }
    public  void setCurrentPage(int currentPage) {
        this.currentPage_ = currentPage;
    }
    public  int getPageSize() {
        return this.pageSize_;
    }
    public  void setPageSize(int pageSize) {
        this.pageSize_ = pageSize;
    }
    /**
     * Returns the stored map itself, not a copy, so edits through it change what the next packData
     * writes.
     */
    public  TreeMap<String, String> getOtherParams() {
        return this.otherParams_;
    }
    public  void setOtherParams(TreeMap<String, String> otherParams) {
        this.otherParams_ = otherParams;
    }
    public int getSourceType() {
        return sourceType_;
    }
    public void setSourceType(int sourceType) {
        this.sourceType_ = sourceType;
    }

    @Override
    public int size() {
        // Starting from five, drops otherParams_, pageSize_, currentPage_, orgId_ and id_ in turn
        // while each is null or zero, stopping at the first one that is set. With otherParams_
        // null and pageSize_ 20 the count is 4, so only the first four fields go out.
        byte fieldsNum = 5;
        if(sourceType_ == 1) {
            if(otherParams_ == null) {
                fieldsNum --;
                if(pageSize_ == 0) {
                    fieldsNum --;
                    if(currentPage_ == 0) {
                        fieldsNum --;
                        if(orgId_ == 0) {
                            fieldsNum --;
                            if(id_ == 0) {
                                fieldsNum --;
                            }
                        }
                    }
                }
            }
        }else {
            // A source type other than 1 must be sent as the sixth field, which forces every
            // earlier field out too, even when zero or null.
            fieldsNum = 6;
        }


        // One byte for the count; a request with nothing set costs only that byte.
        int __size = 1;
        if(fieldsNum == 0) {
            return __size;
        }

        // One byte for each tag, the first included, matching the bytes
        // packData writes.
        __size += 1;
        __size += PackData.getSize(id_);

        if(fieldsNum == 1) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(orgId_);

        if(fieldsNum == 2) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(currentPage_);

        if(fieldsNum == 3) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(pageSize_);

        if(fieldsNum == 4) {
            return __size;
        }

        // The map field carries three tag bytes, matching the 5, 3, 3 that packData writes before
        // it.
        __size += 3;

        // Reached with a null map only when sourceType_ is not 1; packData then writes a single
        // zero byte in place of an entry count.
        if(otherParams_ == null) {
            __size += 1;
        } else {

        __size += PackData.getSize(otherParams_.size());
        for (Map.Entry<String, String> entry: otherParams_.entrySet()) {	
            __size += PackData.getSize(entry.getKey());
            __size += PackData.getSize(entry.getValue());
        }


        }

        if(fieldsNum == 5) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(sourceType_);


        return __size;
    }

    @Override
    public void packData(PackData __out) {
        // Repeats the count logic of size; if the two drift apart, size no longer describes the
        // bytes written here.
        byte fieldsNum = 5;
        if(sourceType_ == 1) {
            if(otherParams_ == null) {
                fieldsNum --;
                if(pageSize_ == 0) {
                    fieldsNum --;
                    if(currentPage_ == 0) {
                        fieldsNum --;
                        if(orgId_ == 0) {
                            fieldsNum --;
                            if(id_ == 0) {
                                fieldsNum --;
                            }
                        }
                    }
                }
            }
        }else {
            fieldsNum = 6;
        }

        // The count goes first so unpackData knows how many fields follow; each early return below
        // ends output right after the last counted field.
        __out.packByte(fieldsNum);
        if(fieldsNum == 0) {
            return;
        }

        __out.packByte((byte)2);
        __out.packLong(id_);

        if(fieldsNum == 1) {
            return;
        }
        __out.packByte((byte)2);
        __out.packLong(orgId_);

        if(fieldsNum == 2) {
            return;
        }
        __out.packByte((byte)2);
        __out.packInt(currentPage_);

        if(fieldsNum == 3) {
            return;
        }
        __out.packByte((byte)2);
        __out.packInt(pageSize_);

        if(fieldsNum == 4) {
            return;
        }

        __out.packByte((byte)5);
        __out.packByte((byte)3);
        __out.packByte((byte)3);
        if(otherParams_ == null) {
            __out.packByte((byte)0);
        } else {

        __out.packInt(otherParams_.size());
        // A TreeMap iterates in key order, so entries are written sorted by key.
        for (Map.Entry<String, String> entry: otherParams_.entrySet()) {	
            __out.packString(entry.getKey());
            __out.packString(entry.getValue());
        }


        }

        if(fieldsNum == 5) {
            return;
        }
        __out.packByte((byte)2);
        __out.packInt(sourceType_);

    }

    @Override
    public void unpackData(PackData __in) throws PackException {
        // Reads the count byte, then each field only while the running index is below it. Fields
        // that were not sent keep this object's current values, which on a new object are exactly
        // the defaults packData trims. Each tag is checked before its value, and a mismatch throws
        // PackException code 5.
        byte fieldsNum = __in.unpackByte();
        int _i = 0;
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = __in.unpackLong();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = __in.unpackLong();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        currentPage_ = __in.unpackInt();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        pageSize_ = __in.unpackInt();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)5)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __size_0 =  __in.unpackInt();
        // Negative counts, and counts above 10*1024*1024 = 10485760, throw code 3 before any entry
        // is read.
        if(__size_0 > 10*1024*1024 || __size_0<0) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // A fresh map replaces the old one; a repeated key keeps its later value.
        otherParams_ = new TreeMap<String, String>();
            for (int index_0 = 0; index_0 < __size_0; index_0++) {
        String key_1 = __in.unpackString();
        String value_1 = __in.unpackString();
        otherParams_.put(key_1, value_1);
        }
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sourceType_ = __in.unpackInt();
        // Fields past the six known ones are passed over with one peekField call each.
        for(; _i < fieldsNum; _i++) {
            __in.peekField();
        }
    }
}
