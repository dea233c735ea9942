/*
 * Base screen for search-and-select pages that switches between a normal mode (title and search
 * bar visible) and a search mode (input layout visible). Tapping the search bar enters search mode
 * and raises the keyboard. The back button or the system back key leaves search mode when it is
 * open and otherwise finishes the activity. Subclasses implement clearSearch, which setSearchMode
 * calls, and set mKey so that setNoResult can highlight it. They also call initView to wire the
 * input and the bottom selection strip, and handleRightButton to update the confirm button from
 * selection counts.
 */
package com.belrebex.qoffice.biz.im;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.uban.R;

public abstract class SearchBaseActivity extends SwipeBackActivity {
    @BindView(com.belrebex.hwm.R.id.title)
    protected TextView mTitleView;//标题

    @BindView(com.belrebex.hwm.R.id.et_search)
    protected EditText mSearchTextView;//搜索输入

    @BindView(com.belrebex.hwm.R.id.img_delete)
    protected View mSearchCloseView;

    @BindView(R.id.search)
    protected View mSearchView;//搜索栏

    @BindView(R.id.et_search_layout)
    protected View mSearchLayout;

    @BindView(com.belrebex.hwm.R.id.no_result_view)
    protected View noResultView;

    @BindView(com.belrebex.hwm.R.id.tv_no_result)
    protected TextView noResultTV;


    @BindView(com.belrebex.hwm.R.id.recycler_view)
    protected RecyclerView mSelectRecyclerView;//底部的滚动RecycleView

    @BindView(R.id.btn_confirm)
    protected TextView mCompleteView;//底部完成按钮

    @BindView(R.id.select_bottom_layout)
    protected View mBottomView;//底部的布局

    @BindView(R.id.choose_contact)
    protected View mShowTextView;




    /**
     * Current search text, set by subclasses; while it is null or empty, setNoResult shows no
     * hint.
     */
    protected String mKey;


    @OnClick(com.belrebex.hwm.R.id.search_layout)
    protected void clickSearch() {
        setSearchMode();
        CommonUtils.showSoftKeyBoard(this, mSearchTextView);
    }

    /**
     * The input layout being visible marks search mode, so the first back returns to normal mode
     * and only a later back closes the screen.
     */
    @OnClick(com.belrebex.hwm.R.id.back)
    void onBack() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            setNormalMode();

            CommonUtils.hideSoftKeyBoard(this, mSearchTextView);

        } else {
            finish();
        }
    }

    /**
     * Hides the title and search bar and shows the input layout, then lets the subclass reset its
     * own search state.
     */
    protected void setSearchMode() {
        mTitleView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        clearSearch();
    }

    /**
     * Undoes setSearchMode, also hiding the no-result view and emptying the input.
     */
    protected void setNormalMode() {
        mTitleView.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        mSearchTextView.setText("");

        hideKeyBoard();
    }

    protected abstract void clearSearch();

    /**
     * When isNoResult is true but mKey is empty, the no-result view keeps whatever visibility it
     * had.
     */
    protected void setNoResult(boolean isNoResult) {
        if (isNoResult) {
            if (!TextUtils.isEmpty(mKey)) {
                noResultView.setVisibility(View.VISIBLE);
                int linkColor = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
                SpannableString spannableString = new SpannableString(getString(com.belrebex.hwm.R.string.no_result_hint, mKey));

                // Span to set text color to some RGB value
                ForegroundColorSpan fcs = new ForegroundColorSpan(linkColor);

                // Colors mKey.length() characters starting at offset 4 of the formatted hint; for
                // the key "abc" the span runs from 4 to 7. EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at either edge uncolored.
                spannableString.setSpan(fcs, 4, 4 + mKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                noResultTV.setText(spannableString);
            }
        } else {
            noResultView.setVisibility(View.GONE);
        }
    }

    protected void initView() {
        mSearchTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only and hides the keyboard only when the input is
                // non-empty; returning false lets the EditText handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    if (!mSearchTextView.getText().toString().equals("")) {
                        hideKeyBoard();
                    }
                }
                return false;
            }

        });
        // Looks up the delete icon again and gives it a listener that empties the input; the
        // debouncing listener ignores rapid repeat taps.
        mSearchCloseView = findViewById(com.belrebex.hwm.R.id.img_delete);
        mSearchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mSearchTextView.setText("");
            }
        });

        mSelectRecyclerView = (RecyclerView) findViewById(com.belrebex.hwm.R.id.recycler_view);
        // The selection strip scrolls horizontally and takes 70% of the screen width, so a 1080 px
        // wide screen gives 756 px.
        final LinearLayoutManager manager = new LinearLayoutManager(mSelectRecyclerView, LinearLayoutManager.HORIZONTAL, false);
        manager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSelectRecyclerView.setLayoutManager(manager);
        int width = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.7f);
        mSelectRecyclerView.getLayoutParams().width = width;
    }

    /**
     * System back follows the same two-step rule as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }


    /**
     * With selectSum 0 the button reads "complete"; otherwise the selected string is formatted
     * with both counts. With contactSum 0 the button is disabled and the choose_contact view is
     * shown, whatever selectSum is.
     */
    protected void handleRightButton(int contactSum, int selectSum) {

        if (selectSum == 0) {
            mCompleteView.setText(getString(com.belrebex.hwm.R.string.complete));
        } else {
            mCompleteView.setText(getString(com.belrebex.hwm.R.string.selected, contactSum, selectSum));
        }

        if (contactSum > 0) {
            mShowTextView.setVisibility(View.GONE);
            mCompleteView.setEnabled(true);
        } else {
            mShowTextView.setVisibility(View.VISIBLE);
            mCompleteView.setEnabled(false);
        }
    }
}
