/*
 * A vertical LinearLayout form row that shows a label, a text input and an optional divider, all
 * configured from XML attributes. The constructor reads the attributes and fills in defaults: a
 * fallback empty-input message and a length limit of 10. It then inflates its layout into itself
 * and binds the child views before applying the filter, hint, label and divider. getText returns
 * the trimmed input. If the caller asks for the check and the input is blank, it instead shows the
 * empty-input message as a toast and returns null.
 */
package com.belrebex.core.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ToastUtil;

public class EditTextLine extends LinearLayout {
    private Context mContext;
    /**
     * Message toasted by getText for blank input; replaced by R.string.content_empty when the
     * attribute is missing or empty.
     */
    private String emptyHint;
    @BindView(R.id.line_name_tv)
    TextView nameTv;
    @BindView(R.id.line_name_et)
    EditText nameEt;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.divider)
    View divider;

    public EditTextLine(Context context) {
        this(context, null);
    }

    public EditTextLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // 15dp of horizontal padding on both sides, converted to pixels for the screen density.
        int padding = CommonUtils.dip2px(mContext, 15);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.drawable.white_item_click);

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.EditTextLine);

        boolean dividerTag = ta.getBoolean(R.styleable.EditTextLine_line_divider, false);
        emptyHint = ta.getString(R.styleable.EditTextLine_line_empty_hint);
        String hint = ta.getString(R.styleable.EditTextLine_line_hint);
        String name = ta.getString(R.styleable.EditTextLine_line_name);
        // Maximum character count for the input; 10 when the attribute is absent.
        int limitSize = ta.getInt(R.styleable.EditTextLine_line_limitsize, 10);
        // Every attribute value has been copied into a local before the array is recycled.
        ta.recycle();

        if (TextUtils.isEmpty(emptyHint)) {
            emptyHint = mContext.getString(R.string.content_empty);
        }

        // With this as the root, inflate attaches the children to this view and returns it, so the
        // bind call fills the fields from those children; it must run before any field below is
        // used.
        View rootView = inflate(context, R.layout.edit_text_line, this);
        ButterKnife.bind(rootView);

        InputFilter[] childFilters = new InputFilter[1];
        childFilters[0] = new InputFilter.LengthFilter(limitSize);
        // Replaces whatever filters the layout set with this single length filter.
        nameEt.setFilters(childFilters);

        nameEt.setHint(hint);
        // The label keeps the layout's own text when no name attribute is given.
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        int dividerVisible = dividerTag ? View.VISIBLE : View.GONE;
        divider.setVisibility(dividerVisible);
    }


    public EditText getEditText() {
        return nameEt;
    }

    public String getText(boolean toastOnEmpty) {
        // Blank means null, empty or whitespace-only text. When toastOnEmpty is false the check is
        // skipped and the trimmed text is returned even if empty, so "  " gives "".
        if ((nameEt.getText() == null || TextUtils.isEmpty(nameEt.getText().toString()) || TextUtils.isEmpty(nameEt.getText().toString().trim())) && toastOnEmpty) {
            ToastUtil.show(mContext, emptyHint);
            return null;
        }
        return nameEt.getText().toString().trim();
    }
}
