/*
 * Records microphone audio to a file and pushes a chosen image or office document to another user
 * found by QR code. The push flow fills sendToUid from the start extra or a scan, opens the file
 * picker, uploads the picked file, then sendMsg sends the returned URL, name and size through
 * TvUtil.sendSync and swaps the scan panel for the in-report panel. Recording goes through the
 * IdealRecorder singleton: onAudioClicked toggles on inRecord, the recorder's status callbacks set
 * inRecord and the visible panels, and a one-second Rx interval updates the elapsed-time label
 * while recording.
 */
package com.belrebex.qoffice.biz.report;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.report.idealrecorder.IdealRecorder;
import com.belrebex.qoffice.biz.report.idealrecorder.StatusListener;
import com.belrebex.qoffice.biz.report.view.WaveView;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.tv.TvUtil;
import com.belrebex.qoffice.biz.tv.model.SyncModel;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends SwipeBackActivity {

    public static final String    TAG                = ScanCodeActivity.class.getSimpleName();
    /**
     * Request codes that onActivityResult switches on; distinct values keep scanner and picker
     * results apart.
     */
    public static final int       REQUEST_CODE_SCAN  = 1000;
    public static final int       REQUEST_SELECT_FILE = 1001;

    @BindView(R.id.layout_in_report)
    View             layoutInReport;
    @BindView(R.id.layout_scan)
    View             layoutScan;
    @BindView(R.id.icon_file)
    FileIcon         fileIcon;
    @BindView(R.id.tv_file_name)
    TextView         tvFileName;
    @BindView(R.id.tv_file_size)
    TextView         tvFileSize;
    @BindView(R.id.wave_view)
    WaveView         waveView;
    @BindView(R.id.tv_record_time)
    TextView         tvRecordTime;
    @BindView(R.id.layout_record)
    View             layoutRecord;
    @BindView(R.id.layout_normal)
    View             layoutNormal;
    @BindView(R.id.btn_audio)
    ImageView        btnAudio;
    /**
     * Null until the first startRecord, which stopRecord and onDestroy check before using it.
     */
    private IdealRecorder               idealRecorder;
    private IdealRecorder.RecordConfig  recordConfig;
    /**
     * Ticker for the elapsed-time label; disposed in onStopRecording.
     */
    private Disposable subscribe;
    /**
     * Elapsed recording time in milliseconds, raised by 1000 per tick and reset to 0 when
     * recording stops.
     */
    private long                        currentMilliseconds = 0;

    /**
     * Set true only in onStartRecording and false only in onStopRecording, so the audio button
     * toggles on the recorder's reported state.
     */
    private boolean inRecord = false;

    /**
     * Name and size of the picked file, saved before upload so sendMsg and setFileInfo can report
     * them after the upload callback.
     */
    private String fileName;
    private long   fileSize;
    /**
     * Target user of the push; comes from the start intent or from a scanned code.
     */
    private String sendToUid;


    public static void start(Context context) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String sendToUid) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        intent.putExtra("sendToUid", sendToUid);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_report_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IdealRecorder.getInstance().init(this);
        // Microphone at 22050 Hz, mono, 16-bit PCM; the same config object is reused by each
        // startRecord.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        sendToUid = getIntent().getStringExtra("sendToUid");
        // When a target is already known, scanning is skipped and the picker opens at once; its
        // result arrives as REQUEST_SELECT_FILE.
        if (!TextUtils.isEmpty(sendToUid)) {
            DiskUploadSelectActivity.startActivityResult(this, 1,
                    ScanCodeActivity.REQUEST_SELECT_FILE);
        }

    }

    @OnClick(R.id.btn_file_list)
    public void onViewClicked() {
        AudioFileListActivity.start(this);
    }

    @OnClick(R.id.layout_scan)
    public void onScanClicked() {
        //启动扫一扫
        QrcodeActivity.startActivity(this, REQUEST_CODE_SCAN);
    }

    @OnClick(R.id.btn_audio)
    public void onAudioClicked() {
        // A press while recording stops it; otherwise permissions are requested before recording
        // starts.
        if (inRecord) {
            stopRecord();
        } else {
            setIsRequestPermission(true);
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            setIsRequestPermission(false);
                            startRecord();
                        }
                    });
        }
    }

    @OnClick(R.id.brn_end_report)
    public void onEndClicked() {
        // Returns from the in-report panel to the scan panel; sendToUid and the file fields keep
        // their values.
        layoutInReport.setVisibility(View.GONE);
        layoutScan.setVisibility(View.VISIBLE);
    }

    private void setFileInfo() {
        // Fills the in-report panel from fileName and fileSize; called from sendMsg after a push.
        FileIconHelper.setFileIconRes(fileIcon, fileName, "");
        tvFileName.setText(fileName);
        tvFileSize.setText(FileUtil.convertFileSize(fileSize));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are dropped, so the stored fields keep their previous values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_FILE:
                // Only the first returned path is used.
                String[] filePathArr = data.getStringArrayExtra("paths");
                String filePath = filePathArr[0];
                File file = new File(filePath);
                fileName = file.getName();
                fileSize = file.length();
                String ext = FileUtils.getExtensionName(fileName);
                // Only extensions in the picture list or office types are uploaded; others show a
                // toast and nothing is sent, though fileName and fileSize were already updated.
                if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(ext) || FileIconHelper.isOffice(ext)) {
                    //上传文件
                    uploadFile(filePath);
                } else {
                    toast("不支持的文件格式");
                }
                break;
            case REQUEST_CODE_SCAN:
                String qrResult = data.getStringExtra("data");
                Log.d(TAG, qrResult);
                // The scanned text is parsed as a URI and its data query parameter read as JSON: a
                // code ending in ?data={"uid":"42"} sets sendToUid to 42.
                Uri uri = Uri.parse(qrResult);
                String dataString = uri.getQueryParameter("data");
                // Without a data parameter, sendToUid keeps whatever it held before, such as a
                // value from the start intent.
                if (!TextUtils.isEmpty(dataString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(dataString);
                        sendToUid = jsonObject.optString("uid");
                    } catch (Exception ignored) {
                        // Malformed JSON clears the target, so the picker is not opened.
                        sendToUid = null;

                    }
                }
                // With a target, the picker opens and the flow resumes in the REQUEST_SELECT_FILE
                // case.
                if (!TextUtils.isEmpty(sendToUid)) {
                    DiskUploadSelectActivity.startActivityResult(this, 1,
                            ScanCodeActivity.REQUEST_SELECT_FILE);
                } else {
                    toast("");
                }

                break;
        }
    }

    private void uploadFile(String uri) {
        // The dialog stays until one of the two terminal callbacks hides it.
        showProgressDialog();
        ServiceManager.getInstance().getFileManager().upload(uri, false, new ApiCallback<String>() {
            @Override
            public void onException(int errorCode, String errMsg) {
                hideProgressDialog();
                toast("文件上传失败，请稍后重试");
            }

            @Override
            public void onProgress(Object progress, int total) {
            }

            @Override
            public void onDataReceived(String fileUrl) {
                hideProgressDialog();
                // Pushes the returned URL to sendToUid as it stands when the upload finishes.
                sendMsg(sendToUid, fileUrl);
            }
        });
    }

    /**
     * Builds a payload with file_url, file_name and file_size; the panels switch and the success
     * toast shows only if every put succeeds, while a JSONException is just printed.
     */
    private void sendMsg(String froUid, String filePath) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file_url", filePath);
            jsonObject.put("file_name", fileName);
            jsonObject.put("file_size", fileSize);
            TvUtil.sendSync(froUid, new SyncModel(12, jsonObject.toString()));
            layoutInReport.setVisibility(View.VISIBLE);
            layoutScan.setVisibility(View.GONE);
            setFileInfo();
            toast("文件推送成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startRecord() {
        idealRecorder = IdealRecorder.getInstance();

        // Named after the current time in milliseconds, so each recording gets a new file in the
        // same folder AudioFileListActivity lists.
        String fileName = File.separator+System.currentTimeMillis()+".mp3";
        idealRecorder.setRecordFilePath(FileUtil.getAudioFilePath()+fileName);
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Long.MAX_VALUE)
                .setVolumeInterval(200);
        // Set on each start; onDestroy replaces it with null so callbacks stop reaching this
        // activity's views.
        idealRecorder.setStatusListener(new StatusListener() {

            @Override
            public void onRecordData(short[] data, int length) {
                // Feeds every 60th sample to the wave view: with length 1200, indices 0, 60 and so
                // on up to 1140 give 20 points.
                for (int i =0; i<length; i+=60){
                    waveView.addData(data[i]);
                }
            }

            @Override
            public void onStartRecording() {
                // The ticker starts when the recorder reports that recording began, not when the
                // button is pressed.
                countDownTimer();
                inRecord = true;
                layoutNormal.setVisibility(View.GONE);
                layoutRecord.setVisibility(View.VISIBLE);
                btnAudio.setBackground(ContextCompat.getDrawable(ScanCodeActivity.this,
                        R.drawable.btn_end_audio));
            }

            @Override
            public void onStopRecording() {
                // Reset so the next recording counts from zero.
                currentMilliseconds = 0;
                // Stops the ticker; the label keeps its last value.
                RxUtils.unsubscribe(subscribe);
                layoutNormal.setVisibility(View.VISIBLE);
                layoutRecord.setVisibility(View.GONE);
                btnAudio.setBackground(ContextCompat.getDrawable(ScanCodeActivity.this,
                        R.drawable.btn_start_audio));
                inRecord = false;
            }

        });
        idealRecorder.start();
    }

    private void stopRecord(){
        // Before any recording there is nothing to stop.
        if(idealRecorder != null){
            idealRecorder.stop();
        }
    }

    private void countDownTimer() {
        // The first tick fires at once and each tick adds 1000 before formatting, so the first
        // label reads 00:00:01 and after n ticks it reads n seconds.
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(TransformUtils.schedule())
                .subscribe(aLong -> {
                    currentMilliseconds += 1000;
                    String hms = getFormatHMS(currentMilliseconds);
                    tvRecordTime.setText(hms);
                });
        // Also tracked in the inherited mCompositeSubscription.
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds: 3725000 ms gives 3725 s, then
     * 01:02:05. Hours do not wrap, so 100 hours prints 100:00:00.
     */
    public String getFormatHMS(long mss) {
        long total = mss / 1000;
        int second = (int) (total % 60);
        int min = (int) (total / 60 % 60);
        int hour = (int) (total / 3600);

        return String.format("%02d:%02d:%02d", hour, min, second);

    }

    @Override
    protected void onDestroy() {
        // The listener is detached before stopping, so a stop callback cannot touch views of an
        // activity being destroyed.
        if(idealRecorder != null) {
            idealRecorder.setStatusListener(null);
        }
        stopRecord();
        super.onDestroy();
    }
}
