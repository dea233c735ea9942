/*
 * Bridges the conference SDK's add-attendees hook to the app's organization person picker.
 * doAddAttendees saves the SDK callback and launches the picker for a result, and onActivityResult
 * turns the picked users into AttendeeModel objects and returns them through that saved callback.
 * The callback and user list are instance state shared by the two calls, so a result reaches the
 * SDK only if doAddAttendees ran first on the same handler.
 */
package com.belrebex.hwm.custom;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.Navigator.SelectPersonNavigator;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

public class CustomAddAttendeesHandler implements IAddAttendeesHandle {

    /**
     * Request code checked in onActivityResult; results arriving with any other code are ignored.
     */
    private static final int REQUEST_CODE = 5000;
    private ArrayList<IUserVo> userVoList = new ArrayList<>();
    private HwmCallback<List<AttendeeModel>> callback;

    @Override
    public void doAddAttendees(Activity activity, List<AttendeeModel> attendeeModels, String searchKey,
                               boolean searchOuterContact, HwmCallback<List<AttendeeModel>> hwmCallback) {
        this.callback = hwmCallback;
        // Cleared before launch so the list handed to the picker holds nothing from an earlier
        // round.
        userVoList.clear();
        SelectPersonNavigator.startOrgActivityForResult(activity, 1, 100,
                2, CommonUtils.getCurrentOrgId(), 1393, userVoList,
                REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE) {
            // Picked users come back under the "ret_data" extra; a missing list leaves userVoList
            // empty and the callback receives an empty list.
            List<IUserVo> selectList = (List<IUserVo>) IntentWrapper.getExtra(intent, "ret_data");
            userVoList.clear();
            if (selectList != null) {
                userVoList.addAll(selectList);
            }
            List<AttendeeModel> result = new ArrayList<>();
            for (IUserVo vo : userVoList) {
                AttendeeModel model = new AttendeeModel();
                // getUid gives the id as text; for this package's UserVo, uid 42 becomes third
                // user id "42".
                model.setThirdUserId(vo.getUid());
                model.setName(vo.getName());
                result.add(model);
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    @Override
    public void dealContactSelect(Intent intent) {

    }
}
