/*
 * Carries one feedback entry for the PackData format: content, type, user id, device model, OS,
 * app version and a nested FeedbackExtraVo. packData writes a field count of 7 and then a tag
 * before each value. unpackData reads the same seven fields in the same order and checks each tag,
 * so packData, unpackData, size and names must change together.
 */
package com.belrebex.protocol.feedback;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FeedbackVo implements PackStruct {
	protected String content_; //反馈内容
	protected int type_; //反馈类型
	protected String uid_; //用户ID
	protected String model_; //手机型号
	protected String os_; //操作系统
	protected String appVer_; //app版本
	/**
	 * Created up front because size and packData call into extra_ without a null check.
	 */
	protected FeedbackExtraVo extra_ = new FeedbackExtraVo(); //包含图片等扩展条件

	/**
	 * Field names in wire order, matching the order packData writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> container = new java.util.ArrayList<String>(7);
		container.add("content");
		container.add("type");
		container.add("uid");
		container.add("model");
		container.add("os");
		container.add("appVer");
		container.add("extra");
		return container;
	}

	public String getContent() {
		return content_;
	}
	public void setContent(String content) {
		content_ = content;
	}

	public int getType() {
		return type_;
	}
	public void setType(int type) {
		type_ = type;
	}

	public String getUid() {
		return uid_;
	}
	public void setUid(String uid) {
		uid_ = uid;
	}

	public String getModel() {
		return model_;
	}
	public void setModel(String model) {
		model_ = model;
	}

	public String getOs() {
		return os_;
	}
	public void setOs(String os) {
		os_ = os;
	}

	public String getAppVer() {
		return appVer_;
	}
	public void setAppVer(String appVer) {
		appVer_ = appVer;
	}

	public FeedbackExtraVo getExtra() {
		return extra_;
	}
	public void setExtra(FeedbackExtraVo extra) {
		extra_ = extra;
	}

	public int size() {
		// The 8 covers the count byte plus seven tag bytes; extra_.size() then adds the nested
		// struct, including its own header.
		int _ms_size = 8;
		_ms_size += PackData.getSize((content_));
		_ms_size += PackData.getSize(type_);
		_ms_size += PackData.getSize((uid_));
		_ms_size += PackData.getSize((model_));
		_ms_size += PackData.getSize((os_));
		_ms_size += PackData.getSize((appVer_));
		_ms_size += extra_.size();
		return _ms_size;
	}

	public void packData(PackData out) {
		out.packByte((byte)7);
		out.packByte((byte)3);
		out.packString((content_));
		// Tag 2 is written before the int field; the string fields use tag 3 and the nested struct
		// uses tag 6, and unpackData checks the same tags.
		out.packByte((byte)2);
		out.packInt(type_);
		out.packByte((byte)3);
		out.packString((uid_));
		out.packByte((byte)3);
		out.packString((model_));
		out.packByte((byte)3);
		out.packString((os_));
		out.packByte((byte)3);
		out.packString((appVer_));
		out.packByte((byte)6);
		extra_.packData(out);
	}

	public void unpackData(PackData in) throws PackException {
		byte _ms_nField = in.unpackByte();
		// Fewer than seven fields cannot fill every member, so decoding fails with a length error.
		if(_ms_nField < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = (in.unpackString());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = (in.unpackInt());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = (in.unpackString());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		model_ = (in.unpackString());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		os_ = (in.unpackString());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appVer_ = (in.unpackString());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null extra_, possible after setExtra(null), is replaced so the nested decode has an
		// object to fill.
		if(extra_ == null) {
			extra_ = new FeedbackExtraVo();
		}
		extra_.unpackData(in);
		// Fields past the seventh are skipped one at a time with peekField.
		for(int i = 7; i < _ms_nField; i++) {
			in.peekField();
		}
	}

}
