/*
 * Records a short video with the camera, plays it back in a loop, and returns the clip's path,
 * duration, size and a thumbnail to the caller. The static starters first ask for camera, audio
 * and storage permission, and they open the screen for a result only if it is granted. A
 * CameraController runs the camera and reports back through the CameraView methods. The recorder
 * button's listener starts and ends each take. The screen moves between init mode (live preview
 * and record button), recording mode and finish mode (looping playback with cancel and confirm),
 * and every step works on the controller's single output file.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Callback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.Size;
import com.belrebex.base.core.widget.VedioRecorderButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.video.configuration.ConfigurationProvider;
import com.belrebex.qoffice.biz.video.controller.CameraController;
import com.belrebex.qoffice.biz.video.controller.impl.CameraControllerImpl;
import com.belrebex.qoffice.biz.video.controller.view.CameraView;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class VedioActivity extends AppBaseActivity implements ConfigurationProvider,CameraView ,VedioRecorderButton.VedioRecorderListenter{
    @BindView(R.id.video_preview)
    VideoView mVideoView;
    @BindView(R.id.switching_btn)
    View mSwitchView;
    @BindView(R.id.previewContainer)
    AspectFrameLayout mPreviewContainer;
    @BindView(com.belrebex.uban.R.id.vedio_record)
    VedioRecorderButton mRecorderBtn;
    @BindView(R.id.text)
    TextView mTextView;
    @BindView(R.id.title_layout)
    View mTopView;
    @BindView(R.id.bottom)
    View mBottomView;
    private CameraController cameraController;
    private boolean isRecording;
    /**
     * The caller is flagged as requesting permission while the system prompt is open, and the flag
     * is cleared in the result callback whether or not permission was granted; code is the request
     * code the caller's result arrives with.
     */
    public static void startActivity(Activity activity,int code){
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setIsRequestPermission(true);
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (activity instanceof AppBaseActivity) {
                        ((AppBaseActivity) activity).setIsRequestPermission(false);
                    }
                    if (granted) {
                        Intent intent = new Intent(activity,VedioActivity.class);
                        activity.startActivityForResult(intent,code);
                    } else {
                        ToastUtil.show(activity, R.string.quanxian_reject);
                    }
                });

    }

    /**
     * Works like startActivity, but it asks for the front camera, passes a recording limit and
     * puts the callback into the intent so that onBack can report a cancel. A recordTime of zero
     * or less leaves the button's own maximum unchanged, because onCreate applies the limit only
     * when it is positive.
     */
    public static void startFrontActivity(Activity activity,int recordTime,int code,Callback callback){
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setIsRequestPermission(true);
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (activity instanceof AppBaseActivity) {
                        ((AppBaseActivity) activity).setIsRequestPermission(false);
                    }
                    if (granted) {
                        Intent intent = new Intent(activity,VedioActivity.class);
                        intent.putExtra("useFront",true);
                        intent.putExtra("recordTime",recordTime);
                        IntentWrapper.putExtra(intent, "cancel_callback", callback);
                        activity.startActivityForResult(intent,code);
                    } else {
                        ToastUtil.show(activity, R.string.quanxian_reject);
                    }
                });

    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_vedio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras fall back to their defaults when startActivity opened the screen: the back
        // camera and no time limit.
        boolean useFront  = getIntent().getBooleanExtra("useFront",false);
        int recordtime = getIntent().getIntExtra("recordTime",0);
        cancelCallback = (Callback) IntentWrapper.getExtra(getIntent(), "cancel_callback");
        cameraController = new CameraControllerImpl(this,this, useFront);
        cameraController.onCreate(savedInstanceState);
        mRecorderBtn.setListener(this);
        if (recordtime>0) {
            mRecorderBtn.setMaxTime(recordtime);
        }

        // The controller is attached but hidden, so playback shows no transport controls.
        MediaController controller = new MediaController(this);
        controller.setVisibility(View.INVISIBLE);
        mVideoView.setMediaController(controller);
        // Each prepared clip starts at once and loops, giving a continuous preview of the
        // recording.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
        // Returning true marks the error as handled, so the view only stops playback and shows no
        // error dialog of its own.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mVideoView.stopPlayback();
                return true;
            }
        });
        // Below Android O the playback view is made visible from the start; on newer versions it
        // stays as the layout sets it until setFinishMode shows it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mVideoView.setVisibility(View.VISIBLE);
        }

    }

    private Callback cancelCallback;

    @Override
    protected void onResume() {
        super.onResume();
        cameraController.onResume();
        // A positive position means onPause paused playback. Playback resumes from that point, and
        // the position is reset to 0 so that a later resume does not seek again.
        if (currentPosition > 0) {
            mVideoView.start();
            mVideoView.seekTo(currentPosition);
            currentPosition = 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraController.onPause();
        // If playback is running when the screen leaves the foreground, the recorded clip is kept
        // and its position saved. In every other case any recording is stopped and the screen
        // closes, so an interrupted take is never resumed.
        if (mVideoView.isPlaying()) {
            currentPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        } else {
            cameraController.stopVideoRecord();
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraController.onDestroy();
    }

    @Override
    public void updateCameraPreview(Size size, View cameraPreview) {
        if (mPreviewContainer == null || cameraPreview == null) {
            return;
        }
        mPreviewContainer.removeAllViews();
        mPreviewContainer.addView(cameraPreview);

        // The ratio is height over width; for example, a size of width 1280 and height 720 gives
        // 720 / 1280 = 0.5625.
        mPreviewContainer.setAspectRatio(((double) size.getHeight()) / size.getWidth());
    }

    @Override
    public void onCameraOpenFail() {
        // The toast uses the application context because the activity finishes immediately
        // afterwards.
        ToastUtil.show(ApplicationContext.getInstance(),R.string.record_fail);
        finish();
    }

    @Override
    public void onVideoRecordStart() {
        setRecordingMode();
    }

    @Override
    public void onRecordFinish() {
        // This only asks the controller to stop; whether the clip is kept is decided in
        // onVideoRecordStop.
        cameraController.stopVideoRecord();

    }

    @Override
    public void onVideoRecordStop() {
        // If isFinished reports true, the clip is deleted instead of being shown.
        if (isFinished()) {
            File file = cameraController.getOutputFile();
            if (file != null && file.exists()) {
                file.delete();
            }
            return;
        }
        // isRecording is set only by onRecordStart, so a stop report without a matching start is
        // ignored.
        if (isRecording) {
            isRecording = false;
            boolean error = false;
            // A temporary MediaPlayer is used only to read the file's length. Any failure to open
            // or prepare the file marks the clip as bad, and the player is released in every case.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                File file = cameraController.getOutputFile();
                mediaPlayer.setDataSource(this, Uri.fromFile(file));
                mediaPlayer.prepare();// 准备
                // The duration is in whole seconds and truncated: 1500 ms becomes 1.
                mDuration = mediaPlayer.getDuration()/1000;
            } catch (Exception e) {
                error = true;
            } finally {
                mediaPlayer.release();
            }

            // Clips shorter than one second, or ones that could not be read, are deleted, and the
            // screen returns to init mode with a toast. Other clips report at most 10 seconds (a
            // 12-second clip reports 10) and move on to playback.
            if (mDuration >= 1 && !error) {
                if(mDuration>10){
                    mDuration = 10;
                }
                setFinishMode();
            } else {
                File file = cameraController.getOutputFile();
                if (file != null && file.exists()) {
                    file.delete();
                }
                setInitMode();
                ToastUtil.show(this, R.string.video_too_short);
            }
        }
    }

    /**
     * Length in seconds of the clip being kept; onVideoRecordStop sets it and onConfirm returns
     * it.
     */
    private int mDuration;

    @Override
    public int getSensorPosition() {
        // A fixed value handed to the controller, the same whichever camera is active.
        return 90;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void releaseCameraPreview() {
        if (mPreviewContainer != null) {
            mPreviewContainer.removeAllViews();
        }
    }

    @OnClick(R.id.back)
    void onBack() {
        if (cameraController == null) {
            finish();
            return;
        }
        // If a clip exists, the user must confirm before it is deleted; the cancel callback and
        // finish run only from the dialog's confirm handler.
        File file = cameraController.getOutputFile();
        if (file != null && file.exists()) {
            DialogUtils.showSimpleDialog(VedioActivity.this, "关闭后，你的视频将被删除，确认关闭吗？", new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    file.delete();
                    if (cancelCallback != null) {
                        cancelCallback.call();
                    }
                    finish();
                }
            });
        } else {
            if (cancelCallback != null) {
                cancelCallback.call();
            }
            finish();
        }

    }
    @OnClick(R.id.switching_btn)
    void onSwitch() {
        cameraController.switchCamera();
    }
    @OnClick(com.belrebex.uban.R.id.cancel)
    void onCancel(){
        // Discards the current clip and goes back to init mode for a new take.
        File file = cameraController.getOutputFile();
        if (file != null && file.exists()) {
            file.delete();
        }
        setInitMode();
    }
    @OnClick(com.belrebex.uban.R.id.confirm)
    void onConfirm(){
        File file = cameraController.getOutputFile();
        // If the clip file is missing, nothing is returned and the screen stays open.
        if (!file.exists()) {
            return;
        }
        String outputfile = file.getAbsolutePath();
        // The absolute path is split at the last separator into folder and file name; for example,
        // /a/b/v.mp4 gives /a/b and v.mp4.
        int index = outputfile.lastIndexOf(File.separator);
        String path = outputfile.substring(0,index);
        String name = outputfile.substring(index+1,outputfile.length());
        CommonUtils.saveVedioToDb(getActivity(), path, name);
        Intent intent = new Intent();
        intent.putExtra("duration",mDuration);
        intent.putExtra("vediopath",file.getAbsolutePath());
        intent.putExtra("size",file.length());

        // If the thumbnail cannot be made or saved, the method returns without setting a result
        // and the screen stays open, so every result it does return carries a picture path.
        Bitmap bitmap = ThumbnailUtils.getVideoThumb(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }

        File imagefile = FileUtils.newImageCacheFile(this);

        boolean saved = ImageUtils.writeBitmap(imagefile.getAbsolutePath(), bitmap, 100);
        if (!saved) {
            return;
        }

        intent.putExtra("picturepath", imagefile.getAbsolutePath());
        intent.putExtra("width", bitmap.getWidth());
        intent.putExtra("height", bitmap.getHeight());
        // The bitmap is recycled only after its width and height have been copied into the intent.
        bitmap.recycle();

        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A back press takes the same confirm-before-delete path as the back button.
        onBack();
    }

    @Override
    public void onRecordStart() {
        // The flag is set before recording starts so that onVideoRecordStop handles the stop that
        // follows.
        isRecording = true;
        cameraController.startVideoRecord();
    }

    /**
     * Brings back the live preview and record button, hides the playback and the cancel/confirm
     * bar, and stops any playback.
     */
    private void setInitMode(){
        mRecorderBtn.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mRecorderBtn.stopRecord();
        mBottomView.setVisibility(View.GONE);
        mTopView.setVisibility(View.VISIBLE);
        mSwitchView.setVisibility(View.VISIBLE);
        mPreviewContainer.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }

    private void setRecordingMode(){
        // Recording mode is entered only if the controller already has an output file. The UI
        // change and the button's recording state are applied one second later.
        File file = cameraController.getOutputFile();
        if (file==null || !file.exists()) return;
        Handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextView.setVisibility(View.GONE);
                mTopView.setVisibility(View.GONE);
                mSwitchView.setVisibility(View.VISIBLE);
                mRecorderBtn.startRecord();
            }
        }, 1000);


    }

    /**
     * Hides the live preview and recording controls, shows the cancel/confirm bar, and plays the
     * clip, which loops through the prepared listener set in onCreate.
     */
    private void setFinishMode(){
        mRecorderBtn.stopRecord();
        mRecorderBtn.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.VISIBLE);
        mTopView.setVisibility(View.VISIBLE);
        mSwitchView.setVisibility(View.GONE);
        mPreviewContainer.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        playVedio();
    }

    private void playVedio(){
        // Expects the controller's output file to be set, as it is when onVideoRecordStop has just
        // read it.
        mVideoView.setVideoPath(cameraController.getOutputFile().getAbsolutePath());
        mVideoView.start();
    }

    //记录VideoView当前的位置
    private int currentPosition;

}
