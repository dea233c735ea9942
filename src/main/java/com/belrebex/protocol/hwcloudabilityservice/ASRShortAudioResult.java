/*
 * Holds a speech-recognition reply, a trace id string plus a nested ASRResult struct, and converts
 * it to and from the PackData wire form. packData writes a field count and then a type tag before
 * each field, and unpackData reads them back in the same order. The client's __unpackAsrShortAudio
 * drives unpackData when it decodes a reply.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/*
 * 华为智云-语音识别-语音识别结果
 */
public class ASRShortAudioResult implements PackStruct {

	protected String traceId_;
	protected ASRResult result_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("trace_id");
		fields.add("result");
		return fields;
	}

	public ASRShortAudioResult() {
		// Built at construction because size and packData dereference result_ without a null
		// check.
		result_ = new ASRResult();
	}

	public String getTraceId() {
		return traceId_;
	}

	public void setTraceId(String value) {
		traceId_ = value;
	}

	public ASRResult getResult() {
		return result_;
	}

	public void setResult(ASRResult value) {
		result_ = value;
	}

	@Override
	public int size() {
		// Three bytes of overhead: one field-count byte plus one type tag for each of the two
		// fields, added before the fields' own sizes.
		int size = 3;
		size += PackData.getSize(traceId_);
		size += result_.size();
		return size;
	}

	@Override
	public void packData(PackData packData) {
		// field count
		packData.packByte((byte) 2);
		// field type: string
		packData.packByte((byte) 3);
		packData.packString(traceId_);
		// field type: struct
		packData.packByte((byte) 6);
		result_.packData(packData);
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		int fieldCount = packData.unpackByte();
		if (fieldCount < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		traceId_ = packData.unpackString();
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// init if nessesary
		if (result_ == null) {
			result_ = new ASRResult();
		}
		result_.unpackData(packData);
		// A count above two is accepted, and each extra field goes to peekField; a count of 4
		// calls it twice.
		for (int i = 2; i < fieldCount; i++) {
			// discard
			packData.peekField();
		}
	}
}
