/*
 * Static helpers for permission types. A type name maps to its system permissions and to a request
 * code, and the check methods test those permissions against the context. Checks treat every
 * permission as held below Android M. The rationale and permanent-denial helpers work on an
 * activity directly rather than through CLEasyPermission.
 */
package com.huawei.clpermission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/**
 * Permission types of the meeting module (names such as "AUDIO_PERMISSION"), the system permissions
 * each stands for and the request code each is asked with.
 */
public class CLPermissionHelper {
    private static final String[] NONE = new String[0];

    private CLPermissionHelper() {
    }

    /**
     * Unknown or null types give an empty array, which hasPermissionWithType treats as held.
     */
    public static String[] convertPermissionType2Perm(Context context, String permissionType) {
        if (permissionType == null) {
            return NONE;
        }
        switch (permissionType) {
            case "CAMERA_PERMISSION":
                return new String[] {Manifest.permission.CAMERA};
            case "AUDIO_PERMISSION":
                return new String[] {Manifest.permission.RECORD_AUDIO};
            case "PHONE_PERMISSION":
                return new String[] {Manifest.permission.READ_PHONE_STATE};
            case "STORAGE_PERMISSION":
                // Storage stands for both read and write, so the type counts as held only when
                // both are granted.
                return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "AUDIO_AND_CAMERA_PERMISSION":
                return new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            case "AUDIO_PHONE_STATE_PERMISSION":
                return new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
            case "AUDIO_CAMERA_PHONE_STATE_PERMISSION":
                return new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE};
            case "TAKE_PICTURE_PERMISSION":
                return new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return NONE;
        }
    }

    /**
     * Null and unknown types give 0; each known type has its own code.
     */
    public static int getDefaultRequestCodeFromType(String permissionType) {
        if (permissionType == null) {
            return 0;
        }
        switch (permissionType) {
            case "CAMERA_PERMISSION":
                return 101;
            case "AUDIO_PERMISSION":
                return 102;
            case "PHONE_PERMISSION":
                return 103;
            case "STORAGE_PERMISSION":
                return 104;
            case "AUDIO_AND_CAMERA_PERMISSION":
                return 105;
            case "AUDIO_PHONE_STATE_PERMISSION":
                return 112;
            case "AUDIO_CAMERA_PHONE_STATE_PERMISSION":
                return 113;
            case "TAKE_PICTURE_PERMISSION":
                return 114;
            // HICAR_ACCESS_PERMISSION has a code but no entry in convertPermissionType2Perm, so
            // hasPermissionWithType always returns true for it.
            case "HICAR_ACCESS_PERMISSION":
                return 115;
            default:
                return 0;
        }
    }

    public static boolean hasPermissionWithPerm(Context context, String permission) {
        // A null context or permission counts as not held.
        if (context == null || permission == null) {
            return false;
        }
        // Before Android M permissions are granted at install time, so any permission counts as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * All permissions of the type must be held; a type that stands for none counts as held.
     */
    public static boolean hasPermissionWithType(Context context, String permissionType) {
        for (String permission : convertPermissionType2Perm(context, permissionType)) {
            if (!hasPermissionWithPerm(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the permissions is refused and the system will no longer ask for it.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> permissions) {
        if (activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            // A permission that is not held and has no rationale to show counts as permanently
            // refused, as when RECORD_AUDIO was refused with "don't ask again". A permission that
            // was never asked also shows no rationale, so it counts here too.
            if (!hasPermissionWithPerm(activity, permission)
                    && !CLEasyPermission.shouldShowRationalDialog(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Explains why the permission is needed; confirming asks for it again with the request code.
     */
    public static void showRequestPermissionRationale(Activity activity, String message, String confirmText,
            String cancelText, int theme, int requestCode, String permission) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity, theme)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    dialog.dismiss();
                    // The answer goes to the activity's own onRequestPermissionsResult with
                    // requestCode, not to a CLEasyPermission listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.requestPermissions(new String[] {permission}, requestCode);
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
