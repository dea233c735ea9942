/*
 * Holds nine string fields of an identity-card recognition result and converts them to and from a
 * PackData stream. packData writes a field-count byte of 9, then a tag byte 3 and the string for
 * each field, in declaration order. unpackData reads them back in the same order, checking the
 * count and every tag, and size predicts how many bytes packData will write. names lists the field
 * names in that same order. The stream carries only positions, not names, so all four methods must
 * keep one field order.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 证件识别结果
 */
public class IDCardResult implements com.belrebex.base.component.aace.packer.PackStruct
{
	protected String name_;
	protected String sex_;
	protected String birth_;
	protected String ethnicity_;
	protected String adress_;
	protected String number_;
	protected String issue_;
	protected String validFrom_;
	protected String validTo_;
	
	/**
	 * Builds a new list on each call, in the order packData writes the fields; the last two names
	 * use snake case (valid_from, valid_to), unlike their getters.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(9);
		__lst.add("name");
		__lst.add("sex");
		__lst.add("birth");
		__lst.add("ethnicity");
		__lst.add("adress");
		__lst.add("number");
		__lst.add("issue");
		__lst.add("valid_from");
		__lst.add("valid_to");
		return __lst;
	}
	
	public String getName(){
		return this.name_;
	}
	
	public void setName(String name){
		this.name_ = name;
	}
	
	public String getSex(){
		return this.sex_;
	}
	
	public void setSex(String sex){
		this.sex_ = sex;
	}
	
	public String getBirth(){
		return this.birth_;
	}
	
	public void setBirth(String birth){
		this.birth_ = birth;
	}
	
	public String getEthnicity(){
		return this.ethnicity_;
	}
	
	public void setEthnicity(String ethnicity){
		this.ethnicity_ = ethnicity;
	}
	
	public String getAdress(){
		return this.adress_;
	}
	
	public void setAdress(String adress){
		this.adress_ = adress;
	}
	
	public String getNumber(){
		return this.number_;
	}
	
	public void setNumber(String number){
		this.number_ = number;
	}
	
	public String getIssue(){
		return this.issue_;
	}
	
	public void setIssue(String issue){
		this.issue_ = issue;
	}
	
	public String getValidFrom(){
		return this.validFrom_;
	}
	
	public void setValidFrom(String validFrom){
		this.validFrom_ = validFrom;
	}
	
	public String getValidTo(){
		return this.validTo_;
	}
	
	public void setValidTo(String validTo){
		this.validTo_ = validTo;
	}
	
	@Override
	public int size(){
		// 10 is the count byte plus one tag byte for each of the nine fields; getSize adds each
		// string's own length, e.g. if each getSize returned 5 the total would be 10 + 45 = 55.
		int __len = 10;
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(name_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(sex_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(birth_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(ethnicity_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(adress_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(number_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(issue_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(validFrom_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(validTo_);
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		// The field count goes first so a reader knows how many fields follow; it must stay 9 to
		// agree with size() and unpackData.
		__pd.packByte((byte)9);
		__pd.packByte((byte)3);
		__pd.packString(name_);
		__pd.packByte((byte)3);
		__pd.packString(sex_);
		__pd.packByte((byte)3);
		__pd.packString(birth_);
		__pd.packByte((byte)3);
		__pd.packString(ethnicity_);
		__pd.packByte((byte)3);
		__pd.packString(adress_);
		__pd.packByte((byte)3);
		__pd.packString(number_);
		__pd.packByte((byte)3);
		__pd.packString(issue_);
		__pd.packByte((byte)3);
		__pd.packString(validFrom_);
		__pd.packByte((byte)3);
		__pd.packString(validTo_);
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		// The count is a signed byte, so any value above 127 reads as negative and fails the check
		// below, as does any count under 9.
		byte __fc = __pd.unpackByte();
		if(__fc < 9)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		// Every field must carry tag 3, the tag packData writes before strings; a mismatch throws
		// code 5, and fields already read by then stay overwritten.
		byte __t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		sex_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		birth_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		ethnicity_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		adress_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		number_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		issue_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		validFrom_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		validTo_ = __pd.unpackString();
		// Each field beyond the nine known ones gets one peekField call, e.g. a count of 11 calls
		// it twice.
		for(int __i = 9; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
