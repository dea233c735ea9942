/*
 * Backs a ViewPager of conference pages. The pager shows a leading list of fixed fragments (shared
 * data, large video, audience speaker or a waiting room), followed by one gallery page per
 * GalleryVideoPagerEntity. The switch, init and refresh methods rebuild mainFragments and
 * galleryPageList and then call notifyDataSetChanged, after which the pager queries getCount,
 * getItemPosition and getItem for the new layout. Gallery fragments are built lazily in getItem,
 * or ahead of time in preloadNext, and are cached in galleryFragmentsMap under their pager
 * position until destroyItem drops them. While ignoreGalleryPage is set, getValidPageSize hides
 * all gallery pages. setViewPager must be called before any method that reads the current item.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.view.component.SwitchPager;
import com.huawei.hwmconf.presentation.view.fragment.AttendeeWaitingRoomFragment;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.GalleryVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also implements ZoomAdapter, whose currentPager maps a position to a SwitchPager taken from the
 * same fixed list and gallery cache.
 */
public class VideoPageAdapter extends FragmentStatePagerAdapter implements ZoomAdapter {

    private static final String TAG = VideoPageAdapter.class.getSimpleName();

    @SuppressLint("UseSparseArrays")
    private Map<Integer, BaseFragment> galleryFragmentsMap = new HashMap<>();
    /**
     * Gallery page descriptions in display order; entry i is shown at pager position
     * mainFragments.size() + i.
     */
    private List<GalleryVideoPagerEntity> galleryPageList = new ArrayList<>();

    /**
     * Switch types passed to switchViews.
     */
    public static final int SWITCH_VIDEO = 0;
    public static final int SWITCH_BFCP = 1;
    public static final int SWITCH_DATACONF = 2;
    public static final int SWITCH_BFCP_SEND = 3;
    public static final int SWITCH_ONLY_DATACONF = 4;

    public static final int SWITCH_WAITING_ROOM = 5;

    /**
     * Fixed pages occupying positions 0 to size-1 ahead of the gallery pages; their count is the
     * offset used in every gallery lookup.
     */
    private List<BaseFragment> mainFragments = new ArrayList<>();

    private LargeVideoFragment mLargeVideoFragment;

    private DataFragment mDataFragment;

    private ViewPager viewPager;

    /**
     * Layout handed to each GalleryVideoFragment created afterwards; set by initViewPager,
     * refreshViewPager and setVideoData.
     */
    private GalleryVideoMode galleryVideoMode;

    private AudienceSpeakerFragment mAudienceSpeakerFragment;

    /**
     * Last selected position, compared in onPageSelected to tell the swipe direction; reset to 0
     * whenever the lists are rebuilt.
     */
    private int currentPosition;

    /**
     * When true, the pager shows only mainFragments; galleryPageList is kept but ignored by
     * counting, preloading and destroyItem.
     */
    private boolean ignoreGalleryPage = false;

