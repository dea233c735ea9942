/*
 * A search bar with an input field and a cancel button that slides in and out. Gaining focus
 * widens the input's right margin over 100 ms to make room for the cancel button and fades the
 * button in. Losing focus with empty text, or tapping cancel, reverses this. An optional empty
 * view, set with setEmptyView, is shown only while the field has focus and no text. It is updated
 * from the focus listener, the wrapped text watcher and the end of a collapse animation, all of
 * which read the shared isSearchFocus flag and the current text.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmmobileconfui.R;

public class SearchLayout extends RelativeLayout {

    /**
     * Looked up inside the inflated child, so init must add that child before these lookups run.
     */
    private EditText mSearchInput;

    private TextView mCancelSearch;
    /**
     * Both are built once in init and reused on every show or hide of the cancel button.
     */
    private Animation showCancelAnimation, hideCancelAnimation;
    /**
     * Expanded right margin in pixels, worked out on the first show and then cached; while it is
     * 0, dismissAnimation treats a margin of 0 as the expanded state.
     */
    private int mMarginRight = 0;

    /**
     * Mirrors the input's focus so that text changes can decide whether the empty view may be
     * shown.
     */
    private boolean isSearchFocus = false;

    private View mEmptyView;

    public SearchLayout(Context context) {
        super(context);
        init(context);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching, then added explicitly.
        View view = inflater.inflate(R.layout.hwmconf_search_layout, this, false);
        addView(view);

        mSearchInput = (EditText) findViewById(R.id.conf_search);
        mCancelSearch = (TextView) findViewById(R.id.conf_cancel_search);

        mSearchInput.setOnFocusChangeListener((v, hasFocus) -> {
            isSearchFocus = hasFocus;
            if(isSearchFocus) {
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(TextUtils.isEmpty(mSearchInput.getText().toString()) ? View.VISIBLE : View.GONE);
                }

                showAnimation();
            } else if (mSearchInput.getText().toString().length() == 0) {
                dismissAnimation();
            }
        });

        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key hides the keyboard and clears focus, which runs the focus
                    // listener above; returning true consumes the action.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
                    mSearchInput.clearFocus();
                    return true;
                }
                return false;
            }
        });

        mCancelSearch.setOnClickListener(v -> {
            // Clearing the text afterwards fires any wrapped watcher, which hides the empty view
            // unless the field still has focus.
            dismissAnimation();
            mSearchInput.setText("");
        });

        showCancelAnimation = AnimationUtils.loadAnimation(context, com.mapp.hccommonui.R.anim.hwmconf_enter_alpha_200);
        // Fill-after keeps the final alpha once the fade ends, so the button stays visible or
        // hidden instead of snapping back.
        showCancelAnimation.setFillAfter(true);
        hideCancelAnimation = AnimationUtils.loadAnimation(context, com.mapp.hccommonui.R.anim.hwmconf_exit_alpha);
        hideCancelAnimation.setFillAfter(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The body is empty, so a focus listener set on the layout itself is never registered; focus
     * handling stays on the input field.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // Wraps the caller's watcher so the empty view's visibility is recomputed on every edit;
        // only onTextChanged is passed on to the caller.
        mSearchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(TextUtils.isEmpty(s) && isSearchFocus ? View.VISIBLE : View.GONE);
                }
                watcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void showAnimation() {
        RelativeLayout.LayoutParams lp = (LayoutParams) mSearchInput.getLayoutParams();
        // A non-zero margin means the layout is already expanded or expanding, so a second focus
        // gain does not restart the animation.
        if (lp.rightMargin != 0) {
            return;
        }
        if (mMarginRight == 0) {
            // For example, a cancel button 120 px wide plus a dp2px(16) of 48 gives a 168 px
            // margin; the button must already be measured, or only the 16 dp part counts.
            mMarginRight = mCancelSearch.getMeasuredWidth() + DensityUtil.dp2px(16.0f);
        }
        int startVal = 0;
        startValAnim(startVal, mMarginRight);

        //清除按钮的动画
        mCancelSearch.startAnimation(showCancelAnimation);
    }

    private void dismissAnimation() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSearchInput.getLayoutParams();
        // This runs only from the fully expanded margin; a collapse requested mid-animation is
        // ignored.
        if (lp.rightMargin != mMarginRight) {
            return;
        }
        startValAnim(mMarginRight, 0);
        //清除按钮的动画
        mCancelSearch.startAnimation(hideCancelAnimation);
    }

    private void startValAnim(final int from, int to) {
        ValueAnimator an = ValueAnimator.ofInt(from, to);
        an.setDuration(100);
        an.setInterpolator(new LinearInterpolator());
        an.addUpdateListener(animation -> {
            // Each frame writes the interpolated margin back through setLayoutParams so the input
            // is laid out again at the new width.
            int value = Integer.valueOf(animation.getAnimatedValue().toString());
            RelativeLayout.LayoutParams lp = (LayoutParams) mSearchInput.getLayoutParams();
            lp.rightMargin = value;
            mSearchInput.setLayoutParams(lp);
        });
        an.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}
            @Override
            public void onAnimationEnd(Animator animator) {
                // Only a collapse (from > to) hides the empty view, and only while the text is
                // still empty.
                if (from > to && mEmptyView != null) {
                    if (TextUtils.isEmpty(mSearchInput.getText().toString())) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {}
            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        an.start();
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        // The view must not be null, since a listener is set on it at once; tapping it hides it.
        this.mEmptyView.setOnClickListener(v -> {
            mEmptyView.setVisibility(View.GONE);
        });
    }
}
