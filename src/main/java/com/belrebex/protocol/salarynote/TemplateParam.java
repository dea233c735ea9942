/*
 * Holds a template's settings: a list of MoneySet entries, a list of MoneyCo entries, a reminder
 * text and three flags, all packed as one struct. The flags are trailing optional fields: size and
 * packData compute the same field count, from 3 to 6, and write flags only up to that count, so
 * trailing flags left at their defaults cost no bytes. unpackData reads whatever count arrived,
 * validates each tag and list length, and leaves unsent flags at their current values.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 工资条模版参数
 */
public class TemplateParam implements PackStruct {
	
	/**
	 * 工资条主体（@fields:MoneySet）
	 */
	protected ArrayList<MoneySet> main_ = null;
	/**
	 * 其他项（@fields:MoneyCo）
	 */
	protected ArrayList<MoneyCo> others_ = null;
	/**
	 * 提示文字
	 */
	protected String reminder_;
	/**
	 * 为空时是否隐藏
	 */
	protected boolean ifHideEmpty_ = true;
	/**
	 * 是否发送短信
	 */
	protected boolean ifSendSms_ = false;
	/**
	 * 是否隐藏提示文字
	 */
	protected boolean ifHideReminder_ = false;
	
	/**
	 * 获取字段名称列表
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("main");
		names.add("others");
		names.add("reminder");
		names.add("ifHideEmpty");
		names.add("ifSendSms");
		names.add("ifHideReminder");
		return names;
	}
	
	/**
	 * 获取 工资条主体（@fields:MoneySet）
	 * @return 工资条主体（@fields:MoneySet）
	 */
	public ArrayList<MoneySet> getMain() {
		// Returns the stored list itself, which stays null until it is set or a nonempty list is
		// unpacked.
		return main_;
	}
	/**
	 * 设置 工资条主体（@fields:MoneySet）
	 * @param value 工资条主体（@fields:MoneySet）
	 */
	public void setMain(ArrayList<MoneySet> value) {
		main_ = value;
	}
	
	/**
	 * 获取 其他项（@fields:MoneyCo）
	 * @return 其他项（@fields:MoneyCo）
	 */
	public ArrayList<MoneyCo> getOthers() {
		return others_;
	}
	/**
	 * 设置 其他项（@fields:MoneyCo）
	 * @param value 其他项（@fields:MoneyCo）
	 */
	public void setOthers(ArrayList<MoneyCo> value) {
		others_ = value;
	}
	
	/**
	 * 获取 提示文字
	 * @return 提示文字
	 */
	public String getReminder() {
		return reminder_;
	}
	/**
	 * 设置 提示文字
	 * @param value 提示文字
	 */
	public void setReminder(String value) {
		reminder_ = value;
	}
	
	/**
	 * 获取 为空时是否隐藏
	 * @return 为空时是否隐藏
	 */
	public boolean getIfHideEmpty() {
		return ifHideEmpty_;
	}
	/**
	 * 设置 为空时是否隐藏
	 * @param value 为空时是否隐藏
	 */
	public void setIfHideEmpty(boolean value) {
		ifHideEmpty_ = value;
	}
	
	/**
	 * 获取 是否发送短信
	 * @return 是否发送短信
	 */
	public boolean getIfSendSms() {
		return ifSendSms_;
	}
	/**
	 * 设置 是否发送短信
	 * @param value 是否发送短信
	 */
	public void setIfSendSms(boolean value) {
		ifSendSms_ = value;
	}
	
	/**
	 * 获取 是否隐藏提示文字
	 * @return 是否隐藏提示文字
	 */
	public boolean getIfHideReminder() {
		return ifHideReminder_;
	}
	/**
	 * 设置 是否隐藏提示文字
	 * @param value 是否隐藏提示文字
	 */
	public void setIfHideReminder(boolean value) {
		ifHideReminder_ = value;
	}
	
