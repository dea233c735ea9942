/*
 * Holds the signed-in account's session data on one lazily created instance and serves it to
 * callers, backed by two preference stores. SharePrefsManager.getCommonInstance() keeps the token,
 * user id, phone, login id, clock offset and default name. SharePrefsManager.getInstance() keeps
 * the screen and copy flags, the per-organization name map and the watermark settings JSON.
 * Getters such as getToken and getUserId return the field and reload it from preferences only when
 * it is empty. Setters that also write preferences therefore feed later reloads, while setPhone,
 * setLoginId and setToken change only the field. The watermark methods combine the cached
 * WaterSettingModel with the name, phone and login id to decide whether a watermark shows and to
 * build its text.
 */
package com.belrebex.base.core.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.jsbridge.model.WaterSettingModel;
import com.belrebex.router.service.ContactService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountUtils {

    /**
     * Shared instance created by the first getInstance() call; every field below lives on it, so
     * this state is process-wide.
     */
    private static AccountUtils instance;
    private String mToken;
    private String mUserId;
    private String mPhone;
    private String mLoginId;
    private String mName;
    private String forbidScreen;
    private String forbidCopy;
    private long nativeTime;
    private WaterSettingModel mWaterSettingModel;

    /**
     * Maps an organization id to a display name; null until it is loaded from the KEY_NAME_CACHE
     * JSON or created by setName(long, String).
     */
    private Map<Long, String> mNameCache;

    public static final String KEY_TOKEN = "token";
    public static final String KEY_USERID = "userid";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_LOGINID = "loginid";
    public static final String KEY_NATIVE_TIME = "native_time";
    public static final String KEY_NAME = "myname";
    public static final String KEY_NAME_CACHE = "myname_cache";
    public static final String KEY_SCREEN = "forbid_screen";
    public static final String KEY_COPY = "forbid_copy";

    public static final String WATER_TYPE_ALL = "all";
    public static final String WATER_TYPE_FILE = "file";
    public static final String WATER_TYPE_IM = "im";
    public static final String WATER_TYPE_CONTACTS = "businessList";


    private AccountUtils() {

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static AccountUtils getInstance() {
        if (null == instance) {
            synchronized (AccountUtils.class) {
                if (null == instance) {
                    instance = new AccountUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Both token and user id must be non-empty after the getters' preference fallback; a stored
     * token with no user id counts as not logged in.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUserId());
    }

    /**
     * Reads the common store only while the field is empty, so after clearData() sets it to an
     * empty string, the next call reloads the stored id.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = SharePrefsManager.getCommonInstance().getString(KEY_USERID);
        }
        return mUserId;
    }

    /**
     * Null or empty ids are ignored, so the field and the stored value keep their previous content
     * instead of being blanked.
     */
    public void setUserId(String mUserId) {
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }
        this.mUserId = mUserId;
        SharePrefsManager.getCommonInstance().putString(KEY_USERID, mUserId);
    }

    public String getPhone(){

        if(TextUtils.isEmpty(mPhone)){
            mPhone = SharePrefsManager.getCommonInstance().getString(KEY_PHONE);
        }
        // A stored value longer than 11 characters is treated as Base64 and decoded into a local
        // copy, so the cached value stays in its stored form.
        String phone = mPhone;
        if(!TextUtils.isEmpty(phone)&&phone.length()>11){
            phone = new String(Base64.decode(phone,Base64.DEFAULT));
        }

        // If no phone is left after decoding, the login id is returned instead, so the watermark
        // code still gets an identifier when one exists.
        if(TextUtils.isEmpty(phone)){
            return getLoginId();
        }
        return phone;
    }

    /**
     * Sets only the field, not preferences; passing null or empty makes the next getPhone() reread
     * KEY_PHONE from the common store.
     */
    public void setPhone(String phone){
        mPhone = phone;
    }

    /**
     * Memory only, like setPhone; an empty value lets getLoginId() fall back to the stored
     * KEY_LOGINID.
     */
    public void setLoginId(String loginId){
        mLoginId = loginId;
    }
    public String getLoginId(){
        if(TextUtils.isEmpty(mLoginId)){
            mLoginId = SharePrefsManager.getCommonInstance().getString(KEY_LOGINID);
        }
        return mLoginId;
    }

    /**
     * These flags live in the non-common store, and only the exact string "true" yields true, so
     * "TRUE", "1" or a missing value all give false.
     */
    public boolean getForbidScreen() {
        if (TextUtils.isEmpty(forbidScreen)) {
            forbidScreen = SharePrefsManager.getInstance().getString(KEY_SCREEN);
        }
        return "true".equals(forbidScreen);
    }

    public void setForbidScreen(String forbidScreen) {
        this.forbidScreen = forbidScreen;
        SharePrefsManager.getInstance().putString(KEY_SCREEN, forbidScreen);
    }

    /**
     * Applies the same rule as getForbidScreen to the copy flag stored under KEY_COPY.
     */
    public boolean getForbidCooy() {
        if (TextUtils.isEmpty(forbidCopy)) {
            forbidCopy = SharePrefsManager.getInstance().getString(KEY_COPY);
        }
        return "true".equals(forbidCopy);
    }

    public void setForbidCopy(String forbidCopy) {
        this.forbidCopy = forbidCopy;
        SharePrefsManager.getInstance().putString(KEY_COPY, forbidCopy);
    }


    /**
     * Stores the offset that getNowTime() adds to SystemClock.elapsedRealtime(), both in memory
     * and in the common store.
     */
    public void setNativeTime(long time){
        nativeTime = time;
        SharePrefsManager.getCommonInstance().putLong(KEY_NATIVE_TIME,time);
    }

    /**
     * An offset of zero counts as not loaded, so with a zero offset the stored value is read again
     * on every call.
     */
    public long getNowTime(){
        if(nativeTime==0){
            nativeTime = SharePrefsManager.getCommonInstance().getLong(KEY_NATIVE_TIME);
        }
        // Returns the boot-relative clock plus the offset; for example, an offset of 1,000,000 and
        // an elapsed time of 5,000 give 1,005,000. The elapsed clock does not change when the
        // device's wall clock is changed.
        return SystemClock.elapsedRealtime()+nativeTime;
    }
    public String getName(){
        if(mNameCache==null){
            String temp =  SharePrefsManager.getInstance().getString(KEY_NAME_CACHE);
            if(!TextUtils.isEmpty(temp)){
                // The TypeToken makes Gson build Long keys, so get(orgId) with a boxed long finds
                // the entries written by setName(long, String).
                mNameCache = Jsons.fromJson(temp,new TypeToken<HashMap<Long,String>>(){}.getType());
            }
        }
        if(mNameCache!=null){
            // The current organization comes from the ContactService registered under "app" in the
            // router; an id of 0 skips the map and falls through to the single stored name.
            long orgId = Router.getService(ContactService.class, "app").getCurrentOrgId();
            if(orgId!=0){
                String name = mNameCache.get(orgId);
                if(!TextUtils.isEmpty(name)){
                    return name;
                }
            }
        }
        // This fallback applies when the map is missing, the org id is 0 or the org's entry is
        // empty; it returns the name from setName(String), reloaded from the common store when the
        // field is empty.
        if(TextUtils.isEmpty(mName)){
            mName = SharePrefsManager.getCommonInstance().getString(KEY_NAME);
        }
        return mName;
    }

    /**
     * Loads the map lazily in the same way as getName, but looks up a caller-supplied org id and
     * has no fallback name.
     */
    public String getNameByOrgid(long orgId){
        if(mNameCache==null){
            String temp =  SharePrefsManager.getInstance().getString(KEY_NAME_CACHE);
            if(!TextUtils.isEmpty(temp)){
                mNameCache = Jsons.fromJson(temp,new TypeToken<HashMap<Long,String>>(){}.getType());
            }
        }
        if(mNameCache!=null){
            if(orgId!=0){
                String name = mNameCache.get(orgId);
                if(!TextUtils.isEmpty(name)){
                    return name;
                }
            }
        }
        // Returns an empty string, never null, when the map is absent, the id is 0 or no non-empty
        // name is stored for that id.
        return "";
    }
    /**
     * Loads any stored map first so that entries for other organizations are kept; the whole map
     * is then rewritten as JSON on every call.
     */
    public void setName(long orgId,String name){
        if(mNameCache==null){
            String temp =  SharePrefsManager.getInstance().getString(KEY_NAME_CACHE);
            if(!TextUtils.isEmpty(temp)){
                mNameCache = Jsons.fromJson(temp,new TypeToken<HashMap<Long,String>>(){}.getType());
            }
        }
        if(mNameCache==null){
            mNameCache = new HashMap<Long, String>();
        }
        mNameCache.put(orgId,name);
        SharePrefsManager.getInstance().putString(KEY_NAME_CACHE,Jsons.toJson(mNameCache));
    }

    /**
     * Empty names are ignored; this is the name getName() falls back to when no per-organization
     * entry applies.
     */
    public void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.mName = name;
        SharePrefsManager.getCommonInstance().putString(KEY_NAME, name);
    }

    /**
     * Reloads KEY_TOKEN from the common store whenever the field is empty, including after
     * clearData(); setToken() changes only the field.
     */
    public String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = SharePrefsManager.getCommonInstance().getString(KEY_TOKEN);
        }
        return mToken;
    }

    /**
     * @param type 水印分类
     * @return 是否显示水印
     */
    public boolean isSystemShowWater(String type) {
        // The global switch applies to every type; otherwise only the section matching type is
        // checked. For example, type "im" with global closed and im open gives true, while type
        // "all" matches no section and depends on the global switch alone. With no model at all
        // the result is false.
        WaterSettingModel waterModel = getWaterSettingModel();
        if(waterModel!=null){
            if(waterModel.getGlobal()!=null&&waterModel.getGlobal().isOpen()){
                return true;
            }
            if(WATER_TYPE_CONTACTS.equals(type)
                    &&waterModel.getBusinessList()!=null
                    &&waterModel.getBusinessList().isOpen()){
                return true;
            }
            if(WATER_TYPE_IM.equals(type)
                    &&waterModel.getIm()!=null
                    &&waterModel.getIm().isOpen()){
                return true;
            }
            if(WATER_TYPE_FILE.equals(type)
                    &&waterModel.getFile()!=null
                    &&waterModel.getFile().isOpen()){
                return true;
            }
        }
       return false;
    }

    /**
     * Builds the text from the configs in list order, and each handled key adds its value plus a
     * space. For example, [username, mobile] with name Li and phone 13800001234 gives "Li 1234".
     */
    private String getWaterMask(List<WaterSettingModel.WaterSettingConfig> configList){
        StringBuilder content = new StringBuilder();
        if(configList!=null&&configList.size()>0){
            for (WaterSettingModel.WaterSettingConfig config:configList) {
                // 只处理key不为空的水印配置
                if(TextUtils.isEmpty(config.getKey())){
                    continue;
                }
                if("username".equals(config.getKey())){
                    content.append(AccountUtils.getInstance().getName());
                    content.append(" ");
                }
                if("mobile".equals(config.getKey())){
                    String mobile = getPhone();
                    // Keeps only the last four characters; a phone of four or fewer characters is
                    // kept whole.
                    if(mobile.length()>=4){
                        mobile =  mobile.substring(mobile.length() - 4);
                    }
                    content.append(mobile);
                    content.append(" ");
                }

                if("account".equals(config.getKey())){
                    content.append(AccountUtils.getInstance().getLoginId());
                    content.append(" ");
                }
                if("custom".equals(config.getKey())&&!TextUtils.isEmpty(config.getValue())){
                    content.append(config.getValue());
                    content.append(" ");
                }
                // The clock is read once per config entry, so a date entry and a time entry in one
                // list each take their own reading.
                long time = System.currentTimeMillis();
                if("date".equals(config.getKey())){
                    String data = TimeUtils.formatToDay3(time);
                    content.append(data);
                    content.append(" ");
                }
                if("time".equals(config.getKey())){
                    String data = TimeUtils.formatHourMinuteSeconds(time);
                    content.append(data);
                    content.append(" ");
                }
            }
        }
        // trim() removes the trailing space after the last item; a null or empty list gives an
        // empty string.
        return content.toString().trim();
    }


    /**
     * @param type 水印分类
     * @return 生成的水印内容
     */
    public String getWatermark(String type) {
        // Follows the same order as isSystemShowWater: the global config first, then the section
        // for type. Each branch returns that section's text even when it is empty.
        String strWaterMask;
        WaterSettingModel waterModel = getWaterSettingModel();
        if(waterModel!=null ){
            if(waterModel.getGlobal()!=null&&waterModel.getGlobal().isOpen()){
                return getWaterMask(waterModel.getGlobal().getConfig());
            }
            if(WATER_TYPE_CONTACTS.equals(type)
            &&waterModel.getBusinessList()!=null
                    &&waterModel.getBusinessList().isOpen()){
                return getWaterMask(waterModel.getBusinessList().getConfig());
            }
            if(WATER_TYPE_IM.equals(type)
                    &&waterModel.getIm()!=null
                    &&waterModel.getIm().isOpen()){
                return getWaterMask(waterModel.getIm().getConfig());
            }
            if(WATER_TYPE_FILE.equals(type)
                    &&waterModel.getFile()!=null
                    &&waterModel.getFile().isOpen()){
                return getWaterMask(waterModel.getFile().getConfig());
            }
        }
        // 默认水印：姓名 + 手机号后四位
        strWaterMask =getName();
        String phone = getPhone();
        // For example, name Li and phone 13800001234 give "Li 1234"; a phone shorter than four
        // characters is appended whole.
        if(phone.length()>=4){
            phone = phone.substring(phone.length() - 4, phone.length());
        }
        strWaterMask = strWaterMask + " "+phone;
        return strWaterMask;
    }


    /**
     * @return 水印样式全局配置
     */
    public WaterSettingModel.WaterSettingStyle getWatermarkStyle() {
        // Null when no watermark settings were ever set or stored; the same style is returned
        // whatever the watermark type.
        WaterSettingModel waterModel = getWaterSettingModel();
        if(waterModel!=null){
            return waterModel.getStyle();
        }else{
            return null;
        }
    }

    /**
     * Changes the field only; nothing is written to preferences.
     */
    public void setToken(String token) {
        this.mToken = token;
    }

    /**
     * A non-null model is also saved as JSON under "watersetting"; passing null clears only the
     * field, so the next getWaterSettingModel() reloads the last saved JSON.
     */
    public void setWaterSetting(WaterSettingModel settingModel){
        this.mWaterSettingModel = settingModel;
        if(mWaterSettingModel!=null){
            SharePrefsManager.getInstance().putString("watersetting",Jsons.toJson(settingModel));
        }
    }

    /**
     * Parses the stored JSON once and then caches the result; stays null if nothing was stored.
     */
    public WaterSettingModel getWaterSettingModel(){
        if(mWaterSettingModel==null){
            String temp =    SharePrefsManager.getInstance().getString("watersetting");
            if(!TextUtils.isEmpty(temp)){
                mWaterSettingModel = Jsons.fromJson(temp,WaterSettingModel.class);
            }
        }
        return mWaterSettingModel;
    }

    /**
     * Clears in-memory state only and leaves preferences untouched.
     */
    public void clearData() {
        if (mNameCache != null) {
            mNameCache.clear();
            mNameCache = null;
        }
        // The lazy getters still treat empty strings as unset, so the next getUserId(), getName()
        // or getToken() call reloads from preferences.
        mUserId = "";
        mName = "";
        mToken = "";
        mLoginId = "";
    }

    /**
     * 获取默认的头像地址
     */
    public String getAvatarUrl() {
        // Builds the avatar address from the file base URL and the current user id, then adds
        // fileType=0 as a second query parameter.
        String url = com.belrebex.uban.Constants.URL_FILE + "sfs/avatar?uid=" + getUserId();
        if (url.contains("?")) {
            return url + "&fileType=0";
        } else {
            return url;
        }
    }

}
