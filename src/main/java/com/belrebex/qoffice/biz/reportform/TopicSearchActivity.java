/*
 * Lets the user search topics by keyword and open a result's web page. Typing toggles the search
 * button and the clear icon. A search click sends the trimmed text and the current org id to
 * ReportApiWrapper.getTopicList. onNext refills mList, which the adapter holds by reference, and
 * passes the keyword to the adapter. displayContent switches between the list and a no-result
 * message, but only while the reply's keyword still matches the field.
 */
package com.belrebex.qoffice.biz.reportform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.reportform.adapter.TopicSearchAdapter;
import com.belrebex.qoffice.biz.reportform.data.ReportApiWrapper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchActivity extends SwipeBackActivity {

    @BindView(R.id.et_search)
    EditText mEditText;

    @BindView(R.id.img_delete)
    View mClearView;

    @BindView(com.belrebex.uban.R.id.search)
    View mSearchView;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.no_result_view)
    View mNoResultView;

    @BindView(R.id.tv_no_result)
    TextView mNoResultTextView;

    /**
     * Backing list shared with mAdapter. This class only mutates it in place and follows each
     * change with notifyDataSetChanged.
     */
    List<TopicData> mList = new ArrayList<>();
    TopicSearchAdapter mAdapter;

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_search_topic;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TopicSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the raw length, so spaces alone enable search, but search() then
                // trims the text and returns early for such input.
                if (s.toString().length() > 0) {
                    mSearchView.setEnabled(true);
                    mClearView.setVisibility(View.VISIBLE);
                } else {
                    mSearchView.setEnabled(false);
                    mClearView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAdapter = new TopicSearchAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside mList are ignored, and items without an address URL open
                // nothing.
                if (position >= 0 && position < mList.size()) {
                    TopicData data = mList.get(position);
                    if (!TextUtils.isEmpty(data.getAddressUrl())) {
                        CommonWebViewActivity.startActivity(TopicSearchActivity.this, data.getAddressUrl());
                    }
                }
            }
        });
    }

    /**
     * Shows the list when data is non-empty, and otherwise the no-result view with the keyword
     * colored inside the hint. A reply whose key differs from the current trimmed text is ignored,
     * so a slow earlier search cannot overwrite the view for newer input.
     */
    final void displayContent(List data, String key) {
        String text = mEditText.getText().toString().trim();
        if (!key.equals(text)) {
            return;
        }
        if (data != null && data.size() != 0) {
            mListView.setVisibility(View.VISIBLE);
            mNoResultView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.VISIBLE);
            int color = getResources().getColor(R.color.c_brand);
            String result = getString(R.string.no_result_hint, key);
            SpannableString style = new SpannableString(result);
            // Colors key.length() characters starting at offset 4 of the formatted hint. For key
            // "abc" the span covers indices 4 to 7, so the hint must place the key at offset 4.
            style.setSpan(new ForegroundColorSpan(color), 4, key.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNoResultTextView.setText(style);
        }
    }

    /**
     * Clearing the text also fires the watcher, which disables search and hides this icon. The
     * list is emptied, but the no-result view keeps its current visibility.
     */
    @OnClick(R.id.img_delete)
    void textClear() {
        mEditText.setText("");
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(com.belrebex.uban.R.id.search)
    void search() {
        // The trimmed text serves as the query keyword and also as the key that displayContent
        // later compares against.
        final String s = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        hideKeyBoard();
        ReportDataQuery query = new ReportDataQuery();
        query.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        query.setKeyword(s);
        showProgressDialog();
        // The observer goes into mCompositeSubscription, the container for this activity's
        // subscriptions.
        mCompositeSubscription.add(ReportApiWrapper.getInstance().getTopicList(query)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<TopicData>>() {
                    @Override
                    public void onNext(List<TopicData> list) {
                        hideProgressDialog();
                        // A null or empty reply leaves mList empty, and displayContent then shows
                        // the no-result view.
                        mList.clear();
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        displayContent(list, s);
                        // The adapter receives the keyword before the refresh, so the redrawn rows
                        // use it.
                        mAdapter.setKey(s);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the progress dialog closes and ErrorCodeUtil's message is shown
                        // as a toast, while mList keeps its earlier results.
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (code, message) -> ToastUtil.show(TopicSearchActivity.this, message));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
