package com.belrebex.minisinglesdk.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.model.ResponseData;

import java.util.HashMap;
import java.util.Map;

public class ResponeUtil {

    /**
     * The payload's toString() is inserted as raw script, so it must already be valid JSON or a JS
     * literal; an empty string sends only the code. Example: payload {"a":1} produces
     * onSuccess(<encoded id>,{"code":200,"data":{"a":1}}).
     */
    public static void callJsNew(final WebView webView, final String callBackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(callBackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String obj = responeStr.toString();
                if (TextUtils.isEmpty(obj)) {
                    String js = String.format("javascript:window.JSBridge.onSuccess(%s,{\"code\":200})", toJsString(callBackId));
                    webView.loadUrl(js);
                } else {
                    String js = "javascript:window.JSBridge.onSuccess(" + toJsString(callBackId) + ",{\"code\":200,\"data\":" + obj.replace("%", "\\u0025") + "})";
                    Log.d("tag", "@@@@ js:" + js);
                    webView.loadUrl(js);
                }
            }
        });
    }

    /**
     * Builds the same message as callJsNew but runs it through evaluateJavascript as script, not
     * as a URL, so the payload goes in without the % replacement. The leading javascript: still
     * parses as a statement label.
     */
    public static void callJsNewEvaluate(final WebView webView, final String callBackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(callBackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String obj = responeStr.toString();
                if (TextUtils.isEmpty(obj)) {
                    String js = String.format("javascript:window.JSBridge.onSuccess(%s,{\"code\":200})", toJsString(callBackId));
                    evaluateJavascript(webView, js);
                } else {
                    String js = "javascript:window.JSBridge.onSuccess(" + toJsString(callBackId) + ",{\"code\":200,\"data\":" + obj + "})";
                    Log.d("tag", "@@@@ js:" + js);
                    evaluateJavascript(webView, js);
                }
            }
        });
    }


    /**
     * 以 ResponseData 的 json 形式回调 JS
     *
     * @param webView
     * @param callBackId
     * @param responeStr
     */
    public static void callMiniJsNew(final WebView webView, final String callBackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(callBackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                ResponseData data;

                if (responeStr == null) {
                    data = new ResponseData(200);
                } else {
                    // Jsons serialises the whole ResponseData, so the payload becomes a proper
                    // JSON value rather than raw text as in callJsNew.
                    data = new ResponseData(200, responeStr);
                }
                String js = String.format("javascript:window.JSBridge.onSuccess(%s, %s)", toJsString(callBackId), Jsons.toJson(data).replace("%", "\\u0025"));
                webView.loadUrl(js);
            }
        });
    }

    /**
     * code is written into the message as given. A non-empty payload goes through the same
     * toJsString encoding as the callback id, unlike callJsNew, which inserts it raw.
     */
    public static void callAppJs(final WebView webView, final int code, final String callBackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(callBackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String obj = responeStr.toString();
                String js;

                if (TextUtils.isEmpty(obj)) {
                    js = String.format(
                            "javascript:window.JSBridge.onSuccess(%s," +
                                    "{\"code\":" + code + "})",
                            toJsString(callBackId));
                } else {
                    js = String.format(
                            "javascript:window.JSBridge.onSuccess(%s," +
                                    "{\"code\":" + code + ",\"data\":%s})",
                            toJsString(callBackId), toJsString(obj));
                }

                webView.loadUrl(js);
            }
        });
    }

    /**
     * 转换成json
     *
     * @param webView
     * @param callBackId
     * @param responeStr
     */
    public static void callParentJs(final WebView webView, final String callBackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(callBackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String obj = responeStr.toString();

                String js;
                if (TextUtils.isEmpty(obj)) {
                    js = String.format("javascript:window.JSBridge.onSuccess(%s,{\"code\":200})", toJsString(callBackId));
                } else {
                    // The payload text is stored under data next to code 200, so Jsons encodes it
                    // as a value instead of it being inserted raw.
                    Map<String, Object> data = new HashMap<>();
                    data.put("code", 200);
                    data.put("data", obj);
                    String json = Jsons.toJson(data);
                    js = "javascript:window.JSBridge.onSuccess(" + toJsString(callBackId) + "," + json.replace("%", "\\u0025") + ")";
                }
                webView.loadUrl(js);
            }
        });
    }


    /**
     * 调用 JS 的 onEvent 回调，在当前线程执行
     */
    public static void callJsOnEvent(WebView webView, int code, String callBackId, Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(callBackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        // No thread hop here, so the caller must already be on a thread where the WebView may be
        // used.
        String obj = responeStr.toString();

        String js;
        if (TextUtils.isEmpty(obj)) {
            js = String.format("javascript:window.JSBridge.onEvent(%s,{\"code\":" + code + "})", toJsString(callBackId));
        } else {
            js = String.format("javascript:window.JSBridge.onEvent(%s,{\"code\":" + code + ",\"data\":%s})", toJsString(callBackId), obj.replace("%", "\\u0025"));
        }
        webView.loadUrl(js);
    }

    /**
     * Calls window.JSBridge.onNavigateBack with no arguments; only a null WebView stops it.
     */
    public static void navigateBack(final WebView webView) {
        if (webView == null) {
            return;
        }

        Handlers.postMain(() -> {
            String js = "javascript:window.JSBridge.onNavigateBack()";
            webView.loadUrl(js);
        });
    }

    public static boolean shouldEscapes = true;

    private static String toJsString(String value) {
        return Jsons.toJson(value).replace("%", "\\u0025");
    }

    /**
     * evaluateJavascript exists from API 19 (KitKat); older devices fall back to loadUrl with the
     * same text.
     */
    private static void evaluateJavascript(WebView webView, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl(js);
        }
    }
}
