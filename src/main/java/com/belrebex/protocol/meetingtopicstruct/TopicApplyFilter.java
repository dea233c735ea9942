/*
 * Carries list filters for topic applications: a list type, meeting and creation time ranges, and
 * a set of approval statuses. It packs them with trailing empty fields left off. size() and
 * packData both find how many leading fields to send by walking back from the last field while it
 * is null or zero. They write that count as the header byte and stop after that many fields.
 * unpackData reads only as many fields as the header announces, so omitted fields keep what the
 * object already held, which is zeros and null on a new instance.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicApplyFilter implements PackStruct {
	protected int listType_;
	protected long meetingTimeBeg_;
	protected long meetingTimeEnd_;
	protected long createTimeBeg_;
	protected long createTimeEnd_;
	/**
	 * Null is the only state of this list that allows the fields before it to be trimmed; an empty
	 * but non-null list forces all six fields out.
	 */
	protected ArrayList<Integer> approveStatusList_;

	public TopicApplyFilter () {
		listType_ = 0;
		meetingTimeBeg_ = 0;
		meetingTimeEnd_ = 0;
		createTimeBeg_ = 0;
		createTimeEnd_ = 0;
	}

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(6);
		ret.add("listType");
		ret.add("meetingTimeBeg");
		ret.add("meetingTimeEnd");
		ret.add("createTimeBeg");
		ret.add("createTimeEnd");
		ret.add("approveStatusList");
		return ret;
	}

	public int getListType() {
		return listType_;
	}

	public void setListType(int _listType_) {
		listType_ = _listType_;
	}

	public long getMeetingTimeBeg() {
		return meetingTimeBeg_;
	}

	public void setMeetingTimeBeg(long _meetingTimeBeg_) {
		meetingTimeBeg_ = _meetingTimeBeg_;
	}

	public long getMeetingTimeEnd() {
		return meetingTimeEnd_;
	}

	public void setMeetingTimeEnd(long _meetingTimeEnd_) {
		meetingTimeEnd_ = _meetingTimeEnd_;
	}

	public long getCreateTimeBeg() {
		return createTimeBeg_;
	}

	public void setCreateTimeBeg(long _createTimeBeg_) {
		createTimeBeg_ = _createTimeBeg_;
	}

	public long getCreateTimeEnd() {
		return createTimeEnd_;
	}

	public void setCreateTimeEnd(long _createTimeEnd_) {
		createTimeEnd_ = _createTimeEnd_;
	}

	public ArrayList<Integer> getApproveStatusList() {
		return approveStatusList_;
	}

	public void setApproveStatusList(ArrayList<Integer> _approveStatusList_) {
		approveStatusList_ = _approveStatusList_;
	}

	/**
	 * The nesting lowers the count by one for each trailing field that is null or zero and stops
	 * at the first that is set; with only meetingTimeBeg_ = 5 set, the count ends at 2 and
	 * listType_ is still sent as 0.
	 */
	public int size() {
		byte __var_count_ = 6;
		if (null == approveStatusList_) {
			__var_count_ = 5;
			if (0 == createTimeEnd_) {
				__var_count_ = 4;
				if (0 == createTimeBeg_) {
					__var_count_ = 3;
					if (0 == meetingTimeEnd_) {
						__var_count_ = 2;
						if (0 == meetingTimeBeg_) {
							__var_count_ = 1;
							if (0 == listType_) {
								__var_count_ = 0;
							}
						}
					}
				}
			}
			
		}
		// Starts with the header byte, then adds one type byte plus the value size per kept field,
		// returning once the counted fields are covered; a count of 0 gives a total of 1.
		int __len = 1;
		if (__var_count_ == 0) return __len;
		__len += 1;
		__len += PackData.getSize(listType_);
		if (__var_count_ == 1) return __len;
		__len += 1;
		__len += PackData.getSize(meetingTimeBeg_);
		if (__var_count_ == 2) return __len;
		__len += 1;
		__len += PackData.getSize(meetingTimeEnd_);
		if (__var_count_ == 3) return __len;
		__len += 1;
		__len += PackData.getSize(createTimeBeg_);
		if (__var_count_ == 4) return __len;
		__len += 1;
		__len += PackData.getSize(createTimeEnd_);
		if (__var_count_ == 5) return __len;
		// The list adds two type bytes, 4 for the list and 2 for its Integer elements.
		__len += 2;
		if (null == approveStatusList_) {
			__len += 1;
		} else {
			__len += PackData.getSize(approveStatusList_.size());
 			for (int __i=0; __i<approveStatusList_.size(); ++__i) {
				__len += PackData.getSize(approveStatusList_.get(__i));
			}
		}
		return __len;
	}

	public void packData(PackData __vo_packdata_) {
		// Must reach the same count as size(), or the predicted length and the written bytes
		// differ.
		byte __var_count_ = 6;
		if (null == approveStatusList_) {
			__var_count_ = 5;
			if (0 == createTimeEnd_) {
				__var_count_ = 4;
				if (0 == createTimeBeg_) {
					__var_count_ = 3;
					if (0 == meetingTimeEnd_) {
						__var_count_ = 2;
						if (0 == meetingTimeBeg_) {
							__var_count_ = 1;
							if (0 == listType_) {
								__var_count_ = 0;
							}
						}
					}
				}
			}
			
		}
		// The count doubles as the header byte the reader uses to know how many fields follow.
		__vo_packdata_.packByte(__var_count_);
		if (__var_count_ == 0) return;
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packInt(listType_);
		if (__var_count_ == 1) return;
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(meetingTimeBeg_);
		if (__var_count_ == 2) return;
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(meetingTimeEnd_);
		if (__var_count_ == 3) return;
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(createTimeBeg_);
		if (__var_count_ == 4) return;
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(createTimeEnd_);
		if (__var_count_ == 5) return;
		__vo_packdata_.packByte((byte)4);

		__vo_packdata_.packByte((byte)2);
		if (null == approveStatusList_) {
			__vo_packdata_.packByte((byte)0);
		} else {
			// Writes the element count, then each status in list order.
			__vo_packdata_.packInt(approveStatusList_.size());
			for (int __index=0; __index<approveStatusList_.size(); ++__index) {
				__vo_packdata_.packInt(approveStatusList_.get(__index));
			}
		}

	}

	public void unpackData(PackData __vo_unpackdata_) throws PackException {
		// Each version step gates one field, so a header of 3 reads listType_, meetingTimeBeg_ and
		// meetingTimeEnd_ and leaves the later fields untouched.
		byte __version = __vo_unpackdata_.unpackByte();
		if (__version >= 1) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		listType_= __vo_unpackdata_.unpackInt();
		}

		if (__version >= 2) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		meetingTimeBeg_= __vo_unpackdata_.unpackLong();
		}

		if (__version >= 3) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		meetingTimeEnd_= __vo_unpackdata_.unpackLong();
		}

		if (__version >= 4) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		createTimeBeg_= __vo_unpackdata_.unpackLong();
		}

		if (__version >= 5) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		createTimeEnd_= __vo_unpackdata_.unpackLong();
		}

		if (__version >= 6) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		int __siz0 = __vo_unpackdata_.unpackInt();
        if (__siz0 > 10485760 || __siz0 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
        // A count of zero builds no list, so approveStatusList_ keeps its prior value, null on a
        // new object.
        if (__siz0 > 0) {
		    approveStatusList_ = new ArrayList<Integer>(__siz0);
        }
		for (int __i0=0; __i0<__siz0; ++__i0) {
			Integer __elem0 = new Integer(__vo_unpackdata_.unpackInt());
			approveStatusList_.add(__elem0);
		}
		}

		// Headers above 6 announce extra fields; peekField is called once per extra field after
		// the known six are decoded.
		for (int __i=6; __i<__version; ++__i) {
			__vo_unpackdata_.peekField();
		}

	}
}
