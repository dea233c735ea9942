/*
 * Converts a mobile record (an int carrier code followed by six strings) to and from the packer's
 * format, where a field-count byte comes first and each field is preceded by a type tag. size and
 * packData work out the same field count, so size adds up exactly the pieces that packData writes.
 * The last three strings are optional: packData omits them only as a trailing run of empty values.
 * unpackData reads the count, rejects records with fewer than four fields, checks each field's
 * type tag, and passes over any fields beyond the seven it knows.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MobileInfo implements PackStruct {
	protected int carrior_;
	protected java.lang.String area_;
	protected java.lang.String postcode_;
	protected java.lang.String regionCode_;
	/**
	 * The optional fields default to "" because size and packData test for exactly that value to
	 * drop them; a null is not equal to "" and so would still be counted and packed.
	 */
	protected java.lang.String provinceName_ = "";
	protected java.lang.String city_ = "";
	protected java.lang.String strCarrior_ = "";

	/**
	 * Lists the field names in the same order that packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(7);
		list.add("carrior");
		list.add("area");
		list.add("postcode");
		list.add("regionCode");
		list.add("provinceName");
		list.add("city");
		list.add("strCarrior");
		return list;
	}

	public int getCarrior() { return carrior_; }
	public void setCarrior(int carrior_) { this.carrior_ = carrior_; }

	public java.lang.String getArea() { return area_; }
	public void setArea(java.lang.String area_) { this.area_ = area_; }

	public java.lang.String getPostcode() { return postcode_; }
	public void setPostcode(java.lang.String postcode_) { this.postcode_ = postcode_; }

	public java.lang.String getRegionCode() { return regionCode_; }
	public void setRegionCode(java.lang.String regionCode_) { this.regionCode_ = regionCode_; }

	public java.lang.String getProvinceName() { return provinceName_; }
	public void setProvinceName(java.lang.String provinceName_) { this.provinceName_ = provinceName_; }

	public java.lang.String getCity() { return city_; }
	public void setCity(java.lang.String city_) { this.city_ = city_; }

	public java.lang.String getStrCarrior() { return strCarrior_; }
	public void setStrCarrior(java.lang.String strCarrior_) { this.strCarrior_ = strCarrior_; }

	@Override
	public int size() {
		// trailing optional fields that are empty are left out
		byte nfield;
	    // Only a trailing run of empty fields is dropped. If strCarrior is non-empty the count is
	    // 7, even when city is empty. With strCarrior and city empty but provinceName set, the
	    // count is 5. With all three empty it is 4.
	    if ("".equals(strCarrior_)) {
	      nfield = 6;
	      do {
	        if ("".equals(city_)) {
	          --nfield;
	          if ("".equals(provinceName_)) {
	            --nfield;
	          }
	        }
		  } while (false);
	    } else {
	       nfield = 7;
	    }
		// The starting 5 is the count byte plus the type tags of the four required fields; each
		// optional field adds its own tag as the +1 below.
		int count = 5;
		count += PackData.getSize(carrior_);
		count += PackData.getSize(area_);
		count += PackData.getSize(postcode_);
		count += PackData.getSize(regionCode_);
		// The do/while(false) exists only so that break can stop at the first omitted field. These
		// cut-offs must match packData's, or size will disagree with what is written.
		do {
			if (nfield == 4) break;
			count += PackData.getSize(provinceName_)+1;
			if (nfield == 5) break;
			count += PackData.getSize(city_)+1;
			if (nfield == 6) break;
			count += PackData.getSize(strCarrior_)+1;
		} while (false);
		return count;
	}

	@Override
	public void packData(PackData out){
		// trailing optional fields that are empty are left out
		byte nfield;
	    if ("".equals(strCarrior_)) {
	      nfield = 6;
	      do {
	        if ("".equals(city_)) {
	          --nfield;
	          if ("".equals(provinceName_)) {
	            --nfield;
	          }
	        }
		  } while (false);
	    } else {
	       nfield = 7;
	    }
		// The count byte goes first, so a reader knows how many fields follow.
		out.packByte(nfield);
		// Tag 2 marks the int field and tag 3 marks each string; unpackData checks these same tags
		// with matchType.
		out.packByte((byte)2);
		out.packInt( carrior_ );
		out.packByte((byte)3);
		out.packString( area_ );
		out.packByte((byte)3);
		out.packString( postcode_ );
		out.packByte((byte)3);
		out.packString( regionCode_ );
		do {
			if (nfield == 4) break;
			out.packByte((byte)3);
			out.packString( provinceName_ );
			if (nfield == 5) break;
			out.packByte((byte)3);
			out.packString( city_ );
			if (nfield == 6) break;
			out.packByte((byte)3);
			out.packString( strCarrior_ );
		} while (false);
	}

	@Override
	public void unpackData(PackData in) throws PackException {
		int fetchFieldCount = 0;
		byte nfield = in.unpackByte();
		// The first four fields are always written, so a count below 4 cannot be a valid record.
		if (nfield < 4) throw new PackException(3, "PACK_LENGTH_ERROR");
		byte type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		carrior_ = in.unpackInt();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		area_ = in.unpackString();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		postcode_ = in.unpackString();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		regionCode_ = in.unpackString();
		fetchFieldCount ++;
		
		// Optional fields the sender left out are not assigned, so they keep their current values,
		// which is "" on a new object.
		do {
			if (nfield < 5) break;
			type = in.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			provinceName_ = in.unpackString();
			fetchFieldCount ++;
			if (nfield < 6) break;
			type = in.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			city_ = in.unpackString();
			fetchFieldCount ++;
			if (nfield < 7) break;
			type = in.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			strCarrior_ = in.unpackString();
			fetchFieldCount ++;
		} while (false);
		// If the sender announced more than seven fields, each extra one is passed to peekField
		// until all nfield fields are accounted for.
		while (fetchFieldCount < nfield) {in.peekField(); ++fetchFieldCount;}
	}

}
