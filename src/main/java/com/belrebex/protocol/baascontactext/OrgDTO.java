/*
 * Carries an organization record and converts it to and from the PackData byte format. The record
 * holds an id, name, leader name, parent id and parent name, and a list of ExtInfoDTO entries.
 * Scalars are written as a tag byte then the value. The list is written as two tag bytes, an
 * element count and each element's own packed bytes, with per-element work delegated to
 * ExtInfoDTO. names(), size(), packData and unpackData must follow the same six-field order.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgDTO implements PackStruct
{
	protected long id_;
	protected String name_;
	protected String leaderName_;
	protected long parentId_;
	protected String parentOrgName_;
	protected ArrayList<ExtInfoDTO> extInfos_;
	
	/**
	 * Returns a new list of the six field names in the order they are written.
	 */
	public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList<String>(6);
        __names.add("id");
        __names.add("name");
        __names.add("leaderName");
        __names.add("parentId");
        __names.add("parentOrgName");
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

    public java.lang.String getLeaderName() {
        return leaderName_;
    }

    public void setLeaderName(java.lang.String leaderName) {
        this.leaderName_ = leaderName;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long parentId) {
        this.parentId_ = parentId;
    }

    public java.lang.String getParentOrgName() {
        return parentOrgName_;
    }

    public void setParentOrgName(java.lang.String parentOrgName) {
        this.parentOrgName_ = parentOrgName;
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
		len += PackData.getSize(leaderName_) + 1;
		len += PackData.getSize(parentId_) + 1;
		len += PackData.getSize(parentOrgName_) + 1;
		// Counts the two tag bytes packData writes before the list.
		len += 2;
		// A null list is written as a single zero byte, costing 1; otherwise the cost is the
		// count's encoded size plus each element's size().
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
		// Must match the six top-level fields written below, with the list counted as one.
		int num = 6;
		__p__.packByte((byte)num);
		__p__.packByte((byte) 2);
        __p__.packLong(id_);
		__p__.packByte((byte) 3);
        __p__.packString(name_);
		__p__.packByte((byte) 3);
        __p__.packString(leaderName_);
		__p__.packByte((byte) 2);
        __p__.packLong(parentId_);
		__p__.packByte((byte) 3);
        __p__.packString(parentOrgName_);
		__p__.packByte((byte) 4);
		__p__.packByte((byte) 6);
		// A null list writes one zero byte, while an empty list writes a count of 0 with packInt;
		// on the reading side a count of 0 allocates nothing.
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
        // A count under six throws the length error before any field changes.
        if (alen >= 6) {
        } else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag mismatch at any field throws after the earlier fields are already assigned, so the
        // object may be partly updated.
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

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            leaderName_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            parentId_ = __up__.unpackLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            parentOrgName_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 4)) {
            int extInfos_size = __up__.unpackInt();
            // Negative counts and counts above 0xA00000 are rejected before an ArrayList capacity
            // is allocated from them.
            if (extInfos_size > 0xA00000 || extInfos_size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A zero count leaves extInfos as it was, so a fresh object keeps null.
            if (extInfos_size > 0) {
                extInfos_ = new ArrayList<ExtInfoDTO>(extInfos_size);
            }
			for (int i = 0; i < extInfos_size; i++) {
				// Each element reads its own field count and tags from the shared stream, so
				// elements decode one after another.
				ExtInfoDTO amapelement = new ExtInfoDTO();
				amapelement.unpackData(__up__);
				extInfos_.add(amapelement);
			}
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // skip any extra fields beyond the known ones
        for (int i = 6; i < alen; i++) {
        	// Example: a count of 8 runs this for i = 6 and 7, skipping two unknown trailing
        	// fields.
        	__up__.peekField();
        }	
	}

}
