/*
 * TabHost in which each tab maps to a Fragment class shown in a separate container. setup must run
 * before addTab, because it supplies the context, manager and container id and registers the host
 * as its own tab listener. On each change, doTabChanged hides the previous tab's fragment and adds
 * or reshows the new one, then any listener given to setOnTabChangedListener is told.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * 每个标签对应一个 Fragment 的 TabHost; 离开的标签只隐藏, 保留其视图 (回到时 onHiddenChanged);
 * reset 可清空已添加的标签, 以便重建
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Per-tab record; fragment stays null until the tab is first selected, then keeps that
     * instance for later hide and show.
     */
    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * TabHost needs a content view for each tab; these empty zero-size views meet that need, since
     * the real content sits in the fragment container.
     */
    private static final class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;
    private OnTabChangeListener mOnTabChangeListener;

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // The superclass listener stays on this host; the overridden setOnTabChangedListener
        // stores an outside listener separately, so it cannot stop the fragment switching.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // The TabInfo is stored before the spec reaches the superclass, because adding a tab may
        // select it and run onTabChanged, which looks the tag up in mTabs.
        mTabs.add(info);
        addTab(tabSpec);
    }

    /**
     * 清空已添加的标签信息, 与 clearAllTabs 一起使用
     */
    public void reset() {
        // Fragments already added remain in the FragmentManager; new entries start without a
        // fragment, so the next selection instantiates a new one.
        mTabs.clear();
        mLastTab = null;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = doTabChanged(tabId, null);
        if (ft != null) {
            // Commits even after state was saved, accepting that the switch may be lost on
            // restore.
            ft.commitAllowingStateLoss();
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            // There is no break, so with duplicate tags the last match wins.
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // An unknown tag, reselecting the current tab or a missing setup leaves the transaction
        // untouched.
        if (newTab == null || mLastTab == newTab || mFragmentManager == null) {
            return ft;
        }
        if (ft == null) {
            ft = mFragmentManager.beginTransaction();
        }
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.hide(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        return ft;
    }
}
