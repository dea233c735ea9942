/*
 * Carries a department record and converts it to and from the PackData byte format. The record
 * holds ids, names, a code, the organization, the leader and a list of ExtInfoDTO entries. Scalar
 * fields are written as a tag byte followed by the value. The extInfos list is written as two tag
 * bytes, an element count and then each element's own packed bytes, so sizing, packing and
 * unpacking are delegated to ExtInfoDTO per element. names(), size(), packData and unpackData must
 * all keep the same ten-field order.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DeptDTO implements PackStruct
{
	protected long id_;
	protected String name_;
	protected long parentId_;
	protected String code_;
	protected String departmentname_;
	protected long orgId_;
	protected String orgName_;
	protected String leaderName_;
	protected long leaderUid_;
	protected ArrayList<ExtInfoDTO> extInfos_;
	
	/**
	 * Returns a new list of the ten field names, in the order packData writes them.
	 */
	public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList<String>(10);
        __names.add("id");
        __names.add("name");
        __names.add("parentId");
        __names.add("code");
        __names.add("departmentname");
        __names.add("orgId");
        __names.add("orgName");
        __names.add("leaderName");
        __names.add("leaderUid");
        __names.add("extInfos");
        return __names;
    }
	
	public long getId() {
        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public java.lang.String getName() {
        return name_;
    }

    public void setName(java.lang.String name) {
        this.name_ = name;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long parentId) {
        this.parentId_ = parentId;
    }

    public java.lang.String getCode() {
        return code_;
    }

    public void setCode(java.lang.String code) {
        this.code_ = code;
    }

    public java.lang.String getDepartmentname() {
        return departmentname_;
    }

    public void setDepartmentname(java.lang.String departmentname) {
        this.departmentname_ = departmentname;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public java.lang.String getOrgName() {
        return orgName_;
    }

    public void setOrgName(java.lang.String orgName) {
        this.orgName_ = orgName;
    }

    public java.lang.String getLeaderName() {
        return leaderName_;
    }

    public void setLeaderName(java.lang.String leaderName) {
        this.leaderName_ = leaderName;
    }

    public long getLeaderUid() {
        return leaderUid_;
    }

    public void setLeaderUid(long leaderUid) {
        this.leaderUid_ = leaderUid;
    }

    public java.util.ArrayList<com.belrebex.protocol.baascontactext.ExtInfoDTO> getExtInfos() {
        return extInfos_;
    }

    public void setExtInfos(java.util.ArrayList<com.belrebex.protocol.baascontactext.ExtInfoDTO> extInfos) {
        this.extInfos_ = extInfos;
    }

	@Override
	public int size() {
		// one byte for the field count
		int len = 1;
		len += PackData.getSize(id_) + 1;
		len += PackData.getSize(name_) + 1;
		len += PackData.getSize(parentId_) + 1;
		len += PackData.getSize(code_) + 1;
		len += PackData.getSize(departmentname_) + 1;
		len += PackData.getSize(orgId_) + 1;
		len += PackData.getSize(orgName_) + 1;
		len += PackData.getSize(leaderName_) + 1;
		len += PackData.getSize(leaderUid_) + 1;
		// Counts the two tag bytes packData writes before the list (the 4 and the 6).
		len += 2;
		// A null list is written as one zero byte, so it costs exactly 1; otherwise the cost is
		// the count's encoded size plus every element's own size(), which already includes that
		// element's field-count and tag bytes. Example: two elements add getSize(2) plus both
		// elements' sizes.
		if (extInfos_ == null) {
			len += 1;
		} else {
			len += PackData.getSize((int)extInfos_.size());
			for (int i = 0; i < extInfos_.size(); i++) {
				len += extInfos_.get(i).size();
			}
		}
		return len;
	}

	@Override
	public void packData(PackData __p__) {
		// Must equal the number of top-level fields written below, with the whole list counted as
		// one field.
		int num = 10;
		__p__.packByte((byte)num);
		__p__.packByte((byte) 2);
        __p__.packLong(id_);
		__p__.packByte((byte) 3);
        __p__.packString(name_);
		__p__.packByte((byte) 2);
        __p__.packLong(parentId_);
		__p__.packByte((byte) 3);
        __p__.packString(code_);
		__p__.packByte((byte) 3);
        __p__.packString(departmentname_);
		__p__.packByte((byte) 2);
        __p__.packLong(orgId_);
		__p__.packByte((byte) 3);
        __p__.packString(orgName_);
		__p__.packByte((byte) 3);
        __p__.packString(leaderName_);
		__p__.packByte((byte) 2);
        __p__.packLong(leaderUid_);
		__p__.packByte((byte) 4);
		__p__.packByte((byte) 6);
		// An empty list writes a count of 0 through packInt; a reader that gets a count of 0
		// allocates no list, so extInfos stays null on a freshly created object.
		if (extInfos_ == null) {
			__p__.packByte((byte) 0);
		} else {
			__p__.packInt((int)extInfos_.size());
			for (int i = 0; i < extInfos_.size(); i++) {
				extInfos_.get(i).packData(__p__);
			}
		}
	}

	@Override
	public void unpackData(PackData __up__) throws PackException {
		byte alen = 0x00;
		alen = __up__.unpackByte();
        // Fewer than ten fields is rejected with the length error before any field is assigned.
        if (alen >= 10) {
        } else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Every field checks its tag before reading its value; a mismatch throws with the fields
        // read so far already assigned, so the object can be left partly updated.
        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            id_ = __up__.unpackLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            name_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            parentId_ = __up__.unpackLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            code_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            departmentname_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            orgId_ = __up__.unpackLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            orgName_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            leaderName_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            leaderUid_ = __up__.unpackLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 4)) {
            int extInfos_size = __up__.unpackInt();
            // Rejects negative counts and counts above 0xA00000 before allocating, so a corrupt
            // count cannot request a huge ArrayList capacity.
            if (extInfos_size > 0xA00000 || extInfos_size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // With a count of zero no list is created, and extInfos keeps whatever value it had
            // before.
            if (extInfos_size > 0) {
                extInfos_ = new ArrayList<ExtInfoDTO>(extInfos_size);
            }
			for (int i = 0; i < extInfos_size; i++) {
				// Each element decodes itself from the same stream, consuming its own field count
				// and tags, so elements must be read strictly in order.
				ExtInfoDTO amapelement = new ExtInfoDTO();
				amapelement.unpackData(__up__);
				extInfos_.add(amapelement);
			}
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // skip any extra fields beyond the known ones
        for (int i = 10; i < alen; i++) {
        	// Example: a count of 12 runs this for i = 10 and 11, stepping over two fields this
        	// class does not know.
        	__up__.peekField();
        }	
	}

}
