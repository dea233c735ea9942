/*
 * Represents a template entry by id and name, packed as a two-field struct: a count byte, then a
 * tag byte and a long for templateId, then a tag byte and a string for templateName. unpackData
 * checks each tag in that order before reading the value. size must stay equal to what packData
 * writes.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 工资条模版元素
 */
public class TemplateElem implements PackStruct {
	
	/**
	 * 模版ID
	 */
	protected long templateId_;
	/**
	 * 模版名称
	 */
	protected String templateName_;
	
	/**
	 * 获取字段名称列表
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("templateId");
		names.add("templateName");
		return names;
	}
	
	/**
	 * 获取 模版ID
	 * @return 模版ID
	 */
	public long getTemplateId() {
		return templateId_;
	}
	/**
	 * 设置 模版ID
	 * @param value 模版ID
	 */
	public void setTemplateId(long value) {
		templateId_ = value;
	}
	
	/**
	 * 获取 模版名称
	 * @return 模版名称
	 */
	public String getTemplateName() {
		return templateName_;
	}
	/**
	 * 设置 模版名称
	 * @param value 模版名称
	 */
	public void setTemplateName(String value) {
		templateName_ = value;
	}
	
	@Override
	public int size() {
		// One count byte plus two tag bytes; the long and string sizes come from PackData.getSize.
		int size = 3;
		// templateId
		size += PackData.getSize(templateId_);
		// templateName
		size += PackData.getSize(templateName_);
		return size;
	}
	
	@Override
	public void packData(PackData packData) {
		
		// 字段个数
		packData.packByte((byte)2);
		// templateId
		packData.packByte((byte)2);
		packData.packLong(templateId_);
		// templateName
		packData.packByte((byte)3);
		packData.packString(templateName_);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		byte packLen = packData.unpackByte();
		// At least both known fields must be present; larger counts are allowed.
		if (packLen < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// templateId
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		templateId_ = packData.unpackLong();
		// templateName
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		templateName_ = packData.unpackString();
		
		// Extra declared fields beyond the two known ones each get a peekField call before
		// returning.
		for (int i = 2; i < packLen; i++) {
			packData.peekField();
		}
	}
}
