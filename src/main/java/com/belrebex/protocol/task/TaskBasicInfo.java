/*
 * Holds a task's core fields plus a nested RemindFrequency and converts them to and from PackData.
 * All ten fields are mandatory: packData writes a count of 10 and a tag before every value, and
 * unpackData rejects a count below 10 and checks each tag before reading its value. The last field
 * is a struct whose size, packing and unpacking are delegated to RemindFrequency's own methods.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskBasicInfo implements PackStruct
{
	/**
	 * Field names in wire order; remindFcy is the nested struct, written last.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(10);
		list.add("taskLabel");
		list.add("remindType");
		list.add("progress");
		list.add("deadline");
		list.add("updateTime");
		list.add("createTime");
		list.add("pid");
		list.add("fpid");
		list.add("content");
		list.add("remindFcy");
		return list;
	}

	public int getTaskLabel() {
		return taskLabel_;
	}

	public void setTaskLabel(int taskLabel) {
		this.taskLabel_ = taskLabel;
	}

	public int getRemindType() {
		return remindType_;
	}

	public void setRemindType(int remindType) {
		this.remindType_ = remindType;
	}

	public int getProgress() {
		return progress_;
	}

	public void setProgress(int progress) {
		this.progress_ = progress;
	}

	public long getDeadline() {
		return deadline_;
	}

	public void setDeadline(long deadline) {
		this.deadline_ = deadline;
	}

	public long getUpdateTime() {
		return updateTime_;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime_ = updateTime;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}

	public long getPid() {
		return pid_;
	}

	public void setPid(long pid) {
		this.pid_ = pid;
	}

	public long getFpid() {
		return fpid_;
	}

	public void setFpid(long fpid) {
		this.fpid_ = fpid;
	}

	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		this.content_ = content;
	}

	public RemindFrequency getRemindFcy() {
		return remindFcy_;
	}

	/**
	 * Accepts null, but size and packData call methods on remindFcy_ without a check, so it must
	 * be non-null before either is used.
	 */
	public void setRemindFcy(RemindFrequency remindFcy) {
		this.remindFcy_ = remindFcy;
	}

	public int size() {
		// 11 is the count byte plus one tag byte for each of the ten fields; the nested struct
		// contributes its own size, computed by RemindFrequency rather than by PackData.getSize.
		return 11 +

				com.belrebex.base.component.aace.packer.PackData
						.getSize(taskLabel_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(remindType_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(progress_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(deadline_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(updateTime_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(createTime_)

				+ com.belrebex.base.component.aace.packer.PackData.getSize(pid_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(fpid_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(content_)

				+ remindFcy_.size();
	}

	public void packData(PackData packdata) {
		// A count of 10 covers every field, with the nested struct counted as a single field.
		packdata.packByte((byte) 10);

		packdata.packByte((byte)2);
		packdata.packInt(taskLabel_);

		packdata.packByte((byte)2);
		packdata.packInt(remindType_);

		packdata.packByte((byte)2);
		packdata.packInt(progress_);

		packdata.packByte((byte)2);
		packdata.packLong(deadline_);

		packdata.packByte((byte)2);
		packdata.packLong(updateTime_);

		packdata.packByte((byte)2);
		packdata.packLong(createTime_);

		packdata.packByte((byte)2);
		packdata.packLong(pid_);

		packdata.packByte((byte)2);
		packdata.packLong(fpid_);

		packdata.packByte((byte)3);
		packdata.packString(content_);

		// Tag 6 marks the nested struct, whose fields RemindFrequency.packData writes into the
		// same PackData right after it.
		packdata.packByte((byte)6);
		remindFcy_.packData(packdata);
	}

	public void unpackData(PackData packdata) throws PackException {
		final byte mandatoryCount = 10;

		byte strutLength = packdata.unpackByte();
		// A count below 10 fails with code 3; the count is a signed byte, so a wire value above
		// 127 reads as negative and fails too.
		if (strutLength < mandatoryCount)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			taskLabel_ = packdata.unpackInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			remindType_ = packdata.unpackInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			progress_ = packdata.unpackInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			deadline_ = packdata.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			updateTime_ = packdata.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			createTime_ = packdata.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			pid_ = packdata.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			fpid_ = packdata.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
			content_ = packdata.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// After tag 6 matches, a null remindFcy_ is replaced with a fresh RemindFrequency before
		// it reads its own fields; an existing instance is reused and the reading is left to it.
		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)6)) {
			if (remindFcy_ == null) {
				remindFcy_ = new RemindFrequency();
			}

			remindFcy_.unpackData(packdata);
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Any fields counted past the tenth are handed to peekField one by one, so a longer count
		// is accepted rather than rejected.
		for (int i = mandatoryCount; i < strutLength; ++i) {
			packdata.peekField();
		}
	}

	protected int taskLabel_;

	protected int remindType_;

	protected int progress_;

	protected long deadline_;

	protected long updateTime_;

	protected long createTime_;

	protected long pid_;

	protected long fpid_;

	protected String content_;

	/**
	 * Starts as a new RemindFrequency so a fresh object can be sized and packed without calling
	 * setRemindFcy first.
	 */
	protected RemindFrequency remindFcy_ = new RemindFrequency();
}
