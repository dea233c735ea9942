/*
 * Mail search screen for one account and folder. Four MailSearchFragment pages, created with types
 * 1 to 4, sit in a ViewPager whose tabs come from R.array.mail_search. The text in the search box
 * is sent to the current page on every edit, on resume and on every page switch. Each page has its
 * own edit mode, which this activity toggles through the edit, cancel and back buttons. The page
 * reports selection changes back through onitemClickChange. In edit mode the edit button deletes
 * the selected messages on a background task and then removes them from the page.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.fragment.MailSearchFragment;
import com.belrebex.mail.activity.setup.adapter.MailSearchPagerAdapter;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MailSearchActivity extends MailBaseActivity implements ViewPager.OnPageChangeListener, MailSearchFragment.MoreAction {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private MailSearchPagerAdapter adapter;
    private Account account;
    private String folderName;
    @BindView(R.id.search_input)
    EditText searchInput;
    @BindView(R.id.btn_del)
    View imgDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.search_back)
    View searchBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    private MailManager mailManager;
    /**
     * Raw list of the page fragments, indexed by pager position. initSearchView fills it while the
     * pager adapter is being created, and every later getCurrentItem lookup casts its entries to
     * MailSearchFragment.
     */
    private List fragmentArrayList;
    /**
     * Request code used by both startActivity overloads.
     */
    public final static int AFTER_DEL_MSG = 1001;
    private boolean isSelectAll = false;

    /**
     * The folder is stored under "folderName", and onCreate reads that same key.
     */
    public static void startActivity(Activity activity, Account account, String folderName) {
        Intent intent = new Intent(activity, MailSearchActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("folderName", folderName);
        activity.startActivityForResult(intent, AFTER_DEL_MSG);
    }

    /**
     * Starting from a Fragment sends the result to that fragment's onActivityResult rather than
     * the host activity's.
     */
    public static void startActivity(Fragment fragment, Account account, String folderName) {
        Intent intent = new Intent(fragment.getActivity(), MailSearchActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("folderName", folderName);
        fragment.startActivityForResult(intent, AFTER_DEL_MSG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the box already holds text, the search runs again each time the screen returns to
        // the foreground, so the results are rebuilt.
        if (!TextUtils.isEmpty(searchInput.getText())) {
            search(searchInput.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_search);
        ButterKnife.bind(this);
        mailManager = MailManager.getInstance();
        account = (Account) getIntent().getSerializableExtra("Account");
        folderName = getIntent().getStringExtra("folderName");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // mBack is inherited from the base activity. Its click is routed through onBackPressed, so
        // leaving edit mode works the same as the system back key.
        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MailSearchActivity.this.onBackPressed();
            }
        });
        // initSearchView is called here for its side effect of filling fragmentArrayList, which
        // search() and the click handlers need later.
        adapter = new MailSearchPagerAdapter(this, getSupportFragmentManager(), initSearchView(), R.array.mail_search);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the one that clears the box, which sends an
                // empty query.
                search(editable.toString());
            }

        });
        CommonUtils.showSoftKeyBoard(this, searchInput);
    }

    /**
     * 当前展示页的search方法
     */
    private void search(String query) {
        // A query made only of spaces, such as "   ", is sent as "". Any other text, such as " a
        // b", is passed on unchanged with its spaces.
        int expandTab = viewpager.getCurrentItem();
        Fragment fragment = (Fragment) fragmentArrayList.get(expandTab);
        ((MailSearchFragment) fragment).search(TextUtils.isEmpty(query.replace(" ", "")) ? "" : query);
    }


    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils.hideSoftKeyBoard(this, searchInput);
    }

    private List initSearchView() {
        fragmentArrayList = new ArrayList();
        fragmentArrayList.add(MailSearchFragment.newInstance(account, folderName, 1));
        fragmentArrayList.add(MailSearchFragment.newInstance(account, folderName, 2));
        fragmentArrayList.add(MailSearchFragment.newInstance(account, folderName, 3));
        fragmentArrayList.add(MailSearchFragment.newInstance(account, folderName, 4));
        return fragmentArrayList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * On a page switch the new page leaves edit mode and gets the current query. Its selection and
     * the select-all state are then reset.
     */
    @Override
    public void onPageSelected(int position) {
        CommonUtils.hideSoftKeyBoard(this, searchInput);
        MailSearchFragment fragment = (MailSearchFragment) fragmentArrayList.get(position);
        fragment.setEdit(false);
        setTvEdit(true);
        fragment.search(searchInput.getText().toString());

        // 切换分页时清除上一页的选择状态
        isSelectAll = false;
        tvSelectAll.setText(R.string.select_all);
        fragment.cancelSelected();
        tvEdit.setText(R.string.mail_lsit_edit);
        tvEdit.setTextColor(Color.parseColor("#F52D1E"));
        tvEdit.setEnabled(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSearchDataLoad(List data) {
        // The edit bar is shown only when the current page has at least one result; null or empty
        // data hides it.
        if (data != null && data.size() > 0) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListOnScroll() {
        CommonUtils.hideSoftKeyBoard(this, searchInput);
    }

    /**
     * Passing true means leaving edit mode, where the button reads "edit", is red and enabled, and
     * select-all and cancel are hidden. Passing false means entering edit mode, where the button
     * reads "delete" and starts grey and disabled until a selection arrives.
     */
    public void setTvEdit(boolean isEndEdit) {


        if (isEndEdit) {
            tvEdit.setText(R.string.mail_lsit_edit);
            tvEdit.setTextColor(Color.parseColor("#F52D1E"));
            tvEdit.setEnabled(true);
            tvSelectAll.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.INVISIBLE);
        } else {
            tvEdit.setText(R.string.mail_lsit_del);
            tvEdit.setTextColor(Color.parseColor("#8B8B8B"));
            tvEdit.setEnabled(false);
            tvSelectAll.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Called by the page fragment. Any selection enables the delete button, and the stored
     * isSelectAll is what selectAll() later hands back to the fragment.
     */
    public void onitemClickChange(HashMap<String, LocalMessage> messages, boolean isSelectAll) {

        if (messages.size() > 0) {
            tvEdit.setTextColor(Color.parseColor("#F52D1E"));
            tvEdit.setEnabled(true);
        } else {
            tvEdit.setTextColor(Color.parseColor("#8B8B8B"));
            tvEdit.setEnabled(false);
        }

        this.isSelectAll = isSelectAll;
        if (isSelectAll) {
            tvSelectAll.setText(R.string.mail_cancel_all_select);
        } else {
            tvSelectAll.setText(R.string.select_all);
        }
    }

    /**
     * One button with two roles: in edit mode it deletes the selection, and otherwise it logs an
     * analytics click and switches the current page into edit mode.
     */
    @OnClick(R.id.tv_edit)
    void goEdit() {
        int expandTab = viewpager.getCurrentItem();
        MailSearchFragment fragment = (MailSearchFragment) fragmentArrayList.get(expandTab);
        if (fragment.isEditMode()) {
            delMessages(fragment);
        } else {
            DataClick.onEvent(EventConstant.email_searchpageedit_click);
            fragment.setEdit(true);
            setTvEdit(false);
        }
    }

    @OnClick(R.id.btn_del)
    void delAll() {
        // Clearing the text fires the TextWatcher, which reruns search with "".
        searchInput.setText("");
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        int expandTab = viewpager.getCurrentItem();
        MailSearchFragment fragment = (MailSearchFragment) fragmentArrayList.get(expandTab);
        fragment.setEdit(false);
        setTvEdit(true);
    }

    @OnClick(R.id.tv_select_all)
    void selectAll() {
        int expandTab = viewpager.getCurrentItem();
        MailSearchFragment fragment = (MailSearchFragment) fragmentArrayList.get(expandTab);
        // Passes the last all-selected state reported by the fragment. That keeps the activity's
        // flag in step with the fragment only as long as onitemClickChange keeps it current.
        fragment.setSelect(isSelectAll);
    }

    @Override
    public void onBackPressed() {
        int expandTab = viewpager.getCurrentItem();
        MailSearchFragment fragment = (MailSearchFragment) fragmentArrayList.get(expandTab);
        // Back first leaves edit mode and clears the selection. Only a second back outside edit
        // mode sets RESULT_OK and closes the screen.
        if (fragment.isEditMode()) {
            fragment.cancelSelected();
            fragment.setEdit(false);
            setTvEdit(true);
            isSelectAll = false;
            tvSelectAll.setText(R.string.select_all);

        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    private void delMessages(final MailSearchFragment searchFragment) {
        // The selection is copied into a separate list before onBackPressed runs. In edit mode
        // onBackPressed calls cancelSelected on the fragment, and the copy keeps what to delete
        // and later remove from the page.
        HashMap<String, LocalMessage> messageHashMap = searchFragment.getIsSelected();
        final List<LocalMessage> messages = new ArrayList<>();
        messages.addAll(messageHashMap.values());
        // Because goEdit calls this only in edit mode, onBackPressed here just leaves edit mode
        // and does not close the screen.
        onBackPressed();
        submitTask("mailTask", "delMessages", new Callback<Void>() {
            // Written by doBackground on a worker thread and read in onAfterCall, so it is
            // volatile to make the write visible across threads.
            private volatile boolean deleted = false;

            @Override
            public void onBeforeCall() {
                showProgressDialog(getString(R.string.mail_delete));
            }

            @Override
            public void onAfterCall() {
                // The progress dialog is hidden whether or not the deletion succeeded.
                hideProgressDialog();
                if (deleted) {
                    // On success, posts an EventMail on the default EventBus so other listeners
                    // can react. It then removes the deleted messages from the fragment's list.
                    EventBus.getDefault().post(new EventMail(11));
                    searchFragment.rmData(messages);
                }
            }

            @Override
            public Void doBackground() throws Exception {
                try {
                    // A MessagingException during deletion leaves deleted false, so onAfterCall
                    // keeps the messages in the list and posts no event.
                    mailManager.deleteMessages(messages);
                    deleted = true;
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                // Returns whatever the base Callback's doBackground returns after the deletion
                // attempt.
                return super.doBackground();
            }


            @Override
            public void onProgress(long countSize, long finishSize, Object... args) {

            }

            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });
    }


}
