/*
 * Implements each RedPacketMapper conversion by creating a new target object and copying
 * properties through getters and setters. Every method returns null for null input. Nested values
 * go through the sibling methods: a detail's sender, location and parts are converted by
 * userAce2Vo, locationAce2Vo and the list helper, and the helper calls subAce2Vo for each element.
 * The reverse methods mirror the forward ones field for field.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written implementation of RedPacketMapper.
 */
public class RedPacketMapperImpl extends RedPacketMapper {
    @Override
    public RedUserVO userAce2Vo(RedPacketUserInfo redPacketUserInfo) {
        // Null maps to null rather than to an empty object, so callers such as
        // RecvRedPacketRecordVO can pass an absent user straight through.
        if ( redPacketUserInfo == null ) {
            return null;
        }

        // Each call creates a separate RedUserVO and copies only uid, name and reply into it.
        RedUserVO redUserVO = new RedUserVO();

        redUserVO.setUid( redPacketUserInfo.getUid() );
        redUserVO.setName( redPacketUserInfo.getName() );
        redUserVO.setReply( redPacketUserInfo.getReply() );

        return redUserVO;
    }

    @Override
    public RedPacketUserInfo userVo2Ace(RedUserVO redUserVO) {
        // Reverse of userAce2Vo: it copies the same three properties into a new RedPacketUserInfo.
        if ( redUserVO == null ) {
            return null;
        }

        RedPacketUserInfo redPacketUserInfo = new RedPacketUserInfo();

        redPacketUserInfo.setUid( redUserVO.getUid() );
        redPacketUserInfo.setName( redUserVO.getName() );
        redPacketUserInfo.setReply( redUserVO.getReply() );

        return redPacketUserInfo;
    }

    @Override
    public RedPacketLocationVO locationAce2Vo(RedPacketLocation redPacketLocation) {
        // Copies longitude, latitude, address, range and poi. locationVo2Ace copies the same five
        // back, so a round trip keeps all of them.
        if ( redPacketLocation == null ) {
            return null;
        }

        RedPacketLocationVO redPacketLocationVO = new RedPacketLocationVO();

        redPacketLocationVO.setLongitude( redPacketLocation.getLongitude() );
        redPacketLocationVO.setLatitude( redPacketLocation.getLatitude() );
        redPacketLocationVO.setAddress( redPacketLocation.getAddress() );
        redPacketLocationVO.setRange( redPacketLocation.getRange() );
        redPacketLocationVO.setPoi( redPacketLocation.getPoi() );

        return redPacketLocationVO;
    }

    @Override
    public RedPacketLocation locationVo2Ace(RedPacketLocationVO redPacketLocationVO) {
        if ( redPacketLocationVO == null ) {
            return null;
        }

        RedPacketLocation redPacketLocation = new RedPacketLocation();

        redPacketLocation.setLongitude( redPacketLocationVO.getLongitude() );
        redPacketLocation.setLatitude( redPacketLocationVO.getLatitude() );
        redPacketLocation.setAddress( redPacketLocationVO.getAddress() );
        redPacketLocation.setPoi( redPacketLocationVO.getPoi() );
        redPacketLocation.setRange( redPacketLocationVO.getRange() );

        return redPacketLocation;
    }

    @Override
    public SubRedPacketDetailVO subAce2Vo(SubRedPacketDetail subRedPacketDetail) {
        if ( subRedPacketDetail == null ) {
            return null;
        }
        SubRedPacketDetailVO subRedPacketDetailVO = new SubRedPacketDetailVO();
        subRedPacketDetailVO.setMoney( subRedPacketDetail.getMoney() );
        // The user goes through userAce2Vo, so a share without a user gets a null user and its
        // belongMe is false.
        subRedPacketDetailVO.setUser( userAce2Vo( subRedPacketDetail.getUser() ) );
        subRedPacketDetailVO.setOpenTime( subRedPacketDetail.getOpenTime() );
        subRedPacketDetailVO.setIsBest( subRedPacketDetail.getIsBest() );
        subRedPacketDetailVO.setIsAddAccount( subRedPacketDetail.getIsAddAccount() );

        return subRedPacketDetailVO;
    }

