/*
 * Converts meeting-room data between protocol objects (MeetingRoom, MeetingRoomEle, BookingInfo,
 * MyBookedRoom, DisableInfo, MeetingRoomDeviceInfo), the app's Vo models and the database entities
 * MeetingRoomEntity and BookMeetingRoomEntity. Every method returns null for null input, and the
 * converting ones build a new target and copy fields one setter at a time. Nested parts go through
 * other methods: disable info through the bookAce2Vo overloads, device lists through the protected
 * helpers, and rooms inside bookings through roomAce2Vo and roomVo2Ace. Entities get disable info
 * flattened into three columns, and roomVo2Db writes no device list.
 */
package com.belrebex.qoffice.biz.meetingroom.model.mapper;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.DisableInfo;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.DisableInfoVo;
import com.belrebex.qoffice.biz.meetingroom.model.MeetingRoomDeviceVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import java.util.ArrayList;
import java.util.List;

/**
 * bookAce2Vo is overloaded for bookings and for disable info in both directions, and Java picks
 * the overload from the argument's static type.
 */
public class RoomMapperImpl extends RoomMapper {

    @Override
    public RoomVo roomEleAce2Vo(MeetingRoomEle roomEle) {
        if ( roomEle == null ) {
            return null;
        }

        RoomVo roomVo = new RoomVo();

        roomVo.setRoomId( roomEle.getRoomId() );
        roomVo.setName( roomEle.getName() );
        roomVo.setLocation( roomEle.getLocation() );
        roomVo.setHoldCounts( roomEle.getHoldCounts() );
        roomVo.setEquipments( roomEle.getEquipments() );
        roomVo.setRemark( roomEle.getRemark() );
        roomVo.setOrgId( roomEle.getOrgId() );
        roomVo.setIsDisabled( roomEle.getIsDisabled() );
        // Resolves to the DisableInfo overload, so a room without disable info gets null here.
        roomVo.setDisableInfo( bookAce2Vo( roomEle.getDisableInfo() ) );
        roomVo.setIfNeedApprove( roomEle.getIfNeedApprove() );
        // A null device list stays null rather than becoming empty.
        roomVo.setRoomDeviceInfos( meetingRoomDeviceInfoArrayListToMeetingRoomDeviceVoArrayList( roomEle.getRoomDeviceInfos() ) );

        return roomVo;
    }

    @Override
    public List<RoomVo> roomAce2Vo(List<MeetingRoom> roomAces) {
        if ( roomAces == null ) {
            return null;
        }

        List<RoomVo> list = new ArrayList<RoomVo>( roomAces.size() );
        for ( MeetingRoom meetingRoom : roomAces ) {
            list.add( roomAce2Vo( meetingRoom ) );
        }

        return list;
    }

    @Override
    public RoomVo roomAce2Vo(MeetingRoom roomAce) {
        if ( roomAce == null ) {
            return null;
        }

        RoomVo roomVo = new RoomVo();

        roomVo.setRoomId( roomAce.getRoomId() );
        roomVo.setName( roomAce.getName() );
        roomVo.setLocation( roomAce.getLocation() );
        roomVo.setHoldCounts( roomAce.getHoldCounts() );
        roomVo.setEquipments( roomAce.getEquipments() );
        roomVo.setRemark( roomAce.getRemark() );
        roomVo.setOrgId( roomAce.getOrgId() );
        roomVo.setIsDisabled( roomAce.getIsDisabled() );
        roomVo.setDisableInfo( bookAce2Vo( roomAce.getDisableInfo() ) );
        roomVo.setIfNeedApprove( roomAce.getIfNeedApprove() );
        roomVo.setRoomDeviceInfos( meetingRoomDeviceInfoArrayListToMeetingRoomDeviceVoArrayList( roomAce.getRoomDeviceInfos() ) );

        return roomVo;
    }

    @Override
    public MeetingRoom roomVo2Ace(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }

        MeetingRoom meetingRoom = new MeetingRoom();

