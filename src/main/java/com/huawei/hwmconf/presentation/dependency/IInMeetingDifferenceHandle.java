/*
 * Hooks that the conference UI calls at points in a call or conference: before a call becomes a
 * conference, around incoming and ended calls, and on anonymous leave or errors.
 */
package com.huawei.hwmconf.presentation.dependency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;

import java.util.List;

import io.reactivex.Observable;

/**
 * What an integrating app does differently around calls and conferences.
 */
public interface IInMeetingDifferenceHandle {
    boolean defaultFirstUse();

    /**
     * The result comes back asynchronously through the String callback, not as a return value.
     */
    void beforeTransToConf(List<HwmAttendeeInfo> hwmAttendeeInfoList, HwmCallback<String> callback);

    void doLeaveFromAnonymouse();

    void dealAnonymouseErrorInfo(boolean isoAnonymous);

    void setCurrentCallState(Boolean state);

    void prepareForConf(Bundle confInfo, Intent confIntent);

    void prepareForCall(Activity activity);

    /**
     * Returns an RxJava Observable, so the contact detail reaches whoever subscribes.
     */
    Observable<CorporateContactInfoModel> queryUserDetailByNumber(String phoneNumber);

    void beforeIncomingCall(String attendeeName, Boolean isSiteCall);

    void afterCallEnded(CallInfo callInfo);
}
