/*
 * Converts holidays with HolidayVo as the hub. ace2Vo and vo2Ace go between it and the protocol
 * HolidayDetail, and db2Vo and vo2Db go between it and the database HolidayEntity, so going from
 * protocol to database takes two calls. Each method returns null for null input; otherwise it
 * builds a new target and sets the time, name and description one by one.
 */
package com.belrebex.qoffice.biz.workbench.model.holiday.mapper;

import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.protocol.holidaystruct.HolidayDetail;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

/**
 * The implementation Mappers.getMapper loads: copies the properties with matching names.
 */
public class HolidayMapperImpl extends HolidayMapper {

    @Override
    public HolidayVo ace2Vo(HolidayDetail holidayDetail) {
        // Null in gives null out, so chaining ace2Vo into vo2Db needs no extra null check in
        // between.
        if ( holidayDetail == null ) {
            return null;
        }

        HolidayVo holidayVo = new HolidayVo();

        // The strings are copied by reference; only the holder object is new.
        holidayVo.setHolidayTime( holidayDetail.getHolidayTime() );
        holidayVo.setHolidayName( holidayDetail.getHolidayName() );
        holidayVo.setHolidayDesc( holidayDetail.getHolidayDesc() );

        return holidayVo;
    }

    @Override
    public HolidayEntity vo2Db(HolidayVo holidayVo) {
        if ( holidayVo == null ) {
            return null;
        }

        HolidayEntity holidayEntity = new HolidayEntity();

        holidayEntity.setHolidayName( holidayVo.getHolidayName() );
        holidayEntity.setHolidayTime( holidayVo.getHolidayTime() );
        holidayEntity.setHolidayDesc( holidayVo.getHolidayDesc() );

        return holidayEntity;
    }

    @Override
    public HolidayDetail vo2Ace(HolidayVo holidayVo) {
        if ( holidayVo == null ) {
            return null;
        }

        HolidayDetail holidayDetail = new HolidayDetail();

        holidayDetail.setHolidayName( holidayVo.getHolidayName() );
        holidayDetail.setHolidayTime( holidayVo.getHolidayTime() );
        holidayDetail.setHolidayDesc( holidayVo.getHolidayDesc() );

        return holidayDetail;
    }

    @Override
    public HolidayVo db2Vo(HolidayEntity holidayEntity) {
        if ( holidayEntity == null ) {
            return null;
        }

        HolidayVo holidayVo = new HolidayVo();

        holidayVo.setHolidayTime( holidayEntity.getHolidayTime() );
        holidayVo.setHolidayName( holidayEntity.getHolidayName() );
        holidayVo.setHolidayDesc( holidayEntity.getHolidayDesc() );

        return holidayVo;
    }
}
