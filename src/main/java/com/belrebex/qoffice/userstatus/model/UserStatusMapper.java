/*
 * MapStruct mapper from protocol USInfo to UserStatusVO; INSTANCE resolves the implementation
 * through Mappers.getMapper.
 */
package com.belrebex.qoffice.userstatus.model;

import com.belrebex.protocol.userstatus.USInfo;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface UserStatusMapper {

    UserStatusMapper INSTANCE = Mappers.getMapper(UserStatusMapper.class);

    UserStatusVO boToVo(USInfo info) ;

}
