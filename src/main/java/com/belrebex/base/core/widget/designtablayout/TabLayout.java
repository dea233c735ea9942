/*
 * Subclasses the support-library TabLayout so the tabs it creates are the Tab subclass below,
 * which lets newTab and getTabAt cast their results. That Tab can be selected without notifying
 * listeners and can switch its title between bold and normal.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 标签栏, 沿用设计库的 TabLayout
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    /** 标签, 可把标题设为粗体 */
    public static class Tab extends android.support.design.widget.TabLayout.Tab {

        @Override
        public Tab setText(int resId) {
            return (Tab) super.setText(resId);
        }

        /** 选中标签; notify 为 false 时只更新选中样式, 不通知监听 */
        public void select(boolean notify) {
            // Without a parent there is no strip to scroll, so it falls back to plain select().
            if (notify || parent == null) {
                select();
            } else {
                parent.setScrollPosition(getPosition(), 0f, true);
            }
        }

        public void setTextBold(boolean bold) {
            // Needs a non-null parent, and assumes the tab strip is the parent's first child,
            // holding tab views in position order. Only TextViews that are direct children of the
            // tab view change.
            View tabView = ((ViewGroup) parent.getChildAt(0)).getChildAt(getPosition());
            if (tabView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) tabView;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof TextView) {
                        ((TextView) group.getChildAt(i)).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
                    }
                }
            }
        }
    }
}
