/*
 * Declares a conference integration: setup with the Application, login, logout, conference
 * creation, avatar update and an idle check.
 */
package com.belrebex.router.service;

import android.app.Application;

import com.belrebex.router.model.IUserVo;

import java.util.List;

public interface HwmService {

    /**
     * Asynchronous result: onSuccess gets the value, and onFailure gets a message instead.
     */
    interface Callback<T> {
        void onSuccess(T t);

        void onFailure(String msg);
    }

    void init(Application application);

    void login(long orgId, String userId, String userName);

    void logout();

    void createConf(String name, List<IUserVo> users, Callback<String> callback);

    void updateAvatar();

    boolean meetingIdle();

}
