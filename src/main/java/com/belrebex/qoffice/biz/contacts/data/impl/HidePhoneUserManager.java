/*
 * Decides whether a user's phone number is hidden, using a per-org configuration map loaded from
 * shared preferences JSON at construction and replaced whole by update. isHidePhoneUser looks up
 * the user's department ids in the given org and checks them against that org's list of
 * departments that hide mobile numbers.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.qoffice.biz.contacts.data.IHidePhoneUserManager;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 隐藏手机号的用户管理类
 */

public class HidePhoneUserManager implements IHidePhoneUserManager {

    /**
     * Keyed by org id. It stays null when stored JSON is present but parses to null, and
     * isHidePhoneUser then returns false.
     */
    private TreeMap<Long, OrgConfVo> mOrgConfig = null;

    public HidePhoneUserManager() {
        loadData();
    }

    @Override
    public void update(TreeMap<Long, OrgConfVo> mOrgConfig) {
        this.mOrgConfig = mOrgConfig;
    }

    private void loadData() {
        String orgSettingJson = SharePrefsManager.getInstance().getString("org_setting_map");
        if (!TextUtils.isEmpty(orgSettingJson)) {
            TreeMap<Long, OrgConfVo> orgConfVoTreeMap =
                    Jsons.fromJson(orgSettingJson, new TypeToken<TreeMap<Long, OrgConfVo>>() {
                    }.getType());
            if (orgConfVoTreeMap != null) {
                mOrgConfig = orgConfVoTreeMap;
            }
        } else {
            mOrgConfig = new TreeMap<>();
        }
    }

    @Override
    public boolean isHidePhoneUser(long orgId, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        if (uid.equals(AccountManager.getInstance().getUserId())) {
            return false;
        }
        long id;
        try {
            id = Long.valueOf(uid);
        } catch (Exception e) {
            return false;
        }
        final List<UserVo> vos = DatabaseManager.getInstance().getContactManager().
                queryUsersAndDepartmentIds(orgId, id);
        if (CollectionsUtil.isNotEmpty(vos)) {
            // The org's config is looked up once and reused for every returned row of the user.
            OrgConfVo orgConfVo = mOrgConfig != null ? mOrgConfig.get(orgId) : null;
            for (UserVo userVo : vos) {
                if (mOrgConfig != null && orgConfVo != null) {
                    ArrayList<Long> depts = orgConfVo.getHideMobileDepts();
                    if (CollectionsUtil.isNotEmpty(depts)) {
                        for (long item : depts) {
                            // item对应的值为0的话说明所有的user都不显示
                            if (item == 0) {
                                return true;
                            }
                            for (long deptId : userVo.departmentIds) {
                                if (item == deptId) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
