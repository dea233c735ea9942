/*
 * Declares MapStruct conversions from the baasorgcache and baaslabel protocol objects into the
 * contacts and zhuanban view objects. Each single-item method is paired with an ArrayList overload
 * that converts element by element. Target fields with no matching source are ignored without
 * warnings because of the reporting policy.
 */
package com.belrebex.qoffice.biz.zhuanban.data.model.mapper;

import com.belrebex.protocol.baaslabel.UserInfoDto;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.BaasUserInfo;
import com.belrebex.protocol.baasorgcache.ZBOrg;
import com.belrebex.protocol.baasorgcache.ZBUserProfile;
import com.belrebex.protocol.baasorgcache.ZBUserProfileExt;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;

import java.util.ArrayList;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class ZhuanbanMapper {

  /**
   * Mappers.getMapper finds the implementation by naming convention (ZhuanbanMapperImpl) through
   * reflection. The field is shared by all callers and is not final.
   */
  public static ZhuanbanMapper INSTANCE = Mappers.getMapper(ZhuanbanMapper.class);


  public abstract ZBOrgVo aceToVo(ZBOrg zbOrg);


  public abstract ArrayList<ZBOrgVo> listAceToVo(ArrayList<ZBOrg> orgList);

  /**
   * Renames the three source fields whose names differ from BranchVo's; every other field is
   * matched by name.
   */
  @Mappings({
          @Mapping(source = "id", target = "departmentId"),
          @Mapping(source = "desc", target = "description"),
          @Mapping(source = "userCount", target = "userCounts"),
  })
  public abstract BranchVo deptInfoToVo(BaasDepartmentInfo deptInfo);

  public abstract ArrayList<BranchVo> deptInfoToVo(ArrayList<BaasDepartmentInfo> deptInfoList);

  public abstract UserVo userProfileToVo(ZBUserProfile userProfile);

  public abstract ArrayList<UserVo> userProfileToVo(ArrayList<ZBUserProfile> userProfileList);

  /**
   * Reads uid, mobile, home phone and name from the nested userProfile. The remaining matching
   * fields, such as deptName and postLevel, come from the outer object.
   */
  @Mappings({
          @Mapping(source = "userProfile.uid", target = "uid"),
          @Mapping(source = "userProfile.mobile", target = "mobile"),
          @Mapping(source = "userProfile.homePhone", target = "homePhone"),
          @Mapping(source = "userProfile.name", target = "name"),
  })
  public abstract UserVo userExtProfileToVo(ZBUserProfileExt userProfileExt);

  public abstract ArrayList<UserVo> userExtProfileToVo(ArrayList<ZBUserProfileExt> userExtProfileExtList);



  public abstract UserVo baasUserInfoToVo(BaasUserInfo baasUserInfo);


  public abstract ArrayList<UserVo> baasUserInfoToVo(ArrayList<BaasUserInfo> userList);

  public abstract ArrayList<UserVo> userInfoDtoToVo(ArrayList<UserInfoDto> userInfoDtoList);




}
