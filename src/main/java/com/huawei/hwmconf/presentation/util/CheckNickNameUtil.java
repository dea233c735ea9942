/*
 * Decides whether a meeting nickname can be used at once or must first be confirmed in an edit
 * dialog, and keeps short lists of recently used nicknames in shared preferences. checkNickName
 * opens the dialog through showNickNameDialog and hands the confirmed text to the caller's
 * callback. The dialog's history comes from getNickNameListInPreference, and its delete action
 * goes to doDeleteNickNameRecord. Recent names are stored as a JSON array under SAVED_NICK_NAMES.
 * For a logged-in user they go in a preferences file named from the user's uuid; for anonymous
 * joins they go in the plain mjet_preferences file, which also holds the NICKNAME_CHANGED flag.
 * saveNickNameToDB writes through the conference DAO instead.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * check nick name
 *
 */

public class CheckNickNameUtil {
    /**
     * Key of the JSON array of recent nicknames; the same key is used in both the per-user file
     * and the anonymous file.
     */
    public static final String SAVED_NICK_NAMES = "saved nick names";

    /**
     * Boolean flag in the plain mjet_preferences file; while it is true, checkNickName shows the
     * nickname-changed dialog once and then clears it.
     */
    public static final String NICKNAME_CHANGED = "nickname changed";

    private static final String TAG = CheckNickNameUtil.class.getSimpleName();

    /**
     * 昵称校验： 1. 昵称为空时，弹窗让用户输入昵称（默认值为蓝牙设备名） 2. PreferenceUtils中NICKNAME_CHANGED为true时，
     * 弹窗提示昵称已修改，并将其置为false
     *
     * @param activity activity
     * @param name name
     * @param callback callback
     * @return boolean
     */
    public static boolean checkNickName(Activity activity, String name, final HwmCallback<String> callback) {
        // An empty name prompts for one, prefilled with the device's Bluetooth name, or with an
        // empty string when there is no adapter.
        if (TextUtils.isEmpty(name)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            final String nickNameFromBlueTooth = bluetoothAdapter != null ? bluetoothAdapter.getName() : "";
            String title = Utils.getResContext()
                .getString(R.string.hwmconf_joinconf_your_nickname);
            String hintTip = Utils.getResContext()
                .getString(R.string.hwmconf_joinconf_input_your_nickname);
            showNickNameDialog(activity,
                title,
                hintTip,
                "",
                nickNameFromBlueTooth,
                false,
                (dialog, button, checkBoxStatus) -> {
                    String newNickname = ((EditDialog)dialog).getInput();
                    // The usage counter value is "0" when the user confirmed the prefilled name
                    // unchanged and "1" when they edited it.
                    Foundation.getUTHandle().addUTActionCounter("ut_event_name_alert_rename",
                        "", newNickname.equals(nickNameFromBlueTooth) ? "0" : "1");
                    // The result reaches the caller only here, on confirm; by then the method has
                    // already returned false.
                    callback.onSuccess(newNickname);
                    dialog.dismiss();
                });
            // false tells the caller not to proceed now, because the name arrives later through
            // the callback.
            return false;
        }

        // Reached only with a non-empty name; read from the shared mjet_preferences file,
        // defaulting to false.
        boolean isNeedShowDialog = PreferenceUtils
            .read("mjet_preferences", NICKNAME_CHANGED, false, Utils.getApp());
        if (isNeedShowDialog) {
            final String tempNickName = name;
            String title = Utils.getResContext().getString(R.string.hwmconf_joinconf_your_nickname);
            String hintTip = Utils.getResContext().getString(R.string.hwmconf_joinconf_input_your_nickname);
            String headTip = Utils.getResContext().getString(R.string.hwmconf_joinconf_nickname_changed);
            showNickNameDialog(activity,
                    title, hintTip, headTip, tempNickName, false,
                    (dialog, button, checkBoxStatus) -> {
                        String newNickname = ((EditDialog) dialog).getInput();
                        Foundation.getUTHandle().addUTActionCounter("ut_event_confirm_name_alert_rename", "",
                                newNickname.equals(tempNickName)? "0" : "1");
                        callback.onSuccess(newNickname);
                        dialog.dismiss();

                    });
            //阅读后标记为false
            PreferenceUtils
                    .save("mjet_preferences", NICKNAME_CHANGED, false, Utils.getApp());
            // The flag is cleared right after the dialog is shown, before any confirm, so this
            // notice appears once per time the flag is set.
            return false;
        }

        // A non-empty name with no pending change notice can be used directly by the caller.
        return true;
    }

