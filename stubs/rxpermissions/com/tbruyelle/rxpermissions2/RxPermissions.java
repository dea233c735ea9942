// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served: asks Android for runtime permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits once: true when every permission is (or becomes) granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(permissions)) {
            return Observable.just(true);
        }
        return Observable.defer(() -> {
            RequestFragment fragment = requestFragment();
            PublishSubject<Boolean> subject = PublishSubject.create();
            fragment.request(permissions, subject);
            return subject;
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * This fragment is not kept across recreation of the activity, unlike the fragment of
     * RxPermissions, which sets setRetainInstance(true).
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> mSubject;

        void request(String[] permissions, PublishSubject<Boolean> subject) {
            // A second request made before the first is answered replaces the subject here, so the
            // first never emits, whereas RxPermissions keeps one subject per permission and gives
            // the result to both.
            mSubject = subject;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
