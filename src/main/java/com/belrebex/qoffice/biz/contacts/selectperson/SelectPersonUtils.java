/*
 * Helpers for the person picker. They read and write a boolean kept in shared preferences under
 * "org_struct_is_member", and turn a set of selected items into a list of users or a list of
 * branches. The user conversion also fills in a missing department name from the contact database.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.text.TextUtils;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectPersonUtils {


    public static boolean showAllUser() {
        // Returns false when the flag has never been stored.
        return SharePrefsManager.getInstance().getBoolean("org_struct_is_member", false);
    }

    public static void setShowAllUser(boolean flag) {
        SharePrefsManager.getInstance().putBoolean("org_struct_is_member", flag);
    }

    public static List<UserVo> transform2User(Set<SelectVO> selectVOSet) {
        List<UserVo> userList = new ArrayList<>();
        // The output follows the set's iteration order, and items without a user are skipped, so
        // an empty set gives an empty list.
        for (SelectVO selectVO : selectVOSet) {
            UserVo userVO = selectVO.getUserVO();
            if (userVO == null) {
                continue;
            }
            // The database is queried only when the name is empty and the id is positive; for
            // example, departmentId 0 or an existing name skips the lookup. If no department is
            // found, the name stays empty.
            if (TextUtils.isEmpty(userVO.departName) && userVO.departmentId > 0) {
                BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVO.orgId, userVO.departmentId);
                if (branchVo != null) {
                    // The name is written into the UserVo object returned by getUserVO, not into a
                    // separate copy made here.
                    userVO.departName = branchVo.name;
                }
            }
            userList.add(userVO);
        }

        return userList;
    }

    public static List<BranchVo> transform2Branch(Set<SelectVO> selectVOSet) {
        List<BranchVo> branchList = new ArrayList<>();
        for (SelectVO branchVO : selectVOSet) {
            // Items for which getData returns null are left out of the result.
            BranchVo branchVo = branchVO.getData(BranchVo.class);
            if (branchVo == null) {
                continue;
            }
            branchList.add(branchVo);
        }
        return branchList;

    }

}
