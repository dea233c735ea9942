/*
 * Builds launch intents for a receiver picker and starts it for a result, from an activity or a
 * fragment. Every overload goes through newIntent, which writes the common extras (needType,
 * count, selectMeType, itemType, defaultType) and the preselected list. The overloads then add
 * their own extras before launching: the unable list, org id and name, department ids, or zbUid
 * and zbId. The request code is passed straight to startActivityForResult, so the caller matches
 * the result with it.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.ArrayList;

/**
 * The person picker opened to edit a list of receivers: the people passed in come preselected and
 * can be removed unless the caller fixes them (defaultType 0); a second list names people who
 * cannot be picked. Returns the same result as SelectPersonActivity.
 */
@RouterUri(path = {"/app/selectReceiverActivity"})
public class SelectReceiverActivity extends SelectPersonActivity {

    // Common extras for every launch. The selected list is written with IntentWrapper under
    // SELECT_KEY rather than with a plain putExtra, so it must be read back through the same key.
    private static Intent newIntent(Activity activity, int needType, int count, int selectMeType, int itemType,
                                    ArrayList<UserVo> selectedList, int defaultType) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("defaultType", defaultType);
        IntentWrapper.putExtra(intent, SELECT_KEY, selectedList);
        return intent;
    }

    // Uses defaultType 1, so the preselected people can still be removed.
    public static void startCommonActivityForResult(
            Activity activity, int needType, int count, int selectMeType, int itemType,
            ArrayList<UserVo> selectedList, int requestCode) {
        activity.startActivityForResult(newIntent(activity, needType, count, selectMeType, itemType, selectedList, 1), requestCode);
    }

    // Same as the overload above, except that the caller picks defaultType instead of getting 1.
    public static void startCommonActivityForResult(
            Activity activity, int needType, int count, int selectMeType, int itemType,
            ArrayList<UserVo> selectedList, int defaultType, int requestCode) {
        activity.startActivityForResult(newIntent(activity, needType, count, selectMeType, itemType, selectedList, defaultType), requestCode);
    }

    // Passes fixSelected as false, which becomes defaultType 1, so the preselected people stay
    // removable.
    public static void startCommonActivityForResult(
            Activity activity, int needType, int count, int selectMeType, int itemType,
            ArrayList<UserVo> unableList, ArrayList<UserVo> selectedList, int requestCode) {
        startCommonActivityForResult(activity, needType, count, selectMeType, itemType, unableList, selectedList, false, requestCode);
    }

    /**
     * fixSelected keeps the preselected people from being removed.
     */
    public static void startCommonActivityForResult(
            Activity activity, int needType, int count, int selectMeType, int itemType,
            ArrayList<UserVo> unableList, ArrayList<UserVo> selectedList, boolean fixSelected, int requestCode) {
        // fixSelected true maps to defaultType 0 and false maps to 1. The unable list is then
        // added under UNABLE_KEY with IntentWrapper, the same way as the selected list.
        Intent intent = newIntent(activity, needType, count, selectMeType, itemType, selectedList, fixSelected ? 0 : 1);
        IntentWrapper.putExtra(intent, UNABLE_KEY, unableList);
        activity.startActivityForResult(intent, requestCode);
    }

    // Limits the picker to one org by adding orgId and orgName on top of the common extras. The
    // preselection stays removable (defaultType 1).
    public static void startCommonActivityForResult(
            Activity activity, int needType, int count, int selectMeType, long orgId, String orgName, int itemType,
            ArrayList<UserVo> selectedList, int requestCode) {
        Intent intent = newIntent(activity, needType, count, selectMeType, itemType, selectedList, 1);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        activity.startActivityForResult(intent, requestCode);
    }

    // The fragment must be attached, because getActivity() supplies the context for the intent.
    // Launching through the fragment sends the result to the fragment's own onActivityResult.
    public static void startCommonActivityForResult(
            Fragment fragment, int needType, int count, int selectMeType, long orgId, String orgName, int itemType,
            ArrayList<UserVo> selectedList, int requestCode) {
        Intent intent = newIntent(fragment.getActivity(), needType, count, selectMeType, itemType, selectedList, 1);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        fragment.startActivityForResult(intent, requestCode);
    }

    // Passes 0 for both zbUid and zbId. Note that requestCode comes before them in the full
    // overload's parameter list.
    public static void startOrgBranchActivityForResult(
            Activity activity, long orgId, String orgName, ArrayList<Long> departmentList, int needType, int count,
            int selectMeType, int itemType, ArrayList<UserVo> selectedList, int requestCode) {
        startOrgBranchActivityForResult(activity, orgId, orgName, departmentList, needType, count, selectMeType,
                itemType, selectedList, requestCode, 0, 0);
    }

    public static void startOrgBranchActivityForResult(
            Activity activity, long orgId, String orgName, ArrayList<Long> departmentList, int needType, int count,
            int selectMeType, int itemType, ArrayList<UserVo> selectedList, int requestCode, long zbUid, long zbId) {
        Intent intent = newIntent(activity, needType, count, selectMeType, itemType, selectedList, 1);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        // The department id list has no list-specific putExtra overload, so it is stored as a
        // Serializable extra under "depart".
        intent.putExtra("depart", departmentList);
        intent.putExtra("zbUid", zbUid);
        intent.putExtra("zbId", zbId);
        activity.startActivityForResult(intent, requestCode);
    }
}
