/*
 * Feeds a RecyclerView with a meeting's attendees, and adds a foldable waiting-room section when
 * anyone is waiting. Callers push fresh data through updateParticipant or
 * updateAttendeeInWaitingRoom, and each reruns the filter with the last search text. The filter
 * builds a combined list (waiting header, waiting attendees, meeting header, in-meeting
 * attendees), narrows it in performFiltering through ParticipantFilterUtil, and publishes it on
 * the global handler into mFilterList, which is the list every count, view type and bind reads.
 * Binding mixes per-attendee fields with conference-wide state from NativeSDK to choose icons,
 * labels and colors. Clicks, admit actions and the header's buttons are forwarded to the Listener.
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
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.model.AttendeeInMeetingHeader;
import com.huawei.hwmconf.presentation.model.AttendeeInWaitingRoomHeader;
import com.huawei.hwmconf.presentation.model.IAttendeeHeaderModel;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.util.ParticipantFilterUtil;
import com.huawei.hwmconf.presentation.view.component.StickyHeaders;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header rows are reported as sticky through isStickyHeader, so the StickyHeaders layout can pin
 * whichever section title is current.
 */
public class ParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable,
        StickyHeaders {
    private static final String TAG = "ParticipantAdapter";

    /**
     * Returned by getItemViewType for any IAttendeeHeaderModel entry; both section headers share
     * this type and one layout.
     */
    private static final int ITEM_VIEW_TYPE_ATTENDEE_HEADER = 0;
    /**
     * Returned for every other entry, which in practice is an AttendeeInfo row.
     */
    private static final int ITEM_VIEW_TYPE_ATTENDEE_CONTENT = 1;
    /**
     * Holds the last search text applied by publishResults. The update methods filter with it
     * again, so new data from the SDK does not drop an active search.
     */
    private String curSearchStr = "";
    // 与会人列表
    private List<AttendeeInfo> attendeeInMeetingList = new Vector<>();
    // 已搜索与会人列表
    private List mFilterList = new Vector<>();

    /**
     * Raw waiting-room attendees as last pushed by updateAttendeeInWaitingRoom; a non-empty list
     * is what makes buildAllItemsList emit the two section headers.
     */
    private List<AttendeeInfo> attendeeInWaitingList;
    // 已搜索候会人列表
    private List<AttendeeInfo> filterAttendeeInWaitingList;
    // 已搜索与会人列表
    private List<AttendeeInfo> filterAttendeeInMeetingList;
    private List allItemsList;

    /**
     * Receives every user action; it may be null, in which case row clicks, admit and header
     * buttons do nothing.
     */
    private Listener mListener;
    /**
     * Minimum gap in milliseconds between two accepted row clicks, compared against
     * System.currentTimeMillis differences.
     */
    private int delaySecond = 1000;
    /**
     * Timestamp of the last accepted row click; starts at 0, so the first click is always
     * accepted.
     */
    private long preTime;
    /**
     * 候会室成员标题栏是否展开列表
     */
    private boolean isAttendeeInWaitingHeaderExpand = true;

    /**
     * Only the listener is injected; all lists start empty, so getItemCount is 0 until a filter
     * run publishes.
     */
    public ParticipantAdapter(Listener listener) {
        mListener = listener;
        allItemsList = new Vector<>();
        attendeeInWaitingList = new Vector<>();
        filterAttendeeInWaitingList = new Vector<>();
        filterAttendeeInMeetingList = new Vector<>();
    }

    /**
     * Decides by the object stored at the position in mFilterList, not by any index arithmetic, so
     * headers can move when the waiting group folds.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (mFilterList.get(position) instanceof IAttendeeHeaderModel) {
            viewType = ITEM_VIEW_TYPE_ATTENDEE_HEADER;
        } else {
            viewType = ITEM_VIEW_TYPE_ATTENDEE_CONTENT;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both the waiting-room header and the in-meeting header inflate this same layout; their
        // differences are applied in bindAttendeeHeaderViewHolder.
        if (viewType == ITEM_VIEW_TYPE_ATTENDEE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hwmconf_attendee_in_waiting_header_item, parent, false);
            return new AttendeeHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_participant_item,
                    parent, false);
            ParticipantViewHolder participantViewHolder = new ParticipantViewHolder(view);
            // 点击事件
            participantViewHolder.itemView.setOnClickListener(v -> {
                int position = participantViewHolder.getAdapterPosition();
                // NO_POSITION appears while a layout change is pending, and folding the waiting
                // group can shrink mFilterList, so stale positions are dropped.
                if (position == RecyclerView.NO_POSITION || position >= mFilterList.size()) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // Debounce: with preTime 4500 and a click at 5200 the gap is 700, not above 1000,
                // so the click is ignored and preTime stays 4500; a click at 5600 passes and
                // becomes the new preTime.
                boolean isEnable = (currentTime - preTime) > delaySecond;
                if (mListener == null || !isEnable) {
                    HCLog.i(TAG, "userClick ignore last = " + preTime);
                } else {
                    if (mFilterList.get(position) instanceof AttendeeInfo) {
                        HCLog.i(TAG, "userClick Participant item position = " + position);
                        mListener.onItemClicked((AttendeeInfo)mFilterList.get(position));
                    }
                    // preTime advances on every accepted click, even if the entry turned out not
                    // to be an AttendeeInfo.
                    preTime = currentTime;
                }
            });
            return participantViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderData, int position) {
        // Header rows are bound separately and never reach the attendee widgets below.
        if (holderData instanceof AttendeeHeaderViewHolder) {
            bindAttendeeHeaderViewHolder(holderData, position);
            return;
        }
        ParticipantViewHolder viewHolder = (ParticipantViewHolder)holderData;
        // 获取与该position对应的条目的数据。
        if (position >= mFilterList.size() || mFilterList.get(position) == null) {
            return;
        }
        if (!(mFilterList.get(position) instanceof AttendeeInfo)) {
            HCLog.e(TAG, "Model in list didn't match view holder!");
            return;
        }
        AttendeeInfo attendee = (AttendeeInfo)mFilterList.get(position);

        // 呼叫、等会状态隐藏部分控件
        if (attendee.getRole() == ConfRole.ROLE_WAITING) {
            viewHolder.admitButton.setVisibility(View.VISIBLE);
            viewHolder.inConfIcons.setVisibility(View.GONE);
            viewHolder.description.setVisibility(View.GONE);
            viewHolder.stateImgHandsUp.setVisibility(View.GONE);
            viewHolder.participantStatus.setVisibility(View.GONE);
            // Clears a hand-raise background left over from a recycled row, since setHandsUpStatus
            // is not called on this branch.
            viewHolder.avatarImg.setBackground(null);
            // 准入按钮点击事件
            viewHolder.admitButton.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAdmitClicked(attendee);
                }
            });
            setHeadPortrait(viewHolder, attendee);
            setName(viewHolder, attendee);
        } else {
            // In-meeting rows undo the waiting layout first, then each setter below resets its own
            // widgets, so recycled state does not leak between rows.
            viewHolder.admitButton.setVisibility(View.GONE);
            viewHolder.inConfIcons.setVisibility(View.VISIBLE);
            viewHolder.description.setVisibility(View.VISIBLE);
            setHeadPortrait(viewHolder, attendee);
            setName(viewHolder, attendee);
            setNumber(viewHolder, attendee);
            setExternal(viewHolder, attendee);
            setShareState(viewHolder, attendee);
            setRecordState(viewHolder, attendee);
            setDescription(viewHolder, attendee);
            setHandsUpStatus(viewHolder, attendee);
            // Only attendees actually in the conference show camera and mic icons; others (left,
            // calling, and so on) show the single status image instead.
            if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                viewHolder.inConfIcons.setVisibility(View.VISIBLE);
                viewHolder.participantStatus.setVisibility(View.GONE);
                setCameraStatus(viewHolder, attendee);
                setMicStatus(viewHolder, attendee);
            } else {
                viewHolder.inConfIcons.setVisibility(View.GONE);
                viewHolder.participantStatus.setVisibility(View.VISIBLE);
                setParticipantStatus(viewHolder, attendee);
            }
        }
    }

    /**
     * Hidden first so that a row with no recording ends up with no icon. On host and co-host rows
     * a running cloud recording wins and returns early; otherwise the attendee's own local
     * recording state decides.
     */
    private void setRecordState(@NonNull  ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        viewHolder.stateImgRecord.setVisibility(View.GONE);
         if (attendee.getRole() == ConfRole.ROLE_COHOST || attendee.getRole() == ConfRole.ROLE_HOST) {
            // Cloud recording is a conference-wide state read from the SDK, not a field of the
            // attendee.
            CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
            if (cloudRecordInfo != null &&
                    cloudRecordInfo.getCloudRecordState() == CloudRecordState.CLOUD_RECORD_RUNNING) {
                viewHolder.stateImgRecord.setImageResource(R.drawable.hwmconf_cloud_recording_state);
                viewHolder.stateImgRecord.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (attendee.getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING) {
            viewHolder.stateImgRecord.setImageResource(R.drawable.hwmconf_recording);
            viewHolder.stateImgRecord.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Active sharing takes precedence over a pending share invitation; with neither, the icon is
     * hidden.
     */
    private void setShareState(@NonNull  ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        if (attendee.getIsSharing()) {
            viewHolder.stateImgShare.setImageResource(R.drawable.hwmconf_participant_state_share);
            viewHolder.stateImgShare.setVisibility(View.VISIBLE);
        } else if (attendee.getIsInviteShare()) {
            viewHolder.stateImgShare.setImageResource(R.drawable.hwmconf_participant_state_invite_share);
            viewHolder.stateImgShare.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateImgShare.setVisibility(View.GONE);
        }
    }

    /**
     * Binds either header. Both read the filtered waiting list, so the counts match what the
     * search currently leaves visible.
     */
    private void bindAttendeeHeaderViewHolder(RecyclerView.ViewHolder holderData, int position) {
        AttendeeHeaderViewHolder viewHolder = (AttendeeHeaderViewHolder)holderData;
        Object model = mFilterList.get(position);
        if (!(model instanceof IAttendeeHeaderModel)) {
            HCLog.e(TAG, "Model in list didn't match view holder!");
            return;
        }
        IAttendeeHeaderModel headerModel = (IAttendeeHeaderModel)model;
        boolean isInWaiting = headerModel instanceof AttendeeInWaitingRoomHeader;
        // The waiting header counts the filtered waiting rows, while the meeting header uses the
        // SDK's online total from accountOnlineAttendee rather than counting list rows.
        int itemCount = isInWaiting ? filterAttendeeInWaitingList.size() : accountOnlineAttendee();
        Drawable arrowDrawable = null;
        // The arrow appears only when the header model asks for it and the filtered waiting group
        // has members. The expand state is re-derived from the list: index 0 is the waiting
        // header, so index 1 holds an attendee when expanded and the meeting header when
        // collapsed.
        if (headerModel.isShowArrowImage() && filterAttendeeInWaitingList.size() != 0) {
            isAttendeeInWaitingHeaderExpand = mFilterList.get(1) instanceof AttendeeInfo;
            int arrowDrawableId =
                    isAttendeeInWaitingHeaderExpand ? R.drawable.hwmconf_waiting_room_arrow_up :
                            R.drawable.hwmconf_waiting_room_arrow_down;
            arrowDrawable = Utils.getApp().getResources().getDrawable(arrowDrawableId, null);
        }
        // The title resource is a format string that takes the count, for example a count of 3
        // gives the waiting title with 3 in place.
        viewHolder.titleText.setText(String.format(Utils.getResContext().getString(headerModel.getTitleStringResourceId() ),
                itemCount));
        // A null drawable removes any arrow left from a previous bind.
        viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        // Only the waiting header folds; the meeting header never gets a title listener here.
        if (isInWaiting) {
            viewHolder.titleText.setOnClickListener(v -> {
                // With no filtered waiting attendees there is nothing to fold, and index 1 may not
                // exist.
                if (filterAttendeeInWaitingList.size() == 0) {
                    return;
                }
                // Collapse path: the waiting attendees are removed from mFilterList and the
                // removal of that range starting at index 1 is announced, so the meeting header
                // moves up to index 1.
                if (mFilterList.get(1) instanceof AttendeeInfo) {
                    isAttendeeInWaitingHeaderExpand = false;
                    Drawable dr = Utils.getApp().getResources()
                            .getDrawable(R.drawable.hwmconf_waiting_room_arrow_down, null);
                    viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
                    mFilterList.removeAll(filterAttendeeInWaitingList);
                    notifyItemRangeRemoved(1, filterAttendeeInWaitingList.size());
                } else {
                    isAttendeeInWaitingHeaderExpand = true;
                    Drawable dr = Utils.getApp().getResources()
                            .getDrawable(R.drawable.hwmconf_waiting_room_arrow_up, null);
                    viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
                    mFilterList.addAll(1, filterAttendeeInWaitingList);
                    notifyItemRangeInserted(1, filterAttendeeInWaitingList.size());
                }
                // Reports the state after the toggle: 0 when attendees follow the header
                // (expanded), 1 when collapsed.
                try {
                    int status = mFilterList.get(1) instanceof AttendeeInfo ? 0 : 1;
                    Foundation.getUTHandle().addUTUiUserClick("Participant", "waiting_list_fold",
                            new JSONObject().put("waiting_list_status", status));
                } catch (JSONException e) {
                    HCLog.e(TAG, e.toString());
                }
            });
        }
        // Admit-all is offered only when the model allows it and more than one waiting attendee is
        // visible; a single attendee uses its own admit button.
        viewHolder.rightText.setVisibility(
                headerModel.isShowAdmitButton() && filterAttendeeInWaitingList.size() > 1 ?
                        View.VISIBLE : View.GONE);
        // Set on every bind and routed through the Listener; a null listener makes the button
        // inert.
        viewHolder.rightText.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdmitAllClicked();
            }
        });
        // Same visibility rule as admit-all, applied to the more button.
        viewHolder.rightImage.setVisibility(headerModel.isShowMoreButton() && filterAttendeeInWaitingList.size() > 1 ?
                View.VISIBLE : View.GONE);
        viewHolder.rightImage.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onInWaitingRoomMoreClicked();
            }
        });
    }

    /**
     * Sums the SDK's video and audio attendee sizes, for example 5 video plus 3 audio gives 8. If
     * the SDK returns no size info the count is 0.
     */
    private int accountOnlineAttendee() {
        int attendeesInMeetingCount = 0;
        AttendeeSizeInfo attendeeSize = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (attendeeSize != null) {
            attendeesInMeetingCount = attendeeSize.getVideoAttendeeSize() + attendeeSize.getAudioAttendeeSize();
        }
        HCLog.i(TAG, "accountOnlineAttendee attendeesInMeetingCount = " + attendeesInMeetingCount);
        return attendeesInMeetingCount;
    }

    /**
     * Devices of type OTHER get a fixed image, picked by whether their number passes
     * PhoneNumUtil.checkFormat; all other devices get a generated circular avatar built from
     * pinyin and name.
     */
    private void setHeadPortrait(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        if (viewHolder == null || attendee == null) {
            return;
        }
        if (attendee.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_OTHER) {
            if (attendee.getNumber() != null && PhoneNumUtil.checkFormat(attendee.getNumber())) {
                viewHolder.avatarImg.setImageResource(R.drawable.hwmconf_participant_header_blue);
            } else {
                viewHolder.avatarImg.setImageResource(R.drawable.hwmconf_participant_headee_hardterminal_blue);
            }
        } else {
            viewHolder.avatarImg.setImageDrawable(
                    new CircleHeaderDefaultDrawable(Utils.getApp(), attendee.getPinyin(), attendee.getName()));
        }
    }

    /**
     * 设置显示名称
     */
    private void setName(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        // An empty name falls back to the number, so the row still shows something to identify the
        // attendee.
        String confName = TextUtils.isEmpty(attendee.getName()) ? attendee.getNumber() : attendee.getName();
        viewHolder.displayName.setText(confName);
        // Applied after setText to trim the text so that an emoji is not cut at the ellipsis.
        TextViewUtil.ellipsizeEmoji(viewHolder.displayName, confName);
        ConfUI.getInstance().getiThmeHandle().setThemeFont(viewHolder.displayName);
        // 显示名称颜色
        int color = attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ?
                R.color.hwmconf_color_normal_three : R.color.hwmconf_color_normal_two;
        viewHolder.displayName.setTextColor(viewHolder.displayName.getResources().getColor(color));
    }

    /**
     * 设置设备类型
     */
    private void setNumber(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        // Only mobile and pad devices show a device icon; for the rest the icon is hidden and
        // resource id 0 is set.
        int deviceTypeId = 0;
        int isMobileDevice = View.GONE;
        if (attendee.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_MOBILE) {
            deviceTypeId = R.drawable.hwmconf_participant_phone;
            isMobileDevice = View.VISIBLE;
        } else if (attendee.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_PAD) {
            deviceTypeId = R.drawable.hwmconf_ipad;
            isMobileDevice = View.VISIBLE;
        }
        viewHolder.deviceType.setVisibility(isMobileDevice);
        viewHolder.deviceType.setImageResource(deviceTypeId);
    }

    /**
     * The external tag shows only when meeting info is available and the label is not suppressed;
     * it then appears if the meeting has no org id or the attendee's org id differs.
     */
    private void setExternal(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        // 如果不区分内外，则不显示外部标签
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        int isShow = View.GONE;
        if (meetingInfo != null && !isHideExternalLabel()) {
            String orgId = meetingInfo.getOrgId();
            // 组织id为空或与会者不属于本组织时，显示外部标签
            if (StringUtil.isEmpty(orgId) || !orgId.equals(attendee.getOrgId())) {
                isShow = View.VISIBLE;
            }
        }
        viewHolder.external.setVisibility(isShow);
    }

    /**
     * Asks the handle registered on ConfUI on every bind, so a change in its answer takes effect
     * at the next refresh.
     */
    private boolean isHideExternalLabel() {
        return ConfUI.getHideExternalLabelHandle().onHideExternalLabelEvent();
    }

    /**
     * 设置描述
     */
    private void setDescription(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        int color = attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ?
                Utils.getApp().getResources().getColor(R.color.hwmconf_red) :
                Utils.getApp().getResources().getColor(R.color.hwmconf_color_normal_three);
        String description = "";
        if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            String isSelf = attendee.getIsSelf()
                    ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_participant_me)
                    : "";
            String role = "";
            InterpreterInfo interpreInfo = attendee.getInterpreInfo();
            // 联席主持人
            ConfRole playState = attendee.getRole();
            // The role is a single enum value, so at most one of the co-host and host labels is
            // chosen.
            if (playState == ConfRole.ROLE_COHOST) {
                role = Utils.getResContext().getString(R.string.hwmconf_co_host);
            }
            // 主持人
            if (playState == ConfRole.ROLE_HOST) {
                role = Utils.getResContext().getString(R.string.hwmconf_is_chairman);
            }
            // The " | " separator is added only when both sides are non-empty. For self as host
            // this gives "me | host" (resource texts), for self with no role just "me", and for a
            // host who is not self just "host".
            String joined = isSelf + ((StringUtil.isNotEmpty(isSelf) && StringUtil.isNotEmpty(
                    role)) ? " | " : "") + role;
            // 口译语言
            String interpreterLanguage = "";
            // An interpreter label is added only for a confirmed interpreter whose speak channel
            // maps to a known language; unknown codes add nothing.
            if (interpreInfo != null && interpreInfo.getHasConfirm()) {
                LanguageModel languageModel = LanguageManager.findLanguageByCode(interpreInfo.getSpeakChannel());
                if (languageModel != null) {
                    interpreterLanguage = Utils.getResContext().getString(R.string.hwmconf_interpreter) +
                            languageModel.getLanguageName();
                }
            }
            // The same joining rule again: an in-meeting attendee with no self flag, role or
            // language ends with an empty description.
            description = joined + ((StringUtil.isNotEmpty(joined) && StringUtil.isNotEmpty(
                    interpreterLanguage)) ? " | " : "") + interpreterLanguage;
        }
        viewHolder.description.setVisibility(StringUtil.isEmpty(description) ? View.GONE : View.VISIBLE);
        viewHolder.description.setTextColor(color);
        viewHolder.description.setText(description);
    }

    /**
     * 设置手举
     */
    private void setHandsUpStatus(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        // 举手图标
        viewHolder.stateImgHandsUp.setVisibility(attendee.getIsHandup() ? View.VISIBLE : View.GONE);
        // The raised hand also swaps the avatar background; clearing it otherwise matters because
        // holders are recycled.
        if (attendee.getIsHandup()) {
            viewHolder.avatarImg.setBackground(
                    Utils.getResContext().getDrawable(R.drawable.hwmconf_participant_list_handsup_bg));
        } else {
            viewHolder.avatarImg.setBackground(null);
        }
    }

    /**
     * 设置摄像头的的摄像状态
     */
    private void setCameraStatus(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        // Defaults to showing the camera when meeting info is missing; otherwise only video
        // conferences show it.
        boolean isShowCamera = true;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            isShowCamera = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        // 当前无通话，视频会议 摄像头图标
        boolean showCameraStatus = !PrivateNativeSDK.getPrivateCallApi().isInCall() && isShowCamera &&
                attendee.getConfMediaType() != ConfMediaType.CONF_MEDIA_AUDIO;
        if (showCameraStatus) {
            // Priority order: broadcast, then roll call, then camera off, then camera on. Any
            // other camera state hides the icon and returns before the visibility is set below.
            if (attendee.getIsBroadcasted()) {
                viewHolder.stateImgCamera.setImageResource(R.drawable.hwmconf_participant_popup_broadcast);
                viewHolder.stateImgCamera.setContentDescription("broadcast");
            } else if (attendee.getIsRollCall()) {
                viewHolder.stateImgCamera.setImageResource(R.drawable.hwmconf_participant_state_roll_call);
                viewHolder.stateImgCamera.setContentDescription("roll call");
            } else if (attendee.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_CLOSE) {
                viewHolder.stateImgCamera.setImageResource(R.drawable.hwmconf_participant_state_camera_off);
                viewHolder.stateImgCamera.setContentDescription("camera off");
            } else if (attendee.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_OPEN) {
                viewHolder.stateImgCamera.setImageResource(R.drawable.hwmconf_participant_state_camera_on);
                viewHolder.stateImgCamera.setContentDescription("camera on");
            } else {
                viewHolder.stateImgCamera.setVisibility(View.GONE);
                return;
            }
            viewHolder.stateImgCamera.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateImgCamera.setVisibility(View.GONE);
        }
    }

    private void setMicStatus(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder, AttendeeInfo attendee) {
        // For the local user the live device mic state is used, inverted, rather than the attendee
        // record; for others the mute flag is used. openMic is true when the muted icon should
        // show.
        boolean openMic = attendee.getIsSelf() ? !NativeSDK.getDeviceMgrApi().getMicState() : attendee.getIsMute();
        if (openMic) {
            viewHolder.stateImgMic.setImageResource(R.drawable.hwmconf_participant_state_mute);
            viewHolder.stateImgMic.setVisibility(View.VISIBLE);
            viewHolder.stateImgMic.setContentDescription("mute");
        } else {
            // The speaking flag is the one kept current by updateSpeakerState.
            if (attendee.getIsSpeaking()) {
                viewHolder.stateImgMic.setImageResource(R.drawable.hwmconf_guest_speaker);
            } else {
                viewHolder.stateImgMic.setImageResource(R.drawable.hwmconf_participant_state_unmute);
            }
            viewHolder.stateImgMic.setVisibility(View.VISIBLE);
            viewHolder.stateImgMic.setContentDescription("unMute");
        }
        // Whichever image was just set, an AnimationDrawable is started so that it actually plays
        // inside the row.
        Drawable drawable = viewHolder.stateImgMic.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable)drawable;
            animationDrawable.start();
        }
    }

    private void setParticipantStatus(@NonNull ParticipantAdapter.ParticipantViewHolder viewHolder,
                                      AttendeeInfo attendee) {
        // Left and calling have their own images; any other non-in-conference state hides the
        // status view.
        if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
            // 挂断状态的显示
            viewHolder.participantStatus.setImageResource(R.drawable.hwmconf_participant_state_hangup);
            viewHolder.participantStatus.setContentDescription("hangup");
        } else if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING) {
            // 正在呼叫的显示
            viewHolder.participantStatus.setImageResource(R.drawable.hwmconf_guest_calling);
            viewHolder.participantStatus.setContentDescription("calling");
        } else {
            viewHolder.participantStatus.setVisibility(View.GONE);
        }
        // Same animation start as for the mic. It runs on whatever drawable the view holds, even
        // after the view was hidden.
        Drawable drawable = viewHolder.participantStatus.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable)drawable;
            animationDrawable.start();
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list; in the shown code the field is only ever cleared, never set
        // to null.
        if (mFilterList == null) {
            return 0;
        }
        return mFilterList.size();
    }

    /**
     * 更新与会人信息
     *
     * @param attendeeList 与会人列表
     */
    public void updateParticipant(List<AttendeeInfo> attendeeList) {
        // A null list is ignored and keeps the previous rows; an empty list clears all in-meeting
        // rows. Each call starts a new filter pass with the current search text.
        if (attendeeList != null) {
            attendeeInMeetingList.clear();
            attendeeInMeetingList.addAll(attendeeList);
            getFilter().filter(curSearchStr);
        }
    }

    public void updateAttendeeInWaitingRoom(List<AttendeeInfo> attendees) {
        // Same contract as updateParticipant, for the waiting room. Going from empty to non-empty
        // is what makes the section headers appear on the next publish.
        if (attendees != null) {
            attendeeInWaitingList.clear();
            attendeeInWaitingList.addAll(attendees);
            getFilter().filter(curSearchStr);
        }
    }

    /**
     * 更新dpc返回的音频对象
     *
     * @param confSpeakers 音频对象列表
     */
    public void updateSpeakerState(List<ConfSpeaker> confSpeakers) {
        // Indexes the current speakers by user id. A null or empty list leaves the map empty, so
        // every row still marked as speaking is switched off.
        Map<Object, ConfSpeaker> confSpeakerMap = new HashMap<>();
        if (confSpeakers != null && !confSpeakers.isEmpty()) {
            for (ConfSpeaker confSpeaker : confSpeakers) {
                confSpeakerMap.put(confSpeaker.getUserId(), confSpeaker);
            }
        }
        // Works only on the rows currently visible; attendees hidden by the search or by a
        // collapsed waiting group are not updated here.
        if (mFilterList == null || mFilterList.isEmpty()) {
            return;
        }

        for (int i = 0; i < mFilterList.size(); i++) {
            if (mFilterList.get(i) == null || !(mFilterList.get(i) instanceof AttendeeInfo)) {
                continue;
            }
            AttendeeInfo info = (AttendeeInfo)mFilterList.get(i);
            // Only rows whose flag actually changes are notified. For speakers [A] with A not
            // speaking and B speaking, A becomes true, B becomes false, and two item changes are
            // sent.
            if (info.getIsSpeaking()) {
                if (!confSpeakerMap.containsKey(info.getUserId())) {
                    info.setIsSpeaking(false);
                    notifyItemChanged(i);
                }
            } else {
                if (confSpeakerMap.containsKey(info.getUserId())) {
                    info.setIsSpeaking(true);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Returns the field itself, so callers see later updates, and any change they make alters the
     * adapter's source list without a refresh.
     */
    public List<AttendeeInfo> getList() {
        return attendeeInMeetingList;
    }

    // 过滤器方法
    @Override
    public AttendeeFilter getFilter() {
        // A fresh filter per call means setExpandAttendeeInWaitingHeader affects only the instance
        // it was called on; the update methods always filter with the flag false.
        return new AttendeeFilter();
    }

    /**
     * 根据候会人员列表和与会人员列表，构造整体与会者名单
     *
     * @return 所有与会者列表
     */
    private List<AttendeeInfo> buildAllItemsList() {
        // Layout of the combined list: waiting [W1, W2] and meeting [M1] give [waiting header, W1,
        // W2, meeting header, M1]. With nobody waiting, only the meeting attendees appear and
        // there are no headers. The returned list holds header objects despite its declared
        // element type.
        List items = new Vector<>();
        if (attendeeInWaitingList.size() > 0) {
            items.add(new AttendeeInWaitingRoomHeader());
            items.addAll(attendeeInWaitingList);
            items.add(new AttendeeInMeetingHeader());
        }
        items.addAll(attendeeInMeetingList);
        allItemsList = items;
        return items;
    }

    @Override
    public boolean isStickyHeader(int position) {
        if (mFilterList == null || position >= mFilterList.size()) {
            return false;
        } else if (mFilterList.get(position) instanceof IAttendeeHeaderModel) {
            return true;
        } else {
            return false;
        }
    }

    // 内部类，负责各自条目的绑定
    static class ParticipantViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are looked up once in the constructor and then reused for every attendee bound to
         * this holder.
         */
        ImageView avatarImg;
        TextView displayName;
        TextView description;
        LinearLayout inConfIcons;
        ImageView stateImgHandsUp;
        ImageView stateImgRecord;
        ImageView stateImgShare;
        ImageView stateImgMic;
        ImageView stateImgCamera;
        ImageView participantStatus;
        ImageView deviceType;
        TextView external;
        Button admitButton;

        /**
         * Collects every widget the setters toggle; admitButton is used only on waiting rows, and
         * inConfIcons groups the camera and mic icons.
         */
        ParticipantViewHolder(View view) {
            super(view);
            avatarImg = view.findViewById(R.id.participant_avatar);
            displayName = view.findViewById(R.id.participant_displayname);
            description = view.findViewById(R.id.participant_description);
            inConfIcons = view.findViewById(R.id.participant_state_in_conf);
            stateImgHandsUp = view.findViewById(R.id.participant_state_img_handup);
            stateImgRecord = view.findViewById(R.id.participant_state_img_record);
            stateImgShare = view.findViewById(R.id.participant_state_img_share);
            stateImgMic = view.findViewById(R.id.participant_state_img_mic);
            stateImgCamera = view.findViewById(R.id.participant_state_img_camera);
            participantStatus = view.findViewById(R.id.participant_status);
            deviceType = view.findViewById(R.id.participant_device);
            external = view.findViewById(R.id.participant_external);
            admitButton = view.findViewById(R.id.participant_admit_button);
        }
    }

    static class AttendeeHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The title shows the section label with its count and the fold arrow; rightText is
         * admit-all and rightImage is the more button.
         */
        TextView titleText;
        TextView rightText;
        ImageView rightImage;

        public AttendeeHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.attendee_list_title_text);
            rightText = itemView.findViewById(R.id.attendee_list_right_text);
            rightImage = itemView.findViewById(R.id.attendee_list_right_image);
        }
    }

    // 点击listener
    public interface Listener {
        /**
         * Called with the clicked attendee after the debounce check passes.
         */
        void onItemClicked(AttendeeInfo attendee);

        /**
         * Called from the admit button on a waiting row, with the attendee bound when that row was
         * last shown.
         */
        void onAdmitClicked(AttendeeInfo attendee);

        /**
         * Called from the waiting header's admit-all text, which only shows when more than one
         * waiting attendee is visible.
         */
        void onAdmitAllClicked();

        /**
         * Called from the waiting header's more image, which follows the same visibility rule.
         */
        void onInWaitingRoomMoreClicked();
    }

    // 按搜索条件过滤与会者列表的内部类
    public class AttendeeFilter extends Filter {
        /**
         * When true, this filter's publish keeps the waiting rows visible even if the group is
         * currently collapsed.
         */
        boolean isExpandAttendeeInWaitingHeader = false;

        /**
         * Must be called before filter(...) on the same instance to have any effect.
         */
        public void setExpandAttendeeInWaitingHeader(boolean expandAttendeeInWaitingHeader) {
            isExpandAttendeeInWaitingHeader = expandAttendeeInWaitingHeader;
        }

        /**
         * Android's Filter runs this off the main thread. It rebuilds the combined list from the
         * raw lists on every call and leaves the matching rules to ParticipantFilterUtil.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults results = new Filter.FilterResults();
            List<AttendeeInfo> result = ParticipantFilterUtil.filterAttendeeList(buildAllItemsList(),
                    charSequence);
            results.values = result;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Results are reposted to the global handler, so mFilterList changes and notifications
            // happen there and not in the Filter callback thread directly.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                // The search text is stored only once results arrive, so a later data update
                // reuses the last search that was actually shown.
                curSearchStr = charSequence.toString();
                mFilterList.clear();
                List<AttendeeInfo> tempList = (List<AttendeeInfo>)filterResults.values;
                if (tempList != null) {
                    mFilterList.addAll(tempList);
                    // 算出临时AttendeeList的  headerPosition位置
                    int headerPosition = 0;
                    for (int i = 0; i < mFilterList.size(); i++) {
                        if (mFilterList.get(i) instanceof AttendeeInMeetingHeader) {
                            headerPosition = i;
                        }
                    }
                    if (headerPosition != 0) {
                        // 存入处于候会室的成员对象列表
                        filterAttendeeInWaitingList.clear();
                        // For [WH, W1, W2, MH, M1, M2] the header is at 3, so the waiting rows are
                        // subList(1, 3) = W1, W2 and the meeting rows are subList(4, 6) = M1, M2.
                        filterAttendeeInWaitingList.addAll(mFilterList.subList(1, headerPosition));
                        // 存入处于会议的成员对象列表
                        filterAttendeeInMeetingList.clear();
                        filterAttendeeInMeetingList.addAll(mFilterList.subList(headerPosition + 1, mFilterList.size()));
                        // When the waiting group is collapsed, its rows are dropped from the
                        // visible list but stay in filterAttendeeInWaitingList, so the header
                        // count and a later expand can still use them. The whole list is
                        // refreshed here, and returning early skips the refresh below.
                        if (!isAttendeeInWaitingHeaderExpand && !isExpandAttendeeInWaitingHeader) {
                            mFilterList.removeAll(filterAttendeeInWaitingList);
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // With no waiting section, or with the group expanded, the whole filtered list is
                // published as it is.
                notifyDataSetChanged();
            });
        }
    }
}
