/*
 * Holds one team schedule entry and converts it to and from the packer's field-by-field wire form.
 * packData writes a field count byte, then a type byte and a value for each field, in the same
 * order that names() lists them. size() predicts the byte length of that output, and unpackData
 * reads it back in the same order, checking each type byte before its value. The first fourteen
 * fields are always written. Remark, isAllIn and isShow form an optional tail that is dropped from
 * the end when those fields hold their default values, so size() and packData must compute the
 * field count the same way.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamScheduleDetail implements PackStruct{

	protected long     scheduleId_;
	protected long     teamId_;
	protected String   content_;
	protected String   address_;
	protected String   department_;
	protected int      timeType_;
	protected long     beginTime_;
	protected int      remindMin_;
	protected long     endTime_;
	protected int      remindType_;
	/**
	 * Created in the constructor and recreated in unpackData if null, because size() and packData
	 * call into it without a null check.
	 */
	protected TeamScheduleUser creator_;
	/**
	 * The three user lists start null; a null list is packed as a single zero byte and sized as
	 * one byte.
	 */
	protected ArrayList<TeamScheduleUser> forCreators_;
	protected ArrayList<TeamScheduleUser> leaders_;
	protected ArrayList<TeamScheduleUser> members_;
	/**
	 * Remark, isAllIn and isShow are the optional tail; their constructor defaults are the values
	 * that let packData omit them.
	 */
	protected String   remark_;
	protected boolean  isAllIn_;
	protected boolean  isShow_;

	/**
	 * A fresh object packs with a field count of 14, since isShow and isAllIn are false and remark
	 * is empty; content, address and department stay null until set.
	 */
	public TeamScheduleDetail (){
		creator_ = new TeamScheduleUser();

		remark_ = "";
		isAllIn_ = false;
		isShow_ = false;
	}

	/**
	 * Returns the field names in the exact order packData writes them and unpackData reads them,
	 * so a new field must be added here in the same position.
	 */
	public static ArrayList<String> names(){
			ArrayList<String> container = new ArrayList<String>();
			container.add("scheduleId");
			container.add("teamId");
			container.add("content");
			container.add("address");
			container.add("department");
			container.add("timeType");
			container.add("beginTime");
			container.add("remindMin");
			container.add("endTime");
			container.add("remindType");
			container.add("creator");
			container.add("forCreators");
			container.add("leaders");
			container.add("members");
			container.add("remark");
			container.add("isAllIn");
			container.add("isShow");
		return container;
	}

	public long getScheduleId(){
		return scheduleId_;
	}

	public void setScheduleId(long scheduleId){
		scheduleId_ = scheduleId;
	}

	public long getTeamId(){
		return teamId_;
	}

	public void setTeamId(long teamId){
		teamId_ = teamId;
	}

	public String getContent(){
		return content_;
	}

	public void setContent(String content){
		content_ = content;
	}

	public String getAddress(){
		return address_;
	}

	public void setAddress(String address){
		address_ = address;
	}

	public String getDepartment(){
		return department_;
	}

	public void setDepartment(String department){
		department_ = department;
	}

	public int getTimeType(){
		return timeType_;
	}

	public void setTimeType(int timeType){
		timeType_ = timeType;
	}

	public long getBeginTime(){
		return beginTime_;
	}

	public void setBeginTime(long beginTime){
		beginTime_ = beginTime;
	}

	public int getRemindMin(){
		return remindMin_;
	}

	public void setRemindMin(int remindMin){
		remindMin_ = remindMin;
	}

	public long getEndTime(){
		return endTime_;
	}

	public void setEndTime(long endTime){
		endTime_ = endTime;
	}

	public int getRemindType(){
		return remindType_;
	}

	public void setRemindType(int remindType){
		remindType_ = remindType;
	}

	public TeamScheduleUser getCreator(){
		return creator_;
	}

	public void setCreator(TeamScheduleUser creator){
		creator_ = creator;
	}

	public ArrayList<TeamScheduleUser> getForCreators(){
		return forCreators_;
	}

	public void setForCreators(ArrayList<TeamScheduleUser> forCreators){
		forCreators_ = forCreators;
	}

	public ArrayList<TeamScheduleUser> getLeaders(){
		return leaders_;
	}

	public void setLeaders(ArrayList<TeamScheduleUser> leaders){
		leaders_ = leaders;
	}

	public ArrayList<TeamScheduleUser> getMembers(){
		return members_;
	}

	public void setMembers(ArrayList<TeamScheduleUser> members){
		members_ = members;
	}

	public String getRemark(){
		return remark_;
	}

	public void setRemark(String remark){
		remark_ = remark;
	}

	public boolean getIsAllIn(){
		return isAllIn_;
	}

	public void setIsAllIn(boolean isAllIn){
		isAllIn_ = isAllIn;
	}

	public boolean getIsShow(){
		return isShow_;
	}

	public void setIsShow(boolean isShow){
		isShow_ = isShow;
	}

	@Override
	public int size() {
		// The fixed 18 added below is 1 count byte, 1 type byte for each of the ten scalar fields,
		// 1 for creator and 2 for each of the three lists, matching the type bytes packData
		// writes.
		int sz = 0;
		// Fields are dropped only from the end: isShow false gives 16, isAllIn also false gives
		// 15, and an empty remark as well gives 14. For example, isShow true with isAllIn false
		// still gives 17, so all three optional fields are counted. A null remark does not equal
		// "", so it keeps the count at 15 or more.
		byte fieldNo = 17;
		if(!isShow_){
			fieldNo--;
			if(!isAllIn_){
				fieldNo--;
				if("".equals(remark_)){
					fieldNo--;
				}
			}
		}
		// field count byte plus the heads of the fixed fields
		sz += 18;
			sz += PackData.getSize(scheduleId_);
			sz += PackData.getSize(teamId_);
			sz += PackData.getSize(content_);
			sz += PackData.getSize(address_);
			sz += PackData.getSize(department_);
			sz += PackData.getSize(timeType_);
			sz += PackData.getSize(beginTime_);
			sz += PackData.getSize(remindMin_);
			sz += PackData.getSize(endTime_);
			sz += PackData.getSize(remindType_);
			sz += creator_.size();
			// A null list costs one byte, the zero that packData writes in its place; otherwise
			// the size of the element count and each element's own size are added.
			if(null == forCreators_)
				sz += 1;
			else{
				sz += PackData.getSize(forCreators_.size());
				for(int i = 0; i < forCreators_.size(); i++){
					sz += forCreators_.get(i).size();
				}
			}
			if(null == leaders_)
				sz += 1;
			else{
				sz += PackData.getSize(leaders_.size());
				for(int i = 0; i < leaders_.size(); i++){
					sz += leaders_.get(i).size();
				}
			}
			if(null == members_)
				sz += 1;
			else{
				sz += PackData.getSize(members_.size());
				for(int i = 0; i < members_.size(); i++){
					sz += members_.get(i).size();
				}
			}
		// Mirrors the optional tail of packData: a count of 15 adds remark's type byte and value,
		// 16 adds 2 more for isAllIn, and 17 adds 2 more for isShow.
		if(fieldNo != 14){
			sz += 1;
			sz += PackData.getSize(remark_);
			if(fieldNo != 15){
				sz += 2;
				if(fieldNo != 16){
					sz += 2;
				}
			}
		}
		return sz;
	}

	@Override
	public void packData(PackData pd) {
		// Must compute the same count as size(), otherwise the length predicted there would not
		// match what is written here.
		byte fieldNo = 17;
		if(!isShow_){
			fieldNo--;
			if(!isAllIn_){
				fieldNo--;
				if("".equals(remark_)){
					fieldNo--;
				}
			}
		}
		// no of fields.
		pd.packByte(fieldNo);
	
		pd.packByte((byte)2);
			pd.packLong(scheduleId_);
			pd.packByte((byte)2);
			pd.packLong(teamId_);
			pd.packByte((byte)3);
			pd.packString(content_);
			pd.packByte((byte)3);
			pd.packString(address_);
			pd.packByte((byte)3);
			pd.packString(department_);
			pd.packByte((byte)2);
			pd.packInt(timeType_);
			pd.packByte((byte)2);
			pd.packLong(beginTime_);
			pd.packByte((byte)2);
			pd.packInt(remindMin_);
			pd.packByte((byte)2);
			pd.packLong(endTime_);
			pd.packByte((byte)2);
			pd.packInt(remindType_);
			pd.packByte((byte)6);
			creator_.packData(pd);
			// Each list is preceded by the type bytes 4 and 6, then an element count written with
			// packInt, then each element packed in list order.
			pd.packByte((byte)4);
			pd.packByte((byte)6);
			// A null list is written as a single zero byte in place of the count.
			if(null == forCreators_){
				pd.packByte((byte)0);
			}else{
				pd.packInt(forCreators_.size());
				for(int i = 0; i < forCreators_.size(); i++){
					forCreators_.get(i).packData(pd);
				}
			}
			pd.packByte((byte)4);
			pd.packByte((byte)6);
			if(null == leaders_){
				pd.packByte((byte)0);
			}else{
				pd.packInt(leaders_.size());
				for(int i = 0; i < leaders_.size(); i++){
					leaders_.get(i).packData(pd);
				}
			}
			pd.packByte((byte)4);
			pd.packByte((byte)6);
			if(null == members_){
				pd.packByte((byte)0);
			}else{
				pd.packInt(members_.size());
				for(int i = 0; i < members_.size(); i++){
					members_.get(i).packData(pd);
				}
			}
		// Writes the optional tail nested so that a field is present only when every field before
		// it is; a count of 14 writes none of them.
		if(fieldNo != 14){
			pd.packByte((byte)3);
			pd.packString(remark_);
			if(fieldNo != 15){
				pd.packByte((byte)1);
				pd.packBool(isAllIn_);
				if(fieldNo != 16){
					pd.packByte((byte)1);
					pd.packBool(isShow_);
				}
			}
		}
	}

	@Override
	public void unpackData(PackData pd) throws PackException {
		// field total.
		byte fieldcount = pd.unpackByte();
	
		// not matched fields.
		if(fieldcount < 14)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Fewer than 14 fields means a required field is missing, so the data is rejected with
		// code 3; from here on every field's type byte is checked before its value is read, and a
		// mismatch throws with code 5.
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		scheduleId_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		teamId_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = pd.unpackString();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		address_ = pd.unpackString();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		department_ = pd.unpackString();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		timeType_ = pd.unpackInt();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		remindMin_ = pd.unpackInt();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		remindType_ = pd.unpackInt();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// creator_ can be null here if setCreator(null) was called, so a fresh user is created
		// before reading into it.
		if(creator_==null)
			creator_ = new TeamScheduleUser();
		creator_.unpackData(pd);
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The count is rejected if negative or above 10485760, before any list is allocated with
		// it as capacity.
		int _size4 = pd.unpackInt();
		if(_size4 > 10485760 || _size4 < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of zero leaves forCreators_ unassigned, so it keeps whatever value it had before
		// this call (null on a fresh object); the same holds for leaders_ and members_ below.
		if(_size4 > 0)
			forCreators_ = new ArrayList<TeamScheduleUser>(_size4);
		for(int _i4 = 0; _i4 < _size4; _i4++){
			TeamScheduleUser _t4 = new TeamScheduleUser();
			_t4.unpackData(pd);
			forCreators_.add(_t4);
		}
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _size5 = pd.unpackInt();
		if(_size5 > 10485760 || _size5 < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(_size5 > 0)
			leaders_ = new ArrayList<TeamScheduleUser>(_size5);
		for(int _i5 = 0; _i5 < _size5; _i5++){
			TeamScheduleUser _t5 = new TeamScheduleUser();
			_t5.unpackData(pd);
			leaders_.add(_t5);
		}
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _size6 = pd.unpackInt();
		if(_size6 > 10485760 || _size6 < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(_size6 > 0)
			members_ = new ArrayList<TeamScheduleUser>(_size6);
		for(int _i6 = 0; _i6 < _size6; _i6++){
			TeamScheduleUser _t6 = new TeamScheduleUser();
			_t6.unpackData(pd);
			members_.add(_t6);
		}
		// Optional fields are read only when the sender's count includes them; absent ones keep
		// their current values, so a reused object keeps its earlier remark, isAllIn and isShow.
		if(fieldcount >= 15){
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			remark_ = pd.unpackString();
			if(fieldcount >= 16){
				if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				isAllIn_ = pd.unpackBool();
				if(fieldcount >= 17){
					if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					isShow_ = pd.unpackBool();
				}
			}
		}
		// Fields beyond the 17 known here are passed to peekField one at a time, so data carrying
		// more trailing fields is still read without error.
		for(int i=17; i < fieldcount; i++){
			pd.peekField();
		}
	}
}
