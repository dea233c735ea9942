/*
 * Holds the body of a team reminder and converts it to and from PackData's tagged binary format.
 * size() predicts the exact byte count that packData() writes, so both must choose the same field
 * count and add the same bytes per field. unpackData() reads the same layout back in the same
 * order. The ten fields up to and including members are always written. The seven after them are
 * dropped from the end while they hold defaults (null, zero or false), and a non-null attachment
 * list forces all seventeen.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.protocol.remindstruct.RemindAttachment;

import java.util.ArrayList;

/**
 * Implements PackStruct so it can be nested inside another packed struct, as TeamRemindInfo does
 * with its detail field.
 */
public class TeamRemindDetail implements PackStruct {

	protected String content_;
	protected String voiceUrl_;
	protected int voiceLength_;
	protected long remindTime_;
	protected long createTime_;
	protected int remindType_;
	protected int type_;
	/**
	 * These defaults of 0 and an empty string are what a new object writes for two always-present
	 * fields.
	 */
	protected int fromSource_ = 0;
	protected String extra_ = "";
	protected ArrayList<MemberUser> members_;
	protected ArrayList<Integer> voiceWave_;
	/**
	 * These three flags and sendTime_ take part in trimming: each default lets the field count
	 * shrink, but only when every later optional field is also at its default.
	 */
	protected boolean isPushMail_ = false;
	protected boolean isVoiceRemind_ = false;
	protected boolean isTimingSend_ = false;
	protected long sendTime_ = 0;
	/**
	 * rfrequency_ starts non-null, so an object with no attachment list packs 16 fields unless
	 * this field is set to null.
	 */
	protected RFrequency rfrequency_ = new RFrequency();
	/**
	 * A non-null attachment list, even an empty one, forces all 17 fields to be written.
	 */
	protected ArrayList<RemindAttachment> attachment_;
	
