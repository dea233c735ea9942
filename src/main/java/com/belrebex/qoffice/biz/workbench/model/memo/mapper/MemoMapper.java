/*
 * Converts memos between the view model MemoVO, the database MemoEntity and the protocol
 * PersonalRemind. MapStruct generates the underscore-prefixed abstract methods that copy matching
 * fields. The public wrappers call those generated methods first, then fill in the fields the
 * mappings ignore. These are the voice band, kept as JSON text in the database, and the attachment
 * and frequency objects of the protocol message. Callers reach the mapper through INSTANCE.
 */
package com.belrebex.qoffice.biz.workbench.model.memo.mapper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.RAttachment;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class MemoMapper {
    /**
     * Resolved through MapStruct's generated implementation of this abstract class.
     */
    public static MemoMapper INSTANCE = Mappers.getMapper(MemoMapper.class);

    public MemoVO dbToVO(MemoEntity entity) {
        MemoVO vo = _dbToVO(entity);

        // The entity keeps the band levels as a JSON string, so they are parsed here into the list
        // the view model holds.
        vo.setVoiceBand(CommonUtils.parseJson(entity.getVoiceBand(), new TypeToken<List<Integer>>() {
        }));

        return vo;
    }

    public MemoEntity voTodb(MemoVO vo) {
        MemoEntity entity = _voTodb(vo);
        // Inverse of dbToVO: the list is serialised back to JSON text for storage.
        entity.setVoiceBand(CommonUtils.toJson(vo.getVoiceBand()));
        return entity;
    }

    public MemoVO aceToVO(PersonalRemind remind) {
        MemoVO vo = _aceToVO(remind);
        // Only custom frequencies carry an interval; for the other types dayInterval is left at 0.
        if(vo.getFrequencyType() == MemoVO.FREQUENCY_TYPE_CUSTOM) {

            try {
                // The getter rebuilds frequencyTime from the current dayInterval, which is still
                // the default here, so the interval is parsed from the string received.
                int interval = Integer.valueOf(remind.getRfrequency().getRemindTime().split("-")[0]);
                // A received string starting with "3-" gives an interval of 3.
                vo.setDayInterval(interval);
            }catch (Exception e){}

        }

        return vo;
    }

    public PersonalRemind voToAce(MemoVO vo) {
        PersonalRemind remind = _voToAce(vo);
        // An attachment is built only when there is a voice URL; text-only memos send none.
        if (!TextUtils.isEmpty(vo.getVoiceUrl())) {
            RAttachment attachment = new RAttachment();
            attachment.setUrl(vo.getVoiceUrl());
            attachment.setDuration(vo.getDuration());
            attachment.setVoiceBand((ArrayList<Integer>) vo.getVoiceBand());

            remind.setAttachment(attachment);
        }
        // The frequency is always attached. Its time comes from getFrequencyTime, so it is rebuilt
        // from type, remind time and interval rather than copied.
        RFrequency frequency = new RFrequency();
        frequency.setType(vo.getFrequencyType());
        frequency.setRemindTime(vo.getFrequencyTime());
        remind.setRfrequency(frequency);
        return remind;
    }


    /**
     * Skipped because the entity's JSON string and the view model's list differ in type; dbToVO
     * fills it.
     */
    @Mappings({
            @Mapping(ignore = true, target = "voiceBand"),
    })
    public abstract MemoVO _dbToVO(MemoEntity entity);

    /**
     * Filled by voTodb with the JSON form instead.
     */
    @Mapping(ignore = true, target = "voiceBand")
    public abstract MemoEntity _voTodb(MemoVO vo);


    /**
     * Flattens the nested attachment and frequency objects into the view model's own fields.
     * memoId gets no value from the message, and dayInterval is set afterwards by aceToVO.
     */
    @Mappings({
            @Mapping(source = "attachment.url", target = "voiceUrl"),
            @Mapping(source = "attachment.duration", target = "duration"),
            @Mapping(source = "attachment.voiceBand", target = "voiceBand"),

            @Mapping(source = "rfrequency.type", target = "frequencyType"),
            @Mapping(source = "rfrequency.remindTime", target = "frequencyTime"),

            @Mapping(ignore = true, target = "memoId"),
            @Mapping(ignore = true, target = "dayInterval"),
    })
    public abstract MemoVO _aceToVO(PersonalRemind remind);


    /**
     * Both nested objects are built by hand in voToAce.
     */
    @Mappings({
            @Mapping(ignore = true, target = "attachment"),
            @Mapping(ignore = true, target = "rfrequency"),
    })
    public abstract PersonalRemind _voToAce(MemoVO vo);

}
