/*
 * Holds one organization match from a search reply: id, name, and nested lists of WebSearchUser
 * and WebSearchDept, each of which packs and unpacks itself. The four fields travel in the order
 * given by names(); size(), packData and unpackData must all follow that order and agree on byte
 * counts. Nested entries are written by their own packData and read by their own unpackData, so a
 * change to either nested type changes this record's wire size as well.
 */
package com.belrebex.protocol.websearch;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WebSearchOrg implements PackStruct{
	protected long orgId_;
	protected String orgName_;
	protected ArrayList<WebSearchUser> userList_;
	protected ArrayList<WebSearchDept> deptList_;
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("orgId");
		ret.add("orgName");
		ret.add("userList");
		ret.add("deptList");
		return ret;
	}
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}
	public String getOrgName() {
		return orgName_;
	}
	public void setOrgName(String orgName) {
		this.orgName_ = orgName;
	}
	public ArrayList<WebSearchUser> getUserList() {
		return userList_;
	}
	public void setUserList(ArrayList<WebSearchUser> userList) {
		this.userList_ = userList;
	}
	public ArrayList<WebSearchDept> getDeptList() {
		return deptList_;
	}
	public void setDeptList(ArrayList<WebSearchDept> deptList) {
		this.deptList_ = deptList;
	}
	@Override
	public int size() {
		// The 7 covers the field-count byte, the id and name tags, and two tag bytes for each
		// list.
		int size = PackData.getSize(orgId_) + 7;
		size += PackData.getSize(orgName_);
		// A null list is sent as one zero byte, matching packData.
		if(userList_==null)	size+=1;
		 else{
			size+=PackData.getSize(userList_.size());
			for(int i_=0;i_<userList_.size();i_++){
				size += userList_.get(i_).size();
			}
		}
		if(deptList_==null)	size+=1;
		 else{
			size+=PackData.getSize(deptList_.size());
			for(int i_=0;i_<deptList_.size();i_++){
				size += deptList_.get(i_).size();
			}
		}
		return size;
	}
	@Override
	public void packData(PackData data){
		data.packByte((byte)(4));
		data.packByte((byte)2);
		data.packLong(orgId_);
		data.packByte((byte)3);
		data.packString(orgName_);
		data.packByte((byte)4);
		data.packByte((byte)6);
		int i_;
		if(userList_==null)	data.packByte((byte)0);
		 else{
			data.packInt(userList_.size());
			for(i_=0;i_<userList_.size();i_++){
				userList_.get(i_).packData(data);
			}
		}
		data.packByte((byte)4);
		data.packByte((byte)6);
		if(deptList_==null)	data.packByte((byte)0);
		 else{
			data.packInt(deptList_.size());
			for(i_=0;i_<deptList_.size();i_++){
				deptList_.get(i_).packData(data);
			}
		}
	}
	@Override
	public void unpackData(PackData data) throws PackException{			
		byte len_=data.unpackByte();
		// All four fields are read, so at least four must be declared; extras are skipped at the
		// end.
		if(len_<(byte)4) throw new PackException(3, "PACK_LENGTH_ERROR");
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)2)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_=data.unpackLong();
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)3)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgName_=data.unpackString();
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)4)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int size_= data.unpackInt();
		// Bounds the count to 0..10485760 before allocating, as the client does for its top-level
		// list.
		if(size_>10485760 || size_ <0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves the list unassigned, so a fresh object reports null rather than an
		// empty list, the same state packData sends as a zero byte.
		if(size_>0) userList_ = new ArrayList<WebSearchUser>(size_);
		int i_;
		for(i_=0;i_<size_;i_++){
			WebSearchUser item=new WebSearchUser();
			item.unpackData(data);
			userList_.add(item);
		}
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)4)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		size_= data.unpackInt();
		if(size_>10485760 || size_ <0) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(size_>0) deptList_ = new ArrayList<WebSearchDept>(size_);
		for(i_=0;i_<size_;i_++){
			WebSearchDept item=new WebSearchDept();
			item.unpackData(data);
			deptList_.add(item);
		}
		for(i_=4;i_<len_;i_++) data.peekField();
	}
	
}
