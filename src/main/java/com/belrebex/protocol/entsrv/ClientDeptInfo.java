/*
 * Encodes a department record into the packer's tagged stream and decodes it back. The first five
 * fields are always sent; of the last four, any trailing ones left at their defaults are dropped.
 * size() and packData run the same trimming to pick a field count of 5 to 9, so they must stay in
 * step. unpackData reads only as many fields as the incoming count says and keeps current values
 * for the rest. It decodes each principal through its own unpackData and skips any fields beyond
 * the ninth.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ClientDeptInfo implements PackStruct {

	protected String name_;
	protected long parentId_;
	protected int order_;
	protected long deptId_;
	protected long orgId_;
	/**
	 * The empty-string and false defaults here are what the trimming compares against, so changing
	 * them changes which fields get sent.
	 */
	protected String externalId_ = "";
	protected ArrayList<Long> uids_;
	protected boolean judgeExist_ = false;
	protected ArrayList<Principal> principals_;

	/**
	 * Wire names in write order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(9);
		names.add("name");
		names.add("parentId");
		names.add("order");
		names.add("deptId");
		names.add("orgId");
		names.add("external_id");
		names.add("uids");
		names.add("judgeExist");
		names.add("principals");
		return names;
	}

	public String getName () {
		return name_;
	}

	public void setName (String v) {
		name_ = v;
	}

	public long getParentId () {
		return parentId_;
	}

	public void setParentId (long v) {
		parentId_ = v;
	}

	public int getOrder () {
		return order_;
	}

	public void setOrder (int v) {
		order_ = v;
	}

	public long getDeptId () {
		return deptId_;
	}

	public void setDeptId (long v) {
		deptId_ = v;
	}

	public long getOrgId () {
		return orgId_;
	}

	public void setOrgId (long v) {
		orgId_ = v;
	}

	public String getExternalId () {
		return externalId_;
	}

	public void setExternalId (String v) {
		externalId_ = v;
	}

	public ArrayList<Long> getUids () {
		return uids_;
	}

	public void setUids (ArrayList<Long> v) {
		uids_ = v;
	}

	public boolean getJudgeExist () {
		return judgeExist_;
	}

	public void setJudgeExist (boolean v) {
		judgeExist_ = v;
	}

	public ArrayList<Principal> getPrincipals () {
		return principals_;
	}

	public void setPrincipals (ArrayList<Principal> v) {
		principals_ = v;
	}

	@Override
	public int size () {
		// trailing optional fields at their defaults are not sent
		byte size = 9;
		// Trimming walks back from the last field and stops at the first one not at its default:
		// with principals_ null and judgeExist_ true the count is 8, and with all four at defaults
		// it is 5. An empty externalId_ is still sent when uids_ is set.
		if (principals_ == null) {
			size -= 1;
			if (!judgeExist_) {
				size -= 1;
				if (uids_ == null) {
					size -= 1;
					if ("".equals(externalId_))
						size -= 1;
				}
			}
		}
		// 6 counts the field-count byte plus one tag byte for each of the five fields that are
		// always sent.
		int len = 6;
		len += PackData.getSize(name_);
		len += PackData.getSize(parentId_);
		len += PackData.getSize(order_);
		len += PackData.getSize(deptId_);
		len += PackData.getSize(orgId_);
		if (size >= 6) {
			// One tag byte for externalId_.
			len += 1;
			len += PackData.getSize(externalId_);
			if (size >= 7) {
				// Two tag bytes precede the list, followed by one byte if it is null, or else by
				// the count plus each element.
				len += 2;
				if (uids_ == null) {
					len += 1;
				} else {
					len += PackData.getSize(uids_.size());
					for (int i = 0; i < uids_.size(); i++) {
						len += PackData.getSize(uids_.get(i).longValue());
					}
				}
				if (size >= 8) {
					// Counts the tag and judgeExist_ as one byte each.
					len += 2;
					if (size >= 9) {
						len += 2;
						if (principals_ == null) {
							len += 1;
						} else {
							len += PackData.getSize(principals_.size());
							for (int i = 0; i < principals_.size(); i++) {
								// Each principal reports its own packed size.
								len += principals_.get(i).size();
							}
						}
					}
				}
			}
		}
		return len;
	}

	@Override
	public void packData (PackData pack_data) {
		// trailing optional fields at their defaults are not sent
		byte size = 9;
		if (principals_ == null) {
			size -= 1;
			if (!judgeExist_) {
				size -= 1;
				if (uids_ == null) {
					size -= 1;
					if ("".equals(externalId_))
						size -= 1;
				}
			}
		}
		// This count tells the reader how many of the nine fields follow.
		pack_data.packByte(size); // size

		pack_data.packByte((byte)3); // field type
		pack_data.packString(name_);

		pack_data.packByte((byte)2); // field type
		pack_data.packLong(parentId_);

		pack_data.packByte((byte)2); // field type
		pack_data.packInt(order_);

		pack_data.packByte((byte)2); // field type
		pack_data.packLong(deptId_);

		pack_data.packByte((byte)2); // field type
		pack_data.packLong(orgId_);

		// Each optional field is written only if the count includes it, so this nesting must match
		// the trimming above.
		if (size >= 6) {
			pack_data.packByte((byte)3); // field type
			pack_data.packString(externalId_);

			if (size >= 7) {
				pack_data.packByte((byte)4); // field type
				pack_data.packByte((byte)2); // field type
				if (uids_ == null) {
					pack_data.packByte((byte)0); // array is empty, so don't care ElementType
				} else {
					pack_data.packInt(uids_.size()); // array size
					for (int i = 0; i < uids_.size(); i++) {
						pack_data.packLong(uids_.get(i).longValue());
					}
				}

				if (size >= 8) {
					pack_data.packByte((byte)1); // field type
					pack_data.packBool(judgeExist_);

					if (size >= 9) {
						pack_data.packByte((byte)4); // field type
						pack_data.packByte((byte)6); // field type
						if (principals_ == null) {
							pack_data.packByte((byte)0); // array is empty, so don't care ElementType
						} else {
							pack_data.packInt(principals_.size()); // array size
							for (int i = 0; i < principals_.size(); i++) {
								principals_.get(i).packData(pack_data);
							}
						}

					}
				}
			}
		}
	}

	@Override
	public void unpackData (PackData pack_data) throws PackException {
		byte size = pack_data.unpackByte();
		// Five is the minimum because the first five fields are never trimmed.
		if (size < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = pack_data.unpackString();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		parentId_ = pack_data.unpackLong();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		order_ = pack_data.unpackInt();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = pack_data.unpackLong();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = pack_data.unpackLong();

		// Fields the count leaves out are not touched, so they keep whatever this object already
		// held, such as the declared defaults on a fresh instance.
		if (size >= 6) {
			if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			externalId_ = pack_data.unpackString();

			if (size >= 7) {
				if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int uids__size = pack_data.unpackInt();
				// A negative count or one above 0x00a00000 is rejected before anything is
				// allocated from it.
				if (uids__size > 0x00a00000 || uids__size < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// A zero count leaves uids_ unchanged rather than creating an empty list.
				if (uids__size > 0)
					uids_ = new ArrayList<Long>(uids__size);
				for (int i = 0; i < uids__size; i++) {
					Long uids__e;
					uids__e = new Long(pack_data.unpackLong());

					uids_.add(uids__e);
				}

				if (size >= 8) {
					if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					judgeExist_ = pack_data.unpackBool();

					if (size >= 9) {
						if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)4))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						int principals__size = pack_data.unpackInt();
						if (principals__size > 0x00a00000 || principals__size < 0)
							throw new PackException(3, "PACK_LENGTH_ERROR");
						if (principals__size > 0)
							principals_ = new ArrayList<Principal>(principals__size);
						for (int i = 0; i < principals__size; i++) {
							Principal principals__e;
							principals__e = new Principal();
							// Each principal consumes its own nested record from the stream before
							// the next one is read.
							principals__e.unpackData(pack_data);

							principals_.add(principals__e);
						}

					}
				}
			}
		}
		// skip fields added by newer versions
		for (int i = 9; i < size; i++)
			pack_data.peekField();
	}

}
