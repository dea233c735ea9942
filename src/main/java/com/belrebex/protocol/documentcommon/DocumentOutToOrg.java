/*
 * Describes one receiving organization of an outgoing document, with its sign-off and return
 * details, and converts it to and from PackData. The two leading fields are always written. The
 * six after them are optional, with defaults of 0 or the empty string. size and packData compute
 * the same field count, so a trailing run of default values is left off the wire. unpackData
 * accepts any count from two up and leaves unsent fields untouched. All three methods share the
 * field order of names.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutToOrg implements PackStruct{


	protected long orgId_;//机构ID
	protected String orgName_;//机构名称
	/**
	 * These initial values are what size and packData compare against to drop trailing fields, and
	 * what a new object keeps when unpackData gets a short record.
	 */
	protected long signTime_=0;//签收时间
	protected String signUid_="";//签收人
	protected String signOpinion_="";//签收意见
	protected long backTime_=0;//回退时间
	protected String backUid_="";//回退人
	protected String backOpinion_="";//回退意见

	public static ArrayList<String> names(){
	ArrayList<String>  _fieldsList = new ArrayList<String>(8);
	_fieldsList.add("orgId");
	_fieldsList.add("orgName");
	_fieldsList.add("signTime");
	_fieldsList.add("signUid");
	_fieldsList.add("signOpinion");
	_fieldsList.add("backTime");
	_fieldsList.add("backUid");
	_fieldsList.add("backOpinion");
		return _fieldsList;
		}
	
	public void setOrgId(long orgId){
		this.orgId_=orgId;
	} 
	
	public long getOrgId(){
		return this.orgId_;
	} 
	public void setOrgName(String orgName){
		this.orgName_=orgName;
	} 
	
	public String getOrgName(){
		return this.orgName_;
	} 
	public void setSignTime(long signTime){
		this.signTime_=signTime;
	} 
	
	public long getSignTime(){
		return this.signTime_;
	} 
	public void setSignUid(String signUid){
		this.signUid_=signUid;
	} 
	
	public String getSignUid(){
		return this.signUid_;
	} 
	public void setSignOpinion(String signOpinion){
		this.signOpinion_=signOpinion;
	} 
	
	public String getSignOpinion(){
		return this.signOpinion_;
	} 
	public void setBackTime(long backTime){
		this.backTime_=backTime;
	} 
	
	public long getBackTime(){
		return this.backTime_;
	} 
	public void setBackUid(String backUid){
		this.backUid_=backUid;
	} 
	
	public String getBackUid(){
		return this.backUid_;
	} 
	public void setBackOpinion(String backOpinion){
		this.backOpinion_=backOpinion;
	} 
	
	public String getBackOpinion(){
		return this.backOpinion_;
	} 


	/**
	 * The count starts at 8 and drops by one for each default found walking back from
	 * backOpinion_, stopping at the first non-default. For example, a record with signOpinion_
	 * set, backTime_ 0 and empty back strings gives 5. A null string is not equal to "" and so
	 * counts as present.
	 */
	public int size() {
		// trailing optional fields holding default values are left out
		byte _flds=8;if("".equals(backOpinion_)){_flds=7;if("".equals(backUid_)){_flds=6;if(backTime_==0L){_flds=5;if("".equals(signOpinion_)){_flds=4;if("".equals(signUid_)){_flds=3;if(signTime_==0L)_flds=2;}}}}}
		
		// The 3 bytes cover the count byte and the tags of orgId_ and orgName_; each optional
		// field still sent adds one tag byte plus its value size.
		int _len = 3;
		_len += PackData.getSize(orgId_);_len += PackData.getSize(orgName_);
		if (_flds!=(byte)2){_len+=1+PackData.getSize(signTime_);
		if (_flds!=(byte)3){_len+=1+PackData.getSize(signUid_);
		if (_flds!=(byte)4){_len+=1+PackData.getSize(signOpinion_);
		if (_flds!=(byte)5){_len+=1+PackData.getSize(backTime_);
		if (_flds!=(byte)6){_len+=1+PackData.getSize(backUid_);
		if (_flds!=(byte)7)_len+=1+PackData.getSize(backOpinion_);
		}}}}}
		return _len;
	}
	
	/**
	 * Recomputes the same count as size, so the two agree on which fields are included; each
	 * nesting level writes one more optional field until the count is reached.
	 */
	public void packData(PackData _packBuf) {
		byte _flds=8;if("".equals(backOpinion_)){_flds=7;if("".equals(backUid_)){_flds=6;if(backTime_==0L){_flds=5;if("".equals(signOpinion_)){_flds=4;if("".equals(signUid_)){_flds=3;if(signTime_==0L)_flds=2;}}}}}
		
		_packBuf.packByte((byte)_flds);
	_packBuf.packByte((byte)2);
	_packBuf.packLong(orgId_);
	_packBuf.packByte((byte)3);
	_packBuf.packString(orgName_);
	if (_flds!=(byte)2){
	_packBuf.packByte((byte)2);
	_packBuf.packLong(signTime_);
		if (_flds!=(byte)3){
	_packBuf.packByte((byte)3);
	_packBuf.packString(signUid_);
			if (_flds!=(byte)4){
	_packBuf.packByte((byte)3);
	_packBuf.packString(signOpinion_);
				if (_flds!=(byte)5){
	_packBuf.packByte((byte)2);
	_packBuf.packLong(backTime_);
					if (_flds!=(byte)6){
	_packBuf.packByte((byte)3);
	_packBuf.packString(backUid_);
						if (_flds!=(byte)7){
	_packBuf.packByte((byte)3);
	_packBuf.packString(backOpinion_);
						}
					}
				}
			}
		}
	}
	}

	/**
	 * Fails with code 3 for a count below two and code 5 for a tag mismatch. An optional field is
	 * read only when the count reaches its position, so a count of 4 sets signTime_ and signUid_
	 * and leaves the rest as the object already held them.
	 */
	public void unpackData(PackData _packBuf) throws PackException {
		byte _rdFldNum = _packBuf.unpackByte();

		if (_rdFldNum < (byte)2)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			orgId_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			orgName_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)3){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			signTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)4){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			signUid_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)5){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			signOpinion_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)6){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)2))
			backTime_=_packBuf.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)7){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			backUid_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (_rdFldNum >= (byte)8){
		if (PackData.matchType(_packBuf.unpackFieldType().baseType_,(byte)3))
			backOpinion_=_packBuf.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		}
		}
		}
		}
		}
		// Fields beyond the eight known ones are handed to peekField one by one.
		for (byte i=(byte)8; i<_rdFldNum; i++)
			_packBuf.peekField();
	}
}
