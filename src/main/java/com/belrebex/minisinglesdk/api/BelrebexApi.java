/*
 * Wraps the platform's HTTP endpoints in one shared singleton built on OkHttp. Each public call
 * builds a JSON or multipart request under HOST plus the api/h5-agg-baas path, and adds an
 * accessToken header when a token is given. enqueue then runs the request on OkHttp's threads and
 * passes the response text to a Parser. The parsed result or the error goes back through deliver
 * or fail, which post to the main thread, so callbacks run on the UI thread. Unwrap adapts a
 * callback that wants only the inner data and turns an unsuccessful envelope into onException.
 * HOST must be set before a request, because every URL is built from it at call time.
 */
package com.belrebex.minisinglesdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrebex.minisinglesdk.api.model.DetailByCard;
import com.belrebex.minisinglesdk.api.model.DetailBySecret;
import com.belrebex.minisinglesdk.api.model.ResponseBaseBean;
import com.belrebex.minisinglesdk.api.model.ResponseEvaluationBean;
import com.belrebex.minisinglesdk.api.model.ResponseSimpleBean;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.api.model.UploadPicBean;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.Jsons;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 小程序平台接口，地址为 HOST（MiniSdk.init 传入）下的 api/h5-agg-baas/
 */
public class BelrebexApi {
    /**
     * Read through getChangeUrl on every request, so a change applies to the next call; null is
     * treated as empty.
     */
    public static String HOST = "";
    private static final String API_PATH = "/api/h5-agg-baas/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile BelrebexApi instance;

