/*
 * A settings screen with two functions: a switch that stores whether the workbench loads the
 * system calendar, and a row that clears all workbench data on the server after the user confirms.
 * The stored flag lives under the "workbench_load_system_calendar" key in SharePrefsManager, which
 * the switch listener writes and onResume reads back. onResume also checks the READ_CALENDAR
 * permission, so the switch shows on only when both the flag and the permission hold. The clear
 * request runs through RxJava, its subscription is held in a CompositeDisposable that onDestroy
 * disposes, and success is broadcast on EventBus.
 */
package com.belrebex.qoffice.biz.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.workbench.data.wrapper.WorkbenchApiWrapper;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;

public class WorkbenchSettingActivity extends SwipeBackActivity {

    @BindView(R.id.system_calendar_sbtn)
    SwitchButton         systemCalendarSbtn;
    /**
     * Holds the clear request so onDestroy can dispose it; a reply that arrives after that never
     * reaches the toast or EventBus code.
     */
    private CompositeDisposable mSubscription = new CompositeDisposable();

    /**
     * Starts the screen with a plain Intent and no task flags, so the context should be one that
     * may start activities directly, such as an Activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WorkbenchSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workbench_setting);
        // Binding must follow setContentView and come before the listener is set, since
        // systemCalendarSbtn stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initBack();
        WorkbenchSettingActivity that = this;
        systemCalendarSbtn.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                // Turning the switch on without the permission sends the user to the permission
                // page, but the flag is still stored as true; if the permission is still missing
                // when the screen resumes, onResume shows the switch as off.
                if (!CommonUtils.hasPermission(that, "android.permission.READ_CALENDAR")) {
                    AppCommonUtils.jumpPermission(that);
                }
                SharePrefsManager.getInstance().putBoolean("workbench_load_system_calendar", true);
            } else {
                SharePrefsManager.getInstance().putBoolean("workbench_load_system_calendar", false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to true, so on a fresh install the switch depends only on the
        // permission: granted shows on, missing shows off.
        boolean loadSystemCalendar = SharePrefsManager.getInstance().getBoolean("workbench_load_system_calendar", true);
        boolean hasPermission = CommonUtils.hasPermission(this, "android.permission.READ_CALENDAR");
        if (loadSystemCalendar && hasPermission) {
            systemCalendarSbtn.setCheckedImmediately(true);
        } else {
            systemCalendarSbtn.setCheckedImmediately(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending clear reply from touching a finished
        // Activity.
        RxUtils.unsubscribe(mSubscription);
        super.onDestroy();
    }

    @OnClick(R.id.rl_clear)
    void clear() {
        WorkbenchSettingActivity that = this;
        // The dialog is given clearAllWorkbench as its confirm callback, so nothing is sent until
        // the user confirms.
        CommonDialog commonDialog = new CommonDialog(this, that::clearAllWorkbench);
        // The dialog body is a TextView inflated from a layout and resource string in the
        // com.belrebex.hwm module, not from this app's R.
        TextView clearTV = (TextView) View.inflate(this, com.belrebex.hwm.R.layout.dialog_text_view, null);
        clearTV.setText(getString(com.belrebex.hwm.R.string.wb_clear_tips));
        commonDialog.setView(clearTV);
        commonDialog.show();
    }

    private void clearAllWorkbench() {
        showProgressDialog();
        WorkbenchSettingActivity that = this;
        // The progress dialog is shown before the request and hidden in both the result and the
        // error callback, so it never stays on screen after a reply or a failure.
        mSubscription.add(WorkbenchApiWrapper.getInstance().clearAllWorkbench()
                .compose(TransformUtils.schedule())
                .subscribe(integer -> {
                    that.hideProgressDialog();
                    // The call counts as a success only when the server returns 0; any other
                    // integer shows the same failure toast as a thrown error.
                    if (integer == 0) {
                        ToastUtil.show(that, "清理成功");
                        // schedule types whose lists need refreshing
                        HashSet<Integer> types = new HashSet<>();
                        types.add(2);
                        types.add(3);
                        types.add(5);
                        // Only the success branch posts EventUpdateSchedule, so subscribers
                        // refresh types 2, 3 and 5 only after a clear that actually worked.
                        EventBus.getDefault().post(new EventUpdateSchedule(types));
                    } else {
                        ToastUtil.show(that, "清理失败，请重试");
                    }
                }, throwable -> {
                    that.hideProgressDialog();
                    ToastUtil.show(that, "清理失败，请重试");
                }));
    }
}
