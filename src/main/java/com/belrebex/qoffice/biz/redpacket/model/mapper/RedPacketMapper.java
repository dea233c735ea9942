/*
 * Declares the conversions between protocol red packet structures and the view objects. User,
 * location and sub-packet mappings go both ways, while the full detail and the bind-account
 * response map only toward view objects. RedPacketDetailVO's callers and RecvRedPacketRecordVO
 * reach these conversions through INSTANCE.
 */
package com.belrebex.qoffice.biz.redpacket.model.mapper;

import com.belrebex.protocol.euic.UserBindAccountResponse;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.RedPacketLocation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketLocationVO;
import com.belrebex.qoffice.biz.redpacket.model.RedUserVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * IGNORE stops MapStruct from reporting target properties that have no matching source property.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class RedPacketMapper {
    /**
     * Mappers.getMapper loads the class named after this mapper with an Impl suffix in the same
     * package, here RedPacketMapperImpl.
     */
    public static RedPacketMapper INSTANCE = Mappers.getMapper(RedPacketMapper.class);

    public abstract RedUserVO userAce2Vo(RedPacketUserInfo redPacketUserInfo);
    public abstract RedPacketUserInfo userVo2Ace(RedUserVO redUserVO);

    public abstract RedPacketLocationVO locationAce2Vo(RedPacketLocation redPacketLocation);
    public abstract RedPacketLocation locationVo2Ace(RedPacketLocationVO redPacketLocationVO);

    public abstract SubRedPacketDetailVO subAce2Vo(SubRedPacketDetail subRedPacketDetail);
    public abstract SubRedPacketDetail subVo2Ace(SubRedPacketDetailVO subRedPacketDetailVO);

    /**
     * Which of the two ace2Vo overloads runs is chosen by the argument's static type.
     */
    public abstract RedPacketDetailVO ace2Vo(RedPacketDetail redPacketDetail);

    public abstract AliInfoVO ace2Vo(UserBindAccountResponse userBindAccountResponse);
}