    /**
     * Every request method in this class uses this client, with 30 s connect and 60 s read and
     * write timeouts.
     */
    private final OkHttpClient mClient;
    /**
     * Derived with newBuilder, so it shares the connection pool and dispatcher of mClient and only
     * overrides two timeouts; it is exposed through getOkhttpClientInterface.
     */
    private final OkHttpClient mInterfaceClient;
    /**
     * Bound to the main looper, so deliver and fail run callbacks on the UI thread whichever
     * OkHttp thread finished the call.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private BelrebexApi() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // 页面资源请求，超时更短
        mInterfaceClient = mClient.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static BelrebexApi getInstance() {
        // The unsynchronized check skips locking once the instance exists. The second check inside
        // the lock stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (BelrebexApi.class) {
                if (instance == null) {
                    instance = new BelrebexApi();
                }
            }
        }
        return instance;
    }

    /**
     * 平台地址，不带末尾的 /
     */
    public static String getChangeUrl() {
        // Strips every trailing slash, not just one, so "host//" becomes "host". Joined with
        // API_PATH, which starts with a slash, this gives exactly one separator.
        String host = HOST == null ? "" : HOST;
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    public OkHttpClient getOkhttpClient() {
        return mClient;
    }

    public OkHttpClient getOkhttpClientInterface() {
        return mInterfaceClient;
    }

    public void getAccessToken(String appId, String appSecret, ApiCallback<ResponseBaseBean> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("appSecret", appSecret);
        // A null token means buildPost adds no accessToken header to this request.
        post("accessToken", null, body, ResponseBaseBean.class, callback);
    }

    public void detailBySecret(String appId, String secret, ApiCallback<DetailBySecret> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("secret", secret);
        post("detailBySecret", null, body, DetailBySecret.class, callback);
    }

    public void cardsDetailByAppids(String token, ArrayList<String> ids, final ApiCallback<ArrayList<SmallAppInfo>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("ids", ids);
        // Unwrap takes the list out of the DetailByCard envelope. An unsuccessful or null envelope
        // reaches the callback as onException with code -1.
        post("cards/detailByAppIds", token, body, DetailByCard.class, new Unwrap<DetailByCard, ArrayList<SmallAppInfo>>(callback) {
            @Override
            ArrayList<SmallAppInfo> data(DetailByCard result) {
                return result.getData();
            }
        });
    }

    public void cardsDetailByExperienceAppid(String token, int id, ApiCallback<SmallAppInfo> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        // postForApp unwraps the single SmallAppInfo from a DetailBySecret envelope.
        postForApp("cards/detailByExperienceId", token, body, callback);
    }

    public void getExperienceByAppId(String token, int appId, ApiCallback<SmallAppInfo> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        postForApp("experience/detailByAppId", token, body, callback);
    }

    public void cardsDetailCardList(String token, String userId, String orgId, ArrayList<String> ids, boolean showSubscribe,
                                    int categoryId, String cardName, ApiCallback<ArrayList<SmallAppInfo>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("orgId", orgId);
        body.put("ids", ids);
        body.put("showSubscribe", showSubscribe);
        body.put("categoryId", categoryId);
        body.put("cardName", cardName);
        post("cards/list", token, body, DetailByCard.class, new Unwrap<DetailByCard, ArrayList<SmallAppInfo>>(callback) {
            @Override
            ArrayList<SmallAppInfo> data(DetailByCard result) {
                return result.getData();
            }
        });
    }

    public void subscribeCard(String token, String userId, int cardId, boolean subscribe, String config, ApiCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("cardId", cardId);
        body.put("subscribe", subscribe);
        body.put("config", config);
        // ResponseSimpleBean is read through its public fields. ok and msg are overridden here
        // instead of using Unwrap's default cast to ApiResult.
        post("cards/subscribe", token, body, ResponseSimpleBean.class, new Unwrap<ResponseSimpleBean, Object>(callback) {
            @Override
            Object data(ResponseSimpleBean result) {
                return result.data;
            }

            @Override
            boolean ok(ResponseSimpleBean result) {
                return result.success;
            }

            @Override
            String msg(ResponseSimpleBean result) {
                return result.msg;
            }
        });
    }

    public void listOn(String name, int page, int pageSize, final ApiCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("page", page);
        body.put("pageSize", pageSize);
        // Calls enqueue directly instead of post, so the raw response text is delivered unparsed
        // and no success flag is checked.
        enqueue(buildPost("apps/listOn", null, body), new Parser() {
            @Override
            public void parse(String text) {
                deliver(callback, text);
            }
        }, callback);
    }

    public void postUpLoadAction(Context context, String appId, String json, String token, ApiCallback<ResponseSimpleBean> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("action", json);
        post("log/action", token, body, ResponseSimpleBean.class, callback);
    }

    public void postUpLoadLog(Context context, int type, String error, String msg, ApiCallback<ResponseSimpleBean> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("error", error);
        body.put("msg", msg);
        // Sent without a token, so no accessToken header is added.
        post("log/upload", null, body, ResponseSimpleBean.class, callback);
    }

    public void getEvaluation(String appId, String token, ApiCallback<ResponseEvaluationBean> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        post("evaluation/get", token, body, ResponseEvaluationBean.class, callback);
    }

    public void postEvaluation(PopFragmentDataBean dataBean, String token, ApiCallback<ResponseSimpleBean> callback) {
        // The whole PopFragmentDataBean is serialized as the JSON body.
        post("evaluation/save", token, dataBean, ResponseSimpleBean.class, callback);
    }

    public void feedback(PopFragmentDataBean dataBean, String token, ApiCallback<ResponseBaseBean> callback) {
        post("feedback/save", token, dataBean, ResponseBaseBean.class, callback);
    }

    /**
     * 上传图片，成功时返回图片地址
     */
    public void picUpdate(String path, String fileName, String token, final ApiCallback<String> callback) {
        File file = new File(path);
        // The file is only read when OkHttp writes the request, so a missing or unreadable file
        // shows up through onFailure as code -1.
        RequestBody fileBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(path)), file);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody)
                .build();
        // Built by hand instead of through buildPost because the body is a multipart form with the
        // file under the field "file", not JSON.
        Request.Builder builder = new Request.Builder().url(url("file/upload")).post(body);
        if (!TextUtils.isEmpty(token)) {
            builder.header("accessToken", token);
        }
        enqueue(builder.build(), new Parser() {
            @Override
            public void parse(String text) {
                UploadPicBean bean = Jsons.fromJson(text, UploadPicBean.class);
                // Success needs both a parsed bean and its success flag; then data, the uploaded
                // picture's address, is delivered.
                if (bean != null && bean.success) {
                    deliver(callback, bean.data);
                } else {
                    // A null bean is reported as code -1 with an empty message. Otherwise the
                    // server's own code and msg are passed on.
                    fail(callback, bean == null ? -1 : bean.code, bean == null ? "" : bean.msg);
                }
            }
        }, callback);
    }

    public void downloadImg(Context context, String url, final ApiCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(url)) {
            fail(callback, -1, "");
            return;
        }
        // The url is fetched as given, not under HOST, with the longer-timeout client and no token
        // header.
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status or a missing body is reported with the HTTP status code and
                    // reason phrase.
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // decodeByteArray returns null for bytes that are not a decodable image. That
                    // case becomes code -1 with an empty message.
                    if (bitmap == null) {
                        fail(callback, -1, "");
                    } else {
                        deliver(callback, bitmap);
                    }
                } catch (IOException e) {
                    fail(callback, -1, e.getMessage());
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return.
                    response.close();
                }
            }
        });
    }

    /**
     * Shared by both single-card lookups, which expect a DetailBySecret envelope whose data is one
     * SmallAppInfo.
     */
    private void postForApp(String path, String token, Object body, ApiCallback<SmallAppInfo> callback) {
        post(path, token, body, DetailBySecret.class, new Unwrap<DetailBySecret, SmallAppInfo>(callback) {
            @Override
            SmallAppInfo data(DetailBySecret result) {
                return result.getData();
            }
        });
    }

    private static String url(String path) {
        // For example, HOST "h/" and path "file/upload" give "h/api/h5-agg-baas/file/upload".
        return getChangeUrl() + API_PATH + path;
    }

    private Request buildPost(String path, String token, Object body) {
        Request.Builder builder = new Request.Builder()
                .url(url(path))
                .post(RequestBody.create(JSON, Jsons.toJson(body)));
        // A null or empty token leaves the header out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            builder.header("accessToken", token);
        }
        return builder.build();
    }

    /**
     * type is what the body text is parsed into. T must match it, because the parsed value goes
     * straight to the callback.
     */
    private <T> void post(String path, String token, Object body, final Type type, final ApiCallback<T> callback) {
        enqueue(buildPost(path, token, body), new Parser() {
            @Override
            public void parse(String text) {
                T result = Jsons.fromJson(text, type);
                // A null parse result is delivered as it is; an Unwrap callback turns that into
                // onException with an empty message.
                deliver(callback, result);
            }
        }, callback);
    }

    private interface Parser {
        /**
         * It may throw, so enqueue can route any parse or conversion error into the single fail
         * path.
         */
        void parse(String text) throws Exception;
    }

    private void enqueue(Request request, final Parser parser, final ApiCallback<?> callback) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellation arrive here and are reported as code
                // -1 with the exception message.
                fail(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // HTTP errors keep their status code, so callers can tell them apart from
                    // transport or parse failures, which use -1.
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    // string() reads the whole body into memory. It sits inside the try so that
                    // read failures also become fail(-1).
                    parser.parse(response.body().string());
                } catch (Exception e) {
                    fail(callback, -1, e.getMessage());
                } finally {
                    // Releases the connection whether the body was parsed, rejected or threw.
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final ApiCallback<T> callback, final T data) {
        // A null callback is allowed and just drops the result.
        if (callback == null) {
            return;
        }
        // Posted instead of called directly, so the callback runs on the main thread after this
        // OkHttp callback returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDataReceived(data);
            }
        });
    }

    private void fail(final ApiCallback<?> callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onException(code, msg);
            }
        });
    }

    /**
     * 取出外层结构中的 data 交给回调；失败时交出状态码和提示
     */
    private abstract static class Unwrap<R extends Object, T> implements ApiCallback<R> {
        /**
         * The callback that gets only the extracted data. When it is null, every outcome is
         * ignored.
         */
        private final ApiCallback<T> target;

        Unwrap(ApiCallback<T> target) {
            this.target = target;
        }

        /**
         * Called only after ok has returned true for a non-null result.
         */
        abstract T data(R result);

        /**
         * The default assumes R is an ApiResult subclass. Types that are not must override both ok
         * and msg, as subscribeCard does.
         */
        boolean ok(R result) {
            return ((com.belrebex.minisinglesdk.api.model.ApiResult) result).isSuccess();
        }

        String msg(R result) {
            return ((com.belrebex.minisinglesdk.api.model.ApiResult) result).getMsg();
        }

        @Override
        public void onDataReceived(R result) {
            if (target == null) {
                return;
            }
            if (result != null && ok(result)) {
                target.onDataReceived(data(result));
            } else {
                // The envelope's own code is not forwarded: an unsuccessful response always
                // reports -1 with the server message, and a null result reports an empty message.
                target.onException(-1, result == null ? "" : msg(result));
            }
        }

        @Override
        public void onException(int code, String message) {
            if (target != null) {
                // Transport and HTTP errors pass through with their original code.
                target.onException(code, message);
            }
        }

        /**
         * Progress is not forwarded to the target.
         */
        @Override
        public void onProgress(Object data, int status) {
        }
    }
}
