/*
 * Wraps a permission library so conference screens can check and request Android permissions with
 * one call and get a simple grant or deny callback. A request runs through requestPermission,
 * whose library callback goes to handlePermissionGranted; that re-checks the real permission state
 * for the request code and picks onGrant or onDeny. On denial, handlePermissionReject picks the
 * first denied permission and, through showPermissionSettingDialog and showDoalog, may offer the
 * app's system settings page. Cancellation and settings outcomes are also posted as
 * PermissionCancel events on the default EventBus so other screens can react.
 */
package com.huawei.hwmconf.presentation.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLGrantResult;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.clpermission.CLPermissionRequestListener;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.rom.VivoUtils;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.annotations.NonNull;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PermissionUtil {

    private static final String TAG = PermissionUtil.class.getSimpleName();

    /**
     * Same as the full overload, with isShowRationalDialog set to true.
     */
    public static void requestPermission(Activity activity, String perType, int requestCode,
                      CLPPermissionGrentListener clpPermissionGrentListener) {
        requestPermission(activity, perType, requestCode, true, clpPermissionGrentListener);
    }

    /**
     * A requestCode of 0 means "use the library default for perType"; any other value is passed
     * through unchanged and later selects the branch in handlePermissionPartOne or
     * handlePermissionPartTwo.
     */
    public static void requestPermission(Activity activity, String perType, int requestCode,
                      boolean isShowRationalDialog, CLPPermissionGrentListener clpPermissionGrentListener) {
        HCLog.i(TAG, "call requestPermissions. type: " + perType);
        try {
            // With a null activity or listener the call only logs and returns, so the caller gets
            // neither onGrant nor onDeny.
            if ((activity == null) || (clpPermissionGrentListener == null)) {
                HCLog.e(TAG, " requestPermission activity or clpPermissionGrentListener is null ");
                return;
            }
            // 要传的requestCode优先级高于默认requestCode
            if (requestCode == 0) {
                requestCode = CLPermissionHelper.getDefaultRequestCodeFromType(perType);
            }

            // A copy is needed because requestCode may be reassigned above, so it is not
            // effectively final and the anonymous listener below cannot capture it.
            int mRequestCode = requestCode;
            String[] permissions = CLPermissionHelper.convertPermissionType2Perm(activity, perType);
            CLEasyPermission.with(activity).addPermissions(permissions)
                .setRequestCode(requestCode)
                .request(new CLPermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, CLGrantResult> map, int grantRequestCode) {
                        HCLog.i(TAG, "request permission on grant:" + map.toString());
                        HCLog.i(TAG, "on grant requestCode" + grantRequestCode);
                        handlePermissionGranted(activity, isShowRationalDialog, map, grantRequestCode, clpPermissionGrentListener);
                    }

                    @Override
                    public void onCancel(String s) {
                        HCLog.w(TAG, "requestPermission onCancel");
                        // The event is posted before onDeny, so EventBus subscribers see the
                        // cancel with its request code before the caller's listener runs.
                        EventBus.getDefault().post(new PermissionCancel(true, mRequestCode));
                        clpPermissionGrentListener.onDeny();
                    }
                });
        } catch (IllegalArgumentException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * Part one handles codes 101, 102, 105 and 112 and reports true when it has handled one; any
     * other code falls to part two, which ends in onDeny for codes it does not know.
     */
    private static void handlePermissionGranted(@NonNull Activity activity, boolean isShowRationalDialog, @NonNull Map<String, CLGrantResult> map,
        int grantRequestCode, @NonNull CLPPermissionGrentListener grentListener) {
        if (handlePermissionPartOne(activity, isShowRationalDialog, map, grantRequestCode, grentListener)) {
            return;
        }
        handlePermissionPartTwo(activity, isShowRationalDialog, map, grantRequestCode, grentListener);
    }

    public static boolean hasPermission(String perType) {
        return CLPermissionHelper.hasPermissionWithType(Utils.getApp(), perType);
    }

    private static boolean handlePermissionPartOne(@NonNull Activity activity, boolean isShowRationalDialog, @NonNull Map<String, CLGrantResult> map,
        int grantRequestCode, @NonNull CLPPermissionGrentListener grentListener) {
        // For 102 the dialog follows the generic path and is shown whatever isShowRationalDialog
        // is.
        if (grantRequestCode == 102) {
            handlePermission(activity, map, grantRequestCode, grentListener, "AUDIO_PERMISSION");
        } else if (grantRequestCode == 101) {
            if (!hasPermission("CAMERA_PERMISSION")) {
                // Only the 101 branch skips the reject dialog entirely when isShowRationalDialog
                // is false; onDeny is still called.
                if (isShowRationalDialog) {
                    handlePermissionReject(activity, map, grantRequestCode, false);
                }
                grentListener.onDeny();
            } else {
                grentListener.onGrant();
            }
        } else if (grantRequestCode == 105) {
            if (!hasPermission("AUDIO_AND_CAMERA_PERMISSION")) {
                // With the flag false, camera is dropped from the result map so only the remaining
                // entries can trigger a dialog; this changes the library's map in place. Example:
                // camera denied, audio granted, flag false leaves no DENIED entry, so no dialog
                // appears, yet onDeny still fires because the combined check fails.
                if (!isShowRationalDialog) {
                    map.remove(Manifest.permission.CAMERA);
                }
                handlePermissionReject(activity, map, grantRequestCode, false);
                grentListener.onDeny();
            } else {
                grentListener.onGrant();
            }
        } else if (grantRequestCode == 112) {
            if (!hasPermission("AUDIO_PHONE_STATE_PERMISSION")) {
                if (!isShowRationalDialog) {
                    // Same pattern as 105: without the flag, a denied phone-state entry alone
                    // never raises a dialog.
                    map.remove(Manifest.permission.READ_PHONE_STATE);
                }
                handlePermissionReject(activity, map, grantRequestCode, false);
                grentListener.onDeny();
            } else {
                grentListener.onGrant();
            }
        } else {
            return false;
        }
        return true;
    }

    private static void handlePermissionPartTwo(@NonNull Activity activity, boolean isShowRationalDialog, @NonNull Map<String, CLGrantResult> map,
        int grantRequestCode, @NonNull CLPPermissionGrentListener grentListener) {
        if (grantRequestCode == 113) {
            if (!hasPermission("AUDIO_CAMERA_PHONE_STATE_PERMISSION")) {
                // Both camera and phone state are dropped when the flag is false, so only a denied
                // audio entry can lead to a dialog here.
                if (!isShowRationalDialog) {
                    map.remove(Manifest.permission.CAMERA);
                    map.remove(Manifest.permission.READ_PHONE_STATE);
                }
                handlePermissionReject(activity, map, grantRequestCode, false);
                grentListener.onDeny();
            } else {
                grentListener.onGrant();
            }
        } else if (grantRequestCode == 104) {
            handlePermission(activity, map, grantRequestCode, grentListener, "STORAGE_PERMISSION");
        } else if (grantRequestCode == 114) {
            handlePermission(activity, map, grantRequestCode, grentListener, "TAKE_PICTURE_PERMISSION");
        } else if (grantRequestCode == 115) {
            handlePermission(activity, map, grantRequestCode, grentListener, "HICAR_ACCESS_PERMISSION");
        } else {
            HCLog.i(TAG, "unknown request code");
            grentListener.onDeny();
        }
    }

    /**
     * stoPer is the permission type passed to hasPermission; a failed check shows the reject
     * dialog unconditionally, then calls onDeny.
     */
    private static void handlePermission(@NonNull Activity activity, @NonNull Map<String, CLGrantResult> map, int grantRequestCode,
        @NonNull CLPPermissionGrentListener grentListener, String stoPer) {
        if (!hasPermission(stoPer)) {
            handlePermissionReject(activity, map, grantRequestCode, false);
            grentListener.onDeny();
        } else {
            grentListener.onGrant();
        }
    }

    /**
     * Every caller in this class passes fromSystem as false, so the condition below takes the
     * settings-dialog branch for the first denied entry.
     */
    private static void handlePermissionReject(Activity activity, Map<String, CLGrantResult> clGrantResult,
                                    int requestCode, boolean fromSystem) {
        if (activity == null) {
            return;
        }
        // Iteration order follows the map's own key order, so which denied permission gets the
        // dialog depends on the map implementation the library supplies.
        for (String permission : clGrantResult.keySet()) {
            CLGrantResult clGrantResult1 = clGrantResult.get(permission);
            // Entries with a null result are skipped rather than treated as denied.
            if (clGrantResult1 == null) {
                continue;
            }
            if (clGrantResult1.getValue() == CLGrantResult.DENIED.getValue()) {
                if (CLEasyPermission.shouldShowRationalDialog(activity, permission) && fromSystem) {
                    showPermissionRationaleDialog(activity, permission, requestCode);
                } else {
                    showPermissionSettingDialog(activity, permission, requestCode);
                }
                break;
                //处理完一个就跳出，不然会弹出多个Dialog
            }
        }
    }

    /**
     * Formats the rationale template with a readable permission name; permissions other than
     * audio, camera and the two storage ones return with no dialog.
     */
    private static void showPermissionRationaleDialog(Activity activity, String permission, int requestCode) {
        if (activity == null) {
            return;
        }
        String goSetting = Utils.getResContext().getString(R.string.hwmconf_permission_rationale);
        String showInfo;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                showInfo = String.format(Locale.getDefault(), goSetting,
                    Utils.getResContext().getString(R.string.hwmconf_permission_audio));
                break;
            case Manifest.permission.CAMERA:
                showInfo = String.format(Locale.getDefault(), goSetting,
                    Utils.getResContext().getString(R.string.hwmconf_permission_camera));
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                showInfo = String.format(Locale.getDefault(), goSetting, Utils.getResContext().getString(R.string.hwmconf_launcher_permission_storage));
                break;
            default:
                return;
        }
        // The request code and permission go to the helper with the dialog texts and theme, so a
        // confirm there can re-request that permission.
        CLPermissionHelper.showRequestPermissionRationale(activity, showInfo,
            Utils.getResContext().getString(R.string.hwmconf_permission_dialog_confirm_string),
            Utils.getResContext().getString(R.string.hwmconf_permission_dialog_cancel_string),
            com.huawei.hwmmobileconfui.R.style.hwmconf_PermissionTheme, requestCode, permission);
    }

    /**
     * Shown only when the library reports that no rationale can be shown for this permission.
     * Unknown permissions are logged and dropped without a dialog.
     */
    private static void showPermissionSettingDialog(Activity activity, String permission, int requestCode) {
        HCLog.i(TAG, "showPermissionSettingDialog ENTER");
        String showInfo;
        if (activity == null) {
            return;
        }
        if (CLEasyPermission.shouldShowRationalDialog(activity, permission)) {
            HCLog.i(TAG, "not should setting alert");
            return;
        }
        String goSetting = Utils.getResContext().getString(R.string.hwmconf_permission_go_setting);
        // Audio uses the go_setting template; camera, storage and phone state use go_setting3,
        // each filled with its own permission name.
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            showInfo = String.format(Locale.getDefault(), goSetting,
                    Utils.getResContext().getString(R.string.hwmconf_permission_audio));
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            String goSetting3 = Utils.getResContext().getString(R.string.hwmconf_permission_go_setting3);
            showInfo = String.format(Locale.getDefault(), goSetting3, Utils.getResContext().getString(R.string.hwmconf_permission_camera));
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            String goSetting3 = Utils.getResContext().getString(R.string.hwmconf_permission_go_setting3);
            showInfo = String.format(Locale.getDefault(), goSetting3, Utils.getResContext().getString(R.string.hwmconf_launcher_permission_storage));
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            String goSetting3 = Utils.getResContext().getString(R.string.hwmconf_permission_go_setting3);
            showInfo = String.format(Locale.getDefault(), goSetting3,
                    Utils.getResContext().getString(R.string.hwmconf_launcher_permission_phone));
        } else {
            HCLog.e(TAG, "perm error");
            return;
        }
        showDoalog(activity, requestCode, showInfo);
    }

    /**
     * ConfUI.getInstance() is called before the static dialog handle is read. Cancel posts
     * PermissionCancel(true, code); confirm opens this app's details page in system settings with
     * startActivityForResult using the same code, then posts PermissionCancel(false, code).
     */
    private static void showDoalog(@NonNull Activity activity, int requestCode, String showInfo) {
        ConfUI.getInstance();
        ConfUI.getiBaseDailogHandle().twoButtonAlertDialog(null, showInfo,
                Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                (dialogInterface, button1, which) -> {
                    dialogInterface.dismiss();
                    EventBus.getDefault().post(new PermissionCancel(true, requestCode));
                },
                Utils.getResContext().getString(R.string.hwmconf_confirm),
                (dialogInterface, button1, which) -> {
                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(localIntent, requestCode);
                    EventBus.getDefault().post(new PermissionCancel(false, requestCode));
                    dialogInterface.dismiss();
                }, activity);
    }

    /**
     * 检查持有权限，并且申请权限
     * @param activity activity
     * @param permission 权限类型
     * @param grentListener 点击取消时会调用onDeny回调
     */
    public static void checkAndRequestPermission(Activity activity, String permission, CLPPermissionGrentListener grentListener) {
        checkAndRequestPermission(activity, permission, true, grentListener);
    }

    /**
     * 检查持有权限，并且申请权限
     * @param activity activity
     * @param permission 权限类型
     * @param isShowRationalDialog 是否显示权限提示对话框
     * @param grentListener clpPermissionGrentListener
     */
    public static void checkAndRequestPermission(Activity activity, String permission, boolean isShowRationalDialog, CLPPermissionGrentListener grentListener) {
        // When the permission is already held the call ends at once with onGrant, except for the
        // three camera-bearing types on a vivo ROM, where the front camera state is checked as
        // well.
        if (PermissionUtil.hasPermission(permission)) {
            if (("CAMERA_PERMISSION".equals(permission) || "AUDIO_AND_CAMERA_PERMISSION".equals(permission)
                || "AUDIO_CAMERA_PHONE_STATE_PERMISSION".equals(permission)) && RomUtils.checkIsVivoRom()) {
                int camState = VivoUtils.getFrontCamState(activity);
                // Here a front camera state of 0 or 1 counts as granted; hasCamPermission accepts
                // only 0, so the two can disagree when the state is 1.
                if (camState == 0 || camState == 1) {
                    HCLog.i(TAG, "checkAndRequestPermission vivo front cam:" + camState);
                    grentListener.onGrant();
                } else {
                    grentListener.onDeny();
                    HCLog.i(TAG, "checkAndRequestPermission vivo front cam:" + camState);
                    if (isShowRationalDialog) {
                        // Request code 0 is passed, so a confirm there opens settings with code 0
                        // and posts events with that code; onDeny has already run before the
                        // dialog appears.
                        showPermissionSettingDialog(activity, Manifest.permission.CAMERA, 0);
                    }
                }
            } else {
                grentListener.onGrant();
            }
        } else {
            // Passing 0 lets requestPermission choose the library's default code for this type.
            requestPermission(activity, permission, 0, isShowRationalDialog, grentListener);
        }
    }

    /**
     * Checks state only and never requests; on a vivo ROM the camera permission counts only when
     * the front camera state is 0.
     */
    public static boolean hasCamPermission() {
        boolean hasCamPer = hasPermission("CAMERA_PERMISSION");
        if (hasCamPer && RomUtils.checkIsVivoRom()) {
            int camState = VivoUtils.getFrontCamState(Utils.getApp());
            return camState == 0;
        } else {
            return hasCamPer;
        }
    }

    /**
     * 非new intent进入且未持有电话权限时，先申请电话状态权限
     */
    public static void requestPhoneStatePermission(Activity activity, Bundle bundle, CLPPermissionGrentListener listener) {
        // A null bundle only logs and returns, so the listener is never called.
        if (bundle == null) {
            HCLog.e(TAG, "[requestPhoneStatePermission] empty bundle.");
            return;
        }
        // Bundle.getBoolean returns false for a missing key, so a bundle without from_new_intent
        // is treated as a normal launch and may trigger the request.
        boolean fromNewIntent = bundle.getBoolean("from_new_intent");
        if (!fromNewIntent && !PermissionUtil.hasPermission("PHONE_PERMISSION")) {
            // The wrapper only forwards both callbacks to the caller's listener.
            PermissionUtil.requestPermission(activity, "PHONE_PERMISSION", 0,
                new CLPPermissionGrentListener() {
                    @Override
                    public void onGrant() {
                        listener.onGrant();
                    }

                    @Override
                    public void onDeny() {
                        listener.onDeny();
                    }
                });
        } else {
            // Reached when launched from a new intent or when the phone permission is already
            // held; no request is made.
            listener.onGrant();
        }
    }
}
