/*
 * Lists audio QoS statistics with local (send) entries ahead of remote ones. The constructor and
 * updateList both sort the given list in place with AudioStatsInfoComparator and keep that list as
 * items. Each row shows metrics, or "--" for AudioEmptyStatsInfo placeholders. Header and footer
 * sections appear only on the first and last rows.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.model.AudioEmptyStatsInfo;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QosAudioAdapter extends RecyclerView.Adapter<QosAudioAdapter.QosVideoViewHolder> {
    private List<AudioStatsInfo> items = new ArrayList<>();

    public QosAudioAdapter(List<AudioStatsInfo> list) {
        if (list != null) {
            if (list.size() > 0) {
                // Sorts the caller's list itself, not a copy.
                Collections.sort(list, new AudioStatsInfoComparator());
            }
            items = list;
        }
    }

    @NonNull
    @Override
    public QosVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.hwmconf_qos_audio_item, viewGroup, false);
        return new QosVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QosVideoViewHolder qosVideoViewHolder, int i) {
        if (i < 0 || i > items.size() - 1) {
            return;
        }

        AudioStatsInfo audioStatsInfo = items.get(i);

        // Only the first row shows the top section and only the last row shows the bottom section;
        // a single row shows both.
        qosVideoViewHolder.audioTop.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        qosVideoViewHolder.audioBottom.setVisibility(i == items.size() - 1 ? View.VISIBLE : View.GONE);

        // A placeholder row is labelled send at index 0 and receive elsewhere, with every metric
        // shown as "--".
        if (audioStatsInfo instanceof AudioEmptyStatsInfo) {
            qosVideoViewHolder.audioSendOrReceive.setText(i == 0
                    ? R.string.hwmconf_qos_local_send
                    : R.string.hwmconf_qos_local_recv);
            qosVideoViewHolder.audioProtocol.setText("--");
            qosVideoViewHolder.audioBandwidth.setText("--");
            qosVideoViewHolder.audioLost.setText("--");
            qosVideoViewHolder.audioDelay.setText("--");
            qosVideoViewHolder.audioJitter.setText("--");
        } else {
            // Appending "" turns each value into text, since passing a bare int to
            // TextView.setText would be read as a string resource id.
            qosVideoViewHolder.audioProtocol.setText(audioStatsInfo.getCodecName() + "");
            qosVideoViewHolder.audioBandwidth.setText(audioStatsInfo.getBitRate() + "");
            qosVideoViewHolder.audioSendOrReceive.setText(audioStatsInfo.getIsLocalData()
                        ? R.string.hwmconf_qos_local_send
                        : R.string.hwmconf_qos_local_recv);
            qosVideoViewHolder.audioLost.setText(audioStatsInfo.getPacketLoss() + "");
            qosVideoViewHolder.audioDelay.setText(audioStatsInfo.getDelay() + "");
            qosVideoViewHolder.audioJitter.setText(audioStatsInfo.getJitter() + "");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void updateList(List<AudioStatsInfo> list) {
        if (list != null) {
            // A null list is ignored. Otherwise the new list replaces items, is sorted in place
            // and is redrawn in full.
            items = list;
            if (items.size() > 0) {
                Collections.sort(items, new AudioStatsInfoComparator());
            }
            notifyDataSetChanged();
        }
    }

    class QosVideoViewHolder extends RecyclerView.ViewHolder {
        private View audioTop;

        private TextView audioSendOrReceive;

        private TextView audioProtocol;

        private TextView audioBandwidth;

        private TextView audioLost;

        private TextView audioDelay;

        private TextView audioJitter;

        private View audioBottom;

        QosVideoViewHolder(View itemView) {
            super(itemView);
            audioTop = itemView.findViewById(R.id.audio_signal_top_layout);
            audioSendOrReceive = itemView.findViewById(R.id.audio_send_or_receive);
            audioProtocol = itemView.findViewById(R.id.audio_protocol);
            audioBandwidth = itemView.findViewById(R.id.audio_bandwidth);
            audioLost = itemView.findViewById(R.id.audio_lost);
            audioDelay = itemView.findViewById(R.id.audio_delay);
            audioJitter = itemView.findViewById(R.id.audio_jitter);
            audioBottom = itemView.findViewById(R.id.audio_bottom);
        }
    }

    /**
     * AudioStatsInfo比较器，本地数据排在前面
     */
    public class AudioStatsInfoComparator implements Comparator<AudioStatsInfo> {
        @Override
        public int compare(AudioStatsInfo prev, AudioStatsInfo next) {
            if (prev == null && next == null) {
                return 0;
            }

            if (prev == null) {
                return 1;
            }

            if (next == null) {
                return -1;
            }

            boolean prevIsLocalData = prev.getIsLocalData();
            boolean nextIsLocalData = next.getIsLocalData();
            if (prevIsLocalData && !nextIsLocalData) {
                return -1;
            }

            if (nextIsLocalData && !prevIsLocalData) {
                return 1;
            }

            return 0;
        }
    }
}
