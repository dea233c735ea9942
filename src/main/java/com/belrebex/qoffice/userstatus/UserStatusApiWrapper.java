/*
 * Fetches the status of every user in each organisation of the current account and returns them as
 * one map, keyed first by org id and then by uid. The work runs inside an Observable that exits
 * early when BaseManager's connectivity check fails. getInstance creates one shared instance on
 * first use.
 */
package com.belrebex.qoffice.userstatus;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.userstatus.USInfo;
import com.belrebex.protocol.userstatus.UserStatusClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.userstatus.model.UserStatusMapper;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserStatusApiWrapper extends BaseManager {

    private static UserStatusApiWrapper instance;

    private UserStatusApiWrapper() {
    }

    public static UserStatusApiWrapper getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new UserStatusApiWrapper();
        }
        return instance;
    }

    public Observable<Map<Long,Map<String,UserStatusVO>>> getUserStatus(){
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)){
                return;
            }
            Map<Long,Map<String,UserStatusVO>> userStatusMap = new HashMap<>();
            for (long orgId : AccountManager.getInstance().getOrgIds()) {
                ArrayList<USInfo> userStatusList = new ArrayList<>();
                MutableLong versionRef = new MutableLong();
                // Each org is queried separately, and a code of 0 means its list was filled.
                int code = UserStatusClient.get().checkOrgUserStatus(orgId, 0, userStatusList, versionRef);
                if (code == 0){
                    Map<String,UserStatusVO> map = new HashMap<>();
                    for (USInfo userStatus : userStatusList) {
                        UserStatusVO userStatusVO = UserStatusMapper.INSTANCE.boToVo(userStatus);
                        // If the list repeats a uid, the later entry replaces the earlier one.
                        map.put(userStatus.getUid(),userStatusVO);
                    }
                    userStatusMap.put(orgId,map);
                } else {
                    // One failing org ends the whole call with an error, and the maps already
                    // built for earlier orgs are dropped.
                    e.onError(new AceException(code));
                    return;
                }
            }
            // With no org ids, the result is an empty map.
            e.onNext(userStatusMap);
            e.onComplete();
        });
    }
}
