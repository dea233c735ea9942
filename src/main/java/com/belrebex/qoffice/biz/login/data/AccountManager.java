/*
 * Keeps the signed-in account's session for the app. It stores the user id, the tokens and the
 * chosen organization in shared preferences and in memory, builds the signed tokens that HTTP, web
 * and JSON requests carry, and answers role and permission questions from cached admin data. A
 * single process-wide instance registers itself with the connection manager as precall check and
 * shutdown callback, so the connection layer can ask it for a socket and start a uid/token login.
 * A successful login is handed to handleLogin, which starts the conversation, offline-message, org
 * and push-token setup. firstHandleLogin stores the uid and token that check needs, and clearData
 * wipes them again along with the cached maps, which then reload lazily from preferences.
 */
package com.belrebex.qoffice.biz.login.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.component.aace.callback.PrecallCheck;
import com.belrebex.base.component.aace.callback.ShutdownCallback;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.core.MyNotificationManager;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.myminipopfunction.FloatViewShowHelperUtils;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baaslabel.LabelGroupDto;
import com.belrebex.protocol.baaslabel.LabelNodeDto;
import com.belrebex.protocol.cardcenter.CardCenterServiceClient;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.protocol.imlogin.OrgStruct;
import com.belrebex.protocol.pushcenter.ClearDevTokenCallback;
import com.belrebex.protocol.pushcenter.IosTokenClient;
import com.belrebex.protocol.pushcenter.UploadDevTokenCallback;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.circle.data.CircleMessageNotify;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactHelper;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgHelper;
import com.belrebex.qoffice.biz.contacts.data.impl.PushContacts;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.friends.data.impl.ContactsMatching;
import com.belrebex.qoffice.biz.friends.data.impl.PushFriend;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.im.data.impl.OfflineMsgManager;
import com.belrebex.qoffice.biz.im.data.impl.PushGroupMessage;
import com.belrebex.qoffice.biz.im.data.impl.PushSingleMessage;
import com.belrebex.qoffice.biz.login.data.impl.PushLogin;
import com.belrebex.qoffice.biz.login.data.push.PushWebLogin;
import com.belrebex.qoffice.biz.login.model.PremissionItem;
import com.belrebex.qoffice.biz.login.model.SubMenu;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.setting.SettingCallService;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLogout;
import com.belrebex.router.service.BusinessCallService;
import com.belrebex.router.service.HwmService;
import com.belrebex.router.service.ShengWangService;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the connection layer's two hooks: check hands out a socket and logs in over it when
 * needed, and onShutdown marks the session as lost and queues a relogin.
 */
public class AccountManager implements PrecallCheck, ShutdownCallback {

    /**
     * Created on the first getInstance call. Because the constructor registers callbacks with
     * AaceMgr, creating the instance changes the connection manager's state.
     */
    private static AccountManager sInstance;

    /**
     * Preference keys. KEY_HTTP_TOKEN_NEW, KEY_ORGIDS and KEY_ORGIDS_REAL live in the common store
     * and are removed by clearData. KEY_CURRENT_ORGID, KEY_JWT and KEY_MAINACCOUNT go through
     * SharePrefsManager.getInstance(), which is a different store.
     */
    public static final String KEY_CHAT_VERSION = "lastest_chat_version";
    public static final String KEY_GROUP_VERSION = "group_version_new";
    public static final String KEY_MAINACCOUNT = "main_account";
    public static final String KEY_HTTP_TOKEN_NEW = "http_token_new";
    public static final String KEY_ORGIDS = "orgids";
    public static final String KEY_ORGIDS_REAL = "real_orgids";
    public static final String KEY_ORGIDS_ALL = "all_orgids";
    public static final String KEY_CURRENT_ORGID = "current_orgid";
    public static final String KEY_JWT = "hw_jwt";

    /**
     * True once a uid/token login has succeeded on the current connection. check clears it when
     * the connection is new, and onShutdown and quickLogin clear it too, so the next check that
     * needs a login performs one. This is separate from isLogin(), which asks AccountUtils whether
     * an account is signed in at all.
     */
    public boolean mIsLogin;
    /**
     * The business token from the server, mirrored under KEY_HTTP_TOKEN_NEW. getHttpToken and
     * getOriginToken reload it from preferences whenever it is empty, and clearData sets it to ""
     * and also removes the stored copy.
     */
    private String mHttpToken;
    /**
     * Push handlers created once in initCallback and kept for the singleton's lifetime. Nothing in
     * this class calls methods on them after creation.
     */
    private PushLogin mPushLogin;
    private PushGroupMessage mPushGroup;
    private PushSingleMessage mPushSingle;
    private PushContacts mPushContacts;
    private PushFriend mPushFriend;
    private ContactsMatching mContactsMatching;
    private PushWebLogin mPushWebLogin;
    private CircleMessageNotify mCircleMessageNotify;
    /**
     * This user's own AdminRole per org id. It is loaded from "my_admininfo" on the first
     * getMyAdminByOrg call, and null means it has not been loaded since start or since logout.
     */
    private TreeMap<Long, AdminRole> myRoleInfoMap;
    /**
     * Keys are org ids written as decimal strings, because every role check looks up
     * String.valueOf(orgId). The map loads lazily from "orgadmininfo" in getAdminMap.
     */
    private Map<String, List<AdminInfo>> mAdminMap;//管理员信息
    /**
     * Per-org settings keyed by org id. initOrgCache loads them from "org_setting_map", and
     * getKeyUrl, isShowWaterPrint and haveIDPhoto read them.
     */
    private TreeMap<Long, OrgConfVo> mOrgConfig;
    /**
     * Org key lists merged by setAesKey. The map lives in memory only and is emptied by clearData.
     */
    private Map<Long, List<OrgKeyVo>> mKeyMap = new HashMap<>();
    private TreeMap<String, CustomerInfoVO> orgCustomerInfoMap = null;//企业客户信息
    private ArrayList<BaasOrgLineRspDto> mWorkBarList = null;//工作条线缓存
    private ArrayList<BaasOrgLineRspDto> mWorkSystemList = null;//工作系统缓存
    private ArrayList<LabelNodeDto> labelNodeDtoList = null;//系统标签缓存
    private ArrayList<LabelGroupDto> labelGroupDtoList = null;//系统标签缓存
    /**
     * Starts as an empty list, so getVirtualOrgVos never sees null unless a caller passes null to
     * setVirtualOrgVos.
     */
    private ArrayList<VirtualOrgVo> virtualOrgVos = new ArrayList<>();
    /**
     * Byte widths of the fields in getNewToken's binary token: a 2-byte site, an 8-byte scope, an
     * 8-byte uid and an 8-byte timestamp. INIT_LEN is 2 + 8 + 8 = 18, so the timestamp starts at
     * byte 18 and the signature at byte 26.
     */
    private static int TIMESTAMP_LEN = 8;
    private static int SITE_LEN = 2;
    private static int SCOPE_LEN = 8;
    private static int UID_LEN = 8;
    private static int INIT_LEN = SITE_LEN + SCOPE_LEN + UID_LEN;

    /**
     * Lazily creates the shared instance on first use. Later calls return that same object, so all
     * state below is shared by every caller.
     */
    public static AccountManager getInstance() {
        if (sInstance == null) {
            sInstance = new AccountManager();
        }
        return sInstance;
    }

    private AccountManager() {
        // Registering here means the connection hooks exist as soon as anything touches
        // getInstance(), before any login has run.
        initCallback();
    }

