/*
 * Implements UserStatusMapper by copying uid, status, desc, begin time and end time from a USInfo
 * into a new UserStatusVO; a null input yields null rather than an empty object.
 */
package com.belrebex.qoffice.userstatus.model;

import com.belrebex.protocol.userstatus.USInfo;

public class UserStatusMapperImpl implements UserStatusMapper {

    @Override
    public UserStatusVO boToVo(USInfo info) {
        if ( info == null ) {
            return null;
        }

        UserStatusVO userStatusVO = new UserStatusVO();

        userStatusVO.setUid( info.getUid() );
        userStatusVO.setStatus( info.getStatus() );
        userStatusVO.setDesc( info.getDesc() );
        userStatusVO.setBeginTime( info.getBeginTime() );
        userStatusVO.setEndTime( info.getEndTime() );

        return userStatusVO;
    }
}
