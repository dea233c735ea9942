/*
 * Answers whether a user's phone is hidden within an org; update takes OrgConfVo settings in a
 * TreeMap keyed by Long.
 */
package com.belrebex.qoffice.biz.contacts.data;

import com.belrebex.protocol.contacts.OrgConfVo;

import java.util.TreeMap;

public interface IHidePhoneUserManager {

    boolean isHidePhoneUser(long orgId, String uid);

    void update(TreeMap <Long, OrgConfVo> map);
}