	/**
	 * Returns the 17 field names in the same order packData writes the fields, building a new list
	 * on each call.
	 */
	static public ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(17);
		ret.add("content");
		ret.add("voiceUrl");
		ret.add("voiceLength");
		ret.add("remindTime");
		ret.add("createTime");
		ret.add("remindType");
		ret.add("type");
		ret.add("fromSource");
		ret.add("extra");
		ret.add("members");
		ret.add("voiceWave");
		ret.add("isPushMail");
		ret.add("isVoiceRemind");
		ret.add("isTimingSend");
		ret.add("sendTime");
		ret.add("rfrequency");
		ret.add("attachment");
		return ret;
	}

	public String getContent() {
		return this.content_;
	}

	public void setContent(String val) {
		this.content_ = val;
	}

	public String getVoiceUrl() {
		return this.voiceUrl_;
	}

	public void setVoiceUrl(String val) {
		this.voiceUrl_ = val;
	}

	public int getVoiceLength() {
		return this.voiceLength_;
	}

	public void setVoiceLength(int val) {
		this.voiceLength_ = val;
	}

	public long getRemindTime() {
		return this.remindTime_;
	}

	public void setRemindTime(long val) {
		this.remindTime_ = val;
	}

	public long getCreateTime() {
		return this.createTime_;
	}

	public void setCreateTime(long val) {
		this.createTime_ = val;
	}

	public int getRemindType() {
		return this.remindType_;
	}

	public void setRemindType(int val) {
		this.remindType_ = val;
	}

	public int getType() {
		return this.type_;
	}

	public void setType(int val) {
		this.type_ = val;
	}

	public int getFromSource() {
		return this.fromSource_;
	}

	public void setFromSource(int val) {
		this.fromSource_ = val;
	}

	public String getExtra() {
		return this.extra_;
	}

	public void setExtra(String val) {
		this.extra_ = val;
	}

	/**
	 * The list getters return the stored list itself, so edits made through the result change what
	 * packData later writes.
	 */
	public ArrayList<MemberUser> getMembers() {
		return this.members_;
	}

	public void setMembers(ArrayList<MemberUser> val) {
		this.members_ = val;
	}

	public ArrayList<Integer> getVoiceWave() {
		return this.voiceWave_;
	}

	public void setVoiceWave(ArrayList<Integer> val) {
		this.voiceWave_ = val;
	}

	public boolean getIsPushMail() {
		return this.isPushMail_;
	}

	public void setIsPushMail(boolean val) {
		this.isPushMail_ = val;
	}

	public boolean getIsVoiceRemind() {
		return this.isVoiceRemind_;
	}

	public void setIsVoiceRemind(boolean val) {
		this.isVoiceRemind_ = val;
	}

	public boolean getIsTimingSend() {
		return this.isTimingSend_;
	}

	public void setIsTimingSend(boolean val) {
		this.isTimingSend_ = val;
	}

	public long getSendTime() {
		return this.sendTime_;
	}

	public void setSendTime(long val) {
		this.sendTime_ = val;
	}

	public RFrequency getRfrequency() {
		return this.rfrequency_;
	}

	/**
	 * With attachment_ null, setting this to null is the only way the field count drops below 16.
	 * unpackData replaces a null value with a new object before reading into it.
	 */
	public void setRfrequency(RFrequency val) {
		this.rfrequency_ = val;
	}

	public ArrayList<RemindAttachment> getAttachment() {
		return this.attachment_;
	}

	public void setAttachment(ArrayList<RemindAttachment> val) {
		this.attachment_ = val;
	}

	/**
	 * Sums one count byte plus, for each field that will be written, its tag byte or bytes and the
	 * value size from PackData.getSize or the nested struct's own size().
	 */
	public int size() {
		// field count byte
		int totalSize = 1;
		// Uses the same field-count logic as packData; the two must stay identical or the
		// predicted size will not match the bytes written. Example: with attachment_ null,
		// rfrequency_ null, sendTime_ 0 and isTimingSend_ true, the count goes 16, 15, 14 and
		// stops, so 14 fields are sized.
		int nFieldNum = 0;
		if (null == this.attachment_) {
			nFieldNum = 16;
			if (null == this.rfrequency_) {
				// The byte cast leaves the value unchanged because the count stays between 10 and
				// 17.
				nFieldNum = (byte) (nFieldNum - 1);
				if (0 == this.sendTime_) {
					nFieldNum = (byte) (nFieldNum - 1);
					if (false == this.isTimingSend_) {
						nFieldNum = (byte) (nFieldNum - 1);
						if (false == this.isVoiceRemind_) {
							nFieldNum = (byte) (nFieldNum - 1);
							if (false == this.isPushMail_) {
								nFieldNum = (byte) (nFieldNum - 1);
								if (null == this.voiceWave_) {
									nFieldNum = (byte) (nFieldNum - 1);
								}
							}
						}
					}
				}
			}
		} else
		{
			nFieldNum = 17;
		}
		// Each scalar costs one tag byte plus its encoded size.
		totalSize += 1 + PackData.getSize(this.content_);
		totalSize += 1 + PackData.getSize(this.voiceUrl_);
		totalSize += 1 + PackData.getSize(this.voiceLength_);
		totalSize += 1 + PackData.getSize(this.remindTime_);
		totalSize += 1 + PackData.getSize(this.createTime_);
		totalSize += 1 + PackData.getSize(this.remindType_);
		totalSize += 1 + PackData.getSize(this.type_);
		totalSize += 1 + PackData.getSize(this.fromSource_);
		totalSize += 1 + PackData.getSize(this.extra_);
		// A list starts with two tag bytes, the list tag and the element tag, matching the two
		// packByte calls in packData.
		totalSize += 2;
		if (null == this.members_) {
			// A null list is written as a single zero byte in place of the count.
			totalSize += 1;
		} else {
			totalSize += PackData.getSize(this.members_.size());
			for (int i = 0; i < this.members_.size(); i++) {
				MemberUser obj = this.members_.get(i);
				totalSize += obj.size();
			}
		}
		// Each nested test mirrors the one in packData. A field is counted only when the field
		// count reaches past its position; voiceWave is the 11th field, so it is skipped at a
		// count of 10.
		if (10 != nFieldNum) {
			totalSize += 2;
			if (null == this.voiceWave_) {
				totalSize += 1;
			} else {
				totalSize += PackData.getSize(this.voiceWave_.size());
				for (int j = 0; j < this.voiceWave_.size(); j++) {
					Integer obj = this.voiceWave_.get(j);
					totalSize += PackData.getSize(obj);
				}
			}
			if (11 != nFieldNum) {
				// Each boolean is counted as two bytes, its tag plus its value.
				totalSize += 2;
				if (12 != nFieldNum) {
					totalSize += 2;
					if (13 != nFieldNum) {
						totalSize += 2;
						if (14 != nFieldNum) {
							totalSize += 1 + PackData.getSize(this.sendTime_);
							if (15 != nFieldNum) {
								// Reached at a count of 16 or more: a set rfrequency, or an attachment
								// list alone; callers always set rfrequency (TeamRemindMapper.vo2Ace).
								totalSize += 1 + this.rfrequency_.size();
								if (16 != nFieldNum) {
									totalSize += 2;
									if (null == this.attachment_) {
										totalSize += 1;
									} else {
										totalSize += PackData.getSize(this.attachment_.size());
										for (int j = 0; j < this.attachment_.size(); j++) {
											RemindAttachment obj = this.attachment_.get(j);
											totalSize += obj.size();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return totalSize;
	}

	/**
	 * Writes the field count first, then each field as a tag byte followed by its value, in the
	 * order given by names(). The tags written here are the ones unpackData checks with matchType.
	 */
	public void packData(PackData _pack_data_) {
		// Mirrors the count in size(): trailing defaults are dropped from the end, and a non-null
		// attachment list forces 17.
		int nFieldNum = 0;
		if (null == this.attachment_) {
			nFieldNum = 16;
			if (null == this.rfrequency_) {
				nFieldNum = (byte) (nFieldNum - 1);
				if (0 == this.sendTime_) {
					nFieldNum = (byte) (nFieldNum - 1);
					if (false == this.isTimingSend_) {
						nFieldNum = (byte) (nFieldNum - 1);
						if (false == this.isVoiceRemind_) {
							nFieldNum = (byte) (nFieldNum - 1);
							if (false == this.isPushMail_) {
								nFieldNum = (byte) (nFieldNum - 1);
								if (null == this.voiceWave_) {
									nFieldNum = (byte) (nFieldNum - 1);
								}
							}
						}
					}
				}
			}
		} else
		{
			nFieldNum = 17;
		}
		_pack_data_.packByte((byte)nFieldNum);

		_pack_data_.packByte((byte) 3);
		_pack_data_.packString(this.content_);
		_pack_data_.packByte((byte) 3);
		_pack_data_.packString(this.voiceUrl_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packInt(this.voiceLength_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packLong(this.remindTime_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packLong(this.createTime_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packInt(this.remindType_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packInt(this.type_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packInt(this.fromSource_);
		_pack_data_.packByte((byte) 3);
		_pack_data_.packString(this.extra_);
		// A list is written as tag 4, then the element tag (6 for the struct lists, 2 for the
		// voice wave ints), then the count and each element in turn.
		_pack_data_.packByte((byte) 4);
		_pack_data_.packByte((byte) 6);
		if (null == this.members_) {
			// A null list writes one zero byte in place of the count, which size() counts as 1.
			_pack_data_.packByte((byte) 0);
		} else {
			_pack_data_.packInt(this.members_.size());
			for (int i = 0; i < this.members_.size(); i++) {
				MemberUser obj = this.members_.get(i);
				obj.packData(_pack_data_);
			}
		}
		// From here each optional field is nested inside the previous one, so no field is written
		// unless all earlier optional fields are.
		if (10 != nFieldNum) {
			_pack_data_.packByte((byte) 4);
			_pack_data_.packByte((byte) 2);
			if (null == this.voiceWave_) {
				_pack_data_.packByte((byte) 0);
			} else {
				_pack_data_.packInt(this.voiceWave_.size());
				for (int j = 0; j < this.voiceWave_.size(); j++) {
					Integer obj = this.voiceWave_.get(j);
					_pack_data_.packInt(obj);
				}
			}
			if (11 != nFieldNum) {
				_pack_data_.packByte((byte) 1);
				_pack_data_.packBool(this.isPushMail_);
				if (12 != nFieldNum) {
					_pack_data_.packByte((byte) 1);
					_pack_data_.packBool(this.isVoiceRemind_);
					if (13 != nFieldNum) {
						_pack_data_.packByte((byte) 1);
						_pack_data_.packBool(this.isTimingSend_);
						if (14 != nFieldNum) {
							_pack_data_.packByte((byte) 2);
							_pack_data_.packLong(this.sendTime_);
							if (15 != nFieldNum) {
								_pack_data_.packByte((byte) 6);
								this.rfrequency_.packData(_pack_data_);
								if (16 != nFieldNum) {
									_pack_data_.packByte((byte) 4);
									_pack_data_.packByte((byte) 6);
									if (null == this.attachment_) {
										_pack_data_.packByte((byte) 0);
									} else {
										_pack_data_.packInt(this.attachment_.size());
										for (int j = 0; j < this.attachment_.size(); j++) {
											RemindAttachment obj = this.attachment_.get(j);
											obj.packData(_pack_data_);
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
	 * Reads fields in packData's order and checks each tag with matchType. It throws PackException
	 * code 5 on a tag mismatch and code 3 on a bad count. Fields past the received count are not
	 * assigned, so an object reused for several reads keeps its earlier values there.
	 */
	public void unpackData(PackData _pack_data_) throws PackException {
		int nFieldNum = _pack_data_.unpackByte();
		// The ten fields through members are required; a smaller count is a length error.
		if (nFieldNum < 10) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.content_ = _pack_data_.unpackString();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.voiceUrl_ = _pack_data_.unpackString();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.voiceLength_ = _pack_data_.unpackInt();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.remindTime_ = _pack_data_.unpackLong();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.createTime_ = _pack_data_.unpackLong();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.remindType_ = _pack_data_.unpackInt();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.type_ = _pack_data_.unpackInt();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.fromSource_ = _pack_data_.unpackInt();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.extra_ = _pack_data_.unpackString();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int nMembersSzie = _pack_data_.unpackInt();
		// A negative count or one above 10*1024*1024 is rejected before a list is allocated with
		// that capacity.
		if (nMembersSzie > 10*1024*1024 || nMembersSzie < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// At a count of 0 no list is created, so members_ keeps its current value (null on a new
		// object). An empty list that is packed and read back therefore comes back as null.
		if (nMembersSzie > 0) this.members_ = new ArrayList<MemberUser>(nMembersSzie);
		for (int i = 0; i < nMembersSzie; i++) {
			MemberUser obj = new MemberUser();
			obj.unpackData(_pack_data_);
			this.members_.add(obj);
		}
		// Each optional field is read only if the sender's count reaches it. At a count of 13, for
		// example, voiceWave, isPushMail and isVoiceRemind are read, while isTimingSend_ and every
		// later field stay unchanged.
		if (nFieldNum >= 11) {
			if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int nVoiceWaveSzie = _pack_data_.unpackInt();
			if (nVoiceWaveSzie > 10*1024*1024 || nVoiceWaveSzie < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (nVoiceWaveSzie > 0) this.voiceWave_ = new ArrayList<Integer>(nVoiceWaveSzie);
			for (int i = 0; i < nVoiceWaveSzie; i++) {
				Integer obj = new Integer(_pack_data_.unpackInt());
				this.voiceWave_.add(obj);
			}
			if (nFieldNum >= 12) {
				if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				this.isPushMail_ = _pack_data_.unpackBool();
				if (nFieldNum >= 13) {
					if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 1))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					this.isVoiceRemind_ = _pack_data_.unpackBool();
					if (nFieldNum >= 14) {
						if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 1))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						this.isTimingSend_ = _pack_data_.unpackBool();
						if (nFieldNum >= 15) {
							if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							this.sendTime_ = _pack_data_.unpackLong();
							if (nFieldNum >= 16) {
								if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 6))
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								// A null rfrequency_ is replaced before reading so that the nested
								// unpack has an object to fill.
								if (null == this.rfrequency_) this.rfrequency_ = new RFrequency();
								this.rfrequency_.unpackData(_pack_data_);
								if (nFieldNum >= 17) {
									if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 4))
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									int nAttachmentSzie = _pack_data_.unpackInt();
									if (nAttachmentSzie > 10*1024*1024 || nAttachmentSzie < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
									if (nAttachmentSzie > 0) this.attachment_ = new ArrayList<RemindAttachment>(nAttachmentSzie);
									for (int i = 0; i < nAttachmentSzie; i++) {
										RemindAttachment obj = new RemindAttachment();
										obj.unpackData(_pack_data_);
										this.attachment_.add(obj);
									}
								}
							}
						}
					}
				}
			}
		}
		// skip fields added by newer protocol versions
		for (int i = 17; i < nFieldNum; i++) {
			// Called once for each field past the seventeenth, so a count of 19 runs it twice.
			_pack_data_.peekField();
		}
	}
}
