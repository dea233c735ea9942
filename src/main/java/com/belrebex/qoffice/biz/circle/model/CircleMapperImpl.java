/*
 * Implements CircleMapper's abstract mappings by copying fields of matching meaning one by one;
 * every method returns null for null input. CircleMapper.INSTANCE holds an instance of this class,
 * and the hand-written methods there build on these results.
 */
package com.belrebex.qoffice.biz.circle.model;

import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.ArrayList;
import java.util.List;

public class CircleMapperImpl extends CircleMapper {

    /**
     * Copies six fields; feedVO is left unset.
     */
    @Override
    public MessageVO msgAe2Vo(WorkCircleNewMessage ae) {
        if ( ae == null ) {
            return null;
        }

        MessageVO messageVO = new MessageVO();

        messageVO.setType( ae.getType() );
        messageVO.setTime( ae.getTime() );
        messageVO.setUid( ae.getUid() );
        messageVO.setName( ae.getName() );
        messageVO.setText( ae.getText() );
        messageVO.setExistType( ae.getExistType() );

        return messageVO;
    }

    /**
     * Copies only identity fields; CircleMapper.convertFeedVoByType adds the body afterwards.
     */
    @Override
    protected FeedVO _feedAe2Vo(WorkCircleContent content) {
        if ( content == null ) {
            return null;
        }

        FeedVO feedVO = new FeedVO();

        feedVO.setTypeName( content.getTypeName() );
        feedVO.setUserName( content.getName() );
        feedVO.setUserId( content.getUid() );
        feedVO.setFeedId( content.getId() );
        feedVO.setCreateTime( content.getTime() );
        feedVO.setFeedType( content.getType() );

        return feedVO;
    }

    @Override
    public HobbyTagVO hobbyAce2Vo(WQTypeInfo info) {
        if ( info == null ) {
            return null;
        }

        HobbyTagVO hobbyTagVO = new HobbyTagVO();

        hobbyTagVO.setIndex( info.getIndex() );
        hobbyTagVO.setName( info.getName() );

        return hobbyTagVO;
    }

    /**
     * Keeps the input order and size: a null element becomes a null entry, because the single-item
     * overload returns null for it.
     */
    @Override
    public List<HobbyTagVO> hobbyAce2Vo(List<WQTypeInfo> infos) {
        if ( infos == null ) {
            return null;
        }

        List<HobbyTagVO> list = new ArrayList<HobbyTagVO>( infos.size() );
        for ( WQTypeInfo wQTypeInfo : infos ) {
            list.add( hobbyAce2Vo( wQTypeInfo ) );
        }

        return list;
    }
}
