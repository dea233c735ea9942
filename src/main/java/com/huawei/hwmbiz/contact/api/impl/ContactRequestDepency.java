package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.login.cache.LoginInfoCache;

import io.reactivex.Observable;

/**
 * What a request to the contact server needs: the login token, the server host and port, and the
 * user's uuid. It is ready once login has given all four.
 */
public class ContactRequestDepency {
    private String token;

    private String host;

    private int port;

    private String uuid;

    public ContactRequestDepency(String token, String host, int port, String uuid) {
        this.token = token;
        this.host = host;
        this.port = port;
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUuid() {
        return uuid;
    }

    public static Observable<ContactRequestDepency> waitContactRequestDepency(Application application) {
        LoginInfoCache cache = LoginInfoCache.getInstance(application);
        return Observable.zip(cache.getTokenBlock(), cache.getServerUriBlock(), cache.getServerPortBlock(),
            cache.getUserUuidBlock(), ContactRequestDepency::new);
    }
}
