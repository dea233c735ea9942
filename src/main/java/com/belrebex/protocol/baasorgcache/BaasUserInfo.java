/*
 * Holds one cached employee record and converts it to and from the PackData wire format. packData
 * writes a field count of 26, then each field as a type tag byte followed by its value: 2 for the
 * long and int fields, 3 for strings, and 1 for the sex byte and the two booleans. unpackData
 * reads the same sequence back, checking the count and each tag. names() gives the wire names in
 * that same order, and size() estimates the packed length. Fields are matched by position, not by
 * name, so the field order in names, packData and unpackData must stay identical.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//缓存的员工信息
public class BaasUserInfo implements PackStruct {

	protected long uid_;		//员工账号UID
	protected long departmentId_;		//所属部门ID
	protected int sequence_;		//排序ID
	protected String mobile_ = "";		//员工手机号码
	protected String title_ = "";		//员工职务
	protected String name_ = "";		//员工真实姓名
	protected String pinyin_ = "";		//姓名拼音
	protected byte sex_;		//员工性别
	protected String email_ = "";		//员工邮箱
	protected String homePhone_ = "";		//员工家庭电话
	protected String personalCellPhone_ = "";		//员工个人移动手机（保密）
	protected String shortNum_ = "";		//员工短号
	protected String shortNum2_ = "";		//员工短号2
	protected String workPhone_ = "";		//员工工作电话
	protected String workPhone2_ = "";		//员工副工作电话
	protected String virtualCellPhone_ = "";		//虚拟手机
	protected boolean isAllowLogin_;		//是否允许登录
	protected String remark_ = "";		//备注
	protected String virtualCode_ = "";		//虚拟员工号
	protected String fax_ = "";		//员工传真
	protected String shortPinyin_ = "";		//姓名的简拼
	protected String customField_ = "";		//自定义字段
	protected String customFieldNotShow_ = "";		//自定义字段，不展示
	protected String privilege_ = "";		//权限
	protected boolean isPortalHide_ = false;		//是否在门户中隐藏
	/**
	 * Unlike the other string fields it has no initializer, so it stays null until setCode or
	 * unpackData assigns it.
	 */
	protected String code_;		//员工工号


	/**
	 * Builds a new list of the 26 wire names on each call, in the exact order packData writes the
	 * fields, so index n names the nth packed field.
	 */
	public static ArrayList<String> names(){
		// Capacity 26 equals the field count that packData writes and unpackData checks. A new
		// field has to be added here, in packData, in unpackData, in size and to that count.
		ArrayList<String> names_fields = new ArrayList<String>(26);
		names_fields.add("uid");
		names_fields.add("department_id");
		names_fields.add("sequence");
		names_fields.add("mobile");
		names_fields.add("title");
		names_fields.add("name");
		names_fields.add("pinyin");
		names_fields.add("sex");
		names_fields.add("email");
		names_fields.add("home_phone");
		names_fields.add("personal_cell_phone");
		names_fields.add("short_num");
		names_fields.add("short_num2");
		names_fields.add("work_phone");
		names_fields.add("work_phone2");
		names_fields.add("virtual_cell_phone");
		names_fields.add("is_allow_login");
		names_fields.add("remark");
		names_fields.add("virtual_code");
		names_fields.add("fax");
		names_fields.add("short_pinyin");
		names_fields.add("custom_field");
		names_fields.add("custom_field_not_show");
		names_fields.add("privilege");
		names_fields.add("is_portal_hide");
		names_fields.add("code");
		return names_fields;
	}

	public long getUid() {
		return uid_;
	}

	public void setUid(long uid) {
		uid_ = uid;
	}

	public long getDepartmentId() {
		return departmentId_;
	}

	public void setDepartmentId(long departmentId) {
		departmentId_ = departmentId;
	}

	public int getSequence() {
		return sequence_;
	}

	public void setSequence(int sequence) {
		sequence_ = sequence;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile) {
		mobile_ = mobile;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		title_ = title;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getPinyin() {
		return pinyin_;
	}

	public void setPinyin(String pinyin) {
		pinyin_ = pinyin;
	}

	public byte getSex() {
		return sex_;
	}

	public void setSex(byte sex) {
		sex_ = sex;
	}

	public String getEmail() {
		return email_;
	}

	public void setEmail(String email) {
		email_ = email;
	}

	public String getHomePhone() {
		return homePhone_;
	}

	public void setHomePhone(String homePhone) {
		homePhone_ = homePhone;
	}

	public String getPersonalCellPhone() {
		return personalCellPhone_;
	}

	public void setPersonalCellPhone(String personalCellPhone) {
		personalCellPhone_ = personalCellPhone;
	}

	public String getShortNum() {
		return shortNum_;
	}

	public void setShortNum(String shortNum) {
		shortNum_ = shortNum;
	}

	public String getShortNum2() {
		return shortNum2_;
	}

	public void setShortNum2(String shortNum2) {
		shortNum2_ = shortNum2;
	}

	public String getWorkPhone() {
		return workPhone_;
	}

	public void setWorkPhone(String workPhone) {
		workPhone_ = workPhone;
	}

	public String getWorkPhone2() {
		return workPhone2_;
	}

	public void setWorkPhone2(String workPhone2) {
		workPhone2_ = workPhone2;
	}

	public String getVirtualCellPhone() {
		return virtualCellPhone_;
	}

	public void setVirtualCellPhone(String virtualCellPhone) {
		virtualCellPhone_ = virtualCellPhone;
	}

	public boolean getIsAllowLogin() {
		return isAllowLogin_;
	}

	public void setIsAllowLogin(boolean isAllowLogin) {
		isAllowLogin_ = isAllowLogin;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String remark) {
		remark_ = remark;
	}

	public String getVirtualCode() {
		return virtualCode_;
	}

	public void setVirtualCode(String virtualCode) {
		virtualCode_ = virtualCode;
	}

	public String getFax() {
		return fax_;
	}

	public void setFax(String fax) {
		fax_ = fax;
	}

	public String getShortPinyin() {
		return shortPinyin_;
	}

	public void setShortPinyin(String shortPinyin) {
		shortPinyin_ = shortPinyin;
	}

	public String getCustomField() {
		return customField_;
	}

	public void setCustomField(String customField) {
		customField_ = customField;
	}

	public String getCustomFieldNotShow() {
		return customFieldNotShow_;
	}

	public void setCustomFieldNotShow(String customFieldNotShow) {
		customFieldNotShow_ = customFieldNotShow;
	}

	public String getPrivilege() {
		return privilege_;
	}

	public void setPrivilege(String privilege) {
		privilege_ = privilege;
	}

	public boolean getIsPortalHide() {
		return isPortalHide_;
	}

	public void setIsPortalHide(boolean isPortalHide) {
		isPortalHide_ = isPortalHide;
	}

	public String getCode() {
		return code_;
	}

	public void setCode(String code) {
		code_ = code;
	}


	/**
	 * Estimates the bytes packData will write by adding a fixed base to the getSize of every long,
	 * int and string field.
	 */
	public int size() {
		// 30 is 1 count byte plus 26 tag bytes plus 3 for sex_, isAllowLogin_ and isPortalHide_,
		// the three fields that get no getSize call below. Adding a field changes this base as
		// well as needing its own getSize line.
		int __size = 30;
		__size += PackData.getSize(uid_);
		__size += PackData.getSize(departmentId_);
		__size += PackData.getSize(sequence_);
		__size += PackData.getSize(mobile_);
		__size += PackData.getSize(title_);
		__size += PackData.getSize(name_);
		__size += PackData.getSize(pinyin_);
		__size += PackData.getSize(email_);
		__size += PackData.getSize(homePhone_);
		__size += PackData.getSize(personalCellPhone_);
		__size += PackData.getSize(shortNum_);
		__size += PackData.getSize(shortNum2_);
		__size += PackData.getSize(workPhone_);
		__size += PackData.getSize(workPhone2_);
		__size += PackData.getSize(virtualCellPhone_);
		__size += PackData.getSize(remark_);
		__size += PackData.getSize(virtualCode_);
		__size += PackData.getSize(fax_);
		__size += PackData.getSize(shortPinyin_);
		__size += PackData.getSize(customField_);
		__size += PackData.getSize(customFieldNotShow_);
		__size += PackData.getSize(privilege_);
		__size += PackData.getSize(code_);
		return __size;
	}


	/**
	 * Writes the field count, then a type tag byte and the value for each field in names() order.
	 * unpackData expects exactly this tag sequence, so the two methods must change together.
	 */
	public void packData(PackData __p) {
		// Read back as __max by unpackData. A reader treats values above 26 as extra trailing
		// fields to skip, and values below 26 as an error.
		__p.packByte((byte)26);
		// Tag 2 precedes uid_, departmentId_ and sequence_ alike, so the reader tells the long and
		// int fields apart only by their position.
		__p.packByte((byte)2);
		__p.packLong(uid_);
		__p.packByte((byte)2);
		__p.packLong(departmentId_);
		__p.packByte((byte)2);
		__p.packInt(sequence_);
		__p.packByte((byte)3);
		__p.packString(mobile_);
		__p.packByte((byte)3);
		__p.packString(title_);
		__p.packByte((byte)3);
		__p.packString(name_);
		__p.packByte((byte)3);
		__p.packString(pinyin_);
		// Tag 1 marks the single-byte sex_ and also the two booleans, isAllowLogin_ and
		// isPortalHide_.
		__p.packByte((byte)1);
		__p.packByte(sex_);
		__p.packByte((byte)3);
		__p.packString(email_);
		__p.packByte((byte)3);
		__p.packString(homePhone_);
		__p.packByte((byte)3);
		__p.packString(personalCellPhone_);
		__p.packByte((byte)3);
		__p.packString(shortNum_);
		__p.packByte((byte)3);
		__p.packString(shortNum2_);
		__p.packByte((byte)3);
		__p.packString(workPhone_);
		__p.packByte((byte)3);
		__p.packString(workPhone2_);
		__p.packByte((byte)3);
		__p.packString(virtualCellPhone_);
		__p.packByte((byte)1);
		__p.packBool(isAllowLogin_);
		__p.packByte((byte)3);
		__p.packString(remark_);
		__p.packByte((byte)3);
		__p.packString(virtualCode_);
		__p.packByte((byte)3);
		__p.packString(fax_);
		__p.packByte((byte)3);
		__p.packString(shortPinyin_);
		__p.packByte((byte)3);
		__p.packString(customField_);
		__p.packByte((byte)3);
		__p.packString(customFieldNotShow_);
		__p.packByte((byte)3);
		__p.packString(privilege_);
		__p.packByte((byte)1);
		__p.packBool(isPortalHide_);
		__p.packByte((byte)3);
		__p.packString(code_);
	}


	/**
	 * Reads fields into this object in packData order. The first failing check throws, which
	 * leaves the earlier fields already overwritten and the later ones unchanged.
	 */
	public void unpackData(PackData __p) throws PackException{
		// __max is the sender's field count. It is kept as a byte because it also bounds the loop
		// that skips fields beyond the 26 known here.
		byte __i, __max = __p.unpackByte();
		// A count below 26 means known fields are missing, so the record is rejected with code 3
		// before any field is read.
		if (__max < 26)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Each field's tag must match the tag packData writes for it, or code 5 is thrown. For
		// example, a sender that puts a string-tagged value where uid_ belongs fails here.
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		uid_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		departmentId_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// Tag 2 alone cannot tell this int from uid_ or departmentId_; only its position ensures
		// that unpackInt is applied to it.
		sequence_ = __p.unpackInt();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		mobile_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		title_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		name_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		pinyin_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		sex_ = __p.unpackByte();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		email_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		homePhone_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		personalCellPhone_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		shortNum_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		shortNum2_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		workPhone_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		workPhone2_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		virtualCellPhone_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		isAllowLogin_ = __p.unpackBool();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		remark_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		virtualCode_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		fax_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		shortPinyin_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		customField_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		customFieldNotShow_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		privilege_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		isPortalHide_ = __p.unpackBool();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// After code_, all 26 known fields have been read. With __max 28, the loop below runs for
		// __i 26 and 27, calling peekField twice to pass over the two extra fields.
		code_ = __p.unpackString();
		// skip fields added by newer protocol versions
		for(__i=26; __i<__max; ++__i)
			__p.peekField();

	}
}
