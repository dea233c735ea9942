/*
 * Passes each outgoing request's URL through IpReplaceUtils.replaceUrls and, when the result
 * differs, sends a copy of the request with the new URL and the same method, headers and body.
 */
package com.belrebex.base.core.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 域名替换ip的http拦截器
 * Fresco专用，详细看FrescoUtils.configureCaches中的OkHttpClient
 */
public class IpReplaceFrescoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String oldUrl = request.url().toString();
        String newUrl = IpReplaceUtils.replaceUrls(oldUrl);
        // An unchanged URL passes the original request on untouched.
        if (!oldUrl.equals(newUrl)){
            Request.Builder newRequest = request.newBuilder();
            return chain.proceed(newRequest.url(newUrl).build());
        } else {
            return chain.proceed(request);
        }
    }
}
