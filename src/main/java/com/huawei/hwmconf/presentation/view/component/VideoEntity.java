/*
 * Binds one video tile (a VideoView container) to a conference participant id and keeps the tile's
 * name, status icons, avatar, loading circle, highlight and surface in step with state from the
 * native SDK. createVideoView attaches the view, adds an avatar, registers this object on the
 * EventBus and asks the subclass to register the SDK callback, and destroyVideoView undoes these.
 * SDK notifications pass through the anonymous callback into the handle methods, which filter by
 * the subclass's isNeedProcess and forward to VideoView update methods that do nothing while no
 * view is bound. setUserVisibleHint pulls the full state when the tile becomes visible and drops
 * the surface when it is hidden.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.support.annotation.IdRes;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwmcommonui.ui.view.CircleImageView;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.NameInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class VideoEntity {
    private static final String TAG = VideoEntity.class.getSimpleName();

    /**
     * Tile position, used only to decide whether toolbar visibility moves the view.
     */
    private int mIndex;

    private int mUserId;

    /**
     * Surface assigned by setSurfaceView, kept so it can be attached when the tile becomes
     * visible; removeSurfaceView clears it.
     */
    private SurfaceView mSurfaceView;

    private VideoView mVideoView;

    /**
     * Starts false, so loading-circle notifications are ignored until setUserVisibleHint(true) is
     * called.
     */
    private boolean isVisibleToUser = false;

    public VideoEntity(int index, int userId) {
        mIndex = index;
        mUserId = userId;
    }

    /**
     * One callback instance per entity, handed out by getDefaultVideoInfoNotify so subclasses
     * register and unregister the same object; each method only forwards to a handler.
     */
    private VideoInfoNotifyCallback mVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNameChanged(int userId, String name) {
            handleVideoNameChanged(userId, name);
        }

        @Override
        public void onVideoIsMuteChanged(int userId, boolean isMute) {
            handleVideoIsMuteChanged(userId, isMute);
        }

        @Override
        public void onVideoIsHandupChanged(int userId, boolean isHandsUp) {
            handleVideoIsHandupChanged(userId, isHandsUp);
        }

        @Override
        public void onVideoNetQualityChanged(int userId, int level) {
            handleVideoNetQualityChanged(userId, level);
        }

        // The notification carries only the loudest speaker's id, so the handler compares it with
        // this entity's own id.
        @Override
        public void onVideoIsMaxSpeakerChanged(int userId) {
            handleVideoIsHighLightChanged(userId);
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isProcess) {
            handleVideoIsProcessCircleChanged(userId, isProcess);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            handleVideoHasCameraStreamChanged(userId, streamType);
        }
    };

    protected VideoInfoNotifyCallback getDefaultVideoInfoNotify() {
        return mVideoInfoNotifyCallback;
    }

    /******************** 视频实体信息start ********************/
    public void refreshUserId(int userId) {
        // Later SDK lookups and isNeedProcess checks use the new id; the shown layout is not
        // refreshed here, only the view's id.
        mUserId = userId;
        if (mVideoView != null) {
            mVideoView.setUserId(mUserId);
        }
    }

    public int getUserId() {
        return mUserId;
    }
    /******************** 视频实体信息end ********************/

    /******************** 视频view布局start ********************/
    /** 绑定视频容器view，添加头像控件并注册监听 **/
    public void createVideoView(VideoView videoView) {
        // Must be balanced by destroyVideoView before it is called again, since EventBus rejects
        // registering the same subscriber twice.
        HCLog.i(TAG, " setVideoView mUserId: " + mUserId);
        mVideoView = videoView;
        if (mVideoView != null) {
            mVideoView.setUserId(mUserId);
        }
        // The view is bound and the avatar added before registering, because registering can
        // deliver the sticky ToolbarState at once and updateVideoViewPosition needs mVideoView.
        addAvatarView();
        addListener();
    }

    public void destroyVideoView() {
        // The circle reset and listener removal run before the null check, so unregistering
        // happens even when no view was ever bound.
        updateProcessCircleLayout(false);
        removeListener();
        if (mVideoView == null) {
            return;
        }
        mVideoView.removeSurfaceView();
        mVideoView = null;
    }
    /******************** 视频view布局end ********************/

    /**
     * 重置视频容器布局并移除视频
     */
    public void setContainerLayoutInvisibility() {
        // Resets the tile to an empty name, the avatar state for STREAM_TYPE_VIDEO and no status
        // icons, then removes the surface and loading circle; isVisibleToUser is left unchanged.
        if (mVideoView == null) {
            return;
        }
        updateNameLayout("");
        updateAvatarLayout(StreamType.STREAM_TYPE_VIDEO);
        updateStatusImgLayout(false, false);
        updateLayoutWhenInvisibleToUser();
    }

    /**
     * 设置视频是否对用户可见，并据此更新布局
     * @param isVisibleToUser
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HCLog.i(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser + " mUserId: " + mUserId);
        // The flag is stored before the guard, so the loading-circle handler follows it even when
        // the layout update is skipped.
        this.isVisibleToUser = isVisibleToUser;
        // A negative user id, like a missing view, skips all layout work.
        if (mVideoView == null || getUserId() < 0) {
            HCLog.w(TAG, " setUserVisibleHint mVideoView is null ");
            return;
        }
        if (isVisibleToUser) {
            updateLayoutWhenVisibleToUser();
        } else {
            updateLayoutWhenInvisibleToUser();
        }
    }

    /**
     * 用户不可见时处理
     */
    private void updateLayoutWhenInvisibleToUser() {
        removeSurfaceView();
        updateProcessCircleLayout(false);
    }

    /**
     * 用户可见时处理
     */
    private void updateLayoutWhenVisibleToUser() {
        // Reads every piece of state for mUserId from the SDK so the tile is complete as soon as
        // it is shown, including the loading state that was dropped while hidden.
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(mUserId, false);
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(mUserId, false);
        boolean isHandsUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(mUserId, false);
        boolean isProcessCircle = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(mUserId, false);
        boolean isHighLight = NativeSDK.getConfStateApi().getVideoIsMaxSpeakerByUserId(mUserId);
        NameInfo nameInfo = NativeSDK.getConfStateApi().getVideoNameByUserId(mUserId, false);
        // Falls back to an empty name when the SDK returns no NameInfo.
        String name = "";
        if (nameInfo != null) {
            name = nameInfo.getName();
        }
        HCLog.i(TAG, " streamType " + streamType.getValue() + " isMute " + isMute + " isHandsUp "
                + isHandsUp + " isProcessCircle " + isProcessCircle + " isHighLight: " + isHighLight
                + " name: " + StringUtil.formatName(name));
        updateNameLayout(name);
        updateStatusImgLayout(isHandsUp, isMute);
        updateAvatarLayout(streamType);
        updateProcessCircleLayout(isProcessCircle);
        // The surface is re-added only if one was assigned since the tile was last hidden: hiding
        // nulls mSurfaceView, so after a hide and show cycle nothing is attached until
        // setSurfaceView is called again.
        if (mSurfaceView != null) {
            mVideoView.addSurfaceView(mSurfaceView, isLocalVideo());
        }
    }

    /**
     * 分配视频显示内容
     * @param surfaceView
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        // The field is stored even with no view bound, so a later visible update can attach it; a
        // null argument clears the field without detaching the surface the view already holds.
        mSurfaceView = surfaceView;
        if (mVideoView != null && surfaceView != null) {
            mVideoView.addSurfaceView(surfaceView, isLocalVideo());
        }
    }

    /**
     * 从父容器移除surfaceview
     */
    private void removeSurfaceView() {
        // Both the stored reference and the view's attached surface are dropped.
        HCLog.i(TAG, " removeSurfaceView " + mSurfaceView + " mUserId: " + mUserId);
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }
        if (mVideoView != null) {
            mVideoView.removeSurfaceView();
        }
    }

    /**
     * 添加头像控件
     */
    private void addAvatarView() {
        if (mVideoView == null) {
            return;
        }
        // Subclasses change the avatar by overriding getAvatarView and getAvatarLayoutParams.
        mVideoView.addAvatarView(getAvatarView(), getAvatarLayoutParams());
    }

    /******************** ToolbarState事件注册start ********************/
    private void addListener() {
        // Registers this object for the ToolbarState subscriber, then lets the subclass attach the
        // SDK callback.
        EventBus.getDefault().register(this);
        addVideoInfoNotifyCallback();
    }

    private void removeListener() {
        EventBus.getDefault().unregister(this);
        removeVideoInfoNotifyCallback();
    }

    /**
     * Sticky delivery means the latest ToolbarState is received on registration, not only later
     * posts; handling runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState state) {
        updateVideoViewPosition(state.isShow());
    }

    public void updateVideoViewPosition(boolean isShow) {
        // Only tiles at index 2 or above move: with mIndex 1 and isShow true nothing happens, with
        // mIndex 3 the view updates.
        if (mIndex >= 2 && mVideoView != null) {
            mVideoView.updateVideoViewPosition(isShow);
        }
    }
    /******************** ToolbarState事件注册end ********************/

    /******************** 修改视频状态start ********************/
    private void handleVideoNameChanged(int userId, String name) {
        if (!isNeedProcess(userId)) {
            return;
        }
        HCLog.i(TAG, " handleVideoNameChanged mUserId " + mUserId + " name: " + StringUtil.formatName(name));
        updateNameLayout(name);
    }

    private void handleVideoIsHandupChanged(int userId, boolean isHandsUp) {
        if (!isNeedProcess(userId)) {
            return;
        }
        // The notification carries only the hand-up value, so the mute flag is read from the SDK
        // to pass both flags together.
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(mUserId, false);
        HCLog.i(TAG, " handleVideoIsHandupChanged mUserId " + mUserId + " isMute: " + isMute + " isHandsUp: " + isHandsUp);
        updateStatusImgLayout(isHandsUp, isMute);
    }

    private void handleVideoIsMuteChanged(int userId, boolean isMute) {
        if (!isNeedProcess(userId)) {
            return;
        }
        // Mirrors the hand-up handler: the missing hand-up flag is read from the SDK.
        boolean isHandsUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(mUserId, false);
        HCLog.i(TAG, " handleVideoIsMuteChanged mUserId " + mUserId + " isMute: " + isMute + " isHandsUp: " + isHandsUp);
        updateStatusImgLayout(isHandsUp, isMute);
    }

    private void handleVideoNetQualityChanged(int userId, int level) {
        if (!isNeedProcess(userId)) {
            return;
        }
        HCLog.i(TAG, " handleVideoNetQualityChanged mUserId " + mUserId + " level: " + level);
        if (mVideoView != null) {
            mVideoView.updateNetQuality(level);
        }
    }

    private void handleVideoIsProcessCircleChanged(int userId, boolean isProcess) {
        if (!isNeedProcess(userId)) {
            return;
        }
        // Changes that arrive while hidden are dropped; the state is read again when the tile
        // becomes visible.
        if (!isVisibleToUser) {
            HCLog.w(TAG, " handleVideoIsProcessCircleChanged isInVisibleToUser not deal ");
            return;
        }
        HCLog.i(TAG, " handleVideoIsProcessCircleChanged mUserId " + mUserId + " isProcess: " + isProcess);
        updateProcessCircleLayout(isProcess);
    }

    private void handleVideoHasCameraStreamChanged(int userId, StreamType streamType) {
        if (!isNeedProcess(userId)) {
            return;
        }
        HCLog.i(TAG, " handleVideoIsCoverImageChanged mUserId " + mUserId + " streamType: " + streamType.getValue());
        updateAvatarLayout(streamType);
    }

    /**
     * Unlike the other handlers there is no isNeedProcess filter: every entity receiving the event
     * updates, e.g. an entity for user 5 given user 7 sets highlight false, while the one for user
     * 7 sets it true.
     */
    private void handleVideoIsHighLightChanged(int userId) {
        HCLog.i(TAG, " handleVideoIsHighLightChanged mUserId " + mUserId + " userId: " + userId);
        if (mVideoView != null) {
            mVideoView.updateHighLightLayout(mUserId == userId);
        }
    }
    /******************** 修改视频状态end ********************/

    /******************** 修改视频view布局start ********************/
    protected void updateAvatarLayout(StreamType streamType) {
        // These protected updaters do nothing while no view is bound, so callers need no null
        // checks.
        if (mVideoView != null) {
            mVideoView.updateAvatarLayout(streamType);
        }
    }

    protected void updateNameLayout(String name) {
        if (mVideoView != null) {
            // isLocalVideo is passed so the view can render the local user's name differently.
            mVideoView.updateNameLayout(name, isLocalVideo());
        }
    }

    protected void updateStatusImgLayout(boolean isHandsUp, boolean isMute) {
        if (mVideoView != null) {
            mVideoView.updateStatusImgLayout(isHandsUp, isMute);
        }
    }

    protected void updateProcessCircleLayout(boolean isProcess) {
        if (mVideoView != null) {
            mVideoView.updateProcessCircleLayout(isProcess);
        }
    }
    /******************** 修改视频view布局end ********************/

    public void onOrientationChange() {
        if (mVideoView != null) {
            mVideoView.onOrientationChange();
        }
    }

    /******************** 以下方法由子类实现或重写start ********************/
    /**
     * 获取视频头像控件
     */
    protected View getAvatarView() {
        // The avatar is built from the application context and given the id from getAvatarImageId.
        CircleImageView circleImageView = new CircleImageView(Utils.getApp());
        circleImageView.setAdjustViewBounds(true);
        circleImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        circleImageView.setId(getAvatarImageId());
        return circleImageView;
    }

    @IdRes
    protected int getAvatarImageId() {
        return R.id.hwmconf_gallery_avatar_img;
    }

    /**
     * 获取视频头像布局属性
     */
    protected ViewGroup.LayoutParams getAvatarLayoutParams() {
        // Converts 80dp to pixels for the current display; at density 2.0 this gives 160 px each
        // side, with the cast truncating any fraction.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, Utils.getApp().getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, Utils.getApp().getResources().getDisplayMetrics()));
        // Centers the avatar in the tile.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return layoutParams;
    }

    /**
     * 添加视频事件通知监听
     */
    protected abstract void addVideoInfoNotifyCallback();

    /**
     * 移除视频事件通知监听
     */
    protected abstract void removeVideoInfoNotifyCallback();

    /**
     * 该视频是否是本地视频
     */
    protected abstract boolean isLocalVideo();

    /**
     * 判断该回调是否需要处理
     */
    protected abstract boolean isNeedProcess(int userId);
    /******************** 以上方法由子类实现或重写end ********************/
}
