/*
 * Provides the bodies of the four deal message conversions declared in MessageMapper, in the form
 * MapStruct produces. Each single conversion copies fields by name between DealMessageVo and
 * DealMessage. Each list conversion loops over its input and calls the single one for every
 * element. A null input returns null instead of throwing.
 */
package com.belrebex.qoffice.biz.im.model.mapper;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;

import java.util.ArrayList;
import java.util.List;

public class MessageMapperImpl extends MessageMapper {

    @Override
    public DealMessage dealVoToDb(DealMessageVo dealMessageVo) {
        if ( dealMessageVo == null ) {
            return null;
        }
        DealMessage dealMessage = new DealMessage();
        dealMessage.setMid(dealMessageVo.mid);
        dealMessage.setSeqId(dealMessageVo.seqId);
        dealMessage.setCid(dealMessageVo.cid);
        dealMessage.setUid(dealMessageVo.uid);
        dealMessage.setName(dealMessageVo.name);
        dealMessage.setType(dealMessageVo.type);
        dealMessage.setContent(dealMessageVo.content);
        dealMessage.setTime(dealMessageVo.time);
        dealMessage.setIsGroup(dealMessageVo.isGroup);
        dealMessage.setGroupName(dealMessageVo.groupName);
        dealMessage.setSendTime(dealMessageVo.sendTime);
        return dealMessage;
    }

    @Override
    public DealMessageVo dealDbToVo(DealMessage dbMessage) {
        if ( dbMessage == null ) {
            return null;
        }
        DealMessageVo dealMessageVo = new DealMessageVo();
        if ( dbMessage.getMid() != null ) {
            dealMessageVo.mid = dbMessage.getMid();
        }
        if ( dbMessage.getSeqId() != null ) {
            dealMessageVo.seqId = dbMessage.getSeqId();
        }
        dealMessageVo.cid = dbMessage.getCid();
        dealMessageVo.uid = dbMessage.getUid();
        dealMessageVo.name = dbMessage.getName();
        if ( dbMessage.getType() != null ) {
            dealMessageVo.type = dbMessage.getType();
        }
        dealMessageVo.content = dbMessage.getContent();
        if ( dbMessage.getTime() != null ) {
            dealMessageVo.time = dbMessage.getTime();
        }
        if ( dbMessage.getSendTime() != null ) {
            dealMessageVo.sendTime = dbMessage.getSendTime();
        }
        if ( dbMessage.getIsGroup() != null ) {
            dealMessageVo.isGroup = dbMessage.getIsGroup();
        }
        dealMessageVo.groupName = dbMessage.getGroupName();
        return dealMessageVo;
    }

    @Override
    public List<DealMessage> dealVoListToDb(List<DealMessageVo> dealMessageVo) {
        if ( dealMessageVo == null ) {
            return null;
        }

        // Presized to the input; order is kept and a null element maps to a null entry.
        List<DealMessage> list = new ArrayList<DealMessage>( dealMessageVo.size() );
        for ( DealMessageVo dealMessageVo1 : dealMessageVo ) {
            list.add( dealVoToDb( dealMessageVo1 ) );
        }

        return list;
    }

    @Override
    public List<DealMessageVo> dealDbListToVo(List<DealMessage> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // Same pattern as dealVoListToDb: a three-row list, for example, yields three Vos in the
        // same order.
        List<DealMessageVo> list = new ArrayList<DealMessageVo>( entityList.size() );
        for ( DealMessage dealMessage : entityList ) {
            list.add( dealDbToVo( dealMessage ) );
        }

        return list;
    }
}
