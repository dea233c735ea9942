/*
 * Converts a memo between three forms: its stored MemoEntity, the app's MemoVO and the protocol
 * PersonalRemind. All four methods copy fields one by one into a new object and return null for
 * null input. The stored and app forms share one flat set of fields. The protocol form nests the
 * voice data in an attachment object and the repeat settings in a frequency object.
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

/**
 * The implementation Mappers.getMapper loads: copies the properties with matching names and the
 * ones named in the mappings.
 */
public class MemoMapperImpl extends MemoMapper {

    /**
     * The memo id is copied only when its column is non-null; the other eleven fields pass through
     * as they are, nulls included.
     */
    @Override
    public MemoVO _dbToVO(MemoEntity entity) {
        if ( entity == null ) {
            return null;
        }

        MemoVO memoVO = new MemoVO();

        if ( entity.getMemoId() != null ) {
            memoVO.setMemoId( entity.getMemoId() );
        }
        memoVO.setRemindType( entity.getRemindType() );
        memoVO.setRemindTime( entity.getRemindTime() );
        memoVO.setFromSource( entity.getFromSource() );
        memoVO.setContent( entity.getContent() );
        memoVO.setVoiceUrl( entity.getVoiceUrl() );
        memoVO.setDuration( entity.getDuration() );
        memoVO.setExtra( entity.getExtra() );
        memoVO.setFrequencyType( entity.getFrequencyType() );
        memoVO.setFrequencyTime( entity.getFrequencyTime() );
        memoVO.setIsVoiceRemind( entity.getIsVoiceRemind() );
        memoVO.setDayInterval( entity.getDayInterval() );

        return memoVO;
    }

    /**
     * Writes the same twelve fields back without null checks; the voice band is read in neither
     * direction between entity and VO.
     */
    @Override
    public MemoEntity _voTodb(MemoVO vo) {
        if ( vo == null ) {
            return null;
        }

        MemoEntity memoEntity = new MemoEntity();

        memoEntity.setMemoId( vo.getMemoId() );
        memoEntity.setRemindType( vo.getRemindType() );
        memoEntity.setRemindTime( vo.getRemindTime() );
        memoEntity.setFromSource( vo.getFromSource() );
        memoEntity.setContent( vo.getContent() );
        memoEntity.setVoiceUrl( vo.getVoiceUrl() );
        memoEntity.setDuration( vo.getDuration() );
        memoEntity.setExtra( vo.getExtra() );
        memoEntity.setFrequencyType( vo.getFrequencyType() );
        memoEntity.setFrequencyTime( vo.getFrequencyTime() );
        memoEntity.setIsVoiceRemind( vo.getIsVoiceRemind() );
        memoEntity.setDayInterval( vo.getDayInterval() );

        return memoEntity;
    }

    /**
     * Voice url, duration and band come from the nested attachment, and the frequency type and
     * time come from the nested frequency. Each is set only when its nested object exists. The
     * memo id and day interval are not set.
     */
    @Override
    public MemoVO _aceToVO(PersonalRemind remind) {
        if ( remind == null ) {
            return null;
        }

        MemoVO memoVO = new MemoVO();

        memoVO.setRemindType( remind.getRemindType() );
        memoVO.setRemindTime( remind.getRemindTime() );
        memoVO.setFromSource( remind.getFromSource() );
        memoVO.setContent( remind.getContent() );
        if ( remind.getAttachment() != null ) {
            memoVO.setVoiceUrl( remind.getAttachment().getUrl() );
        }
        if ( remind.getAttachment() != null ) {
            memoVO.setDuration( remind.getAttachment().getDuration() );
        }
        if ( remind.getAttachment() != null ) {
            // The band list given to the VO is a new ArrayList, not the protocol's own list; a
            // null band stays null.
            memoVO.setVoiceBand( remind.getAttachment().getVoiceBand() == null ? null : new ArrayList<Integer>( remind.getAttachment().getVoiceBand() ) );
        }
        memoVO.setExtra( remind.getExtra() );
        if ( remind.getRfrequency() != null ) {
            memoVO.setFrequencyType( remind.getRfrequency().getType() );
        }
        if ( remind.getRfrequency() != null ) {
            memoVO.setFrequencyTime( remind.getRfrequency().getRemindTime() );
        }
        memoVO.setIsVoiceRemind( remind.getIsVoiceRemind() );

        return memoVO;
    }

    /**
     * Only six fields go to the protocol; no voice data or frequency is written into an attachment
     * or frequency object. The remind type is set only when non-null, so a VO without one leaves
     * the protocol's default value.
     */
    @Override
    public PersonalRemind _voToAce(MemoVO vo) {
        if ( vo == null ) {
            return null;
        }

        PersonalRemind personalRemind = new PersonalRemind();

        if ( vo.getRemindType() != null ) {
            personalRemind.setRemindType( vo.getRemindType() );
        }
        personalRemind.setRemindTime( vo.getRemindTime() );
        personalRemind.setContent( vo.getContent() );
        personalRemind.setFromSource( vo.getFromSource() );
        personalRemind.setExtra( vo.getExtra() );
        personalRemind.setIsVoiceRemind( vo.getIsVoiceRemind() );

        return personalRemind;
    }
}
