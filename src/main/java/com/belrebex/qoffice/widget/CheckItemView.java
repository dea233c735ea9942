/*
 * A row with text, a status icon and optional top and bottom divider lines. The text, line style
 * and checked state come from XML attributes at construction. setCheck changes only the checked
 * state. Every change goes through updateUI, which re-applies all three to the child views.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

/**
 * 选择item 组件
 */

public class CheckItemView extends RelativeLayout {
    /**
     * Chooses between the checked and unchecked icon and color in updateUI.
     */
    private boolean check;

    private FontIcon statueFi;
    //分割线风格 0-没有分割线 1-只有上方分割线 2-只有下方分割线 3-上下都有分割线
    private int lineStyle;
    private View topLine;
    private View bottomLine;
    private TextView contentTv;
    /**
     * Set only from the XML attribute; there is no setter.
     */
    private String content;


    public CheckItemView(Context context) {
        super(context);
        // Without attributes the row has empty text, line style 0 (no lines) and is unchecked.
        initView(null);
    }

    public CheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CheckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CheckItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflates into this layout itself, which must happen before the lookups below.
        inflate(getContext(), R.layout.check_item_view, this);
        topLine = findViewById(com.belrebex.hwm.R.id.top_line);
        bottomLine = findViewById(com.belrebex.hwm.R.id.bottom_line);
        contentTv = findViewById(com.belrebex.hwm.R.id.content_tv);
        statueFi = findViewById(R.id.status_fi);
        if (attrs != null) {
            // Attributes are read by index, so these positions must match the order declared in
            // the CheckItemView styleable: 0 checked, 1 text, 2 line style.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.belrebex.base.R.styleable.CheckItemView);
            content = typedArray.getString(1);
            lineStyle = typedArray.getInt(2, 0);
            check = typedArray.getBoolean(0, false);
            // Recycled once all three values are read, as TypedArray requires.
            typedArray.recycle();
        }
        updateUI();
    }
    public void setCheck(boolean check){
        this.check = check;
        updateUI();
    }

    private void updateUI() {
        // Null or empty content shows empty text.
        if(!TextUtils.isEmpty(content)){
            contentTv.setText(content);
        }else {
            contentTv.setText("");
        }
        switch (lineStyle){
            case 0:
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
                break;
            case 1:
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(GONE);
                break;
            case 2:
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(VISIBLE);
                break;
            case 3:
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(VISIBLE);
                break;
            // A style outside 0–3 leaves both lines with whatever visibility they already have.
            default:
                break;
        }
        // Checked shows one glyph in the brand color; unchecked shows another glyph in gray.
        if(check){
            statueFi.setTextColor(getContext().getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            statueFi.setText(com.belrebex.hwm.R.string.icon_font_duigou11);
        }else {
            statueFi.setTextColor(getContext().getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            statueFi.setText(com.belrebex.hwm.R.string.icon_font_weixuanzhong);
        }
    }
}
