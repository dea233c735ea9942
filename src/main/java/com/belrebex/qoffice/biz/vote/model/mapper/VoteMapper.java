/*
 * Converts votes between the server protocol types (VoteOutline, VoteDetail, VoteBasicInfo), the
 * stored VoteEntity and the app's VoteVo. The abstract methods carry only @Mapping rules, and
 * MapStruct generates their bodies. The concrete methods loop over lists or build objects by hand,
 * calling the abstract ones for each element. Reading a detail runs VoteDetailToVoteVo, which
 * calls toVoteVo and then toVoOptions plus a sort. Building a request runs voToVoteBasicInfo,
 * which calls toOptions and feeds VoteVo.getVoteUsers into UserVotoVoteUser.
 */
package com.belrebex.qoffice.biz.vote.model.mapper;

import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.protocol.votesrv.SimpVoteOption;
import com.belrebex.protocol.votesrv.VoteBasicInfo;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteParam;
import com.belrebex.protocol.votesrv.VoteUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * With IGNORE, a target property that has no matching source is left at its default and is not
 * reported at build time.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class VoteMapper {

    /**
     * Mappers.getMapper loads the MapStruct-generated subclass, so the abstract methods only have
     * bodies when called through an instance obtained this way.
     */
    public static VoteMapper INSTANCE = Mappers.getMapper(VoteMapper.class);

    /**
     * A null or empty input gives an empty list, never null, and each outline goes through the
     * generated toEntity.
     */
    public List<VoteEntity> toEntitys(List<VoteOutline> voteOutlines) {
        List<VoteEntity> list = new ArrayList<>();
        if (voteOutlines != null && voteOutlines.size() > 0) {
            for (VoteOutline voteOutline : voteOutlines) {
                list.add(toEntity(voteOutline));
            }
        }
        return list;
    }

    /**
     * Same null-tolerant loop as toEntitys, with one toVo per outline.
     */
    public List<VoteVo> toVos(List<VoteOutline> voteOutlines) {
        List<VoteVo> list = new ArrayList<>();
        if (voteOutlines != null && voteOutlines.size() > 0) {
            for (VoteOutline voteOutline : voteOutlines) {
                list.add(toVo(voteOutline));
            }
        }
        return list;
    }

    /**
     * Returns an ArrayList so the result can be stored straight into ArrayList-typed fields. Null
     * input gives an empty list.
     */
    public ArrayList<VoteVo> voteEntitytoVos(List<VoteEntity> entities) {
        ArrayList<VoteVo> voteVos = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (VoteEntity entity : entities) {
                voteVos.add(voteEntitytoVo(entity));
            }
        }
        return voteVos;
    }


    /**
     * The list must not be null, since the for-each loop reads it directly. Each numeric uid
     * becomes a string by concatenation, so 42 becomes "42".
     */
    public ArrayList<VoteUser> UserVotoVoteUser(List<UserVo> userVos) {
        ArrayList<VoteUser> users = new ArrayList<>();
        for (UserVo userVo : userVos) {
            VoteUser user = new VoteUser();
            user.setName(userVo.name);
            user.setUid(userVo.uid + "");
            users.add(user);
        }
        return users;
    }

    /**
     * The reverse of UserVotoVoteUser: name and uid strings are copied as they are, with no
     * parsing. The list must not be null.
     */
    public ArrayList<com.belrebex.qoffice.biz.vote.model.VoteUser> toVoteUser(List<VoteUser> voteUsers) {
        ArrayList<com.belrebex.qoffice.biz.vote.model.VoteUser> users = new ArrayList<>();
        for (VoteUser user : voteUsers) {
            com.belrebex.qoffice.biz.vote.model.VoteUser voteUser = new com.belrebex.qoffice.biz.vote.model.VoteUser();
            voteUser.name = user.getName();
            voteUser.uid = user.getUid();
            users.add(voteUser);
        }
        return users;
    }


    /**
     * Lifts the creator and the nested voteParam fields up into the entity's own properties. Other
     * properties are matched by name.
     */
    @Mappings({
            @Mapping(source = "creator.uid", target = "userId"),
            @Mapping(source = "creator.name", target = "userName"),
            @Mapping(source = "voteParam.subject", target = "subject"),
            @Mapping(source = "voteParam.endTime", target = "endTime"),
            @Mapping(source = "voteParam.createTime", target = "createdTime"),
            @Mapping(source = "voteParam.isCreatorIncluded", target = "isCreatorIncluded")
    })
    public abstract VoteEntity toEntity(VoteOutline voteOutline);

    /**
     * No explicit rules, so only properties with the same name on both sides are copied.
     */
    @Mappings({})
    public abstract VoteEntity voToEntity(VoteVo voteVo);

    /**
     * The protocol's voterCounts lands in the option's counts property. Everything else is matched
     * by name.
     */
    @Mappings({
            @Mapping(source = "voterCounts", target = "counts"),
    })
    public abstract VoteOption toVoOption(SimpVoteOption option);


    /**
     * An optionId of -1 is passed through as -1, and any other id goes through Integer.valueOf.
     * The list must not be null.
     */
    public ArrayList<com.belrebex.protocol.votesrv.VoteOption> toOptions(List<VoteOption> voteOptions) {
        ArrayList<com.belrebex.protocol.votesrv.VoteOption> options = new ArrayList<>();
        for (VoteOption voteOption : voteOptions) {
            com.belrebex.protocol.votesrv.VoteOption option = new com.belrebex.protocol.votesrv.VoteOption();
            option.setName(voteOption.getName());
            option.setImgUrl(voteOption.getImgUrl());
            option.setOptionId(voteOption.getOptionId() == -1 ? -1 : Integer.valueOf(voteOption.getOptionId()));
            options.add(option);
        }
        return options;
    }

    /**
     * Builds the request payload field by field. Attender uids make a round trip through
     * getVoteUsers and UserVotoVoteUser: "42" becomes 42 and then "42" again. So a non-numeric
     * attender uid throws before the payload is returned.
     */
    public VoteBasicInfo voToVoteBasicInfo(VoteVo voteVo) {
        VoteBasicInfo basicInfo = new VoteBasicInfo();
        VoteUser creator = new VoteUser();
        creator.setUid(voteVo.getUserId());
        creator.setName(voteVo.getUserName());
        basicInfo.setCreator(creator);

        VoteParam voteParam = new VoteParam();
        voteParam.setSubject(voteVo.getSubject());
        voteParam.setOptCanBeSelected(voteVo.getOptCanBeSelected());
        voteParam.setEndTime(voteVo.getEndTime());
        voteParam.setIsAnonymous(voteVo.isAnonymous());
        voteParam.setIsResultShown(voteVo.isResultShown());
        voteParam.setIsRsltShownAtd(voteVo.isRsltShownAtd());
        voteParam.setIsCreatorIncluded(voteVo.isCreatorIncluded());
        voteParam.setMinSelectCount(voteVo.getMinSelectCount());
        basicInfo.setOptions(toOptions(voteVo.getVoteOptions()));
        basicInfo.setVoteParam(voteParam);
        basicInfo.setOptType(voteVo.getOptType());
        basicInfo.setIsFromIm(voteVo.isFromIm());
        basicInfo.setAttenders(UserVotoVoteUser(voteVo.getVoteUsers()));
        return basicInfo;
    }

    /**
     * Flattens the creator and voteParam into the VoteVo. Targets such as anonymous, resultShown,
     * rsltShownAtd and creatorIncluded are the setter property names for VoteVo's is-prefixed
     * fields.
     */
    @Mappings({
            @Mapping(source = "creator.uid", target = "userId"),
            @Mapping(source = "creator.name", target = "userName"),
            @Mapping(source = "attenderCounts", target = "attenderCounts"),
            @Mapping(source = "voteStatus", target = "voteStatus"),
            @Mapping(source = "userStatus", target = "userStatus"),
            @Mapping(source = "voteParam.isAnonymous", target = "anonymous"),
            @Mapping(source = "voteParam.isResultShown", target = "resultShown"),
            @Mapping(source = "voteParam.isRsltShownAtd", target = "rsltShownAtd"),
            @Mapping(source = "voteParam.createTime", target = "createdTime"),
            @Mapping(source = "voteParam.optCanBeSelected", target = "optCanBeSelected"),
            @Mapping(source = "voteParam.subject", target = "subject"),
            @Mapping(source = "voteParam.endTime", target = "endTime"),
            @Mapping(source = "optType", target = "optType"),
            @Mapping(source = "voteParam.isCreatorIncluded", target = "creatorIncluded"),
            @Mapping(source = "voteParam.minSelectCount", target = "minSelectCount")
    })
    public abstract VoteVo toVoteVo(VoteDetail vote);

    /**
     * Unlike toVoteVo, it has no explicit rules for the anonymity, result-display or
     * selection-count settings inside voteParam.
     */
    @Mappings({
            @Mapping(source = "creator.uid", target = "userId"),
            @Mapping(source = "creator.name", target = "userName"),
            @Mapping(source = "voteParam.subject", target = "subject"),
            @Mapping(source = "voteParam.endTime", target = "endTime"),
            @Mapping(source = "voteStatus", target = "voteStatus"),
            @Mapping(source = "userStatus", target = "userStatus"),
            @Mapping(source = "voteParam.isCreatorIncluded", target = "creatorIncluded")
    })
    public abstract VoteVo toVo(VoteOutline vote);

    /**
     * The entity's isCreatorIncluded is routed to the VoteVo setter property creatorIncluded. All
     * other properties are matched by name.
     */
    @Mappings({
            @Mapping(source = "isCreatorIncluded", target = "creatorIncluded")
    })
    public abstract VoteVo voteEntitytoVo(VoteEntity entity);

    /**
     * The order matters: the generated mapping runs first, and only then are myOptions and the
     * options set, so the final values are these. myOptions takes the detail's list reference
     * without copying it. The options are sorted by VoteOption's natural ordering before they are
     * stored. A null options list from the detail makes toVoOptions throw.
     */
    public VoteVo VoteDetailToVoteVo(VoteDetail vote) {
        VoteVo vo = toVoteVo(vote);
        vo.myOptions = vote.getMyOptions();
        ArrayList<VoteOption> options = toVoOptions(vote.getOptions());
        Collections.sort(options);
        vo.setVoteOptions(options);
        return vo;
    }

    /**
     * Converts each SimpVoteOption through the generated toVoOption, keeping the input order. The
     * list must not be null.
     */
    public ArrayList<VoteOption> toVoOptions(List<SimpVoteOption> voteOptions) {
        ArrayList<VoteOption> options = new ArrayList<>();
        for (SimpVoteOption voteOption : voteOptions) {
            options.add(toVoOption(voteOption));
        }
        return options;
    }

}