	@Override
	public int size() {
		// 末尾取默认值的可选字段不参与打包
		byte fieldNum = 0;
		if (!ifHideReminder_) {
			fieldNum = 5;
			if (!ifSendSms_) {
				--fieldNum;
				if (ifHideEmpty_) {
					--fieldNum;
				}
			}
		} else {
			fieldNum = 6;
		}
		// 2 covers the field-count byte and the reminder's tag byte.
		int size = 2;
		// main
		size += 2;
		// Each list first adds its two tag bytes. A null list then adds one byte for the zero that
		// packData writes; otherwise it adds the count size plus each element's size.
		if (main_ == null) {
			size += 1;
			
		} else {
			size += PackData.getSize(main_.size());
			
			for (int i_ = 0; i_ < main_.size(); i_++) {
				size += main_.get(i_).size();
			}
		}
		// others
		size += 2;
		if (others_ == null) {
			size += 1;
			
		} else {
			size += PackData.getSize(others_.size());
			
			for (int i_ = 0; i_ < others_.size(); i_++) {
				size += others_.get(i_).size();
			}
		}
		// reminder
		size += PackData.getSize(reminder_);
		// Mirrors packData: each flag present adds a tag byte and a value byte, so fieldNum 3, 4,
		// 5 and 6 add 0, 2, 4 and 6 bytes.
		if (fieldNum != 3) {
			// ifHideEmpty
			size += 1 + 1;
			if (fieldNum != 4) {
				// ifSendSms
				size += 1 + 1;
				if (fieldNum != 5) {
					// ifHideReminder
					size += 1 + 1;
				}
			}
		}
		return size;
	}
	
	@Override
	public void packData(PackData packData) {
		// Must compute the same count as size, or the predicted length and the written bytes
		// diverge.
		byte fieldNum = 0;
		if (!ifHideReminder_) {
			fieldNum = 5;
			if (!ifSendSms_) {
				--fieldNum;
				if (ifHideEmpty_) {
					--fieldNum;
				}
			}
		} else {
			fieldNum = 6;
		}
		// 字段个数
		packData.packByte((byte)fieldNum);
		// main
		packData.packByte((byte)4);
		packData.packByte((byte)6);
		// Null and empty lists are written differently: null as a single zero byte, and an empty
		// list through packInt(0).
		if (main_ == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(main_.size());
			for (int i_ = 0; i_ < main_.size(); i_++) {
				main_.get(i_).packData(packData);
			}
		}
		// others
		packData.packByte((byte)4);
		packData.packByte((byte)6);
		if (others_ == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(others_.size());
			for (int i_ = 0; i_ < others_.size(); i_++) {
				others_.get(i_).packData(packData);
			}
		}
		// reminder
		packData.packByte((byte)3);
		packData.packString(reminder_);
		// The nested checks write flags in declaration order and stop at fieldNum, so a flag is
		// omitted only when every flag after it is omitted too.
		if (fieldNum != 3) {
			// ifHideEmpty
			packData.packByte((byte)1);
			packData.packBool(ifHideEmpty_);
			if (fieldNum != 4) {
				// ifSendSms
				packData.packByte((byte)1);
				packData.packBool(ifSendSms_);
				if (fieldNum != 5) {
					// ifHideReminder
					packData.packByte((byte)1);
					packData.packBool(ifHideReminder_);
				}
			}
		}
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		byte fieldNum = packData.unpackByte();
		// main, others and reminder are always required; only the flags are optional.
		if (fieldNum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// main
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		{	
			// 数组的元素个数
			int arrLen1 = packData.unpackInt();
			// Counts above 10*1024*1024 = 10485760 or below zero are rejected before any list is
			// allocated.
			if (arrLen1 > 10*1024 * 1024 || arrLen1 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With a zero count main_ is not replaced, so it keeps its previous value, which is
			// null on a fresh object.
			if (arrLen1 > 0) {
				main_ = new ArrayList<MoneySet>(arrLen1);
			}
			
			for(int i_ = 0; i_ < arrLen1; i_ ++) {
				MoneySet elem;
				elem = new MoneySet();
				elem.unpackData(packData);
				
				main_.add(elem);
			}
		}
		// others
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		{	
			// 数组的元素个数
			int arrLen2 = packData.unpackInt();
			if (arrLen2 > 10*1024 * 1024 || arrLen2 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The same rule applies to others_: a zero count leaves the earlier value in place.
			if (arrLen2 > 0) {
				others_ = new ArrayList<MoneyCo>(arrLen2);
			}
			
			for(int i_ = 0; i_ < arrLen2; i_ ++) {
				MoneyCo elem;
				elem = new MoneyCo();
				elem.unpackData(packData);
				
				others_.add(elem);
			}
		}
		// reminder
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		reminder_ = packData.unpackString();
		// Flags absent from the stream keep their current values, which on a new object are the
		// field initializers; for example, fieldNum 4 reads only ifHideEmpty.
		if (fieldNum >= 4) {
			// ifHideEmpty
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ifHideEmpty_ = packData.unpackBool();
			if (fieldNum >= 5) {
				// ifSendSms
				if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				ifSendSms_ = packData.unpackBool();
				if (fieldNum >= 6) {
					// ifHideReminder
					if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					ifHideReminder_ = packData.unpackBool();
				}
			}
		}
		// Fields past the six known ones each get one peekField call.
		for (int i_ = 6; i_ < fieldNum; i_++) {
			packData.peekField();
		}
	}
}
