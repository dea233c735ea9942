/*
 * Converts splash-screen protocol objects into stored advert entities, and those entities into
 * view objects, one at a time or as lists.
 */
package com.belrebex.qoffice.biz.advert.data.model.mapper;

import com.belrebex.base.core.db.entity.AdvertEntity;
import com.belrebex.protocol.splashscreen.SplashScreenDTO;
import com.belrebex.qoffice.biz.advert.data.model.AdvertVo;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * With IGNORE, target properties that have no matching source property are left unset and cause no
 * warning or error.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class AdvertMapper {

    /**
     * Mappers.getMapper loads the class named AdvertMapperImpl in this package, so that class must
     * keep that name.
     */
    public static AdvertMapper INSTANCE = Mappers.getMapper(AdvertMapper.class);

    @Mappings({})
    public abstract AdvertEntity aceToDb(SplashScreenDTO splashScreenDTO);

    public abstract List<AdvertEntity> acesToDbs(List<SplashScreenDTO> splashScreenDTOList);

    public abstract AdvertVo dbToVo(AdvertEntity advertEntity);

    public abstract List<AdvertVo> dbsToVos(List<AdvertEntity> advertEntityList);

}
