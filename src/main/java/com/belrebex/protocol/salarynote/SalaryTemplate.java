/*
 * Holds a salary template's id, name and nested TemplateParam, and converts them to and from the
 * PackData stream. packData writes a field-count byte, then a tag byte and a value for each field
 * in the order templateId, templateName, params. unpackData reads them back in that same order and
 * checks each tag. size predicts the byte count of that output, so all three methods must change
 * together.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 工资条结构体
 */
public class SalaryTemplate implements PackStruct {
	
	/**
	 * 工资条模版名称ID
	 */
	protected long templateId_;
	/**
	 * 工资条模版名称
	 */
	protected String templateName_;
	/**
	 * 工资条模版参数
	 */
	protected TemplateParam params_ = new TemplateParam();
	
	/**
	 * 获取字段名称列表
	 */
	public static ArrayList<String> names() {
		// Names are listed in the same order in which the fields are packed and unpacked.
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("templateId");
		names.add("templateName");
		names.add("params");
		return names;
	}
	
	/**
	 * 获取 工资条模版名称ID
	 * @return 工资条模版名称ID
	 */
	public long getTemplateId() {
		return templateId_;
	}
	/**
	 * 设置 工资条模版名称ID
	 * @param value 工资条模版名称ID
	 */
	public void setTemplateId(long value) {
		templateId_ = value;
	}
	
	/**
	 * 获取 工资条模版名称
	 * @return 工资条模版名称
	 */
	public String getTemplateName() {
		return templateName_;
	}
	/**
	 * 设置 工资条模版名称
	 * @param value 工资条模版名称
	 */
	public void setTemplateName(String value) {
		templateName_ = value;
	}
	
	/**
	 * 获取 工资条模版参数
	 * @return 工资条模版参数
	 */
	public TemplateParam getParams() {
		// Returns the held object itself, so changes made through it show up in the next pack.
		return params_;
	}
	/**
	 * 设置 工资条模版参数
	 * @param value 工资条模版参数
	 */
	public void setParams(TemplateParam value) {
		params_ = value;
	}
	
	@Override
	public int size() {
		// Starts at 4: one field-count byte plus one tag byte for each of the three fields, with
		// the value sizes added below.
		int size = 4;
		// templateId
		size += PackData.getSize(templateId_);
		// templateName
		size += PackData.getSize(templateName_);
		// params
		size += params_.size();
		return size;
	}
	
	@Override
	public void packData(PackData packData) {
		
		// 字段个数
		packData.packByte((byte)3);
		// templateId
		packData.packByte((byte)2);
		packData.packLong(templateId_);
		// templateName
		packData.packByte((byte)3);
		packData.packString(templateName_);
		// params
		packData.packByte((byte)6);
		// params_ writes its own field count and fields here, and size also calls into it, so it
		// must be set before either runs.
		params_.packData(packData);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		byte packLen = packData.unpackByte();
		// A count above 3 is accepted so that a longer struct can still be read; fewer than the
		// three fields this class needs is an error.
		if (packLen < 3) {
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
		// params
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreated when setParams(null) left it empty, so the nested read has an object to fill.
		if (params_ == null) {
			params_ = new TemplateParam();
		}
		params_.unpackData(packData);
		
		// Runs once for each declared field past the three read above; for example, packLen 5
		// calls peekField for i = 3 and 4.
		for (int i = 3; i < packLen; i++) {
			packData.peekField();
		}
	}
}