        meetingRoom.setRoomId( roomVo.getRoomId() );
        meetingRoom.setOrgId( roomVo.getOrgId() );
        meetingRoom.setName( roomVo.getName() );
        meetingRoom.setLocation( roomVo.getLocation() );
        meetingRoom.setHoldCounts( roomVo.getHoldCounts() );
        meetingRoom.setEquipments( roomVo.getEquipments() );
        meetingRoom.setRemark( roomVo.getRemark() );
        meetingRoom.setIsDisabled( roomVo.getIsDisabled() );
        meetingRoom.setIfNeedApprove( roomVo.isIfNeedApprove() );
        // The argument is a DisableInfoVo, so this picks the overload that returns a DisableInfo.
        meetingRoom.setDisableInfo( bookAce2Vo( roomVo.getDisableInfo() ) );
        meetingRoom.setRoomDeviceInfos( meetingRoomDeviceVoArrayListToMeetingRoomDeviceInfoArrayList( roomVo.getRoomDeviceInfos() ) );

        return meetingRoom;
    }

    @Override
    public MeetingRoomEntity roomVo2Db(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }

        MeetingRoomEntity meetingRoomEntity = new MeetingRoomEntity();

        // These three columns are the only place the disable info is stored.
        meetingRoomEntity.setDisable_name( roomVoDisableInfoName( roomVo ) );
        meetingRoomEntity.setDisable_uid( roomVoDisableInfoUid( roomVo ) );
        meetingRoomEntity.setDisable_reason( roomVoDisableInfoReason( roomVo ) );
        meetingRoomEntity.setRoomId( roomVo.getRoomId() );
        meetingRoomEntity.setOrgId( roomVo.getOrgId() );
        meetingRoomEntity.setName( roomVo.getName() );
        meetingRoomEntity.setLocation( roomVo.getLocation() );
        meetingRoomEntity.setHoldCounts( roomVo.getHoldCounts() );
        meetingRoomEntity.setEquipments( roomVo.getEquipments() );
        meetingRoomEntity.setRemark( roomVo.getRemark() );
        meetingRoomEntity.setIsDisabled( roomVo.getIsDisabled() );
        meetingRoomEntity.setIfNeedApprove( roomVo.isIfNeedApprove() );

        return meetingRoomEntity;
    }

    @Override
    public RoomVo roomDb2Vo(MeetingRoomEntity entity) {
        if ( entity == null ) {
            return null;
        }

        RoomVo roomVo = new RoomVo();

        // A null roomId is skipped rather than passed on. For example, an entity with roomId null
        // and name "A" gives a RoomVo named "A" whose roomId was never set.
        if ( entity.getRoomId() != null ) {
            roomVo.setRoomId( entity.getRoomId() );
        }
        roomVo.setName( entity.getName() );
        roomVo.setLocation( entity.getLocation() );
        roomVo.setHoldCounts( entity.getHoldCounts() );
        roomVo.setEquipments( entity.getEquipments() );
        roomVo.setRemark( entity.getRemark() );
        roomVo.setOrgId( entity.getOrgId() );
        roomVo.setIsDisabled( entity.getIsDisabled() );
        roomVo.setIfNeedApprove( entity.getIfNeedApprove() );

        return roomVo;
    }

    @Override
    public BookRoomVo bookAce2Vo(BookingInfo bookAce) {
        if ( bookAce == null ) {
            return null;
        }

        BookRoomVo bookRoomVo = new BookRoomVo();

        bookRoomVo.setBid( bookAce.getBid() );
        bookRoomVo.setRoomId( bookAce.getRoomId() );
        bookRoomVo.setRoomName( bookAce.getRoomName() );
        bookRoomVo.setUid( bookAce.getUid() );
        bookRoomVo.setUserName( bookAce.getUserName() );
        bookRoomVo.setBeginTime( bookAce.getBeginTime() );
        bookRoomVo.setEndTime( bookAce.getEndTime() );
        bookRoomVo.setIsOver( bookAce.getIsOver() );
        bookRoomVo.setIsPushed( bookAce.getIsPushed() );
        bookRoomVo.setIsCanceled( bookAce.getIsCanceled() );
        bookRoomVo.setIsDisabled( bookAce.getIsDisabled() );
        // Not recursion: the argument type selects the DisableInfo overload.
        bookRoomVo.setDisableInfo( bookAce2Vo( bookAce.getDisableInfo() ) );
        bookRoomVo.setPurpose( bookAce.getPurpose() );
        bookRoomVo.setMeetingInviteId( bookAce.getMeetingInviteId() );
        bookRoomVo.setApproveId( bookAce.getApproveId() );
        bookRoomVo.setApproveStatus( bookAce.getApproveStatus() );

        return bookRoomVo;
    }

    @Override
    public BookingInfo bookVo2Ace(BookRoomVo bookAce) {
        if ( bookAce == null ) {
            return null;
        }

        BookingInfo bookingInfo = new BookingInfo();

        bookingInfo.setBid( bookAce.getBid() );
        bookingInfo.setRoomId( bookAce.getRoomId() );
        bookingInfo.setRoomName( bookAce.getRoomName() );
        bookingInfo.setUid( bookAce.getUid() );
        bookingInfo.setUserName( bookAce.getUserName() );
        bookingInfo.setBeginTime( bookAce.getBeginTime() );
        bookingInfo.setEndTime( bookAce.getEndTime() );
        bookingInfo.setIsOver( bookAce.getIsOver() );
        bookingInfo.setIsPushed( bookAce.getIsPushed() );
        bookingInfo.setIsCanceled( bookAce.getIsCanceled() );
        bookingInfo.setIsDisabled( bookAce.getIsDisabled() );
        bookingInfo.setDisableInfo( bookAce2Vo( bookAce.getDisableInfo() ) );
        bookingInfo.setMeetingInviteId( bookAce.getMeetingInviteId() );
        bookingInfo.setPurpose( bookAce.getPurpose() );
        bookingInfo.setApproveId( bookAce.getApproveId() );
        bookingInfo.setApproveStatus( bookAce.getApproveStatus() );

        return bookingInfo;
    }

    @Override
    public BookMeetingRoomEntity bookVo2Db(BookRoomVo BookVo) {
        if ( BookVo == null ) {
            return null;
        }

        BookMeetingRoomEntity bookMeetingRoomEntity = new BookMeetingRoomEntity();

        // For example, disable info with uid "7" and reason "repair" stores "7" and "repair" in
        // disable_uid and disable_reason, and a booking without disable info stores null in all
        // three columns.
        bookMeetingRoomEntity.setDisable_name( bookVoDisableInfoName( BookVo ) );
        bookMeetingRoomEntity.setDisable_uid( bookVoDisableInfoUid( BookVo ) );
        bookMeetingRoomEntity.setDisable_reason( bookVoDisableInfoReason( BookVo ) );
        bookMeetingRoomEntity.setBeginTime( BookVo.getBeginTime() );
        bookMeetingRoomEntity.setEndTime( BookVo.getEndTime() );
        bookMeetingRoomEntity.setIsPushed( BookVo.getIsPushed() );
        bookMeetingRoomEntity.setIsCanceled( BookVo.getIsCanceled() );
        bookMeetingRoomEntity.setBid( BookVo.getBid() );
        bookMeetingRoomEntity.setRoomId( BookVo.getRoomId() );
        bookMeetingRoomEntity.setOrgId( BookVo.getOrgId() );
        bookMeetingRoomEntity.setUid( BookVo.getUid() );
        bookMeetingRoomEntity.setRoomName( BookVo.getRoomName() );
        bookMeetingRoomEntity.setUserName( BookVo.getUserName() );
        bookMeetingRoomEntity.setIsOver( BookVo.getIsOver() );
        bookMeetingRoomEntity.setIsDisabled( BookVo.getIsDisabled() );
        bookMeetingRoomEntity.setMeetingInviteId( BookVo.getMeetingInviteId() );
        bookMeetingRoomEntity.setApproveId( BookVo.getApproveId() );
        bookMeetingRoomEntity.setApproveStatus( BookVo.getApproveStatus() );
        bookMeetingRoomEntity.setPurpose( BookVo.getPurpose() );

        return bookMeetingRoomEntity;
    }

    @Override
    public BookRoomVo bookDb2VoTemp(BookMeetingRoomEntity entity) {
        if ( entity == null ) {
            return null;
        }

        BookRoomVo bookRoomVo = new BookRoomVo();

        bookRoomVo.setBid( entity.getBid() );
        bookRoomVo.setRoomId( entity.getRoomId() );
        bookRoomVo.setRoomName( entity.getRoomName() );
        bookRoomVo.setUid( entity.getUid() );
        bookRoomVo.setUserName( entity.getUserName() );
        bookRoomVo.setBeginTime( entity.getBeginTime() );
        bookRoomVo.setEndTime( entity.getEndTime() );
        bookRoomVo.setIsOver( entity.getIsOver() );
        bookRoomVo.setIsPushed( entity.getIsPushed() );
        bookRoomVo.setIsCanceled( entity.getIsCanceled() );
        bookRoomVo.setIsDisabled( entity.getIsDisabled() );
        bookRoomVo.setOrgId( entity.getOrgId() );
        bookRoomVo.setPurpose( entity.getPurpose() );
        bookRoomVo.setMeetingInviteId( entity.getMeetingInviteId() );
        bookRoomVo.setApproveId( entity.getApproveId() );
        bookRoomVo.setApproveStatus( entity.getApproveStatus() );

        return bookRoomVo;
    }

    @Override
    public MyBookRoomVo mybookAce2Vo(MyBookedRoom bookAce) {
        if ( bookAce == null ) {
            return null;
        }

        MyBookRoomVo myBookRoomVo = new MyBookRoomVo();

        myBookRoomVo.setBid( bookAce.getBid() );
        myBookRoomVo.setBeginTime( bookAce.getBeginTime() );
        myBookRoomVo.setEndTime( bookAce.getEndTime() );
        // The nested room goes through roomAce2Vo, so a missing room leaves room null.
        myBookRoomVo.setRoom( roomAce2Vo( bookAce.getRoom() ) );

        return myBookRoomVo;
    }

    @Override
    public List<MyBookRoomVo> mybookAce2Vo(List<MyBookedRoom> bookAces) {
        if ( bookAces == null ) {
            return null;
        }

        List<MyBookRoomVo> list = new ArrayList<MyBookRoomVo>( bookAces.size() );
        for ( MyBookedRoom myBookedRoom : bookAces ) {
            list.add( mybookAce2Vo( myBookedRoom ) );
        }

        return list;
    }

    @Override
    public MyBookedRoom mybookVo2Ace(MyBookRoomVo bookVo) {
        if ( bookVo == null ) {
            return null;
        }

        MyBookedRoom myBookedRoom = new MyBookedRoom();

        myBookedRoom.setBid( bookVo.getBid() );
        // The nested room goes through roomVo2Ace, and a null room stays null.
        myBookedRoom.setRoom( roomVo2Ace( bookVo.getRoom() ) );
        myBookedRoom.setBeginTime( bookVo.getBeginTime() );
        myBookedRoom.setEndTime( bookVo.getEndTime() );

        return myBookedRoom;
    }

    @Override
    public DisableInfoVo bookAce2Vo(DisableInfo disableInfo) {
        if ( disableInfo == null ) {
            return null;
        }

        DisableInfoVo disableInfoVo = new DisableInfoVo();

        disableInfoVo.setUid( disableInfo.getUid() );
        disableInfoVo.setName( disableInfo.getName() );
        disableInfoVo.setReason( disableInfo.getReason() );

        return disableInfoVo;
    }

    @Override
    public DisableInfo bookAce2Vo(DisableInfoVo disableInfo) {
        if ( disableInfo == null ) {
            return null;
        }

        DisableInfo disableInfo1 = new DisableInfo();

        disableInfo1.setUid( disableInfo.getUid() );
        disableInfo1.setName( disableInfo.getName() );
        disableInfo1.setReason( disableInfo.getReason() );

        return disableInfo1;
    }

    /**
     * Copies a device's id and name. The list helper below calls it for each element.
     */
    protected MeetingRoomDeviceVo meetingRoomDeviceInfoToMeetingRoomDeviceVo(MeetingRoomDeviceInfo meetingRoomDeviceInfo) {
        if ( meetingRoomDeviceInfo == null ) {
            return null;
        }

        MeetingRoomDeviceVo meetingRoomDeviceVo = new MeetingRoomDeviceVo();

        meetingRoomDeviceVo.setId( meetingRoomDeviceInfo.getId() );
        meetingRoomDeviceVo.setName( meetingRoomDeviceInfo.getName() );

        return meetingRoomDeviceVo;
    }

    /**
     * Maps each device in order. A null list stays null, and a null element becomes a null entry.
     */
    protected ArrayList<MeetingRoomDeviceVo> meetingRoomDeviceInfoArrayListToMeetingRoomDeviceVoArrayList(ArrayList<MeetingRoomDeviceInfo> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        // Unlike the list mappers above, this list is not sized to the input; only its starting
        // capacity differs, not its content.
        ArrayList<MeetingRoomDeviceVo> arrayList1 = new ArrayList<MeetingRoomDeviceVo>();
        for ( MeetingRoomDeviceInfo meetingRoomDeviceInfo : arrayList ) {
            arrayList1.add( meetingRoomDeviceInfoToMeetingRoomDeviceVo( meetingRoomDeviceInfo ) );
        }

        return arrayList1;
    }

    /**
     * Reverses the device conversion above, copying id and name only.
     */
    protected MeetingRoomDeviceInfo meetingRoomDeviceVoToMeetingRoomDeviceInfo(MeetingRoomDeviceVo meetingRoomDeviceVo) {
        if ( meetingRoomDeviceVo == null ) {
            return null;
        }

        MeetingRoomDeviceInfo meetingRoomDeviceInfo = new MeetingRoomDeviceInfo();

        meetingRoomDeviceInfo.setId( meetingRoomDeviceVo.getId() );
        meetingRoomDeviceInfo.setName( meetingRoomDeviceVo.getName() );

        return meetingRoomDeviceInfo;
    }

    /**
     * Reverse list helper used by roomVo2Ace. Null and empty lists pass through as null and empty.
     */
    protected ArrayList<MeetingRoomDeviceInfo> meetingRoomDeviceVoArrayListToMeetingRoomDeviceInfoArrayList(ArrayList<MeetingRoomDeviceVo> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<MeetingRoomDeviceInfo> arrayList1 = new ArrayList<MeetingRoomDeviceInfo>();
        for ( MeetingRoomDeviceVo meetingRoomDeviceVo : arrayList ) {
            arrayList1.add( meetingRoomDeviceVoToMeetingRoomDeviceInfo( meetingRoomDeviceVo ) );
        }

        return arrayList1;
    }

    /**
     * Walks from the room to its disable info to the name and returns null at the first missing
     * link. roomVo2Db uses it for the disable_name column.
     */
    private String roomVoDisableInfoName(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = roomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String name = disableInfo.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same walk for the uid, feeding disable_uid.
     */
    private String roomVoDisableInfoUid(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = roomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String uid = disableInfo.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * Same walk for the reason, feeding disable_reason.
     */
    private String roomVoDisableInfoReason(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = roomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String reason = disableInfo.getReason();
        if ( reason == null ) {
            return null;
        }
        return reason;
    }

    /**
     * Booking version of the name walk, used by bookVo2Db; a booking without disable info gives
     * null.
     */
    private String bookVoDisableInfoName(BookRoomVo bookRoomVo) {
        if ( bookRoomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = bookRoomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String name = disableInfo.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same walk for the booking's disable uid.
     */
    private String bookVoDisableInfoUid(BookRoomVo bookRoomVo) {
        if ( bookRoomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = bookRoomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String uid = disableInfo.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * Same walk for the booking's disable reason.
     */
    private String bookVoDisableInfoReason(BookRoomVo bookRoomVo) {
        if ( bookRoomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = bookRoomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String reason = disableInfo.getReason();
        if ( reason == null ) {
            return null;
        }
        return reason;
    }
}
