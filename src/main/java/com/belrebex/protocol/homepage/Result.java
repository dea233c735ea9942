/*
 * Encodes a message string and a success flag with PackData as a two-field struct: a count byte,
 * then type 3 with the string and type 1 with the boolean. unpackData reads the fields back in
 * that order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Result implements PackStruct {
	protected String message_;
	protected boolean success_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("message");
		names.add("success");
		return names;
	}

	/**
	 * get message_ value
	 */
	public String getMessage() {
		return message_;
	}

	/**
	 * set message_ value
	 */
	public void setMessage(String message_) {
		this.message_ = message_;
	}

	/**
	 * get success_ value
	 */
	public boolean getSuccess() {
		return success_;
	}

	/**
	 * set success_ value
	 */
	public void setSuccess(boolean success_) {
		this.success_ = success_;
	}

	@Override
	public int size() {
		int size = 0;
		size = size + 1;
		size = size + 1 + PackData.getSize(message_);
		// The boolean counts as its type byte plus one value byte, so the total is 4 +
		// getSize(message_).
		size = size + 1 +1;
		return size;
	}

	@Override
	public void packData(PackData pack) {
		pack.packByte( (byte) 2 );
		pack.packByte( (byte) 3 );
		pack.packString(message_);
		pack.packByte( (byte) 1 );
		pack.packBool(success_);
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fieldSize = pack.unpackByte();
		// Fewer than two fields fails with code 3, and a type code other than 3 then 1 fails with
		// code 5.
		if (fieldSize < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		message_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		success_ = pack.unpackBool();
		// Each field after the second is passed over by one peekField call.
		for (int i = 2; i < fieldSize; ++i) {
			pack.peekField();
		}
	}

}
