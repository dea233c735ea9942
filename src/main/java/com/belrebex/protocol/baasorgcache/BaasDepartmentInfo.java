/*
 * Carries twenty department attributes, a mix of strings, ints, longs and two booleans, and
 * converts them to and from the aace pack format. packData writes a count byte of 20, then a type
 * byte and a value for each attribute in the order names() gives. unpackData reads that same
 * sequence back and checks every type byte before taking the value, and size() adds up the
 * expected encoded length. The format carries no field names, so position alone ties a value to
 * its field, and all four places that list the fields must change together.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasDepartmentInfo implements PackStruct {
	public BaasDepartmentInfo() {
	}

	/**
	 * The order of these declarations matches the wire order used by names(), size(), packData and
	 * unpackData.
	 */
	protected String name_;
	protected String desc_;
	/**
	 * packData writes the same type byte 2 for long fields such as this one and for int fields, so
	 * on the wire only the position tells a long from an int.
	 */
	protected long parentId_;
	protected int sequence_;
	/**
	 * isDeleted_ and lower_ are the only booleans. Each is written after type byte 1, and each is
	 * counted in size()'s starting constant rather than through a getSize call.
	 */
	protected boolean isDeleted_;
	protected String parentIds_;
	protected long version_;
	protected long childOrgId_;
	protected String externalId_;
	protected String avatar_;
	protected int type_;
	protected int DeptYear_;
	protected String xx_;
	protected long id_;
	protected String code_;
	protected String leaderName_;
	protected long leaderUid_;
	protected boolean lower_;
	protected int userCount_;
	protected long orgId_;

	/**
	 * Returns a new 20-entry list in wire order; the count matches the count byte packData writes.
	 * Because it is static, it describes the layout without needing an instance.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __return = new ArrayList<String>(20);
		__return.add("name");
		__return.add("desc");
		__return.add("parentId");
		__return.add("sequence");
		__return.add("isDeleted");
		__return.add("parentIds");
		__return.add("version");
		__return.add("childOrgId");
		__return.add("externalId");
		__return.add("avatar");
		__return.add("type");
		__return.add("DeptYear");
		__return.add("xx");
		__return.add("id");
		__return.add("code");
		__return.add("leaderName");
		__return.add("leaderUid");
		__return.add("lower");
		__return.add("userCount");
		__return.add("orgId");
		return __return;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public String getDesc() {
		return desc_;
	}

	public void setDesc(String desc) {
		this.desc_ = desc;
	}

	public long getParentId() {
		return parentId_;
	}

	public void setParentId(long parentId) {
		this.parentId_ = parentId;
	}

	public int getSequence() {
		return sequence_;
	}

	public void setSequence(int sequence) {
		this.sequence_ = sequence;
	}

	public boolean getIsDeleted() {
		return isDeleted_;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted_ = isDeleted;
	}

	public String getParentIds() {
		return parentIds_;
	}

	public void setParentIds(String parentIds) {
		this.parentIds_ = parentIds;
	}

	public long getVersion() {
		return version_;
	}

	public void setVersion(long version) {
		this.version_ = version;
	}

	public long getChildOrgId() {
		return childOrgId_;
	}

	public void setChildOrgId(long childOrgId) {
		this.childOrgId_ = childOrgId;
	}

	public String getExternalId() {
		return externalId_;
	}

	public void setExternalId(String externalId) {
		this.externalId_ = externalId;
	}

	public String getAvatar() {
		return avatar_;
	}

	public void setAvatar(String avatar) {
		this.avatar_ = avatar;
	}

	public int getType() {
		return type_;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public int getDeptYear() {
		return DeptYear_;
	}

	public void setDeptYear(int DeptYear) {
		this.DeptYear_ = DeptYear;
	}

	public String getXx() {
		return xx_;
	}

	public void setXx(String xx) {
		this.xx_ = xx;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		this.id_ = id;
	}

	public String getCode() {
		return code_;
	}

	public void setCode(String code) {
		this.code_ = code;
	}

	public String getLeaderName() {
		return leaderName_;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName_ = leaderName;
	}

	public long getLeaderUid() {
		return leaderUid_;
	}

	public void setLeaderUid(long leaderUid) {
		this.leaderUid_ = leaderUid;
	}

	public boolean getLower() {
		return lower_;
	}

	public void setLower(boolean lower) {
		this.lower_ = lower;
	}

	public int getUserCount() {
		return userCount_;
	}

	public void setUserCount(int userCount) {
		this.userCount_ = userCount;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public int size() {
		// Worked example: 1 count byte plus 20 type bytes plus 1 byte for each of the 2 booleans
		// gives 23. This is why isDeleted_ and lower_ have no getSize call below, while the other
		// 18 fields add their own measured sizes.
		int __result = 23;// field count byte, one type byte per field and the two boolean values
		__result += PackData.getSize(name_);
		__result += PackData.getSize(desc_);
		__result += PackData.getSize(parentId_);
		__result += PackData.getSize(sequence_);
		__result += PackData.getSize(parentIds_);
		__result += PackData.getSize(version_);
		__result += PackData.getSize(childOrgId_);
		__result += PackData.getSize(externalId_);
		__result += PackData.getSize(avatar_);
		__result += PackData.getSize(type_);
		__result += PackData.getSize(DeptYear_);
		__result += PackData.getSize(xx_);
		__result += PackData.getSize(id_);
		__result += PackData.getSize(code_);
		__result += PackData.getSize(leaderName_);
		__result += PackData.getSize(leaderUid_);
		__result += PackData.getSize(userCount_);
		__result += PackData.getSize(orgId_);
		return __result;
	}

	public void packData(PackData packer) {
		// The count 20 must equal the number of fields that follow, because unpackData rejects any
		// count below it.
		packer.packByte((byte) 20);
		packer.packByte((byte) 3);
		packer.packString(name_);
		packer.packByte((byte) 3);
		packer.packString(desc_);
		packer.packByte((byte) 2);
		packer.packLong(parentId_);
		packer.packByte((byte) 2);
		packer.packInt(sequence_);
		// Type byte 1 appears only before the two booleans: here and before lower_.
		packer.packByte((byte) 1);
		packer.packBool(isDeleted_);
		packer.packByte((byte) 3);
		packer.packString(parentIds_);
		packer.packByte((byte) 2);
		packer.packLong(version_);
		packer.packByte((byte) 2);
		packer.packLong(childOrgId_);
		packer.packByte((byte) 3);
		packer.packString(externalId_);
		packer.packByte((byte) 3);
		packer.packString(avatar_);
		packer.packByte((byte) 2);
		packer.packInt(type_);
		packer.packByte((byte) 2);
		packer.packInt(DeptYear_);
		packer.packByte((byte) 3);
		packer.packString(xx_);
		packer.packByte((byte) 2);
		packer.packLong(id_);
		packer.packByte((byte) 3);
		packer.packString(code_);
		packer.packByte((byte) 3);
		packer.packString(leaderName_);
		packer.packByte((byte) 2);
		packer.packLong(leaderUid_);
		packer.packByte((byte) 1);
		packer.packBool(lower_);
		packer.packByte((byte) 2);
		packer.packInt(userCount_);
		packer.packByte((byte) 2);
		packer.packLong(orgId_);
	}

	public void unpackData(PackData unpacker) throws PackException {
		// head is the count the sender wrote. A count below 20 throws code 3 before any field is
		// read, so the object is left unchanged.
		byte head = unpacker.unpackByte();
		if (head < 20) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field from here repeats one step: read the type byte, compare its base type with
		// the one packData uses at that position, throw code 5 on a mismatch, and otherwise read
		// the value. A mismatch part way through leaves earlier fields overwritten and later ones
		// as they were.
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.desc_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// unpackLong here, like unpackInt for sequence_ below, must match the packLong or packInt
		// call at the same position, since both share type byte 2 and the check cannot catch a
		// swap.
		this.parentId_ = unpacker.unpackLong();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.sequence_ = unpacker.unpackInt();
		// This is the boolean position, so it expects type byte 1, the same as lower_ further on.
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isDeleted_ = unpacker.unpackBool();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.parentIds_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.version_ = unpacker.unpackLong();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.childOrgId_ = unpacker.unpackLong();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.externalId_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.avatar_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = unpacker.unpackInt();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.DeptYear_ = unpacker.unpackInt();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.xx_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.id_ = unpacker.unpackLong();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.code_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.leaderName_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// leaderUid_ is a long and is read with unpackLong, even though its type byte is the 2
		// that the int fields also use.
		this.leaderUid_ = unpacker.unpackLong();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.lower_ = unpacker.unpackBool();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.userCount_ = unpacker.unpackInt();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.orgId_ = unpacker.unpackLong();
		// A head above 20 is accepted. Once all 20 known fields are read, peekField is called once
		// for each extra field, so a head of 22 gives two calls.
		for (int i = 20; i < head; i++) {
			unpacker.peekField();
		}
	}
}
