/*
 * Converts meeting-room and booking data between three shapes: protocol objects, the view objects
 * of the model package, and database entities. MapStruct implements the abstract methods by
 * copying properties whose names match. The concrete methods wrap those single-item conversions to
 * handle lists, stamp the caller's orgId onto each result, and move the nested disable details to
 * and from the entities' flat disable_uid, disable_name and disable_reason fields. Callers reach
 * it through INSTANCE.
 */
package com.belrebex.qoffice.biz.meetingroom.model.mapper;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingTime;
import com.belrebex.protocol.meetingroom.DisableInfo;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.BookingTimeVo;
import com.belrebex.qoffice.biz.meetingroom.model.DisableInfoVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * With the IGNORE policy, target properties that have no matching source stay at their defaults,
 * and MapStruct gives no warning.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class RoomMapper {

    /**
     * Mappers.getMapper returns MapStruct's implementation of this abstract class. The concrete
     * methods below run on that same object and call its abstract single-item methods.
     */
    public static RoomMapper INSTANCE = Mappers.getMapper(RoomMapper.class);

    /**
     * bookingTimes is skipped here because the list overload below builds that list by hand from
     * each room's BookingTime entries.
     */
    @Mapping(ignore = true, target = "bookingTimes")
    public abstract RoomVo roomEleAce2Vo(MeetingRoomEle roomEle);

    /**
     * Unlike the overload that follows, this one takes no orgId, so each room keeps whatever orgId
     * the property copy yields.
     */
    public abstract List<RoomVo> roomAce2Vo(List<MeetingRoom> roomAces);

    /**
     * Null or empty input gives a new empty list. Otherwise every room is converted and then
     * stamped with orgId; for example, three rooms with orgId 7 give three RoomVo objects, each
     * with orgId 7.
     */
    public List<RoomVo> roomAce2Vo(long orgId, List<MeetingRoom> roomAces) {
        if (CollectionsUtil.isEmpty(roomAces)) {
            return new ArrayList<>();
        }

        List<RoomVo> roomVos = new ArrayList<>();
        for (MeetingRoom roomAce : roomAces) {
            RoomVo roomVo = roomAce2Vo(roomAce);
            roomVo.setOrgId(orgId);
            roomVos.add(roomVo);
        }

        return roomVos;
    }

    /**
     * Each result gets a new bookingTimes list holding copies of the source begin and end times. A
     * room whose bookingTimes is null or empty ends up with an empty list, never null.
     */
    public List<RoomVo> roomEleAce2Vo(long orgId, List<MeetingRoomEle> roomAces) {
        if (CollectionsUtil.isEmpty(roomAces)) {
            return new ArrayList<>();
        }

        List<RoomVo> roomVos = new ArrayList<>();
        for (MeetingRoomEle roomAce : roomAces) {
            RoomVo roomVo = roomEleAce2Vo(roomAce);

            ArrayList<BookingTimeVo> bookingTimes = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(roomAce.getBookingTimes())){
                for (BookingTime bookingTimeAce : roomAce.getBookingTimes()){
                    BookingTimeVo bookingTimeVo = new BookingTimeVo();
                    bookingTimeVo.setBeginTime(bookingTimeAce.getBeginTime());
                    bookingTimeVo.setEndTime(bookingTimeAce.getEndTime());
                    bookingTimes.add(bookingTimeVo);
                }
            }
            roomVo.setBookingTimes(bookingTimes);
            roomVo.setOrgId(orgId);
            roomVos.add(roomVo);
        }

        return roomVos;
    }

    public abstract RoomVo roomAce2Vo(MeetingRoom roomAce);

    public abstract MeetingRoom roomVo2Ace(RoomVo roomVo);

    /**
     * The nested disableInfo fields are flattened into the entity's three disable columns by these
     * source paths.
     */
    @Mappings({
            @Mapping(source = "disableInfo.uid", target = "disable_uid"),
            @Mapping(source = "disableInfo.name", target = "disable_name"),
            @Mapping(source = "disableInfo.reason", target = "disable_reason")
    })
    public abstract MeetingRoomEntity roomVo2Db(RoomVo roomVo);

    /**
     * Null or empty input gives an empty list. After the single-item mapping, the disable columns
     * are set again from disableInfo, but only when disableInfo is non-null.
     */
    public List<MeetingRoomEntity> roomVo2Db(List<RoomVo> roomVo) {
        if (CollectionsUtil.isEmpty(roomVo)) {
            return new ArrayList<>();
        }

        List<MeetingRoomEntity> roomVos = new ArrayList<>();
        for (RoomVo roomAce : roomVo) {
            MeetingRoomEntity roomEntity = roomVo2Db(roomAce);
            if (roomAce.getDisableInfo() != null) {
                roomEntity.setDisable_uid(roomAce.getDisableInfo().getUid());
                roomEntity.setDisable_name(roomAce.getDisableInfo().getName());
                roomEntity.setDisable_reason(roomAce.getDisableInfo().getReason());
            }
            roomVos.add(roomEntity);
        }

        return roomVos;
    }

    public abstract RoomVo roomDb2Vo(MeetingRoomEntity entity);

    /**
     * Always builds a fresh DisableInfoVo from the entity's three disable columns, even when all
     * of them are null, so the returned room's disableInfo is never null. entity must be non-null,
     * since its getters are called directly.
     */
    public RoomVo b2Vo(MeetingRoomEntity entity) {
        RoomVo room = roomDb2Vo(entity);
        DisableInfoVo disableInfo = new DisableInfoVo();
        disableInfo.setUid(entity.getDisable_uid());
        disableInfo.setName(entity.getDisable_name());
        disableInfo.setReason(entity.getDisable_reason());
        room.setDisableInfo(disableInfo);
        return room;
    }

    /**
     * Null or empty input gives an empty list. Each entity goes through b2Vo, so every room in the
     * result carries rebuilt disable details.
     */
    public List<RoomVo> roomDb2Vo(List<MeetingRoomEntity> entities) {
        if (CollectionsUtil.isEmpty(entities)) {
            return new ArrayList<>();
        }

        List<RoomVo> roomVos = new ArrayList<>();
        for (MeetingRoomEntity entity : entities) {
            roomVos.add(b2Vo(entity));
        }

        return roomVos;
    }

    public abstract BookRoomVo bookAce2Vo(BookingInfo bookAce);

    /**
     * Unlike the room list methods, a null list returns null here, while an empty list returns an
     * empty list. Each booking gets orgId stamped after conversion.
     */
    public List<BookRoomVo> bookAce2Vo(long orgId, List<BookingInfo> bookAces) {
        if(bookAces == null){
            return null;
        }
        List<BookRoomVo> bookRoomVos = new ArrayList<>();

        for(BookingInfo bookAce : bookAces){
            BookRoomVo bookRoomVo =  bookAce2Vo(bookAce);
            bookRoomVo.setOrgId(orgId);
            bookRoomVos.add(bookRoomVo);
        }

        return bookRoomVos;
    }

    public abstract BookingInfo bookVo2Ace(BookRoomVo bookAce);

    @Mappings({
            @Mapping(source = "disableInfo.uid", target = "disable_uid"),
            @Mapping(source = "disableInfo.name", target = "disable_name"),
            @Mapping(source = "disableInfo.reason", target = "disable_reason")
    })
    public abstract BookMeetingRoomEntity bookVo2Db(BookRoomVo BookVo);

    /**
     * Follows the same steps as roomVo2Db(List): an empty list for null or empty input, then the
     * disable columns are set again from a non-null disableInfo.
     */
    public List<BookMeetingRoomEntity> bookVo2Db(List<BookRoomVo> bookVos) {
        if (CollectionsUtil.isEmpty(bookVos)) {
            return new ArrayList<>();
        }

        List<BookMeetingRoomEntity> bookMeetingRoomEntities = new ArrayList<>();
        for (BookRoomVo bookVo : bookVos) {
            BookMeetingRoomEntity bookEntity = bookVo2Db(bookVo);
            if (bookVo.getDisableInfo() != null) {
                bookEntity.setDisable_uid(bookVo.getDisableInfo().getUid());
                bookEntity.setDisable_name(bookVo.getDisableInfo().getName());
                bookEntity.setDisable_reason(bookVo.getDisableInfo().getReason());
            }
            bookMeetingRoomEntities.add(bookEntity);
        }

        return bookMeetingRoomEntities;
    }

    /**
     * Plain property copy with no disable details. bookDb2Vo wraps it to rebuild those details
     * from the flat columns.
     */
    public abstract BookRoomVo bookDb2VoTemp(BookMeetingRoomEntity entity);

    /**
     * Mirrors b2Vo for bookings. The result always holds a new DisableInfoVo, and entity must be
     * non-null.
     */
    public BookRoomVo bookDb2Vo(BookMeetingRoomEntity entity) {
        BookRoomVo bookVo = bookDb2VoTemp(entity);

        DisableInfoVo disableInfoVo = new DisableInfoVo();
        disableInfoVo.setUid(entity.getDisable_uid());
        disableInfoVo.setName(entity.getDisable_name());
        disableInfoVo.setReason(entity.getDisable_reason());
        bookVo.setDisableInfo(disableInfoVo);

        return bookVo;
    }

    public List<BookRoomVo> bookDb2Vo(List<BookMeetingRoomEntity> entities) {
        if (CollectionsUtil.isEmpty(entities)) {
            return new ArrayList<>();
        }

        List<BookRoomVo> bookVos = new ArrayList<>();
        for (BookMeetingRoomEntity entity : entities) {
            bookVos.add(bookDb2Vo(entity));
        }

        return bookVos;
    }

    public abstract MyBookRoomVo mybookAce2Vo(MyBookedRoom bookAce);

    public abstract List<MyBookRoomVo> mybookAce2Vo(List<MyBookedRoom> bookAces);

    /**
     * A null list returns null, and every converted booking gets orgId set afterwards.
     */
    public List<MyBookRoomVo> mybookAce2Vo(long orgId, List<MyBookedRoom> bookAces) {
        if(bookAces == null){
            return null;
        }
        List<MyBookRoomVo> bookRoomVos = new ArrayList<>();

        for(MyBookedRoom bookAce : bookAces){
            MyBookRoomVo bookRoomVo =  mybookAce2Vo(bookAce);
            bookRoomVo.setOrgId(orgId);
            bookRoomVos.add(bookRoomVo);
        }

        return bookRoomVos;
    }

    public abstract MyBookedRoom mybookVo2Ace(MyBookRoomVo bookVo);

    /**
     * These two overloads share the bookAce2Vo name, and the argument type picks the direction:
     * protocol DisableInfo to DisableInfoVo, or back.
     */
    public abstract DisableInfoVo bookAce2Vo(DisableInfo disableInfo);

    public abstract DisableInfo bookAce2Vo(DisableInfoVo disableInfo);
}
