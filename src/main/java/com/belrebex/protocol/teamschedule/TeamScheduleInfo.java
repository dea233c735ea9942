/*
 * Wraps a TeamScheduleDetail with its last editor, creation and update times and a list of joined
 * users, and packs them in the same count-then-typed-fields form. Unlike the detail, it has no
 * optional fields: packData always writes a count of 5, and size() predicts that length by adding
 * the nested structs' own size() results. unpackData requires at least 5 fields and hands the
 * nested parts to their own unpackData.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamScheduleInfo implements PackStruct{

	protected TeamScheduleUser lastEditor_;
	protected long             createTime_;
	protected long             updateTime_;
	protected TeamScheduleDetail detail_;
	protected ArrayList<TeamScheduleUser> teamJoiners_;

	/**
	 * Both nested structs are created up front because size() and packData call them without null
	 * checks; teamJoiners_ stays null and is then packed as a single zero byte.
	 */
	public TeamScheduleInfo (){
		lastEditor_ = new TeamScheduleUser();
		detail_ = new TeamScheduleDetail();
	}

	public static ArrayList<String> names(){
			ArrayList<String> container = new ArrayList<String>();
			container.add("lastEditor");
			container.add("createTime");
			container.add("updateTime");
			container.add("detail");
			container.add("teamJoiners");
		return container;
	}

	public TeamScheduleUser getLastEditor(){
		return lastEditor_;
	}

	public void setLastEditor(TeamScheduleUser lastEditor){
		lastEditor_ = lastEditor;
	}

	public long getCreateTime(){
		return createTime_;
	}

	public void setCreateTime(long createTime){
		createTime_ = createTime;
	}

	public long getUpdateTime(){
		return updateTime_;
	}

	public void setUpdateTime(long updateTime){
		updateTime_ = updateTime;
	}

	public TeamScheduleDetail getDetail(){
		return detail_;
	}

	public void setDetail(TeamScheduleDetail detail){
		detail_ = detail;
	}

	public ArrayList<TeamScheduleUser> getTeamJoiners(){
		return teamJoiners_;
	}

	public void setTeamJoiners(ArrayList<TeamScheduleUser> teamJoiners){
		teamJoiners_ = teamJoiners;
	}

	@Override
	public int size() {
		// The 7 added below is 1 count byte, 1 type byte each for lastEditor, the two times and
		// detail, and 2 for the list.
		int sz = 0;
		// field count byte plus the field heads
		sz += 7;
			sz += lastEditor_.size();
			sz += PackData.getSize(createTime_);
			sz += PackData.getSize(updateTime_);
			sz += detail_.size();
			if(null == teamJoiners_)
				sz += 1;
			else{
				sz += PackData.getSize(teamJoiners_.size());
				for(int i = 0; i < teamJoiners_.size(); i++){
					sz += teamJoiners_.get(i).size();
				}
			}
		return sz;
	}

	@Override
	public void packData(PackData pd) {
		// no of fields.
		pd.packByte(((byte)5));
	
		pd.packByte((byte)6);
			lastEditor_.packData(pd);
			pd.packByte((byte)2);
			pd.packLong(createTime_);
			pd.packByte((byte)2);
			pd.packLong(updateTime_);
			pd.packByte((byte)6);
			detail_.packData(pd);
			// Two type bytes precede the list, then the element count and each element in order.
			pd.packByte((byte)4);
			pd.packByte((byte)6);
			if(null == teamJoiners_){
				pd.packByte((byte)0);
			}else{
				pd.packInt(teamJoiners_.size());
				for(int i = 0; i < teamJoiners_.size(); i++){
					teamJoiners_.get(i).packData(pd);
				}
			}
	}

	@Override
	public void unpackData(PackData pd) throws PackException {
		// field total.
		byte fieldcount = pd.unpackByte();
	
		// not matched fields.
		if(fieldcount < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(lastEditor_==null)
			lastEditor_ = new TeamScheduleUser();
		lastEditor_.unpackData(pd);
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		updateTime_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// detail_ reads its own field count, so a detail with fewer optional fields or extra
		// trailing fields still parses without shifting the fields that follow here.
		if(detail_==null)
			detail_ = new TeamScheduleDetail();
		detail_.unpackData(pd);
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _size3 = pd.unpackInt();
		if(_size3 > 10485760 || _size3 < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves teamJoiners_ as it was before the call, which is null on a fresh
		// object.
		if(_size3 > 0)
			teamJoiners_ = new ArrayList<TeamScheduleUser>(_size3);
		for(int _i3 = 0; _i3 < _size3; _i3++){
			TeamScheduleUser _t3 = new TeamScheduleUser();
			_t3.unpackData(pd);
			teamJoiners_.add(_t3);
		}
		// Any fields past the five known ones are passed to peekField one at a time.
		for(int i=5; i < fieldcount; i++){
			pd.peekField();
		}
	}
}
