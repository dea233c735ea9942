/*
 * Shows a webinar pre-meeting panel: an enable button that forwards taps to a
 * BeforeMeetingClickListener, and a text line for the number of waiting attendees. At construction
 * it asks NativeSDK for the local role and join policy. It fills in the count at that point only
 * when audience joining is disallowed and the local user is host. Later calls to
 * updateAttendeeWaitingSize refresh the count.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

public class BeforeMeetingView extends FrameLayout {
    private Button mEnableViewBtn;

    private TextView mAttendeeWaitingNumTV;

    /**
     * Receives enable-button taps; set through setBeforeMeetingClickListener.
     */
    private BeforeMeetingClickListener mClickListener;

    public interface BeforeMeetingClickListener {
        void enableViewListener();
    }

    public BeforeMeetingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BeforeMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BeforeMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BeforeMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setBeforeMeetingClickListener(BeforeMeetingClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Every constructor calls this after super. The layout is inflated with attachToRoot false and
     * then added by addView, so it becomes a child of this frame.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_webinar_before_meeting_view, this, false);
        addView(view);

        mAttendeeWaitingNumTV = findViewById(R.id.hwmconf_webinar_enable_and_text);
        mEnableViewBtn = findViewById(R.id.hwmconf_webinar_enable_view);
        // The lambda reads mClickListener at tap time, so a listener set after construction still
        // receives the tap.
        mEnableViewBtn.setOnClickListener((v) -> mClickListener.enableViewListener());

        // Role and join policy are read once here. In every other case the text keeps its layout
        // default until updateAttendeeWaitingSize is called.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (!NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin()
                && selfRole == ConfRole.ROLE_HOST) {
            updateAttendeeWaitingSize(NativeSDK.getConfStateApi().getAudienceSizeInfo().getActualAudienceSize());
        }

    }

    /**
     * Puts size into the localized format string from Utils.getResContext(); for size 12 the
     * format's placeholder receives 12. The null check covers a layout that lacks the text view's
     * id.
     */
    public void updateAttendeeWaitingSize(int size) {
        if (mAttendeeWaitingNumTV != null) {
            mAttendeeWaitingNumTV.setText(String.format(
                    Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_weninar_enable_attendee_view_and_view),
                    size));
        }
    }

}
