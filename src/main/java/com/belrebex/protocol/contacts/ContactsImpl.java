/*
 * Implements the four ContactsInterface notification methods with empty bodies, so a subclass
 * overrides only the ones it needs, and any other notification is received and dropped.
 */
package com.belrebex.protocol.contacts;

import java.util.ArrayList;

/**
 * Contacts推送的默认处理：不做任何事，由子类覆盖需要的通知
 */
public class ContactsImpl extends ContactsInterface {

    @Override
    public void notifyOrgUsers(long orgId, long deptId, ArrayList<OrgDepartmentUser> users) {
    }

    @Override
    public void notifyOrg(long orgId, long deptId, int isClearCache) {
    }

    @Override
    public void notifyOrgChange(long orgId, int command) {
    }

    @Override
    public void notifyShareOrgUsers(long fromOrgId, String shareUid, ArrayList<OrgDepartmentUser> users) {
    }
}
