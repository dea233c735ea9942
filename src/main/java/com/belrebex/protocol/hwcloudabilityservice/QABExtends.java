/*
 * Carries four fields (a nested QABTag, a list of strings, a string and a boolean) and moves them
 * to and from a PackData stream in one fixed order. packData writes a field-count byte, then a
 * type tag and value for each field. size() must add up exactly the bytes packData writes, so a
 * change to one needs the same change to the other. unpackData reads the count and checks each tag
 * in order, throwing PackException on a short count, a wrong tag or a bad list length, then passes
 * over fields beyond the fourth.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 华为问答对,自定义字段
 * QABExtends
 * 华为问答对,自定义字段
 */
public class QABExtends implements PackStruct{
	/**
	 * Starts as an empty QABTag so size() and packData can recurse into it on a new object;
	 * unpackData builds a fresh one only if this was set to null.
	 */
	protected QABTag tagIds_ = new QABTag();
	/**
	 * A null list is written as one 0 byte after its two tags; unpackData assigns this only for a
	 * count above 0, so a count of 0 leaves the previous value, null on a new object.
	 */
	protected ArrayList<String> domainIds_;
	protected String source_;
	protected boolean returnAllAnswers_;
	
	/**
	 * 获取属性名
	 * @return 属性名列表
	 */
	public static ArrayList<String> names() {
		// Same order as packData writes the fields; the four names match the count in the struct
		// header.
		ArrayList<String> list = new ArrayList<>(4);
		list.add("tag_ids");
		list.add("domain_ids");
		list.add("source");
		list.add("return_all_answers");
		return list;
	}
	
	/**
	 * 获取QABTag
	 * @return QABTag对象
	 */
	public QABTag getTagIds() {
		return tagIds_;
	}
	
	/**
	 * 设置QABTag
	 * @param val QABTag
	 */
	public void setTagIds(QABTag val) {
		tagIds_ = val;
	}
	
	/**
	 * 获取ArrayList<String>
	 * @return ArrayList<String>对象
	 */
	public ArrayList<String> getDomainIds() {
		return domainIds_;
	}
	
	/**
	 * 设置ArrayList<String>
	 * @param val ArrayList<String>
	 */
	public void setDomainIds(ArrayList<String> val) {
		domainIds_ = val;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getSource() {
		return source_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setSource(String val) {
		source_ = val;
	}
	
	/**
	 * 获取boolean
	 * @return boolean对象
	 */
	public boolean getReturnAllAnswers() {
		return returnAllAnswers_;
	}
	
	/**
	 * 设置boolean
	 * @param val boolean
	 */
	public void setReturnAllAnswers(boolean val) {
		returnAllAnswers_ = val;
	}
	
	/**
	 * 获取大小(字节数)
	 * @return 大小(字节数)
	 */
	@Override
	public int size() {
		// Example with domainIds_ null: tagIds_.size() + PackData.getSize(source_) + 8, from the
		// header byte and QABTag tag, two list tags, the null byte, two type bytes and the boolean
		// byte.
		int size = 0;
		size += 2;// struct header
		size += tagIds_.size();
		size += 2;// type and header
		if(domainIds_== null){
			size += 1;// type
		} else {
			size += PackData.getSize(domainIds_.size());// ArrayList<String> size
			for(int i=0;i<domainIds_.size();i++)
			{
			size += PackData.getSize(domainIds_.get(i));
			}
		}
		size += 1;// type
		size += PackData.getSize(source_);
		size += 1;// type
		size += 1;// return_all_answers_
		return size;
	}
	
	/**
	 * 封包
	 * @param p 封包对象
	 */
	@Override
	public void packData(PackData p) {
		// The header byte is the field count; unpackData rejects fewer than 4 and skips extras, so
		// new fields go at the end with this count raised.
		p.packByte((byte)4);// struct header
		p.packByte((byte)6);
		tagIds_.packData(p);
		p.packByte((byte) 4);
		p.packByte((byte) 3);
		if(domainIds_ == null){
			p.packByte((byte) 0);
		} else {
			p.packInt(domainIds_.size());
			for(int i=0;i<domainIds_.size();i++){
			p.packString(domainIds_.get(i));
			}
		}
		p.packByte((byte) 3);
		p.packString(source_);
		p.packByte((byte) 1);
		p.packBool(returnAllAnswers_);
	}
	
	/**
	 * 解包
	 * @param p 封包对象
	 * @throws PackException 解包失败
	 */
	@Override
	public void unpackData(PackData p) throws PackException{
		int left = 0;
		left = p.unpackByte();
		if( left < 4 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)6)){
		if(tagIds_ == null){
			tagIds_ = new QABTag();
		}
		tagIds_.unpackData(p);
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_, (byte) 4)){
			int len = p.unpackInt();
			// Rejects a negative count or one above 10485760 before the count sizes the ArrayList.
			if (len > 10485760 || len < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0) {
				domainIds_ = new ArrayList<String>(len);
			}
			for (int i = 0; i < len; i++) {
				String data = p.unpackString();
				domainIds_.add(data);
			}
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		source_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)1)){
		returnAllAnswers_ = p.unpackBool();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip unknown trailing fields
		for(int i=4; i<left; i++) {
			// Consumes each field past the fourth that a sender declared, so the stream ends at
			// whatever follows this struct.
			p.peekField();
		} 
	}	
}
