/*
 * Converts a meeting report (attendee, early-leaver and absentee lists, content, resolution,
 * attachments, update time and recorder) to and from the PackData byte format through the
 * PackStruct methods. packData writes a field count and then each field, in a fixed order, with
 * its type tag. size() computes the byte length of that same layout, so the two must change
 * together. unpackData reads the fields back in the same order, throws PackException on a bad tag
 * or list length, and skips any fields past the eighth. names() lists the field names in that wire
 * order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

/**
 * 
 * 会议报告信息
 * 
 */
public class MeetReportInfo implements PackStruct {

	/**
	*参会人员
	*/
	protected ArrayList<MemberUser> attendUsers_;

	/**
	*中途离会人员
	*/
	protected ArrayList<MemberUser> leaveUsers_;

	/**
	*缺席人员
	*/
	protected ArrayList<MemberUser> absentUsers_;

	/**
	*会议内容
	*/
	protected String content_ = "";

	/**
	*决议事项
	*/
	protected String resolution_ = "";

	/**
	*会议附件信息
	*/
	protected ArrayList<MeetingAttachment> files_;

	/**
	*报告更新时间
	*/
	protected long updateTime_ = 0L;

	/**
	*记录人
	*/
	protected MemberUser recorder_ = new MemberUser();

	/**
	 * Builds a new list of the eight field names each call, in the order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(8);
		tmp.add("attendUsers");
		tmp.add("leaveUsers");
		tmp.add("absentUsers");
		tmp.add("content");
		tmp.add("resolution");
		tmp.add("files");
		tmp.add("updateTime");
		tmp.add("recorder");
		return tmp;
	}

	public ArrayList<MemberUser> getAttendUsers() {
		return this.attendUsers_;
	}

	public void setAttendUsers(ArrayList<MemberUser> attendUsers) {
		this.attendUsers_ = attendUsers;
	}

	public ArrayList<MemberUser> getLeaveUsers() {
		return this.leaveUsers_;
	}

	public void setLeaveUsers(ArrayList<MemberUser> leaveUsers) {
		this.leaveUsers_ = leaveUsers;
	}

	public ArrayList<MemberUser> getAbsentUsers() {
		return this.absentUsers_;
	}

	public void setAbsentUsers(ArrayList<MemberUser> absentUsers) {
		this.absentUsers_ = absentUsers;
	}

	public String getContent() {
		return this.content_;
	}

	public void setContent(String content) {
		this.content_ = content;
	}

	public String getResolution() {
		return this.resolution_;
	}

	public void setResolution(String resolution) {
		this.resolution_ = resolution;
	}

	public ArrayList<MeetingAttachment> getFiles() {
		return this.files_;
	}

	public void setFiles(ArrayList<MeetingAttachment> files) {
		this.files_ = files;
	}

	public long getUpdateTime() {
		return this.updateTime_;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime_ = updateTime;
	}

	public MemberUser getRecorder() {
		return this.recorder_;
	}

	public void setRecorder(MemberUser recorder) {
		this.recorder_ = recorder;
	}

	@Override
	public int size() {
		// trailing fields holding default values are not serialized
		byte __fieldCount = 8;
		int __theSize = 0;
		// Runs from the last field towards the first, dropping one from the count per
		// default-valued field and stopping at the first non-default one. Because recorder_ starts
		// as a new MemberUser, the count stays 8 unless recorder_ has been set to null.
		do {
			if (this.recorder_ != null)
				break;
			--__fieldCount;
			if (updateTime_ != 0L)
				break;
			--__fieldCount;
			if (this.files_ != null)
				break;
			--__fieldCount;
			if (!"".equals(resolution_))
				break;
			--__fieldCount;
			if (!"".equals(content_))
				break;
			--__fieldCount;
			if (this.absentUsers_ != null)
				break;
			--__fieldCount;
			if (this.leaveUsers_ != null)
				break;
			--__fieldCount;
			if (this.attendUsers_ != null)
				break;
			--__fieldCount;
		} while (false);
		// One byte for the field count itself, so a report whose count falls to 0 has size 1.
		++__theSize;
		if (__fieldCount != 0) {
			// A null list costs 3 bytes: the two tag bytes plus the single zero byte that packData
			// writes in place of a length.
			if (this.attendUsers_ == null)
				__theSize = __theSize + 1 + 2;
			else {
				// A non-null list costs two tag bytes, the encoded length and each element's own
				// size. Example: recorder_ null, every other field default and attendUsers_ an
				// empty list gives count 1 and size 1 + 2 + getSize(0).
				__theSize += 2;
				__theSize += PackData.getSize(this.attendUsers_.size());
				for (int i = 0; i < this.attendUsers_.size(); ++i) {
					__theSize += this.attendUsers_.get(i).size();
				}
			}
			if (__fieldCount != 1) {
				if (this.leaveUsers_ == null)
					__theSize = __theSize + 1 + 2;
				else {
					__theSize += 2;
					__theSize += PackData.getSize(this.leaveUsers_.size());
					for (int i = 0; i < this.leaveUsers_.size(); ++i) {
						__theSize += this.leaveUsers_.get(i).size();
					}
				}
				if (__fieldCount != 2) {
					if (this.absentUsers_ == null)
						__theSize = __theSize + 1 + 2;
					else {
						__theSize += 2;
						__theSize += PackData.getSize(this.absentUsers_.size());
						for (int i = 0; i < this.absentUsers_.size(); ++i) {
							__theSize += this.absentUsers_.get(i).size();
						}
					}
					if (__fieldCount != 3) {
						// A string field costs one tag byte plus PackData.getSize of the string;
						// content_ and resolution_ are counted even when empty if a later field is
						// kept.
						__theSize = __theSize + 1
								+ PackData.getSize(this.content_);
						if (__fieldCount != 4) {
							__theSize = __theSize + 1
									+ PackData.getSize(this.resolution_);
							if (__fieldCount != 5) {
								if (this.files_ == null)
									__theSize = __theSize + 1 + 2;
								else {
									__theSize += 2;
									__theSize += PackData.getSize(this.files_.size());
									for (int i = 0; i < this.files_.size(); ++i) {
										__theSize += this.files_.get(i).size();
									}
								}
								if (__fieldCount != 6) {
									__theSize = __theSize + 1
											+ PackData.getSize(this.updateTime_);
									// Reached only when the count is 8, which the countdown yields
									// only when recorder_ is non-null, so calling size() on it
									// here cannot meet a null.
									if (__fieldCount != 7)
										__theSize = __theSize + 1 + this.recorder_.size();
								}
							}
						}
					}
				}
			}
		}
		return __theSize;
	}

	@Override
	public void packData(PackData __pack) {
		// trailing fields holding default values are not serialized
		byte __fieldCount = 8;
		do {
			if (this.recorder_ != null)
				break;
			--__fieldCount;
			if (updateTime_ != 0L)
				break;
			--__fieldCount;
			if (this.files_ != null)
				break;
			--__fieldCount;
			if (!"".equals(resolution_))
				break;
			--__fieldCount;
			if (!"".equals(content_))
				break;
			--__fieldCount;
			if (this.absentUsers_ != null)
				break;
			--__fieldCount;
			if (this.leaveUsers_ != null)
				break;
			--__fieldCount;
			if (this.attendUsers_ != null)
				break;
			--__fieldCount;
		} while (false);
		// The count goes first so the reader knows how many of the following fields are present.
		__pack.packByte(__fieldCount);
		if (__fieldCount != 0) {
			// Each list field is preceded by the bytes 4 and 6; unpackData reads them through
			// unpackFieldType and checks the base type against 4.
			__pack.packByte((byte) 4);
			__pack.packByte((byte) 6);
			// A null list is written as one zero byte, which is the 1 that size() counts beyond
			// the two tag bytes.
			if (this.attendUsers_ == null)
				__pack.packByte((byte) 0);
			else {
				__pack.packInt(this.attendUsers_.size());
				for (int i = 0; i < this.attendUsers_.size(); ++i) {
					this.attendUsers_.get(i).packData(__pack);
				}
			}
			if (__fieldCount != 1) {
				__pack.packByte((byte) 4);
				__pack.packByte((byte) 6);
				if (this.leaveUsers_ == null)
					__pack.packByte((byte) 0);
				else {
					__pack.packInt(this.leaveUsers_.size());
					for (int i = 0; i < this.leaveUsers_.size(); ++i) {
						this.leaveUsers_.get(i).packData(__pack);
					}
				}
				if (__fieldCount != 2) {
					__pack.packByte((byte) 4);
					__pack.packByte((byte) 6);
					if (this.absentUsers_ == null)
						__pack.packByte((byte) 0);
					else {
						__pack.packInt(this.absentUsers_.size());
						for (int i = 0; i < this.absentUsers_.size(); ++i) {
							this.absentUsers_.get(i).packData(__pack);
						}
					}
					if (__fieldCount != 3) {
						// Tag 3 precedes each string; unpackData matches strings against the same
						// value.
						__pack.packByte((byte) 3);
						__pack.packString(this.content_);
						if (__fieldCount != 4) {
							__pack.packByte((byte) 3);
							__pack.packString(this.resolution_);
							if (__fieldCount != 5) {
								__pack.packByte((byte) 4);
								__pack.packByte((byte) 6);
								if (this.files_ == null)
									__pack.packByte((byte) 0);
								else {
									__pack.packInt(this.files_.size());
									for (int i = 0; i < this.files_.size(); ++i) {
										this.files_.get(i).packData(__pack);
									}
								}
								if (__fieldCount != 6) {
									// Tag 2 precedes the long timestamp, matching the check in
									// unpackData.
									__pack.packByte((byte) 2);
									__pack.packLong(this.updateTime_);
									if (__fieldCount != 7) {
										// The recorder struct is written last with tag 6 and its
										// own nested encoding.
										__pack.packByte((byte) 6);
										this.recorder_.packData(__pack);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackData __pack) throws PackException {
		// Fields are read in the fixed order, each nested level needing the count to reach its
		// position, so a shorter message leaves the later fields with whatever values they already
		// held.
		byte __fieldCount = __pack.unpackByte();
		if (__fieldCount >= 1) {
			byte __type = __pack.unpackFieldType().baseType_;
			if (PackData.matchType(__type, (byte) 4)) {
				int arrLen = __pack.unpackInt();
				// Lengths below 0 or above 10485760 fail with code 3 before any list is allocated.
				if (arrLen > 10485760 || arrLen < 0) {
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				}
				// A zero length does not replace the list, so the field keeps its earlier value,
				// which may be null.
				if (arrLen > 0)
					attendUsers_ = new ArrayList<MemberUser>(arrLen);
				for (int i = 0; i < arrLen; ++i) {
					MemberUser __elem = new MemberUser();
					__elem.unpackData(__pack);
					attendUsers_.add(__elem);
				}
			} else {
				// A tag other than the expected one stops unpacking with code 5; fields read
				// before it have already been overwritten.
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (__fieldCount >= 2) {
				__type = __pack.unpackFieldType().baseType_;
				if (PackData.matchType(__type, (byte) 4)) {
					int arrLen = __pack.unpackInt();
					if (arrLen > 10485760 || arrLen < 0) {
						throw new PackException(
								3,
								"PACK_LENGTH_ERROR");
					}
					if (arrLen > 0)
						leaveUsers_ = new ArrayList<MemberUser>(arrLen);
					for (int i = 0; i < arrLen; ++i) {
						MemberUser __elem = new MemberUser();
						__elem.unpackData(__pack);
						leaveUsers_.add(__elem);
					}
				} else {
					throw new PackException(5,
							"PACK_TYPEMATCH_ERROR");
				}
				if (__fieldCount >= 3) {
					__type = __pack.unpackFieldType().baseType_;
					if (PackData.matchType(__type, (byte) 4)) {
						int arrLen = __pack.unpackInt();
						if (arrLen > 10485760 || arrLen < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						if (arrLen > 0)
							absentUsers_ = new ArrayList<MemberUser>(arrLen);
						for (int i = 0; i < arrLen; ++i) {
							MemberUser __elem = new MemberUser();
							__elem.unpackData(__pack);
							absentUsers_.add(__elem);
						}
					} else {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					if (__fieldCount >= 4) {
						__type = __pack.unpackFieldType().baseType_;
						if (PackData.matchType(__type, (byte) 3)) {
							content_ = __pack.unpackString();
						} else {
							throw new PackException(
									5,
									"PACK_TYPEMATCH_ERROR");
						}
						if (__fieldCount >= 5) {
							__type = __pack.unpackFieldType().baseType_;
							if (PackData.matchType(__type, (byte) 3)) {
								resolution_ = __pack.unpackString();
							} else {
								throw new PackException(
										5,
										"PACK_TYPEMATCH_ERROR");
							}
							if (__fieldCount >= 6) {
								__type = __pack.unpackFieldType().baseType_;
								if (PackData.matchType(__type,
										(byte) 4)) {
									int arrLen = __pack.unpackInt();
									if (arrLen > 10485760
											|| arrLen < 0) {
										throw new PackException(
												3,
												"PACK_LENGTH_ERROR");
									}
									if (arrLen > 0)
										files_ = new ArrayList<MeetingAttachment>(
												arrLen);
									for (int i = 0; i < arrLen; ++i) {
										MeetingAttachment __elem = new MeetingAttachment();
										__elem.unpackData(__pack);
										files_.add(__elem);
									}
								} else {
									throw new PackException(
											5,
											"PACK_TYPEMATCH_ERROR");
								}
								if (__fieldCount >= 7) {
									__type = __pack.unpackFieldType().baseType_;
									if (PackData.matchType(__type,
											(byte) 2)) {
										updateTime_ = __pack.unpackLong();
									} else {
										throw new PackException(
												5,
												"PACK_TYPEMATCH_ERROR");
									}
									if (__fieldCount >= 8) {
										__type = __pack.unpackFieldType().baseType_;
										if (PackData.matchType(__type,
												(byte) 6)) {
											// An existing recorder is reused and filled in place;
											// a new one is made only when the field is null.
											if (recorder_ == null)
												recorder_ = new MemberUser();
											recorder_.unpackData(__pack);
										} else {
											throw new PackException(
													5,
													"PACK_TYPEMATCH_ERROR");
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Fields past the eight known ones are skipped with peekField, so the stream ends up
		// positioned after this struct.
		for (byte i = 8; i < __fieldCount; ++i)
			__pack.peekField();
	}
}
