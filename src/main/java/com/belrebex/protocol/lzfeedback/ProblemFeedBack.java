/*
 * Describes one feedback submission (problem type, description, attachment list, model, os, app
 * version and os type) and packs it as a seven-field record for LzFeedbackClient's addFeedback
 * request. size() must agree byte for byte with packData(), since the request buffer is sized from
 * it. unpackData() reads the same seven fields in the same order. Attachments are handled by
 * delegating to each Attach's own size, packData and unpackData.
 */
package com.belrebex.protocol.lzfeedback;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ProblemFeedBack implements PackStruct
{
	protected int problemType_;
	protected String problemDesc_;
	protected ArrayList<Attach> attachments_;
	protected String model_;
	protected String os_;
	protected String appVersion_;
	protected int osType_;

	/**
	 * Names listed in packing order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("problemType");
		fields.add("problemDesc");
		fields.add("attachments");
		fields.add("model");
		fields.add("os");
		fields.add("appVersion");
		fields.add("osType");
		return fields;
	}

	public int getProblemType() { return problemType_;}
	public void setProblemType(int problemType) { problemType_ = problemType; }

	public String getProblemDesc() { return problemDesc_;}
	public void setProblemDesc(String problemDesc) { problemDesc_ = problemDesc; }

	public ArrayList<Attach> getAttachments() { return attachments_;}
	public void setAttachments(ArrayList<Attach> attachments) { attachments_ = attachments; }

	public String getModel() { return model_;}
	public void setModel(String model) { model_ = model; }

	public String getOs() { return os_;}
	public void setOs(String os) { os_ = os; }

	public String getAppVersion() { return appVersion_;}
	public void setAppVersion(String appVersion) { appVersion_ = appVersion; }

	public int getOsType() { return osType_;}
	public void setOsType(int osType) { osType_ = osType; }

	public int size()
	{
		int _size_ = 1 + 1;
		_size_ += PackData.getSize(problemType_);
		_size_ += 1;
		_size_ += PackData.getSize(problemDesc_);
		// The list field costs two tag bytes, then either one byte for a null list or the encoded
		// count plus each Attach's size. For example, two attachments add PackData.getSize(2) and
		// both Attach.size() results.
		_size_ += 1 + 1;
		if (attachments_ == null)
			_size_++;
		else {
			_size_ += PackData.getSize(attachments_.size());
			for (int i = 0; i < attachments_.size(); ++i)
			{
				Attach attachments_value_ = attachments_.get(i);
				_size_ += attachments_value_.size();
			}
		}
		_size_ += 1;
		_size_ += PackData.getSize(model_);
		_size_ += 1;
		_size_ += PackData.getSize(os_);
		_size_ += 1;
		_size_ += PackData.getSize(appVersion_);
		_size_ += 1;
		_size_ += PackData.getSize(osType_);
		return _size_;
	}

	public void packData(PackData _pack_data_)
	{
		_pack_data_.packByte((byte)7);
		_pack_data_.packByte((byte)2);
		_pack_data_.packInt(problemType_);
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(problemDesc_);
		// Tag 4 marks the list and 6 the element kind, matching the two bytes counted in size().
		_pack_data_.packByte((byte)4);
		_pack_data_.packByte((byte)6);
		// A null list is written as one zero byte instead of an int count; this is the single byte
		// that size() adds for the null case.
		if (attachments_ == null)
			_pack_data_.packByte((byte)0);
		else {
			_pack_data_.packInt(attachments_.size());
			for (int i = 0; i < attachments_.size(); ++i)
				attachments_.get(i).packData(_pack_data_);
		}
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(model_);
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(os_);
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(appVersion_);
		_pack_data_.packByte((byte)2);
		_pack_data_.packInt(osType_);
	}

	public void unpackData(PackData _pack_data_) throws PackException
	{
		// At least seven fields are required. Fewer fields, or any tag mismatch, throws
		// PackException, and each extra trailing field is passed to peekField.
		int _min_field_count_ = 7;
		int _field_count_ = _pack_data_.unpackByte();
		if (_field_count_ < _min_field_count_)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int _field_index_ = 0;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		problemType_ = _pack_data_.unpackInt();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		problemDesc_ = _pack_data_.unpackString();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int attachments_size_ = _pack_data_.unpackInt();
		// List counts outside 0..10485760 throw before any allocation.
		if ((attachments_size_ > 10 * 1024 * 1024) || (attachments_size_ < 0))
            throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of zero creates no list, so attachments_ keeps its earlier value rather than
		// becoming empty; on a new object that value is null.
		if (attachments_size_ > 0)
			attachments_ = new ArrayList<Attach>(attachments_size_);
		for (int i = 0; i < attachments_size_; i++)
		{
			Attach attachments_obj_ = new Attach();
			attachments_obj_.unpackData(_pack_data_);
			attachments_.add(attachments_obj_);
		}
		// The whole list counts as a single field in _field_index_.
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		model_ = _pack_data_.unpackString();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		os_ = _pack_data_.unpackString();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appVersion_ = _pack_data_.unpackString();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		osType_ = _pack_data_.unpackInt();
		_field_index_++;
		for ( ; _field_index_ < _field_count_; ++_field_index_)
			_pack_data_.peekField();
	}
}
