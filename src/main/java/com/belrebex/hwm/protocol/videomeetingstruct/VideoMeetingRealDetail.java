/*
 * Converts a video meeting record of 26 fields, including a member list and a list of image URLs,
 * to and from the PackData binary format. packData writes a field count byte, then each field as a
 * type tag and a value, in the order names() lists. size() predicts the byte length of that output
 * using the same rules, and unpackData reads it back. The first 19 fields are always written,
 * while the last seven are trimmed from the end while they hold defaults, so the count is 19 to
 * 26; size(), packData and unpackData must change together.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * The numeric and boolean fields start at zero or false, and the four optional trailing strings
 * start as empty strings, matching the test used to trim them. The earlier strings and both lists
 * start null.
 */
public class VideoMeetingRealDetail implements PackStruct {
	protected long videoMeetingId_ = 0;
	protected long orgId_ = 0;
	/**
	 * A null list and an empty list are packed differently: null is written as a single zero byte,
	 * while an empty list is written as a zero count through packInt.
	 */
	protected ArrayList<VideoMeetingMemberRealUser> users_;
	protected String title_;
	protected long beginTime_ = 0;
	protected long endTime_ = 0;
	protected String remark_;
	protected int status_ = 0;
	protected long realBeginTime_ = 0;
	protected long realEndTime_ = 0;
	protected String hostUid_;
	protected boolean isLocked_ = false;
	protected boolean isTurnOffAllMicrophone_ = false;
	protected boolean isTurnOffAllCamera_ = false;
	protected int boardType_ = 0;
	protected long boardId_ = 0;
	protected String boardUid_;
	protected ArrayList<String> imageUrls_;
	protected String fileName_;
	protected boolean isVoiceToText_ = false;
	/**
	 * Only the empty string counts as the default when trimming; a null value is not equal to "",
	 * so it keeps this field and every field before it in the output.
	 */
	protected String sourceId_ = "";
	protected String wpsUrl_ = "";
	protected String accessNumber_ = "";
	protected int accessType_ = 0;
	protected String hostUsername_ = "";
	protected boolean isOpenMultiBroadcast_ = false;
	
	/**
	 * Returns the field names in the order packData writes them, one entry per field and 26 in
	 * all. A new field must be added here at the same position it takes in the pack code.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(26);
		ret.add("videoMeetingId");
		ret.add("orgId");
		ret.add("users");
		ret.add("title");
		ret.add("beginTime");
		ret.add("endTime");
		ret.add("remark");
		ret.add("status");
		ret.add("realBeginTime");
		ret.add("realEndTime");
		ret.add("hostUid");
		ret.add("isLocked");
		ret.add("isTurnOffAllMicrophone");
		ret.add("isTurnOffAllCamera");
		ret.add("boardType");
		ret.add("boardId");
		ret.add("boardUid");
		ret.add("imageUrls");
		ret.add("fileName");
		ret.add("isVoiceToText");
		ret.add("sourceId");
		ret.add("wpsUrl");
		ret.add("accessNumber");
		ret.add("accessType");
		ret.add("hostUsername");
		ret.add("isOpenMultiBroadcast");
		return ret;
	}
	
	public long getVideoMeetingId() {
		return videoMeetingId_;
	}
	public void setVideoMeetingId(long value) {
		videoMeetingId_ = value;
	}
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long value) {
		orgId_ = value;
	}
	/**
	 * Returns the stored list itself, so changes made through it show up in later size() and
	 * packData calls.
	 */
	public ArrayList<VideoMeetingMemberRealUser> getUsers() {
		return users_;
	}
	/**
	 * Stores the given reference as is; a null value packs as the single zero byte, not as an
	 * empty list.
	 */
	public void setUsers(ArrayList<VideoMeetingMemberRealUser> value) {
		users_ = value;
	}
	public String getTitle() {
		return title_;
	}
	public void setTitle(String value) {
		title_ = value;
	}
	public long getBeginTime() {
		return beginTime_;
	}
	public void setBeginTime(long value) {
		beginTime_ = value;
	}
	public long getEndTime() {
		return endTime_;
	}
	public void setEndTime(long value) {
		endTime_ = value;
	}
	public String getRemark() {
		return remark_;
	}
	public void setRemark(String value) {
		remark_ = value;
	}
	public int getStatus() {
		return status_;
	}
	public void setStatus(int value) {
		status_ = value;
	}
	public long getRealBeginTime() {
		return realBeginTime_;
	}
	public void setRealBeginTime(long value) {
		realBeginTime_ = value;
	}
	public long getRealEndTime() {
		return realEndTime_;
	}
	public void setRealEndTime(long value) {
		realEndTime_ = value;
	}
	public String getHostUid() {
		return hostUid_;
	}
	public void setHostUid(String value) {
		hostUid_ = value;
	}
	public boolean getIsLocked() {
		return isLocked_;
	}
	public void setIsLocked(boolean value) {
		isLocked_ = value;
	}
	public boolean getIsTurnOffAllMicrophone() {
		return isTurnOffAllMicrophone_;
	}
	public void setIsTurnOffAllMicrophone(boolean value) {
		isTurnOffAllMicrophone_ = value;
	}
	public boolean getIsTurnOffAllCamera() {
		return isTurnOffAllCamera_;
	}
	public void setIsTurnOffAllCamera(boolean value) {
		isTurnOffAllCamera_ = value;
	}
	public int getBoardType() {
		return boardType_;
	}
	public void setBoardType(int value) {
		boardType_ = value;
	}
	public long getBoardId() {
		return boardId_;
	}
	public void setBoardId(long value) {
		boardId_ = value;
	}
	public String getBoardUid() {
		return boardUid_;
	}
	public void setBoardUid(String value) {
		boardUid_ = value;
	}
	public ArrayList<String> getImageUrls() {
		return imageUrls_;
	}
	public void setImageUrls(ArrayList<String> value) {
		imageUrls_ = value;
	}
	public String getFileName() {
		return fileName_;
	}
	public void setFileName(String value) {
		fileName_ = value;
	}
	public boolean getIsVoiceToText() {
		return isVoiceToText_;
	}
	public void setIsVoiceToText(boolean value) {
		isVoiceToText_ = value;
	}
	public String getSourceId() {
		return sourceId_;
	}
	public void setSourceId(String value) {
		sourceId_ = value;
	}
	public String getWpsUrl() {
		return wpsUrl_;
	}
	public void setWpsUrl(String value) {
		wpsUrl_ = value;
	}
	public String getAccessNumber() {
		return accessNumber_;
	}
	public void setAccessNumber(String value) {
		accessNumber_ = value;
	}
	public int getAccessType() {
		return accessType_;
	}
	public void setAccessType(int value) {
		accessType_ = value;
	}
	public String getHostUsername() {
		return hostUsername_;
	}
	public void setHostUsername(String value) {
		hostUsername_ = value;
	}
	public boolean getIsOpenMultiBroadcast() {
		return isOpenMultiBroadcast_;
	}
	public void setIsOpenMultiBroadcast(boolean value) {
		isOpenMultiBroadcast_ = value;
	}
	
