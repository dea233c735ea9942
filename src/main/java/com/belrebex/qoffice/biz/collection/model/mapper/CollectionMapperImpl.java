/*
 * Four mappings between CollectionVo, the database CollectionEntity and the CollectInfo struct.
 * Each one copies the same seven values: unique id, collect time, uid, name, content type, uid
 * type and content. A round trip through the entity or through the struct keeps those seven
 * values; nothing else is copied.
 */
package com.belrebex.qoffice.biz.collection.model.mapper;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

/**
 * Field-by-field copies between the collection view object, its database entity and the struct sent
 * to the server, in the form MapStruct generates for CollectionMapper; a null source maps to null.
 */
public class CollectionMapperImpl extends CollectionMapper {

    @Override
    public CollectionEntity vo2Db(CollectionVo vo) {
        if (vo == null) {
            return null;
        }
        // The entity is built through its constructor, so the argument order must match that
        // constructor's parameters: unique id first, content last.
        return new CollectionEntity(vo.getUniqueId(), vo.getCollectTime(), vo.getUid(), vo.getName(),
                vo.getContentType(), vo.getUidType(), vo.getContent());
    }

    @Override
    public CollectionVo db2Vo(CollectionEntity entity) {
        if (entity == null) {
            return null;
        }
        // Built with setters, so any CollectionVo field outside the seven keeps its default.
        CollectionVo vo = new CollectionVo();
        vo.setUniqueId(entity.getUniqueId());
        vo.setCollectTime(entity.getCollectTime());
        vo.setUid(entity.getUid());
        vo.setName(entity.getName());
        vo.setContentType(entity.getContentType());
        vo.setUidType(entity.getUidType());
        vo.setContent(entity.getContent());
        return vo;
    }

    @Override
    public CollectInfo vo2Ace(CollectionVo vo) {
        if (vo == null) {
            return null;
        }
        // vo2Ace builds the struct for the server, and ace2Vo below reads one back.
        CollectInfo info = new CollectInfo();
        info.setUniqueId(vo.getUniqueId());
        info.setCollectTime(vo.getCollectTime());
        info.setUid(vo.getUid());
        info.setName(vo.getName());
        info.setContentType(vo.getContentType());
        info.setUidType(vo.getUidType());
        info.setContent(vo.getContent());
        return info;
    }

    @Override
    public CollectionVo ace2Vo(CollectInfo info) {
        if (info == null) {
            return null;
        }
        CollectionVo vo = new CollectionVo();
        vo.setUniqueId(info.getUniqueId());
        vo.setCollectTime(info.getCollectTime());
        vo.setUid(info.getUid());
        vo.setName(info.getName());
        vo.setContentType(info.getContentType());
        vo.setUidType(info.getUidType());
        vo.setContent(info.getContent());
        return vo;
    }
}
