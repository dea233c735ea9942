/*
 * Holds one ad-style record as plain fields plus a JSON string in extra. The derived getters read
 * uuid, location, button name, font color, display period, actions and search entries from extra.
 * Each one parses extra again on every call and falls back to a default ("", -1, false, null or an
 * empty list) when extra is empty or not valid JSON, printing the stack trace instead of throwing.
 * The TYPE_ constants classify the type field, and the LOCATION_ constants are the placements that
 * getLocation results are compared with.
 */
package com.belrebex.qoffice.biz.advert.data.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Customize {
    private int type;
    private String name;

    private String description;
    private String img_url;

    private String action;
    /**
     * JSON object text; the only source of location, uuid and the other derived values, none of
     * which have a field of their own.
     */
    private String extra;

    private String appver;
    /**
     * Boxed Long, so null is allowed; the mapper copies these without conversion.
     */
    private Long beginMs;
    private Long endMs;

    private String tip;
    private String abstractStr;

    public static final int TYPE_AD = 1;//广告
    public static final int TYPE_POPUP = 2;//弹框
    public static final int TYPE_SPLASH = 3;//闪屏图
    public static final int TYPE_SERVICENUMBER = 4;//服务号
    public static final int TYPE_CONTACTS = 5;//通讯录置顶
    public static final int TYPE_CREATE_TEAM = 6;//创建工作团队
    public static final int TYPE_H5 = 7;//H5
    public static final int TYPE_APP = 0;//APP
    /**
     * Posted in EventCustomize after a sync or a cache clear to stand for every type.
     */
    public static final int TYPE_ALL = -1;//所有

    public static final int LOCATION_SERVICE_TAB_TITLE = 7;//服务页标题

    public static final int LOCATION_WORK_HOT_SERVICE = 8;//首页最热服务

    public static final int LOCATION_MYCARD_ARTILE = 9;//我的名片文章图片

    public static final int LOCATION_MYCARD_FULI = 10;//我的名片 更多福利图标

    public static final int LOCATION_MYCARD_ADVERTISE = 11;//我的名片 广告位

    public static final int LOCATION_CONTACTS_ADVERTISE = 12;//通讯录页广告
    public static final int LOCATION_CONTACTS_ORG_STRUCT = 13;//通讯录页组织架构

    public static final int LOCATION_GRID_APP_BANNER = 14;//应用宫格 banner

    public static final int LOCATION_PEDOMETER = 3;// 运动页banner
    public static final int LOCATION_COMMUNICATION = 4;// 通讯tab
    public static final int LOCATION_INDUSTRY = 5;// 行业页
    /**
     * Ads with this location are returned by the banner query for every requested location.
     */
    public static final int LOCATION_ALL = 2;// 全部位置显示
    public static final int LOCATION_WORK_TAB = 1;// 首页工作tab
    public static final int LOCATION_SERVICE_TAB = 0;// 首页服务tab


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public Long getBeginMs() {
        return beginMs;
    }

    public void setBeginMs(Long beginMs) {
        this.beginMs = beginMs;
    }

    public Long getEndMs() {
        return endMs;
    }

    public void setEndMs(Long endMs) {
        this.endMs = endMs;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getAbstractStr() {
        return abstractStr;
    }

    public void setAbstractStr(String abstractStr) {
        this.abstractStr = abstractStr;
    }

    /**
     * The uuid keys per-location dismissals; the result is empty when extra is empty or invalid or
     * lacks the key, since optString yields "" for a missing key.
     */
    public String getUUid() {
        String eat = "";
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                eat = jsonObject.optString("uuid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eat;
    }

    /**
     * Returns null, not an empty array, when extra is empty or invalid, or when the key is absent
     * or not an array.
     */
    public JSONArray getActions() {
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                return jsonObject.optJSONArray("actions");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getButtonName() {
        String eat = "";
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                eat = jsonObject.optString("buttonName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eat;
    }

    /**
     * -1 means no placement, which matches none of the LOCATION_ constants.
     */
    public int getLocation() {
        int eat = -1;
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                eat = jsonObject.optInt("location", -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eat;
    }

    /**
     * True only when the openaccountswitch value is 1; a missing key defaults to 0 and gives
     * false.
     */
    public boolean getOpenAccountSwitch() {
        boolean eat = false;
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                if (jsonObject.optInt("openaccountswitch", 0) == 1) {
                    eat = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eat;
    }


    public String getFontColor() {
        String eat = "";
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                eat = jsonObject.optString("fontColor");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eat;
    }


    /**
     * Reads the period key, whose text the mapper parses as a CustomizeConfig to decide the
     * weekday or date and the time window in which a record may show.
     */
    public String getConfig() {
        String eat = "";
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                eat = jsonObject.optString("period");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eat;
    }

    /**
     * Compares description, not extra, with a fixed literal; isSkin relies on this test.
     */
    public boolean isSkinOpen() {
        if ("skin2019".equals(description)) {
            return true;
        }
        return false;
    }

    /**
     * Inverse test: true for every description, null included, except one fixed literal.
     */
    public boolean isHongbaoShow() {
        if ("lottery".equals(description)) {
            return false;
        }
        return true;
    }

    /**
     * searchConfig is a JSON object stored as text inside extra, so it is parsed a second time; a
     * missing key gives "", the inner parse throws, and the result is an empty list. A failure
     * partway keeps the entries already added, e.g. two valid entries followed by a number give a
     * list of two.
     */
    public List<SearchFind> getSearchFinds() {
        List<SearchFind> list = new ArrayList<>();
        if (!TextUtils.isEmpty(getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtra());
                String searchConfig = jsonObject.optString("searchConfig");
                JSONObject searchConfigJson = new JSONObject(searchConfig);
                JSONArray searchFinds = searchConfigJson.optJSONArray("searchFind");
                if (searchFinds != null) {
                    for (int i = 0; i < searchFinds.length(); i++) {
                        // Each element is turned back into text and parsed again, so every element
                        // must be a JSON object; name and action default to "" when absent.
                        JSONObject searchFindJson = new JSONObject(searchFinds.get(i).toString());
                        SearchFind searchFind = new SearchFind();
                        searchFind.setName(searchFindJson.optString("name"));
                        searchFind.setAction(searchFindJson.optString("action"));
                        list.add(searchFind);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Plain name and action pair built by getSearchFinds.
     */
    public static class SearchFind {
        private String name;
        private String action;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    /**
     * Switches on the type field, matching it against the location values 0 to 5; 2 and any other
     * value give "all".
     */
    public String getPositionDesc() {
        switch (type) {
            case Customize.LOCATION_SERVICE_TAB:
                return "serviceTab";
            case Customize.LOCATION_WORK_TAB:
                return "workTab";
            case Customize.LOCATION_PEDOMETER:
                return "pedometer";
            case Customize.LOCATION_COMMUNICATION:
                return "communication";
            case Customize.LOCATION_INDUSTRY:
                return "industry";
            case Customize.LOCATION_ALL:
            default:
                return "all";
        }
    }

    /**
     * Leaves out tip and abstractStr.
     */
    @Override
    public String toString() {
        return "Customize{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", img_url='" + img_url + '\'' +
                ", action='" + action + '\'' +
                ", extra='" + extra + '\'' +
                ", appver='" + appver + '\'' +
                ", beginMs=" + beginMs +
                ", endMs=" + endMs +
                '}';
    }
}
