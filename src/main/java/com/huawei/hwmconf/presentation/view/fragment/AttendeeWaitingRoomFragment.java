/*
 * Shows a waiting-room screen whose background image and title are placed according to the screen
 * orientation. The layout is inflated once and its two views are cached. The same placement
 * routine runs when the view is created and again on every configuration change. A tap anywhere on
 * the screen is forwarded as a notification through ConfMsgHandler.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;

/**
 * 会中等候
 */
public class AttendeeWaitingRoomFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated on the first onCreateView and returned again on later calls, so the fragment keeps
     * the same view hierarchy when its view is recreated.
     */
    private View parent;

    private ImageView backgroundImage;

    private TextView titleText;

    public static BaseFragment newInstance() {
        return new AttendeeWaitingRoomFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        if (parent == null) {
            parent = inflater.inflate(R.layout.hwmconf_fragment_attendee_waiting_room, container, false);
            parent.setOnClickListener(this);
            backgroundImage = parent.findViewById(R.id.hwmconf_waiting_room_background);
            titleText = parent.findViewById(R.id.hwmconf_waiting_room_title);
        }
        // Placement is reapplied each time the view is returned, so a reused parent matches the
        // current orientation rather than the one it was inflated under.
        initView(getContext().getResources().getConfiguration());
        return parent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView(newConfig);
    }

    /**
     * Portrait gives the image a 135dp top margin and the title a vertical bias of 0.4, slightly
     * above centre; landscape gives 25dp and 0.5, centred. Both casts assume the views sit
     * directly in a ConstraintLayout.
     */
    private void initView(Configuration configuration) {
        boolean portrait = (configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (backgroundImage != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backgroundImage.getLayoutParams();
            // dip2px converts the dp margin to pixels for the activity's screen density.
            layoutParams.topMargin = LayoutUtil.dip2px(getActivity(), portrait ? 135f : 25f);
            backgroundImage.setLayoutParams(layoutParams);
        }
        if (titleText != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
            layoutParams.verticalBias = portrait ? 0.4f : 0.5f;
            titleText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the root view registers this listener, so this handles taps on the whole screen;
        // the message id is posted with no payload.
        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
    }
}
