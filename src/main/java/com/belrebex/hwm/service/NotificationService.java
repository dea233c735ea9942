/*
 * Declares one operation that sends a meeting notification to a list of users and reports the
 * outcome as an Observable.
 */
package com.belrebex.hwm.service;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface NotificationService {
    Observable<String> sendNotificationMsg(long orgId, String id, String title, long beginTimes, String creatorUid, String creatorName, ArrayList<String> pushUids, boolean isCreate);
}
