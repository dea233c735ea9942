/*
 * Converts deal messages between their view objects and database entities, and turns emoji message
 * infos into entities tied to a chat. The four abstract methods are left to MapStruct, whose empty
 * @Mappings mean properties are matched by name. The emoji conversions are written out by hand in
 * this class, and the list form reuses the single form.
 */
package com.belrebex.qoffice.biz.im.model.mapper;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * IGNORE keeps MapStruct silent about target properties that have no matching source.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class MessageMapper {

    /**
     * Mappers.getMapper loads the implementation named MessageMapperImpl by MapStruct's naming
     * convention, so callers share this one instance.
     */
    public static MessageMapper INSTANCE = Mappers.getMapper(MessageMapper.class);

    @Mappings({
    })
    public abstract DealMessage dealVoToDb(DealMessageVo dealMessageVo);

    @Mappings({
    })
    public abstract DealMessageVo dealDbToVo(DealMessage dbMessage);

    @Mappings({
    })
    public abstract List<DealMessage> dealVoListToDb(List<DealMessageVo> dealMessageVo);

    @Mappings({
    })
    public abstract List<DealMessageVo> dealDbListToVo(List<DealMessage> entityList);


    /**
     * Copies the info fields one by one and takes the chat id from the caller; a null info yields
     * null.
     */
    public EmojiMessageEntity infoAceToEntity(long chatId, EmojiMessageInfo emojiMessageInfo) {
        if (emojiMessageInfo == null) {
            return null;
        }
        EmojiMessageEntity emojiMessageEntity = new EmojiMessageEntity();
        emojiMessageEntity.setMasterId(emojiMessageInfo.getMasterId());
        emojiMessageEntity.setUid(emojiMessageInfo.getUid());
        emojiMessageEntity.setUserName(emojiMessageInfo.getUserName());
        emojiMessageEntity.setType(emojiMessageInfo.getType());
        emojiMessageEntity.setSendTime(emojiMessageInfo.getSendTime());
        emojiMessageEntity.setBAdd(emojiMessageInfo.getBAdd());
        emojiMessageEntity.setChatId(chatId);
        emojiMessageEntity.setMsgId(emojiMessageInfo.getMsgId());
        return emojiMessageEntity;
    }

    /**
     * Null stays null; otherwise each info is mapped in order, and a null element becomes a null
     * entry, so the result has the same size as the input.
     */
    public List<EmojiMessageEntity> infoAceToEntity(long chatId, List<EmojiMessageInfo> emojiMessageInfo){
        if (emojiMessageInfo == null) {
            return null;
        }

        List<EmojiMessageEntity> list = new ArrayList<EmojiMessageEntity>(emojiMessageInfo.size());
        for (EmojiMessageInfo emojiMessageAce : emojiMessageInfo) {
            list.add(infoAceToEntity(chatId, emojiMessageAce));
        }

        return list;
    }

}
