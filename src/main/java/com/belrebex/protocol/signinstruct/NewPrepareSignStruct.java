/*
 * Holds the data for a sign-in preparation reply and converts it to and from the PackData tagged
 * binary format. size() predicts the byte count, packData() writes a field-count byte and then a
 * type tag and value for each field in a fixed order, and unpackData() reads that order back,
 * checking every tag. Writer and size() both work out the same field count by dropping a tail of
 * optional fields that still hold their default values, so the two methods must change together.
 * The reader needs at least 17 fields, takes the optional tail up to 22, and passes over any
 * further fields.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class NewPrepareSignStruct implements PackStruct {
	/**
	 * These defaults are the same values that size() and packData() treat as omittable, so a
	 * freshly built object packs only 17 fields. addr_ and signTimeSection_ are created here
	 * because both pack methods call into them without a null check, while the list and map fields
	 * start null.
	 */
	public NewPrepareSignStruct() {
		addr_ = new SignSettingAddr();
		signTimeSection_ = new TimeSection();
		isAllowSignAddressExc_ = true;
		signStatus_ = 0;
		srvTime_ = 0L;
		needPhoto_ = false;
	}

	/**
	 * Fields are declared in wire order; the last five (isAllowSignAddressExc_ to needPhoto_) form
	 * the optional tail.
	 */
	protected boolean deviceValid_;
	protected boolean isOnlyWifi_;
	protected boolean hasSetting_;
	protected int dutyStatus_;
	protected int dutyIndex_;
	protected String settingName_;
	protected String dutyName_;
	protected SignSettingAddr addr_;
	protected ArrayList<String> wifiAddrList_;
	protected ArrayList<TimeSection> timeList_;
	protected ArrayList<SimpleDutyRecord> dutyRecords_;
	protected TreeMap<Integer,ExtDutyDateTimes> extDutyInfo_;
	protected String workDay_;
	protected boolean isOpenOutSign_;
	protected int errCode_;
	protected TimeSection signTimeSection_;
	protected int signinType_;
	protected boolean isAllowSignAddressExc_;
	protected int signStatus_;
	protected long srvTime_;
	protected ArrayList<String> wifiNameList_;
	protected boolean needPhoto_;
	/**
	 * Returns the 22 field names in the same order the fields are packed, one name for each
	 * possible field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(22);
		list.add("deviceValid");
		list.add("isOnlyWifi");
		list.add("hasSetting");
		list.add("dutyStatus");
		list.add("dutyIndex");
		list.add("settingName");
		list.add("dutyName");
		list.add("addr");
		list.add("wifiAddrList");
		list.add("timeList");
		list.add("dutyRecords");
		list.add("extDutyInfo");
		list.add("workDay");
		list.add("isOpenOutSign");
		list.add("errCode");
		list.add("signTimeSection");
		list.add("signinType");
		list.add("isAllowSignAddressExc");
		list.add("signStatus");
		list.add("srvTime");
		list.add("wifiNameList");
		list.add("needPhoto");
		return list;
	}

	public boolean getDeviceValid(){
		return deviceValid_;
	}
	public void setDeviceValid(boolean deviceValid){
		deviceValid_ = deviceValid;
	}

	public boolean getIsOnlyWifi(){
		return isOnlyWifi_;
	}
	public void setIsOnlyWifi(boolean isOnlyWifi){
		isOnlyWifi_ = isOnlyWifi;
	}

	public boolean getHasSetting(){
		return hasSetting_;
	}
	public void setHasSetting(boolean hasSetting){
		hasSetting_ = hasSetting;
	}

	public int getDutyStatus(){
		return dutyStatus_;
	}
	public void setDutyStatus(int dutyStatus){
		dutyStatus_ = dutyStatus;
	}

	public int getDutyIndex(){
		return dutyIndex_;
	}
	public void setDutyIndex(int dutyIndex){
		dutyIndex_ = dutyIndex;
	}

	public String getSettingName(){
		return settingName_;
	}
	public void setSettingName(String settingName){
		settingName_ = settingName;
	}

	public String getDutyName(){
		return dutyName_;
	}
	public void setDutyName(String dutyName){
		dutyName_ = dutyName;
	}

	public SignSettingAddr getAddr(){
		return addr_;
	}
	public void setAddr(SignSettingAddr addr){
		addr_ = addr;
	}

	/**
	 * Getters and setters hand over the stored list or map reference itself, so changes made
	 * through it show up in the next pack.
	 */
	public ArrayList<String> getWifiAddrList(){
		return wifiAddrList_;
	}
	public void setWifiAddrList(ArrayList<String> wifiAddrList){
		wifiAddrList_ = wifiAddrList;
	}

	public ArrayList<TimeSection> getTimeList(){
		return timeList_;
	}
	public void setTimeList(ArrayList<TimeSection> timeList){
		timeList_ = timeList;
	}

	public ArrayList<SimpleDutyRecord> getDutyRecords(){
		return dutyRecords_;
	}
	public void setDutyRecords(ArrayList<SimpleDutyRecord> dutyRecords){
		dutyRecords_ = dutyRecords;
	}

	public TreeMap<Integer,ExtDutyDateTimes> getExtDutyInfo(){
		return extDutyInfo_;
	}
	public void setExtDutyInfo(TreeMap<Integer,ExtDutyDateTimes> extDutyInfo){
		extDutyInfo_ = extDutyInfo;
	}

	public String getWorkDay(){
		return workDay_;
	}
	public void setWorkDay(String workDay){
		workDay_ = workDay;
	}

	public boolean getIsOpenOutSign(){
		return isOpenOutSign_;
	}
	public void setIsOpenOutSign(boolean isOpenOutSign){
		isOpenOutSign_ = isOpenOutSign;
	}

	public int getErrCode(){
		return errCode_;
	}
	public void setErrCode(int errCode){
		errCode_ = errCode;
	}

	public TimeSection getSignTimeSection(){
		return signTimeSection_;
	}
	public void setSignTimeSection(TimeSection signTimeSection){
		signTimeSection_ = signTimeSection;
	}

	public int getSigninType(){
		return signinType_;
	}
	public void setSigninType(int signinType){
		signinType_ = signinType;
	}

	public boolean getIsAllowSignAddressExc(){
		return isAllowSignAddressExc_;
	}
	public void setIsAllowSignAddressExc(boolean isAllowSignAddressExc){
		isAllowSignAddressExc_ = isAllowSignAddressExc;
	}

	public int getSignStatus(){
		return signStatus_;
	}
	public void setSignStatus(int signStatus){
		signStatus_ = signStatus;
	}

	public long getSrvTime(){
		return srvTime_;
	}
	public void setSrvTime(long srvTime){
		srvTime_ = srvTime;
	}

	public ArrayList<String> getWifiNameList(){
		return wifiNameList_;
	}
	public void setWifiNameList(ArrayList<String> wifiNameList){
		wifiNameList_ = wifiNameList;
	}

	public boolean getNeedPhoto(){
		return needPhoto_;
	}
	public void setNeedPhoto(boolean needPhoto){
		needPhoto_ = needPhoto;
	}

	public int size() {
		// trailing optional fields still holding their defaults are left out
		byte fieldCount = 22;
		// Only a contiguous run of defaults at the end can be dropped. For example, needPhoto_
		// false, wifiNameList_ null, srvTime_ 0 and signStatus_ 3 give 22 → 21 → 20 → 19, and the
		// chain stops there, so isAllowSignAddressExc_ is still written even if true.
		if ( !needPhoto_ ) {
			--fieldCount;
			if ( wifiNameList_ == null ) {
				--fieldCount;
				if ( srvTime_ == 0 ) {
					--fieldCount;
					if ( signStatus_ == 0 ) {
						--fieldCount;
						if ( isAllowSignAddressExc_ ) {
							--fieldCount;
						}
					}
				}
			}
		}
		// The initial 1 is the field-count byte; each field then adds one tag byte plus its value,
		// and a bool counts as 1 + 1.
		int size = 1;
		size += ( 1 + 1 );
		size += ( 1 + 1 );
		size += ( 1 + 1 );
		size += 1 + PackData.getSize(dutyStatus_);
		size += 1 + PackData.getSize(dutyIndex_);
		size += 1 + PackData.getSize(settingName_);
		size += 1 + PackData.getSize(dutyName_);
		size += 1 + addr_.size();
		// A list field costs a tag byte (4) and an element-type byte. A null list adds a single
		// byte for the zero packData writes; otherwise it adds the encoded count plus every
		// element.
		size += ( 1 + 1 );
		if ( wifiAddrList_ == null )
		++size;
		else {
			size += PackData.getSize(wifiAddrList_.size());
			for ( int i = 0; i < wifiAddrList_.size(); i++ )
				size += PackData.getSize(wifiAddrList_.get(i));
		}
		size += ( 1 + 1 );
		if ( timeList_ == null )
		++size;
		else {
			size += PackData.getSize(timeList_.size());
			for ( int i = 0; i < timeList_.size(); i++ )
				size += timeList_.get(i).size();
		}
		size += ( 1 + 1 );
		if ( dutyRecords_ == null )
		++size;
		else {
			size += PackData.getSize(dutyRecords_.size());
			for ( int i = 0; i < dutyRecords_.size(); i++ )
				size += dutyRecords_.get(i).size();
		}
		// A map header is three bytes: the map tag, the key type and the value type.
		size += ( 1 + 1 + 1 );
		if ( extDutyInfo_ == null )
		++size;
		else {
			size += PackData.getSize(extDutyInfo_.size());
			for ( Map.Entry<Integer, ExtDutyDateTimes> entry : extDutyInfo_.entrySet() ) {
				size += PackData.getSize(entry.getKey().intValue());
				size += entry.getValue().size();
			}
		}
		size += 1 + PackData.getSize(workDay_);
		size += ( 1 + 1 );
		size += 1 + PackData.getSize(errCode_);
		// signTimeSection_ must not be null here or in packData; the constructor and unpackData
		// both make sure one exists.
		size += 1 + signTimeSection_.size();
		size += 1 + PackData.getSize(signinType_);
		// fieldCount 17 means no optional field is sent. Each deeper level adds the next tail
		// field, matching the branches in packData exactly.
		if ( fieldCount != 17 ) {
			size += ( 1 + 1 );
			if ( fieldCount != 18 ) {
				size += 1 + PackData.getSize(signStatus_);
				if ( fieldCount != 19 ) {
					size += 1 + PackData.getSize(srvTime_);
					if ( fieldCount != 20 ) {
						size += ( 1 + 1 );
						if ( wifiNameList_ == null )
						++size;
						else {
							size += PackData.getSize(wifiNameList_.size());
							for ( int i = 0; i < wifiNameList_.size(); i++ )
								size += PackData.getSize(wifiNameList_.get(i));
						}
						if ( fieldCount != 21 ) {
							size += ( 1 + 1 );
						}
					}
				}
			}
		}
		return size;
	}

	/**
	 * Writes exactly the bytes that size() counts, in the order unpackData() expects; reordering
	 * any field breaks readers of the other side.
	 */
	public void packData(PackData pack) {
		byte fieldCount = 22;
		if ( !needPhoto_ ) {
			--fieldCount;
			if ( wifiNameList_ == null ) {
				--fieldCount;
				if ( srvTime_ == 0 ) {
					--fieldCount;
					if ( signStatus_ == 0 ) {
						--fieldCount;
						if ( isAllowSignAddressExc_ ) {
							--fieldCount;
						}
					}
				}
			}
		}
		// The first byte tells the reader how many fields follow, so it must match the tail
		// actually written below.
		pack.packByte(fieldCount);
		// Tags used here are 1 for bool, 2 for int and long, 3 for string, 4 for list, 5 for map
		// and 6 for a nested struct.
		pack.packByte((byte) 1);
		pack.packBool(deviceValid_);
		pack.packByte((byte) 1);
		pack.packBool(isOnlyWifi_);
		pack.packByte((byte) 1);
		pack.packBool(hasSetting_);
		pack.packByte((byte) 2);
		pack.packInt(dutyStatus_);
		pack.packByte((byte) 2);
		pack.packInt(dutyIndex_);
		pack.packByte((byte) 3);
		pack.packString(settingName_);
		pack.packByte((byte) 3);
		pack.packString(dutyName_);
		pack.packByte((byte) 6);
		// addr_ must be non-null; the constructor sets one, but setAddr can replace it with any
		// value.
		addr_.packData(pack);
		pack.packByte((byte) 4);
		pack.packByte((byte) 3);
		// A null list is written as a single zero byte in place of the count, the one byte size()
		// counts for that case.
		if ( wifiAddrList_ == null )
			pack.packByte((byte) 0);
		else {
			pack.packInt(wifiAddrList_.size());
			for ( int i = 0; i < wifiAddrList_.size(); i++ )
				pack.packString(wifiAddrList_.get(i));
		}
		pack.packByte((byte) 4);
		pack.packByte((byte) 6);
		if ( timeList_ == null )
			pack.packByte((byte) 0);
		else {
			pack.packInt(timeList_.size());
			for ( int i = 0; i < timeList_.size(); i++ )
				timeList_.get(i).packData(pack);
		}
		pack.packByte((byte) 4);
		pack.packByte((byte) 6);
		if ( dutyRecords_ == null )
			pack.packByte((byte) 0);
		else {
			pack.packInt(dutyRecords_.size());
			for ( int i = 0; i < dutyRecords_.size(); i++ )
				dutyRecords_.get(i).packData(pack);
		}
		pack.packByte((byte) 5);
		pack.packByte((byte) 2);
		pack.packByte((byte) 6);
		if ( extDutyInfo_ == null )
			pack.packByte((byte) 0);
		else {
			// TreeMap iteration writes the entries in ascending key order.
			pack.packInt(extDutyInfo_.size());
			for ( Map.Entry<Integer, ExtDutyDateTimes> entry : extDutyInfo_.entrySet() ) {
				pack.packInt(entry.getKey().intValue());
				entry.getValue().packData(pack);
			}
		}
		pack.packByte((byte) 3);
		pack.packString(workDay_);
		pack.packByte((byte) 1);
		pack.packBool(isOpenOutSign_);
		pack.packByte((byte) 2);
		pack.packInt(errCode_);
		pack.packByte((byte) 6);
		signTimeSection_.packData(pack);
		pack.packByte((byte) 2);
		pack.packInt(signinType_);
		if ( fieldCount != 17 ) {
			pack.packByte((byte) 1);
			pack.packBool(isAllowSignAddressExc_);
			if ( fieldCount != 18 ) {
				pack.packByte((byte) 2);
				pack.packInt(signStatus_);
				if ( fieldCount != 19 ) {
					pack.packByte((byte) 2);
					pack.packLong(srvTime_);
					if ( fieldCount != 20 ) {
						pack.packByte((byte) 4);
						pack.packByte((byte) 3);
						if ( wifiNameList_ == null )
							pack.packByte((byte) 0);
						else {
							pack.packInt(wifiNameList_.size());
							for ( int i = 0; i < wifiNameList_.size(); i++ )
								pack.packString(wifiNameList_.get(i));
						}
						if ( fieldCount != 21 ) {
							pack.packByte((byte) 1);
							pack.packBool(needPhoto_);
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the fields back in packing order. A wrong tag throws PackException code 5, and a field
	 * count under 17 or an out-of-range length throws code 3. A failure part-way leaves the fields
	 * read so far already overwritten.
	 */
	@SuppressWarnings({"unchecked"})
	public void unpackData(PackData pack) throws PackException {
		int maxFieldCount = pack.unpackByte();
		if ( maxFieldCount < 17 )
			throw new PackException(3, "PACK_LENGTH_ERROR");

		int length = 0;
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deviceValid_ = pack.unpackBool();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isOnlyWifi_ = pack.unpackBool();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		hasSetting_ = pack.unpackBool();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyStatus_ = pack.unpackInt();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyIndex_ = pack.unpackInt();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		settingName_ = pack.unpackString();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyName_ = pack.unpackString();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A nested struct already present is filled in place; one is created only if the field is
		// null.
		if ( addr_ == null )
			addr_ = new SignSettingAddr();
		addr_.unpackData(pack);
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		length = pack.unpackInt();
		// Lengths outside 0 to 10485760 are rejected before anything is allocated or looped over.
		if ( length > 10485760 || length < 0 )
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// The list is replaced only when elements follow. A length of 0 leaves whatever the field
		// held before, so on a fresh object an empty or null list reads back as null.
		if ( length > 0 )
			wifiAddrList_ = new ArrayList<String>(length);
		for ( int i = 0; i < length; ++i ) {
			String t;
			t = pack.unpackString();
			wifiAddrList_.add(t);
		}
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		length = pack.unpackInt();
		if ( length > 10485760 || length < 0 )
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if ( length > 0 )
			timeList_ = new ArrayList<TimeSection>(length);
		for ( int i = 0; i < length; ++i ) {
			TimeSection t;
			t = new TimeSection();
			t.unpackData(pack);
			timeList_.add(t);
		}
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		length = pack.unpackInt();
		if ( length > 10485760 || length < 0 )
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if ( length > 0 )
			dutyRecords_ = new ArrayList<SimpleDutyRecord>(length);
		for ( int i = 0; i < length; ++i ) {
			SimpleDutyRecord t;
			t = new SimpleDutyRecord();
			t.unpackData(pack);
			dutyRecords_.add(t);
		}
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 5))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		length = pack.unpackInt();
		if ( length > 10485760 || length < 0 )
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Unlike the lists, the map is always replaced, so an empty map reads back as an empty,
		// non-null TreeMap. A repeated key keeps the later entry.
		extDutyInfo_ = new TreeMap<Integer,ExtDutyDateTimes>();
		for ( int i = 0; i < length; ++i ) {
			Integer k;
			ExtDutyDateTimes v;
			k = new Integer(pack.unpackInt());
			v = new ExtDutyDateTimes();
			v.unpackData(pack);
			extDutyInfo_.put(k, v);
		}
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		workDay_ = pack.unpackString();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isOpenOutSign_ = pack.unpackBool();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		errCode_ = pack.unpackInt();
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if ( signTimeSection_ == null )
			signTimeSection_ = new TimeSection();
		signTimeSection_.unpackData(pack);
		if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		signinType_ = pack.unpackInt();
		// Each optional field is read only when the sender's count covers it. A field that is not
		// sent keeps its current value, which on a fresh object is the same default the writer
		// omits it for.
		if ( maxFieldCount >= 18 ) {
			if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isAllowSignAddressExc_ = pack.unpackBool();
			if ( maxFieldCount >= 19 ) {
				if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				signStatus_ = pack.unpackInt();
				if ( maxFieldCount >= 20 ) {
					if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					srvTime_ = pack.unpackLong();
					if ( maxFieldCount >= 21 ) {
						if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						length = pack.unpackInt();
						if ( length > 10485760 || length < 0 )
							throw new PackException(3, "PACK_LENGTH_ERROR");
						if ( length > 0 )
							wifiNameList_ = new ArrayList<String>(length);
						for ( int j = 0; j < length; ++j ) {
							String t;
							t = pack.unpackString();
							wifiNameList_.add(t);
						}
						if ( maxFieldCount >= 22 ) {
							if ( !PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							needPhoto_ = pack.unpackBool();
						}
					}
				}
			}
		}
		// skip fields unknown to this version
		for ( int i = 22; i < maxFieldCount; ++i ) {
			// Called once per field past the 22 known here. For example, a count of 24 calls it
			// for i = 22 and 23.
			pack.peekField();
		}
	}
}
