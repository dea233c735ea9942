/*
 * Converts a page-component record of fifteen fields to and from the PackData byte stream, and
 * computes its encoded size. The first nine fields are always written. The last six (visibility
 * settings, modified flag, clicked, deletable, more-target type and more-target URL) are written
 * only up to the last one that differs from its initial value. size and packData compute that
 * count with identical logic, so they must be changed together. unpackData needs at least nine
 * fields and reads each optional field only when the count reaches it. A field that was left out
 * keeps its current value, which on a new object is the same default the writer trimmed.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DataVo implements PackStruct {
	/**页面组建id*/
	protected int dataId_;
	/**名称*/
	protected String name_;
	/**图标*/
	protected String icon_;
	/**来源*/
	protected int src_;
	/**显示顺序*/
	protected int sequence_;
	/**路由网页or应用*/
	protected int referTo_;
	/**后台管理员设置*/
	protected int viByAdmin_;
	/**路由网页类型*/
	protected int targetType_;
	/**对应url*/
	protected String target_;
	/**可见性配置*/
	protected  VisibleSetting visibleSetting_ = new VisibleSetting();
	/**是否修改过可见性*/
	protected int isVisibleModified_ = 0;
	/**首页组件点击更多跳转类型*/
	protected int moreTargetType_ = 2;
	/**首页组件点击更多跳转的目标更多页面的url*/
	protected String moreTarget_ = "";
	/**首页组件是否点击过更多*/
	protected int clicked_ = 0;
	/**是否可删除*/
	protected int deletable_ = 0;
	
	/**
	 * Lists the fifteen field names in the same order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(15);
		fields.add("dataId");
		fields.add("name");
		fields.add("icon");
		fields.add("src");
		fields.add("sequence");
		fields.add("referTo");
		fields.add("viByAdmin");
		fields.add("targetType");
		fields.add("target");
		fields.add("visibleSetting");
		fields.add("isVisibleModified");
		fields.add("clicked");
		fields.add("deletable");
		fields.add("moreTargetType");
		fields.add("moreTarget");
		return fields;
	}
	
	public int getDataId() {
		return dataId_;
	}
	
	public void setDataId(int dataId_) {
		this.dataId_ = dataId_;
	}
	
	public String getName() {
		return name_;
	}
	
	public void setName(String name_) {
		this.name_ = name_;
	}
	
	public String getIcon() {
		return icon_;
	}
	
	public void setIcon(String icon_) {
		this.icon_ = icon_;
	}
	
	public int getSrc() {
		return src_;
	}
	
	public void setSrc(int src_) {
		this.src_ = src_;
	}
	
	public int getSequence() {
		return sequence_;
	}
	
	public void setSequence(int sequence_) {
		this.sequence_ = sequence_;
	}
	
	public int getReferTo() {
		return referTo_;
	}
	
	public void setReferTo(int referTo_) {
		this.referTo_ = referTo_;
	}
	
	public int getViByAdmin() {
		return viByAdmin_;
	}
	
	public void setViByAdmin(int viByAdmin_) {
		this.viByAdmin_ = viByAdmin_;
	}
	
	public int getTargetType() {
		return targetType_;
	}
	
	public void setTargetType(int targetType_) {
		this.targetType_ = targetType_;
	}
	
	public String getTarget() {
		return target_;
	}
	
	public void setTarget(String target_) {
		this.target_ = target_;
	}
	
	public VisibleSetting getVisibleSetting() {
		return visibleSetting_;
	}
	
	public void setVisibleSetting(VisibleSetting visibleSetting_) {
		this.visibleSetting_ = visibleSetting_;
	}
	
	public int getIsVisibleModified() {
		return isVisibleModified_;
	}

	public void setIsVisibleModified(int isVisibleModified_) {
		this.isVisibleModified_ = isVisibleModified_;
	}

	public int getClicked() {
		return clicked_;
	}

	public void setClicked(int clicked_) {
		this.clicked_ = clicked_;
	}

	public int getDeletable() {
		return deletable_;
	}

	public void setDeletable(int deletable_) {
		this.deletable_ = deletable_;
	}

	public int getMoreTargetType() {
		return moreTargetType_;
	}

	public void setMoreTargetType(int moreTargetType_) {
		this.moreTargetType_ = moreTargetType_;
	}

	public String getMoreTarget() {
		return moreTarget_;
	}

	public void setMoreTarget(String moreTarget_) {
		this.moreTarget_ = moreTarget_;
	}

	@Override
	public int size() {
		int _size = 0;
		// The count is the number of leading fields that must be sent. It starts from the last
		// field and drops each trailing one that still holds its initial value.
		byte _num = 15;
		
		// A non-empty moreTarget_ forces all fifteen fields.
		if("".equals(moreTarget_))
		{
			_num = 14;
			
			// moreTargetType_ differs from its initial 2, so it must be sent, giving fourteen
			// fields.
			if(moreTargetType_ != 2)
			{
				_num = 14;
			}
			else
			{
				// moreTargetType_ is at its default, so it is dropped and the check moves to
				// deletable_.
				_num--;
				if(deletable_ != 0)
				{
					_num = 13;
				}
				else
				{
					// Example: moreTarget_ "", moreTargetType_ 2, deletable_ 0 and clicked_ 1
					// reach this point at 12 and stay at 12, so visibleSetting_,
					// isVisibleModified_ and clicked_ are sent.
					_num--;
					if(clicked_ != 0)
					{
						_num = 12;
					}
					else
					{
						_num--;
						if(isVisibleModified_ != 0)
						{
							_num = 11;
						}
						else
						{
							_num--;
							// With every later field at its default, visibleSetting_ is counted
							// whenever it is non-null, so 9 is reached only when it is null.
							if(visibleSetting_ == null)
							{
								_num = 9;
							}
							else
							{
								_num = 10;
							}
						}
					}
				}
			}
		}
		else
		{
			_num = 15;
		}
		
		// 1 Bytes _num and 9 Bytes Type
		_size += 10;
		_size += PackData.getSize(dataId_);
		_size += PackData.getSize(name_);
		_size += PackData.getSize(icon_);
		_size += PackData.getSize(src_);
		_size += PackData.getSize(sequence_);
		_size += PackData.getSize(referTo_);
		_size += PackData.getSize(viByAdmin_);
		_size += PackData.getSize(targetType_);
		_size += PackData.getSize(target_);
		
		// Each nested level adds one optional field's type byte and value, stopping once the
		// chosen count is reached.
		if(_num != 9)
		{
			_size += 1;
			// A count of ten or more calls visibleSetting_.size(), so the count logic above must
			// only pick such a count while visibleSetting_ is set.
			_size += visibleSetting_.size();
			if(_num != 10)
			{
				_size += 1;
				_size += PackData.getSize(isVisibleModified_);
				if(_num != 11)
				{
					_size += 1;
					_size += PackData.getSize(clicked_);
					if(_num != 12)
					{
						_size += 1;
						_size += PackData.getSize(deletable_);
						if(_num != 13)
						{
							_size += 1;
							_size += PackData.getSize(moreTargetType_);
							if(_num != 14)
							{
								_size += 1;
								_size += PackData.getSize(moreTarget_);
							}
						}
					}
				}
			}
		}
		
		return _size;
	}
	
	@Override
	public void packData(PackData _packData) {
		byte _num = 15;
		
		if("".equals(moreTarget_))
		{
			_num = 14;
			
			if(moreTargetType_ != 2)
			{
				_num = 14;
			}
			else
			{
				_num--;
				if(deletable_ != 0)
				{
					_num = 13;
				}
				else
				{
					_num--;
					if(clicked_ != 0)
					{
						_num = 12;
					}
					else
					{
						_num--;
						if(isVisibleModified_ != 0)
						{
							_num = 11;
						}
						else
						{
							_num--;
							if(visibleSetting_ == null)
							{
								_num = 9;
							}
							else
							{
								_num = 10;
							}
						}
					}
				}
			}
		}
		else
		{
			_num = 15;
		}
		
		// This must be the same count size() computed, or the declared size will not match what
		// follows.
		_packData.packByte((byte)_num);
		
		_packData.packByte((byte) 2);
		_packData.packInt(dataId_);
		_packData.packByte((byte) 3);
		_packData.packString(name_);
		_packData.packByte((byte) 3);
		_packData.packString(icon_);
		_packData.packByte((byte) 2);
		_packData.packInt(src_);
		_packData.packByte((byte) 2);
		_packData.packInt(sequence_);
		_packData.packByte((byte) 2);
		_packData.packInt(referTo_);
		_packData.packByte((byte) 2);
		_packData.packInt(viByAdmin_);
		_packData.packByte((byte) 2);
		_packData.packInt(targetType_);
		_packData.packByte((byte) 3);
		_packData.packString(target_);
		
		if(_num != 9)
		{
			// Type byte 6 precedes the nested struct, which writes its own count and fields.
			_packData.packByte((byte) 6);
			visibleSetting_.packData(_packData);
			if(_num != 10)
			{
				_packData.packByte((byte) 2);
				_packData.packInt(isVisibleModified_);
				if(_num != 11)
				{
					_packData.packByte((byte) 2);
					_packData.packInt(clicked_);
					if(_num != 12)
					{
						_packData.packByte((byte) 2);
						_packData.packInt(deletable_);
						if(_num != 13)
						{
							_packData.packByte((byte) 2);
							_packData.packInt(moreTargetType_);
							if(_num != 14)
							{
								_packData.packByte((byte) 3);
								_packData.packString(moreTarget_);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void unpackData(PackData _packData) throws PackException {
		byte num = _packData.unpackByte();
		
		// A count below nine means one of the required fields is missing.
		if (num < 9) {
			PackException ex = new PackException(3, "PACK_LENGTH_ERROR");
			throw ex;
		}
		
		do {
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			dataId_ = _packData.unpackInt();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			name_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			icon_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			src_ = _packData.unpackInt();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			sequence_ = _packData.unpackInt();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			referTo_ = _packData.unpackInt();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			viByAdmin_ = _packData.unpackInt();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			targetType_ = _packData.unpackInt();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			target_ = _packData.unpackString();
			
			// Each nested check reads the next optional field only if the sender's count covers
			// it. The remaining fields keep their current values.
			if (10 <= num) {
				if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 6)) {
					PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
					throw ex;
				}
				// Creates a VisibleSetting if a setter cleared it, so the nested struct has an
				// object to fill.
				if (null == visibleSetting_) {
					visibleSetting_ = new VisibleSetting();
				}
				visibleSetting_.unpackData(_packData);
				
				if (11 <= num) {
					if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
						PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
						throw ex;
					}
					isVisibleModified_ = _packData.unpackInt();
					
					if (12 <= num) {
						if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
							PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
							throw ex;
						}
						clicked_ = _packData.unpackInt();
						
						if (13 <= num) {
							if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
								PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
								throw ex;
							}
							deletable_ = _packData.unpackInt();
							
							if (14 <= num) {
								if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 2)) {
									PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
									throw ex;
								}
								moreTargetType_ = _packData.unpackInt();
								
								if (15 <= num) {
									if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
										PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
										throw ex;
									}
									moreTarget_ = _packData.unpackString();
								}
							}
						}
					}
				}
			}
		} while (false);
		
		// Passes over each field past the fifteenth, so the stream ends up after this record even
		// when the sender wrote more fields.
		for (int i = 15; i < num; i++) {
			_packData.peekField();
		}
	}
	
}
