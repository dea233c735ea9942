/*
 * Carries a slot name, a list of QABHistorySlotWord entries and a string named slotIdentificaion,
 * packed into a PackData stream as a field count of 3 followed by type-tagged values in that
 * order. size() counts exactly the bytes packData writes, so both must change together. unpackData
 * checks the count and each tag, unpacks one new QABHistorySlotWord per entry, and steps past
 * fields beyond the third. QABFrame writes these as list elements with no tag in front, so the
 * header byte here starts each element.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 华为问答对历史槽位
 * QABHistorySlot
 * 华为问答对历史槽位
 */
public class QABHistorySlot implements PackStruct{
	protected String slotName_;
	/**
	 * Null is written as one 0 byte; unpackData assigns this only for a count above 0, so a count
	 * of 0 leaves the earlier value.
	 */
	protected ArrayList<QABHistorySlotWord> slotValues_;
	protected String slotIdentificaion_;
	
	/**
	 * 获取属性名
	 * @return 属性名列表
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<>(3);
		list.add("slot_name");
		list.add("slot_values");
		list.add("slot_identificaion");
		return list;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getSlotName() {
		return slotName_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setSlotName(String val) {
		slotName_ = val;
	}
	
	/**
	 * 获取ArrayList<QABHistorySlotWord>
	 * @return ArrayList<QABHistorySlotWord>对象
	 */
	public ArrayList<QABHistorySlotWord> getSlotValues() {
		return slotValues_;
	}
	
	/**
	 * 设置ArrayList<QABHistorySlotWord>
	 * @param val ArrayList<QABHistorySlotWord>
	 */
	public void setSlotValues(ArrayList<QABHistorySlotWord> val) {
		slotValues_ = val;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getSlotIdentificaion() {
		return slotIdentificaion_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setSlotIdentificaion(String val) {
		slotIdentificaion_ = val;
	}
	
	/**
	 * 获取大小(字节数)
	 * @return 大小(字节数)
	 */
	@Override
	public int size() {
		// Example with slotValues_ null: getSize(slotName_) + getSize(slotIdentificaion_) + 6.
		// Each word element instead adds its own size(), 3 bytes plus its two strings' sizes.
		int size = 0;
		size += 2;// struct header
		size += PackData.getSize(slotName_);// slot_name_
		size += 2;// type and header
		if(slotValues_== null){
			size += 1;// type
		} else {
			size += PackData.getSize(slotValues_.size());// ArrayList<QABHistorySlotWord> size
			for(int i=0;i<slotValues_.size();i++)
			{
			size += slotValues_.get(i).size();
			}
		}
		size += 1;// type
		size += PackData.getSize(slotIdentificaion_);// slot_identificaion_
		return size;
	}
	
	/**
	 * 封包
	 * @param p 封包对象
	 */
	@Override
	public void packData(PackData p) {
		// The field count; unpackData rejects fewer than 3 and skips any extra fields.
		p.packByte((byte)3);// struct header
		p.packByte((byte)3);
		p.packString(slotName_);
		p.packByte((byte) 4);
		p.packByte((byte) 6);
		if(slotValues_ == null){
			p.packByte((byte) 0);
		} else {
			p.packInt(slotValues_.size());
			for(int i=0;i<slotValues_.size();i++){
			slotValues_.get(i).packData(p);
			}
		}
		p.packByte((byte)3);
		p.packString(slotIdentificaion_);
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
		if( left < 3 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		slotName_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_, (byte) 4)){
			int len = p.unpackInt();
			// Rejects a negative count or one above 10485760 before it sizes the ArrayList.
			if (len > 10485760 || len < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0) {
				slotValues_ = new ArrayList<QABHistorySlotWord>(len);
			}
			for (int i = 0; i < len; i++) {
				// Each word reads its own header, which must declare at least 2 fields.
				QABHistorySlotWord data = new QABHistorySlotWord();
				data.unpackData(p);
				slotValues_.add(data);
			}
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		slotIdentificaion_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip unknown trailing fields
		for(int i=3; i<left; i++) {
			// Consumes fields past the third so the next list element or field starts at the right
			// place.
			p.peekField();
		} 
	}	
}
