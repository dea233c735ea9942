/*
 * Runs a two-round check on one LockPatternView: mFirstPattern is null while waiting for the first
 * drawing and holds it while waiting for the second. Only onPatternDetected acts; the other
 * listener methods are empty. A match writes the pattern string and two flags to SharePrefsManager
 * and closes the screen. A mismatch resets to the first round.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.uban.R;

import java.util.List;

/**
 * Sets the gesture password: the pattern is drawn twice and, when both match, stored under
 * LockActivity.LOCK_KEY with the gesture lock turned on.
 */
public class LockSetupActivity extends AppBaseActivity implements LockPatternView.OnPatternListener {

    private LockPatternView mLockPattern;
    private TextView mTitle;
    /**
     * Holds the copy the view sent, so clearing the view does not change it.
     */
    private List<LockPatternView.Cell> mFirstPattern;

    public static void startActivity(Activity activity, String fromWhere) {
        Intent intent = new Intent(activity, LockSetupActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        activity.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_lock_setup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mTitle = findViewById(R.id.handlock_title);
        mTitle.setText(R.string.write_your_key_pwd);
        mLockPattern = findViewById(R.id.lock_pattern);
        // The activity is the view's listener, so each finished drawing arrives in
        // onPatternDetected.
        mLockPattern.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (mFirstPattern == null) {
            mFirstPattern = pattern;
            // Clears the grid straight after the up event, so the second drawing starts on an
            // empty view.
            mLockPattern.clearPattern();
            mTitle.setText(R.string.write_your_key_pwd_again);
            return;
        }
        // Cells are shared instances, so this compares the same dots in the same order: "0124" and
        // "0142" do not match.
        if (mFirstPattern.equals(pattern)) {
            // Stores the pattern in its string form, for example "0124", then sets both gesture
            // flags to true.
            SharePrefsManager.getInstance().putString(LockActivity.LOCK_KEY, LockPatternView.patternToString(pattern));
            SharePrefsManager.getInstance().putBoolean("HasGesture", true);
            SharePrefsManager.getInstance().putBoolean("OpenGesture", true);
            finish();
        } else {
            // Both drawings are needed again. The Wrong display lasts until the next touch down
            // clears it.
            mFirstPattern = null;
            mLockPattern.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            mTitle.setText(R.string.two_password_different);
        }
    }
}
