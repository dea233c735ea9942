/*
 * Builds the extras for the receiver selection screen and opens it through the WMRouter path
 * /app/selectReceiverActivity. Every overload follows the same steps: create a Bundle, put int,
 * long, boolean or list values under fixed string keys, hand it to a DefaultUriRequest, then call
 * start(). Overloads that take an Activity and a requestCode also set activityRequestCode, so the
 * result comes back to that Activity's onActivityResult; the others only open the screen. The key
 * strings are the contract with the target screen, so a renamed key must be renamed on both sides.
 */
package com.belrebex.router.Navigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;

/**
 * selectreceiver界面activity的导航类
 * 对外提供启动的方法
 */
public class SelectReceiverNavigator {

    /**
     * Launches the screen for a result with the base set of values. requestCode comes back with
     * the result, so it must not clash with other request codes the calling Activity handles.
     */
    public static void startOrgActivityForResult(Activity context, int needType, int count, int selectMeType, long orgId, int itemType, ArrayList<IUserVo> selectedList1, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList1);
        // Without activityRequestCode the route opens like a plain startActivity and no result
        // returns. Results can only go back to an Activity, which is why these overloads take one.
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).activityRequestCode(requestCode).start();
    }

    /**
     * Also puts orgId as a long, and a second user list under unableList1 next to selectedList1.
     */
    public static void startOrgActivityForResult(Activity context, int needType, int count, int selectMeType, long orgId, int itemType, ArrayList<IUserVo> selectedList1, ArrayList<IUserVo> unableList1, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putLong("orgId",orgId);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList1);
        IntentWrapper.putExtra(bundle, "unableList1", unableList1);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).activityRequestCode(requestCode).start();
    }

    /**
     * Opens the screen without waiting for a result, so any Context works. bizType is added to the
     * usual count and type values.
     */
    public static void startCommonActivity(Context context, int bizType, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList){
        Bundle bundle = new Bundle();
        bundle.putInt("bizType",bizType);
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).start();
    }

    /**
     * Adds defaultType and the onlySearch flag to the bizType launch. Bundle entries are keyed, so
     * the order of the put calls does not matter.
     */
    public static void startCommonActivity(Context context, int bizType, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList, int defaultType,boolean onlySearch){
        Bundle bundle = new Bundle();
        bundle.putInt("bizType",bizType);
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        bundle.putInt("defaultType",defaultType);
        bundle.putBoolean("onlySearch",onlySearch);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).start();
    }

    /**
     * The same as the onlySearch variant without that flag, so the Bundle holds no onlySearch key.
     */
    public static void startCommonActivity(Context context, int bizType, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList, int defaultType){
        Bundle bundle = new Bundle();
        bundle.putInt("bizType",bizType);
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        bundle.putInt("defaultType",defaultType);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).start();
    }

    /**
     * Result-returning form of the bizType launch with defaultType.
     */
    public static void startCommonActivityForResult(Activity context, int bizType, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList, int defaultType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("bizType",bizType);
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        bundle.putInt("defaultType",defaultType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).activityRequestCode(requestCode).start();
    }

    /**
     * depart goes in through putSerializable, which works because an ArrayList of Long is
     * Serializable. orgId goes in as a long.
     */
    public static void startOrgBranchActivityForResult(Activity context, long orgId, ArrayList<Long> depart, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList1, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putLong("orgId",orgId);
        bundle.putSerializable("depart",depart);
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList1);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).activityRequestCode(requestCode).start();
    }

    /**
     * Result-returning launch with defaultType but no bizType key.
     */
    public static void startCommonActivityForResult(Activity context, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList1, int defaultType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("selectMeType",selectMeType);
        bundle.putInt("itemType",itemType);
        IntentWrapper.putExtra(bundle, "selectedList1", selectedList1);
        bundle.putInt("defaultType",defaultType);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).activityRequestCode(requestCode).start();
    }

    /**
     * The shortest result-returning overload: it writes no bizType, defaultType or orgId keys.
     */
    public static void startCommonActivityForResult(Activity context, int needType, int count, int selectMeType, int itemType, ArrayList<IUserVo> selectedList, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("needType",needType);
        bundle.putInt("count",count);
        bundle.putInt("itemType",itemType);
        bundle.putInt("selectMeType",selectMeType);
        IntentWrapper.putExtra(bundle, "selectedList", selectedList);
        new DefaultUriRequest(context,"/app/selectReceiverActivity").putExtras(bundle).activityRequestCode(requestCode).start();
    }

}
