/*
 * Lets the user pick departments of one organization and returns them to the caller as the
 * activity result. The static launchers pack extras that onCreate reads back, and onCreate then
 * shows a root SelectDepartmentFragment. Fragments post EventSelectBranch on EventBus. onEvent
 * either opens a sub-department in a new fragment, pushing the old one onto the stack, or adds and
 * removes entries in mSelectedList. The selected strip, the fragments and the search fragment are
 * all given mSelectedList and are refreshed after it changes. Back pops the fragment stack, and
 * confirm sends the list back.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.adapter.SelectedBranchAdapter;
import com.belrebex.qoffice.biz.contacts.fragment.SearchDepartmentFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectDepartmentFragment;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@RouterUri(path = "/app/selectDepartActivity")
public class SelectDepartActivity extends SwipeBackActivity {

    /**
     * Views are assigned by SelectDepartActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.btn_confirm)
    CustomizedButton mConfirmBtn;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTitleView;
    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView mSelectRecyclerView;
    @BindView(com.belrebex.hwm.R.id.et_search)
    EditText mSearchTextView;
    @BindView(com.belrebex.hwm.R.id.img_delete)
    View mSearchCloseView;
    @BindView(R.id.search)
    View mSearchView;
    @BindView(R.id.et_search_layout)
    View mSearchLayout;
    /**
     * Built over mSelectedList, so every change to that list must be followed by
     * notifyDataSetChanged, which setSelectListView does.
     */
    private SelectedBranchAdapter mSelectedAdapter;

    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;

    /**
     * Holds the fragments that addFragment replaced, with the most recent on top; back and
     * handleSearchResult pop it.
     */
    private Stack<Fragment> stack = new Stack<>();

    /**
     * The one list of chosen branches; it is passed to the adapter, to each fragment's setData and
     * to the search fragment, and it is returned under "userList".
     */
    private ArrayList<IBranchVo> mSelectedList = new ArrayList<>();

    private int mBizType;
    private long mOrgId;
    /**
     * Only the root fragment is given this scope; sub-department fragments get null.
     */
    private ArrayList<Long> mIdScope;
    private boolean mSelectedAll;
    private boolean haveRootDept;

    public static final int BIZ_ADD_PEOPLE = 1;

    private SelectPersonActivity.OnSelectListener mCurrentListener;
    private SearchTask mSearchTask;
    private SearchDepartmentFragment mSearchFragment;
    /**
     * Derived from mMaxCount in onCreate, not read from the intent.
     */
    private int mMode; // 0是多选 1是单选
    /**
     * The limit is only checked when it is above 1; a value of 1 switches to single mode, where
     * one pick confirms at once.
     */
    private int mMaxCount = 0; // 最大人数，0 不限制

    /**
     * 进入选部门页面
     *
     * @param selectedAll   打开后是否默认全选
     * @param requestCode   intent forresult 的 code
     */
    public static void startActivity(Activity activity, long orgId, ArrayList<Long> deparIds, boolean selectedAll, int maxCount, int requestCode) {
        // The extra keys here must match the ones onCreate reads. The preselected list in the
        // other overloads goes through IntentWrapper, so it has to be read back with
        // IntentWrapper.getExtra.
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departments", deparIds);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectedAll", selectedAll);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes a preselected list instead of selectedAll, which then stays false in onCreate.
     */
    public static void startActivity(Activity activity, long orgId, ArrayList<Long> deparIds, ArrayList<IBranchVo> selected, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departments", deparIds);
        intent.putExtra("count", maxCount);
        IntentWrapper.putExtra(intent, "selectedList", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that sets haveRootDept; all the others leave it at onCreate's default of
     * true.
     */
    public static void startActivity(Activity activity, int bizType, long orgId, ArrayList<Long> deparIds, ArrayList<IBranchVo> selected, int maxCount, boolean haveRootDept, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departments", deparIds);
        intent.putExtra("count", maxCount);
        intent.putExtra("haveRootDept", haveRootDept);
        IntentWrapper.putExtra(intent, "selectedList", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends no department scope, so the search entry stays visible.
     */
    public static void startActivity(Activity activity, long orgId, ArrayList<IBranchVo> selected, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", maxCount);
        IntentWrapper.putExtra(intent, "selectedList", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, long orgId, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param activity
     * @param bizType      0 默认 1添加同事
     * @param orgId
     * @param maxCount
     * @param requestCode
     */
    public static void startActivity(Activity activity, int bizType, long orgId, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", maxCount);
        intent.putExtra("bizType", bizType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        // This layout must contain every view the binding requires and the select_peopel_content
        // container that replaceFragment uses.
        return R.layout.activity_select_people;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Missing extras fall back to orgId 0, no count limit and no select-all.
        mOrgId = getIntent().getLongExtra("orgId", 0);
        mMaxCount = getIntent().getIntExtra("count", 0);
        mSelectedAll = getIntent().getBooleanExtra("selectedAll", false);
        haveRootDept = getIntent().getBooleanExtra("haveRootDept", true);
        //是否传递部门id过来
        mIdScope = (ArrayList<Long>) getIntent().getSerializableExtra("departments");
        // Searching is offered only when no department scope was passed.
        if (CollectionsUtil.isNotEmpty(mIdScope)) {
            mSearchView.setVisibility(View.GONE);
        } else {
            mSearchView.setVisibility(View.VISIBLE);
        }

        mBizType = getIntent().getIntExtra("bizType",0);
        // For example, count 1 gives single mode 1, while count 0 or 5 gives multi mode 0.
        mMode = mMaxCount == 1 ? 1 : 0;

        List<IBranchVo> selectedList = (List<IBranchVo>) IntentWrapper.getExtra(getIntent(),
                "selectedList");
        // Keeps the preselected branches so the strip and the root fragment start from them.
        if (selectedList != null && selectedList.size() > 0) {
            mSelectedList.addAll(selectedList);
        }

        // Needed for onEvent to receive fragment events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();

        // Runs after mMode and mSelectedList are set, because the button text depends on both.
        handleRightButton();
        mFragmentManager = getSupportFragmentManager();
        // The root fragment for department id 0L is the only one that gets mIdScope and
        // mSelectedAll.
        SelectDepartmentFragment fragment = SelectDepartmentFragment.newInstance(mOrgId, 0L, mMode, mBizType);
        fragment.setData(mSelectedList, mIdScope, mSelectedAll, haveRootDept);
        addFragment(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(EventSelectBranch event) {
        // Opening a sub-department is refused when that branch is already selected, so a chosen
        // department cannot be drilled into.
        if (event.isNext) {
            if (AppCommonUtils.isContainsBranch(mSelectedList, event.branchVo)) {
                return;
            }
            SelectDepartmentFragment departmentFragment = SelectDepartmentFragment.newInstance(event.branchVo.getOrgId(),
                    event.branchVo.getDepartmentId(), mMode, mBizType);
            departmentFragment.setData(mSelectedList, null, false, haveRootDept);
            addFragment(departmentFragment);
        } else {

            // For a batch, each branch is added or removed in turn. Adding stops at the first one
            // that would pass the limit, and the ones before it stay added. Example: max 3 with 2
            // selected and a batch of 3 new branches: the first is added, which makes 3, then the
            // second shows the toast and returns.
            if (event.departmentList != null) {
                for (IBranchVo branchVo : event.departmentList) {
                    if (event.isAdd) {
                        if (AppCommonUtils.isContainsBranch(mSelectedList, branchVo)) {
                            continue;
                        }
                        if (mMaxCount > 1 && mSelectedList.size() >= mMaxCount) {
                            ToastUtil.show(this, getString(com.belrebex.hwm.R.string.exceed_max_department_select, mMaxCount));
                            setSelectListView(true);
                            return;
                        }
                        mSelectedList.add(branchVo);
                    } else {
                        if (AppCommonUtils.isContainsBranch(mSelectedList, branchVo)) {
                            removeBranch(branchVo);
                        }
                    }
                }
            } else if (event.branchVo != null) {
                // In single mode the tap is final: the branch is appended and confirm returns the
                // result at once, skipping the toggle.
                if (mMaxCount == 1) {
                    mSelectedList.add(event.branchVo);
                    confirm();
                    return;
                }
                // A single branch toggles: it is removed if present, or added if the limit allows.
                if (AppCommonUtils.isContainsBranch(mSelectedList, event.branchVo)) {
                    removeBranch(event.branchVo);
                } else {
                    if (mMaxCount > 1 && mSelectedList.size() >= mMaxCount) {
                        ToastUtil.show(this, getString(com.belrebex.hwm.R.string.exceed_max_department_select,mMaxCount));
                        setSelectListView(true);
                        return;
                    }
                    mSelectedList.add(event.branchVo);
                }
            }
            setSelectListView(true);
        }
    }

    /**
     * Matches by department id, not by object identity, and removes only the first match. The
     * break is required, because continuing the for-each after a remove would throw
     * ConcurrentModificationException.
     */
    private void removeBranch(IBranchVo branchVo) {
        if (mSelectedList.size() > 0) {
            for (IBranchVo branchVo1 : mSelectedList) {
                if (branchVo.getDepartmentId() == branchVo1.getDepartmentId()) {
                    mSelectedList.remove(branchVo1);
                    break;
                }
            }
        }
    }

    private void initView() {

        // If the name is empty, the layout's title text is kept.
        String orgName = AccountManager.getInstance().getOrgNameByOid(mOrgId);
        if (!TextUtils.isEmpty(orgName)) {
            mTitleView.setText(orgName);
        }

        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounces typing. Each change cancels the pending task and posts a new one after
                // 50 ms on the Freeza handler, so only text left unchanged for 50 ms is searched.
                // removeCallbacks only drops tasks that have not run yet.
                if (s.length() > 0) {
                    if (mSearchTask != null) {
                        Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
                    }
                    Freeza.getInstance().getHandler().postDelayed(mSearchTask = new SearchTask(s.toString()), 50);
                    mSearchCloseView.setVisibility(View.VISIBLE);
                } else {
                    // Empty text cancels the pending search and shows the search fragment with a
                    // null list and an empty key.
                    if (mSearchTask != null) {
                        Freeza.getInstance().getHandler().removeCallbacks(mSearchTask);
                    }
                    mSearchCloseView.setVisibility(View.GONE);
                    clearSearch();
                }
            }
        });

        mSearchTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //判断是否为回车键
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Enter only hides the keyboard, because the watcher already runs the search.
                    // Returning false lets the key go on to default handling.
                    if (!mSearchTextView.getText().toString().equals("")) {
                        hideKeyBoard();
                    }
                }
                return false;
            }
        });

        // 0 为水平方向
        final LinearLayoutManager manager = new LinearLayoutManager(mSelectRecyclerView, 0, false);
        manager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSelectRecyclerView.setLayoutManager(manager);
        mSelectedAdapter = new SelectedBranchAdapter(this, mSelectedList);
        mSelectRecyclerView.setAdapter(mSelectedAdapter);
        // Tapping an entry in the strip removes it. The bounds check skips positions that no
        // longer exist, and false keeps the strip from scrolling to its end.
        mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < mSelectedList.size()) {
                    mSelectedList.remove(position);
                    setSelectListView(false);
                }
            }
        }));
        // Shows any preselected branches as soon as the strip exists.
        if (mSelectedList.size() > 0) {
            setSelectListView(true);
        }
    }

    /**
     * Order of steps: button text, then the strip, then an optional scroll to the newest entry,
     * and last the current fragment is told to redraw its checks.
     */
    private void setSelectListView(boolean scroll) {
        handleRightButton();

        mSelectedAdapter.notifyDataSetChanged();
        if (scroll) {
            mSelectRecyclerView.scrollToPosition(mSelectedList.size() - 1);
        }
        refresh();
    }


    /**
     * Only the last fragment that implements OnSelectListener is notified. replaceFragment leaves
     * mCurrentListener unchanged when the new fragment does not implement it.
     */
    private void refresh() {
        if (mCurrentListener != null) {
            mCurrentListener.onRefresh();
        }
    }

    /**
     * Example: multi mode with max 5 and 2 selected shows yb_selected formatted with 2 and 5; max
     * 0 or an empty list shows plain confirm. Single mode hides the button, because a pick
     * confirms on its own.
     */
    private void handleRightButton() {
        if (mMode == 0) {
            if (mMaxCount > 1) {
                if (mSelectedList.size() > 0) {
                    mConfirmBtn.setText(getString(com.belrebex.hwm.R.string.yb_selected, mSelectedList.size(), mMaxCount));
                } else {
                    mConfirmBtn.setText(getString(com.belrebex.hwm.R.string.confirm));
                }
            } else {
                mConfirmBtn.setText(getString(com.belrebex.hwm.R.string.confirm));
            }
        } else {
            mConfirmBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.search)
    void onSearch() {
        // Swaps the title for the search field, then clearSearch brings up the search fragment
        // with no results.
        mTitleView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        CommonUtils.showSoftKeyBoard(this, mSearchTextView);
        clearSearch();
    }

    @OnClick(com.belrebex.hwm.R.id.img_delete)
    void onClearText() {
        mSearchTextView.setText("");
    }

    private void clearSearch() {
        handleSearchResult(null, "");
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        Intent intent = new Intent();
        // Callers must read the result with IntentWrapper under the key "userList".
        IntentWrapper.putExtra(intent, "userList", mSelectedList);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When search is open, back first closes it. setText("") also fires the watcher, which
        // calls clearSearch. If the current fragment is not the search fragment, this press ends
        // here; otherwise it goes on to pop the stack.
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
        // With an empty stack the user is at the root, so back means leaving the screen.
        if (stack.size() > 0) {
            replaceFragment(stack.pop());
        } else {
            confirmBack();
        }
    }

    private void confirmBack() {
        // Leaving with a selection asks for confirmation first; an empty selection finishes at
        // once. Neither path sets a result.
        if (mSelectedList.size() > 0) {
            final CommonDialog dialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    SelectDepartActivity.this.finish();
                }
            });
            dialog.setTitle(getString(com.belrebex.hwm.R.string.cancel_select_hint));
            dialog.show();
        } else {
            SelectDepartActivity.this.finish();
        }
    }

    /**
     * Pushes the shown fragment so that back can return to it.
     */
    private void addFragment(Fragment fragment) {
        if (mCurrentFragment != null) {
            stack.add(mCurrentFragment);
        }
        replaceFragment(fragment);
    }

    /**
     * Does not touch the stack; callers push or pop it. commitAllowingStateLoss lets this run from
     * the async search callback even after state has been saved, but the transaction can then be
     * lost if the activity is restored.
     */
    private void replaceFragment(Fragment fragment)//动态添加Fragment的方法
    {
        mCurrentFragment = fragment;
        if (mCurrentFragment instanceof SelectPersonActivity.OnSelectListener) {
            mCurrentListener = (SelectPersonActivity.OnSelectListener) mCurrentFragment;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.select_peopel_content, fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Searches all departments of the current organization only. The result is tagged with the key
     * this task was created for, not with the text now in the field.
     */
    class SearchTask implements Runnable {
        private String key;

        public SearchTask(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            List<Long> orgIds = new ArrayList<>();
            orgIds.add(mOrgId);
            ServiceManager.getInstance().getSearchManager().
                    searchAllDept(orgIds, key, new DefaultCallback<List<ViewItem>>(SelectDepartActivity.this) {
                        @Override
                        protected void onDataSuccess(List<ViewItem> viewItems) {
                            List<IBranchVo> branchVoList = new ArrayList<>();
                            // Items without a branchVo are skipped, so results that are not
                            // departments never reach the search fragment.
                            if (viewItems != null) {
                                for (ViewItem viewItem : viewItems) {
                                    if (viewItem.branchVo != null) {
                                        branchVoList.add(viewItem.branchVo);
                                    }
                                }
                            }
                            handleSearchResult(branchVoList, SearchTask.this.key);
                        }
                    });
        }
    }

    /**
     * Creates the search fragment on first use and gives it fresh data. It then picks one of three
     * cases: if it is showing, it redraws; if it is on top of a stack of two or more, that stack
     * is popped back to it; otherwise it is pushed. Example: root, then search, then a
     * sub-department opened from the results leaves the stack as [root, search]. Typing again pops
     * back to search and drops the sub-department.
     */
    private void handleSearchResult(List<IBranchVo> branchList, String key) {
        if (mSearchFragment == null) {
            mSearchFragment = SearchDepartmentFragment.newInstance();
        }
        mSearchFragment.setData(mSelectedList, branchList, key, mMode);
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