    /**
     * 第一次登陆
     */
    public void firstHandleLogin(String loginName, String userId, String phone, String token, String businessToken) {
        // Stores the identity from the first full login. The user id, phone, login id and login
        // token go to AccountUtils, and the business token goes to mHttpToken. The same values are
        // queued on one preference editor and applied asynchronously at the end. An empty phone is
        // skipped, so a previously stored phone is kept.
        setUserId(userId);
        SharedPreferences.Editor editor = SharePrefsManager.getCommonInstance().editor();
        if (!TextUtils.isEmpty(phone)) {
            AccountUtils.getInstance().setPhone(phone);
            // The stored phone is Base64 text using the DEFAULT flags, which add line breaks.
            // Readers must Base64-decode it rather than compare it with a raw number.
            editor.putString("phone", new String(Base64.encode(phone.getBytes(), Base64.DEFAULT)));
        }
        AccountUtils.getInstance().setLoginId(loginName);
        AccountUtils.getInstance().setToken(token);

        mHttpToken = businessToken;
        editor.putString(KEY_HTTP_TOKEN_NEW, mHttpToken)
                .putString("userid", userId)
                .putString("loginid", loginName)
                .putString("token", token)
                .apply();
    }

    /**
     * 登陆成功
     */
    public void handleLogin(final LoginStruct loginStruct) {
        // Runs after a successful uid/token login; check posts it to Freeza's handler. It marks
        // the session live, takes new tokens only when the server flags them as changed and
        // non-empty, records the server clock offset, and then starts the follow-up syncs in a
        // fixed order.
        mIsLogin = true;
        SharedPreferences.Editor editor = SharePrefsManager.getCommonInstance().editor();
        final String name = loginStruct.getUserName();
        ArrayList<Long> orgIds = loginStruct.getOrgIds();
        long privateGroupVer = loginStruct.getPrivateGroupVersion();
        // An unchanged flag or an empty token leaves the cached business token alone, so a login
        // reply can never wipe it.
        if (loginStruct.getIsBusinessTokenChanged()) {
            String businessToken = loginStruct.getBusinessToken();
            if (!TextUtils.isEmpty(businessToken)) {
                mHttpToken = businessToken;
                editor.putString(KEY_HTTP_TOKEN_NEW, mHttpToken);
            }
        }
        if(loginStruct.getIsLoginTokenChanged()){
            String loginToken = loginStruct.getLoginToken();
            if (!TextUtils.isEmpty(loginToken)) {
                AccountUtils.getInstance().setToken(loginToken);
                editor.putString("token", loginToken);
            }
        }
        // Writes Base64("userId-name") under "file_info_new" plus the MD5 of the login id. For
        // example, user id "1001" with name "Ann" stores the encoding of "1001-Ann". Any exception
        // is swallowed so that this bookkeeping cannot stop login handling.
        try {
            String md5LoginId = Md5Util.getStringMD5(AccountUtils.getInstance().getLoginId());
            StringBuilder sb = new StringBuilder();
            sb.append(getInstance().getUserId()).append("-").append(name);
            String send = new String(Base64.encode(sb.toString().getBytes(), Base64.DEFAULT));
            SharePrefsManager.getCommonInstance().putString("file_info_new" + md5LoginId, send);
        } catch (Exception e) {
        }

        // The server name is used only when no local name exists, so a name changed through
        // setName(String) is not overwritten on relogin.
        if (TextUtils.isEmpty(getInstance().getName())) {
            getInstance().setName(name);
        }

        // Offset = server timestamp − elapsedRealtime(), which is the milliseconds since boot,
        // handed to AccountUtils as the native time. For example, a server time of 1,000,050,000
        // with 50,000 ms since boot gives an offset of 1,000,000,000.
        long diff = loginStruct.getTimestamp() - SystemClock.elapsedRealtime();
        AccountUtils.getInstance().setNativeTime(diff);
        // Applies the token changes before the syncs below start, so they see the new tokens.
        editor.apply();

        ((ConversationManager) ServiceManager.getInstance().getConversationManager()).init();
        OrgHelper.getInstance().updateOrgIds(orgIds);

        // Records each org's enterprise type from the login reply. A null or empty org list skips
        // this step.
        if (CollectionsUtil.isNotEmpty(loginStruct.getOrgStructs())) {
            for (OrgStruct info : loginStruct.getOrgStructs()) {
                OpenHelper.getInstance().setEnterpriseType(info.getOrgId(), info.getEnterpriseType());
            }
        }

        // Offline messages are fetched using the private group version from the login reply,
        // followed by assistant messages, deletions, group joins and web login state.
        OfflineMsgManager.getInstance().handlerOfflineMsg(privateGroupVer);
        OfflineMsgManager.getInstance().getAssistantMsg(false);
        OfflineMsgManager.getInstance().handleDelMsg();
        ServiceManager.getInstance().getConversationManager().syncJoinGroupMsg();
        ServiceManager.getInstance().getLoginManager().getWebLogin();

        // This service is optional. When the router has nothing under "shengwang", the step is
        // skipped.
        ShengWangService shengWangService = Router.getService(ShengWangService.class, "shengwang");
        if (shengWangService != null) {
            shengWangService.handleLogin();
        }

        // Picks a push type code and the stored registration id by device vendor, one vendor per
        // branch. Any other device keeps type 0 and an empty id, so nothing is uploaded.
        String newPushRegid = "";
        int type = 0;
        if (CommandUtils.isPhone("oppo")) {
            type = 5;
            newPushRegid = SharePrefsManager.getCommonInstance().getString("oppo_push_regid");
        } else if (CommandUtils.isPhone("xiaomi")) {
            type = 2;
            newPushRegid = SharePrefsManager.getCommonInstance().getString("xiaomi_push_regid");
        } else if (CommandUtils.isPhone("huawei")) {
            type = 3;
            newPushRegid = SharePrefsManager.getCommonInstance().getString("huawei_push_regid");
        } else if (CommandUtils.isPhone("vivo")) {
            type = 6;
            newPushRegid = SharePrefsManager.getCommonInstance().getString("vivo_push_regid");
        }
        if (!TextUtils.isEmpty(newPushRegid)) {
            // Uploads the registration id with (short)(APP_TYPE * 2), 0 and the vendor type. The
            // callback ignores the result code, so an upload failure does not affect login.
            IosTokenClient.get().async_uploadDevToken(newPushRegid, (short) (Constants.APP_TYPE * 2), (short) 0, (short) type, new UploadDevTokenCallback() {
                @Override
                protected void process(final int i) {
                }
            });
        }

        // Subscribed with no observer, so nothing here uses the config it returns.
        ServiceManager.getInstance().getContactManager().getBaasConfig().compose(TransformUtils.schedule()).subscribe();

        HwmService service = Router.getService(HwmService.class,"hwm");
        if(null != service){
            // getCurrentOrgId may pick and persist a default org at this point if none is chosen
            // yet.
            service.login(AccountManager.getInstance().getCurrentOrgId(),getInstance().getUserId(),getInstance().getName());
        }
    }

    /**
     * Registers this object with AaceMgr and creates the push handlers. The null checks keep a
     * second call from replacing handlers that already exist.
     */
    private void initCallback() {
        AaceMgr.get().addShutdownCallback(this);
        AaceMgr.get().setPrecallCheck(this);
        if (mPushLogin == null) {
            mPushLogin = new PushLogin();
        }
        if (mPushGroup == null) {
            mPushGroup = new PushGroupMessage();
        }
        if (mPushSingle == null) {
            mPushSingle = new PushSingleMessage();
        }
        if (mPushContacts == null) {
            mPushContacts = new PushContacts();
        }
        if (mPushFriend == null) {
            mPushFriend = new PushFriend();
        }
        if (mContactsMatching == null) {
            mContactsMatching = new ContactsMatching();
        }

        // The business-call service is optional. Its push message setup runs only when the router
        // resolves it.
        if (Router.getService(BusinessCallService.class, "businesscall") != null) {
            Router.getService(BusinessCallService.class, "businesscall").initUmeetPushMessage();
        }

        if (mPushWebLogin == null) {
            mPushWebLogin = new PushWebLogin();
        }

        if (mCircleMessageNotify == null) {
            mCircleMessageNotify = new CircleMessageNotify();
        }

    }

    /**
     * The login token from AccountUtils, which check sends together with the user id in the
     * uid/token login.
     */
    public String getToken() {
        return AccountUtils.getInstance().getToken();
    }

