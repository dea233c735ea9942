/*
 * Shows one page of a gallery video grid with four tiles. newInstance copies the page's attendees
 * and builds one video entity per attendee, then pads the page with empty tiles that use user id
 * -1. If the host is the HiCar activity, onAttach rebuilds those entities as HiCar kinds.
 * onCreateView binds the entities to frames and sets the top margin for the orientation; when this
 * page is the activity's current page, it marks the tiles visible and requests streams.
 * startMultiStreamScanRequest binds a surface to each tile and sends one generalWatch list to the
 * native SDK, and updatePagerInfo resends that list when the user list changes.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.presenter.GalleryVideoPresenter;
import com.huawei.hwmconf.presentation.view.GalleryVideoView;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.HiCarLocalVideoEntity;
import com.huawei.hwmconf.presentation.view.component.HiCarSmallVideoEntity;
import com.huawei.hwmconf.presentation.view.component.LocalVideoEntity;
import com.huawei.hwmconf.presentation.view.component.SmallVideoEntity;
import com.huawei.hwmconf.presentation.view.component.VideoEntity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.AJoinPageClosePoint;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description  宫格视图 fragment
 */
public class GalleryVideoFragment extends BaseFragment implements GalleryVideoView {
    private static final String TAG = GalleryVideoFragment.class.getSimpleName();

    /**
     * User id given to padding tiles that have no attendee.
     */
    private static final int INIT_USER_ID = -1;

    /**
     * Tile count per page, matching the four frame ids in mVideoLayoutMap. updateVideoEntity
     * indexes mVideoEntityList up to this bound, which holds because setGalleryVideoPagerEntity
     * always fills the list to at least four entries.
     */
    private static final int MAX_VIDEO_NUM = 4;

    /**
     * The second vertical divider shows only when the page has more than two attendees: 3 or 4
     * show it, 0 to 2 hide it.
     */
    private static final int EMPTY_VIDEO_COUNT_SHOW_SECOND_VERTICAL_LINE = 2;

    /**
     * Index-aligned with the tiles and with mAttendeeList, so tile i renders attendee i when one
     * exists.
     */
    private List<VideoEntity> mVideoEntityList = new ArrayList<>();

    private List<ConfAttendeeEntity> mAttendeeList = new ArrayList<>();

    private GalleryVideoPresenter mGalleryVideoPresenter;

    private View parent;

    private View mSecondVerticalLine;

    private RelativeLayout topLayout;

    /**
     * Holds the latest setUserVisibleHint value. It starts true so that a fragment that never
     * receives a hint still initialises in onCreateView.
     */
    private volatile boolean mUserVisibleHint = true;

    /**
     * True only between onActivityCreated and onDestroy. setUserVisibleHint calls initViews only
     * while it is true.
     */
    private boolean isViewInitFinished = false;

    /**
     * Compared with the activity's current gallery page so that only the shown page initialises
     * its tiles and requests streams.
     */
    private int mPagerNo;

    // 宫格视图模式
    private GalleryVideoMode mGalleryVideoMode = GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF;

    /**
     * Maps a tile index to its frame view id. createVideoViews stops at this map's size, so
     * entities beyond four get no frame.
     */
    private Map<Integer, Integer> mVideoLayoutMap = new HashMap<Integer, Integer>() {
        {
            put(0, R.id.frame0);
            put(1, R.id.frame1);
            put(2, R.id.frame2);
            put(3, R.id.frame3);
        }
    };

    /**
     * newInstance
     * @param attendeeList attendees shown on this page
     * @param pageNo page number
     * @param galleryVideoMode gallery mode
     * @return GalleryVideoFragment
     */
    public static GalleryVideoFragment newInstance(List<ConfAttendeeEntity> attendeeList,
            int pageNo, GalleryVideoMode galleryVideoMode) {
        GalleryVideoFragment galleryVideoFragment = new GalleryVideoFragment();
        galleryVideoFragment.setGalleryVideoPagerEntity(attendeeList, pageNo, galleryVideoMode);
        // Only newInstance creates the presenter, so a fragment built any other way has none;
        // onCreate and onDestroy check for null because of this.
        galleryVideoFragment.setPresenter();
        return galleryVideoFragment;
    }

