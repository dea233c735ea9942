/*
 * Fetches the homepage badge counts for the red-light, warning, supervise and pending items. Each
 * public method subscribes to an Observable and passes the first emitted value to the caller's
 * callback. For the first three counts, a private Observable.create wrapper checks the network,
 * then calls a blocking service client that fills an out-parameter and returns a status code,
 * where 0 means success. Errors are dropped and offline calls emit nothing, so the callback runs
 * only on success. Each subscription is added to mSubscription from the base presenter. The header
 * and POST helpers build OkHttp requests that carry the current account's cookie.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import android.content.Context;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.protocol.baasindexwarn.BaasIndexWarnServiceClient;
import com.belrebex.protocol.baasindexwarn.MutableInteger;
import com.belrebex.protocol.supervise.SuperviseClient;
import com.belrebex.protocol.supervise.SuperviseMyCountVo;
import com.belrebex.protocol.webioc.CountDto;
import com.belrebex.protocol.webioc.WebIocServiceClient;
import com.belrebex.qoffice.biz.backlog.data.BacklogApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DztNumPresenter extends BaseRxPresenter {


    /**
     * Gives the callback the CountDto filled by the web service. The callback is not called on
     * failure or when the device is offline.
     */
    public void getRedlightCount(Context context, CallbackT<CountDto> callback) {
        // Subscribing runs the lambda inside getRedlightNum. The returned disposable is kept in
        // mSubscription with the presenter's other calls.
        mSubscription.add(getRedlightNum(context)
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<CountDto>() {
                    @Override
                    public void onNext(CountDto s) {
                        callback.call(s);
                    }

                    // A failed call ends here with no effect, so the caller's callback is never
                    // told about it.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * This public overload takes a callback and delegates to the private getWarningNum(Context),
     * which builds the Observable.
     */
    public void getWarningNum(Context context, CallbackT<Integer> callback) {
        mSubscription.add(getWarningNum(context)
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        callback.call(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    public void getSuperviseCount(Context context, CallbackT<Long> callback) {
        mSubscription.add(getSuperviseNum(context)
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long result) {
                        callback.call(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 获取待办数量
     */
    public void getPendingCount(Context context, CallbackT<Integer> callback) {

        // The pending count comes from the backlog wrapper's own Observable, with no network check
        // in this class.
        Observable<Integer> observable = BacklogApiWrapper.getInstance().getPendingNum();
        mSubscription.add(observable
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        callback.call(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 获取红灯
     */
    private Observable<CountDto> getRedlightNum(Context context) {
        // The lambda runs on every subscription. When the network is unavailable it neither emits
        // nor completes, so the stream stays silent.
        return Observable.create(s -> {
            if (NetworkUtils.isNetworkAvailable(context)) {
                CountDto countDto = new CountDto();
                // getUserId is parsed with Long.valueOf. A non-numeric id throws inside the create
                // lambda, and RxJava then delivers that exception to onError.
                int ret = WebIocServiceClient.get().getCount(Long.valueOf(AccountManager.getInstance().getUserId()),countDto);
                // countDto is an out-parameter. It holds valid data only when the client returns
                // 0. Any other code becomes an AceException that carries the code.
                if (ret == 0) {
                    s.onNext(countDto);
                    s.onComplete();
                } else {
                    s.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 获取预警数量
     */
    private Observable<Integer> getWarningNum(Context context) {
        return Observable.create(s -> {
            if (NetworkUtils.isNetworkAvailable(context)) {
                MutableInteger warnCount = new MutableInteger();
                // The warning count is looked up by both the user id and the current org id. The
                // result comes back in the MutableInteger out-parameter.
                int ret = BaasIndexWarnServiceClient.get().getWarnCount(Long.valueOf(AccountManager.getInstance().getUserId()),
                        AccountManager.getInstance().getCurrentOrgId(), warnCount);
                if (ret == 0) {
                    s.onNext(warnCount.getWarnCount());
                    s.onComplete();
                } else {
                    s.onError(new AceException(ret));
                }

            }
        });
    }

    // 获取督办待处理数量
    private Observable<Long> getSuperviseNum(Context context) {
        return Observable.create(s -> {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The request names only the creatorDbPending counter. For this reason only
                // getCreatorDbPending is read from the result.
                ArrayList<String> list = new ArrayList<String>();
                list.add("creatorDbPending");
                SuperviseMyCountVo result = new SuperviseMyCountVo();

                MutableString errorMsg = new MutableString();
                // On failure errorMsg holds the server's message. It is passed into the
                // AceException with the status code.
                int ret =   SuperviseClient.get().myCount(AccountManager.getInstance().getCurrentOrgId(), list, result, errorMsg);
                if (ret == 0) {
                    s.onNext(result.getCreatorDbPending());
                    s.onComplete();
                } else {
                    s.onError(new AceException(ret, errorMsg.get()));
                }
            }
        });
    }

    private Request.Builder addHeader() {
        Request.Builder builder = new Request.Builder();
        // The time is read once, so the token derived from it and the timeStamp cookie value
        // match. Reading it twice could pair a token with a different time.
        long nowtime = AccountManager.getInstance().getNowTime();
        /***
         * 配置cookie
         */
        String cookie = "userId=" + AccountManager.getInstance().getUserId() + ";" + "token=" +
                AccountManager.getInstance().getHttpToken(nowtime) + ";" + "timeStamp=" +
                nowtime + ";" + "orgId=" + AccountManager.getInstance().getCurrentOrgId();

        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Cookie", cookie);
        return builder;

    }


    /**
     * execute() runs the call on the current thread and blocks until a response or an exception
     * arrives. The caller owns the returned Response and must close it.
     */
    private Response requestPost(String url, Request.Builder builder, String jsonBody) throws Exception {
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, jsonBody);
        Request request = builder.url(url).post(body).build();
        Response response = OkHttpUtil.getSimpleClient().newCall(request).execute();
        return response;

    }

}
