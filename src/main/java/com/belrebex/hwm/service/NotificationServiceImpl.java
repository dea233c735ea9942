/*
 * Builds a HuaWeiCloudMsgInfo from the meeting fields and sends it through VideoMeetingClient when
 * the returned Observable is subscribed. Error code 0 emits one empty string and then completes.
 * Any other code is delivered as an AceException carrying that code.
 */
package com.belrebex.hwm.service;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.hwm.protocol.videomeeting.VideoMeetingClient;
import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudMsgInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class NotificationServiceImpl implements NotificationService {

    @Override
    public Observable<String> sendNotificationMsg(long orgId, String id, String title, long beginTimes, String creatorUid, String creatorName, ArrayList<String> pushUids, boolean isCreate) {
        // Observable.create defers the whole send until subscription, so an unsubscribed result
        // sends nothing and each subscription performs its own send.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            HuaWeiCloudMsgInfo msgInfo = new HuaWeiCloudMsgInfo();
            msgInfo.setId(id);
            msgInfo.setBeginTime(beginTimes);
            msgInfo.setTitle(title);
            msgInfo.setCreatorName(creatorName);
            msgInfo.setCreatorUid(creatorUid);
            // Mutates the caller's list. ArrayList.remove(Object) drops only the first occurrence
            // of the creator's uid before the list is attached as the push targets.
            pushUids.remove(creatorUid);
            msgInfo.setPushUids(pushUids);
            msgInfo.setMsgType(isCreate ? "create" : "cancel");
            MutableString mutableString = new MutableString();
            int errCode = VideoMeetingClient.get().sendHuaWeiCloudMsg(orgId, msgInfo, mutableString);
            if (errCode == 0) {
                emitter.onNext("");
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(errCode));
            }
        });
    }
}
