/*
 * Carries one related intention name with its confidence and serializes it through PackData as a
 * count byte followed by a tagged string and a tagged double, which unpackData reads back in the
 * same order.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABRelatedIntention implements PackStruct {
	protected String intentino_;
	protected double confidence_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("intentino");
		fieldList.add("confidence");
		return fieldList;
	}

	/**
	 * 相关意图
	 */
	public String getIntentino() {
		return intentino_;
	}

	/**
	 * 相关意图
	 */
	public void setIntentino(String intentino_) {
		this.intentino_ = intentino_;
	}

	/**
	 * 置信分数
	 */
	public double getConfidence() {
		return confidence_;
	}

	/**
	 * 置信分数
	 */
	public void setConfidence(double confidence_) {
		this.confidence_ = confidence_;
	}

	public int size() {
		// 3 is the count byte plus two tag bytes; the string and double sizes are added
		// afterwards.
		int ret = 3;

		ret += PackData.getSize(intentino_);

		ret += PackData.getSize(confidence_);

		return ret;
	}

	public void packData(PackData out) {
		// field count
		out.packByte((byte) 2);

		// 1
		out.packByte((byte) 3);
		out.packString(intentino_);
		// 2
		out.packByte((byte) 7);
		// The tag 7 written here is the one unpackData requires before reading the double with
		// unpackDouble.
		out.packDouble(confidence_);
	}

	public void unpackData(PackData in) throws PackException {
		int dataCount = (int) in.unpackByte();

		// Fewer than 2 fields fails with error code 3; more is allowed.
		if (dataCount < 2) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		// 1
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			intentino_ = in.unpackString();
		}

		// 2
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 7)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			confidence_ = in.unpackDouble();
		}

		// Each field beyond the second gets one peekField call, so a count of 4 means two calls.
		for (int i = 2; i < dataCount; i++) {
			in.peekField();
		}
	}
}
