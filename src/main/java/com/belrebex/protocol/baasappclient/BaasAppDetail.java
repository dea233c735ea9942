/*
 * Serializes an application record of fourteen fields to and from the packer's tagged binary
 * format, and reports the exact byte length this needs. The first seven fields are always written.
 * The last seven are optional and are dropped from the end while they hold their default value,
 * which for smallApp is null, so size and packData must apply the same trimming to agree on
 * length. The stream starts with a field-count byte, then puts a tag byte before every value, and
 * smallApp nests a BaasSmallApp that packs itself the same way. unpackData reads the count,
 * requires at least the seven mandatory fields, fills fields in declaration order until the count
 * runs out, and passes over any fields beyond the fourteenth.
 */
package com.belrebex.protocol.baasappclient;

import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 应用详细信息
 */
public class BaasAppDetail implements PackStruct {
	/**
	 * The seven fields from here through groupId_ are always written and must be present when
	 * reading; the strings among them start as null because they have no initializer.
	 */
	protected long id_;
	protected int appId_;
	protected String appName_;
	protected String iconUrl_;
	protected int type_;
	protected String action_;
	protected long groupId_;
	/**
	 * From here on each field is optional on the wire. markType_ through msgChannelId_ start at
	 * the exact default (0, empty string or false) that size and packData treat as omittable at
	 * the end, while smallApp_ counts as omittable only when null.
	 */
	protected BaasSmallApp smallApp_ = new BaasSmallApp();
	protected int markType_ = 0;
	protected String invokeUrl_ = "";
	protected int platformFlag_ = 0;
	protected long authFlag_ = 0;
	protected boolean openMsgChannel_ = false;
	protected String msgChannelId_ = "";
	
	/**
	 * Lists the field names in the same order packData writes them and unpackData reads them; a
	 * new list is built on every call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> _names_= new ArrayList<String>(14);
		_names_.add("id"); 
		_names_.add("appId"); 
		_names_.add("appName"); 
		_names_.add("iconUrl"); 
		_names_.add("type"); 
		_names_.add("action"); 
		_names_.add("groupId"); 
		_names_.add("smallApp"); 
		_names_.add("markType"); 
		_names_.add("invokeUrl"); 
		_names_.add("platformFlag"); 
		_names_.add("authFlag"); 
		_names_.add("openMsgChannel"); 
		_names_.add("msgChannelId"); 
		return _names_;
	}

	public long getId() {
		return id_;
	}
	

	public void setId(long id_) {
		this.id_ = id_;
	}
	

	public int getAppId() {
		return appId_;
	}
	

	public void setAppId(int appId_) {
		this.appId_ = appId_;
	}
	

	public String getAppName() {
		return appName_;
	}
	

	public void setAppName(String appName_) {
		this.appName_ = appName_;
	}
	

	public String getIconUrl() {
		return iconUrl_;
	}
	

	public void setIconUrl(String iconUrl_) {
		this.iconUrl_ = iconUrl_;
	}
	

	public int getType() {
		return type_;
	}
	

	public void setType(int type_) {
		this.type_ = type_;
	}
	

	public String getAction() {
		return action_;
	}
	

	public void setAction(String action_) {
		this.action_ = action_;
	}
	

	public long getGroupId() {
		return groupId_;
	}
	

	public void setGroupId(long groupId_) {
		this.groupId_ = groupId_;
	}
	

	public BaasSmallApp getSmallApp() {
		return smallApp_;
	}
	

	/**
	 * unpackData creates a fresh BaasSmallApp in place of a null value before reading into it.
	 */
	public void setSmallApp(BaasSmallApp smallApp_) {
		this.smallApp_ = smallApp_;
	}
	

	public int getMarkType() {
		return markType_;
	}
	

	public void setMarkType(int markType_) {
		this.markType_ = markType_;
	}
	

	public String getInvokeUrl() {
		return invokeUrl_;
	}
	

	public void setInvokeUrl(String invokeUrl_) {
		this.invokeUrl_ = invokeUrl_;
	}
	

	public int getPlatformFlag() {
		return platformFlag_;
	}
	

	public void setPlatformFlag(int platformFlag_) {
		this.platformFlag_ = platformFlag_;
	}
	

	public long getAuthFlag() {
		return authFlag_;
	}
	

	public void setAuthFlag(long authFlag_) {
		this.authFlag_ = authFlag_;
	}
	

	public boolean getOpenMsgChannel() {
		return openMsgChannel_;
	}
	

	public void setOpenMsgChannel(boolean openMsgChannel_) {
		this.openMsgChannel_ = openMsgChannel_;
	}
	

	public String getMsgChannelId() {
		return msgChannelId_;
	}
	

	public void setMsgChannelId(String msgChannelId_) {
		this.msgChannelId_ = msgChannelId_;
	}
	

