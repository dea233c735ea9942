/*
 * Carries three lists of nested records (devices, departments and users) and converts them to and
 * from the PackData format. packData writes a field count, then each list as tag 4, element tag 6,
 * an element count and every element's own packData output, dropping only trailing lists that are
 * null. size sums the same bytes using each element's size, and unpackData rebuilds the lists by
 * constructing each element and calling its unpackData in turn. Because this class adds the
 * element results directly, each element class must keep its own size and packData consistent.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 会议室详情blob
 */
public class RoomDetailBlob implements PackStruct {
    /**
     * All three lists start null. Null is the only value treated as absent when trimming the field
     * count, so an empty list is still written.
     */
    protected ArrayList<MeetingRoomDeviceInfo>  roomDeviceInfos_;     //设备列表
    protected ArrayList<MeetingRoomDeptInfo>    roomDeptInfos_;       //部门列表
    protected ArrayList<RoomMeetNeedUserInfo>   roomMeetNeedUserInfos_;  //会议室使用人信息


    public RoomDetailBlob (){

    }

    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("roomDeviceInfos");
        fields.add("roomDeptInfos");
        fields.add("roomMeetNeedUserInfos");
        return fields;
    }

    public ArrayList<MeetingRoomDeviceInfo> getRoomDeviceInfos(){
        return roomDeviceInfos_;
    }

    public void setRoomDeviceInfos(ArrayList<MeetingRoomDeviceInfo> v){
        roomDeviceInfos_ = v;
    }

    public ArrayList<MeetingRoomDeptInfo> getRoomDeptInfos(){
        return roomDeptInfos_;
    }

    public void setRoomDeptInfos(ArrayList<MeetingRoomDeptInfo> v){
        roomDeptInfos_ = v;
    }

    public ArrayList<RoomMeetNeedUserInfo> getRoomMeetNeedUserInfos(){
        return roomMeetNeedUserInfos_;
    }

    public void setRoomMeetNeedUserInfos(ArrayList<RoomMeetNeedUserInfo> v){
        roomMeetNeedUserInfos_ = v;
    }


    /**
     * Returns the byte length packData would produce. That is 1 for the count byte, then, for each
     * included list, 2 tag bytes plus either 1 byte for a null marker or the element count's size
     * and the sum of the element sizes.
     */
    public int size(){
        int _ps_ = 1;
        byte _npara_ = 3;
        // The nested checks trim only from the end. With roomDeviceInfos_ null, roomDeptInfos_ set
        // and roomMeetNeedUserInfos_ null, the count is 2, and the null device list is still
        // written as its one-byte marker.
        if(roomMeetNeedUserInfos_ == null){
            --_npara_;
            if( roomDeptInfos_ == null){
                --_npara_;
                if( roomDeviceInfos_ == null){
                    --_npara_;
                }
            }
        }
        if(_npara_ == 0){
            return _ps_;
        }
        
        _ps_ += 2;
        if(roomDeviceInfos_ == null){
            ++_ps_;            
        }else{
            _ps_ += PackData.getSize(roomDeviceInfos_.size()); 		
            // Elements must be non-null, since each one's size() is called directly and added to
            // the total.
            for( int _i_ = 0; _i_ < roomDeviceInfos_.size(); ++ _i_ ){
                MeetingRoomDeviceInfo i = (MeetingRoomDeviceInfo)roomDeviceInfos_.get(_i_);
                _ps_ += i.size(); 			
            }
        }
        if(_npara_ == 1){
            return _ps_;
        }
        
        _ps_ += 2;
        if(roomDeptInfos_ == null){
            ++_ps_;            
        }else{
            _ps_ += PackData.getSize(roomDeptInfos_.size()); 		
            for( int _i_ = 0; _i_ < roomDeptInfos_.size(); ++ _i_ ){
                MeetingRoomDeptInfo i = (MeetingRoomDeptInfo)roomDeptInfos_.get(_i_);
                _ps_ += i.size(); 			
            }
        }
        if(_npara_ == 2){
            return _ps_;
        }
        
        _ps_ += 2;
        if(roomMeetNeedUserInfos_ == null){
            ++_ps_;            
        }else{
            _ps_ += PackData.getSize(roomMeetNeedUserInfos_.size()); 		
            for( int _i_ = 0; _i_ < roomMeetNeedUserInfos_.size(); ++ _i_ ){
                RoomMeetNeedUserInfo i = (RoomMeetNeedUserInfo)roomMeetNeedUserInfos_.get(_i_);
                _ps_ += i.size(); 			
            }
        }

        return _ps_;
    }


    public void packData(PackData _pd_){
        byte _npara_ = 3;
        if(roomMeetNeedUserInfos_ == null){
            --_npara_;
            if( roomDeptInfos_ == null){
                --_npara_;
                if( roomDeviceInfos_ == null){
                    --_npara_;
                }
            }
        }
        // The count byte comes first; a count of 0 means no lists follow.
        _pd_.packByte(_npara_);
        if(_npara_ == 0){
            return;
        }
        // Tag 4 marks a list and 6 its element kind; each element then appends its own packData
        // output in list order.
        _pd_.packByte((byte)4);
        _pd_.packByte((byte)6);
        // A null list writes one zero byte in place of packInt, matching the 1 byte that size()
        // counts for it.
        if(roomDeviceInfos_ == null){
            _pd_.packByte((byte)0);
        }else{
            _pd_.packInt(roomDeviceInfos_.size());
            for( int _i_ = 0; _i_ < roomDeviceInfos_.size(); ++ _i_ ){
                MeetingRoomDeviceInfo i = (MeetingRoomDeviceInfo)roomDeviceInfos_.get(_i_);
                i.packData(_pd_);
            }
        }
        if(_npara_ == 1){
            return;
        }
        _pd_.packByte((byte)4);
        _pd_.packByte((byte)6);
        if(roomDeptInfos_ == null){
            _pd_.packByte((byte)0);
        }else{
            _pd_.packInt(roomDeptInfos_.size());
            for( int _i_ = 0; _i_ < roomDeptInfos_.size(); ++ _i_ ){
                MeetingRoomDeptInfo i = (MeetingRoomDeptInfo)roomDeptInfos_.get(_i_);
                i.packData(_pd_);
            }
        }
        if(_npara_ == 2){
            return;
        }
        _pd_.packByte((byte)4);
        _pd_.packByte((byte)6);
        if(roomMeetNeedUserInfos_ == null){
            _pd_.packByte((byte)0);
        }else{
            _pd_.packInt(roomMeetNeedUserInfos_.size());
            for( int _i_ = 0; _i_ < roomMeetNeedUserInfos_.size(); ++ _i_ ){
                RoomMeetNeedUserInfo i = (RoomMeetNeedUserInfo)roomMeetNeedUserInfos_.get(_i_);
                i.packData(_pd_);
            }
        }

    }


    public void unpackData(PackData _pd_) throws PackException{
        byte _npara_;
        // A count under 1 returns at once, leaving all lists as they were. Each later check
        // likewise returns once the received count is reached, so lists that were not sent keep
        // their prior values.
        if((_npara_=_pd_.unpackByte()) < 1){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)4)){
            int roomDeviceInfoss = _pd_.unpackInt();
            // Negative counts and counts above 10485760 fail with code 3 before the list is
            // allocated with that capacity.
            if(roomDeviceInfoss > 10*1024*1024 || roomDeviceInfoss < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR" );
            // Only a positive count creates a list. For a count of 0 the field keeps its previous
            // value, so a list packed empty decodes as null on a new object.
            if(roomDeviceInfoss > 0){
                roomDeviceInfos_ = new ArrayList<MeetingRoomDeviceInfo>( roomDeviceInfoss );
            }
            for( int _i_ = 0; _i_ < roomDeviceInfoss; ++ _i_ ){
                // Each element decodes itself from the current stream position, so elements are
                // read in the order packData wrote them. The list is already assigned, so if one
                // element fails the exception propagates and the list stays partly filled.
                MeetingRoomDeviceInfo i = new MeetingRoomDeviceInfo ();
                i.unpackData(_pd_);
                roomDeviceInfos_.add(i);
            }

        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(_npara_ < 2){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)4)){
            int roomDeptInfoss = _pd_.unpackInt();
            if(roomDeptInfoss > 10*1024*1024 || roomDeptInfoss < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR" );
            if(roomDeptInfoss > 0){
                roomDeptInfos_ = new ArrayList<MeetingRoomDeptInfo>( roomDeptInfoss );
            }
            for( int _i_ = 0; _i_ < roomDeptInfoss; ++ _i_ ){
                MeetingRoomDeptInfo i = new MeetingRoomDeptInfo ();
                i.unpackData(_pd_);
                roomDeptInfos_.add(i);
            }

        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(_npara_ < 3){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)4)){
            int roomMeetNeedUserInfoss = _pd_.unpackInt();
            if(roomMeetNeedUserInfoss > 10*1024*1024 || roomMeetNeedUserInfoss < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR" );
            if(roomMeetNeedUserInfoss > 0){
                roomMeetNeedUserInfos_ = new ArrayList<RoomMeetNeedUserInfo>( roomMeetNeedUserInfoss );
            }
            for( int _i_ = 0; _i_ < roomMeetNeedUserInfoss; ++ _i_ ){
                RoomMeetNeedUserInfo i = new RoomMeetNeedUserInfo ();
                i.unpackData(_pd_);
                roomMeetNeedUserInfos_.add(i);
            }

        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        // Skips any fields past the three known lists, so longer data still decodes.
        for( int _p_ = 3; _p_ < _npara_; ++_p_){
            _pd_.peekField();
        }

    }
}
