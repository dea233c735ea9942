/*
 * Carries one full visit record (id, visit type, verification code, and nested check-in and detail
 * structs) for the PackData stream. All five fields are always written, behind count byte 5. Each
 * nested struct is preceded by tag 6 and written by its own packData. size() adds the nested
 * structs' own size() results to one byte for the count and one tag byte per field. unpackData
 * demands at least five fields and skips any extra ones.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitFullInfo implements PackStruct {

	protected long did_;//访客记录的唯一id
	protected int visitType_;//访客类型
	protected String verificationCode_;//访客验证码
	protected VisitCheckInDetail checkInDetail_;//签到信息
	protected VisitDetail detail_;//访客信息

	public VisitFullInfo() {
		// The nested structs are created here so that size() and packData can call into them on a
		// fresh object; verificationCode_ is left null.
		checkInDetail_ = new VisitCheckInDetail();
		detail_ = new VisitDetail();
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("did");
		fields.add("visitType");
		fields.add("verificationCode");
		fields.add("checkInDetail");
		fields.add("detail");
		return fields;
	}

	public long getDid() {
		return did_;
	}

	public void setDid(long did) {
		this.did_ = did;
	}

	public int getVisitType() {
		return visitType_;
	}

	public void setVisitType(int visitType) {
		this.visitType_ = visitType;
	}

	public String getVerificationCode() {
		return verificationCode_;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode_ = verificationCode;
	}

	public VisitCheckInDetail getCheckInDetail() {
		return checkInDetail_;
	}

	public void setCheckInDetail(VisitCheckInDetail checkInDetail) {
		this.checkInDetail_ = checkInDetail;
	}

	public VisitDetail getDetail() {
		return detail_;
	}

	public void setDetail(VisitDetail detail) {
		this.detail_ = detail;
	}

	@Override
	public int size() {
		byte fc = 0;
		fc++;
		fc++;
		fc++;
		fc++;
		fc++;
		// fc is always 5 at this point, so this branch is always taken and the else is never
		// reached.
		if (fc != 0) {
			int totalLen = 1;
			totalLen++;
			totalLen += PackData.getSize(did_);
			totalLen++;
			totalLen += PackData.getSize(visitType_);
			totalLen++;
			totalLen += PackData.getSize(verificationCode_);
			totalLen++;
			totalLen += checkInDetail_.size();
			totalLen++;
			totalLen += detail_.size();
			return totalLen;
		} else
			return 1;
	}

	@Override
	public void packData(PackData pack) {
		byte fc = 0;
		fc++;
		fc++;
		fc++;
		fc++;
		fc++;
		pack.packByte(fc);
		if (fc != 0) {
			pack.packByte((byte) 2);
			pack.packLong(did_);
			pack.packByte((byte) 2);
			pack.packInt(visitType_);
			pack.packByte((byte) 3);
			pack.packString(verificationCode_);
			pack.packByte((byte) 6);
			checkInDetail_.packData(pack);
			pack.packByte((byte) 6);
			detail_.packData(pack);
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fc;
		fc = pack.unpackByte();
		// A count below 5 means a field this struct needs is absent, and PACK_LENGTH_ERROR is
		// raised before anything is read.
		if (fc >= 5) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				did_ = pack.unpackLong();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				visitType_ = pack.unpackInt();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				verificationCode_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6)) {
				// A setter may have stored null, so the nested struct is rebuilt before it unpacks
				// itself in place.
				if (checkInDetail_ == null)
					checkInDetail_ = new VisitCheckInDetail();
				checkInDetail_.unpackData(pack);
			} else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6)) {
				if (detail_ == null)
					detail_ = new VisitDetail();
				detail_.unpackData(pack);
			} else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		} else
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		// Fields past the fifth, when the count says there are any, are stepped over with
		// peekField so the stream stays aligned for whatever follows.
		for (int i = 5; i < fc; i++) {
			pack.peekField();
		}
	}
}
