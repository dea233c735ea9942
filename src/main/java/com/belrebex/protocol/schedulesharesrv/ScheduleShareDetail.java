/*
 * Holds one shared schedule's details and converts them to and from the PackData wire format.
 * size() predicts the byte count, and packData writes a leading field count followed by a type tag
 * and a value for each field. unpackData reads the fields back in the same order and checks each
 * tag as it goes. The first ten fields are always sent. Of the last seven, a trailing run still at
 * the value the trimming treats as default is left off, so size() and packData must arrive at the
 * same count. A reader accepts counts of 10 and up and steps over fields beyond the 17 it knows.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RemindAttachment;

import java.util.ArrayList;

/**
 * 共享日程的细节内容。
 */
public class ScheduleShareDetail implements PackStruct {
	/// 日程内容
	protected String content_;
	/// 创建时间
	protected long createtime_;
	/// 开始时间
	protected long begintime_;
	/// 结束时间
	protected long endtime_;
	/// 是否进行日程提醒
	protected boolean iswarn_ = false;
	/// 提醒的时间列表
	protected ArrayList<Long> warntime_;
	/// 日程提醒的类型
	protected int remindtype_;
	/// 日程中的地点
	protected String straddr_;
	/// 日程中参与者
	protected ArrayList<MemberUser> members_;
	/// 日程介绍
	protected String strdescrip_;
	/// 日程来源
	protected int fromsource_ = 0;
	/// 工作汇报详细信息
	protected WorkReportDetail wrdetail_ = new WorkReportDetail();
	/// 是否全天事件
	protected boolean iswholeday_ = false;
	/// 日程类型
	protected int type_ = 10;
	/// 扩展信息
	protected String extra_ = "";
	/// 日历日程的bid
	protected String bookId_ = "";
	/// 附件信息
	protected ArrayList<RemindAttachment> attachment_;
	
	/**
	 * The three list fields start null and the rest start at their declared initial values.
	 * unpackData leaves fields the sender trimmed at these values, so a freshly built object reads
	 * back with the defaults.
	 */
	public ScheduleShareDetail() {
	}
	
	public static ArrayList<String> names() {
		// Lists the 17 names in the same order in which packData writes and unpackData reads the
		// fields, with the capacity set to one slot per field.
		ArrayList<String> list = new ArrayList<String>(17);
		list.add("content");
		list.add("createtime");
		list.add("begintime");
		list.add("endtime");
		list.add("iswarn");
		list.add("warntime");
		list.add("remindtype");
		list.add("straddr");
		list.add("members");
		list.add("strdescrip");
		list.add("fromsource");
		list.add("wrdetail");
		list.add("iswholeday");
		list.add("type");
		list.add("extra");
		list.add("bookId");
		list.add("attachment");
		return list;
	}
	/** 
	 * 取得 日程内容
	 * @return 日程内容
	 */
	public String getContent() {
		return content_;
	}
	
	/** 
	 * 设置 日程内容
	 */
	public void setContent(String content_) {
		this.content_ = content_;
	}
	/** 
	 * 取得 创建时间
	 * @return 创建时间
	 */
	public long getCreatetime() {
		return createtime_;
	}
	
	/** 
	 * 设置 创建时间
	 */
	public void setCreatetime(long createtime_) {
		this.createtime_ = createtime_;
	}
	/** 
	 * 取得 开始时间
	 * @return 开始时间
	 */
	public long getBegintime() {
		return begintime_;
	}
	
	/** 
	 * 设置 开始时间
	 */
	public void setBegintime(long begintime_) {
		this.begintime_ = begintime_;
	}
	/** 
	 * 取得 结束时间
	 * @return 结束时间
	 */
	public long getEndtime() {
		return endtime_;
	}
	
	/** 
	 * 设置 结束时间
	 */
	public void setEndtime(long endtime_) {
		this.endtime_ = endtime_;
	}
	/** 
	 * 取得 是否进行日程提醒
	 * @return 是否进行日程提醒
	 */
	public boolean getIswarn() {
		return iswarn_;
	}
	
