/*
 * Declares the call module's entry points for other modules. These cover screens for order phone
 * detail and list, phone selection, single and group calls and call records. They also cover
 * control of a floating service, record syncing and push message setup. Calls that add or delete
 * records return RxJava Completables, which report only completion or an error, never a value.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;

import com.belrebex.router.model.IUserVo;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public interface BusinessCallService {

    /**
     * Takes an Activity, unlike the other launchers here, which all accept any Context.
     */
    void startOrderPhoneDetailActivity(Activity context, long currentOrgId, int role);

    void startOrderPhoneListActivity(Context activity);

    void startPhoneSelectActivity(Context activity, List<IUserVo> selectedList);

    void startPhoneSelectActivity(Context activity, String comContent, String extraContent, String extraContent2, String needSwanType, String selectSwanType);

    void startSinglePhoneCallActivity(Context context, String name, String title, String extra);

    void startSinglePhoneCallActivity(Context context, String name, String title, String extra, String defaultNumber);

    /**
     * Stops the floating service. startFloatServiceRestart starts it again, and
     * isFloatServiceRunning reports whether it is running.
     */
    void stopFloatServiceForce(Context context);

    void startFloatServiceRestart(Context context);

    void startChoseAndCallForIds2PhoneUtils(Context context, List<Long> orgIds);

    void startCallForIds2PhoneUtils(Context context, List<Long> orgIds);

    void startChoseAndCall2PhoneUtils(Context context);

    void startPhoneRecordsActivity(Context context);

    void startCallForUserVo2GroupPhoneCallActivity(Context context, ArrayList<IUserVo> iUserVoList);

    void startCallForUserVoFromOrder2GroupPhoneCallActivity(Context context, ArrayList<IUserVo> iUserVoList);

    void startCallForUserVo2PhoneSelectActivity(Context context, ArrayList<IUserVo> iUserVoList);

    void clearGroupPhoneStatus();

    void syncRecord();

    Completable addNormalCallRecord(String tel, String name, String endTime);

    Completable delete(long id);

    boolean isFloatServiceRunning(Context context);

    void initUmeetPushMessage();
}