	/**
	 * Computes the byte count packData will produce. It first works out the same trailing field
	 * count _n, then adds the fixed bytes and the PackData.getSize lengths of numbers, strings and
	 * list contents.
	 */
	@Override
	public int size() {
		int _len;
	 	byte _n;
	 	// Starts from all 26 fields and drops fields from the end only while each holds its
	 	// default, and the first non-default stops the chain. Example: with accessType_ = 5 and
	 	// the other six trailing fields at defaults, _n goes 26, 25, 24 and stops. isVoiceToText_,
	 	// sourceId_, wpsUrl_ and accessNumber_ are then still sent despite holding defaults.
	 	_n = (byte)26;
	 	if(!(isOpenMultiBroadcast_)){
			--_n;
	 		if("".equals(hostUsername_)){
				--_n;
	 			if((accessType_) == 0){
					--_n;
	 				if("".equals(accessNumber_)){
						--_n;
	 					if("".equals(wpsUrl_)){
							--_n;
	 						if("".equals(sourceId_)){
								--_n;
	 							if(!(isVoiceToText_)){
									--_n;
	 							}
	 						}
	 					}
	 				}
	 			}
	 		}
	 	}
	 	// The constant 25 covers the bytes that need no getSize call. That is one count byte, one
	 	// tag byte for each of the 19 required fields, the extra element tag of each of the two
	 	// lists, and one byte each for the values of isLocked_, isTurnOffAllMicrophone_ and
	 	// isTurnOffAllCamera_.
	 	_len = 25+PackData.getSize(videoMeetingId_)+PackData.getSize(orgId_);
		// A null list costs the one zero byte packData writes in place of a count. Otherwise the
		// count's packed size plus each member's own size() is added.
		if(users_ == null){
	 		_len++;
	 	} else {
	 		_len += PackData.getSize(users_.size());
	 		for(int _i=0; _i < users_.size(); ++_i) {
	 			_len += users_.get(_i).size();
			}
		}
		// These getSize terms must follow the same fields, in the same order, as the required part
		// of packData.
		_len += PackData.getSize(title_)+PackData.getSize(beginTime_)+PackData.getSize(endTime_)+PackData.getSize(remark_)+PackData.getSize(status_)+PackData.getSize(realBeginTime_)+PackData.getSize(realEndTime_)+PackData.getSize(hostUid_)+PackData.getSize(boardType_)+PackData.getSize(boardId_)+PackData.getSize(boardUid_);
		if(imageUrls_ == null){
	 		_len++;
	 	} else {
	 		_len += PackData.getSize(imageUrls_.size());
	 		for(int _i=0; _i < imageUrls_.size(); ++_i) {
	 			_len += PackData.getSize(imageUrls_.get(_i));
			}
		}
		_len += PackData.getSize(fileName_);
		// Mirrors the optional tail of packData. Each level adds one tag byte plus its value's
		// size, and the boolean levels add 2 for the tag byte and the value byte.
		if(_n != 19){
	 		_len += 2;
	 		if(_n != 20){
	 			++_len;
	 			_len += PackData.getSize(sourceId_);
	 			if(_n != 21){
	 				++_len;
	 				_len += PackData.getSize(wpsUrl_);
	 				if(_n != 22){
	 					++_len;
	 					_len += PackData.getSize(accessNumber_);
	 					if(_n != 23){
	 						++_len;
	 						_len += PackData.getSize(accessType_);
	 						if(_n != 24){
	 							++_len;
	 							_len += PackData.getSize(hostUsername_);
	 							if(_n != 25){
	 								_len += 2;
	 							}
	 						}
	 					}
	 				}
	 			}
	 		}
	 	}
		return _len;
	}

