/*
 * Holds the bodies behind ContactsMapper. Every single-object method returns null for null input;
 * otherwise it builds a new view object and copies fields one by one. Every list method returns
 * null for a null list and otherwise builds a new ArrayList of the same length by calling the
 * single-object method on each element in order. The renames in the @Mappings blocks appear here
 * as direct getter-to-setter pairs.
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
import java.util.Iterator;

/**
 * Mappers.getMapper in ContactsMapper finds this class by its name, so the class name and package
 * must stay as they are.
 */
public class ContactsMapperImpl extends ContactsMapper {

    @Override
    public BaasOrgVo aceToVo(BaasOrg baasOrg) {
        // Null input gives null rather than an empty BaasOrgVo.
        if (baasOrg == null) {
            return null;
        } else {
            BaasOrgVo baasOrgVo = new BaasOrgVo();
            // Only these four fields are copied; other BaasOrgVo fields keep their defaults.
            baasOrgVo.setOrgName(baasOrg.getOrgName());
            baasOrgVo.setGroupId(baasOrg.getGroupId());
            baasOrgVo.setGroupName(baasOrg.getGroupName());
            baasOrgVo.setOrgId(baasOrg.getOrgId());
            return baasOrgVo;
        }
    }

    @Override
    public ArrayList<BaasOrgVo> listAceToVo(ArrayList<BaasOrg> possibleAdmins) {
        // A null list gives null, an empty list gives a new empty list, and a null element becomes
        // a null entry at the same index.
        if (possibleAdmins == null) {
            return null;
        } else {
            ArrayList<BaasOrgVo> list = new ArrayList<BaasOrgVo>();
            Iterator iterator = possibleAdmins.iterator();

            while (iterator.hasNext()) {
                BaasOrg baasOrg = (BaasOrg) iterator.next();
                list.add(this.aceToVo(baasOrg));
            }

            return list;
        }
    }

    @Override
    public BaasOrgVo baasOrgInfoToVo(BaasOrgInfo baasOrgInfo) {
        if (baasOrgInfo == null) {
            return null;
        } else {
            BaasOrgVo baasOrgVo = new BaasOrgVo();
            // The source fields name, id and groupOrgId go to orgName, orgId and groupId, as the
            // @Mappings on the abstract method direct.
            baasOrgVo.setOrgName(baasOrgInfo.getName());
            baasOrgVo.setOrgId(baasOrgInfo.getId());
            baasOrgVo.setGroupId(baasOrgInfo.getGroupOrgId());
            // Avatar has no explicit mapping; it is copied because both types name the field the
            // same way.
            baasOrgVo.setAvatar(baasOrgInfo.getAvatar());
            return baasOrgVo;
        }
    }

    @Override
    public ArrayList<BaasOrgVo> baasOrgInfoToVo(ArrayList<BaasOrgInfo> baasOrgInfos) {
        // The list method follows the same rule as listAceToVo: null stays null, and each element
        // goes through the single-object overload.
        if (baasOrgInfos == null) {
            return null;
        } else {
            ArrayList<BaasOrgVo> list = new ArrayList<>();
            Iterator iterator = baasOrgInfos.iterator();

            while (iterator.hasNext()) {
                BaasOrgInfo baasOrg = (BaasOrgInfo) iterator.next();
                list.add(this.baasOrgInfoToVo(baasOrg));
            }

            return list;
        }
    }

    @Override
    public BranchVo deptInfoToVo(BaasDepartmentInfo baas) {
        if (baas == null) {
            return null;
        } else {
            BranchVo areaInfo = new BranchVo();
            // Some BranchVo fields are set directly and others through setters; both forms copy
            // the value as is. desc becomes description and id becomes departmentId.
            areaInfo.description = baas.getDesc();
            areaInfo.setDepartmentId(baas.getId());
            areaInfo.setName(baas.getName());
            areaInfo.setOrgId(baas.getOrgId());
            areaInfo.parentId = baas.getParentId();
            areaInfo.parentIds = baas.getParentIds();
            areaInfo.sequence = baas.getSequence();
            areaInfo.version = baas.getVersion();
            areaInfo.type = baas.getType();
            return areaInfo;
        }
    }

    @Override
    public UserVo userProfileToVo(ZBUserProfile profile) {
        // Only name, uid, mobile, customField, homePhone and jobCode are copied; other UserVo
        // fields keep their defaults.
        if (profile == null) {
            return null;
        } else {
            UserVo areaInfo = new UserVo();
            areaInfo.setName(profile.getName());
            areaInfo.setUid(profile.getUid());
            areaInfo.setMobile(profile.getMobile());
            areaInfo.customField = profile.getCustomField();
            areaInfo.homePhone = profile.getHomePhone();
            areaInfo.jobCode = profile.getJobCode();
            return areaInfo;
        }
    }

    @Override
    public ArrayList<UserVo> userProfileToVo(ArrayList<ZBUserProfile> zbUserProfile) {
        // A null list gives null, and each element is mapped through the single-profile overload
        // in order.
        if (zbUserProfile == null) {
            return null;
        } else {
            ArrayList<UserVo> list = new ArrayList<UserVo>();
            Iterator iterator = zbUserProfile.iterator();

            while (iterator.hasNext()) {
                ZBUserProfile baasOrg = (ZBUserProfile) iterator.next();
                list.add(this.userProfileToVo(baasOrg));
            }

            return list;
        }
    }
}
