/*
 * Searches the messages of one conversation as the user types and lists the matches. Each edit
 * clears the shown results, cancels any pending SearchTask and posts a new one 50 ms later on the
 * main handler, so only the last edit in a quick burst runs a search. The task picks the single or
 * group search manager from mType, and the callback passes its results to displayContent.
 * displayContent drops any result whose key no longer matches the field's current lowercased text.
 * Tapping a result opens ChatDetailActivity at that message's sendTime.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Handlers;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.MessageSearchAdapter;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatSearchActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    /**
     * Type 1 routes searches to the single-message manager and type 2 to the group manager; any
     * other value makes SearchTask run no search at all.
     */
    public final static void startActivity(Context context, String cid, int type) {
        Intent intent = new Intent(context, ChatSearchActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.et_search)
    EditText mSearchView;
    @BindView(R.id.img_delete)
    View mDeleteView;
    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTv;

    private MessageSearchAdapter adapter;
    /**
     * The adapter shares this list. It is emptied on every edit and filled only in displayContent.
     */
    private List<MessageVo> mDataList = new ArrayList<>();
    private String mCid;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getStringExtra("cid");
        // A missing extra gives 0, which matches neither case in SearchTask.run, so no search is
        // made.
        mType = getIntent().getIntExtra("type", 0);
        initBack();
        mDeleteView.setVisibility(View.GONE);
        adapter = new MessageSearchAdapter(this, mDataList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        mSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Old results are dropped on every edit, including when the text becomes empty.
                clearData();
                if (editable.length() > 0) {
                    mDeleteView.setVisibility(View.VISIBLE);
                    // Removing the pending task before posting a new one debounces typing: "a",
                    // "ab", "abc" typed within 50 ms run only the "abc" search.
                    if (searchTask != null) {
                        Handlers.MAIN.removeCallbacks(searchTask);
                    }
                    // The key is lowercased with Locale.US so it compares equal to getSearchKey's
                    // output in displayContent.
                    Handlers.MAIN.postDelayed(searchTask = new SearchTask(editable.toString().toLowerCase(Locale.US)), 50);
                } else {
                    mDeleteView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.GONE);
                }
            }
        });

        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        // The keyboard is hidden on Enter release only for a non-empty field.
                        // Returning false lets the event continue to default handling.
                        if (!mSearchView.getText().toString().equals("")) {
                            hideKeyBoard();
                        }
                    }
                }
                return false;
            }
        });
        showSoftKeyBoard(this, mSearchView);

        // Returning false after hiding the keyboard leaves scrolling and item clicks working.
        mListView.setOnTouchListener((view, event) -> {
            hideKeyBoard();
            return false;
        });
    }

    @OnClick(R.id.img_delete)
    void delete() {
        // setText("") already fires afterTextChanged, which clears data and hides the delete view.
        // The lines below also restore the list, since a no-result search may have hidden it.
        mSearchView.setText("");
        mDataList.clear();
        mListView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        adapter.setKey("");
    }

    private SearchTask searchTask;

    private void clearData() {
        if (mDataList != null) {
            mDataList.clear();
            adapter.setKey("");
        } else {
            adapter.setKey("");
        }
    }

    /**
     * Holds the key as it was when posted, which displayContent later checks against the live
     * field.
     */
    class SearchTask implements Runnable {

        private String key;

        public SearchTask(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            switch (mType) {
                case 1:
                    searchAllSingleMsg(key);
                    break;
                case 2:
                    searchAllGroupMsg(key);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes mDataList directly, so rows must appear in the list's order. Type 1
        // passes the contact name as title, type 2 an empty one, and both pass sendTime and true.
        MessageVo vo = mDataList.get(position);
        if (mType == 1) {
            ChatDetailActivity.startActivity(this, vo.cid, vo.name, 1, vo.sendTime, true);
        } else if (mType == 2) {
            ChatDetailActivity.startActivity(this, vo.cid, "", 2, vo.sendTime, true);
        }
    }

    private void searchAllSingleMsg(final String key) {
        ServiceManager.getInstance().getSearchManager().getSingleMessageSearchManager()
                .searchSingleMessage(mCid, key, new DefaultCallback<List<MessageVo>>(this) {

                        @Override
                        public void onDataSuccess(List<MessageVo> t) {
                            displayContent(t, key);
                        }
                    }
                );
    }

    private void searchAllGroupMsg(final String key) {
        ServiceManager.getInstance().getSearchManager().getGroupMessageSearchManager()
                .searchSingleGroupMessage(mCid, key, new DefaultCallback<List<MessageVo>>(this) {
                        @Override
                        public void onDataSuccess(List<MessageVo> t) {
                            displayContent(t, key);
                        }
                    }
                );
    }

    private void displayContent(List<MessageVo> t, String key) {
        // Guards against late replies. If the user types "ab" and then "abc", an "ab" reply
        // arriving while the field holds "abc" fails this check and is ignored.
        if (key.equals(getSearchKey())) {
            if (t != null && t.size() != 0) {
                mDataList.addAll(t);
                mListView.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.GONE);
                adapter.setKey(key);
                mListView.setSelection(0);
            } else {
                mListView.setVisibility(View.GONE);
                noResultView.setVisibility(View.VISIBLE);
                int color = getResources().getColor(R.color.c_brand);
                SpannableString span = new SpannableString(getString(R.string.no_result_hint, key));
                // The colour covers characters 4 to 4 + key.length(), so the hint format must
                // place the key at index 4. A shorter formatted string makes setSpan throw.
                span.setSpan(new ForegroundColorSpan(color), 4, 4 + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                noResultTv.setText(span);

            }
        }
    }

    private String getSearchKey() {
        // An empty field yields "", which never equals a task key, since tasks are only posted for
        // non-empty text.
        if (TextUtils.isEmpty(mSearchView.getText())) {
            return "";
        }
        return mSearchView.getText().toString().toLowerCase(Locale.US);
    }

    @Override
    public int provideLayout() {
        // The layout comes from a different R class than the view ids bound above.
        return com.belrebex.uban.R.layout.activity_chat_search;
    }
}
