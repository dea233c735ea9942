/*
 * Converts between the vote service's protocol objects (VoteOutline, VoteDetail, SimpVoteOption),
 * the VoteEntity database row and VoteVo and VoteOption. Each public method returns null for a
 * null argument; otherwise it builds a fresh target and copies fields one by one. Nested values
 * are read through private helpers that walk to the vote param or the creator and fall back to
 * null, 0 or false whenever a link in that chain is missing. So a detail with no vote param still
 * maps, with subject null, times 0 and every flag false, and callers cannot tell such defaults
 * from real zeros.
 */
package com.belrebex.qoffice.biz.vote.model.mapper;

import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.protocol.votesrv.SimpVoteOption;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteParam;
import com.belrebex.protocol.votesrv.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import java.util.ArrayList;

public class VoteMapperImpl extends VoteMapper {

    @Override
    public VoteEntity toEntity(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }

        VoteEntity voteEntity = new VoteEntity();

        voteEntity.setSubject( voteOutlineVoteParamSubject( voteOutline ) );
        voteEntity.setCreatedTime( voteOutlineVoteParamCreateTime( voteOutline ) );
        voteEntity.setEndTime( voteOutlineVoteParamEndTime( voteOutline ) );
        voteEntity.setUserName( voteOutlineCreatorName( voteOutline ) );
        voteEntity.setIsCreatorIncluded( voteOutlineVoteParamIsCreatorIncluded( voteOutline ) );
        voteEntity.setUserId( voteOutlineCreatorUid( voteOutline ) );
        voteEntity.setVoteId( voteOutline.getVoteId() );
        voteEntity.setUserStatus( voteOutline.getUserStatus() );
        voteEntity.setVoteStatus( voteOutline.getVoteStatus() );
        voteEntity.setOptType( voteOutline.getOptType() );