    private static void showNickNameDialog(Activity activity, String title, String hintText, String headerText,
        String defaultValue, boolean showBelowNiceLittleCheckbox, ButtonParams.OnDialogButtonClick callback) {
        // History entries offered in the dialog come from the logged-in user's list; the delete
        // action in the dialog passes false.
        final List<String> nickNameList = getNickNameListInPreference();
        // Input is capped at 64 characters, and the single confirm action runs the caller's click
        // handler, which dismisses the dialog itself.
        EditDialogBuilder editDialogBuilder =
            new EditDialogBuilder(activity).setTitle(title)
                .setTitlePosition(Gravity.CENTER).setHint(hintText).setDefaultValue(defaultValue)
                .setHeadMessage(headerText).setHeadMessagePosition(Gravity.CENTER)
                .setShowInput(false)
                .setEditHistory(nickNameList, nickName -> doDeleteNickNameRecord(nickName, false))
                .setMaxLength(64).setTitleColor(com.huawei.hwmmobileconfui.R.color.hwmconf_dialog_title_gray)
                .setTitleSize(com.huawei.hwmmobileconfui.R.dimen.hwmconf_sp_20).setTitleMargin(0, 0, 0, 0)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), callback);
        // Both calls in checkNickName pass false, so the save-name checkbox is not added on those
        // paths.
        if (showBelowNiceLittleCheckbox) {
            editDialogBuilder.addCheckboxBelow(Utils.getResContext().getString(R.string.hwmconf_change_nick_name_save),
                false);
        }

        editDialogBuilder.show();
    }

    /**
     * 删除历史入会者昵称记录
     *
     * @param selectNickName  当前入会者昵称
     * @param saveAnonymous true代表从匿名昵称列表中读取
     */
    public static void doDeleteNickNameRecord(String selectNickName, boolean saveAnonymous) {
        if (TextUtils.isEmpty(selectNickName)) {
            HCLog.e(TAG, "doDeleteNickNameRecord nickname is empty");
            return;
        }

        String key = SAVED_NICK_NAMES;
        // saveAnonymous chooses which stored list is edited; the null check below covers a read
        // that yields no list.
        List<String> nickNameList = saveAnonymous ? getNickNameListInPreferenceAnonymous()
                : getNickNameListInPreference();
        if (nickNameList == null || nickNameList.isEmpty()) {
            HCLog.e(TAG, "doDeleteNickNameRecord nickNameList is empty");
            return;
        }

        //删除输入的选中项
        if (nickNameList.contains(selectNickName)) {
            // Only one equal entry is removed; doSaveNickNameRecordLogic removes an existing copy
            // before inserting, which keeps names unique on that path.
            nickNameList.remove(selectNickName);
        }

        // The whole remaining list is serialized and replaces the stored value.
        String changeNickNameList = GsonUtil.toJson(nickNameList);
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        // The anonymous list is written back to its own file. For the user list, with no login
        // state nothing is written, so the removal is not persisted.
        if (saveAnonymous) {
            PreferenceUtils.save("mjet_preferences", key, changeNickNameList, Utils.getApp());
        } else if (loginStateInfo != null) {
            PreferenceUtils.save("mjet_preferences" + loginStateInfo.getUuid(), key, changeNickNameList,
                    Utils.getApp());
        }
    }

    /**
     * 保存入会者昵称
     *
     * @param confName 入会昵称
     */
    public static void doSaveNickNameRecord(String confName) {
        if (TextUtils.isEmpty(confName)) {
            HCLog.e(TAG, "doSaveNickNameRecord nickname is empty");
            return;
        }

        List<String> nickNameList = getNickNameListInPreference();
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        // Without login state the name is not recorded; with it, the list read above is written
        // back under the same uuid.
        if (loginStateInfo != null) {
            doSaveNickNameRecordLogic(nickNameList, confName, loginStateInfo.getUuid());
        }
    }

    /**
     * Keeps at most five names, newest first, with no duplicates, and writes them to
     * "mjet_preferences" plus userUuid.
     */
    private static void doSaveNickNameRecordLogic(List<String> nickNameList, @NonNull String confName, @NonNull String userUuid) {
        String key = SAVED_NICK_NAMES;
        if (nickNameList == null) {
            nickNameList = new ArrayList<>();
        }
        // The size is taken before the duplicate is removed, so a full list that already holds
        // confName shrinks to four, passes through subList intact and regrows to five.
        int originalListSize = nickNameList.size();
        //删除重复的昵称
        if (nickNameList.contains(confName)) {
            nickNameList.remove(confName);
        }

        //最多保留5条记录，新昵称放在最前面
        if (originalListSize < 5) {
            nickNameList.add(0, confName);
        } else {
            // Example: [a,b,c,d,e] plus f gives the subList [a,b,c,d], then [f,a,b,c,d].
            // [a,b,c,d,e] plus c becomes [a,b,d,e] and then [c,a,b,d,e].
            nickNameList = nickNameList.subList(0, 4);
            nickNameList.add(0, confName);
        }

        String changeNickNameList = GsonUtil.toJson(nickNameList);
        // With the empty uuid passed by the anonymous path, the file name is plain
        // mjet_preferences, the file getNickNameListInPreferenceAnonymous reads.
        PreferenceUtils.save("mjet_preferences" + userUuid, key, changeNickNameList,
                Utils.getApp());
    }

    /**
     * 保存匿名会输入的昵称
     *
     * @param confName 入会昵称
     */
    public static void doSaveNickNameRecordAnonymous(String confName) {
        if (TextUtils.isEmpty(confName)) {
            HCLog.e(TAG, "doSaveNickNameRecordAnonymous nickname is empty");
            return;
        }

        List<String> nickNameList = getNickNameListInPreferenceAnonymous();
        doSaveNickNameRecordLogic(nickNameList, confName, "");
    }

    /**
     * 保存User入会昵称
     *
     * @param confNickName 入会昵称
     */
    public static void saveNickNameToDB(String confNickName) {
        if (TextUtils.isEmpty(confNickName)) {
            HCLog.e(TAG, "saveNicnKaneToDB return nickName empty");
            return;
        }

        ConfSysDaoImpl confSysDao = ConfSysDaoImpl.getInstance(Utils.getApp());
        // The outcome of the save is only logged; nothing is reported back to the caller.
        confSysDao.saveNickName(confNickName)
                .subscribe(result -> HCLog.d(TAG, "saveNickName result:" + result),
                        throwable -> HCLog.e(TAG, "doSaveNickNameRecord saveNickName "
                                + throwable.toString()));
    }

    public static List<String> getNickNameListInPreference() {
        String key = SAVED_NICK_NAMES;
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        // Without login state, or with a null uuid, the suffix is empty and the plain
        // mjet_preferences file is read, the same file the anonymous list uses.
        String userId = loginStateInfo != null ? loginStateInfo.getUuid() : "";
        userId = userId != null ? userId : "";
        String preferenceStr = PreferenceUtils.read("mjet_preferences" + userId, key,
                "", Utils.getApp());
        // The value is parsed with the raw List class, so the element type is not checked as
        // String.
        return GsonUtil.fromJson(preferenceStr, List.class);
    }

    public static List<String> getNickNameListInPreferenceAnonymous() {
        String key = SAVED_NICK_NAMES;
        String preferenceStr = PreferenceUtils.read("mjet_preferences", key,
                "", Utils.getApp());
        return GsonUtil.fromJson(preferenceStr, List.class);
    }
}
