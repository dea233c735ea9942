/*
 * Converts collection items between the view model, the database entity and the CollectInfo
 * protocol type; MapStruct generates the implementation matching properties by name, and the
 * IGNORE policy leaves target properties without a source unset without warning.
 */
package com.belrebex.qoffice.biz.collection.model.mapper;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class CollectionMapper {
    public static CollectionMapper INSTANCE = Mappers.getMapper(CollectionMapper.class);

    public abstract CollectionEntity vo2Db(CollectionVo vo);

    public abstract CollectionVo db2Vo(CollectionEntity entity);

    public abstract CollectInfo vo2Ace(CollectionVo vo);

    public abstract CollectionVo ace2Vo(CollectInfo info);

}
