package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.base.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * Location report with seven mandatory fields in a fixed wire order.
 */
public class ContrailLocation implements PackStruct {

	/*发送人*/
	protected String uid_;
	/*发送人名称*/
	protected String userName_;
	/*部门id*/
	protected long deptId_;
	/*部门名称*/
	protected String deptName_;
	/*当前位置*/
	protected String currLocation_;
	/*发定位的时间*/
	protected long startTime_;
	/*通信通id*/
	protected long contrailId_;

	public ContrailLocation() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(7);
		list.add("uid");
		list.add("userName");
		list.add("deptId");
		list.add("deptName");
		list.add("currLocation");
		list.add("startTime");
		list.add("contrailId");
		return list;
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


	public long getDeptId() {
		return deptId_;
	}

	public void setDeptId(long vdeptId) {
		this.deptId_ = vdeptId;
	}


	public String getDeptName() {
		return deptName_;
	}

	public void setDeptName(String vdeptName) {
		this.deptName_ = vdeptName;
	}


	public String getCurrLocation() {
		return currLocation_;
	}

	public void setCurrLocation(String vcurrLocation) {
		this.currLocation_ = vcurrLocation;
	}


	public long getStartTime() {
		return startTime_;
	}

	public void setStartTime(long vstartTime) {
		this.startTime_ = vstartTime;
	}


	public long getContrailId() {
		return contrailId_;
	}

	public void setContrailId(long vcontrailId) {
		this.contrailId_ = vcontrailId;
	}


	/**
	 * The display name goes through StringUtils.getDefaultAvatarAlt rather than returning
	 * userName_ directly.
	 */
	public String getName(){
		return StringUtils.getDefaultAvatarAlt(userName_);
	}

	@Override
	public int size() {
		// The 8 is one count byte plus seven field type bytes.
		int _len = PackData.getSize(uid_) + 8 
						 + PackData.getSize(userName_) + PackData.getSize(deptId_)
						 + PackData.getSize(deptName_) + PackData.getSize(currLocation_)
						 + PackData.getSize(startTime_) + PackData.getSize(contrailId_);
		return _len;
	}

	@Override
	public void packData(PackData __data__) {
		// Seven fields in the order uid, userName, deptId, deptName, currLocation, startTime,
		// contrailId. unpackData reads them in the same order.
		__data__.packByte((byte)7); // record field count
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(uid_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(userName_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(deptId_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(deptName_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(currLocation_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(startTime_); //   pack field value
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(contrailId_); //   pack field value
	}

	@Override
	public void unpackData(PackData __data__) throws PackException {
		byte _len = __data__.unpackByte();
		// A count below 7 means a mandatory field is missing, so decoding stops with a length
		// error.
		if (_len < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte _filedType = __data__.unpackFieldType().baseType_;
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
		// Type 2 is used for the long ids and times here, matching the tags written in packData.
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			deptId_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			deptName_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			currLocation_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			startTime_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			contrailId_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields past the seventh are skipped one by one so a newer sender's extra data does not
		// shift the stream.
		for (int i = 7; i < _len; ++i) {
			__data__.peekField(); // skip unknown field
		}
	}


}
