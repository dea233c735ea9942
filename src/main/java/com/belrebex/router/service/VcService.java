/*
 * Declares video conferencing setup, login and logout, monitoring, web and meeting screens, and a
 * hook for the main screen resuming.
 */
package com.belrebex.router.service;

import android.app.Application;

public interface VcService {

    void init(Application application);

    void login(String uid);

    void login(String uid, String name);

    void logout();

    void openMonitor(String code, String actionType);

    void startWebActivity();

    void startVideoMeeting(String code, boolean createImGroup);

    void onMainResume();
}
