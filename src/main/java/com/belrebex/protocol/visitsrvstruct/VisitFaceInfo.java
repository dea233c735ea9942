/*
 * Holds a visit photo address and a face check status, and moves them into and out of the PackData
 * byte stream. packData writes a field-count byte, then for each field a tag byte followed by the
 * value. size() counts the same bytes, so the two methods must stay in step. Trailing fields that
 * still hold their defaults are left out, and unpackData reads only as many fields as the count
 * byte announces.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitFaceInfo implements PackStruct {

	protected String visitPhotoUrl_;//照片地址
	protected int visitFaceStatus_;//人脸校验状态

	public VisitFaceInfo() {
		visitPhotoUrl_ = "";
		visitFaceStatus_ = 0;
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("visitPhotoUrl");
		fields.add("visitFaceStatus");
		return fields;
	}

	public String getVisitPhotoUrl() {
		return visitPhotoUrl_;
	}

	public void setVisitPhotoUrl(String visitPhotoUrl) {
		this.visitPhotoUrl_ = visitPhotoUrl;
	}

	public int getVisitFaceStatus() {
		return visitFaceStatus_;
	}

	public void setVisitFaceStatus(int visitFaceStatus) {
		this.visitFaceStatus_ = visitFaceStatus;
	}

	@Override
	public int size() {
		// trailing fields still holding default values are omitted
		byte fc = 2;
		// Example: status 0 with a non-empty URL gives count 1, so only the URL is sent; status 0
		// with URL "" gives count 0 and a single byte in all. A non-zero status forces both fields
		// to be written.
		if (visitFaceStatus_ == 0) {
			fc = 1;
			if ("".equals(visitPhotoUrl_)) {
				fc = 0;
			}
		}
		if (fc != 0) {
			int totalLen = 1;
			totalLen++;
			totalLen += PackData.getSize(visitPhotoUrl_);
			if (fc != 1) {
				totalLen++;
				totalLen += PackData.getSize(visitFaceStatus_);
			}
			return totalLen;
		} else
			return 1;
	}

	@Override
	public void packData(PackData pack) {
		// trailing fields still holding default values are omitted
		byte fc = 2;
		if (visitFaceStatus_ == 0) {
			fc = 1;
			if ("".equals(visitPhotoUrl_)) {
				fc = 0;
			}
		}
		pack.packByte(fc);
		if (fc != 0) {
			pack.packByte((byte) 3);
			pack.packString(visitPhotoUrl_);
			if (fc != 1) {
				pack.packByte((byte) 2);
				pack.packInt(visitFaceStatus_);
			}
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fc;
		fc = pack.unpackByte();
		// Fields beyond the received count are not assigned, so they keep whatever value the
		// object already held.
		if (fc >= 1) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				visitPhotoUrl_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		}
		if (fc >= 2) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				visitFaceStatus_ = pack.unpackInt();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		}
		for (int i = 2; i < fc; i++) {
			pack.peekField();
		}
	}
}
