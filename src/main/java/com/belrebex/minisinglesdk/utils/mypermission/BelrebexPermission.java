/*
 * Entry point for asking runtime permissions from an activity or from a fragment. Each instance
 * lazily finds or attaches one tagged BelreBexPermissionFragment in the matching FragmentManager:
 * the activity's manager, or the fragment's child manager. Instances built over the same manager
 * therefore share one fragment. request drops permissions that are already granted and asks only
 * for the rest through that fragment, whose answer arrives later through the callback. When
 * nothing is missing, or below API 23, the callback gets true at once.
 */
package com.belrebex.minisinglesdk.utils.mypermission;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求工具
 */

public class BelrebexPermission {

    /**
     * The same tag is used both to add and to look up the helper fragment, which is what lets an
     * existing one be reused.
     */
    private static final String TAG = "BelrebexPermission";

    /**
     * Left unresolved by the constructors; the first get() finds or adds the fragment.
     */
    private Lazy<BelreBexPermissionFragment> mBelreBexPermissionFragment;

    public BelrebexPermission(@NonNull FragmentActivity activity) {
        mBelreBexPermissionFragment = getLazySingleton(activity.getSupportFragmentManager());
    }

    public BelrebexPermission(@NonNull Fragment fragment) {
        mBelreBexPermissionFragment = getLazySingleton(fragment.getChildFragmentManager());
    }

    @NonNull
    private Lazy<BelreBexPermissionFragment> getLazySingleton(@NonNull final FragmentManager fragmentManager) {
        return new Lazy<BelreBexPermissionFragment>() {

            private BelreBexPermissionFragment BelreBexPermissionFragment;

            @Override
            public synchronized BelreBexPermissionFragment get() {
                if (BelreBexPermissionFragment == null) {
                    BelreBexPermissionFragment = getPermissionsFragment(fragmentManager);
                }
                return BelreBexPermissionFragment;
            }
        };
    }

    private BelreBexPermissionFragment getPermissionsFragment(@NonNull final FragmentManager fragmentManager) {
        BelreBexPermissionFragment permissionsFragment = findPermissionsFragment(fragmentManager);
        boolean isNewInstance = permissionsFragment == null;
        // A fragment already under the tag, for example one kept after re-creation, is reused
        // instead of adding a second.
        if (isNewInstance) {
            permissionsFragment = new BelreBexPermissionFragment();
            fragmentManager.beginTransaction()
                    .add(permissionsFragment, TAG)
                    .commitNow();
        }
        return permissionsFragment;
    }

    private BelreBexPermissionFragment findPermissionsFragment(@NonNull final FragmentManager fragmentManager) {
        return (BelreBexPermissionFragment) fragmentManager.findFragmentByTag(TAG);
    }

    /**
     * request the given permissions; only the ones not yet granted are asked for.
     */
    public void request(PermissionCallback msCallback, String... permissions) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Example: with CAMERA granted and LOCATION not, unPermissions becomes [LOCATION],
            // granted is false, and only LOCATION is asked for. An empty permissions array leaves
            // granted true.
            List<String> unPermissions = new ArrayList<>();
            boolean granted = true;
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    unPermissions.add(permission);
                    granted = false;
                }
            }

            if (granted) {
                msCallback.onPermission(true);
            } else {
                // The callback must be stored before the request, because the result goes to
                // whatever callback the fragment holds when it arrives.
                mBelreBexPermissionFragment.get().setCallback(msCallback);
                mBelreBexPermissionFragment.get().requestPermissions(unPermissions.toArray(new String[unPermissions.size()]));
            }

        } else {
            // Below API 23, permissions are granted at install time, so true is reported without
            // checking.
            msCallback.onPermission(true);
        }
    }

    public boolean isGranted(String permission) {
        // Even a plain check triggers lazy creation and attachment of the fragment.
        return mBelreBexPermissionFragment.get().isGranted(permission);
    }
}