    public VideoPageAdapter(FragmentManager fm) {
        super(fm);
        // The large video fragment is created only here and is reused across every layout switch.
        mLargeVideoFragment = LargeVideoFragment.newInstance();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Single-page layout: the audience speaker view for audience members, the large video
     * otherwise, with gallery pages hidden.
     */
    public void switchOnlyLargeVideo() {
        HCLog.i(TAG, " switchOnlyLargeVideo isAudience: " + ConfUIConfig.getInstance().isAudience());
        clearList();
        if (ConfUIConfig.getInstance().isAudience()) {
            mainFragments.add(getAudienceSpeakerFragment());
        } else {
            mainFragments.add(mLargeVideoFragment);
        }
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    /**
     * Resets the lists, the cache and direction tracking without notifying the pager; callers
     * notify afterwards.
     */
    private void clearList() {
        mainFragments.clear();
        galleryPageList.clear();
        galleryFragmentsMap.clear();
        currentPosition = 0;
    }

    /**
     * Empties the pager first so it detaches its pages, then releases the cached fragments. The
     * waiting room fragments are not cached, so there is nothing to release for them.
     */
    public void clearData() {
        clearList();
        notifyDataSetChanged();

        if (mLargeVideoFragment != null) {
            mLargeVideoFragment.clearData();
            mLargeVideoFragment = null;
        }
        if (mDataFragment != null) {
            mDataFragment.clearData();
            mDataFragment = null;
        }
        if (mAudienceSpeakerFragment != null) {
            mAudienceSpeakerFragment.clearData();
            mAudienceSpeakerFragment = null;
        }
    }

    private DataFragment getDataFragment() {
        if (mDataFragment == null) {
            mDataFragment = DataFragment.newInstance();
        }
        return mDataFragment;
    }

    private AudienceSpeakerFragment getAudienceSpeakerFragment() {
        if (mAudienceSpeakerFragment == null) {
            mAudienceSpeakerFragment = AudienceSpeakerFragment.newInstance();
        }
        return mAudienceSpeakerFragment;
    }

    /**
     * Creates a new instance on each call, unlike the cached data and audience fragments.
     */
    private WaitingRoomFragment getWaitingRoomFragment() {
        return WaitingRoomFragment.newInstance();
    }

    private BaseFragment getAttendeeWaitingRoomFragment() {
        return AttendeeWaitingRoomFragment.newInstance();
    }

    /**
     * Forwards the scan request to the page at position. A gallery page gets it only if its
     * fragment is already cached, because this method never builds one.
     */
    public void startMultiStreamScanRequest(int position) {
        BaseFragment baseFragment = null;
        if (position < mainFragments.size()) {
            baseFragment = mainFragments.get(position);
        } else if (!ignoreGalleryPage && position < getValidPageSize()) {
            baseFragment = galleryFragmentsMap.get(position);
        } else {
            HCLog.i(TAG, "ignoreGalleryPage : " + ignoreGalleryPage
                + " position : " + position
                + " size : " + getValidPageSize()
            );
        }

        if (baseFragment != null) {
            baseFragment.startMultiStreamScanRequest();
        }
    }

    /**
     * Notifies the selected page, then preloads one page further in the direction of travel:
     * moving from 2 to 3 preloads 4, and moving from 3 to 2 asks for 1. A position with no
     * fragment returns early, so currentPosition is not updated either.
     */
    public void onPageSelected(int position) {
        BaseFragment fragment;
        if (mainFragments.size() > position) {
            fragment = mainFragments.get(position);
        } else {
            fragment = galleryFragmentsMap.get(position);
        }
        if (fragment == null) {
            return;
        }
        fragment.onPageSelected();
        if (position == currentPosition) {
            return;
        }
        int willPosition = position;
        if (position > currentPosition) {
            willPosition = position + 1;
        } else {
            willPosition = position - 1;
        }
        preloadNext(willPosition);
        currentPosition = position;
    }

    /**
     * Builds and caches the gallery fragment at position so the next swipe finds it ready. Fixed
     * pages, hidden galleries and positions past the end are skipped. With two fixed pages,
     * position 4 uses galleryPageList entry 2.
     */
    private void preloadNext(int position) {
        if (position < mainFragments.size() || ignoreGalleryPage) {
            HCLog.i(TAG, "no need to preload " + position);
            return;
        }
        if (position >= getValidPageSize()) {
            HCLog.i(TAG, "no need to preload out of size ");
            return;
        }
        if (!galleryFragmentsMap.containsKey(position)) {
            GalleryVideoPagerEntity pager = galleryPageList.get(position - mainFragments.size());
            GalleryVideoFragment nextFragment = GalleryVideoFragment.newInstance(pager.getAttendeeList(), pager.getPagerNo(), galleryVideoMode);
            galleryFragmentsMap.put(position, nextFragment);
        }
    }

    /**
     * Maps the current item to a gallery page number, where 0 means a fixed page is shown. With a
     * data page first, positions 0 and 1 are fixed and position 3 gives 2; without one, only
     * position 0 is fixed and position 3 gives 3.
     */
    public int getCurrentGalleryVideoPagerNo() {
        if (ConfUIConfig.getInstance().isAudience()) {
            return getAudienceCurrentGalleryVideoPagerNo();
        }
        int position = viewPager.getCurrentItem();
        if (getItem(0) instanceof DataFragment) {
            if (position > 1) {
                return position - 1;
            }
        } else {
            if (position > 0) {
                return position;
            }
        }
        return 0;
    }

    private int getAudienceCurrentGalleryVideoPagerNo() {
        // 观众端缩略图页码从1开始，所以此处加1
        return viewPager.getCurrentItem() + 1;
    }

    /**
     * Swaps in new page descriptions while keeping the fragment of the page on screen. That
     * fragment is taken from the cache before the cache is cleared, reattached at its page
     * number's new position and marked unchanged. Every other gallery fragment drops out of the
     * cache, so getItemPosition returns POSITION_NONE for it and the pager rebuilds it. A null or
     * empty list clears the pages but leaves ignoreGalleryPage as it was.
     */
    public void refreshViewPager(List<GalleryVideoPagerEntity> pagerList, GalleryVideoMode galleryVideoMode) {
        HCLog.i(TAG, " start refreshViewPager galleryVideoMode: " + galleryVideoMode);
        this.galleryVideoMode = galleryVideoMode;
        int position = 0;
        galleryPageList.clear();
        currentPosition = 0;
        if (pagerList != null && pagerList.size() > 0) {
            galleryPageList.addAll(pagerList);
            ignoreGalleryPage = false;
        }
        // Both values are read before mainFragments is rebuilt, so they describe the layout
        // currently on screen.
        int currentItem = viewPager.getCurrentItem();
        int currentGalleryVideoPagerNo = getCurrentGalleryVideoPagerNo();
        GalleryVideoFragment fragment = null;
        if (currentGalleryVideoPagerNo > 0 && galleryFragmentsMap.containsKey(currentItem)) {
            fragment = (GalleryVideoFragment) galleryFragmentsMap.get(currentItem);
        }

        // A data page stays first only if one was first before; any other fixed page, such as a
        // waiting room, is dropped.
        if (getItem(0) instanceof DataFragment) {
            mainFragments.clear();
            mainFragments.add(getDataFragment());
        } else {
            mainFragments.clear();
        }

        galleryFragmentsMap.clear();

        if (!ConfUIConfig.getInstance().isAudience()) {
            mainFragments.add(mLargeVideoFragment);
        }

        // Looks for the entity with the same page number; if none matches, the saved fragment is
        // not reused.
        while (position < galleryPageList.size()) {
            GalleryVideoPagerEntity pager = galleryPageList.get(position);
            if (pager.getPagerNo() == currentGalleryVideoPagerNo) {
                processCurrentPage(fragment, pager, currentGalleryVideoPagerNo, position + mainFragments.size(), galleryVideoMode);
                break;
            }
            position++;
        }

        HCLog.i(TAG, " refreshViewPager end and mainFragments size =" + mainFragments.size());
        notifyDataSetChanged();
    }

    /**
     * Reattaches fragment at position with pager's attendees; POSITION_UNCHANGED stops the pager
     * from destroying it on the coming notifyDataSetChanged. Does nothing when no gallery fragment
     * was on screen.
     */
    private void processCurrentPage(GalleryVideoFragment fragment, GalleryVideoPagerEntity pager,
        int currentGalleryVideoPagerNo, int position, GalleryVideoMode galleryVideoMode) {
        if (fragment != null) {
            List<ConfAttendeeEntity> list = pager.getAttendeeList();
            HCLog.i(TAG, " refreshViewPager  pagerNo: " + currentGalleryVideoPagerNo);
            fragment.setIsPositionChanged(POSITION_UNCHANGED);
            fragment.updatePagerInfo(list, galleryVideoMode);
            galleryFragmentsMap.put(position, fragment);
        }
    }

    /**
     * Full rebuild: non-audience users get a data page first while someone else is sharing, then
     * the large video, and audience members start directly on the gallery pages.
     */
    public void initViewPager(List<GalleryVideoPagerEntity> list, GalleryVideoMode galleryVideoMode) {
        HCLog.i(TAG, " initViewPager galleryVideoMode: " + galleryVideoMode);
        this.galleryVideoMode = galleryVideoMode;
        clearList();
        ignoreGalleryPage = false;
        if (!ConfUIConfig.getInstance().isAudience()) {
            if (ConfShareUtil.isOtherSharing()) {
                mainFragments.add(getDataFragment());
            }
            mainFragments.add(mLargeVideoFragment);
        }


        if (list != null && list.size() > 0) {
            galleryPageList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the large video after whatever the caller put into mainFragments and shows the
     * gallery pages again.
     */
    private void setVideoData(GalleryVideoMode galleryVideoMode) {
        this.galleryVideoMode = galleryVideoMode;
        mainFragments.add(mLargeVideoFragment);
        ignoreGalleryPage = false;
        HCLog.i(TAG, " setVideoData end and mainFragments size = " + mainFragments.size());
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        HCLog.i(TAG, " notifyDataSetChanged ");
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HCLog.i(TAG, " instantiateItem  pos: " + position);
        return super.instantiateItem(container, position);
    }

    /**
     * Removing the cache entry makes the next getItem build a fresh fragment from the current page
     * list; fixed fragments stay referenced.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        HCLog.i(TAG, "  destroyItem  pos: " + position + " object: " + object);
        super.destroyItem(container, position, object);
        if (!ignoreGalleryPage && position >= mainFragments.size()) {
            galleryFragmentsMap.remove(position);
        }
    }

    /**
     * Fragments still tracked report their own flag, so those marked POSITION_UNCHANGED stay in
     * place and those marked POSITION_NONE are rebuilt. Untracked fragments and other objects
     * always get POSITION_NONE.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof BaseFragment) {
            if (mainFragments.contains(object) || galleryFragmentsMap.containsValue(object)) {
                BaseFragment baseFragment = (BaseFragment) object;
                HCLog.i(TAG, " getItemPosition: " + baseFragment.getIsPositionChanged() + " object: " + object);
                return baseFragment.getIsPositionChanged();
            } else {
                HCLog.i(TAG, " Fragments not contains object: " + object);
                return POSITION_NONE;
            }
        } else {
            return POSITION_NONE;
        }
    }

    /**
     * Returns a fixed page, a cached gallery fragment, or a new one built from galleryPageList
     * entry position - mainFragments.size() and cached under the absolute position. With two fixed
     * pages, position 3 uses entry 1 and key 3. Returns null when there are no pages.
     */
    @Override
    public Fragment getItem(int position) {
        if (getValidPageSize() == 0) {
            return null;
        }
        if (position < mainFragments.size()) {
            return mainFragments.get(position);
        } else if (galleryFragmentsMap.containsKey(position)) {
            return galleryFragmentsMap.get(position);
        } else {
            position = position - mainFragments.size();
            GalleryVideoPagerEntity pager = galleryPageList.get(position);
            GalleryVideoFragment fragment = GalleryVideoFragment.newInstance(pager.getAttendeeList(), pager.getPagerNo(), galleryVideoMode);
            galleryFragmentsMap.put(position + mainFragments.size(), fragment);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return getValidPageSize();
    }

    /**
     * SWITCH_BFCP, SWITCH_BFCP_SEND and unknown values reach the default branch and change
     * nothing.
     */
    public void switchViews(int switchType) {
        switch (switchType) {
            case SWITCH_VIDEO:
                switchVideoFragment();
                break;
            case SWITCH_DATACONF:
                switchDataConfFragment();
                break;
            case SWITCH_ONLY_DATACONF:
                switchOnlyDataConf();
                break;
            case SWITCH_WAITING_ROOM:
                switchOnlyWaitingRoom();
                break;
            default:
                break;
        }
    }

    public void switchVideoFragment() { // 当前模式为视频、会中切回视频会议
        HCLog.i(TAG, " switchVideoFragment ");
        // Flags the large video and data fragments POSITION_NONE so the pager re-creates their
        // pages at their new positions instead of keeping the old ones.
        setFragmentPositionNone();
        mainFragments.clear();
        setVideoData(GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF);

    }

    /**
     * Data page first, then the large video, with the gallery pages after them.
     */
    private void switchDataConfFragment() {
        HCLog.i(TAG, " switchDataConfFragment");
        setFragmentPositionNone();
        mainFragments.clear();
        mainFragments.add(getDataFragment());
        setVideoData(GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF);
    }

    /**
     * Only the data page; unlike switchDataConfFragment, the fragments keep their position flags.
     */
    private void switchOnlyDataConf() {
        HCLog.i(TAG, " switchOnlyDataConf ");
        mainFragments.clear();
        mainFragments.add(getDataFragment());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    /**
     * Each call shows a newly created waiting room fragment as the only page.
     */
    public void switchOnlyWaitingRoom() {
        HCLog.i(TAG, " switchOnlyWaitingRoom ");
        mainFragments.clear();
        mainFragments.add(getWaitingRoomFragment());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    public void switchOnlyAttendeeWaitingRoom() {
        HCLog.i(TAG, " switchOnlyAttendeeWaitingRoom ");
        mainFragments.clear();
        mainFragments.add(getAttendeeWaitingRoomFragment());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    /**
     * Also creates the data fragment if none exists yet, so it is flagged before it is first
     * shown.
     */
    public void setFragmentPositionNone() {
        mLargeVideoFragment.setIsPositionChanged(POSITION_NONE);
        getDataFragment().setIsPositionChanged(POSITION_NONE);
    }

    /**
     * Same reset as clearData, but keeps the cached fragments for reuse.
     */
    public void clear() {
        HCLog.i(TAG, "[SvcConf_Key_Log] SvcPagerAdapter clear");
        clearList();
        notifyDataSetChanged();
    }

    /**
     * Returns null if the current position is a gallery page whose fragment is not cached, and
     * logs a stack trace to identify the caller.
     */
    public BaseFragment getCurrFragment() {
        if (getValidPageSize() == 0) {
            return null;
        }
        int currPos = viewPager.getCurrentItem();
        if (currPos < mainFragments.size()) {
            return mainFragments.get(currPos);
        } else if (galleryFragmentsMap.containsKey(currPos)) {
            return galleryFragmentsMap.get(currPos);
        } else {
            HCLog.e(TAG, "failed get current GalleryFragment from map " + Log.getStackTraceString(new Throwable()));
            return null;
        }

    }

    /**
     * A position equal to the count is clamped to the last page. Larger positions, or an empty
     * fixed list, give null, as does a gallery page without a cached fragment.
     */
    @Override
    public SwitchPager currentPager(int position) {
        if (mainFragments == null || mainFragments.size() == 0 || position > getValidPageSize()) {
            return null;
        }
        if (position == getValidPageSize()) {
            position--;
        }
        if (position < mainFragments.size()) {
            return mainFragments.get(position);
        } else {
            return galleryFragmentsMap.get(position);
        }
    }

    /**
     * Page count the pager sees: two fixed pages and three gallery entries give 5, or 2 while
     * ignoreGalleryPage is set.
     */
    private int getValidPageSize() {
        if (ignoreGalleryPage) {
            //如果需要忽略gallery页，则返回主fragment列表长度
            return mainFragments.size();
        }
        return mainFragments.size() + galleryPageList.size();
    }

}
