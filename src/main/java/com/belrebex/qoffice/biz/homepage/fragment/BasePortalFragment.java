/*
 * Shared base for portal home screens that turns a list of portal elements into RecyclerView rows
 * and refreshes single rows when EventBus events arrive. A subclass fills portalComponentist and
 * sets mRecyclerView. refreshComponent then copies that list into originComponentist, hands any
 * type-71 element to setFunctionMenu, and rebuilds the adapter over mModulelist. Lifecycle
 * callbacks and event handlers call refreshByType, loadEditPortal and setFunctionMenu, which are
 * empty here; TabFragment overrides refreshByType. The fragment registers with the default
 * EventBus in onCreate and unregisters in onDestroy, so the handlers only run between those two
 * calls.
 */
package com.belrebex.qoffice.biz.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventAppCenterLoad;
import com.belrebex.core.eventbus.EventEditGroup;
import com.belrebex.core.eventbus.EventEntryForegroundNotSave;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.eventbus.EventLoadMiniApp;
import com.belrebex.core.eventbus.EventLoadMiniCard;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventRemoveElement;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.qoffice.biz.homepage.adapter.PortalComponentAdapter;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.SmallAppInfoVo;
import com.belrebex.qoffice.biz.homepage.ui.HomepagePresenter;
import com.belrebex.qoffice.biz.homepage.ui.HomepageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BasePortalFragment extends BaseFragment<HomepagePresenter> implements HomepageView {
    protected RecyclerView mRecyclerView;
    protected PortalComponentAdapter mAdapter;
    //首页数据
    protected List<AppPortalElementVo> mModulelist = new ArrayList<>();
    /**
     * Source elements that a subclass supplies before refreshComponent runs; EventRemoveElement
     * also removes from this list, so a later rebuild does not bring a removed element back.
     */
    protected List<AppPortalElementVo> portalComponentist = new ArrayList<>();
    //界面上存储数据的对象
    protected List<AppPortalElementVo> originComponentist = new ArrayList<>();
    /**
     * Picks the placeholder row used when the source list is empty: 1 gives type 6002 and any
     * other value gives 6001. TabFragment sets it to 1.
     */
    protected int mFragmentType = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter wraps the live mModulelist, and the code below relies on it and on
        // mPresenter existing once the view is created.
        mAdapter = new PortalComponentAdapter(this, mModulelist);
        mPresenter = new HomepagePresenter(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets every public onEventMainThread method below receive its event type on
        // the main thread. The matching unregister in onDestroy stops the bus from keeping a
        // reference to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Rebuilds the displayed rows from portalComponentist. Example: a source of [type 4, type 71,
     * type 4] gives originComponentist with all three, mModulelist as the two type-4 rows with
     * loadMore cleared on the first, and the type-71 element passed to setFunctionMenu.
     * mRecyclerView must be set, because the method ends with setAdapter.
     */
    protected void refreshComponent() {
        originComponentist.clear();
        mModulelist.clear();
        AppPortalElementVo functionElementVo = null;
        if (CollectionsUtil.isNotEmpty(portalComponentist)) {
            originComponentist.addAll(portalComponentist);
            for (AppPortalElementVo elementVo : portalComponentist) {
                if (elementVo.getElementType() == 71) {
                    functionElementVo = elementVo;
                } else {
                    mModulelist.add(elementVo);
                }
            }
        } else {
            //存放默认空页面
            int defaultElementType = mFragmentType == 1 ?
                    6002 :
                    6001;
            // An empty or null source still yields one placeholder row, so the list is never left
            // without rows.
            mModulelist.add(new AppPortalElementVo(defaultElementType));
        }
    
        // Every type-4 row except the last row of the list has loadMore set to false. A type-4 row
        // in the last position keeps whatever value its element already had.
        for (int i = 0; i < mModulelist.size(); i++) {
            if (mModulelist.get(i).getElementType() == 4 && i < mModulelist.size() - 1) {
                mModulelist.get(i).setLoadMore(false);
            }
        }
        // loadEditPortal runs after mModulelist is final but before the adapter is rebuilt, so an
        // override can still change the rows that will be shown.
        loadEditPortal();
        // If there are several type-71 elements, only the last one seen reaches setFunctionMenu,
        // because the loop overwrites functionElementVo.
        if (functionElementVo != null) {
            setFunctionMenu(functionElementVo);
        }
        LogUtil.e("getPortalContent", this + " ###portal### getPortalContent size = " + mModulelist.size());
        // A new adapter is set instead of notifying the old one, so every row binds again.
        mAdapter = new PortalComponentAdapter(BasePortalFragment.this, mModulelist);
        mRecyclerView.setAdapter(mAdapter);
    }
    
    protected void loadEditPortal() {
    
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the fragment is both the user-visible page and not hidden.
        if (getUserVisibleHint() && !isHidden()) {
            refreshByType(3);
            refreshByType(108);
            refreshByType(5008);
            refreshByType(5009);
            refreshByType(24);
            refreshByType(72);
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes the same types as onResume plus type 16.
        if (isVisibleToUser) {
            refreshByType(24);
            refreshByType(16);
            refreshByType(3);
            refreshByType(108);
            refreshByType(5008);
            refreshByType(5009);
            refreshByType(72);
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshByType(24);
            refreshByType(16);
            refreshByType(3);
            refreshByType(108);
            refreshByType(5008);
            refreshByType(5009);
            refreshByType(72);
        }
    }
    
    /**
     * Removes the element with the event's id from all three lists. Each list is scanned from the
     * end and the scan stops at the first match, so repeated ids lose only their last copy in each
     * list.
     */
    public void onEventMainThread(EventRemoveElement element) {
        if (CollectionsUtil.isNotEmpty(portalComponentist)) {
            for (int i = portalComponentist.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(portalComponentist.get(i).getElementId(), element.getElementId())) {
                    portalComponentist.remove(i);
                    break;
                }
            }
        }
        if (CollectionsUtil.isNotEmpty(originComponentist)) {
            for (int i = originComponentist.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(originComponentist.get(i).getElementId(), element.getElementId())) {
                    originComponentist.remove(i);
                    break;
                }
            }
        }
        if (CollectionsUtil.isNotEmpty(mModulelist)) {
            for (int i = mModulelist.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(mModulelist.get(i).getElementId(), element.getElementId())) {
                    // While RecyclerView is computing a layout, the removal and adapter swap are
                    // posted so they run after the current pass. index is an effectively final
                    // copy of i, which the lambda needs.
                    if (mRecyclerView.isComputingLayout()) {
                        int index = i;
                        mRecyclerView.post(() -> {
                            mModulelist.remove(index);
                            mAdapter = new PortalComponentAdapter(BasePortalFragment.this, mModulelist);
                            mRecyclerView.setAdapter(mAdapter);
                        });
                    } else {
                        mModulelist.remove(i);
                        mAdapter = new PortalComponentAdapter(BasePortalFragment.this, mModulelist);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Time of the last handled EventAppCenterLoad. Events that arrive within 100 ms of it are
     * dropped.
     */
    protected long mFuncTime;
    protected long mMailTime;
    public void onEventMainThread(EventAppCenterLoad eventAppCenterLoad) {
        long currentTime = System.currentTimeMillis();
        // Example: an event handled at 1000 ms causes a second one at 1080 ms to be ignored (80 is
        // not above 100), while one at 1101 ms runs. The starting value 0 lets the first event
        // through.
        if (currentTime - mFuncTime > 100) {
            refreshIocFunction();
            //应用中心加载完成后，刷新相关模块
            refreshByType(18);
            refreshByType(5);
            refreshByType(102);
            refreshByType(100);
            refreshByType(113);
            refreshByType(22);
            mFuncTime = currentTime;
        }
    }
    
    public void onEventMainThread(EventUpdateSchedule eventUpdateSchedule) {
        refreshByType(17);
    }
    
    public void onEventMainThread(EventLoadMiniApp eventLoadMiniApp) {
        // Returns early when no adapter exists yet; otherwise it rebinds each type-19 row whose
        // config and app are present and whose app id equals the event's.
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mModulelist.size(); i++) {
            AppPortalElementVo elementVo = mModulelist.get(i);
            if (elementVo.getElementType() == 19 && elementVo.getConfigVo() != null) {
                SmallAppInfoVo miniApp = elementVo.getConfigVo().getApp();
                if (miniApp != null && miniApp.getAppId() == eventLoadMiniApp.getAppId()) {
                    mAdapter.notifyItemChanged(i);
                }
            }
            
        }
    }
    
    public void onEventMainThread(EventLoadMiniCard eventLoadMiniCard) {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mModulelist.size(); i++) {
            AppPortalElementVo elementVo = mModulelist.get(i);
            // Only type-25 rows whose element id matches the event are rebound. TextUtils.equals
            // counts two null ids as equal.
            if (elementVo.getElementType() == 25 && TextUtils
                    .equals(elementVo.getElementId(), eventLoadMiniCard.getEleId())) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }
    
    public void onEventMainThread(EventEditGroup eventEditGroup) {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mModulelist.size(); i++) {
            AppPortalElementVo elementVo = mModulelist.get(i);
            // Any element type can match. The needChange flag is set before notifyItemChanged, so
            // it is already in place when the row binds.
            if (TextUtils.equals(elementVo.getElementId(), eventEditGroup.getComponentId())) {
                elementVo.setNeedChange(true);
                mAdapter.notifyItemChanged(i);
            }
        }
    }
    
    public void onEventMainThread(EventWorkbenchRead eventWorkbenchRead) {
        // This handler and the one below both refresh type-16 rows.
        refreshByType(16);
    }
    
    public void onEventMainThread(EventEntryForegroundNotSave eventEntryForegroundNotSave) {
        refreshByType(16);
    }
    
    public void onEventMainThread(EventOrgChange eventOrgChange) {
        // The four user-related events below all use refreshUserInfo, so they refresh the same set
        // of row types.
        refreshUserInfo();
    }
    
    public void onEventMainThread(EventHeadChange eventHeadChange) {
        refreshUserInfo();
    }
    
    public void onEventMainThread(EventOrgLoaded eventOrgLoaded) {
        refreshUserInfo();
    }
    
    public void onEventMainThread(EventUserInfoChange eventUserInfoChange) {
        refreshUserInfo();
    }
    
    protected void refreshUserInfo() {
        refreshByType(101);
        refreshByType(106);
        refreshByType(107);
        refreshByType(115);
    }
    
   
    /**
     * Empty here, so this presenter callback is ignored unless a subclass overrides it.
     */
    @Override
    public void onGetPortalComponentList(AppPortalVo appPortalVo) {
        
    }
    
    /**
     * Does nothing here, so every refresh call in this class has no effect until a subclass
     * overrides it.
     */
    protected void refreshByType(int type) {
    }
    
    protected void setFunctionMenu(AppPortalElementVo ele) {
    }
    
    /**
     * Rebinds type-22 rows whose config has content type 3, and every type-100 row. The app-center
     * handler calls it before its type refreshes.
     */
    private void refreshIocFunction() {
        if (mAdapter == null) {
            return;
        }
        for (int j = 0; j < mModulelist.size(); j++) {
            if (mModulelist.get(j).getElementType() == 22) {
                if (mModulelist.get(j).getConfigVo() != null && mModulelist.get(j).getConfigVo().getContentType() == 3) {
                    mAdapter.notifyItemChanged(j);
                }
            }
            if (mModulelist.get(j).getElementType() == 100) {
                mAdapter.notifyItemChanged(j);
            }
        }
    }

    /**
     * Linear scan of mModulelist that returns false for an empty list.
     */
    private boolean containType(int elementType) {
        for (int i = 0; i < mModulelist.size(); i++) {
            if (mModulelist.get(i).getElementType() == elementType) {
                return true;
            }
        }
        return false;
    }

    /**
     * 模块数据获取完成后，刷新需要门户内容的条目
     */
    @Override
    public void onGetElementDatas() {
        LogUtil.e("tag", "setPortalComponent onGetElementDatas:" + mAdapter);
        if (mAdapter == null){
            return;
        }
        // Rebinds only the rows whose elements report needPortalContent; rows that do not need
        // portal content keep their current binding.
        for (int i = 0; i < mModulelist.size(); i++) {
            AppPortalElementVo elementVo = mModulelist.get(i);
            if (elementVo.needPortalContent()) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }
}
