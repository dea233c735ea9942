/*
 * Leave-conference strategy that shows a confirmation dialog and, when confirm is pressed, calls
 * leaveConf on the given helper and then dismisses the dialog.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.sdk.util.Utils;

public class HiCarConfHelperStrategy implements ConfHelperStrategy {
    @Override
    public void showWhenLeaveConf(InMeetingView mInMeetingView, ConfHelperImpl confHelper) {
        mInMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_dialog_leave_conf_str),
            Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                confHelper.leaveConf();
                dialog.dismiss();
            });
    }
}
