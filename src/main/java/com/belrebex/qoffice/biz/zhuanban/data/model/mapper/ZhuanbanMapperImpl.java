/*
 * Implements each ZhuanbanMapper conversion by copying fields one at a time into a new view
 * object. Every public method returns null for null input. The list methods build a new ArrayList
 * in the same order through the single-item method, so a null element becomes a null entry. The
 * nested-profile mapping reads through private helpers that return null, or 0 for the uid, when
 * any link in the path is null.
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

public class ZhuanbanMapperImpl extends ZhuanbanMapper {

  @Override
  public ZBOrgVo aceToVo(ZBOrg zbOrg) {
    if ( zbOrg == null ) {
      return null;
    }

    // Only group id, org id, name and group name are copied; other ZBOrgVo fields keep their
    // defaults.
    ZBOrgVo zBOrgVo = new ZBOrgVo();

    zBOrgVo.setGroupId( zbOrg.getGroupId() );
    zBOrgVo.setOrgId( zbOrg.getOrgId() );
    zBOrgVo.setName( zbOrg.getName() );
    zBOrgVo.setGroupName( zbOrg.getGroupName() );

    return zBOrgVo;
  }

  @Override
  public ArrayList<ZBOrgVo> listAceToVo(ArrayList<ZBOrg> orgList) {
    if ( orgList == null ) {
      return null;
    }

    ArrayList<ZBOrgVo> arrayList = new ArrayList<ZBOrgVo>();
    for ( ZBOrg zBOrg : orgList ) {
      arrayList.add( aceToVo( zBOrg ) );
    }

    return arrayList;
  }

  @Override
  public BranchVo deptInfoToVo(BaasDepartmentInfo deptInfo) {
    if ( deptInfo == null ) {
      return null;
    }

    BranchVo branchVo = new BranchVo();

    // Source desc, userCount and id go to description, userCounts and departmentId, following the
    // renames declared on the abstract method.
    branchVo.description = deptInfo.getDesc();
    branchVo.userCounts = deptInfo.getUserCount();
    branchVo.setDepartmentId( deptInfo.getId() );
    branchVo.setName( deptInfo.getName() );
    branchVo.setOrgId( deptInfo.getOrgId() );
    branchVo.parentId = deptInfo.getParentId();
    branchVo.parentIds = deptInfo.getParentIds();
    branchVo.sequence = deptInfo.getSequence();
    branchVo.version = deptInfo.getVersion();
    branchVo.type = deptInfo.getType();

    return branchVo;
  }

  @Override
  public ArrayList<BranchVo> deptInfoToVo(ArrayList<BaasDepartmentInfo> deptInfoList) {
    if ( deptInfoList == null ) {
      return null;
    }

    ArrayList<BranchVo> arrayList = new ArrayList<BranchVo>();
    for ( BaasDepartmentInfo baasDepartmentInfo : deptInfoList ) {
      arrayList.add( deptInfoToVo( baasDepartmentInfo ) );
    }

    return arrayList;
  }

  @Override
  public UserVo userProfileToVo(ZBUserProfile userProfile) {
    if ( userProfile == null ) {
      return null;
    }

    UserVo userVo = new UserVo();

    // Unlike the nested-profile mapping, these assignments run even when the source value is null.
    userVo.setName( userProfile.getName() );
    userVo.setUid( userProfile.getUid() );
    userVo.setMobile( userProfile.getMobile() );
    userVo.customField = userProfile.getCustomField();
    userVo.homePhone = userProfile.getHomePhone();
    userVo.jobCode = userProfile.getJobCode();

    return userVo;
  }

  @Override
  public ArrayList<UserVo> userProfileToVo(ArrayList<ZBUserProfile> userProfileList) {
    if ( userProfileList == null ) {
      return null;
    }

    ArrayList<UserVo> arrayList = new ArrayList<UserVo>();
    for ( ZBUserProfile zBUserProfile : userProfileList ) {
      arrayList.add( userProfileToVo( zBUserProfile ) );
    }

    return arrayList;
  }

  @Override
  public UserVo userExtProfileToVo(ZBUserProfileExt userProfileExt) {
    if ( userProfileExt == null ) {
      return null;
    }

    UserVo userVo = new UserVo();

    // Each nested string is set only when non-null, so a missing profile leaves the UserVo
    // defaults in place instead of writing null.
    String mobile = userProfileUserProfileMobile( userProfileExt );
    if ( mobile != null ) {
      userVo.setMobile( mobile );
    }
    String name = userProfileUserProfileName( userProfileExt );
    if ( name != null ) {
      userVo.setName( name );
    }
    // uid is a primitive, so a missing profile yields 0 instead of a skipped setter.
    userVo.setUid( userProfileUserProfileUid( userProfileExt ) );
    String homePhone = userProfileUserProfileHomePhone( userProfileExt );
    if ( homePhone != null ) {
      userVo.homePhone = homePhone;
    }
    // These two come straight from the outer object and are assigned even when null.
    userVo.setDeptName( userProfileExt.getDeptName() );
    userVo.setPostLevel( userProfileExt.getPostLevel() );

    return userVo;
  }

  @Override
  public ArrayList<UserVo> userExtProfileToVo(ArrayList<ZBUserProfileExt> userExtProfileExtList) {
    if ( userExtProfileExtList == null ) {
      return null;
    }

    ArrayList<UserVo> arrayList = new ArrayList<UserVo>();
    for ( ZBUserProfileExt zBUserProfileExt : userExtProfileExtList ) {
      arrayList.add( userExtProfileToVo( zBUserProfileExt ) );
    }

    return arrayList;
  }

  @Override
  public UserVo baasUserInfoToVo(BaasUserInfo baasUserInfo) {
    if ( baasUserInfo == null ) {
      return null;
    }

    UserVo userVo = new UserVo();

    // Copies the full contact set, including virtual numbers, pinyin, privilege and the login
    // flag, which the profile mappings do not carry.
    userVo.setName( baasUserInfo.getName() );
    userVo.setUid( baasUserInfo.getUid() );
    userVo.setMobile( baasUserInfo.getMobile() );
    userVo.setEmail( baasUserInfo.getEmail() );
    userVo.setVirtualCellPhone( baasUserInfo.getVirtualCellPhone() );
    userVo.setVirtualCode( baasUserInfo.getVirtualCode() );
    userVo.setTitle( baasUserInfo.getTitle() );
    userVo.setDepartmentId( baasUserInfo.getDepartmentId() );
    userVo.setPinyin( baasUserInfo.getPinyin() );
    userVo.setShortNum( baasUserInfo.getShortNum() );
    userVo.setWorkPhone( baasUserInfo.getWorkPhone() );
    userVo.setRemark( baasUserInfo.getRemark() );
    userVo.fax = baasUserInfo.getFax();
    userVo.shortPinyin = baasUserInfo.getShortPinyin();
    userVo.customField = baasUserInfo.getCustomField();
    userVo.privilege = baasUserInfo.getPrivilege();
    userVo.personalCellPhone = baasUserInfo.getPersonalCellPhone();
    userVo.homePhone = baasUserInfo.getHomePhone();
    userVo.shortNum2 = baasUserInfo.getShortNum2();
    userVo.workPhone2 = baasUserInfo.getWorkPhone2();
    userVo.sex = baasUserInfo.getSex();
    userVo.sequence = baasUserInfo.getSequence();
    userVo.isAllowLogin = baasUserInfo.getIsAllowLogin();

    return userVo;
  }

  @Override
  public ArrayList<UserVo> baasUserInfoToVo(ArrayList<BaasUserInfo> userList) {
    if ( userList == null ) {
      return null;
    }

    ArrayList<UserVo> arrayList = new ArrayList<UserVo>();
    for ( BaasUserInfo baasUserInfo : userList ) {
      arrayList.add( baasUserInfoToVo( baasUserInfo ) );
    }

    return arrayList;
  }

  @Override
  public ArrayList<UserVo> userInfoDtoToVo(ArrayList<UserInfoDto> userInfoDtoList) {
    if ( userInfoDtoList == null ) {
      return null;
    }

    ArrayList<UserVo> arrayList = new ArrayList<UserVo>();
    for ( UserInfoDto userInfoDto : userInfoDtoList ) {
      // Delegates to userInfoDtoToUserVo, which fills only name and uid.
      arrayList.add( userInfoDtoToUserVo( userInfoDto ) );
    }

    return arrayList;
  }

  /**
   * Walks from the outer object to userProfile to mobile and returns null at the first missing
   * link. The name and home-phone helpers below follow the same path.
   */
  private String userProfileUserProfileMobile(ZBUserProfileExt zBUserProfileExt) {
    if ( zBUserProfileExt == null ) {
      return null;
    }
    ZBUserProfile userProfile = zBUserProfileExt.getUserProfile();
    if ( userProfile == null ) {
      return null;
    }
    String mobile = userProfile.getMobile();
    if ( mobile == null ) {
      return null;
    }
    return mobile;
  }

  private String userProfileUserProfileName(ZBUserProfileExt zBUserProfileExt) {
    if ( zBUserProfileExt == null ) {
      return null;
    }
    ZBUserProfile userProfile = zBUserProfileExt.getUserProfile();
    if ( userProfile == null ) {
      return null;
    }
    String name = userProfile.getName();
    if ( name == null ) {
      return null;
    }
    return name;
  }

  /**
   * Returns 0 rather than null because uid is a long. A missing profile therefore looks the same
   * as a real uid of 0.
   */
  private long userProfileUserProfileUid(ZBUserProfileExt zBUserProfileExt) {
    if ( zBUserProfileExt == null ) {
      return 0L;
    }
    ZBUserProfile userProfile = zBUserProfileExt.getUserProfile();
    if ( userProfile == null ) {
      return 0;
    }
    long uid = userProfile.getUid();
    return uid;
  }

  private String userProfileUserProfileHomePhone(ZBUserProfileExt zBUserProfileExt) {
    if ( zBUserProfileExt == null ) {
      return null;
    }
    ZBUserProfile userProfile = zBUserProfileExt.getUserProfile();
    if ( userProfile == null ) {
      return null;
    }
    String homePhone = userProfile.getHomePhone();
    if ( homePhone == null ) {
      return null;
    }
    return homePhone;
  }

  /**
   * Copies only name and uid; every other UserVo field keeps its default.
   */
  protected UserVo userInfoDtoToUserVo(UserInfoDto userInfoDto) {
    if ( userInfoDto == null ) {
      return null;
    }

    UserVo userVo = new UserVo();

    userVo.setName( userInfoDto.getName() );
    userVo.setUid( userInfoDto.getUid() );

    return userVo;
  }
}