	/** 
	 * 设置 是否进行日程提醒
	 */
	public void setIswarn(boolean iswarn_) {
		this.iswarn_ = iswarn_;
	}
	/** 
	 * 取得 提醒的时间列表
	 * @return 提醒的时间列表
	 */
	public ArrayList<Long> getWarntime() {
		// Returns the list object itself rather than a copy, so edits made through it change what
		// the next size() and packData produce. The same holds for getMembers and getAttachment.
		return warntime_;
	}
	
	/** 
	 * 设置 提醒的时间列表
	 */
	public void setWarntime(ArrayList<Long> warntime_) {
		// Stores the caller's list reference as given. Passing null makes size() count a single
		// byte for it, and packData writes a zero byte in place of a count.
		this.warntime_ = warntime_;
	}
	/** 
	 * 取得 日程提醒的类型
	 * @return 日程提醒的类型
	 */
	public int getRemindtype() {
		return remindtype_;
	}
	
	/** 
	 * 设置 日程提醒的类型
	 */
	public void setRemindtype(int remindtype_) {
		this.remindtype_ = remindtype_;
	}
	/** 
	 * 取得 日程中的地点
	 * @return 日程中的地点
	 */
	public String getStraddr() {
		return straddr_;
	}
	
	/** 
	 * 设置 日程中的地点
	 */
	public void setStraddr(String straddr_) {
		this.straddr_ = straddr_;
	}
	/** 
	 * 取得 日程中参与者
	 * @return 日程中参与者
	 */
	public ArrayList<MemberUser> getMembers() {
		return members_;
	}
	
	/** 
	 * 设置 日程中参与者
	 */
	public void setMembers(ArrayList<MemberUser> members_) {
		this.members_ = members_;
	}
	/** 
	 * 取得 日程介绍
	 * @return 日程介绍
	 */
	public String getStrdescrip() {
		return strdescrip_;
	}
	
	/** 
	 * 设置 日程介绍
	 */
	public void setStrdescrip(String strdescrip_) {
		this.strdescrip_ = strdescrip_;
	}
	/** 
	 * 取得 日程来源
	 * @return 日程来源
	 */
	public int getFromsource() {
		return fromsource_;
	}
	
	/** 
	 * 设置 日程来源
	 */
	public void setFromsource(int fromsource_) {
		this.fromsource_ = fromsource_;
	}
	/** 
	 * 取得 工作汇报详细信息
	 * @return 工作汇报详细信息
	 */
	public WorkReportDetail getWrdetail() {
		return wrdetail_;
	}
	
	/** 
	 * 设置 工作汇报详细信息
	 */
	public void setWrdetail(WorkReportDetail wrdetail_) {
		// Trimming can drop wrdetail_ only when it is null. With the non-null object assigned at
		// construction, size() and packData never send fewer than 12 fields.
		this.wrdetail_ = wrdetail_;
	}
	/** 
	 * 取得 是否全天事件
	 * @return 是否全天事件
	 */
	public boolean getIswholeday() {
		return iswholeday_;
	}
	
	/** 
	 * 设置 是否全天事件
	 */
	public void setIswholeday(boolean iswholeday_) {
		this.iswholeday_ = iswholeday_;
	}
	/** 
	 * 取得 日程类型
	 * @return 日程类型
	 */
	public int getType() {
		return type_;
	}
	
	/** 
	 * 设置 日程类型
	 */
	public void setType(int type_) {
		this.type_ = type_;
	}
	/** 
	 * 取得 扩展信息
	 * @return 扩展信息
	 */
	public String getExtra() {
		return extra_;
	}
	
	/** 
	 * 设置 扩展信息
	 */
	public void setExtra(String extra_) {
		this.extra_ = extra_;
	}
	/** 
	 * 取得 日历日程的bid
	 * @return 日历日程的bid
	 */
	public String getBookId() {
		return bookId_;
	}
	
