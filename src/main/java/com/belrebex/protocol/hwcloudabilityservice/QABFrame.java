/*
 * Carries nine fields and converts them to and from a PackData stream in a fixed order: an
 * intention string and its double confidence, lists of QABCurrentSlot and QABHistorySlot structs,
 * a reply, two booleans, a list of candidate strings and an alias. packData writes the field count
 * 9, then each field's type tag and value. List elements are written by their own packData with no
 * tag in front, so each nested struct starts with its own header byte. size() mirrors packData
 * byte for byte, adding each element's size(). unpackData checks the count and every tag in order,
 * builds one new element per list entry, and steps past fields beyond the ninth.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 华为问答对问答信息
 * QABFrame
 * 华为问答对问答信息
 */
public class QABFrame implements PackStruct{
	protected String intention_;
	protected double confidence_;
	/**
	 * For all three lists here, null is written as a single 0 byte, and unpackData assigns the
	 * field only when the count read is above 0, so a count of 0 leaves the earlier value.
	 */
	protected ArrayList<QABCurrentSlot> currentSlots_;
	protected ArrayList<QABHistorySlot> historySlots_;
	protected String reply_;
	protected boolean taskComplete_;
	protected boolean flowComplete_;
	protected ArrayList<String> candidateWords_;
	protected String intentionAlias_;
	
