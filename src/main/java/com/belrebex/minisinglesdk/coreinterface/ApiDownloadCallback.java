/*
 * ApiCallback variant that also hands over the OkHttp Call behind a request.
 */
package com.belrebex.minisinglesdk.coreinterface;

import okhttp3.Call;

public interface ApiDownloadCallback<T> extends ApiCallback<T> {
    void okHttpCall(Call call);
}
