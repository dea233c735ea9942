package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

/**
 * The participant list of a webinar: guests and audience, with share and add buttons.
 */
public interface WebinarParticipantView extends InMeetingBaseView {
    void setAddAttendeesBtnVisibility(int visibility);

    void setShareBtnVisibility(int visibility);

    void updateAudienceCount(int audienceCount);

    void updateAttendeeCount(int attendeeCount);

    void setNavigationBarTitle(int participantCount);

    void leaveParticipantActivity(boolean isDismissConf);

    void showMorePopupWindow(View anchorView, List<ViewGroup> items, OnMoreItemClickListener listener);

    void showSharePopWindow(ConfInfo confInfo, ShareTypeEnum shareType);

    void setBottomTipsParams(String text, int bubbleId, int yOffset);

    Activity getActivity();

    /**
     * A tap on one entry of the more popup; the tag is the one set on the entry's view.
     */
    interface OnMoreItemClickListener {
        void onItemClick(String tag, int position);
    }
}
