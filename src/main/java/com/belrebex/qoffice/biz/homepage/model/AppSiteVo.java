/*
 * Carries the menu configuration that PortalServiceManager.getMenuConfig maps from the server's
 * AppSite. It has the same fields as AppPortalVo minus the element list, and parses its config
 * string the same way.
 */
package com.belrebex.qoffice.biz.homepage.model;

import com.belrebex.component.util.Jsons;

public class AppSiteVo {
    private long siteId;
    private String portalName;
    private String settings;
    private String config;

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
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

    /**
     * A new ConfigVo is parsed on each call; changing it leaves config as it was.
     */
    public ConfigVo getConfigVo() {
        return Jsons.fromJson(config, ConfigVo.class);
    }
}