	/**
	 * Writes the count byte, then a type tag byte before each value: 2 before longs and ints, 3
	 * before strings, 1 before booleans, and 4 followed by an element tag before a list.
	 */
	@Override
	public void packData(PackData _obuf) {
		byte _n;
	 	_n = (byte)26;
	 	if(!(isOpenMultiBroadcast_)){
			--_n;
	 		if("".equals(hostUsername_)){
				--_n;
	 			if((accessType_) == 0){
					--_n;
	 				if("".equals(accessNumber_)){
						--_n;
	 					if("".equals(wpsUrl_)){
							--_n;
	 						if("".equals(sourceId_)){
								--_n;
	 							if(!(isVoiceToText_)){
									--_n;
	 							}
	 						}
	 					}
	 				}
	 			}
	 		}
	 	}
	 	// The count written here tells unpackData how many fields follow, and it also decides
	 	// where the optional tail below stops.
	 	_obuf.packByte(_n);
		// Tag 2 precedes every long and int field; the reader checks it with matchType before
		// reading the value.
		_obuf.packByte((byte)2);
		_obuf.packLong(videoMeetingId_);
		_obuf.packByte((byte)2);
		_obuf.packLong(orgId_);
		_obuf.packByte((byte)4);
		_obuf.packByte((byte)6);
		// The member count is written with packInt and each member packs itself, so the element
		// layout comes from VideoMeetingMemberRealUser.
		if(users_ == null){
	 		_obuf.packByte((byte)0);
	 	} else {
	 		_obuf.packInt(users_.size());
	 		for(int _i=0; _i < users_.size(); ++_i) {
	 			users_.get(_i).packData(_obuf);
			}
	 	}
		_obuf.packByte((byte)3);
		_obuf.packString(title_);
		_obuf.packByte((byte)2);
		_obuf.packLong(beginTime_);
		_obuf.packByte((byte)2);
		_obuf.packLong(endTime_);
		_obuf.packByte((byte)3);
		_obuf.packString(remark_);
		_obuf.packByte((byte)2);
		_obuf.packInt(status_);
		_obuf.packByte((byte)2);
		_obuf.packLong(realBeginTime_);
		_obuf.packByte((byte)2);
		_obuf.packLong(realEndTime_);
		_obuf.packByte((byte)3);
		_obuf.packString(hostUid_);
		_obuf.packByte((byte)1);
		_obuf.packBool(isLocked_);
		_obuf.packByte((byte)1);
		_obuf.packBool(isTurnOffAllMicrophone_);
		_obuf.packByte((byte)1);
		_obuf.packBool(isTurnOffAllCamera_);
		_obuf.packByte((byte)2);
		_obuf.packInt(boardType_);
		_obuf.packByte((byte)2);
		_obuf.packLong(boardId_);
		_obuf.packByte((byte)3);
		_obuf.packString(boardUid_);
		// List tag 4 with element tag 3 marks a list of strings, unlike element tag 6 used for the
		// member list.
		_obuf.packByte((byte)4);
		_obuf.packByte((byte)3);
		if(imageUrls_ == null){
	 		_obuf.packByte((byte)0);
	 	} else {
	 		_obuf.packInt(imageUrls_.size());
	 		for(int _i=0; _i < imageUrls_.size(); ++_i) {
	 			_obuf.packString(imageUrls_.get(_i));
			}
	 	}
		_obuf.packByte((byte)3);
		_obuf.packString(fileName_);
		// Each nested check writes one more optional field. With _n = 20, for example, only
		// isVoiceToText_ follows fileName_, and the next check ends the output.
		if(_n != 19){
			_obuf.packByte((byte)1);
			_obuf.packBool(isVoiceToText_);
			if(_n != 20){
				_obuf.packByte((byte)3);
				_obuf.packString(sourceId_);
				if(_n != 21){
					_obuf.packByte((byte)3);
					_obuf.packString(wpsUrl_);
					if(_n != 22){
						_obuf.packByte((byte)3);
						_obuf.packString(accessNumber_);
						if(_n != 23){
							_obuf.packByte((byte)2);
							_obuf.packInt(accessType_);
							if(_n != 24){
								_obuf.packByte((byte)3);
								_obuf.packString(hostUsername_);
								if(_n != 25){
									_obuf.packByte((byte)1);
									_obuf.packBool(isOpenMultiBroadcast_);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads fields in the order packData writes them, checking each type tag with
	 * PackData.matchType and throwing PackException code 5 on a mismatch. Fields absent from the
	 * input keep their current values rather than being reset.
	 */
	@Override
	public void unpackData(PackData _ibuf) throws PackException {
		byte _n;
		int _len;
	 	_n = _ibuf.unpackByte();
	 	// Fewer than 19 fields cannot hold the required part, so such input is rejected with code
	 	// 3 before any field is read.
	 	if(_n < 19){
	 		throw new PackException(3, "PACK_LENGTH_ERROR");
	 	}
	 	if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		videoMeetingId_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)4)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_len = _ibuf.unpackInt();
		// A negative count or one above 10485760 is rejected with code 3 before the list is
		// allocated from it.
		if(_len > 10485760 || _len < 0){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The list is created only for a positive count. With a count of zero the loop does
		// nothing and users_ is not assigned, so it stays null on a new object.
		if(_len > 0){
			users_ = new ArrayList<VideoMeetingMemberRealUser>(_len);
		}
		for(int _i=0; _i < _len; _i++){
			VideoMeetingMemberRealUser _v0 = new VideoMeetingMemberRealUser();
			_v0.unpackData(_ibuf);
			users_.add(_v0);
		}
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = _ibuf.unpackString();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = _ibuf.unpackString();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = _ibuf.unpackInt();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		realBeginTime_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		realEndTime_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		hostUid_ = _ibuf.unpackString();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isLocked_ = _ibuf.unpackBool();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isTurnOffAllMicrophone_ = _ibuf.unpackBool();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isTurnOffAllCamera_ = _ibuf.unpackBool();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		boardType_ = _ibuf.unpackInt();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		boardId_ = _ibuf.unpackLong();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		boardUid_ = _ibuf.unpackString();
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)4)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_len = _ibuf.unpackInt();
		if(_len > 10485760 || _len < 0){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The same count rule applies here: a zero count leaves imageUrls_ unassigned.
		if(_len > 0){
			imageUrls_ = new ArrayList<String>(_len);
		}
		for(int _i=0; _i < _len; _i++){
			String _v0;
			_v0 = _ibuf.unpackString();
			imageUrls_.add(_v0);
		}
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileName_ = _ibuf.unpackString();
		// After the 19 required fields, _n holds how many optional fields remain; each read below
		// takes one off and returns when none are left. Example: a count byte of 21 reads
		// isVoiceToText_ and sourceId_, then returns before wpsUrl_.
		_n -= 19;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isVoiceToText_ = _ibuf.unpackBool();
		_n -= 1;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sourceId_ = _ibuf.unpackString();
		_n -= 1;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		wpsUrl_ = _ibuf.unpackString();
		_n -= 1;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		accessNumber_ = _ibuf.unpackString();
		_n -= 1;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		accessType_ = _ibuf.unpackInt();
		_n -= 1;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		hostUsername_ = _ibuf.unpackString();
		_n -= 1;
		if(_n <= 0) return;
		if(!PackData.matchType(_ibuf.unpackFieldType().baseType_, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenMultiBroadcast_ = _ibuf.unpackBool();
		_n -= 1;
		// A count above 26 means the input holds more fields than this class reads. peekField is
		// called once for each of them, so a count of 28 calls it twice rather than failing.
		while(_n > 0){
			_ibuf.peekField();
			_n--;
		}
	}
}
