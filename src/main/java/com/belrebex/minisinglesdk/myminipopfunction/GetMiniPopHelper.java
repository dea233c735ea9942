/*
 * Builds the entries for a mini program's top-right more menu and its action pager from a
 * PopFragmentDataBean, and lists the mini programs saved as floating windows. filterSystemList is
 * the shared step: it keeps the system actions whose flag bits are enabled in the config and
 * stores through SpUtils which of the evaluation and feedback entries are disabled for the appId.
 * getMiniPopDataView reads that stored list back, so its evaluation and feedback entries depend on
 * whether getSingleListData or sortPopActionList ran filterSystemList for the same appId first.
 * Type codes 0 to 7 match between the static and dynamic builders.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.model.MenuBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopActionBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.ActivityStackUtils;
import com.belrebex.minisinglesdk.utils.CollectionsUtil;
import com.belrebex.minisinglesdk.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GetMiniPopHelper {

    /**
     * 静态页面右上角更多菜单数据
     */
    public static ArrayList<MiniPopBean> getMiniPopDataView(PopFragmentDataBean dataBean) {
        // Entries in this disabled-menu list are hidden; SpUtils.getDisableMenu is read with the
        // same appId that filterSystemList stores by.
        ArrayList<MenuBean> menuBeans = SpUtils.getDisableMenu(dataBean.appId);
        ArrayList<MiniPopBean> miniPopBeans = new ArrayList<>();
        // Experience mode returns only three fixed entries (types 0, 5 and 6) and ignores the
        // disabled-menu list; only that about entry carries isExpeirence = true.
        if (dataBean.isExperience) {
            MiniPopBean expriMiniPopBean2 = new MiniPopBean();
            MiniPopBean expriMiniPopBean1 = new MiniPopBean();
            MiniPopBean expriMiniPopBean3 = new MiniPopBean();
            expriMiniPopBean1.srcId = R.drawable.icon_performance;
            expriMiniPopBean1.typeName = "性能测评";
            expriMiniPopBean1.type = 0;
            miniPopBeans.add(expriMiniPopBean1);
            expriMiniPopBean2.srcId = R.drawable.icon_refresh;
            expriMiniPopBean2.typeName = "重新进入";
            expriMiniPopBean2.type = 5;
            miniPopBeans.add(expriMiniPopBean2);
            expriMiniPopBean3.srcId = R.drawable.icon_about;
            expriMiniPopBean3.typeName = "关于";
            expriMiniPopBean3.type = 6;
            expriMiniPopBean3.isExpeirence = true;
            miniPopBeans.add(expriMiniPopBean3);
            return miniPopBeans;
        }
        // The float entry is skipped for the first base app and for appId 10000; otherwise
        // SpUtils.hasAddFloat picks its form, e.g. an app already floated gets the cancel icon and
        // addFloat = true.
        if (!dataBean.isFirstBaseApp && dataBean.appId != 10000 && isaBoolean(menuBeans, MenuBean.FLOAT)) {
            MiniPopBean miniPopBean1 = new MiniPopBean();
            if (!SpUtils.hasAddFloat(dataBean.appId + "")) {
                ///添加浮窗
                miniPopBean1.addFloat = false;
                miniPopBean1.srcId = R.drawable.icon_float;
                miniPopBean1.typeName = "浮窗";
            } else {
                //取消浮窗
                miniPopBean1.addFloat = true;
                miniPopBean1.srcId = R.drawable.icon_float_cancel;
                miniPopBean1.typeName = "取消浮窗";

            }
            miniPopBean1.type = 1;
            miniPopBeans.add(miniPopBean1);

        }
        //添加到桌面
        if (dataBean.appId != 10000 && isaBoolean(menuBeans, MenuBean.ADD_IN_DESK)) {
            MiniPopBean miniPopBean0 = new MiniPopBean();
            miniPopBean0.srcId = R.drawable.icon_put_dest;
            miniPopBean0.typeName = "添加到桌面";
            miniPopBean0.type = 2;
            miniPopBeans.add(miniPopBean0);
        }
        //评价
        if (isaBoolean(menuBeans, MenuBean.EVALUATION)) {
            MiniPopBean miniPopBean2 = new MiniPopBean();
            miniPopBean2.srcId = R.drawable.icon_evaluation;
            miniPopBean2.typeName = "评价小程序";
            miniPopBean2.type = 3;
            miniPopBeans.add(miniPopBean2);
        }
        //反馈
        if (isaBoolean(menuBeans, MenuBean.FEEDBACK)) {
            MiniPopBean miniPopBean3 = new MiniPopBean();
            miniPopBean3.srcId = R.drawable.icon_feedback;
            miniPopBean3.typeName = "建议反馈";
            miniPopBean3.type = 4;
            miniPopBeans.add(miniPopBean3);
        }
        //重开（重新进入）
        if (isaBoolean(menuBeans, MenuBean.REFRESH)) {
            MiniPopBean miniPopBean4 = new MiniPopBean();
            miniPopBean4.srcId = R.drawable.icon_refresh;
            miniPopBean4.typeName = "重新进入";
            miniPopBean4.type = 5;
            miniPopBeans.add(miniPopBean4);
        }
        //关于
        if (isaBoolean(menuBeans, MenuBean.ABOUT)) {
            MiniPopBean miniPopBean5 = new MiniPopBean();
            miniPopBean5.srcId = R.drawable.icon_about;
            miniPopBean5.typeName = "关于";
            miniPopBean5.type = 6;
            miniPopBeans.add(miniPopBean5);
        }
        //分享
        if (isaBoolean(menuBeans, MenuBean.SHARE)) {
            MiniPopBean miniPopBean6 = new MiniPopBean();
            miniPopBean6.srcId = R.drawable.icon_share;
            miniPopBean6.typeName = "分享";
            miniPopBean6.type = 7;
            miniPopBeans.add(miniPopBean6);
        }

        // Entries come out in ascending type order 1 to 7, each subject to its own check.
        return miniPopBeans;

    }

    /**
     * @param dataBean 数据来源
     * @return viewpager 展示的东西
     */
    public static List<List<MiniPopActionBean>> getSingleListData(PopFragmentDataBean dataBean) {
        // Without a config an empty list is returned, even if customList has items.
        if (dataBean.config != null) {
            if (CollectionsUtil.isNotEmpty(dataBean.systemList)) {
                // The filtered system list wins when it keeps at least one entry; customList is
                // the fallback both when systemList is empty and when every system entry was
                // filtered out. This call also rewrites the stored disabled-menu list.
                List<MiniPopActionBean> dataList = filterSystemList(dataBean);
                if (CollectionsUtil.isNotEmpty(dataList)) {
                    // Sorting uses MiniPopActionBean's own compareTo; the result is split into
                    // groups of 8 by CollectionsUtil.partList.
                    Collections.sort(dataList, (p1, p2) -> {
                        return p1.compareTo(p2);
                    });
                    return CollectionsUtil.partList(dataList, 8);
                } else if (CollectionsUtil.isNotEmpty(dataBean.customList)) {
                    // customList is sorted in place, so dataBean.customList itself is reordered.
                    Collections.sort(dataBean.customList, (p1, p2) -> {
                        return p1.compareTo(p2);
                    });
                    return CollectionsUtil.partList(dataBean.customList, 8);
                }
            } else if (CollectionsUtil.isNotEmpty(dataBean.customList)) {
                Collections.sort(dataBean.customList, (p1, p2) -> {
                    return p1.compareTo(p2);
                });
                return CollectionsUtil.partList(dataBean.customList, 8);
            }
        }
        return new ArrayList<>();
    }

    /**
     * 过滤出需要展示的系统功能
     */
    @NotNull
    private static ArrayList<MiniPopActionBean> filterSystemList(PopFragmentDataBean dataBean) {
        // Starts with EVALUATION and FEEDBACK marked disabled; each is removed only when a kept
        // native action targets it. Needs dataBean.config and systemList to be non-null.
        ArrayList<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(MenuBean.EVALUATION);
        menuBeans.add(MenuBean.FEEDBACK);
        ArrayList<MiniPopActionBean> dataList = new ArrayList<>();
        for (MiniPopActionBean miniPopActionBean : dataBean.systemList) {
            // Kept only when every bit of its flag is set in the config's action flags: with flags
            // 0b0110, flag 0b0010 passes and 0b1010 fails; a flag of 0 always passes.
            if ((dataBean.config.getActionFlags() & miniPopActionBean.flag) == miniPopActionBean.flag) {
                if (!TextUtils.isEmpty(miniPopActionBean.action) && miniPopActionBean.action.startsWith("native")) {
                    Uri uri = Uri.parse(miniPopActionBean.action);
                    String host = uri.getHost();
                    if (host == null) {
                        host = miniPopActionBean.action;
                    }
                    switch (host) {
                        case "suspendAction":
                            if (dataBean.isFirstBaseApp || dataBean.appId == 10000) {
                                // continue applies to the for loop, so the entry is dropped; break
                                // only leaves the switch and the entry is added below.
                                continue;
                            }
                            break;
                        case "addShortcutAction":
                            if (dataBean.appId == 10000) {
                                continue;
                            }
                            break;
                        case "evaluateAction":
                            menuBeans.remove(MenuBean.EVALUATION);
                            break;
                        case "feedbackAction":
                            menuBeans.remove(MenuBean.FEEDBACK);
                            break;
                    }
                }
                dataList.add(miniPopActionBean);
            }
        }
        // Stores the disabled items still left under this appId, where getMiniPopDataView reads
        // them.
        SpUtils.putDisableMenu(dataBean.appId, menuBeans);
        return dataList;
    }

    /**
     * 动态获取标签
     */
    public static List<MiniPopBean> sortPopActionList(PopFragmentDataBean dataBean, boolean needSort, List<MiniPopActionBean> dataList) {
        // With sorting requested and a non-empty dataList, dataList's contents are not used:
        // entries are rebuilt from systemList through filterSystemList, which also rewrites the
        // disabled-menu list.
        if (CollectionsUtil.isNotEmpty(dataList) && needSort) {
            List<MiniPopActionBean> systemList = filterSystemList(dataBean);
            if (CollectionsUtil.isNotEmpty(systemList)) {
                Collections.sort(systemList, (p1, p2) -> {
                    return p1.compareTo(p2);
                });
            }
            return getMiniNewSystemPopData(dataBean, systemList);
        } else {
            // Otherwise dataList is converted as given, unsorted; an empty dataList yields an
            // empty list unless the app is in experience mode.
            return getMiniNewSystemPopData(dataBean, dataList);
        }
    }

    /**
     * Converts action beans to menu beans, mapping native hosts to the same type codes as
     * getMiniPopDataView; experience mode returns the same three fixed entries and ignores
     * dataList.
     */
    public static List<MiniPopBean> getMiniNewSystemPopData(PopFragmentDataBean dataBean, List<MiniPopActionBean> dataList) {
        ArrayList<MiniPopBean> miniPopBeans = new ArrayList<>();
        if (dataBean.isExperience) {
            MiniPopBean expriMiniPopBean2 = new MiniPopBean();
            MiniPopBean expriMiniPopBean1 = new MiniPopBean();
            MiniPopBean expriMiniPopBean3 = new MiniPopBean();
            expriMiniPopBean1.srcId = R.drawable.icon_performance;
            expriMiniPopBean1.typeName = "性能测评";
            expriMiniPopBean1.type = 0;
            miniPopBeans.add(expriMiniPopBean1);
            expriMiniPopBean2.srcId = R.drawable.icon_refresh;
            expriMiniPopBean2.typeName = "重新进入";
            expriMiniPopBean2.type = 5;
            miniPopBeans.add(expriMiniPopBean2);
            expriMiniPopBean3.srcId = R.drawable.icon_about;
            expriMiniPopBean3.typeName = "关于";
            expriMiniPopBean3.type = 6;
            expriMiniPopBean3.isExpeirence = true;
            miniPopBeans.add(expriMiniPopBean3);
            return miniPopBeans;
        }
        if (CollectionsUtil.isNotEmpty(dataList)) {
            for (MiniPopActionBean miniPopActionBean : dataList) {
                MiniPopBean miniPopBean = new MiniPopBean();
                miniPopBean.iconUrl = miniPopActionBean.iconUrl;
                miniPopBean.typeName = miniPopActionBean.name;
                miniPopBean.action = miniPopActionBean.action;
                miniPopBean.type = -1;
                if (!TextUtils.isEmpty(miniPopActionBean.action)) {
                    if (miniPopActionBean.action.startsWith("native")) {
                        Uri uri = Uri.parse(miniPopActionBean.action);
                        String host = uri.getHost();
                        if (host == null) {
                            host = miniPopActionBean.action;
                        }
                        switch (host) {
                            case "suspendAction": {
                                upDateFloatView(dataBean, miniPopActionBean, miniPopBean);
                            }
                            break;
                            case "addShortcutAction": {
                                miniPopBean.type = 2;
                            }
                            break;
                            case "evaluateAction": {
                                miniPopBean.type = 3;

                            }
                            break;
                            case "feedbackAction": {
                                miniPopBean.type = 4;

                            }
                            break;
                            case "reenterAction": {
                                miniPopBean.type = 5;

                            }
                            break;
                            case "showAboutAction": {
                                miniPopBean.type = 6;
                            }
                            break;
                            case "shareAction": {
                                miniPopBean.type = 7;
                            }
                            break;
                            default: {
                                miniPopBean.type = -1;
                            }
                            break;
                        }
                    }
                    // Entries with an empty action are dropped, because the add sits inside the
                    // non-empty check.
                    miniPopBeans.add(miniPopBean);
                }
            }
        }
        return miniPopBeans;
    }

    /**
     * Runs after iconUrl and typeName were copied from the action, so in the already-floated
     * branch those stay and the cancel label goes to floatCloseName; the cancel icon comes from
     * config.reverseIcon only when a config exists.
     */
    private static void upDateFloatView(PopFragmentDataBean dataBean, MiniPopActionBean miniPopActionBean, MiniPopBean miniPopBean) {
        if (!SpUtils.hasAddFloat(dataBean.appId + "")) {
            ///添加浮窗
            miniPopBean.addFloat = false;
            miniPopBean.iconUrl = miniPopActionBean.iconUrl;
            miniPopBean.typeName = miniPopActionBean.name;
        } else {
            //取消浮窗
            miniPopBean.addFloat = true;
            if (miniPopActionBean.config!=null){
                miniPopBean.iconCancelFloatUrl = miniPopActionBean.config.reverseIcon;
            }
            miniPopBean.floatCloseName="取消浮窗";
        }
        miniPopBean.action = miniPopActionBean.action;
        miniPopBean.type = 1;
    }


    /**
     * True, meaning show the entry, when the disabled list is empty or lacks the given item.
     */
    private static boolean isaBoolean(ArrayList<MenuBean> disableMenu, MenuBean floatType) {
        return CollectionsUtil.isEmpty(disableMenu) ||
                (CollectionsUtil.isNotEmpty(disableMenu) && !disableMenu.contains(floatType));
    }


    /**
     * 得到浮窗打开的小程序
     */
    public static ArrayList<PopFragmentDataBean> getSelectPopData() {
        ArrayList<PopFragmentDataBean> miniAppBeans = new ArrayList<>();
        // Skips the floated app whose id matches the top activity when that activity is a
        // MiniAppInterface; ids are compared as strings.
        for (PopFragmentDataBean miniAppBean : SpUtils.loadFloatMiniApp().values()) {
            if (ActivityStackUtils.getInstance().topActivity() instanceof MiniAppInterface) {
                String appId = ((MiniAppInterface) (ActivityStackUtils.getInstance().topActivity())).getMiniAppId() + "";
                if ((miniAppBean.appId + "").equals(appId)) {
                    continue;
                }
            }
            miniAppBeans.add(miniAppBean);
        }
        // Stores the count after exclusion, e.g. three floated apps with one on top stores 2.
        SpUtils.putCurrentshowFloatSize(miniAppBeans.size());
        return miniAppBeans;
    }


    /**
     * 得到浮窗打开的小程序 包含自己这个
     */
    public static ArrayList<PopFragmentDataBean> getAllSelectPopData() {
        // Same source, but the current app is kept and no count is stored.
        ArrayList<PopFragmentDataBean> miniAppBeans = new ArrayList<>();
        for (PopFragmentDataBean miniAppBean : SpUtils.loadFloatMiniApp().values()) {
            miniAppBeans.add(miniAppBean);
        }
        return miniAppBeans;
    }

}
