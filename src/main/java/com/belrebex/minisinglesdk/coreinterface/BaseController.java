/*
 * Bridges calls from a mini-app page in a WebView to native Android actions. Each public method
 * marked with ActionAnnotation is found by reflection when the controller is built. It is stored
 * under its lower-cased name, and onSchemaCall invokes it with a callback id and a JSON parameter
 * string. An action answers by returning a String, or by calling ResponeUtil.callJsNew with the
 * same callback id, either at once or later from a dialog, pop-up or returned CallbackHandler.
 * Within this class, the isAsyn flag is only recorded and reported back through isAsync. All
 * actions share the activity, the WebView and the HTTP client, and recycle or clearContext cancels
 * pending HTTP calls and releases those references.
 */
package com.belrebex.minisinglesdk.coreinterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.model.ResultCardBean;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.model.MiniCardPopBean;
import com.belrebex.minisinglesdk.model.MiniCardsBean;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCardHelper;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.MiniCardPopWindow;
import com.belrebex.minisinglesdk.utils.Jsons;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.NetworkUtils;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.TelephonyUtil;
import com.belrebex.minisinglesdk.widget.dialog.CommonDialog;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses inherit every action and can add their own, because buildAction reflects on the
 * runtime class and so also registers public annotated methods that a subclass declares.
 */
public class BaseController {
    public static final String CONTENT_TYPE = "content-type";
    public static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * Matched as a substring after lower-casing, so "application/x-www-form-urlencoded;
     * charset=UTF-8" also selects the form body.
     */
    public static final String CONTENT_TYPE_FORM_DATA = "application/x-www-form-urlencoded";
    /**
     * Used for every non-form request body, whatever content type the page asked for.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all HTTP work of this controller; clearContext cancels everything queued on its
     * dispatcher.
     */
    protected OkHttpClient mClient;
    protected WebView mWebview;
    protected Activity mContext;
    /**
     * Keys are lower-case action names. Lookups lower-case their input too, so "ShowBottomModal"
     * and "showbottommodal" reach the same method.
     */
    protected Map<String, MethodDescription> actions;
    protected int appId;

    private long audioStartTime;
    private String audioRecordPath;
    private String audioPlayPath;
    private boolean transferToText;
    private long audioRecordTime;

    /**
     * buildAction runs here so the action map is ready before contains, onSchemaCall or isAsync
     * can be called.
     */
    public BaseController(Activity context, WebView webview) {
        mClient = MiniSingleUtils.getTrustClient();
        mWebview = webview;
        mContext = context;
        buildAction();
    }

    /**
     * Releases both the activity and the WebView after cancelling HTTP calls. Most actions
     * dereference one of these, so the controller should not dispatch actions afterwards.
     */
    public void recycle() {
        clearContext();
        mWebview = null;
    }

    /**
     * Cancels every queued and running call on the shared client, then drops the activity. close
     * checks mContext for null; other actions that use it depend on their own try blocks.
     */
    public void clearContext(){
        if (null != mClient && null != mClient.dispatcher()){
            mClient.dispatcher().cancelAll();
        }
        mContext = null;
    }

