/*
 * Answers questions about the signed-in account's organisations by querying the account and
 * contact services through SimpleRouter on every call. A user with no organisation ids counts as
 * personal. The team and org checks compare the current organisation's type with type codes that
 * are read from the account service when the class is initialised. getInstance lazily creates one
 * shared instance.
 */
package com.belrebex.qoffice.biz.open;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.router.SimpleRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenHelper {

    public static final int TYPE_UNKNOWN = -1;
    /**
     * These calls run during class initialisation, so the account service must be reachable before
     * OpenHelper is first used.
     */
    public static final int TYPE_ORG = SimpleRouter.getAccountService().getTypeOrg();
    public static final int TYPE_TEAM = SimpleRouter.getAccountService().getTypeTeam();

    private static volatile OpenHelper instance = null;
    private OpenHelper() {
    }
    private Map<Long,Integer> orgTypeMap = new HashMap<>();

    public boolean isPersonal() {
        return CollectionsUtil.isEmpty(SimpleRouter.getAccountService().getOrgIds());
    }

    /**
     * 是否是小微企业
     * @return
     */
    public boolean isTeam() {
        return TYPE_TEAM == getEnterpriseType();
    }

    public boolean isOrg() {
        return TYPE_ORG == getEnterpriseType();
    }

    /**
     * 是否有至少一个企业
     * @return
     */
    public boolean hasOneOrg(){
        // Scans every organisation id and stops at the first whose type equals TYPE_ORG. A null or
        // empty list gives false, and team-type entries do not count.
        List<Long> orgIds = SimpleRouter.getAccountService().getOrgIds();
        if(orgIds!=null && orgIds.size()>0){
            for(Long tmp : orgIds){
                if(getEnterpriseType(tmp)==TYPE_ORG){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置企业类型
     *
     * @param orgId
     * @param type
     */
    public void setEnterpriseType(long orgId, int type) {
        orgTypeMap.put(orgId,type);
    }

    /**
     * 获取当前类型
     * @return
     */
    private int getEnterpriseType(){
        // Uses the current organisation id, so the result follows whichever organisation the
        // account service reports as current.
        long curOrgId = SimpleRouter.getAccountService().getCurrentOrgId();
        return getEnterpriseType(curOrgId);
    }

    /**
     *获取指定类型
     * @param orgId
     * @return
     */
    public int getEnterpriseType(long orgId){
        return  SimpleRouter.getContactService().getEnterpriseType(orgId);
    }


    public static OpenHelper getInstance() {
        // The instance field is volatile, so this double-checked lock publishes a fully built
        // helper, map included.
        if (instance == null) {
            synchronized (OpenHelper.class) {
                if (instance == null) {
                    instance = new OpenHelper();
                }
            }
        }
        return instance;
    }

}