    @Override
    public SubRedPacketDetail subVo2Ace(SubRedPacketDetailVO subRedPacketDetailVO) {
        if ( subRedPacketDetailVO == null ) {
            return null;
        }

        SubRedPacketDetail subRedPacketDetail = new SubRedPacketDetail();

        subRedPacketDetail.setMoney( subRedPacketDetailVO.getMoney() );
        // The nested user goes back through userVo2Ace, which keeps this method symmetric with
        // subAce2Vo.
        subRedPacketDetail.setUser( userVo2Ace( subRedPacketDetailVO.getUser() ) );
        subRedPacketDetail.setOpenTime( subRedPacketDetailVO.getOpenTime() );
        subRedPacketDetail.setIsBest( subRedPacketDetailVO.getIsBest() );
        subRedPacketDetail.setIsAddAccount( subRedPacketDetailVO.getIsAddAccount() );

        return subRedPacketDetail;
    }

    @Override
    public RedPacketDetailVO ace2Vo(RedPacketDetail redPacketDetail) {
        if ( redPacketDetail == null ) {
            return null;
        }

        RedPacketDetailVO redPacketDetailVO = new RedPacketDetailVO();

        redPacketDetailVO.setType( redPacketDetail.getType() );
        redPacketDetailVO.setTotalMoney( redPacketDetail.getTotalMoney() );
        redPacketDetailVO.setContent( redPacketDetail.getContent() );
        // The sender is converted, not assigned directly, and it stays null when the detail has
        // none, which makes fromMe false.
        redPacketDetailVO.setFromUser( userAce2Vo( redPacketDetail.getFromUser() ) );
        redPacketDetailVO.setStatus( redPacketDetail.getStatus() );
        redPacketDetailVO.setOrgId( redPacketDetail.getOrgId() );
        redPacketDetailVO.setGroupId( redPacketDetail.getGroupId() );
        redPacketDetailVO.setRplInfo( locationAce2Vo( redPacketDetail.getRplInfo() ) );
        // Parts pass through the list helper, so a null part list stays null and RedPacketDetailVO
        // then treats it as nobody having opened the packet.
        redPacketDetailVO.setSubRedPackets( subRedPacketDetailArrayListToSubRedPacketDetailVOList(redPacketDetail.getSubRedPackets()) );
        redPacketDetailVO.setOpenMoney( redPacketDetail.getOpenMoney() );
        redPacketDetailVO.setTotalNum( redPacketDetail.getTotalNum() );
        redPacketDetailVO.setOpenNum( redPacketDetail.getOpenNum() );
        redPacketDetailVO.setSendTime( redPacketDetail.getSendTime() );
        // RedPacketDetailVO.showOverdue reads isDup together with the status copied above.
        redPacketDetailVO.setIsDup( redPacketDetail.getIsDup() );
        redPacketDetailVO.setDupTime( redPacketDetail.getDupTime() );

        return redPacketDetailVO;
    }

    /**
     * This overload is chosen by static type; a bare null literal argument would not compile,
     * because both ace2Vo signatures accept it.
     */
    @Override
    public AliInfoVO ace2Vo(UserBindAccountResponse userBindAccountResponse) {
        if ( userBindAccountResponse == null ) {
            return null;
        }

        // Copies the six bound-account properties into a new AliInfoVO without deriving anything.
        AliInfoVO aliInfoVO = new AliInfoVO();

        aliInfoVO.setBuyerAccountId( userBindAccountResponse.getBuyerAccountId() );
        aliInfoVO.setAvatar( userBindAccountResponse.getAvatar() );
        aliInfoVO.setNick( userBindAccountResponse.getNick() );
        aliInfoVO.setProvince( userBindAccountResponse.getProvince() );
        aliInfoVO.setCity( userBindAccountResponse.getCity() );
        aliInfoVO.setGender( userBindAccountResponse.getGender() );

        return aliInfoVO;
    }

    /**
     * Converts the protocol part list element by element in the same order, with the result
     * presized to the input size. A null list gives null, and a null element becomes a null entry
     * because subAce2Vo returns null for it. For example, parts [a, null, b] become [vo(a), null,
     * vo(b)].
     */
    protected List<SubRedPacketDetailVO> subRedPacketDetailArrayListToSubRedPacketDetailVOList(ArrayList<SubRedPacketDetail> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        List<SubRedPacketDetailVO> list = new ArrayList<>( arrayList.size() );
        for ( SubRedPacketDetail subRedPacketDetail : arrayList ) {
            list.add( subAce2Vo( subRedPacketDetail ) );
        }

        return list;
    }
}