    /**
     * Pops delta pages (default 1) off the shared fragment stack and removes each one from the
     * host activity. No reply is sent to the page.
     */
    @ActionAnnotation(isAsyn = false)
    public void navigateBack(final String callbackId, String params) {
        try {
            int step = 1;
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                step = jsonObject.optInt("delta", 1);
            }
            Stack<BaseMiniWebviewFragment> fragments = MiniStackManager.mCurrentStack;
            // Out-of-range steps do nothing. With 3 fragments on the stack, delta 2 pops two of
            // them, while delta 0 or delta 4 leaves the stack untouched.
            if (step > 0 && step <= fragments.size()) {
                do {
                    BaseMiniWebviewFragment fragment = fragments.pop();
                    ((MiniAppInterface) mContext).remove(fragment);
                    step--;
                } while (step > 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads a list of ids from params and passes them to the download helper, together with a
     * ResultCardBean that carries this WebView and the callback id. Empty params or a parse error
     * end the call silently.
     */
    @ActionAnnotation(isAsyn = true)
    public void sourceCheck(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                MiniCardsBean bean = Jsons.fromJson(params, MiniCardsBean.class);
                ArrayList<String> pkgName = bean.ids;
                ResultCardBean resultCardBean = new ResultCardBean();
                resultCardBean.mWebView = mWebview;
                resultCardBean.callbackId = callbackId;
                DownloadMiniCardHelper.questDownloadCards(MiniSdk.getContext(), pkgName, resultCardBean);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a bottom pop-up from a title and an items array. When the user taps an item, the
     * page's callback receives that item. Empty params show nothing.
     */
    @ActionAnnotation(isAsyn = false)
    public void showBottomModal(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.optString("title");
                final JSONArray jsonArray = jsonObject.optJSONArray("items");
                MiniCardPopBean bean = new MiniCardPopBean();
                bean.title = title;
                ArrayList<PopActionBean> list = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each item must be a JSON object. Any other entry makes the cast throw,
                        // and the outer catch drops the whole modal without showing it.
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        PopActionBean actionBean = new PopActionBean();
                        actionBean.label = obj.optString("label");
                        actionBean.icon = obj.optString("icon");
                        list.add(actionBean);
                    }
                }
                bean.items = list;
                MiniCardPopWindow popWindow = MiniCardPopWindow.newInstance(mContext, bean, true);
                popWindow.setOnItemClickLister(new MiniCardPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(int index) {
                        try {
                            // Replies with the full original item at the tapped index rather than
                            // the label alone. An item such as
                            // {"label":"Share","icon":"s.png","id":7} comes back with its extra
                            // "id" field intact.
                            ResponeUtil.callJsNew(mWebview, callbackId, jsonArray.getJSONObject(index).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Anchored to the window's decor view so the pop-up sits at the bottom of the
                // whole screen.
                popWindow.showAtBottom(mContext.getWindow().getDecorView(),"");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Preview variant of sourceCheck: it takes a single id instead of a list and hands it to the
     * helper's experience loader with the same WebView and callback pairing.
     */
    @ActionAnnotation(isAsyn = true)
    public void sourcecheckpreview(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                MiniCardsBean bean = Jsons.fromJson(params, MiniCardsBean.class);
                ResultCardBean resultCardBean = new ResultCardBean();
                resultCardBean.mWebView = mWebview;
                resultCardBean.callbackId = callbackId;
                DownloadMiniCardHelper.questExperienceloadCards(MiniSdk.getContext(), bean.id, resultCardBean);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replies at once with fixed version, language and font values. Only the app name is read,
     * from the string resources.
     */
    @ActionAnnotation(isAsyn = false)
    public void getAppInfo(final String callbackId, String params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", "1.0");
        map.put("name", mContext.getResources().getString(R.string.app_name));
        map.put("language", "zh-CN");
        map.put("fontSize", "default");
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(map));
    }

    @ActionAnnotation(isAsyn = false)
    public void getAppVersion(final String callbackId, String params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", "1.0");
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(map));
    }

    /**
     * Toggles orientation. Any requested orientation other than landscape, including unspecified
     * or sensor-based ones, switches to landscape, and landscape switches back to portrait.
     */
    @ActionAnnotation(isAsyn = false)
    public void horizontalScreen(final String callbackId, String params) {
        int orientation = mContext.getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Reports which action names this controller supports, as a JSON array of booleans in request
     * order. For {"method":["alert","Foo",null]} it returns [true,false,false].
     */
    @ActionAnnotation(isAsyn = false)
    public String checkmethod(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                JSONArray array = jsonObject.optJSONArray("method");
                if (array != null && array.length() > 0) {
                    JSONArray resultArray = new JSONArray();
                    for (int i = 0; i < array.length(); i++) {
                        // A JSON null arrives as JSONObject.NULL, whose text is "null", so a
                        // literal "null" string is also reported as unsupported.
                        if (array.get(i) == null || array.get(i).toString().equals("null")) {
                            resultArray.put(false);
                        } else {
                            String methodName = (String) array.get(i);
                            // Lower-cased to match the keys built in buildAction, so the check is
                            // case-insensitive.
                            MethodDescription description = actions.get(methodName.toLowerCase());
                            resultArray.put(description != null);
                        }
                    }
                    return resultArray.toString();
                }
            } catch (JSONException e) {
            }
        }
        // Returned for empty params, a missing or empty "method" array, or malformed JSON.
        return "";
    }

    /**
     * Returns device and layout facts as a JSON string directly instead of through the callback.
     */
    @ActionAnnotation(isAsyn = false)
    public String getSystemInfo(String callbackId, String params) {
        JSONObject jsonObject = new JSONObject();
        String result = "";
        try {
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("model", Build.MODEL);
            // Display density, the ratio of physical pixels to dp. For example, 2.0 means two
            // pixels per dp.
            jsonObject.put("pixelRatio", mContext.getResources().getDisplayMetrics().density);
            Point point = new Point();
            // Screen size comes from the default display, while the window size below is the
            // WebView's own pixel size. The WebView size is 0 until it has been laid out.
            mContext.getWindowManager().getDefaultDisplay().getSize(point);
            jsonObject.put("screenWidth", point.x);
            jsonObject.put("screenHeight", point.y);
            jsonObject.put("windowWidth", mWebview.getWidth());
            jsonObject.put("windowHeight", mWebview.getHeight());
            jsonObject.put("system", Build.VERSION.RELEASE);
            jsonObject.put("platform", "android");
            jsonObject.put("id", TelephonyUtil.getUniquePsuedoID());
            result = jsonObject.toString();
            // result is only assigned after every field succeeds, so any failure above returns the
            // empty string rather than partial JSON.
            return result;
        } catch (Exception e) {

        }
        return result;
    }

    @ActionAnnotation(isAsyn = false)
    public void openurl(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("url");
        } catch (Exception e) {
        }
    }

    /**
     * Replies at once with an empty map serialised to JSON.
     */
    @ActionAnnotation(isAsyn = true)
    public void gethwssostring(final String callbackId, String params) {
        HashMap<String, String> data = new HashMap<>();
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(data));
    }

    /**
     * Returns null if the TLS context cannot be obtained or initialised, so a caller must handle a
     * null factory.
     */
    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // default trust managers validate the server certificate chain
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {

        }
        return ssfFactory;
    }

    /**
     * Builds an HTTP request from the page's url, headers, withCredentials, data and method
     * fields. Any exception replies through the callback with a "request exception" response and
     * logs the url with its stack trace.
     */
    @ActionAnnotation(isAsyn = true)
    public void request(final String callbackId, final String params) {
        String url = "";
        try {
            JSONObject param = new JSONObject(params);
            Request.Builder b = new Request.Builder();
            url = param.optString("url");
            b.url(url);
            String headers = param.optString("headers");
            // Stays JSON unless the page supplies a content-type header.
            String contentType = "application/json";

            if (!TextUtils.isEmpty(headers)) {
                HashMap<String, String> header = Jsons.fromJson(headers,
                        new TypeToken<HashMap<String, String>>() {
                        }.getType());
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    // The content-type header is consumed here. It only chooses how data is
                    // encoded into the body and is not added as a request header.
                    if (entry.getKey().toLowerCase().equals(CONTENT_TYPE)) {
                        contentType = entry.getValue();
                    } else {
                        // Entries with a null value are skipped, since the builder does not accept
                        // null header values.
                        if (entry.getKey() != null && entry.getValue() != null) {
                            b.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            boolean withCredentials = param.optBoolean("withCredentials");

            // The token stored under "access_token" is sent as an "accessToken" header.
            if (withCredentials) {
                String header = MiniSharePrefsManager.getInstance().getString("access_token");
                b.addHeader("accessToken", header);
            }

            String data = param.optString("data");// data则放body
            RequestBody body = null;
            if (!TextUtils.isEmpty(data)) {
                if (contentType.toLowerCase().contains(CONTENT_TYPE_FORM_DATA)) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    // Splits data such as "a=1&b=&c=x=y" into pairs. Only "a=1" yields exactly two
                    // parts and is added; "b=" and "c=x=y" are dropped.
                    for (String value : data.split("&")) {
                        String[] keyValue = value.split("=");
                        if (keyValue.length == 2) {
                            bodyBuilder.add(keyValue[0], keyValue[1]);
                        }
                    }
                    body = bodyBuilder.build();
                } else {
                    // For any non-form content type, the data string is sent as-is under the JSON
                    // media type.
                    body = RequestBody.create(JSON, data);
                }
            }

            // The method is upper-cased, and a missing method defaults to GET.
            String method = param.optString("method").toUpperCase();
            if (TextUtils.isEmpty(method)) {
                method = "GET";
            }
            boolean flag = method.equals("GET");
            // OkHttp rejects methods that need a body, such as POST or PUT, when given none, so an
            // empty body is supplied when the page sent no data.
            if (body == null && HttpMethod.requiresRequestBody(method)) {
                body = RequestBody.create(null, new byte[0]);
            }
            // GET never carries a body, even when data was given, because OkHttp rejects a GET
            // with a body.
            b.method(method, flag ? null : body);
            b.build();

        } catch (Exception ex) {
            ex.printStackTrace();
            ResponeUtil.callJsNew(mWebview, callbackId, MiniSingleUtils.addResponseColon("request exception"));
            LogUtils.log("@@@@ request url:" + url + " onFailure:" + MiniSingleUtils.getStackTrace(ex));
        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iswifi(final String callbackId, String params) {
        // Only a result of exactly 1 from searchCommuType counts as Wi-Fi. Every other status
        // yields "0".
        int status = NetworkUtils.searchCommuType(mContext);
        if (status == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Shows a title and message with no cancel button. Nothing is sent back to the page.
     */
    @ActionAnnotation(isAsyn = false)
    public void alert(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(title, msg);
            dialog.setNoCancel();
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a confirm dialog with optional button texts. The page's callback receives the quoted
     * string "ok" or "cancel", depending on the button pressed.
     */
    @ActionAnnotation(isAsyn = true)
    public void confirm(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String ok = jsonObject.optString("ok");
            String cancel = jsonObject.optString("cancel");
            int nocancel = jsonObject.optInt("nocancel");
            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            });
            // With nocancel set to 1 there is no cancel button, so only "ok" can ever be replied.
            // Any other value, including a missing one, wires the cancel reply.
            if (nocancel == 1) {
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
            // Back-key cancel and background clicks are turned off through the dialog's own
            // setters, while the button listeners above remain the reply paths.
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

    /**
     * Wraps text in double quotes so the page receives a JavaScript string literal; ok becomes
     * "ok".
     */
    private static String getSingleString(String mes) {
        return "\"" + mes + "\"";
    }

    /**
     * Shows an edit box seeded with defaultValue and placeholder, and replies with the entered
     * text as a quoted string when confirmed.
     */
    @ActionAnnotation(isAsyn = true)
    public void prompt(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            final int textLength = jsonObject.optInt("textLength");
            String defaultValue = jsonObject.optString("defaultValue");
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mini_edit_text, null);
            final EditText text = (EditText) view.findViewById(R.id.editText);
            text.setText(defaultValue);
            text.setHint(placeholder);
            // A textLength of 0 or less, or a missing value, leaves input length unlimited. A
            // textLength of 10 caps typing at 10 characters.
            if (textLength > 0) {
                text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
            }
            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    String content = text.getText().toString();
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(content));
                    // The keyboard is hidden only after the reply is sent, using the token of the
                    // inflated edit view.
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });
            dialog.setTitle(title, msg);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a centred toast. Its length is chosen by the "time" field rather than used as an exact
     * duration.
     */
    @ActionAnnotation(isAsyn = false)
    public void toast(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            int duration = jsonObject.optInt("time");
            String msg = jsonObject.optString("msg");
            // Times of 1000 or more pick the long toast, for example 1500. Anything less,
            // including a missing time, picks the short one, for example 800.
            if (duration >= 1000) {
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
     * Stores one string value under key. An empty or missing key is ignored, and a missing value
     * is stored as an empty string. The method always returns "".
     */
    @ActionAnnotation(isAsyn = false)
    public String setStorage(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            String value = jsonObject.optString("value");
            if (!TextUtils.isEmpty(key)) {
                MiniSharePrefsManager.getInstance().setString(key, value);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Deletes one stored key. An empty key does nothing, and the method always returns "".
     */
    @ActionAnnotation(isAsyn = false)
    public String removeStorage(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            if (!TextUtils.isEmpty(key)) {
                MiniSharePrefsManager.getInstance().removeString(key);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * With a key, returns that stored value as a quoted string. Without one, returns every stored
     * entry as a JSON object. Malformed params return "".
     */
    @ActionAnnotation(isAsyn = false)
    public String getStorage(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            if (!TextUtils.isEmpty(key)) {
                return getSingleString(MiniSharePrefsManager.getInstance().getString(key));
            }
            return Jsons.mapToJson(MiniSharePrefsManager.getInstance().getAll());
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Wipes every entry held by the shared preference manager, not just keys this page set.
     */
    @ActionAnnotation(isAsyn = false)
    public String clearStorage(String callbackId, String params) {
        try {
            MiniSharePrefsManager.getInstance().clearAll();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Finishes the host activity unless clearContext has already released it.
     */
    @ActionAnnotation(isAsyn = false)
    public void close(String callbackId, String params) {
        if (mContext != null) {
            mContext.finish();
        }
    }
    @ActionAnnotation(isAsyn = false)
    public void opensearch(String callbackId, String params) {}

    @ActionAnnotation(isAsyn = false)
    public void openportal(String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                long portalId = jsonObject.getLong("portalId");
                String appName = jsonObject.getString("appName");
            } catch (JSONException e) {
            }
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openpending(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void openofficial(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = true)
    public void getpendingtasknum(String callbackId, String params) {
    }


    @ActionAnnotation(isAsyn = false)
    public String getorgadminlist(String callbackId, String params) {
        return "";
    }

    @ActionAnnotation(isAsyn = false)
    public void persondetail(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void starttrail(String callbackId, String params) {
    }


    @ActionAnnotation(isAsyn = false)
    public void stoptrail(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void showexceptiontip(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = true)
    public void shareimg(String callbackId, String params) {
    }

    /**
     * Returns a handler for the caller to invoke later. When the handler receives a result, it
     * sends that result to the page as a quoted string under the original callback id.
     */
    @ActionAnnotation(isAsyn = true)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CallbackHandler<String> annotate(final String callbackId, final String params) {
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<String>> cascadedataselect(final String callbackId, final String params) {
        return null;
    }

    /**
     * Sends the given strings as a JSON array; ("a","b") becomes ["a","b"].
     */
    private void selectResponse(String callbackId, String... result) {
        ArrayList<String> data = new ArrayList<>();
        Collections.addAll(data, result);
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(data));
    }

    @ActionAnnotation(isAsyn = true)
    public void customdataselect(final String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void actionsheet(String callbackId, String params) {

    }

    private void handleSelect(String callbackId, int index) {
    }

    @ActionAnnotation(isAsyn = true)
    public void uploadimg(final String callbackId, final String params) {
    }

    private void upload(final String callbackId, final String[] results, final String[] fileNames, final String ownerUrl) {
    }

    /**
     * Like annotate, but the Boolean result is passed to callJsNew directly rather than wrapped in
     * quotes.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> verifymobilecert(final String callbackId, String params) {
        return new CallbackHandler<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                ResponeUtil.callJsNew(mWebview, callbackId, result);
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void locate(final String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void clearmarkdata(final String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void writeMail(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void playMedia(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void openCloudDriverFile(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void downloadFile(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void getimgbase64(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void sendmsg(String callbackId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void callclientupdate(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void callclientupdatecard(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = true)
    public void startRecord(String callbackId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void pauseRecord(String callbackId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void resumeRecord(String callbackId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void stopRecord(String callbackId, final String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void cancelRecord(String callbackId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void getUserInfo(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void playAudio(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void pauseAudio(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void resumeAudio(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void stopAudio(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void contentLoaded(String callbackId, String params) {
    }

    /**
     * Turns page log events into "XCX#"-prefixed keys, joined with "#", and queues them with
     * GetTokenHelper. Unknown keys are ignored. Each value array holds a path first and a number
     * or text second.
     */
    @ActionAnnotation(isAsyn = false)
    public void dotlog(String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String key = jsonObject.optString("key");
                JSONArray array = jsonObject.optJSONArray("value");
                switch (key) {
                    case "LT":
                        //  LT key 中有多个#的字符串使用encode处理
                        if (array != null) {
                            String path = (String) array.get(0);
                            Number costTime = (Number) array.get(1);
                            // Takes the part of the path after "<appId>/". Then the text from the
                            // first "/" onward, minus the final character, becomes subPath. With
                            // appId 5 and path ".../5/pages/a.html", url is "pages/a.html" and
                            // subPath is "/a.htm".
                            String url = path.split(appId + "/")[1];
                            String subPath = "";
                            if (!TextUtils.isEmpty(url)) {
                                subPath = url.substring(url.indexOf("/"), url.length() - 1);
                            }
                            String key2 = "XCX#LT#" + appId + "#" + Uri.encode(subPath)
                                    + "#" + costTime.longValue();
                            GetTokenHelper.putUploadLog(mContext, appId, "", key2);
                        }
                        break;
                    case "RESOURCE#1":
                        //  RESOURCE#1 key 中有多个#的字符串使用encode处理
                        if (array != null) {
                            String path2 = (String) array.get(0);
                            String url2 = path2.split(appId + "/")[1];
                            String subPath2 = "";
                            if (!TextUtils.isEmpty(url2)) {
                                subPath2 = url2.substring(url2.indexOf("/"), url2.length() - 1);
                            }
                            Number size = (Number) array.get(1);
                            String key3 = "XCX#RESOURCE#1#" + appId + "#" + Uri.encode(subPath2)
                                    + "#" + size;
                            GetTokenHelper.putUploadLog(mContext, appId, "", key3);
                        }
                        break;
                    case "RESOURCE#0":
                        //  RESOURCE#0 key 中有多个#的字符串使用encode处理
                        if (array != null) {
                            String path3 = (String) array.get(0);
                            String error = (String) array.get(1);
                            String url3 = path3.split(appId + "/")[1];
                            String subPath3 = "";
                            if (!TextUtils.isEmpty(url3)) {
                                subPath3 = url3.substring(url3.indexOf("/"), url3.length() - 1);
                            }
                            String key4 = "XCX#RESOURCE#0#" + appId + "#" + Uri.encode(subPath3)
                                    + "#" + Uri.encode(error);
                            GetTokenHelper.putUploadLog(mContext, appId, "", key4);
                        }
                        break;
                    case "JSERROR":
                        if (array != null) {
                            String path4 = (String) array.get(0);
                            String url4 = path4.split(appId + "/")[1];
                            String subPath4 = "";
                            if (!TextUtils.isEmpty(url4)) {
                                subPath4 = url4.substring(url4.indexOf("/"), url4.length() - 1);
                            }
                            String jsError = (String) array.get(1);
                            String key5 = "XCX#JSERROR#" + appId + "#" + Uri.encode(subPath4)
                                    + "#" + jsError;
                            GetTokenHelper.putUploadLog(mContext, appId, "", key5);
                        }
                        break;
                }
            } catch (JSONException e) {

            }
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void logToServer(String callbackId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void log(String callbackId, String params) {
    }

    @ActionAnnotation(isAsyn = false)
    public void makePhoneCall(String callbackId, String params) {
    }

    /**
     * Pairs a reflected action method with the isAsyn flag read from its annotation.
     */
    public class MethodDescription {
        public boolean isAsync;
        public Method action;

        public MethodDescription(boolean isAsync, Method action) {
            this.isAsync = isAsync;
            this.action = action;
        }
    }

    /**
     * Registers each public method, inherited or declared, that carries ActionAnnotation. Names
     * that differ only in case collide under one lower-cased key, and the later entry in
     * getMethods order, which is unspecified, wins.
     */
    private void buildAction() {
        actions = new HashMap<>();
        Method[] methods = this.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.isAnnotationPresent(ActionAnnotation.class)) {
                String methodName = m.getName().toLowerCase();
                MethodDescription description = new MethodDescription(isAsyncAction(m), m);
                actions.put(methodName, description);
            }
        }
    }

    /**
     * actionName must not be null. Matching is case-insensitive, in line with the keys from
     * buildAction.
     */
    public boolean contains(String actionName) {
        return actions.get(actionName.toLowerCase()) != null;
    }

    /**
     * Looks up an action by name and invokes it. It returns the action's own return value: a
     * String answer, a CallbackHandler, or null for void actions. An unknown name returns an error
     * string instead.
     */
    public Object onSchemaCall(String callbackId, String actionName, String params) {
        if (actions == null) {
            return "Not found action in controller";
        }

        MethodDescription methoddesc = actions.get(actionName.toLowerCase());
        if (methoddesc == null) {
            return "not found the method " + actionName;
        }
        try {
            // Exactly two strings are passed, so every annotated action must take (String
            // callbackId, String params).
            return methoddesc.action.invoke(this, callbackId, params);
        } catch (IllegalAccessException e) {
            // Reflective failures, including exceptions thrown inside the action, are printed and
            // end in null, the same result a void action gives.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads isAsyn from the annotation. A method without the annotation counts as synchronous.
     */
    private boolean isAsyncAction(Method method) {
        Annotation m = method.getAnnotation(ActionAnnotation.class);
        if (m == null) return false;
        ActionAnnotation annotation = (ActionAnnotation) m;
        return annotation.isAsyn();
    }

    /**
     * Unknown names report false, like registered synchronous actions.
     */
    public boolean isAsync(String methodName) {
        MethodDescription desc = actions.get(methodName.toLowerCase());
        return (desc != null && desc.isAsync);
    }
}