    /**
     * Builds a query string that carries the same timestamp as the token. For example, userId 1001
     * at time 5000 gives "?userId=1001&timeStamp=5000&token=" followed by md5(httpToken + "1001" +
     * "5000").
     */
    public String getHttpParamToken() {
        long timeStamp = AccountManager.getInstance().getNowTime();
        return "?userId=" + AccountManager.getInstance().getUserId() + "&timeStamp=" + timeStamp
                + "&token=" + AccountManager.getInstance().getHttpToken(timeStamp);
    }

    /**
     * 获取http token 用于http 加密验证
     */
    public String getHttpToken(long timestamp) {
        // Reloads the token from preferences when the in-memory copy is empty, then signs by
        // hashing the concatenation httpToken + userId + timestamp.
        if (TextUtils.isEmpty(mHttpToken)) {
            mHttpToken = SharePrefsManager.getCommonInstance().getString(KEY_HTTP_TOKEN_NEW);
        }
        return Md5Util.getStringMD5(mHttpToken + getUserId() + timestamp);
    }

    /**
     * 获取http token 用于http 加密验证
     */
    private String getOriginToken() {
        // Returns the raw token without hashing. It is the signing secret for getWebToken,
        // getJsonToken and getNewToken.
        if (TextUtils.isEmpty(mHttpToken)) {
            mHttpToken = SharePrefsManager.getCommonInstance().getString(KEY_HTTP_TOKEN_NEW);
        }
        return mHttpToken;
    }

