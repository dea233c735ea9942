/*
 * Serializable bundle of app details that AboutFragment and EvaluationFragment receive under the
 * "dataBean" argument key. They read appName, iconUrl, introduce, kefuTel, developerName, config,
 * isExperience and appId, and EvaluationFragment writes content and level before posting the whole
 * object. content starts as an empty string and popList as an empty list, so neither is null;
 * appId keeps its fixed default until a caller overwrites it.
 */
package com.belrebex.minisinglesdk.myminipopfunction.data;

import com.belrebex.minisinglesdk.api.model.SmallAppInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class PopFragmentDataBean implements Serializable {
    public int appId = 80865437;
    public String gmtModified;
    public String md5;
    public String secret;
    public String level;
    public String developerName;
    public String relevanceIds;
    public String iconUrl;
    public String appName;
    public String introduce;
    public String itemPerformTitle;
    public String itemPerformdesc;
    public String appUrl;
    public ArrayList<String> images;
    public String version;
    public String deviceId;
    public String content = "";
    public ArrayList<MiniPopBean> popList = new ArrayList<>();
    public ArrayList<MiniPopActionBean> customList;
    public ArrayList<MiniPopActionBean> systemList;
    public SmallAppInfo.ConfigBean config;


    public boolean isInDesk = false;
    public boolean isSingleType;
    public boolean isExperience = false;
    public String kefuTel;
    public String contacts;
    public boolean isFirstBaseApp = false;
    public int sideOrientation = 1;
}