	/**
	 * 获取属性名
	 * @return 属性名列表
	 */
	public static ArrayList<String> names() {
		// Same order as packData writes the fields; the nine names match the count in the struct
		// header.
		ArrayList<String> list = new ArrayList<>(9);
		list.add("intention");
		list.add("confidence");
		list.add("current_slots");
		list.add("history_slots");
		list.add("reply");
		list.add("task_complete");
		list.add("flow_complete");
		list.add("candidate_words");
		list.add("intention_alias");
		return list;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getIntention() {
		return intention_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setIntention(String val) {
		intention_ = val;
	}
	
	/**
	 * 获取double
	 * @return double对象
	 */
	public double getConfidence() {
		return confidence_;
	}
	
	/**
	 * 设置double
	 * @param val double
	 */
	public void setConfidence(double val) {
		confidence_ = val;
	}
	
	/**
	 * 获取ArrayList<QABCurrentSlot>
	 * @return ArrayList<QABCurrentSlot>对象
	 */
	public ArrayList<QABCurrentSlot> getCurrentSlots() {
		return currentSlots_;
	}
	
	/**
	 * 设置ArrayList<QABCurrentSlot>
	 * @param val ArrayList<QABCurrentSlot>
	 */
	public void setCurrentSlots(ArrayList<QABCurrentSlot> val) {
		currentSlots_ = val;
	}
	
	/**
	 * 获取ArrayList<QABHistorySlot>
	 * @return ArrayList<QABHistorySlot>对象
	 */
	public ArrayList<QABHistorySlot> getHistorySlots() {
		return historySlots_;
	}
	
	/**
	 * 设置ArrayList<QABHistorySlot>
	 * @param val ArrayList<QABHistorySlot>
	 */
	public void setHistorySlots(ArrayList<QABHistorySlot> val) {
		historySlots_ = val;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getReply() {
		return reply_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setReply(String val) {
		reply_ = val;
	}
	
	/**
	 * 获取boolean
	 * @return boolean对象
	 */
	public boolean getTaskComplete() {
		return taskComplete_;
	}
	
	/**
	 * 设置boolean
	 * @param val boolean
	 */
	public void setTaskComplete(boolean val) {
		taskComplete_ = val;
	}
	
	/**
	 * 获取boolean
	 * @return boolean对象
	 */
	public boolean getFlowComplete() {
		return flowComplete_;
	}
	
	/**
	 * 设置boolean
	 * @param val boolean
	 */
	public void setFlowComplete(boolean val) {
		flowComplete_ = val;
	}
	
	/**
	 * 获取ArrayList<String>
	 * @return ArrayList<String>对象
	 */
	public ArrayList<String> getCandidateWords() {
		return candidateWords_;
	}
	
	/**
	 * 设置ArrayList<String>
	 * @param val ArrayList<String>
	 */
	public void setCandidateWords(ArrayList<String> val) {
		candidateWords_ = val;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getIntentionAlias() {
		return intentionAlias_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setIntentionAlias(String val) {
		intentionAlias_ = val;
	}
	
	/**
	 * 获取大小(字节数)
	 * @return 大小(字节数)
	 */
	@Override
	public int size() {
		// Example with all three lists null: 18 bytes plus getSize of intention_, confidence_,
		// reply_ and intentionAlias_. Each null list costs 3 (two tags and the 0 byte), each
		// boolean 2, and each remaining field 1 type byte.
		int size = 0;
		// The 2 covers the field-count byte and the type tag in front of intention_.
		size += 2;// struct header
		size += PackData.getSize(intention_);// intention_
		size += 1;// type
		size += PackData.getSize(confidence_);// confidence_
		size += 2;// type and header
		if(currentSlots_== null){
			size += 1;// type
		} else {
			// With two slots this adds the size of the int count plus both elements' size(), each
			// of which already includes its own header byte.
			size += PackData.getSize(currentSlots_.size());// ArrayList<QABCurrentSlot> size
			for(int i=0;i<currentSlots_.size();i++)
			{
			size += currentSlots_.get(i).size();
			}
		}
		size += 2;// type and header
		if(historySlots_== null){
			size += 1;// type
		} else {
			size += PackData.getSize(historySlots_.size());// ArrayList<QABHistorySlot> size
			for(int i=0;i<historySlots_.size();i++)
			{
			size += historySlots_.get(i).size();
			}
		}
		size += 1;// type
		size += PackData.getSize(reply_);// reply_
		size += 1;// type
		size += 1;// task_complete_
		size += 1;// type
		size += 1;// flow_complete_
		size += 2;// type and header
		if(candidateWords_== null){
			size += 1;// type
		} else {
			size += PackData.getSize(candidateWords_.size());// ArrayList<String> size
			for(int i=0;i<candidateWords_.size();i++)
			{
			size += PackData.getSize(candidateWords_.get(i));
			}
		}
		size += 1;// type
		size += PackData.getSize(intentionAlias_);// intention_alias_
		return size;
	}
	
	/**
	 * 封包
	 * @param p 封包对象
	 */
	@Override
	public void packData(PackData p) {
		// The field count; unpackData rejects fewer than 9, so fields may only be appended with
		// this number raised.
		p.packByte((byte)9);// struct header
		p.packByte((byte)3);
		p.packString(intention_);
		p.packByte((byte)7);
		p.packDouble(confidence_);
		// List tag then element-type tag, counted as the 2 "type and header" bytes in size().
		p.packByte((byte) 4);
		p.packByte((byte) 6);
		if(currentSlots_ == null){
			p.packByte((byte) 0);
		} else {
			p.packInt(currentSlots_.size());
			for(int i=0;i<currentSlots_.size();i++){
			currentSlots_.get(i).packData(p);
			}
		}
		p.packByte((byte) 4);
		p.packByte((byte) 6);
		if(historySlots_ == null){
			p.packByte((byte) 0);
		} else {
			p.packInt(historySlots_.size());
			for(int i=0;i<historySlots_.size();i++){
			historySlots_.get(i).packData(p);
			}
		}
		p.packByte((byte)3);
		p.packString(reply_);
		p.packByte((byte)1);
		p.packBool(taskComplete_);
		p.packByte((byte)1);
		p.packBool(flowComplete_);
		p.packByte((byte) 4);
		p.packByte((byte) 3);
		if(candidateWords_ == null){
			p.packByte((byte) 0);
		} else {
			p.packInt(candidateWords_.size());
			for(int i=0;i<candidateWords_.size();i++){
			p.packString(candidateWords_.get(i));
			}
		}
		p.packByte((byte)3);
		p.packString(intentionAlias_);
	}
	
	/**
	 * 解包
	 * @param p 封包对象
	 * @throws PackException 解包失败
	 */
	@Override
	public void unpackData(PackData p) throws PackException{
		int left = 0;
		// The sender's field count, which may exceed 9; the surplus is consumed at the end.
		left = p.unpackByte();
		if( left < 9 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		intention_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)7)){
		confidence_ = p.unpackDouble();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_, (byte) 4)){
			int len = p.unpackInt();
			// A negative count or one above 10485760 is refused before it is used as the ArrayList
			// capacity.
			if (len > 10485760 || len < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0) {
				currentSlots_ = new ArrayList<QABCurrentSlot>(len);
			}
			for (int i = 0; i < len; i++) {
				// Each entry gets a new object whose unpackData reads its own header and fields;
				// if it throws, fields of this frame already read stay assigned.
				QABCurrentSlot data = new QABCurrentSlot();
				data.unpackData(p);
				currentSlots_.add(data);
			}
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_, (byte) 4)){
			int len = p.unpackInt();
			if (len > 10485760 || len < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0) {
				historySlots_ = new ArrayList<QABHistorySlot>(len);
			}
			for (int i = 0; i < len; i++) {
				QABHistorySlot data = new QABHistorySlot();
				data.unpackData(p);
				historySlots_.add(data);
			}
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		reply_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)1)){
		taskComplete_ = p.unpackBool();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)1)){
		flowComplete_ = p.unpackBool();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_, (byte) 4)){
			// Same scheme as the slot lists, but each element is a bare string read with
			// unpackString.
			int len = p.unpackInt();
			if (len > 10485760 || len < 0){
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0) {
				candidateWords_ = new ArrayList<String>(len);
			}
			for (int i = 0; i < len; i++) {
				String data = p.unpackString();
				candidateWords_.add(data);
			}
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		intentionAlias_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip unknown trailing fields
		for(int i=9; i<left; i++) {
			// Consumes the fields after the ninth so the stream is left at whatever follows this
			// struct.
			p.peekField();
		} 
	}	
}