	/** 
	 * 设置 日历日程的bid
	 */
	public void setBookId(String bookId_) {
		this.bookId_ = bookId_;
	}
	/** 
	 * 取得 附件信息
	 * @return 附件信息
	 */
	public ArrayList<RemindAttachment> getAttachment() {
		return attachment_;
	}
	
	/** 
	 * 设置 附件信息
	 */
	public void setAttachment(ArrayList<RemindAttachment> attachment_) {
		this.attachment_ = attachment_;
	}
	/**
	 * 计算此PACK操作，所需的字节数组的大小。一般情况下，由系统内部自动调用就可以了。
	 * @return 该对象所需的字节数组的大小
	 */
	public int size() {
		// 末尾连续为默认值的可选字段不打包
		byte __fields;
		// Works out how many fields to send by starting from the last one and stepping back while
		// each trailing field holds its default. A non-null attachment_ forces all 17 fields. If
		// attachment_ is null, a non-empty bookId_ stops the count at 16. With every field at its
		// initial value, the count falls 16→15→14→13→12 and then stops at 12, because wrdetail_ is
		// not null.
		if (attachment_ == null) {
			__fields = 16;
			if ("".equals(bookId_)) {
				__fields--;
				if ("".equals(extra_)) {
					__fields--;
					if (type_ == 10) {
						__fields--;
						if (!iswholeday_) {
							__fields--;
							if (wrdetail_ == null) {
								__fields--;
								if (fromsource_ == 0) {
									__fields--;
								}
							}
						}
					}
				}
			}
		} else {
			__fields = 17;
		}
		// The 14 covers the count byte, one tag byte for each of the four scalars and the strings,
		// two tag bytes for each of the two lists, and the one byte of iswarn_'s bool value. That
		// is 1+1+1+1+1+1+2+1+1+2+1 tag and count bytes plus 1 value byte.
		int __size = PackData.getSize(content_) + 14 + PackData.getSize(createtime_) + PackData.getSize(begintime_)
				+ PackData.getSize(endtime_);
		// A null list costs one byte, matching the single zero byte packData writes for it.
		// Otherwise the cost is the encoded count plus each element's own size.
		if (warntime_ == null) {
			++__size;
		} else {
			__size += PackData.getSize(warntime_.size());
			for (int i = 0; i < warntime_.size(); ++i) {
				__size += PackData.getSize(warntime_.get(i));
			}
		}
		__size += PackData.getSize(remindtype_) + PackData.getSize(straddr_);
		if (members_ == null) {
			++__size;
		} else {
			__size += PackData.getSize(members_.size());
			for (int i = 0; i < members_.size(); ++i) {
				__size += members_.get(i).size();
			}
		}
		__size += PackData.getSize(strdescrip_);
		// Mirrors packData's nested checks step by step. Each level adds a field's tag byte or
		// bytes plus its value, and the chain stops at the field count computed above. Keep this
		// ladder in line with packData, or the predicted size will not match the bytes written.
		if (__fields != 10) {
			++__size;
			__size += PackData.getSize(fromsource_);
			if (__fields != 11) {
				++__size;
				__size += wrdetail_.size();
				if (__fields != 12) {
					// Two bytes here: the tag plus the one-byte bool value of iswholeday_.
					__size += 2;
					if (__fields != 13) {
						++__size;
						__size += PackData.getSize(type_);
						if (__fields != 14) {
							++__size;
							__size += PackData.getSize(extra_);
							if (__fields != 15) {
								++__size;
								__size += PackData.getSize(bookId_);
								if (__fields != 16) {
									// Two tag bytes for the attachment list: the list tag and the
									// element tag.
									__size += 2;
									if (attachment_ == null) {
										++__size;
									} else {
										__size += PackData.getSize(attachment_.size());
										for (int i = 0; i < attachment_.size(); ++i) {
											__size += attachment_.get(i).size();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return __size;
	}
	
	/**
	 * 把该对象的所有字段值打包到PackData中。一般情况下，由系统内部自动调用就可以了。
	 * @param __buffer
	 */
	public void packData(PackData __buffer) {
		// 末尾连续为默认值的可选字段不打包
		byte fields;
		// This must stay identical to the count logic in size(). Any difference would make the
		// size prediction disagree with the bytes actually packed.
		if (attachment_ == null) {
			fields = 16;
			if ("".equals(bookId_)) {
				fields--;
				if ("".equals(extra_)) {
					fields--;
					if (type_ == 10) {
						fields--;
						if (!iswholeday_) {
							fields--;
							if (wrdetail_ == null) {
								fields--;
								if (fromsource_ == 0) {
									fields--;
								}
							}
						}
					}
				}
			}
		} else {
			fields = 17;
		}
		// The field count goes first. Each field then follows as its tag byte and value, in the
		// order unpackData reads them.
		__buffer.packByte(fields);
		__buffer.packByte((byte) 3);
		__buffer.packString(content_);
		__buffer.packByte((byte) 2);
		__buffer.packLong(createtime_);
		__buffer.packByte((byte) 2);
		__buffer.packLong(begintime_);
		__buffer.packByte((byte) 2);
		__buffer.packLong(endtime_);
		__buffer.packByte((byte) 1);
		__buffer.packBool(iswarn_);
		// A list field carries two tag bytes: 4, then the element's own tag. That element tag is 2
		// for the long warning times and 6 for the struct-typed members and attachments.
		__buffer.packByte((byte) 4);
		__buffer.packByte((byte) 2);
		if (warntime_ == null) {
			__buffer.packByte((byte) 0);
		} else {
			__buffer.packInt(warntime_.size());
			for (int i = 0; i < warntime_.size(); ++i) {
				__buffer.packLong(warntime_.get(i));
			}
		}
		__buffer.packByte((byte) 2);
		__buffer.packInt(remindtype_);
		__buffer.packByte((byte) 3);
		__buffer.packString(straddr_);
		__buffer.packByte((byte) 4);
		__buffer.packByte((byte) 6);
		if (members_ == null) {
			__buffer.packByte((byte) 0);
		} else {
			__buffer.packInt(members_.size());
			for (int i = 0; i < members_.size(); ++i) {
				members_.get(i).packData(__buffer);
			}
		}
		__buffer.packByte((byte) 3);
		__buffer.packString(strdescrip_);
		// Each nested check writes one more optional field until the count is reached. For
		// example, with all fields at their initial values the count is 12, so fromsource_ and
		// wrdetail_ are written and everything from iswholeday_ onward is left off.
		if (fields != 10) {
			__buffer.packByte((byte) 2);
			__buffer.packInt(fromsource_);
			if (fields != 11) {
				__buffer.packByte((byte) 6);
				wrdetail_.packData(__buffer);
				if (fields != 12) {
					__buffer.packByte((byte) 1);
					__buffer.packBool(iswholeday_);
					if (fields != 13) {
						__buffer.packByte((byte) 2);
						__buffer.packInt(type_);
						if (fields != 14) {
							__buffer.packByte((byte) 3);
							__buffer.packString(extra_);
							if (fields != 15) {
								__buffer.packByte((byte) 3);
								__buffer.packString(bookId_);
								if (fields != 16) {
									__buffer.packByte((byte) 4);
									__buffer.packByte((byte) 6);
									if (attachment_ == null) {
										__buffer.packByte((byte) 0);
									} else {
										__buffer.packInt(attachment_.size());
										for (int i = 0; i < attachment_.size(); ++i) {
											attachment_.get(i).packData(__buffer);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 把该对象的所有字段值从PackData解析出来。一般情况下，由系统内部自动调用就可以了。
	 * @param __buffer
	 * @throws PackException 格式错误、解包过程错误等出错了就抛出异常
	 */
	public void unpackData(PackData __buffer) throws PackException {
		// Counts below 10 are rejected, since the first ten fields are never trimmed by the
		// writer.
		byte fields = __buffer.unpackByte();
		if (fields < 10) { // 默认值不传输，最少应该有10个字段
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Before each value is read, matchType checks its tag against the one packData writes for
		// that field. A mismatch throws error 5 and leaves the fields read so far already
		// assigned.
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = __buffer.unpackString();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createtime_ = __buffer.unpackLong();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		begintime_ = __buffer.unpackLong();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endtime_ = __buffer.unpackLong();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		iswarn_ = __buffer.unpackBool();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The do/while(false) only scopes __size. Negative counts and counts above 10485760 throw
		// error 3. A zero count creates no list, so warntime_ keeps whatever it held before, which
		// is null after the constructor.
		do {
			int __size = __buffer.unpackInt();
			if (__size > 10485760 || __size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (__size > 0) {
				warntime_ = new ArrayList<Long>(__size);
			}
			for (int i = 0; i < __size; ++i) {
				// Each element is read as a long and stored boxed, in the order it was written.
				Long __e = new Long(__buffer.unpackLong());
				warntime_.add(__e);
			}
		} while (false);
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindtype_ = __buffer.unpackInt();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		straddr_ = __buffer.unpackString();
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Same count rules as warntime_. Each member is built empty and then fills itself from the
		// buffer through its own unpackData.
		do {
			int __size = __buffer.unpackInt();
			if (__size > 10485760 || __size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (__size > 0) {
				members_ = new ArrayList<MemberUser>(__size);
			}
			for (int i = 0; i < __size; ++i) {
				MemberUser __e = new MemberUser();
				__e.unpackData(__buffer);
				members_.add(__e);
			}
		} while (false);
		if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strdescrip_ = __buffer.unpackString();
		// Optional fields are read only when the count covers them, and any field not sent keeps
		// its current value. For example, a count of 12 leaves iswholeday_ false, type_ 10, extra_
		// and bookId_ empty, and attachment_ null on a fresh object. These are exactly the values
		// packData trims.
		if (fields >= 11) {
			if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fromsource_ = __buffer.unpackInt();
			if (fields >= 12) {
				if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// Ensures a target object exists before the nested unpack, in case
				// setWrdetail(null) had been called.
				if (wrdetail_ == null) {
					wrdetail_ = new WorkReportDetail();
				}
				wrdetail_.unpackData(__buffer);
				if (fields >= 13) {
					if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 1)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					iswholeday_ = __buffer.unpackBool();
					if (fields >= 14) {
						if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 2)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						type_ = __buffer.unpackInt();
						if (fields >= 15) {
							if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 3)) {
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							extra_ = __buffer.unpackString();
							if (fields >= 16) {
								if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 3)) {
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								bookId_ = __buffer.unpackString();
								if (fields >= 17) {
									if (!PackData.matchType(__buffer.unpackFieldType().baseType_, (byte) 4)) {
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}
									// Same count rules as the other lists. A zero count leaves
									// attachment_ as it was.
									do {
										int __size = __buffer.unpackInt();
										if (__size > 10485760 || __size < 0) {
											throw new PackException(3, "PACK_LENGTH_ERROR");
										}
										if (__size > 0) {
											attachment_ = new ArrayList<RemindAttachment>(__size);
										}
										for (int ii = 0; ii < __size; ++ii) {
											RemindAttachment __e = new RemindAttachment();
											__e.unpackData(__buffer);
											attachment_.add(__e);
										}
									} while (false);
								}
							}
						}
					}
				}
			}
		}
		// 跳过未知的新增字段
		for (int i = 17; i < fields; ++i) {
			// Runs once for each field past the 17 known here. A count of 19 runs it twice, and
			// any count up to 17 runs it not at all.
			__buffer.peekField();
		}
	}

}
