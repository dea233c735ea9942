package com.belrebex.core.common.jsbridge;

import android.text.TextUtils;
import android.webkit.WebView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.jsbridge.model.ResponseData;

import java.util.HashMap;
import java.util.Map;

public class ResponeUtil {
    public static boolean shouldEscapes = true;

    /**
     * 最新的JS回调
     *
     * @param webView
     * @param callbackId
     * @param responeStr
     */
    public static void callJsNew(ProxyWebview webView, final String callbackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        if (webView == null) {
            return;
        }
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                // toString runs inside the Runnable, so a mutable result is read as it is when the
                // Runnable executes, not when the call is made.
                String resultStr = responeStr.toString();
                String id = escapeJsString(callbackId);
                String js;
                if (TextUtils.isEmpty(resultStr)) {
                    // The escaped id is passed as a format argument, not as part of the pattern,
                    // so its contents cannot disturb the formatting.
                    js = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + 200 + "})",
                            id);
                } else {
                    // The result is put in raw as a JS value, so it must already be valid JSON; only
                    // its percent signs are escaped, which loadUrl would decode.
                    js = "javascript:window.JSBridge.onSuccess('" + id
                            + "',{\"code\":" + 200 + ",\"data\":" + resultStr.replace("%", "\\u0025") + "})";
                    // The whole script, data included, is logged at error level.
                    LogUtil.e("tag","@@@@ js:" + js);
                }
                webView.loadUrl(js);
            }
        });
    }

    /**
     * Same payload and rules as the ProxyWebview overload, but loads directly on a platform
     * WebView.
     */
    public static void callJsNew(WebView webView, final String callbackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String resultStr = responeStr.toString();
                String id = escapeJsString(callbackId);
                String js;
                if (TextUtils.isEmpty(resultStr)) {
                    js = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + 200 + "})",
                            id);
                } else {
                    js = "javascript:window.JSBridge.onSuccess('" + id
                            + "',{\"code\":" + 200 + ",\"data\":" + resultStr.replace("%", "\\u0025") + "})";
                    LogUtil.e("tag","@@@@ js:" + js);
                }
                webView.loadUrl(js);
            }
        });
    }

    /**
     * apps 小程序的js回调
     *
     * @param webView
     * @param callbackId
     * @param responeStr
     */
    public static void callMiniJsNew(ProxyWebview webView, final String callbackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        if (webView == null) {
            return;
        }
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String js;
                ResponseData data = responeStr == null ? new ResponseData(200) : new ResponseData(200, responeStr);
                js = String.format("javascript:window.JSBridge.onSuccess('%s', %s)", escapeJsString(callbackId), CommonUtils.toJson(data).replace("%", "\\u0025"));
                webView.loadUrl(js);
            }
        });
    }

    /**
     * app to js,后台主动回调
     *
     * @param web
     * @param errCode
     * @param callbackId
     * @param responeStr
     */
    public static void callAppJs(ProxyWebview web, int errCode, String callbackId, Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        if (web == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String resultStr = responeStr.toString();
                String js;
                if (TextUtils.isEmpty(resultStr)) {
                    // errCode is concatenated into the format pattern; an int contains only digits
                    // and a minus sign, so it adds no format specifiers.
                    js = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + errCode + "})", escapeJsString(callbackId));
                } else {
                    js = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + errCode + ",\"data\":%s})", escapeJsString(callbackId), resultStr.replace("%", "\\u0025"));
                }
                web.loadUrl(js);
            }
        });
    }


    /**
     * native call parent h5 js
     *
     * @param webView
     * @param callbackId
     * @param responeStr
     */
    public static void callParentJs(ProxyWebview webView, final String callbackId, final Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String resultStr = responeStr.toString();

                String js;
                if (TextUtils.isEmpty(resultStr)) {
                    js = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + 200 + "})",
                            escapeJsString(callbackId));

                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", 200);
                    map.put("data", resultStr);
                    // Jsons quotes and escapes the data, so the page receives "data" as the same string.
                    String result = Jsons.toJson((Object) map);
                    js = "javascript:window.JSBridge.onSuccess('" + escapeJsString(callbackId) + "'," + result.replace("%", "\\u0025") + ")";
                }
                webView.loadUrl(js);
            }
        });
    }

    /**
     * native  h5 OnEvent
     *
     * @param webview
     * @param errCode
     * @param callbackId
     * @param responeStr
     */
    public static void callJsOnEvent(ProxyWebview webview, int errCode, String callbackId, Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        if (webview == null) {
            return;
        }

        Handlers.postMain(() -> {
                    String resultStr = responeStr.toString();
                    String id = escapeJsString(callbackId);
                    String js;
                    if (TextUtils.isEmpty(resultStr)) {
                        js = String.format("javascript:window.JSBridge.onEvent('%s',{\"code\":" + errCode + "})", id);
                    } else {
                        js = String.format("javascript:window.JSBridge.onEvent('%s',{\"code\":" + errCode + ",\"data\":%s})", id, resultStr.replace("%", "\\u0025"));
                    }
                    webview.loadUrl(js);
                }
        );
    }


    /**
     * native  h5 OnEvent
     *
     * @param webView
     * @param errCode
     * @param callbackId
     * @param responeStr
     */
    public static void callJsOnEvent(WebView webView, int errCode, String callbackId, Object responeStr) {
        if (responeStr == null) {
            return;
        }
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        if (webView == null) {
            return;
        }

        Handlers.postMain(() -> {
                    String resultStr = responeStr.toString();
                    String id = escapeJsString(callbackId);
                    String js;
                    if (TextUtils.isEmpty(resultStr)) {
                        js = String.format("javascript:window.JSBridge.onEvent('%s',{\"code\":" + errCode + "})", id);
                    } else {
                        js = String.format("javascript:window.JSBridge.onEvent('%s',{\"code\":" + errCode + ",\"data\":%s})", id, resultStr.replace("%", "\\u0025"));
                    }
                    webView.loadUrl(js);
                }
        );
    }


    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    // Characters below 0x20 other than \n and \r are escaped, along with % (which
                    // URL decoding would change), < and >, and U+2028 and U+2029, which end lines
                    // inside older JS string literals.
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Only needs a webview; it carries no callback id or data, and the page's onNavigateBack
     * decides what happens.
     */
    public static void navigateBack(WebView webView) {
        if (webView == null) {
            return;
        }
        Handlers.postMain(() -> {
                    String js = "javascript:window.JSBridge.onNavigateBack()";
                    webView.loadUrl(js);
                }
        );
    }

}
