/*
 * Holds one app menu entry whose raw `config` JSON decides how it is shown and opened. Each query
 * method parses config again through getConfigVo and reads menuType, and for menuType 1 also type.
 * These switches decide whether the entry is valid (isValidMenu), which fragment class it opens
 * (getFragment), what launch arguments it passes (getArgument) and which analytics tag it sends
 * (sendAnalyticsEvent). The four switches cover the same menuType values and are kept in step.
 * Icon and colour getters fall back to an empty string when config does not parse. pid, level and
 * the collapsed and hide flags are plain tree-display state changed only through their setters.
 */
package com.belrebex.qoffice.biz.homepage.model;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.miniapp.HomeMiniFragment;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListFragment;
import com.belrebex.qoffice.biz.enterpriseserve.MyselfFragment;
import com.belrebex.qoffice.biz.function.FunctionFragment;
import com.belrebex.qoffice.biz.homepage.HomepageFragment;
import com.belrebex.qoffice.biz.homepage.fragment.PortalWebFragment;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.main.fragment.MeetingContainerFragment;
import com.belrebex.qoffice.biz.main.fragment.MessageFragment;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;
import com.belrebex.router.service.ShengWangService;

public class AppMenuVo {
    private long menuId;
    private String menuName;
    private String shortName;
    private int defaultIndex;
    /**
     * settings and config hold raw JSON text; config is parsed anew by getConfigVo on every call
     * with no cached result, so a change made through setConfig is seen at once.
     */
    private String settings;
    private String config;

    private long pid = 0;
    private int level = 0;
    private boolean isFather = false;
    private boolean isCollapsed = false;
    private boolean isHide = false;

    /**
     * Filled lazily from config by getPortalId, with 0 treated as unset.
     */
    private long portalId;

