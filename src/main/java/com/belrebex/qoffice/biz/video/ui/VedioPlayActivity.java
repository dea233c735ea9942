/*
 * Plays one video on a full-screen SurfaceView, with a NativeMediaController driving playback
 * through the MediaPlayerControl methods of this activity. onCreate picks the source in order: an
 * existing local file, then a cached copy named by the MD5 of the http URL, and otherwise it
 * downloads the URL while showing a preview picture and a spinner. surfaceCreated and each path
 * assignment both call playVedio, and onPrepared then sizes the view and starts playback. onPause
 * records the position and sets isPause, which the next onPrepared uses to seek back and stay
 * paused. onDestroy releases the player.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.view.NativeMediaController;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.io.File;

public class VedioPlayActivity extends AppBaseActivity implements SurfaceHolder.Callback, MediaPlayer
        .OnPreparedListener, NativeMediaController.MediaPlayerControl {
    @BindView(com.belrebex.mail.R.id.root)
    RelativeLayout root;
    @BindView(R.id.vedio_image)
    SimpleDraweeView mPictureView;
    @BindView(com.belrebex.hwm.R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.video_surface)
    SurfaceView videoSurface;
    @BindView(R.id.video_surface_container)
    ViewGroup mContainer;
    @BindView(R.id.play_state)
    View mPlayState;


    /**
     * Null until playVedio has both a holder and a path, and null again after releaseMediaPlayer;
     * every control method checks it, so the controller can be shown before any player exists.
     */
    protected MediaPlayer mPlayer;
    protected String mPath;
    protected NativeMediaController mController;

    /**
     * Set only by surfaceCreated; playVedio does nothing while this is null.
     */
    private SurfaceHolder mVideoHolder;

    private VedioVo mVedioVo;

    /**
     * Set by onPause and cleared by the next onPrepared, which then restores mCurrentPosition
     * instead of playing from the start.
     */
    private boolean isPause;
    /**
     * Playback position in milliseconds, taken in onPause, saved under "videoPosition" and read
     * back in onCreate.
     */
    private int mCurrentPosition;



    /**
     * The VedioVo goes under the "data" key that onCreate reads; if it is null there, the activity
     * finishes at once.
     */
    public static final void startActivity(Context context, VedioVo vedioVo) {
        Intent intent = new Intent(context, VedioPlayActivity.class);
        intent.putExtra("data", vedioVo);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_vedio_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt("videoPosition", 0);
        }

        // The callback is registered before any path is chosen, so whichever of surface and path
        // arrives second starts playback.
        videoSurface.getHolder().addCallback(this);
        mController = new NativeMediaController(this);
        initBack();
        mController.setTopView(findViewById(com.belrebex.hwm.R.id.top), mPlayState);


        mVedioVo = getIntent().getParcelableExtra("data");
        if (mVedioVo == null) {
            finish();
            return;
        }
        final String vedioPath = mVedioVo.getVedioPath();
        // A local path wins only if the file really exists on disk; otherwise the URL is tried,
        // and it must start with "http".
        if (!TextUtils.isEmpty(vedioPath) && new File(vedioPath).exists()) {
            mPath = vedioPath;
            playVedio();
        } else if (!TextUtils.isEmpty(mVedioVo.getVedioUrl()) && mVedioVo.getVedioUrl().startsWith("http")) {
            // Cache file name is the MD5 of the URL inside the image cache directory; if that file
            // exists it plays with no download.
            final String path = FileUtils.getImageCachePath(this) + File.separator + Md5Util.getStringMD5 (mVedioVo
                    .getVedioUrl());
            if (new File(path).exists()) {
                mPath = path;
                playVedio();
                return;
            }
            // The preview picture and spinner stay visible until the download succeeds or fails.
            if (!TextUtils.isEmpty(mVedioVo.getPictureUrl())) {
                mPictureView.setVisibility(View.VISIBLE);
                mPictureView.setImageURI(AppCommonUtils.getHttpUrl(mVedioVo.getPictureUrl()));
            }
            mProgressBar.setVisibility(View.VISIBLE);
            ServiceManager.getInstance().getFileManager().download(mVedioVo.getVedioUrl(),FileUtils.getImageCachePath(this),new DefaultCallback<String>(this) {
                @Override
                protected void onDataSuccess(String o) {
                    final File file = new File(o);
                    // A returned path that does not exist on disk counts as a failure: toast, then
                    // finish.
                    if (!file.exists()) {
                        ToastUtil.show(VedioPlayActivity.this, VedioPlayActivity.this.getString(com.belrebex.hwm.R.string.disk_download_error));
                        VedioPlayActivity.this.finish();
                        return;
                    }
                    mPath = file.getAbsolutePath();
                    // If the surface is not yet created this returns early, and surfaceCreated
                    // starts playback later with the path set here.
                    playVedio();
                    mPictureView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);

                }

                @Override
                public void onException(int errCode, String message) {
                    super.onException(errCode, message);
                    if (mPictureView != null) {
                        mPictureView.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Neither an existing local file nor an http URL, so there is nothing to play.
            finish();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each finger lift toggles the controller; returning false leaves the event unconsumed.
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(mController.isShowing()){
                mController.hide();
            }else{
                mController.show();
            }
        }
        return false;
    }

    @OnClick(R.id.play_state)
    void play() {
        mPlayState.setVisibility(View.GONE);
        if(mPlayer!=null){
            mPlayer.start();
        }
        if(mController!=null && mController.isShowing()){
            mController.hide();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mVideoHolder = surfaceHolder;
        playVedio();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    /**
     * Returns 0 while no player exists, for example during a download; values are in milliseconds
     * as MediaPlayer reports them.
     */
    @Override
    public int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int pos) {
        if (mPlayer != null) {
            mPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /**
     * The controller is attached only here, once the player is prepared and can report duration
     * and position. Example of a resume: paused at 12000 ms, onPause stores 12000 and sets
     * isPause; the new player prepares, starts, seeks to 12000, pauses, and the controller is
     * shown so the paused state is visible.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mController.setMediaPlayer(this);
        mController.setAnchorView(mContainer);
        //播放视频,调整尺寸
        setVideoParams(mPlayer);
        mPlayer.start();

        if (isPause){
            isPause = false;
            seekTo(mCurrentPosition);
            mPlayer.pause();
            mController.show();
        }

    }


    /**
     * The layout is recomputed for the new screen size. Before a player exists (the video still
     * downloading) there is nothing to size; onPrepared sizes it for the screen it then has.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPlayer == null) {
            return;
        }
        // Both orientations run the same sizing; any other orientation value leaves the layout
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoParams(mPlayer);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setVideoParams(mPlayer);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Read before pausing; with no player this stores 0.
        mCurrentPosition = getCurrentPosition();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putInt("videoPosition",mCurrentPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

    /**
     * Stop, release, then null, so later controller calls see no player instead of a released one.
     */
    private void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * This is called from two places, surfaceCreated and the path setup in onCreate or the
     * download callback. Playback begins only once both a surface and a path exist, whichever
     * arrives second. Each call releases the old MediaPlayer and creates a new one.
     */
    protected void playVedio() {
        if (mVideoHolder == null) {
            return;
        }
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(this, Uri.parse(mPath));
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDisplay(mVideoHolder);
            // Preparation runs in the background; this returns at once and onPrepared does the
            // sizing and starting.
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // At the end the play overlay reappears and the controller is reset; tapping
                    // the overlay calls play.
                    mPlayState.setVisibility(View.VISIBLE);
                    mController.reset();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fits the video inside the display while keeping its aspect ratio, filling one dimension
     * fully. Example: a 1080x1920 portrait screen (ratio 0.5625) with a 1920x1080 video (1.778)
     * takes the else branch, giving 1080 wide by 1080/1.778 = 607 high. A 1920x1080 landscape
     * screen with a 720x1280 video (0.5625) takes the first branch, giving 1080 high by 607 wide.
     */
    public void setVideoParams(MediaPlayer mp) {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        ViewGroup.LayoutParams videoParams = mContainer.getLayoutParams();
        float maxWidth = getResources().getDisplayMetrics().widthPixels;
        float maxHeight = getResources().getDisplayMetrics().heightPixels;
        params.width = (int) maxWidth;
        params.height = (int) maxHeight;
        float videoRatio = mp.getVideoWidth() * 1f / mp.getVideoHeight();
        float targetRatio = maxWidth / maxHeight;
        if (targetRatio > videoRatio) {//如果大于说明是高太小需要宽
            videoParams.height = (int) maxHeight;
            videoParams.width = (int) (maxHeight * videoRatio);
        } else {//如果小说明是宽太小
            videoParams.width = (int) maxWidth;
            videoParams.height = (int) (maxWidth / videoRatio);
        }
        root.setLayoutParams(params);
        mContainer.setLayoutParams(videoParams);
    }
}
