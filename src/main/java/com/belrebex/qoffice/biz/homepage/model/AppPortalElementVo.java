/*
 * Holds one portal element: its type, raw settings and config JSON, and paging flags, with helpers
 * that derive everything else from them. getConfigVo and getSettingsVo parse the JSON on every
 * call. getDataSource and getPageSize read those results and together form the cache key used to
 * fetch the element's content from PortalCache. The same two values shape the first-page
 * AppRequest built by toAppRequest. The component, list and file keys prefix the data source with
 * the current user id and element type. Display flags such as isShowMore fall back to fixed
 * defaults when config does not parse.
 */
package com.belrebex.qoffice.biz.homepage.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.uban.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AppPortalElementVo {
    private int elementType;
    private String elementName;

    private String settings;
    /**
     * Raw JSON text; nearly every getter below parses one of these two fields again through
     * getSettingsVo or getConfigVo.
     */
    private String config;
    private long eleId;
    private String elementId;

    //是否含分页
    private boolean loadMore;
    //是否全部加载
    private boolean loadMoreFinish;
    //确定需要转_接口
    private boolean needChange;
    //是否有更多2级菜单
    private boolean hasMenu;

    /**
     * Starts as an empty list rather than null, and takes no part in equals or hashCode.
     */
    private List<WorkbenchDetailVo> meetingItems = new ArrayList<>();

    public AppPortalElementVo(int elementType) {
        this.elementType = elementType;
    }

    public AppPortalElementVo() {
    }

    public long getEleId() {
        return eleId;
    }

    public void setEleId(long eleId) {
        this.eleId = eleId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    /**
     * Types 22, 100 and 106 count as top elements. All others do not, including 0 from the
     * no-argument constructor.
     */
    public boolean isTopElement(){
        return elementType== 22||elementType== 100
                ||elementType== 106;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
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

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isNeedChange() {
        return needChange;
    }

    public void setNeedChange(boolean needChange) {
        this.needChange = needChange;
    }

    public boolean isLoadMoreFinish() {
        return loadMoreFinish;
    }

    public void setLoadMoreFinish(boolean loadMoreFinish) {
        this.loadMoreFinish = loadMoreFinish;
    }

    /**
     * Content is not stored on the element but looked up in PortalCache by getCacheKey, so it
     * follows whatever that cache entry currently holds.
     */
    public PortalContentVo getContentVo() {
        return PortalCache.getInstance().getContent(this.getCacheKey());
    }

    /**
     * JSON form of the cached content; equals compares these strings.
     */
    public String getContent() {
        return Jsons.toJson(getContentVo());
    }

    /**
     * Type 22 takes the banner's dsId only after needPortalContent confirms a banner exists, which
     * keeps getBanner() non-null here. Otherwise the id comes from settings, and 0 means none.
     * needPortalContent calls back here only for types 1, 2, 26, 110 and 111, which never enter
     * the first branch, so the two methods cannot recurse endlessly.
     */
    public long getDataSource() {
        if(elementType==22&&needPortalContent()){
            return getConfigVo().getBanner().getDsId();
        }
        if(getSettingsVo()!=null){
            return getSettingsVo().getId();
        }
        return 0;
    }

    public long getGroupId(){
        if(getConfigVo()!=null){
            return getConfigVo().getGroupId();
        }
        return 0;
    }

    /**
     * When config does not parse, the list getters return a new empty list, so that case needs no
     * null check.
     */
    public List<FunctionDetail> getFunctionList() {
        if(getConfigVo()!=null){
            return getConfigVo().getApps();
        }
        return new ArrayList<>();
    }

    public List<FunctionDetail> getFeatureApps() {
        if(getConfigVo()!=null){
            return getConfigVo().getFeatureApps();
        }
        return new ArrayList<>();
    }

    public String getBgImage() {
        if (getConfigVo() != null) {
            return getConfigVo().getBgImage();
        }
        return "";
    }

    public int getStyleType() {
        if (getConfigVo() != null) {
            return getConfigVo().getStyleType();
        }
        return 0;
    }

    public List<FunctionDetail> getNavApps() {
        if (getConfigVo() != null) {
            return getConfigVo().getNavApps();
        }
        return new ArrayList<>();
    }

    /**
     * chartType "1" gives 5002, "2" gives 5003 and "3" gives 5001. A missing config, a null
     * chartType or any other value gives -1.
     */
    public int getChartType() {
        if (getConfigVo() != null && getConfigVo().getChartType() != null) {
            switch (getConfigVo().getChartType()) {
                // 选择图表
                case "1":
                    return 5002;
                // 多个图表
                case "2":
                    return 5003;
                // 固定图表
                case "3":
                    return 5001;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * The display-only types listed below never need fetched content. Types 1, 2, 26, 110 and 111
     * need it only with a positive data source, e.g. settings id 30 gives true and 0 gives false.
     * Any type not listed needs it by default.
     */
    public boolean needPortalContent() {
            switch (elementType){
                // True only when config parses, contentType is 2 and a banner is present.
                // getDataSource and getPageSize rely on this before calling getBanner().
                case 22:
                    // banner content is only fetched when its own data source items are empty
                    return !(getConfigVo()==null||getConfigVo().getContentType()!=2||
                            getConfigVo().getBanner() == null ||!CollectionsUtil.isEmpty(
                            getConfigVo().getBanner().getDsItems()));
                case 5:
                case 12:
                case 15:
                case 28:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 23:
                case 24:
                case 25:
                case 71:
                case 72:
                case 73:
                case 74:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 106:
                case 107:
                case 109:
                case 112:
                case 113:
                case 114:
                case 115:
                    return false;
                case 1:
                case 2:
                case 26:
                case 110:
                case 111:
                    if(getDataSource()<=0){
                        return false;
                    }else {
                        return true;
                    }
                default:
                    return true;
            }
    }

    /**
     * User 7, type 5 and data source 30 give "Component-user7type5dataSource30". getListKey
     * differs only in its prefix, and getFileKey appends dirId and the file id.
     */
    public String getComponentKey() {
        return "Component-" + "user" + AccountManager.getInstance().getUserId()
                + "type" + elementType
                + "dataSource" + getDataSource();
    }
    public String getListKey() {
        return "List-" + "user" + AccountManager.getInstance().getUserId()
                + "type" + elementType
                + "dataSource" + getDataSource();
    }

    public String getFileKey(long fileId){
        return "File-" + "user" + AccountManager.getInstance().getUserId()
                + "type" + elementType
                + "dataSource" + getDataSource() + "dirId" + fileId;
    }

    /**
     * Always requests page 1 for the current org, with the same page size that goes into
     * getCacheKey. The mobile and account parameters are added only when non-empty, and the
     * TreeMap keeps them sorted by key, so account precedes mobile.
     */
    public AppRequest toAppRequest() {
        AppRequest appRequest = new AppRequest();
        appRequest.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        appRequest.setId(getDataSource());
        appRequest.setCurrentPage(1);
        appRequest.setPageSize(getPageSize());
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(AccountManager.getInstance().getPhone())) {
            treeMap.put("mobile", AccountManager.getInstance().getPhone());
        }
        if (!TextUtils.isEmpty(AccountManager.getInstance().getMainAccount())) {
            treeMap.put("account", AccountManager.getInstance().getMainAccount());
        }
        appRequest.setOtherParams(treeMap);
        return appRequest;
    }

    /**
     * Compares the cached content serialized as JSON, so a cache update can make two otherwise
     * equal elements unequal. hashCode uses the stored fields only, leaving out the content.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppPortalElementVo) {
            AppPortalElementVo elementVo = (AppPortalElementVo) obj;
            return TextUtils.equals(this.elementName, elementVo.elementName)
                    && this.elementType == elementVo.elementType
                    && TextUtils.equals(this.elementId, elementVo.elementId)
                    && this.eleId == elementVo.eleId
                    && TextUtils.equals(this.config, elementVo.config)
                    && this.loadMore == elementVo.loadMore
                    && TextUtils.equals(this.getContent(), elementVo.getContent())
                    ;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals apart from the content, so elements that compare equal
        // always hash alike.
        int result = elementName != null ? elementName.hashCode() : 0;
        result = 31 * result + elementType;
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        // Folds the long into an int by XOR of its upper and lower 32 bits.
        result = 31 * result + (int) (eleId ^ (eleId >>> 32));
        result = 31 * result + (config != null ? config.hashCode() : 0);
        result = 31 * result + (loadMore ? 1 : 0);
        return result;
    }

    public List<WorkbenchDetailVo> getMeetingItems() {
        return meetingItems;
    }

    public void setMeetingItems(List<WorkbenchDetailVo> meetingItems) {
        this.meetingItems = meetingItems;
    }

    /**
     * Data source 30 with page size 3 gives "30size3". Elements that share both values share one
     * cache entry, whatever their type.
     */
    public String getCacheKey() {
        return getDataSource()+"size"+getPageSize();
    }

    /**
     * Follows the same branch order as getDataSource, so the banner path reads both the id and the
     * item count from the banner. Without a parsable config the size is 3.
     */
    private int getPageSize() {
        if(elementType==22&&needPortalContent()){
            return getConfigVo().getBanner().getShowItemNum();
        }

        if(getConfigVo()!=null){
            return getConfigVo().getShowItemNum();
        }
        return 3;
    }

    public ConfigVo getConfigVo() {
        return Jsons.fromJson(config,ConfigVo.class);
    }

    public SettingsVo getSettingsVo() {
        return Jsons.fromJson(settings,SettingsVo.class);
    }

    public boolean isShowImage() {
        if (getConfigVo()!= null) return getConfigVo().isShowImage();
        return true;
    }

    /**
     * Looks for the text showTitle in the raw JSON rather than in the parsed object. An explicit
     * false in config is therefore honoured, while a config without the key uses the per-type
     * default. If the text is present but config does not parse, the title shows.
     */
    public boolean isShowTitle(){
        if(config!=null&&config.contains("showTitle")){
            if (getConfigVo()!= null) return getConfigVo().isShowTitle();
            return true;
        }else {
            return getDefaultShow();
        }
    }

    /**
     * Types 1, 2, 3, 13, 15 and 1001 hide the title by default; every other type shows it.
     */
    private boolean getDefaultShow(){
       switch (elementType){
           // 左 右
           case 3:
           case 1:
           case 2:
           // 附件
           case 13:
           // 宫格
           case 15:
           // 当前组织 信息
           case 1001:
               return false;
           default:
               return true;
       }
    }

    /**
     * Without a parsable config, more, digest and image default to shown, while tab editing and
     * both card styles default to off.
     */
    public boolean isShowMore() {
        if (getConfigVo()!= null) return getConfigVo().isShowMore();
        return true;
    }

    public boolean isShowDigest() {
        if (getConfigVo()!= null) return getConfigVo().isShowDigest();
        return true;
    }

    public boolean isTabsEditable(){
        if(getConfigVo()!= null) return getConfigVo().isCustomEdit();
        return false;
    }

    public String getImgPos(){
        if(getConfigVo() != null){
           return getConfigVo().getImgPos();
        }
        return "";
    }

    /**
     * Builds the chart page URL under Constants.URL_FILE. Type 20 gathers the chart ids of the
     * components listed in its config from PortalCache, and type 21 uses its own single chart id.
     * Every other type yields null, as does a missing config, component list or chart data source.
     */
    public String getWebChartUrl() {
        if (getConfigVo() == null) return null;

        String urlStart = Constants.URL_FILE + "api/h5-agg-baas/portal/1/index.html#/";
        if (elementType == 20) {
            if (CollectionsUtil.isEmpty(getConfigVo().getComponentIds())) return null;

            List<AppPortalElementVo> chartElements = PortalCache.getInstance().getElements(getConfigVo().getComponentIds());
            if (CollectionsUtil.isEmpty(chartElements)) return null;

            StringBuffer stringBuffer = new StringBuffer();
            // An element whose config or chart data source is missing throws inside the try and is
            // skipped, so only readable ids are joined.
            for (AppPortalElementVo elementVo : chartElements) {
                try {
                    String chartId = elementVo.getConfigVo().getChartDataSource().getChartId() + "";
                    // Puts a comma before every id but the first, e.g. ids 11 and 12 become
                    // "11,12".
                    if (!TextUtils.isEmpty(stringBuffer)) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(chartId);
                } catch (Exception e) {
                    continue;
                }
            }
            if (!TextUtils.isEmpty(stringBuffer)) {
                String tempUrl = CommonUtils.addHttpParameter1(urlStart, "elementType", "20");
                try {
                    // The joined list is URL-encoded as UTF-8, so "11,12" is sent as "11%2C12".
                    // The single numeric id for type 21 is passed without encoding.
                    return CommonUtils.addHttpParameter1(tempUrl, "ids", URLEncoder.encode(stringBuffer.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }
        } else if (elementType == 21) {
            if (getConfigVo().getChartDataSource() == null)
                return null;
            String tempUrl = CommonUtils.addHttpParameter1(urlStart, "elementType", "21");
            return CommonUtils.addHttpParameter1(tempUrl, "ids", getConfigVo().getChartDataSource().getChartId() + "");
        } else {
            return null;
        }

        // Reached only for type 20 when no chart id could be collected.
        return null;
    }

    public boolean showCardStyle(){
        if(getConfigVo()!=null){
           return getConfigVo().isCard();
        }
        return false;
    }

    public boolean showCardShadow(){
        if(getConfigVo()!=null&&getConfigVo().getCardConfig()!=null){
            return getConfigVo().getCardConfig().isShowShadow();
        }
        return false;
    }

    /**
     * Every type except 71 is editable.
     */
    public boolean canEdit() {
        return elementType!= 71;
    }

    public boolean isHasMenu() {
        return hasMenu;
    }

    public void setHasMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
    }


    /**
     * Comparing from the constant side returns false for a null titleType instead of throwing.
     */
    public boolean showCalandar(){
        return getConfigVo() != null&& "DATE".equals(getConfigVo().getTitleType());
    }

    public boolean showCustom(){
        return getConfigVo() != null&&"CUSTOM".equals(getConfigVo().getTitleType());
    }

    /**
     * Always returns an empty string; no field feeds it.
     */
    public String getSubTitle(){
        return "";
    }

}
