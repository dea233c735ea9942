package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Trip record with 12 required fields and an optional 13th, contrailTag_, that is only sent when
 * non-empty.
 */
public class ContrailInfo implements PackStruct {

	/*作业通主键*/
	protected long contrailId_;
	/*用户当前企业*/
	protected long orgId_;
	/*作业人的id*/
	protected String uid_;
	/*作业人姓名*/
	protected String userName_;
	/*开始工作时间*/
	protected long beginTime_;
	/*结束时间*/
	protected long endTime_;
	/*开始位置text*/
	protected String beginLocation_;
	/*结束位置text*/
	protected String endLocation_;
	/*路程*/
	protected double kilometre_;
	/*轨迹信息*/
	protected String contrails_;
	/*结束方式*/
	protected int endStatus_;
	/*作业通分享人id*/
	protected ArrayList<String> shareUids_;
	/*作业通标签*/
	protected String contrailTag_;

	/**
	 * The empty default makes a fresh instance pack as a 12-field record with no tag.
	 */
	public ContrailInfo() {
		contrailTag_ = "";
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(13);
		list.add("contrailId");
		list.add("orgId");
		list.add("uid");
		list.add("userName");
		list.add("beginTime");
		list.add("endTime");
		list.add("beginLocation");
		list.add("endLocation");
		list.add("kilometre");
		list.add("contrails");
		list.add("endStatus");
		list.add("share_uids");
		list.add("contrail_tag");
		return list;
	}

	public long getContrailId() {
		return contrailId_;
	}

	public void setContrailId(long vcontrailId) {
		this.contrailId_ = vcontrailId;
	}


	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long vorgId) {
		this.orgId_ = vorgId;
	}


	public String getUid() {
		return uid_;
	}

	public void setUid(String vuid) {
		this.uid_ = vuid;
	}


	public String getUserName() {
		return userName_;
	}

	public void setUserName(String vuserName) {
		this.userName_ = vuserName;
	}


	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long vbeginTime) {
		this.beginTime_ = vbeginTime;
	}


	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long vendTime) {
		this.endTime_ = vendTime;
	}


	public String getBeginLocation() {
		return beginLocation_;
	}

	public void setBeginLocation(String vbeginLocation) {
		this.beginLocation_ = vbeginLocation;
	}


	public String getEndLocation() {
		return endLocation_;
	}

	public void setEndLocation(String vendLocation) {
		this.endLocation_ = vendLocation;
	}


	public double getKilometre() {
		return kilometre_;
	}

	public void setKilometre(double vkilometre) {
		this.kilometre_ = vkilometre;
	}


	public String getContrails() {
		return contrails_;
	}

	public void setContrails(String vcontrails) {
		this.contrails_ = vcontrails;
	}


	public int getEndStatus() {
		return endStatus_;
	}

	public void setEndStatus(int vendStatus) {
		this.endStatus_ = vendStatus;
	}


	public ArrayList<String> getShareUids() {
		return shareUids_;
	}

	public void setShareUids(ArrayList<String> vshareUids) {
		this.shareUids_ = vshareUids;
	}


	public String getContrailTag() {
		return contrailTag_;
	}

	public void setContrailTag(String vcontrailTag) {
		this.contrailTag_ = vcontrailTag;
	}


	@Override
	public int size() {
		// The field count must be computed the same way as in packData, or the size will disagree
		// with the bytes written.
		byte _len = (byte)12;
		if (!("".equals(contrailTag_))) {
			_len = (byte)13;
		}
		// The 14 is one count byte, twelve field type bytes and the list's element type byte.
		int _size = PackData.getSize(contrailId_) + 14 
						 + PackData.getSize(orgId_) + PackData.getSize(uid_)
						 + PackData.getSize(userName_) + PackData.getSize(beginTime_)
						 + PackData.getSize(endTime_) + PackData.getSize(beginLocation_)
						 + PackData.getSize(endLocation_) + PackData.getSize(kilometre_)
						 + PackData.getSize(contrails_) + PackData.getSize(endStatus_);
		// A null list is written as a single zero byte, so it costs 1 byte rather than an int
		// length.
		if (shareUids_ == null) {
			_size += 1;
		}
		else {
			_size += PackData.getSize((int)shareUids_.size());
			for (int i = 0; i < shareUids_.size(); ++i) {
				_size += PackData.getSize(shareUids_.get(i));
			}
		}
		// The optional tag adds its own type byte plus its value only when the count is 13.
		if (_len != 12) {
			_size += 1;
			_size += PackData.getSize(contrailTag_);
		}
		return _size;
	}

	@Override
	public void packData(PackData __data__) {
		// The tag is omitted when it equals "", so older 12-field readers still accept the record.
		byte _len = (byte)12;
		if (!("".equals(contrailTag_))) {
			_len = (byte)13;
		}
		__data__.packByte(_len); // record field count
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(contrailId_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(orgId_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(uid_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(userName_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(beginTime_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(endTime_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(beginLocation_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(endLocation_); //   pack field value
		__data__.packByte((byte)7); //   pack field type
		__data__.packDouble(kilometre_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(contrails_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packInt(endStatus_); //   pack field value
		// The list is tagged type 4 with element type 3 (string), followed by its length and each
		// element.
		__data__.packByte((byte)4); //   pack field type
		__data__.packByte((byte)3); //   pack element type
		// Null and empty lists both decode as zero elements on the other end.
		if (shareUids_ == null) {
			__data__.packByte((byte)0);
		}
		else {
			__data__.packInt((int)shareUids_.size());
			for (int i = 0; i < shareUids_.size(); ++i) {
				__data__.packString(shareUids_.get(i));
			}
		}
		if (_len != 12) {
			__data__.packByte((byte)3); //   pack field type
			__data__.packString(contrailTag_); //   pack field value
		}
	}

	@Override
	public void unpackData(PackData __data__) throws PackException {
		byte _len = __data__.unpackByte();
		// Only the first 12 fields are mandatory. The 13th is read below if the count allows.
		if (_len < 12) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte _filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			contrailId_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			orgId_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			uid_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			userName_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			beginTime_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			endTime_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			beginLocation_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			endLocation_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)7)) { //   match pack field type
			kilometre_ = __data__.unpackDouble(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			contrails_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			endStatus_ = __data__.unpackInt(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)4)) { //   match pack field type
			int _len0 = __data__.unpackInt(); //   unpack array length
			// The element count is bounded to reject negative or huge lengths before any
			// allocation.
			if (_len0 > 10485760 || _len0 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With zero elements the list is left as it was, so a fresh object keeps shareUids_
			// null.
			if (_len0 > 0) {
				shareUids_ = new ArrayList<String>(_len0);
			}
			for (int i0 = 0; i0 < _len0; ++i0) {
				String _v0;
				_v0 = __data__.unpackString(); //   unpack array value
				shareUids_.add(_v0);
			}
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The tag is read only when the writer sent it. Otherwise the "" default from the
		// constructor remains.
		if (_len >= 13) {
			_filedType = __data__.unpackFieldType().baseType_;
			if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
				contrailTag_ = __data__.unpackString(); //   unpack field value
			}
			else {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		// Counting starts at 13 so only fields past the optional tag are skipped.
		for (int i = 13; i < _len; ++i) {
			__data__.peekField(); // skip unknown field
		}
	}


}
