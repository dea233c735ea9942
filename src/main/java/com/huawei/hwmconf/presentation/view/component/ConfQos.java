/*
 * Displays call-quality statistics inside scrollable containers: video and audio stream rows in
 * two RecyclerViews, plus a send/receive block for data-sharing codec info. A close button is
 * reported through Listener. init inflates the layout, sizes it for the current orientation, and
 * hides both lists and the data block until the first update. updateQosView and
 * updateDataCodecInfo post their work to audioList, so the view changes run on its message queue
 * in call order. The adapters are created on the first posted update and reused afterwards, while
 * onOrientationChanged and resetPosition can be called again at any time.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.MaxHeightScrollView;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.adapter.QosAudioAdapter;
import com.huawei.hwmconf.presentation.adapter.QosVideoAdapter;
import com.huawei.hwmconf.presentation.model.AudioEmptyStatsInfo;
import com.huawei.hwmconf.presentation.model.VideoEmptyStatsInfo;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;

import java.util.ArrayList;
import java.util.List;

public class ConfQos extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = ConfQos.class.getSimpleName();

    private RecyclerView videoList;
    private RecyclerView audioList;
    /**
     * Set through setListener. While it is null, close taps do nothing.
     */
    Listener mListener;
    LinearLayout mCloseBtn;
    View mContextView;
    private MaxHeightScrollView mVScrollView;
    private HorizontalScrollView mHScrollView;
    private View mQosView;
    private View confDataQosLayout;
    private View dataQosSendLayout;
    private TextView dataQosSendProtocol;
    private TextView dataQosSendBandwidth;
    private TextView dataQosSendResolution;
    private TextView dataQosSendFrameRate;
    private View dataQosRecvLayout;
    private TextView dataQosRecvProtocol;
    private TextView dataQosRecvBandwidth;
    private TextView dataQosRecvResolution;
    private TextView dataQosRecvFrameRate;

    /**
     * Both adapters are created by the first updateQosView run; later runs call updateList on them
     * instead of replacing them.
     */
    private QosVideoAdapter videoAdapter;
    private QosAudioAdapter audioAdapter;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onCloseQosLayout();
    }

    public ConfQos(Context context) {
        super(context);
        init(context);
    }

    public ConfQos(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfQos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfQos(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void onClick(View view) {
        // Only the close button registers this listener, in init.
        if (view.getId() == R.id.close_signal_btn) {
            if (mListener != null) {
                mListener.onCloseQosLayout();
            }
        }
    }

    private void init(Context context) {
        mContextView = LayoutInflater.from(context).inflate(R.layout.hwmconf_qos_layout, this, false);
        addView(mContextView);
        mCloseBtn = findViewById(R.id.close_signal_btn);
        mCloseBtn.setOnClickListener(this);
        mHScrollView = (HorizontalScrollView)findViewById(R.id.conf_qos_h_scrollview);
        mVScrollView = (MaxHeightScrollView)findViewById(R.id.conf_qos_v_scrollview);
        mQosView = findViewById(R.id.toolbar_conf_signal);
        videoList = findViewById(R.id.video_list);
        audioList = findViewById(R.id.audio_list);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        audioList.setLayoutManager(new LinearLayoutManager(getContext()));
        initDataViews();
        // Applies the width and maximum height for the orientation current at construction. This
        // class does not handle configuration changes itself, so callers pass later orientations
        // to onOrientationChanged.
        onOrientationChanged(getResources().getConfiguration().orientation);
        // The lists and the data block stay hidden until updateQosView or updateDataCodecInfo
        // makes them visible.
        setViewVisibility(videoList, GONE);
        setViewVisibility(audioList, GONE);
        setViewVisibility(confDataQosLayout, GONE);
    }

    private void initDataViews() {
        confDataQosLayout = findViewById(R.id.conf_data_qos);
        dataQosSendLayout = findViewById(R.id.data_local_send_signal_layout);
        dataQosSendProtocol = findViewById(R.id.data_local_send_protocol);
        dataQosSendBandwidth = findViewById(R.id.data_local_send_bandwidth);
        dataQosSendResolution = findViewById(R.id.data_local_send_resolution);
        dataQosSendFrameRate = findViewById(R.id.data_local_send_fps);
        dataQosRecvLayout = findViewById(R.id.data_local_recv_signal_layout);
        dataQosRecvProtocol = findViewById(R.id.data_local_recv_protocol);
        dataQosRecvBandwidth = findViewById(R.id.data_local_recv_bandwidth);
        dataQosRecvResolution = findViewById(R.id.data_local_recv_resolution);
        dataQosRecvFrameRate = findViewById(R.id.data_local_recv_fps);
    }

    public void resetPosition() {
        if (mVScrollView != null) {
            // Scrolls both the vertical and the horizontal container back to their origin.
            mVScrollView.scrollTo(0, 0);
        }

        if(mHScrollView != null){
            mHScrollView.scrollTo(0, 0);
        }
    }

    public void updateQosView(List<VideoStatsInfo> confVideoStreamInfoModels,
                              List<AudioStatsInfo> confAudioStreamInfoModels) {
        // The body runs later on the view's message queue, so the lists passed in are read when
        // the runnable executes, not when this method returns.
        audioList.post(() -> {
            setViewVisibility(videoList, VISIBLE);
            setViewVisibility(audioList, VISIBLE);
            // Queried on every update and passed to the video adapter both when it is created and
            // on each updateList.
            boolean isVideoCall = (PrivateNativeSDK.getPrivateCallApi()).isVideoCall();
            if (videoAdapter == null) {
                videoAdapter = new QosVideoAdapter(getContext(), confVideoStreamInfoModels, isVideoCall);
                if (videoList != null) {
                    videoList.setAdapter(videoAdapter);
                }
            } else {
                videoAdapter.updateList(confVideoStreamInfoModels, isVideoCall);
            }

            if (audioAdapter == null) {
                audioAdapter = new QosAudioAdapter(confAudioStreamInfoModels);
                if(audioList != null){
                    audioList.setAdapter(audioAdapter);
                }
            } else {
                audioAdapter.updateList(confAudioStreamInfoModels);
            }

            // show two placeholder rows when no stats are available
            if (confAudioStreamInfoModels == null || confAudioStreamInfoModels.size() == 0) {
                // These entries go through updateList after the adapter has already received the
                // null or empty input, so they replace that input.
                HCLog.i(TAG, "confAudioStreamInfoModels is null");
                List<AudioStatsInfo> tempConfAudioStreamInfoModels = new ArrayList<>();
                AudioStatsInfo audioEmptyStatsInfo1 = new AudioEmptyStatsInfo();
                tempConfAudioStreamInfoModels.add(audioEmptyStatsInfo1);
                AudioStatsInfo audioEmptyStatsInfo2 = new AudioEmptyStatsInfo();
                tempConfAudioStreamInfoModels.add(audioEmptyStatsInfo2);
                audioAdapter.updateList(tempConfAudioStreamInfoModels);
            }

            boolean isVideoMode = false;
            // Video mode is true only when the meeting media type is CONF_MEDIA_VIDEO. A null
            // MeetingInfo counts as not video.
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if(meetingInfo != null && meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
                isVideoMode = true;
            }
            // Video placeholders appear only when the video stats are missing and either the
            // meeting or the call is video. For example, an empty video list with isVideoMode
            // false and isVideoCall false leaves the video list visible but with whatever the
            // adapter was just given.
            if ((confVideoStreamInfoModels == null || confVideoStreamInfoModels.size() == 0) && (isVideoMode || isVideoCall)) {
                HCLog.i(TAG, "confVideoStreamInfoModels is null");
                List<VideoStatsInfo> tempConfVideoStreamInfoModels = new ArrayList<>();
                VideoStatsInfo videoEmptyStatsInfo1 = new VideoEmptyStatsInfo();
                tempConfVideoStreamInfoModels.add(videoEmptyStatsInfo1);
                VideoStatsInfo videoEmptyStatsInfo2 = new VideoEmptyStatsInfo();
                tempConfVideoStreamInfoModels.add(videoEmptyStatsInfo2);
                videoAdapter.updateList(tempConfVideoStreamInfoModels, isVideoCall);
            }
        });
    }

    public void updateDataCodecInfo(DataQosInfo dataQosInfo) {
        // Posted to the same queue as updateQosView, so data-block updates and stream updates
        // apply in the order they were called.
        audioList.post(() -> {
            initDataConfCodecInfo(dataQosInfo);
        });
    }

    private void initDataConfCodecInfo(DataQosInfo dataQosInfo) {
        // A null info hides the whole data block. Any non-null info shows the block with both its
        // send and receive rows.
        if (dataQosInfo == null) {
            setViewVisibility(confDataQosLayout, GONE);
            return;
        }
        setViewVisibility(confDataQosLayout, VISIBLE);
        setViewVisibility(dataQosSendLayout, VISIBLE);
        setViewVisibility(dataQosRecvLayout, VISIBLE);
        // While another participant shares, the stats fill the receive columns and the send
        // columns show "--". Otherwise the same fields fill the send columns and the receive
        // columns show "--".
        if (ConfShareUtil.isOtherSharing()) {
            dataQosSendProtocol.setText("--");
            dataQosSendBandwidth.setText("--");
            dataQosSendFrameRate.setText("--");
            dataQosSendResolution.setText("--");

            dataQosRecvProtocol.setText(dataQosInfo.getCodecVersion());
            // The byte rate is turned into text by string concatenation.
            dataQosRecvBandwidth.setText(dataQosInfo.getByteRate() + "");
            dataQosRecvFrameRate.setText(dataQosInfo.getFrameRate());
            dataQosRecvResolution.setText(dataQosInfo.getResolution());
        } else {
            dataQosRecvProtocol.setText("--");
            dataQosRecvBandwidth.setText("--");
            dataQosRecvFrameRate.setText("--");
            dataQosRecvResolution.setText("--");
            dataQosSendProtocol.setText(dataQosInfo.getCodecVersion());
            dataQosSendBandwidth.setText(dataQosInfo.getByteRate() + "");
            dataQosSendFrameRate.setText(dataQosInfo.getFrameRate());
            dataQosSendResolution.setText(dataQosInfo.getResolution());
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onOrientationChanged(int orientation) {
        if(getResources() == null){
            return;
        }
        // Landscape uses the hwmconf_dp_600 dimension as the width and 291 dp, converted to pixels
        // by DensityUtil, as the maximum scroll height. Portrait uses hwmconf_dp_342 and 404 dp.
        // Any other orientation value leaves both sizes unchanged.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int qos_width = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_600);;

            if (mQosView != null) {
                // The existing layout params are edited and set back so that the parent lays the
                // view out again at the new width.
                ViewGroup.LayoutParams layoutParams = mQosView.getLayoutParams();
                layoutParams.width = qos_width;
                mQosView.setLayoutParams(layoutParams);
            }
            if(mVScrollView != null) {
                mVScrollView.setMaxHeight(DensityUtil.dp2px(291));
            }
        } else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            int qos_width = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_342);;
            if (mQosView != null) {
                ViewGroup.LayoutParams layoutParams = mQosView.getLayoutParams();
                layoutParams.width = qos_width;
                mQosView.setLayoutParams(layoutParams);
            }
            if(mVScrollView != null) {
                mVScrollView.setMaxHeight(DensityUtil.dp2px(404));
            }
        }
    }
}
