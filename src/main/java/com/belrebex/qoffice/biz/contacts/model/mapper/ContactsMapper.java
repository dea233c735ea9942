/*
 * Declares MapStruct conversions from org, department and user-profile protocol objects into the
 * contacts view objects. MapStruct builds the bodies; fields with the same name copy across, and
 * the @Mappings blocks pair fields whose names differ. Each list method maps its input element by
 * element through the matching single-object method.
 */
package com.belrebex.qoffice.biz.contacts.model.mapper;

import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.BaasOrg;
import com.belrebex.protocol.baasorgcache.BaasOrgInfo;
import com.belrebex.protocol.baasorgcache.ZBUserProfile;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;

import java.util.ArrayList;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * IGNORE means target fields with no matching source, and no explicit mapping, stay at their
 * defaults instead of failing generation.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class ContactsMapper {
    /**
     * Mappers.getMapper loads the class named ContactsMapperImpl in this package, so all callers
     * share that one instance.
     */
    public static ContactsMapper INSTANCE = Mappers.getMapper(ContactsMapper.class);

    public abstract BaasOrgVo aceToVo(BaasOrg baasOrg);

    public abstract ArrayList<BaasOrgVo> listAceToVo(ArrayList<BaasOrg> possibleAdmins);

    /**
     * BaasOrgInfo names its fields id, name and groupOrgId, so each is paired explicitly with its
     * BaasOrgVo counterpart.
     */
    @Mappings({
            @Mapping(source = "id", target = "orgId"),
            @Mapping(source = "name", target = "orgName"),
            @Mapping(source = "groupOrgId", target = "groupId")
    })
    public abstract BaasOrgVo baasOrgInfoToVo(BaasOrgInfo baasOrgInfo);

    public abstract ArrayList<BaasOrgVo> baasOrgInfoToVo(ArrayList<BaasOrgInfo> baasOrgInfos);

    /**
     * Only id and desc need renaming here; the other department fields match BranchVo by name.
     */
    @Mappings({
            @Mapping(source = "id", target = "departmentId"),
            @Mapping(source = "desc", target = "description")
    })
    public abstract BranchVo deptInfoToVo(BaasDepartmentInfo info);

    public abstract UserVo userProfileToVo(ZBUserProfile info);

    public abstract ArrayList<UserVo> userProfileToVo(ArrayList<ZBUserProfile> zbUserProfile);
}
