/*
 * Builder for one permission request: collect permissions and a request code, then request either
 * answers at once or adds a headless fragment to the activity and lets it ask the system. The
 * fragment keeps the listener under the request code until the system answers, then maps each
 * permission to GRANT or DENIED. A request that cannot go ahead reaches onCancel with a reason.
 */
package com.huawei.clpermission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests runtime permissions for an activity through a headless fragment and reports the result
 * of each permission.
 */
public class CLEasyPermission {
    private static final String FRAGMENT_TAG = "CLEasyPermissionFragment";

    private final Context context;

    /**
     * Kept in insertion order without duplicates; reported results follow this order.
     */
    private final List<String> permissions = new ArrayList<>();

    private int requestCode;

    private CLEasyPermission(Context context) {
        this.context = context;
    }

    public static CLEasyPermission with(Context context) {
        return new CLEasyPermission(context);
    }

    public CLEasyPermission addPermission(String permission) {
        // Null and repeated permissions are skipped, so adding CAMERA twice asks for it once.
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public CLEasyPermission addPermissions(String[] permissionArray) {
        if (permissionArray != null) {
            for (String permission : permissionArray) {
                addPermission(permission);
            }
        }
        return this;
    }

    public CLEasyPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Permissions already held are reported granted at once; the others are asked from the user.
     */
    public void request(CLPermissionRequestListener listener) {
        if (listener == null) {
            return;
        }
        if (permissions.isEmpty()) {
            listener.onCancel("no permission to request");
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!CLPermissionHelper.hasPermissionWithPerm(context, permission)) {
                missing.add(permission);
            }
        }
        // Below Android M permissions are granted at install, so nothing is asked; each permission
        // is reported from the check, DENIED only if it was found missing.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Map<String, CLGrantResult> results = new LinkedHashMap<>();
            for (String permission : permissions) {
                results.put(permission, missing.contains(permission) ? CLGrantResult.DENIED : CLGrantResult.GRANT);
            }
            listener.onGrant(results, requestCode);
            return;
        }
        // The fragment needs a live activity's fragment manager, so application contexts and
        // finishing activities are cancelled.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            listener.onCancel("context is not a running activity");
            return;
        }
        FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
        // An existing fragment under the tag is reused, so requests share one fragment.
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached before requestPermissions is called on
            // it.
            fragmentManager.executePendingTransactions();
        }
        // Only the missing permissions are asked. With CAMERA held and RECORD_AUDIO missing,
        // onGrant later receives just RECORD_AUDIO.
        fragment.request(missing.toArray(new String[0]), requestCode, listener);
    }

    /**
     * True when the system would show its own explanation before asking for the permission again.
     */
    public static boolean shouldShowRationalDialog(Context context, String permission) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Headless fragment that receives the system's answer to a request.
     */
    public static class RequestFragment extends Fragment {
        private final Map<Integer, CLPermissionRequestListener> listeners = new LinkedHashMap<>();

        void request(String[] permissionArray, int code, CLPermissionRequestListener listener) {
            // A second request with the same code replaces the earlier listener, which then never
            // hears back.
            listeners.put(code, listener);
            requestPermissions(permissionArray, code);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissionArray, int[] grantResults) {
            // Removed so each listener is answered once; answers for unknown codes are ignored.
            CLPermissionRequestListener listener = listeners.remove(code);
            if (listener == null) {
                return;
            }
            // The system answers with empty arrays when the request is interrupted.
            if (permissionArray == null || permissionArray.length == 0) {
                listener.onCancel("request interrupted: " + Arrays.toString(permissionArray));
                return;
            }
            Map<String, CLGrantResult> results = new LinkedHashMap<>();
            for (int i = 0; i < permissionArray.length; i++) {
                // A permission without a matching grant entry counts as DENIED.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.put(permissionArray[i], granted ? CLGrantResult.GRANT : CLGrantResult.DENIED);
            }
            listener.onGrant(results, code);
        }
    }
}
