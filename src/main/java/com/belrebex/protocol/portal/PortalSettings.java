/*
 * Holds one portal settings record of five fields and converts it to and from the PackData wire
 * format as a PackStruct. packData writes a field-count byte and then each field as a type tag
 * followed by its value. unpackData reads them back in the same order, checks each tag and skips
 * any trailing fields past the fifth. size reports how many bytes packData writes, so a caller can
 * size the output buffer first, and names lists the field names in write order.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PortalSettings implements PackStruct
{
    protected int type_;
    protected long id_;
    protected String name_;
    protected String action_;
    protected long relateId_;

    /**
     * Names come in the same order that packData writes the fields and unpackData reads them.
     */
    public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(5);
		
		ret.add("type");
		ret.add("id");
		ret.add("name");
		ret.add("action");
		ret.add("relateId");
		
       	return ret;
    }

	public int getType()
	{
		return this.type_;
	}

	public void setType(int value)
	{
		this.type_ = value;
	}

	public long getId()
	{
		return this.id_;
	}

	public void setId(long value)
	{
		this.id_ = value;
	}

	public String getName()
	{
		return this.name_;
	}

	public void setName(String value)
	{
		this.name_ = value;
	}

	public String getAction()
	{
		return this.action_;
	}

	public void setAction(String value)
	{
		this.action_ = value;
	}

	public long getRelateId()
	{
		return this.relateId_;
	}

	public void setRelateId(long value)
	{
		this.relateId_ = value;
	}

    public PortalSettings() 
	{
    }

    public int size()
    {
        int len = 0;
        len += PackData.getSize(this.type_); // type_ 
        len += PackData.getSize(this.id_); // id_ 
        len += PackData.getSize(this.name_); // name_ 
        len += PackData.getSize(this.action_); // action_ 
        len += PackData.getSize(this.relateId_); // relateId_ 
        // The 6 extra bytes are the leading count byte plus one tag byte for each of the five
        // fields.
        return len + 6;
    }

    public void packData(PackData pack)
    {
		// unpackData checks this leading count byte against 5. Tag 2 precedes the int and long
		// fields and tag 3 precedes the strings.
		pack.packByte((byte)5);
		
		pack.packByte((byte)2);
		pack.packInt(this.type_);

		pack.packByte((byte)2);
		pack.packLong(this.id_);

		pack.packByte((byte)3);
		pack.packString(this.name_);

		pack.packByte((byte)3);
		pack.packString(this.action_);

		pack.packByte((byte)2);
		pack.packLong(this.relateId_);

    }

    public void unpackData(PackData pack) throws PackException
    {
        // The count is a signed byte, so any count above 127 reads as negative and fails the check
        // below.
        byte field_count_ = pack.unpackByte();
		if (field_count_ < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = pack.unpackInt();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.id_ = pack.unpackLong();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = pack.unpackString();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.action_ = pack.unpackString();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.relateId_ = pack.unpackLong();

        // A count of 7, for example, leads to two peekField calls, one for each field after
        // relateId.
        for (int i_ = 5; i_ < field_count_; i_++) {
			pack.peekField();
        }
	}
}