    public void setPresenter() {
        mGalleryVideoPresenter = new GalleryVideoPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps each tile's index and user id but swaps in the HiCar entity kind. Padding tiles,
        // where i is not below the attendee count, are always rebuilt as non-self.
        if (isHiCar()) {
            for (int i = 0; i < mVideoEntityList.size(); i++) {
                boolean isSelf = i < mAttendeeList.size() && mAttendeeList.get(i).isSelf();
                mVideoEntityList.set(i, newVideoEntity(i, isSelf, mVideoEntityList.get(i).getUserId()));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreate " + " pagerNo = " + mPagerNo + " mGalleryVideoMode: "
                + mGalleryVideoMode);
        super.onCreate(savedInstanceState);
        if (mGalleryVideoPresenter != null) {
            mGalleryVideoPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. createVideoViews still runs on every call
        // because onDestroyView releases the entities' views.
        if (parent == null) {
            parent = inflater.inflate(R.layout.hwmconf_fragment_gallery_video_layout, container, false);
            topLayout = parent.findViewById(R.id.top_layout);
        }
        createVideoViews();

        // Any value other than landscape is treated as portrait.
        int orientation = LayoutUtil.getOrientation(getActivity());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onOrientationChange(Configuration.ORIENTATION_LANDSCAPE);
        } else {
            onOrientationChange(Configuration.ORIENTATION_PORTRAIT);
        }

        HCLog.i(TAG, " onCreateView savedInstanceState flag = " + mPagerNo
                + " getUserVisibileHint = " + getUserVisibleHint());
        if (mUserVisibleHint) {
            int currPagerNo = 1;
            if (getActivity() != null) {
                // The cast requires the host activity to implement InMeetingView. With no
                // activity, currPagerNo stays 1, so only page 1 would initialise.
                currPagerNo = ((InMeetingView) getActivity()).getCurrentGalleryVideoPagerNo();
            }

            HCLog.i(TAG, " onCreateView currPagerNo = " + currPagerNo + " pagerNo = " + mPagerNo);
            if (currPagerNo == mPagerNo) {
                initViews();
                startMultiStreamScanRequest();
            }
        }

        return parent;
    }

    private void createVideoViews() {
        HCLog.i(TAG, "createVideoViews:" + mVideoEntityList.size());
        for (int i = 0; i < mVideoEntityList.size(); i++) {
            // Stops once the frames run out; for example, a fifth entity would get no view.
            if (i >= mVideoLayoutMap.size()) {
                return;
            }

            // parent must already be inflated, which onCreateView guarantees before this call.
            mVideoEntityList.get(i).createVideoView(parent.findViewById(mVideoLayoutMap.get(i)));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, "enter onActivityCreated ");
        super.onActivityCreated(savedInstanceState);
        isViewInitFinished = true;
    }

    @AJoinPageClosePoint
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that later visibility hints no longer call initViews on this instance.
        isViewInitFinished = false;
        HCLog.i(TAG, " onDestroy pagerNo: " + mPagerNo);
        if (mGalleryVideoPresenter != null) {
            mGalleryVideoPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        HCLog.i(TAG, " onDestroyView pagerNo: " + mPagerNo);
        super.onDestroyView();
        // The entity objects stay in the list, so a later onCreateView can bind them to frames
        // again through createVideoViews.
        destroyVideoViews();
    }

    private void destroyVideoViews() {
        for (int i = 0; i < mVideoEntityList.size(); i++) {
            mVideoEntityList.get(i).destroyVideoView();
        }
    }

    public List<ConfAttendeeEntity> getAttendeeList() {
        return mAttendeeList;
    }

    /**
     * Marks every tile visible and positions it according to toolbar state. While attached, it
     * also posts data-change message 900003 with true, then sets the divider from the attendee
     * count.
     */
    private void initViews() {
        HCLog.i(TAG, " initViews pagerNo: " + mPagerNo + "size: " + mAttendeeList.size());
        setVideoViewsVisibleHint(true);
        updateVideoViewsPosition();
        if (getActivity() != null) {
            ConfMsgHandler.getInstance().noticeDataChange(900003, true);
        }
        if (parent != null) {
            // Cached so that updatePagerInfo can update the divider later. Until the first
            // initViews the field is null, and updatePagerInfo skips the divider.
            mSecondVerticalLine = parent.findViewById(R.id.gallery_layout_second_vertical_line);
            mSecondVerticalLine.setVisibility(mAttendeeList.size() > EMPTY_VIDEO_COUNT_SHOW_SECOND_VERTICAL_LINE
                    ? View.VISIBLE : View.GONE);
        }
    }

    private void updateVideoViewsPosition() {
        // Stays false when the host is not an InMeetingView, and tiles are then positioned as if
        // the toolbar were hidden.
        boolean displayCtrl = false;
        if (getActivity() instanceof InMeetingView) {
            displayCtrl = ((InMeetingView) getActivity()).isToolbarShow();
        }

        for (VideoEntity videoEntity : mVideoEntityList) {
            videoEntity.updateVideoViewPosition(displayCtrl);
        }
    }

    private void setVideoViewsVisibleHint(boolean isVisibleToUser) {
        for (VideoEntity videoEntity : mVideoEntityList) {
            videoEntity.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisibleHint = isVisibleToUser;
        HCLog.i(TAG, " isViewInitFinished: " + isViewInitFinished
                + " isVisibleToUser: " + isVisibleToUser + " mPageNo: " + mPagerNo);
        // Runs on every visible hint once the activity exists, so initViews can repeat for the
        // same page. A hidden hint only clears the tiles' visibility flag.
        if (isViewInitFinished && mUserVisibleHint) {
            initViews();
        }

        if (!isVisibleToUser) {
            setVideoViewsVisibleHint(false);
        }
    }

    /**
     * Rebinds surfaces and resends the watch request without rebuilding any views.
     */
    public void restoreView(){
        startMultiStreamScanRequest();
    }

    public void updatePagerInfo(List<ConfAttendeeEntity> attendeeList, GalleryVideoMode mode) {
        // Must run before mAttendeeList is overwritten, because it compares the new list against
        // the old one.
        boolean isSelectWatch = isSelectWatch(attendeeList);
        mAttendeeList.clear();
        mAttendeeList.addAll(attendeeList);
        if (mSecondVerticalLine != null) {
            mSecondVerticalLine.setVisibility(mAttendeeList.size() > EMPTY_VIDEO_COUNT_SHOW_SECOND_VERTICAL_LINE
                    ? View.VISIBLE : View.GONE);
        }
        updateVideoEntity(mode);

        // 用户列表变化时需要重新发送选看请求
        if (isSelectWatch) {
            startMultiStreamScanRequest();
        }
        HCLog.i(TAG, " updatePagerInfo is called, mPagerNo=" + mPagerNo);
    }

    /**
     * Returns true when the size differs or any user id differs at the same index; for example,
     * old [5, 7] and new [7, 5] gives true. A null or empty new list gives false.
     */
    private boolean isSelectWatch(List<ConfAttendeeEntity> attendeeList) {
        if (attendeeList != null && !attendeeList.isEmpty()) {
            if (attendeeList.size() != mAttendeeList.size()) {
                return true;
            }
            for (int i = 0; i < attendeeList.size(); i++) {
                if (mAttendeeList.get(i).getUserId() != attendeeList.get(i).getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateVideoEntity(GalleryVideoMode mode) {
        mGalleryVideoMode = mode;
        // Only tiles whose user id changed are refreshed. The entity kind, local or small, is
        // fixed at creation and does not follow the self attendee to another index.
        for (int i = 0; i < mAttendeeList.size(); i++) {
            if (mAttendeeList.get(i).getUserId() != mVideoEntityList.get(i).getUserId()) {
                mVideoEntityList.get(i).refreshUserId(mAttendeeList.get(i).getUserId());
            }
        }

        // Tiles past the attendee count are reset to -1 and their containers hidden; for example,
        // with 2 attendees, tiles 2 and 3 are cleared.
        for (int i = mAttendeeList.size(); i < MAX_VIDEO_NUM; i++) {
            mVideoEntityList.get(i).refreshUserId(INIT_USER_ID);
            mVideoEntityList.get(i).setContainerLayoutInvisibility();
        }
    }

    private void setGalleryVideoPagerEntity(List<ConfAttendeeEntity> attendeeList, int pagerNo,
            GalleryVideoMode mode) {
        mGalleryVideoMode = mode;
        // A null list yields four empty padding tiles.
        if (attendeeList != null) {
            mAttendeeList.addAll(attendeeList);
        }

        mPagerNo = pagerNo;
        for (int i = 0; i < mAttendeeList.size(); i++) {
            ConfAttendeeEntity attendeeEntity = mAttendeeList.get(i);
            VideoEntity videoEntity = newVideoEntity(i, attendeeEntity.isSelf(),
                    attendeeEntity.getUserId());
            mVideoEntityList.add(videoEntity);
        }

        // 填充剩余空屏
        for (int i = mAttendeeList.size(); i < MAX_VIDEO_NUM; i++) {
            VideoEntity videoEntity = newVideoEntity(i, false, INIT_USER_ID);
            mVideoEntityList.add(videoEntity);
        }
    }

    private boolean isHiCar() {
        if (getActivity() instanceof HiCarInMeetingActivity) {
            return true;
        }
        return false;
    }

    private VideoEntity newVideoEntity(int videoIndex, boolean isSelf, int userId) {
        // isHiCar reads getActivity(); from newInstance the fragment is not attached yet, so the
        // non-HiCar entities are built at that point and replaced in onAttach when needed.
        if (isHiCar()) {
            return isSelf ? new HiCarLocalVideoEntity(videoIndex, userId) : new HiCarSmallVideoEntity(videoIndex, userId);
        } else {
            return isSelf ? new LocalVideoEntity(videoIndex, userId) : new SmallVideoEntity(videoIndex, userId);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HCLog.i(TAG, " onConfigurationChanged orientation = " + newConfig.orientation
                + " mPagerNo: " + mPagerNo);
        onOrientationChange(newConfig.orientation);
    }

    @Override
    public void startMultiStreamScanRequest() {
        // In float mode the method returns without binding surfaces or sending any request.
        if (FloatWindowsManager.getInstance().isVideoFloatMode()) {
            HCLog.i(TAG, "now isVideoFloatMode, do not send ScanRequest, let float window deal with it");
            return;
        }

        if (mAttendeeList == null) {
            HCLog.e(TAG, "mAttendeeList is null");
            return;
        }

        HCLog.i(TAG, " startMultiStreamScanRequest. " + mAttendeeList.toString());
        List<GeneralWatchItemParamEx> generalWatchItemParams = new ArrayList<>();
        for (ConfAttendeeEntity attendeeEntity: mAttendeeList) {
            // The self tile gets the local call view and is left out of the watch list, so the
            // request covers only remote attendees.
            if (attendeeEntity.isSelf()) {
                VideoEntity videoEntity = getVideoEntityByUserId(attendeeEntity.getUserId());
                if (videoEntity != null) {
                    videoEntity.setSurfaceView(RenderManager.getIns().getLocalCallView());
                }
                HCLog.i(TAG, "GeneralWatch add self video to gallery");
            } else {
                SurfaceView surfaceView = RenderManager.getIns().getNormalSurfaceView(attendeeEntity.getUserId());
                if (surfaceView == null) {
                    HCLog.e(TAG, "can't get a normal surface view from render manager");
                    // One missing surface aborts the whole request. Tiles bound earlier in this
                    // loop keep their surfaces, but generalWatch is not called.
                    return;
                }

                HCLog.i(TAG, "get a normal surface view " + surfaceView.hashCode() + " handle " +
                        RenderManager.getIns().getIndexFromSurfaceView(surfaceView));
                GeneralWatchItemParamEx generalWatchItemParam = new GeneralWatchItemParamEx();
                generalWatchItemParam.setUserId(attendeeEntity.getUserId());
                generalWatchItemParam.setResolutionLevel(GeneralWatchResolutionLevel.
                        WATCH_RESOLUTION_STANDARD);
                generalWatchItemParam.setSurfaceView(surfaceView);
                generalWatchItemParam.setWatchType(GeneralWatchType.NORMAL);
                generalWatchItemParams.add(generalWatchItemParam);

                VideoEntity videoEntity = getVideoEntityByUserId(attendeeEntity.getUserId());
                if (videoEntity != null) {
                    HCLog.i(TAG, "bind surface view " + surfaceView.hashCode() + " to video entity "
                            + videoEntity.hashCode());
                    videoEntity.setSurfaceView(surfaceView);
                }
            }
        }

        StringBuilder builder = new StringBuilder();
        for (GeneralWatchItemParamEx param: generalWatchItemParams) {
            builder.append("GeneralWatch userId: ");
            builder.append(param.getUserId());
            builder.append(" surfaceView: ");
            builder.append(param.getSurfaceView().hashCode());
            builder.append(" resolutionLevel: ");
            builder.append(param.getResolutionLevel());
            builder.append(" watchType: ");
            builder.append(param.getWatchType());
        }
        HCLog.i(TAG, builder.toString());
        // Sent even when the list is empty, for example when the only attendee on the page is
        // self.
        NativeSDK.getConfCtrlApi().generalWatch(generalWatchItemParams);
    }

    /**
     * Returns the first tile with this id. Padding tiles all share -1, so a lookup of -1 matches
     * the first empty tile.
     */
    private VideoEntity getVideoEntityByUserId(int userId) {
        if (mVideoEntityList != null) {
            for (VideoEntity videoEntity : mVideoEntityList) {
                if (videoEntity.getUserId() == userId) {
                    return videoEntity;
                }
            }
        }

        HCLog.w(TAG, " getVideoViewByUserId not find videoView by userId ");
        return null;
    }

    private void onOrientationChange(int orientation) {
        videoEntityOrientationChange();

        if (topLayout != null && topLayout.getLayoutParams() != null) {
            // The cast requires top_layout to sit inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
            int statusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
            // Landscape uses no top margin and portrait uses the status bar height; for example, a
            // 72 px status bar gives a 72 px margin in portrait and 0 in landscape.
            int topMargin = orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : statusBarHeight;
            params.topMargin = topMargin;
            topLayout.setLayoutParams(params);
        }
    }

    private void videoEntityOrientationChange() {

        if (mVideoEntityList != null) {
            for (int i = 0; i < mVideoEntityList.size(); i++) {
                VideoEntity videoEntity =  mVideoEntityList.get(i);
                if (videoEntity != null) {
                    videoEntity.onOrientationChange();
                }
            }
        }
    }
}
