package com.belrebex.qoffice.biz.function;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Function groups are kept per org in the preferences, the apps in the function table.
 */
public class FunctionUtils {

    private static final String KEY_FUNCTION_GROUPS = "function_groups_";

    /**
     * Stores the groups of the org and, when refreshDb is set, replaces the org's apps in the
     * database.
     */
    public static void saveFunctionGroups(List<FunctionGroup> functionGroups, long orgId, List<FunctionDetail> functions, boolean refreshDb) {
        SharePrefsManager.getInstance().setBean(KEY_FUNCTION_GROUPS + orgId, functionGroups);
        if (refreshDb && functions != null) {
            for (FunctionDetail function : functions) {
                function.setOrgId(orgId);
            }
            List<FunctionEntity> entities = FunctionMapper.INSTANCE.vosToDbs(functions);
            DatabaseManager.getInstance().getDbFunctionManager().refresh(entities, orgId);
        }
    }

    /**
     * The stored group of the current org with this id, searched through the subgroups too, or
     * null.
     */
    public static FunctionGroup getFunctionGroupById(long groupId) {
        List<FunctionGroup> groups = SharePrefsManager.getInstance().getBean(
                KEY_FUNCTION_GROUPS + AccountManager.getInstance().getCurrentOrgId(),
                new TypeToken<List<FunctionGroup>>() {
                }.getType());
        return findGroup(groups, groupId);
    }

    private static FunctionGroup findGroup(List<FunctionGroup> groups, long groupId) {
        if (CollectionsUtil.isEmpty(groups)) {
            return null;
        }
        for (FunctionGroup group : groups) {
            if (group.getGroupId() == groupId) {
                return group;
            }
            FunctionGroup sub = findGroup(group.getGroupList(), groupId);
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    /** Unread count of an app, kept by the badge code under "function_unread_count" + appId. */
    public static int getFunctionUnreadCount(int appId) {
        return SharePrefsManager.getInstance().getInt("function_unread_count" + appId, 0);
    }

    /**
     * Sorts by click count, most used first; equal counts keep their order. The click counts are
     * those AppCommonUtils stores when an app is opened.
     */
    public static <T extends List<FunctionDetail>> T orderByFrequence(T list) {
        if (CollectionsUtil.isEmpty(list)) {
            return list;
        }
        List<FunctionDetail> copy = new ArrayList<>(list);
        Collections.sort(copy, (a, b) -> clickCount(b) - clickCount(a));
        list.clear();
        list.addAll(copy);
        return list;
    }

    private static int clickCount(FunctionDetail detail) {
        return SharePrefsManager.getInstance().getInt("function_click_count" + detail.getAppId());
    }
}
