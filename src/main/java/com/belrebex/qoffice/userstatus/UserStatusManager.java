/*
 * Declares user-status operations: single UserStatusVO lookups, storing and recycling, and
 * Observables that load the per-org status map or one user's status.
 */
package com.belrebex.qoffice.userstatus;

import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.Observable;

import java.util.Map;

public interface UserStatusManager{

    void recycle();

    UserStatusVO getUserStatusVO(String orgId);

    UserStatusVO getUserStatusVO(long orgId, String uid);

    void storeUserStatus();

    Observable<Map<Long,Map<String,UserStatusVO>>> loadUserStatusMap();

    Observable<UserStatusVO> getUserStatus(long orgId, String uid);


}
