/*
 * Shows one row of video quality statistics per stream in a RecyclerView: codec, bit rate,
 * resolution, frame rate, packet loss, delay and jitter. Every non-empty list passed to a
 * constructor or to updateList is sorted in place with VideoStatsInfoComparator, so local streams
 * come before remote ones, and the adapter keeps that same list rather than a copy. Local rows are
 * labelled with a running send number and remote rows by their name, unless the adapter is in
 * video-call mode, where rows get plain send or receive labels. VideoEmptyStatsInfo placeholders
 * show dashes in every field.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.model.VideoEmptyStatsInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QosVideoAdapter extends RecyclerView.Adapter<QosVideoAdapter.QosVideoViewHolder> {
    class QosVideoViewHolder extends RecyclerView.ViewHolder {
        private View videoTop;
        private TextView videoSendOrReceive;
        private TextView videoProtocol;
        private TextView videoBandwidth;
        private TextView videoResolution;
        private TextView videoFps;
        private TextView videoLost;
        private TextView videoDelay;
        private TextView videoJitter;
        private View videoBottom;

        QosVideoViewHolder(View item) {
            super(item);
            videoTop = item.findViewById(R.id.video_signal_top_layout);
            videoSendOrReceive = item.findViewById(R.id.video_send_or_receive);
            videoProtocol = item.findViewById(R.id.video_protocol);
            videoBandwidth = item.findViewById(R.id.video_bandwidth);
            videoResolution = item.findViewById(R.id.video_resolution);
            videoFps = item.findViewById(R.id.video_fps);
            videoLost = item.findViewById(R.id.video_lost);
            videoDelay = item.findViewById(R.id.video_delay);
            videoJitter = item.findViewById(R.id.video_jitter);
            videoBottom = item.findViewById(R.id.video_bottom);
        }
    }

    // Local streams sort first, null entries last.
    public class VideoStatsInfoComparator implements Comparator<VideoStatsInfo> {

        /**
         * Collections.sort is stable, so rows that compare equal keep their incoming order; for
         * example [remote R1, local L1, remote R2, local L2] sorts to [L1, L2, R1, R2].
         */
        @Override
        public int compare(VideoStatsInfo o1, VideoStatsInfo o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return 1;
            } else if (o2 == null) {
                return -1;
            } else {
                boolean t1 = o1.getIsLocalData();
                boolean t2 = o2.getIsLocalData();
                if (t1 && !t2) {
                    return -1;
                } else if (t2 && !t1) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    private List<VideoStatsInfo> items = new ArrayList<>();
    /**
     * Chooses the labelling scheme in setVideoQosTipText; it is set by the three-argument
     * constructor and by each updateList call.
     */
    private boolean isVideoCall = false;

    public QosVideoAdapter(Context context, List<VideoStatsInfo> list) {
        if (list != null) {
            if (list.size() > 0) {
                // Sorts the caller's list in place, so the caller sees the new order too.
                Collections.sort(list, new VideoStatsInfoComparator());
            }
            this.items = list;
        }
    }

    public QosVideoAdapter(Context context, List<VideoStatsInfo> list, boolean isVideoCall) {
        this.isVideoCall = isVideoCall;
        if (list != null) {
            if (list.size() > 0) {
                Collections.sort(list, new VideoStatsInfoComparator());
            }
            this.items = list;
        }
    }

    @NonNull
    @Override
    public QosVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.hwmconf_qos_video_item, viewGroup, false);
        return new QosVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QosVideoViewHolder viewHolder, int i) {
        // Ignores positions outside the list, which guards the items.get(i) below.
        if (i < 0 || i > items.size() - 1) {
            return;
        }
        VideoStatsInfo videoData = items.get(i);
        // The top view shows only on the first row and the bottom view only on the last, so a
        // single-row list shows both.
        viewHolder.videoTop.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        viewHolder.videoBottom.setVisibility(i == (items.size() - 1) ? View.VISIBLE : View.GONE);
        if (videoData instanceof VideoEmptyStatsInfo) {
            // Placeholder rows get no number: the first row reads as send and any other row as
            // receive.
            viewHolder.videoSendOrReceive.setText(i == 0 ?
                    R.string.hwmconf_qos_local_send : R.string.hwmconf_qos_local_recv);
            viewHolder.videoProtocol.setText("--");
            viewHolder.videoBandwidth.setText("--");
            viewHolder.videoResolution.setText("--");
            viewHolder.videoFps.setText("--");
            viewHolder.videoLost.setText("--");
            viewHolder.videoDelay.setText("--");
            viewHolder.videoJitter.setText("--");
            return;
        }
        // Numbering follows row position: one plus the local rows with data above this row.
        int sendIndex = 1;
        // With [L1, L2, R1], binding row 1 finds only L1 above it, so sendIndex becomes 2;
        // placeholders and nulls above the row are not counted.
        for (int j = 0; j < i; j++) {
            VideoStatsInfo prev = items.get(j);
            if (prev != null && !(prev instanceof VideoEmptyStatsInfo) && prev.getIsLocalData()) {
                sendIndex++;
            }
        }
        // Concatenating with an empty string turns each getter result into text, so a numeric
        // value never reaches the setText overload that reads its argument as a string resource
        // id.
        viewHolder.videoProtocol.setText("" + videoData.getCodecName());
        viewHolder.videoBandwidth.setText("" + videoData.getBitRate());
        setVideoQosTipText(viewHolder.videoSendOrReceive, videoData, sendIndex);
        viewHolder.videoResolution.setText("" + videoData.getResolution());
        viewHolder.videoFps.setText("" + videoData.getFrameRate());
        viewHolder.videoLost.setText("" + videoData.getPacketLoss());
        viewHolder.videoDelay.setText("" + videoData.getDelay());
        viewHolder.videoJitter.setText("" + videoData.getJitter());
    }

    private void setVideoQosTipText(TextView videoSendOrReceive, VideoStatsInfo videoStatsInfo, int sendIndex) {
        String qosTip;
        // In video-call mode the label depends only on getIsLocalData, and sendIndex is not used.
        if (isVideoCall) {
            qosTip = Utils.getResContext().getString(videoStatsInfo.getIsLocalData() ?
                    R.string.hwmconf_qos_local_send : R.string.hwmconf_qos_local_recv);
        } else {
            // A remote row reads as its name, a space and the receive string, or as the receive
            // string alone when the name is null or empty.
            qosTip = (TextUtils.isEmpty(videoStatsInfo.getName()) ? "" : videoStatsInfo.getName() + " ")
                    + Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_qos_recv);
            // A local row replaces that text with the local-send string, a space and sendIndex, so
            // the first local row ends in 1 and the second in 2.
            if (videoStatsInfo.getIsLocalData()) {
                qosTip = Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_qos_local_send) + " " + sendIndex;
            }
        }

        videoSendOrReceive.setText(qosTip);
        TextViewUtil.ellipsizeEmoji(videoSendOrReceive, qosTip);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null list still changes the call mode, but it keeps the old rows and does not redraw; a
     * non-null list is sorted in place and every row is rebound.
     */
    public void updateList(List<VideoStatsInfo> items, boolean isVideoCall) {
        this.isVideoCall = isVideoCall;
        if (items != null) {
            this.items = items;
            if (this.items.size() > 0) {
                Collections.sort(this.items, new QosVideoAdapter.VideoStatsInfoComparator());
            }
            notifyDataSetChanged();
        }
    }
}