    public String getWebToken(String url) {
        //BASE64(userId,"|",md5(userId+originHttpToken+url+timeStamp),"|",timeStamp)
        long timeStamp = AccountManager.getInstance().getNowTime();
        // The timestamp comes from getNowTime, the same clock used for HTTP tokens. It is hashed
        // together with the exact url, so the token is valid only for that url.
        String md5 = Md5Util.getStringMD5(AccountManager.getInstance().getUserId() + getOriginToken()
                + url + timeStamp);
        // URL_SAFE | NO_WRAP yields one line with no '+' or '/', so the result can sit in a URL
        // without escaping.
        return Base64.encodeToString((AccountManager.getInstance().getUserId()
                        + "|" + md5 + "|" + timeStamp).getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Signs a parameter map as md5(token + each non-empty value in ascending key order). Because
     * the map is sorted, the order is stable. For example, token "t" with {a:"x", b:"", c:5}
     * hashes "tx5"; null and "" values are skipped and keys are not included.
     */
    public static String genTokenSignature(SortedMap<String, Object> params, String token) {
        StringBuilder stringBuilder = new StringBuilder(token);
        Collection<Object> obs = params.values();
        Iterator paramsIter = obs.iterator();
        while (paramsIter.hasNext()) {
            Object obj = paramsIter.next();
            if (obj != null && !"".equals(obj)) {
                stringBuilder.append(obj);
            }
        }
        return Md5Util.getStringMD5(stringBuilder.toString());
    }

    /**
     * Builds a Base64 JSON token. It holds uid, username, mobile and timestamp, plus orgId and
     * scopeId only when positive, appId only when non-empty, and siteId, which falls back to
     * APP_TYPE. The ext entries are added last, so an ext key such as "uid" replaces the default
     * value. The signature covers every field present before it is added.
     */
    public String getJsonToken(String appId, long siteId, long scopeId, long orgId, Map<String, String> ext) {
        long timestamp = AccountManager.getInstance().getNowTime();
        String uid = AccountManager.getInstance().getUserId();

        SortedMap<String, Object> tempToken = new TreeMap<>();
        tempToken.put("uid", uid);
        tempToken.put("username", getInstance().getMainAccount());
        tempToken.put("mobile", getInstance().getPhone());
        if (orgId > 0) {
            tempToken.put("orgId", orgId);
        }
        if (!TextUtils.isEmpty(appId)) {
            tempToken.put("appId", appId);
        }
        tempToken.put("timestamp", timestamp);
        if (siteId > 0) {
            tempToken.put("siteId", siteId);
        } else {
            tempToken.put("siteId", Constants.APP_TYPE);
        }
        if (scopeId > 0) {
            tempToken.put("scopeId", scopeId);
        }
        if (ext != null && ext.size() > 0) {
            tempToken.putAll(ext);
        }
        String signature = genTokenSignature(tempToken, getOriginToken());
        tempToken.put("signature", signature);
        // If serialization throws, the byte array stays empty and the method returns "".
        byte[] unsignBytes = new byte[0];
        try {
            unsignBytes = Jsons.toJson((Object) tempToken).getBytes(Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // URL_SAFE without NO_WRAP inserts line breaks, so replaceAll strips the CR and LF
        // characters to give a single-line token.
        return Base64.encodeToString(unsignBytes, Base64.URL_SAFE).replaceAll("\r|\n", "");
    }


    /**
     * Stored in the per-instance preference store, not the common one, so clearData does not
     * remove it.
     */
    public void setJwt(String jwt) {
        SharePrefsManager.getInstance().putString(KEY_JWT, jwt);
    }

    public void setMainAccount(String mainAccount) {
        SharePrefsManager.getInstance().putString(KEY_MAINACCOUNT, mainAccount);
    }

    public String getJwt() {
        return SharePrefsManager.getInstance().getString(KEY_JWT);
    }

    /**
     * The value read here becomes the "username" field of getJsonToken.
     */
    public String getMainAccount() {
        return SharePrefsManager.getInstance().getString(KEY_MAINACCOUNT);
    }

    public String getNewToken(long siteId, long scopeId) {
        String originToken = getOriginToken();
        // With no origin token there is nothing to sign, so the method returns an empty string
        // instead of building a token.
        if (TextUtils.isEmpty(originToken)) {
            return "";
        }
        // Unlike the other tokens, this one uses System.currentTimeMillis rather than getNowTime.
        long timestamp = System.currentTimeMillis();
        // Long.valueOf throws NumberFormatException when the user id is empty or not numeric.
        long uid = Long.valueOf(getUserId());

        // layout: site | scope | uid | timestamp | md5 signature
        String str = Md5Util.getStringMD5(originToken + uid + timestamp);
        // The signature field's width is the UTF-8 byte length of the digest text, so the buffer
        // is 26 + sigLen bytes. A 32-character digest gives 58 bytes.
        int sigLen = getSize(str);
        byte[] bytes = new byte[INIT_LEN + TIMESTAMP_LEN + sigLen];

        // Each number is written little-endian and cut to its field width. siteId keeps only its
        // low 16 bits, so 300 (0x012C) becomes the bytes 0x2C and 0x01.
        toBytes(bytes, 0, SITE_LEN, siteId);
        toBytes(bytes, SITE_LEN, SCOPE_LEN, scopeId);
        toBytes(bytes, SITE_LEN + SCOPE_LEN, UID_LEN, uid);
        toBytes(bytes, SITE_LEN + SCOPE_LEN + UID_LEN, TIMESTAMP_LEN, timestamp);
        toBytes(bytes, SITE_LEN + SCOPE_LEN + UID_LEN + TIMESTAMP_LEN, str);

        return Base64.encodeToString(bytes, Base64.URL_SAFE).replaceAll("\r|\n", "");
    }

    /**
     * Writes the len low-order bytes of n into bytes[startIndex..startIndex+len) with the least
     * significant byte first. The shift is arithmetic, so a negative n fills the upper bytes with
     * 0xFF. The array is changed in place and returned, and a range past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] toBytes(byte[] bytes, int startIndex, int len, long n) {
        for (int i = startIndex; i < startIndex + len; i++) {
            bytes[i] = new Long(n & 0xff).byteValue();
            n = n >> 8;
        }
        return bytes;
    }

    /**
     * Copies the UTF-8 bytes of str into bytes starting at startIndex. The caller must size the
     * array with getSize beforehand. A null str leaves bytes untouched and returns a new empty
     * array instead.
     */
    public static byte[] toBytes(byte[] bytes, int startIndex, String str) {
        if (null == str) {
            return new byte[0];
        }
        try {
            byte[] strBytes = str.getBytes("UTF-8");
            int len = strBytes.length;
            for (int i = startIndex, j = 0; i < startIndex + len; i++, j++) {
                bytes[i] = strBytes[j];
            }
            return bytes;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncoding error");
        }
    }

    /**
     * Returns the UTF-8 byte length, which is the width toBytes(byte[], int, String) will write.
     * Null counts as 0.
     */
    public static int getSize(String str) {
        if (null == str) {
            return 0;
        }
        try {
            byte[] strBytes = str.getBytes("UTF-8");
            return strBytes.length;

        } catch (Exception e) {
            throw new RuntimeException("UnsupportedEncoding error");
        }
    }

    /**
     * Returns 0, and isZjMobile requires 1, so within this class isZjMobile returns false.
     */
    public int getService() {
        return 0;
    }

    public boolean isZjMobile() {
        // The area code check is a string comparison: a 3-character code between "570" and "580"
        // inclusive passes. For example, "571" passes and "581" fails. getAreaCode returns "", so
        // the length test also fails.
        return getService() == 1 && getAreaCode() != null && getAreaCode().length() == 3
                && "570".compareTo(getAreaCode()) <= 0 && "580".compareTo(getAreaCode()) >= 0;
    }

    public String getAreaCode() {
        return "";
    }

    public List<Long> getOrgIds() {
        return OrgHelper.getInstance().getOrgIds();
    }

    /**
     * Returns false when OrgHelper has no org ids, instead of searching an empty or null list.
     */
    public boolean isMyOrgId(long orgId) {
        List<Long> orgIds = OrgHelper.getInstance().getOrgIds();
        if (orgIds != null && orgIds.size() > 0) {
            return orgIds.contains(orgId);
        }
        return false;
    }


    public String getTopDirId() {
        return "";
    }

    public String getUserId() {
        return AccountUtils.getInstance().getUserId();
    }

    public String getPhone() {
        return AccountUtils.getInstance().getPhone();
    }

    public void setPhone(String phone) {
        AccountUtils.getInstance().setPhone(phone);
    }

    public String getName() {
        return AccountUtils.getInstance().getName();
    }

    /**
     * Builds the watermark as the name, a space and the last four characters of the phone. For
     * example, "Ann" with 13800001234 gives "Ann 1234". A phone shorter than four characters is
     * used whole.
     */
    public String getWatermark() {
        String name = getName();
        String mobile = getPhone();
        String str = mobile.length() >= 4 ? mobile.substring(mobile.length() - 4, mobile.length()) : mobile;

        return name + " " + str;
    }

    public void setName(long id, String name) {
        AccountUtils.getInstance().setName(id, name);
    }
    /**
     * 仅更改本地用户名
     */
    public void setName(String name) {
        AccountUtils.getInstance().setName(name);
    }

    public void setUserId(String userId) {
        AccountUtils.getInstance().setUserId(userId);
    }

    /**
     * Local logout only: the push device token is left registered. The callback must be non-null,
     * and it always receives null after the data has been cleared.
     */
    public void logout(final ApiCallback callback) {
        LogUtil.login("AccountManager.logout", "user has logout");
        clearData();
        callback.onDataReceived(null);
    }

    public void logout(boolean isRealLogout) {
        // A real logout also asks the push center to drop this device's token. That call is
        // asynchronous and its result is ignored, and clearData runs in both cases.
        if (isRealLogout) {
            IosTokenClient.get().async_clearDevToken(false, new ClearDevTokenCallback() {
                @Override
                protected void process(final int i) {
                }
            });
        }
        clearData();
    }

    private void clearData() {
        // The order matters: in-memory session fields first, then stored credentials, then
        // services and the connection, background services, main-thread cleanup, the portal cache
        // and finally the meeting service logout.
        CommonUtils.jiaobiao(0);
        SharePrefsManager.getInstance().putString("lock_key", "");
        WorkUtils.clearWorkVersion();
        Context context = ApplicationContext.getInstance();
        mIsLogin = false;

        AccountUtils.getInstance().setPhone("");
        mHttpToken = "";
        // With this field at 0, the next getCurrentOrgId resolves the org again, starting from the
        // stored KEY_CURRENT_ORGID, which is left in place.
        currentOrgId = 0;//当前身份 清空
        mAdminMap = null;
        myRoleInfoMap = null;
        mOrgConfig = null;
        mLogoMap = null;
        orgCustomerInfoMap = null;
        // The key map is emptied rather than set to null, because setAesKey uses it without a null
        // check.
        mKeyMap.clear();
        AccountUtils.getInstance().clearData();

        ContactHelper.INSTANCE.recycle();
        // Removes only the listed keys from the common store. KEY_JWT, KEY_MAINACCOUNT and
        // KEY_CURRENT_ORGID live in the other store and stay.
        SharePrefsManager.getCommonInstance().editor()
                .remove(KEY_ORGIDS)
                .remove("myname")
                .remove("phone")
                .remove("token")
                .remove(KEY_HTTP_TOKEN_NEW)
                .remove("userid")
                .remove(KEY_ORGIDS_REAL)
                .apply();
        ServiceManager.getInstance().recycle();
        MyNotificationManager.getInstance().cancelAll();
        // Ends the connection layer after mIsLogin has already been cleared above.
        AaceMgr.get().exit();

        if (CommonUtils.isServiceRunning(context, TrailService.class.getName())) {
            context.stopService(new Intent(context, TrailService.class));
        }

        if (CommonUtils.isServiceRunning(context, SettingCallService.class.getName())) {
            context.stopService(new Intent(context, SettingCallService.class));
        }

        // Posted to the main thread, so the floating view and mini-program cleanup run after
        // clearData returns rather than inside it.
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                FloatViewShowHelperUtils.getInstance().FloatClear();
                MiniSdk.killLivedMiniPrograms(true);
            }
        });

        PortalCache.getInstance().clear();

        //注销会议
        HwmService hwmService = Router.getService(HwmService.class,"hwm");
        if(null != hwmService){
            hwmService.logout();

        }
    }

    /**
     * Reflects the account state in AccountUtils, not whether the current connection has logged
     * in; mIsLogin tracks that.
     */
    public boolean isLogin() {
        return AccountUtils.getInstance().isLogin();
    }

    @Override
    public void onShutdown() {
        // The connection dropped, so the login on it is gone. quickLogin then tries to restore the
        // session if an account is still signed in.
        mIsLogin = false;
        quickLogin();
    }

    /**
     * token登录
     */
    public void quickLogin() {
        // Does nothing when no account is signed in, so a shutdown after logout does not try to
        // reconnect.
        if (!isLogin()) {
            return;
        }
        // Clearing the flag first means the next check call that needs a login performs the
        // uid/token login again.
        mIsLogin = false;
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                // Sends node type 4 through AaceMgr from the main thread.
                SndPkgNode spn = new SndPkgNode(4);
                AaceMgr.get().send(spn);
            }
        });
    }

    @Override
    public SocketChannel check(boolean alreadyRetried, boolean needToLogin) {
        try {
            MutableBoolean isNewConnection = new MutableBoolean();
            SocketChannel socketChannel = ConnectHolder.get()
                    .check(alreadyRetried, isNewConnection);
            if (socketChannel == null) {
                return null;
            }

            // A fresh connection carries no login, so the flag is reset even if the last
            // connection was logged in.
            if (isNewConnection.get()) {
                mIsLogin = false;
            }
            if (!needToLogin) {
                return socketChannel;
            }
            if (!alreadyRetried && mIsLogin) {
                return socketChannel;
            }
            // On a retry while mIsLogin is still true, the login block below is skipped and the
            // method returns null.
            String uid = getUserId();
            String token = getToken();
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token) && !mIsLogin) {
                final LoginStruct loginStruct = new LoginStruct();
                LogUtil.login("AccountManager.check", "start newTokenLogin");
                // A blocking login that fills loginStruct and returns 0 on success. It passes the
                // fixed version string "1.3.8", APP_TYPE, -1, the guard device, and 10000 as the
                // wait value.
                int ret = IMLoginClient.get().uidTokenLogin(uid,
                        token, "1.3.8", Constants.APP_TYPE, -1,
                        AppCommonUtils.getGuardDevice(YbApplication.getInstance()), loginStruct,
                        10000, false);
                if (ret == 0) {
                    // The flag is set before handleLogin runs on Freeza's handler, so a check
                    // arriving in between returns the socket without logging in a second time.
                    mIsLogin = true;
                    // hand the login result over to Freeza's handler
                    Freeza.getInstance().getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            handleLogin(loginStruct);
                        }
                    });
                    return socketChannel;
                } else if (ret == 309 || ret == 310 || ret == 301 || ret == 329) {
                    logout(true);
                    EventLogout eventLogout = new EventLogout();
                    eventLogout.errorMsg = ApplicationContext.getInstance().getString(R.string.RET_loginout);
                    EventBus.getDefault().post(eventLogout);
                } else if (ret == 328) {
                    logout(true);
                    EventLogout eventLogout = new EventLogout();
                    eventLogout.errorMsg = ApplicationContext.getInstance().getString(R.string.RET_loginout);
                    EventBus.getDefault().post(eventLogout);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Lists the org names in getMyOrg order. When there are no orgs it returns an empty list,
     * never null.
     */
    public List<String> getOrgNames() {
        List<String> orgNames = new ArrayList<String>();
        List<OrganizationVo> orgInfos = getMyOrg();
        if (orgInfos != null && orgInfos.size() > 0) {
            for (OrganizationVo ai : orgInfos) {
                orgNames.add(ai.name);
            }
        }
        return orgNames;
    }


    public long getNowTime() {
        return AccountUtils.getInstance().getNowTime();
    }

    /**
     * Uses the current org, which getCurrentOrgId may choose and persist at this point.
     */
    public String getHttpJsonToken() {
        return getHttpJsonToken(getCurrentOrgId());
    }

    public String getHttpJsonToken(long orgId) {
        // Produces {"uid","ts","orgId","token"}, where token = md5(httpToken + uid + ts) and ts is
        // the same value in both places. It returns "" if JSON building throws.
        String result = "";
        try {
            long timeStamp = AccountManager.getInstance().getNowTime();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", AccountManager.getInstance().getUserId());
            jsonObject.put("ts", timeStamp);
            jsonObject.put("orgId", orgId);
            jsonObject.put("token", AccountManager.getInstance().getHttpToken(timeStamp));
            result = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as above, but the caller supplies the timestamp, so one timestamp can be shared with
     * another signed value.
     */
    public String getHttpJsonToken(long orgId, long timeStamp) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", AccountManager.getInstance().getUserId());
            jsonObject.put("ts", timeStamp);
            jsonObject.put("orgId", orgId);
            jsonObject.put("token", AccountManager.getInstance().getHttpToken(timeStamp));
            result = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 0 means not resolved. getCurrentOrgId fills it in and resets it to 0 when the org no longer
     * qualifies.
     */
    private long currentOrgId;

    /**
     * Resolves the active org. An unset value is loaded from preferences. A set value is checked
     * against the database and dropped if the org is missing or has a non-zero industryType. Any
     * remaining 0 falls back, in order, to the first org in OrgHelper's list, then the first known
     * org id, then the first of all org ids, and whatever is picked is persisted. For example,
     * with memory and preferences at 0, an empty org list and ids [42, 7], the result is 42.
     */
    public long getCurrentOrgId() {
        if (currentOrgId == 0) {
            // A value just loaded from preferences is not checked against the database on this
            // call; that check happens on the next call.
            currentOrgId = SharePrefsManager.getInstance().getLong(KEY_CURRENT_ORGID);
        } else {
            OrganizationVo organizationVo = DatabaseManager.getInstance().getContactManager()
                    .getOrgById(currentOrgId);
            if (organizationVo == null || organizationVo.industryType != 0) {
                currentOrgId = 0;
            }
        }

        if (currentOrgId == 0) {
            List<OrganizationVo> orgList = OrgHelper.getInstance().getOrgList();
            if (CollectionsUtil.isNotEmpty(orgList)) {
                currentOrgId = orgList.get(0).id;
                SharePrefsManager.getInstance().putLong(KEY_CURRENT_ORGID, currentOrgId);
            }
        }

        if(currentOrgId == 0) {
            List<Long> orgIds = getOrgIds();
            if(CollectionsUtil.isEmpty(orgIds)){
                orgIds = OrgHelper.getInstance().getOrgIds();
            }
            if (CollectionsUtil.isNotEmpty(orgIds)) {
                currentOrgId = orgIds.get(0);
                SharePrefsManager.getInstance().putLong(KEY_CURRENT_ORGID, currentOrgId);
            } else {
                List<Long> allOrgIds = OrgHelper.getInstance().getAllOrgIds();
                if (CollectionsUtil.isNotEmpty(allOrgIds)) {
                    currentOrgId = allOrgIds.get(0);
                    SharePrefsManager.getInstance().putLong(KEY_CURRENT_ORGID, currentOrgId);
                }
            }
        } else{
            TreeMap<Long, Long> orgVerMap = ContactHelper.instance().getOrgVerMap();
            if(orgVerMap != null && orgVerMap.get(currentOrgId) != null) {
                return currentOrgId;
            }
        }
        return currentOrgId;
    }

    public long getCurrentOrgIdForEDU() {
        return getCurrentOrgId();
    }

    public OrganizationVo getCurrentOrg() {
        return getOrganization(getCurrentOrgIdForEDU());
    }

    /**
     * Returns null for org id 0 without querying the database.
     */
    public OrganizationVo getOrganization(long orgId) {
        if (orgId != 0) {
            return DatabaseManager.getInstance().getContactManager().queryOrgById(orgId);
        }
        return null;
    }

    public String getCurrentOrgName() {
        OrganizationVo organizationVo = getCurrentOrg();
        if (organizationVo == null) {
            return "";
        }
        return organizationVo.name;
    }

    /**
     * Writes both memory and preferences. The next getCurrentOrgId checks this id against the
     * database and may replace it.
     */
    public void setCurrentOrgId(long currentOrgId) {
        this.currentOrgId = currentOrgId;
        SharePrefsManager.getInstance().putLong(KEY_CURRENT_ORGID, currentOrgId);
    }

    /**
     * True when the user appears in any org's admin list, whatever their roles.
     */
    public boolean isAdmin(String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        for (String orgId : mAdminMap.keySet()) {
            List<AdminInfo> list = mAdminMap.get(orgId);
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (AdminInfo admin : list) {
                if (admin.getUid().equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the user has any entry in this org's admin list; roles are not checked.
     */
    public boolean isOrgAdmin(long orgId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean isAdmin = false;
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                isAdmin = true;
                break;
            }
        }
        return isAdmin;
    }

    /**
     * True only when the user's entry in this org lists role code 2.
     */
    public boolean isOrgBoss(long orgId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean isBoss = false;
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                if (!CollectionsUtil.isEmpty(admin.getRoles()) && admin.getRoles().contains(2)) {
                    isBoss = true;
                    break;
                }

            }
        }
        return isBoss;
    }


  //判断是否是管理员
    public boolean isDeptAdmin(long orgId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean isAdmin = false;
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                if (!CollectionsUtil.isEmpty(admin.getRoles()) && admin.getRoles().contains(3)) {
                    isAdmin = true;
                    break;
                }
            }
        }
        return isAdmin;
    }


    /**
     * Role 0 or 5 grants access for any department. Role 3 grants it only when the entry's deptIds
     * directly contain deptId; descendant departments are not considered, unlike canEdit. For
     * example, roles [3] with deptIds [10] passes for department 10 and fails for 11.
     */
    public boolean isOrgOrDeptAdmin(long orgId, long deptId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean isAdmin = false;
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                if (!CollectionsUtil.isEmpty(admin.getRoles())) {
                    if (admin.getRoles().contains(0)) {
                        isAdmin = true;
                        break;
                    } else if (admin.getRoles().contains(5)) {
                        isAdmin = true;
                        break;
                    } else if (admin.getRoles().contains(3) && !CollectionsUtil.isEmpty(admin.getDeptIds())) {
                        if (admin.getDeptIds().contains(deptId)) {
                            isAdmin = true;
                            break;
                        }
                    }
                }
            }
        }
        return isAdmin;
    }

    /**
     * True when the user's entry in this org has role 0 or role 5.
     */
    public boolean isOrgOrSuperAdmin(long orgId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean isAdmin = false;
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                if (!CollectionsUtil.isEmpty(admin.getRoles())) {
                    if (admin.getRoles().contains(0)) {
                        isAdmin = true;
                        break;
                    } else if (admin.getRoles().contains(5)) {
                        isAdmin = true;
                        break;
                    }
                }
            }
        }
        return isAdmin;
    }
    //判断是否是管理员
    public AdminInfo selfIsDeptAdmin(long orgId) {
        String userId = AccountManager.getInstance().getUserId();
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return null;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                if (!CollectionsUtil.isEmpty(admin.getRoles()) && admin.getRoles().contains(3)) {
                    return admin;
                }
            }
        }
        return null;
    }

    //判断是否是群管理员
    public boolean isRoomAdmin(long orgId, String userId) {
        List roles = new ArrayList<>();
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return false;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean isAdmin = false;
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                if (!CollectionsUtil.isEmpty(admin.getRoles())) {
                    if (admin.getRoles().contains(5)
                            || admin.getRoles().contains(0)) {
                        isAdmin = true;
                    } else if (admin.getRoles().contains(9)) {
                        isAdmin = true;
                    }
                    if (isAdmin) {
                        roles.add(admin);
                        return true;
                    }
                }

            }
        }
        return isAdmin;
    }


    /**
     * Returns the user's effective edit role in this org: 0, 5, 3 or 1, or -1 for none. The
     * else-if chain judges each entry by its first role found in the order 0, 5, 3, 1. An entry
     * holding both 3 and 1 whose department is outside the role-3 scope returns nothing and is not
     * tried as role 1. userId must be non-null.
     */
    public int canEdit(long orgId, long deptId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return -1;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            AdminInfo admin = list.get(i);
            if (null != admin && userId.equals(admin.getUid())) {
                if (CollectionsUtil.isEmpty(admin.getRoles())) {
                    return -1;
                } else if (admin.getRoles().contains(0)) {
                    return 0;
                } else if (admin.getRoles().contains(5)) {
                    return 5;
                } else if (admin.getRoles().contains(3)) {
                    // Role 3 is checked against the department scope through the contact manager,
                    // not by a plain list lookup.
                    if (ServiceManager.getInstance().getContactManager().atDeptAdminScope(orgId, deptId, admin.getDeptIds())) {
                        return 3;
                    }
                } else if (admin.getRoles().contains(1)) {
                    if (admin.getDeptIds() != null && admin.getDeptIds().size() > 0) {
                        for (Long dept : admin.getDeptIds()) {
                            // dept is unboxed, so this compares numbers rather than Long
                            // references.
                            if (dept == deptId) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Reads the role's permission map, whose -1 entry holds a JSON list of PremissionItem, and
     * collects every submenu id. If menuId is among them, the department scope decides the result.
     * Malformed JSON logs and returns false, and any other exception propagates.
     */
    public boolean havePermission(long menuId, long orgId, long deptId) {
        try {
            AdminRole adminRole = AccountManager.getInstance().getMyAdminByOrg(orgId);
            if (adminRole != null) {
                TreeMap<Long, String> map = adminRole.getPermission();
                String key = map != null ? map.get(-1L) : null;
                if (TextUtils.isEmpty(key)) {
                    return false;
                }
                Gson gson = new Gson();
                Set set = new HashSet<>();
                List<PremissionItem> list = gson.fromJson(key, new TypeToken<List<PremissionItem>>() {
                }.getType());
                if (CollectionsUtil.isNotEmpty(list)) {
                    for (PremissionItem item : list) {
                        if (CollectionsUtil.isNotEmpty(item.getSubMenu())) {
                            for (SubMenu menu : item.getSubMenu()) {
                                set.add(menu.getId());
                            }
                        }
                    }
                }
                if (!set.isEmpty() && map != null && !map.isEmpty()) {
                    if (set.contains(menuId)) {
                        return ServiceManager.getInstance().getContactManager().atDeptAdminScope(orgId, deptId, adminRole.getDeptIds());
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same menu lookup as the department variant, but any match grants access regardless of
     * department.
     */
    public boolean havePermission(long menuId, long orgId) {
        try {
            AdminRole adminRole = AccountManager.getInstance().getMyAdminByOrg(orgId);
            if (adminRole != null) {
                TreeMap<Long, String> map = adminRole.getPermission();
                String key = map != null ? map.get(-1L) : null;
                if (TextUtils.isEmpty(key)) {
                    return false;
                }
                Gson gson = new Gson();
                Set set = new HashSet<>();
                List<PremissionItem> list = gson.fromJson(key, new TypeToken<List<PremissionItem>>() {
                }.getType());
                if (CollectionsUtil.isNotEmpty(list)) {
                    for (PremissionItem item : list) {
                        if (CollectionsUtil.isNotEmpty(item.getSubMenu())) {
                            for (SubMenu menu : item.getSubMenu()) {
                                set.add(menu.getId());
                            }
                        }
                    }
                }
                if (!set.isEmpty() && map != null && !map.isEmpty()) {
                    if (set.contains(menuId)) {
                        return true;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when the user has no admin entry in the org.
     */
    public List<Integer> getRoles(long orgId, String userId) {
        AdminInfo ai = getAdminInfo(orgId, userId);
        if (ai == null) {
            return null;
        }
        return ai.getRoles();
    }

    /**
     * Returns the first entry for the user in this org, or null when the map, the org's list or
     * the user's entry is missing.
     */
    public AdminInfo getAdminInfo(long orgId, String userId) {
        Map<String, List<AdminInfo>> mAdminMap = getAdminMap();
        if (mAdminMap == null || mAdminMap.isEmpty()) {
            return null;
        }
        List<AdminInfo> list = mAdminMap.get(String.valueOf(orgId));
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AdminInfo admin : list) {
            if (admin.getUid().equals(userId)) {
                return admin;
            }
        }
        return null;
    }

    /**
     * 获取组织列表
     */
    public List<OrganizationVo> getMyOrg() {
        return ServiceManager.getInstance().getContactManager().getMyOrg();
    }


    /**
     * 合并多身份企业无序
     */
    public List<OrganizationVo> mergeOrgUnordered() {
        List<OrganizationVo> lists = ServiceManager.getInstance().getContactManager().getMyOrg();
        Map orgMap = new LinkedHashMap();
        if (CollectionsUtil.isNotEmpty(lists)) {
            for (OrganizationVo org : lists) {
                orgMap.put(org.id, org);
            }
        }
        return new ArrayList<>(orgMap.values());
    }

    /**
     * 合并多身份企业,有序
     */
    public List<OrganizationVo> mergeOrg() {
        // The list is sorted by pinyin only when it has entries.
        List<OrganizationVo> lists = mergeOrgUnordered();
        if (lists.size() > 0) {
            AppCommonUtils.sortByPinYin(lists);
        }
        return lists;
    }

    public String getOrgNameByOid(long orgId) {
        return OrgHelper.getInstance().getOrgName(orgId);
    }

    public OrganizationVo getOrgByOidFromDB(long orgId) {
        return DatabaseManager.getInstance().getContactManager().queryOrgById(orgId);
    }

    /**
     * Scans the org list linearly and returns "" when no org matches.
     */
    public String getOrgAddressByOid(long orgId) {
        String vo = "";
        List<OrganizationVo> lists = getMyOrg();
        for (int i = 0; i < lists.size(); ++i) {
            if (lists.get(i).id == orgId) {
                vo = lists.get(i).address;
                break;
            }
        }
        return vo;
    }

    public Map<String, List<AdminInfo>> getAdminMap() {
        // When nothing is stored, the cache stays null, so every call re-reads preferences until
        // setmAdminMap stores a map.
        if (mAdminMap == null) {
            String adminMap = SharePrefsManager.getInstance().getString("orgadmininfo");
            if (!TextUtils.isEmpty(adminMap)) {
                mAdminMap = new Gson().fromJson(adminMap, new TypeToken<Map<String, List<AdminInfo>>>() {
                }.getType());
            }

        }
        return mAdminMap;
    }

    /**
     * Re-reads and parses preferences on every call with no cache. It returns null when nothing is
     * stored.
     */
    public Map<Long, UserOrgRoleInfo> getUserOrgInfos() {
        Map<Long, UserOrgRoleInfo> userOrgRoleInfoMap = null;
        String userOrgRoleInfos = SharePrefsManager.getInstance().getString("USER_ORG_INFO");
        if (!TextUtils.isEmpty(userOrgRoleInfos)) {
            userOrgRoleInfoMap = Jsons.mapFromJson(userOrgRoleInfos, new TypeToken<Map<Long, UserOrgRoleInfo>>() {
            }.getType());
        }
        return userOrgRoleInfoMap;
    }

    /**
     * Merges the entries by org id into the stored map, so later entries replace earlier ones for
     * the same org. An empty or null list writes nothing.
     */
    public void updateUserOrgInfos(List<UserOrgRoleInfo> userOrgRoleInfos) {
        if (CollectionsUtil.isNotEmpty(userOrgRoleInfos)) {
            Map<Long, UserOrgRoleInfo> map = getUserOrgInfos();
            if (map == null) {
                map = new HashMap<>();
            }
            for (UserOrgRoleInfo userOrgRoleInfo : userOrgRoleInfos) {
                map.put(userOrgRoleInfo.getOrgId(), userOrgRoleInfo);
            }
            SharePrefsManager.getInstance().putString("USER_ORG_INFO", Jsons.mapToJson(map));
        }
    }

    /**
     * Loads only once. getMyAdminMap stores an empty map when preferences hold nothing, so after
     * the first call preferences are not read again until logout clears the cache.
     */
    public AdminRole getMyAdminByOrg(long orgId) {
        if (myRoleInfoMap == null) {
            myRoleInfoMap = getMyAdminMap();
        }
        if (myRoleInfoMap == null || myRoleInfoMap.isEmpty()) {
            return null;
        }
        return myRoleInfoMap.get(orgId);
    }

    /**
     * Re-reads preferences and replaces the cache on every call, unlike getMyAdminByOrg.
     */
    public TreeMap<Long, AdminRole> getMyAdminMap() {
        String myAdminInfo = SharePrefsManager.getInstance().getString("my_admininfo");
        if (!TextUtils.isEmpty(myAdminInfo)) {
            myRoleInfoMap = new Gson().fromJson(myAdminInfo, new TypeToken<TreeMap<Long, AdminRole>>() {
            }.getType());
        } else {
            myRoleInfoMap = new TreeMap<>();
        }
        return myRoleInfoMap;
    }

    /**
     * Returns null when no versions are stored.
     */
    public TreeMap<Long, Integer> getMyAdminVer() {
        TreeMap<Long, Integer> adminVerMap = null;
        String myAdminVersions = SharePrefsManager.getInstance().getString("my_admininfo_version");
        if (!TextUtils.isEmpty(myAdminVersions)) {
            adminVerMap = new Gson().fromJson(myAdminVersions, new TypeToken<TreeMap<Long, Integer>>() {
            }.getType());

        }
        return adminVerMap;
    }

    public void setmAdminVerMap(TreeMap<Long, Integer> adminVerMap) {
        SharePrefsManager.getInstance().putString("my_admininfo_version", Jsons.toJson((Object) adminVerMap));
    }

    /**
     * Sets the cache and writes it through to preferences, so a later getAdminMap after a restart
     * sees the same data.
     */
    public void setmAdminMap(Map<String, List<AdminInfo>> mAdminMap) {
        this.mAdminMap = mAdminMap;
        SharePrefsManager.getInstance().putString("orgadmininfo", Jsons.toJson((Object) this.mAdminMap));
    }

    public void setMyRoleInfos(TreeMap<Long, AdminRole> adminRoles) {
        this.myRoleInfoMap = adminRoles;
        SharePrefsManager.getInstance().putString("my_admininfo", Jsons.toJson((Object) this.myRoleInfoMap));
    }

    /**
     * Also refreshes the hidden-phone user manager from the new settings, which isShowPhone relies
     * on.
     */
    public void setOrgConfig(TreeMap<Long, OrgConfVo> mOrgConfig) {
        this.mOrgConfig = mOrgConfig;
        SharePrefsManager.getInstance().putString("org_setting_map", Jsons.toJson((Object) this.mOrgConfig));
        ServiceManager.getInstance().getHidePoneUserManager().update(this.mOrgConfig);
    }

    /**
     * Adds or replaces one org's settings, rewrites the whole map to "org_setting_map", and
     * refreshes the hidden-phone user manager.
     */
    public void updateOrgConfig(long orgId, OrgConfVo orgConfVo) {
        if (mOrgConfig == null) {
            mOrgConfig = new TreeMap<>();
        }
        mOrgConfig.put(orgId, orgConfVo);

        SharePrefsManager.getInstance().putString("org_setting_map", Jsons.toJson((Object) this.mOrgConfig));
        ServiceManager.getInstance().getHidePoneUserManager().update(this.mOrgConfig);
    }


    /**
     * When the org already has keys, it appends those the list lacks, comparing with
     * OrgKeyVo.equals. Otherwise it stores the caller's list object itself, which later merges
     * will then modify.
     */
    public void setAesKey(long orgId, List<OrgKeyVo> keyList) {
        List<OrgKeyVo> value = mKeyMap.get(orgId);
        if (value != null && value.size() > 0) {
            for (OrgKeyVo key : keyList) {
                if (!value.contains(key)) {
                    value.add(key);
                }
            }
        } else {
            mKeyMap.put(orgId, keyList);
        }
    }

    public byte[] getAesKey(long orgId, int id) {
        byte[] keyString = Base64.decode("YOUR_AES_KEY", Base64.URL_SAFE);
        return keyString;
    }

    public OrgKeyVo getAesKey(long orgId) {
        OrgKeyVo orgKeyVo = new OrgKeyVo();
        orgKeyVo.setId(123);
        orgKeyVo.setKey("YOUR_AES_KEY");
        return orgKeyVo;
    }

    /**
     * Loads the settings only when they are not in memory. An empty or unparsable value leaves the
     * cache null, so the next call tries again.
     */
    private void initOrgCache() {
        if (mOrgConfig == null) {
            String orgConfig = SharePrefsManager.getInstance().getString("org_setting_map");
            if (!TextUtils.isEmpty(orgConfig)) {
                TreeMap<Long, OrgConfVo> configMap = Jsons.fromJson(orgConfig, new TypeToken<TreeMap<Long, OrgConfVo>>() {
                }.getType());
                if (configMap != null) {
                    mOrgConfig = configMap;
                }
            }
        }
    }

    public boolean isChatEnc(long orgId) {
        return true;
    }

    /**
     * Returns the org's message encryption content, or "" for org 0 or an org with no settings.
     */
    public String getKeyUrl(long orgId) {
        initOrgCache();
        if (mOrgConfig != null && orgId != 0) {
            OrgConfVo confVo = null;
            try {
                confVo = mOrgConfig.get(orgId);
            } catch (Exception e) {
            }
            if (confVo != null) {
                return confVo.getMsgEncryptContent();
            }
        }
        return "";
    }

    /**
     * Defaults to showing the watermark. Only stored settings with a non-zero contactsMask turn it
     * off.
     */
    public boolean isShowWaterPrint(long orgId) {
        initOrgCache();
        boolean result = true;
        if (mOrgConfig != null) {
            OrgConfVo confVo = null;
            try {
                confVo = mOrgConfig.get(orgId);
            } catch (Exception e) {
            }
            if (confVo != null) {
                return confVo.getContactsMask() == 0;
            }
        }
        return result;
    }

    public boolean isShowPhone(long orgId, String uid) {
        //不是隐藏电话名单
        if (!ServiceManager.getInstance().getHidePoneUserManager().isHidePhoneUser(orgId, uid)) {
            return true;
        }

        // For hidden users, the phone is shown only on the same day as the time stored under
        // "CHECK_PHONE_" + uid.
        long now = SharePrefsManager.getInstance().getLong("CHECK_PHONE_" + uid, 0);
        //不是同一天还隐藏
        if (!CommonUtils.isSameDay(now)) {
            return false;
        }

        //是同一天则显示
        return true;
    }

    /**
     * Logo URL per org id, loaded lazily by getLogoMap and reset to null by clearData.
     */
    TreeMap<Long, String> mLogoMap;

    /**
     * Stays null when nothing is stored, so each call retries the preference read.
     */
    public TreeMap<Long, String> getLogoMap() {
        if (mLogoMap == null) {
            TreeMap<Long, String> map = (TreeMap) SharePrefsManager.getInstance().getBean("org_logo_map", new TypeToken<TreeMap<Long, String>>() {
            }.getType());
            mLogoMap = map;
        }
        return mLogoMap;
    }

    public void setLogoMap(TreeMap<Long, String> map) {
        mLogoMap = map;
        SharePrefsManager.getInstance().setBean("org_logo_map", map);
    }


    //获取用户角色
    public Observable<TreeMap<String,ArrayList<Long>>>  getUserRole() {

        // Runs a blocking role request on the subscribing thread with hpVer forced to 0. On a
        // non-zero code or an unsuccessful result it emits an empty map rather than an error, then
        // completes. Exceptions thrown by the client reach the observer as onError.
        return Observable.create(new ObservableOnSubscribe<TreeMap<String,ArrayList<Long>>>() {
            @Override
            public void subscribe(ObservableEmitter<TreeMap<String,ArrayList<Long>>> e) throws Exception {
                HRequestVo requestVo = WorkUtils.getRequestVo();
                requestVo.setHpVer(0L);
                Result result = new Result();
                TreeMap<String,ArrayList<Long>> mRoleMap = new TreeMap<>();
                if (CardCenterServiceClient.get().getRoles(requestVo,  result, mRoleMap) == 0&&result.getSuccess()) {
                    e.onNext(mRoleMap);
                }else {
                    e.onNext(new TreeMap<String,ArrayList<Long>>());
                }
                e.onComplete();
            }
        });
    }

    /**
     * Defaults to false for org 0 or an org with no stored settings.
     */
    public boolean haveIDPhoto(long orgId) {
        initOrgCache();
        if (mOrgConfig != null && orgId != 0) {
            OrgConfVo confVo = null;
            try {
                confVo = mOrgConfig.get(orgId);
            } catch (Exception e) {
            }
            if (confVo != null) {
                return confVo.getShowIDPhoto();
            }
        }
        return false;
    }

    /**
     * Loads from "org_customer_infos" on first use. The setter below changes memory only, so
     * values it sets are not written back to preferences.
     */
    public TreeMap<String, CustomerInfoVO> getOrgCustomerInfoMap() {
        if (orgCustomerInfoMap == null) {
            TreeMap<String, CustomerInfoVO> map = (TreeMap) SharePrefsManager.getInstance().getBean("org_customer_infos", new TypeToken<TreeMap<String, CustomerInfoVO>>() {
            }.getType());
            orgCustomerInfoMap = map;
        }
        return orgCustomerInfoMap;
    }

    public void setOrgCustomerInfoMap(TreeMap<String, CustomerInfoVO> map) {
        orgCustomerInfoMap = map;
    }

    /**
     * Reads the addressListSwitch group and compares case-insensitively. For example, "TRUE" opens
     * the switch and "yes" or a missing value does not.
     */
    public boolean configBtnIsOpen(String configName) {
        String baasConfig = getBaasConfig("addressListSwitch", configName);
        if (TextUtils.isEmpty(baasConfig)) {
            return false;
        }
        if ("true".equals(baasConfig.toLowerCase())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Reads the "baas_config" bean on every call. It returns "" when the store or the group is
     * missing or empty, but returns whatever the group's map gives for innerName, which can be
     * null when that key is absent.
     */
    public String getBaasConfig(String configName, String innerName) {
        Map<String, Map<String, String>> map = (Map<String, Map<String, String>>) SharePrefsManager.getInstance().getBean("baas_config", new TypeToken<Map<String, Map<String, String>>>() {
        }.getType());
        if (CollectionsUtil.isNotEmpty(map)) {
            Map<String, String> config = map.get(configName);
            if (CollectionsUtil.isNotEmpty(config)) {
                return config.get(innerName);

            }

        }
        return "";
    }



    /**
     * The work bar, work system and label lists are held in memory only; nothing here persists
     * them.
     */
    public ArrayList<BaasOrgLineRspDto> getWorkBarList() {
        return mWorkBarList;
    }

    public void setWorkBarList(ArrayList<BaasOrgLineRspDto> mWorkBarList) {
        Log.w("pzh","工作条线数据:"+mWorkBarList.size());
        this.mWorkBarList = mWorkBarList;
    }

    public ArrayList<BaasOrgLineRspDto> getWorkSystemList() {
        return mWorkSystemList;
    }

    public void setWorkSystemList(ArrayList<BaasOrgLineRspDto> mWorkSystemList) {
        Log.w("pzh","工作系统数据:"+mWorkSystemList.size());
        this.mWorkSystemList = mWorkSystemList;
    }

    public ArrayList<LabelNodeDto> getLabelNodeDtoList() {
        return labelNodeDtoList;
    }

    public void setLabelNodeDtoList(ArrayList<LabelNodeDto> labelNodeDtoList) {
        Log.w("pzh","系统标签数据1:"+labelNodeDtoList.size());
        this.labelNodeDtoList = labelNodeDtoList;
    }

    public ArrayList<LabelGroupDto> getLabelGroupDtoList() {
        return labelGroupDtoList;
    }

    public void setLabelGroupDtoList(ArrayList<LabelGroupDto> labelGroupDtoList) {
        Log.w("pzh","系统标签数据2:"+labelGroupDtoList.size());
        this.labelGroupDtoList = labelGroupDtoList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<VirtualOrgVo> getVirtualOrgVos() {
        return getVirtualOrgVos(null);
    }

    /**
     * Filters by org id. Each group is rebuilt as a new VirtualOrgVo holding only the entries
     * whose org id is in orgIds, and groups left with none are dropped. For example, a group with
     * orgs 1, 2 and 3 and the filter [2] yields that group with just org 2. A null or empty
     * filter, or an empty stored list, returns the stored list itself.
     */
    public ArrayList<VirtualOrgVo> getVirtualOrgVos(ArrayList<Long> orgIds) {
        if (CollectionsUtil.isNotEmpty(orgIds)) {
            ArrayList<VirtualOrgVo> orgVos = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(virtualOrgVos)) {
                for (VirtualOrgVo virtualOrgVo : virtualOrgVos) {
                    ArrayList<ZBOrgVo> list = new ArrayList<>();
                    if (CollectionsUtil.isNotEmpty(virtualOrgVo.zbOrgVos)) {
                        for (ZBOrgVo zbOrgVo : virtualOrgVo.zbOrgVos) {
                            if (orgIds.contains(zbOrgVo.getOrgId())) {
                                list.add(zbOrgVo);
                            }
                        }
                    }
                    if (CollectionsUtil.isNotEmpty(list)) {
                        VirtualOrgVo orgVo = new VirtualOrgVo();
                        orgVo.zbOrgVos = list;
                        orgVo.setGroupName(virtualOrgVo.getGroupName());
                        orgVo.setGroupId(virtualOrgVo.getGroupId());
                        orgVos.add(orgVo);
                    }
                }
                return orgVos;
            }
        }
        return virtualOrgVos;
    }

    /**
     * Keeps the caller's list object, so later changes to it show up in getVirtualOrgVos.
     */
    public void setVirtualOrgVos(ArrayList<VirtualOrgVo> virtualOrgVos) {
        this.virtualOrgVos = virtualOrgVos;
    }

    public String getCurrentOrgAvatar(long orgId) {
        return "";
    }
}
