/*
 * Wraps an EditText and a counter TextView in a vertical layout. A text watcher refreshes the
 * counter after every edit and forwards the edit to MoreAction. The limit is read once from the
 * layout attributes and is not enforced while typing. isToLong, isEmpty and check compare against
 * it on demand and can show the toast hints given by setTolongHint and setEmptyHint.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.component.util.ToastUtil;

/**
 * A text field with a length limit shown as "count/limit" below it. The limit is the layout's
 * android:maxLength (200 without one); longer text can be typed but isToLong reports it.
 */
public class LimitEditText extends LinearLayout {

    /**
     * Attributes are read in the Android namespace, so the usual android:maxLength and
     * android:hint in a layout configure this view.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Told about every change of the text.
     */
    public interface MoreAction {
        void onTextChanged(Editable s);
    }

    private final EditText mContentEt;
    private final TextView mCountTv;
    private final int mLimit;
    private int mTolongHint;
    private int mEmptyHint;
    private MoreAction mMoreAction;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Read as a plain int attribute. A missing maxLength, or no attributes at all, gives 200.
        mLimit = attrs == null ? 200 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 200);
        mContentEt = new EditText(context);
        mContentEt.setBackground(null);
        mContentEt.setGravity(Gravity.TOP | Gravity.START);
        if (attrs != null) {
            // A hint given as a string resource is resolved by its id. A literal hint string is
            // used as written.
            int hintRes = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hintRes != 0) {
                mContentEt.setHint(hintRes);
            } else {
                mContentEt.setHint(attrs.getAttributeValue(ANDROID_NS, "hint"));
            }
        }
        // Zero height with weight 1 lets the field take all the space the counter leaves.
        addView(mContentEt, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mCountTv = new TextView(context);
        mCountTv.setGravity(Gravity.END);
        addView(mCountTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
                if (mMoreAction != null) {
                    mMoreAction.onTextChanged(s);
                }
            }
        });
        // Shows the initial "0/limit" before any edit.
        updateCount();
    }

    private void updateCount() {
        int length = mContentEt.getText().length();
        mCountTv.setText(length + "/" + mLimit);
        // The counter turns red once the length passes the limit and stays grey at or under it.
        // With a limit of 200, 201 characters turn it red.
        mCountTv.setTextColor(length > mLimit ? 0xFFF04134 : 0xFF999999);
    }

    public EditText getContentEt() {
        return mContentEt;
    }

    public void setContent(String content) {
        mContentEt.setText(content);
    }

    public String getContent() {
        // The text is trimmed, so the counter and isEmpty can differ: three spaces count as 3 but
        // are empty.
        return mContentEt.getText().toString().trim();
    }

    public void setSelection(int index) {
        mContentEt.setSelection(index);
    }

    public void setTolongHint(int resId) {
        mTolongHint = resId;
    }

    public void setEmptyHint(int resId) {
        mEmptyHint = resId;
    }

    public void setMoreAction(MoreAction moreAction) {
        mMoreAction = moreAction;
    }

    /** Whether the text is over the limit; toast tells the user so. */
    public boolean isToLong(boolean toast) {
        boolean tooLong = mContentEt.getText().length() > mLimit;
        // A hint of 0 means none was set, so no toast appears.
        if (tooLong && toast && mTolongHint != 0) {
            ToastUtil.show(getContext(), mTolongHint);
        }
        return tooLong;
    }

    /** Whether the text is empty; toast tells the user so. */
    public boolean isEmpty(boolean toast) {
        boolean empty = TextUtils.isEmpty(getContent());
        if (empty && toast && mEmptyHint != 0) {
            ToastUtil.show(getContext(), mEmptyHint);
        }
        return empty;
    }

    /** Neither empty nor too long; otherwise the user is told which. */
    public boolean check() {
        // Emptiness is checked first, and isToLong runs only when the text is not empty, so at
        // most one toast appears.
        return !isEmpty(true) && !isToLong(true);
    }
}
