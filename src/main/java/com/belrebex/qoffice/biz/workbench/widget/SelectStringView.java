/*
 * Shows a title and a content string in a row that can look tappable or plain. The constructor
 * inflates the layout, binds the views, and fills the title and content from indexes 1 and 0 of
 * the SelectStringView styleable. setCanClickable switches the arrow and background, and
 * setContent and getContent write and read the content text.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class SelectStringView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.arrow_iv)
    FontIcon arrowIv;

    private String title;
    private String content;
    private int requestCode;
    private int reRequestCode;
    private boolean isTime = false;
    private Context mContext;

    public SelectStringView(Context context) {
        this(context, null);
    }

    public SelectStringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectStringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        ButterKnife.bind(LayoutInflater.from(mContext).inflate(R.layout.view_select_time, this));

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SelectStringView);
        title = typedArray.getString(1);
        content = typedArray.getString(0);
        typedArray.recycle();
        tvTitle.setText(title);
        contentTv.setText(content);
    }


    /**
     * Changes appearance only: false hides the arrow and paints a plain colour, while true shows
     * the arrow and a click-feedback drawable. No listener or clickable flag is touched.
     */
    public void setCanClickable(boolean isclickable) {
        if (!isclickable) {
            arrowIv.setVisibility(GONE);
            timeLayout.setBackgroundColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_white));

        } else {
            arrowIv.setVisibility(VISIBLE);
            timeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_item_click));
        }
    }

    public void setContent(String str) {
        contentTv.setText(str);
    }
    /**
     * Takes a string resource id, which TextView.setText(int) resolves.
     */
    public void setContent(int strId) {
        contentTv.setText(strId);
    }

    /**
     * Returns the text currently shown, which is the XML content until setContent is called; a
     * missing attribute gives an empty string.
     */
    public String getContent() {
        return contentTv.getText().toString();
    }


}
