/*
 * Converts one user's detail record to and from the PackData byte stream. packData writes a count
 * byte of 19 and then each field in a fixed order as a tag byte followed by its value. size
 * predicts how many bytes that output takes. unpackData reads the same sequence back and throws
 * PackException when the count is too small or a tag does not match. names lists the field names
 * in that same order, so adding, removing or reordering a field means changing names, size,
 * packData and unpackData together. Nested structs and list elements are written and read by their
 * own PackStruct methods within the same stream.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserDetailDTO implements PackStruct {
	protected long orgId_;
	protected String orgName_;
	protected String title_;
	protected String code_;
	protected String name_;
	protected String account_;
	protected long uid_;
	protected int employeeType_;
	protected String email_;
	protected String workPhone_;
	protected String shortNum_;
	protected String customField_;
	protected boolean visible_;
	/**
	 * Packed as a list of nested structs; null is allowed and is packed as a single zero byte
	 * where the element count would go.
	 */
	protected ArrayList<DeptBaseInfo> deptUserList_;
	protected ArrayList<ExtInfoDTO> extInfos_;
	/**
	 * Created in the constructor because size and packData call mobile_, orgSystemList_ and
	 * orgLineList_ with no null check, so these three must be non-null before either method runs.
	 */
	protected VisualMobile mobile_;
	protected VisualOrgList orgSystemList_;
	protected VisualOrgList orgLineList_;
	/**
	 * A list of plain strings; each element is written with packString and has no tag byte of its
	 * own.
	 */
	protected ArrayList<String> zbOrgList_;
	
	/**
	 * Only the three nested structs are created here; the three lists start as null, and each null
	 * list is packed as a zero byte until it is set.
	 */
	public UserDetailDTO() {
		mobile_ = new VisualMobile();
		orgSystemList_ = new VisualOrgList();
		orgLineList_ = new VisualOrgList();
	}
	
	/**
	 * Returns a new list on every call, in wire order; its 19 entries match the count byte that
	 * packData writes and that unpackData checks.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(19);
		names.add("orgId");
		names.add("orgName");
		names.add("title");
		names.add("code");
		names.add("name");
		names.add("account");
		names.add("uid");
		names.add("employeeType");
		names.add("email");
		names.add("workPhone");
		names.add("shortNum");
		names.add("customField");
		names.add("visible");
		names.add("deptUserList");
		names.add("extInfos");
		names.add("mobile");
		names.add("orgSystemList");
		names.add("orgLineList");
		names.add("zbOrgList");

		return names;
	}

	public long getOrgId(){
		return this.orgId_;
	}

	public void setOrgId(long orgId){
		this.orgId_ = orgId;
	}

	public String getOrgName(){
		return this.orgName_;
	}

	public void setOrgName(String orgName){
		this.orgName_ = orgName;
	}

	public String getTitle(){
		return this.title_;
	}

	public void setTitle(String title){
		this.title_ = title;
	}

	public String getCode(){
		return this.code_;
	}

	public void setCode(String code){
		this.code_ = code;
	}

	public String getName(){
		return this.name_;
	}

	public void setName(String name){
		this.name_ = name;
	}

	public String getAccount(){
		return this.account_;
	}

	public void setAccount(String account){
		this.account_ = account;
	}

	public long getUid(){
		return this.uid_;
	}

	public void setUid(long uid){
		this.uid_ = uid;
	}

	public int getEmployeeType(){
		return this.employeeType_;
	}

	public void setEmployeeType(int employeeType){
		this.employeeType_ = employeeType;
	}

	public String getEmail(){
		return this.email_;
	}

	public void setEmail(String email){
		this.email_ = email;
	}

	public String getWorkPhone(){
		return this.workPhone_;
	}

	public void setWorkPhone(String workPhone){
		this.workPhone_ = workPhone;
	}

	public String getShortNum(){
		return this.shortNum_;
	}

	public void setShortNum(String shortNum){
		this.shortNum_ = shortNum;
	}

	public String getCustomField(){
		return this.customField_;
	}

	public void setCustomField(String customField){
		this.customField_ = customField;
	}

	public boolean getVisible(){
		return this.visible_;
	}

	public void setVisible(boolean visible){
		this.visible_ = visible;
	}

	public ArrayList<DeptBaseInfo> getDeptUserList(){
		return this.deptUserList_;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in the next size or
	 * packData call.
	 */
	public void setDeptUserList(ArrayList<DeptBaseInfo> deptUserList){
		this.deptUserList_ = deptUserList;
	}

	public ArrayList<ExtInfoDTO> getExtInfos(){
		return this.extInfos_;
	}

	public void setExtInfos(ArrayList<ExtInfoDTO> extInfos){
		this.extInfos_ = extInfos;
	}

	public VisualMobile getMobile(){
		return this.mobile_;
	}

	public void setMobile(VisualMobile mobile){
		this.mobile_ = mobile;
	}

	public VisualOrgList getOrgSystemList(){
		return this.orgSystemList_;
	}

	public void setOrgSystemList(VisualOrgList orgSystemList){
		this.orgSystemList_ = orgSystemList;
	}

	public VisualOrgList getOrgLineList(){
		return this.orgLineList_;
	}

	public void setOrgLineList(VisualOrgList orgLineList){
		this.orgLineList_ = orgLineList;
	}

	public ArrayList<String> getZbOrgList(){
		return this.zbOrgList_;
	}

	public void setZbOrgList(ArrayList<String> zbOrgList){
		this.zbOrgList_ = zbOrgList;
	}

	/**
	 * Must equal the number of bytes packData writes, so any change to packData's byte sequence
	 * needs the same change here.
	 */
	@Override
	public int size() {
               int _size = 0;
               // Each scalar costs a tag byte plus PackData.getSize of its value, and the leading
               // 1 is the count byte; the ones add up to 15: the count byte, twelve tags, and the
               // boolean's tag and value.
               _size += 1
 
			+ PackData.getSize(orgId_)
			
			+ 1

			+ PackData.getSize(orgName_)
			
			+ 1

			+ PackData.getSize(title_)
			
			+ 1

			+ PackData.getSize(code_)
			
			+ 1

			+ PackData.getSize(name_)
			
			+ 1

			+ PackData.getSize(account_)
			
			+ 1

			+ PackData.getSize(uid_)
			
			+ 1

			+ PackData.getSize(employeeType_)
			
			+ 1

			+ PackData.getSize(email_)
			
			+ 1

			+ PackData.getSize(workPhone_)
			
			+ 1

			+ PackData.getSize(shortNum_)
			
			+ 1

			+ PackData.getSize(customField_)
			
			+ 1

			+ 1

			+ 1
			;
		// list type byte and element type byte
		_size += 2;
		// A null list adds one byte for the zero byte packData writes; otherwise this adds the
		// size of the int count plus each element's own size, with no per-element tag.
		if (deptUserList_ == null) {
			_size += 1;
		} else {
			_size += PackData.getSize(deptUserList_.size());
			int i = 0;
			while(i<deptUserList_.size()) {
				_size += deptUserList_.get(i).size();
				i++;
			}
		}
		// The same two tag bytes are counted for extInfos_, laid out as for deptUserList_.
		_size += 2;
		if (extInfos_ == null) {
			_size += 1;
		} else {
			_size += PackData.getSize(extInfos_.size());
			int i = 0;
			while(i<extInfos_.size()) {
				_size += extInfos_.get(i).size();
				i++;
			}

		}

		// One tag byte for each nested struct; that struct's own size already includes its count
		// byte.
		_size += 1;
		_size += mobile_.size();

		_size += 1;
		_size += orgSystemList_.size();

		_size += 1;
		_size += orgLineList_.size();

		// Each string is counted with PackData.getSize to match the packString calls in packData,
		// which add no tag per element.
		_size += 2;
		if (zbOrgList_ == null) {
			_size += 1;
		} else {
			_size += PackData.getSize(zbOrgList_.size());
			int i = 0;
			while(i<zbOrgList_.size()) {
				_size += PackData.getSize(zbOrgList_.get(i));
				i++;
			}

		}

		return _size;
	}

	@Override
	public void packData(PackData _packer_) {
        // The field count; unpackData rejects a count below 19 and calls peekField once for each
        // field beyond 19.
        _packer_.packByte((byte)19);

           
            // Each scalar is a tag byte and then its value, and the tag is what unpackData checks
            // with matchType. employeeType_ carries the same tag 2 as the longs but is written
            // with packInt.
            _packer_.packByte((byte)2);
            _packer_.packLong(orgId_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(orgName_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(title_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(code_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(name_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(account_);
            
            _packer_.packByte((byte)2);
            _packer_.packLong(uid_);
            
            _packer_.packByte((byte)2);
            _packer_.packInt(employeeType_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(email_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(workPhone_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(shortNum_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(customField_);
            
            _packer_.packByte((byte)1);
            _packer_.packBool(visible_);

		// A list field writes two bytes first, the list tag and the element tag. These are
		// followed either by a zero byte for null, or by the int count and then each element's
		// packData.
		_packer_.packByte((byte)4);
		_packer_.packByte((byte)6);
		if (deptUserList_ == null) {
			_packer_.packByte((byte)0);
		} else {
			_packer_.packInt(deptUserList_.size());
			int i = 0;
			while(i<deptUserList_.size()) {
	 			deptUserList_.get(i).packData(_packer_);
				i++;
			}
		}
		_packer_.packByte((byte)4);
		_packer_.packByte((byte)6);
		if (extInfos_ == null) {
			_packer_.packByte((byte)0);
		} else {
			_packer_.packInt(extInfos_.size());
			int i = 0;
			while(i<extInfos_.size()) {
	 			extInfos_.get(i).packData(_packer_);
				i++;
			}
		}

	// Nested structs get tag 6, after which each writes its own count byte and tagged fields.
	_packer_.packByte((byte)6);
       mobile_.packData(_packer_);

	_packer_.packByte((byte)6);
       orgSystemList_.packData(_packer_);

	_packer_.packByte((byte)6);
       orgLineList_.packData(_packer_);

		_packer_.packByte((byte)4);
		_packer_.packByte((byte)3);
		if (zbOrgList_ == null) {
			_packer_.packByte((byte)0);
		} else {
			_packer_.packInt(zbOrgList_.size());
			int i = 0;
			while(i<zbOrgList_.size()) {
	 			_packer_.packString(zbOrgList_.get(i));
				i++;
			}
		}

	}

	@Override
	public void unpackData(PackData _unpacker_) throws PackException {
		// _length_ is a signed byte, so a count above 127 reads as negative and fails the check
		// below.
		byte _length_ = _unpacker_.unpackByte();
		// Starts at the number of fields this class knows, and is raised step by step to _length_
		// while any trailing fields are skipped.
		int _end_ = 19;
		if (_length_ < _end_)
			throw new PackException(3, "PACK_LENGTH_ERROR");

           
                // Fields are read in exactly packData's order. If matchType rejects a tag, the
                // method throws code 5, and the fields already read stay assigned.
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)2)) {
                    orgId_ = _unpacker_.unpackLong();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    orgName_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    title_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    code_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    name_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    account_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)2)) {
                    uid_ = _unpacker_.unpackLong();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)2)) {
                    employeeType_ = _unpacker_.unpackInt();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    email_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    workPhone_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    shortNum_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    customField_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)1)) {
                    visible_ = _unpacker_.unpackBool();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

		// A length above 10485760 or below zero is rejected with code 3 before anything is
		// allocated, which bounds the capacity passed to ArrayList.
		if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)4)) {
			int _listLength_ = _unpacker_.unpackInt();
			if (_listLength_ > 10485760 || _listLength_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A length of 0 allocates nothing, so the field keeps whatever it held before; on a
			// freshly constructed object that is null.
			if (_listLength_ > 0)
				deptUserList_ = new ArrayList<DeptBaseInfo>(_listLength_);
			int i = 0;
			while(i<_listLength_) {
				// Each element is a new DeptBaseInfo that reads its own count byte and fields from
				// the same stream.
				DeptBaseInfo _listTemp_ = new DeptBaseInfo();
	 			_listTemp_.unpackData(_unpacker_);
				deptUserList_.add(_listTemp_);
				i++;
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)4)) {
			int _listLength_ = _unpacker_.unpackInt();
			if (_listLength_ > 10485760 || _listLength_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (_listLength_ > 0)
				extInfos_ = new ArrayList<ExtInfoDTO>(_listLength_);
			int i = 0;
			while(i<_listLength_) {
				ExtInfoDTO _listTemp_ = new ExtInfoDTO();
	 			_listTemp_.unpackData(_unpacker_);
				extInfos_.add(_listTemp_);
				i++;
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

           
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)6)) {
                    // Created only when missing, so unpacking into an existing object overwrites
                    // the VisualMobile it already holds.
                    if (mobile_ == null) {
                        mobile_ = new VisualMobile();
                    }

                    mobile_.unpackData(_unpacker_);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)6)) {
                    if (orgSystemList_ == null) {
                        orgSystemList_ = new VisualOrgList();
                    }

                    orgSystemList_.unpackData(_unpacker_);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)6)) {
                    if (orgLineList_ == null) {
                        orgLineList_ = new VisualOrgList();
                    }

                    orgLineList_.unpackData(_unpacker_);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

		if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)4)) {
			int _listLength_ = _unpacker_.unpackInt();
			if (_listLength_ > 10485760 || _listLength_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (_listLength_ > 0)
				zbOrgList_ = new ArrayList<String>(_listLength_);
			int i = 0;
			while(i<_listLength_) {
				String _listTemp_ = _unpacker_.unpackString();
				zbOrgList_.add(_listTemp_);
				i++;
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Each field past the known 19 gets one peekField call; with a count byte of 21 the loop
		// runs twice.
		while(_end_<_length_) {
			//for extend
			_unpacker_.peekField();
			_end_++;
		}
	}

}
