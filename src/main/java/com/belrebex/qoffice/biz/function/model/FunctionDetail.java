/*
 * Holds one launchable entry: an app id, a type code, a display name, an icon and an action, plus
 * search spellings and an optional nested SmallAppVo. FunctionMapper fills it from network and
 * database records. Identity is the pair (appId, type): equals and hashCode ignore every other
 * field, so lists of these entries are matched and deduplicated on that pair alone.
 * getSmallAppInfo converts the entry into the SmallAppInfo shape used by the mini-app SDK, taking
 * download data from smallApp when it is present.
 */
package com.belrebex.qoffice.biz.function.model;

import com.belrebex.base.core.utils.IpReplaceUtils;
import com.belrebex.component.util.Objects;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;

import java.util.List;

public class FunctionDetail {

    /**
     * These values are stored in type. Two entries with the same appId but different type codes
     * are unequal.
     */
    public static final int TYPE_MINI_APP = 1;
    public static final int TYPE_CAIYUN = 2;
    public static final int TYPE_NATIVE = 3;
    public static final int TYPE_MENGHU = 4;

    protected long id;
    protected int appId;
    protected String appName;
    protected String iconUrl;
    protected int type;
    protected String action;
    /**
     * Both start as empty strings rather than null. Mapping from a network record leaves them at
     * this default; only the database path overwrites them.
     */
    protected String spell = "";
    protected String simpleSpell = "";
    private List<PinyinUnit> mPinyinUnits;
    protected SmallAppVo smallApp;
    protected long orgId;
    protected int markType;

    protected boolean openMsgChannel;
    protected String  msgChannelId;
    /**
     * Defaults to true and is not copied by any mapper shown, so every mapped instance starts with
     * true.
     */
    private boolean isShowHome = true;

    public FunctionDetail() {

    }

    public FunctionDetail(int appId, int type){
        this.appId = appId;
        this.type = type;
    }

    public boolean isShowHome() {
        return isShowHome;
    }

    public void setShowHome(boolean showHome) {
        isShowHome = showHome;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Every read passes the stored value through IpReplaceUtils.replaceUrls, while the setter
     * keeps the raw value. getSmallAppInfo reads the field directly and so hands on the unreplaced
     * URL.
     */
    public String getIconUrl() {
        return IpReplaceUtils.replaceUrls(iconUrl);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getSimpleSpell() {
        return simpleSpell;
    }

    public void setSimpleSpell(String simpleSpell) {
        this.simpleSpell = simpleSpell;
    }

    public List<PinyinUnit> getPinyinUnits() {
        return mPinyinUnits;
    }

    public void setPinyinUnits(List<PinyinUnit> pinyinUnits) {
        mPinyinUnits = pinyinUnits;
    }

    public SmallAppVo getSmallApp() {
        return smallApp;
    }

    public void setSmallApp(SmallAppVo smallApp) {
        this.smallApp = smallApp;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getMarkType() {
        return markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public boolean isOpenMsgChannel() {
        return openMsgChannel;
    }

    public void setOpenMsgChannel(boolean openMsgChannel) {
        this.openMsgChannel = openMsgChannel;
    }

    public String getMsgChannelId() {
        return msgChannelId;
    }

    public void setMsgChannelId(String msgChannelId) {
        this.msgChannelId = msgChannelId;
    }

    /**
     * Matches on appId and type only, which is what List.contains relies on in
     * FunctionGroup.removeCommonTools.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FunctionDetail that = (FunctionDetail) o;
        return appId == that.appId &&
                type == that.type;
    }

    /**
     * Hashes the same two fields as equals, so hashed collections agree with it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(appId, type);
    }

    /**
     * Builds a fresh SmallAppInfo on each call. With smallApp null, only id, name and icon are
     * filled, and the URL, version, secret and MD5 stay unset. The version handed to the SDK is
     * smallApp's outVersion, not its version field.
     */
    public SmallAppInfo getSmallAppInfo(){
        SmallAppInfo smallAppInfo = new SmallAppInfo();
        smallAppInfo.setAppId(appId);
        smallAppInfo.setAppName(appName);
        smallAppInfo.setIconUrl(iconUrl);
        if (smallApp != null) {
            smallAppInfo.setAppUrl(smallApp.getDownloadUrl());
            smallAppInfo.setVersion(smallApp.getOutVersion());
            smallAppInfo.setAppSecret(smallApp.getSecret());
            smallAppInfo.setMd5(smallApp.getFileMd5());
        }
        // Set to true whether or not smallApp exists.
        smallAppInfo.setDecrypt(true);
        return smallAppInfo;
    }
}
