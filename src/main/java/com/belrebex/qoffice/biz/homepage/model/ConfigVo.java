/*
 * Holds the display settings of one portal component as a mutable bean. Each private field has a
 * plain getter and setter, with no validation, copying or defaulting beyond the explicit zero on
 * ratio. Nested types model the structured parts of a setting: DsItem is a single data-source
 * entry reused by many fields, NewsDsBean is a news category, and inner classes cover charts,
 * tabs, cards, workbench items, background banners and background images. The banner field is
 * itself a ConfigVo, so settings can nest. The only logic beyond storage is TabVo.equals and the
 * pair of setters that both write isCard.
 */
package com.belrebex.qoffice.biz.homepage.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.tagview.TagViewData;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every object field null,
 * every number zero and every flag false until a setter runs. Callers reading lists such as
 * dsItems, apps or tab must allow for null. Getters return the stored list, array or object
 * itself, so a caller changing a returned reference changes this instance.
 */
public class ConfigVo {

    /**
     * dsId : 1
     * dsItems : [{"cover":"cover1","url":"url1"},{"cover":"cover2","url":"url2"}]
     */

    private String action;
    //top公告字段
    private String announceIcon;

    /**
     * Entry list for this component, null until set. WorkBenchItem and BgBanner declare their own
     * dsItems fields, which shadow this one inside those classes, so their getters never return
     * this list.
     */
    private List<DsItem> dsItems;
    private List<String> componentIds;
    private ChartVo chartDataSource;
    /**
     * Each TabVo counts as equal to another with the same name and with component ids that
     * CollectionsUtil.equals accepts. List.contains, indexOf and remove on this list therefore
     * match tabs by content, not by identity.
     */
    private List<TabVo> tab;
    private String cover;
    private String url;
    private String subTitle;
    private String iconUrl;
    /**
     * The explicit 0 is the same as a double's default, so an unset ratio reads as 0.0. Dividing
     * by it gives Infinity or NaN under Java floating-point rules instead of throwing.
     */
    private double ratio = 0;
    /**
     * Like fixedItemNum, showAppNum, rowNum and colNum, this count is never range-checked here. An
     * unset value reads as 0, and a negative value is stored as given.
     */
    private int showItemNum;
    private long groupId;
    //是否显示标题
    private boolean showTitle;
    private boolean showMore;
    //是否显示摘要
    private boolean showDigest;
    //显示图片的位置（如 left, right,none）
    private String imgPos;
    private String moreIconUrl;
    //新闻点击更多的动作
    private DsItem moreAction;
    /**
     * bannerHeight and height are independent ints. No unit or bound is enforced in this class.
     */
    private int bannerHeight;
    private int autoplaySpeed;
    private int height;
    /**
     * Stored as a long, while CardVo.appId is an int. Copying a value from here into a CardVo
     * needs a narrowing cast that keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    private long appId;
    private SmallAppInfoVo app;
    private String chartType;
    private List<FunctionDetail> apps;
    private List<FunctionDetail> featureApps;
    private List<CardVo> cards;
    private boolean showImage;
    //编辑模块相关
    private boolean customEdit;
    //切换组件个数限制
    private int fixedItemNum;
    private boolean editable;
    private int editableType;
    private List<FunctionDetail> editableApps;
    private List<FunctionGroup> editableGroups;
    private int showAppNum;
    /**
     * 是否去除搜索框
     */
    private boolean hideSearch;
    /**
     * 内容布局：1，实形文本    9，纯图片
     */
    private int contentType;
    /**
     * banner，字段：dsType ，tip type， text type...ds, callback
     */
    private ConfigVo banner;


    /**
     * Elements are boxed Integers and may be null. Unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> featureEntry;
    private long dsId;
    private List<NewsDsBean> newsDs;
    /**
     * 小组件活动图的标题字体颜色（FF15DAF2）
     */
    private String titleColor;
    /**
     * 小组件活动图标题的图标url（图片链接）
     */
    private String titleIcon;

    /**
     * isCard() reads this flag, and both setCard and setIsCard write it with the same assignment.
     */
    private boolean isCard;

