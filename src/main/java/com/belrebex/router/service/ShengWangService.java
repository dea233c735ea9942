/*
 * Declares a meeting SDK integration: setup, login handling, push delivery, the meeting list
 * fragment as a class or an instance, joining by code, and a clipboard check.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public interface ShengWangService {
    void initSDK(Context application);

    void handleLogin();

    void push(String extra, String message);

    Class<?> getMeetingListFragment();

    Fragment getMeetingListFragmentInstance(boolean type);

    void checkShareCode(String meetingNo);

    void joinMeetByCode(Activity context, long orgId, String meetingNo);

    void checkClipboard();
}
