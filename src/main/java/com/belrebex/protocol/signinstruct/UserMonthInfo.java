/*
 * Bundles a user's month view: a list of int statuses, a list of DutyNameInfo structs, a map from
 * int keys to ExtDutyDateTimes, an average working time string and a sign-in type. packData writes
 * a count byte, then the five fields in a fixed order, each led by its type tags. List and map
 * contents are written element by element, and nested structs pack themselves. unpackData reads
 * everything back in the same order, and size() must add up to the same bytes. Null collections
 * get their own one-byte encoding.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class UserMonthInfo implements PackStruct {
	protected ArrayList<Integer> statusList_;
	protected ArrayList<DutyNameInfo> monthDutyList_;
	protected TreeMap<Integer, ExtDutyDateTimes> extDutyInfo_;
	protected String avarageWorkingTime_;
	protected int signinType_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(5);
		fieldNames.add("statusList");
		fieldNames.add("monthDutyList");
		fieldNames.add("extDutyInfo");
		fieldNames.add("avarageWorkingTime");
		fieldNames.add("signinType");
		return fieldNames;
	}

	public ArrayList<Integer> getStatusList() {
		return statusList_;
	}

	public void setStatusList(ArrayList<Integer> statusList) {
		statusList_ = statusList;
	}

	public ArrayList<DutyNameInfo> getMonthDutyList() {
		return monthDutyList_;
	}

	public void setMonthDutyList(ArrayList<DutyNameInfo> monthDutyList) {
		monthDutyList_ = monthDutyList;
	}

	public TreeMap<Integer, ExtDutyDateTimes> getExtDutyInfo() {
		return extDutyInfo_;
	}

	public void setExtDutyInfo(TreeMap<Integer, ExtDutyDateTimes> extDutyInfo) {
		extDutyInfo_ = extDutyInfo;
	}

	public String getAvarageWorkingTime() {
		return avarageWorkingTime_;
	}

	public void setAvarageWorkingTime(String avarageWorkingTime) {
		avarageWorkingTime_ = avarageWorkingTime;
	}

	public int getSigninType() {
		return signinType_;
	}

	public void setSigninType(int signinType) {
		signinType_ = signinType;
	}

	@Override
	public int size() {

		// 字段数与各字段类型标记所占字节
		int optSize = 10;

		// A null list is counted as the single zero byte that packData writes for it in place of
		// an int count.
		if (statusList_ == null) {
			optSize += 1;
		} else {
			optSize += PackData.getSize(statusList_.size());
			for (int i = 0; i < statusList_.size(); ++i) {
				optSize += PackData.getSize(statusList_.get(i));
			}
		}

		if (monthDutyList_ == null) {
			optSize += 1;
		} else {
			optSize += PackData.getSize(monthDutyList_.size());
			for (int i = 0; i < monthDutyList_.size(); ++i) {
				// Each nested struct reports its own size, so this total is right only if
				// DutyNameInfo.size() matches what its packData writes.
				optSize += monthDutyList_.get(i).size();
			}
		}

		if (extDutyInfo_ == null) {
			optSize += 1;
		} else {
			optSize += PackData.getSize(extDutyInfo_.size());
			Iterator it = extDutyInfo_.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, ExtDutyDateTimes> entry = (Map.Entry<Integer, ExtDutyDateTimes>) it
						.next();
				optSize += PackData.getSize(entry.getKey());
				optSize += entry.getValue().size();
			}
		}

		optSize += PackData.getSize(avarageWorkingTime_);

		optSize += PackData.getSize(signinType_);

		return optSize;
	}

	@Override
	public void packData(PackData packData) {

		int optionNum = 5;

		packData.packByte((byte) optionNum);

		// 1
		packData.packByte((byte) 4);
		// The second byte names the element type, here 2 for int; the map below writes one such
		// byte for the key and one for the value.
		packData.packByte((byte) 2);
		if (statusList_ == null) {
			packData.packByte((byte) 0);
		} else {
			packData.packInt(statusList_.size());

			for (int i = 0; i < statusList_.size(); ++i) {
				packData.packInt(statusList_.get(i));
			}
		}

		// 2
		packData.packByte((byte) 4);
		packData.packByte((byte) 6);
		if (monthDutyList_ == null) {
			packData.packByte((byte) 0);
		} else {
			packData.packInt(monthDutyList_.size());

			for (int i = 0; i < monthDutyList_.size(); ++i) {
				monthDutyList_.get(i).packData(packData);
			}
		}

		// 3
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packByte((byte) 6);
		if (extDutyInfo_ == null) {
			packData.packByte((byte) 0);
		} else {
			packData.packInt(extDutyInfo_.size());

			// A TreeMap iterates in ascending key order, so entries always go out sorted by key.
			Iterator it = extDutyInfo_.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, ExtDutyDateTimes> entry = (Map.Entry<Integer, ExtDutyDateTimes>) it
						.next();
				packData.packInt(entry.getKey());
				entry.getValue().packData(packData);
			}
		}

		// 4
		packData.packByte((byte) 3);
		packData.packString(avarageWorkingTime_);

		// 5
		packData.packByte((byte) 2);
		packData.packInt(signinType_);

	}

	@Override
	public void unpackData(PackData packData) throws PackException {

		int optionNum = 0;

		byte byf = 0;

		optionNum = packData.unpackByte();

		if (optionNum < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			int num = packData.unpackInt();

			// Negative counts and counts above 10485760 are rejected before any list is allocated.
			if (num > 10485760 || num < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// With a count of zero no list is made, and statusList_ keeps whatever it held before,
			// possibly null; the loop below then adds nothing.
			if (num > 0) {
				statusList_ = new ArrayList<Integer>(num);
			}

			for (int i = 0; i < num; ++i) {
				Integer obj = new Integer(packData.unpackInt());
				statusList_.add(obj);
			}
		}

		// 2
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			int num = packData.unpackInt();

			if (num > 10485760 || num < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (num > 0) {
				monthDutyList_ = new ArrayList<DutyNameInfo>(num);
			}

			for (int i = 0; i < num; ++i) {
				DutyNameInfo obj = new DutyNameInfo();
				// Each DutyNameInfo reads itself from the same stream, and any PackException it
				// throws ends this unpack too.
				obj.unpackData(packData);
				monthDutyList_.add(obj);
			}
		}

		// 3
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			int num = packData.unpackInt();

			if (num > 10485760 || num < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Unlike the two lists, the map is always replaced, so a zero count yields an empty
			// map rather than the old one.
			extDutyInfo_ = new TreeMap<Integer, ExtDutyDateTimes>();

			for (int i = 0; i < num; ++i) {
				Integer key = new Integer(packData.unpackInt());
				ExtDutyDateTimes value = new ExtDutyDateTimes();
				value.unpackData(packData);
				// A repeated key keeps only the last value read, so the map can end up with fewer
				// entries than num.
				extDutyInfo_.put(key, value);
			}
		}

		// 4
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			avarageWorkingTime_ = packData.unpackString();
		}

		// 5
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			signinType_ = packData.unpackInt();
		}

		// 跳过未知的Field
		optionNum -= 5;
		for (int i = 0; i < optionNum; i++) {
			packData.peekField();
		}
	}

}
