/*
 * Concrete UserMapper that copies User fields into a new UserVo one by one, some through setters
 * and the rest by direct field assignment. It turns the comma-separated department id string into
 * a list via strIdsToList. The list overload reuses the single-object mapping for each element.
 */
package com.belrebex.qoffice.biz.persondetail.model.mapper;

import com.belrebex.protocol.contacts.User;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;

public class UserMapperImpl extends UserMapper{

    @Override
    public UserVo aceToVo(User user) {
        // A null User maps to null rather than to an empty UserVo.
        if ( user == null ) {
            return null;
        }

        UserVo userVo = new UserVo();

        userVo.setName( user.getName() );
        userVo.setUid( user.getUid() );
        userVo.setMobile( user.getMobile() );
        userVo.setEmail( user.getEmail() );
        userVo.setVirtualCellPhone( user.getVirtualCellPhone() );
        userVo.setVirtualCode( user.getVirtualCode() );
        userVo.setTitle( user.getTitle() );
        userVo.setDepartmentId( user.getDepartmentId() );
        userVo.setPinyin( user.getPinyin() );
        userVo.setShortNum( user.getShortNum() );
        userVo.setWorkPhone( user.getWorkPhone() );
        userVo.setRemark( user.getRemark() );
        userVo.fax = user.getFax();
        userVo.shortPinyin = user.getShortPinyin();
        userVo.customField = user.getCustomField();
        userVo.privilege = user.getPrivilege();
        userVo.personalCellPhone = user.getPersonalCellPhone();
        userVo.homePhone = user.getHomePhone();
        userVo.shortNum2 = user.getShortNum2();
        userVo.workPhone2 = user.getWorkPhone2();
        userVo.sex = user.getSex();
        userVo.sequence = user.getSequence();
        userVo.isAllowLogin = user.getIsAllowLogin();
        userVo.type = user.getType();
        userVo.jobCode = user.getJobCode();
        userVo.customCode = user.getCustomCode();
        // Unlike the other fields, this one goes through strIdsToList, so a malformed id string
        // yields a partial or empty list instead of an exception.
        userVo.departmentIds = strIdsToList( user.getDepartmentIds() );

        return userVo;
    }

    @Override
    public ArrayList<UserVo> aceToVo(ArrayList<User> user) {
        if ( user == null ) {
            return null;
        }

        ArrayList<UserVo> list = new ArrayList<UserVo>();
        // Keeps order and size; a null element becomes a null entry.
        for ( User user1 : user ) {
            list.add( aceToVo( user1 ) );
        }

        return list;
    }
}
