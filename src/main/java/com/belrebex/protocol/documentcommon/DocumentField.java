/*
 * Wire record for one document field: id, name, alias, a fill flag, the steps as an int list, a
 * property and a value. size() must predict exactly what packData writes. Both start from a count
 * of 7 and trim trailing fields that hold their defaults, so the count byte varies from 2 to 7.
 * unpackData reads fields up to that count and leaves the rest at their current values.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentField implements PackStruct {
	protected int fieldId_;
	protected String fieldName_;
	protected String aliasName_;
	protected boolean isFill_;
	protected ArrayList<Integer> fillSteps_;
	protected String property_;
	protected String value_;

	/**
	 * These defaults are exactly the values the trailing trim treats as absent, so a new
	 * DocumentField packs only fieldId and fieldName (count 2).
	 */
	public DocumentField () {
		aliasName_ = "";
		isFill_ = false;
		property_ = "";
		value_ = "";
	}

	public static ArrayList<String> names() {
		ArrayList<String> container_ = new ArrayList<String>(7);
		container_.add("fieldId");
		container_.add("fieldName");
		container_.add("aliasName");
		container_.add("isFill");
		container_.add("fillSteps");
		container_.add("property");
		container_.add("value");
		return container_;
	}

	public int getFieldId() {
		return fieldId_;
	}

	public void setFieldId(int val_) {
		fieldId_ = val_;
	}

	public String getFieldName() {
		return fieldName_;
	}

	public void setFieldName(String val_) {
		fieldName_ = val_;
	}

	public String getAliasName() {
		return aliasName_;
	}

	public void setAliasName(String val_) {
		aliasName_ = val_;
	}

	public boolean getIsFill() {
		return isFill_;
	}

	public void setIsFill(boolean val_) {
		isFill_ = val_;
	}

	public ArrayList<Integer> getFillSteps() {
		return fillSteps_;
	}

	public void setFillSteps(ArrayList<Integer> val_) {
		fillSteps_ = val_;
	}

	public String getProperty() {
		return property_;
	}

	public void setProperty(String val_) {
		property_ = val_;
	}

	public String getValue() {
		return value_;
	}

	public void setValue(String val_) {
		value_ = val_;
	}

	public int size() {
		// Trimming stops at the first non-default field from the end. For example, value "" with
		// property "x" gives count 6, and everything through property is written, including a null
		// fillSteps_ as a zero count. "".equals(null) is false, so a null string counts as
		// present.
		byte flag_ = 7;
		if ("".equals(value_)) {
			--flag_;
			if ("".equals(property_)) {
				--flag_;
				if (fillSteps_==null) {
					--flag_;
					if(!isFill_){
						--flag_;
						if ("".equals(aliasName_)) {
							--flag_;
						}
					}
				}
			}
		}
		// Three bytes: the count byte and the tags for fieldId and fieldName.
		int len_ = 3 + PackData.getSize(fieldId_) + PackData.getSize(fieldName_) ;
		if(flag_==2){
			return len_;
		}
		len_ += 1 + PackData.getSize(aliasName_) ;
		if(flag_==3){
			return len_;
		}
		// The tag byte plus one byte allotted to the boolean.
		len_ += 2 ;
		if(flag_==4){
			return len_;
		}
		// Two tag bytes: list tag 4 and element tag 2.
		len_ += 2;
		if (fillSteps_ == null) {
			++len_;
		} else {
			int size = fillSteps_.size();
			len_ += PackData.getSize(size);
			int xx;
			for (int i=0; i<fillSteps_.size(); ++i) {
				xx = fillSteps_.get(i);
				// Each element is sized from its own value by PackData.getSize.
				len_ += PackData.getSize(xx);
			}
		}
		if(flag_==5){
			return len_;
		}
		len_ += 1 + PackData.getSize(property_) ;
		if(flag_==6){
			return len_;
		}
		len_ += 1 + PackData.getSize(value_) ;
		return len_;
	}

	public void packData(PackData pdata_) {
		byte flag_ = 7;
		if ("".equals(value_)) {
			--flag_;
			if ("".equals(property_)) {
				--flag_;
				if (fillSteps_==null) {
					--flag_;
					if(!isFill_){
						--flag_;
						if ("".equals(aliasName_)) {
							--flag_;
						}
					}
				}
			}
		}
		// The count byte tells the reader how many fields follow.
		pdata_.packByte(flag_);
		pdata_.packByte((byte)2);
		pdata_.packInt(fieldId_);
		pdata_.packByte((byte)3);
		pdata_.packString(fieldName_);
		if(flag_==2){
			return ;
		}
		pdata_.packByte((byte)3);
		pdata_.packString(aliasName_);
		if(flag_==3){
			return ;
		}
		pdata_.packByte((byte)1);
		pdata_.packBool(isFill_);
		if(flag_==4){
			return ;
		}
		pdata_.packByte((byte)4);
		pdata_.packByte((byte)2);
		if (fillSteps_==null)
			pdata_.packByte((byte)0);
		else {
			int size = fillSteps_.size();
			pdata_.packInt(size);
			int xx;
			for (int i=0; i<fillSteps_.size(); ++i) {
				xx = fillSteps_.get(i);
				pdata_.packInt(xx);
			}
		}
		if(flag_==5){
			return ;
		}
		pdata_.packByte((byte)3);
		pdata_.packString(property_);
		if(flag_==6){
			return ;
		}
		pdata_.packByte((byte)3);
		pdata_.packString(value_);
	}

	/**
	 * At least fieldId and fieldName are required. Each later field is read only while i is below
	 * the sender's count, and the early returns leave the remaining fields as they were.
	 */
	public void unpackData(PackData pdata_) throws PackException {
		byte number = pdata_.unpackByte();
		if (number < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fieldId_ = pdata_.unpackInt();
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fieldName_ = pdata_.unpackString();
		int i=2;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		aliasName_ = pdata_.unpackString();
		i++;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isFill_ = pdata_.unpackBool();
		i++;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len_ = pdata_.unpackInt();
		if (len_ > 10485760 || len_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves fillSteps_ as it was, null on a new object.
		if (len_ > 0)
			fillSteps_ = new ArrayList<Integer>(len_);
		for (int j = 0; j < len_; j++) {
			Integer x_ = new Integer(pdata_.unpackInt());
			fillSteps_.add(x_);
		}
		i++;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		property_ = pdata_.unpackString();
		i++;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		value_ = pdata_.unpackString();
		i++;
		// Fields past the seventh are skipped with peekField.
		while (i++ < number)
			pdata_.peekField();
	}
}
