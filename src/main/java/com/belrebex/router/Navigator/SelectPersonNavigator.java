/*
 * Opens the person picker page (RouterConstants.SELECT_PERSON) with its options packed into a
 * Bundle. Every overload writes "needType", "count", "selectMeType", and "itemType", which takes
 * the dataType argument. Optional extras are orgId, bizType, orgName, defaultType, onlySearch,
 * department ids and the people lists under SELECT_KEY and UNABLE_KEY. The ...ForResult methods
 * take an Activity and set a request code, so the selection returns to that activity. The
 * startCommonActivity methods take any Context and set none.
 */
package com.belrebex.router.Navigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.RouterConstants;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人页面跳转类
 */
public class SelectPersonNavigator {

    public static final String RET_KEY = "ret_data";
    /**
     * This is the extra key for people to show but not allow to be picked. Only overloads with an
     * unableList write it.
     */
    public static final String UNABLE_KEY = "unableList1";
    /**
     * This is the extra key for people already chosen when the picker opens. Each overload that
     * takes a selectedList writes its list here through IntentWrapper.
     */
    public static final String SELECT_KEY = "selectedList1";
    public static final String RET_BRANCH_KEY = "retBranchList";
    public static final String SELECT_BRANCH_KEY = "selectedBranchList1";

    /**
     * 带有回调，不带组织id自由组织架构查询
     *
     * @param activity       activity
     * @param needType       是否需要根节点
     * @param count          最大选择数量
     * @param selectMeType   自己的选择类型
     * @param dataType       数据类型
     * @param selectedList   已经选好的
     * @param requestCode    activity result requestCode
     */
    public static void startOrgActivityForResult(Activity activity,
                                                 int needType,
                                                 int count,
                                                 int selectMeType,
                                                 long orgId,
                                                 int dataType,
                                                 ArrayList<IUserVo> selectedList,
                                                 int requestCode) {
        // The orgId parameter is not written to the bundle. This overload sends only the four int
        // options and the preselected list, and no "bizType".
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * 带有回调，带组织id自由组织架构查询
     *
     * @param activity     activity
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param selectedList 已经选好的
     * @param unableList   不支持选的
     * @param requestCode  activity result requestCode
     */
    public static void startOrgActivityForResult(Activity activity,
                                                 int needType,
                                                 int count,
                                                 int selectMeType,
                                                 long orgId,
                                                 int dataType,
                                                 ArrayList<IUserVo> selectedList,
                                                 ArrayList<IUserVo> unableList,
                                                 int requestCode) {
        // Unlike the overload above, this one writes "orgId". It also adds the non-selectable
        // people under UNABLE_KEY, so the same picker can get both lists in one request.
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putLong("orgId", orgId);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);
        IntentWrapper.putExtra(bundle, UNABLE_KEY, unableList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * 带有回调，带组织id自由组织架构查询
     *
     * @param activity     activity
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param selectedList 已经选好的
     * @param requestCode  activity result requestCode
     */
    public static void startOrgActivityForResult(Activity activity,
                                                 int needType,
                                                 int count,
                                                 int selectMeType,
                                                 long orgId,
                                                 String orgName,
                                                 int dataType,
                                                 ArrayList<IUserVo> selectedList,
                                                 int requestCode) {
        // It adds "orgName" next to "orgId". The key set is the same as
        // startCommonActivityForResult with a title, only the method name and the write order
        // differ.
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putLong("orgId", orgId);
        bundle.putString("orgName", orgName);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * 带有回调，带组织id 的自由组织架构查询
     *
     * @param activity     activity
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param selectedList 已经选好的
     * @param requestCode  activity result requestCode
     */
    public static void startCommonActivityForResult(Activity activity,
                                                    int needType,
                                                    int count,
                                                    int selectMeType,
                                                    long orgId,
                                                    String title,
                                                    int dataType,
                                                    ArrayList<IUserVo> selectedList,
                                                    int requestCode) {
        // The title argument is stored under "orgName", so the picker treats it exactly like an
        // organization name. The extras match the orgName overload of startOrgActivityForResult.
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putString("orgName", title);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    public static void startOrgActivityForResult(Activity activity,
                                                 long orgId,
                                                 int businessType,
                                                 int needType,
                                                 int selectMeType,
                                                 int dataType,
                                                 int requestCode) {
        // "count" is fixed at 1, so this overload always asks for a single person. It sends
        // "bizType" but no preselected or non-selectable list.
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", 1);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    public static void startCommonActivity(Context context,
                                           int businessType,
                                           int needType,
                                           int count,
                                           int selectMeType,
                                           int dataType) {

        // Without a request code the picker is started from any Context, and its selection does
        // not return through onActivityResult. No "orgId" is sent.
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);

        DefaultUriRequest request = new DefaultUriRequest(context, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.start();
    }

    public static void startCommonActivity(Context context,
                                           long orgId,
                                           int businessType,
                                           int needType,
                                           int count,
                                           int selectMeType,
                                           int dataType) {

        // It sends the same extras as the overload above plus "orgId", still without a request
        // code.
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);

        DefaultUriRequest request = new DefaultUriRequest(context, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.start();
    }

    /**
     * 不带回调，不带组织id的自由组织架构查询
     *
     * @param context      context
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param selectedList 已经选好的
     */
    public static void startCommonActivity(Context context,
                                           int businessType,
                                           int needType,
                                           int count,
                                           int selectMeType,
                                           int dataType,
                                           ArrayList<IUserVo> selectedList) {
        // It adds the preselected people under SELECT_KEY to the Context form without "orgId".
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);

        DefaultUriRequest request = new DefaultUriRequest(context, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.start();
    }

    /**
     * 不带回调，不带组织id的自由组织架构查询
     *
     * @param context      context
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param selectedList 已经选好的
     * @param dataType     选人的数据类型
     */
    public static void startCommonActivity(Context context,
                                           int businessType,
                                           int needType,
                                           int count,
                                           int selectMeType,
                                           int dataType,
                                           ArrayList<IUserVo> selectedList,
                                           int defaultType,
                                           boolean onLySearch) {
        // On top of the preselected list it sends "defaultType" and writes the boolean under the
        // key "onlySearch".
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);
        bundle.putInt("defaultType", defaultType);
        bundle.putBoolean("onlySearch", onLySearch);

        DefaultUriRequest request = new DefaultUriRequest(context, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.start();
    }

    public static void startCommonActivity(Context context,
                                           int businessType,
                                           int needType,
                                           int count,
                                           int selectMeType,
                                           int dataType,
                                           List<IUserVo> selectedList,
                                           int defaultType) {
        // It accepts any List for the preselected people and hands it to IntentWrapper as given.
        // It writes "defaultType" but no "onlySearch" flag.
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);
        bundle.putInt("defaultType", defaultType);

        DefaultUriRequest request = new DefaultUriRequest(context, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.start();
    }

    /**
     * 带有回调 不带组织id的自由组织架构查询
     * 只获取已经开放了自由组织架构选人的公司
     *
     * @param activity     activity
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param requestCode  activity result requestCode
     */
    public static void startCommonActivityForResult(Activity activity,
                                                    int needType,
                                                    int count,
                                                    int selectMeType,
                                                    int dataType,
                                                    int requestCode) {
        // This is the bare for-result form: four int options plus the request code, with no orgId,
        // bizType or lists. After the activity it takes only ints, as does the businessType
        // overload below, so the argument count decides which one runs. Five ints here mean
        // needType, count, selectMeType, dataType and requestCode.
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * 带有回调，不带组织id自由组织架构查询
     *
     * @param activity     activity
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param unableList   初始不支持选的
     * @param requestCode  activity result requestCode
     */
    public static void startCommonActivityForResult(Activity activity,
                                                    int needType,
                                                    int count,
                                                    int selectMeType,
                                                    int dataType,
                                                    ArrayList<IUserVo> unableList,
                                                    int requestCode) {
        // Only the non-selectable people are sent, under UNABLE_KEY. There is no preselected list,
        // no "orgId" and no "bizType".
        Bundle bundle = new Bundle();
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, UNABLE_KEY, unableList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * 带有回调 不带组织id的自由组织架构查询
     * 只获取已经开放了自由组织架构选人的公司
     *
     * @param activity     activity
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param requestCode  activity result requestCode
     */
    public static void startCommonActivityForResult(Activity activity,
                                                    int businessType,
                                                    int needType,
                                                    int count,
                                                    int selectMeType,
                                                    int dataType,
                                                    int requestCode) {
        // With six ints after the activity, the first is stored as "bizType". The rest match the
        // five-int overload above.
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }


    public static void startCommonActivityForResult(Activity activity,
                                                    int businessType,
                                                    int needType,
                                                    int count,
                                                    int selectMeType,
                                                    int dataType,
                                                    ArrayList<IUserVo> selectedList,
                                                    int defaultType,
                                                    int requestCode) {
        // This is the for-result version of the Context overload with defaultType: it sends
        // "bizType", "defaultType" and the preselected list, and sets a request code. The order of
        // puts does not matter because Bundle entries are looked up by key.
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", businessType);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        bundle.putInt("defaultType", defaultType);

        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }
    /**
     * 带有回调，带组织id和部门id的组织架构查询
     *
     * @param activity     activity
     * @param orgId        公司id
     * @param depart       部门id
     * @param needType     是否需要根节点
     * @param count        最大选择数量
     * @param selectMeType 自己的选择类型
     * @param dataType     数据类型
     * @param requestCode  activity result requestCode
     */
    public static void startOrgBranchActivityForResult(Activity activity,
                                                       long orgId,
                                                       ArrayList<Long> depart,
                                                       int needType,
                                                       int count,
                                                       int selectMeType,
                                                       int dataType,
                                                       ArrayList<IUserVo> selectedList,
                                                       int requestCode) {
        // The department ids go under "depart" as one Serializable value next to "orgId". The
        // department picker's overloads use the key "departments" instead.
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putSerializable("depart", depart);
        bundle.putInt("needType", needType);
        bundle.putInt("count", count);
        bundle.putInt("selectMeType", selectMeType);
        bundle.putInt("itemType", dataType);
        IntentWrapper.putExtra(bundle, SELECT_KEY, selectedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_PERSON);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }


}
