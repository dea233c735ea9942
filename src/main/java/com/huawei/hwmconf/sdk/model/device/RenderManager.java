/*
 * Manages the video render surfaces for one-to-one calls and multi-party conferences through a
 * single process-wide instance. init creates a hidden local view plus local and remote call views,
 * then ten remote conference views (one large view and a pool of nine), records each view's
 * renderer index, and pushes window and render settings to the native device manager.
 * getNormalSurfaceView hands pooled views out per user, using usedRemoteHandleList and
 * surfaceViewMap as shared bookkeeping, and rebuild resets that bookkeeping from a watch list.
 * clearCallVideo releases every surface and resets the flags, lists and display modes so that init
 * can run again.
 */
package com.huawei.hwmconf.sdk.model.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.hwmconf.sdk.model.call.entity.MirrorType;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.media.video.ViERenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RenderManager {

    private static final String TAG = "RenderManager";

    /**
     * Lazily created by getIns and never replaced afterwards.
     */
    private static RenderManager ins;

    /**
     * Created through createLocalRenderer rather than createRenderer, so it never gets an index;
     * its resource is released through freeLocalRenderResource in clearCallVideo.
     */
    private SurfaceView localHideView;

    private SurfaceView localCallView;
    /**
     * Renderer index looked up from the view after creation; it is the handle the native layer
     * uses to address this surface.
     */
    private int localCallIndex;
    private SurfaceView remoteCallView;
    private int remoteCallIndex;


    /**
     * The large view has an index but stays out of remoteHandleList, so getNormalSurfaceView never
     * hands it out and rebuild skips it.
     */
    private SurfaceView remoteLargeSurfView;
    private int remoteLargeSurfViewIdx;

    private SurfaceView remoteFirstSurfView;
    private int remoteFirstSurfViewIdx;

    private SurfaceView remoteSecondSurfView;
    private int remoteSecondSurfViewIdx;

    private SurfaceView remoteThirdSurfView;
    private int remoteThirdSurfViewIdx;

    private SurfaceView remoteFourthSurfView;
    private int remoteFourthViewIdx;

    private SurfaceView remoteFifthSurfView;
    private int remoteFifthViewIdx;

    private SurfaceView remoteSixthSurfView;
    private int remoteSixthViewIdx;

    private SurfaceView remoteSeventhSurfView;
    private int remoteSeventhViewIdx;

    private SurfaceView remoteEighthSurfView;
    private int remoteEighthViewIdx;

    private SurfaceView remoteNinthSurfView;
    private int remoteNinthViewIdx;

    /**
     * Guards the one-time creation of the ten conference views; set back to false only by
     * clearCallVideo.
     */
    private boolean isMultiConfInit = false;

    /**
     * Set at the start of initCallVideo and cleared by clearCallVideo; setRenderDisPlayMode pushes
     * new modes to the native side only while this is true.
     */
    private boolean isInit = false;

    /**
     * Local and remote display modes remembered between calls; clearCallVideo restores exactly
     * these initial values.
     */
    private VideoWndDisplayMode localRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP;
    private VideoWndDisplayMode remoteRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;

    /**
     * Pool of assignable indices in the fixed order first to ninth view; assignment always picks
     * the earliest one not yet used.
     */
    private List<Integer> remoteHandleList = new ArrayList<Integer>();

    /**
     * Indices currently handed out; assignRemoteHandle appends to it, rebuild replaces its
     * contents, and membership checks scan it linearly.
     */
    private List<Integer> usedRemoteHandleList = new LinkedList<Integer>();

    /**
     * Maps a user id to the surface last recorded for that user by rebuild; getNormalSurfaceView
     * removes entries as it returns them.
     */
    private Map<Integer, SurfaceView> surfaceViewMap = new HashMap<Integer, SurfaceView>();

    /**
     * Synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized RenderManager getIns() {
        if (ins == null) {
            ins = new RenderManager();
        }
        return ins;
    }

    /**
     * Fire-and-forget variant: the native result is discarded, while controlRenderVideo returns
     * it.
     */
    public void controlRender(int renderIndex, boolean start) {
        // 4 resumes the video module, 8 pauses it
        int operation = start ? 4 : 8;

        VideoControlParam videoControlParam = new VideoControlParam();
        videoControlParam.setModule(renderIndex);
        videoControlParam.setOperation(operation);
        PrivateNativeSDK.getPrivateDeviceMgrApi().videoControl(videoControlParam);
    }

    /**
     * Same 4/8 mapping as controlRender, but returns the integer value of the native result so
     * callers can check it.
     */
    public int controlRenderVideo(int renderIndex, boolean start) {
        int operation = start ? 4 : 8;
        return videoControl(renderIndex, operation);
    }

    private int videoControl(int module, int operation) {
        VideoControlParam param = new VideoControlParam();
        param.setModule(module);
        param.setOperation(operation);
        return PrivateNativeSDK.getPrivateDeviceMgrApi().videoControl(param).getValue();
    }

    /**
     * Runs at most once until clearCallVideo resets isMultiConfInit, so repeated init calls do not
     * create extra views or add duplicate pool entries.
     */
    private void initMultiConfSurfaceViewAndHandle(Context context) {
        if (!isMultiConfInit) {
            HCLog.i(TAG, " initMultiConfSurfaceViewAndHandle "
                    + " softDecConfig = " + true);
            // Every view is created before any index lookup, so each index reflects a view
            // registered with the renderer.
            remoteLargeSurfView = ViERenderer.createRenderer(context, true);
            remoteFirstSurfView = ViERenderer.createRenderer(context, true);
            remoteSecondSurfView = ViERenderer.createRenderer(context, true);
            remoteThirdSurfView = ViERenderer.createRenderer(context, true);
            remoteFourthSurfView = ViERenderer.createRenderer(context, true);
            remoteFifthSurfView = ViERenderer.createRenderer(context, true);
            remoteSixthSurfView = ViERenderer.createRenderer(context, true);
            remoteSeventhSurfView = ViERenderer.createRenderer(context, true);
            remoteEighthSurfView = ViERenderer.createRenderer(context, true);
            remoteNinthSurfView = ViERenderer.createRenderer(context, true);

            remoteLargeSurfViewIdx = ViERenderer.getIndexOfSurface(remoteLargeSurfView);
            remoteFirstSurfViewIdx = ViERenderer.getIndexOfSurface(remoteFirstSurfView);
            remoteSecondSurfViewIdx = ViERenderer.getIndexOfSurface(remoteSecondSurfView);
            remoteThirdSurfViewIdx = ViERenderer.getIndexOfSurface(remoteThirdSurfView);
            remoteFourthViewIdx = ViERenderer.getIndexOfSurface(remoteFourthSurfView);
            remoteFifthViewIdx = ViERenderer.getIndexOfSurface(remoteFifthSurfView);
            remoteSixthViewIdx = ViERenderer.getIndexOfSurface(remoteSixthSurfView);
            remoteSeventhViewIdx = ViERenderer.getIndexOfSurface(remoteSeventhSurfView);
            remoteEighthViewIdx = ViERenderer.getIndexOfSurface(remoteEighthSurfView);
            remoteNinthViewIdx = ViERenderer.getIndexOfSurface(remoteNinthSurfView);

            // The nine pooled indices are added in order, which fixes the preference order used by
            // assignRemoteHandle.
            remoteHandleList.add(remoteFirstSurfViewIdx);
            remoteHandleList.add(remoteSecondSurfViewIdx);
            remoteHandleList.add(remoteThirdSurfViewIdx);
            remoteHandleList.add(remoteFourthViewIdx);
            remoteHandleList.add(remoteFifthViewIdx);
            remoteHandleList.add(remoteSixthViewIdx);
            remoteHandleList.add(remoteSeventhViewIdx);
            remoteHandleList.add(remoteEighthViewIdx);
            remoteHandleList.add(remoteNinthViewIdx);
            // localCallIndex in this log is only meaningful when initCallVideo ran first, as init
            // does.
            HCLog.i(TAG, " initMultiConfSurfaceViewAndHandle remoteLargeSurfViewIdx= " + remoteLargeSurfViewIdx + " remoteFirstSurfViewIdx= "
                    + remoteFirstSurfViewIdx + " remoteSecondSurfViewIdx= " + remoteSecondSurfViewIdx + " remoteThirdSurfViewIdx= " + remoteThirdSurfViewIdx +
                    " remoteFourthViewIdx=" + remoteFourthViewIdx + " remoteFifthViewIdx=" + remoteFifthViewIdx + " remoteSixthViewIdx=" + remoteSixthViewIdx +
                    " remoteSeventhViewIdx=" + remoteSeventhViewIdx + " remoteEighthViewIdx=" + remoteEighthViewIdx + " remoteNinthViewIdx=" + remoteNinthViewIdx
                    + " localCallIndex=" + localCallIndex);
            isMultiConfInit = true;
        }
    }

    /**
     * Returns the first pooled index not in usedRemoteHandleList and marks it used, or 0 when all
     * nine are taken; callers treat 0 as no handle. Example: with the first and second indices
     * used, the scan skips both, returns the third index and appends it to the used list.
     */
    private int assignRemoteHandle(){
        HCLog.i(TAG, "GeneralWatch before assign : " + usedRemoteHandleList.toString());
        int assignedHandle = 0;
        boolean getResult = false;
        int testHandle = 0;
        for (int i = 0; i < remoteHandleList.size(); i++) {
            testHandle = remoteHandleList.get(i);
            if (!usedRemoteHandleList.contains(testHandle)) {
                assignedHandle = testHandle;
                getResult = true;
                break;
            }
        }
        if (!getResult) {
            HCLog.i(TAG, "GeneralWatch assign fail ");
            return 0;
        }
        // Marking the handle here keeps a second call from returning the same surface until
        // rebuild or clearCallVideo resets the list.
        usedRemoteHandleList.add(assignedHandle);
        return assignedHandle;
    }

    /**
     * Sends the window binding for one surface index and then reapplies the render info for the
     * same window type, so each call also refreshes orientation and mirroring.
     */
    public void updateVideoWindow(int videoWndType, int handle, VideoWndDisplayMode displayType) {
        HCLog.i(TAG, "enter updateVideoWindow videoWndType: " + videoWndType
                + " index: " + handle + " displayType: " + displayType);
        VideoWndBasicInfo videoWndBasicInfo = new VideoWndBasicInfo();
        videoWndBasicInfo.setDisplayType(displayType);
        videoWndBasicInfo.setRender(handle);
        videoWndBasicInfo.setWndSizeType(videoWndType);
        PrivateNativeSDK.getPrivateDeviceMgrApi().setVideoWindow(1, videoWndBasicInfo);
        setVideoRenderInfo(videoWndType, displayType);
    }

    /**
     * Call views must exist first because updateWindows reads localCallIndex; the conference views
     * must exist before their indices are pushed.
     */
    public void init(Context context) {
        initCallVideo(context);
        initMultiConfSurfaceViewAndHandle(context);
        setVideoWindows();
    }

    public void setVideoWindows() {
        HCLog.i(TAG, " setVideoWindows ");
        updateWindows();
    }

    /**
     * Window 1 configures the local render and 0 the remote render; any other value sends the
     * object with no type or mode set. Failures are only logged, and the code is returned to the
     * caller.
     */
    public SDKERR setVideoRenderInfo(int window, VideoWndDisplayMode displayType) {
        VideoRenderInfo videoRenderInfo = new VideoRenderInfo();
        // Orientation comes from the application's current resource configuration, not from the
        // current activity.
        int orientation = SdkPreInit.getInstance().getApplication().getResources().
                getConfiguration().orientation;
        Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
        boolean isMagicWindowUsed = false;
        if (currentActivity != null) {
            // portrait only counts as device orientation when magic window is not in use
            isMagicWindowUsed = LayoutUtil.isUseMagicWindow(currentActivity);
        }
        // Example: portrait without magic window gives 1; landscape, or portrait with magic window
        // active, gives 0.
        int devideOrientation = !isMagicWindowUsed && Configuration.ORIENTATION_PORTRAIT == orientation ? 1 : 0;
        // The local render is mirrored left to right and gets no orientation; the remote render is
        // not mirrored and carries the computed orientation.
        if (1 == window) {
            videoRenderInfo.setRenderType(VideoWndType.VIDEO_WND_LOCAL);
            videoRenderInfo.setDisplayType(displayType);
            videoRenderInfo.setMirrorType(MirrorType.MIRROR_LEFT_RIGHT.getIndex());

        } else if (0 == window) {
            videoRenderInfo.setRenderType(VideoWndType.VIDEO_WND_REMOTE);
            videoRenderInfo.setDisplayType(displayType);
            videoRenderInfo.setDevideOrientation(devideOrientation);
            videoRenderInfo.setMirrorType(MirrorType.MIRROR_NONE.getIndex());
        }
        SDKERR ret = PrivateNativeSDK.getPrivateDeviceMgrApi().setVideoRender(videoRenderInfo);
        if (ret != SDKERR.SDKERR_SUCCESS) {
            HCLog.e(TAG, "setVideoRenderInfo failed windowType = " + window + " displayType = " + displayType);
        }
        return ret;
    }

    public SurfaceView getRemoteLargeSurfView() {
        return remoteLargeSurfView;
    }

    /**
     * Not idempotent by design of a guard: a second call returns early and keeps the existing
     * views, so clearCallVideo must run before views can be recreated.
     */
    public void initCallVideo(Context context) {
        if (isInit) {
            HCLog.e(TAG, "CallVideo is already init.");
            return;
        }
        HCLog.i(TAG, "start init CallVideo");
        // The flag is set before the views are created, so it already reads true while creation is
        // in progress.
        isInit = true;
        localHideView = ViERenderer.createLocalRenderer(context);
        localHideView.setZOrderOnTop(false);

        localCallView = ViERenderer.createRenderer(context, true);
        remoteCallView = ViERenderer.createRenderer(context, true);

        // The local view is marked as a media overlay so it draws above the remote video surface
        // when both are stacked, while neither sits above the window itself.
        remoteCallView.setZOrderOnTop(false);
        localCallView.setZOrderOnTop(false);
        localCallView.setZOrderMediaOverlay(true);

        // Indices are read after the views are created, since the lookup is keyed by the view
        // instance.
        localCallIndex = ViERenderer.getIndexOfSurface(localCallView);
        remoteCallIndex = ViERenderer.getIndexOfSurface(remoteCallView);
        HCLog.i(TAG, "localCallIndex: " + localCallIndex + " remoteCallIndex: " + remoteCallIndex);
        HCLog.i(TAG, "end init CallVideo ");
    }

    /**
     * Releases surfaces by index first, then through the view objects, then empties the pool, used
     * list and map so no stale handle survives into the next conference. Index fields keep their
     * old values until the next init overwrites them.
     */
    public void clearCallVideo() {
        HCLog.i(TAG, "start clearCallVideo");
        isInit = false;
        ViERenderer.freeLocalRenderResource();
        ViERenderer.setSurfaceNullFromIndex(remoteCallIndex);
        ViERenderer.setSurfaceNullFromIndex(localCallIndex);
        ViERenderer.setSurfaceNullFromIndex(remoteLargeSurfViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteFirstSurfViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteSecondSurfViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteThirdSurfViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteFourthViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteFifthViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteSixthViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteSeventhViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteEighthViewIdx);
        ViERenderer.setSurfaceNullFromIndex(remoteNinthViewIdx);
        // Run after the index-based release so each view object is detached as well and then
        // dropped from its field.
        clearSurfaceViews();
        usedRemoteHandleList.clear();
        // Emptying the pool here matters because initMultiConfSurfaceViewAndHandle appends to it;
        // without this, a later init would hold each index twice.
        remoteHandleList.clear();
        surfaceViewMap.clear();
        isMultiConfInit = false;
        // Resetting the modes means a new call starts from crop for local and auto-adapt for
        // remote regardless of earlier setRenderDisPlayMode calls.
        localRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP;
        remoteRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        HCLog.i(TAG, "end clearCallVideo");
    }

    /**
     * Each view is null-checked, so calling this when a view was never created or was already
     * cleared simply skips it. The hidden local view is only hidden here, its render resource
     * having been freed through freeLocalRenderResource.
     */
    private void clearSurfaceViews() {
        if (null != localCallView) {
            ViERenderer.setSurfaceNull(localCallView);
            localCallView.setVisibility(View.GONE);
            localCallView = null;
        }
        if (null != remoteCallView) {
            ViERenderer.setSurfaceNull(remoteCallView);
            remoteCallView.setVisibility(View.GONE);
            remoteCallView = null;
        }
        if (null != localHideView) {
            localHideView.setVisibility(View.GONE);
            localHideView = null;
        }
        if (null != remoteLargeSurfView) {
            ViERenderer.setSurfaceNull(remoteLargeSurfView);
            remoteLargeSurfView.setVisibility(View.GONE);
            remoteLargeSurfView = null;
        }
        if (null != remoteFirstSurfView) {
            ViERenderer.setSurfaceNull(remoteFirstSurfView);
            remoteFirstSurfView.setVisibility(View.GONE);
            remoteFirstSurfView = null;
        }
        if (null != remoteSecondSurfView) {
            ViERenderer.setSurfaceNull(remoteSecondSurfView);
            remoteSecondSurfView.setVisibility(View.GONE);
            remoteSecondSurfView = null;
        }
        if (null != remoteThirdSurfView) {
            ViERenderer.setSurfaceNull(remoteThirdSurfView);
            remoteThirdSurfView.setVisibility(View.GONE);
            remoteThirdSurfView = null;
        }
        if (null != remoteFourthSurfView) {
            ViERenderer.setSurfaceNull(remoteFourthSurfView);
            remoteFourthSurfView.setVisibility(View.GONE);
            remoteFourthSurfView = null;
        }
        if (null != remoteFifthSurfView) {
            ViERenderer.setSurfaceNull(remoteFifthSurfView);
            remoteFifthSurfView.setVisibility(View.GONE);
            remoteFifthSurfView = null;
        }
        if (null != remoteSixthSurfView) {
            ViERenderer.setSurfaceNull(remoteSixthSurfView);
            remoteSixthSurfView.setVisibility(View.GONE);
            remoteSixthSurfView = null;
        }
        if (null != remoteSeventhSurfView) {
            ViERenderer.setSurfaceNull(remoteSeventhSurfView);
            remoteSeventhSurfView.setVisibility(View.GONE);
            remoteSeventhSurfView = null;
        }
        if (null != remoteEighthSurfView) {
            ViERenderer.setSurfaceNull(remoteEighthSurfView);
            remoteEighthSurfView.setVisibility(View.GONE);
            remoteEighthSurfView = null;
        }
        if (null != remoteNinthSurfView) {
            ViERenderer.setSurfaceNull(remoteNinthSurfView);
            remoteNinthSurfView.setVisibility(View.GONE);
            remoteNinthSurfView = null;
        }

    }

    public SurfaceView getLocalHideView() {
        return localHideView;
    }

    public SurfaceView getLocalCallView() {
        return localCallView;
    }

    public int getLocalCallIndex() {
        return localCallIndex;
    }

    public SurfaceView getRemoteCallView() {
        return remoteCallView;
    }

    public int getRemoteCallIndex() {
        return remoteCallIndex;
    }

    public boolean isVideoInit() {
        return isInit;
    }

    public SurfaceView getSurfaceViewFromIndex(int index) {
        return (SurfaceView) ViERenderer.getSurfaceFromIndex(index);
    }

    public int getIndexFromSurfaceView(SurfaceView surView) {
        return ViERenderer.getIndexOfSurface(surView);
    }

    /**
     * set the local and remote render display mode
     *
     * @param displayModeLocal local video  display mode
     * @param displayModeRemote remote video  display mode
     */
    public SDKERR setRenderDisPlayMode(VideoWndDisplayMode displayModeLocal, VideoWndDisplayMode displayModeRemote) {
        // A null argument leaves that side's stored mode unchanged; with both null nothing changes
        // and success is returned without a native call.
        HCLog.i(TAG, "localRenderDisPlayMode:" + displayModeLocal
                + " remoteRenderDisPlayMode:" + displayModeRemote);
        if(displayModeLocal == null && displayModeRemote == null){
            return SDKERR.SDKERR_SUCCESS;
        }
        if (displayModeLocal != null) {
            this.localRenderDisPlayMode = displayModeLocal;
        }
        if (displayModeRemote != null) {
            this.remoteRenderDisPlayMode = displayModeRemote;
        }
        // Before initialization the modes are only stored and take effect when updateWindows or
        // updateRender runs later.
        if (isInit) {
            return updateRender();
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The local render is applied first; if it fails the remote render is not sent and the local
     * error is returned.
     */
    public SDKERR updateRender(){
        SDKERR ret = setVideoRenderInfo(1, localRenderDisPlayMode);
        if (ret != SDKERR.SDKERR_SUCCESS) {
            return ret;
        }
        return  setVideoRenderInfo(0, remoteRenderDisPlayMode);
    }

    /**
     * Binds the local call surface, then the large view and all nine pooled views, each with the
     * stored display mode; return values from these native calls are not checked.
     */
    public void updateWindows() {
        updateVideoWindow(1, getLocalCallIndex(),
                localRenderDisPlayMode);
        setVideoRenderInfo(0, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteLargeSurfViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteFirstSurfViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteSecondSurfViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteThirdSurfViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteFourthViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteFifthViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteSixthViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteSeventhViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteEighthViewIdx, remoteRenderDisPlayMode);
        updateVideoWindow(0, remoteNinthViewIdx, remoteRenderDisPlayMode);
    }

    /**
     * Three cases in order: a user already in surfaceViewMap gets that view back and the entry is
     * removed; otherwise a free pooled index is assigned; if the pool is exhausted an arbitrary
     * mapped user's view is taken over. Returns null only when no index is free and the map is
     * empty. The returned view is not added to the map here.
     */
    public synchronized SurfaceView getNormalSurfaceView(int userId){
        int handle = 0;
        SurfaceView availableSurfaceView = surfaceViewMap.get(userId);
        if(availableSurfaceView != null){
            HCLog.i(TAG, "userId already exist, return surface view from map");
            // After removal, a second call for the same user without an intervening rebuild falls
            // through to the pool instead of returning the same view.
            surfaceViewMap.remove(userId);
        }else {
            handle = assignRemoteHandle();
            if(handle != 0){
                HCLog.i(TAG, "return unused surface view");
                availableSurfaceView = getSurfaceViewFromIndex(handle);
            }else {
                // Example: all nine indices used and the map holding users 5 and 7, one of those
                // two views is returned and that user's entry removed, leaving one entry.
                if(surfaceViewMap.size() != 0){
                    HCLog.i(TAG, "no unused surface view, return a used surface view");
                    Set<Integer> set = surfaceViewMap.keySet();
                    // The victim is whichever key the HashMap iterates first, not the oldest or
                    // least recently used entry.
                    Integer key = set.iterator().next();
                    availableSurfaceView = surfaceViewMap.get(key);
                    surfaceViewMap.remove(key);

                }else {
                    HCLog.i(TAG, "run out of surface view, return null");
                }
            }

        }
        return availableSurfaceView;
    }

    /**
     * A null list is logged and leaves the bookkeeping untouched; an empty list clears it, freeing
     * all nine pooled indices.
     */
    public synchronized void rebuild(List<GeneralWatchItemParam> generalWatchItemParamList){
        if(generalWatchItemParamList == null){
            HCLog.e(TAG, "generalWatchItemParamList == null");
            return;
        }
        usedRemoteHandleList.clear();
        surfaceViewMap.clear();
        for(GeneralWatchItemParam generalWatchItemParam : generalWatchItemParamList){
            if(generalWatchItemParam.getRender() == remoteLargeSurfViewIdx){
                // exclude the large surface view
                continue;
            }
            // Every listed render except the large view is marked used, even one outside the pool;
            // a duplicate render is added twice, and a duplicate user id keeps the surface of its
            // last entry.
            usedRemoteHandleList.add(generalWatchItemParam.getRender());
            surfaceViewMap.put(generalWatchItemParam.getUserId(), (SurfaceView) ViERenderer.getSurfaceFromIndex(generalWatchItemParam.getRender()));
        }

    }

}