        return voteEntity;
    }

    @Override
    public VoteEntity voToEntity(VoteVo voteVo) {
        if ( voteVo == null ) {
            return null;
        }

        VoteEntity voteEntity = new VoteEntity();

        voteEntity.setVoteId( voteVo.getVoteId() );
        voteEntity.setUserStatus( voteVo.getUserStatus() );
        voteEntity.setVoteStatus( voteVo.getVoteStatus() );
        voteEntity.setUserName( voteVo.getUserName() );
        voteEntity.setUserId( voteVo.getUserId() );
        voteEntity.setSubject( voteVo.getSubject() );
        voteEntity.setEndTime( voteVo.getEndTime() );
        voteEntity.setOptType( voteVo.getOptType() );
        voteEntity.setCreatedTime( voteVo.getCreatedTime() );

        return voteEntity;
    }

    @Override
    public VoteOption toVoOption(SimpVoteOption option) {
        if ( option == null ) {
            return null;
        }

        VoteOption voteOption = new VoteOption();

        voteOption.setCounts( option.getVoterCounts() );
        voteOption.setOptionId( option.getOptionId() );
        voteOption.setName( option.getName() );
        voteOption.setImgUrl( option.getImgUrl() );

        return voteOption;
    }

    @Override
    public VoteVo toVoteVo(VoteDetail vote) {
        if ( vote == null ) {
            return null;
        }

        VoteVo voteVo = new VoteVo();

        voteVo.setRsltShownAtd( voteVoteParamIsRsltShownAtd( vote ) );
        voteVo.setUserStatus( vote.getUserStatus() );
        voteVo.setCreatorIncluded( voteVoteParamIsCreatorIncluded( vote ) );
        voteVo.setSubject( voteVoteParamSubject( vote ) );
        voteVo.setVoteStatus( vote.getVoteStatus() );
        voteVo.setUserName( voteCreatorName( vote ) );
        voteVo.setUserId( voteCreatorUid( vote ) );
        voteVo.setOptCanBeSelected( voteVoteParamOptCanBeSelected( vote ) );
        voteVo.setOptType( vote.getOptType() );
        voteVo.setMinSelectCount( voteVoteParamMinSelectCount( vote ) );
        voteVo.setAnonymous( voteVoteParamIsAnonymous( vote ) );
        voteVo.setCreatedTime( voteVoteParamCreateTime( vote ) );
        voteVo.setResultShown( voteVoteParamIsResultShown( vote ) );
        voteVo.setAttenderCounts( vote.getAttenderCounts() );
        voteVo.setEndTime( voteVoteParamEndTime( vote ) );
        voteVo.setVoteId( vote.getVoteId() );
        voteVo.setVoterCounts( vote.getVoterCounts() );
        // The chosen option ids are copied into a new list, so later changes to the detail's list
        // do not reach the VoteVo; when the detail has none, myOptions is left as VoteVo
        // initialises it.
        ArrayList<Integer> arrayList = vote.getMyOptions();
        if ( arrayList != null ) {
            voteVo.myOptions = new ArrayList<Integer>( arrayList );
        }

        return voteVo;
    }

    @Override
    public VoteVo toVo(VoteOutline vote) {
        if ( vote == null ) {
            return null;
        }

        VoteVo voteVo = new VoteVo();

        voteVo.setUserStatus( vote.getUserStatus() );
        voteVo.setCreatorIncluded( voteOutlineVoteParamIsCreatorIncluded( vote ) );
        voteVo.setSubject( voteOutlineVoteParamSubject( vote ) );
        voteVo.setVoteStatus( vote.getVoteStatus() );
        voteVo.setEndTime( voteOutlineVoteParamEndTime( vote ) );
        voteVo.setUserName( voteOutlineCreatorName( vote ) );
        voteVo.setUserId( voteOutlineCreatorUid( vote ) );
        voteVo.setOptType( vote.getOptType() );
        voteVo.setVoteId( vote.getVoteId() );
        voteVo.setVoterCounts( vote.getVoterCounts() );

        return voteVo;
    }

    @Override
    public VoteVo voteEntitytoVo(VoteEntity entity) {
        if ( entity == null ) {
            return null;
        }

        VoteVo voteVo = new VoteVo();

        voteVo.setCreatorIncluded( entity.getIsCreatorIncluded() );
        voteVo.setSubject( entity.getSubject() );
        voteVo.setOptType( entity.getOptType() );
        voteVo.setVoteStatus( entity.getVoteStatus() );
        voteVo.setUserStatus( entity.getUserStatus() );
        voteVo.setUserId( entity.getUserId() );
        voteVo.setUserName( entity.getUserName() );
        // A null vote id is skipped, leaving the VoteVo's own id untouched.
        if ( entity.getVoteId() != null ) {
            voteVo.setVoteId( entity.getVoteId() );
        }
        voteVo.setEndTime( entity.getEndTime() );
        voteVo.setCreatedTime( entity.getCreatedTime() );

        return voteVo;
    }

    /**
     * Null-safe path from the outline through the vote param to the subject; any missing link
     * yields null.
     */
    private String voteOutlineVoteParamSubject(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }
        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return null;
        }
        String subject = voteParam.getSubject();
        if ( subject == null ) {
            return null;
        }
        return subject;
    }

    /**
     * Returns 0 when the outline or its vote param is missing, the same value as a real create
     * time of 0.
     */
    private long voteOutlineVoteParamCreateTime(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return 0L;
        }
        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }
        long createTime = voteParam.getCreateTime();
        return createTime;
    }

    /**
     * End time, or 0 when the outline or its param is absent.
     */
    private long voteOutlineVoteParamEndTime(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return 0L;
        }
        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }
        long endTime = voteParam.getEndTime();
        return endTime;
    }

    /**
     * Creator name, or null if the outline, its creator or the name is missing.
     */
    private String voteOutlineCreatorName(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }
        VoteUser creator = voteOutline.getCreator();
        if ( creator == null ) {
            return null;
        }
        String name = creator.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * False when there is no vote param, so a missing param reads as creator not included.
     */
    private boolean voteOutlineVoteParamIsCreatorIncluded(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return false;
        }
        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }
        boolean isCreatorIncluded = voteParam.getIsCreatorIncluded();
        return isCreatorIncluded;
    }

    /**
     * Creator uid, following the same missing-link rules as the name.
     */
    private String voteOutlineCreatorUid(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }
        VoteUser creator = voteOutline.getCreator();
        if ( creator == null ) {
            return null;
        }
        String uid = creator.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * The detail-side helpers from here on mirror the outline ones: each returns false, 0, 0L or
     * null when the detail or its vote param (or creator) is absent.
     */
    private boolean voteVoteParamIsRsltShownAtd(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }
        boolean isRsltShownAtd = voteParam.getIsRsltShownAtd();
        return isRsltShownAtd;
    }

    private boolean voteVoteParamIsCreatorIncluded(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }
        boolean isCreatorIncluded = voteParam.getIsCreatorIncluded();
        return isCreatorIncluded;
    }

    /**
     * Subject or null; for example, a detail whose vote param is null yields null here while the
     * time helpers yield 0.
     */
    private String voteVoteParamSubject(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return null;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return null;
        }
        String subject = voteParam.getSubject();
        if ( subject == null ) {
            return null;
        }
        return subject;
    }

    /**
     * Creator name read through VoteDetail.getCreator, null when any link is missing.
     */
    private String voteCreatorName(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return null;
        }
        VoteUser creator = voteDetail.getCreator();
        if ( creator == null ) {
            return null;
        }
        String name = creator.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Creator uid with the same null fallbacks as voteCreatorName.
     */
    private String voteCreatorUid(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return null;
        }
        VoteUser creator = voteDetail.getCreator();
        if ( creator == null ) {
            return null;
        }
        String uid = creator.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * The optCanBeSelected value, or 0 when the param is missing; a caller cannot tell that apart
     * from a param that itself says 0.
     */
    private int voteVoteParamOptCanBeSelected(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0;
        }
        int optCanBeSelected = voteParam.getOptCanBeSelected();
        return optCanBeSelected;
    }

    /**
     * minSelectCount, or 0 without a param.
     */
    private int voteVoteParamMinSelectCount(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0;
        }
        int minSelectCount = voteParam.getMinSelectCount();
        return minSelectCount;
    }

    /**
     * Anonymity flag, false without a param, so a detail missing its param maps as not anonymous.
     */
    private boolean voteVoteParamIsAnonymous(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }
        boolean isAnonymous = voteParam.getIsAnonymous();
        return isAnonymous;
    }

    /**
     * Create time, 0L when the detail or its param is absent.
     */
    private long voteVoteParamCreateTime(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0L;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }
        long createTime = voteParam.getCreateTime();
        return createTime;
    }

    /**
     * Result-shown flag, false without a param.
     */
    private boolean voteVoteParamIsResultShown(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }
        boolean isResultShown = voteParam.getIsResultShown();
        return isResultShown;
    }

    /**
     * End time, 0L when the detail or its param is absent.
     */
    private long voteVoteParamEndTime(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0L;
        }
        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }
        long endTime = voteParam.getEndTime();
        return endTime;
    }
}
