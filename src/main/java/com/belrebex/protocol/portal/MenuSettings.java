/*
 * Holds a five-field menu record (an int type, two long ids and two strings) and converts it to
 * and from the PackData wire format. packData always writes all five fields after the count byte,
 * with no trimming, and unpackData rejects any message that declares fewer than five.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MenuSettings implements PackStruct
{
    /**
     * The fields have no initializers, so a new object holds zeros and null strings until they are
     * set or unpacked.
     */
    protected int type_;
    protected long id_;
    protected String name_;
    protected String action_;
    protected long relateId_;


    public static java.util.ArrayList< String> names() {
        java.util.ArrayList< String > container = new java.util.ArrayList<String>(5);
        container.add("type");
        container.add("id");
        container.add("name");
        container.add("action");
        container.add("relateId");
        return container;
    }

    public  int getType() {
        return this.type_;
    }
    public  void setType(int type) {
        this.type_ = type;
    }
    public  long getId() {
        return this.id_;
    }
    public  void setId(long id) {
        this.id_ = id;
    }
    public  String getName() {
        return this.name_;
    }
    public  void setName(String name) {
        this.name_ = name;
    }
    public  String getAction() {
        return this.action_;
    }
    public  void setAction(String action) {
        this.action_ = action;
    }
    public  long getRelateId() {
        return this.relateId_;
    }
    public  void setRelateId(long relateId) {
        this.relateId_ = relateId;
    }

    @Override
    public int size() {
        int __size = 1;

        __size += 2;
        __size += PackData.getSize(type_);


        __size += 1;
        __size += PackData.getSize(id_);


        __size += 1;
        __size += PackData.getSize(name_);


        __size += 1;
        __size += PackData.getSize(action_);


        __size += 1;
        __size += PackData.getSize(relateId_);



        return __size;
    }

    @Override
    public void packData(PackData __out) {
        // Always five, whatever the field values are.
        byte fieldsNum = 5;

        __out.packByte(fieldsNum);
        __out.packByte((byte)2);
        __out.packInt(type_);
        __out.packByte((byte)2);
        __out.packLong(id_);
        __out.packByte((byte)3);
        __out.packString(name_);
        __out.packByte((byte)3);
        __out.packString(action_);
        __out.packByte((byte)2);
        __out.packLong(relateId_);

    }

    @Override
    public void unpackData(PackData __in) throws PackException {
        byte fieldsNum = __in.unpackByte();
        // Starts at 5 because all known fields are read unconditionally; the trailing loop then
        // covers only extra fields.
        int _i = 5;
        // A count below five means required fields are missing, so code 3 is thrown before any
        // field is read.
        if(fieldsNum < 5) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }

        // Each tag must match, 2 for the int and the longs and 3 for the strings, or PackException
        // code 5 is thrown.
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        type_ = __in.unpackInt();

        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        id_ = __in.unpackLong();

        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        name_ = __in.unpackString();

        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        action_ = __in.unpackString();

        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        relateId_ = __in.unpackLong();

        // Any fields beyond the five known ones are passed over with peekField, one call each, so
        // a message carrying more fields still reads.
        for(; _i < fieldsNum; _i++) {
            __in.peekField();
        }
    }
}