	@Override
	public int size() {
		// Starts from all 14 fields and drops one for each trailing field at its default, walking
		// back from msgChannelId_ and stopping at the first non-default one. For example,
		// msgChannelId_ empty, openMsgChannel_ false and authFlag_ 5 give 12, so only the last two
		// fields are left out. A non-empty msgChannelId_ keeps all 14 even if every other optional
		// field is default.
		byte _fields_ = 14;
		if ("".equals(msgChannelId_)) {
			_fields_--;
			if (false == openMsgChannel_) {
				_fields_--;
				if (0 == authFlag_) {
					_fields_--;
					if (0 == platformFlag_) {
						_fields_--;
						if ("".equals(invokeUrl_)) {
							_fields_--;
							if (0 == markType_) {
								_fields_--;
								if (null == smallApp_) {
									_fields_--;
								}
							}
						}
					}
				}
			}
		}
		// One byte for the field count plus one tag byte for each of the seven mandatory fields.
		int _size_ = 8;
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(id_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(appId_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(appName_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(iconUrl_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(type_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(action_);
		
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(groupId_);
		
		// Each nested level adds one optional field and stops once the count is reached, so a
		// count of 9 adds smallApp and markType but not invokeUrl; each level adds one tag byte
		// plus the value's size.
		if (_fields_ != 7) {
		++_size_;
		_size_ += smallApp_.size(); 
		if (_fields_ != 8) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(markType_);
		if (_fields_ != 9) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(invokeUrl_);
		if (_fields_ != 10) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(platformFlag_);
		if (_fields_ != 11) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(authFlag_);
		if (_fields_ != 12) {
		// A fixed two bytes are counted here for the tag and the boolean value instead of going
		// through getSize.
		_size_ += 2;
		if (_fields_ != 13) {
		++_size_;
		_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(msgChannelId_);
		}
		}
		}
		}
		}
		}
		}
		return _size_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData packer_) {
		// Same trimming as in size, so the count byte written next equals the number of fields
		// that follow.
		byte _fields_ = 14;
		if ("".equals(msgChannelId_)) {
			_fields_--;
			if (false == openMsgChannel_) {
				_fields_--;
				if (0 == authFlag_) {
					_fields_--;
					if (0 == platformFlag_) {
						_fields_--;
						if ("".equals(invokeUrl_)) {
							_fields_--;
							if (0 == markType_) {
								_fields_--;
								if (null == smallApp_) {
									_fields_--;
								}
							}
						}
					}
				}
			}
		}
		packer_.packByte(_fields_);
		
		// Each value is preceded by a one-byte tag; tag 2 goes before both int and long values
		// here, and tag 3 before every string.
		packer_.packByte((byte) 2);
		packer_.packLong(id_);
		
		packer_.packByte((byte) 2);
		packer_.packInt(appId_);
		
		packer_.packByte((byte) 3);
		packer_.packString(appName_);
		
		packer_.packByte((byte) 3);
		packer_.packString(iconUrl_);
		
		packer_.packByte((byte) 2);
		packer_.packInt(type_);
		
		packer_.packByte((byte) 3);
		packer_.packString(action_);
		
		packer_.packByte((byte) 2);
		packer_.packLong(groupId_);
		
		// Optional fields are written in declaration order, each only if the count goes beyond it,
		// so a later field is never written without every earlier one.
		if (_fields_ != 7) {
		// Tag 6 precedes the nested struct, which then writes its own field count and tags.
		packer_.packByte((byte) 6);
		smallApp_.packData(packer_);
		if (_fields_ != 8) {
		packer_.packByte((byte) 2);
		packer_.packInt(markType_);
		if (_fields_ != 9) {
		packer_.packByte((byte) 3);
		packer_.packString(invokeUrl_);
		if (_fields_ != 10) {
		packer_.packByte((byte) 2);
		packer_.packInt(platformFlag_);
		if (_fields_ != 11) {
		packer_.packByte((byte) 2);
		packer_.packLong(authFlag_);
		if (_fields_ != 12) {
		packer_.packByte((byte) 1);
		packer_.packBool(openMsgChannel_);
		if (_fields_ != 13) {
		packer_.packByte((byte) 3);
		packer_.packString(msgChannelId_);
		}
		}
		}
		}
		}
		}
		}
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData packer_) throws com.belrebex.base.component.aace.packer.PackException {
		// A count below 7 means a mandatory field is missing and throws code 3; every tag is
		// checked with matchType before its value is read, and a mismatch throws code 5.
		byte _fields_ = packer_.unpackByte();
		if (_fields_ < 7) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = packer_.unpackLong();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = packer_.unpackInt();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appName_ = packer_.unpackString();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		iconUrl_ = packer_.unpackString();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = packer_.unpackInt();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		action_ = packer_.unpackString();
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupId_ = packer_.unpackLong();
		// Fourteen is the number of fields this class knows; only a count above that leaves extra
		// fields for the loop at the end.
		int _i_ = 14;
		// When the count stops early, the remaining fields are not assigned and keep whatever
		// values they held before the call, which on a new object are the field initializers.
		if (_fields_ < 8) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 6)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The setter can leave smallApp_ null, so a fresh instance is created before reading into
		// it.
		if (null == smallApp_) {
			smallApp_ = new BaasSmallApp();
		}
		smallApp_.unpackData(packer_);
		if (_fields_ < 9) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		markType_ = packer_.unpackInt();
		if (_fields_ < 10) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		invokeUrl_ = packer_.unpackString();
		if (_fields_ < 11) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		platformFlag_ = packer_.unpackInt();
		if (_fields_ < 12) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		authFlag_ = packer_.unpackLong();
		if (_fields_ < 13) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		openMsgChannel_ = packer_.unpackBool();
		if (_fields_ < 14) {
			while (_i_ < _fields_) {
				packer_.peekField();
				_i_++;
			}
			 return;
		}
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(packer_.unpackFieldType().baseType_, (byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msgChannelId_ = packer_.unpackString();
		// A count above 14 comes from a sender with a longer field list; peekField is called once
		// for each extra field so they are passed over.
		while (_i_ < _fields_) {
			packer_.peekField();
			_i_++;
		}
	}

}
