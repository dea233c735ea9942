/*
 * Serializable address record holding an id and a text. size predicts the packed byte length, and
 * packData writes a field count, then a tag byte and value for each field. unpackData reads them
 * back in the same order, checking each tag.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitAddress implements PackStruct {
	protected long addressId_;
	protected String address_;

	public static ArrayList<String> names() {
		ArrayList<String> _ns = new ArrayList<String>(2);
		_ns.add("addressId");
		_ns.add("address");
		return _ns;
	}

	public long getAddressId() {
		return addressId_;
	}
	public void setAddressId(long addressId) {
		this.addressId_ = addressId;
	}

	public String getAddress() {
		return address_;
	}
	public void setAddress(String address) {
		this.address_ = address;
	}

	public int size()
	{
		int _size = 0;
		byte _fieldNum = 2;
		// One byte for the field count plus one tag byte per field gives 3 bytes before the long
		// and string values themselves.
		_size = _size + 1 + _fieldNum;
		_size = _size + PackData.getSize(addressId_);
		_size = _size + PackData.getSize(address_);

		return _size;
	}
	public void packData(PackData outdat)
	{
		byte _fieldNum = 2;
		outdat.packByte((byte)_fieldNum);

		//-----------------addressId-----------------
		outdat.packByte((byte)2);
		outdat.packLong(addressId_);

		//-----------------address-----------------
		outdat.packByte((byte)3);
		outdat.packString(address_);

	}

	public void unpackData(PackData indat) throws PackException
	{
		byte _fieldNum;
		_fieldNum = indat.unpackByte();
		// Fewer than 2 fields cannot hold both values and is rejected; more are accepted.
		if(_fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		int _pl = 0;	//packs length

		//-----------------addressId-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		addressId_ = indat.unpackLong();

		//-----------------address-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		address_ = indat.unpackString();

		// peekField is called once for each field the sender declared beyond the two read here.
		for(int i = _pl; i < _fieldNum; ++i) {
			indat.peekField();
		}

		return;
	}
}