    //新工作台字段add
    //组件背景颜色（FF15DAF2）
    private String bgColor;
    //组件背景图片（图片链接）
    private String bgImage;
    //样式类型：1，白色卡片。2，紫色卡片
    private int styleType;
    //导航区应用列表
    private List<FunctionDetail> navApps;
    //数据源：第一个可以置顶
    private DsItem topDs;

    private String moreText;
    //行数
    private int rowNum;
    //列数
    private int colNum;

    // 快捷卡片配置
    private CardConfig cardConfig;

    private List<WorkBenchItem> workPlatformDataSource;

    /**
     * Stored and returned by reference, with no copy and no length check. An unset value is null,
     * not an empty array.
     */
    private int[] ratios;

    //应用市场背景图轮播
    private BgBanner bgBanner;

    /**
     * The three image slots each hold one DsItem and may be null independently of one another.
     */
    private DsItem leftImage;
    private DsItem rightTopImage;
    private DsItem rightBottomImage;


    private String relativeUrl;

    //标题样式(title/icon)
    private String titleType;

    //标题字体大小(小，中，大 分别对应 14,16,18)
    private int titleSize;

    private BgImg bgImg;

    /**
     * 自定义标题
     */
    private String customTitle;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Declared after its accessors. Java resolves field names across the whole class body, so this
     * position has no effect.
     */
    private String dataSource;

    public int getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getShowItemNum() {
        return showItemNum;
    }

