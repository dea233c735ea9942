/*
 * Shows a horizontally scrollable row of breadcrumbs backed by a list of TabDept. addTab appends
 * and redraws, whereas insertTab, clearTab and reverseOrder change the list without redrawing, so
 * the change shows at the next addTab or tap. updateData rebuilds every entry on the main thread,
 * numbering them and marking the last as current. A tap on an earlier entry reaches onSuccess,
 * which truncates the list after it, redraws and notifies OnTabListener. calcScrollViewPosition
 * adds 16 dp spacers and scrolls to the end when the row is wider than the screen.
 */
package com.huawei.contact.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.huawei.hwmclink.R;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BreadCrumbsView extends FrameLayout implements HwmCallback {
    private static final String TAG = BreadCrumbsView.class.getSimpleName();

    private Context mContext;

    private LinearLayout breadCrumbsLayout;

    private List<TabDept> tabList = new ArrayList<>();

    private HorizontalScrollView horizontalScrollView;

    /**
     * 绘制tab的Activity监听
     */
    private OnTabListener onTabListener;

    public BreadCrumbsView(Context context) {
        super(context);
        init(context);
    }

    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // 将预定义好的xml加载确认
        View view = inflate(context, R.layout.hwmconf_breadcrumbs_container, null);
        breadCrumbsLayout = view.findViewById(R.id.hwmconf_breadcrombs_layout);
        horizontalScrollView = view.findViewById(R.id.horizontalscrollview);
        // A scrollbar size of 0 hides the horizontal bar.
        horizontalScrollView.setScrollBarSize(0);
        addView(view);
    }

    /**
     * 添加一个tab并刷新显示
     *
     * @param tabDept TabDept
     */
    private void addTab(TabDept tabDept) {
        tabList.add(tabDept);
        updateData();
    }

    /**
     * Appends without calling updateData, so the row is redrawn only at the next addTab or tap.
     */
    public void insertTab(String deptName, String deptCode) {
        TabDept tabDept = new TabDept();
        tabDept.setDeptName(deptName);
        tabDept.setDepCode(deptCode);
        tabList.add(tabDept);
    }

    public void addTab(String title, String tag) {
        TabDept tabDept = new TabDept();
        tabDept.setDeptName(title);
        tabDept.setDepCode(tag);
        addTab(tabDept);
    }

    /**
     * 清空数据
     */
    public void clearTab() {
        // Does not redraw; the old entries stay on screen until updateData runs again.
        tabList.clear();
    }

    /**
     * Runs the rebuild on the Android main thread. Each tab's index is rewritten to match its list
     * position, which onSuccess relies on to cut the list.
     */
    private void updateData() {
        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(show -> {
            breadCrumbsLayout.removeAllViews();
            // 遍历tabList
            int size = tabList.size();
            for (int i = 0; i < size; i++) {
                TabDept tabDept = tabList.get(i);
                BreadCrumbsItem breadCrumbsItem = new BreadCrumbsItem(mContext);
                tabDept.setIndex(i);
                // 最后一个为激活状态
                tabDept.setCurrent(i == (size - 1));
                breadCrumbsItem.setTabDept(tabDept);
                breadCrumbsItem.setBreadCrumbsItemCallback(this);
                breadCrumbsItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                breadCrumbsLayout.addView(breadCrumbsItem);
            }
            calcScrollViewPosition();
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
        });
    }

    /**
     * Sums the entries' measured widths plus 32 dp for the two spacers; e.g. three 200 px entries
     * at density 2 give 600+64 = 664, and on a 540 px screen the row scrolls by 124. The child
     * count is read before the spacers are added, so they are not measured twice.
     */
    private void calcScrollViewPosition() {
        int itemsWidth = 0;
        int breadCrumbsItem = breadCrumbsLayout.getChildCount();
        for (int i = 0; i < breadCrumbsItem; i++) {
            View view = breadCrumbsLayout.getChildAt(i);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            itemsWidth += width;
        }
        itemsWidth += LayoutUtil.getScreenDensity() * 32;
        int screenWidth = LayoutUtil.getScreenWidth(mContext);
        View rightView = new View(mContext);
        ViewGroup.LayoutParams rightViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightViewLayoutParams.width = (int) (LayoutUtil.getScreenDensity() * 16);
        rightView.setLayoutParams(rightViewLayoutParams);

        View leftView = new View(mContext);
        ViewGroup.LayoutParams leftViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftViewLayoutParams.width = (int) (LayoutUtil.getScreenDensity() * 16);
        leftView.setLayoutParams(leftViewLayoutParams);
        // The left spacer goes in front of the first entry.
        breadCrumbsLayout.addView(leftView, 0);
        if (rightViewLayoutParams.width > 0) {
            // With one entry the method returns here: no right spacer is added and no scroll is
            // computed.
            if (breadCrumbsItem == 1) {
                return;
            }
            breadCrumbsLayout.addView(rightView);
        }
        if (screenWidth >= itemsWidth) {
            return;
        }
        int scrollPixels = itemsWidth - screenWidth;
        // Posting with a 0 ms delay lets the scroll run after the new children have been laid out.
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.smoothScrollTo(scrollPixels, 0);
            }
        }, 0);
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }

    /**
     * 反转顺序
     */
    public void reverseOrder() {
        if (tabList != null) {
            Collections.reverse(tabList);
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TabDept) {
            TabDept tabDept = (TabDept) object;
            int current = tabDept.getIndex();
            // The tabs after the tapped one are removed from the list itself, so no older list is
            // kept alive.
            tabList.subList(current + 1, tabList.size()).clear();
            updateData();
            onTabListener.onActivated(tabDept);
        }
    }

    @Override
    public void onFailed(int code, String msg) {

    }

    /**
     * Plain holder for one crumb; index and current are overwritten on every updateData.
     */
    public static class TabDept {
        private boolean current = false;

        private int index;

        private String depCode;

        private String deptName;

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDepCode() {
            return depCode;
        }

        public void setDepCode(String depCode) {
            this.depCode = depCode;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public interface OnTabListener {
        /**
         * 当前激活的Tab
         *
         * @param tabDept TabDept
         */
        void onActivated(TabDept tabDept);
    }
}
