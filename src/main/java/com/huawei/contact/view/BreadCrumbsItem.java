/*
 * One breadcrumb entry: a label and an arrow that show a TabDept's name, styled by whether it is
 * the current tab. Taps on a non-current entry go to a callback. BreadCrumbsView creates each
 * entry, sets its tab and then the callback.
 */
package com.huawei.contact.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmclink.R;
import com.huawei.hwmfoundation.callback.HwmCallback;

public class BreadCrumbsItem extends LinearLayout {
    private TextView breadCrombsText;

    private BreadCrumbsView.TabDept tabDept;

    private ImageView breadCrombsArrow;

    private HwmCallback breadCrumbsItemCallback;

    public BreadCrumbsItem(Context context) {
        super(context);
        init(context);
    }

    public BreadCrumbsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BreadCrumbsItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BreadCrumbsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with a null root and adds the result as a child. The click handler reads tabDept at
     * tap time, so setTabDept must have been called first. Taps on the current entry are dropped,
     * so the active crumb never reports itself.
     */
    private void init(Context context) {
        View rootView = inflate(context, R.layout.hwmconf_breadcrombs_item, null);
        breadCrombsText = rootView.findViewById(R.id.hwmconf_breadcrombs_text);
        breadCrombsArrow = rootView.findViewById(R.id.hwmconf_breadcrombs_arrow);
        setOnClickListener(v -> {
            if (tabDept.isCurrent()) {
                return;
            }
            if (breadCrumbsItemCallback != null) {
                breadCrumbsItemCallback.onSuccess(tabDept);
            }
        });
        addView(rootView);
    }

    public BreadCrumbsView.TabDept getTabDept() {
        return tabDept;
    }

    /**
     * A null tab is ignored and the previous one is kept; text and colour are updated only when
     * the label exists.
     */
    public void setTabDept(BreadCrumbsView.TabDept tabDept) {
        if (tabDept == null) {
            return;
        }
        this.tabDept = tabDept;
        if (breadCrombsText != null) {
            breadCrombsText.setText(tabDept.getDeptName());
            // 是否当前
            if (tabDept.isCurrent()) {
                // 当前label颜色333333
                breadCrombsText.setTextColor(Color.parseColor("#333333"));
                // The last crumb loses its arrow, while non-current crumbs keep the visibility set
                // by the layout.
                breadCrombsArrow.setVisibility(GONE);
            } else {
                // 不是当前label颜色999999
                breadCrombsText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    public void setBreadCrumbsItemCallback(HwmCallback breadCrumbsItemCallback) {
        this.breadCrumbsItemCallback = breadCrumbsItemCallback;
    }
}