    public void setShowItemNum(int showItemNum) {
        this.showItemNum = showItemNum;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getAutoplaySpeed() {
        return autoplaySpeed;
    }

    public void setAutoplaySpeed(int autoplaySpeed) {
        this.autoplaySpeed = autoplaySpeed;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    /**
     * Static, so it can be created without an enclosing ConfigVo. ChartVo, TabVo, CardVo,
     * WorkBenchItem, BgBanner and BgImg are inner classes and cannot be created that way.
     */
    public static class NewsDsBean {
        /**
         * categoryId : 1
         * categoryName : 美食
         */

        private long categoryId;
        private String categoryName;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    public void setTab(List<TabVo> tab) {
        this.tab = tab;
    }

    public List<TabVo> getTab() {
        return tab;
    }

    public List<String> getComponentIds() {
        return componentIds;
    }

    public void setComponentIds(List<String> componentIds) {
        this.componentIds = componentIds;
    }

    public List<FunctionDetail> getApps() {
        return apps;
    }

    public void setApps(List<FunctionDetail> apps) {
        this.apps = apps;
    }

    public List<FunctionDetail> getFeatureApps() {
        return featureApps;
    }

    public void setFeatureApps(List<FunctionDetail> featureApps) {
        this.featureApps = featureApps;
    }

    public String getImgPos() {
        return imgPos;
    }

    public void setImgPos(String imgPos) {
        this.imgPos = imgPos;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isShowDigest() {
        return showDigest;
    }

    public void setShowDigest(boolean showDigest) {
        this.showDigest = showDigest;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public SmallAppInfoVo getApp() {
        return app;
    }

    public void setApp(SmallAppInfoVo app) {
        this.app = app;
    }

    public ChartVo getChartDataSource() {
        return chartDataSource;
    }

    public void setChartDataSource(ChartVo chartDataSource) {
        this.chartDataSource = chartDataSource;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isCustomEdit() {
        return customEdit;
    }

    public void setCustomEdit(boolean customEdit) {
        this.customEdit = customEdit;
    }

    public List<DsItem> getDsItems() {
        return dsItems;
    }

    public void setDsItems(List<DsItem> dsItems) {
        this.dsItems = dsItems;
    }


    public String getMoreIconUrl() {
        return moreIconUrl;
    }

    public void setMoreIconUrl(String moreIconUrl) {
        this.moreIconUrl = moreIconUrl;
    }


    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public List<CardVo> getCards() {
        return cards;
    }

    public void setCards(List<CardVo> cards) {
        this.cards = cards;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getEditableType() {
        return editableType;
    }

    public void setEditableType(int editableType) {
        this.editableType = editableType;
    }

    public List<FunctionDetail> getEditableApps() {
        return editableApps;
    }

    public void setEditableApps(List<FunctionDetail> editableApps) {
        this.editableApps = editableApps;
    }

    public List<FunctionGroup> getEditableGroups() {
        return editableGroups;
    }

    public void setEditableGroups(List<FunctionGroup> editableGroups) {
        this.editableGroups = editableGroups;
    }

    public int getShowAppNum() {
        return showAppNum;
    }

    public void setShowAppNum(int showAppNum) {
        this.showAppNum = showAppNum;
    }

    public boolean isHideSearch() {
        return hideSearch;
    }

    public void setHideSearch(boolean hideSearch) {
        this.hideSearch = hideSearch;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public ConfigVo getBanner() {
        return banner;
    }

    public void setBanner(ConfigVo banner) {
        this.banner = banner;
    }

    public List<Integer> getFeatureEntry() {
        return featureEntry;
    }

    public void setFeatureEntry(List<Integer> featureEntry) {
        this.featureEntry = featureEntry;
    }

    public long getDsId() {
        return dsId;
    }

    public void setDsId(long dsId) {
        this.dsId = dsId;
    }


    public List<NewsDsBean> getNewsDs() {
        return newsDs;
    }

    public void setNewsDs(List<NewsDsBean> newsDs) {
        this.newsDs = newsDs;
    }


    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getAnnounceIcon() {
        return announceIcon;
    }

    public void setAnnounceIcon(String announceIcon) {
        this.announceIcon = announceIcon;
    }

    public int getFixedItemNum() {
        return fixedItemNum;
    }

    public void setFixedItemNum(int fixedItemNum) {
        this.fixedItemNum = fixedItemNum;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    /**
     * Performs the same assignment as setCard, so the flag can be written under either setter
     * name.
     */
    public void setIsCard(boolean card) {
        isCard = card;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public List<FunctionDetail> getNavApps() {
        return navApps;
    }

    public void setNavApps(List<FunctionDetail> navApps) {
        this.navApps = navApps;
    }

    public DsItem getTopDs() {
        return topDs;
    }

    public void setTopDs(DsItem topDs) {
        this.topDs = topDs;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public DsItem getMoreAction() {
        return moreAction;
    }

    public void setMoreAction(DsItem moreAction) {
        this.moreAction = moreAction;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public CardConfig getCardConfig() {
        return cardConfig;
    }

    public void setCardConfig(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
    }

    public List<WorkBenchItem> getWorkPlatformDataSource() {
        return workPlatformDataSource;
    }

    public void setWorkPlatformDataSource(List<WorkBenchItem> workPlatformDataSource) {
        this.workPlatformDataSource = workPlatformDataSource;
    }

    public int[] getRatios() {
        return ratios;
    }

    public void setRatios(int[] ratios) {
        this.ratios = ratios;
    }

    public BgBanner getBgBanner() {
        return bgBanner;
    }

    public void setBgBanner(BgBanner bgBanner) {
        this.bgBanner = bgBanner;
    }

    /**
     * Static entry type shared by dsItems, moreAction, topDs, the three image slots, WorkBenchItem
     * and BgBanner. Its toolType, position and count default to 0, and nothing here checks them.
     */
    public static class DsItem {
        private String cover;

        private String title;
        private String subTitle;
        private String url;
        private int toolType;
        private int position;
        private int count;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getToolType() {
            return toolType;
        }

        public void setToolType(int toolType) {
            this.toolType = toolType;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }


    /**
     * Not static, so an instance needs an enclosing ConfigVo (outer.new ChartVo()) and keeps a
     * hidden reference to that object.
     */
    public class ChartVo {
        /**
         * chartId : 1
         */
        private long groudId;
        private long chartId;

        public long getGroudId() {
            return groudId;
        }

        public void setGroudId(long groudId) {
            this.groudId = groudId;
        }

        public long getChartId() {
            return chartId;
        }

        public void setChartId(long chartId) {
            this.chartId = chartId;
        }
    }


    public class TabVo implements TagViewData {
        /**
         * name : 我的名字
         * componentIds : ["12","13"]
         */
        private String name;
        private List<String> componentIds;

        /**
         * Implements the TagViewData method, so code holding a TagViewData reads the tab name
         * through this getter.
         */
        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getComponentIds() {
            return componentIds;
        }

        public void setComponentIds(List<String> componentIds) {
            this.componentIds = componentIds;
        }

        /**
         * Names are compared with TextUtils.equals, which treats two nulls as equal. Tabs named A
         * and B are therefore never equal, whatever their lists hold. The lists are compared only
         * when the names match.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof TabVo) {
                TabVo tab = (TabVo) obj;
                return TextUtils.equals(name, tab.name) &&
                        CollectionsUtil.equals(componentIds, tab.componentIds);
            }
            // Reached for null and for any object that is not a TabVo. Object.equals compares
            // identity, and such an object cannot be this tab, so the result here is false.
            return super.equals(obj);
        }
    }

    /**
     * Inner class. Its appId is an int, unlike the outer long appId, and its config field uses the
     * CardConfig type declared inside it.
     */
    public class CardVo {

        private int appId;
        private String appName;
        private String appSecret;
        /**
         * This CardConfig is CardVo.CardConfig, since the member type declared in CardVo shadows
         * the static ConfigVo.CardConfig within CardVo.
         */
        private CardConfig config;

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

        public String getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public CardConfig getConfig() {
            return config;
        }

        public void setConfig(CardConfig config) {
            this.config = config;
        }

        /**
         * Nested in the inner CardVo, so an instance needs a CardVo, which in turn needs a
         * ConfigVo. It shares only its simple name with the static CardConfig below.
         */
        public class CardConfig {
            /**
             * componentSymbol :
             */

            private String componentSymbol;

            public String getComponentSymbol() {
                return componentSymbol;
            }

            public void setComponentSymbol(String componentSymbol) {
                this.componentSymbol = componentSymbol;
            }
        }
    }

    /**
     * Static and referenced by the outer cardConfig field. It holds only the showShadow flag,
     * which defaults to false.
     */
    public static class CardConfig {
        private boolean showShadow;

        public boolean isShowShadow() {
            return showShadow;
        }

        public void setShowShadow(boolean showShadow) {
            this.showShadow = showShadow;
        }
    }

    /**
     * Inner class pairing one main DsItem with a list of further entries. Its fields have package
     * access, so other classes in this package can read them without the accessors.
     */
    public class WorkBenchItem {
        DsItem mainConfig;

        public DsItem getMainConfig() {
            return mainConfig;
        }

        public void setMainConfig(DsItem mainConfig) {
            this.mainConfig = mainConfig;
        }

        /**
         * Returns this item's own dsItems field, declared below, which shadows ConfigVo.dsItems.
         * The outer list is not consulted here.
         */
        public List<DsItem> getDsItems() {
            return dsItems;
        }

        public void setDsItems(List<DsItem> dsItems) {
            this.dsItems = dsItems;
        }

        List<DsItem> dsItems;
    }

    /**
     * Inner class holding its own dsItems list, which shadows the outer field in the same way as
     * in WorkBenchItem. The outer bgBanner field points to an instance of it.
     */
    public class BgBanner {

        private List<DsItem> dsItems;

        public List<DsItem> getDsItems() {
            return dsItems;
        }

        public void setDsItems(List<DsItem> dsItems) {
            this.dsItems = dsItems;
        }
    }

    public DsItem getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(DsItem leftImage) {
        this.leftImage = leftImage;
    }

    public DsItem getRightTopImage() {
        return rightTopImage;
    }

    public void setRightTopImage(DsItem rightTopImage) {
        this.rightTopImage = rightTopImage;
    }

    public DsItem getRightBottomImage() {
        return rightBottomImage;
    }

    public void setRightBottomImage(DsItem rightBottomImage) {
        this.rightBottomImage = rightBottomImage;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public BgImg getBgImg() {
        return bgImg;
    }

    public void setBgImg(BgImg bgImg) {
        this.bgImg = bgImg;
    }


    /**
     * selectIndex is held as text rather than a number, and no code here relates it to fileList or
     * checks it against the size of fileList.
     */
    public class BgImg {

        private String selectIndex;
        private List<String> fileList;

        public List<String> getFileList() {
            return fileList;
        }

        public void setFileList(List<String> fileList) {
            this.fileList = fileList;
        }

        public String getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(String selectIndex) {
            this.selectIndex = selectIndex;
        }
    }


    /**
     * Stored independently of titleType, titleSize and titleColor. Nothing here falls back to
     * another field when customTitle is null.
     */
    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }
}
