/*
 * Holds one attender entry and converts it to and from PackData, with six fields that are always
 * written and five trailing optional ones. size and packData each compute the same field count by
 * dropping trailing optional fields that still hold their defaults, starting from refId_ and
 * stopping at the first non-default one, then measure or write only that many. unpackData reads
 * the six required fields and then assigns optional ones by position, for as many as the count
 * announces. The trimming in size and packData must stay identical, or size will disagree with the
 * bytes actually written.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskAttender implements PackStruct
{
	/**
	 * Names in wire order, snake_case unlike the getters; position i in this list is field i in
	 * the packed count.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(11);
		list.add("schedule_time");
		list.add("is_read");
		list.add("is_confirmed");
		list.add("is_deleted");
		list.add("is_refused");
		list.add("is_host");
		list.add("reply");
		list.add("gmt_reply");
		list.add("priority");
		list.add("alert_time");
		list.add("ref_id");
		return list;
	}

	public String getScheduleTime() {
		return scheduleTime_;
	}

	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime_ = scheduleTime;
	}

	public boolean getIsRead() {
		return isRead_;
	}

	public void setIsRead(boolean isRead) {
		this.isRead_ = isRead;
	}

	public boolean getIsConfirmed() {
		return isConfirmed_;
	}

	public void setIsConfirmed(boolean isConfirmed) {
		this.isConfirmed_ = isConfirmed;
	}

	public boolean getIsDeleted() {
		return isDeleted_;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted_ = isDeleted;
	}

	public boolean getIsRefused() {
		return isRefused_;
	}

	public void setIsRefused(boolean isRefused) {
		this.isRefused_ = isRefused;
	}

	public boolean getIsHost() {
		return isHost_;
	}

	public void setIsHost(boolean isHost) {
		this.isHost_ = isHost;
	}

	public String getReply() {
		return reply_;
	}

	public void setReply(String reply) {
		this.reply_ = reply;
	}

	public String getGmtReply() {
		return gmtReply_;
	}

	public void setGmtReply(String gmtReply) {
		this.gmtReply_ = gmtReply;
	}

	public int getPriority() {
		return priority_;
	}

	public void setPriority(int priority) {
		this.priority_ = priority;
	}

	public int getAlertTime() {
		return alertTime_;
	}

	public void setAlertTime(int alertTime) {
		this.alertTime_ = alertTime;
	}

	public long getRefId() {
		return refId_;
	}

	public void setRefId(long refId) {
		this.refId_ = refId;
	}

	public int size() {
		// Trailing optional fields still at their defaults are left out
		byte fieldCount = 11;

		// The checks nest, so a field is dropped only when every field after it was dropped too:
		// with refId_ and alertTime_ at 0 but priority_ at 5, the count stops at 9, and reply_ and
		// gmtReply_ are still sent even if empty.
		if (refId_ == 0) {
			fieldCount--;

			if (alertTime_ == 0) {
				fieldCount--;

				if (priority_ == 0) {
					fieldCount--;

					// A null string does not count as a default, because "".equals(null) is false,
					// so a null gmtReply_ or reply_ halts the trimming.
					if ("".equals(gmtReply_)) {
						fieldCount--;

						if ("".equals(reply_)) {
							fieldCount--;

						}
					}
				}
			}
		}

		// 12 is the fixed part: the count byte and six tag bytes make 7, and the five booleans,
		// which get no getSize call, account for the other 5.
		int length = 12;

		length += com.belrebex.base.component.aace.packer.PackData
				.getSize(scheduleTime_);

		if (fieldCount == 6) {
			return length;
		}
		// Each optional field that is kept adds one byte for its tag plus its value size; these
		// early returns mirror the ones in packData.
		length++;
		length += com.belrebex.base.component.aace.packer.PackData
				.getSize(reply_);

		if (fieldCount == 7) {
			return length;
		}
		length++;
		length += com.belrebex.base.component.aace.packer.PackData
				.getSize(gmtReply_);

		if (fieldCount == 8) {
			return length;
		}
		length++;
		length += com.belrebex.base.component.aace.packer.PackData
				.getSize(priority_);

		if (fieldCount == 9) {
			return length;
		}
		length++;
		length += com.belrebex.base.component.aace.packer.PackData
				.getSize(alertTime_);

		if (fieldCount == 10) {
			return length;
		}
		length++;
		length += com.belrebex.base.component.aace.packer.PackData
				.getSize(refId_);

		return length;
	}

	public void packData(PackData packdata) {
		byte fieldCount = 11;

		if (refId_ == 0) {
			fieldCount--;

			if (alertTime_ == 0) {
				fieldCount--;

				if (priority_ == 0) {
					fieldCount--;

					if ("".equals(gmtReply_)) {
						fieldCount--;

						if ("".equals(reply_)) {
							fieldCount--;

						}
					}
				}
			}
		}

		// This count is what unpackData uses to decide how many optional fields to read.
		packdata.packByte(fieldCount);

		packdata.packByte((byte)3);
		packdata.packString(scheduleTime_);

		packdata.packByte((byte)1);
		packdata.packBool(isRead_);

		packdata.packByte((byte)1);
		packdata.packBool(isConfirmed_);

		packdata.packByte((byte)1);
		packdata.packBool(isDeleted_);

		packdata.packByte((byte)1);
		packdata.packBool(isRefused_);

		packdata.packByte((byte)1);
		packdata.packBool(isHost_);

		// Returning at the computed count leaves the dropped trailing fields off the wire
		// entirely.
		if (fieldCount == 6) {
			return;
		}

		packdata.packByte((byte)3);
		packdata.packString(reply_);

		if (fieldCount == 7) {
			return;
		}

		packdata.packByte((byte)3);
		packdata.packString(gmtReply_);

		if (fieldCount == 8) {
			return;
		}

		packdata.packByte((byte)2);
		packdata.packInt(priority_);

		if (fieldCount == 9) {
			return;
		}

		packdata.packByte((byte)2);
		packdata.packInt(alertTime_);

		if (fieldCount == 10) {
			return;
		}

		packdata.packByte((byte)2);
		packdata.packLong(refId_);
	}

	public void unpackData(PackData packdata) throws PackException {
		final byte mandatoryCount = 6;

		// Only the six required fields are demanded; a count under 6 fails with code 3.
		byte strutLength = packdata.unpackByte();
		if (strutLength < mandatoryCount)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
			scheduleTime_ = packdata.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)1)) {
			isRead_ = packdata.unpackBool();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)1)) {
			isConfirmed_ = packdata.unpackBool();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)1)) {
			isDeleted_ = packdata.unpackBool();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)1)) {
			isRefused_ = packdata.unpackBool();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)1)) {
			isHost_ = packdata.unpackBool();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// The loop index is the field position, so case 6 is reply_ and case 10 is refId_;
		// optional fields absent from the input are not reset and keep whatever this object held
		// before, and positions past 10 go to peekField.
		for (int i = mandatoryCount; i < strutLength; ++i) {
			switch (i) {
			case 6: {
				if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
					this.reply_ = packdata.unpackString();
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				break;
			}
			case 7: {
				if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
					this.gmtReply_ = packdata.unpackString();
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				break;
			}
			case 8: {
				if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
					this.priority_ = packdata.unpackInt();
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				break;
			}
			case 9: {
				if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
					this.alertTime_ = packdata.unpackInt();
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				break;
			}
			case 10: {
				if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
					this.refId_ = packdata.unpackLong();
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				break;
			}
			default:
				packdata.peekField();
			}
		}
	}

	/**
	 * String fields start empty rather than null, which is the default value the trimming in size
	 * and packData tests for.
	 */
	protected String scheduleTime_ = "";

	protected boolean isRead_;

	protected boolean isConfirmed_;

	protected boolean isDeleted_;

	protected boolean isRefused_;

	protected boolean isHost_;

	protected String reply_ = "";

	protected String gmtReply_ = "";

	protected int priority_ = 0;

	protected int alertTime_ = 0;

	protected long refId_ = 0;
}
