/*
 * Opens the department picker page through the router. Each overload writes a different subset of
 * extras into a Bundle ("orgId", "count", "departments", "selectedList", "haveRootDept",
 * "selectedAll", "bizType") and starts the request with a request code. The picker's result
 * therefore goes back to the calling activity's onActivityResult. Any key an overload does not
 * write is absent from the extras.
 */
package com.belrebex.router.Navigator;

import android.app.Activity;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.RouterConstants;
import com.belrebex.router.model.IBranchVo;

import java.util.ArrayList;

public class SelectDepartmentNavigator {

    public static final String RET_KEY = "userList";

    /**
     * 选择部门
     *
     * @param activity         activity
     * @param sourceType       来源业务类型
     * @param orgId            公司id
     * @param departments      初始选择的部门ID
     * @param selectInitedList 初始化选择好的部门ids
     * @param maxNms           最大选择数量
     * @param haveRootDept     是否有公司节点
     * @param requestCode      activity result code
     */
    public static void startActivity(Activity activity, int sourceType, long orgId, ArrayList<Long> departments,
                                     ArrayList<IBranchVo> selectInitedList, int maxNms, boolean haveRootDept,
                                     int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        // The ArrayList of Long ids is stored as one Serializable value under "departments". A
        // null list is stored as a null value under that key.
        bundle.putSerializable("departments", departments);
        bundle.putInt("count", maxNms);
        bundle.putBoolean("haveRootDept", haveRootDept);
        bundle.putInt("bizType", sourceType);

        // IntentWrapper decides how the IBranchVo list is packed under "selectedList".
        IntentWrapper.putExtra(bundle, "selectedList", selectInitedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_DEPARTMENT);
        request.putExtras(bundle);
        // The request code links the picker's result to the passed activity. Every overload in
        // this class sets one.
        request.activityRequestCode(requestCode);
        request.start();
    }


    public static void startActivity(Activity activity, long orgId,
                                     ArrayList<IBranchVo> selectInitedList, int maxNms, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putInt("count", maxNms);
        IntentWrapper.putExtra(bundle, "selectedList", selectInitedList);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_DEPARTMENT);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * This is the smallest form: only the organization id and the maximum count are sent.
     */
    public static void startActivity(Activity activity, long orgId, int maxNms, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putInt("count", maxNms);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_DEPARTMENT);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * It sends the same extras as the smallest form plus the business type under "bizType". Having
     * five parameters instead of four keeps it apart from the smallest form.
     */
    public static void startActivity(Activity activity, int bizType, long orgId, int maxNms, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putInt("count", maxNms);
        bundle.putInt("bizType", bizType);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_DEPARTMENT);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * shouldShowBranch is stored under the key "selectedAll", so the picker must read it from that
     * key.
     */
    public static void startActivity(Activity activity, long orgId, ArrayList<Long> departments,
                                     boolean shouldShowBranch, int maxNms, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putSerializable("departments", departments);
        bundle.putInt("count", maxNms);
        bundle.putBoolean("selectedAll", shouldShowBranch);

        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_DEPARTMENT);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

    /**
     * It writes the same keys as the first overload, except "haveRootDept" and "bizType".
     */
    public static void startActivity(Activity activity, long orgId, ArrayList<Long> departments,
                                     ArrayList<IBranchVo> selectInitedList, int maxNms, int requestCode) {

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putSerializable("departments", departments);
        bundle.putInt("count", maxNms);

        IntentWrapper.putExtra(bundle, "selectedList", selectInitedList);
        DefaultUriRequest request = new DefaultUriRequest(activity, RouterConstants.SELECT_DEPARTMENT);
        request.putExtras(bundle);
        request.activityRequestCode(requestCode);
        request.start();
    }

}
