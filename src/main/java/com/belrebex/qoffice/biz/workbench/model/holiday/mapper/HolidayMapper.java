/*
 * MapStruct mapper that converts holiday data among the protocol HolidayDetail, the HolidayVo
 * object and the HolidayEntity database row. The empty @Mappings mean only properties with the
 * same name are copied, and IGNORE suppresses reports for target properties that have no source.
 * INSTANCE holds the generated implementation.
 */
package com.belrebex.qoffice.biz.workbench.model.holiday.mapper;

import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.protocol.holidaystruct.HolidayDetail;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class HolidayMapper {

    public static HolidayMapper INSTANCE = Mappers.getMapper(HolidayMapper.class);

    @Mappings({
    })
    public abstract HolidayVo ace2Vo(HolidayDetail holidayDetail);


    @Mappings({
    })
    public abstract HolidayEntity vo2Db(HolidayVo holidayVo);


    @Mappings({
    })
    public abstract HolidayDetail vo2Ace(HolidayVo holidayVo);

    @Mappings({
    })
    public abstract HolidayVo db2Vo(HolidayEntity holidayEntity);
}
