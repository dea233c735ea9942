/*
 * Feeds a RecyclerView with attendee rows. updateAudienceList stores the full list in items and
 * reapplies the last search text through the Filter, whose posted publish step replaces
 * mFilterList. Every position, bind and click reads mFilterList. Above 500 filtered attendees, one
 * extra footer row backed by the view from setFooterView is added after them. Each bind sets
 * avatar, name, external badge, device icon, raised hand and mic state from one AttendeeInfo.
 * updateSpeakerState flips speaking flags in place and notifies only the rows that changed.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.utils.OnSingleClickListener;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.util.ParticipantFilterUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 与会者列表适配器
 */

public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder> implements Filterable {
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;

    private static final int ITEM_VIEW_TYPE_FOOTER = 1;

    /**
     * Footer threshold: 500 filtered rows show no footer, while 501 rows give 502 positions with
     * the footer at index 501.
     */
    private static final int MAX_ANONYMOUS_LIST_SIZE = 500;

    private View mFooterView;
    
    /**
     * Last constraint applied by the filter, reused so that a fresh attendee list keeps the user's
     * current search.
     */
    String curSearchStr = "";
    /**
     * Full unfiltered attendee list from the last updateAudienceList call.
     */
    List<AttendeeInfo> items = new ArrayList<>();
    /**
     * Rows actually displayed, replaced only on the handler thread inside publishResults.
     */
    List<AttendeeInfo> mFilterList = new ArrayList<>();

    private Filter mFilter;

    public AudienceAdapter(Listener listener) {
        mListener = listener;
    }

    public void setFooterView(View mFooterView) {
        this.mFooterView = mFooterView;
        // Only a list longer than MAX_ANONYMOUS_LIST_SIZE actually shows the footer, so only then
        // is the last position notified.
        if (getItemCount() > MAX_ANONYMOUS_LIST_SIZE) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public interface Listener {
        void onItemClicked(AttendeeInfo attendee);
    }

    private Listener mListener;

    @NonNull
    @Override
    public AudienceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The footer holder wraps the view passed to setFooterView and gets no click listener.
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            return new AudienceViewHolder(mFooterView);
        }

        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.hwmconf_audience_item, viewGroup, false);

        final AudienceViewHolder viewHolder = new AudienceViewHolder(view);
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The position is read at click time because holders are recycled. Indexes at or
                // beyond mFilterList size, such as the footer's or a list that has shrunk, are
                // ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= mFilterList.size()) {
                    return;
                }

                AttendeeInfo attendee = mFilterList.get(position);
                if (null != mListener) {
                    mListener.onItemClicked(attendee);
                }
            }
        });

        return viewHolder;
    }

    /**
     * 和UI相关的接口: 绑定List Item
     *
     * @param audienceViewHolder 视图持有者
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull AudienceViewHolder audienceViewHolder, int position) {
        // The footer holder's child view fields are null, so it must return before any setter
        // runs.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_FOOTER) {
            return;
        }

        // Guards against a bind arriving after the filter has already shrunk mFilterList.
        if (position < 0 || position > mFilterList.size() - 1) {
            return;
        }

        AttendeeInfo attendee = mFilterList.get(position);
        if (null == attendee) {
            return;
        }

        //与会者头像设定
        setHeadPortrait(audienceViewHolder, attendee);

        //与会者姓名设定
        setName(audienceViewHolder, attendee);

        setExternal(audienceViewHolder, attendee);

        //与会者设备类型设置
        setNumber(audienceViewHolder, attendee);

        //与会者举手状态设定
        setHandsUpStatus(audienceViewHolder, attendee);

        //与会者MIC状态设定
        setMicStatus(audienceViewHolder, attendee);
    }

    private void setHeadPortrait(@NonNull AudienceViewHolder audienceViewHolder, AttendeeInfo attendee) {
        if (audienceViewHolder == null || attendee == null) {
            return;
        }

        ClientDeviceType clientDeviceType = attendee.getClientDeviceType();
        // Desktop clients, and numbers beginning with "+99", get a circle drawable generated from
        // pinyin and name. All other attendees get the fixed blue header image.
        if (ClientDeviceType.CLIENT_DEVICE_DESKTOP.equals(clientDeviceType) || attendee.getNumber().startsWith("+99")) {
            //PC/会议室使用默认头像
            audienceViewHolder.avatarImg.setImageDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(),
                      attendee.getPinyin(), attendee.getName()));
        } else {
            //移动终端使用客户端提供默认头像
            audienceViewHolder.avatarImg.setImageResource(R.drawable.hwmconf_participant_header_blue);
        }
    }

    private void setName(@NonNull AudienceViewHolder audienceViewHolder, AttendeeInfo attendee) {
        // Falls back to the attendee number when the name is empty, and uses that same text for
        // the emoji-aware ellipsizing.
        String showName = attendee.getName();
        if (TextUtils.isEmpty(showName)) {
            showName = attendee.getNumber();
        }
        audienceViewHolder.displayName.setText(showName);
        TextViewUtil.ellipsizeEmoji(audienceViewHolder.displayName, showName);
        ConfUI.getInstance().getiThmeHandle().setThemeFont(audienceViewHolder.displayName);
        // The colour is set on every bind so that a recycled row from a departed attendee does not
        // keep the wrong colour.
        audienceViewHolder.displayName.setTextColor(audienceViewHolder.displayName.getResources().getColor(
            attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ? R.color.hwmconf_color_normal_three
                : R.color.hwmconf_color_normal_two));
    }

    private void setExternal(@NonNull AudienceViewHolder audienceViewHolder, AttendeeInfo attendee) {
        // Starts hidden on every bind. Without meeting info the badge stays hidden.
        int visibility = View.GONE;
        MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        if (info != null) {
            String orgId = info.getOrgId();
            // Shown when the meeting has no org id, the attendee's org id differs from the
            // meeting's, or the attendee is anonymous.
            if (StringUtil.isEmpty(orgId) || !orgId.equals(attendee.getOrgId()) || attendee.getIsAnonymous()) {
                visibility = View.VISIBLE;
            }
        }

        audienceViewHolder.external.setVisibility(visibility);
    }

    private void setNumber(@NonNull AudienceViewHolder audienceViewHolder, AttendeeInfo attendee) {
        // Only mobile and pad clients get an icon. Other types hide the view and pass the initial
        // 0.
        int res = 0;
        int visibilityDevice = View.VISIBLE;

        if (ClientDeviceType.CLIENT_DEVICE_MOBILE.equals(attendee.getClientDeviceType())) {
            // 如果是手机，显示电话手柄
            res = R.drawable.hwmconf_participant_phone;
        } else if (ClientDeviceType.CLIENT_DEVICE_PAD.equals(attendee.getClientDeviceType())) {
            // 如果是平板，显示IPad图标
            res = R.drawable.hwmconf_ipad;
        } else {
            visibilityDevice = View.GONE;
        }

        audienceViewHolder.deviceType.setVisibility(visibilityDevice);
        audienceViewHolder.deviceType.setImageResource(res);
    }

    private void setHandsUpStatus(@NonNull AudienceViewHolder audienceViewHolder, AttendeeInfo attendee) {
        //与会者举手状态设定
        if (attendee.getIsHandup()) {
            audienceViewHolder.stateImgHandsUp.setVisibility(View.VISIBLE);
        } else {
            audienceViewHolder.stateImgHandsUp.setVisibility(View.GONE);
        }
    }

    private void setMicStatus(@NonNull AudienceViewHolder audienceViewHolder, AttendeeInfo attendee) {
        // 如果不允许说话，则隐藏MIC状态
        if (!attendee.getAllowSpeaking()) {
            // Returning here also skips the animation start below.
            audienceViewHolder.stateImgMic.setVisibility(View.GONE);
            return;
        }

        // 在静音状态，显示静音图标
        if (attendee.getIsMute()) {
            audienceViewHolder.stateImgMic.setImageResource(R.drawable.hwmconf_participant_state_mute);
            audienceViewHolder.stateImgMic.setVisibility(View.VISIBLE);
            audienceViewHolder.stateImgMic.setContentDescription("mute");
        } else {
            // 非静音状态，并且在发声中，显示发声gif
            if (attendee.getIsSpeaking()) {
                // Only this speaking state can set an AnimationDrawable, which the end of the
                // method then starts.
                audienceViewHolder.stateImgMic.setImageResource(R.drawable.hwmconf_guest_speaker);
            } else {
                audienceViewHolder.stateImgMic.setImageResource(R.drawable.hwmconf_participant_state_unmute);
            }

            audienceViewHolder.stateImgMic.setVisibility(View.VISIBLE);
            audienceViewHolder.stateImgMic.setContentDescription("unMute");
        }

        // Whatever drawable the view now holds is checked, so a static mute or unmute icon is
        // simply left as it is.
        Drawable micDrawable = audienceViewHolder.stateImgMic.getDrawable();
        if (!(micDrawable instanceof AnimationDrawable)) {
            return;
        }
        ((AnimationDrawable) micDrawable).start();
    }

    @Override
    public int getItemCount() {
        if (mFilterList == null) {
            return 0;
        }
        // Counts the filtered rows, not items: 600 matches give 601 positions, while 500 give 500.
        if (mFilterList.size() > MAX_ANONYMOUS_LIST_SIZE) {
            return mFilterList.size() + 1; // 额外1项用于显示底部视图
        }
        return mFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same threshold as getItemCount, so the footer type is only ever the last
        // position when that extra row exists.
        if (getItemCount() > MAX_ANONYMOUS_LIST_SIZE) {
            return (position == getItemCount() - 1) ? ITEM_VIEW_TYPE_FOOTER : ITEM_VIEW_TYPE_NORMAL;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    class AudienceViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImg;

        TextView displayName;

        TextView external;

        ImageView stateImgHandsUp;

        ImageView stateImgMic;

        ImageView deviceType;

        AudienceViewHolder(View itemView) {
            super(itemView);
            // The footer view has none of the item ids, so lookups are skipped and these fields
            // stay null for it.
            if (itemView == mFooterView) {
                return;
            }

            avatarImg = itemView.findViewById(R.id.audience_avatar);
            displayName = itemView.findViewById(R.id.audience_displayname);
            external = itemView.findViewById(R.id.audience_external);
            stateImgHandsUp = itemView.findViewById(R.id.audience_state_img_handsup);
            stateImgMic = itemView.findViewById(R.id.audience_state_img_mic);
            deviceType = itemView.findViewById(R.id.audience_device);
        }
    }

    public void updateAudienceList(List<AttendeeInfo> newList) {
        if (null == newList) {
            return;
        }

        // A shallow copy, so later structural changes to the caller's list do not affect items.
        // Display changes only when the filter publishes.
        items = new ArrayList<>(newList);
        getFilter().filter(curSearchStr);
    }

    //更新主讲人MIC状态
    public void updateSpeakerState(List<ConfSpeaker> newList) {
        // Keyed by user id. A null or empty speaker list leaves the map empty, which clears every
        // speaking flag below.
        Map<Object, ConfSpeaker> speakerMap = new HashMap<>();
        if (null != newList && !newList.isEmpty()) {
            for (ConfSpeaker speaker : newList) {
                speakerMap.put(speaker.getUserId(), speaker);
            }
        }

        if (null == mFilterList || mFilterList.isEmpty()) {
            return;
        }

        // Changes AttendeeInfo objects in place and notifies only rows whose flag changed. For
        // example, with A speaking, B silent and speakers {B}, A goes false, B goes true, and two
        // rows are notified.
        for (int i = 0; i < mFilterList.size(); i++) {
            AttendeeInfo item = mFilterList.get(i);
            if (null == item) {
                continue;
            }

            if (item.getIsSpeaking() && !speakerMap.containsKey(item.getUserId())) {
                item.setIsSpeaking(false);
                notifyItemChanged(i);
            } else if (!item.getIsSpeaking() && speakerMap.containsKey(item.getUserId())) {
                item.setIsSpeaking(true);
                notifyItemChanged(i);
            }
        }
    }

    public List<AttendeeInfo> getList() {
        // Returns the live full list, not the filtered rows on screen.
        return items;
    }

    @Override
    public Filter getFilter() {
        // A single Filter is reused, so overlapping filter requests are serialized and the
        // latest one wins.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // Filters the current items with the constraint. Matching rules live in
                    // ParticipantFilterUtil.
                    filterResults.values = ParticipantFilterUtil.filterAudienceList(items, constraint);
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Posting to the global handler makes the list swap and the notifications run
                    // on that handler's thread, in the order the results were published.
                    ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                      curSearchStr = constraint.toString();
                      if (mFilterList == null) {
                          return;
                      }

                      int clearSize = mFilterList.size();

                      // The old rows are removed and notified before the new ones are added, so
                      // the RecyclerView never sees stale counts during the swap.
                      mFilterList.clear();
                      notifyItemRangeRemoved(0, clearSize);

                      if (results != null && results.values != null) {
                          mFilterList.addAll((List<AttendeeInfo>) results.values);
                      }
                      notifyDataSetChanged();
                    });
                }
            };
        }
        return mFilter;
    }
}
