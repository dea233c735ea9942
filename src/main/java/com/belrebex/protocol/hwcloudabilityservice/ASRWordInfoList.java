/*
 * Holds one word entry with start and end times and serializes it as a three-field PackData
 * struct: a count byte, then an int, an int and a string, each preceded by its type tag.
 * unpackData must read in exactly the order packData writes, and it rejects any stream whose count
 * is too small or whose tags do not match.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/*
 * 华为智云-语音识别-语音识别结果
 */
public class ASRWordInfoList implements PackStruct {

	protected int startTime_;
	protected int endTime_;
	protected String word_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("start_time");
		fields.add("end_time");
		fields.add("word");
		return fields;
	}

	public ASRWordInfoList() {
	}

	public int getStartTime() {
		return startTime_;
	}

	public void setStartTime(int value) {
		startTime_ = value;
	}

	public int getEndTime() {
		return endTime_;
	}

	public void setEndTime(int value) {
		endTime_ = value;
	}

	public String getWord() {
		return word_;
	}

	public void setWord(String value) {
		word_ = value;
	}

	@Override
	public int size() {
		// Four bytes of overhead: the count byte and three type tags. The total is 4 plus the
		// sizes PackData reports for both ints and the string.
		int size = 4;
		size += PackData.getSize(startTime_);
		size += PackData.getSize(endTime_);
		size += PackData.getSize(word_);
		return size;
	}

	@Override
	public void packData(PackData packData) {
		// field count
		packData.packByte((byte) 3);
		// field type: int
		packData.packByte((byte) 2);
		packData.packInt(startTime_);
		// field type: int
		packData.packByte((byte) 2);
		packData.packInt(endTime_);
		// field type: string
		packData.packByte((byte) 3);
		packData.packString(word_);
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		int fieldCount = packData.unpackByte();
		// A count below three fails before any field is read.
		if (fieldCount < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startTime_ = packData.unpackInt();
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = packData.unpackInt();
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		word_ = packData.unpackString();
		// Extra fields from a longer struct are consumed one by one, so a count of 5 calls
		// peekField twice.
		for (int i = 3; i < fieldCount; i++) {
			// discard
			packData.peekField();
		}
	}
}
