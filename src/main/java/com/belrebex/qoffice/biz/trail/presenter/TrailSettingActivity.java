/*
 * A settings screen shown before trail sharing starts, where the user picks an auto-close period
 * and the members to inform. Members saved by an earlier confirm are restored from shared prefs.
 * They are shown as flow-layout tiles followed by an add tile, and are replaced by whatever the
 * person pickers return through onActivityResult. Confirm first checks the notification channel
 * (Android O and later), then location permission. It saves the members and returns their uids to
 * the caller with RESULT_OK. The close type is written to prefs on every change, but each launch
 * starts it at manual.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.avatar.UserItemView;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class TrailSettingActivity extends SwipeBackActivity {

    /**
     * Must match the request code passed to both pickers, or onActivityResult ignores their
     * result.
     */
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 10013;
    public static final String CLOSE_TYPE = "closeType";
    public static final String SHARE_UIDS = "shareUids";

    /**
     * These values are also list positions and indexes into R.array.close_types, so the array's
     * order must follow them; tapping position 2 gives CLOSE_TYPE_TWO_HOUR.
     */
    public static final int CLOSE_TYPE_MANUAL = 0;
    public static final int CLOSE_TYPE_ONE_HOUR = 1;
    public static final int CLOSE_TYPE_TWO_HOUR = 2;
    public static final int CLOSE_TYPE_THREE_HOUR = 3;
    public static final int CLOSE_TYPE_FOUR_HOUR = 4;
    public static final int CLOSE_TYPE_FIVE_HOUR = 5;
    public static final int CLOSE_TYPE_SIX_HOUR = 6;
    public static final int CLOSE_TYPE_SEVEN_HOUR = 7;
    public static final int CLOSE_TYPE_EIGHT_HOUR = 8;

    public static final String SP_TRAIL_CLOSE_TYPE = "trailclosetype";
    public static final String SP_TRAIL_INFORM_MEMBERS = "trailinformmembers";
    @BindView(R.id.fl_inform_list)
    FlowLayout mFlInformList;
    @BindView(R.id.txt_close_type)
    TextView mTxtCloseType;

    private int closeType;
    private String[] closeTypes;
    /**
     * Mutated by getMembers, by onActivityResult, and by tile taps; it is what onConfirm saves and
     * returns.
     */
    private ArrayList<UserVo> mUserVos = new ArrayList<>();

    /**
     * The caller receives the SHARE_UIDS list in its own onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TrailSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_setting);
        // Binding must come before setMemberLayout, which uses mFlInformList.
        ButterKnife.bind(this);
        // getMembers must run before setMemberLayout, so the restored members get tiles.
        initBack();
        getMembers();
        setMemberLayout();
        // closeTypes must be loaded before setCloseType indexes into it.
        closeTypes = getResources().getStringArray(R.array.close_types);
        // Any stored close type is overwritten here with manual.
        closeType = CLOSE_TYPE_MANUAL;
        setCloseType(closeType);
    }

    @OnClick(R.id.ll_close_type)
    void choseType() {
        ListDialog listDialog = new ListDialog(this, closeTypes);
        listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listDialog.dismiss();
                // The dialog position is used as the close type directly, relying on the array
                // order above.
                closeType = position;
                setCloseType(closeType);
            }
        });
        listDialog.show();
    }

    @OnClick(com.belrebex.hwm.R.id.tv_confirm)
    void onConfirm() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The "trail" channel must already exist, since getNotificationChannel returns null
            // for an unknown id.
            int importance = manager.getNotificationChannel("trail").getImportance();
            // If the user has blocked this channel, a dialog says trail sharing needs it and
            // offers a shortcut to the system app-details settings, and confirm stops here.
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                DialogUtils.showSimpleDialog(this, "如果不打开轨迹通知开关将无法正常使用轨迹", "去开启", () -> {
                    Uri uri = Uri.parse("package:" + "com.belrebex.baasioc.zhenjiang");
                    startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                });
                return;
            }
        }

        // Permission is resolved asynchronously; the rest runs only when it is granted, and a
        // denial leaves the screen open.
        Util.checkLocatePermission(this)
                .subscribe(hasPermission -> {
                    if (hasPermission) {
                        Intent intent = new Intent();
                        // Uids are sent as strings, for example uid 42 becomes "42"; an empty
                        // member list still returns RESULT_OK with an empty list.
                        ArrayList<String> uidList = new ArrayList<>();
                        if (mUserVos != null) {
                            for (UserVo userVo : mUserVos) {
                                uidList.add(String.valueOf(userVo.uid));
                            }
                        }
                        // Saved so that getMembers restores the same members on the next launch.
                        SharePrefsManager.getInstance().setBean(SP_TRAIL_INFORM_MEMBERS, mUserVos);
                        intent.putStringArrayListExtra(SHARE_UIDS, uidList);
                        setResult(RESULT_OK, intent);
                        // finish only schedules closing, so the event below is still logged.
                        finish();
                        DataClick.onEvent(EventConstant.trajectory_start_determine_click);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_ATTENDERS) {
            // The raw list is assumed to hold UserVo items, since it is copied straight into
            // mUserVos.
            List vos = (List) IntentWrapper.getExtra(data, "userList");
            // The picker's result replaces the members outright: picking nobody clears the list,
            // and the tiles are rebuilt to match.
            mUserVos.clear();
            if (!CollectionsUtil.isEmpty(vos)) {
                mUserVos.addAll(vos);
            }
            setMemberLayout();
        }
    }

    private int getCloseType() {
        // Returns manual when nothing has been stored.
        return SharePrefsManager.getInstance().getInt(SP_TRAIL_CLOSE_TYPE, CLOSE_TYPE_MANUAL);
    }

    private void setCloseType(int closeType) {
        // closeType must lie within closeTypes' bounds, or this line throws.
        mTxtCloseType.setText(closeTypes[closeType]);
        SharePrefsManager.getInstance().putInt(SP_TRAIL_CLOSE_TYPE, closeType);
    }

    private void getMembers() {
        // A missing or empty saved list leaves mUserVos unchanged.
        List<UserVo> members = SharePrefsManager.getInstance().getBean(SP_TRAIL_INFORM_MEMBERS, new TypeToken<List<UserVo>>() {
        }.getType());
        if (!CollectionsUtil.isEmpty(members)) {
            mUserVos.addAll(members);
        }
    }

    private void setMemberLayout() {
        // A full rebuild, so calling this again never duplicates tiles.
        mFlInformList.removeAllViews();

        // The add tile is a 45dp square, and member tiles are 55dp wide by 80dp tall.
        final int addItemSize = CommonUtils.dp2px(this, 45);
        final int width = CommonUtils.dp2px(this, 55);
        final int height = CommonUtils.dp2px(this, 80);

        for (UserVo userVo : mUserVos) {
            UserItemView one = new UserItemView(this);
            one.setValue(userVo.name, String.valueOf(userVo.uid));
            one.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // A tap removes only that tile and its member, without a rebuild;
                    // remove(userVo) deletes the first equal entry.
                    mFlInformList.removeView(view);
                    mUserVos.remove(userVo);
                }
            });
            mFlInformList.addView(one, width, height);
        }

        FontIcon addItem = (FontIcon) LayoutInflater.from(this).inflate(R.layout.add_item, mFlInformList, false);
        // Added after every member tile, so it always sits last.
        mFlInformList.addView(addItem, addItemSize, addItemSize);

        addItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // up to 500 members, multi-member selection type 0, click type 49
                if (CollectionsUtil.isEmpty(mUserVos)) {
                    SelectPersonActivity.startCommonActivityForResult(TrailSettingActivity.this, 1, 500,
                            0, 49, REQUEST_CODE_SELECT_ATTENDERS);
                } else {
                    SelectReceiverActivity.startCommonActivityForResult(TrailSettingActivity.this, 1, 500,
                            0, 49, mUserVos, REQUEST_CODE_SELECT_ATTENDERS);
                }
            }
        });
    }


}
