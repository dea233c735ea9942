/*
 * MapStruct mapper that turns protocol User objects into UserVo objects and ignores target fields
 * with no source. INSTANCE comes from Mappers.getMapper, which looks up the UserMapperImpl class
 * in this package.
 */
package com.belrebex.qoffice.biz.persondetail.model.mapper;

import android.text.TextUtils;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.contacts.User;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class UserMapper {

    public static UserMapper INSTANCE = Mappers.getMapper(UserMapper.class);

    /**
     * Parses a comma-separated id string. "3,7" gives [3, 7], and null or empty gives an empty
     * list. On a bad element such as "3,x" the exception is printed and the ids parsed before it
     * are kept, giving [3].
     */
    protected List<Long> strIdsToList(String ids){
        List<Long> res = new ArrayList<>();
        if(!TextUtils.isEmpty(ids)) try{
            String[] idsArr = ids.split(",");
            if(CollectionsUtil.isNotEmpty(idsArr)){
                for(String id : idsArr){
                    res.add(Long.valueOf(id));
                }
            }

        }catch (Exception e){ e.printStackTrace(); }

        return res;
    }

    @Mappings(value = {
            @Mapping(target = "departmentIds", expression = "java(strIdsToList(user.getDepartmentIds()))")
    })
    public abstract UserVo aceToVo(User user);

    @Mappings(value = {
    })
    public abstract ArrayList<UserVo> aceToVo(ArrayList<User> user);
}
