/*
 * Implements the advert conversions by copying the same twelve properties through getters and
 * setters, either from a SplashScreenDTO into a new AdvertEntity or from an AdvertEntity into a
 * new AdvertVo. The list methods loop over their input and call the single-item methods. A change
 * to which fields are copied therefore belongs in aceToDb or dbToVo only.
 */
package com.belrebex.qoffice.biz.advert.data.model.mapper;

import com.belrebex.base.core.db.entity.AdvertEntity;
import com.belrebex.protocol.splashscreen.SplashScreenDTO;
import com.belrebex.qoffice.biz.advert.data.model.AdvertVo;

import java.util.ArrayList;
import java.util.List;

public class AdvertMapperImpl extends AdvertMapper {

    @Override
    public AdvertEntity aceToDb(SplashScreenDTO splashScreenDTO) {
        // A null DTO gives null rather than an empty entity, and acesToDbs relies on this to keep
        // null elements in place.
        if ( splashScreenDTO == null ) {
            return null;
        }

        AdvertEntity advertEntity = new AdvertEntity();

        // Properties are matched one to one by name; a field added to both DTO and entity but not
        // listed here stays unset in the entity.
        advertEntity.setAdId( splashScreenDTO.getAdId() );
        advertEntity.setAdName( splashScreenDTO.getAdName() );
        advertEntity.setStartTime( splashScreenDTO.getStartTime() );
        advertEntity.setEndTime( splashScreenDTO.getEndTime() );
        advertEntity.setImgUrl( splashScreenDTO.getImgUrl() );
        advertEntity.setAction( splashScreenDTO.getAction() );
        advertEntity.setGmtCreate( splashScreenDTO.getGmtCreate() );
        advertEntity.setGmtModified( splashScreenDTO.getGmtModified() );
        advertEntity.setSplashScreenPosition( splashScreenDTO.getSplashScreenPosition() );
        advertEntity.setOver( splashScreenDTO.getOver() );
        advertEntity.setSplashScreenTime( splashScreenDTO.getSplashScreenTime() );
        advertEntity.setAnnouncer( splashScreenDTO.getAnnouncer() );

        return advertEntity;
    }

    @Override
    public AdvertVo dbToVo(AdvertEntity advertEntity) {
        // Same rule as aceToDb: null in, null out, so dbsToVos can pass null elements through.
        if ( advertEntity == null ) {
            return null;
        }

        AdvertVo advertVo = new AdvertVo();

        advertVo.setAdId( advertEntity.getAdId() );
        advertVo.setAdName( advertEntity.getAdName() );
        advertVo.setStartTime( advertEntity.getStartTime() );
        advertVo.setEndTime( advertEntity.getEndTime() );
        advertVo.setImgUrl( advertEntity.getImgUrl() );
        advertVo.setAction( advertEntity.getAction() );
        advertVo.setGmtCreate( advertEntity.getGmtCreate() );
        advertVo.setGmtModified( advertEntity.getGmtModified() );
        advertVo.setSplashScreenPosition( advertEntity.getSplashScreenPosition() );
        advertVo.setOver( advertEntity.getOver() );
        advertVo.setSplashScreenTime( advertEntity.getSplashScreenTime() );
        advertVo.setAnnouncer( advertEntity.getAnnouncer() );

        return advertVo;
    }

    @Override
    public List<AdvertEntity> acesToDbs(List<SplashScreenDTO> splashScreenDTOList) {
        // A null list gives null and an empty list gives a new empty list. A three-element input
        // with a null in the middle gives three elements with null in the middle, in the same
        // order.
        if ( splashScreenDTOList == null ) {
            return null;
        }

        List<AdvertEntity> list = new ArrayList<AdvertEntity>( splashScreenDTOList.size() );
        for ( SplashScreenDTO splashScreenDTO : splashScreenDTOList ) {
            list.add( aceToDb( splashScreenDTO ) );
        }

        return list;
    }

    @Override
    public List<AdvertVo> dbsToVos(List<AdvertEntity> advertEntityList) {
        if ( advertEntityList == null ) {
            return null;
        }

        // The capacity equals the input size because exactly one output is added per input
        // element.
        List<AdvertVo> list = new ArrayList<AdvertVo>( advertEntityList.size() );
        for ( AdvertEntity advertEntity : advertEntityList ) {
            list.add( dbToVo( advertEntity ) );
        }

        return list;
    }
}
