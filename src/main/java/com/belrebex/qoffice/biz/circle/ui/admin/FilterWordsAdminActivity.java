/*
 * Lets an admin view, add and delete filter words, shown as a list with a count above it. On
 * create it binds the views, builds the adapter over wordList and asks the presenter to load the
 * words. Adds go through a dialog that checks the text before calling the presenter. Tapping a
 * word opens a confirm dialog that asks the presenter to delete it. The view callbacks
 * showWordList, addWord and delWord apply each result by updating wordList, the count text and the
 * adapter together.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.circle.adapter.FilterWordAdapter;
import com.belrebex.qoffice.biz.circle.presenter.FilterWordsAdminPresenter;
import com.belrebex.qoffice.biz.circle.presenter.FilterWordsAdminView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class FilterWordsAdminActivity extends AppBaseActivity<FilterWordsAdminPresenter> implements FilterWordsAdminView {


    @BindView(R.id.word_list)
    RecyclerView mWordList;

    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;

    private FilterWordAdapter mAdapter;
    /**
     * Holds the words on screen. The adapter is first built over this empty list; showWordList
     * later replaces the reference with the loaded list, which addWord and delWord then change in
     * place.
     */
    private List<String> wordList = new ArrayList<>();
    private CommonDialog wordDialog;
    private CommonDialog delDialog;
    /**
     * Longest word the add dialog accepts, counted after trimming, so an 11-character word is
     * rejected.
     */
    public static final int WORD_MAX_LENGTH = 10;
    /**
     * Cap on the number of words; with 40 already listed, any non-empty entry gets the limit toast
     * before its length or duplication is checked.
     */
    public static final int WORDS_MAX_SIZE = 40;

    /**
     * Opens this screen from any context with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FilterWordsAdminActivity.class);
        context.startActivity(intent);
    }

    @OnClick(com.belrebex.hwm.R.id.add_layout)
    public void addWord() {
        showAddDialog();
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    public void clickBack() {
        finish();
    }

    /**
     * Builds a fresh dialog and edit field on every call. The confirm lambda checks in order:
     * empty text, list at the cap, length, then duplicate. Only when all pass does it ask the
     * presenter to add and close the dialog.
     */
    private void showAddDialog() {
        LinearLayout include = (LinearLayout) LayoutInflater.from(this).inflate(com.belrebex.hwm.R.layout.dialog_edittext_layout, null);
        EditText editText = (EditText) include.findViewById(com.belrebex.hwm.R.id.editText);
        wordDialog = new CommonDialog(this, () -> {
            // Trimming comes first, so "  spam  " is checked and sent as "spam", and
            // whitespace-only input takes the empty branch.
            String edit = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(edit)) {
                if (wordList != null && wordList.size() >= WORDS_MAX_SIZE) {
                    ToastUtil.show(FilterWordsAdminActivity.this, getString(R.string.filter_word_limit));
                } else if (edit.length() > WORD_MAX_LENGTH) {
                    ToastUtil.show(FilterWordsAdminActivity.this, getString(R.string.filter_word_too_long));
                } else if (wordList.contains(edit)) {
                    ToastUtil.show(FilterWordsAdminActivity.this, getString(R.string.circle_word_exist));
                } else {
                    // wordList is not touched here; the word appears only when addWord is called
                    // back.
                    getPresenter().addWord(edit);
                    wordDialog.dismiss();
                }
            } else {
                ToastUtil.show(FilterWordsAdminActivity.this, getString(com.belrebex.hwm.R.string.content_empty));
            }
        });
        wordDialog.setDismissDisable(true);
        wordDialog.setView(include);
        wordDialog.show();

    }


    @Override
    public FilterWordsAdminPresenter createPresenter() {
        return new FilterWordsAdminPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_words);
        ButterKnife.bind(this);
        mWordList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; every later change reaches it through setData.
        mAdapter = new FilterWordAdapter(this, R.layout.item_filter_word, wordList);
        mWordList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, String word, int position) {
                // Each tap creates a new confirm dialog, kept in delDialog so the listener can
                // close it. The tapped word is captured and passed to the presenter on confirm.
                delDialog = new CommonDialog(FilterWordsAdminActivity.this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().delWord(word);
                        delDialog.dismiss();
                    }
                });
                delDialog.setTitle(getString(R.string.del_filter_word_hint));
                delDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, String s, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // Loading starts only after the adapter exists, because showWordList calls setData on it.
        getPresenter().loadWordList();
    }

    @Override
    public void showWordList(List<String> list) {
        wordList = list;
        // The size is passed as a string into the filter_words format, for example "3" for three
        // words.
        mTvWordCount.setText(getString(R.string.filter_words, "" + wordList.size()));
        mAdapter.setData(wordList);
    }

    @Override
    public void delWord(String word) {
        // Removes the first equal entry. If the word is absent nothing is removed, but the count
        // and adapter are still refreshed.
        wordList.remove(word);
        mTvWordCount.setText(getString(R.string.filter_words, "" + wordList.size()));
        mAdapter.setData(wordList);
    }

    @Override
    public void addWord(String word) {
        // Inserted at index 0, so the newest word shows at the top and the count grows by one.
        wordList.add(0, word);
        mTvWordCount.setText(getString(R.string.filter_words, "" + wordList.size()));
        mAdapter.setData(wordList);

    }
}
