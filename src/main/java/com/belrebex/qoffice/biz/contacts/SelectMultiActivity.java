/*
 * Multi-select screen where the user picks users and branches of one organization and gets them
 * back as an activity result. The picks live in two id-keyed maps, which are handed to the first
 * SelectMultiFragment and read again on confirm and on back. Fragments share one container.
 * addFragment pushes the displaced fragment onto a stack, and back pops it, so the stack is the
 * navigation history. Typing is debounced through a handler. Clearing the text routes through
 * handleSearchResult, which brings the shared search fragment into view.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.fragment.SearchMultiFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectMultiFragment;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class SelectMultiActivity extends SwipeBackActivity {
    /**
     * The orgId extra is read in onCreate, defaulting to 0 when absent. Picks return to the
     * caller's onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, long orgId, int requestCode) {
        Intent intent = new Intent(activity, SelectMultiActivity.class);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_select_multi;
    }

    @BindView(R.id.btn_confirm)
    CustomizedButton mConfirmBtn;

    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTitleView;

    @BindView(com.belrebex.hwm.R.id.et_search)
    EditText mSearchTextView;
    @BindView(com.belrebex.hwm.R.id.img_delete)
    View mSearchCloseView;
    @BindView(R.id.search)
    View mSearchView;
    @BindView(R.id.et_search_layout)
    View mSearchLayout;
    private FragmentManager mFragmentManager;

    /**
     * Fragments that addFragment displaced, most recent on top. An empty stack means back leaves
     * the screen through confirmBack.
     */
    private Stack<Fragment> stack = new Stack<>();
    private Fragment mCurrentFragment;
    private SearchMultiFragment mSearchFragment;
    private long mOrgId;
    private SearchTask mSearchTask;

    /**
     * The same map instances are given to the first fragment in onCreate. confirm and confirmBack
     * read them here, so they must not be replaced with new maps.
     */
    private Map<Long, IBranchVo> mSelectedBranchMap = new HashMap<>();
    private Map<Long, IUserVo> mSelectedUserMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // mOrgId must be set before initView, which looks up the organization name for the title
        // with it.
        mOrgId = getIntent().getLongExtra("orgId", 0);

        initView();
        mFragmentManager = getSupportFragmentManager();
        SelectMultiFragment one = SelectMultiFragment.newInstance(mOrgId, 0);
        one.setData(mSelectedUserMap, mSelectedBranchMap);
        // mCurrentFragment is still null here, so nothing is pushed and the stack starts empty.
        addFragment(one);
    }

    private void initView() {
        AppCommonUtils.disableCopyAndPaste(mSearchTextView);
        String orgName = AccountManager.getInstance().getOrgNameByOid(mOrgId);
        if (!TextUtils.isEmpty(orgName)) {
            mTitleView.setText(orgName);
        }
        mSearchTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change cancels the pending task and posts a new one 50 ms later.
                // If "a", "ab" and "abc" arrive within 50 ms of each other, only the "abc" task
                // runs. mSearchTask keeps the reference that removeCallbacks needs.
                if (s.length() > 0) {
                    if (mSearchTask != null) {
                        Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
                    }
                    Freeza.getInstance().getHandler().postDelayed(
                            mSearchTask = new SearchTask(s.toString()), 50);
                    mSearchCloseView.setVisibility(View.VISIBLE);

                } else {
                    // Empty text hides the clear icon and resets the search fragment to no results
                    // and an empty keyword.
                    mSearchCloseView.setVisibility(View.GONE);
                    clearSearch();
                }

            }
        });
        mSearchTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter on key-up hides the keyboard only when there is text. Returning false lets
                // the key still reach default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!mSearchTextView.getText().toString().equals("")) {
                        hideKeyBoard();
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }

    /**
     * Swaps the title for the search box. clearSearch then puts the search fragment, empty, on
     * screen above the current fragment.
     */
    @OnClick(R.id.search)
    void onSearch() {
        mTitleView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        CommonUtils.showSoftKeyBoard(this, mSearchTextView);
        clearSearch();
    }

    @OnClick(R.id.img_delete)
    void onClearText() {
        // Setting empty text fires afterTextChanged, which hides this icon and clears the search.
        mSearchTextView.setText("");
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // The picked users and branches go back as SelectPersonActivity's result keys.
        Intent intent = new Intent();
        // Values are copied into new lists. Their order follows HashMap iteration and is not the
        // order of picking.
        IntentWrapper.putExtra(intent, SelectPersonActivity.RET_KEY, new ArrayList<>(mSelectedUserMap.values()));
        IntentWrapper.putExtra(intent, SelectPersonActivity.RET_BRANCH_KEY, new ArrayList<>(mSelectedBranchMap.values()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runnable posted by the text watcher, carrying the text typed when it was scheduled.
     */
    class SearchTask implements Runnable {
        private String key;

        public SearchTask(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            List<Long> enterpriseIds = new ArrayList<>();
            enterpriseIds.add(mOrgId);
        }
    }

    private void bottomRefresh() {
    }

    private void clearSearch() {
        // A null list with an empty keyword is the reset state passed to the search fragment.
        handleSearchResult(null, "");
    }

    @Override
    public void onBackPressed() {
        // While the search box is open, back first restores the title bar. The setText("") also
        // clears the search through the watcher. Only when the search fragment is on screen does
        // back go on to pop it.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mTitleView.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.GONE);
            mSearchTextView.setText("");
            mSearchView.setVisibility(View.VISIBLE);
            hideKeyBoard();
            if (mCurrentFragment != mSearchFragment) {
                return;
            }
        }
        // Popping does not push the current fragment, so it is dropped. Example: A shown, search
        // opened gives stack [A] with S current, and back returns to A with an empty stack.
        if (stack.size() > 0) {
            replaceFragment(stack.pop());
            return;
        }
        confirmBack();
    }

    /**
     * 判断在返回时是否有通知用户
     */
    private void confirmBack() {
        // With any user or branch picked, leaving needs the dialog's confirm. With nothing picked,
        // it finishes at once. Either way no result is set here.
        if (mSelectedUserMap.size() > 0 || mSelectedBranchMap.size() > 0) {
            CommonDialog commonDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            commonDialog.setTitle(getString(com.belrebex.hwm.R.string.cancel_select_hint));
            commonDialog.show();
        } else {
            finish();
        }
    }

    private void addFragment(Fragment fragment) {
        // Pushes the outgoing fragment so back can restore it. The first call has none to push.
        if (mCurrentFragment != null) {
            stack.add(mCurrentFragment);
        }
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        mCurrentFragment = fragment;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.select_peopel_content, fragment);
        // Allows the commit even after state is saved, at the cost that this change may not
        // survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The search fragment is created once and reused. If it is on screen, it is only refreshed. If
     * it sits on top of a stack holding more than one entry, it is popped back into view rather
     * than pushed twice. Otherwise it is added above the current fragment.
     */
    private void handleSearchResult(List<ViewItem> searchPersons, String keyWord) {
        if (mSearchFragment == null) {
            mSearchFragment = SearchMultiFragment.getInstance();
        }
        mSearchFragment.setData(searchPersons, keyWord);

        if (mCurrentFragment == mSearchFragment) {
            mSearchFragment.notifyChange();
        } else {
            if (stack.size() > 1 && mSearchFragment == stack.peek()) {
                replaceFragment(stack.pop());
            } else {
                addFragment(mSearchFragment);
            }
        }

    }
}
