/*
 * Builds the home-page request from the current account, and keeps per-organization work data in
 * shared preferences. getRequestVo fills in the account, platform and role fields. It sets hpVer
 * through getWorkVersion, which reads the cached HomeWorkVo written by saveHomeWorkVo. Both save
 * methods raise the common current_version_code marker to 138. getWorkVersion reports 0 while that
 * marker is below 138 or while the cached data has no cards, so a real version is sent only once
 * some save has set the marker. clearWorkVersion sets the cached version to 0 so that the next
 * request sends 0.
 */
package com.belrebex.qoffice.biz.work.util;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.HomeWorkVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.WorkVo;
import com.belrebex.uban.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkUtils {


  /**
   * Mutable admin type read by getRequestVo. It defaults to 3, the OTHER value, and only the
   * DEPT_ADMIN value changes the role list there.
   */
  public static int sAdminType = 3;

  public static final long ID_APPROVE_HANDLE = 10;
  public static final long ID_APPROVE_START = 11;
  public static final long ID_TASK = 12;
  public static final long ID_ATTENDANCE = 14;
  public static final long ID_ACTIVATION = 15;
  public static final long ID_SCHEDULE = 16;
  public static final long ID_HARDWARE = 17;

  /**
   * Ids accepted by checkValid. ID_APPROVE_START and ID_TASK are left out, so checkValid(11) and
   * checkValid(12) return false while checkValid(10) returns true.
   */
  public static final Set<Long> validDataId = new HashSet<Long>() {
    {
      add(ID_APPROVE_HANDLE);
      add(ID_ATTENDANCE);
      add(ID_ACTIVATION);
      add(ID_SCHEDULE);
      add(ID_HARDWARE);
    }
  };


  /**
   * Role codes compared both against the cached role list and against sAdminType in getRequestVo.
   */
  public static final int ORG_ADMIN = 1;
  public static final int DEPT_ADMIN = 2;
  public static final int OTHER = 3;
  public static final int OTHER_ADMIN = 4;


  /**
   * Builds a new request on each call. The EDU org id set on the request is also the key into the
   * user org role map. Role ids are set only when that map has an entry for the org with a
   * non-empty role list.
   */
  public static HRequestVo getRequestVo() {

    HRequestVo vo = new HRequestVo();
    AccountManager accountManager = AccountManager.getInstance();
    vo.setOrgId(accountManager.getCurrentOrgIdForEDU());
    vo.setUid(accountManager.getUserId());
    vo.setMoible(accountManager.getPhone());
    vo.setApiVer(16);
    vo.setOs("android");

    vo.setOrgType(Constants.APP_TYPE);
    vo.setLanguage("zh_CN");
    String versionName = "1.3.8";
    vo.setAppVersion(versionName);
    // hpVer is 0 when nothing usable is cached or the version marker is below 138; see
    // getWorkVersion.
    vo.setHpVer(getWorkVersion());
    //设置roleids
    Map<Long, UserOrgRoleInfo> userOrgInfos = AccountManager.getInstance().getUserOrgInfos();
    if (userOrgInfos != null) {
      UserOrgRoleInfo info = userOrgInfos.get(vo.getOrgId());
      if (info != null && !CollectionsUtil.isEmpty(info.getRoles())) {
        // This adds to the role list held in the cached info itself. A role holder of ORG_ADMIN
        // gets OTHER_ADMIN appended when sAdminType is DEPT_ADMIN, and only when it is not already
        // present.
        if (info.getRoles().contains(ORG_ADMIN) && sAdminType == DEPT_ADMIN
            && !info.getRoles().contains(OTHER_ADMIN)) {
          info.getRoles().add(OTHER_ADMIN);
        }
        vo.setRoleIds(info.getRoles());
      }
    }
    return vo;
  }

  /**
   * Reads the WorkVo stored under "work_data_vo" plus the EDU org id, for example "work_data_vo42"
   * for org 42. It returns whatever getBean yields when nothing is stored.
   */
  public static WorkVo getWorkVo() {
    long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
    return SharePrefsManager.getInstance().getBean("work_data_vo" + orgId,
        WorkVo.class);
  }

  /**
   * Same lookup pattern as getWorkVo, using the "home_work_vo" prefix, so each org has its own
   * cached home data.
   */
  public static HomeWorkVo getHomeWorkVo() {
    long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
    return SharePrefsManager.getInstance().getBean("home_work_vo" + orgId,
        HomeWorkVo.class);

  }

  /**
   * Returns a new empty list when there is no cached HomeWorkVo or its tag list is null, so
   * callers never get null here.
   */
  public static List<String> getNewTagAppIds() {
    HomeWorkVo homeWorkVo = getHomeWorkVo();
    if (homeWorkVo == null || homeWorkVo.getTagNewAppIds() == null) {
      return new ArrayList<>();
    } else {
      return homeWorkVo.getTagNewAppIds();
    }
  }

  /**
   * Writing the data back with version 0 makes getWorkVersion, and so the hpVer of the next
   * request, return 0. When nothing is cached, this does nothing.
   */
  public static void clearWorkVersion() {
    HomeWorkVo homeWorkVo = getHomeWorkVo();
    if (homeWorkVo != null) {
      homeWorkVo.setVersion(0);
      saveHomeWorkVo(homeWorkVo, AccountManager.getInstance().getCurrentOrgIdForEDU());
    }
  }


  /**
   * Stores under the current EDU org. The marker is only raised, never lowered, so a stored value
   * above 138 is kept.
   */
  public static void saveWorkVo(WorkVo workVo) {
    long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
    SharePrefsManager.getInstance().setBean("work_data_vo" + orgId, workVo);
    if (SharePrefsManager.getCommonInstance().getInt("current_version_code", 0) < 138) {
      SharePrefsManager.getCommonInstance().putInt("current_version_code", 138);
    }
  }

  /**
   * Unlike saveWorkVo, this takes the org id as an argument, so callers can save data for an org
   * other than the current one.
   */
  public static void saveHomeWorkVo(HomeWorkVo workVo, long orgId) {
    SharePrefsManager.getInstance().setBean("home_work_vo" + orgId, workVo);
    if (SharePrefsManager.getCommonInstance().getInt("current_version_code", 0) < 138) {
      SharePrefsManager.getCommonInstance().putInt("current_version_code", 138);
    }
  }


  /**
   * The key joins the id from getCurrentOrgId, not the EDU id used by the other methods, with the
   * card type. For example, org 42 and card 7 give "work_expand_status_42_7".
   */
  public static void saveExpandStatus(boolean isExpand, long cardType) {
    long orgId = AccountManager.getInstance().getCurrentOrgId();
    SharePrefsManager.getInstance().putBoolean("work_expand_status_" + orgId + "_" + cardType,
        isExpand);
  }

  /**
   * A card that was never saved reads as expanded (true).
   */
  public static boolean getExpandStatus(long cardType) {
    long orgId = AccountManager.getInstance().getCurrentOrgId();
    return SharePrefsManager.getInstance().getBoolean("work_expand_status_" + orgId + "_" + cardType,
        true);
  }

  /**
   * Stores the groups as JSON text under "work_default_tool_group" plus the EDU org id.
   */
  public static void saveDefaultToolGroup(List<ShortcutGroup> shortcutGroups) {
    long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
    SharePrefsManager.getInstance().putString("work_default_tool_group" + orgId,
        CommonUtils.toJson(shortcutGroups));
  }

  /**
   * Example: a cached version 5 with two cards and marker 138 returns 5. The same data with marker
   * 0, or with an empty card list, returns 0.
   */
  private static long getWorkVersion() {
    HomeWorkVo workVo = getHomeWorkVo();
    if (workVo == null || workVo.getCards() == null || workVo.getCards().size() == 0) {
      return 0;
    }

    if (SharePrefsManager.getCommonInstance().getInt("current_version_code", 0) < 138) {
      return 0;
    }
    return workVo.getVersion();
  }

  public static boolean checkValid(long dataId) {

    return validDataId.contains(dataId);
  }

  /**
   * True only for a non-null shortcut whose app id equals the fixed id and whose type is 1.
   */
  public static boolean isMoreApp(Shortcut shortcut) {
    return shortcut != null && "90368174".equals(shortcut.getAppId())
        && 1 == shortcut.getType();
  }
}
