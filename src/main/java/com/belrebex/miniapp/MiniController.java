package com.belrebex.miniapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.jsbridge.model.MiniResponse;
import com.belrebex.core.common.jsbridge.model.TextParentVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.OnTokenCallBack;
import com.belrebex.minisinglesdk.utils.ClickUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge actions exposed to mini-app JavaScript: version, system info, navigation,
 * HTTP requests and dialogs.
 */
public class MiniController extends BaseController {

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    private String audioPlayPath;
    private String audioRecordPath;
    private long audioRecordTime;
    private long audioStartTime;
    private OkHttpClient mClient = OkHttpUtil.getSimpleClient();
    private MiniWebviewFragment mFragment;
    Activity mContext;

    WebView mWebview;

    public MiniController(MiniWebviewFragment mFragment, WebView webview) {
        super(mFragment.getActivity(), webview);
        this.mFragment = mFragment;
        this.mContext = mFragment.getActivity();
        mWebview = webview;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    @Override
    public void recycle() {
        clearContext();
        mWebview = null;
    }

    @Override
    public void clearContext() {
        mContext = null;
    }

    @ActionAnnotation(isAsyn = false)
    public String getversion(String callbackId, String args) {
        Map<String, String> ret = new HashMap<>();
        ret.put("version", "1.3.8");
        return CommonUtils.toJson(ret);
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String checkmethod(String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject js = new JSONObject(params);
                JSONArray method = js.optJSONArray("method");
                if (method != null && method.length() > 0) {
                    JSONArray ret = new JSONArray();
                    for (int i = 0; i < method.length(); i++) {
                        if (method.get(i) == null || method.get(i).toString().equals("null"))
                            ret.put(false);
                        else {
                            String obj = (String) method.get(i);
                            ret.put(actions.get(obj) != null);
                        }
                    }
                    return ret.toString();
                }
            } catch (JSONException e) {
            }
        }
        return "";
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String getSystemInfo(String callbackId, String args) {
        JSONObject js = new JSONObject();
        try {
            js.put("brand", Build.BRAND);
            js.put("model", Build.MODEL);
            float density = mContext.getResources().getDisplayMetrics().density;
            js.put("pixelRatio", density);
            Point point = new Point();
            mContext.getWindowManager().getDefaultDisplay().getSize(point);
            js.put("screenWidth", point.x);
            js.put("screenHeight", point.y);
            js.put("windowWidth", mWebview.getWidth());
            js.put("windowHeight", mWebview.getHeight());
            js.put("system", Build.VERSION.RELEASE);
            js.put("platform", "android");
            js.put("id", CommonUtils.getImei(mContext));
            return js.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 打开小程序内的页面
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void openurl(String callbackId, String args) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(args);
            String url = json.optString("url");
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http") || url.startsWith("file")) {
                    ResponeUtil.callAppJs(mWebview, 403, callbackId, "");
                } else {
                    if (mContext instanceof MiniAppActivity) {
                        MiniAppActivity activity = (MiniAppActivity) mContext;
                        String title = json.optString("navibar");
                        String barColor = json.optString("navibarColor");
                        int naviStyle = json.optInt("naviStyle");
                        if (!TextUtils.isEmpty(barColor)) {
                            title = "h5";
                        }
                        MiniWebviewFragment fragment = MiniWebviewFragment.newInstance(CommonUtils.getAbsoluteURL(mWebview.getUrl(), url), title, barColor, activity);
                        activity.add(fragment, true);
                    } else {
                        int appId = json.optInt("appid");
                        FunctionEntity function = null;
                        if (appId != 0) {
                            function = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(appId, AccountManager.getInstance().getCurrentOrgId());
                            if (function != null) {
                                FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(function);
                                MiniAppActivity.startActivity(mContext, appId, function.getAppName(), function.getIconUrl(), detail.getSmallApp(), url, false);
                            }
                        } else {
                            function = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(20000L, AccountManager.getInstance().getCurrentOrgId());
                            if (function != null) {
                                FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(function);
                                String mainMiniMd5 = SharePrefsManager.getCommonInstance().getString("main_mini_app_md5", "450c72bbf81e40cd89f8bb67c0e24865");
                                detail.getSmallApp().setFileMd5(mainMiniMd5);
                                MiniAppActivity.startActivity(mContext, 20000, function.getAppName(), function.getIconUrl(), detail.getSmallApp(), url, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * hwsso凭证
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void gethwssostring(String callbackId, String args) {
        Map<String, String> params = new HashMap<>();
        params.put("encryptedString", AccountManager.getInstance().getJsonToken("", 0L, 0L, AccountManager.getInstance().getCurrentOrgId(), null));
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(params));
    }

    /**
     * 新打开一个webview
     */
    @ActionAnnotation(isAsyn = false)
    public void openExternal(String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            String url = json.optString("url");
            // 是否隐藏导航栏
            boolean navibar = json.optBoolean("hideNavibar");
            // 导航栏颜色
            String bgColor = json.optString("navibarColor");
            // 开启水印
            boolean watermark = json.optBoolean("watermark");
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    if (watermark) {
                        url = CommonUtils.addHttpParameter(url, "watermark", "1");
                    }
                    if (!TextUtils.isEmpty(bgColor)) {
                        url = CommonUtils.addHttpParameter(url, "navicolor", bgColor);
                    }
                    if (navibar) {
                        url = CommonUtils.addHttpParameter(url, "navibar", "hide");
                    }
                    CommonWebViewActivity.startActivity(mContext, url);
                } else {
                    ResponeUtil.callAppJs(mWebview, 403, callbackId, "");
                }
            } else {
                ResponeUtil.callAppJs(mWebview, 403, callbackId, "");
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }


    public static final String CONTENT_TYPE = "content-type";
    public static final String CONTENT_TYPE_FORM_DATA = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * 发起网络请求
     *     url（String 必填 请求地址）
     *     data（String 选填 请求参数，GET 请求不带请求体）
     *     headers（Json 选填，默认是 content-type:"application/json"）
     *     withCredentials（boolean 选填 是否在 header 中带上 cookie 和 accessToken）
     *     method（String 选填 默认为 GET）
     *     isRelative（boolean 选填 true 时 url 为相对路径）
     *     回调 Json：headers、status、statusText、body
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void request(final String callbackId, final String args) {
        try {
            JSONObject json = new JSONObject(args);
            final boolean withCredentials = json.optBoolean("withCredentials");
            if (withCredentials) {
                GetTokenHelper.getAccessToken(mContext, new OnTokenCallBack() {
                    @Override
                    public void OnSuccess(String token) {
                        requestTokenResut(token, callbackId, args);
                    }
                });
            } else {
                requestTokenResut("", callbackId, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestTokenResut(String token, final String callbackId, final String args) {
        LogUtil.d("tag", "@@@@ request args:" + args);
        String url = "";
        try {
            JSONObject json = new JSONObject(args);
            Request.Builder builder = new Request.Builder();
            url = json.optString("url");
            final boolean isRelative = json.optBoolean("isRelative");
            if (isRelative) {
                String baseUrl = Constants.URL_FILE;
                if (baseUrl.endsWith("/")) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                }
                url = baseUrl + url;
            }
            builder.url(url);
            String contentType = CONTENT_TYPE_JSON;
            String headers = json.optString("headers");
            if (!TextUtils.isEmpty(headers)) {
                java.lang.reflect.Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> mapHeader = Jsons.fromJson(headers, type);
                Set<Map.Entry<String, String>> entrys = mapHeader.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    if (entry.getKey().toLowerCase().equals(CONTENT_TYPE)) {
                        contentType = entry.getValue();
                    } else {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            builder.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            boolean withCredentials = json.optBoolean("withCredentials");
            if (withCredentials) {
                String cookie = MiniAppUtils.getMiniCookie(url, mContext);
                String accessToken = MiniSharePrefsManager.getInstance().getFloatString("access_token");
                builder.addHeader("cookie", cookie);
                builder.addHeader("accessToken", accessToken);
            }
            RequestBody body;
            String data = json.optString("data");
            if (!TextUtils.isEmpty(data)) {
                if (contentType.toLowerCase().contains(CONTENT_TYPE_FORM_DATA)) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    String[] pairList = data.split("&");
                    for (String pair : pairList) {
                        String[] kv = pair.split("=");
                        if (kv.length == 2) {
                            formBuilder.add(kv[0], kv[1]);
                        }
                    }
                    body = formBuilder.build();
                } else {
                    body = RequestBody.create(JSON, data);
                }
            } else {
                body = RequestBody.create(null, new byte[0]);
            }
            String requestMethod = json.optString("method").toUpperCase();
            if (TextUtils.isEmpty(requestMethod)) {
                requestMethod = "GET";
            }
            builder.method(requestMethod, requestMethod.equals("GET") ? null : body);
            Request request = builder.build();
            final String tmp = url;
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ResponeUtil.callJsNew(mWebview, callbackId, MiniAppUtils.addResponseColon(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage()));
                    LogUtil.d("tag", "@@@@ request failure url:" + tmp + " onFailure:" + CommonUtils.getStackTrace(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponeUtil.shouldEscapes = false;
                    String respBody = response.body().string();
                    MiniResponse mRes = new MiniResponse();
                    mRes.setHeaders(response.headers().toString());
                    mRes.setHeadersMap(StringUtils.toMap(response.headers()));
                    mRes.setOk(true);
                    mRes.setBody(respBody);
                    mRes.setStatus(response.code());
                    mRes.setStatusText(response.message());
                    LogUtil.d("tag", "@@@@ request success url:" + tmp + " response:" + mRes);
                    ResponeUtil.callJsNewEvaluate(mWebview, callbackId, Jsons.toJson(mRes));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callJsNew(mWebview, callbackId, MiniAppUtils.addResponseColon("request exception"));
            LogUtil.d("tag", "@@@@ request url:" + url + " onFailure:" + CommonUtils.getStackTrace(e));
        }
    }

    /**
     * 获取是否为wifi状态
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public String iswifi(String callbackId, String args) {
        if (NetworkUtils.searchCommuType(ApplicationContext.getInstance()) == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * 小程序返回
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void navigateBack(String callbackId, String args) {
        try {
            int delta = 1;
            if (!TextUtils.isEmpty(args)) {
                JSONObject json = new JSONObject(args);
                delta = json.optInt("delta");
            }
            Stack<BaseMiniWebviewFragment> stack = MiniStackManager.mCurrentStack;
            if (delta > 0) {
                while (delta > 0 && stack.size() > 1) {
                    BaseMiniWebviewFragment fragment = stack.pop();
                    ((MiniAppInterface) mContext).remove(fragment);
                    delta--;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开原生应用
     */
    @ActionAnnotation(isAsyn = false)
    public void opennative(String callbackId, String args) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(args);
            String appid = json.optString("appid");
            AppCommonUtils.startNative(mContext, appid, null, null, null, 0L);
        } catch (Exception e) {

        }

    }

    /**
     * 打开应用或小程序
     */
    @ActionAnnotation(isAsyn = false)
    public void openapp(String callbackId, String args) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(args);
            int appId = json.optInt("appId");
            if (appId == 0) {
                appId = json.optInt("appid");
            }
            String navibar = json.optString("navibar");
            String navibarColor = json.optString("navibarColor");
            String param = json.optString("param");
            boolean disableCache = json.optBoolean("disableCache", false);
            boolean isShowHome = json.optBoolean("isShowHome", true);
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(navibar)) {
                sb.append("navibar=");
                sb.append(navibar);
            }

            if (!TextUtils.isEmpty(navibarColor)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append("navibarColor=");
                sb.append(navibarColor);
            }

            if (!TextUtils.isEmpty(param)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(param);
            }
            String relativeUrl = json.optString("relativeUrl");
            if (!TextUtils.isEmpty(relativeUrl) || disableCache) {
                AppCommonUtils.startMiniApp(mContext, appId, sb.toString(), relativeUrl, disableCache, isShowHome);
            } else {
                AppCommonUtils.startApp(mContext, appId, sb.toString());
            }

        } catch (Exception e) {

        }
    }

    /**
     * 系统提示框
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void alert(String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");
            String msg = json.optString("msg");
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(title, msg);
            dialog.setNoCancel();
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 系统选择框
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void confirm(final String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");
            String msg = json.optString("msg");
            String ok = json.optString("ok");
            String cancel = json.optString("cancel");
            int isNoCancel = json.optInt("nocancel");
            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            });
            if (isNoCancel == 1) {
                dialog.setNoCancel();
            } else {
                dialog.setCancelListener(new CommonDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                    }
                });
                if (!TextUtils.isEmpty(cancel)) {
                    dialog.setCancelText(cancel);
                }
            }

            dialog.setCancelable(false);
            dialog.setBgClickAble(false);
            dialog.setTitle(title, msg);
            if (!TextUtils.isEmpty(ok)) {
                dialog.setConfirmText(ok);
            }
            dialog.show();
        } catch (Exception e) {
        }
    }

    private static String getSingleString(String trim) {
        return "\"" + trim + "\"";
    }

    /**
     * 输入提示框
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void prompt(final String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");
            String msg = json.optString("msg");
            String placeholder = json.optString("placeholder");
            int textLength = json.optInt("textLength");
            String defaultValue = json.optString("defaultValue");
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_text, null);
            final EditText text = view.findViewById(R.id.editText);
            text.setText(defaultValue);
            text.setHint(placeholder);

            if (textLength > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter((textLength))};
                text.setFilters(filters);
            }

            CommonDialog dialog = new CommonDialog(mContext, () -> {
                String trim=text.getText().toString();
                ResponeUtil.callJsNew(mWebview, callbackId,getSingleString(trim));
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            });

            dialog.setTitle(title, msg);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * 提示框
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void toast(String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            int time = json.optInt("time");
            String msg = json.optString("msg");

            if (time >= 1000) {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 选择操作
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void actionsheet(String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");

            JSONArray jsonArray = json.optJSONArray("list");

            Gson gson = new Gson();
            List<TextParentVo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<TextParentVo>>() {
            }.getType());
            ListDialog listDialog = new ListDialog(mContext, title, list);
            listDialog.setOnItemListener((adapterView, view, i, l) -> {
                listDialog.dismiss();
                TextParentVo vo = list.get(i);
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(vo));
            });
            listDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
