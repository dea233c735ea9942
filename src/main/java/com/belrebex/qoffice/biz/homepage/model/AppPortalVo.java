/*
 * Carries a portal as PortalComponentMapper builds it from the server's AppPortal.
 * PortalServiceManager stores it through SharePrefsManager and later reads it back unchanged. The
 * config field stays a raw string, parsed into a ConfigVo only when getConfigVo is called.
 * portalId is an int here, while getAppPortal takes a long id.
 */
package com.belrebex.qoffice.biz.homepage.model;

import com.belrebex.component.util.Jsons;
import java.util.ArrayList;

public class AppPortalVo {
    private int portalId;
    private String portalName;
    private String settings;
    private String config;
    private ArrayList<AppPortalElementVo> elements;

    public int getPortalId() {
        return portalId;
    }

    public void setPortalId(int portalId) {
        this.portalId = portalId;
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

    public ArrayList<AppPortalElementVo> getElements() {
        return elements;
    }

    public void setElements(ArrayList<AppPortalElementVo> elements) {
        this.elements = elements;
    }

    /**
     * Parses on every call and returns a new object each time, so edits to it never reach config.
     */
    public ConfigVo getConfigVo() {
        return Jsons.fromJson(config, ConfigVo.class);
    }
}
