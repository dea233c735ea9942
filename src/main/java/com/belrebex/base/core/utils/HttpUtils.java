/*
 * Singleton wrapper over the OkHttp clients from OkHttpUtil: post sends a map as JSON in the
 * background and only logs the result, syncPost blocks and hands the Response to the caller, and
 * downloadImg wraps a blocking image download in an RxJava Observable.
 */
package com.belrebex.base.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile HttpUtils singleton = null;


    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (singleton == null) {
            synchronized (HttpUtils.class) {
                if (singleton == null) {
                    singleton = new HttpUtils();
                }
            }
        }
        return singleton;
    }


    public void post(String url, Map<String ,String> maps){
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // An empty map sends an empty body with no content type instead of JSON.
        RequestBody requestBody = CollectionsUtil.isNotEmpty(maps)?
        RequestBody.create(JSON, Jsons.toJson(maps)):
                RequestBody.create(null, new byte[0]) ;
        builder.method("POST", requestBody);
        Request request = builder.build();
        OkHttpUtil.getSimpleClient().newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("tag","@@@@ onFailure:" + CommonUtils.getStackTrace(e));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                LogUtil.d("tag","@@@@ onResponse:" + response.body().string());
            }
        });
    }



    /**
     * 同步请求，返回response
     * @param url
     * @param json
     * @param headers
     * @return
     * @throws IOException
     */
    public Response syncPost(String url, String json, Map<String ,String> headers) throws IOException {
        // Blocks the calling thread; the caller owns the returned Response and must close it.
        // addHeader keeps repeated names instead of replacing them, and an empty json gives an
        // empty body with no content type.
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if(CollectionsUtil.isNotEmpty(headers)){
            for(Map.Entry entry: headers.entrySet()){
                builder.addHeader((String)entry.getKey(), (String)entry.getValue());
            }
        }
        RequestBody requestBody = CollectionsUtil.isNotEmpty(json)?
                RequestBody.create(JSON, json):
                RequestBody.create(null, new byte[0]) ;
        builder.method("POST", requestBody);
        Request request = builder.build();

        return OkHttpUtil.getSimpleClient().newCall(request).execute();

    }


    public Observable<Bitmap> downloadImg(String url){
        // The request runs on the subscribing thread each time the Observable is subscribed;
        // try-with-resources closes the response after decoding, and any exception reaches onError
        // wrapped in AceException.
        return Observable.create(emitter -> {
            try {
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                try (Response response = OkHttpUtil.getFileClient().newCall(request).execute()) {
                    InputStream inputStream = response.body().byteStream();
                    emitter.onNext(BitmapFactory.decodeStream(inputStream));
                }
                emitter.onComplete();
            }catch (Exception e){
                emitter.onError(new AceException(e));
            }
        });
    }

}
