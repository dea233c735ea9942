/*
 * Logs each lifecycle callback with the fragment instance before passing it to the support-library
 * Fragment. It also answers the SwitchPager queries with fixed values and gives subclasses empty
 * page hooks to override.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.huawei.hwmconf.presentation.view.component.SwitchPager;
import com.huawei.hwmfoundation.hook.annotation.AJoinPageClosePoint;
import com.huawei.hwmlogger.HCLog;

public class BaseFragment extends Fragment implements SwitchPager {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Starts at -2 and is only stored and returned here, so callers decide what each value means.
     */
    private int isPositionChanged = -2;

    public int getIsPositionChanged() {
        return isPositionChanged;
    }

    public void setIsPositionChanged(int isPositionChanged) {
        this.isPositionChanged = isPositionChanged;
    }

    @Override
    public void onStart() {
        HCLog.i(TAG, " enter onStart " + this);
        super.onStart();
    }

    @Override
    public void onResume() {
        HCLog.i(TAG, " enter onResume " + this);
        super.onResume();
    }

    @Override
    public void onPause() {
        HCLog.i(TAG, " enter onPause " + this);
        super.onPause();
    }

    @Override
    public void onStop() {
        HCLog.i(TAG, " enter onStop " + this);
        super.onStop();
    }

    /**
     * Subclasses that override onDestroy carry the same annotation, as GalleryVideoFragment does.
     */
    @AJoinPageClosePoint
    @Override
    public void onDestroy() {
        HCLog.i(TAG, " enter onDestroy " + this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        HCLog.i(TAG, " enter onDestroyView " + this);
        super.onDestroyView();
    }

    /**
     * All three SwitchPager answers in this class are fixed to true. A subclass must override them
     * to report anything else.
     */
    @Override
    public boolean notZoom() {
        return true;
    }

    public void onPageSelected() {
        // 方便子类重写
    }

    public void startMultiStreamScanRequest() {
        // 方便子类重写
    }

    public void restoreView() {
        // 方便子类重写
    }

    @Override
    public boolean leftEdge() {
        return true;
    }

    @Override
    public boolean rightEdge() {
        return true;
    }
}
