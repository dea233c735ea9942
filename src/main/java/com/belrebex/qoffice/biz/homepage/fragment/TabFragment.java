/*
 * Shows one tab of a portal module as a list that does not scroll by itself. The tab's component
 * ids come from its arguments and are resolved through PortalCache. The base class then builds the
 * rows and the presenter fetches element data. Rows are rebuilt whenever the tab becomes visible.
 * refreshByType marks the rows of a type for change and redraws them, but only while the tab is
 * visible and its view exists.
 */
package com.belrebex.qoffice.biz.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.NestedRecycleView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.uban.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TabFragment extends BasePortalFragment {
    @BindView(R.id.prv_tab)
    NestedRecycleView prvTab;
  
    private View rootView;
    private ConfigVo.TabVo mTabInfo;
    //是否是显示的第一个tab，第一个tab特殊处理，稍后再加载一次
    private boolean isFirst;

    /**
     * Instances must come from here, because onCreateView casts both stored values back and
     * unboxes isFirst.
     */
    public static TabFragment newInstance(ConfigVo.TabVo tabVo, boolean isFirst) {
        TabFragment tabFragment = new TabFragment();
        Bundle bundle = new Bundle();
        IntentWrapper.putExtra(bundle, "module_content", tabVo);
        IntentWrapper.putExtra(bundle, "isFirst", Boolean.valueOf(isFirst));
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call creates mAdapter and mPresenter, which refreshComponent and getPresenter
        // below rely on.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        mTabInfo = (ConfigVo.TabVo) IntentWrapper.getExtra(getArguments(), "module_content");
        isFirst = (Boolean) IntentWrapper.getExtra(getArguments(), "isFirst");
        mRecyclerView = prvTab;
        // Type 1 makes an empty tab show the 6002 placeholder row.
        mFragmentType = 1;
        portalComponentist = PortalCache.getInstance().getElements(mTabInfo.getComponentIds());
        prvTab.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The change duration is zeroed and then the animator is removed, so row changes redraw
        // without animation.
        prvTab.getItemAnimator().setChangeDuration(0L);
        prvTab.setItemAnimator(null);
        // Nested scrolling is off and the layout manager refuses vertical scrolling, so this list
        // never scrolls on its own. Up to 100 row views are kept in the cache.
        prvTab.setNestedScrollingEnabled(false);
        prvTab.setItemViewCacheSize(100);
        prvTab.setHasFixedSize(true);
        prvTab.setFocusable(false);
        LogUtil.releasePrint("tab===", this + " 00000 setAdapter");
        if (getUserVisibleHint()) {
            refreshComponent();
            getPresenter().getElementDatas(portalComponentist);
            prvTab.setAdapter(mAdapter);
            //第一个tab延迟1秒后再刷新一次
            if (isFirst) {
                // The timer emits once and then completes, so onComplete runs the same rebuild and
                // data fetch a single time, one second after the first.
                Observable.timer(1, TimeUnit.SECONDS).compose(TransformUtils.<Long>taskSchedule())
                      .subscribe(new Observer<Long>() {
                          @Override public void onSubscribe(Disposable d) {

                          }

                          @Override public void onNext(Long aLong) {

                          }

                          @Override public void onError(Throwable e) {

                          }

                          @Override public void onComplete() {
                              refreshComponent();
                              getPresenter().getElementDatas(portalComponentist);
                              prvTab.setAdapter(mAdapter);
                          }
                      });
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView has run, so a visibility change that comes earlier
        // does nothing here.
        if (rootView != null && isVisibleToUser && prvTab != null) {
            refreshComponent();
            getPresenter().getElementDatas(portalComponentist);
            prvTab.setAdapter(mAdapter);
            prvTab.requestLayout();
        }
    }

    public void onScrollToBottom() {
        if (mAdapter != null) {
            mAdapter.onScrollToBottom();
        }
    }

    @Override
    protected void refreshByType(int type) {
        // Example: with rows of types [16, 3, 16], refreshByType(16) marks rows 0 and 2 and calls
        // notifyDataSetChanged once, while refreshByType(99) changes nothing.
        if (rootView == null || mAdapter == null) {
            return;
        }
        boolean flag = false;
        if (getUserVisibleHint()) {
            for (int j = 0; j < mModulelist.size(); j++) {
                if (mModulelist.get(j).getElementType() == type) {
                    mModulelist.get(j).setNeedChange(true);
                    flag = true;
                }
            }
            if (flag) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_portal_module_tab;
    }

    /**
     * Layout manager that reports it cannot scroll vertically, so the tab list keeps still.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            //直接禁止垂直滑动
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible tab passes results on to its adapter.
        if (getUserVisibleHint() && mAdapter != null) {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A hidden tab only empties its rows. The next setUserVisibleHint(true) after the view exists
     * rebuilds them from portalComponentist.
     */
    public void refresh() {
        if (getUserVisibleHint()) {
            refreshComponent();
        } else {
            mModulelist.clear();
        }
    }

    public void setPortalInfo(AppPortalVo entity) {
        // Ignored until onCreateView has created an adapter.
        if (mAdapter != null) {
            mAdapter.setPortalInfo(entity);
        }
    }
}