    public long getMenuId() {
        return menuId;
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * A parsed config overrides the stored flag, and every menuType except 2 counts as a father,
     * e.g. menuType 3 gives true and menuType 2 gives false. The value from setFather only matters
     * when config does not parse.
     */
    public boolean isFather() {
        if(getConfigVo()!=null){
            return getConfigVo().getMenuType()!=2;
        }
        return isFather;
    }

    public void setFather(boolean father) {
        isFather = father;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public long getPortalId() {
        // The first call with a parsed config copies its int portalId into this long field, and
        // later calls return the stored value. If config also holds 0, the lookup repeats on every
        // call.
        if (portalId == 0 && getConfigVo() != null) {
            portalId = getConfigVo().getPortalId();
        }
        return portalId;
    }

    public void setPortalId(long portalId) {
        this.portalId = portalId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only the six persisted fields take part; pid, level, the father, collapsed and hide
        // flags and the cached portalId are left out. TextUtils.equals treats two null strings as
        // equal.
        if (obj instanceof AppMenuVo) {
            AppMenuVo menuVo = (AppMenuVo) obj;
            return this.menuId == menuVo.menuId
                    && TextUtils.equals(this.menuName, menuVo.menuName)
                    && TextUtils.equals(this.shortName, menuVo.shortName)
                    && this.defaultIndex == menuVo.defaultIndex
                    && TextUtils.equals(this.settings, menuVo.settings)
                    && TextUtils.equals(this.config, menuVo.config)
                    ;
        }
        // Any other type, including null, falls to Object.equals, which compares identity and so
        // gives false here.
        return super.equals(obj);
    }

    /**
     * Each appearance getter returns an empty string instead of reading config when config does
     * not parse.
     */
    public String getSelectedIcon() {
        return getConfigVo() != null ? getConfigVo().getSelectedIcon() : "";
    }

    public String getUnSelectedIcon() {
        return getConfigVo() != null ? getConfigVo().getUnSelectedIcon() : "";
    }

    public String getSelectedColor() {
        return getConfigVo() != null ? getConfigVo().getSelectedColor() : "";
    }

    public String getUnSelectedColor() {
        return getConfigVo() != null ? getConfigVo().getUnSelectedColor() : "";
    }

    /**
     * menuType 2, 3, 5 and 6 always qualify. menuType 1 qualifies for type 1 to 6, and for type 7
     * only when a ShengWangService is registered under the key "shengwang". Every other
     * combination, and an unparsable config, gives false.
     */
    public boolean isValidMenu(){
        ConfigVo configVo = getConfigVo();
        if(configVo!=null){
            switch (getConfigVo().getMenuType()){
                case 1:
                   switch (getConfigVo().getType()){
                       case 1:
                       case 2:
                       case 3:
                       case 4:
                       case 5:
                       case 6:
                           return true;
                       case 7:
                           ShengWangService hisMeetingService = Router.getService(ShengWangService.class, "shengwang");
                           return hisMeetingService!=null;
                       default:return false;
                   }

                case 2:
                case 5:
                case 3:
                case 6:
                    return true;

                default:return false;
            }
        }
        return false;

    }

    /**
     * Uses the same switch shape as isValidMenu, e.g. menuType 1 with type 3 gives ContactsTab and
     * menuType 6 gives HomeMiniFragment. Anything unmatched ends at the HomepageFragment fallback
     * below, including menuType 1 with a type outside 1 to 7, which breaks out of the inner
     * switch. The result is therefore never null.
     */
    public Class<?> getFragment() {
        if(getConfigVo()!=null){
            switch (getConfigVo().getMenuType()){
                case 1:
                    switch (getConfigVo().getType()){
                        case 1:
                            return MessageFragment.class;

                        case 2:
                            return SdContainerFragment.class;

                        case 3:
                            return ContactsTab.class;

                        case 4:
                            return MyselfFragment.class;

                        case 5:
                            return FunctionFragment.class;

                        case 6:
                            return ShareFileListFragment.class;
                        case 7:
                            return MeetingContainerFragment.class;

                    }
                    break;

                case 2:
                case 5:
                    return HomepageFragment.class;

                case 3:
                    return PortalWebFragment.class;
                case 6:
                    return HomeMiniFragment.class;
            }
        }
        LogUtil.d("tag", "@@@@ getFragment return PortalWebFragment");
        return HomepageFragment.class;
    }

    /**
     * Builds the tag by text replacement: for menuType 1 the word index becomes 1 followed by the
     * type, so type 4 sends "APP#GN#14". Type 7 sends nothing unless the ShengWangService
     * resolves. menuType 3, 6 and unknown values send nothing.
     */
    public void sendAnalyticsEvent(){
        if(getConfigVo() != null){
            switch (getConfigVo().getMenuType()){
                case 1:
                    switch (getConfigVo().getType()){
                        case 1:
                            AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","11"));
                            break;
                        case 2:
                            AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","12"));
                            break;
                        case 3:
                            AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","13"));
                            break;
                        case 4:
                            AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","14"));
                            break;
                        case 5:
                            AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","15"));
                            break;
                        case 6:
                            AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","16"));
                            break;
                        case 7:
                            ShengWangService hisMeetingService = Router.getService(ShengWangService.class, "shengwang");
                            if(hisMeetingService!=null){
                                AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#index".replace("index","17"));
                            }
                            break;
                    }
                   break;
                case 2:
                case 5:
                    // id is replaced before name, so portal id 42 and menuName "Home" give
                    // "APP#GN#MH#42#Home". The id is read from config, not from the cached
                    // portalId field.
                    AnalyticsManager.getInstance().sendAnalyticsDot("APP#GN#MH#id#name".replace("id", getConfigVo().getPortalId()+"").replace("name", menuName));
                    break;
                case 3:
                case 6:
                    break;
            }

        }
    }

    /**
     * menuType 2 passes portal_id, 3 passes url, 5 passes group_id, and 6 passes app_id and
     * relativeUrl. menuType 1, unknown values and an unparsable config all yield an empty Bundle,
     * never null.
     */
    public Bundle getArgument(){
        Bundle bundle = new Bundle();
        if(getConfigVo() != null){
            switch (getConfigVo().getMenuType()){
                case 2:
                    bundle.putLong("portal_id",getConfigVo().getPortalId());
                    break;
                case 3:
                    bundle.putString("url",getConfigVo().getH5Url());
                    break;
                case 5:
                    bundle.putLong("group_id",getConfigVo().getGroupId());
                    break;
                case 6:
                    bundle.putInt("app_id",getConfigVo().getAppId());
                    bundle.putString("relativeUrl",getConfigVo().getRelativeUrl());
                    break;
            }
        }
        return bundle;
    }

    public ConfigVo getConfigVo() {
        return Jsons.fromJson(config, ConfigVo.class);
    }

    /**
     * Target type for parsing config. menuType selects the outer branch of every switch in the
     * enclosing class, and type is read only when menuType is 1.
     */
    public class ConfigVo{
        private int groupId;
        private int appId;
        /**
         * Stored as an int and widened to long by the outer getPortalId and by getArgument's
         * putLong.
         */
        private int portalId;
        private String h5Url;

        private int menuType;

        //事企圈种类1：消息，2：事件，3：通讯录，4：我，5：应用
        private int type;

        private String selectedIcon;
        private String unSelectedIcon;
        private String selectedColor;
        private String unSelectedColor;

        private String relativeUrl;

        public String getSelectedIcon() {
            return selectedIcon;
        }

        public void setSelectedIcon(String selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        public String getUnSelectedIcon() {
            return unSelectedIcon;
        }

        public void setUnSelectedIcon(String unSelectedIcon) {
            this.unSelectedIcon = unSelectedIcon;
        }

        public String getSelectedColor() {
            return selectedColor;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
        }

        public String getUnSelectedColor() {
            return unSelectedColor;
        }

        public void setUnSelectedColor(String unSelectedColor) {
            this.unSelectedColor = unSelectedColor;
        }

        public int getMenuType() {
            return menuType;
        }

        public void setMenuType(int menuType) {
            this.menuType = menuType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPortalId() {
            return portalId;
        }

        public void setPortalId(int portalId) {
            this.portalId = portalId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getRelativeUrl() {
            return relativeUrl;
        }

        public void setRelativeUrl(String relativeUrl) {
            this.relativeUrl = relativeUrl;
        }
    }
}
